/*
 * Parses JSON into an object of a given class with one shared Gson held by a lazily created
 * singleton, and logs both the input and the result.
 */
package app.session.util;

import com.google.gson.Gson;

public class JsonUtil {

    public final static String TAG = "JsonUtil";

    public static JsonUtil instance;
    public Gson gson = new Gson();

    public static JsonUtil getInstance() {
        if (instance == null) instance = new JsonUtil();
        return instance;
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        T obj = getInstance().gson.fromJson(json, clazz);
        Logger.debug(TAG, "toObject()-> json: " + json + " obj: " + obj);
        return obj;
    }
}
