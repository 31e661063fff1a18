/*
 * Binds a friend list row to a FriendViewModel: an avatar, a name text, a label icon and text, and
 * badge, indicator and action icons. Clicks on the row and on the action icon are routed back to
 * the view model. Five observed LiveData sources each own one dirty bit: 0x1 label, 0x2 badge
 * visibility, 0x4 indicator visibility, 0x8 name and 0x10 label visibility. Setting the view model
 * adds 0x20, and invalidateAll sets 0x40. onFieldChange and setVariable only record bits and
 * request a rebind; executeBindings later takes and clears the bits under the binding's lock and
 * refreshes the views whose masks meet them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import kotlin.jvm.internal.Intrinsics;
import friend.view.FriendViewModel;
import app.icons.DrawableIds;
import listeners.GuardedClickListener;
import me.dravomex.network.model.FriendInfo;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.StringDesc;

public class FriendItemBinding extends FriendItemDataBinding
    implements OnClickListener.Listener {
  
  /**
   * Click callback with id 2. executeBindings attaches it to the action icon through a
   * GuardedClickListener, and it dispatches to onActionClick.
   */
  @Nullable
  public final View.OnClickListener mCallback36;
  
  /**
   * Click callback with id 1, set on the root layout on a full rebind; it dispatches to
   * onItemClick.
   */
  @Nullable
  public final View.OnClickListener mCallback35;
  
  @NonNull
  public final ConstraintLayout mboundView0;
  
  /**
   * Pending-change bits. The constructor's invalidateAll replaces the initial value with 0x40
   * alone.
   */
  public long mDirtyFlags = -1L;
  
  /**
   * Resolves the row's eight views from the inflated layout into an array indexed by binding
   * position and hands it to the private constructor.
   */
  public FriendItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, null, null));
  }
  
  private FriendItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView, Object[] bindings) {
    // The 5 is the number of local LiveData field slots, matching ids 0 to 4 used by
    // updateLiveDataRegistration and onFieldChange.
    super(paramDataBindingComponent, paramView, 5, (ImageView)bindings[7], (ImageView)bindings[5], (ImageView)bindings[1], (ImageView)bindings[2], (ImageView)bindings[4], (TextView)bindings[6], (TextView)bindings[3]);
    this.actionIcon.setTag(null);
    this.labelIcon.setTag(null);
    this.avatarImage.setTag(null);
    this.badgeIcon.setTag(null);
    this.indicatorIcon.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    this.labelText.setTag(null);
    this.nameText.setTag(null);
    // setRootTag ties the root view to this binding after the per-view tags have been cleared.
    setRootTag(paramView);
    // Each listener carries its id, and _internalCallbackOnClick uses that id to tell the row from
    // the action icon.
    this.mCallback36 = new OnClickListener(this, 2);
    this.mCallback35 = new OnClickListener(this, 1);
    // Schedules the first full bind, which refreshes every view once.
    invalidateAll();
  }
  
  /**
   * Routes a click by callback id: 1 (row) calls onItemClick and 2 (action icon) calls
   * onActionClick, each with the current friendInfo. Any other id, a null view model or a null
   * friendInfo does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    if (paramInt != 1) {
      if (paramInt == 2) {
        FriendViewModel friendViewModel = this.viewModel;
        if (friendViewModel != null) {
          FriendInfo friendInfo = friendViewModel.friendInfo;
          if (friendInfo != null)
            friendViewModel.onActionClick.invoke(friendInfo); 
        } 
      } 
    } else {
      FriendViewModel friendViewModel = this.viewModel;
      if (friendViewModel != null) {
        FriendInfo friendInfo = friendViewModel.friendInfo;
        if (friendInfo != null)
          friendViewModel.onItemClick.invoke(friendInfo); 
      } 
    } 
  }
  
  @Override
  public void executeBindings() {
    long l;
    // Snapshots and clears the dirty bits in one locked step. A change that arrives while views
    // are being updated sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    FriendViewModel friendViewModel = this.viewModel;
    // Bit 0x40 marks a full rebind; the lower bits track each observed LiveData.
    long l1 = 64L & l;
    int labelIconRes;
    int actionIconRes;
    int indicatorIconRes;
    int badgeIconRes;
    // Drawable ids are looked up only on a full rebind. Otherwise the zeros are never used,
    // because the icons are set only under the same condition.
    if (l1 != 0L) {
      labelIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getLABEL_ICON());
      actionIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getACTION_ICON());
      indicatorIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getINDICATOR_ICON());
      badgeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBADGE_ICON());
    } else {
      labelIconRes = 0;
      actionIconRes = 0;
      indicatorIconRes = 0;
      badgeIconRes = 0;
    } 
    boolean labelVisible = false;
    boolean actionVisible = false;
    boolean actionEnabled = false;
    String name = null;
    boolean badgeVisible = false;
    StringDesc label = null;
    boolean indicatorVisible = false;
    // 127 covers all seven bits. Each inner block reads one source and re-registers its observer
    // at the matching local field id, so swapping the view model moves observation to the new
    // LiveData, and a null view model clears it.
    if ((127L & l) != 0L) {
      if ((l & 0x70L) != 0L) {
        ObservableData<Boolean> observableData;
        if (friendViewModel != null) {
          observableData = friendViewModel.labelVisible;
        } else {
          observableData = null;
        } 
        LiveData<Boolean> liveData;
        if (observableData != null) {
          liveData = observableData.getLiveData();
        } else {
          liveData = null;
        } 
        updateLiveDataRegistration(4, liveData);
        // safeUnbox turns a null value into false, so a missing view model or an unset LiveData
        // hides the label icon and text.
        labelVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      } 
      // actionVisible and actionEnabled are plain fields, not observed, so they are re-read only
      // when a view model is set or on a full rebind.
      if ((l & 0x60L) != 0L && friendViewModel != null) {
        actionVisible = friendViewModel.actionVisible;
        actionEnabled = friendViewModel.actionEnabled;
      } 
      // Badge and name are read together because the avatar depends on both. For example, a name
      // change sets only 0x8, so l & 0x6a is nonzero and both values are read. The avatar and name
      // text are updated, but the badge icon (mask 0x62) is left alone.
      if ((l & 0x6aL) != 0L) {
        ObservableData<Boolean> badgeData;
        ObservableData nameData;
        if (friendViewModel != null) {
          badgeData = friendViewModel.badgeVisible;
          nameData = friendViewModel.name;
        } else {
          nameData = null;
          badgeData = null;
        } 
        LiveData<Boolean> liveData;
        if (badgeData != null) {
          liveData = badgeData.getLiveData();
        } else {
          liveData = null;
        } 
        updateLiveDataRegistration(1, liveData);
        LiveData nameLiveData;
        if (nameData != null) {
          nameLiveData = (MutableLiveData)nameData.liveData;
        } else {
          nameLiveData = null;
        } 
        updateLiveDataRegistration(3, nameLiveData);
        Boolean badge = liveData != null ? liveData.getValue() : null;
        if (nameLiveData != null) {
          name = (String)nameLiveData.getValue();
        } 
        badgeVisible = ViewDataBinding.safeUnbox(badge);
      } 
      if ((l & 0x61L) != 0L) {
        ObservableData labelData;
        if (friendViewModel != null) {
          labelData = friendViewModel.label;
        } else {
          labelData = null;
        } 
        LiveData labelLiveData;
        if (labelData != null) {
          labelLiveData = (MutableLiveData)labelData.liveData;
        } else {
          labelLiveData = null;
        } 
        updateLiveDataRegistration(0, labelLiveData);
        if (labelLiveData != null) {
          label = (StringDesc)labelLiveData.getValue();
        } 
      } 
      if ((l & 0x64L) != 0L) {
        ObservableData indicatorData;
        if (friendViewModel != null) {
          indicatorData = friendViewModel.indicatorVisible;
        } else {
          indicatorData = null;
        } 
        LiveData indicatorLiveData;
        if (indicatorData != null) {
          indicatorLiveData = (MutableLiveData)indicatorData.liveData;
        } else {
          indicatorLiveData = null;
        } 
        updateLiveDataRegistration(2, indicatorLiveData);
        indicatorVisible = ViewDataBinding.safeUnbox(indicatorLiveData != null ? (Boolean)indicatorLiveData.getValue() : null);
      } 
    } 
    if (l1 != 0L) {
      ViewBindingAdaptersKt.setSrcRes(this.actionIcon, actionIconRes);
      ViewBindingAdaptersKt.setSrcRes(this.labelIcon, labelIconRes);
      ViewBindingAdaptersKt.setSrcRes(this.badgeIcon, badgeIconRes);
      ViewBindingAdaptersKt.setSrcRes(this.indicatorIcon, indicatorIconRes);
      // The row listener never changes, so it is attached only on a full rebind, not when the view
      // model changes.
      this.mboundView0.setOnClickListener(this.mCallback35);
    } 
    if ((l & 0x60L) != 0L) {
      ViewBindingAdaptersKt.setVisibleIf(this.actionIcon, actionVisible);
      View view = this.actionIcon;
      View.OnClickListener listener = this.mCallback36;
      Boolean enabled = actionEnabled;
      Intrinsics.checkNotNullParameter(view, "view");
      // A new wrapper is built on each view model change so it carries the current actionEnabled
      // value together with callback 2.
      view.setOnClickListener(new GuardedClickListener(view, enabled, listener));
    } 
    if ((l & 0x70L) != 0L) {
      ViewBindingAdaptersKt.setVisibleIf(this.labelIcon, labelVisible);
      ViewBindingAdaptersKt.setVisibleIf(this.labelText, labelVisible);
    } 
    if ((l & 0x6aL) != 0L)
      ViewBindingAdaptersKt.setUserAvatar(this.avatarImage, name, badgeVisible); 
    if ((l & 0x62L) != 0L)
      ViewBindingAdaptersKt.setVisibleIf(this.badgeIcon, badgeVisible); 
    if ((l & 0x64L) != 0L)
      ViewBindingAdaptersKt.setVisibleIf(this.indicatorIcon, indicatorVisible); 
    if ((l & 0x61L) != 0L)
      WidgetBindingAdaptersKt.setTextValue(this.labelText, label); 
    if ((l & 0x68L) != 0L)
      TextViewBindingAdapter.setText(this.nameText, name); 
  }
  
  /**
   * True while any change is recorded but not yet applied by executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  /**
   * Sets only the full-rebind bit. Every view mask includes 0x40 and the icon drawables depend on
   * it, so the next pass refreshes every view.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 64L;
    } 
    requestRebind();
  }
  
  /**
   * Called when an observed LiveData changes: local field id n (0 to 4) sets bit 1 << n, and only
   * field id 0, the whole value, counts. Returns true to request a rebind, or false for unknown
   * local ids and other field ids.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool = false;
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2) {
          if (paramInt1 != 3) {
            if (paramInt1 != 4) {
              return false;
            } 
            LiveData liveData = (LiveData)paramObject;
            if (paramInt2 == 0) {
              synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                bool = true;
              } 
            } 
            return bool;
          } 
          LiveData liveData = (LiveData)paramObject;
          if (paramInt2 == 0) {
            synchronized (this) {
              this.mDirtyFlags |= 0x8L;
              bool = true;
            } 
          } 
          return bool;
        } 
        LiveData liveData = (LiveData)paramObject;
        if (paramInt2 == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            bool = true;
          } 
        } 
        return bool;
      } 
      LiveData liveData = (LiveData)paramObject;
      if (paramInt2 == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 0x2L;
          bool = true;
        } 
      } 
      return bool;
    } 
    LiveData liveData = (LiveData)paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        bool = true;
      } 
    } 
    return bool;
  }
  
  /**
   * Accepts only variable id 62 as the view model, where a value of another type fails the cast.
   * It sets 0x20, notifies property 62 and schedules a rebind; any other id returns false.
   */
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    if (62 == paramInt) {
      this.viewModel = (FriendViewModel)paramObject;
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
      } 
      notifyPropertyChanged(62);
      super.requestRebind();
      return true;
    } 
    return false;
  }
}
