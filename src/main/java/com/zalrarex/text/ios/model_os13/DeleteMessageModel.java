package com.zalrarex.text.ios.model_os13;

/**
 * A row marked in a delete selection: the message or thread id, its mark and the message's store
 * (0 SMS, 1 MMS).
 */
public class DeleteMessageModel {
    private long idMessage;
    private boolean delete;
    private int type;

    public DeleteMessageModel(long idMessage, boolean delete) {
        this.idMessage = idMessage;
        this.delete = delete;
    }

    public DeleteMessageModel(long idMessage, boolean delete, int type) {
        this.idMessage = idMessage;
        this.delete = delete;
        this.type = type;
    }

    public long getIdMessage() {
        return idMessage;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getType() {
        return type;
    }
}
