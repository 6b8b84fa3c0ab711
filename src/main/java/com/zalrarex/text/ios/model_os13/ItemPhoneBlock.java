package com.zalrarex.text.ios.model_os13;

/**
 * A phone number offered for blocking, with whether it is already blocked.
 */
public class ItemPhoneBlock {
    private String phone;
    private boolean blocked;

    public ItemPhoneBlock(String phone, boolean blocked) {
        this.phone = phone;
        this.blocked = blocked;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
