/*
 * Reads emoji rows from the local Room database off the main thread and, for loadGenres, groups
 * them into titled GenreEmoji sections. Both public methods return lazy Singles that query the DAO
 * on the io scheduler and emit on the Android main thread.
 */
package catalog;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.data.local.dbversion1.room.Phase6Database;
import com.zalrarex.text.ios.data.model.GenreEmoji;
import com.zalrarex.text.ios.data.model.phase6.Phase6Emoji;

import java.util.ArrayList;
import java.util.List;

import app.data.MessageStore;
import app.model.CharacterInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;

public class EmojiGenreLoader {
    /**
     * Resolved when the loader is constructed, so the application singleton must already exist by
     * then.
     */
    private final MessageStore emojiDao = Phase6Database.getInstance(AppController.getInstance().getApplicationContext()).messageStore();

    /**
     * Groups runs of consecutive equal titles, so the database order decides the sections. For
     * example, titles A, A, B, A give three genres: A with two items, B with one, and A with one.
     */
    private List<GenreEmoji> buildGenres() {
        List<Phase6Emoji> phase6Emojis = new ArrayList<>(emojiDao.getEmojis());
        List<GenreEmoji> genres = new ArrayList<>();
        List<Phase6Emoji> items = new ArrayList<>();
        boolean listAdded = true;
        String currentListName = "";
        for (Phase6Emoji phase6Emoji : phase6Emojis) {
            if (listAdded) {
                // the first emoji of a run supplies the genre title and is also its first item
                listAdded = false;
                currentListName = phase6Emoji.getTitle();
                items.add(phase6Emoji);
                continue;
            }
            if (!currentListName.equals(phase6Emoji.getTitle())) {
                genres.add(new GenreEmoji(currentListName, items, false));
                items = new ArrayList<>();
                currentListName = phase6Emoji.getTitle();
                items.add(phase6Emoji);
                continue;
            }

            items.add(phase6Emoji);
        }
        // Closes the last run. On an empty emoji list this still adds one genre with an empty
        // title and no items.
        genres.add(new GenreEmoji(currentListName, items, false));
        return genres;
    }

    public Single<List<GenreEmoji>> loadGenres() {
        return Single.fromCallable(this::buildGenres)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<CharacterInfo>> loadEmojis() {
        return Single.fromCallable(emojiDao::getItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
