/*
 * Binds a multiple-choice selector screen to a BaseMultipleSelectorViewModel. The screen has a
 * search field with two-way text, a confirm button, a clear-selection button, an included toolbar
 * and an included stateful-data layout. Setters and LiveData observers set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits and updates only the views whose inputs
 * are marked, then runs the two included bindings. Typed text flows back into the view model's
 * search query, while that query's LiveData flows forward into the field. Clicks arrive through
 * two numbered callbacks that _internalCallbackOnClick routes to the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.collections.EmptyList;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.selector.BaseMultipleSelectorViewModel;
import me.pokemate.R;

public class MultipleSelectorBindingImpl extends MultipleSelectorBinding implements OnClickListener.Listener {

    /**
     * Describes the included layouts for the seven view slots that mapBindings fills; the static
     * block below attaches them to slot 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    // Writes the edited text back into the view model.
    public InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each level is null-checked, so text typed before a view model, query or LiveData
            // exists is dropped rather than stored.
            String textString = TextViewBindingAdapter.getTextString(inputEdit);
            BaseMultipleSelectorViewModel viewModel = MultipleSelectorBindingImpl.this.viewModel;
            if (viewModel != null) {
                dev.icerock.moko.mvvm.livedata.MutableLiveData viewModelInputText = viewModel.getSearchQuery();
                if (viewModelInputText != null) {
                    MutableLiveData viewModelInputTextLiveData = viewModelInputText.ld();
                    if (viewModelInputTextLiveData != null) {
                        viewModelInputTextLiveData.setValue(textString);
                    }
                }
            }
        }
    };
    /**
     * Bits of pending work: 0x1 toolbar binding changed, 0x2 confirm-enabled LiveData changed, 0x4
     * search-query LiveData changed, 0x8 view model replaced, 0x10 full rebind. It starts at -1,
     * but the constructor's invalidateAll sets it to 0x10. Every later read and write is inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final StatefulDataBinding statefulData;
    @NonNull
    public final SecondaryButton mboundView3;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    static {
        // The root layout (slot 0) includes the toolbar at slot 5 and the stateful-data layout at
        // slot 6. This matches the casts of bindings[5] and bindings[6] in the constructor.
        sIncludes.setIncludes(0, new String[]{"view_bound_toolbar", "view_stateful_data"},
                new int[]{5, 6}, new int[]{R.layout.view_bound_toolbar,
                        R.layout.view_stateful_data});
    }

    public MultipleSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 7 tagged views and included bindings
        // indexed as the private constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private MultipleSelectorBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The local field count of 3 reserves observer ids 0 to 2, which onFieldChange maps to the
        // toolbar, the confirm-enabled LiveData and the search-query LiveData.
        super(bindingComponent, root, 3
                , (PrimaryButton) bindings[4]
                , (TextInputEditText) bindings[2]
                , (ToolbarBinding) bindings[5]
                , (TextInputLayout) bindings[1]
        );
        this.confirmButton.setTag(null);
        this.inputEdit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.statefulData = (StatefulDataBinding) bindings[6];
        // Registers the included binding as a child of this one, so that its changes can mark this
        // binding dirty.
        setContainedBinding(this.statefulData);
        this.mboundView3 = (SecondaryButton) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.appBar);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after every view and callback field is assigned, because the pass it
        // schedules touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with the full-rebind bit alone. The included bindings
            // are invalidated as well, so the whole tree is redrawn.
            mDirtyFlags = 0x10L;
        }
        appBar.invalidateAll();
        statefulData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or either included binding still has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (statefulData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 62 is the view model. Any other id is rejected with false. Setting it marks
        // bit 0x8, so the next pass re-reads texts, visibility, the enabled state and the query.
        if (62 == variableId) {
            this.viewModel = (BaseMultipleSelectorViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
        this.statefulData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Converts observer ids into dirty bits; returning true tells ViewDataBinding to schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAppBar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelConfirmEnabled((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelInputText((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppBar(ToolbarBinding AppBar, int fieldId) {
        // Field id 0 means the observed object as a whole changed; other property ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConfirmEnabled(LiveData ViewModelConfirmEnabled,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputText(MutableLiveData ViewModelInputText,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseMultipleSelectorViewModel viewModel = this.viewModel;
        long initialFlags = 0x10L & dirtyFlags;
        // The clear-button label depends on nothing observable, so it is built on the full-rebind
        // pass only; otherwise it stays null and is not used.
        dev.icerock.moko.resources.desc.StringDesc clearText = initialFlags != 0L ? new dev.icerock.moko.resources.desc.ResourceStringDesc(app.icons.StringIds.INSTANCE.getClearSelection()) : null;
        boolean confirmVisible;
        boolean confirmEnabled;
        String inputText;
        dev.icerock.moko.resources.desc.StringDesc inputHint;
        dev.icerock.moko.resources.desc.StringDesc confirmText;
        boolean clearVisible;
        BaseMultipleSelectorViewModel stateViewModel;

        // Mask 0x1e covers every bit except the toolbar's. Example: if only the query changed
        // (0x4), the 0x18 and 0x1a branches fall back to defaults and the 0x1c branch re-reads the
        // text. Later, only setText runs. A toolbar-only change (0x1) skips this block entirely
        // and just reaches executeBindingsOn(appBar).
        if ((dirtyFlags & 0x1eL) != 0) {
            // The static view-model values (hint, confirm label, allowDeselect) are re-read when
            // the model is replaced or on a full rebind. A null model yields null texts and hidden
            // buttons.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                confirmVisible = viewModel.getConfirmText() != null;
                inputHint = viewModel.getInputHint();
                confirmText = viewModel.getConfirmText();
                clearVisible = viewModel.getAllowDeselect();
                stateViewModel = viewModel;
            } else {
                inputHint = null;
                confirmText = null;
                stateViewModel = null;
                confirmVisible = false;
                clearVisible = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelConfirmEnabled;
                if (viewModel != null) {
                    viewModelConfirmEnabled = viewModel.getConfirmButtonEnabled();
                } else {
                    viewModelConfirmEnabled = null;
                }
                LiveData viewModelConfirmEnabledLiveData;
                if (viewModelConfirmEnabled != null) {
                    viewModelConfirmEnabledLiveData = viewModelConfirmEnabled.ld();
                } else {
                    viewModelConfirmEnabledLiveData = null;
                }
                // Registering under id 1 replaces the observer on any previous LiveData, so a
                // swapped view model stops driving the button.
                updateLiveDataRegistration(1, viewModelConfirmEnabledLiveData);
                // A missing LiveData or a null value unboxes to false, which leaves the confirm
                // button disabled.
                confirmEnabled = ViewDataBinding.safeUnbox(viewModelConfirmEnabledLiveData != null
                        ? (Boolean) viewModelConfirmEnabledLiveData.getValue() : null);
            } else {
                confirmEnabled = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                dev.icerock.moko.mvvm.livedata.MutableLiveData viewModelInputText;
                if (viewModel != null) {
                    viewModelInputText = viewModel.getSearchQuery();
                } else {
                    viewModelInputText = null;
                }
                LiveData viewModelInputTextLiveData;
                if (viewModelInputText != null) {
                    viewModelInputTextLiveData = viewModelInputText.ld();
                } else {
                    viewModelInputTextLiveData = null;
                }
                // Observing the query under id 2 lets programmatic changes to the search query
                // flow into the text field.
                updateLiveDataRegistration(2, viewModelInputTextLiveData);
                if (viewModelInputTextLiveData != null) {
                    inputText = (String) viewModelInputTextLiveData.getValue();
                } else {
                    inputText = null;
                }
            } else {
                inputText = null;
            }
        } else {
            inputText = null;
            inputHint = null;
            confirmText = null;
            stateViewModel = null;
            confirmEnabled = false;
            confirmVisible = false;
            clearVisible = false;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.confirmButton.setEnabled(confirmEnabled);
        }
        // Click listeners, the text watcher and the clear label are attached once, on the
        // full-rebind pass, because none of them depend on observable data.
        if (initialFlags != 0) {
            this.confirmButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, textInverseListener);
            this.mboundView3.setOnClickListener(mCallback1);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.mboundView3, clearText);
        }
        // The confirm button is hidden when getConfirmText returns null. The clear button is shown
        // when getAllowDeselect is true.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdaptersKt.setPrimaryButtonText(this.confirmButton, confirmText);
            ViewBindingAdaptersKt.setVisibleIf(this.confirmButton, confirmVisible);
            this.statefulData.setViewModel(stateViewModel);
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView3, clearVisible);
            ViewBindingAdaptersKt.setHint(this.inputLayout, inputHint);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, inputText);
        }
        // The included bindings run after this one's views are updated, including after
        // setViewModel on statefulData.
        ViewDataBinding.executeBindingsOn(this.appBar);
        ViewDataBinding.executeBindingsOn(this.statefulData);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both branches do nothing when no view model is attached.
        switch (sourceId) {
            case 2: {
                BaseMultipleSelectorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onConfirmButtonClicked();
                }
                break;
            }
            case 1: {
                BaseMultipleSelectorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // clear the current selection
                    viewModel.getSelectedItems().setValue(EmptyList.INSTANCE);
                    // The selection is emptied before onSelectionReset, so the callback sees the
                    // empty list.
                    viewModel.onSelectionReset();
                }
                break;
            }
        }
    }
}
