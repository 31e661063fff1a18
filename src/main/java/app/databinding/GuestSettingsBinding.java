/*
 * Holds the views of a guest settings panel for a bindable view model: a done button, the content
 * layout, two icons, two nested row bindings, a divider and four labels. The constructor passes
 * the base values to ViewDataBinding and copies each argument into a final field. Field names and
 * parameter names do not always line up, so the constructor's assignments show which argument
 * lands where.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.TwoSidedButton;
import me.dravomex.raid.create.GuestSettingsViewModel;

@SuppressWarnings("unchecked")
public abstract class GuestSettingsBinding extends ViewDataBinding {
    @Bindable
    public GuestSettingsViewModel viewModel;
    @NonNull
    public final TwoSidedButton doneButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final SubscriptionStatusBinding switchRow;
    @NonNull
    public final ImageView secondIcon;
    /**
     * Filled from the secondSwitchRow argument, the sixth after the base values.
     */
    @NonNull
    public final StatefulDataBinding fourthSwitchRow;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView thirdLabel;
    /**
     * An AppCompatTextView, unlike the other labels; it is passed as the eighth argument.
     */
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final TextView fourthLabel;

    /**
     * The divider comes last in the arguments, although it sits midway in the field list.
     */
    public GuestSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TwoSidedButton doneButton, ConstraintLayout contentLayout, ImageView firstIcon
        , ImageView secondIcon, SubscriptionStatusBinding switchRow, StatefulDataBinding secondSwitchRow
        , TextView firstLabel, AppCompatTextView secondLabel, TextView thirdLabel
        , TextView fourthLabel, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.switchRow = switchRow;
        this.fourthSwitchRow = secondSwitchRow;
        this.divider = divider;
        this.firstLabel = firstLabel;
        this.thirdLabel = thirdLabel;
        this.secondLabel = secondLabel;
        this.fourthLabel = fourthLabel;
    }

}
