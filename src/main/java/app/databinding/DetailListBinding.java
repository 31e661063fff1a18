/*
 * Declares an icon and four text views (name, value, unit and note) for a list row. It also holds
 * a bindable JoinedClanViewModel item that a subclass applies to those views through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.clan4.JoinedClanViewModel;

public abstract class DetailListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView note;

  @Bindable
  public JoinedClanViewModel item;

  public DetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name, TextView value, TextView unit, TextView note) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.value = value;
    this.unit = unit;
    this.note = note;
  }

  /**
   * Nullable item: the implementation must leave the views in a valid state when it receives null.
   */
  public abstract void setItem(@Nullable JoinedClanViewModel item);
}
