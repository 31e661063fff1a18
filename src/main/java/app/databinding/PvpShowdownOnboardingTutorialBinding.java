/*
 * Declares the binding for an onboarding tutorial layout. It exposes five card views, title,
 * subtitle and footer texts, and a bindable tutorial view model slot. A concrete subclass passes
 * the views to the constructor, which forwards the component, root and field count to
 * ViewDataBinding and keeps the eight references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.showdown.onboarding.PvpShowdownOnboardingTutorialViewModel;

public abstract class PvpShowdownOnboardingTutorialBinding extends ViewDataBinding {

    // variables
    @Bindable
    public PvpShowdownOnboardingTutorialViewModel viewModel;
    // views
    @NonNull
    public final CardView cardFirst;
    @NonNull
    public final CardView cardSecond;
    @NonNull
    public final CardView cardThird;
    @NonNull
    public final CardView cardFourth;
    @NonNull
    public final CardView cardFifth;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    public PvpShowdownOnboardingTutorialBinding(Object bindingComponent, View root, int localFieldCount, ButtonArea bottomButton, CardView cardFirst, CardView cardSecond, CardView cardThird, CardView cardFourth, CardView cardFifth, LinearLayout cardContainer, TextView titleText, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
