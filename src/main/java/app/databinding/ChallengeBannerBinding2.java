/*
 * Binds a challenge banner to a ChallengeBannerViewModel: the view model's
 * displayCollapsedChallenge value controls the root layout's visibility, its challengeName fills
 * the title, and a click on the root calls onBannerClicked. setViewModel and the LiveData
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. The two
 * LiveData values are watched through registration slots 0 and 1, which onFieldChange maps back to
 * flag bits 0x1 and 0x2.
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
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.challenge.banner.ChallengeBannerViewModel;
import app.icons.DrawableIds;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;

public class ChallengeBannerBinding2 extends ChallengeBannerBinding implements OnClickListener.Listener {
  // 0x1: viewModel.displayCollapsedChallenge, 0x2: viewModel.challengeName, 0x4: viewModel, 0x8: full rebind
  public long dirtyFlags = -1L;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // callbacks
  @Nullable
  public final android.view.View.OnClickListener clickListener;

  public ChallengeBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects three tagged views into an array: the private constructor treats index
    // 0 as the root layout, 1 as the title and 2 as the image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ChallengeBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange and the two
    // updateLiveDataRegistration calls in executeBindings.
    super(bindingComponent, root, 2, (ImageView) bindings[2], (TextView) bindings[1]);
    this.image.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new OnClickListener(this, 1);
    // invalidateAll replaces the initial -1 with exactly 0x8, so the first pass binds the constant
    // drawables, the click listener and both view-model values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is a plain assignment rather than an OR, and no pending bit is lost, because every
      // mask tested in executeBindings includes 0x8.
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 62 is accepted; any other id leaves the flags untouched and returns false.
    // A value that is not a ChallengeBannerViewModel throws ClassCastException in the cast.
    if (62 == variableId) {
      setViewModel((ChallengeBannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChallengeBannerViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is part of both the 0xd and 0xe masks, so a new view model re-reads both values
      // and moves both LiveData registrations to the new instance's fields.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only fieldId 0 marks the slot dirty; any other field id returns false and changes
        // nothing.
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared inside the lock, so a change that arrives while views are
    // being updated sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ChallengeBannerViewModel viewModel = this.viewModel;
    boolean viewModelDisplayCollapsedChallengeLiveDataGetValue1 = false;

    int bannerBackgroundRes = 0;
    int arrowIconRes = 0;
    // The drawable ids are resolved only on a full rebind; otherwise both stay 0, which is
    // harmless because the 0x8 block that uses them is skipped too.
    if ((dirtyFlags & 0x8L) != 0) {
        bannerBackgroundRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBg_clan_challenge_banner());
        arrowIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIc_arrow_up());
    }

    java.lang.String viewModelChallengeNameLiveDataGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x8|0x4|0x1, so the visibility value is recomputed on a full rebind, a new view
        // model, or a change in displayCollapsedChallenge's LiveData.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableData<java.lang.Boolean> viewModelDisplayCollapsedChallenge = null;
            LiveData<java.lang.Boolean> viewModelDisplayCollapsedChallengeLiveData = null;

            if (viewModel != null) {
                // read viewModel.displayCollapsedChallenge
                viewModelDisplayCollapsedChallenge = viewModel.getDisplayCollapsedChallenge();
            }

            if (viewModelDisplayCollapsedChallenge != null) {
                // read viewModel.displayCollapsedChallenge.liveData
                viewModelDisplayCollapsedChallengeLiveData = viewModelDisplayCollapsedChallenge.getLiveData();
            }
            // Slot 0 always follows the current view model's LiveData, and passing null drops any
            // earlier registration. A null view model, ObservableData or LiveData value unboxes to
            // false, which hides the banner.
            updateLiveDataRegistration(0, viewModelDisplayCollapsedChallengeLiveData);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayCollapsedChallenge.liveData.getValue())
            viewModelDisplayCollapsedChallengeLiveDataGetValue1 = ViewDataBinding.safeUnbox(viewModelDisplayCollapsedChallengeLiveData != null ? viewModelDisplayCollapsedChallengeLiveData.getValue() : null);
        }
        // 0xe is 0x8|0x4|0x2. For example, when the challengeName LiveData emits, onFieldChange
        // sets 0x2; 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only the title text is refreshed.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableData viewModelChallengeName = null;
            LiveData viewModelChallengeNameLiveData = null;

            if (viewModel != null) {
                // read viewModel.challengeName
                viewModelChallengeName = viewModel.getChallengeName();
            }

            if (viewModelChallengeName != null) {
                // read viewModel.challengeName.liveData
                viewModelChallengeNameLiveData = (MutableLiveData) viewModelChallengeName.liveData;
            }
            updateLiveDataRegistration(1, viewModelChallengeNameLiveData);

            if (viewModelChallengeNameLiveData != null) {
                // read viewModel.challengeName.liveData.getValue()
                viewModelChallengeNameLiveDataGetValue = (String) viewModelChallengeNameLiveData.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        ViewBindingAdaptersKt.setSrcRes(this.image, arrowIconRes);
        this.rootLayout.setOnClickListener(this.clickListener);
        ViewBindingAdaptersKt.setBackgroundRes(this.rootLayout, bannerBackgroundRes);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        ViewBindingAdaptersKt.setVisibleIf(this.rootLayout, viewModelDisplayCollapsedChallengeLiveDataGetValue1);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.title, viewModelChallengeNameLiveDataGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    ChallengeBannerViewModel viewModel = this.viewModel;

    // With no view model the click is ignored. The field is read once into a local, so the null
    // check and the call use the same instance.
    if (viewModel != null) {
        viewModel.onBannerClicked();
    }
  }
}
