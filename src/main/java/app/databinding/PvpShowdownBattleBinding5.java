/*
 * Binds a PvP showdown battle card, made of an image, a progress bar, a title and an overlay view,
 * to two @Bindable values: a PvpShowdownBattleViewModel and a separate Integer progressValue. Each
 * value has its own abstract setter, so progress can change without replacing the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import me.dravomex.showdown.battle.PvpShowdownBattleViewModel;

public abstract class PvpShowdownBattleBinding5 extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View overlay;

  @Bindable
  public PvpShowdownBattleViewModel viewModel;

  /**
   * Boxed Integer, so null is accepted by setProgressValue and is a state distinct from 0.
   */
  @Bindable
  public Integer progressValue;

  public PvpShowdownBattleBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, SimpleDraweeView image, ProgressBar progressBar, TextView titleText,
      View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.overlay = overlay;
  }

  public abstract void setProgressValue(@Nullable Integer progressValue);

  public abstract void setViewModel(@Nullable PvpShowdownBattleViewModel viewModel);
}
