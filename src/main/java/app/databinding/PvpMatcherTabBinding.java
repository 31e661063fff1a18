/*
 * Abstract binding for a PvP matcher tab: an icon image, an action button, a subtitle and a status
 * text, all fed from a bindable matcher tab view model. Subclasses supply setMatcherTabViewModel,
 * which receives the model that drives these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.matcher.PvpMatcherTabViewModel;
import me.dravomex.design.TextButton;

public abstract class PvpMatcherTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public PvpMatcherTabViewModel mMatcherTabViewModel;

  public PvpMatcherTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextButton actionButton, TextView subtitleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  /**
   * Subclasses implement this to take the tab's view model. The annotation allows null, so
   * implementations must handle a cleared model.
   */
  public abstract void setMatcherTabViewModel(@Nullable PvpMatcherTabViewModel matcherTabViewModel);
}
