/*
 * Gives typed access to the views of a trainer search screen driven by a SearchTrainersViewModel.
 * Search text is entered in the TextInputEditText field, and the header's views are reached
 * through its nested ToolbarBinding3. The constructor forwards the root and field count to
 * ViewDataBinding, then stores each view once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import me.dravomex.design.PrimaryButton;
import me.dravomex.friendship.search.SearchTrainersViewModel;

public abstract class SearchTrainersBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton submitButton;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final ToolbarBinding3 header;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @Bindable
  public SearchTrainersViewModel viewModel;

  /**
   * The three divider View parameters are adjacent and share a type, so only the argument order
   * decides top, middle and bottom. The same holds for nameText, statusText and countText.
   */
  public SearchTrainersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, PrimaryButton submitButton, View topDivider, View middleDivider,
      View bottomDivider, ImageView searchIcon, TextInputEditText searchInput,
      ToolbarBinding3 header, TextView nameText, TextView statusText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.header = header;
    this.nameText = nameText;
    this.statusText = statusText;
    this.countText = countText;
  }
}
