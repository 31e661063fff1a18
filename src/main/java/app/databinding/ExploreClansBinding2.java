/*
 * Binds a layout to its view model: a location button, a featured list, a pager list mapped by id
 * and an included toolbar. Changes are recorded as dirty bits: setVariable sets one for a new view
 * model, and onFieldChange sets one for each of the two observed LiveData values and for the
 * toolbar. requestRebind later runs executeBindings, which takes and clears the bits and updates
 * only the views those bits select. Bit 0x10 marks a full pass, and only that bit sets the click
 * listener, icon and divider. Clicks return through _internalCallbackOnClick to the view model.
 */
package app.databinding;

import me.pokemate.generated.callback.OnClickListener;
import androidx.lifecycle.LiveData;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.badoo.reaktive.scheduler.SchedulersKt;
import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.TimerKt;

import me.pokemate.R;

public class ExploreClansBinding2 extends ExploreClansBinding implements OnClickListener.Listener {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final android.util.SparseIntArray viewIdMap;

  static {
    // mapBindings fills five slots: 0 root layout, 1 location button, 2 featured list, 3 the
    // included toolbar binding and 4 the pager list. The casts in the constructor depend on these
    // indices.
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    includedLayouts.setIncludes(0, new String[] {"view_bound_toolbar"}, new int[] {3}, new int[] {R.layout.view_bound_toolbar});
    viewIdMap = new android.util.SparseIntArray();
    // The pager list is mapped by id only, into slot 4, and no binding logic here touches it.
    viewIdMap.put(R.id.rvPagerResult, 4);
  }

  /**
   * Pending-update bits, guarded by synchronized(this) and laid out in the flag mapping at the
   * end. The starting value of -1 marks everything dirty, but the constructor's invalidateAll
   * replaces it with 0x10.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final me.dravomex.design.button.IconButton locationButton;

  @Nullable
  public final View.OnClickListener locationClickListener;

  public ExploreClansBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  private ExploreClansBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
    // 3 is the number of observed local fields, ids 0 to 2, which match the cases in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (app.databinding.ToolbarBinding) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.locationButton = (me.dravomex.design.button.IconButton) bindings[1];
    // Clearing the tag removes the marker that mapBindings used to find this bound view.
    this.locationButton.setTag(null);
    this.featuredList.setTag(null);
    // Links the toolbar binding to this one, so the toolbar's rebind requests and pending state
    // pass through here.
    setContainedBinding(this.includedLayout);
    setRootTag(root);
    // listeners
    this.locationClickListener = new OnClickListener(this, 1);
    // runs a final binding pass
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Every mask that executeBindings tests includes 0x10, so
        // this bit alone selects every branch.
        dirtyFlags = 0x10L;
    }
    // The toolbar is invalidated as well, so one full pass refreshes both bindings.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, because executeBindings rebinds the
    // toolbar.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this id stores viewModel. Any other id returns false.
    if (62 == variableId) {
      // A non-null object of another type makes the cast throw ClassCastException. A null is
      // accepted, and executeBindings then treats both observed values as absent.
      this.viewModel = (me.dravomex.clan.explore.ExploreClansViewModel) variable;
      synchronized(this) {
          // Bit 0x8 is in both 0x19 and 0x1c. A new view model therefore re-reads isLoading and
          // locationInProgress and re-registers their observers, but skips the work that needs
          // 0x10.
          dirtyFlags |= 0x8L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The localFieldId comes from updateLiveDataRegistration or the contained toolbar. Each case
    // only sets a dirty bit, and a true return asks the binding to rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeIncludedLayout((app.databinding.ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeLocationInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading, int fieldId) {
    // Only fieldId 0, a change of the whole value, sets the bit. Any other property id returns
    // false, and no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedLayout(app.databinding.ToolbarBinding IncludedLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocationInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> LocationInProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * viewModel is read once into a local. With no view model the click does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int id, View callbackArg_0) {
    // localize variables for thread safety
    me.dravomex.clan.explore.ExploreClansViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // The id argument is not checked here. The only listener this class creates uses id 1, so
      // every click reaches this call.
      viewModel.onCurrentLocationButtonClicked();
    }
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock. Changes that arrive during this pass set
    // fresh bits, and those bits drive the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> isLoadingGet = null;
    me.dravomex.clan.explore.ExploreClansViewModel viewModel = this.viewModel;
    app.observable.ObservableData<java.lang.Boolean> viewModelLocationInProgressObservableDataBoolean = null;
    int locationButtonImageRes = 0;
    java.lang.Boolean isLoadingGetValue = null;
    boolean isLoadingGetAndroidxLifecycleLiveDataBooleanSafeUnbox = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> locationInProgressGet = null;
    app.observable.ObservableData<java.lang.Boolean> viewModelIsLoadingObservableDataBoolean = null;
    java.lang.Boolean locationInProgressGetValue = null;

    // 0x1d covers isLoading (0x1), locationInProgress (0x4), viewModel (0x8) and the full pass
    // (0x10). Example: a new isLoading value sets only 0x1. Then 0x1 & 0x19 runs the isLoading
    // branch, while 0x1 & 0x1c is zero and the location branch is skipped.
    if ((dirtyFlags & 0x1dL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoadingObservableDataBoolean = viewModel.isLoading;
            }

            if (viewModelIsLoadingObservableDataBoolean != null) {
                // read viewModel.isLoading.get()
                isLoadingGet = viewModelIsLoadingObservableDataBoolean.liveData;
            }
            // Points observer slot 0 at the current LiveData, so its emissions come back as
            // onFieldChange with local id 0.
            updateLiveDataRegistration(0, isLoadingGet);


            if (isLoadingGet != null) {
                // read viewModel.isLoading.get().getValue()
                isLoadingGetValue = isLoadingGet.getValue();
            }
            // safeUnbox turns a null value into false. The value is null when there is no view
            // model, no LiveData or no value yet.
            isLoadingGetAndroidxLifecycleLiveDataBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            if (viewModel != null) {
                // read viewModel.locationInProgress
                viewModelLocationInProgressObservableDataBoolean = viewModel.locationInProgress;
            }

            if (viewModelLocationInProgressObservableDataBoolean != null) {
                // read viewModel.locationInProgress.get()
                locationInProgressGet = viewModelLocationInProgressObservableDataBoolean.liveData;
            }
            // Slot 2 feeds onChangeLocationInProgress. Unlike isLoading, this value stays a
            // nullable Boolean.
            updateLiveDataRegistration(2, locationInProgressGet);


            if (locationInProgressGet != null) {
                // read viewModel.locationInProgress.get().getValue()
                locationInProgressGetValue = locationInProgressGet.getValue();
            }
        }
    }
    // This runs only on a full pass. The icon, click listener and divider are therefore set once
    // per invalidateAll and are not reset when the view model changes.
    if ((dirtyFlags & 0x10L) != 0) {

            // read the icon resource of the location button
            locationButtonImageRes = app.icons.DrawableIds.INSTANCE.getCurrentLocationIcon().getDrawableResId();
    }
    if ((dirtyFlags & 0x10L) != 0) {

            this.locationButton.setOnClickListener(this.locationClickListener);
            this.locationButton.setImageResource(locationButtonImageRes);
            app.listeners2.ViewBindingAdaptersKt.setDividerRes(this.featuredList, R.drawable.shape_divider_full);
        }
    if ((dirtyFlags & 0x1cL) != 0) {

            // Receives the raw Boolean, which is null until a view model with a LiveData value
            // exists.
            app.listeners2.WidgetBindingAdaptersKt.setIconButtonState(this.locationButton, null, locationInProgressGetValue);
        }
    if ((dirtyFlags & 0x19L) != 0) {

            // The featured list's visibility follows isLoading, and it gets false when no value
            // exists.
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.featuredList, isLoadingGetAndroidxLifecycleLiveDataBooleanSafeUnbox);
        }
    // The toolbar is rebound on every pass. A toolbar change (bit 0x2) triggers no other update
    // here.
    executeBindingsOn(includedLayout);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so its own LiveData observers follow this lifecycle.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
    flag 0 (0x1L): isLoading.get()
    flag 1 (0x2L): includedLayout
    flag 2 (0x4L): locationInProgress.get()
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): null
  flag mapping end*/
}
