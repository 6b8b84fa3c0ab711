/*
 * Wraps a text emoji string and its category title as a Room row; fromEmoji copies just those two
 * strings from an Emoji, and Room supplies idModel when the row is inserted.
 */
package com.zalrarex.text.ios.data.model.phase6;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zalrarex.text.ios.data.model.Emoji;

/**
 * A text emoji with the title of its category, stored in Room in category order.
 */
@Entity(tableName = "emojis")
public class Phase6Emoji {
    /**
     * Both creation paths leave this at 0, and Room's auto-generation treats 0 as unset, so each
     * insert gets a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    private int idModel;
    private String title;
    private String emoji;

    public Phase6Emoji(String title, String emoji) {
        this.title = title;
        this.emoji = emoji;
    }

    public static Phase6Emoji fromEmoji(Emoji emoji) {
        return new Phase6Emoji(emoji.getTitle(), emoji.getEmoji());
    }

    public int getIdModel() {
        return idModel;
    }

    public void setIdModel(int idModel) {
        this.idModel = idModel;
    }

    public String getTitle() {
        return title;
    }

    public String getEmoji() {
        return emoji;
    }
}
