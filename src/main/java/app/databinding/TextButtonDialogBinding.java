/*
 * Abstract binding for a small dialog with a text button, a title and a subtitle; inflate creates
 * the concrete binding from the dialog_floating_window_starter layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.TextButton;

public abstract class TextButtonDialogBinding extends ViewDataBinding {
    /**
     * Assigned 0 by the static block below and never changed, since it is final.
     */
    public static final int DEFAULT_VALUE;
    // views
    @NonNull
    public final TextButton button;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * There is no bindable variable here; subclasses pass only the three views, in the order
     * button, title, subtitle.
     */
    public TextButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextButton button
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static TextButtonDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate chooses the binding class for the layout, and attachToRoot
        // decides whether the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_floating_window_starter, root, attachToRoot);
    }
}
