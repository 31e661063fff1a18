/*
 * Holds the views of one clan member row and the ClanMemberViewModel they show; a concrete
 * subclass finds the views, passes them to the constructor and fills mViewModel, which the row's
 * bindings read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import clan.ClanMemberViewModel;
import me.dravomex.design.button.IconButton;

/**
 * Binding of item_clan_member: one clan member row bound to a ClanMemberViewModel.
 */
public abstract class ClanMemberItemBindingBase extends ViewDataBinding {
    @NonNull
    public final IconButton removeButton;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView canMuteIcon;
    @NonNull
    public final ImageView leaderIcon;
    @NonNull
    public final TextView onlineLabel;
    @NonNull
    public final TextView clanBadgeLabel;
    @NonNull
    public final TextView clanNameLabel;
    @Bindable
    public ClanMemberViewModel mViewModel;

    /**
     * Stores each view as handed in; the superclass keeps the binding component, the root and the
     * count of observable slots the subclass may register.
     */
    public ClanMemberItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            IconButton removeButton, ImageView badgeImage, ImageView avatar, ImageView canMuteIcon,
            ImageView leaderIcon, TextView onlineLabel, TextView clanBadgeLabel, TextView clanNameLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeButton = removeButton;
        this.badgeImage = badgeImage;
        this.avatar = avatar;
        this.canMuteIcon = canMuteIcon;
        this.leaderIcon = leaderIcon;
        this.onlineLabel = onlineLabel;
        this.clanBadgeLabel = clanBadgeLabel;
        this.clanNameLabel = clanNameLabel;
    }
}
