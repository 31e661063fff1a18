/*
 * Binds the clan-location creation screen to a CreateClanLocationViewModel. A constant pass sets
 * the texts, the icon and the click listeners once. Later passes read the view model's LiveData
 * for radius, locating state, slider bounds and bound labels, and push them into the slider, the
 * location button and two text views. Changes arrive through onFieldChange or setVariable, which
 * OR bits into mDirtyFlags. executeBindings then snapshots those bits and refreshes only the views
 * whose masks match. The slider is two-way: sliderListener writes moves back into radiusKm, and
 * all three buttons report to _internalCallbackOnClick with the id given to their OnClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.scheduler.SchedulersKt;
import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.TimerKt;
import com.google.android.material.slider.Slider;

import me.dravomex.clan.create.location.CreateClanLocationViewModel;
import me.dravomex.clan.create.location.CreateClanLocationViewModel$onContinueWithoutLocationButtonClicked$1;
import me.dravomex.clan.create.location.CreateClanLocationViewModel$onCurrentLocationButtonClicked$1;
import me.dravomex.clan.create.location.CreateClanLocationViewModel$onCurrentLocationButtonClicked$2;
import me.dravomex.clan.create.location.CreateClanLocationViewModel$onCurrentLocationButtonClicked$3;
import me.dravomex.clan.create.location.CreateClanLocationViewModel$onCurrentLocationButtonClicked$4;
import me.dravomex.clan.create.location.CreateClanLocationViewModel$onCurrentLocationButtonClicked$5;
import me.dravomex.clan.create.location.CreateClanLocationViewModel$onCurrentLocationButtonClicked$6;
import me.dravomex.clan.create.location.CreateClanLocationViewModel$onCurrentLocationButtonClicked$7;
import me.dravomex.clan.create.location.CreateClanLocationViewModel$onSetClanLocationButtonClicked$1;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.design.button.IconButton;
import me.pokemate.R;

import app.listeners2.SliderChangeListener;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.reaktive.disposable.Disposable;
import app.raid3.BrideNorUtilsKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import com.badoo.reaktive.single.ObserveOnKt;
import com.badoo.reaktive.single.DoOnBeforeKt;
import com.badoo.reaktive.single.SubscribeKt;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

/**
 * Implements OnClickListener.Listener so the three OnClickListener instances built in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class ClanLocationBinding extends CreateClanLocationBinding implements OnClickListener.Listener {
  @Nullable
  public static final IncludedLayouts sIncludes;

  static {
    // The layout is mapped into eight slots. Slot 7 is filled from the included toolbar layout
    // under the root, and the constructor passes it to the base class as a ToolbarBinding3.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"view_bound_toolbar_desc"},
        new int[] {7},
        new int[] {R.layout.view_bound_toolbar_desc});
  }
  // Writes the slider value back into viewModel.radiusKm
  public InverseBindingListener sliderListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called through the SliderChangeListener installed in executeBindings. If the view
            // model, radiusKm or its LiveData is null, the slider value is dropped rather than
            // stored.
            Slider slider = ClanLocationBinding.this.slider;
            Intrinsics.checkNotNull(slider, "view");
            float callbackArg_0 = slider.getValue();
            CreateClanLocationViewModel viewModel = ClanLocationBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableData viewModelRadiusKm = viewModel.radiusKm;
                if (viewModelRadiusKm != null) {
                    MutableLiveData viewModelRadiusKmValue = (MutableLiveData) viewModelRadiusKm.liveData;
                    if ((viewModelRadiusKmValue) != (null)) {
                        // This write comes back through the LiveData registered as local field 0,
                        // which sets 0x1 and leads to the equality check in executeBindings.
                        viewModelRadiusKmValue.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
  // dirty flags: 0x1 radiusKm, 0x2 isLocating, 0x4 sliderInclude, 0x8 sliderMinValue,
  // 0x10 sliderMinValueText, 0x20 sliderMaxValueText, 0x40 sliderMaxValue, 0x80 viewModel, 0x100 constant bindings
  public long mDirtyFlags = -1L;
  // The change listener currently attached to the slider, replaced on each constant pass
  @Nullable
  private SliderChangeListener mSliderChangeListener;
  /**
   * Taken from binding slot 1; unlike the other views it is a field of this class rather than of
   * the base class.
   */
  @NonNull
  public final IconButton locationButton;
  /**
   * Built once in the constructor with source id 2 and attached to confirmButton on the constant
   * pass.
   */
  @Nullable
  public final View.OnClickListener setLocationListener;
  /**
   * Built with source id 3 and attached to cancelButton on the constant pass.
   */
  @Nullable
  public final View.OnClickListener continueWithoutListener;
  /**
   * Built with source id 1 and attached to locationButton on the constant pass.
   */
  @Nullable
  public final View.OnClickListener currentLocationListener;

  /**
   * Maps the root's views into an 8-slot array, then delegates to the private constructor, which
   * unpacks that array by index.
   */
  public ClanLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
  }
  private ClanLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the count of local fields tracked by the base class, matching ids 0 to 6 in
    // onFieldChange.
    super(bindingComponent, root, 7
      , (TextButton) bindings[6]
      , (PrimaryButton) bindings[5]
      , (Slider) bindings[4]
      , (ToolbarBinding3) bindings[7]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.locationButton = (IconButton) bindings[1];
    this.locationButton.setTag(null);
    this.slider.setTag(null);
    // Registers the include as a child binding of this one.
    setContainedBinding(this.sliderInclude);
    this.latitudeView.setTag(null);
    this.longitudeView.setTag(null);
    setRootTag(root);
    // The ids 1, 2 and 3 given here are the sourceId values that _internalCallbackOnClick branches
    // on.
    this.setLocationListener = new OnClickListener(this, 2);
    this.continueWithoutListener = new OnClickListener(this, 3);
    this.currentLocationListener = new OnClickListener(this, 1);
    // Marks the constant bit, so the first executeBindings pass sets every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x100 still reaches every view, because each mask tested in executeBindings
        // contains 0x100; for example 0x1c0 & 0x100 = 0x100.
        mDirtyFlags = 0x100L;
    }
    // The include keeps its own dirty state, so it is invalidated separately.
    sliderInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include also counts, even when this binding's own flags are zero.
    if (sliderInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include's LiveData observers follow the same lifecycle.
    sliderInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 62 is accepted. Any other id returns false, telling the caller the
      // variable was not set here.
      if (62 == variableId) {
        this.viewModel = (CreateClanLocationViewModel) variable;
        synchronized(this) {
            // 0x80 is in every view-model mask (0x182, 0x181, 0x190, 0x188, 0x1c0, 0x1a0) but is
            // not 0x100. A new view model therefore rereads and re-registers all LiveData without
            // redoing the constant texts and listeners.
            mDirtyFlags |= 0x80L;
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
    long flag;
    // Local field id n maps to bit 1 << n. For example, id 4, the minimum-label LiveData
    // registered in executeBindings, gives 0x10. Ids outside 0 to 6 are ignored.
    switch (localFieldId) {
      case 0 :
        flag = 0x1L;
        break;
      case 1 :
        flag = 0x2L;
        break;
      case 2 :
        flag = 0x4L;
        break;
      case 3 :
        flag = 0x8L;
        break;
      case 4 :
        flag = 0x10L;
        break;
      case 5 :
        flag = 0x20L;
        break;
      case 6 :
        flag = 0x40L;
        break;
      default :
        return false;
    }
    // Only fieldId 0 marks the flag. Any other fieldId leaves the flags untouched and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= flag;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change flagged while views update survives into
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CreateClanLocationViewModel viewModel = this.viewModel;
    int locationButtonIcon = 0;
    ResourceStringDesc toolbarDesc = null;
    ResourceStringDesc viewModelCancelButtonText = null;
    ResourceStringDesc viewModelConfirmButtonText = null;
    // Resources and the icon id are looked up only on the constant pass. Otherwise they stay 0 or
    // null, and the setters below, which test the same bit, do not use them.
    if ((dirtyFlags & 0x100L) != 0) {
        locationButtonIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCurrentLocation());
        toolbarDesc = StringResolver.resource(StringIds.INSTANCE.getClanLocationTitle());
        viewModelCancelButtonText = StringResolver.resource(StringIds.INSTANCE.getContinueWithoutLocation());
        viewModelConfirmButtonText = StringResolver.resource(StringIds.INSTANCE.getSetClanLocation());
    }
    Boolean viewModelIsLocatingGetValue = null;
    Float viewModelRadiusKmGetValue = null;
    ResourceFormattedStringDesc viewModelSliderMinValueText1 = null;
    float viewModelSliderMinValueGetValue = 0.0f;
    float viewModelSliderMaxValueGetValue = 0.0f;
    ResourceFormattedStringDesc viewModelSliderMaxValueText1 = null;

    // 0x1fb is every bit except 0x4, so any view-model or LiveData change enters here; each inner
    // block then tests its own mask.
    if ((dirtyFlags & 0x1fbL) != 0) {
        if ((dirtyFlags & 0x182L) != 0) {
                ObservableData viewModelIsLocating = null;
                if (viewModel != null) {
                    viewModelIsLocating = viewModel.isLocating;
                }
                LiveData viewModelIsLocatingData = null;
                if (viewModelIsLocating != null) {
                    viewModelIsLocatingData = (MutableLiveData) viewModelIsLocating.liveData;
                }
                // When there is no view model, registering null removes any earlier observer on
                // slot 1, so the old LiveData stops marking this binding dirty.
                updateLiveDataRegistration(1, viewModelIsLocatingData);
                if (viewModelIsLocatingData != null) {
                    viewModelIsLocatingGetValue = (Boolean) viewModelIsLocatingData.getValue();
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {
                ObservableData viewModelRadiusKm = null;
                if (viewModel != null) {
                    viewModelRadiusKm = viewModel.radiusKm;
                }
                LiveData viewModelRadiusKmValue = null;
                if (viewModelRadiusKm != null) {
                    viewModelRadiusKmValue = (MutableLiveData) viewModelRadiusKm.liveData;
                }
                updateLiveDataRegistration(0, viewModelRadiusKmValue);
                if (viewModelRadiusKmValue != null) {
                    viewModelRadiusKmGetValue = (Float) viewModelRadiusKmValue.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {
                ObservableData<ResourceFormattedStringDesc> viewModelSliderMinValueText = null;
                if (viewModel != null) {
                    viewModelSliderMinValueText = viewModel.sliderMinValueText;
                }
                LiveData<ResourceFormattedStringDesc> viewModelSliderMinValueTextData = null;
                if (viewModelSliderMinValueText != null) {
                    viewModelSliderMinValueTextData = viewModelSliderMinValueText.asLiveData();
                }
                updateLiveDataRegistration(4, viewModelSliderMinValueTextData);
                if (viewModelSliderMinValueTextData != null) {
                    viewModelSliderMinValueText1 = viewModelSliderMinValueTextData.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {
                ObservableData<Float> viewModelSliderMinValue = null;
                if (viewModel != null) {
                    viewModelSliderMinValue = viewModel.sliderMinValue;
                }
                LiveData<Float> viewModelSliderMinValueData = null;
                if (viewModelSliderMinValue != null) {
                    viewModelSliderMinValueData = viewModelSliderMinValue.asLiveData();
                }
                updateLiveDataRegistration(3, viewModelSliderMinValueData);
                // safeUnbox turns a null Float into 0.0f, so with no view model or no value the
                // slider's valueFrom becomes 0.
                viewModelSliderMinValueGetValue = ViewDataBinding.safeUnbox(
                    viewModelSliderMinValueData != null ? viewModelSliderMinValueData.getValue() : null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableData<Float> viewModelSliderMaxValue = null;
                if (viewModel != null) {
                    viewModelSliderMaxValue = viewModel.sliderMaxValue;
                }
                LiveData<Float> viewModelSliderMaxValueData = null;
                if (viewModelSliderMaxValue != null) {
                    viewModelSliderMaxValueData = viewModelSliderMaxValue.asLiveData();
                }
                updateLiveDataRegistration(6, viewModelSliderMaxValueData);
                // Same fallback for the upper bound: a missing value makes valueTo 0.0f.
                viewModelSliderMaxValueGetValue = ViewDataBinding.safeUnbox(
                    viewModelSliderMaxValueData != null ? viewModelSliderMaxValueData.getValue() : null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableData<ResourceFormattedStringDesc> viewModelSliderMaxValueText = null;
                if (viewModel != null) {
                    viewModelSliderMaxValueText = viewModel.sliderMaxValueText;
                }
                LiveData<ResourceFormattedStringDesc> viewModelSliderMaxValueTextData = null;
                if (viewModelSliderMaxValueText != null) {
                    viewModelSliderMaxValueTextData = viewModelSliderMaxValueText.asLiveData();
                }
                updateLiveDataRegistration(5, viewModelSliderMaxValueTextData);
                if (viewModelSliderMaxValueTextData != null) {
                    viewModelSliderMaxValueText1 = viewModelSliderMaxValueTextData.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x100L) != 0) {
        this.cancelButton.setOnClickListener(continueWithoutListener);
        ViewBindingAdaptersKt.setTextButtonText(this.cancelButton, viewModelCancelButtonText);
        this.confirmButton.setOnClickListener(setLocationListener);
        ViewBindingAdaptersKt.setPrimaryButtonText(this.confirmButton, viewModelConfirmButtonText);
        this.locationButton.setOnClickListener(currentLocationListener);
        this.locationButton.setImageResource(locationButtonIcon);
        Slider sliderBase = this.slider;
        InverseBindingListener sliderAttrChange = this.sliderListener;
        Intrinsics.checkNotNull(sliderBase, "view");
        Intrinsics.checkNotNull(sliderAttrChange, "attrChange");
        // The previous listener is removed before a new one is added, so repeated constant passes
        // leave only the latest SliderChangeListener from this binding on the slider.
        if (mSliderChangeListener != null) {
            sliderBase.removeOnChangeListener(mSliderChangeListener);
        }
        SliderChangeListener sliderChangeListener = new SliderChangeListener(sliderAttrChange);
        mSliderChangeListener = sliderChangeListener;
        sliderBase.addOnChangeListener(sliderChangeListener);
        // The include receives the title as a ResourceStringDesc, not a resolved String.
        this.sliderInclude.setViewModel(toolbarDesc);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        // Passes null as the second argument together with the raw Boolean, which is null when
        // there is no view model or no value.
        WidgetBindingAdaptersKt.setIconButtonState(this.locationButton, null, viewModelIsLocatingGetValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        Slider slider = this.slider;
        Intrinsics.checkNotNull(slider, "view");
        float currentValue = slider.getValue();
        // only push the value when it differs, so the inverse listener does not loop
        if (!(viewModelRadiusKmGetValue != null && currentValue == viewModelRadiusKmGetValue.floatValue())) {
            // With a null radius the slider falls back to its current valueFrom. With radius 5.0
            // and the slider already at 5.0, nothing is set.
            slider.setValue(viewModelRadiusKmGetValue != null ? viewModelRadiusKmGetValue.floatValue() : slider.getValueFrom());
        }
    }
    // In one pass the value is pushed before the bounds, so setValue runs against the previous
    // valueFrom and valueTo.
    if ((dirtyFlags & 0x188L) != 0) {
        this.slider.setValueFrom(viewModelSliderMinValueGetValue);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        this.slider.setValueTo(viewModelSliderMaxValueGetValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        // The maximum label goes to latitudeView and the minimum label to longitudeView.
        WidgetBindingAdaptersKt.setTextValue(this.latitudeView, viewModelSliderMaxValueText1);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        WidgetBindingAdaptersKt.setTextValue(this.longitudeView, viewModelSliderMinValueText1);
    }
    // Runs the include's pending bindings after it has been given the title above.
    executeBindingsOn(sliderInclude);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    CreateClanLocationViewModel viewModel;
    boolean viewModelJavaLangObjectNull = false;

    // Source id 1 comes from locationButton.
    if (sourceId == 1) {
        viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Without permission, only an event carrying the view model is dispatched and no
            // location work starts.
            if (!viewModel.locationPermission.isGranted()) {
                viewModel.events.dispatchEvent(new CreateClanLocationViewModel$onCurrentLocationButtonClicked$1(viewModel));
            } else {
                // The last known location and location updates are taken only when the location
                // service is enabled; the timer below starts either way once permission is
                // granted.
                if (viewModel.locationService.isEnabled()) {
                    viewModel.lastLocation = viewModel.locationProvider.lastKnownLocation();
                    viewModel.locationUpdates.start();
                }
                // Any earlier request is disposed before it is replaced, so repeated clicks keep
                // at most one timer subscription from this path alive.
                Disposable locationRequest = viewModel.locationRequest;
                if (locationRequest != null) {
                    locationRequest.dispose();
                }
                // Builds a single timer of 30000 on the computation scheduler and observes it on
                // the main scheduler. It adds before-subscribe, after-terminate and
                // after-subscribe hooks, then subscribes with false, a null and two view-model
                // callbacks.
                viewModel.locationRequest = SubscribeKt.subscribe(
                    DoOnAfterKt.doOnAfterSubscribe(DoOnAfterKt.doOnAfterTerminate(DoOnBeforeKt.doOnBeforeSubscribe(
                        ObserveOnKt.observeOn(TimerKt.singleTimer(30000L, SchedulersKt.getComputationScheduler()), SchedulersKt.getMainScheduler()),
                        new CreateClanLocationViewModel$onCurrentLocationButtonClicked$2(viewModel)),
                        new CreateClanLocationViewModel$onCurrentLocationButtonClicked$3(viewModel)),
                        new CreateClanLocationViewModel$onCurrentLocationButtonClicked$4(viewModel)), false, null,
                    new CreateClanLocationViewModel$onCurrentLocationButtonClicked$5(viewModel),
                    new CreateClanLocationViewModel$onCurrentLocationButtonClicked$6(viewModel));
                // Dispatched right after subscribing, without waiting for the timer.
                viewModel.events.dispatchEvent(CreateClanLocationViewModel$onCurrentLocationButtonClicked$7.INSTANCE);
            }
        }
    }
    else if (sourceId == 2) {
        // Source id 2 comes from confirmButton.
        viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.events.dispatchEvent(new CreateClanLocationViewModel$onSetClanLocationButtonClicked$1(viewModel));
        }
    }
    else if (sourceId == 3) {
        // Source id 3 comes from cancelButton.
        viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.events.dispatchEvent(CreateClanLocationViewModel$onContinueWithoutLocationButtonClicked$1.INSTANCE);
        }
    }
  }
}
