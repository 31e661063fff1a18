/*
 * Abstract binding for a match list item, with an icon and three text views (name, subtitle and
 * time). A bindable item presenter field supplies their data. Subclasses implement setItem and
 * bind the presenter into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import eliteraid.UserEliteRaidGymItemPresenter;

public abstract class MatchItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @Bindable
  public UserEliteRaidGymItemPresenter mItem;

  public MatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText, TextView subtitleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  /**
   * Subclasses implement this to take the item presenter. The annotation allows null, for example
   * when clearing a recycled row.
   */
  public abstract void setItem(@Nullable UserEliteRaidGymItemPresenter item);
}
