package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the backend's material upload: taglist answers the tags of upload/tags.json;
 * upload takes the multipart form (the app's keys, trailing spaces and all) and keeps the file
 * with its tags in a folder of its own under STORE (the file, and tags.json with the fields); it
 * refuses an empty file or no tag with a message. Answers are encoded as the app decodes them: Base64 of the UTF-8 JSON.
 */
public final class UploadEndpoints {

    public static final File STORE = new File(System.getProperty("java.io.tmpdir"), "standin-uploads");
    /** The data file of the tag list answered (a test may name another). */
    public static volatile String tagsFile = "upload/tags.json";

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private UploadEndpoints() {
    }

    public static void register(BackendServer server) {
        server.register("/appManage/app/aepsd/u/taglist", request -> answer(1, "ok",
                JsonParser.parseString(server.readData(tagsFile))));
        server.register("/appManage/app/aepsd/u/upload", request -> {
            Map<String, String> fields = new LinkedHashMap<>();
            String fileName = null;
            byte[] file = null;
            String boundary = request.contentType.replaceAll(".*boundary=", "");
            for (byte[] part : split(request.body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
                String text = new String(part, StandardCharsets.ISO_8859_1);
                int end = text.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(end < 0 ? "" : text.substring(0, end));
                if (!name.find()) {
                    continue;
                }
                byte[] value = Arrays.copyOfRange(part, end + 4, part.length - 2);
                if (name.group(2) != null) {
                    fileName = new File(name.group(2)).getName();
                    file = value;
                } else {
                    fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
            if (file == null || file.length == 0) {
                return answer(0, "The file is empty", null);
            }
            if (fields.getOrDefault("tagId ", "").isEmpty()) {
                return answer(0, "Choose at least one tag", null);
            }
            File kept = new File(STORE, UUID.randomUUID().toString());
            if (!kept.mkdirs()) {
                throw new IOException("cannot make " + kept);
            }
            Files.write(new File(kept, fileName).toPath(), file);
            Files.write(new File(kept, "tags.json").toPath(), new Gson().toJson(fields).getBytes(StandardCharsets.UTF_8));
            return answer(1, "ok", kept.getName());
        });
    }

    /** The parts between the boundaries (each still ends with its CRLF). */
    private static List<byte[]> split(byte[] body, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int from = start + boundary.length + 2;
            int next = indexOf(body, boundary, from);
            if (next < 0) {
                break;
            }
            parts.add(Arrays.copyOfRange(body, from, next));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        outer:
        for (int i = from; i <= data.length - sought.length; i++) {
            for (int j = 0; j < sought.length; j++) {
                if (data[i + j] != sought[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static BackendServer.Response answer(int statusCode, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("statusCode", statusCode);
        answer.put("success", statusCode == 1);
        answer.put("message", message);
        answer.put("data", data);
        byte[] json = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        return new BackendServer.Response(200, "text/plain; charset=utf-8", Base64.getEncoder().encode(json));
    }
}
