package com.zalrarex.text.ios.model_os13;

import java.io.Serializable;

/**
 * An SMS that arrived: the subscription it came on, the time it was seen, its text and sender.
 */
public class SmsDelivered implements Serializable {
    private final int subId;
    private final long date;
    private final String messageText;
    private final String numberAddress;

    public SmsDelivered(int subId, long date, String messageText, String numberAddress) {
        this.subId = subId;
        this.date = date;
        this.messageText = messageText;
        this.numberAddress = numberAddress;
    }

    public int getSubId() {
        return subId;
    }

    public long getDate() {
        return date;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getNumberAddress() {
        return numberAddress;
    }
}
