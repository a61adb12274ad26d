package com.vecore.models;

import com.vecore.exception.InvalidArgumentException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) scene: media
 * played one after another, and the transition that leads out of the scene.
 */
public class Scene {
    private final List<MediaObject> media = new ArrayList<>();
    private Object transition;

    /** Adds the media file at path; throws when there is none. */
    public MediaObject addMedia(String path) throws InvalidArgumentException {
        MediaObject mediaObject = new MediaObject(path);
        media.add(mediaObject);
        return mediaObject;
    }

    public List<MediaObject> getAllMedia() {
        return media;
    }

    public Object getTransition() {
        return transition;
    }

    public void setTransition(Object transition) {
        this.transition = transition;
    }
}
