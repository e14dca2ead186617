// Stand-in for the GD360 server, for tests and the start command: environment monitoring ops.
//
// Tables: evi_device (monitoring devices: device_id, device_name, device_type, organ_id_union, ...)
// and evi_environmental (hourly readings of a device: upload_time "yyyy-MM-dd HH:mm:ss", the six
// readings as strings and an *_is_warn flag (1 = over the limit) beside each).
package gd360.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import gd360.server.Gd360Server.*;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EviOps implements Ops {

    /** Reading fields in series order: noise, PM2.5, PM10, TSP, temperature, humidity (type 1..6). */
    static final String[] VALUE = {
            "environmental_noise", "environmental_pm25", "environmental_pm10",
            "environmental_tsp", "environmental_temperature", "environmental_humidity"
    };
    static final String[] WARN = {
            "environmental_noise_is_warn", "environmental_pm_25_is_warn", "environmental_pm_10_is_warn",
            "environmental_tsp_is_warn", "environmental_temperature_is_warn", "environmental_humidity_is_warn"
    };

    private Gd360Server server;

    @Override
    public void register(Gd360Server server) {
        this.server = server;
        server.op("QueryProtectionEnvironmentalLast", this::last);
        server.op("QueryProtectionEnvironmental", this::environmental);
        server.op("QueryProtectionDevice", this::devices);
    }

    /** REvi {organ_id (0 = all), device_id} → NetListExt holding the newest reading not after now. */
    private JsonElement last(JsonObject body) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject newest = null;
        for (JsonObject r : readings(body)) {
            String t = Gd360Server.str(r, "upload_time", "");
            if (t.compareTo(now) > 0) continue;
            if (newest == null || t.compareTo(Gd360Server.str(newest, "upload_time", "")) > 0) newest = r;
        }
        List<JsonObject> rows = new ArrayList<>();
        if (newest != null) rows.add(newest);
        return Gd360Server.page(rows, new JsonObject());
    }

    /**
     * REvi with date_type 1 and date → six series of that day's readings in time order.
     * Otherwise start/end (yyyy-MM-dd, empty = open) with type 1..6 and page/page_size → six
     * series, the requested type's holding one page of rows, newest first; the others empty.
     */
    private JsonElement environmental(JsonObject body) throws OpException {
        List<JsonObject> rows = readings(body);
        JsonObject ext = new JsonObject();
        JsonArray result = new JsonArray();
        if (Gd360Server.integer(body, "date_type", 0) == 1 && Gd360Server.has(body, "date")) {
            String date = Gd360Server.str(body, "date");
            List<JsonObject> day = new ArrayList<>();
            for (JsonObject r : rows) {
                if (Gd360Server.str(r, "upload_time", "").startsWith(date)) day.add(r);
            }
            day.sort(Comparator.comparing(r -> Gd360Server.str(r, "upload_time", "")));
            for (int i = 0; i < VALUE.length; i++) result.add(series(day, i));
            ext.add("result", result);
            ext.addProperty("total_pages", day.isEmpty() ? 0 : 1);
            ext.addProperty("total_count", day.size());
            return ext;
        }
        int type = Gd360Server.integer(body, "type", 1);
        if (type < 1 || type > VALUE.length) throw new OpException("数据类型错误");
        String start = Gd360Server.str(body, "start", "");
        String end = Gd360Server.str(body, "end", "");
        List<JsonObject> inRange = new ArrayList<>();
        for (JsonObject r : rows) {
            String t = Gd360Server.str(r, "upload_time", "");
            if (!start.isEmpty() && t.compareTo(start) < 0) continue;
            if (!end.isEmpty()) {
                // a bare date as end takes in the whole day
                String cmp = end.length() <= 10 && t.length() >= 10 ? t.substring(0, 10) : t;
                if (cmp.compareTo(end) > 0) continue;
            }
            if (number(r, VALUE[type - 1]) != null) inRange.add(r);
        }
        inRange.sort(Comparator.comparing((JsonObject r) -> Gd360Server.str(r, "upload_time", "")).reversed());
        JsonObject page = Gd360Server.page(inRange, body);
        List<JsonObject> pageRows = new ArrayList<>();
        for (JsonElement e : page.getAsJsonArray("result")) pageRows.add(e.getAsJsonObject());
        for (int i = 0; i < VALUE.length; i++) {
            result.add(i == type - 1 ? series(pageRows, i) : series(new ArrayList<>(), i));
        }
        ext.add("result", result);
        ext.add("total_pages", page.get("total_pages"));
        ext.add("total_count", page.get("total_count"));
        return ext;
    }

    /** RProtectionDevice {organ_id_union, device_id, device_type (-1 or absent = all)} → NetListExt of devices. */
    private JsonElement devices(JsonObject body) {
        int organ = Gd360Server.integer(body, "organ_id_union", 0);
        Integer deviceId = Gd360Server.intOrNull(body, "device_id");
        int type = Gd360Server.integer(body, "device_type", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : server.table("evi_device")) {
            if (organ != 0 && Gd360Server.integer(d, "organ_id_union", 0) != organ) continue;
            if (deviceId != null && Gd360Server.integer(d, "device_id", 0) != deviceId) continue;
            if (type != -1 && Gd360Server.integer(d, "device_type", 0) != type) continue;
            rows.add(d);
        }
        rows.sort(Comparator.comparingInt(d -> Gd360Server.integer(d, "device_id", 0)));
        return Gd360Server.page(rows, body);
    }

    /** Readings of the organ (organ_id 0 or absent = all) and of device_id when given. */
    private List<JsonObject> readings(JsonObject body) {
        int organ = Gd360Server.integer(body, "organ_id", 0);
        Integer deviceId = Gd360Server.intOrNull(body, "device_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : server.table("evi_environmental")) {
            if (organ != 0 && Gd360Server.integer(r, "organ_id_union", 0) != organ) continue;
            if (deviceId != null && Gd360Server.integer(r, "device_id", 0) != deviceId) continue;
            rows.add(r);
        }
        return rows;
    }

    /** EviChartE {list: [EviItem {data, day, over "是"/"否"}]} of one reading type; rows without that reading are left out. */
    private static JsonObject series(List<JsonObject> rows, int index) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            BigDecimal data = number(r, VALUE[index]);
            if (data == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("data", data);
            item.addProperty("day", Gd360Server.str(r, "upload_time", ""));
            item.addProperty("over", Gd360Server.integer(r, WARN[index], 0) == 1 ? "是" : "否");
            list.add(item);
        }
        JsonObject s = new JsonObject();
        s.add("list", list);
        return s;
    }

    /** The reading as a number, or null when it is missing or not a number. */
    private static BigDecimal number(JsonObject r, String field) {
        String v = Gd360Server.str(r, field);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
