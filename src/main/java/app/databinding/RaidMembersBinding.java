/*
 * Abstract binding for the raid coordinator members screen. It holds a button area, an avatar
 * image and a count text, plus a bindable members view model. Subclasses implement
 * setMembersViewModel to accept the model whose data fills these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersViewModel;

public abstract class RaidMembersBinding extends ViewDataBinding {
  @NonNull
  public final ButtonArea buttonArea;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView countText;

  @Bindable
  public RaidCoordinatorMembersViewModel mMembersViewModel;

  public RaidMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonArea buttonArea, ImageView avatarImage, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonArea = buttonArea;
    this.avatarImage = avatarImage;
    this.countText = countText;
  }

  /**
   * Receives the members view model. Null is allowed by the annotation, so implementations must
   * cope with no model.
   */
  public abstract void setMembersViewModel(@Nullable RaidCoordinatorMembersViewModel membersViewModel);
}
