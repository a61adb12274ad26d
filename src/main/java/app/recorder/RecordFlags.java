/*
 * Holds two process-wide flags, active and stopping, on one lazily created instance whose
 * accessors only read and write them, with no locking.
 */
package app.recorder;

public class RecordFlags {
    public static RecordFlags instance;
    public boolean active = false;
    public boolean stopping = false;

    public static RecordFlags getInstance() {
        if (instance == null) {
            instance = new RecordFlags();
        }
        return instance;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isStopping() {
        return stopping;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setStopping(boolean stopping) {
        this.stopping = stopping;
    }
}
