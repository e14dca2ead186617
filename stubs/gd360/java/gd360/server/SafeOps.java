// Stand-in for the GD360 server, for tests and the start command: video monitoring and smart
// capture ops.
//
// Tables: safe_camera (cameras: video_id, organ_id_union, organ, camera, camera_channel,
// camera_dev_serial ("" = none), camera_control, camera_order (list order), token_id_union, ...),
// safe_token (EZVIZ player tokens: token_id, token, token_app_key, ...) and safe_capture
// (violations caught by a camera: capture_id, organ_id_union, capture_type, capture_pic (a file
// name under files/, sent back as its full address), capture_time).
package gd360.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import gd360.server.Gd360Server.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SafeOps implements Ops {

    private Gd360Server server;

    @Override
    public void register(Gd360Server server) {
        this.server = server;
        server.op("QueryYsyVideoList", this::videos);
        server.op("UpdateYsyVideoOrder", this::top);
        server.op("QuerySafeSmartCapture", this::captures);
        server.op("QueryYsyToken", this::tokens);
        server.op("QueryYsyVideoOrgan", this::organs);
        server.form("/api/lapp/device/ptz/start", f -> ptz(f, true));
        server.form("/api/lapp/device/ptz/stop", f -> ptz(f, false));
    }

    /** RVideo {page, organ_id (0 or -1 = all), page_size} → NetListExt of cameras (MonitorE) in camera order. */
    private JsonElement videos(JsonObject body) {
        int organ = Gd360Server.integer(body, "organ_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : ordered()) {
            if (organ <= 0 || Gd360Server.integer(c, "organ_id_union", 0) == organ) rows.add(c);
        }
        return Gd360Server.page(rows, body);
    }

    /**
     * RVideoTop {video_id} → puts that camera first: it gets order 1, the others follow in their
     * old order. data = the moved camera (not null, so the client's onNext runs).
     */
    private JsonElement top(JsonObject body) throws OpException {
        int id = Gd360Server.integer(body, "video_id", 0);
        List<JsonObject> cams = ordered();
        JsonObject cam = null;
        for (JsonObject c : cams) {
            if (Gd360Server.integer(c, "video_id", 0) == id) cam = c;
        }
        if (cam == null) throw new OpException("摄像头不存在");
        cams.remove(cam);
        cams.add(0, cam);
        for (int i = 0; i < cams.size(); i++) cams.get(i).addProperty("camera_order", i + 1);
        return cam.deepCopy();
    }

    /** RCapture {organ_id (0 or -1 = all), page, page_size} → NetListExt of captures (CaptureE), newest first. */
    private JsonElement captures(JsonObject body) {
        int organ = Gd360Server.integer(body, "organ_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : server.table("safe_capture")) {
            if (organ > 0 && Gd360Server.integer(c, "organ_id_union", 0) != organ) continue;
            JsonObject row = c.deepCopy();
            if (Gd360Server.has(c, "capture_pic")) {
                row.addProperty("capture_pic", server.url() + "files/" + Gd360Server.str(c, "capture_pic"));
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Gd360Server.str(r, "capture_time", ""))
                .thenComparingInt(r -> Gd360Server.integer(r, "capture_id", 0)).reversed());
        return Gd360Server.page(rows, body);
    }

    /** RToken {} → NetListExt of every token (MonitorTokenE) with its app key. */
    private JsonElement tokens(JsonObject body) {
        List<JsonObject> rows = new ArrayList<>(server.table("safe_token"));
        rows.sort(Comparator.comparingInt(t -> Gd360Server.integer(t, "token_id", 0)));
        return Gd360Server.page(rows, body);
    }

    /** RVideoOrg {organ_id (0 = all)} → NetListExt of {organ, organ_id}, one per section that has cameras. */
    private JsonElement organs(JsonObject body) {
        int organ = Gd360Server.integer(body, "organ_id", 0);
        Map<Integer, String> found = new TreeMap<>();
        for (JsonObject c : server.table("safe_camera")) {
            int id = Gd360Server.integer(c, "organ_id_union", 0);
            if (organ != 0 && id != organ) continue;
            if (!found.containsKey(id)) found.put(id, Gd360Server.str(c, "organ", ""));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, String> e : found.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("organ", e.getValue());
            o.addProperty("organ_id", e.getKey());
            rows.add(o);
        }
        return Gd360Server.page(rows, body);
    }

    /** Camera cloud PTZ form {accessToken, deviceSerial, channelNo, direction} → YsyE; start keeps ptz_direction on the camera. */
    private JsonElement ptz(JsonObject f, boolean start) {
        boolean token = false;
        for (JsonObject t : server.table("safe_token")) token |= Gd360Server.str(t, "token", "").equals(Gd360Server.str(f, "accessToken"));
        if (!token) return ysy("10002", "accessToken异常或过期");
        for (JsonObject c : server.table("safe_camera")) {
            if (!Gd360Server.str(c, "camera_dev_serial", "").equals(Gd360Server.str(f, "deviceSerial"))
                    || !Gd360Server.str(c, "camera_channel", "").equals(Gd360Server.str(f, "channelNo"))) continue;
            if (Gd360Server.integer(c, "camera_control", 0) != 1) return ysy("60000", "设备不支持云台控制");
            if (start) c.addProperty("ptz_direction", Gd360Server.integer(f, "direction", 0));
            else c.remove("ptz_direction");
            return ysy("200", "操作成功");
        }
        return ysy("20002", "设备不存在");
    }

    private static JsonObject ysy(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** All cameras by camera_order, then video_id. */
    private List<JsonObject> ordered() {
        List<JsonObject> cams = new ArrayList<>(server.table("safe_camera"));
        cams.sort(Comparator.comparingInt((JsonObject c) -> Gd360Server.integer(c, "camera_order", 0))
                .thenComparingInt(c -> Gd360Server.integer(c, "video_id", 0)));
        return cams;
    }
}
