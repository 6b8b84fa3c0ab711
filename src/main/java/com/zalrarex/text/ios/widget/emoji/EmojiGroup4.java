/*
 * Holds one fixed table of Emojicon values, each built by Emojicon.fromCodePoint when the class is
 * first loaded and then shared by every reader of the public array. The class keeps no other
 * state, so its entries and their order are only what the initializer lists.
 */
package com.zalrarex.text.ios.widget.emoji;

/**
 * Places: transport and map symbols.
 */
public class EmojiGroup4 {
    /**
     * Eighty-seven entries in two runs: 0x1F680 to 0x1F6C5 at indexes 0 to 69, where index i holds
     * 0x1F680 + i, followed by 0x1F3E0 to 0x1F3F0 at indexes 70 to 86, where index i holds 0x1F3E0
     * + i - 70. The second run has lower code points than the first, so the array is not sorted.
     * For example, index 69 holds 0x1F6C5, index 70 drops to 0x1F3E0, and index 86 holds 0x1F3E0 +
     * 16 = 0x1F3F0.
     */
    public static final Emojicon[] EMOJIS = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F680), Emojicon.fromCodePoint(0x1F681), Emojicon.fromCodePoint(0x1F682), Emojicon.fromCodePoint(0x1F683), Emojicon.fromCodePoint(0x1F684), Emojicon.fromCodePoint(0x1F685),
            Emojicon.fromCodePoint(0x1F686), Emojicon.fromCodePoint(0x1F687), Emojicon.fromCodePoint(0x1F688), Emojicon.fromCodePoint(0x1F689), Emojicon.fromCodePoint(0x1F68A), Emojicon.fromCodePoint(0x1F68B),
            Emojicon.fromCodePoint(0x1F68C), Emojicon.fromCodePoint(0x1F68D), Emojicon.fromCodePoint(0x1F68E), Emojicon.fromCodePoint(0x1F68F), Emojicon.fromCodePoint(0x1F690), Emojicon.fromCodePoint(0x1F691),
            Emojicon.fromCodePoint(0x1F692), Emojicon.fromCodePoint(0x1F693), Emojicon.fromCodePoint(0x1F694), Emojicon.fromCodePoint(0x1F695), Emojicon.fromCodePoint(0x1F696), Emojicon.fromCodePoint(0x1F697),
            Emojicon.fromCodePoint(0x1F698), Emojicon.fromCodePoint(0x1F699), Emojicon.fromCodePoint(0x1F69A), Emojicon.fromCodePoint(0x1F69B), Emojicon.fromCodePoint(0x1F69C), Emojicon.fromCodePoint(0x1F69D),
            Emojicon.fromCodePoint(0x1F69E), Emojicon.fromCodePoint(0x1F69F), Emojicon.fromCodePoint(0x1F6A0), Emojicon.fromCodePoint(0x1F6A1), Emojicon.fromCodePoint(0x1F6A2), Emojicon.fromCodePoint(0x1F6A3),
            Emojicon.fromCodePoint(0x1F6A4), Emojicon.fromCodePoint(0x1F6A5), Emojicon.fromCodePoint(0x1F6A6), Emojicon.fromCodePoint(0x1F6A7), Emojicon.fromCodePoint(0x1F6A8), Emojicon.fromCodePoint(0x1F6A9),
            Emojicon.fromCodePoint(0x1F6AA), Emojicon.fromCodePoint(0x1F6AB), Emojicon.fromCodePoint(0x1F6AC), Emojicon.fromCodePoint(0x1F6AD), Emojicon.fromCodePoint(0x1F6AE), Emojicon.fromCodePoint(0x1F6AF),
            Emojicon.fromCodePoint(0x1F6B0), Emojicon.fromCodePoint(0x1F6B1), Emojicon.fromCodePoint(0x1F6B2), Emojicon.fromCodePoint(0x1F6B3), Emojicon.fromCodePoint(0x1F6B4), Emojicon.fromCodePoint(0x1F6B5),
            Emojicon.fromCodePoint(0x1F6B6), Emojicon.fromCodePoint(0x1F6B7), Emojicon.fromCodePoint(0x1F6B8), Emojicon.fromCodePoint(0x1F6B9), Emojicon.fromCodePoint(0x1F6BA), Emojicon.fromCodePoint(0x1F6BB),
            Emojicon.fromCodePoint(0x1F6BC), Emojicon.fromCodePoint(0x1F6BD), Emojicon.fromCodePoint(0x1F6BE), Emojicon.fromCodePoint(0x1F6BF), Emojicon.fromCodePoint(0x1F6C0), Emojicon.fromCodePoint(0x1F6C1),
            Emojicon.fromCodePoint(0x1F6C2), Emojicon.fromCodePoint(0x1F6C3), Emojicon.fromCodePoint(0x1F6C4), Emojicon.fromCodePoint(0x1F6C5), Emojicon.fromCodePoint(0x1F3E0), Emojicon.fromCodePoint(0x1F3E1),
            Emojicon.fromCodePoint(0x1F3E2), Emojicon.fromCodePoint(0x1F3E3), Emojicon.fromCodePoint(0x1F3E4), Emojicon.fromCodePoint(0x1F3E5), Emojicon.fromCodePoint(0x1F3E6), Emojicon.fromCodePoint(0x1F3E7),
            Emojicon.fromCodePoint(0x1F3E8), Emojicon.fromCodePoint(0x1F3E9), Emojicon.fromCodePoint(0x1F3EA), Emojicon.fromCodePoint(0x1F3EB), Emojicon.fromCodePoint(0x1F3EC), Emojicon.fromCodePoint(0x1F3ED),
            Emojicon.fromCodePoint(0x1F3EE), Emojicon.fromCodePoint(0x1F3EF), Emojicon.fromCodePoint(0x1F3F0),
    };
}
