/*
 * Abstract binding for the user report form. It keeps a submit button, a reason radio group, an
 * included toolbar binding and a comment input field, plus a bindable report view model.
 * Subclasses bind the model into these views, and the constructor stores each view after passing
 * the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.design.PrimaryButton;
import me.dravomex.profile.report.UserReportViewModel;

public abstract class UserReportBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton submitButton;

  @NonNull
  public final RadioGroup reasonGroup;

  /**
   * An included toolbar held as its own binding, so its views are reached through this field
   * rather than by id lookup.
   */
  @NonNull
  public final ToolbarBinding viewBoundToolbar;

  @NonNull
  public final TextInputLayout commentInput;

  @Bindable
  public UserReportViewModel mUserReportViewModel;

  public UserReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton submitButton, RadioGroup reasonGroup, ToolbarBinding viewBoundToolbar,
      TextInputLayout commentInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.reasonGroup = reasonGroup;
    this.viewBoundToolbar = viewBoundToolbar;
    this.commentInput = commentInput;
  }
}
