package e.c.a.r;

import com.bumptech.glide.request.RequestOptions;

/**
 * Stands in for Glide's RequestOptions (com.bumptech.glide.request.RequestOptions) under the
 * obfuscated name the app uses: the served class itself.
 */
public class h_2 extends RequestOptions {
}
