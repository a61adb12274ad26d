package standin.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the backend's link parsing (urlParse): finds the link in the pasted share text and
 * answers the video it names, from extract/links.json (share link to video address; an empty
 * address is a post without a video). Answers are encoded as the app decodes them
 * (app.core.common.util.ResponseHelper): Base64 of the UTF-8 JSON.
 */
public final class ExtractEndpoints {

    private static final Pattern LINK = Pattern.compile("https?://\\S+");

    private ExtractEndpoints() {
    }

    public static void register(BackendServer server) {
        server.register("/appManage/app/mv/u/urlParse", request -> {
            Map<String, String> links = new Gson().fromJson(server.readData("extract/links.json"),
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            Matcher link = LINK.matcher(request.field("url"));
            Map<String, Object> answer = new LinkedHashMap<>();
            if (link.find() && links.containsKey(link.group())) {
                Map<String, String> video = new LinkedHashMap<>();
                video.put("videoUrl", links.get(link.group()));
                answer.put("statusCode", 1);
                answer.put("success", true);
                answer.put("message", "ok");
                answer.put("data", video);
            } else {
                answer.put("statusCode", 0);
                answer.put("success", false);
                answer.put("message", "No video found for this link");
            }
            byte[] json = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            return new BackendServer.Response(200, "text/plain; charset=utf-8",
                    Base64.getEncoder().encode(json));
        });
    }
}
