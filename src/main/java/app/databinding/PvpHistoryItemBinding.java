/*
 * Binds one PvP history entry to its item layout. Date, name, league, status and a result badge
 * come from a PvpHistoryPresenter, and two teams of three pokemon cards feed six included row
 * bindings. setVariable stores the presenter, and each observed LiveData reports through
 * onFieldChange; both paths only set bits in mDirtyFlags under the object lock. executeBindings
 * later snapshots those bits and re-reads just the values whose masks match. It re-registers the
 * LiveData it reads, writes the labels and rows, and then runs each row's own bindings.
 * invalidateAll forces every value, including the fixed teams divider label, to be rebuilt.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.icons.StringIds;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.pvp.history.PvpHistoryPokemonViewModel;
import app.pvp.history.PvpHistoryPresenter;
import me.dravomex.network.model.PvpResult;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class PvpHistoryItemBinding extends StatsPanelBinding {
    
    /**
     * Two containers each include the same pokemon row layout three times: index 6 holds slots 9
     * to 11 and index 8 holds slots 12 to 14. The size 15 matches the slot count given to
     * mapBindings, so every index read in the private constructor exists.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(6, 
                new String[] {"item_pvp_history_pokemon", "item_pvp_history_pokemon", "item_pvp_history_pokemon"},
                new int[] {9, 10, 11},
                new int[] {R.layout.item_pvp_history_pokemon, R.layout.item_pvp_history_pokemon, R.layout.item_pvp_history_pokemon});
        sIncludes.setIncludes(8, 
                new String[] {"item_pvp_history_pokemon", "item_pvp_history_pokemon", "item_pvp_history_pokemon"},
                new int[] {12, 13, 14},
                new int[] {R.layout.item_pvp_history_pokemon, R.layout.item_pvp_history_pokemon, R.layout.item_pvp_history_pokemon});
    }
    // views
    @NonNull
    public final TextView mboundView2;

    /**
     * mapBindings walks the root's view tree and fills the 15-slot array that the private
     * constructor unpacks by index.
     */
    public PvpHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, null));
    }

    private PvpHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of observed local fields, matching ids 0 to 10 in onFieldChange. The
        // other arguments hand the two containers, the six row bindings from slots 9 to 14 and
        // five text views to the superclass, taken from the array by index.
        super(bindingComponent, root, 11,
            (LinearLayout) bindings[6],
            (ProfileAvatarBinding) bindings[9],
            (ProfileAvatarBinding) bindings[10],
            (ProfileAvatarBinding) bindings[11],
            (LinearLayout) bindings[8],
            (ProfileAvatarBinding) bindings[12],
            (ProfileAvatarBinding) bindings[13],
            (ProfileAvatarBinding) bindings[14],
            (TextView) bindings[1],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[5],
            (TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // League text view, the only view held by this class itself; executeBindings writes
        // leagueState into it.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.container.setTag(null);
        // Each of the six rows is registered as a contained binding of this one.
        setContainedBinding(this.firstRow);
        setContainedBinding(this.secondRow);
        setContainedBinding(this.thirdRow);
        this.footerContainer.setTag(null);
        setContainedBinding(this.footerFirstRow);
        setContainedBinding(this.footerSecondRow);
        setContainedBinding(this.footerThirdRow);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled pass sees a complete object.
        invalidateAll();
    }

    /**
     * Assigning 0x1000 replaces the initial all-ones value and any earlier bits. 0x1000 appears in
     * every mask in executeBindings and is the only bit that rebuilds the divider label, so both
     * this binding and all six rows are refreshed in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        thirdRow.invalidateAll();
        footerFirstRow.invalidateAll();
        footerSecondRow.invalidateAll();
        footerThirdRow.invalidateAll();
        requestRebind();
    }

    /**
     * True as soon as this binding or any of the six rows has unbound work; rows are checked in
     * layout order and the first hit ends the search.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        if (footerFirstRow.hasPendingBindings()) {
            return true;
        }
        if (footerSecondRow.hasPendingBindings()) {
            return true;
        }
        if (footerThirdRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 62 is accepted; it stores the presenter and sets 0x800. Every mask except the bare
     * 0x1000 contains 0x800, so a new presenter refreshes all texts, the result badge and all row
     * view models, but not the teams divider label. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            mStatsModel = (PvpHistoryPresenter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner to every row, so the LiveData they observe follow the same lifecycle as
     * this binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
        thirdRow.setLifecycleOwner(lifecycleOwner);
        footerFirstRow.setLifecycleOwner(lifecycleOwner);
        footerSecondRow.setLifecycleOwner(lifecycleOwner);
        footerThirdRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0, 2, 4, 5 and 9 are the presenter's LiveData slots, as registered by
     * updateLiveDataRegistration in executeBindings; the other ids belong to the six row bindings.
     * A true return lets the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatsModelStatusState((LiveData<StringDesc>) object, fieldId);
            case 1 :
                return onChangeFooterFirstRow((ProfileAvatarBinding) object, fieldId);
            case 2 :
                return onChangeStatsModelDateState((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeFooterSecondRow((ProfileAvatarBinding) object, fieldId);
            case 4 :
                return onChangeStatsModelResultState((LiveData<PvpResult>) object, fieldId);
            case 5 :
                return onChangeStatsModelLeagueState((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeFirstRow((ProfileAvatarBinding) object, fieldId);
            case 7 :
                return onChangeSecondRow((ProfileAvatarBinding) object, fieldId);
            case 8 :
                return onChangeThirdRow((ProfileAvatarBinding) object, fieldId);
            case 9 :
                return onChangeStatsModelNameState((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeFooterThirdRow((ProfileAvatarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one bit, only for field id 0, and returns false for any other id.
     * Bit map: 0x1 status, 0x2 footer first row, 0x4 date, 0x8 footer second row, 0x10 result,
     * 0x20 league, 0x40 first row, 0x80 second row, 0x100 third row, 0x200 name, 0x400 footer
     * third row.
     */
    private boolean onChangeStatsModelStatusState(LiveData<StringDesc> StatsModelStatusState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings contains the row bits 0x2, 0x8, 0x40, 0x80, 0x100 or 0x400. A
     * pass caused by a row change therefore writes none of this binding's views and reaches the
     * rows only through executeBindingsOn.
     */
    private boolean onChangeFooterFirstRow(ProfileAvatarBinding FooterFirstRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsModelDateState(LiveData<String> StatsModelDateState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterSecondRow(ProfileAvatarBinding FooterSecondRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsModelResultState(LiveData<PvpResult> StatsModelResultState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsModelLeagueState(LiveData<String> StatsModelLeagueState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstRow(ProfileAvatarBinding FirstRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondRow(ProfileAvatarBinding SecondRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdRow(ProfileAvatarBinding ThirdRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsModelNameState(LiveData<String> StatsModelNameState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterThirdRow(ProfileAvatarBinding FooterThirdRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are snapshotted and zeroed under the lock, so changes made during the pass set bits
     * for the next one. Each value's mask is its LiveData bit plus 0x800 (presenter) and 0x1000
     * (full refresh). Example: a new date alone sets 0x4. Of the masks, only 0x1a35 and 0x1804
     * intersect it, so only dateState is re-read and only firstLabel is written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PvpResult statsModelResultStateGetValue = null;
        String statsModelLeagueStateGetValue = null;
        PvpHistoryPokemonViewModel statsModelTeam2CardsPokemonViewModel2 = null;
        String statsModelNameStateGetValue = null;
        LiveData<String> statsModelDateState = null;
        LiveData<PvpResult> statsModelResultState = null;
        LiveData<String> statsModelNameState = null;
        PvpHistoryPokemonViewModel statsModelTeam1CardsPokemonViewModel0 = null;
        PvpHistoryPresenter statsModel = mStatsModel;
        List<PvpHistoryPokemonViewModel> statsModelTeam2Cards = null;
        StringDesc statsModelStatusStateGetValue = null;
        LiveData<StringDesc> statsModelStatusState = null;
        PvpHistoryPokemonViewModel statsModelTeam2CardsPokemonViewModel0 = null;
        ResourceStringDesc teamsDividerText = null;
        String statsModelDateStateGetValue = null;
        PvpHistoryPokemonViewModel statsModelTeam1CardsPokemonViewModel1 = null;
        PvpHistoryPokemonViewModel statsModelTeam1CardsPokemonViewModel2 = null;
        ObservableData<String> statsModelLeagueStateAndroidxLifecycleLiveDataStringObjectNull = null;
        ObservableData<StringDesc> statsModelStatusStateAndroidxLifecycleLiveDataStringDescObjectNull = null;
        List<PvpHistoryPokemonViewModel> statsModelTeam1Cards = null;
        ObservableData<PvpResult> statsModelResultStateAndroidxLifecycleLiveDataPvpResultObjectNull = null;
        ObservableData<String> statsModelDateStateAndroidxLifecycleLiveDataStringObjectNull = null;
        LiveData<String> statsModelLeagueState = null;
        PvpHistoryPokemonViewModel statsModelTeam2CardsPokemonViewModel1 = null;
        ObservableData<String> statsModelNameStateAndroidxLifecycleLiveDataStringObjectNull = null;

        // Built only when 0x1000 is set, which only invalidateAll does, so a new presenter leaves
        // this label as it was.
        if ((dirtyFlags & 0x1000L) != 0) {
            // fixed text of the label between the two teams
            teamsDividerText = StringResolver.resource(StringIds.INSTANCE.getTeamsDividerLabel());
        }

        // 0x1a35 is the union of the five LiveData masks below; the team-card mask 0x1800 is
        // inside it too.
        if ((dirtyFlags & 0x1a35L) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {

                    // A null presenter leaves the wrapper, its LiveData and the value all null.
                    // Registering null then drops the earlier observer for slot 0, and fourthLabel
                    // receives null.
                    if (statsModel != null) {
                        // read statsModel.statusState
                        statsModelStatusStateAndroidxLifecycleLiveDataStringDescObjectNull = statsModel.getStatusState();
                    }


                    if (statsModelStatusStateAndroidxLifecycleLiveDataStringDescObjectNull != null) {
                        // read statsModel.statusState.liveData
                        statsModelStatusState = statsModelStatusStateAndroidxLifecycleLiveDataStringDescObjectNull.liveData;
                    }
                    // Slot 0 must match case 0 in onFieldChange so a status change sets 0x1.
                    updateLiveDataRegistration(0, statsModelStatusState);


                    if (statsModelStatusState != null) {
                        // read statsModel.statusState.liveData.getValue()
                        statsModelStatusStateGetValue = statsModelStatusState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1800L) != 0) {

                    // The team lists are read as plain fields, not LiveData, so they are re-read
                    // only when the presenter changes or everything is invalidated.
                    if (statsModel != null) {
                        // read statsModel.team2Cards
                        statsModelTeam2Cards = statsModel.getTeam2Cards();
                        // read statsModel.team1Cards
                        statsModelTeam1Cards = statsModel.getTeam1Cards();
                    }


                    // getFromList returns null for an index outside the list, so a team with fewer
                    // than three cards leaves its later rows with a null view model.
                    if (statsModelTeam2Cards != null) {
                        // read statsModel.team2Cards[0]
                        statsModelTeam2CardsPokemonViewModel0 = getFromList(statsModelTeam2Cards, 0);
                        // read statsModel.team2Cards[2]
                        statsModelTeam2CardsPokemonViewModel2 = getFromList(statsModelTeam2Cards, 2);
                        // read statsModel.team2Cards[1]
                        statsModelTeam2CardsPokemonViewModel1 = getFromList(statsModelTeam2Cards, 1);
                    }
                    if (statsModelTeam1Cards != null) {
                        // read statsModel.team1Cards[1]
                        statsModelTeam1CardsPokemonViewModel1 = getFromList(statsModelTeam1Cards, 1);
                        // read statsModel.team1Cards[2]
                        statsModelTeam1CardsPokemonViewModel2 = getFromList(statsModelTeam1Cards, 2);
                        // read statsModel.team1Cards[0]
                        statsModelTeam1CardsPokemonViewModel0 = getFromList(statsModelTeam1Cards, 0);
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (statsModel != null) {
                        // read statsModel.dateState
                        statsModelDateStateAndroidxLifecycleLiveDataStringObjectNull = statsModel.getDateState();
                    }


                    if (statsModelDateStateAndroidxLifecycleLiveDataStringObjectNull != null) {
                        // read statsModel.dateState.liveData
                        statsModelDateState = statsModelDateStateAndroidxLifecycleLiveDataStringObjectNull.liveData;
                    }
                    // Slot 2 pairs with case 2 in onFieldChange, which sets 0x4.
                    updateLiveDataRegistration(2, statsModelDateState);


                    if (statsModelDateState != null) {
                        // read statsModel.dateState.liveData.getValue()
                        statsModelDateStateGetValue = statsModelDateState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (statsModel != null) {
                        // read statsModel.nameState
                        statsModelNameStateAndroidxLifecycleLiveDataStringObjectNull = statsModel.getNameState();
                    }


                    if (statsModelNameStateAndroidxLifecycleLiveDataStringObjectNull != null) {
                        // read statsModel.nameState.liveData
                        statsModelNameState = statsModelNameStateAndroidxLifecycleLiveDataStringObjectNull.liveData;
                    }
                    // Slot 9 pairs with onChangeStatsModelNameState, which sets 0x200; mask 0x1a00
                    // is that bit plus the presenter and refresh bits.
                    updateLiveDataRegistration(9, statsModelNameState);


                    if (statsModelNameState != null) {
                        // read statsModel.nameState.liveData.getValue()
                        statsModelNameStateGetValue = statsModelNameState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (statsModel != null) {
                        // read statsModel.leagueState
                        statsModelLeagueStateAndroidxLifecycleLiveDataStringObjectNull = statsModel.getLeagueState();
                    }


                    if (statsModelLeagueStateAndroidxLifecycleLiveDataStringObjectNull != null) {
                        // read statsModel.leagueState.liveData
                        statsModelLeagueState = statsModelLeagueStateAndroidxLifecycleLiveDataStringObjectNull.liveData;
                    }
                    // Slot 5 pairs with case 5, which sets 0x20, the league bit in mask 0x1820.
                    updateLiveDataRegistration(5, statsModelLeagueState);


                    if (statsModelLeagueState != null) {
                        // read statsModel.leagueState.liveData.getValue()
                        statsModelLeagueStateGetValue = statsModelLeagueState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (statsModel != null) {
                        // read statsModel.resultState
                        statsModelResultStateAndroidxLifecycleLiveDataPvpResultObjectNull = statsModel.getResultState();
                    }


                    if (statsModelResultStateAndroidxLifecycleLiveDataPvpResultObjectNull != null) {
                        // read statsModel.resultState.liveData
                        statsModelResultState = statsModelResultStateAndroidxLifecycleLiveDataPvpResultObjectNull.liveData;
                    }
                    // Slot 4 pairs with case 4, which sets 0x10, the result bit in mask 0x1810.
                    updateLiveDataRegistration(4, statsModelResultState);


                    if (statsModelResultState != null) {
                        // read statsModel.resultState.liveData.getValue()
                        statsModelResultStateGetValue = statsModelResultState.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, statsModelLeagueStateGetValue);
        }
        // Cards 0, 1 and 2 of team 1 go to the three upper rows and those of team 2 to the three
        // footer rows, in the same order.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.firstRow.setViewModel(statsModelTeam1CardsPokemonViewModel0);
            this.secondRow.setViewModel(statsModelTeam1CardsPokemonViewModel1);
            this.thirdRow.setViewModel(statsModelTeam1CardsPokemonViewModel2);
            this.footerFirstRow.setViewModel(statsModelTeam2CardsPokemonViewModel0);
            this.footerSecondRow.setViewModel(statsModelTeam2CardsPokemonViewModel1);
            this.footerThirdRow.setViewModel(statsModelTeam2CardsPokemonViewModel2);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.firstLabel, statsModelDateStateGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // result badge: text, colour and background follow the match result
            TextView resultView = this.secondLabel;
            Context context = resultView.getContext();
            int resultIndex;
            // Maps the result to an index: null gives -1, Won gives 1, Lost gives 2 and any other
            // value gives 0.
            if (statsModelResultStateGetValue == null) {
                resultIndex = -1;
            } else {
                resultIndex = statsModelResultStateGetValue == PvpResult.Won ? 1 : statsModelResultStateGetValue == PvpResult.Lost ? 2 : 0;
            }
            // Index -1 (no result) shows the none text in the deactivated style, index 1 the win
            // text in green and index 2 the loss text in red. For index 0 no branch runs, so the
            // badge keeps whatever text, colour and background it already had. Example: Lost gives
            // 2, passes the != -1 and != 1 tests and takes the red branch.
            if (resultIndex != -1) {
                if (resultIndex != 1) {
                    if (resultIndex == 2) {
                        ResourceStringDesc resultText = StringResolver.resource(StringIds.INSTANCE.getPvpResultLose());
                        // toString(context) resolves the string resource through the badge's own
                        // context.
                        resultView.setText(resultText.toString(context));
                        resultView.setTextColor(ContextCompat.getColor(context, R.color.red));
                        resultView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_red_alpha8_4dp_radius));
                    }
                } else {
                    ResourceStringDesc resultText = StringResolver.resource(StringIds.INSTANCE.getPvpResultWin());
                    resultView.setText(resultText.toString(context));
                    resultView.setTextColor(ContextCompat.getColor(context, R.color.green));
                    resultView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_green_alpha8_4dp_radius));
                }
            } else {
                ResourceStringDesc resultText = StringResolver.resource(StringIds.INSTANCE.getPvpResultNone());
                resultView.setText(resultText.toString(context));
                resultView.setTextColor(ContextCompat.getColor(context, R.color.colorTextDeactive));
                resultView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_deactived_4dp_radius));
            }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.thirdLabel, statsModelNameStateGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The status goes to the adapter as a StringDesc, not as an already resolved string.
            WidgetBindingAdaptersKt.setTextValue(this.fourthLabel, statsModelStatusStateGetValue);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.fifthLabel, teamsDividerText);
        }
        // Rows run their bindings after their view models were set above, so one pass brings the
        // whole item up to date.
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
        executeBindingsOn(thirdRow);
        executeBindingsOn(footerFirstRow);
        executeBindingsOn(footerSecondRow);
        executeBindingsOn(footerThirdRow);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
