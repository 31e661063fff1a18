/*
 * Declares the binding for a guest settings layout, with a bindable GuestSettingsViewModel slot
 * and the avatar image view that a concrete subclass passes to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.create.GuestSettingsViewModel;

public abstract class GuestSettingsBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public GuestSettingsViewModel viewModel;
    // views
    @NonNull
    public final ImageView avatar;

    public GuestSettingsBinding2(Object bindingComponent, View root, int localFieldCount, ImageView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }

}
