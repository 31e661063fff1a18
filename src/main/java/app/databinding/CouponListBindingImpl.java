/*
 * Connects the coupon list screen's views to a CouponListViewModel through generated data binding.
 * The constructor casts the inflated view tree into fields. setVariable and the LiveData change
 * callbacks OR bits into dirtyFlags, and executeBindings consumes those bits to push refresh
 * state, progress, error and content visibility and claim-button enablement into the views. Static
 * setup declares the two included layouts (toolbar and empty state) and the one view found by id.
 * Two click listeners route back through _internalCallbackOnClick to the view model. The included
 * bindings share this binding's invalidation and lifecycle owner, and they run at the end of each
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.coupon.couponList.CouponListViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import app.coupon.ScreenStates;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class CouponListBindingImpl extends CouponListBinding
        implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots are allocated, matching the count given to mapBindings: slots 0–5 hold tagged
        // views, 6 and 7 hold the included bindings, and 8 holds the view found by id.
        sIncludes = new IncludedLayouts(9);
        // Inside the root (index 0) the toolbar layout is included, and its binding lands in slot
        // 6, which the constructor casts to ToolbarBinding and the base class exposes as footer.
        sIncludes.setIncludes(0,
                new String[]{"view_bound_toolbar"},
                new int[]{6},
                new int[]{R.layout.view_bound_toolbar});
        // The empty-state layout is included inside the view at index 2 (the ConstraintLayout
        // passed to the base class) and lands in slot 7, later cast to ActionButtonsBindingBase.
        sIncludes.setIncludes(2,
                new String[]{"view_coupon_empty"},
                new int[]{7},
                new int[]{R.layout.view_coupon_empty});
        // This holds views located by id rather than by binding tag; btnCouponList goes into slot
        // 8 and reaches the base class as a ButtonArea.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCouponList, 8);
    }

    /**
     * Carries id 2 into _internalCallbackOnClick, which calls onClaimNewCouponClicked on the
     * current view model.
     */
    @Nullable
    public final View.OnClickListener claimClickListener;
    /**
     * Carries id 1, which calls loadCoupons; it is attached to the swipe-refresh view rather than
     * to a button.
     */
    @Nullable
    public final View.OnClickListener retryClickListener;

    /**
     * This is the included empty-state binding from slot 7; the visibility of its root follows
     * viewModel.errorStateVisible, and its actions come from the view model's empty-screen state.
     */
    @Nullable
    public final ActionButtonsBindingBase includedCouponEmpty;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final PrimaryButton couponListButton;

    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): viewModel.couponsLoading
        flag 2 (0x4L): viewModel.couponsFetchProcess
        flag 3 (0x8L): viewModel.contentVisible
        flag 4 (0x10L): viewModel.errorStateVisible
        flag 5 (0x20L): viewModel.canClaimNewCoupon
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial binding
    flag mapping end*/
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the view tree into a 9-element array laid out by sIncludes and
     * sViewsWithIds, and the protected constructor then casts each slot to its view type.
     */
    public CouponListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View view) {
        this(bindingComponent,
                view,
                mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }


    protected CouponListBindingImpl(DataBindingComponent component, View root,
                                    Object[] rawBindings) {
        // The 6 is the number of observed local fields, matching ids 0–5 in onFieldChange, where 0
        // is the footer and 1–5 are LiveData slots.
        super(component, root, 6,
                (ButtonArea) rawBindings[8],
                (SwipeRefreshLayout) rawBindings[1],
                (ToolbarBinding) rawBindings[6],
                (ConstraintLayout) rawBindings[2],
                (FrameLayout) rawBindings[4]);
        ((ConstraintLayout) rawBindings[0]).setTag(null);
        // Registers the included binding as a child of this one; the footer, assigned by the
        // superclass, is registered the same way further down.
        this.includedCouponEmpty = ((ActionButtonsBindingBase) rawBindings[7]);
        setContainedBinding(this.includedCouponEmpty);
        this.loadingProgress = ((ProgressBar) rawBindings[3]);
        // Clearing the tag removes the marker that mapBindings used to locate the view, leaving
        // the view's tag free.
        this.loadingProgress.setTag(null);
        this.couponListButton = ((PrimaryButton) rawBindings[5]);
        this.couponListButton.setTag(null);
        this.swipeRefresh.setTag(null);
        setContainedBinding(this.footer);
        this.content.setTag(null);
        this.container.setTag(null);
        // Associates this binding with the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        claimClickListener = new OnClickListener(this, 2);
        // Both listeners exist before invalidateAll schedules the first pass, which attaches them
        // under the 0x80 initial-binding bit.
        retryClickListener = new OnClickListener(this, 1);
        // Sets dirtyFlags to 0x80 and requests a rebind, so the first executeBindings fills every
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use; after that, each child is asked,
        // so pending work in either included layout also counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (includedCouponEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the initial-binding bit; every mask tested in executeBindings contains
            // 0x80, so this single bit refreshes every view.
            dirtyFlags = 128;
        }
        // The children keep their own dirty state, so they are reset separately before the rebind
        // request.
        footer.invalidateAll();
        includedCouponEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // The cast throws ClassCastException for a non-CouponListViewModel object; any other
            // variable id returns false, telling the caller this layout has no such variable.
            this.viewModel = (CouponListViewModel) variable;
            synchronized (this) {
                // 0x40 is part of every per-field mask (0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xc0), so a
                // new view model re-reads all five LiveData sources and moves each observer onto
                // the new instance.
                dirtyFlags |= 0x40L;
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
        // Children get the same owner, so their LiveData observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        includedCouponEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration (1–5) or the footer (0);
        // each one maps to dirty bit 1 << id, for example id 4 → 0x10. Returning true tells the
        // base class a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeFooter((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelCouponsLoading((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelCouponsFetchProcess((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelContentVisible((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelErrorStateVisible((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelCanClaimNewCoupon((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooter(ToolbarBinding Footer, int fieldId) {
        // Only fieldId 0 counts as a change; any other id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the loading LiveData, which drives the swipe-refresh spinner through bit 0x2.
     */
    private boolean onChangeViewModelCouponsLoading(LiveData ViewModelCouponsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 reads the same viewModel.loading as slot 1 but feeds the progress bar, through bit
     * 0x4.
     */
    private boolean onChangeViewModelCouponsFetchProcess(LiveData ViewModelCouponsFetchProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 drives the content container's visibility through bit 0x8.
     */
    private boolean onChangeViewModelContentVisible(LiveData ViewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorStateVisible(LiveData ViewModelErrorStateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanClaimNewCoupon(LiveData ViewModelCanClaimNewCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String footerTitle = null;
        ObservableData viewModelCouponsLoading = null;
        LiveData viewModelCouponsLoadingLiveData = null;
        ScreenStates viewModelEmptyStateScreenState = null;
        ObservableData viewModelCouponsFetchProcess = null;
        LiveData viewModelCouponsFetchProcessLiveData = null;
        CouponListViewModel viewModel = this.viewModel;
        ObservableData<Boolean> viewModelCanClaimNewCoupon = null;
        LiveData<Boolean> viewModelCanClaimNewCouponLiveData = null;
        boolean viewModelCouponsLoadingGetValue = false;
        ResourceStringDesc viewModelClaimButtonText = null;
        boolean viewModelCanClaimNewCouponGetValue = false;
        ResourceStringDesc footerTitleDesc = null;
        boolean viewModelContentVisibleGetValue1 = false;
        boolean viewModelErrorStateVisibleGetValue1 = false;
        boolean viewModelCouponsFetchProcessGetValue1 = false;
        ObservableData viewModelErrorStateVisible = null;
        LiveData viewModelErrorStateVisibleLiveData = null;
        ObservableData viewModelContentVisible = null;
        LiveData viewModelContentVisibleLiveData = null;

        // Fixed strings are resolved only on the initial pass: the title is turned into text with
        // the root's context, while the button text stays a description handed to the adapter.
        if ((dirtyFlags & 0x80L) != 0) {
            footerTitleDesc = StringResolver.resource(StringIds.INSTANCE.getCouponListTitle());
            viewModelClaimButtonText = StringResolver.resource(StringIds.INSTANCE.getClaimCouponButtonText());
            footerTitle = footerTitleDesc.toString(getRoot().getContext());
        }

        // 0xfe is every bit except the footer's 0x1, so a footer-only change skips all view-model
        // reads.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 = initial 0x80 + viewModel 0x40 + couponsLoading 0x2; flags of just 0x2 pass
            // the check because 0x2 & 0xc2 = 0x2.
            if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel.couponsLoading
                if (viewModel != null) {
                    viewModelCouponsLoading = viewModel.loading;
                }
                if (viewModelCouponsLoading != null) {
                    viewModelCouponsLoadingLiveData = (MutableLiveData) viewModelCouponsLoading.liveData;
                }


                // Points the slot-1 observer at this LiveData, or drops it when null, so later
                // value changes come back through onFieldChange with id 1.
                updateLiveDataRegistration(1, viewModelCouponsLoadingLiveData);


                // safeUnbox turns a null Boolean (no view model, no LiveData or no value yet) into
                // false, so the spinner stops.
                viewModelCouponsLoadingGetValue = safeUnbox(viewModelCouponsLoadingLiveData != null
                        ? (Boolean) viewModelCouponsLoadingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0L) != 0) {


                // read viewModel.emptyStateScreenState
                if (viewModel != null) {
                    // This value is not LiveData, so nothing is registered; it is re-read only on
                    // the initial pass or after a view-model change (0xc0).
                    viewModelEmptyStateScreenState = viewModel.couponEmptyScreenViewModel;
                }


            }
            if ((dirtyFlags & 0xd0L) != 0) {


                // read viewModel.errorStateVisible
                if (viewModel != null) {
                    viewModelErrorStateVisible = viewModel.error;
                }
                if (viewModelErrorStateVisible != null) {
                    viewModelErrorStateVisibleLiveData = (MutableLiveData) viewModelErrorStateVisible.liveData;
                }


                // Slot 4 is observed so that later error-state changes set 0x10 and rerun only
                // this block and its view update.
                updateLiveDataRegistration(4, viewModelErrorStateVisibleLiveData);


                viewModelErrorStateVisibleGetValue1 = safeUnbox(viewModelErrorStateVisibleLiveData != null
                        ? (Boolean) viewModelErrorStateVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                // read viewModel.contentVisible
                if (viewModel != null) {
                    viewModelContentVisible = viewModel.contentVisible;
                }
                if (viewModelContentVisible != null) {
                    viewModelContentVisibleLiveData = (MutableLiveData) viewModelContentVisible.liveData;
                }


                updateLiveDataRegistration(3, viewModelContentVisibleLiveData);


                viewModelContentVisibleGetValue1 = safeUnbox(viewModelContentVisibleLiveData != null
                        ? (Boolean) viewModelContentVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                // read viewModel.canClaimNewCoupon
                if (viewModel != null) {
                    // The getter and getLiveData() are used here instead of fields, but the
                    // registration pattern is the same, in slot 5.
                    viewModelCanClaimNewCoupon = viewModel.getDisplayClaimCouponButton();
                }
                if (viewModelCanClaimNewCoupon != null) {
                    viewModelCanClaimNewCouponLiveData = viewModelCanClaimNewCoupon.getLiveData();
                }


                updateLiveDataRegistration(5, viewModelCanClaimNewCouponLiveData);


                viewModelCanClaimNewCouponGetValue = safeUnbox(viewModelCanClaimNewCouponLiveData != null
                        ? viewModelCanClaimNewCouponLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                // read viewModel.couponsFetchProcess
                if (viewModel != null) {
                    // The loading object is registered a second time under slot 2, so its changes
                    // also set 0x4 and update the progress bar.
                    viewModelCouponsFetchProcess = viewModel.loading;
                }
                if (viewModelCouponsFetchProcess != null) {
                    viewModelCouponsFetchProcessLiveData = (MutableLiveData) viewModelCouponsFetchProcess.liveData;
                }


                updateLiveDataRegistration(2, viewModelCouponsFetchProcessLiveData);


                viewModelCouponsFetchProcessGetValue1 = safeUnbox(viewModelCouponsFetchProcessLiveData != null
                        ? (Boolean) viewModelCouponsFetchProcessLiveData.getValue() : null);
            }
        }
        // batch finished

        if ((dirtyFlags & 0xc0L) != 0) {
            // The empty-state screen state goes to the included binding; that binding's own pass
            // at the end of this method applies it.
            this.includedCouponEmpty.setActions(viewModelEmptyStateScreenState);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Error visibility decides whether the empty-state layout's root is shown.
            ViewBindingAdaptersKt.setVisibleIf(this.includedCouponEmpty.getRoot(), viewModelErrorStateVisibleGetValue1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.loadingProgress, viewModelCouponsFetchProcessGetValue1);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners and fixed text are applied only on the initial pass, since nothing later
            // changes them.
            this.couponListButton.setOnClickListener(this.claimClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.couponListButton, viewModelClaimButtonText);
            // Pull-to-refresh reuses retryClickListener (id 1), so a swipe calls loadCoupons.
            ViewBindingAdaptersKt.setOnRefresh(this.swipeRefresh, this.retryClickListener);
            this.footer.setTitle(footerTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A false or missing canClaimNewCoupon value leaves the claim button disabled.
            this.couponListButton.setEnabled(viewModelCanClaimNewCouponGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdaptersKt.setRefreshing(this.swipeRefresh, viewModelCouponsLoadingGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.container, viewModelContentVisibleGetValue1);
        }
        // Children run after this binding's values are pushed, so the footer title and empty-state
        // actions set above take effect in the same pass.
        executeBindingsOn(footer);
        executeBindingsOn(includedCouponEmpty);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int __internalId, android.view.View view) {
        // The view model is copied to a local once, so the null check and the call see the same
        // object; a click with no view model set does nothing.
        switch(__internalId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                CouponListViewModel viewModel = this.viewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.loadCoupons();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                CouponListViewModel viewModel = this.viewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClaimNewCouponClicked();
                }
                break;
            }
        }
    }
}
