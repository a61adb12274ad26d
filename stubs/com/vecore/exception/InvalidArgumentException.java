package com.vecore.exception;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) checked error for
 * media it can't take.
 */
public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
