package com.zalrarex.text.ios.model_os13;

/**
 * One editable detail row of a contact being created or edited: its type (as the numeric value in
 * text), its value and its custom label.
 */
public class NewContact {
    private String type = "";
    private String data = "";
    private String label = "";

    public NewContact() {
    }

    public NewContact(String type, String data, String label) {
        this.type = type;
        this.data = data;
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
