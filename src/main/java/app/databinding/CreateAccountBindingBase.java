/*
 * Holds the create-account screen's button area, progress bar and four texts, plus the
 * PvpShowdownOnboardingCreateAccountViewModel they show; a concrete subclass finds the views and
 * passes them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.showdown.onboarding.PvpShowdownOnboardingCreateAccountViewModel;

/**
 * Binding of the showdown onboarding create-account screen (fragment_pvp_showdown_onboarding_create_account).
 */
public abstract class CreateAccountBindingBase extends ViewDataBinding {
    @NonNull
    public final ButtonArea buttonArea;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    public PvpShowdownOnboardingCreateAccountViewModel mViewModel;

    /**
     * Stores the six views as received; the superclass keeps the binding component, the root and
     * the number of observable slots.
     */
    public CreateAccountBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonArea buttonArea, ProgressBar progressBar, TextView hintView, TextView footerView, TextView titleView,
            TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
        this.progressBar = progressBar;
        this.hintView = hintView;
        this.footerView = footerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
