/*
 * Binds a PVP matcher filter screen to a PvpMatcherFilterViewModel. The screen has a toolbar,
 * three option rows and a filter button. setVariable stores the view model and raises a flag.
 * executeBindings then sets fixed titles and click listeners on the first full pass only, and
 * copies the selected league, rank interval and level interval texts from the view model's
 * LiveData into the rows' second items. Each observed LiveData reports changes back through
 * onFieldChange as one bit per slot, so the next pass refreshes only the matching row. The four
 * click listeners route taps by source id to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.model3.FilterPvpRoom;
import app.observable.ObservableData;
import app.observable.StringResolver;
import dev.icerock.moko.resources.StringResource;
import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.battle.BattleManager;
import me.dravomex.battle.filter.PvpMatcherFilterViewModel;
import me.dravomex.battle.matcher.League;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.network.model.LevelInterval;
import me.dravomex.network.model.RankInterval;
import me.pokemate.R;

public class PvpMatcherFilterBinding extends PvpMatcherFilterBindingBase implements OnClickListener.Listener {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray idIndexMap;
    @Nullable
    public final View.OnClickListener levelIntervalClickListener;
    @Nullable
    public final View.OnClickListener leagueClickListener;
    @Nullable
    public final View.OnClickListener filterButtonClickListener;
    @Nullable
    public final View.OnClickListener rankIntervalClickListener;
    @NonNull
    public final PrimaryButton filterButton;

    /**
     * Bits read by executeBindings: 0x1 is the league text (slot 0), 0x8 the rank interval text
     * (slot 3), 0x10 the level interval text (slot 4), 0x80 a replaced view model and 0x100 a full
     * invalidation.
     */
    public long dirtyFlags;

    static {
        // Eight mapped slots in all. The root at index 0 holds the toolbar include at slot 3, and
        // the view at index 1 holds the three option-row includes at slots 4, 5 and 6.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"view_bound_toolbar_desc"}, new int[]{3}, new int[]{R.layout.view_bound_toolbar_desc});
        includedLayouts.setIncludes(1, new String[]{"view_option_item_title_and_value", "view_option_item_title_and_value", "view_option_item_title_and_value"}, new int[]{4, 5, 6}, new int[]{R.layout.view_option_item_title_and_value, R.layout.view_option_item_title_and_value, R.layout.view_option_item_title_and_value});
        idIndexMap = new SparseIntArray();
        // Only slot 7, the button area, is found through this id map; slots 0, 1 and 2 are not in
        // it.
        idIndexMap.put(R.id.btnFilter, 7);
    }

    public PvpMatcherFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an eight-element array using the include
        // table and id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, idIndexMap));
    }

    private PvpMatcherFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 7 is the number of observable slots, which matches onFieldChange handling local field
        // ids 0 to 6.
        super(bindingComponent, root, 7, (ButtonArea) bindings[7], (DualSelectBinding) bindings[4], (DualSelectBinding) bindings[6], (DualSelectBinding) bindings[5], (ToolbarBinding3) bindings[3]);
        this.dirtyFlags = -1L;
        // Registers each included binding as a child of this one, so it shares this binding's
        // lifecycle and rebinding.
        this.setContainedBinding(leagueOption);
        this.setContainedBinding(levelIntervalOption);
        this.setContainedBinding(rankIntervalOption);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.filterButton = (PrimaryButton) bindings[2];
        // Clears the tag that mapBindings used to locate the button, as is done for the root and
        // the row container above.
        this.filterButton.setTag(null);
        this.setContainedBinding(toolbar);
        this.setRootTag(root);
        // The source ids given here are the keys _internalCallbackOnClick switches on: 1 is
        // league, 2 is rank interval, 3 is level interval and 4 is the filter button.
        this.levelIntervalClickListener = new OnClickListener(this, 3);
        this.leagueClickListener = new OnClickListener(this, 1);
        this.filterButtonClickListener = new OnClickListener(this, 4);
        this.rankIntervalClickListener = new OnClickListener(this, 2);
        // Overwrites the -1 above with 0x100, so the first pass takes the initial-binding branch.
        this.invalidateAll();
    }

    /**
     * Each case reads viewModel once into a local and does nothing when it is null, so a tap
     * before setVariable or after a null model is ignored. Example: a tap on filterButton arrives
     * with source id 4 and calls onFilterButtonClicked; an unknown id hits default and does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        switch (sourceId) {
            default: {
                break;
            }
            case 4: {
                final PvpMatcherFilterViewModel e = this.viewModel;
                if (e != null) {
                    e.onFilterButtonClicked();
                }
                break;
            }
            case 3: {
                final PvpMatcherFilterViewModel e = this.viewModel;
                if (e != null) {
                    e.onLevelIntervalFieldClicked();
                }
                break;
            }
            case 2: {
                final PvpMatcherFilterViewModel e = this.viewModel;
                if (e != null) {
                    e.onRankIntervalFieldClicked();
                }
                break;
            }
            case 1: {
                final PvpMatcherFilterViewModel e = this.viewModel;
                if (e != null) {
                    e.onLeagueFieldClicked();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a LiveData change that arrives
        // during this pass sets a fresh bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PvpMatcherFilterViewModel e = this.viewModel;
        // 0x100 is only set by invalidateAll, i.e. on the first full binding
        final long initialBinding = 0x100L & dirtyFlags;
        StringDesc buttonText;
        StringDesc toolbarTitle;
        StringDesc rankIntervalTitle;
        StringDesc leagueTitle;
        StringDesc levelIntervalTitle;
        // The titles come from fixed string resources and do not depend on the view model, so they
        // are resolved only when 0x100 is set. The same filter title feeds both the button and the
        // toolbar. The nulls in the else branch are never applied, because the block that uses
        // them has the same guard.
        if (initialBinding != 0L) {
            final StringResource filterTitle = StringIds.INSTANCE.getFilterTitle();
            buttonText = StringResolver.resource(filterTitle);
            toolbarTitle = StringResolver.resource(filterTitle);
            rankIntervalTitle = StringResolver.resource(StringIds.INSTANCE.getRankIntervalTitle());
            leagueTitle = StringResolver.resource(StringIds.INSTANCE.getLeagueTitle());
            levelIntervalTitle = StringResolver.resource(StringIds.INSTANCE.getLevelIntervalTitle());
        } else {
            toolbarTitle = null;
            buttonText = null;
            rankIntervalTitle = null;
            leagueTitle = null;
            levelIntervalTitle = null;
        }
        StringDesc rankIntervalText;
        StringDesc levelIntervalText;
        StringDesc leagueText;
        // 0x199 is the union of the three row masks below. Each mask is the row's own LiveData bit
        // plus 0x80 and 0x100, so a new view model or a full invalidation refreshes all three
        // rows. Example: a change in slot 4 sets 0x10, which matches 0x190 but not 0x181 or 0x188,
        // so only the level interval row is read.
        if ((dirtyFlags & 0x199L) != 0x0L) {
            if ((dirtyFlags & 0x181L) != 0x0L) {
                ObservableData<? extends StringDesc> observableData;
                // A null view model gives a null LiveData, which is still passed to the slot
                // registration below, and the row text becomes null.
                if (e != null) {
                    observableData = e.getSelectedLeagueText();
                } else {
                    observableData = null;
                }
                LiveData<? extends StringDesc> liveData;
                if (observableData != null) {
                    liveData = observableData.getLiveData();
                } else {
                    liveData = null;
                }
                // Observing through slot 0 means a later change to this LiveData calls
                // onFieldChange with local field id 0, which sets bit 0x1.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    leagueText = liveData.getValue();
                } else {
                    leagueText = null;
                }
            } else {
                leagueText = null;
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                ObservableData<StringDesc> observableData;
                if (e != null) {
                    observableData = e.getSelectedLevelIntervalText();
                } else {
                    observableData = null;
                }
                LiveData<StringDesc> liveData;
                if (observableData != null) {
                    liveData = observableData.getLiveData();
                } else {
                    liveData = null;
                }
                // Slot 4 maps back to bit 0x10 in onFieldChange, which matches the 0x190 mask
                // guarding this block.
                this.updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    levelIntervalText = liveData.getValue();
                } else {
                    levelIntervalText = null;
                }
            } else {
                levelIntervalText = null;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                ObservableData<StringDesc> observableData;
                if (e != null) {
                    observableData = e.getSelectedRankIntervalText();
                } else {
                    observableData = null;
                }
                LiveData<StringDesc> liveData;
                if (observableData != null) {
                    liveData = observableData.getLiveData();
                } else {
                    liveData = null;
                }
                // Slot 3 maps back to bit 0x8, which matches the 0x188 mask.
                this.updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    rankIntervalText = liveData.getValue();
                } else {
                    rankIntervalText = null;
                }
            } else {
                rankIntervalText = null;
            }
        } else {
            levelIntervalText = null;
            leagueText = null;
            rankIntervalText = null;
        }
        // Row click listeners, row titles, the button and the toolbar title are applied only on
        // the full pass; later passes leave them in place.
        if (initialBinding != 0L) {
            leagueOption.getRoot().setOnClickListener(leagueClickListener);
            leagueOption.setFirstItem(leagueTitle);
            levelIntervalOption.getRoot().setOnClickListener(levelIntervalClickListener);
            levelIntervalOption.setFirstItem(levelIntervalTitle);
            rankIntervalOption.getRoot().setOnClickListener(rankIntervalClickListener);
            rankIntervalOption.setFirstItem(rankIntervalTitle);
            filterButton.setOnClickListener(filterButtonClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(filterButton, buttonText);
            toolbar.setViewModel(toolbarTitle);
        }
        // A row's second item is set only when its mask matched, so the null given to a skipped
        // row never overwrites its shown value.
        if ((dirtyFlags & 0x181L) != 0x0L) {
            leagueOption.setSecondItem(leagueText);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            levelIntervalOption.setSecondItem(levelIntervalText);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            rankIntervalOption.setSecondItem(rankIntervalText);
        }
        // Child bindings are run after this pass has given them their values, so the toolbar and
        // rows show those values in the same frame.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(leagueOption);
        ViewDataBinding.executeBindingsOn(rankIntervalOption);
        ViewDataBinding.executeBindingsOn(levelIntervalOption);
    }

    /**
     * Reports pending work when this binding's own flags are nonzero or any of the four included
     * bindings still has work; the lock covers only this binding's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (leagueOption.hasPendingBindings()) {
            return true;
        }
        if (rankIntervalOption.hasPendingBindings()) {
            return true;
        }
        if (levelIntervalOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits are replaced by 0x100, and every
            // mask in executeBindings includes 0x100, so the full pass still updates everything
            // those bits would have.
            this.dirtyFlags = 256L;
        }
        // The children are invalidated before the rebind is requested, so their own full passes
        // run in the same executeBindings.
        toolbar.invalidateAll();
        leagueOption.invalidateAll();
        rankIntervalOption.invalidateAll();
        levelIntervalOption.invalidateAll();
        this.requestRebind();
    }

    /**
     * Only field id 0 counts. Slot n sets bit 1 << n; for example, slot 3 sets 8. Returning true
     * tells the base binding that the change needs a rebind. Unknown slots and other field ids
     * return false and leave the flags unchanged.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Forwarded to every included binding, so their LiveData observation follows the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        leagueOption.setLifecycleOwner(lifecycleOwner);
        rankIntervalOption.setLifecycleOwner(lifecycleOwner);
        levelIntervalOption.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 62 is handled. It stores the value as viewModel, and the cast throws
     * ClassCastException for a non-null value of another type. Bit 0x80 makes the next pass
     * re-read all three row texts from the new model and re-register their LiveData. Any other id
     * returns false.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        if (62 == variableId) {
            viewModel = (PvpMatcherFilterViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(62);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
