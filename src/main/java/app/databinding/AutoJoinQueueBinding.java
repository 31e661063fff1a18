/*
 * Holds every view of the auto-join queue screen as final fields, assigned once in the constructor
 * in parameter order, alongside a protected bindable view model. The views cover action buttons,
 * slot icons and their containers, a progress bar, a sound switch, a scrollable filter area, and
 * header, status and footer texts. The nested news card is itself a binding (AutoJoinBinding4), so
 * its views are reached through includedNews rather than directly. Callers change the model
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.raid.autojoin.AutoJoinViewModel;

/**
 * Holds the auto-join queue screen's views (fragment_auto_join_queue) and the bindable auto-join
 * view model.
 */
public abstract class AutoJoinQueueBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButton refreshButton;

  @NonNull
  public final ConstraintLayout bannerView;

  @NonNull
  public final ConstraintLayout coinView;

  @NonNull
  public final ConstraintLayout clSoundCheckBox;

  @NonNull
  public final ConstraintLayout filterView;

  /**
   * This is one of two separate divider views; the other is vDivider, and the two fields are not
   * interchangeable.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView infoIconView;

  /**
   * The three slot icons are separate fields rather than an array, so code that walks them must
   * name each one.
   */
  @NonNull
  public final ImageView slotIconView1;

  @NonNull
  public final ImageView slotIconView2;

  @NonNull
  public final ImageView slotIconView3;

  @NonNull
  public final LinearLayout llAvailableSlots;

  @NonNull
  public final LinearLayout slotsContainer;

  /**
   * A nested binding, not a plain view. Its own views and model are reached through it, and
   * nothing here passes mViewModel to it.
   */
  @NonNull
  public final AutoJoinBinding4 includedNews;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final SwitchMaterial soundSwitch;

  @NonNull
  public final ScrollView svFilter;

  @NonNull
  public final TextButton bookNowButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView queueView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView statusFooterView;

  @NonNull
  public final TextView statusHeaderView;

  @NonNull
  public final TextView coinTextView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final View vDivider;

  /**
   * Typed only as View, so anything beyond View's own methods needs a cast.
   */
  @NonNull
  public final View vgAdContainer;

  /**
   * Named mViewModel here, while the sibling auto-join bindings use viewModel; code that reads the
   * field directly must use this name.
   */
  @Bindable
  protected AutoJoinViewModel mViewModel;

  /**
   * Twenty-nine views are passed by position. Many share a type (ten TextViews, four
   * ConstraintLayouts), so swapping two arguments still compiles and stores each view in the wrong
   * field.
   */
  protected AutoJoinQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton refreshButton,
      ConstraintLayout bannerView,
      ConstraintLayout coinView,
      ConstraintLayout clSoundCheckBox,
      ConstraintLayout filterView,
      View divider,
      ImageView infoIconView,
      ImageView slotIconView1,
      ImageView slotIconView2,
      ImageView slotIconView3,
      LinearLayout llAvailableSlots,
      LinearLayout slotsContainer,
      AutoJoinBinding4 includedNews,
      ProgressBar pbProgress,
      SwitchMaterial soundSwitch,
      ScrollView svFilter,
      TextButton bookNowButton,
      TextView titleView,
      TextView hintView,
      TextView noteView,
      TextView queueView,
      TextView infoView,
      TextView statusFooterView,
      TextView statusHeaderView,
      TextView coinTextView,
      TextView headerView,
      TextView footerView,
      View vDivider,
      View vgAdContainer) {
    // The base class receives the root view and the count of observable local fields it tracks
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshButton = refreshButton;
    this.bannerView = bannerView;
    this.coinView = coinView;
    this.clSoundCheckBox = clSoundCheckBox;
    this.filterView = filterView;
    this.divider = divider;
    this.infoIconView = infoIconView;
    this.slotIconView1 = slotIconView1;
    this.slotIconView2 = slotIconView2;
    this.slotIconView3 = slotIconView3;
    this.llAvailableSlots = llAvailableSlots;
    this.slotsContainer = slotsContainer;
    this.includedNews = includedNews;
    this.pbProgress = pbProgress;
    this.soundSwitch = soundSwitch;
    this.svFilter = svFilter;
    this.bookNowButton = bookNowButton;
    this.titleView = titleView;
    this.hintView = hintView;
    this.noteView = noteView;
    this.queueView = queueView;
    this.infoView = infoView;
    this.statusFooterView = statusFooterView;
    this.statusHeaderView = statusHeaderView;
    this.coinTextView = coinTextView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.vDivider = vDivider;
    this.vgAdContainer = vgAdContainer;
  }

  /**
   * Takes a nullable model; subclasses define what the views show when it is null.
   */
  public abstract void setViewModel(@Nullable AutoJoinViewModel viewModel);
}
