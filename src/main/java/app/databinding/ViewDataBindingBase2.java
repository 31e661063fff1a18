/*
 * Declares seven banner view references and a challenge view model slot; a subclass maps the
 * views, passes them to the constructor and supplies setViewModel, which is the only way this type
 * offers to change the model apart from the public field.
 */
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
 * Base of view_challenge_expanded_banner (ChallengeBannerBinding3 binds it): the challenge name,
 * description, reward label, progress text and bar, and the chevron, bound to a
 * ChallengeBannerViewModel. ActiveRaidListBinding2 types its include with it.
 */
public abstract class ViewDataBindingBase2 extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier is a virtual helper that positions other views against the edge
     * of the views it references; it draws nothing, so there is no content to bind to it.
     */
    @NonNull
    public final Barrier barrierButtonChevron;
    @NonNull
    public final ImageView chevronIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView challengeNameText;
    @NonNull
    public final TextView rewardLabelText;
    @NonNull
    public final TextView currentProgressTextView;
    @NonNull
    public final TextView challengeDescriptionText;

    /**
     * Public, so it can also be written directly, which skips whatever setViewModel does.
     */
    @Bindable
    public ChallengeBannerViewModel viewModel;

    protected ViewDataBindingBase2(Object bindingComponent, View root, int localFieldCount,
            Barrier barrierButtonChevron, ImageView chevronIcon, ProgressBar progressBar,
            TextView challengeNameText, TextView rewardLabelText, TextView currentProgressTextView,
            TextView challengeDescriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.barrierButtonChevron = barrierButtonChevron;
        this.chevronIcon = chevronIcon;
        this.progressBar = progressBar;
        this.challengeNameText = challengeNameText;
        this.rewardLabelText = rewardLabelText;
        this.currentProgressTextView = currentProgressTextView;
        this.challengeDescriptionText = challengeDescriptionText;
    }

    /**
     * Declared abstract so callers that hold the base type, such as an include reference, can pass
     * a model without knowing the concrete binding; null is accepted.
     */
    public abstract void setViewModel(@Nullable ChallengeBannerViewModel viewModel);
}
