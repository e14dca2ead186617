// Stand-in for the GD360 server, for tests and the start command: running-track operations.
// Tables: run_track (track points, PavingActualE fields, gpsTime "yyyy-MM-dd HH:mm:ss") and
// run_device (machines, PavingActualDeviceE fields; device_status 1 online, 2 offline).
package gd360.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gd360.server.Gd360Server.Ops;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static gd360.server.Gd360Server.has;
import static gd360.server.Gd360Server.integer;
import static gd360.server.Gd360Server.str;

public class RunningOps implements Ops {

    private Gd360Server server;

    @Override
    public void register(Gd360Server s) {
        server = s;
        s.op("QueryPavingActualDataList", this::trackPoints);
        s.op("QueryPavingActualDataDevice", this::devices);
    }

    /** Track points in time order; paving_actual_id / paving_actual_ids filter when given. */
    private JsonElement trackPoints(JsonObject body) {
        List<String> ids = has(body, "paving_actual_ids")
                ? Arrays.asList(str(body, "paving_actual_ids").split("\\s*,\\s*")) : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : server.table("run_track")) {
            if (has(body, "paving_actual_id") && integer(p, "paving_actual_id", 0) != integer(body, "paving_actual_id", 0)) continue;
            if (ids != null && !ids.contains(str(p, "paving_actual_id"))) continue;
            rows.add(p);
        }
        rows.sort((a, b) -> str(a, "gpsTime", "").compareTo(str(b, "gpsTime", "")));
        return Gd360Server.page(rows, body);
    }

    /**
     * Machines by device_id; filters when given: device_id, device_name (part of the name),
     * device_status, device_type, organ_id_union (0 = all).
     */
    private JsonElement devices(JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : server.table("run_device")) {
            if (has(body, "device_id") && integer(d, "device_id", 0) != integer(body, "device_id", 0)) continue;
            if (has(body, "device_name") && !str(d, "device_name", "").contains(str(body, "device_name"))) continue;
            if (has(body, "device_status") && integer(d, "device_status", 0) != integer(body, "device_status", 0)) continue;
            if (has(body, "device_type") && integer(d, "device_type", 0) != integer(body, "device_type", 0)) continue;
            if (integer(body, "organ_id_union", 0) > 0 && integer(d, "organ_id_union", 0) != integer(body, "organ_id_union", 0)) continue;
            rows.add(d);
        }
        rows.sort((a, b) -> Integer.compare(integer(a, "device_id", 0), integer(b, "device_id", 0)));
        return Gd360Server.page(rows, body);
    }
}
