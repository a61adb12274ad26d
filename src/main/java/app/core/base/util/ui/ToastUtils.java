package app.core.base.util.ui;

import app.session.AppContext;
import app.session.util.ToastUtil;

public class ToastUtils {

    /** A short message from a string resource, in the app's context. */
    public static void show(int resId) {
        ToastUtil.showResToast(AppContext.getContext(), resId);
    }
}
