/*
 * Declares eight included menu-item bindings, the scroll view that holds them and a coordinator
 * view model slot; a subclass maps the views, passes them in order and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.coordinator.RaidCoordinatorViewModel;

/**
 * Holds the raid coordinator's left menu (view_raid_coordinator_left_menu): its eight menu items,
 * the side bar and the bindable coordinator view model. Its binding is RaidCoordinatorBinding2.
 */
public abstract class ViewRaidCoordinatorLeftMenuBinding extends ViewDataBinding {
  /**
   * Each slot is the binding object of an include, not a View; its root view is reached with
   * getRoot(), and its own fields and variables through that binding.
   */
  @NonNull
  public final GenericItemBinding slotOne;

  @NonNull
  public final GenericItemBinding slotTwo;

  @NonNull
  public final GenericItemBinding slotThree;

  @NonNull
  public final GenericItemBinding slotFour;

  @NonNull
  public final GenericItemBinding slotFive;

  @NonNull
  public final GenericItemBinding slotSix;

  @NonNull
  public final GenericItemBinding slotSeven;

  @NonNull
  public final GenericItemBinding slotEight;

  @NonNull
  public final ScrollView sideBar;

  /**
   * Protected, so outside code sets it only through setViewModel.
   */
  @Bindable
  protected RaidCoordinatorViewModel viewModel;

  /**
   * The eight GenericItemBinding arguments share one type, so their order alone decides which
   * include becomes slotOne through slotEight.
   */
  protected ViewRaidCoordinatorLeftMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenericItemBinding slotOne, GenericItemBinding slotTwo, GenericItemBinding slotThree,
      GenericItemBinding slotFour, GenericItemBinding slotFive, GenericItemBinding slotSix,
      GenericItemBinding slotSeven, GenericItemBinding slotEight, ScrollView sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slotOne = slotOne;
    this.slotTwo = slotTwo;
    this.slotThree = slotThree;
    this.slotFour = slotFour;
    this.slotFive = slotFive;
    this.slotSix = slotSix;
    this.slotSeven = slotSeven;
    this.slotEight = slotEight;
    this.sideBar = sideBar;
  }

  public abstract void setViewModel(@Nullable RaidCoordinatorViewModel viewModel);
}
