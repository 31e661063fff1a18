/*
 * Holds the create-account screen's six views as final fields, set once by the constructor, plus a
 * bindable view model field that starts null and is set later; the class is abstract, so it can
 * only be created through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.matcher.PvpMatcherOnboardingCreateAccountViewModel;
import me.dravomex.design.ButtonArea;

/**
 * Binding of the matcher onboarding create-account screen (fragment_pvp_matcher_onboarding_create_account).
 */
public abstract class FragmentPvpMatcherOnboardingCreateAccountBinding extends ViewDataBinding {
    @NonNull
    public final ButtonArea buttonArea;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Public and not final, unlike the views: callers assign it after construction, and it is null
     * until then.
     */
    @Bindable
    public PvpMatcherOnboardingCreateAccountViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the six views are stored exactly as
     * passed, with no checks.
     */
    public FragmentPvpMatcherOnboardingCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonArea buttonArea, ProgressBar progressBar, TextView bodyText, TextView termsText, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
        this.progressBar = progressBar;
        this.bodyText = bodyText;
        this.termsText = termsText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
