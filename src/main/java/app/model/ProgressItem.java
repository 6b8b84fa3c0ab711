package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Mutable holder of a title, a progress count and a timestamp. No range is enforced on progress.
 */
@Entity(tableName = "drafts")
public class ProgressItem {
    private String title;

    /**
     * progress starts at 0. timestamp comes only from the constructor or setTimestamp.
     */
    @PrimaryKey(autoGenerate = true)
    private long progress = 0L;
    private long timestamp;

    public ProgressItem(String title, long timestamp) {
        this.title = title;
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public long getProgress() {
        return progress;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
