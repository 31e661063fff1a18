/*
 * Abstract base for the late-guest row. It holds the eight mapped views and the bindable row item,
 * leaves setItem to the concrete binding, and offers setGuest as a second name that forwards to
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bridenor.BrideNorMemberViewModel;
import me.dravomex.design.SecondaryButton;

/**
 * Holds the late-guest row views (item_late_guest) and the bindable member row view model.
 */
public abstract class ItemLateGuestBinding extends ViewDataBinding {
  @NonNull
  public final View bgLateGuest;

  @NonNull
  public final SecondaryButton rejectButton;

  @NonNull
  public final SecondaryButton acceptButton;

  @NonNull
  public final ImageView accessoryIcon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ImageView hostIcon;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected BrideNorMemberViewModel mItem;

  /**
   * The views arrive already mapped from the subclass; this constructor only stores them and
   * passes the local field count on to ViewDataBinding.
   */
  protected ItemLateGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgLateGuest, SecondaryButton rejectButton, SecondaryButton acceptButton,
      ImageView accessoryIcon, ImageView avatar, ImageView trailingIcon, ImageView hostIcon,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLateGuest = bgLateGuest;
    this.rejectButton = rejectButton;
    this.acceptButton = acceptButton;
    this.accessoryIcon = accessoryIcon;
    this.avatar = avatar;
    this.trailingIcon = trailingIcon;
    this.hostIcon = hostIcon;
    this.nameText = nameText;
  }

  /**
   * Abstract, so each concrete layout binding decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable BrideNorMemberViewModel item);

  /** The late guest the row shows, as the dashboard names it: the row's item. */
  public void setGuest(@Nullable BrideNorMemberViewModel guest) {
    setItem(guest);
  }
}
