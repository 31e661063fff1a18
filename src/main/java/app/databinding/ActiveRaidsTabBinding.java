/*
 * Gives typed access to an icon, a title, a subtitle and two action buttons, plus a bindable view
 * model field. Instances come from the static inflate helper, and a concrete subclass must
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.raid.active.ActiveRaidsTabViewModel;

public abstract class ActiveRaidsTabBinding extends ViewDataBinding {
    /**
     * It is assigned 0 in the static initializer below rather than inline, so it is not a
     * compile-time constant and is not inlined into other classes.
     */
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final TextButton primaryActionButton;
    @NonNull
    public final SecondaryButton secondaryActionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    public ActiveRaidsTabViewModel viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ActiveRaidsTabBinding(Object bindingComponent, View root, int fieldCount,
            TextButton primaryActionButton, SecondaryButton secondaryActionButton, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, fieldCount);
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The concrete subclass decides how storing the model leads to a rebind. A null argument
     * clears the model.
     */
    public abstract void setViewModel(@Nullable ActiveRaidsTabViewModel viewModel);

    @NonNull
    public static ActiveRaidsTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_recap, null, false);
    }
}
