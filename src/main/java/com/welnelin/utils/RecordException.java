package com.welnelin.utils;

/**
 * A capture that can't start, with the error code its listener gets.
 */
public class RecordException extends Exception {
    private final int errorCode;

    public RecordException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
