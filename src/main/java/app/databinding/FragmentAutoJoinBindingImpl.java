/*
 * Binds an AutoJoinViewModel to the auto-join screen: fixed texts and icons, visibility toggles,
 * header, footer and info texts, a two-way sound switch, five selected-slot item rows and an
 * included news layout. Each observed LiveData, the view model and a "refresh everything" marker
 * own one bit of mDirtyFlags. Change callbacks set bits and request a rebind; executeBindings then
 * takes and clears the bits under a lock, re-reads and re-registers only the flagged sources, and
 * writes only the views guarded by the same masks. Two click callbacks and the switch's inverse
 * listener carry user input back into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import navigation.ClanViewModel;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.network.model.AutoJoinReservationSlotItem;
import me.dravomex.network.model.ReservationSlotItem;
import me.dravomex.network.model.ScheduledPokemonItem;
import me.dravomex.raid.autojoin.AutoJoinViewModel;
import me.dravomex.raid.autojoin.BookNowAction;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Concrete binding for the AutoJoinQueueBinding layout; it also receives the numbered click
 * callbacks created in the constructor through the OnClickListener.Listener contract.
 */
public class FragmentAutoJoinBindingImpl extends AutoJoinQueueBinding implements OnClickListener.Listener {

    /**
     * Describes which binding slots are filled by included layouts, so mapBindings can inflate
     * them as child bindings instead of plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 36 is the total number of binding slots, the same count later passed to mapBindings;
        // every index used below must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The container at slot 4 hosts the news layout, whose child binding lands in slot 24 and
        // becomes includedNews.
        sIncludes.setIncludes(4,
            new String[] {"view_news"},
            new int[] {24},
            new int[] {R.layout.view_news});
        // The container at slot 21 hosts five copies of the same item layout, placed in slots 25
        // to 29 in this order; those slots become mboundView12, 14, 15, 16 and 17.
        sIncludes.setIncludes(21,
            new String[] {"item_auto_join_selected_pokemon", "item_auto_join_selected_pokemon", "item_auto_join_selected_pokemon", "item_auto_join_selected_pokemon", "item_auto_join_selected_pokemon"},
            new int[] {25, 26, 27, 28, 29},
            new int[] {R.layout.item_auto_join_selected_pokemon, R.layout.item_auto_join_selected_pokemon, R.layout.item_auto_join_selected_pokemon, R.layout.item_auto_join_selected_pokemon, R.layout.item_auto_join_selected_pokemon});
        // Views that have ids but no binding expressions; mapBindings looks them up by id and
        // stores them at the given slot so the base class can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgAdContainer, 23);
        sViewsWithIds.put(R.id.clSoundCheckBox, 30);
        sViewsWithIds.put(R.id.divider, 31);
        sViewsWithIds.put(R.id.svFilter, 32);
        sViewsWithIds.put(R.id.llAvailableSlots, 33);
        sViewsWithIds.put(R.id.vDivider, 34);
        sViewsWithIds.put(R.id.pbProgress, 35);
    }
    // views
    @Nullable
    public final TextPairBinding3 mboundView12;
    /**
     * Together with mboundView12, these hold the five included item bindings; executeBindings
     * feeds them viewModel.slots in reverse order, so mboundView12 shows index 4 and mboundView17
     * shows index 0.
     */
    @Nullable
    public final TextPairBinding3 mboundView14;
    @Nullable
    public final TextPairBinding3 mboundView15;
    @Nullable
    public final TextPairBinding3 mboundView16;
    @Nullable
    public final TextPairBinding3 mboundView17;
    /**
     * Click listener with source id 1, attached to bookNowButton; clicks are routed to
     * _internalCallbackOnClick case 1.
     */
    @Nullable
    public final View.OnClickListener mCallback32;
    /**
     * Click listener with source id 2, attached to refreshButton; clicks are routed to
     * _internalCallbackOnClick case 2.
     */
    @Nullable
    public final View.OnClickListener mCallback33;
    // listeners
    public InverseBindingListener switchListener = new InverseBindingListener() {
        // Runs when the user toggles soundSwitch; every null along the viewModel → isSoundEnabled
        // → liveData chain silently drops the change.
        @Override
        public void onChange() {
            // Inverse of viewModel.isSoundEnabled: writes the switch state back
            boolean callbackArg_0 = soundSwitch.isChecked();
            AutoJoinViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableData viewModelIsSoundEnabled = viewModel.isSoundEnabled;
                if (viewModelIsSoundEnabled != null) {
                    // The cast assumes the backing LiveData is mutable; setting it fires flag 0
                    // and a rebind, which calls setChecked with the same value, and setChecked
                    // leaves the switch alone when the state already matches, so the round trip
                    // does not loop.
                    MutableLiveData viewModelIsSoundEnabledLiveData = (MutableLiveData) viewModelIsSoundEnabled.liveData;
                    if (viewModelIsSoundEnabledLiveData != null) {
                        viewModelIsSoundEnabledLiveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to the refresh bit 0x400.
     */
    public long mDirtyFlags = -1L;

    /**
     * Locates every view and include for this root with mapBindings, using the slot tables above,
     * and hands the resulting 36-entry array to the private constructor.
     */
    public FragmentAutoJoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentAutoJoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of locally observed fields, matching localFieldId 0 to 8 in
        // onFieldChange; the casts bind each slot to the base class's view fields, so a slot
        // number changed in the static tables must also change here.
        super(bindingComponent, root, 9
            , (SecondaryButton) bindings[22]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[10]
            , (View) bindings[31]
            , (ImageView) bindings[18]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[21]
            , (AutoJoinBinding4) bindings[24]
            , (ProgressBar) bindings[35]
            , (SwitchMaterial) bindings[3]
            , (ScrollView) bindings[32]
            , (TextButton) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (View) bindings[34]
            , (View) bindings[23]
            );
        // Clears the layout tags that mapBindings used to find these views, so they carry no
        // binding markers once bound.
        this.refreshButton.setTag(null);
        this.bannerView.setTag(null);
        this.coinView.setTag(null);
        this.filterView.setTag(null);
        this.infoIconView.setTag(null);
        this.slotIconView1.setTag(null);
        this.slotIconView2.setTag(null);
        this.slotIconView3.setTag(null);
        this.slotsContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each included item binding is stored and registered as a contained binding, so it
        // follows this binding's rebinds, pending checks and lifecycle.
        this.mboundView12 = (TextPairBinding3) bindings[25];
        setContainedBinding(this.mboundView12);
        this.mboundView14 = (TextPairBinding3) bindings[26];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (TextPairBinding3) bindings[27];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (TextPairBinding3) bindings[28];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (TextPairBinding3) bindings[29];
        setContainedBinding(this.mboundView17);
        ((LinearLayout) bindings[4]).setTag(null);
        // The news include is registered the same way; its field is filled by the base constructor
        // from slot 24.
        setContainedBinding(this.includedNews);
        this.soundSwitch.setTag(null);
        this.bookNowButton.setTag(null);
        this.titleView.setTag(null);
        this.hintView.setTag(null);
        this.noteView.setTag(null);
        this.queueView.setTag(null);
        this.infoView.setTag(null);
        this.statusFooterView.setTag(null);
        this.statusHeaderView.setTag(null);
        this.coinTextView.setTag(null);
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        // Tags the root with this binding, so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 2);
        // Sets the refresh bit so the first executeBindings applies constant texts, icons and
        // listeners and reads every view-model value.
        invalidateAll();
    }

    /**
     * Pending if any own dirty bit remains or any of the six contained bindings has pending work;
     * the own flags are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedNews.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x400 alone passes every mask in executeBindings,
                // because each mask includes 0x400, so all sources are re-read and the constant
                // block runs.
                mDirtyFlags = 1024L;
        }
        // Child bindings are invalidated too, so they rebind fully instead of relying on their own
        // partial flags.
        includedNews.invalidateAll();
        mboundView12.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 62 is the viewModel variable id; any other id leaves this binding unchanged and returns
        // false so callers know it was not handled.
        boolean variableSet = true;
        // 62: viewModel
        if (62 == variableId) {
            setViewModel((AutoJoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AutoJoinViewModel ViewModel) {
        // Sets bit 0x200, which every view-model-driven mask includes, so the next pass re-reads
        // every LiveData from the new model and re-registers observers on it. It does not set
        // 0x400, so constant texts and listeners are not reapplied.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that variable 62 changed, before the rebind is
        // requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings (for
        // example 7 for the header text); each handler sets the matching dirty bit. An unknown id
        // returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSoundEnabled((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCoinVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelQueueVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInfoTextLiveData((LiveData<StringDesc>) object, fieldId);
            case 4 :
                return onChangeViewModelFilterVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBannerVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFooterTextLiveData((LiveData<StringDesc>) object, fieldId);
            case 7 :
                return onChangeViewModelHeaderTextLiveData((LiveData<StringDesc>) object, fieldId);
            case 8 :
                return onChangeIncludedNews((AutoJoinBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSoundEnabled(MutableLiveData ViewModelIsSoundEnabled, int fieldId) {
        // fieldId 0 means the whole observed object changed, which is how a LiveData emission
        // arrives; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoinVisibleLiveData(LiveData<Boolean> ViewModelCoinVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueueVisibleLiveData(LiveData<Boolean> ViewModelQueueVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoTextLiveData(LiveData<StringDesc> ViewModelInfoTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterVisibleLiveData(LiveData<Boolean> ViewModelFilterVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerVisibleLiveData(LiveData<Boolean> ViewModelBannerVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterTextLiveData(LiveData<StringDesc> ViewModelFooterTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTextLiveData(LiveData<StringDesc> ViewModelHeaderTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records a change of the included news binding in bit 0x100; no mask in executeBindings tests
     * that bit alone.
     */
    private boolean onChangeIncludedNews(AutoJoinBinding4 IncludedNews, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. The masks are built from the bit layout: 0x600 is view
     * model or refresh, and adding one LiveData bit (for example 0x680 for the header) also covers
     * that source's own emissions.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change that arrives while views are being written
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AutoJoinViewModel viewModel = mViewModel;
        // flag 10: constant texts, icons and listeners
        long constantFlags = 0x400L & dirtyFlags;
        ResourceStringDesc coinText;
        int slotIconRes;
        ResourceStringDesc statusHeaderText;
        ResourceStringDesc statusFooterText;
        ResourceStringDesc bookNowButtonText;
        int infoIconRes;
        ResourceStringDesc refreshButtonText;
        ResourceStringDesc queueText;
        ResourceStringDesc hintText;
        ResourceStringDesc noteText;
        ResourceStringDesc titleText;
        // Resolves each string id through StringResolver and each drawable id to an Android
        // resource id; when the block is skipped, the null and 0 defaults are never written,
        // because the view writes sit behind the same constantFlags test.
        if (constantFlags != 0L) {
            coinText = StringResolver.resource(StringIds.INSTANCE.getCoinText());
            slotIconRes = DrawableIds.INSTANCE.getSlotIcon().getDrawableResId();
            statusHeaderText = StringResolver.resource(StringIds.INSTANCE.getStatusHeaderText());
            statusFooterText = StringResolver.resource(StringIds.INSTANCE.getStatusFooterText());
            bookNowButtonText = StringResolver.resource(StringIds.INSTANCE.getBookNowButtonText());
            infoIconRes = DrawableIds.INSTANCE.getInfoIcon().getDrawableResId();
            refreshButtonText = StringResolver.resource(StringIds.INSTANCE.getRefreshButtonText());
            queueText = StringResolver.resource(StringIds.INSTANCE.getQueueText());
            hintText = StringResolver.resource(StringIds.INSTANCE.getHintText());
            noteText = StringResolver.resource(StringIds.INSTANCE.getNoteText());
            titleText = StringResolver.resource(StringIds.INSTANCE.getTitleText());
        } else {
            coinText = null;
            slotIconRes = 0;
            statusHeaderText = null;
            statusFooterText = null;
            bookNowButtonText = null;
            infoIconRes = 0;
            refreshButtonText = null;
            queueText = null;
            hintText = null;
            noteText = null;
            titleText = null;
        }
        boolean viewModelContinueVisible;
        StringDesc viewModelHeaderText;
        ClanViewModel viewModelSlotsPokemon4;
        boolean viewModelQueueVisible;
        boolean viewModelFilterVisible;
        boolean viewModelBannerVisible;
        boolean viewModelIsSoundEnabled;
        boolean viewModelCoinVisible;
        ClanViewModel viewModelSlotsPokemon3;
        ClanViewModel viewModelSlotsPokemon0;
        StringDesc viewModelFooterText;
        StringDesc viewModelInfoText;
        ClanViewModel viewModelSlotsPokemon2;
        ClanViewModel viewModelSlotsPokemon1;
        // 0x6ff is the union of the view-model bits 0 to 7 with 0x200 and 0x400; a change that
        // only touches bit 0x100 skips every read.
        if ((dirtyFlags & 0x6ffL) != 0L) {
            // The read mask of each source equals the mask guarding its view write further down,
            // so the false or null fallbacks in skipped branches never reach a view. Example: only
            // the header emits, bits = 0x80, so only this branch and the headerView write run.
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableData viewModelHeaderTextData;
                if (viewModel != null) {
                    viewModelHeaderTextData = viewModel.headerText;
                } else {
                    viewModelHeaderTextData = null;
                }
                LiveData viewModelHeaderTextLiveData;
                if (viewModelHeaderTextData != null) {
                    viewModelHeaderTextLiveData = (MutableLiveData) viewModelHeaderTextData.liveData;
                } else {
                    viewModelHeaderTextLiveData = null;
                }
                // Moves the observer for slot 7 onto the current header LiveData, dropping the old
                // one; a null LiveData only unregisters, and the header then shows null.
                updateLiveDataRegistration(7, viewModelHeaderTextLiveData);
                if (viewModelHeaderTextLiveData != null) {
                    viewModelHeaderText = (StringDesc) viewModelHeaderTextLiveData.getValue();
                } else {
                    viewModelHeaderText = null;
                }
            } else {
                viewModelHeaderText = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableData<Boolean> viewModelQueueVisibleData;
                if (viewModel != null) {
                    viewModelQueueVisibleData = viewModel.queueVisible;
                } else {
                    viewModelQueueVisibleData = null;
                }
                LiveData<Boolean> viewModelQueueVisibleLiveData;
                if (viewModelQueueVisibleData != null) {
                    viewModelQueueVisibleLiveData = viewModelQueueVisibleData.asLiveData();
                } else {
                    viewModelQueueVisibleLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelQueueVisibleLiveData);
                // safeUnbox turns a missing LiveData or a null value into false, so a hidden queue
                // is the default.
                viewModelQueueVisible = ViewDataBinding.safeUnbox(viewModelQueueVisibleLiveData != null ? viewModelQueueVisibleLiveData.getValue() : null);
            } else {
                viewModelQueueVisible = false;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableData viewModelFooterTextData;
                if (viewModel != null) {
                    viewModelFooterTextData = viewModel.footerText;
                } else {
                    viewModelFooterTextData = null;
                }
                LiveData viewModelFooterTextLiveData;
                if (viewModelFooterTextData != null) {
                    viewModelFooterTextLiveData = (MutableLiveData) viewModelFooterTextData.liveData;
                } else {
                    viewModelFooterTextLiveData = null;
                }
                updateLiveDataRegistration(6, viewModelFooterTextLiveData);
                if (viewModelFooterTextLiveData != null) {
                    viewModelFooterText = (StringDesc) viewModelFooterTextLiveData.getValue();
                } else {
                    viewModelFooterText = null;
                }
            } else {
                viewModelFooterText = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableData<Boolean> viewModelFilterVisibleData;
                if (viewModel != null) {
                    viewModelFilterVisibleData = viewModel.filterVisible;
                } else {
                    viewModelFilterVisibleData = null;
                }
                LiveData<Boolean> viewModelFilterVisibleLiveData;
                if (viewModelFilterVisibleData != null) {
                    viewModelFilterVisibleLiveData = viewModelFilterVisibleData.asLiveData();
                } else {
                    viewModelFilterVisibleLiveData = null;
                }
                updateLiveDataRegistration(4, viewModelFilterVisibleLiveData);
                viewModelFilterVisible = ViewDataBinding.safeUnbox(viewModelFilterVisibleLiveData != null ? viewModelFilterVisibleLiveData.getValue() : null);
            } else {
                viewModelFilterVisible = false;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableData<Boolean> viewModelBannerVisibleData;
                if (viewModel != null) {
                    viewModelBannerVisibleData = viewModel.bannerVisible;
                } else {
                    viewModelBannerVisibleData = null;
                }
                LiveData<Boolean> viewModelBannerVisibleLiveData;
                if (viewModelBannerVisibleData != null) {
                    viewModelBannerVisibleLiveData = viewModelBannerVisibleData.asLiveData();
                } else {
                    viewModelBannerVisibleLiveData = null;
                }
                updateLiveDataRegistration(5, viewModelBannerVisibleLiveData);
                viewModelBannerVisible = ViewDataBinding.safeUnbox(viewModelBannerVisibleLiveData != null ? viewModelBannerVisibleLiveData.getValue() : null);
            } else {
                viewModelBannerVisible = false;
            }
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableData viewModelIsSoundEnabledData;
                if (viewModel != null) {
                    viewModelIsSoundEnabledData = viewModel.isSoundEnabled;
                } else {
                    viewModelIsSoundEnabledData = null;
                }
                LiveData viewModelIsSoundEnabledLiveData;
                if (viewModelIsSoundEnabledData != null) {
                    viewModelIsSoundEnabledLiveData = (MutableLiveData) viewModelIsSoundEnabledData.liveData;
                } else {
                    viewModelIsSoundEnabledLiveData = null;
                }
                updateLiveDataRegistration(0, viewModelIsSoundEnabledLiveData);
                viewModelIsSoundEnabled = ViewDataBinding.safeUnbox(viewModelIsSoundEnabledLiveData != null ? (Boolean) viewModelIsSoundEnabledLiveData.getValue() : null);
            } else {
                viewModelIsSoundEnabled = false;
            }
            // The slot items and background flag are reset here because they are only read when
            // the view model itself changed or on a full refresh, not on any single LiveData
            // emission.
            viewModelContinueVisible = false;
            viewModelSlotsPokemon2 = null;
            viewModelSlotsPokemon4 = null;
            viewModelSlotsPokemon0 = null;
            viewModelSlotsPokemon1 = null;
            viewModelSlotsPokemon3 = null;
            // Slots and isBackgroundEnabled are read directly, without registering an observer, so
            // later changes to them only show after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x600L) != 0L) {
                List<ClanViewModel> viewModelSlots;
                if (viewModel != null) {
                    viewModelContinueVisible = viewModel.isBackgroundEnabled();
                    viewModelSlots = viewModel.slots;
                } else {
                    viewModelSlots = null;
                }
                if (viewModelSlots != null) {
                    // getFromList returns null for a null list or an index outside it, so a list
                    // of three slots leaves indexes 3 and 4 null.
                    viewModelSlotsPokemon1 = ViewDataBinding.getFromList(viewModelSlots, 1);
                    viewModelSlotsPokemon0 = ViewDataBinding.getFromList(viewModelSlots, 0);
                    viewModelSlotsPokemon4 = ViewDataBinding.getFromList(viewModelSlots, 4);
                    viewModelSlotsPokemon3 = ViewDataBinding.getFromList(viewModelSlots, 3);
                    viewModelSlotsPokemon2 = ViewDataBinding.getFromList(viewModelSlots, 2);
                }
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableData<Boolean> viewModelCoinVisibleData;
                if (viewModel != null) {
                    viewModelCoinVisibleData = viewModel.coinVisible;
                } else {
                    viewModelCoinVisibleData = null;
                }
                LiveData<Boolean> viewModelCoinVisibleLiveData;
                if (viewModelCoinVisibleData != null) {
                    viewModelCoinVisibleLiveData = viewModelCoinVisibleData.asLiveData();
                } else {
                    viewModelCoinVisibleLiveData = null;
                }
                updateLiveDataRegistration(1, viewModelCoinVisibleLiveData);
                viewModelCoinVisible = ViewDataBinding.safeUnbox(viewModelCoinVisibleLiveData != null ? viewModelCoinVisibleLiveData.getValue() : null);
            } else {
                viewModelCoinVisible = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableData viewModelInfoTextData;
                if (viewModel != null) {
                    // The info text is read from getCoinsAmount and is observed as local field 3.
                    viewModelInfoTextData = viewModel.getCoinsAmount();
                } else {
                    viewModelInfoTextData = null;
                }
                LiveData viewModelInfoTextLiveData;
                if (viewModelInfoTextData != null) {
                    viewModelInfoTextLiveData = (MutableLiveData) viewModelInfoTextData.liveData;
                } else {
                    viewModelInfoTextLiveData = null;
                }
                updateLiveDataRegistration(3, viewModelInfoTextLiveData);
                if (viewModelInfoTextLiveData != null) {
                    viewModelInfoText = (StringDesc) viewModelInfoTextLiveData.getValue();
                } else {
                    viewModelInfoText = null;
                }
            } else {
                viewModelInfoText = null;
            }
        } else {
            viewModelSlotsPokemon1 = null;
            viewModelSlotsPokemon2 = null;
            viewModelSlotsPokemon3 = null;
            viewModelSlotsPokemon4 = null;
            viewModelContinueVisible = false;
            viewModelFooterText = null;
            viewModelInfoText = null;
            viewModelBannerVisible = false;
            viewModelSlotsPokemon0 = null;
            viewModelCoinVisible = false;
            viewModelFilterVisible = false;
            viewModelQueueVisible = false;
            viewModelIsSoundEnabled = false;
            viewModelHeaderText = null;
        }
        // Attaches both click callbacks and the switch's inverse listener once per full refresh;
        // listeners stay attached between passes.
        if (constantFlags != 0L) {
            this.refreshButton.setOnClickListener(this.mCallback33);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.refreshButton, refreshButtonText);
            ViewBindingAdaptersKt.setSrcRes(this.infoIconView, infoIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.slotIconView1, slotIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.slotIconView2, slotIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.slotIconView3, slotIconRes);
            // The null argument means no extra checked-change listener; switchListener alone
            // reports toggles back to isSoundEnabled.
            CompoundButtonBindingAdapter.setListeners(this.soundSwitch, null, switchListener);
            this.bookNowButton.setOnClickListener(this.mCallback32);
            ViewBindingAdaptersKt.setTextButtonText(this.bookNowButton, bookNowButtonText);
            WidgetBindingAdaptersKt.setTextValue(this.titleView, titleText);
            WidgetBindingAdaptersKt.setTextValue(this.hintView, hintText);
            WidgetBindingAdaptersKt.setTextValue(this.noteView, noteText);
            WidgetBindingAdaptersKt.setTextValue(this.queueView, queueText);
            WidgetBindingAdaptersKt.setTextValue(this.statusFooterView, statusFooterText);
            WidgetBindingAdaptersKt.setTextValue(this.statusHeaderView, statusHeaderText);
            WidgetBindingAdaptersKt.setTextValue(this.coinTextView, coinText);
        }
        // The refresh button is shown only when isBackgroundEnabled returned true; with no view
        // model it is hidden.
        if ((dirtyFlags & 0x600L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.refreshButton, viewModelContinueVisible);
            // Reverse slot order: mboundView12 gets index 4 down to mboundView17 with index 0; a
            // null item is passed through to the row binding.
            this.mboundView12.setItem(viewModelSlotsPokemon4);
            this.mboundView14.setItem(viewModelSlotsPokemon3);
            this.mboundView15.setItem(viewModelSlotsPokemon2);
            this.mboundView16.setItem(viewModelSlotsPokemon1);
            this.mboundView17.setItem(viewModelSlotsPokemon0);
            // The news include gets the same view model, and its root visibility below follows
            // queueVisible rather than a flag of its own.
            this.includedNews.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.bannerView, viewModelBannerVisible);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.coinView, viewModelCoinVisible);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.filterView, viewModelFilterVisible);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.includedNews.getRoot(), viewModelQueueVisible);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // Sets the switch from isSoundEnabled; a user toggle that wrote this value back finds
            // the switch already in that state.
            CompoundButtonBindingAdapter.setChecked(this.soundSwitch, viewModelIsSoundEnabled);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.infoView, viewModelInfoText);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.headerView, viewModelHeaderText);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.footerView, viewModelFooterText);
        }
        // Runs each child binding's pending work after the values above have been pushed into it,
        // so children render in the same pass.
        ViewDataBinding.executeBindingsOn(includedNews);
        ViewDataBinding.executeBindingsOn(mboundView12);
        ViewDataBinding.executeBindingsOn(mboundView14);
        ViewDataBinding.executeBindingsOn(mboundView15);
        ViewDataBinding.executeBindingsOn(mboundView16);
        ViewDataBinding.executeBindingsOn(mboundView17);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId comes from the OnClickListener built in the constructor: 1 is bookNowButton, 2
        // is refreshButton; other ids do nothing.
        switch(sourceId) {
            case 1: {
                AutoJoinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Booking needs both a view model and a selected slot; if either is null the
                    // click is dropped without an event.
                    AutoJoinReservationSlotItem selectedSlot = viewModel.getSelectedReservationSlot();
                    if (selectedSlot != null) {
                        // The scheduled item copies the slot's dex and variant; the reservation
                        // item takes the slot id, start and end timestamps, two null fields and
                        // the slot's cost as its last argument.
                        ScheduledPokemonItem pokemonItem = new ScheduledPokemonItem(selectedSlot.getDex(), selectedSlot.getVariant());
                        long slotId = selectedSlot.getId();
                        int capacity = selectedSlot.getCost();
                        Long startTime = selectedSlot.getStartDateTs();
                        Long endTime = selectedSlot.getEndDateTs();
                        ReservationSlotItem reservationSlotItem = new ReservationSlotItem(slotId, startTime, endTime, null, null, capacity);
                        // The action is sent through the view model's event dispatcher, so
                        // whatever listens to those events handles the actual booking.
                        viewModel.getEvents().dispatchEvent(new BookNowAction(viewModel, pokemonItem, reservationSlotItem));
                    }
                }
                break;
            }
            case 2: {
                AutoJoinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Delegates the refresh button to the view model; the button is only visible
                    // while isBackgroundEnabled was true at the last bind.
                    viewModel.onContinueOnBackgroundButtonClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSoundEnabled
        flag 1 (0x2L): viewModel.coinVisible
        flag 2 (0x4L): viewModel.queueVisible
        flag 3 (0x8L): viewModel.infoText
        flag 4 (0x10L): viewModel.filterVisible
        flag 5 (0x20L): viewModel.bannerVisible
        flag 6 (0x40L): viewModel.footerText
        flag 7 (0x80L): viewModel.headerText
        flag 8 (0x100L): includedNews
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every included binding, so their LiveData observers follow the
        // same lifecycle as this binding's; LiveData changes only reach the views once an owner is
        // set.
        super.setLifecycleOwner(lifecycleOwner);
        includedNews.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }
}
