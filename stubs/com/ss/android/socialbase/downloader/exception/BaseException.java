package com.ss.android.socialbase.downloader.exception;

/**
 * Stand-in for the ad SDK downloader's error type (not served by any registry). The app's
 * download-UI interfaces only name the type.
 */
public class BaseException extends Exception {
}
