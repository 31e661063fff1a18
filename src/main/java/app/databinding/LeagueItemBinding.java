/*
 * Abstract data binding for a league item layout that exposes its icon, logo and name text and
 * holds a bindable LeagueItemViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.showdown.main.LeagueItemViewModel;

public abstract class LeagueItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nameText;

  @Bindable
  public LeagueItemViewModel mViewModel;

  public LeagueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView logo, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.logo = logo;
    this.nameText = nameText;
  }

  /**
   * The constructor leaves mViewModel null, and this abstract setter, implemented by the concrete
   * binding, is how a view model is supplied.
   */
  public abstract void setViewModel(@Nullable LeagueItemViewModel viewModel);
}
