/*
 * Holds one fixed table of Emojicon values, each built by Emojicon.fromCodePoint when the class is
 * first loaded and then shared by every reader of the public array. There are no methods and no
 * other state, so entries and order come only from the initializer below.
 */
package com.zalrarex.text.ios.widget.emoji;

/**
 * Symbols: hearts, signs and marks.
 */
public class EmojiGroup5 {
    /**
     * One hundred entries in four ascending runs: 0x1F493 to 0x1F49F (indexes 0 to 12), the single
     * 0x1F4AF (13), 0x1F500 to 0x1F53D (14 to 75) and 0x1F550 to 0x1F567 (76 to 99). Each run
     * starts above the end of the one before, so the whole array is ascending. The skipped code
     * points between runs mean no single offset maps an index to a code point: index 76 holds
     * 0x1F550, not 0x1F500 + 62 = 0x1F53E.
     */
    public static final Emojicon[] EMOJIS = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F493), Emojicon.fromCodePoint(0x1F494), Emojicon.fromCodePoint(0x1F495), Emojicon.fromCodePoint(0x1F496), Emojicon.fromCodePoint(0x1F497), Emojicon.fromCodePoint(0x1F498),
            Emojicon.fromCodePoint(0x1F499), Emojicon.fromCodePoint(0x1F49A), Emojicon.fromCodePoint(0x1F49B), Emojicon.fromCodePoint(0x1F49C), Emojicon.fromCodePoint(0x1F49D), Emojicon.fromCodePoint(0x1F49E),
            Emojicon.fromCodePoint(0x1F49F), Emojicon.fromCodePoint(0x1F4AF), Emojicon.fromCodePoint(0x1F500), Emojicon.fromCodePoint(0x1F501), Emojicon.fromCodePoint(0x1F502), Emojicon.fromCodePoint(0x1F503),
            Emojicon.fromCodePoint(0x1F504), Emojicon.fromCodePoint(0x1F505), Emojicon.fromCodePoint(0x1F506), Emojicon.fromCodePoint(0x1F507), Emojicon.fromCodePoint(0x1F508), Emojicon.fromCodePoint(0x1F509),
            Emojicon.fromCodePoint(0x1F50A), Emojicon.fromCodePoint(0x1F50B), Emojicon.fromCodePoint(0x1F50C), Emojicon.fromCodePoint(0x1F50D), Emojicon.fromCodePoint(0x1F50E), Emojicon.fromCodePoint(0x1F50F),
            Emojicon.fromCodePoint(0x1F510), Emojicon.fromCodePoint(0x1F511), Emojicon.fromCodePoint(0x1F512), Emojicon.fromCodePoint(0x1F513), Emojicon.fromCodePoint(0x1F514), Emojicon.fromCodePoint(0x1F515),
            Emojicon.fromCodePoint(0x1F516), Emojicon.fromCodePoint(0x1F517), Emojicon.fromCodePoint(0x1F518), Emojicon.fromCodePoint(0x1F519), Emojicon.fromCodePoint(0x1F51A), Emojicon.fromCodePoint(0x1F51B),
            Emojicon.fromCodePoint(0x1F51C), Emojicon.fromCodePoint(0x1F51D), Emojicon.fromCodePoint(0x1F51E), Emojicon.fromCodePoint(0x1F51F), Emojicon.fromCodePoint(0x1F520), Emojicon.fromCodePoint(0x1F521),
            Emojicon.fromCodePoint(0x1F522), Emojicon.fromCodePoint(0x1F523), Emojicon.fromCodePoint(0x1F524), Emojicon.fromCodePoint(0x1F525), Emojicon.fromCodePoint(0x1F526), Emojicon.fromCodePoint(0x1F527),
            Emojicon.fromCodePoint(0x1F528), Emojicon.fromCodePoint(0x1F529), Emojicon.fromCodePoint(0x1F52A), Emojicon.fromCodePoint(0x1F52B), Emojicon.fromCodePoint(0x1F52C), Emojicon.fromCodePoint(0x1F52D),
            Emojicon.fromCodePoint(0x1F52E), Emojicon.fromCodePoint(0x1F52F), Emojicon.fromCodePoint(0x1F530), Emojicon.fromCodePoint(0x1F531), Emojicon.fromCodePoint(0x1F532), Emojicon.fromCodePoint(0x1F533),
            Emojicon.fromCodePoint(0x1F534), Emojicon.fromCodePoint(0x1F535), Emojicon.fromCodePoint(0x1F536), Emojicon.fromCodePoint(0x1F537), Emojicon.fromCodePoint(0x1F538), Emojicon.fromCodePoint(0x1F539),
            Emojicon.fromCodePoint(0x1F53A), Emojicon.fromCodePoint(0x1F53B), Emojicon.fromCodePoint(0x1F53C), Emojicon.fromCodePoint(0x1F53D), Emojicon.fromCodePoint(0x1F550), Emojicon.fromCodePoint(0x1F551),
            Emojicon.fromCodePoint(0x1F552), Emojicon.fromCodePoint(0x1F553), Emojicon.fromCodePoint(0x1F554), Emojicon.fromCodePoint(0x1F555), Emojicon.fromCodePoint(0x1F556), Emojicon.fromCodePoint(0x1F557),
            Emojicon.fromCodePoint(0x1F558), Emojicon.fromCodePoint(0x1F559), Emojicon.fromCodePoint(0x1F55A), Emojicon.fromCodePoint(0x1F55B), Emojicon.fromCodePoint(0x1F55C), Emojicon.fromCodePoint(0x1F55D),
            Emojicon.fromCodePoint(0x1F55E), Emojicon.fromCodePoint(0x1F55F), Emojicon.fromCodePoint(0x1F560), Emojicon.fromCodePoint(0x1F561), Emojicon.fromCodePoint(0x1F562), Emojicon.fromCodePoint(0x1F563),
            Emojicon.fromCodePoint(0x1F564), Emojicon.fromCodePoint(0x1F565), Emojicon.fromCodePoint(0x1F566), Emojicon.fromCodePoint(0x1F567),
    };
}
