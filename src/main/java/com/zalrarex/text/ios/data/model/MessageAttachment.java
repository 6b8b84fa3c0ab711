package com.zalrarex.text.ios.data.model;

/**
 * An attachment picked for the message being written: its uri or path and whether it is an image.
 */
public class MessageAttachment {
    private String path;
    private boolean image;

    public MessageAttachment(String path, boolean image) {
        this.path = path;
        this.image = image;
    }

    public String getPath() {
        return path;
    }

    public boolean isImage() {
        return image;
    }
}
