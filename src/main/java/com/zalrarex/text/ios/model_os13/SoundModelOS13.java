package com.zalrarex.text.ios.model_os13;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "sounds")
public class SoundModelOS13 {
    private String nameSound;
    private String path;
    private long timeLastEdit;
    private int idResource;
    /**
     * Left at 0 so that Room treats the row as new and assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id = 0;

    public SoundModelOS13(String nameSound, int idResource, String path, long timeLastEdit) {
        this.nameSound = nameSound;
        this.idResource = idResource;
        this.path = path;
        this.timeLastEdit = timeLastEdit;
    }

    /**
     * Leaves path null and timeLastEdit at 0.
     */
    @Ignore
    public SoundModelOS13(String nameSound, int idResource) {
        this.nameSound = nameSound;
        this.idResource = idResource;
    }

    public long getId() {
        return id;
    }

    public int getIdResource() {
        return idResource;
    }

    public String getNameSound() {
        return nameSound;
    }

    public String getPath() {
        // Callers never see null: a sound made without a path reports an empty string.
        return path == null ? "" : path;
    }

    public long getTimeLastEdit() {
        return timeLastEdit;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdResource(int idResource) {
        this.idResource = idResource;
    }

    public void setNameSound(String nameSound) {
        this.nameSound = nameSound;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTimeLastEdit(long timeLastEdit) {
        this.timeLastEdit = timeLastEdit;
    }
}
