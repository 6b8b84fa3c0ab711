/*
 * Data-binding base holding four ImageView references that a subclass constructor hands in and
 * exposes as public final fields. Since all four share one type, arguments passed out of order
 * still compile but bind the wrong views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractGenreEmojiBinding extends ViewDataBinding {    public final ImageView imageDown;    public final ImageView imageGenre;    public final ImageView imageEmoji;    public final ImageView imageExtra;    protected AbstractGenreEmojiBinding(Object bindingComponent, View root, int localFieldCount        , ImageView imageDown        , ImageView imageGenre        , ImageView imageEmoji        , ImageView imageExtra    ) {        super(bindingComponent, root, localFieldCount);        this.imageDown = imageDown;        this.imageGenre = imageGenre;        this.imageEmoji = imageEmoji;        this.imageExtra = imageExtra;    }
}
