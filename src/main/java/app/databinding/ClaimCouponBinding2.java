/*
 * Binds a coupon claim screen to a ClaimCouponViewModel, with a two-way coupon code field, an
 * included toolbar layout and a claim button. executeBindings reads five LiveData values from the
 * view model and registers each under a local field id; a later change calls onFieldChange, which
 * sets one dirty bit, and the next pass rewrites only the views tied to that bit. Typing in the
 * code field runs the inverse listener, which writes the text back into couponCode. Invalidation,
 * pending checks, the lifecycle owner and execution are forwarded to the included toolbar binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.coupon.claim.ClaimCouponViewModel;
import me.dravomex.design.PrimaryButton;
import me.pokemate.R;
import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class ClaimCouponBinding2 extends ClaimCouponBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Nine binding slots; the root at index 0 includes the view_bound_toolbar_desc layout,
        // whose binding lands in slot 8 and is passed to the parent as the toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_bound_toolbar_desc"},
            new int[]{8}, new int[]{R.layout.view_bound_toolbar_desc});
    }
    /**
     * Runs from the text watcher set in executeBindings whenever the input's text changes, pushing
     * that text into couponCode's LiveData; if the view model, couponCode or the wrapped LiveData
     * is null, the typed text is dropped.
     */
    public InverseBindingListener couponCodeInputandroidTextAttrChanged = new InverseBindingListener() {

    @Override
    public void onChange() {
        // Inverse of viewModel.couponCode.value.value
        String couponCodeInputTextString = TextViewBindingAdapter.getTextString(ClaimCouponBinding2.this.couponCodeInput);
        // viewModel
        ClaimCouponViewModel viewModel = ClaimCouponBinding2.this.viewModel;
        if (viewModel != null) {
            // viewModel.couponCode
            dev.icerock.moko.mvvm.livedata.LiveData viewModelCouponCode = viewModel.couponCode;

            if (viewModelCouponCode != null) {
                // read viewModel.couponCode.value
                MutableLiveData viewModelCouponCodeValue = (MutableLiveData) viewModelCouponCode.ld();

                if (viewModelCouponCodeValue != null) {
                    // Once field 2 is registered, this change comes back through onFieldChange as
                    // bit 0x4 and rebinds the input's text.
                    viewModelCouponCodeValue.setValue(couponCodeInputTextString);
                }
            }
        }
    }
};
    // long
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextInputEditText couponCodeInput;
    // listeners
    @Nullable
    public final View.OnClickListener claimClickListener;

    public ClaimCouponBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private ClaimCouponBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field ids, 0 to 5, are reserved for observed sources, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6,
            (PrimaryButton) bindings[6]
            , (ProgressBar) bindings[7]
            , (ToolbarBinding3) bindings[8]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.claimButton.setTag(null);
        ConstraintLayout view0 = ((ConstraintLayout) bindings[0]);
        view0.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.couponCodeInput = (TextInputEditText) bindings[5];
        this.couponCodeInput.setTag(null);
        this.progressIndicator.setTag(null);
        // Marks the toolbar binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.codeInputLayoutView);
        this.couponInputLayout.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.claimClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is also part of every view model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a
                // full invalidation also re-reads and re-registers all five LiveData values.
                dirtyFlags = 0x80L;
        }
        this.codeInputLayoutView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, because executeBindings ends by running
        // it.
        if (this.codeInputLayoutView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Bit 0x40 is in every LiveData mask, so the next pass reads all five values from the new
        // view model and moves the registrations to its LiveData; with a null view model the
        // registrations are dropped and the booleans unbox to false.
        if (62 == variableId) {
            this.viewModel = (ClaimCouponViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

@Override
public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // LiveData observation needs an owner, so the included binding gets the same one to follow the
    // same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.codeInputLayoutView.setLifecycleOwner(lifecycleOwner);
}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the first argument given to updateLiveDataRegistration in
        // executeBindings, and each handler turns a change into one dirty bit; for example, field
        // 3 (claimInProgress) sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContentVisible((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelClaimEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelCouponCodeValue((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelClaimInProgress((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelCouponError((LiveData<StringDesc>) object, fieldId);
            case 5:
                return onChangeCodeInputLayoutView((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(LiveData<Boolean> ViewModelContentVisible, int fieldId) {
        // fieldId 0 means the whole value changed; only then is the bit set and true returned to
        // ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClaimEnabled(LiveData<Boolean> ViewModelClaimEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponCodeValue(MutableLiveData<String> ViewModelCouponCodeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClaimInProgress(LiveData<Boolean> ViewModelClaimInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponError(LiveData<StringDesc> ViewModelCouponError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeInputLayoutView(ToolbarBinding3 CodeInputLayoutView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings includes 0x20, so this bit only makes
                    // hasPendingBindings true until the next pass clears it.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every step of this pass uses the same view model instance.
        ClaimCouponViewModel viewModel = this.viewModel;
        ResourceStringDesc toolbarTitle = null;
        ResourceStringDesc couponCodeHint = null;
        ResourceStringDesc messageText = null;
        ResourceStringDesc claimButtonText = null;
        ResourceStringDesc titleText = null;
        boolean viewModelContentVisible = false;
        boolean viewModelClaimEnabled = false;
        boolean viewModelClaimInProgress = false;
        String viewModelCouponCodeValueValue = null;
        StringDesc viewModelCouponErrorValue = null;

        // The constant resource texts are built only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
                toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getCouponToolbarTitle());
                couponCodeHint = StringResolver.resource(StringIds.INSTANCE.getCouponCodeHint());
                messageText = StringResolver.resource(StringIds.INSTANCE.getCouponMessage());
                claimButtonText = StringResolver.resource(StringIds.INSTANCE.getClaimCouponButton());
                titleText = StringResolver.resource(StringIds.INSTANCE.getCouponTitle());
        }

        // 0xdf is every bit except 0x20; each inner mask is one source's own bit plus 0x40 and
        // 0x80.
        if ((dirtyFlags & 0xdfL) != 0) {

            // Example: claimInProgress changes, field 3 sets 0x8; 0x8 & 0xc8 is nonzero but 0x8 &
            // 0xd0, 0xc2, 0xc1 and 0xc4 are all zero, so only the progress bar is re-read and
            // updated.
            if ((dirtyFlags & 0xc8L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData viewModelClaimInProgressData = null;
                        if (viewModel != null) {
                            // read viewModel.claimInProgress
                            viewModelClaimInProgressData = viewModel.claimInProgress;
                        }
                        LiveData viewModelClaimInProgressLiveData = null;
                        if (viewModelClaimInProgressData != null) {
                            viewModelClaimInProgressLiveData = (MutableLiveData) viewModelClaimInProgressData.ld();
                        }
                        // Registering under id 3 replaces whatever LiveData that id held before,
                        // and passing null just removes it.
                        updateLiveDataRegistration(3, viewModelClaimInProgressLiveData);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.claimInProgress.value)
                        viewModelClaimInProgress = ViewDataBinding.safeUnbox(viewModelClaimInProgressLiveData != null
                                ? (Boolean) viewModelClaimInProgressLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData viewModelCouponError = null;
                        if (viewModel != null) {
                            // read viewModel.couponError
                            viewModelCouponError = viewModel.couponError;
                        }
                        LiveData viewModelCouponErrorLiveData = null;
                        if (viewModelCouponError != null) {
                            viewModelCouponErrorLiveData = (MutableLiveData) viewModelCouponError.ld();
                        }
                        updateLiveDataRegistration(4, viewModelCouponErrorLiveData);
                        if (viewModelCouponErrorLiveData != null) {
                            // read viewModel.couponError.value
                            viewModelCouponErrorValue = (StringDesc) viewModelCouponErrorLiveData.getValue();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelClaimEnabledData = null;
                        if (viewModel != null) {
                            // read viewModel.claimEnabled
                            viewModelClaimEnabledData = viewModel.claimEnabled;
                        }
                        LiveData<Boolean> viewModelClaimEnabledLiveData = null;
                        if (viewModelClaimEnabledData != null) {
                            viewModelClaimEnabledLiveData = viewModelClaimEnabledData.ld();
                        }
                        updateLiveDataRegistration(1, viewModelClaimEnabledLiveData);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.claimEnabled.value)
                        viewModelClaimEnabled = ViewDataBinding.safeUnbox(viewModelClaimEnabledLiveData != null
                                ? viewModelClaimEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelContentVisibleData = null;
                        if (viewModel != null) {
                            // read viewModel.contentVisible
                            viewModelContentVisibleData = viewModel.contentVisible;
                        }
                        LiveData<Boolean> viewModelContentVisibleLiveData = null;
                        if (viewModelContentVisibleData != null) {
                            viewModelContentVisibleLiveData = viewModelContentVisibleData.ld();
                        }
                        updateLiveDataRegistration(0, viewModelContentVisibleLiveData);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisible.value)
                        viewModelContentVisible = ViewDataBinding.safeUnbox(viewModelContentVisibleLiveData != null
                                ? viewModelContentVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData viewModelCouponCode = null;
                        if (viewModel != null) {
                            // read viewModel.couponCode
                            viewModelCouponCode = viewModel.couponCode;
                        }
                        LiveData viewModelCouponCodeValue = null;
                        if (viewModelCouponCode != null) {
                            // read viewModel.couponCode.value
                            viewModelCouponCodeValue = (MutableLiveData) viewModelCouponCode.ld();
                        }
                        updateLiveDataRegistration(2, viewModelCouponCodeValue);
                        if (viewModelCouponCodeValue != null) {
                            // read viewModel.couponCode.value.value
                            viewModelCouponCodeValueValue = (String) viewModelCouponCodeValue.getValue();
                        }
            }
        }
            if ((dirtyFlags & 0xc2L) != 0) {
                this.claimButton.setEnabled(viewModelClaimEnabled);
            }
            if ((dirtyFlags & 0x80L) != 0) {

                    // Listener, watcher and constant texts are set once per full invalidation; the
                    // watcher gets no before, on or after callbacks, only the inverse listener.
                    this.claimButton.setOnClickListener(this.claimClickListener);
                    ViewBindingAdaptersKt.setPrimaryButtonText(this.claimButton, claimButtonText);
                    TextViewBindingAdapter.setTextWatcher(this.couponCodeInput, null, null, null, this.couponCodeInputandroidTextAttrChanged);
                    // The included toolbar takes the title text as its view model variable.
                    this.codeInputLayoutView.setViewModel(toolbarTitle);
                    ViewBindingAdaptersKt.setHint(this.couponInputLayout, couponCodeHint);
                    WidgetBindingAdaptersKt.setTextValue(this.messageView, messageText);
                    WidgetBindingAdaptersKt.setTextValue(this.titleView, titleText);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.scrollView, viewModelContentVisible);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // TextViewBindingAdapter.setText returns early when the shown text already
                // matches, so text just pushed by the inverse listener does not loop back or reset
                // the caret.
                TextViewBindingAdapter.setText(this.couponCodeInput, viewModelCouponCodeValueValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.progressIndicator, viewModelClaimInProgress);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ViewBindingAdaptersKt.setError(this.couponInputLayout, viewModelCouponErrorValue);
            }
        // Runs the toolbar's pending bindings in this same pass, after its title was set above.
        executeBindingsOn(this.codeInputLayoutView);
    }

@Override
public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
	// Only one click listener (source id 1) exists, so sourceId is not checked; with no view model
	// set the click does nothing.
	ClaimCouponViewModel viewModel = this.viewModel;
	if (viewModel != null) {
        viewModel.onClaimNowClicked();
    }
}
	/* flag mapping
        flag 0 (0x1L): viewModel.contentVisible
        flag 1 (0x2L): viewModel.claimEnabled
        flag 2 (0x4L): viewModel.couponCode.value
        flag 3 (0x8L): viewModel.claimInProgress
        flag 4 (0x10L): viewModel.couponError
        flag 5 (0x20L): codeInputLayoutView
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
