package app.base.editor.listener;

/**
 * Hears the file an edit ended with.
 */
public interface ResultCallback {
    void onSuccess(String path);
}
