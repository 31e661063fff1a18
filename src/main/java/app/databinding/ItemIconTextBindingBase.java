/*
 * Carries the same three view fields as ItemIconTextBinding, an ImageView icon and title and
 * subtitle TextViews, as a separate abstract ViewDataBinding with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTextBindingBase extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public ItemIconTextBindingBase(final Object o, final View view, final int n, final ImageView icon, final TextView title, final TextView subtitle) {
        // Passes the binding component, root and observed local field count to ViewDataBinding
        // before storing the views.
        super(o, view, n);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
