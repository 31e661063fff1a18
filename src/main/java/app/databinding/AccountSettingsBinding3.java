/*
 * Declares the abstract binding for an account settings layout. It keeps final references to the
 * root constraint layout, an avatar image, an included toolbar binding, and name and email text
 * views, all supplied through the constructor. It also has a bindable AccountSettingsViewModel
 * field that stays null until a subclass or caller assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.settings.account.AccountSettingsViewModel;

public abstract class AccountSettingsBinding3 extends ViewDataBinding {

    /**
     * Not set by the constructor. It stays null until the binding is given a view model, so bound
     * expressions must handle a missing model.
     */
    @Bindable
    public AccountSettingsViewModel viewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ValueBinding includedToolbar;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView emailView;

    /**
     * The first three arguments go straight to ViewDataBinding. Each view argument is stored once
     * in its final field.
     */
    public AccountSettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView avatarView, ValueBinding includedToolbar, TextView nameView, TextView emailView) {
        super(_bindingComponent, _root, _localFieldCount );
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.includedToolbar = includedToolbar;
        this.nameView = nameView;
        this.emailView = emailView;
    }
}
