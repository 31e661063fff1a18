/*
 * Gives typed access to the views of a screen for creating a PvP room, driven by a
 * CreatePvpRoomViewModel. The four DualSelectBinding slots and the ToolbarBinding3 toolbar are
 * nested bindings, so their views are reached through them. The constructor forwards the root and
 * field count to ViewDataBinding, then stores the views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.matcher.CreatePvpRoomViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;

public abstract class CreatePvpRoomBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButton cancelButton;

  @NonNull
  public final PrimaryButton createButton;

  /**
   * Each slot field is set from its own constructor argument, so code that updates all four slots
   * has to touch each field.
   */
  @NonNull
  public final DualSelectBinding slotOne;

  @NonNull
  public final DualSelectBinding slotTwo;

  @NonNull
  public final DualSelectBinding slotThree;

  @NonNull
  public final DualSelectBinding slotFour;

  @NonNull
  public final LinearLayout leftList;

  @NonNull
  public final LinearLayout rightList;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final ToolbarBinding3 toolbar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @Bindable
  public CreatePvpRoomViewModel viewModel;

  /**
   * Several parameters of one type sit next to each other (four DualSelectBinding, two
   * LinearLayout, two ProgressBar), so if the caller swaps two of them the code still compiles but
   * wires the wrong views.
   */
  public CreatePvpRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton cancelButton, PrimaryButton createButton, ButtonArea buttonArea,
      DualSelectBinding slotOne, DualSelectBinding slotTwo, DualSelectBinding slotThree,
      DualSelectBinding slotFour, LinearLayout leftList, LinearLayout rightList,
      ProgressBar progressSpinner, ProgressBar progressBar, ScrollView area, ToolbarBinding3 toolbar,
      TextView statusText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.createButton = createButton;
    this.slotOne = slotOne;
    this.slotTwo = slotTwo;
    this.slotThree = slotThree;
    this.slotFour = slotFour;
    this.leftList = leftList;
    this.rightList = rightList;
    this.progressSpinner = progressSpinner;
    this.toolbar = toolbar;
    this.statusText = statusText;
    this.hintText = hintText;
  }
}
