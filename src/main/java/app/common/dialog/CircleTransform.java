package app.common.dialog;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops an image to the circle inside it (avatars).
 */
public class CircleTransform extends CircleCrop {
}
