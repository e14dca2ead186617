// Stand-in for the GD360 server, for tests and the start command: construction (paving) operations.
// Tables: con_layer (layer_name, layer_length_l, layer_length_r in metres, in display order) and
// con_paving (one paving record: paving_id, pavingLayer, side "L"/"R", startStation, endStation,
// startTime, endTime, workMileage in metres and the machine averages PavingDataListE shows).
// A record's date is the date part of its startTime.
package gd360.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gd360.server.Gd360Server.Ops;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static gd360.server.Gd360Server.dbl;
import static gd360.server.Gd360Server.has;
import static gd360.server.Gd360Server.integer;
import static gd360.server.Gd360Server.str;

public class ConstructionOps implements Ops {

    private static final Pattern STATION = Pattern.compile("[Kk]\\s*(\\d+)\\s*\\+\\s*(\\d+(\\.\\d+)?)");
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");

    private Gd360Server server;

    @Override
    public void register(Gd360Server s) {
        server = s;
        s.op("QueryPavingDataFirstPage", this::firstPage);
        s.op("QueryPavingDataMileage", this::mileage);
        s.op("QueryPavingDataLayer", this::layers);
        s.op("QueryPavingDataList", body -> Gd360Server.page(records(body), body));
    }

    /** PavingFPE: route length in km and per layer the left/right lengths, paved mileage and ratio. */
    private JsonElement firstPage(JsonObject body) {
        List<JsonObject> recs = records(body);
        JsonArray data = new JsonArray();
        double longest = 0;
        for (JsonObject layer : server.table("con_layer")) {
            String name = str(layer, "layer_name", "");
            double lenL = dbl(layer, "layer_length_l", 0);
            double lenR = dbl(layer, "layer_length_r", 0);
            longest = Math.max(longest, Math.max(lenL, lenR));
            double workL = 0, workR = 0;
            for (JsonObject r : recs) {
                if (!name.equals(str(r, "pavingLayer"))) continue;
                if ("R".equals(str(r, "side"))) workR += dbl(r, "workMileage", 0);
                else workL += dbl(r, "workMileage", 0);
            }
            JsonObject row = new JsonObject();
            row.addProperty("layer_name", name);
            row.addProperty("layer_length_l", num(lenL));
            row.addProperty("layer_length_r", num(lenR));
            row.addProperty("workMileageL", num(workL));
            row.addProperty("workMileageR", num(workR));
            row.addProperty("workRatioL", ratio(workL, lenL));
            row.addProperty("workRatioR", ratio(workR, lenR));
            data.add(row);
        }
        JsonObject fpe = new JsonObject();
        fpe.addProperty("layer_length", BigDecimal.valueOf(longest).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP).toPlainString());
        fpe.add("data", data);
        return fpe;
    }

    /** PavingMileageE per date (ascending): paved metres on the left and on the right. */
    private JsonElement mileage(JsonObject body) {
        TreeMap<String, double[]> byDate = new TreeMap<>();
        for (JsonObject r : records(body)) {
            double[] lr = byDate.get(date(r));
            if (lr == null) {
                lr = new double[2];
                byDate.put(date(r), lr);
            }
            lr["R".equals(str(r, "side")) ? 1 : 0] += dbl(r, "workMileage", 0);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String d : byDate.keySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("date", d);
            row.addProperty("workMileageL", num(byDate.get(d)[0]));
            row.addProperty("workMileageR", num(byDate.get(d)[1]));
            rows.add(row);
        }
        return Gd360Server.page(rows, body);
    }

    /** PavingDataLayerE: the distinct layers of the matching records, in con_layer order. */
    private JsonElement layers(JsonObject body) {
        Set<String> found = new LinkedHashSet<>();
        for (JsonObject r : records(body)) found.add(str(r, "pavingLayer", ""));
        Set<String> ordered = new LinkedHashSet<>();
        for (JsonObject layer : server.table("con_layer")) {
            if (found.contains(str(layer, "layer_name"))) ordered.add(str(layer, "layer_name"));
        }
        ordered.addAll(found);
        List<JsonObject> rows = new ArrayList<>();
        for (String l : ordered) {
            JsonObject row = new JsonObject();
            row.addProperty("pavingLayer", l);
            rows.add(row);
        }
        return Gd360Server.page(rows, body);
    }

    /**
     * Paving records matching the request, by start time: paving_id / paving_ids, pavingLayer,
     * paving_month ("yyyy-MM") or paving_start..paving_end (dates, inclusive), startStation (record
     * starts at or after it) and endStation (record ends at or before it); absent filters pass.
     */
    private List<JsonObject> records(JsonObject body) {
        List<String> ids = has(body, "paving_ids") ? Arrays.asList(str(body, "paving_ids").split("\\s*,\\s*")) : null;
        String month = has(body, "paving_month") ? str(body, "paving_month") : null;
        String from = has(body, "paving_start") ? normDate(str(body, "paving_start")) : null;
        String to = has(body, "paving_end") ? normDate(str(body, "paving_end")) : null;
        double startSt = has(body, "startStation") ? station(str(body, "startStation")) : -1;
        double endSt = has(body, "endStation") ? station(str(body, "endStation")) : -1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : server.table("con_paving")) {
            String d = date(r);
            if (has(body, "paving_id") && integer(r, "paving_id", 0) != integer(body, "paving_id", 0)) continue;
            if (ids != null && !ids.contains(str(r, "paving_id"))) continue;
            if (has(body, "pavingLayer") && !str(body, "pavingLayer").equals(str(r, "pavingLayer"))) continue;
            if (month != null) {
                if (!d.startsWith(month)) continue;
            } else {
                if (from != null && d.compareTo(from) < 0) continue;
                if (to != null && d.compareTo(to) > 0) continue;
            }
            if (startSt >= 0 && station(str(r, "startStation")) < startSt) continue;
            if (endSt >= 0 && station(str(r, "endStation")) > endSt) continue;
            rows.add(r);
        }
        rows.sort((a, b) -> str(a, "startTime", "").compareTo(str(b, "startTime", "")));
        return rows;
    }

    private static String date(JsonObject r) {
        return normDate(str(r, "startTime", ""));
    }

    /** "2026-12-1", "2026.12.01", "2026/12/01 08:00" all give "2026-12-01"; other text stays. */
    static String normDate(String s) {
        Matcher m = DATE.matcher(s);
        if (!m.find()) return s;
        return String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }

    /** "K12+300" gives 12300 (metres); -1 when it is no station. */
    static double station(String s) {
        if (s == null) return -1;
        Matcher m = STATION.matcher(s);
        if (!m.find()) return -1;
        return Integer.parseInt(m.group(1)) * 1000 + Double.parseDouble(m.group(2));
    }

    /** Metres as plain text without trailing zeros: 600.0 gives "600", 12.5 gives "12.5". */
    static String num(double v) {
        BigDecimal b = BigDecimal.valueOf(v).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros();
        return b.signum() == 0 ? "0" : b.toPlainString();
    }

    private static String ratio(double work, double length) {
        if (length <= 0) return "0";
        return BigDecimal.valueOf(work / length).setScale(4, RoundingMode.HALF_UP).toPlainString();
    }
}
