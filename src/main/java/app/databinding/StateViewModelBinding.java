/*
 * Gathers the views of a dashboard state panel and the state view model that drives them, leaving
 * the setter to a subclass. The protected constructor takes twenty views in a fixed order and
 * stores each in a final field; two of them are nested HostInfoBinding objects for included host
 * rows. One container, lateGuestContainer, has no field and is instead looked up from the root
 * view each time getLateGuestContainer is called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TextButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel;

/**
 * Holds the dashboard state views (view_raid_coordinator_dashboard_state) and the bindable
 * dashboard state view model.
 */
public abstract class StateViewModelBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final TextButton textButton;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final ConstraintLayout guestListContainer;

  /**
   * Two separate bindings of the same included layout, told apart only by these field names.
   */
  @NonNull
  public final HostInfoBinding lowerHostInfo;

  @NonNull
  public final HostInfoBinding upperHostInfo;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView copySearchText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView timerLabel;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View stateBackground;

  /**
   * Protected and set through the abstract setViewModel, whose subclass body decides how the views
   * refresh.
   */
  @Bindable
  protected RaidCoordinatorDashboardStateViewModel viewModel;

  /**
   * The parameter order must match the order the subclass passes views in; swapping two views of
   * the same type would still compile and bind the wrong widget.
   */
  protected StateViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton primaryButton,
      SecondaryButton secondaryButton,
      TextButton textButton,
      ConstraintLayout stateLayout,
      ConstraintLayout guestListContainer,
      HostInfoBinding lowerHostInfo,
      HostInfoBinding upperHostInfo,
      ConstraintLayout detailsLayout,
      ImageView actionImage,
      LinearLayout actionRow,
      RatingBar ratingBar,
      ScrollView scrollView,
      TextView copySearchText,
      TextView hintText,
      TextView subtitleText,
      TextView titleText,
      TextView headerText,
      TextView timerLabel,
      TextView infoText,
      View stateBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.textButton = textButton;
    this.stateLayout = stateLayout;
    this.guestListContainer = guestListContainer;
    this.lowerHostInfo = lowerHostInfo;
    this.upperHostInfo = upperHostInfo;
    this.detailsLayout = detailsLayout;
    this.actionImage = actionImage;
    this.actionRow = actionRow;
    this.ratingBar = ratingBar;
    this.scrollView = scrollView;
    this.copySearchText = copySearchText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.headerText = headerText;
    this.timerLabel = timerLabel;
    this.infoText = infoText;
    this.stateBackground = stateBackground;
  }

  /**
   * Takes a nullable view model, so a subclass has to handle null, for example when the binding is
   * cleared.
   */
  public abstract void setViewModel(@Nullable RaidCoordinatorDashboardStateViewModel viewModel);

  /** The late guests' rows (the layout's lateGuestContainer), which the dashboard fills itself. */
  public LinearLayout getLateGuestContainer() {
    // findViewById walks the hierarchy on every call rather than caching; it returns null if the
    // root holds no view with that id, and the return is cast to LinearLayout only at run time, so
    // a different view type there throws a ClassCastException.
    return getRoot().findViewById(me.pokemate.R.id.lateGuestContainer);
  }
}
