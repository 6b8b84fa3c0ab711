/*
 * Holds one fixed table of Emojicon values, each built by Emojicon.fromCodePoint when the class is
 * first loaded and then shared by every reader of the public array. Nothing else lives in the
 * class, so the list and its order are exactly what the initializer writes.
 */
package com.zalrarex.text.ios.widget.emoji;

/**
 * Smileys and people: the face emoticons.
 */
public class EmojiGroup3 {
    /**
     * Eighty entries forming one unbroken ascending run from 0x1F600 to 0x1F64F. Index i holds
     * 0x1F600 + i, and a code point c in that range sits at index c - 0x1F600. For example, index
     * 10 holds 0x1F60A, and 0x1F64F sits at index 79. Inserting or dropping an entry anywhere
     * breaks that mapping for every later index.
     */
    public static final Emojicon[] EMOJIS = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F600), Emojicon.fromCodePoint(0x1F601), Emojicon.fromCodePoint(0x1F602), Emojicon.fromCodePoint(0x1F603), Emojicon.fromCodePoint(0x1F604), Emojicon.fromCodePoint(0x1F605),
            Emojicon.fromCodePoint(0x1F606), Emojicon.fromCodePoint(0x1F607), Emojicon.fromCodePoint(0x1F608), Emojicon.fromCodePoint(0x1F609), Emojicon.fromCodePoint(0x1F60A), Emojicon.fromCodePoint(0x1F60B),
            Emojicon.fromCodePoint(0x1F60C), Emojicon.fromCodePoint(0x1F60D), Emojicon.fromCodePoint(0x1F60E), Emojicon.fromCodePoint(0x1F60F), Emojicon.fromCodePoint(0x1F610), Emojicon.fromCodePoint(0x1F611),
            Emojicon.fromCodePoint(0x1F612), Emojicon.fromCodePoint(0x1F613), Emojicon.fromCodePoint(0x1F614), Emojicon.fromCodePoint(0x1F615), Emojicon.fromCodePoint(0x1F616), Emojicon.fromCodePoint(0x1F617),
            Emojicon.fromCodePoint(0x1F618), Emojicon.fromCodePoint(0x1F619), Emojicon.fromCodePoint(0x1F61A), Emojicon.fromCodePoint(0x1F61B), Emojicon.fromCodePoint(0x1F61C), Emojicon.fromCodePoint(0x1F61D),
            Emojicon.fromCodePoint(0x1F61E), Emojicon.fromCodePoint(0x1F61F), Emojicon.fromCodePoint(0x1F620), Emojicon.fromCodePoint(0x1F621), Emojicon.fromCodePoint(0x1F622), Emojicon.fromCodePoint(0x1F623),
            Emojicon.fromCodePoint(0x1F624), Emojicon.fromCodePoint(0x1F625), Emojicon.fromCodePoint(0x1F626), Emojicon.fromCodePoint(0x1F627), Emojicon.fromCodePoint(0x1F628), Emojicon.fromCodePoint(0x1F629),
            Emojicon.fromCodePoint(0x1F62A), Emojicon.fromCodePoint(0x1F62B), Emojicon.fromCodePoint(0x1F62C), Emojicon.fromCodePoint(0x1F62D), Emojicon.fromCodePoint(0x1F62E), Emojicon.fromCodePoint(0x1F62F),
            Emojicon.fromCodePoint(0x1F630), Emojicon.fromCodePoint(0x1F631), Emojicon.fromCodePoint(0x1F632), Emojicon.fromCodePoint(0x1F633), Emojicon.fromCodePoint(0x1F634), Emojicon.fromCodePoint(0x1F635),
            Emojicon.fromCodePoint(0x1F636), Emojicon.fromCodePoint(0x1F637), Emojicon.fromCodePoint(0x1F638), Emojicon.fromCodePoint(0x1F639), Emojicon.fromCodePoint(0x1F63A), Emojicon.fromCodePoint(0x1F63B),
            Emojicon.fromCodePoint(0x1F63C), Emojicon.fromCodePoint(0x1F63D), Emojicon.fromCodePoint(0x1F63E), Emojicon.fromCodePoint(0x1F63F), Emojicon.fromCodePoint(0x1F640), Emojicon.fromCodePoint(0x1F641),
            Emojicon.fromCodePoint(0x1F642), Emojicon.fromCodePoint(0x1F643), Emojicon.fromCodePoint(0x1F644), Emojicon.fromCodePoint(0x1F645), Emojicon.fromCodePoint(0x1F646), Emojicon.fromCodePoint(0x1F647),
            Emojicon.fromCodePoint(0x1F648), Emojicon.fromCodePoint(0x1F649), Emojicon.fromCodePoint(0x1F64A), Emojicon.fromCodePoint(0x1F64B), Emojicon.fromCodePoint(0x1F64C), Emojicon.fromCodePoint(0x1F64D),
            Emojicon.fromCodePoint(0x1F64E), Emojicon.fromCodePoint(0x1F64F),
    };
}
