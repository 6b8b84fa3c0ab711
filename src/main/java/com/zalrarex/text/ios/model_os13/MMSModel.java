package com.zalrarex.text.ios.model_os13;

/**
 * One part of an MMS: its part id, a link "contentType_content://mms/part/id" and its content type.
 */
public class MMSModel {
    private String id;
    private String linkUri;
    private String typeMMS;

    public MMSModel(String id, String linkUri, String typeMMS) {
        this.id = id;
        this.linkUri = linkUri;
        this.typeMMS = typeMMS;
    }

    public String getId() {
        return id;
    }

    public String getLinkUri() {
        return linkUri;
    }

    public String getTypeMMS() {
        return typeMMS;
    }
}
