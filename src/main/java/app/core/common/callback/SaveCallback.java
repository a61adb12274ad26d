package app.core.common.callback;

/**
 * Hears where a media file was saved. The one type for the app's three SaveCallback names.
 */
public interface SaveCallback {

    void onSuccess(String path);
}
