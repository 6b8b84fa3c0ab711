package com.zalrarex.text.ios.model_os13;

/**
 * One line of a contact's details (phone, email, address, event or note): its type, value and
 * label, and for phones whether the number is blocked or recent.
 */
public class ItemDataContact {
    private int type;
    private String data = "";
    private String label = "";
    private boolean block;
    private boolean recent;

    public ItemDataContact() {
    }

    public ItemDataContact(int type, String data, String label) {
        this.type = type;
        this.data = data;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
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

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }
}
