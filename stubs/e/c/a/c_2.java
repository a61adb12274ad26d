package e.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Stands in for Glide (com.bumptech.glide.Glide) under the obfuscated name the app calls it by:
 * a thin adapter that hands on to the served library.
 */
public class c_2 {

    /** Glide.with(context). */
    public static RequestManagerAdapter B(Context context) {
        return new RequestManagerAdapter(Glide.with(context));
    }
}
