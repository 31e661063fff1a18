/*
 * Holds a left icon, a right icon and a label text view for a channel message layout, next to a
 * @Bindable ChannelMessageViewModel. The constructor passes the root and field count to
 * ViewDataBinding and stores the three views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.clan.channel.ChannelMessageViewModel;

public abstract class IconPairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

  @Bindable
  public ChannelMessageViewModel viewModel;

  public IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
  }
}
