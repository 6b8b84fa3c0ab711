package com.zalrarex.text.ios.model_os13;

/**
 * A bubble style entry kept by app.sms.BubbleCache; no caller reads its contents yet.
 */
public class ItemBubbleOS13 {
}
