package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;

/**
 * Binds the promoted-users screen with three includes: the toolbar, the announcement header and
 * the stateful-data footer.
 */
public class PromotedUsersBinding2 extends PromotedUsersBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // There are six slots and no id map. 0 is the root, 1 and 2 are tagged views, and the includes
    // take 3, 4 and 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"view_bound_toolbar", "view_banner_announcement", "view_stateful_data_with_banner"}, new int[] {3, 4, 5}, new int[] {R.layout.view_bound_toolbar, R.layout.view_banner_announcement, R.layout.view_stateful_data_with_banner});
  }

  public long dirtyFlags = -1L;

  @NonNull
  public final android.widget.ProgressBar mboundView2;

  public PromotedUsersBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
  }

  private PromotedUsersBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
    // There are four observed fields, matching localFieldId 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (app.databinding.AnnouncementBannerBinding) bindings[4]
        , (android.view.View) bindings[1]
        , (app.databinding.StatefulDataBinding) bindings[5]
        , (app.databinding.ToolbarBinding) bindings[3]
        );
    setContainedBinding(this.header);
    this.content.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.footer);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // runs a final binding pass
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so it forces every update on its own.
        dirtyFlags = 0x20L;
    }
    toolbar.invalidateAll();
    header.invalidateAll();
    footer.invalidateAll();
    // All three includes are invalidated too, since this binding executes them.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (62 == variableId) {
      this.mViewModel = (me.dravomex.friendship.promotion.PromotedUsersViewModel) variable;
      synchronized(this) {
          // 0x10 re-reads promoteInProgress and the banner view model and re-sends both view
          // models to the includes.
          dirtyFlags |= 0x10L;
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
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
      case 1 :
        return onChangePromoteInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeFooter((app.databinding.StatefulDataBinding) object, fieldId);
      case 3 :
        return onChangeHeader((app.databinding.AnnouncementBannerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePromoteInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> PromoteInProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooter(app.databinding.StatefulDataBinding Footer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeader(app.databinding.AnnouncementBannerBinding Header, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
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
    boolean promoteInProgressGetAndroidxLifecycleLiveDataBooleanSafeUnbox = false;
    me.dravomex.friendship.promotion.PromotedUsersViewModel viewModel = mViewModel;
    app.observable.ObservableData<java.lang.Boolean> viewModelPromoteInProgressObservableDataBoolean = null;
    java.lang.String toolbarTitle = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> promoteInProgressGet = null;
    java.lang.Boolean promoteInProgressGetValue = null;
    me.dravomex.raid.active.announcement.AnnouncementBannerViewModel viewModelAnnouncementBannerViewModel = null;

    // 0x32 is promoteInProgress, viewModel and a full rebind. A change in the header, footer or
    // toolbar alone skips this block.
    if ((dirtyFlags & 0x32L) != 0) {

        // The banner view model changes only with the view model itself, so a promoteInProgress
        // change alone does not re-read it.
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                // read viewModel.announcementBannerViewModel
                viewModelAnnouncementBannerViewModel = viewModel.announcementBannerViewModel;
            }
        }
        // Unlike the banner read, this read also runs when only the LiveData value changed (0x2).
        if (viewModel != null) {
            // read viewModel.promoteInProgress
            viewModelPromoteInProgressObservableDataBoolean = viewModel.promoteInProgress;
        }

        if (viewModelPromoteInProgressObservableDataBoolean != null) {
            // read viewModel.promoteInProgress.get()
            promoteInProgressGet = viewModelPromoteInProgressObservableDataBoolean.liveData;
        }
        // Slot 1 matches onFieldChange case 1. Passing null drops the previous observation.
        updateLiveDataRegistration(1, promoteInProgressGet);


        if (promoteInProgressGet != null) {
            // read viewModel.promoteInProgress.get().getValue()
            promoteInProgressGetValue = promoteInProgressGet.getValue();
        }
        // A missing view model, LiveData or value binds as false.
        promoteInProgressGetAndroidxLifecycleLiveDataBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(promoteInProgressGetValue);
    }
    if ((dirtyFlags & 0x20L) != 0) {

            // resolve the toolbar title against the root view's context
            toolbarTitle = (app.observable.StringResolver.INSTANCE.resource(app.icons.StringIds.INSTANCE.getPromotedUsersTitle()).toString(this.getRoot().getContext()))
            ;
    }
    if ((dirtyFlags & 0x30L) != 0) {

            // The footer gets the whole PromotedUsersViewModel. A null view model is passed to
            // both includes.
            this.header.setViewModel(viewModelAnnouncementBannerViewModel);
            this.footer.setViewModel(viewModel);
        }
    if ((dirtyFlags & 0x32L) != 0) {

            // The content and the progress bar receive the same value, so they are shown or hidden
            // together.
            ViewBindingAdaptersKt.setVisibleIf(this.content, promoteInProgressGetAndroidxLifecycleLiveDataBooleanSafeUnbox);
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView2, promoteInProgressGetAndroidxLifecycleLiveDataBooleanSafeUnbox);
        }
    if ((dirtyFlags & 0x20L) != 0) {

            this.toolbar.setTitle(toolbarTitle);
        }
    // The includes execute after receiving their view models and title, so they bind them in this
    // same pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(header);
    executeBindingsOn(footer);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    // All includes observe with this binding's lifecycle owner.
    header.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): promoteInProgress.get()
      flag 2 (0x4L): footer
      flag 3 (0x8L): header
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
