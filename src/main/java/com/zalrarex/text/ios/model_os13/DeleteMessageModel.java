package com.zalrarex.text.ios.model_os13;

/**
 * A row marked in a delete selection: the message or thread id, its mark and the message status.
 */
public class DeleteMessageModel {
    private long idMessage;
    private boolean delete;
    private int status;

    public DeleteMessageModel(long idMessage, boolean delete) {
        this.idMessage = idMessage;
        this.delete = delete;
    }

    public DeleteMessageModel(long idMessage, boolean delete, int status) {
        this.idMessage = idMessage;
        this.delete = delete;
        this.status = status;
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

    public int getStatus() {
        return status;
    }
}
