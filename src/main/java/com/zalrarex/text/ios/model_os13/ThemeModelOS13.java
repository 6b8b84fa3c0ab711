/*
 * Maps a theme's JSON record through Gson into seventeen string fields named after their JSON
 * keys. Gson fills the fields by reflection, so the class needs no constructor or setters for
 * them, and readers use the getters. Of all the values, only cato can be changed after parsing.
 */
package com.zalrarex.text.ios.model_os13;

import com.google.gson.annotations.SerializedName;

public class ThemeModelOS13 {
    @SerializedName("bg_app")
    private String bg_app;

    @SerializedName("cato")
    private String cato;

    @SerializedName("color_chat")
    private String color_chat;

    @SerializedName("color_chat_receive")
    private String color_chat_receive;

    @SerializedName("color_chat_sent")
    private String color_chat_sent;

    @SerializedName("color_content_sms")
    private String color_content_sms;

    @SerializedName("color_del")
    private String color_del;

    @SerializedName("color_header")
    private String color_header;

    @SerializedName("color_header_blur")
    private String color_header_blur;

    @SerializedName("color_icon")
    private String color_icon;

    @SerializedName("color_notification")
    private String color_notification;

    @SerializedName("color_text_receive")
    private String color_text_receive;

    @SerializedName("color_text_sent")
    private String color_text_sent;

    @SerializedName("color_title_sms")
    private String color_title_sms;

    @SerializedName("color_touch")
    private String color_touch;

    @SerializedName("name_font")
    private String name_font;

    /**
     * Kept as text like every other field; nothing here converts it to a number or a flag.
     */
    @SerializedName("real_time_blur")
    private String real_time_blur;

    public String getBg_app() {
        return bg_app;
    }

    public String getCato() {
        return cato;
    }

    public String getColor_chat() {
        return color_chat;
    }

    public String getColor_chat_receive() {
        return color_chat_receive;
    }

    public String getColor_chat_sent() {
        return color_chat_sent;
    }

    public String getColor_content_sms() {
        return color_content_sms;
    }

    public String getColor_del() {
        return color_del;
    }

    public String getColor_header() {
        return color_header;
    }

    public String getColor_header_blur() {
        return color_header_blur;
    }

    public String getColor_icon() {
        return color_icon;
    }

    public String getColor_notification() {
        return color_notification;
    }

    public String getColor_text_receive() {
        return color_text_receive;
    }

    public String getColor_text_sent() {
        return color_text_sent;
    }

    public String getColor_title_sms() {
        return color_title_sms;
    }

    public String getColor_touch() {
        return color_touch;
    }

    public String getName_font() {
        return name_font;
    }

    public String getReal_time_blur() {
        return real_time_blur;
    }

    /**
     * The one setter: every other value comes only from the parsed JSON, while cato can be
     * overwritten after parsing.
     */
    public void setCato(String cato) {
        this.cato = cato;
    }
}
