package e.c.a;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Stands in for Glide's RequestBuilder as the app calls it under obfuscated names (load_5 is
 * load(String)): a thin adapter that hands on to the served library.
 */
public class RequestBuilderAdapter<T> {
    private RequestBuilder<T> builder;

    RequestBuilderAdapter(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public RequestBuilderAdapter<T> load_5(String url) {
        builder = builder.load(url);
        return this;
    }

    public RequestBuilderAdapter<T> placeholder(int resourceId) {
        builder = builder.placeholder(resourceId);
        return this;
    }

    public RequestBuilderAdapter<T> error(int resourceId) {
        builder = builder.error(resourceId);
        return this;
    }

    public RequestBuilderAdapter<T> transform(Transformation<Bitmap> transformation) {
        builder = builder.transform(transformation);
        return this;
    }

    public RequestBuilderAdapter<T> apply(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    public ViewTarget<ImageView, T> into(ImageView view) {
        return builder.into(view);
    }
}
