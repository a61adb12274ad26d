package e.c.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

/**
 * Stands in for Glide's RequestManager as the app calls it under obfuscated names (load_4 is
 * load(String)): a thin adapter that hands on to the served library.
 */
public class RequestManagerAdapter {
    private final RequestManager manager;

    RequestManagerAdapter(RequestManager manager) {
        this.manager = manager;
    }

    public RequestBuilderAdapter<Bitmap> asBitmap() {
        return new RequestBuilderAdapter<>(manager.asBitmap());
    }

    public RequestBuilderAdapter<Drawable> load_4(String url) {
        return new RequestBuilderAdapter<>(manager.load(url));
    }
}
