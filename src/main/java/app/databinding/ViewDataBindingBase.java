/*
 * Gathers twelve header views and a members view model for a concrete subclass, which looks the
 * views up and passes them in; the class itself binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import me.dravomex.raid.member.BrideNorMembersViewModel;

/**
 * Holds the raid room members header's views (header_raid_room_members) and the bindable members
 * view model. Its binding is BrideNorInfoBinding.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
  @NonNull
  public final GridLayout infoContainer;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView roomStateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView locationText;

  /**
   * Protected with no setter declared here, so only subclasses or same-package code can assign it.
   */
  @Bindable
  protected BrideNorMembersViewModel viewModel;

  /**
   * Parameters are positional, and eight of them are TextViews and three are ImageViews, so
   * swapping two arguments of the same type compiles but attaches each field to the wrong view.
   * Every view argument lands in a final field, so the set of views is fixed for the binding's
   * lifetime.
   */
  protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout infoContainer, ImageView badgeIcon, ImageView typeIcon, ImageView levelIcon,
      TextView roomStateText, TextView titleText, TextView subtitleText, TextView detailText,
      TextView extraIcon, TextView nameText, TextView roomNameText, TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContainer = infoContainer;
    this.badgeIcon = badgeIcon;
    this.typeIcon = typeIcon;
    this.levelIcon = levelIcon;
    this.roomStateText = roomStateText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.extraIcon = extraIcon;
    this.nameText = nameText;
    this.roomNameText = roomNameText;
    this.locationText = locationText;
  }
}
