package com.ss.android.socialbase.downloader.model;

/**
 * Stand-in for the ad SDK downloader's task record (not served by any registry). The app's
 * download-UI interfaces only name the type; no member is used.
 */
public class DownloadInfo {
}
