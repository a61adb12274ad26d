package com.vecore.base.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) title-bar button:
 * a plain Button.
 */
public class ExtButton extends Button {

    public ExtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
