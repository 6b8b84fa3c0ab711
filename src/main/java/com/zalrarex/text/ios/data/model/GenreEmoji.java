package com.zalrarex.text.ios.data.model;

import com.zalrarex.text.ios.data.model.phase6.Phase6Emoji;

import java.util.List;

/**
 * A titled group of text emojis, as built by catalog/EmojiGenreLoader, with its expanded flag.
 */
public class GenreEmoji {
    private String title;
    private List<Phase6Emoji> emojis;
    private boolean expanded;

    public GenreEmoji(String title, List<Phase6Emoji> emojis, boolean expanded) {
        this.title = title;
        this.emojis = emojis;
        this.expanded = expanded;
    }

    public String getTitle() {
        return title;
    }

    public List<Phase6Emoji> getEmojis() {
        return emojis;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
