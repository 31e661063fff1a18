/*
 * Abstract binding for an icon-and-two-texts item that exposes an ImageView and title and subtitle
 * TextViews; SimpleTextBinding extends it and fills the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTextBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public ItemIconTextBinding(final Object o, final View view, final int n, final ImageView icon, final TextView title, final TextView subtitle) {
        // Views are stored in argument order as icon, title and subtitle; subclasses pass them
        // from their mapped bindings array.
        super(o, view, n);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
