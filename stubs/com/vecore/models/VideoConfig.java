package com.vecore.models;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) output settings:
 * VirtualVideo.getMediaInfo fills the size from a source.
 */
public class VideoConfig {
    public int videoWidth;
    public int videoHeight;
}
