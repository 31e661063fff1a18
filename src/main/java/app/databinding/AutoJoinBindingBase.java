/*
 * Groups two nested bindings, the queue and the toolbar, under one root view, and carries a
 * bindable auto-join view model beside them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.autojoin.AutoJoinViewModel;

/**
 * Holds the auto-join screen's included queue and toolbar bindings (fragment_auto_join) and the
 * bindable auto-join view model.
 */
public abstract class AutoJoinBindingBase extends ViewDataBinding {
  @NonNull
  public final AutoJoinQueueBinding autoJoinQueue;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * This class declares no setter for it, so it is assigned only by subclasses or same-package
   * code.
   */
  @Bindable
  protected AutoJoinViewModel viewModel;

  protected AutoJoinBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AutoJoinQueueBinding autoJoinQueue, ToolbarBinding toolbar) {
    // Nothing here forwards the view model to the nested queue binding, which has its own
    // setViewModel.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoJoinQueue = autoJoinQueue;
    this.toolbar = toolbar;
  }
}
