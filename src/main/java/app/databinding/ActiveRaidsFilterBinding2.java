/*
 * Holds typed references to the views of the active raids filter layout so callers can reach them
 * without lookups. Most rows are nested bindings of included layouts, and the rest are a scroll
 * container and three text views. The constructor passes the binding component, root view and
 * observable field count to ViewDataBinding, then stores each reference once. All references are
 * final. The view model is a plain public bindable field with no setter in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.filter.ActiveRaidsFilterViewModel;

public abstract class ActiveRaidsFilterBinding2 extends ViewDataBinding {
    @NonNull
    public final ProfileDetailBinding sortOptionsView;
    @NonNull
    public final SettingsSwitchBinding regionSpinner;
    @NonNull
    public final RaidDetailBinding dateRangeView;
    @NonNull
    public final SwitchItemBinding minLevelField;
    @NonNull
    public final SwitchItemBinding maxLevelField;
    @NonNull
    public final SettingsSwitchBinding typeSpinner;
    @NonNull
    public final SwitchItemBinding raidTypeField;
    @NonNull
    public final ProfileDetailBinding rarityChip;
    @NonNull
    public final ProfileDetailBinding teamChip;
    @NonNull
    public final ProfileDetailBinding resetButton;
    @NonNull
    public final ProfileDetailBinding applyButton;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView hintView;
    /**
     * Assigning this field only stores the reference. Nothing in this class notifies observers or
     * schedules a rebind when it changes.
     */
    @Bindable
    public ActiveRaidsFilterViewModel viewModel;

    /**
     * fieldCount is the number of observable slots ViewDataBinding reserves for change tracking on
     * this binding.
     */
    public ActiveRaidsFilterBinding2(Object bindingComponent, View view, int fieldCount,
            ProfileDetailBinding sortOptionsView, SettingsSwitchBinding regionSpinner, RaidDetailBinding dateRangeView, SwitchItemBinding minLevelField, SwitchItemBinding maxLevelField, SettingsSwitchBinding typeSpinner, SwitchItemBinding raidTypeField, ProfileDetailBinding rarityChip, ProfileDetailBinding teamChip, ProfileDetailBinding resetButton, ProfileDetailBinding applyButton, NestedScrollView scrollContainer, TextView summaryView, TextView countView, TextView hintView) {
        // The superclass keeps the root view and binding component, so this class only stores the
        // child references.
        super(bindingComponent, view, fieldCount);
        this.sortOptionsView = sortOptionsView;
        this.regionSpinner = regionSpinner;
        this.dateRangeView = dateRangeView;
        this.minLevelField = minLevelField;
        this.maxLevelField = maxLevelField;
        this.typeSpinner = typeSpinner;
        this.raidTypeField = raidTypeField;
        this.rarityChip = rarityChip;
        this.teamChip = teamChip;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
        this.scrollContainer = scrollContainer;
        this.summaryView = summaryView;
        this.countView = countView;
        this.hintView = hintView;
    }
}
