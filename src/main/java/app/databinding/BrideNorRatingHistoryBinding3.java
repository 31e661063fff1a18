/*
 * Binds a rating-history screen to a BrideNorRatingViewModel: seven LiveData fields feed the
 * button's visibility, an avatar URL, three text views, a status label's visibility and a list of
 * per-user rows, while two fixed strings fill the button and status label. Replacing the view
 * model or a LiveData change sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock, rereads and re-registers only the affected
 * LiveData, and writes each view only when its mask matched. The history list is rebuilt by
 * inflating one child binding per user rating, and a click on the secondary button hands the view
 * model's current info to its onInfoSelected callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.StringIds;
import me.dravomex.design.SecondaryButton;
import me.dravomex.network.model.BrideNorRatingInfo;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.navigation5.BrideNorRatingViewModel;
import app.navigation5.BrideNorRatingViewModel.UserRating;

public class BrideNorRatingHistoryBinding3 extends SecondaryButtonBinding implements OnClickListener.Listener {
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits 0-6 (1 to 64) are the LiveData fields in onFieldChange order, 128 is the view model and
    * 256 a full rebind; the -1 start value is replaced by 256 in invalidateAll during
    * construction.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final TextView mRatingTitleView;
   @NonNull
   public final LinearLayout mHistoryContainer;
   @Nullable
   public final View.OnClickListener mOnClickListener;

   static {
      sViewsWithIds.put(R.id.vgAction, 8);
   }

   public BrideNorRatingHistoryBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Nine slots: eight bound views plus the id-only vgAction at index 8.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
   }

   private BrideNorRatingHistoryBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // 7 is the count of observed LiveData fields, local ids 0 to 6.
      super(bindingComponent, root, 7, (SecondaryButton)bindings[5], (SimpleDraweeView)bindings[1], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[3], (FrameLayout)bindings[8]);
      this.secondaryButton.setTag((Object)null);
      this.avatarImage.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // The rating title label and the history container are held here, not in the superclass.
      this.mRatingTitleView = (TextView)bindings[6];
      this.mRatingTitleView.setTag((Object)null);
      this.mHistoryContainer = (LinearLayout)bindings[7];
      this.mHistoryContainer.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.detailText.setTag((Object)null);
      this.setRootTag(root);
      // The 1 comes back as the flag argument of _internalCallbackOnClick, which does not use it.
      this.mOnClickListener = new OnClickListener((OnClickListener.Listener)this, 1);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int flag, View view) {
      // The view model and its info are read at click time, so a later setVariable takes effect
      // without re-attaching the listener; with either one null the click does nothing.
      BrideNorRatingViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         BrideNorRatingInfo info = viewModel.getInfo();
         if (info != null) {
            viewModel.getOnInfoSelected().invoke(info);
         }
      }

   }

   // Dirty bits 0-6 track the view model's LiveData fields, bit 7 the view model itself, bit 8 a full rebind.
   @Override
   public void executeBindings() {
      long dirtyFlags = 0L;
      boolean alreadyRatedValue = false;
      dev.icerock.moko.resources.desc.ResourceStringDesc buttonTextValue = null;
      boolean canRateValue = false;
      dev.icerock.moko.resources.desc.StringDesc raidDetailsValue = null;
      String roomLocationValue = null;
      dev.icerock.moko.resources.desc.ResourceStringDesc ratingTitleValue = null;
      String formattedDateValue = null;
      synchronized(this){ dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
      BrideNorRatingViewModel viewModel = this.mViewModel;
      // 256 is the full-rebind bit alone.
      long dirtyFlagsOrForField9 = dirtyFlags & 256L;
      String imageUrlValue = null;
      List<UserRating> usersValue = null;
      if(dirtyFlagsOrForField9 != 0L) {
         // Both strings come from fixed ids, so they are resolved only on a full rebind, not when
         // the view model or a LiveData changes.
         buttonTextValue = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRatingButtonText());
         ratingTitleValue = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRatingStatusText());
      }

      // 511 covers all nine bits; when none is set every LiveData read is skipped.
      if((dirtyFlags & 511L) != 0L)  {
         // 400 = 256|128|16: canRate is reread on a full rebind, a new view model or its own
         // change.
         if((dirtyFlags & 400L) != 0L) {
            ObservableData canRateData = null;
            if(viewModel != null) {
               canRateData = viewModel.getCanRate();
            }

            LiveData canRateLiveData;
            if(canRateData != null) {
               canRateLiveData = (MutableLiveData)canRateData.liveData;
            } else {
               canRateLiveData = null;
            }

            this.updateLiveDataRegistration(4, canRateLiveData);
            // Unboxing turns a null Boolean into false, so a missing view model or value hides the
            // button.
            canRateValue = ViewDataBinding.safeUnbox(canRateLiveData != null ? (Boolean)canRateLiveData.getValue() : null);
         }

         // 448 = 256|128|64 selects alreadyRated, registered as local id 6.
         if((dirtyFlags & 448L) != 0L) {
            ObservableData alreadyRatedData = null;
            if(viewModel != null) {
               alreadyRatedData = viewModel.getAlreadyRated();
            }

            LiveData alreadyRatedLiveData;
            if(alreadyRatedData != null) {
               alreadyRatedLiveData = (MutableLiveData)alreadyRatedData.liveData;
            } else {
               alreadyRatedLiveData = null;
            }

            this.updateLiveDataRegistration(6, alreadyRatedLiveData);
            alreadyRatedValue = ViewDataBinding.safeUnbox(alreadyRatedLiveData != null ? (Boolean)alreadyRatedLiveData.getValue() : null);
         }

         // 388 = 256|128|4; the string used as the avatar URL is read from getRoomTitle.
         if((dirtyFlags & 388L) != 0L) {
            ObservableData imageUrlData = null;
            if(viewModel != null) {
               imageUrlData = viewModel.getRoomTitle();
            }

            LiveData imageUrlLiveData;
            if(imageUrlData != null) {
               imageUrlLiveData = (MutableLiveData)imageUrlData.liveData;
            } else {
               imageUrlLiveData = null;
            }

            this.updateLiveDataRegistration(2, imageUrlLiveData);
            if(imageUrlLiveData != null) {
               imageUrlValue = (String)imageUrlLiveData.getValue();
            }
         }

         // 416 = 256|128|32 selects raidDetails, registered as local id 5.
         if((dirtyFlags & 416L) != 0L) {
            ObservableData raidDetailsData = null;
            if(viewModel != null) {
               raidDetailsData = viewModel.getRaidDetails();
            }

            LiveData raidDetailsLiveData;
            if(raidDetailsData != null) {
               raidDetailsLiveData = (MutableLiveData)raidDetailsData.liveData;
            } else {
               raidDetailsLiveData = null;
            }

            this.updateLiveDataRegistration(5, raidDetailsLiveData);
            if(raidDetailsLiveData != null) {
               raidDetailsValue = (dev.icerock.moko.resources.desc.StringDesc)raidDetailsLiveData.getValue();
            }
         }

         // 386 = 256|128|2 selects the user list, registered as local id 1.
         if((dirtyFlags & 386L) != 0L) {
            ObservableData usersData = null;
            if(viewModel != null) {
               usersData = viewModel.getUsers();
            }

            LiveData usersLiveData;
            if(usersData != null) {
               usersLiveData = (MutableLiveData)usersData.liveData;
            } else {
               usersLiveData = null;
            }

            this.updateLiveDataRegistration(1, usersLiveData);
            if(usersLiveData != null) {
               usersValue = (List)usersLiveData.getValue();
            }
         }

         // 392 = 256|128|8 selects roomLocation, registered as local id 3.
         if((dirtyFlags & 392L) != 0L) {
            ObservableData roomLocationData = null;
            if(viewModel != null) {
               roomLocationData = viewModel.getRoomLocation();
            }

            LiveData roomLocationLiveData;
            if(roomLocationData != null) {
               roomLocationLiveData = (MutableLiveData)roomLocationData.liveData;
            } else {
               roomLocationLiveData = null;
            }

            this.updateLiveDataRegistration(3, roomLocationLiveData);
            if(roomLocationLiveData != null) {
               roomLocationValue = (String)roomLocationLiveData.getValue();
            }
         }

         // 385 = 256|128|1 selects formattedDate, registered as local id 0.
         if((dirtyFlags & 385L) != 0L) {
            ObservableData formattedDateData = null;
            if(viewModel != null) {
               formattedDateData = viewModel.getFormattedDate();
            }

            LiveData formattedDateLiveData;
            if(formattedDateData != null) {
               formattedDateLiveData = (MutableLiveData)formattedDateData.liveData;
            } else {
               formattedDateLiveData = null;
            }

            this.updateLiveDataRegistration(0, formattedDateLiveData);
            if(formattedDateLiveData != null) {
               formattedDateValue = (String)formattedDateLiveData.getValue();
            }
         }
      }

      if(dirtyFlagsOrForField9 != 0L) {
         // The listener field never changes, so attaching it on full rebinds is enough.
         this.secondaryButton.setOnClickListener(this.mOnClickListener);
         ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, buttonTextValue);
         WidgetBindingAdaptersKt.setTextValue(this.mRatingTitleView, ratingTitleValue);
      }

      if((dirtyFlags & 400L) != 0L) {
         // Visibility follows the boolean read above, so false hides the button.
         ViewBindingAdaptersKt.setVisibleIf((View)this.secondaryButton, canRateValue);
      }

      if((dirtyFlags & 388L) != 0L) {
         ViewBindingAdaptersKt.setImageUrl(this.avatarImage, imageUrlValue);
      }

      if((dirtyFlags & 448L) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf((View)this.mRatingTitleView, alreadyRatedValue);
      }

      // Rows are rebuilt, not reused: every existing child is removed, then one row is inflated
      // per UserRating in list order; for example a list of 3 after a list of 5 leaves exactly 3
      // rows, and a null list leaves the container empty.
      if((dirtyFlags & 386L) != 0L) {
         LinearLayout view = this.mHistoryContainer;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "parent");
         LayoutInflater inflater = LayoutInflater.from(view.getContext());
         view.removeAllViews();
         if(usersValue != null) {
            for(UserRating rating : usersValue) {
               // The row is inflated with attachToParent false and added explicitly below, so each
               // row is added exactly once.
               RatingBinding2 binding = (RatingBinding2)DataBindingUtil.inflate(inflater, R.layout.item_raid_room_rating_history_user, view, false);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
               // Each row binding gets its own UserRating as its view model.
               binding.setViewModel(rating);
               View itemView = binding.getRoot();
               view.addView(itemView);
            }
         }
      }

      if((dirtyFlags & 392L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, roomLocationValue);
      }

      if((dirtyFlags & 385L) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleText, formattedDateValue);
      }

      if((dirtyFlags & 416L) != 0L) {
         WidgetBindingAdaptersKt.setTextValue(this.detailText, raidDetailsValue);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){ return this.mDirtyFlags != 0L; }
   }

   @Override
   public void invalidateAll() {
      // 256 is part of every mask, so the next pass rereads every field and rewrites every view,
      // including the fixed strings and the click listener.
      synchronized(this){ this.mDirtyFlags = 256L; }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      long flag;
      switch(localFieldId) {
      case 0:
         flag = 1L;
         break;
      case 1:
         flag = 2L;
         break;
      case 2:
         flag = 4L;
         break;
      case 3:
         flag = 8L;
         break;
      case 4:
         flag = 16L;
         break;
      case 5:
         flag = 32L;
         break;
      case 6:
         flag = 64L;
         break;
      default:
         return false;
      }

      // Only a change reported with field id 0 marks the binding dirty; any other field id is
      // ignored.
      if(fieldId != 0) {
         return false;
      }

      synchronized(this){ this.mDirtyFlags |= flag; }
      return true;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // 62 is the view model variable id; setting bit 128 reruns every LiveData branch but not the
      // fixed-string and listener step, which needs 256.
      if(62 == variableId) {
         this.mViewModel = (BrideNorRatingViewModel)variable;
         synchronized(this){ this.mDirtyFlags |= 128L; }
         this.notifyPropertyChanged(62);
         super.requestRebind();
      } else {
         variableSet = false;
      }

      return variableSet;
   }
}
