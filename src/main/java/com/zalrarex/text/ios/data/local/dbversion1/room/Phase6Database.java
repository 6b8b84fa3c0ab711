/*
 * Room database for the message, thread, character, emoji, sound and progress tables, reached
 * through the single MessageStore DAO. It is created lazily as one instance per process, using
 * double-checked locking. List columns are stored as Gson JSON text through Converters, which turn
 * null or missing lists into empty ones.
 */
package com.zalrarex.text.ios.data.local.dbversion1.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrarex.text.ios.data.model.phase6.Phase6Emoji;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.SoundModelOS13;

import java.util.ArrayList;
import java.util.List;

import app.data.MessageStore;
import app.model.CharacterInfo;
import app.model.MessageThreadItem;
import app.model.ProgressItem;

/**
 * The app's own store of threads, messages, decorations, text emojis, sounds and quick replies.
 * One instance per process; ContactHelper and the loaders reach it through getInstance.
 */
@Database(entities = {Phase6ItemMessage.class, MessageThreadItem.class, CharacterInfo.class, Phase6Emoji.class, SoundModelOS13.class, ProgressItem.class}, version = 1, exportSchema = false)
@TypeConverters(Phase6Database.Converters.class)
public abstract class Phase6Database extends RoomDatabase {
    // Marked volatile so a thread that sees a non-null instance also sees it fully built.
    private static volatile Phase6Database instance;

    public abstract MessageStore messageStore();

    /**
     * Callers read and write from the io scheduler and, in a few places, from the main thread, so
     * main-thread queries are allowed.
     */
    public static Phase6Database getInstance(Context context) {
        // This first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads from both building it.
        if (instance == null) {
            synchronized (Phase6Database.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity alive;
                    // the database file name is fixed.
                    instance = Room.databaseBuilder(context.getApplicationContext(), Phase6Database.class, "phase6_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * Lists are kept as JSON text.
     */
    public static class Converters {
        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String fromStrings(List<String> list) {
            // A null list is written as an empty JSON array, so this converter never stores null.
            return GSON.toJson(list == null ? new ArrayList<String>() : list);
        }

        @TypeConverter
        public static List<String> toStrings(String json) {
            // A null column, or JSON that parses to null, reads back as an empty list.
            List<String> list = json == null ? null : GSON.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        }

        @TypeConverter
        public static String fromBytesList(List<byte[]> list) {
            // Gson writes each byte[] as a JSON array of numbers.
            return GSON.toJson(list == null ? new ArrayList<byte[]>() : list);
        }

        @TypeConverter
        public static List<byte[]> toBytesList(String json) {
            List<byte[]> list = json == null ? null : GSON.fromJson(json, new TypeToken<List<byte[]>>() {
            }.getType());
            // As with strings, a null result is turned into an empty list.
            return list == null ? new ArrayList<>() : list;
        }
    }
}
