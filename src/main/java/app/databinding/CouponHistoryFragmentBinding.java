/*
 * Binds the coupon history screen to a CouponHistoryViewModel. It maps the inflated views and two
 * included layouts, then watches five LiveData values plus the included toolbar binding, and
 * redraws only the views whose dirty bits are set. Observers and setVariable set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * the matching view-model values, and applies them to the progress bar, refresh layout, claim
 * button, container and empty view before running the included bindings. Refresh and claim clicks
 * come back through _internalCallbackOnClick, which forwards them to the view model.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.coupon.history.CouponHistoryViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.pokemate.R;
import app.icons.StringIds;
import app.observable.StringResolver;
import app.coupon.ScreenStates;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;

public class CouponHistoryFragmentBinding extends CouponHistoryBinding
    implements OnClickListener.Listener {
  @Nullable public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable public static final SparseIntArray VIEW_IDS;
  static {
    // There are nine binding slots in all: slot 0, the root, includes view_bound_toolbar into slot
    // 6, and slot 2 includes view_coupon_empty into slot 7; the constructor casts those slots to
    // ToolbarBinding and to emptyView's type.
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    INCLUDES.setIncludes(0, 
        new String[] {"view_bound_toolbar"},
        new int[] {6},
        new int[] {R.layout.view_bound_toolbar});
    INCLUDES.setIncludes(2, 
        new String[] {"view_coupon_empty"},
        new int[] {7},
        new int[] {R.layout.view_coupon_empty});
    // btnCouponList is found by its id rather than a binding tag and lands in slot 8, which the
    // constructor passes on as the ButtonArea.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.btnCouponList, 8);
  }
  // views
  @Nullable
  public final ActionButtonsBindingBase emptyView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final PrimaryButton claimButton;
  // listeners
  @Nullable
  public final View.OnClickListener refreshCallback;
  @Nullable
  public final View.OnClickListener claimCallback;

  /**
   * mapBindings walks the view tree once and fills an array indexed by the slot numbers set up
   * above; the private constructor only casts entries out of that array.
   */
  public CouponHistoryFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
  }
  private CouponHistoryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the count of observed local fields, matching the six cases of onFieldChange.
    super(bindingComponent, root, 6
      , (ButtonArea) bindings[8]
      , (SwipeRefreshLayout) bindings[1]
      , (ToolbarBinding) bindings[6]
      , (ConstraintLayout) bindings[2]
      , (FrameLayout) bindings[4]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Included layouts come back as their own binding objects; setContainedBinding links each
    // child binding to this one as its container.
    this.emptyView = (ActionButtonsBindingBase) bindings[7];
    setContainedBinding(this.emptyView);
    this.progressBar = (ProgressBar) bindings[3];
    // Each setTag(null) clears the marker tag that mapBindings used to locate that view.
    this.progressBar.setTag(null);
    this.claimButton = (PrimaryButton) bindings[5];
    this.claimButton.setTag(null);
    this.refreshLayout.setTag(null);
    setContainedBinding(this.buttonArea);
    this.contentLayout.setTag(null);
    this.container.setTag(null);
    // setRootTag stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    refreshCallback = new OnClickListener(this, 1);
    // The ids 1 and 2 passed here are the sourceId values that _internalCallbackOnClick switches
    // on.
    claimCallback = new OnClickListener(this, 2);
    // Marks everything dirty and schedules the first pass, so the static texts and listeners are
    // applied even before any view model is set.
    invalidateAll();
  }

  /**
   * The field starts with every bit set, and the constructor's call here replaces that value with
   * 0x80.
   */
  @Override
  public void invalidateAll() {
    // Assigning 0x80 instead of OR-ing drops any partial bits; the full-invalidation bit alone
    // passes every mask tested in executeBindings, because each of those masks includes 0x80.
    synchronized(this) {
      mDirtyFlags = 0x80L;
    }
    // Included bindings keep their own dirty flags apart from mDirtyFlags, so they must be
    // invalidated separately.
    buttonArea.invalidateAll();
    emptyView.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding or either included binding still has bits to apply; the lock only
   * guards the read of mDirtyFlags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (buttonArea.hasPendingBindings()) {
      return true;
    }
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 62 is handled, and it sets viewModel; any other id leaves state untouched
    // and returns false, so the caller knows the variable was not taken.
    if (62 == variableId) {
      this.viewModel = (CouponHistoryViewModel) variable;
      synchronized(this) {
        // 0x40 is part of every view-model mask, so a new view model, or null, makes the next pass
        // re-read and re-register all five LiveData sources and the empty-screen actions.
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

  /**
   * The included bindings get the same lifecycle owner so they can observe their own LiveData.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    buttonArea.setLifecycleOwner(lifecycleOwner);
    emptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration, with 1 reserved for the
    // toolbar binding; each case turns a change into one dirty bit, and unknown ids return false
    // and request nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRefreshing((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelContentVisible((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelError((LiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelDisplayClaimCouponButton((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRefreshing(LiveData<Boolean> ViewModelRefreshing, int fieldId) {
    // fieldId 0 means the whole observed value changed; only then is the bit set and true returned
    // so that a rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // No mask in executeBindings tests 0x2. The bit only makes the next pass run, and that
          // pass ends with executeBindingsOn(buttonArea).
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContentVisible(LiveData<Boolean> ViewModelContentVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelError(LiveData<Boolean> ViewModelError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDisplayClaimCouponButton(LiveData<Boolean> ViewModelDisplayClaimCouponButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock before any work, so a change that arrives
    // mid-pass sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once into a local, so the whole pass uses one view model even if
    // setVariable runs meanwhile.
    CouponHistoryViewModel viewModel = this.viewModel;
    // flag 7 (0x80L) covers the bindings that do not depend on the view model
    long staticDirtyFlags = dirtyFlags & 0x80L;
    StringDesc claimButtonText;
    String toolbarTitle;
    // Both texts are resolved only on full invalidation; on other passes they stay null, and the
    // static block below is skipped, so null is never applied to the views.
    if (staticDirtyFlags != 0) {
        claimButtonText = StringResolver.resource(StringIds.INSTANCE.getClaimNewCoupon());
        toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getCouponHistory()).toString(getRoot().getContext());
    } else {
        claimButtonText = null;
        toolbarTitle = null;
    }
    boolean contentVisible;
    boolean claimButtonEnabled;
    boolean loading;
    boolean error;
    ScreenStates emptyScreenViewModel;
    boolean refreshing;

    // 0xfd is every bit except the toolbar's 0x2. For example, if only error changed, dirtyFlags
    // is 0x10: this block runs, the 0xd0 test passes, and the other tests fail and leave their
    // locals false. Below, only the empty view's visibility is updated, because the same masks
    // gate the setters.
    if ((dirtyFlags & 0xfdL) != 0) {

        if ((dirtyFlags & 0xc1L) != 0) {
                ObservableData viewModelRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.loading;
                }
                LiveData viewModelRefreshingData = null;
                if (viewModelRefreshing != null) {
                    viewModelRefreshingData = (MutableLiveData) viewModelRefreshing.liveData;
                }
                // Registering slot 0, or null when there is no view model, replaces any earlier
                // observer for that slot, so LiveData from a previous view model stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewModelRefreshingData);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                refreshing = ViewDataBinding.safeUnbox(viewModelRefreshingData != null ? (Boolean) viewModelRefreshingData.getValue() : null);
        } else {
                refreshing = false;
        }
        // The actions object is not observed, so it is refreshed only when the view model is set
        // or on full invalidation.
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.emptyScreenViewModel
                emptyScreenViewModel = viewModel.couponEmptyScreenViewModel;
        } else {
                emptyScreenViewModel = null;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                ObservableData viewModelError = null;
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.error;
                }
                LiveData viewModelErrorData = null;
                if (viewModelError != null) {
                    viewModelErrorData = (MutableLiveData) viewModelError.liveData;
                }
                updateLiveDataRegistration(4, viewModelErrorData);
                error = ViewDataBinding.safeUnbox(viewModelErrorData != null ? (Boolean) viewModelErrorData.getValue() : null);
        } else {
                error = false;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                ObservableData viewModelContentVisible = null;
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible = viewModel.contentVisible;
                }
                LiveData viewModelContentVisibleData = null;
                if (viewModelContentVisible != null) {
                    viewModelContentVisibleData = (MutableLiveData) viewModelContentVisible.liveData;
                }
                updateLiveDataRegistration(3, viewModelContentVisibleData);
                contentVisible = ViewDataBinding.safeUnbox(viewModelContentVisibleData != null ? (Boolean) viewModelContentVisibleData.getValue() : null);
        } else {
                contentVisible = false;
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                ObservableData<Boolean> viewModelDisplayClaimCouponButton = null;
                if (viewModel != null) {
                    // read viewModel.displayClaimCouponButton
                    viewModelDisplayClaimCouponButton = viewModel.displayClaimCouponButton;
                }
                LiveData<Boolean> viewModelDisplayClaimCouponButtonData = null;
                if (viewModelDisplayClaimCouponButton != null) {
                    viewModelDisplayClaimCouponButtonData = viewModelDisplayClaimCouponButton.getLiveData();
                }
                updateLiveDataRegistration(5, viewModelDisplayClaimCouponButtonData);
                claimButtonEnabled = ViewDataBinding.safeUnbox(viewModelDisplayClaimCouponButtonData != null ? viewModelDisplayClaimCouponButtonData.getValue() : null);
        } else {
                claimButtonEnabled = false;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                ObservableData viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                LiveData viewModelLoadingData = null;
                if (viewModelLoading != null) {
                    viewModelLoadingData = (MutableLiveData) viewModelLoading.liveData;
                }
                updateLiveDataRegistration(2, viewModelLoadingData);
                loading = ViewDataBinding.safeUnbox(viewModelLoadingData != null ? (Boolean) viewModelLoadingData.getValue() : null);
        } else {
                loading = false;
        }
    } else {
        error = false;
        emptyScreenViewModel = null;
        loading = false;
        refreshing = false;
        contentVisible = false;
        claimButtonEnabled = false;
    }

    // Each setter uses the same mask as its read above, so a view is written only in a pass that
    // actually computed its value.
    if ((dirtyFlags & 0xc0L) != 0) {
        this.emptyView.setActions(emptyScreenViewModel);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        ViewBindingAdaptersKt.setVisibleIf(this.emptyView.getRoot(), error);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        ViewBindingAdaptersKt.setVisibleIf(this.progressBar, loading);
    }
    if (staticDirtyFlags != 0) {
        // The listeners and the button text do not depend on the view model, so they are set once
        // per full invalidation.
        this.claimButton.setOnClickListener(claimCallback);
        ViewBindingAdaptersKt.setPrimaryButtonText(this.claimButton, claimButtonText);
        ViewBindingAdaptersKt.setOnRefresh(this.refreshLayout, refreshCallback);
        this.buttonArea.setTitle(toolbarTitle);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        // displayClaimCouponButton drives the claim button's enabled state here, not its
        // visibility.
        this.claimButton.setEnabled(claimButtonEnabled);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        ViewBindingAdaptersKt.setRefreshing(this.refreshLayout, refreshing);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        ViewBindingAdaptersKt.setVisibleIf(this.container, contentVisible);
    }
    // Included bindings run last, after buttonArea has received its title and emptyView its
    // actions, so those values are applied within this same pass.
    executeBindingsOn(buttonArea);
    executeBindingsOn(emptyView);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // sourceId 1 comes from refreshCallback and 2 from claimCallback; with a null view model,
    // either click does nothing.
    switch(sourceId) {
      case 1: {
        // pull to refresh
        CouponHistoryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.fetchCouponHistory();
        }
        break;
      }
      case 2: {
        // claim button
        CouponHistoryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClaimNewCouponClicked();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
