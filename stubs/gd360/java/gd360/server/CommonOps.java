// Stand-in for the GD360 server, for tests and the start command: common operations (login,
// account, upload, feedback, organs, messages).
// Tables: common_account, common_organ, common_message, common_feedback.
package gd360.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import gd360.server.Gd360Server.OpException;
import gd360.server.Gd360Server.Ops;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gd360.server.Gd360Server.has;
import static gd360.server.Gd360Server.integer;
import static gd360.server.Gd360Server.str;

public class CommonOps implements Ops {

    private Gd360Server server;
    private int uploadCount = 0;

    @Override
    public void register(Gd360Server s) {
        server = s;
        s.op("Login", this::login);
        s.op("LoginOut", body -> {
            account(body);
            return null;
        });
        s.op("UploadFile", this::uploadFile);
        s.op("UpdateAccountPic", body -> {
            account(body).addProperty("url", str(body, "url"));
            return null;
        });
        s.op("UpdatePassword", body -> {
            JsonObject a = account(body);
            if (!str(a, "password", "").equals(str(body, "old_password"))) throw new OpException("原密码错误");
            a.addProperty("password", str(body, "new_password"));
            return null;
        });
        s.op("UploadFeedback", body -> {
            JsonObject f = new JsonObject();
            f.addProperty("feedback_id", server.nextId("common_feedback", "feedback_id"));
            f.addProperty("account_id", integer(body, "account_id", 0));
            f.addProperty("content", str(body, "content"));
            f.addProperty("feedback_time", now());
            server.table("common_feedback").add(f);
            return null;
        });
        s.op("QueryOrgan", this::queryOrgan);
        s.op("QueryMessageMsg", body -> Gd360Server.page(messages(body, true), body));
        s.op("QueryMessageMsgRelationTypeStat", this::messageStat);
        s.op("UpdateMessageMsg", body -> {
            int id = integer(body, "msg_id", -1);
            for (JsonObject m : server.table("common_message")) {
                if (integer(m, "msg_id", 0) == id) {
                    m.addProperty("msg_status", integer(body, "msg_status", integer(m, "msg_status", 1)));
                    return null;
                }
            }
            throw new OpException("消息不存在");
        });
    }

    private JsonElement login(JsonObject body) throws OpException {
        for (JsonObject a : server.table("common_account")) {
            if (str(a, "account", "").equals(str(body, "account"))) {
                if (!str(a, "password", "").equals(str(body, "password"))) break;
                JsonObject user = a.deepCopy();
                user.remove("password");
                return user;
            }
        }
        throw new OpException("账号或密码错误");
    }

    private JsonObject account(JsonObject body) throws OpException {
        int id = integer(body, "account_id", -1);
        for (JsonObject a : server.table("common_account")) {
            if (integer(a, "account_id", 0) == id) return a;
        }
        throw new OpException("账号不存在");
    }

    private JsonElement uploadFile(JsonObject body) throws OpException {
        String content = str(body, "content");
        if (content == null) throw new OpException("文件内容为空");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            throw new OpException("文件内容无法解析");
        }
        String fileName = str(body, "file_name", "");
        int dot = fileName.lastIndexOf('.');
        String ext = dot >= 0 ? fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : "";
        String name = "upload" + (++uploadCount) + ext;
        server.putFile(name, bytes);
        return new JsonPrimitive(server.url() + "files/" + name);
    }

    private JsonElement queryOrgan(JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> ids = has(body, "organ_ids") ? Arrays.asList(str(body, "organ_ids").split("\\s*,\\s*")) : null;
        for (JsonObject o : server.table("common_organ")) {
            if (integer(body, "organ_id", 0) > 0 && integer(o, "organ_id", 0) != integer(body, "organ_id", 0)) continue;
            if (ids != null && !ids.contains(str(o, "organ_id"))) continue;
            if (has(body, "organ") && !str(o, "organ", "").contains(str(body, "organ"))) continue;
            if (has(body, "organ_search") && !str(o, "organ", "").contains(str(body, "organ_search"))) continue;
            if (has(body, "organ_type") && integer(o, "organ_type", 0) != integer(body, "organ_type", 0)) continue;
            if (has(body, "organ_pid") && integer(o, "organ_pid", 0) != integer(body, "organ_pid", 0)) continue;
            rows.add(o);
        }
        return Gd360Server.page(rows, body);
    }

    /**
     * Messages of body's account_id_union, of module_eng_union when non-empty, of msg_status when
     * non-zero (1 unread, 2 read); newest first.
     */
    private List<JsonObject> messages(JsonObject body, boolean byStatus) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : server.table("common_message")) {
            if (has(body, "account_id_union") && integer(m, "account_id_union", 0) != integer(body, "account_id_union", 0)) continue;
            if (has(body, "module_eng_union") && !str(body, "module_eng_union").equals(str(m, "module_eng_union"))) continue;
            if (byStatus && integer(body, "msg_status", 0) != 0 && integer(m, "msg_status", 0) != integer(body, "msg_status", 0)) continue;
            if (integer(body, "msg_type", 0) != 0 && integer(m, "msg_type", 0) != integer(body, "msg_type", 0)) continue;
            rows.add(m);
        }
        rows.sort((a, b) -> str(b, "msg_time", "").compareTo(str(a, "msg_time", "")));
        return rows;
    }

    /** One row per module with messages for the account: module_eng, module_chn, count of unread. */
    private JsonElement messageStat(JsonObject body) {
        Map<String, JsonObject> stat = new LinkedHashMap<>();
        for (JsonObject m : messages(body, false)) {
            String eng = str(m, "module_eng_union", "");
            JsonObject row = stat.get(eng);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("module_eng", eng);
                row.addProperty("module_chn", str(m, "module_chn_union", ""));
                row.addProperty("count", 0);
                stat.put(eng, row);
            }
            if (integer(m, "msg_status", 0) == 1) row.addProperty("count", integer(row, "count", 0) + 1);
        }
        return Gd360Server.page(new ArrayList<>(stat.values()), body);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
