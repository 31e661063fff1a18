/*
 * Declares an avatar image, a badge image and a message text view for a message row. The bindable
 * MessageItemViewModel field has no setter declared in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.conversation.directmessage.MessageItemViewModel;

public abstract class MessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView message;

  /**
   * Assigning the field directly neither notifies nor rebinds.
   */
  @Bindable
  public MessageItemViewModel viewModel;

  public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView badge, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.badge = badge;
    this.message = message;
  }
}
