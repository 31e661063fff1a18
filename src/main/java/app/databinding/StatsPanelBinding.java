/*
 * Abstract binding holder for a stats panel: a main container with three rows, a footer container
 * with three more rows, and five labels. Each row is a nested ProfileAvatarBinding for an included
 * layout, so its views are reached through that binding rather than as fields here. The bindable
 * presenter field has no setter in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pvp.history.PvpHistoryPresenter;

public abstract class StatsPanelBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProfileAvatarBinding firstRow;

    @NonNull
    public final ProfileAvatarBinding secondRow;

    @NonNull
    public final ProfileAvatarBinding thirdRow;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final ProfileAvatarBinding footerFirstRow;

    @NonNull
    public final ProfileAvatarBinding footerSecondRow;

    @NonNull
    public final ProfileAvatarBinding footerThirdRow;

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

    @Bindable
    public PvpHistoryPresenter mStatsModel;

    public StatsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, ProfileAvatarBinding firstRow, ProfileAvatarBinding secondRow,
        ProfileAvatarBinding thirdRow, LinearLayout footerContainer,
        ProfileAvatarBinding footerFirstRow, ProfileAvatarBinding footerSecondRow,
        ProfileAvatarBinding footerThirdRow, TextView firstLabel, TextView secondLabel,
        TextView thirdLabel, TextView fourthLabel, TextView fifthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.footerContainer = footerContainer;
        this.footerFirstRow = footerFirstRow;
        this.footerSecondRow = footerSecondRow;
        this.footerThirdRow = footerThirdRow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

}
