package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.challenge.banner.ChallengeBannerViewModel;

/**
 * Expanded challenge banner (view_challenge_expanded_banner): name, description, reward label,
 * progress and a chevron.
 */
public abstract class ViewDataBindingBase2 extends ViewDataBinding {
  @NonNull
  public final Barrier barrierButtonChevron;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView challengeNameText;

  @NonNull
  public final TextView challengeDescriptionText;

  @NonNull
  public final TextView rewardLabelText;

  @NonNull
  public final TextView currentProgressTextView;

  @Bindable
  protected ChallengeBannerViewModel viewModel;

  protected ViewDataBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierButtonChevron, ImageView chevronIcon, ProgressBar progressBar,
      TextView challengeNameText, TextView challengeDescriptionText, TextView rewardLabelText,
      TextView currentProgressTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierButtonChevron = barrierButtonChevron;
    this.chevronIcon = chevronIcon;
    this.progressBar = progressBar;
    this.challengeNameText = challengeNameText;
    this.challengeDescriptionText = challengeDescriptionText;
    this.rewardLabelText = rewardLabelText;
    this.currentProgressTextView = currentProgressTextView;
  }

  public abstract void setViewModel(@Nullable ChallengeBannerViewModel viewModel);
}
