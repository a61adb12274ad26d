package app.common.listener;

/** Hears a tap on a list's add slot. */
public interface OnAddListener {
    void onAdd();
}
