/*
 * Abstract binding for one auto-join item row that keeps a label TextView and a bindable
 * AutoJoinViewModel, and can attach to an already inflated view.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.autojoin.AutoJoinViewModel;

public abstract class AutoJoinItemBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final TextView label;

    @Bindable
    public AutoJoinViewModel viewModel;

    public AutoJoinItemBinding(final Object o, final View view, final int n, final TextView label) {
        super(o, view, n);
        this.label = label;
    }

    public abstract void setViewModel(@Nullable final AutoJoinViewModel viewModel);

    @NonNull
    public static AutoJoinItemBinding bind(@NonNull View view) {
        // DataBindingUtil.bind returns the binding already attached to the view, or creates one
        // from the view's layout tag; the cast fails if that layout's binding is another class.
        return (AutoJoinItemBinding) DataBindingUtil.bind(view);
    }
}
