/*
 * Holds a settings card with an icon, a title and a subtitle, bound to a SettingsViewModel. The
 * card and its three child views are fixed at construction, and setViewModel is abstract so the
 * concrete subclass defines how a new model reaches them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.settings.SettingsViewModel;

public abstract class SettingsBinding4 extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    public SettingsViewModel viewModel;

    public SettingsBinding4(Object _bindingComponent, View _root, int _localFieldCount
        ,CardView card
        ,ImageView icon
        ,TextView titleView
        ,TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;

    }
    /**
     * Null is allowed; what the views then show is up to the subclass.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
