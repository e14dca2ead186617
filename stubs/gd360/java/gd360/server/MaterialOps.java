// Stand-in for the GD360 server, for tests and the start command: material management ops.
//
// Tables: material_approach (arrivals: approach_id, organ_id_union, organ, material_name,
// material_spec, material_unit, approach_count, supply_unit, approach_time "yyyy-MM-dd") and
// material_dosage (planned and actual dosage of a material in a section: dosage_plan,
// dosage_actual, warning_time). QueryOrgan is served by CommonOps.
package gd360.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import gd360.server.Gd360Server.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MaterialOps implements Ops {

    private Gd360Server server;

    @Override
    public void register(Gd360Server server) {
        this.server = server;
        server.op("QueryMaterialManagementApproachCount", this::approach);
        server.op("QueryMaterialManagementDosageWarning", this::warning);
    }

    /** RQueryMaterialInto {organ_id (0 = all), page, page_size} → NetListExt of arrivals, newest first. */
    private JsonElement approach(JsonObject body) {
        List<JsonObject> rows = ofOrgan(server.table("material_approach"), body);
        rows.sort(Comparator.comparing((JsonObject r) -> Gd360Server.str(r, "approach_time", ""))
                .thenComparingInt(r -> Gd360Server.integer(r, "approach_id", 0)).reversed());
        return Gd360Server.page(rows, body);
    }

    /**
     * RQueryMaterialWarning {organ_id (0 = all), page, page_size} → NetListExt of the materials
     * whose actual dosage is over the plan, newest first, each with dosage_diff = actual - plan.
     */
    private JsonElement warning(JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : ofOrgan(server.table("material_dosage"), body)) {
            BigDecimal plan = number(r, "dosage_plan");
            BigDecimal actual = number(r, "dosage_actual");
            if (plan == null || actual == null || actual.compareTo(plan) <= 0) continue;
            JsonObject w = r.deepCopy();
            w.addProperty("dosage_diff", actual.subtract(plan).stripTrailingZeros().toPlainString());
            rows.add(w);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Gd360Server.str(r, "warning_time", ""))
                .thenComparingInt(r -> Gd360Server.integer(r, "warning_id", 0)).reversed());
        return Gd360Server.page(rows, body);
    }

    private static List<JsonObject> ofOrgan(List<JsonObject> table, JsonObject body) {
        int organ = Gd360Server.integer(body, "organ_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : table) {
            if (organ == 0 || Gd360Server.integer(r, "organ_id_union", 0) == organ) rows.add(r);
        }
        return rows;
    }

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
