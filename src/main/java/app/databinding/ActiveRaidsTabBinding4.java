/*
 * Binds the active raids tab: primary and secondary buttons, a button area, a fragment container
 * and an included toolbar binding held as bottomBar. The constructor wires two click listeners
 * with source ids 1 and 2, setVariable stores the view model, and executeBindings sets button
 * texts, icon and listeners, then rebinds the toolbar. Clicks come back through
 * _internalCallbackOnClick, which reads mViewModel at click time and dispatches an event chosen
 * from the login and onboarding state. The dirty bits are 0x1 (toolbar binding changed), 0x2 (view
 * model set) and 0x4 (full invalidation). They are read and cleared under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.raid.active.ActiveRaidsTabViewModel;
import me.dravomex.raid.active.OnAutoJoinButtonClickedAction1;
import me.dravomex.raid.active.OnAutoJoinButtonClickedAction2;
import me.dravomex.raid.active.OnCreateButtonClickedAction1;
import me.dravomex.raid.active.OnCreateButtonClickedAction2;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.pokemate.R;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import app.icons.StringIds;

public class ActiveRaidsTabBinding4 extends ActiveRaidsTabBinding3 implements OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    // The six slots match the mapBindings count. The included toolbar layout hangs off the root in
    // slot 0 and lands in slot 3, which the constructor casts to ToolbarBinding for bottomBar.
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    INCLUDES.setIncludes(0, 
        new String[] {"view_bound_toolbar"},
        new int[] {3},
        new int[] {R.layout.view_bound_toolbar});
    VIEWS_WITH_IDS = new SparseIntArray();
    // The fragment container and the button area are found by id in slots 4 and 5.
    VIEWS_WITH_IDS.put(R.id.vgContainer, 4);
    VIEWS_WITH_IDS.put(R.id.buttonArea, 5);
  }
  @Nullable
  public final View.OnClickListener createButtonListener;
  @Nullable
  public final View.OnClickListener autoJoinButtonListener;

  public long mDirtyFlags = -1L;
  public ActiveRaidsTabBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  private ActiveRaidsTabBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // One local field is observed: the included toolbar binding, which onFieldChange receives as
    // local field id 0.
    super(bindingComponent, root, 1, (PrimaryButton) bindings[2], (SecondaryButton) bindings[1],
        (ButtonArea) bindings[5], (ToolbarBinding) bindings[3], (FragmentContainerView) bindings[4]);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers the toolbar binding as a child, so its changes report back through onFieldChange.
    setContainedBinding(this.bottomBar);
    setRootTag(root);
    // The numbers 1 and 2 come back as sourceId in _internalCallbackOnClick. The listeners are
    // built before invalidateAll so that executeBindings can assign them.
    createButtonListener = new OnClickListener(this, 1);
    autoJoinButtonListener = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x4 alone, which drops 0x1 and 0x2. Nothing is lost, because 0x4
      // is the bit that drives every view update in executeBindings.
      mDirtyFlags = 0x4L;
    }
    // The included toolbar is invalidated as well, so its own bindings run again alongside this
    // one.
    bottomBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding or the included toolbar still has unapplied
    // changes.
    if (bottomBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so the included toolbar binding uses the same owner as this binding.
    bottomBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 62 is the id of the view model variable
    if (62 == variableId) {
      this.mViewModel = (ActiveRaidsTabViewModel) variable;
      synchronized(this) {
        // executeBindings tests only 0x4, so this bit alone changes no view. The click handlers
        // use the new model on the next click.
        mDirtyFlags |= 0x2L;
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
        return onChangeBottomBar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomBar(ToolbarBinding BottomBar, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
        // Records that the included binding changed, and returns true to report the change as
        // handled. Any other field id returns false.
        mDirtyFlags |= 0x1L;
      }
      return true;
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
    ResourceStringDesc secondaryButtonText = null;
    String toolbarTitle = null;
    ResourceStringDesc primaryButtonText = null;
    int primaryButtonIcon = 0;

    if ((dirtyFlags & 0x4L) != 0) {

        secondaryButtonText = new ResourceStringDesc(StringIds.INSTANCE.getSecondaryButtonLabel());
        ResourceStringDesc toolbarTitleText = new ResourceStringDesc(StringIds.INSTANCE.getToolbarTitle());
        primaryButtonIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPrimaryDrawableId());
        primaryButtonText = new ResourceStringDesc(StringIds.INSTANCE.getPrimaryButtonLabel());
        // The title is turned into a String with the root view's context, because setTitle on the
        // toolbar binding takes a String.
        toolbarTitle = toolbarTitleText.toString(getRoot().getContext());
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // The primary button gets the auto-join listener (source 2) and the secondary button gets
        // the create listener (source 1).
        this.primaryButton.setOnClickListener(autoJoinButtonListener);
        ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, primaryButtonText);
        ViewBindingAdaptersKt.setPrimaryButtonDrawables(this.primaryButton, null, primaryButtonIcon);
        this.secondaryButton.setOnClickListener(createButtonListener);
        ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, secondaryButtonText);
        this.bottomBar.setTitle(toolbarTitle);
    }
    // Runs outside the flag check, so the toolbar's pending bindings are applied on every pass,
    // even when this binding had nothing to do.
    executeBindingsOn(bottomBar);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
    if (sourceId == 1) {
      // create raid room button
      ActiveRaidsTabViewModel viewModel = mViewModel;
      // Before setVariable has stored a view model, the click does nothing.
      if (viewModel != null) {
        viewModel.getLogger().debug(viewModel.getLogTag(),
            "Create raid room button clicked", null);
        // The checks run in a fixed order. For example, a logged-out user gets
        // OnCreateButtonClickedAction1 even if the onboarding alert is due, and the create screen
        // opens only when both checks pass.
        if (!viewModel.getAuthManager().isLoggedIn()) {
          viewModel.getEventsDispatcher().dispatchEvent(OnCreateButtonClickedAction1.INSTANCE);
        } else if (viewModel.getOnboardingAlertManager().shouldShowCreateBrideNorAlert()) {
          viewModel.getEventsDispatcher().dispatchEvent(OnCreateButtonClickedAction2.INSTANCE);
        } else {
          viewModel.displayCreateBrideNorScreen();
        }
      }
    }
    else if (sourceId == 2) {
      // auto join button
      ActiveRaidsTabViewModel viewModel = mViewModel;
      if (viewModel != null) {
        // A logged-in user gets a new OnAutoJoinButtonClickedAction1 that carries the view model.
        // Otherwise the shared OnAutoJoinButtonClickedAction2 instance is dispatched.
        if (viewModel.getAuthManager().isLoggedIn()) {
          viewModel.getEventsDispatcher().dispatchEvent(new OnAutoJoinButtonClickedAction1(viewModel));
        } else {
          viewModel.getEventsDispatcher().dispatchEvent(OnAutoJoinButtonClickedAction2.INSTANCE);
        }
      }
    }
  }
}
