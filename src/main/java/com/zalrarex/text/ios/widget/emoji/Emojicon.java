/*
 * Holds the text of one emoji as a Parcelable value, built through static factories from a char, a
 * string or a Unicode code point. The private constructor leaves kind and character at zero; only
 * the Parcel constructor fills them. Equality and hashing look only at text, so fromChar('a') and
 * fromString("a") give equal objects. Each group getter copies its group's EMOJIS array into a new
 * ArrayList, so callers may add or remove entries without changing the array.
 */
package com.zalrarex.text.ios.widget.emoji;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zalrarex.text.ios.widget.emoji.EmojiGroup3;
import com.zalrarex.text.ios.widget.emoji.EmojiGroup1;
import com.zalrarex.text.ios.widget.emoji.EmojiGroup2;
import com.zalrarex.text.ios.widget.emoji.EmojiGroup4;
import com.zalrarex.text.ios.widget.emoji.EmojiGroup5;

public class Emojicon implements Parcelable {

	/**
	 * Android rebuilds instances from a Parcel through this creator, which hands off to the Parcel
	 * constructor that reads fields in the order writeToParcel writes them.
	 */
	public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {
		@Override
		public Emojicon createFromParcel(Parcel in) {
			return new Emojicon(in);
		}

		@Override
		public Emojicon[] newArray(int size) {
			return new Emojicon[size];
		}
	};
	private int kind;
	private char character;
	private String text;

	public Emojicon(Parcel in) {
		kind = in.readInt();
		// The char was written with writeInt, so it comes back as an int and is narrowed to a char
		// again.
		character = (char) in.readInt();
		text = in.readString();
	}

	public static Emojicon fromChar(char ch) {
		Emojicon emojicon = new Emojicon();
		emojicon.text = Character.toString(ch);
		return emojicon;
	}

	public static Emojicon fromString(String str) {
		Emojicon emojicon = new Emojicon();
		emojicon.text = str;
		return emojicon;
	}

	public static Emojicon fromCodePoint(int codePoint) {
		Emojicon emojicon = new Emojicon();
		emojicon.text = codePointToString(codePoint);
		return emojicon;
	}

	/**
	 * A code point in the Basic Multilingual Plane has charCount 1 and becomes one char; one above
	 * 0xFFFF, such as 0x1F600, has charCount 2 and becomes a surrogate pair through toChars.
	 */
	public static final String codePointToString(int codePoint) {
		if (Character.charCount(codePoint) == 1) {
			return String.valueOf((char) codePoint);
		} else {
			return new String(Character.toChars(codePoint));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(kind);
		dest.writeInt(character);
		dest.writeString(text);

	}

	private Emojicon() {
	}

	public static List<Emojicon> getEmojiGroup1() {
		return new ArrayList<>(Arrays.asList(EmojiGroup1.EMOJIS));
	}

	public static List<Emojicon> getEmojiGroup2() {
		return new ArrayList<>(Arrays.asList(EmojiGroup2.EMOJIS));
	}

    public static List<Emojicon> getEmojiGroup3() {
        return new ArrayList<>(Arrays.asList(EmojiGroup3.EMOJIS));
    }

	public static List<Emojicon> getEmojiGroup4() {
		return new ArrayList<>(Arrays.asList(EmojiGroup4.EMOJIS));
	}

    public static List<Emojicon> getEmojiGroup5() {
        return new ArrayList<>(Arrays.asList(EmojiGroup5.EMOJIS));
    }

	@Override
	public boolean equals(Object o) {
		return (o instanceof Emojicon) && text.equals(((Emojicon) o).text);

	}

	public String getText() {
		return text;
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}
}
