/*
 * Declares the view references and a view model slot that a concrete subclass fills for the
 * tutorial layout; it binds nothing itself. The subclass looks the views up, passes them to the
 * constructor, and assigns mViewModel before its bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.matcher.PvpMatcherOnboardingTutorialViewModel;
import me.dravomex.design.ButtonArea;

/**
 * Binding of the matcher onboarding tutorial (fragment_pvp_matcher_onboarding_tutorial): three step
 * cards, the video container the fragment fills, and the title, subtitle and next-button labels.
 */
public abstract class TutorialStepBindingBase extends ViewDataBinding {
    @NonNull
    public final ButtonArea buttonArea;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final CardView thirdCard;
    @NonNull
    public final CardView videoContainer;
    @NonNull
    public final LinearLayout currentStep;
    @NonNull
    public final TextView nextButtonLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView titleLabel;
    /**
     * No setter is declared here, so whatever assigns it and triggers a rebind lives outside this
     * class.
     */
    @Bindable
    public PvpMatcherOnboardingTutorialViewModel mViewModel;

    /**
     * Arguments are positional: four CardViews and three TextViews share a type, so passing two of
     * them in swapped order still compiles but wires the wrong view to each field.
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * may register.
     */
    public TutorialStepBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonArea buttonArea, CardView firstCard, CardView secondCard, CardView thirdCard, CardView videoContainer,
            LinearLayout currentStep, TextView nextButtonLabel, TextView subtitleLabel, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.videoContainer = videoContainer;
        this.currentStep = currentStep;
        this.nextButtonLabel = nextButtonLabel;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
    }
}
