/*
 * Binds the active raid list screen to an ActiveRaidListViewModel. It holds five included child
 * bindings and four views, and watches six LiveData values taken from the view model. On each
 * rebind it pushes their current values into text, visibility and drawable adapters. Every change
 * source sets one bit in mDirtyFlags under the object lock; executeBindings takes and clears that
 * mask, recomputes only the groups whose mask meets it, then runs the children. Until setVariable
 * supplies the view model, only the static icons and title are set, and setLifecycleOwner is
 * forwarded to every child binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.dravomex.app.App;
import me.dravomex.challenge.banner.ChallengeBannerViewModel;
import me.dravomex.raid.active.ActiveRaidListViewModel;
import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel;
import me.pokemate.R;
import app.core2.AppState;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActiveRaidListBinding2 extends ActiveRaidListBinding  {
  /**
   * Describes the five layouts included directly in the root (index 0). Each include name is
   * mapped to a slot from 5 to 9 of the bindings array and to its layout id; the size 10 matches
   * the slot count passed to mapBindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

  static {
    sIncludes.setIncludes(0, 
          new String[] { "view_challenge_expanded_banner", "view_challenge_collapsed_banner", "view_banner_announcement", "view_zone_filter_header", "view_stateful_data_with_banner" },
          new int[] { 5, 6, 7, 8, 9 },
          new int[] { R.layout.view_challenge_expanded_banner,
                  R.layout.view_challenge_collapsed_banner,
                  R.layout.view_banner_announcement,
                  R.layout.view_zone_filter_header,
                  R.layout.view_stateful_data_with_banner });
  }

  /**
   * A single listener object that is handed to actionsSection. It is created on the first rebind
   * that has a view model and repointed at the current view model on each later one, so the child
   * keeps the same object across view-model swaps.
   */
  public OnFilterIconClickAction filterIconClickAction;

  /**
   * Bit mask of pending changes, one bit per source. Bits 0x1 to 0x400 follow the local field ids
   * 0 to 10 (bit 1 << id), 0x800 marks the viewModel variable and 0x1000 a full invalidation. It
   * starts with all bits set, is replaced by 0x1000 in the constructor's invalidateAll, and is
   * only read or written under the object lock.
   */
  public long mDirtyFlags = -1L;

  /**
   * Maps the inflated tree into 10 slots and hands them to the private constructor: the root at 0,
   * four views at 1 to 4, and the included bindings at 5 to 9.
   */
  public ActiveRaidListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
  }

  private ActiveRaidListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 11 is the number of local fields this binding observes, matching cases 0 to 10 of
    // onFieldChange.
    super(bindingComponent, root, 11
          ,(AnnouncementBannerBinding) bindings[7]
          ,(ChallengeBannerBinding) bindings[6]
          ,(ViewDataBindingBase2) bindings[5]
          ,(SelectableCountBinding) bindings[8]
          ,(StatefulDataBinding) bindings[9]
          ,(TextView) bindings[1]
          ,(TextView) bindings[4]
          ,(TextView) bindings[3]
          ,(ConstraintLayout) bindings[2]
          );
    // Registering each included binding as contained routes its rebind requests through this
    // binding, so it is executed from executeBindings here.
    setContainedBinding(this.footerState);
    setContainedBinding(this.emptyState);
    setContainedBinding(this.headerLayout);
    setContainedBinding(this.actionsSection);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setContainedBinding(this.actionButtonsSection);
    // Clears the tags that mapBindings used to locate these views.
    this.ongoingStatusSide.setTag(null);
    this.ongoingSide.setTag(null);
    this.statusView.setTag(null);
    this.upcomingSide.setTag(null);
    // Associates this binding with the root view so it can be looked up from that view later.
    setRootTag(root);
    // Schedules the first full pass, which resolves the static icons and title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the mask rather than ORing into it; 0x1000 alone is enough, because every group
      // test in executeBindings includes that bit.
      mDirtyFlags = 0x1000L;
    }
    // Children keep their own dirty flags, so each is invalidated separately.
    headerLayout.invalidateAll();
    emptyState.invalidateAll();
    footerState.invalidateAll();
    actionsSection.invalidateAll();
    actionButtonsSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Work is pending if this mask is non-zero or any child still has pending bindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerLayout.hasPendingBindings()) {
        return true;
    }
    if (emptyState.hasPendingBindings()) {
        return true;
    }
    if (footerState.hasPendingBindings()) {
        return true;
    }
    if (actionsSection.hasPendingBindings()) {
        return true;
    }
    if (actionButtonsSection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only the viewModel variable is known here; for any other id nothing changes and false is
    // returned.
    boolean variableSet = true;
    // 62 is the id of the viewModel variable
    if (62 == variableId) {
      this.viewModel = (ActiveRaidListViewModel) variable;
      synchronized(this) {
        // 0x800 makes the next pass rebuild the view-model wiring and re-read all six LiveData
        // sources, but not the static resources, which need 0x1000.
        mDirtyFlags |= 0x800L;
      }
      // notifyPropertyChanged reports the viewModel property change to observers of this binding,
      // and requestRebind then schedules executeBindings.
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
    // Observers registered through updateLiveDataRegistration observe with this owner, so every
    // child receives the same one.
    super.setLifecycleOwner(lifecycleOwner);
    headerLayout.setLifecycleOwner(lifecycleOwner);
    emptyState.setLifecycleOwner(lifecycleOwner);
    footerState.setLifecycleOwner(lifecycleOwner);
    actionsSection.setLifecycleOwner(lifecycleOwner);
    actionButtonsSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches a change by local field id. Ids 0, 3, 4, 7, 8 and 10 are the LiveData sources
    // registered in executeBindings, and the rest name child bindings. Returning true tells the
    // base class a rebind is needed.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelShowUpcomingSide((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeFooterState((AnnouncementBannerBinding) object, fieldId);
        case 2 :
            return onChangeActionsSection((SelectableCountBinding) object, fieldId);
        case 3 :
            return onChangeViewModelZoneFilterCount((LiveData<Integer>) object, fieldId);
        case 4 :
            return onChangeViewModelShowOngoingStatus((LiveData<Boolean>) object, fieldId);
        case 5 :
            return onChangeActionButtonsSection((StatefulDataBinding) object, fieldId);
        case 6 :
            return onChangeEmptyState((ChallengeBannerBinding) object, fieldId);
        case 7 :
            return onChangeViewModelUpcomingReservationText((LiveData<StringDesc>) object, fieldId);
        case 8 :
            return onChangeViewModelOngoingReservationText((LiveData<StringDesc>) object, fieldId);
        case 9 :
            return onChangeHeaderLayout((ViewDataBindingBase2) object, fieldId);
        case 10 :
            return onChangeViewModelReservationRemainingTimeText((LiveData<StringDesc>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler here and below sets the bit 1 << localFieldId for its source, and only for
   * fieldId 0, the whole-object change that LiveData observers report. Any other fieldId is
   * ignored and returns false.
   */
  private boolean onChangeViewModelShowUpcomingSide(
        LiveData<Boolean> ViewModelShowUpcomingSide, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeFooterState(
        AnnouncementBannerBinding FooterState, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeActionsSection(
        SelectableCountBinding ActionsSection, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeViewModelZoneFilterCount(
        LiveData<Integer> ViewModelZoneFilterCount, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x8L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeViewModelShowOngoingStatus(
        LiveData<Boolean> ViewModelShowOngoingStatus, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x10L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeActionButtonsSection(
        StatefulDataBinding ActionButtonsSection, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x20L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeEmptyState(
        ChallengeBannerBinding EmptyState, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x40L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeViewModelUpcomingReservationText(
        LiveData<StringDesc> ViewModelUpcomingReservationText, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x80L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeViewModelOngoingReservationText(
        LiveData<StringDesc> ViewModelOngoingReservationText, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x100L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeHeaderLayout(
        ViewDataBindingBase2 HeaderLayout, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x200L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeViewModelReservationRemainingTimeText(
        LiveData<StringDesc> ViewModelReservationRemainingTimeText, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x400L;
          }
          return true;
        }
      }
      return false;
    }
  @Override
  public void executeBindings() {
    // Takes and clears the mask in one locked step. A change that arrives while this pass runs
    // sets a fresh bit and gets its own rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActiveRaidListViewModel viewModel = this.viewModel;
    // resources only need to be resolved on a full rebind
    long staticDirtyFlags = dirtyFlags & 0x1000L;
    // These defaults are only read under the same staticDirtyFlags test that fills them.
    int statusIconRes = 0;
    int ongoingStatusIconRes = 0;
    ResourceStringDesc zoneFilterTitle = null;
    if (staticDirtyFlags != 0) {
        statusIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getStatusStartIcon());
        ongoingStatusIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getOngoingStatusTopIcon());
        zoneFilterTitle = StringResolver.resource(StringIds.INSTANCE.getZoneFilterTitle());
    }
    boolean isPokeZone = false;
    StringDesc viewModelOngoingReservationTextValue = null;
    ActiveRaidListViewModel actionButtonsModel = null;
    AnnouncementBannerViewModel viewModelHeaderState = null;
    ChallengeBannerViewModel viewModelFooterState = null;
    OnFilterIconClickAction viewModelZoneFilterListener = null;
    boolean viewModelShowOngoingStatusValue = false;
    StringDesc viewModelUpcomingReservationTextValue = null;
    boolean viewModelShowUpcomingSideValue = false;
    Integer viewModelZoneFilterCountValue = null;
    StringDesc viewModelReservationRemainingTimeTextValue = null;

    // 0x1d99 is the union of the full, view-model and six LiveData bits, so the child-only bits
    // (0x2, 0x4, 0x20, 0x40, 0x200) skip straight to running the children. Example: only
    // showUpcomingSide changed, so dirtyFlags is 0x1. Since 0x1d99 & 0x1 is non-zero, this block
    // is entered, but of the groups below only the 0x1801 one matches, and only upcomingSide's
    // visibility is written.
    if ((dirtyFlags & 0x1d99L) != 0) {
        // Runs on a view-model swap or a full rebind, and only with a view model. With a null view
        // model the locals stay null or false, so the children get null view models and false is
        // passed for actionsSection's visibility.
        if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
            // isPokeZone is the value passed to setVisibleIf for actionsSection's root, read from
            // the running app in AppState.
            isPokeZone = AppState.INSTANCE.getCurrentApp() == App.PokeZone;
            viewModelHeaderState = viewModel.getAnnouncementBannerViewModel();
            viewModelZoneFilterListener = this.filterIconClickAction;
            if (viewModelZoneFilterListener == null) {
                viewModelZoneFilterListener = new OnFilterIconClickAction();
                this.filterIconClickAction = viewModelZoneFilterListener;
            }
            // Repointed on every such pass, so a click after a view-model swap reaches the new
            // view model.
            viewModelZoneFilterListener.value = viewModel;
            viewModelFooterState = viewModel.getChallengeBannerViewModel();
            actionButtonsModel = viewModel;
        }
        // Each LiveData group reads its source from the view model and re-registers the observer
        // under its local field id, where a null LiveData drops the old registration. It then
        // copies the current value. Registering on every pass makes a new view model's LiveData
        // replace the old one's.
        if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableData viewModelReservationRemainingTimeText = null;
                if (viewModel != null) {
                    viewModelReservationRemainingTimeText = viewModel.getReservationRemainingTimeText();
                }
                LiveData viewModelReservationRemainingTimeTextLiveData = null;
                if (viewModelReservationRemainingTimeText != null) {
                    viewModelReservationRemainingTimeTextLiveData = (MutableLiveData) viewModelReservationRemainingTimeText.liveData;
                }
                // Field id 10 must match the onFieldChange case that sets 0x400, or later changes
                // of this text would mark the wrong bit.
                updateLiveDataRegistration(10, viewModelReservationRemainingTimeTextLiveData);
                if (viewModelReservationRemainingTimeTextLiveData != null) {
                    viewModelReservationRemainingTimeTextValue = (StringDesc) viewModelReservationRemainingTimeTextLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x1808L) != 0) {
                ObservableData<Integer> viewModelZoneFilterCount = null;
                if (viewModel != null) {
                    viewModelZoneFilterCount = viewModel.getZoneFilterCount();
                }
                LiveData<Integer> viewModelZoneFilterCountLiveData = null;
                if (viewModelZoneFilterCount != null) {
                    viewModelZoneFilterCountLiveData = viewModelZoneFilterCount.getLiveData();
                }
                updateLiveDataRegistration(3, viewModelZoneFilterCountLiveData);
                if (viewModelZoneFilterCountLiveData != null) {
                    viewModelZoneFilterCountValue = viewModelZoneFilterCountLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x1880L) != 0) {
                ObservableData viewModelUpcomingReservationText = null;
                if (viewModel != null) {
                    viewModelUpcomingReservationText = viewModel.getUpcomingReservationText();
                }
                LiveData viewModelUpcomingReservationTextLiveData = null;
                if (viewModelUpcomingReservationText != null) {
                    viewModelUpcomingReservationTextLiveData = (MutableLiveData) viewModelUpcomingReservationText.liveData;
                }
                updateLiveDataRegistration(7, viewModelUpcomingReservationTextLiveData);
                if (viewModelUpcomingReservationTextLiveData != null) {
                    viewModelUpcomingReservationTextValue = (StringDesc) viewModelUpcomingReservationTextLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x1801L) != 0) {
                ObservableData<Boolean> viewModelShowUpcomingSide = null;
                if (viewModel != null) {
                    viewModelShowUpcomingSide = viewModel.getShowUpcomingSide();
                }
                LiveData<Boolean> viewModelShowUpcomingSideLiveData = null;
                if (viewModelShowUpcomingSide != null) {
                    viewModelShowUpcomingSideLiveData = viewModelShowUpcomingSide.getLiveData();
                }
                updateLiveDataRegistration(0, viewModelShowUpcomingSideLiveData);
                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelShowUpcomingSideValue = ViewDataBinding.safeUnbox(viewModelShowUpcomingSideLiveData != null ? viewModelShowUpcomingSideLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
                ObservableData<Boolean> viewModelShowOngoingStatus = null;
                if (viewModel != null) {
                    viewModelShowOngoingStatus = viewModel.getShowOngoingStatus();
                }
                LiveData<Boolean> viewModelShowOngoingStatusLiveData = null;
                if (viewModelShowOngoingStatus != null) {
                    viewModelShowOngoingStatusLiveData = viewModelShowOngoingStatus.getLiveData();
                }
                updateLiveDataRegistration(4, viewModelShowOngoingStatusLiveData);
                viewModelShowOngoingStatusValue = ViewDataBinding.safeUnbox(viewModelShowOngoingStatusLiveData != null ? viewModelShowOngoingStatusLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
                ObservableData viewModelOngoingReservationText = null;
                if (viewModel != null) {
                    viewModelOngoingReservationText = viewModel.getOngoingReservationText();
                }
                LiveData viewModelOngoingReservationTextLiveData = null;
                if (viewModelOngoingReservationText != null) {
                    viewModelOngoingReservationTextLiveData = (MutableLiveData) viewModelOngoingReservationText.liveData;
                }
                updateLiveDataRegistration(8, viewModelOngoingReservationTextLiveData);
                if (viewModelOngoingReservationTextLiveData != null) {
                    viewModelOngoingReservationTextValue = (StringDesc) viewModelOngoingReservationTextLiveData.getValue();
                }
        }
    }
    // Only the wiring is handed to the children here; their own views update in the
    // executeBindingsOn calls at the end.
    if ((dirtyFlags & 0x1800L) != 0) {
            // footerState receives the announcement banner view model, while emptyState and
            // headerLayout both receive the challenge banner view model.
            this.footerState.setViewModel(viewModelHeaderState);
            this.emptyState.setViewModel(viewModelFooterState);
            this.headerLayout.setViewModel(viewModelFooterState);
            this.actionsSection.setDataValue(viewModelZoneFilterListener);
            ViewBindingAdaptersKt.setVisibleIf(this.actionsSection.getRoot(), isPokeZone);
            this.actionButtonsSection.setViewModel(actionButtonsModel);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
            // A null count, with no view model or no value yet, is passed through as null.
            this.actionsSection.setCount(viewModelZoneFilterCountValue);
    }
    // The static resources are applied only on full rebinds, matching where they were resolved
    // above.
    if (staticDirtyFlags != 0) {
            this.actionsSection.setSelectedItem(zoneFilterTitle);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.ongoingStatusSide, null, ongoingStatusIconRes, null, null);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.statusView, statusIconRes, null, null, null);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.ongoingStatusSide, viewModelOngoingReservationTextValue);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.ongoingStatusSide, viewModelShowOngoingStatusValue);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.ongoingSide, viewModelReservationRemainingTimeTextValue);
    }
    if ((dirtyFlags & 0x1880L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.statusView, viewModelUpcomingReservationTextValue);
    }
    if ((dirtyFlags & 0x1801L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.upcomingSide, viewModelShowUpcomingSideValue);
    }
    // Children run after their view models and values are set above, so they bind the new data in
    // this same pass; a child with nothing pending does no work.
    executeBindingsOn(headerLayout);
    executeBindingsOn(emptyState);
    executeBindingsOn(footerState);
    executeBindingsOn(actionsSection);
    executeBindingsOn(actionButtonsSection);
  }

  /**
   * Click action for the zone filter header. It sends the filter-icon event through the current
   * view model (onFilterIconClicked).
   */
  public static class OnFilterIconClickAction implements Function0<Unit> {
        /**
         * Assigned before the listener is handed to actionsSection. invoke calls whichever view
         * model was current at the last rebind that had one.
         */
        public ActiveRaidListViewModel value;

        @Override
        public Unit invoke() {
            value.onFilterIconClicked();
            return Unit.INSTANCE;
        }
    }
}
