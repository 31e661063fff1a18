/*
 * Holds the trainer profile's header view, its avatar image and a nested ToolbarPickerBinding
 * stored as statsPanel, with the profile view model in a bindable field. All view references are
 * final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.profile.trainer.ProfileViewModel;

public abstract class ProfileTrainerBinding extends ViewDataBinding {

    @NonNull
    public final View header;
    @NonNull
    public final ImageView avatarImage;
    /**
     * A nested binding, so the panel's own views are reached through its fields rather than by
     * lookup.
     */
    @NonNull
    public final ToolbarPickerBinding statsPanel;
    @Bindable
    public ProfileViewModel viewModel;

    public ProfileTrainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,View header
        ,ImageView avatarImage
        ,ToolbarPickerBinding statsPanel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.avatarImage = avatarImage;
        this.statsPanel = statsPanel;

    }
}
