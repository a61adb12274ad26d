package com.welnelin.screen;

/**
 * Progress of a running capture: it began, its elapsed time in ms, a live push went out.
 */
public interface RecordListener {
    void onBegin();

    void onGetRecordStatus(int ms);

    void onPush();
}
