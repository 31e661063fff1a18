/*
 * Binds a PVP showdown main screen to a PvpShowdownMainViewModel. The screen has a toolbar, three
 * league rows, a swipe-to-refresh container, two text views and a find-opponent button.
 * setVariable stores the model and raises a flag. executeBindings then reads the model's loading
 * flag, league list and find-opponent-enabled flag from LiveData, gives the first three list
 * entries to the league rows, and drives the refresh state and button enabled state. Fixed texts
 * and listeners are applied once, on the first full pass. LiveData changes return through
 * onFieldChange as one bit per slot, and two click listeners route the refresh gesture and the
 * button tap to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.showdown.main.LeagueItemViewModel;
import me.dravomex.showdown.main.PvpShowdownMainViewModel;
import me.pokemate.R;

public class PvpShowdownMainBinding extends PvpShowdownMainBindingBase implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray idIndexMap;
    @Nullable
    public final View.OnClickListener refreshClickListener;
    @Nullable
    public final View.OnClickListener findOpponentClickListener;
    @NonNull
    public final PrimaryButton findOpponentButton;

    /**
     * Bits read by executeBindings: 0x1 is loading (slot 0), 0x8 the league list (slot 3), 0x40
     * find-opponent enabled (slot 6), 0x80 a replaced view model and 0x100 a full invalidation.
     */
    public long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // Twelve mapped slots in all. The root at index 0 holds the toolbar include at slot 6 and
        // the three league-row includes at slots 7, 8 and 9.
        includedLayouts.setIncludes(0, new String[]{"view_bound_toolbar_desc", "item_pvp_showdown_main_league", "item_pvp_showdown_main_league", "item_pvp_showdown_main_league"}, new int[]{6, 7, 8, 9}, new int[]{R.layout.view_bound_toolbar_desc, R.layout.item_pvp_showdown_main_league, R.layout.item_pvp_showdown_main_league, R.layout.item_pvp_showdown_main_league});
        idIndexMap = new SparseIntArray();
        // Only slots 5, 10 and 11 are found through this id map; the other low slots, such as the
        // PrimaryButton at 4 and the swipe container at 3, are not in it.
        idIndexMap.put(R.id.vgAdContainer, 5);
        idIndexMap.put(R.id.rvPokemon, 10);
        idIndexMap.put(R.id.btnFindOpponent, 11);
    }

    public PvpShowdownMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, idIndexMap));
    }

    private PvpShowdownMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 7 is the number of observable slots, which matches onFieldChange handling local field
        // ids 0 to 6.
        super(bindingComponent, root, 7, (ButtonArea) bindings[11], (LeagueItemBinding) bindings[9], (LeagueItemBinding) bindings[7], (LeagueItemBinding) bindings[8], (RecyclerView) bindings[10], (SwipeRefreshLayout) bindings[3], (ToolbarBinding3) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[5]);
        this.dirtyFlags = -1L;
        this.setContainedBinding(thirdLeagueItem);
        this.setContainedBinding(firstLeagueItem);
        this.setContainedBinding(secondLeagueItem);
        ((ConstraintLayout) bindings[0]).setTag(null);
        (this.findOpponentButton = (PrimaryButton) bindings[4]).setTag(null);
        // Clears the tags that mapBindings used to locate the mapped views, as was done for the
        // root and the button above.
        swipeRefresh.setTag(null);
        this.setContainedBinding(toolbar);
        leagueTitleText.setTag(null);
        descriptionText.setTag(null);
        this.setRootTag(root);
        // Source id 1 is the listener handed to setOnRefresh and 2 is the button tap;
        // _internalCallbackOnClick switches on these ids.
        this.refreshClickListener = new OnClickListener(this, 1);
        this.findOpponentClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    /**
     * Reads viewModel into a local and skips the call when it is null; other ids fall through the
     * switch with no effect. Example: the refresh gesture fires the listener with id 1 and calls
     * refreshPokemonItems.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 2: {
                final PvpShowdownMainViewModel model = this.viewModel;
                if (model != null) {
                    model.onFindOpponentClicked();
                }
                break;
            }
            case 1: {
                final PvpShowdownMainViewModel model = this.viewModel;
                if (model != null) {
                    model.refreshPokemonItems();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a LiveData change during this pass
        // sets a new bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PvpShowdownMainViewModel j = this.viewModel;
        // 0x100 is only set by invalidateAll, i.e. on the first full binding
        final long initialBinding = 0x100L & dirtyFlags;
        StringDesc findOpponentText;
        StringDesc toolbarTitle;
        StringDesc description;
        StringDesc leagueTitle;
        // The fixed texts do not depend on the view model, so they are resolved only on the full
        // pass. The nulls in the else branch are never applied, because the code that uses them
        // has the same guard.
        if (initialBinding != 0L) {
            findOpponentText = StringResolver.resource(StringIds.INSTANCE.getFindOpponentTitle());
            toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getShowdownTitle());
            description = StringResolver.resource(StringIds.INSTANCE.getShowdownDescription());
            leagueTitle = StringResolver.resource(StringIds.INSTANCE.getLeagueTitle());
        } else {
            findOpponentText = null;
            toolbarTitle = null;
            description = null;
            leagueTitle = null;
        }
        boolean refreshing;
        LeagueItemViewModel secondItem;
        LeagueItemViewModel firstItem;
        boolean findOpponentEnabled;
        LeagueItemViewModel thirdItem;
        // 0x1c9 is the union of the three masks below. Each mask includes 0x80 and 0x100, so a new
        // model or a full invalidation refreshes the loading state, the league rows and the button
        // together.
        if ((dirtyFlags & 0x1c9L) != 0x0L) {
            if ((dirtyFlags & 0x181L) != 0x0L) {
                dev.icerock.moko.mvvm.livedata.LiveData loadingData;
                if (j != null) {
                    loadingData = j.isLoading();
                } else {
                    loadingData = null;
                }
                LiveData loadingLive;
                if (loadingData != null) {
                    // ld() exposes the androidx LiveData so it can be observed through slot 0; a
                    // null model leaves it null.
                    loadingLive = (MutableLiveData) loadingData.ld();
                } else {
                    loadingLive = null;
                }
                this.updateLiveDataRegistration(0, loadingLive);
                // safeUnbox turns a null Boolean into false, so a missing loading value gives
                // refreshing false.
                refreshing = ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean) loadingLive.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<List<LeagueItemViewModel>> observableData;
                if (j != null) {
                    observableData = j.getLeagues();
                } else {
                    observableData = null;
                }
                LiveData<List<LeagueItemViewModel>> liveData;
                if (observableData != null) {
                    liveData = observableData.ld();
                } else {
                    liveData = null;
                }
                // Slot 3 maps back to bit 0x8 in onFieldChange, which matches only the 0x188 mask,
                // so a league list change rebinds the rows without touching the refresh state or
                // the button.
                this.updateLiveDataRegistration(3, liveData);
                List<LeagueItemViewModel> items;
                if (liveData != null) {
                    items = liveData.getValue();
                } else {
                    items = null;
                }
                // getFromList yields null for an index past the end, so a list of two leagues
                // gives thirdItem null and the third row gets a null view model. A null list gives
                // null to all three rows.
                if (items != null) {
                    secondItem = ViewDataBinding.getFromList(items, 1);
                    firstItem = ViewDataBinding.getFromList(items, 0);
                    thirdItem = ViewDataBinding.getFromList(items, 2);
                } else {
                    thirdItem = null;
                    secondItem = null;
                    firstItem = null;
                }
            } else {
                thirdItem = null;
                secondItem = null;
                firstItem = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0x0L) {
                dev.icerock.moko.mvvm.livedata.LiveData searchingData;
                if (j != null) {
                    searchingData = j.isFindOpponentEnabled();
                } else {
                    searchingData = null;
                }
                LiveData searchingLive;
                if (searchingData != null) {
                    searchingLive = (MutableLiveData) searchingData.ld();
                } else {
                    searchingLive = null;
                }
                // Slot 6 maps back to bit 0x40, which matches the 0x1c0 mask; a null value unboxes
                // to false, which disables the button.
                this.updateLiveDataRegistration(6, searchingLive);
                findOpponentEnabled = ViewDataBinding.safeUnbox(searchingLive != null ? (Boolean) searchingLive.getValue() : null);
            } else {
                findOpponentEnabled = false;
            }
        } else {
            findOpponentEnabled = false;
            secondItem = null;
            thirdItem = null;
            refreshing = false;
            firstItem = null;
        }
        // The rows are given view models only when their mask matched, so the nulls from a skipped
        // branch never clear them.
        if ((dirtyFlags & 0x188L) != 0x0L) {
            thirdLeagueItem.setViewModel(thirdItem);
            firstLeagueItem.setViewModel(firstItem);
            secondLeagueItem.setViewModel(secondItem);
        }
        if ((dirtyFlags & 0x1c0L) != 0x0L) {
            this.findOpponentButton.setEnabled(findOpponentEnabled);
        }
        // Listeners and fixed texts are applied only on the full pass; later passes leave them in
        // place.
        if (initialBinding != 0L) {
            this.findOpponentButton.setOnClickListener(this.findOpponentClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.findOpponentButton, findOpponentText);
            ViewBindingAdaptersKt.setOnRefresh(swipeRefresh, this.refreshClickListener);
            toolbar.setViewModel(toolbarTitle);
            WidgetBindingAdaptersKt.setTextValue(leagueTitleText, leagueTitle);
            WidgetBindingAdaptersKt.setTextValue(descriptionText, description);
        }
        // Guarded by the same 0x181 mask as the loading read above, so the refresh state changes
        // only when loading or the model changed.
        if ((dirtyFlags & 0x181L) != 0x0L) {
            ViewBindingAdaptersKt.setRefreshing(swipeRefresh, refreshing);
        }
        // Child bindings run after they have been given their view models, so the rows and toolbar
        // show them in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(firstLeagueItem);
        ViewDataBinding.executeBindingsOn(secondLeagueItem);
        ViewDataBinding.executeBindingsOn(thirdLeagueItem);
    }

    /**
     * Reports pending work when this binding's own flags are nonzero or any of the four included
     * bindings still has work.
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
        if (firstLeagueItem.hasPendingBindings()) {
            return true;
        }
        if (secondLeagueItem.hasPendingBindings()) {
            return true;
        }
        if (thirdLeagueItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending bits are replaced by 0x100, and every mask
            // in executeBindings includes 0x100, so nothing they would have updated is skipped.
            this.dirtyFlags = 256L;
        }
        toolbar.invalidateAll();
        firstLeagueItem.invalidateAll();
        secondLeagueItem.invalidateAll();
        thirdLeagueItem.invalidateAll();
        this.requestRebind();
    }

    /**
     * Only field id 0 counts. Slot n sets bit 1 << n; for example, slot 6 sets 64 (0x40).
     * Returning true tells the base binding that a rebind is needed, while other slots and field
     * ids return false.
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
     * Forwarded to the toolbar and all three league rows, so their LiveData observation follows
     * the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        firstLeagueItem.setLifecycleOwner(lifecycleOwner);
        secondLeagueItem.setLifecycleOwner(lifecycleOwner);
        thirdLeagueItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 62 is handled, and it stores the value as viewModel. Bit 0x80 makes the
     * next pass re-read the loading flag, the league list and the button state from the new model
     * and re-register their LiveData; any other id returns false.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        if (62 == variableId) {
            viewModel = (PvpShowdownMainViewModel) value;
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
