/*
 * Binding base for a friendship tracker item card. It keeps references to the card, three icons, a
 * progress bar, and title, subtitle and value texts, and declares the item view model variable
 * that subclasses store through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.friendship.tracker.BaseFriendshipTrackerItemViewModel;

public abstract class FriendshipTrackerItemBinding3 extends ViewDataBinding {
  /**
   * The bound item; it may be null and is changed through setItem.
   */
  @Bindable
  public BaseFriendshipTrackerItemViewModel mItem;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ImageView tertiaryIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public FriendshipTrackerItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView icon, ImageView secondaryIcon, ImageView tertiaryIcon,
      LinearLayout layout, ProgressBar progressBar, TextView subtitleText, TextView titleText,
      TextView valueText) {
    // After the base class is set up, each kept view argument is stored in the matching final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryIcon = tertiaryIcon;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Accepts null as the item.
   */
  public abstract void setItem(@Nullable BaseFriendshipTrackerItemViewModel item);
}
