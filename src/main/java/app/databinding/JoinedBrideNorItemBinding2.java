/*
 * Binds a joined-room list row to a JoinedBrideNorItemViewModel: an icon, a title, a subtitle, a
 * status text and a time text, each fed by its own LiveData. A click on the whole row passes the
 * view model's BrideNorInfo to its onClick handler. Each LiveData owns one dirty bit: 0x1 timer
 * state, 0x2 status badge, 0x4 title, 0x8 time text and 0x10 icon resource. setViewModel adds 0x20
 * and invalidateAll sets 0x40. onFieldChange and setViewModel only record bits and request a
 * rebind; executeBindings takes and clears them under the lock and updates each view whose mask
 * meets them.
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

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.conversation.raidroomlist.JoinedBrideNorItemViewModel;
import me.dravomex.network.model.BrideNorInfo;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;

public class JoinedBrideNorItemBinding2 extends JoinedBrideNorItemBinding
  implements OnClickListener.Listener {
  
  /**
   * Click callback id 1, attached to the root layout only on a full rebind.
   */
  @Nullable
  public final View.OnClickListener mCallback68;
  
  @NonNull
  public final ConstraintLayout mboundView0;
  
  /**
   * Pending-change bits. The constructor's invalidateAll replaces the initial value with 0x40.
   */
  public long mDirtyFlags = -1L;
  
  /**
   * Time text view held in this class rather than the base class; it shows the time text LiveData
   * (bit 0x8).
   */
  @NonNull
  public final TextView mboundView5;
  
  /**
   * Finds the row's six views and passes them, indexed by binding position, to the private
   * constructor.
   */
  public JoinedBrideNorItemBinding2(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, null, null));
  }
  
  private JoinedBrideNorItemBinding2(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView, Object[] bindings) {
    // The 5 is the count of observed LiveData slots, matching the local field ids 0 to 4 used
    // below.
    super(paramDataBindingComponent, paramView, 5, (ImageView)bindings[1], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
    this.iconView.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    TextView textView = (TextView)bindings[5];
    this.mboundView5 = textView;
    textView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(paramView);
    // The id 1 passed here is ignored on dispatch, since _internalCallbackOnClick handles one
    // callback only.
    this.mCallback68 = new OnClickListener(this, 1);
    // Schedules the first full bind.
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    // Only one callback exists, so the id is not checked. Nothing happens without a viewModel or
    // brideNorInfo.
    JoinedBrideNorItemViewModel joinedBrideNorItemViewModel = this.mViewModel;
    if (joinedBrideNorItemViewModel != null) {
      // The info is read at click time, so the row reports whatever value the view model holds
      // when tapped.
      BrideNorInfo brideNorInfo = joinedBrideNorItemViewModel.getBrideNorInfo();
      if (brideNorInfo != null)
        joinedBrideNorItemViewModel.getOnClick().invoke(brideNorInfo); 
    } 
  }
  
  @Override
  public void executeBindings() {
    long l;
    // Taking and clearing the bits in one locked step keeps changes that arrive mid-bind for the
    // next pass.
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    JoinedBrideNorItemViewModel joinedBrideNorItemViewModel = this.mViewModel;
    String str1 = null;
    StringDesc subtitle = null;
    String str2 = null;
    StringDesc status = null;
    Integer integer1 = null;
    // 0x7f covers every bit. Each inner block re-registers its LiveData at one local id, so
    // observation follows the current view model and is dropped when it is null.
    if ((l & 0x7fL) != 0L) {
      if ((l & 0x62L) != 0L) {
        ObservableData<StringDesc> observableData;
        if (joinedBrideNorItemViewModel != null) {
          observableData = joinedBrideNorItemViewModel.getStatusBadgeData();
        } else {
          observableData = null;
        } 
        LiveData<StringDesc> liveData;
        if (observableData != null) {
          liveData = observableData.getLiveData();
        } else {
          liveData = null;
        } 
        // Status badge text (id 1) ends up in subtitleView, while timer state (id 0) goes to
        // statusView.
        updateLiveDataRegistration(1, liveData);
        if (liveData != null)
          subtitle = liveData.getValue(); 
      } 
      if ((l & 0x64L) != 0L) {
        ObservableData<String> observableData;
        if (joinedBrideNorItemViewModel != null) {
          observableData = joinedBrideNorItemViewModel.getTitleData();
        } else {
          observableData = null;
        } 
        LiveData<String> liveData;
        if (observableData != null) {
          liveData = observableData.getLiveData();
        } else {
          liveData = null;
        } 
        updateLiveDataRegistration(2, liveData);
        if (liveData != null)
          str2 = liveData.getValue(); 
      } 
      if ((l & 0x61L) != 0L) {
        ObservableData<StringDesc> observableData;
        if (joinedBrideNorItemViewModel != null) {
          observableData = joinedBrideNorItemViewModel.getTimerStateData();
        } else {
          observableData = null;
        } 
        LiveData<StringDesc> liveData;
        if (observableData != null) {
          liveData = observableData.getLiveData();
        } else {
          liveData = null;
        } 
        updateLiveDataRegistration(0, liveData);
        if (liveData != null)
          status = liveData.getValue(); 
      } 
      if ((l & 0x70L) != 0L) {
        ObservableData<Integer> observableData;
        if (joinedBrideNorItemViewModel != null) {
          observableData = joinedBrideNorItemViewModel.getIconResData();
        } else {
          observableData = null;
        } 
        LiveData<Integer> liveData;
        if (observableData != null) {
          liveData = observableData.getLiveData();
        } else {
          liveData = null;
        } 
        // The icon resource stays null when there is no view model or no value yet, and setSrcRes
        // receives it as an Integer.
        updateLiveDataRegistration(4, liveData);
        if (liveData != null)
          integer1 = liveData.getValue(); 
      } 
      // Example: a time text change sets 0x8, so l & 0x68 is nonzero and only the time LiveData is
      // read. Only mboundView5 is updated, and the other views keep their text.
      if ((l & 0x68L) != 0L) {
        ObservableData<String> observableData;
        if (joinedBrideNorItemViewModel != null) {
          observableData = joinedBrideNorItemViewModel.getTimeTextData();
        } else {
          observableData = null;
        } 
        LiveData<String> liveData;
        if (observableData != null) {
          liveData = observableData.getLiveData();
        } else {
          liveData = null;
        } 
        updateLiveDataRegistration(3, liveData);
        if (liveData != null)
          str1 = liveData.getValue(); 
      } 
    } 
    if ((l & 0x70L) != 0L)
      ViewBindingAdaptersKt.setSrcRes(this.iconView, integer1); 
    // The row listener never changes, so it is set only on a full rebind, not when the view model
    // changes.
    if ((l & 0x40L) != 0L)
      this.mboundView0.setOnClickListener(this.mCallback68); 
    if ((l & 0x68L) != 0L)
      TextViewBindingAdapter.setText(this.mboundView5, str1); 
    if ((l & 0x64L) != 0L)
      TextViewBindingAdapter.setText(this.titleView, str2); 
    if ((l & 0x62L) != 0L)
      WidgetBindingAdaptersKt.setTextValue(this.subtitleView, subtitle); 
    if ((l & 0x61L) != 0L)
      WidgetBindingAdaptersKt.setTextValue(this.statusView, status); 
  }
  
  /**
   * True while any change is recorded but not yet applied.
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
   * Sets only the full-rebind bit. Every view mask includes 0x40, so the next pass refreshes and
   * re-observes everything.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 64L;
    } 
    requestRebind();
  }
  
  /**
   * Local field id n (0 to 4) sets bit 1 << n, and only field id 0, the whole value, counts.
   * Returns true to request a rebind, or false for unknown local ids or other field ids.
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
   * Marks 0x20 so every LiveData-backed view is re-read and re-observed, then notifies property 62
   * and schedules a rebind. The click listener is not reattached, because the callback reads
   * mViewModel at click time.
   */
  @Override
  public void setViewModel(@Nullable JoinedBrideNorItemViewModel paramJoinedBrideNorItemViewModel) {
    this.mViewModel = paramJoinedBrideNorItemViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  
  /**
   * Only variable id 62 is recognized and forwarded to setViewModel, where a value of another type
   * fails the cast; other ids return false.
   */
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    if (62 == paramInt) {
      setViewModel((JoinedBrideNorItemViewModel)paramObject);
      return true;
    } 
    return false;
  }
}
