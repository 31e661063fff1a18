/*
 * Abstract data-binding holder for a layout with one message text view and a bindable
 * AutoJoinViewModel; a generated subclass implements setViewModel and writes the model's values
 * into the view.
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

public abstract class AutoJoinBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @Bindable
    public AutoJoinViewModel viewModel;

    public static final int FLAG_NONE = 0;

    public AutoJoinBinding3(Object obj, final View view, int i, TextView textView) {
        super(obj, view, i);
        messageText = textView;
    }

    public abstract void setViewModel(@Nullable AutoJoinViewModel viewModel);


    /**
     * Casts whatever DataBindingUtil returns for the view, so the view must be the root of a
     * layout whose generated binding is this type, or the cast throws.
     */
    @NonNull
    public static AutoJoinBinding3 bind(@NonNull View view) {
        return (AutoJoinBinding3) DataBindingUtil.bind(view);
    }
}
