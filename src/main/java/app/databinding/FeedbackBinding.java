/*
 * Abstract base for a feedback form layout. It holds the included toolbar binding and the message
 * input field, plus a bindable feedback view model that subclasses bind into those views. The
 * constructor hands the binding component, root and local field count to ViewDataBinding, then
 * keeps the two views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.feedback.FeedbackViewModel;

public abstract class FeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding viewBoundToolbar;

  @NonNull
  public final TextInputLayout messageInput;

  @Bindable
  public FeedbackViewModel mFeedbackViewModel;

  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding viewBoundToolbar, TextInputLayout messageInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBoundToolbar = viewBoundToolbar;
    this.messageInput = messageInput;
  }
}
