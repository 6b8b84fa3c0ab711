package com.zalrarex.text.ios.data.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.zalrarex.text.ios.data.model.phase6.Phase6Emoji;

import java.util.List;

/**
 * A titled group of text emojis, as built by catalog/EmojiGenreLoader, with its expanded flag;
 * the memoji page's ExpandableAdapter shows it as a group.
 */
public class GenreEmoji extends ExpandableGroup<Phase6Emoji> {
    private boolean expanded;

    public GenreEmoji(String title, List<Phase6Emoji> emojis, boolean expanded) {
        super(title, emojis);
        this.expanded = expanded;
    }

    public List<Phase6Emoji> getEmojis() {
        return getItems();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
