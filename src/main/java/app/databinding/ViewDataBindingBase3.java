/*
 * Holds the onboarding screen's seven views and a nullable view model for a concrete subclass that
 * maps and binds them; this class only stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onboarding.ZoneOnboardingViewModel;

/**
 * The abstract binding of fragment_zone_onboarding: its views and the view model variable.
 */
public abstract class ViewDataBindingBase3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout nextButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Protected and nullable with no setter declared here; it stays null until a subclass assigns
     * it.
     */
    @Bindable
    @Nullable
    protected ZoneOnboardingViewModel viewModel;

    /**
     * The three TextView parameters come last in a fixed order; passing them swapped compiles but
     * binds title, subtitle and button text to the wrong views.
     */
    protected ViewDataBindingBase3(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout nextButton, ImageView leftIcon, ImageView image, LinearLayout llContent,
            TextView buttonText, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.leftIcon = leftIcon;
        this.image = image;
        this.llContent = llContent;
        this.buttonText = buttonText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
