/*
 * Binds the active-raids filter screen to an ActiveRaidsFilterViewModel and two included layouts.
 * The toolbar's title is set once from a string resource, and the stateful-data layout receives
 * the view model itself. The button area follows the view model's contentVisible LiveData, tracked
 * as local field 1. Pressing the filter button gathers the current selections into an
 * ActiveRaidsFilter and publishes it to the RaidManager's filter state. It then requests a refresh
 * of active raid rooms and dispatches an event that calls finish.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Set;

import kotlin.collections.EmptySet;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.network.model.GymTeam;
import me.dravomex.network.model.RoomCapacity;
import me.dravomex.network.model.WeatherBoostState;
import me.dravomex.raid.RaidManager;
import me.dravomex.raid.filter.ActiveRaidsFilterViewModel;
import me.pokemate.R;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid.nav.ActiveRaidsFilter;
import app.metadata.query.PokemonSelectorItem;
import kotlin.Unit;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.dravomex.metadata.RaidTier;

public class RaidFilterBinding extends ActiveRaidsFilterBinding implements OnClickListener.Listener {
  @Nullable
  public static final IncludedLayouts sIncludes;

  static {
    // Five slots; slots 3 and 4 are filled from the two included layouts under the root.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"view_bound_toolbar", "view_stateful_data_with_banner"},
        new int[] {3, 4},
        new int[] {R.layout.view_bound_toolbar,
            R.layout.view_stateful_data_with_banner});
  }
  // dirty flags: 0x1 filterInclude, 0x2 viewModel.contentVisible, 0x4 viewModel, 0x8 constant bindings
  public long mDirtyFlags = -1L;
  /**
   * The included stateful-data layout from slot 4; the toolbar include is passed to the base class
   * instead.
   */
  @Nullable
  public final StatefulDataBinding statefulBinding;
  @NonNull
  public final PrimaryButton filterButton;
  /**
   * The only click listener, with source id 1, so the click handler never branches on sourceId.
   */
  @Nullable
  public final View.OnClickListener clickListener;

  public RaidFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
  }
  private RaidFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of local fields, matching ids 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
      , (ButtonArea) bindings[1]
      , (ToolbarBinding) bindings[3]
      );
    this.buttonArea.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.statefulBinding = (StatefulDataBinding) bindings[4];
    setContainedBinding(this.statefulBinding);
    this.filterButton = (PrimaryButton) bindings[2];
    this.filterButton.setTag(null);
    setContainedBinding(this.filterInclude);
    setRootTag(root);
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the constant bit is set. It belongs to both 0xe and 0xc, so the first pass runs
        // every block.
        mDirtyFlags = 0x8L;
    }
    // Each include keeps its own dirty state and is invalidated separately.
    filterInclude.invalidateAll();
    statefulBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (filterInclude.hasPendingBindings()) {
        return true;
    }
    if (statefulBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    filterInclude.setLifecycleOwner(lifecycleOwner);
    statefulBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (62 == variableId) {
        this.viewModel = (ActiveRaidsFilterViewModel) variable;
        synchronized(this) {
            // 0x4 is in 0xe and 0xc but not 0x8. A new view model therefore rereads contentVisible
            // and reaches the stateful include, while the title and button text are not redone.
            mDirtyFlags |= 0x4L;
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
    // Local field 0 maps to 0x1, and field 1, the contentVisible LiveData, maps to 0x2. Only
    // fieldId 0 marks a flag, and any other local id returns false.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelContentVisibleGetValue = false;
    ActiveRaidsFilterViewModel viewModel = this.viewModel;
    ActiveRaidsFilterViewModel statefulViewModel = null;
    String toolbarTitle = null;
    ResourceStringDesc viewModelFilterButtonText = null;

    if ((dirtyFlags & 0x8L) != 0) {
        ResourceStringDesc toolbarTitleDesc = StringResolver.resource(StringIds.INSTANCE.getRaidFilterTitle());
        viewModelFilterButtonText = StringResolver.resource(StringIds.INSTANCE.getApplyFilter());
        // Unlike the button text, the title is resolved to a String with the root's context before
        // it goes to the include.
        toolbarTitle = toolbarTitleDesc.toString(getRoot().getContext());
    }
    // 0xe covers the constant, view-model and contentVisible bits.
    if ((dirtyFlags & 0xeL) != 0) {
        // The view model is handed on only when 0x8 or 0x4 is set. For example, a contentVisible
        // change alone gives flags 0x2: 0x2 & 0xe updates buttonArea, while 0x2 & 0xc is 0, so
        // setViewModel is skipped.
        statefulViewModel = (dirtyFlags & 0xcL) != 0 && viewModel != null ? viewModel : null;
        ObservableData viewModelContentVisible = null;
        if (viewModel != null) {
            viewModelContentVisible = viewModel.contentVisible;
        }
        LiveData viewModelContentVisibleData = null;
        if (viewModelContentVisible != null) {
            viewModelContentVisibleData = (MutableLiveData) viewModelContentVisible.liveData;
        }
        // Registering null when there is no view model drops any earlier observer on slot 1.
        updateLiveDataRegistration(1, viewModelContentVisibleData);
        // A missing view model or value unboxes to false, and that false is passed to
        // setVisibleIf.
        viewModelContentVisibleGetValue = ViewDataBinding.safeUnbox(
            viewModelContentVisibleData != null ? (Boolean) viewModelContentVisibleData.getValue() : null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        ViewBindingAdaptersKt.setVisibleIf(this.buttonArea, viewModelContentVisibleGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.statefulBinding.setViewModel(statefulViewModel);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.filterButton.setOnClickListener(clickListener);
        ViewBindingAdaptersKt.setPrimaryButtonText(this.filterButton, viewModelFilterButtonText);
        this.filterButton.setEnabled(true);
        this.filterInclude.setTitle(toolbarTitle);
    }
    // The includes run their own pending bindings after receiving the title and view model.
    executeBindingsOn(filterInclude);
    executeBindingsOn(statefulBinding);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Nothing happens when no view model is set.
    ActiveRaidsFilterViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        RaidManager raidManager = viewModel.getRaidManager();
        Set selectedValues = (Set) viewModel.getTierFilter().getSelectedTiers();
        // A null tier selection becomes an empty set.
        Set selection = selectedValues == null ? EmptySet.INSTANCE : selectedValues;
        PokemonSelectorItem levelRange = viewModel.getSelectedPokemon().getValue();
        // rangeStart takes the selected item's dex and rangeEnd its variant; both are null when
        // nothing is selected.
        Integer rangeStart = levelRange != null ? Integer.valueOf(levelRange.getDex()) : null;
        PokemonSelectorItem levelRange1 = viewModel.getSelectedPokemon().getValue();
        Integer rangeEnd = levelRange1 != null ? levelRange1.getVariant() : null;
        // These toggles and the enabled flags below are unboxed directly, so their LiveData must
        // hold a value when the button is pressed.
        boolean primaryToggle = viewModel.getShowOnlyEmptyRooms().getValue().booleanValue();
        boolean secondaryToggle = viewModel.getHideClosedRooms().getValue().booleanValue();
        // each optional setting is only passed on when its toggle is on
        Object roomCapacityValue = viewModel.getRoomCapacity().getValue();
        RoomCapacity roomCapacity = (RoomCapacity) (!viewModel.getRoomCapacityEnabled().getValue().booleanValue() ? null : roomCapacityValue);
        Object gymTeamValue = viewModel.getGymTeam().getValue();
        GymTeam gymTeam = (GymTeam) (!viewModel.getGymTeamEnabled().getValue().booleanValue() ? null : gymTeamValue);
        Object weatherBoostValue = viewModel.getWeatherBoost().getValue();
        WeatherBoostState weatherBoost = (WeatherBoostState) (!viewModel.getWeatherBoostEnabled().getValue().booleanValue() ? null : weatherBoostValue);
        Double distance = viewModel.getMinHostRating();
        // The minimum host rating passes only when both its has-minimum toggle and its
        // availability flag are true. For example, has-minimum true but unavailable gives null.
        Double enabledDistance = !viewModel.getHasMinimumHostRating().getValue().booleanValue() ? null : distance;
        Double distanceFilter = viewModel.getMinHostRatingAvailable().getValue().booleanValue() ? enabledDistance : null;
        Object hostVerifiedValue = viewModel.getHasMaxHostRating().getValue();
        // The has-max value is gated only by its availability flag.
        Boolean hostVerified = (Boolean) (!viewModel.getOnlyVerifiedHostsAvailable().getValue().booleanValue() ? null : hostVerifiedValue);
        Double hostRating = viewModel.getMinGuestRating();
        Double enabledHostRating = !viewModel.getHasMinimumGuestRating().getValue().booleanValue() ? null : hostRating;
        Double hostRatingFilter = !viewModel.getMinGuestRatingAvailable().getValue().booleanValue() ? null : enabledHostRating;
        Object playerCountValue = viewModel.getMinGuestLevel().getValue();
        // The minimum guest level likewise depends only on its availability flag.
        Integer playerCount = (Integer) (!viewModel.getMinGuestLevelAvailable().getValue().booleanValue() ? null : playerCountValue);
        ActiveRaidsFilter filter = new ActiveRaidsFilter(selection, rangeStart, rangeEnd, primaryToggle,
            secondaryToggle, roomCapacity, gymTeam, weatherBoost, distanceFilter, hostVerified,
            hostRatingFilter, playerCount);
        // The filter is published before the refresh call and the finish event, in that order.
        raidManager.getFilterState().onNext(filter);
        raidManager.refreshActiveRaidRooms(null);
        // The lambda calls finish on the receiver and returns Unit, as a Kotlin function type
        // expects.
        viewModel.getEventsDispatcher().dispatchEvent(events -> { events.finish(); return Unit.INSTANCE; });
    }
  }
}
