package app.core.base;

import android.util.SparseArray;

/**
 * Holds a screen's result handlers by request code: the screen's own table, so handlers it
 * registers later are held too.
 */
public class ResultDispatcher {
    private SparseArray<?> handlers;

    public void setHandlers(SparseArray<?> handlers) {
        this.handlers = handlers;
    }
}
