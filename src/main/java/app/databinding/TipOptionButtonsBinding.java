/*
 * Binds a primary and a secondary button to a tip option view model. Both buttons show the same
 * label, each button's visibility follows its own LiveData flag, and a click on either button
 * passes the option's tip value to the selection callback. Dirty bits: 0x1 display flag changed,
 * 0x2 hidden flag changed, 0x4 new view model, 0x8 full rebind. Setters and change callbacks only
 * set bits and request a rebind. executeBindings takes and clears the mask, re-reads and
 * re-registers the dirty LiveData values and updates the buttons, setting click listeners and
 * button drawables only on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.userrating.rate.TipOptionViewModel;
import app.icons.DrawableIds;
import dev.icerock.moko.resources.desc.StringDesc;
import app.raid3.BrideNorUtilsKt;

public class TipOptionButtonsBinding extends TipOptionBinding implements OnClickListener.Listener {

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final SecondaryButton secondaryButton;
    /**
     * The two listeners carry source ids 2 and 1. Both call _internalCallbackOnClick, which
     * switches on that id.
     */
    @Nullable
    public final View.OnClickListener secondaryClickListener;
    @Nullable
    public final View.OnClickListener primaryClickListener;

    public TipOptionButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TipOptionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the display flag and slot 1 for the hidden flag.
        // No views are passed to the superclass.
        super(bindingComponent, root, 2
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryButton = (PrimaryButton) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (SecondaryButton) bindings[2];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        secondaryClickListener = new OnClickListener(this, 2);
        primaryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xc, 0xd, 0xe and 0xf), so
                // on its own it forces a complete pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (62 == variableId) {
                setViewModel((TipOptionViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TipOptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of 0xc, 0xd and 0xe, so a new view model refreshes the label and both
            // flags.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 is the display flag and 1 the hidden
        // flag. Each handler sets its bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplaySecondaryButton((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDisplaySecondaryButtonHidden((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplaySecondaryButton(LiveData ViewModelDisplaySecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplaySecondaryButtonHidden(LiveData ViewModelDisplaySecondaryButtonHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TipOptionViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplaySecondaryButtonGetValue = false;
        // Bit 0x8 is set only by a full rebind
        long fullRebindFlag = dirtyFlags & 0x8L;
        // The icon size is computed only on a full rebind. The 0 used otherwise is never applied,
        // because the drawables are set only in the full-rebind branch.
        int iconSize;
        if (fullRebindFlag != 0L) {
            iconSize = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBubbleIcon());
        } else {
            iconSize = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplaySecondaryButtonHiddenGetValue;
        StringDesc viewModelLabel;

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xe is 0x8 | 0x4 | 0x2. The moko LiveData is unwrapped with ld() to an androidx
            // LiveData that can be observed, and a null view model or holder unregisters slot 1
            // and gives false.
            if ((dirtyFlags & 0xeL) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData hiddenHolder = viewModel != null ? viewModel.get_isSecondaryButtonHidden() : null;
                LiveData viewModelDisplaySecondaryButtonHidden = hiddenHolder != null ? hiddenHolder.ld() : null;
                updateLiveDataRegistration(1, viewModelDisplaySecondaryButtonHidden);
                androidxDatabindingViewDataBindingSafeUnboxViewModelDisplaySecondaryButtonHiddenGetValue = ViewDataBinding.safeUnbox(viewModelDisplaySecondaryButtonHidden != null ? (Boolean) viewModelDisplaySecondaryButtonHidden.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelDisplaySecondaryButtonHiddenGetValue = false;
            }
            // The label is a plain property with no observer, so it is refreshed only on a new
            // view model or a full rebind.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                viewModelLabel = viewModel.getLabel();
            } else {
                viewModelLabel = null;
            }
            // The display flag keeps its false default when 0xd is clear. It is only read below
            // under the same mask.
            if ((dirtyFlags & 0xdL) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> displayHolder = viewModel != null ? viewModel.getDisplaySecondaryButton() : null;
                LiveData<Boolean> viewModelDisplaySecondaryButton = displayHolder != null ? displayHolder.ld() : null;
                updateLiveDataRegistration(0, viewModelDisplaySecondaryButton);
                androidxDatabindingViewDataBindingSafeUnboxViewModelDisplaySecondaryButtonGetValue = ViewDataBinding.safeUnbox(viewModelDisplaySecondaryButton != null ? viewModelDisplaySecondaryButton.getValue() : null);
            }
        } else {
            viewModelLabel = null;
            androidxDatabindingViewDataBindingSafeUnboxViewModelDisplaySecondaryButtonHiddenGetValue = false;
        }
        if (fullRebindFlag != 0L) {
                this.primaryButton.setOnClickListener(primaryClickListener);
                ViewBindingAdaptersKt.setPrimaryButtonDrawables(this.primaryButton, iconSize, null);
                this.secondaryButton.setOnClickListener(secondaryClickListener);
                ViewBindingAdaptersKt.setSecondaryButtonDrawables(this.secondaryButton, iconSize, null);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
                // Both buttons receive the same label.
                ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, viewModelLabel);
                ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, viewModelLabel);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
                // The primary button's visibility is driven by the hidden flag's value, passed to
                // setVisibleIf as is.
                ViewBindingAdaptersKt.setVisibleIf(this.primaryButton, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplaySecondaryButtonHiddenGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
                ViewBindingAdaptersKt.setVisibleIf(this.secondaryButton, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplaySecondaryButtonGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        TipOptionViewModel viewModel = this.viewModel;
        // Source ids 2 and 1 run the same callback with the tip value. An unknown id or a null
        // view model does nothing.
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.getOnTipSelected().invoke(viewModel.getTipValue());
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.getOnTipSelected().invoke(viewModel.getTipValue());
                }
                break;
            }
        }
    }
}
