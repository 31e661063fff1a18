/*
 * Binding base for a clan list item: it keeps references to a primary button, a ConstraintLayout,
 * an icon and a name text, plus the clan list view model variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.list.UserClanListViewModel;
import me.dravomex.design.PrimaryButton;

public abstract class ClanListItemBinding2 extends ViewDataBinding {
  @NonNull
  public final PrimaryButton primaryButton;

  /**
   * Set from its own constructor argument, independently of the _root view passed to the base
   * class.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @Bindable
  public UserClanListViewModel mViewModel;

  public ClanListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton primaryButton, ConstraintLayout root, ImageView icon, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.root = root;
    this.icon = icon;
    this.nameText = nameText;
  }
}
