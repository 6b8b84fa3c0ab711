/*
 * Immutable and Serializable, so a notification reply can travel as an Intent extra.
 * SmsBaseService reads it under the REPLY action and, depending on typeMms, sends it through
 * SmsSender as MMS or as SMS.
 */
package com.zalrarex.text.ios.model_os13;

import java.io.Serializable;

/**
 * A reply typed in a notification: text, time, thread, number and whether it goes as MMS.
 */
public class SmsReply implements Serializable {
    private final String content;
    private final long date;
    /**
     * SmsBaseService also narrows this to int and uses it as the notification id it cancels after
     * sending.
     */
    private final long threadId;
    private final String numberAddress;
    private final boolean typeMms;

    public SmsReply(String content, long date, long threadId, String numberAddress, boolean typeMms) {
        this.content = content;
        this.date = date;
        this.threadId = threadId;
        this.numberAddress = numberAddress;
        this.typeMms = typeMms;
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public long getThreadId() {
        return threadId;
    }

    public String getNumberAddress() {
        return numberAddress;
    }

    public boolean isTypeMms() {
        return typeMms;
    }
}
