/*
 * Holds the conversation row's unread marker, avatar, icon and three texts, shown from a
 * ConversationItemState; a concrete subclass passes the views in and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import conversation.ConversationItemState;

/**
 * Direct-message conversation row (item_conversation). state is the only bindable input.
 */
public abstract class ConversationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView unreadIndicator;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView userNameText;

  @Bindable
  protected ConversationItemState state;

  protected ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView unreadIndicator, ImageView avatar, ImageView icon, TextView timeText,
      TextView messageText, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unreadIndicator = unreadIndicator;
    this.avatar = avatar;
    this.icon = icon;
    this.timeText = timeText;
    this.messageText = messageText;
    this.userNameText = userNameText;
  }

  /**
   * Named setViewModel but typed to ConversationItemState, the type of state; it accepts null.
   */
  public abstract void setViewModel(@Nullable ConversationItemState viewModel);
}
