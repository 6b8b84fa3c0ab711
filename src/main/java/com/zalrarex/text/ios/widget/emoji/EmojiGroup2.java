/*
 * Holds one fixed table of Emojicon values, each built by Emojicon.fromCodePoint when the class is
 * first loaded and then shared by every reader of the public array. There are no methods or other
 * state. The array's content and order come only from the initializer, so any change to it moves
 * the entries that follow.
 */
package com.zalrarex.text.ios.widget.emoji;

/**
 * Objects: celebrations, music, office and household things.
 */
public class EmojiGroup2 {
    /**
     * 122 entries in five ascending runs: 0x1F380 to 0x1F393 (indexes 0 to 19), 0x1F3A4 to 0x1F3BC
     * (20 to 44), the single 0x1F4A1 (45), 0x1F4B0 to 0x1F4DC (46 to 90) and 0x1F4DE to 0x1F4FC
     * (91 to 121). Each run starts above the end of the one before, so the whole array is
     * ascending. The gaps between runs, such as 0x1F394 to 0x1F3A3 and the lone 0x1F4DD, are left
     * out, so no fixed offset maps an index to a code point: index 20 holds 0x1F3A4, not 0x1F380 +
     * 20 = 0x1F394.
     */
    public static final Emojicon[] EMOJIS = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F380), Emojicon.fromCodePoint(0x1F381), Emojicon.fromCodePoint(0x1F382), Emojicon.fromCodePoint(0x1F383), Emojicon.fromCodePoint(0x1F384), Emojicon.fromCodePoint(0x1F385),
            Emojicon.fromCodePoint(0x1F386), Emojicon.fromCodePoint(0x1F387), Emojicon.fromCodePoint(0x1F388), Emojicon.fromCodePoint(0x1F389), Emojicon.fromCodePoint(0x1F38A), Emojicon.fromCodePoint(0x1F38B),
            Emojicon.fromCodePoint(0x1F38C), Emojicon.fromCodePoint(0x1F38D), Emojicon.fromCodePoint(0x1F38E), Emojicon.fromCodePoint(0x1F38F), Emojicon.fromCodePoint(0x1F390), Emojicon.fromCodePoint(0x1F391),
            Emojicon.fromCodePoint(0x1F392), Emojicon.fromCodePoint(0x1F393), Emojicon.fromCodePoint(0x1F3A4), Emojicon.fromCodePoint(0x1F3A5), Emojicon.fromCodePoint(0x1F3A6), Emojicon.fromCodePoint(0x1F3A7),
            Emojicon.fromCodePoint(0x1F3A8), Emojicon.fromCodePoint(0x1F3A9), Emojicon.fromCodePoint(0x1F3AA), Emojicon.fromCodePoint(0x1F3AB), Emojicon.fromCodePoint(0x1F3AC), Emojicon.fromCodePoint(0x1F3AD),
            Emojicon.fromCodePoint(0x1F3AE), Emojicon.fromCodePoint(0x1F3AF), Emojicon.fromCodePoint(0x1F3B0), Emojicon.fromCodePoint(0x1F3B1), Emojicon.fromCodePoint(0x1F3B2), Emojicon.fromCodePoint(0x1F3B3),
            Emojicon.fromCodePoint(0x1F3B4), Emojicon.fromCodePoint(0x1F3B5), Emojicon.fromCodePoint(0x1F3B6), Emojicon.fromCodePoint(0x1F3B7), Emojicon.fromCodePoint(0x1F3B8), Emojicon.fromCodePoint(0x1F3B9),
            Emojicon.fromCodePoint(0x1F3BA), Emojicon.fromCodePoint(0x1F3BB), Emojicon.fromCodePoint(0x1F3BC), Emojicon.fromCodePoint(0x1F4A1), Emojicon.fromCodePoint(0x1F4B0), Emojicon.fromCodePoint(0x1F4B1),
            Emojicon.fromCodePoint(0x1F4B2), Emojicon.fromCodePoint(0x1F4B3), Emojicon.fromCodePoint(0x1F4B4), Emojicon.fromCodePoint(0x1F4B5), Emojicon.fromCodePoint(0x1F4B6), Emojicon.fromCodePoint(0x1F4B7),
            Emojicon.fromCodePoint(0x1F4B8), Emojicon.fromCodePoint(0x1F4B9), Emojicon.fromCodePoint(0x1F4BA), Emojicon.fromCodePoint(0x1F4BB), Emojicon.fromCodePoint(0x1F4BC), Emojicon.fromCodePoint(0x1F4BD),
            Emojicon.fromCodePoint(0x1F4BE), Emojicon.fromCodePoint(0x1F4BF), Emojicon.fromCodePoint(0x1F4C0), Emojicon.fromCodePoint(0x1F4C1), Emojicon.fromCodePoint(0x1F4C2), Emojicon.fromCodePoint(0x1F4C3),
            Emojicon.fromCodePoint(0x1F4C4), Emojicon.fromCodePoint(0x1F4C5), Emojicon.fromCodePoint(0x1F4C6), Emojicon.fromCodePoint(0x1F4C7), Emojicon.fromCodePoint(0x1F4C8), Emojicon.fromCodePoint(0x1F4C9),
            Emojicon.fromCodePoint(0x1F4CA), Emojicon.fromCodePoint(0x1F4CB), Emojicon.fromCodePoint(0x1F4CC), Emojicon.fromCodePoint(0x1F4CD), Emojicon.fromCodePoint(0x1F4CE), Emojicon.fromCodePoint(0x1F4CF),
            Emojicon.fromCodePoint(0x1F4D0), Emojicon.fromCodePoint(0x1F4D1), Emojicon.fromCodePoint(0x1F4D2), Emojicon.fromCodePoint(0x1F4D3), Emojicon.fromCodePoint(0x1F4D4), Emojicon.fromCodePoint(0x1F4D5),
            Emojicon.fromCodePoint(0x1F4D6), Emojicon.fromCodePoint(0x1F4D7), Emojicon.fromCodePoint(0x1F4D8), Emojicon.fromCodePoint(0x1F4D9), Emojicon.fromCodePoint(0x1F4DA), Emojicon.fromCodePoint(0x1F4DB),
            Emojicon.fromCodePoint(0x1F4DC), Emojicon.fromCodePoint(0x1F4DE), Emojicon.fromCodePoint(0x1F4DF), Emojicon.fromCodePoint(0x1F4E0), Emojicon.fromCodePoint(0x1F4E1), Emojicon.fromCodePoint(0x1F4E2),
            Emojicon.fromCodePoint(0x1F4E3), Emojicon.fromCodePoint(0x1F4E4), Emojicon.fromCodePoint(0x1F4E5), Emojicon.fromCodePoint(0x1F4E6), Emojicon.fromCodePoint(0x1F4E7), Emojicon.fromCodePoint(0x1F4E8),
            Emojicon.fromCodePoint(0x1F4E9), Emojicon.fromCodePoint(0x1F4EA), Emojicon.fromCodePoint(0x1F4EB), Emojicon.fromCodePoint(0x1F4EC), Emojicon.fromCodePoint(0x1F4ED), Emojicon.fromCodePoint(0x1F4EE),
            Emojicon.fromCodePoint(0x1F4EF), Emojicon.fromCodePoint(0x1F4F0), Emojicon.fromCodePoint(0x1F4F1), Emojicon.fromCodePoint(0x1F4F2), Emojicon.fromCodePoint(0x1F4F3), Emojicon.fromCodePoint(0x1F4F4),
            Emojicon.fromCodePoint(0x1F4F5), Emojicon.fromCodePoint(0x1F4F6), Emojicon.fromCodePoint(0x1F4F7), Emojicon.fromCodePoint(0x1F4F8), Emojicon.fromCodePoint(0x1F4F9), Emojicon.fromCodePoint(0x1F4FA),
            Emojicon.fromCodePoint(0x1F4FB), Emojicon.fromCodePoint(0x1F4FC),
    };
}
