package com.elvelio.jj.weight.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The app's tab strip: Material's TabLayout whose selected-tab indicator can have a fixed width,
 * centred under the tab.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorWidth(int width) {
        LayerDrawable indicator = new LayerDrawable(new Drawable[]{getTabSelectedIndicator()});
        indicator.setLayerWidth(0, width);
        indicator.setLayerGravity(0, Gravity.CENTER_HORIZONTAL | Gravity.FILL_VERTICAL);
        setSelectedTabIndicator(indicator);
    }
}
