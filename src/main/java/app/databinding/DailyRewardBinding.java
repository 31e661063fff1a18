/*
 * Holds the views of a daily reward screen: four buttons, seven item rows that are nested
 * bindings, a title and a subtitle, plus a bindable view model. The constructor stores each
 * argument once. It then assigns the four buttons a second time, to claimButton,
 * twoSidedClaimButton, earnMoreCoinsButton and dailyRewardedVideoButton. Each such pair of fields
 * therefore points at the same view object, so a change made through either name shows on the same
 * button.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coin.reward.DailyRewardViewModel;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TwoSidedButton;

@SuppressWarnings("unchecked")
public abstract class DailyRewardBinding extends ViewDataBinding {
    /**
     * Unlike the other bindings in this package, this field is named mViewModel.
     */
    @Bindable
    public DailyRewardViewModel mViewModel;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final TwoSidedButton twoSidedButton;
    @NonNull
    public final SecondaryButton secondaryButton;
    @NonNull
    public final PrimaryButton footerButton;
    /**
     * Nested bindings, one per row, first through seventh in the order the constructor receives
     * them.
     */
    @NonNull
    public final ViewModelAwareBinding firstItemRow;
    @NonNull
    public final ViewModelAwareBinding secondItemRow;
    @NonNull
    public final ViewModelAwareBinding thirdItemRow;
    @NonNull
    public final ViewModelAwareBinding fourthItemRow;
    @NonNull
    public final ViewModelAwareBinding fifthItemRow;
    @NonNull
    public final ViewModelAwareBinding sixthItemRow;
    @NonNull
    public final ViewModelAwareBinding seventhItemRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final PrimaryButton claimButton;
    @NonNull
    public final TwoSidedButton twoSidedClaimButton;
    @NonNull
    public final SecondaryButton earnMoreCoinsButton;
    @NonNull
    public final PrimaryButton dailyRewardedVideoButton;

    public DailyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, PrimaryButton primaryButton
        , TwoSidedButton twoSidedButton, SecondaryButton secondaryButton, PrimaryButton footerButton
        , ViewModelAwareBinding firstItemRow, ViewModelAwareBinding secondItemRow, ViewModelAwareBinding thirdItemRow
        , ViewModelAwareBinding fourthItemRow, ViewModelAwareBinding fifthItemRow
        , ViewModelAwareBinding sixthItemRow, ViewModelAwareBinding seventhItemRow, TextView titleText
        , TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.twoSidedButton = twoSidedButton;
        this.secondaryButton = secondaryButton;
        this.footerButton = footerButton;
        this.firstItemRow = firstItemRow;
        this.secondItemRow = secondItemRow;
        this.thirdItemRow = thirdItemRow;
        this.fourthItemRow = fourthItemRow;
        this.fifthItemRow = fifthItemRow;
        this.sixthItemRow = sixthItemRow;
        this.seventhItemRow = seventhItemRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // These are aliases, not new views: claimButton is primaryButton, twoSidedClaimButton is
        // twoSidedButton, earnMoreCoinsButton is secondaryButton and dailyRewardedVideoButton is
        // footerButton. For example, claimButton.setEnabled(false) also disables primaryButton, so
        // keep each pair in step if an argument changes.
        this.claimButton = primaryButton;
        this.twoSidedClaimButton = twoSidedButton;
        this.earnMoreCoinsButton = secondaryButton;
        this.dailyRewardedVideoButton = footerButton;
    }


}
