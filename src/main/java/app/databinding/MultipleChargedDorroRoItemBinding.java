/*
 * Binds a selectable item, made of a check box, a MaterialCardView, a move icon and a name text,
 * to a MultipleChargedDorroRoItemViewModel. The constructor passes the root and field count to
 * ViewDataBinding and then stores each view once in a final field. The view model is a @Bindable
 * field, and this class declares no setter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import me.dravomex.move.MultipleChargedDorroRoItemViewModel;

public abstract class MultipleChargedDorroRoItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView moveIcon;

  @NonNull
  public final TextView nameText;

  @Bindable
  public MultipleChargedDorroRoItemViewModel viewModel;

  public MultipleChargedDorroRoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, MaterialCardView cardView, ImageView moveIcon,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.cardView = cardView;
    this.moveIcon = moveIcon;
    this.nameText = nameText;
  }
}
