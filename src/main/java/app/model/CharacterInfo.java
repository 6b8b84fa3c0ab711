/*
 * Room entity for the "characters" table, with one row per name holding a count and a premium
 * flag. fromModel builds a row from a CharacterProfile.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zalrarex.text.ios.data.model.CharacterProfile;

@Entity(tableName = "characters")
public class CharacterInfo {
    @PrimaryKey
    @NonNull
    private String name = "";

    private int count = 0;

    private boolean premium;

    public CharacterInfo() {
    }

    /**
     * Copies only the name and the premium flag, so count keeps its default of 0.
     */
    public static CharacterInfo fromModel(CharacterProfile characterProfile) {
        CharacterInfo characterInfo = new CharacterInfo();
        characterInfo.setName(characterProfile.getCharacter());
        characterInfo.setPremium(characterProfile.isPremium());
        return characterInfo;
    }

    @Ignore
    public CharacterInfo(String name, boolean premium) {
        this.name = name;
        this.premium = premium;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
