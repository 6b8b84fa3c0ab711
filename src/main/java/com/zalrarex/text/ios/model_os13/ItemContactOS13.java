package com.zalrarex.text.ios.model_os13;

/**
 * A device contact offered as a recipient: name, number, contact id and whether its chip is marked
 * for removal.
 */
public class ItemContactOS13 {
    private String name;
    private String number;
    private String idContact;
    private boolean delete;

    public ItemContactOS13(String name, String number, String idContact, boolean delete) {
        this.name = name;
        this.number = number;
        this.idContact = idContact;
        this.delete = delete;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public String getIdContact() {
        return idContact;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
