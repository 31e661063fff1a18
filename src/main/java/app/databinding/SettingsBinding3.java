/*
 * Holds every view of a settings screen for a bindable SettingsViewModel: two primary buttons, a
 * title, a card, dividers, icons, a progress bar, a nested header-row binding, twenty-one nested
 * value-row bindings, labels, a value text and the content layout. The constructor passes the base
 * values to ViewDataBinding, then copies arguments into final fields one by one. All references
 * are therefore fixed once construction finishes, and only the view model may change later. The
 * signature has forty-seven positional arguments of repeating types, so a misplaced argument of
 * the same type compiles without complaint and silently swaps two views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.PrimaryButton;
import me.dravomex.settings.SettingsViewModel;

@SuppressWarnings("unchecked")
public abstract class SettingsBinding3 extends ViewDataBinding {
    /**
     * Null until assigned; as a plain field, assigning it does not by itself request a rebind.
     */
    @Bindable
    public SettingsViewModel viewModel;
    @NonNull
    public final PrimaryButton firstButton;
    @NonNull
    public final PrimaryButton secondButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final ImageView fifthIcon;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * A nested SettingsBinding4 rather than a view; its own views are reached through this field.
     */
    @NonNull
    public final SettingsBinding4 headerRow;
    /**
     * Each row is its own ValueBinding, so a row's views are reached through the row field rather
     * than directly on this class. Rows are numbered in constructor argument order.
     */
    @NonNull
    public final ValueBinding firstRow;
    @NonNull
    public final ValueBinding secondRow;
    @NonNull
    public final ValueBinding thirdRow;
    @NonNull
    public final ValueBinding fourthRow;
    @NonNull
    public final ValueBinding fifthRow;
    @NonNull
    public final ValueBinding sixthRow;
    @NonNull
    public final ValueBinding seventhRow;
    @NonNull
    public final ValueBinding eighthRow;
    @NonNull
    public final ValueBinding ninthRow;
    @NonNull
    public final ValueBinding tenthRow;
    @NonNull
    public final ValueBinding eleventhRow;
    @NonNull
    public final ValueBinding twelfthRow;
    @NonNull
    public final ValueBinding thirteenthRow;
    @NonNull
    public final ValueBinding fourteenthRow;
    @NonNull
    public final ValueBinding fifteenthRow;
    @NonNull
    public final ValueBinding sixteenthRow;
    @NonNull
    public final ValueBinding seventeenthRow;
    @NonNull
    public final ValueBinding eighteenthRow;
    @NonNull
    public final ValueBinding nineteenthRow;
    @NonNull
    public final ValueBinding twentiethRow;
    @NonNull
    public final ValueBinding twentyFirstRow;
    /**
     * Separate from the first to third dividers and from footerDivider; it arrives as the
     * thirty-seventh argument, right after the value rows.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Parameter order mostly follows field order, with two exceptions. An ImageView extraImage
     * sits between thirdDivider and firstIcon, and a Barrier sits between arrowIcon and
     * firstLabel. Positions after those points are shifted by one and then by two relative to the
     * field list.
     */
    public SettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , PrimaryButton firstButton, PrimaryButton secondButton, TextView titleText
        , CardView cardView, View firstDivider, View secondDivider, View thirdDivider
        , ImageView extraImage, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon
        , ImageView fourthIcon, ImageView fifthIcon, ProgressBar progressBar
        , SettingsBinding4 headerRow, ValueBinding firstRow, ValueBinding secondRow
        , ValueBinding thirdRow, ValueBinding fourthRow, ValueBinding fifthRow
        , ValueBinding sixthRow, ValueBinding seventhRow, ValueBinding eighthRow
        , ValueBinding ninthRow, ValueBinding tenthRow, ValueBinding eleventhRow
        , ValueBinding twelfthRow, ValueBinding thirteenthRow, ValueBinding fourteenthRow
        , ValueBinding fifteenthRow, ValueBinding sixteenthRow, ValueBinding seventeenthRow
        , ValueBinding eighteenthRow, ValueBinding nineteenthRow, ValueBinding twentiethRow
        , ValueBinding twentyFirstRow, View divider, ImageView arrowIcon, Barrier barrier
        , TextView firstLabel, TextView secondLabel, TextView thirdLabel
        , TextView fourthLabel, TextView fifthLabel, TextView valueText
        , View footerDivider, ConstraintLayout contentLayout) {
        // Java requires the super call first, and final fields can be set only in a constructor,
        // so every assignment below must stay here.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.cardView = cardView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.progressBar = progressBar;
        this.headerRow = headerRow;
        // Twenty-one assignments in order; the compiler cannot catch a swapped row because all
        // rows share the ValueBinding type.
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.eleventhRow = eleventhRow;
        this.twelfthRow = twelfthRow;
        this.thirteenthRow = thirteenthRow;
        this.fourteenthRow = fourteenthRow;
        this.fifteenthRow = fifteenthRow;
        this.sixteenthRow = sixteenthRow;
        this.seventeenthRow = seventeenthRow;
        this.eighteenthRow = eighteenthRow;
        this.nineteenthRow = nineteenthRow;
        this.twentiethRow = twentiethRow;
        this.twentyFirstRow = twentyFirstRow;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.valueText = valueText;
        this.footerDivider = footerDivider;
        this.contentLayout = contentLayout;
    }

}
