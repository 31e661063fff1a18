/*
 * Binds the coupon selector screen to a CouponSelectorViewModel. It maps a swipe-refresh layout, a
 * progress bar, content and overlay containers, an apply button and two includes (a toolbar and an
 * empty view). Three observable values of the view model (loading, contentVisible, error) are read
 * as LiveData and registered under five local field ids. Each id sets its own dirty bit, so only
 * the views that depend on that value are refreshed. Two OnClickListener instances route reload
 * and apply actions, and static texts and listeners are applied only when bit 0x80 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.coupon.ScreenStates;
import me.dravomex.coupon.selector.CouponSelectorViewModel;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.pokemate.generated.callback.OnClickListener;

public class CouponSelectorBinding2 extends CouponSelectorBinding implements OnClickListener.Listener {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes;
	
	@Nullable
	public static final SparseIntArray viewIds;

	static {
		// Nine binding slots: the root includes the toolbar into slot 6, and the view in slot 2
		// (contentContainer) includes the empty view into slot 7.
		includes = new ViewDataBinding.IncludedLayouts(9);
		includes.setIncludes(0
				, new String[] {"view_bound_toolbar_desc"}
				, new int[] {6}
				, new int[] {R.layout.view_bound_toolbar_desc});
		includes.setIncludes(2
				, new String[] {"view_coupon_empty"}
				, new int[] {7}
				, new int[] {R.layout.view_coupon_empty});
		// buttonArea carries no binding tag and is found by id into slot 8.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.buttonArea, 8);
	}

    /**
     * Binding of the included view_coupon_empty layout. It receives the view model's empty-screen
     * value through setActions and is shown or hidden by the error value.
     */
    @Nullable
    public final ActionButtonsBindingBase couponEmptyBinding;
    /**
     * Its visibility follows the view model's loading value.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Source id 1 is handed to setOnRefresh for the refresh layout, and source id 2 is the apply
     * button's tap.
     */
    @Nullable
    public final View.OnClickListener selectorClickListener;
    @Nullable
    public final View.OnClickListener applyButtonClickListener;

    /**
     * Source 1 reloads the coupons and source 2 applies the selection. If no view model is bound,
     * either call does nothing, and any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // viewModel
                me.dravomex.coupon.selector.CouponSelectorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    // UI callback
                    viewModel.loadCoupons();
                }
                break;
            }
            case 2: {
                // viewModel
                me.dravomex.coupon.selector.CouponSelectorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    // UI callback
                    viewModel.onApplyButtonClicked();
                }
                break;
            }
        }
    }

    /**
     * mapBindings fills 9 slots from root, using the include table and the id table above.
     */
    public CouponSelectorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private CouponSelectorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 5 is the apply button, 8 the button area, 1 the refresh layout, 6 the toolbar
        // include, 2 the content container and 4 the overlay container. The 6 local observable
        // fields match onFieldChange cases 0 to 5.
        super(bindingComponent, root, 6
            , (me.dravomex.design.PrimaryButton) bindings[5]
            , (me.dravomex.design.ButtonArea) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (app.databinding.ToolbarBinding3) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 7 holds the empty-view include; linking it lets its rebind requests go through this
        // binding.
        this.couponEmptyBinding = (app.databinding.ActionButtonsBindingBase) bindings[7];
        setContainedBinding(this.couponEmptyBinding);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.selectorContent);
        this.contentContainer.setTag(null);
        this.overlayContainer.setTag(null);
        setRootTag(root);
        // callbacks
        this.selectorClickListener = new OnClickListener(this, 1);
        this.applyButtonClickListener = new OnClickListener(this, 2);
        // Runs last, so both listeners exist before the first pass; it replaces the all-ones
        // initial value of mDirtyFlags with bit 0x80 alone.
        invalidateAll();
    }

    /**
     * Bit 0x80 is part of every mask in executeBindings, so a full invalidate re-reads all
     * LiveData values and re-applies texts and listeners; both includes are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        selectorContent.invalidateAll();
        couponEmptyBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Counts as pending if this binding has any bit set or if either include reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selectorContent.hasPendingBindings()) {
            return true;
        }
        if (couponEmptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 62 is accepted. Bit 0x40 is part of every view-model mask (0xc2, 0xc4, 0xc0, 0xe0,
     * 0xd0, 0xc8) but not of 0x80, so a new view model re-registers all LiveData values without
     * resolving the texts again.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (CouponSelectorViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
        super.setLifecycleOwner(lifecycleOwner);
        selectorContent.setLifecycleOwner(lifecycleOwner);
        couponEmptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 1 to 5 are the LiveData registrations made in executeBindings, and they map to
     * bits 0x2 through 0x20. Loading is registered under ids 1 and 3, and contentVisible under 2
     * and 4, so one loading change sets both 0x2 and 0x8.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectorContent((app.databinding.ToolbarBinding3) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelContentVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelContentVisible2((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelError((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectorContent(app.databinding.ToolbarBinding3 SelectorContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible2(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContentVisible2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits in one locked step. Example: the error value changes, so
     * onFieldChange sets 0x20. The outer mask 0xfe matches, but among the inner masks only 0xe0
     * does. Error is therefore re-read and only the empty view's visibility is re-applied.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponSelectorViewModel viewModel = this.viewModel;
        long staticDirtyFlags = 0x80L & dirtyFlags;
        ResourceStringDesc toolbarTitle;
        ResourceStringDesc applyButtonText;
        // The toolbar title and button text are resolved only on a full invalidate; otherwise they
        // stay null and are never applied.
        if (staticDirtyFlags != 0) {
            toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getCouponSelectorTitle());
            applyButtonText = StringResolver.resource(StringIds.INSTANCE.getApplyCoupon());
        } else {
            toolbarTitle = null;
            applyButtonText = null;
        }
        boolean errorVisible;
        boolean overlayVisible;
        boolean applyButtonEnabled;
        ScreenStates viewModelEmptyScreenViewModel;
        boolean refreshing;
        boolean progressVisible;
        // 0xfe covers bits 1 to 7; bit 0x1 (the toolbar include) on its own skips every read.
        if ((0xfeL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableData viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                LiveData loadingData;
                if (viewModelLoading != null) {
                    loadingData = (MutableLiveData) viewModelLoading.liveData;
                } else {
                    loadingData = null;
                }
                // Registered as local field 1, so later loading changes set 0x2 and update the
                // refresh indicator; passing null drops any earlier registration under that id.
                updateLiveDataRegistration(1, loadingData);
                // safeUnbox turns a missing view model, missing LiveData or null value into false.
                refreshing = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableData viewModelContentVisible;
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible = viewModel.contentVisible;
                } else {
                    viewModelContentVisible = null;
                }
                LiveData contentVisibleData;
                if (viewModelContentVisible != null) {
                    contentVisibleData = (MutableLiveData) viewModelContentVisible.liveData;
                } else {
                    contentVisibleData = null;
                }
                // Field 2: contentVisible decides whether the apply button is enabled.
                updateLiveDataRegistration(2, contentVisibleData);
                applyButtonEnabled = ViewDataBinding.safeUnbox(contentVisibleData != null ? (Boolean) contentVisibleData.getValue() : null);
            } else {
                applyButtonEnabled = false;
            }
            // The empty-screen value is not observed, so it is read again only when the view model
            // bit or the static bit is set.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.emptyScreenViewModel
                viewModelEmptyScreenViewModel = viewModel.getCouponEmptyScreenViewModel();
            } else {
                viewModelEmptyScreenViewModel = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableData viewModelError;
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.error;
                } else {
                    viewModelError = null;
                }
                LiveData errorData;
                if (viewModelError != null) {
                    errorData = (MutableLiveData) viewModelError.liveData;
                } else {
                    errorData = null;
                }
                // Field 5: the error value drives the visibility of the empty view's root.
                updateLiveDataRegistration(5, errorData);
                errorVisible = ViewDataBinding.safeUnbox(errorData != null ? (Boolean) errorData.getValue() : null);
            } else {
                errorVisible = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableData viewModelContentVisible2;
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible2 = viewModel.contentVisible;
                } else {
                    viewModelContentVisible2 = null;
                }
                LiveData contentVisible2Data;
                if (viewModelContentVisible2 != null) {
                    contentVisible2Data = (MutableLiveData) viewModelContentVisible2.liveData;
                } else {
                    contentVisible2Data = null;
                }
                // contentVisible is registered a second time under field 4, and here it drives
                // overlayContainer's visibility.
                updateLiveDataRegistration(4, contentVisible2Data);
                overlayVisible = ViewDataBinding.safeUnbox(contentVisible2Data != null ? (Boolean) contentVisible2Data.getValue() : null);
            } else {
                overlayVisible = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableData viewModelProgressVisible;
                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.loading;
                } else {
                    viewModelProgressVisible = null;
                }
                LiveData progressVisibleData;
                if (viewModelProgressVisible != null) {
                    progressVisibleData = (MutableLiveData) viewModelProgressVisible.liveData;
                } else {
                    progressVisibleData = null;
                }
                updateLiveDataRegistration(3, progressVisibleData);
                progressVisible = ViewDataBinding.safeUnbox(progressVisibleData != null ? (Boolean) progressVisibleData.getValue() : null);
            } else {
                progressVisible = false;
            }
        } else {
            applyButtonEnabled = false;
            viewModelEmptyScreenViewModel = null;
            progressVisible = false;
            refreshing = false;
            errorVisible = false;
            overlayVisible = false;
        }

        // The apply listener and text, the reload callback and the toolbar title are set once per
        // full invalidate.
        if (staticDirtyFlags != 0) {
            this.primaryButton.setOnClickListener(applyButtonClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, applyButtonText);
            ViewBindingAdaptersKt.setOnRefresh(this.refreshLayout, selectorClickListener);
            selectorContent.setViewModel(toolbarTitle);
        }
        // Each view below is touched only when its own mask matches, so an unrelated change leaves
        // that view as it is.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.primaryButton.setEnabled(applyButtonEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.couponEmptyBinding.setActions(viewModelEmptyScreenViewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.couponEmptyBinding.getRoot(), errorVisible);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, progressVisible);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdaptersKt.setRefreshing(this.refreshLayout, refreshing);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.overlayContainer, overlayVisible);
        }
        // The includes run their own pending bindings after receiving their title and actions.
        executeBindingsOn(selectorContent);
        executeBindingsOn(couponEmptyBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectorContent
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.contentVisible
        flag 3 (0x8L): viewModel.progressVisible
        flag 4 (0x10L): viewModel.contentVisible
        flag 5 (0x20L): viewModel.error
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
