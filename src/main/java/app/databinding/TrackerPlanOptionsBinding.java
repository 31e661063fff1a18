/*
 * Holds a submit button, an included StatefulDataBinding and a bindable view model for a tracker
 * plan options screen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.friendship.tracker.TrackerPlanOptionsViewModel;

public abstract class TrackerPlanOptionsBinding extends ViewDataBinding {

    @NonNull
    public final StatefulDataBinding buttonArea;

    @NonNull
    public final PrimaryButton submitButton;

    /**
     * The constructor does not set this field, so it stays null until it is assigned.
     */
    @Bindable
    public TrackerPlanOptionsViewModel viewModel;

    /**
     * buttonArea holds the included StatefulDataBinding from the last argument, not a ButtonArea
     * view.
     */
    public TrackerPlanOptionsBinding(Object obj, View view, int i, PrimaryButton primaryButton, ButtonArea buttonArea2, StatefulDataBinding statefulDataBinding) {
        super(obj, view, i);
        // submitButton comes from the fourth constructor argument, the first after the arguments
        // passed to ViewDataBinding.
        this.submitButton = primaryButton;
        this.buttonArea = statefulDataBinding;
    }
}
