/*
 * Abstract data-binding holder for the item_battle_move layout: it keeps the icon, container and
 * name views as final fields and has a bindable view-model slot that concrete subclasses fill
 * through setViewModel. Callers get an instance from inflate, which leaves inflation and the
 * choice of concrete class to DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.BattleMoveItemViewModel;
import me.pokemate.R;

public abstract class BattleMoveItemBinding extends ViewDataBinding {

  public static final int UNSET_FLAG = 0;

  @NonNull public final ImageView icon;

  @NonNull public final LinearLayout container;

  @NonNull public final TextView nameText;

  @Bindable public BattleMoveItemViewModel mViewModel;

  public BattleMoveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable BattleMoveItemViewModel battleMoveItemViewModel);

  @NonNull
  public static BattleMoveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding class registered for this layout id. When
    // attachToRoot is false, the caller must add the returned root view to a parent itself.
    return DataBindingUtil.inflate(inflater, R.layout.item_battle_move, root, attachToRoot);
  }
}
