/*
 * Binds the transaction detail layout to a TransactionDetailViewModel. The constructor maps
 * fifteen view slots, with slot 14 holding an included toolbar binding; setVariable stores the
 * view model; executeBindings reads thirteen observable values from it and pushes them into text,
 * visibility and icon adapters. One long of dirty bits is shared by the change callbacks and
 * executeBindings: bits 0x1 to 0x1000 mark the thirteen local fields, 0x2000 a new view model and
 * 0x4000 a full invalidation. Callbacks only set bits under the object lock, while executeBindings
 * takes and clears them and then refreshes only the views whose masks match. The included toolbar
 * follows this binding for invalidation, pending checks, lifecycle owner and rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.coin.history.TransactionDetailViewModel;
import me.dravomex.design.SecondaryButton;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Implements the generated click callback interface, so the two listeners created in the
 * constructor report back here with source ids 1 and 2.
 */
public class TransactionDetailBinding extends TransactionDetailBindingBase implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts includedLayouts;

    static {
        // Fifteen view slots are mapped; the layout in slot 0, the root ConstraintLayout, includes
        // the toolbar layout, whose own binding is placed in slot 14.
        includedLayouts = new IncludedLayouts(15);
        includedLayouts.setIncludes(0,
            new String[]{"view_bound_toolbar_desc"},
            new int[]{14},
            new int[]{R.layout.view_bound_toolbar_desc});
    }

    /**
     * Mapped from slot 13; its visibility follows displayCancelButton, its text follows
     * cancelButtonText, and its clicks go to detailClickListener.
     */
    @NonNull
    public final SecondaryButton refundButton;
    /**
     * Mapped from slot 5; it receives the pokemonName text and shares displayPokemonName
     * visibility with displayNameView.
     */
    @NonNull
    public final TextView amount;
    /**
     * Mapped from slot 7 and filled from the view model's transactionAmount.
     */
    @NonNull
    public final TextView transactionAmount;
    /**
     * Mapped from slot 9 and filled from the view model's transactionStatus.
     */
    @NonNull
    public final TextView transactionStatus;
    /**
     * Source id 1, attached to transactionUuid; a click calls onRefundRequestClicked when a view
     * model is set.
     */
    @Nullable
    public final android.view.View.OnClickListener refundClickListener;
    /**
     * Source id 2, attached to refundButton; its click branch only null-checks the view model.
     */
    @Nullable
    public final android.view.View.OnClickListener detailClickListener;

    /**
     * Bits 0x1 to 0x1000 follow local field ids 0 to 12, 0x2000 marks a new view model and 0x4000
     * a full invalidation; the initial -1 is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a 15-entry array using the include table; no id
     * map is passed, so views are found only by their binding tags and includes.
     */
    public TransactionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, null));
    }

    private TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local fields, matching onFieldChange cases 0 to 12; the
        // remaining arguments hand the base class its views by slot, such as the icon from slot 1
        // and the toolbar binding from slot 14.
        super(bindingComponent, root, 13
            , (ImageView) bindings[1]
            , (ToolbarBinding3) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            );
        // Clearing the tags that mapBindings read leaves each view's tag free for other use.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Fields declared in this class rather than the base class are assigned after super
        // returns, each from its own slot.
        this.refundButton = (SecondaryButton) bindings[13];
        this.refundButton.setTag(null);
        this.amount = (TextView) bindings[5];
        this.amount.setTag(null);
        this.transactionAmount = (TextView) bindings[7];
        this.transactionAmount.setTag(null);
        this.transactionStatus = (TextView) bindings[9];
        this.transactionStatus.setTag(null);
        // Links the included toolbar binding to this one, so its rebind requests are handled
        // through this binding's pass.
        setContainedBinding(toolbarContent);
        this.titleView.setTag(null);
        this.transactionAdditionalInfoView.setTag(null);
        this.transactionAmountLabel.setTag(null);
        this.transactionDateText.setTag(null);
        this.transactionType.setTag(null);
        this.displayNameView.setTag(null);
        this.transactionUuid.setTag(null);
        this.transactionUuidLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // The listeners must exist before the first executeBindings, whose 0x4000 block attaches
        // them.
        refundClickListener = new OnClickListener(this, 1);
        detailClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough: 0x4000 is part of every mask tested in
                // executeBindings (for example 0x4000 & 0x6001 is nonzero), so each read and apply
                // block runs on the next pass.
                dirtyFlags = 0x4000L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62: viewModel
        if (62 == variableId) {
            // Stored in the base-class field that executeBindings and the click handler read.
            this.mViewModel = (TransactionDetailViewModel) variable;
            synchronized(this) {
                // Bit 0x2000 is in every per-field mask from 0x6001 to 0x7000 but not in the plain
                // 0x4000 mask, so a new view model rereads all thirteen values without
                // re-resolving the static labels or reattaching the listeners.
                dirtyFlags |= 0x2000L;
            }
            // Observers of the binding learn that variable 62 changed, and the rebind runs
            // executeBindings to apply the new bit.
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so each case casts the
        // object back to the type registered there; slot 4 is the toolbar binding. Unknown ids
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayPokemonName((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPokemonName((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 2 :
                return onChangeViewModelTransactionTypeIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTransactionDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbarContent((ToolbarBinding3) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayTransactionAdditionalInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTransactionAdditionalInfo((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 7 :
                return onChangeViewModelDisplayRefundButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTransactionAmount((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 9 :
                return onChangeViewModelDisplayCancelButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelTransactionType((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 11 :
                return onChangeViewModelCancelButtonText((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 12 :
                return onChangeViewModelTransactionStatus((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, which sets bit 0x1 here; returning true asks the
     * binding for a rebind. The handlers below repeat this with their own bit: for example a
     * transactionStatus change arrives as case 12 and sets 0x1000, so only the blocks masked with
     * 0x7000 refresh a view.
     */
    private boolean onChangeViewModelDisplayPokemonName(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayPokemonName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPokemonName(androidx.lifecycle.LiveData<StringDesc> ViewModelPokemonName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionTypeIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTransactionTypeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelTransactionDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is left out of 0x7fef and of every per-field mask, so a toolbar change refreshes no
     * view here; the toolbar's own pass runs through executeBindingsOn at the end of
     * executeBindings.
     */
    private boolean onChangeToolbarContent(ToolbarBinding3 ToolbarContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayTransactionAdditionalInfo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayTransactionAdditionalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionAdditionalInfo(androidx.lifecycle.LiveData<StringDesc> ViewModelTransactionAdditionalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayRefundButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayRefundButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionAmount(androidx.lifecycle.LiveData<StringDesc> ViewModelTransactionAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayCancelButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayCancelButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionType(androidx.lifecycle.LiveData<StringDesc> ViewModelTransactionType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelButtonText(androidx.lifecycle.LiveData<StringDesc> ViewModelCancelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionStatus(androidx.lifecycle.LiveData<StringDesc> ViewModelTransactionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwarding the owner lets the included toolbar observe its LiveData under the same lifecycle
     * as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, and the views are updated outside it; a
        // change arriving mid-pass sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These unboxed flags start false and stay false when the view model, its LiveData or its
        // value is null, since safeUnbox turns a null Boolean into false.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayPokemonNameLiveData = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayTransactionAdditionalInfoLiveData = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayRefundButtonLiveData = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayCancelButtonLiveData = false;
        StringDesc viewModelCancelButtonTextLiveData = null;
        ResourceStringDesc toolbarTitleViewModel = null;
        java.lang.String viewModelTransactionDateLiveData = null;
        StringDesc viewModelPokemonNameLiveData = null;
        java.lang.Integer viewModelTransactionTypeIconLiveData = null;
        ResourceStringDesc toolbarTitleKeyViewModel = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelDisplayPokemonNameObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayPokemonName = null;
        ResourceStringDesc toolbarTitleAdditionalInfoViewModel = null;
        ResourceStringDesc toolbarTitleHintViewModel = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelDisplayTransactionAdditionalInfoObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayTransactionAdditionalInfo = null;
        StringDesc viewModelTransactionAdditionalInfoLiveData = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelDisplayRefundButtonObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayRefundButton = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelDisplayCancelButtonObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayCancelButton = null;
        // The view model is read once, so every block in this pass uses the same instance even if
        // setVariable runs meanwhile.
        TransactionDetailViewModel viewModel = mViewModel;
        StringDesc viewModelTransactionAmountLiveData = null;
        ResourceStringDesc toolbarTitleSubtitleViewModel = null;
        dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> viewModelCancelButtonTextObservable = null;
        androidx.lifecycle.LiveData<StringDesc> viewModelCancelButtonText = null;
        dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> viewModelPokemonNameObservable = null;
        androidx.lifecycle.LiveData<StringDesc> viewModelPokemonName = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.String> viewModelTransactionDateObservable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTransactionDate = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Integer> viewModelTransactionTypeIconObservable = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTransactionTypeIcon = null;
        dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> viewModelTransactionAdditionalInfoObservable = null;
        androidx.lifecycle.LiveData<StringDesc> viewModelTransactionAdditionalInfo = null;
        dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> viewModelTransactionTypeObservable = null;
        androidx.lifecycle.LiveData<StringDesc> viewModelTransactionType = null;
        java.lang.Boolean viewModelDisplayPokemonNameLiveData = null;
        java.lang.Boolean viewModelDisplayTransactionAdditionalInfoLiveData = null;
        StringDesc viewModelTransactionTypeLiveData = null;
        java.lang.Boolean viewModelDisplayRefundButtonLiveData = null;
        java.lang.Boolean viewModelDisplayCancelButtonLiveData = null;
        dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> viewModelTransactionAmountObservable = null;
        androidx.lifecycle.LiveData<StringDesc> viewModelTransactionAmount = null;
        dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> viewModelTransactionStatusObservable = null;
        androidx.lifecycle.LiveData<StringDesc> viewModelTransactionStatus = null;
        StringDesc viewModelTransactionStatusLiveData = null;

        // 0x7fef covers every bit from 0x1 to 0x4000 except 0x10, so a pass caused only by the
        // toolbar skips all reads.
        if ((dirtyFlags & 0x7fefL) != 0) {


                // Each read block fires on its own field bit, on a new view model (0x2000) or on a
                // full invalidation (0x4000); here 0x6001 covers local field 0.
                if ((dirtyFlags & 0x6001L) != 0) {
                        // With no view model set, every value below stays null and the unboxed
                        // flag stays false.
                        if (viewModel != null) {
                            // read viewModel.displayPokemonName
                            viewModelDisplayPokemonNameObservable = viewModel.displayPokemonName;
                        }
                        if (viewModelDisplayPokemonNameObservable != null) {
                            // read viewModel.displayPokemonName.getLiveData()
                            viewModelDisplayPokemonName = viewModelDisplayPokemonNameObservable.ld();
                        }
                        // Registering on each pass keeps local field 0 tied to the current
                        // LiveData: a new one replaces the old observer, and null drops it.
                        updateLiveDataRegistration(0, viewModelDisplayPokemonName);


                        // The value is read after registering, so the view shows what the LiveData
                        // holds now, and later changes arrive through onFieldChange.
                        if (viewModelDisplayPokemonName != null) {
                            viewModelDisplayPokemonNameLiveData = viewModelDisplayPokemonName.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayPokemonName.getLiveData())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayPokemonNameLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayPokemonNameLiveData);
                }
                // pokemonName is a StringDesc, passed unresolved to setTextValue for amount.
                if ((dirtyFlags & 0x6002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pokemonName
                            viewModelPokemonNameObservable = viewModel.pokemonName;
                        }
                        if (viewModelPokemonNameObservable != null) {
                            // read viewModel.pokemonName.getLiveData()
                            viewModelPokemonName = viewModelPokemonNameObservable.ld();
                        }
                        updateLiveDataRegistration(1, viewModelPokemonName);


                        if (viewModelPokemonName != null) {
                            viewModelPokemonNameLiveData = viewModelPokemonName.getValue();
                        }
                }
                // The icon value is an Integer passed to setSrcRes as it is, so it can be null
                // when no value is set.
                if ((dirtyFlags & 0x6004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.transactionTypeIcon
                            viewModelTransactionTypeIconObservable = viewModel.transactionTypeIcon;
                        }
                        if (viewModelTransactionTypeIconObservable != null) {
                            // read viewModel.transactionTypeIcon.getLiveData()
                            viewModelTransactionTypeIcon = viewModelTransactionTypeIconObservable.ld();
                        }
                        updateLiveDataRegistration(2, viewModelTransactionTypeIcon);


                        if (viewModelTransactionTypeIcon != null) {
                            viewModelTransactionTypeIconLiveData = viewModelTransactionTypeIcon.getValue();
                        }
                }
                // This value is read from transactionDateText and is a plain String, so it is
                // applied with setText rather than an adapter.
                if ((dirtyFlags & 0x6008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.transactionDate
                            viewModelTransactionDateObservable = viewModel.transactionDateText;
                        }
                        if (viewModelTransactionDateObservable != null) {
                            // read viewModel.transactionDate.getLiveData()
                            viewModelTransactionDate = viewModelTransactionDateObservable.ld();
                        }
                        updateLiveDataRegistration(3, viewModelTransactionDate);


                        if (viewModelTransactionDate != null) {
                            viewModelTransactionDateLiveData = viewModelTransactionDate.getValue();
                        }
                }
                // Static labels are resolved only on full invalidation; a later view model change
                // does not redo them. Only the detail title goes to the toolbar; the name label
                // goes to titleView and displayNameView, the status label to transactionUuidLabel,
                // the amount label to transactionAmountLabel and the refund request label to
                // transactionUuid.
                if ((dirtyFlags & 0x4000L) != 0) {

                        // read StringResolver.resource(StringIds.INSTANCE.getTransactionDetailTitle())
                        toolbarTitleKeyViewModel = StringResolver.resource(StringIds.INSTANCE.getTransactionDetailTitle());
                        // read StringResolver.resource(StringIds.INSTANCE.getNameLabel())
                        toolbarTitleAdditionalInfoViewModel = StringResolver.resource(StringIds.INSTANCE.getNameLabel());
                        // read StringResolver.resource(StringIds.INSTANCE.getStatusLabel())
                        toolbarTitleHintViewModel = StringResolver.resource(StringIds.INSTANCE.getStatusLabel());
                        // read StringResolver.resource(StringIds.INSTANCE.getAmountLabel())
                        toolbarTitleSubtitleViewModel = StringResolver.resource(StringIds.INSTANCE.getAmountLabel());
                        // read StringResolver.resource(StringIds.INSTANCE.getRefundRequestLabel())
                        toolbarTitleViewModel = StringResolver.resource(StringIds.INSTANCE.getRefundRequestLabel());
                }
                // This one flag controls the visibility of both titleView and
                // transactionAdditionalInfoView.
                if ((dirtyFlags & 0x6020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.displayTransactionAdditionalInfo
                            viewModelDisplayTransactionAdditionalInfoObservable = viewModel.displayTransactionAdditionalInfo;
                        }
                        if (viewModelDisplayTransactionAdditionalInfoObservable != null) {
                            // read viewModel.displayTransactionAdditionalInfo.getLiveData()
                            viewModelDisplayTransactionAdditionalInfo = viewModelDisplayTransactionAdditionalInfoObservable.ld();
                        }
                        updateLiveDataRegistration(5, viewModelDisplayTransactionAdditionalInfo);


                        if (viewModelDisplayTransactionAdditionalInfo != null) {
                            viewModelDisplayTransactionAdditionalInfoLiveData = viewModelDisplayTransactionAdditionalInfo.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayTransactionAdditionalInfo.getLiveData())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayTransactionAdditionalInfoLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayTransactionAdditionalInfoLiveData);
                }
                // transactionAdditionalInfo feeds the text of transactionAdditionalInfoView; that
                // view's visibility comes from the block above.
                if ((dirtyFlags & 0x6040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.transactionAdditionalInfo
                            viewModelTransactionAdditionalInfoObservable = viewModel.transactionAdditionalInfo;
                        }
                        if (viewModelTransactionAdditionalInfoObservable != null) {
                            // read viewModel.transactionAdditionalInfo.getLiveData()
                            viewModelTransactionAdditionalInfo = viewModelTransactionAdditionalInfoObservable.ld();
                        }
                        updateLiveDataRegistration(6, viewModelTransactionAdditionalInfo);


                        if (viewModelTransactionAdditionalInfo != null) {
                            viewModelTransactionAdditionalInfoLiveData = viewModelTransactionAdditionalInfo.getValue();
                        }
                }
                // displayRefundButton sets the visibility of transactionUuid, the view that
                // carries the refund request label and refundClickListener.
                if ((dirtyFlags & 0x6080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.displayRefundButton
                            viewModelDisplayRefundButtonObservable = viewModel.displayRefundButton;
                        }
                        if (viewModelDisplayRefundButtonObservable != null) {
                            // read viewModel.displayRefundButton.getLiveData()
                            viewModelDisplayRefundButton = viewModelDisplayRefundButtonObservable.ld();
                        }
                        updateLiveDataRegistration(7, viewModelDisplayRefundButton);


                        if (viewModelDisplayRefundButton != null) {
                            viewModelDisplayRefundButtonLiveData = viewModelDisplayRefundButton.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayRefundButton.getLiveData())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayRefundButtonLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayRefundButtonLiveData);
                }
                // transactionAmount is passed as a StringDesc to the adapter, which receives null
                // while no value is set.
                if ((dirtyFlags & 0x6100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.transactionAmount
                            viewModelTransactionAmountObservable = viewModel.transactionAmount;
                        }
                        if (viewModelTransactionAmountObservable != null) {
                            // read viewModel.transactionAmount.getLiveData()
                            viewModelTransactionAmount = viewModelTransactionAmountObservable.ld();
                        }
                        updateLiveDataRegistration(8, viewModelTransactionAmount);


                        if (viewModelTransactionAmount != null) {
                            viewModelTransactionAmountLiveData = viewModelTransactionAmount.getValue();
                        }
                }
                // displayCancelButton sets the visibility of refundButton.
                if ((dirtyFlags & 0x6200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.displayCancelButton
                            viewModelDisplayCancelButtonObservable = viewModel.displayCancelButton;
                        }
                        if (viewModelDisplayCancelButtonObservable != null) {
                            // read viewModel.displayCancelButton.getLiveData()
                            viewModelDisplayCancelButton = viewModelDisplayCancelButtonObservable.ld();
                        }
                        updateLiveDataRegistration(9, viewModelDisplayCancelButton);


                        if (viewModelDisplayCancelButton != null) {
                            viewModelDisplayCancelButtonLiveData = viewModelDisplayCancelButton.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayCancelButton.getLiveData())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayCancelButtonLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayCancelButtonLiveData);
                }
                // Read from the transactionTypeText field and shown in transactionType.
                if ((dirtyFlags & 0x6400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.transactionType
                            viewModelTransactionTypeObservable = viewModel.transactionTypeText;
                        }
                        if (viewModelTransactionTypeObservable != null) {
                            // read viewModel.transactionType.getLiveData()
                            viewModelTransactionType = viewModelTransactionTypeObservable.ld();
                        }
                        updateLiveDataRegistration(10, viewModelTransactionType);


                        if (viewModelTransactionType != null) {
                            viewModelTransactionTypeLiveData = viewModelTransactionType.getValue();
                        }
                }
                // cancelButtonText becomes the text of refundButton through
                // setSecondaryButtonText.
                if ((dirtyFlags & 0x6800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cancelButtonText
                            viewModelCancelButtonTextObservable = viewModel.cancelButtonText;
                        }
                        if (viewModelCancelButtonTextObservable != null) {
                            // read viewModel.cancelButtonText.getLiveData()
                            viewModelCancelButtonText = viewModelCancelButtonTextObservable.ld();
                        }
                        updateLiveDataRegistration(11, viewModelCancelButtonText);


                        if (viewModelCancelButtonText != null) {
                            viewModelCancelButtonTextLiveData = viewModelCancelButtonText.getValue();
                        }
                }
                // Mask 0x7000 is 0x4000, 0x2000 and local field 12's bit 0x1000 combined.
                if ((dirtyFlags & 0x7000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.transactionStatus
                            viewModelTransactionStatusObservable = viewModel.transactionStatus;
                        }
                        if (viewModelTransactionStatusObservable != null) {
                            // read viewModel.transactionStatus.getLiveData()
                            viewModelTransactionStatus = viewModelTransactionStatusObservable.ld();
                        }
                        updateLiveDataRegistration(12, viewModelTransactionStatus);


                        if (viewModelTransactionStatus != null) {
                            viewModelTransactionStatusLiveData = viewModelTransactionStatus.getValue();
                        }
                }
        }
        // Apply blocks reuse the read masks one for one; a value computed above is only meaningful
        // when its mask matched, so a mask changed on one side must change on the other.
        if ((dirtyFlags & 0x6001L) != 0) {

            // One flag shows or hides two views, amount and displayNameView.
            ViewBindingAdaptersKt.setVisibleIf(this.amount, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayPokemonNameLiveData);
            ViewBindingAdaptersKt.setVisibleIf(this.displayNameView, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayPokemonNameLiveData);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.amount, viewModelPokemonNameLiveData);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            ViewBindingAdaptersKt.setSrcRes(this.iconView, viewModelTransactionTypeIconLiveData);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // A null date leaves the TextView empty.
            this.transactionDateText.setText(viewModelTransactionDateLiveData);
        }
        // Runs only on full invalidation: attaches both click listeners, gives the toolbar its
        // title resource and sets the static labels.
        if ((dirtyFlags & 0x4000L) != 0) {

            // refundButton gets source id 2, while transactionUuid gets source id 1, which is the
            // branch that calls onRefundRequestClicked.
            this.refundButton.setOnClickListener(detailClickListener);
            this.toolbarContent.setViewModel(toolbarTitleKeyViewModel);
            WidgetBindingAdaptersKt.setTextValue(this.titleView, toolbarTitleAdditionalInfoViewModel);
            WidgetBindingAdaptersKt.setTextValue(this.transactionAmountLabel, toolbarTitleSubtitleViewModel);
            // displayNameView gets the same name label resource as titleView.
            WidgetBindingAdaptersKt.setTextValue(this.displayNameView, toolbarTitleAdditionalInfoViewModel);
            this.transactionUuid.setOnClickListener(refundClickListener);
            // transactionUuid shows the refund request label resolved in the 0x4000 read block.
            WidgetBindingAdaptersKt.setTextValue(this.transactionUuid, toolbarTitleViewModel);
            WidgetBindingAdaptersKt.setTextValue(this.transactionUuidLabel, toolbarTitleHintViewModel);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Both views hide or show together from one unboxed flag.
            ViewBindingAdaptersKt.setVisibleIf(this.titleView, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayTransactionAdditionalInfoLiveData);
            ViewBindingAdaptersKt.setVisibleIf(this.transactionAdditionalInfoView, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayTransactionAdditionalInfoLiveData);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.transactionAdditionalInfoView, viewModelTransactionAdditionalInfoLiveData);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.transactionUuid, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayRefundButtonLiveData);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.transactionAmount, viewModelTransactionAmountLiveData);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.refundButton, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayCancelButtonLiveData);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.transactionType, viewModelTransactionTypeLiveData);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            ViewBindingAdaptersKt.setSecondaryButtonText(this.refundButton, viewModelCancelButtonTextLiveData);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.transactionStatus, viewModelTransactionStatusLiveData);
        }
        // The toolbar's own pending bindings run last, so the title handed over through
        // setViewModel is applied in this same pass.
        executeBindingsOn(toolbarContent);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 for
        // refundClickListener, 2 for detailClickListener.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                TransactionDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // With no view model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from taps on transactionUuid.
                    viewModel.onRefundRequestClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TransactionDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // This branch calls nothing on the view model; it only asserts that the
                    // reference is non-null after the check.
                    Objects.requireNonNull(viewModel);
                }
                break;
            }
        }
    }

}
