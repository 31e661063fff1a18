/*
 * Binds a BattleHintViewModel to a layout with two move grids, two type images and an info-sheet
 * text inside a LinearLayout root, and rewrites each view only when the data it reads has changed.
 * The constructor collects the views into slots, then invalidateAll marks everything dirty and
 * requests a rebind. Seven LiveData sources are observed in local field slots 0 to 6: a change
 * reaches onFieldChange, which sets that source's dirty bit, and setViewModel sets bit 0x80 for a
 * new view model. executeBindings later takes and clears the bits, re-reads only the sources whose
 * masks match, re-registers their observers and pushes the values through binding adapters. Every
 * read and write of mDirtyFlags in this class happens inside synchronized(this).
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class BattleHintBinding extends BattleHintBindingBase {

    /**
     * Maps two view ids to slots 6 and 7 of the bindings array, so mapBindings can find those
     * views by id; slots 0 to 5 are found by their binding tags, and executeBindings never writes
     * to slots 6 or 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivWeakness, 6);
        sViewsWithIds.put(R.id.llWeakness, 7);
    }
    /**
     * Slot 0 of the bindings array. executeBindings feeds it to setVisibleIf with the
     * displayInfoSheet value, so that flag acts on the whole layout root and not on a single
     * child.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Walks the view tree into an 8-slot array, with slots 0 to 5 found by binding tag and 6 and 7
     * by the ids in sViewsWithIds, and hands the array to the private constructor.
     */
    public BattleHintBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BattleHintBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // The 7 is the number of local field slots, one per observed LiveData, matching cases 0 to
        // 6 in onFieldChange. The casts decide which base-class view field gets which slot: for
        // example, slot 5 becomes chargedMovesGrid and slot 4 becomes fastMovesGrid.
        super(bindingComponent, root, 7
            , (androidx.gridlayout.widget.GridLayout) bindings[5]
            , (androidx.gridlayout.widget.GridLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags that mapBindings used to find the bound views, which leaves each
        // view's tag free. The two views in slots 6 and 7 were found by id, so their tags are left
        // as they are.
        this.chargedMovesGrid.setTag(null);
        this.fastMovesGrid.setTag(null);
        this.ivType1.setTag(null);
        this.ivType2.setTag(null);
        // The base constructor does not take the root, so this class casts slot 0 and keeps it in
        // its own field before clearing its tag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtInfoSheet.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last, once every view field is assigned. It sets bit 0x100, which every mask in
        // executeBindings includes, so the first pass reads and writes every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit rather than ORing it in. Bit 0x100 alone already matches
                // every mask in executeBindings, so any other pending bits would add nothing.
                // During construction it also replaces the all-ones value set by the field
                // initializer.
                mDirtyFlags = 0x100L;
        }
        // Schedules an executeBindings pass instead of binding right away, so several dirty bits
        // set before that pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the time a change, setViewModel or invalidateAll sets a bit until
        // executeBindings takes the flags and resets them to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 62 is handled, and it is routed to setViewModel. A null variable passes
        // the cast and clears the view model. An object of another type throws ClassCastException.
        // Any other id returns false, so the caller can tell the variable was not handled here.
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((me.dravomex.battle.BattleHintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.dravomex.battle.BattleHintViewModel ViewModel) {
        // The view model is stored before the dirty bit is set. As a result, a pass triggered by
        // that bit always sees the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every per-source mask (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0 and
            // 0x1c0). A new or null view model therefore makes the next pass re-read all seven
            // sources and move every observer to the new LiveData objects.
            mDirtyFlags |= 0x80L;
        }
        // Notifies property-change callbacks registered on this binding for variable id 62 before
        // the rebind is requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is called when a LiveData registered through updateLiveDataRegistration changes,
        // and localFieldId is the slot used at registration. Case n must therefore stay in step
        // with the updateLiveDataRegistration(n, ...) call in executeBindings. Returning true
        // makes the caller request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayFastMoves((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelType2ImageSource((androidx.lifecycle.LiveData<dev.icerock.moko.resources.ImageResource>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayMoveType2Image((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInfoSheetSource((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayInfoSheet((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelType1ImageSource((androidx.lifecycle.LiveData<dev.icerock.moko.resources.ImageResource>) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayChargedMoves((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayFastMoves(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayFastMoves, int fieldId) {
        // LiveData observers report field id 0, so any change from the LiveData in slot 0 sets bit
        // 0x1 and returns true. The six handlers below follow the same pattern with bits 0x2
        // through 0x40, in slot order.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType2ImageSource(androidx.lifecycle.LiveData<dev.icerock.moko.resources.ImageResource> ViewModelType2ImageSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMoveType2Image(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayMoveType2Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoSheetSource(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelInfoSheetSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayInfoSheet(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayInfoSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType1ImageSource(androidx.lifecycle.LiveData<dev.icerock.moko.resources.ImageResource> ViewModelType1ImageSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayChargedMoves(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayChargedMoves, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // A rebind pass has two phases. First, for each dirty source, it reads the ObservableData
        // from the view model, takes its liveData, re-registers the observer in that source's slot
        // and reads the current value. Second, it writes those values to views. Locals start at
        // null or false, so a missing view model, ObservableData or LiveData value leads to null
        // images, null text and false flags.
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while this
        // pass runs sets fresh bits and requests another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.observable.ObservableData<java.lang.Boolean> viewModelDisplayFastMovesObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayFastMoves = null;
        app.observable.ObservableData<dev.icerock.moko.resources.ImageResource> viewModelType2ImageSourceObservable = null;
        androidx.lifecycle.LiveData<dev.icerock.moko.resources.ImageResource> viewModelType2ImageSource = null;
        dev.icerock.moko.resources.ImageResource viewModelType2ImageSourceGetValue = null;
        dev.icerock.moko.resources.ImageResource viewModelType1ImageSourceGetValue = null;
        app.observable.ObservableData<dev.icerock.moko.resources.ImageResource> viewModelType1ImageSourceObservable = null;
        androidx.lifecycle.LiveData<dev.icerock.moko.resources.ImageResource> viewModelType1ImageSource = null;
        me.dravomex.battle.BattleHintViewModel viewModel = mViewModel;
        dev.icerock.moko.resources.desc.StringDesc viewModelInfoSheetSourceGetValue = null;
        boolean viewModelDisplayChargedMovesGetValue = false;
        app.observable.ObservableData<java.lang.Boolean> viewModelDisplayMoveType2ImageObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayMoveType2Image = null;
        boolean viewModelDisplayInfoSheetGetValue = false;
        app.observable.ObservableData<java.lang.Boolean> viewModelDisplayInfoSheetObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayInfoSheet = null;
        boolean viewModelDisplayMoveType2ImageGetValue = false;
        app.observable.ObservableData<java.lang.Boolean> viewModelDisplayChargedMovesObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayChargedMoves = null;
        boolean viewModelDisplayFastMovesGetValue = false;
        app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelInfoSheetSourceObservable = null;
        androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelInfoSheetSource = null;

        // Bits 0 to 8 are the only ones in use, so this is true whenever any dirty bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x184 combines bit 0x4 for displayMoveType2Image with 0x80 for the view model
            // and 0x100 for invalidateAll, and each block below follows the same pattern with its
            // own source bit. For example, if only displayFastMoves changed, dirtyFlags is 0x1.
            // This block is then skipped because 0x1 & 0x184 is 0, and only the 0x181 block and
            // its fastMovesGrid write run.
            if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.displayMoveType2Image
                            viewModelDisplayMoveType2ImageObservable = viewModel.getDisplayMoveType2Image();
                        }
                        if (viewModelDisplayMoveType2ImageObservable != null) {
                            viewModelDisplayMoveType2Image = viewModelDisplayMoveType2ImageObservable.liveData;
                        }
                // A null LiveData drops whatever observer was in slot 2. A non-null one replaces
                // it, so a swapped view model stops driving the view. safeUnbox then turns a null
                // Boolean into false.
                updateLiveDataRegistration(2, viewModelDisplayMoveType2Image);


                // read safeUnbox(viewModel.displayMoveType2Image.getValue())
                viewModelDisplayMoveType2ImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayMoveType2Image != null ? viewModelDisplayMoveType2Image.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.infoSheetSource
                            viewModelInfoSheetSourceObservable = viewModel.getInfoSheetSource();
                        }
                        if (viewModelInfoSheetSourceObservable != null) {
                            // The cast needs liveData to hold a MutableLiveData at run time; any
                            // other LiveData type throws ClassCastException here. The Boolean
                            // sources above and below take liveData without this cast.
                            viewModelInfoSheetSource = (androidx.lifecycle.MutableLiveData) viewModelInfoSheetSourceObservable.liveData;
                        }
                updateLiveDataRegistration(3, viewModelInfoSheetSource);


                // If this check fails, or the LiveData has no value yet, the StringDesc stays null
                // and setTextValue receives null for txtInfoSheet.
                if (viewModelInfoSheetSource != null) {
                    // read viewModel.infoSheetSource.getValue()
                    viewModelInfoSheetSourceGetValue = viewModelInfoSheetSource.getValue();
                }
            }
            // Mask 0x181 selects bit 0x1 for displayFastMoves, registered in slot 0.
            if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.displayFastMoves
                            viewModelDisplayFastMovesObservable = viewModel.getDisplayFastMoves();
                        }
                        if (viewModelDisplayFastMovesObservable != null) {
                            viewModelDisplayFastMoves = viewModelDisplayFastMovesObservable.liveData;
                        }
                updateLiveDataRegistration(0, viewModelDisplayFastMoves);


                // read safeUnbox(viewModel.displayFastMoves.getValue())
                viewModelDisplayFastMovesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayFastMoves != null ? viewModelDisplayFastMoves.getValue() : null);
            }
            // Mask 0x1c0 combines bit 0x40 for displayChargedMoves with the view-model and
            // invalidateAll bits, and the source is registered in slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.displayChargedMoves
                            viewModelDisplayChargedMovesObservable = viewModel.getDisplayChargedMoves();
                        }
                        if (viewModelDisplayChargedMovesObservable != null) {
                            viewModelDisplayChargedMoves = viewModelDisplayChargedMovesObservable.liveData;
                        }
                updateLiveDataRegistration(6, viewModelDisplayChargedMoves);


                // read safeUnbox(viewModel.displayChargedMoves.getValue())
                viewModelDisplayChargedMovesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayChargedMoves != null ? viewModelDisplayChargedMoves.getValue() : null);
            }
            // Mask 0x1a0 selects bit 0x20 for type1ImageSource, registered in slot 5. It uses the
            // same MutableLiveData cast as infoSheetSource.
            if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.type1ImageSource
                            viewModelType1ImageSourceObservable = viewModel.getType1ImageSource();
                        }
                        if (viewModelType1ImageSourceObservable != null) {
                            viewModelType1ImageSource = (androidx.lifecycle.MutableLiveData) viewModelType1ImageSourceObservable.liveData;
                        }
                updateLiveDataRegistration(5, viewModelType1ImageSource);


                if (viewModelType1ImageSource != null) {
                    // read viewModel.type1ImageSource.getValue()
                    viewModelType1ImageSourceGetValue = viewModelType1ImageSource.getValue();
                }
            }
            // Mask 0x182 selects bit 0x2 for type2ImageSource, registered in slot 1. This source
            // feeds only ivType2's image; its visibility comes from the 0x184 block.
            if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.type2ImageSource
                            viewModelType2ImageSourceObservable = viewModel.getType2ImageSource();
                        }
                        if (viewModelType2ImageSourceObservable != null) {
                            viewModelType2ImageSource = (androidx.lifecycle.MutableLiveData) viewModelType2ImageSourceObservable.liveData;
                        }
                updateLiveDataRegistration(1, viewModelType2ImageSource);


                if (viewModelType2ImageSource != null) {
                    // read viewModel.type2ImageSource.getValue()
                    viewModelType2ImageSourceGetValue = viewModelType2ImageSource.getValue();
                }
            }
            // Mask 0x190 selects bit 0x10 for displayInfoSheet, registered in slot 4, which drives
            // the root layout's visibility adapter.
            if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.displayInfoSheet
                            viewModelDisplayInfoSheetObservable = viewModel.getDisplayInfoSheet();
                        }
                        if (viewModelDisplayInfoSheetObservable != null) {
                            viewModelDisplayInfoSheet = viewModelDisplayInfoSheetObservable.liveData;
                        }
                updateLiveDataRegistration(4, viewModelDisplayInfoSheet);


                // read safeUnbox(viewModel.displayInfoSheet.getValue())
                viewModelDisplayInfoSheetGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayInfoSheet != null ? viewModelDisplayInfoSheet.getValue() : null);
            }
        }
        // Each write below is guarded by the same mask as the read that produced its value. A view
        // is therefore written only when its value was re-read in this pass, and a local still at
        // its default never reaches a view.
        if ((dirtyFlags & 0x1c0L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.chargedMovesGrid, viewModelDisplayChargedMovesGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // fastMovesGrid receives false when no view model is set, when displayFastMoves has no
            // LiveData, or when its value is null.
            ViewBindingAdaptersKt.setVisibleIf(this.fastMovesGrid, viewModelDisplayFastMovesGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // ivType1 gets whatever ImageResource was read, or null when there is none.
            ViewBindingAdaptersKt.setSrc(this.ivType1, viewModelType1ImageSourceGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // ivType2 has two independent bindings: its image comes from type2ImageSource through
            // bit 0x2, and its setVisibleIf comes from displayMoveType2Image through bit 0x4.
            // Either one can change without re-running the other.
            ViewBindingAdaptersKt.setSrc(this.ivType2, viewModelType2ImageSourceGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.ivType2, viewModelDisplayMoveType2ImageGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The root layout's setVisibleIf follows displayInfoSheet and also gets false when
            // that source is missing.
            ViewBindingAdaptersKt.setVisibleIf(this.rootLayout, viewModelDisplayInfoSheetGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The StringDesc goes to setTextValue unchanged, including null.
            WidgetBindingAdaptersKt.setTextValue(this.txtInfoSheet, viewModelInfoSheetSourceGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayFastMoves
        flag 1 (0x2L): viewModel.type2ImageSource
        flag 2 (0x4L): viewModel.displayMoveType2Image
        flag 3 (0x8L): viewModel.infoSheetSource
        flag 4 (0x10L): viewModel.displayInfoSheet
        flag 5 (0x20L): viewModel.type1ImageSource
        flag 6 (0x40L): viewModel.displayChargedMoves
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
