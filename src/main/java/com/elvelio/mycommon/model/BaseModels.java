package com.elvelio.mycommon.model;

/**
 * The backend's answer: a status code (1 is success), a success flag, a message and the data.
 */
public class BaseModels<T> {
    private int statusCode;
    private boolean success;
    private String message;
    private T data;

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
