/*
 * Holds one clan join request row's views (two icon buttons, three icons and two texts) as final
 * fields set once by the constructor, plus a public bindable request view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import clan.ClanJoinRequestViewModel;
import me.dravomex.design.button.IconButton;

/**
 * Binding of item_clan_join_request: one join-request row bound to a ClanJoinRequestViewModel.
 */
public abstract class ClanJoinRequestBindingBase extends ViewDataBinding {
    /**
     * Approve and decline share the IconButton type, so swapping them in the constructor call
     * still compiles and exchanges the two fields.
     */
    @NonNull
    public final IconButton approveButton;
    @NonNull
    public final IconButton declineButton;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView verifiedIcon;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView usernameText;
    /**
     * Public and mutable with no setter here; assigning it is a plain field write.
     */
    @Bindable
    public ClanJoinRequestViewModel viewModel;

    /**
     * The argument order matches field order here: buttons, then icons, then level and username
     * texts.
     */
    public ClanJoinRequestBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            IconButton approveButton, IconButton declineButton, ImageView avatar, ImageView statusIcon,
            ImageView verifiedIcon, TextView levelText, TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveButton = approveButton;
        this.declineButton = declineButton;
        this.avatar = avatar;
        this.statusIcon = statusIcon;
        this.verifiedIcon = verifiedIcon;
        this.levelText = levelText;
        this.usernameText = usernameText;
    }
}
