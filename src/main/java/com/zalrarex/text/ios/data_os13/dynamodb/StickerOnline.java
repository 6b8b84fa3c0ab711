/*
 * Plain setter-filled bean for one online sticker pack: the key of its folder, the storage key of
 * its download, a title and a description. It has only the implicit no-argument constructor, so
 * every getter returns null until its setter has run.
 */
package com.zalrarex.text.ios.data_os13.dynamodb;

/**
 * A sticker pack offered online: the key of its folder and the storage key of its download.
 */
public class StickerOnline {
    private String keySticker;
    private String keyDownload;
    private String title;
    private String description;

    public String getKeySticker() {
        return keySticker;
    }

    public void setKeySticker(String keySticker) {
        this.keySticker = keySticker;
    }

    public String getKeyDownload() {
        return keyDownload;
    }

    public void setKeyDownload(String keyDownload) {
        this.keyDownload = keyDownload;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
