package com.dalrivio.lite.ae;

import com.dalrivio.lite.ae.model.AETemplateInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads a template zip. The zip holds config.json, {"picture": n, "video": n, "text": n}: how many
 * pictures, videos and texts the template needs, beside the template's own files.
 */
public class AETemplateUtils {

    /**
     * Unpacks the zip into the folder of its name (without .zip) beside it and reads its config.
     * The info has the counts and that folder as its data path.
     */
    public static AETemplateInfo parseAE(String zipPath) throws JSONException, IOException {
        File dir = new File(zipPath.substring(0, zipPath.length() - ".zip".length()));
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(new File(zipPath).toPath()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File target = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    copy(zip, target);
                }
            }
        }
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File(dir, "config.json").toPath()),
                StandardCharsets.UTF_8));
        AETemplateInfo info = new AETemplateInfo();
        info.setMediaNum(config.getInt("picture"), config.getInt("text"), config.getInt("video"));
        info.setDataPath(dir.getAbsolutePath());
        return info;
    }

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
