/*
 * Abstract holder whose concrete subclass binds the onboarding view model to the card's views; no
 * setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.battle.matcher.PvpMatcherOnboardingAddWelsaLixViewModel;
import me.dravomex.design.ButtonArea;

/**
 * Card with a text input, a title and a description, bound to a
 * PvpMatcherOnboardingAddWelsaLixViewModel.
 */
public abstract class WelsaLixBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;

    @Bindable
    public PvpMatcherOnboardingAddWelsaLixViewModel viewModel;

    public WelsaLixBinding(final Object o, final View view, final int n, final ButtonArea buttonArea, final CardView cardView, final TextInputLayout textInputLayout, final TextView textView, final TextView textView2) {
        // o, view and n go to ViewDataBinding as the binding component, root and observed field
        // count.
        super(o, view, n);
        // card comes from the CardView argument, and the three arguments after it become
        // inputLayout, title and description.
        this.card = cardView;
        this.inputLayout = textInputLayout;
        this.title = textView;
        this.description = textView2;
    }

}
