/*
 * Binding holder for an icon with a title and a subtitle, with a static factory that inflates its
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView icon, TextView title, TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
    public static final int BASE_INDEX = 0;

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view tree itself. The referenced layout must yield a binding of this type, because the
     * generic result is returned as one.
     */
    @NonNull
    public static ImageTextsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_pokemate_invitation, null, false);
    }
}
