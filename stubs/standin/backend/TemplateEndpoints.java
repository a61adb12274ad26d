package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The backend's template endpoints (stand-in, see BackendServer), on every host: categories
 * (catlist), a category's templates whole (aelist, form field category) or by pages (aelistPage:
 * category, pageNo from 1, pageSize), and search by name (serchList: name, any part, any case).
 * Data: stubs/backend/templates/categories.json and templates.json; the templates' zips, covers and
 * preview videos are files under stubs/backend/files/templates/.
 */
public final class TemplateEndpoints {
    private static final String PATH = "/appManage/app/ae/u/";

    private TemplateEndpoints() {
    }

    public static void register(BackendServer server) {
        server.register(PATH + "catlist", request -> ok(JsonParser.parseString(server.readData("templates/categories.json"))));
        server.register(PATH + "aelist", request ->
                ok(templates(server, t -> t.get("category").getAsString().equals(request.field("category")))));
        server.register(PATH + "serchList", request -> ok(templates(server, t -> t.get("name").getAsString()
                .toLowerCase(Locale.ROOT).contains(request.field("name").toLowerCase(Locale.ROOT)))));
        server.register(PATH + "aelistPage", request -> {
            JsonArray all = templates(server, t -> t.get("category").getAsString().equals(request.field("category")));
            int pageNo = Integer.parseInt(request.field("pageNo"));
            int pageSize = Integer.parseInt(request.field("pageSize"));
            JsonArray page = new JsonArray();
            int from = Math.max(0, (pageNo - 1) * pageSize);
            for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
                page.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("dataList", page);
            return ok(data);
        });
    }

    private static JsonArray templates(BackendServer server, Predicate<JsonObject> wanted) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement template : JsonParser.parseString(server.readData("templates/templates.json")).getAsJsonArray()) {
            if (wanted.test(template.getAsJsonObject())) {
                found.add(template);
            }
        }
        return found;
    }

    private static BackendServer.Response ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 1);
        answer.addProperty("success", true);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        return BackendServer.Response.json(answer.toString());
    }
}
