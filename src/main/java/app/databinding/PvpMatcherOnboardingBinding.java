/*
 * Holds a progress bar and a FrameLayout container for a PvP matcher onboarding view model. The
 * constructor passes the base values to ViewDataBinding before storing the two views, which stay
 * fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.matcher.PvpMatcherOnboardingViewModel;

@SuppressWarnings("unchecked")
public abstract class PvpMatcherOnboardingBinding extends ViewDataBinding {
    /**
     * Object field, so it starts null until a view model is assigned.
     */
    @Bindable
    public PvpMatcherOnboardingViewModel viewModel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout container;

    public PvpMatcherOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
    }

}
