/*
 * Binds a trainer search result row to a SearchTrainerViewModel held in mSelectedItem. The model
 * exposes ObservableData wrappers whose LiveData the binding registers under local field ids 0 to
 * 9. A change to any of them sets bit 1 << id of mDirtyFlags, and replacing the model sets 0x400.
 * executeBindings takes the flags, re-reads and re-registers only the LiveData whose own bit, the
 * model bit or the full-refresh bit 0x800 is set, then updates the avatar, the two badge images,
 * the title and subtitle texts and the state button. Clicks on the row and on the button arrive
 * through two callback objects and end in the model's primary or secondary action.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import app.search.SearchTrainerViewModel;
import kotlin.jvm.internal.Intrinsics;
import dev.icerock.moko.resources.desc.StringDesc;

import me.dravomex.design.button.IconButton;
import me.dravomex.network.model.FriendshipStatus;
import me.dravomex.network.model.SearchTrainersItem;

public class TrainerSearchItemBinding extends SelectableItemBinding implements me.pokemate.generated.callback.OnClickListener.Listener {
  /**
   * One bit per observed LiveData, plus 0x400 for the model and 0x800 for a full refresh, as
   * listed in the mapping at the end. The constructor's invalidateAll replaces the initial -1 with
   * 0x800.
   */
  public long mDirtyFlags = -1;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final IconButton btnState;
  /**
   * mCallback2 reports source id 1 and mCallback3 reports source id 2 to _internalCallbackOnClick.
   * They are attached to the container and the state button only in a pass that has 0x800 set.
   */
  @Nullable
  public final View.OnClickListener mCallback2;
  @Nullable
  public final View.OnClickListener mCallback3;

  public TrainerSearchItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven view slots with no included layouts, so this binding has no child binding to rebind or
    // check.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
  }

  private TrainerSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 10 is the number of observed local fields, matching the cases 0 to 9 in onFieldChange
    // and the ids passed to updateLiveDataRegistration.
    super(bindingComponent, root, 10
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
    );

    this.leftImage.setTag(null);

    this.centerImage.setTag(null);

    this.rightImage.setTag(null);

    // The container and the state button are kept as fields of this class, because the click
    // listeners are attached to them and the state button also receives its image, visibility and
    // state here.
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.btnState = (IconButton) bindings[6];
    this.btnState.setTag(null);

    this.titleText.setTag(null);

    this.subtitleText.setTag(null);

    setRootTag(root);

    // The callbacks are created before invalidateAll, so the full-refresh pass that invalidateAll
    // schedules can attach them to the views.
    mCallback2 = new me.pokemate.generated.callback.OnClickListener(this, 1);
    mCallback3 = new me.pokemate.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x800 is enough, because every view-update check in executeBindings
        // includes that bit.
        mDirtyFlags = 2048L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags matter, since there is no included binding to ask.
        if (mDirtyFlags != 0) {
          return true;
        }
    }


    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable 62 is accepted. Storing a new model sets 0x400, and because every re-read mask
    // includes 0x400, the next pass re-reads and re-registers all ten LiveData against the new
    // model. A null model makes every read yield null or false.
    if (62 == variableId) {
      mSelectedItem = (SearchTrainerViewModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      notifyPropertyChanged(62);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case id is the slot the LiveData was registered under in executeBindings. For fieldId 0
    // the matching handler sets bit 1 << localFieldId (for example slot 8 sets 0x100) and returns
    // true to request a rebind; other fieldIds are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeSelectedItemShowRemoveButton((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeSelectedItemIsVerified((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeSelectedItemAvatarUrl((LiveData<StringDesc>) object, fieldId);
      case 3 :
        return onChangeSelectedItemHasCount((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeSelectedItemAvatarUrl1((LiveData<StringDesc>) object, fieldId);
      case 5 :
        return onChangeSelectedItemIsFavorite((LiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeSelectedItemButtonLabel((LiveData<Integer>) object, fieldId);
      case 7 :
        return onChangeSelectedItemShowAcceptButton((LiveData<Boolean>) object, fieldId);
      case 8 :
        return onChangeSelectedItemCountLabel((LiveData<StringDesc>) object, fieldId);
      case 9 :
        return onChangeSelectedItemShowAddButton((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelectedItemShowRemoveButton(LiveData<Boolean> SelectedItemShowRemoveButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedItemIsVerified(LiveData<Boolean> SelectedItemIsVerified, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedItemAvatarUrl(LiveData<StringDesc> SelectedItemAvatarUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedItemHasCount(LiveData<Boolean> SelectedItemHasCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 observes the same avatar ObservableData as slot 2, but its bit 0x10 drives the subtitle
   * text, while slot 2's bit 0x4 drives the avatar image.
   */
  private boolean onChangeSelectedItemAvatarUrl1(LiveData<StringDesc> SelectedItemAvatarUrl1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedItemIsFavorite(LiveData<Boolean> SelectedItemIsFavorite, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedItemButtonLabel(LiveData<Integer> SelectedItemButtonLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedItemShowAcceptButton(LiveData<Boolean> SelectedItemShowAcceptButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedItemCountLabel(LiveData<StringDesc> SelectedItemCountLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedItemShowAddButton(LiveData<Boolean> SelectedItemShowAddButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared together under the lock, so changes reported while this pass
    // runs set fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchTrainerViewModel selectedItem = mSelectedItem;
    int centerImageRes = 0;
    int rightImageRes = 0;
    int titleTextDrawableStart = 0;
    // The fixed drawable ids are resolved only on a full refresh. Otherwise they stay 0, but they
    // are unused then, because the views they feed are also guarded by 0x800.
    if ((dirtyFlags & 0x800L) != 0) {
        centerImageRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getFAVORITE());
        rightImageRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getVERIFIED());
        titleTextDrawableStart = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCOUNT());
    }
    Boolean selectedItemShowAcceptButtonGetValue = null;
    boolean selectedItemIsVerifiedGetValueUnboxed = false;
    StringDesc selectedItemAvatarUrl1GetValue = null;
    boolean selectedItemShowAddButtonGetValueUnboxed = false;
    int selectedItemButtonLabelGetValueUnboxed = 0;
    StringDesc selectedItemAvatarUrlGetValue = null;
    boolean selectedItemIsFavoriteGetValueUnboxed = false;
    boolean selectedItemHasCountGetValueUnboxed = false;
    StringDesc selectedItemCountLabelGetValue = null;
    Boolean selectedItemShowRemoveButtonGetValue = null;

    // 0xfff covers every defined bit, so this guard passes whenever any flag is set.
    if ((dirtyFlags & 0xfffL) != 0) {


        // 0xd00 is the count label bit 0x100 plus the model and full-refresh bits.
        // updateLiveDataRegistration moves observation on slot 8 to the current LiveData, or drops
        // it when null, so later changes come back through onFieldChange with id 8.
        if ((dirtyFlags & 0xd00L) != 0) {
            ObservableData selectedItemCountLabel = null;
            if (selectedItem != null) {
                // read selectedItem.getCountLabel()
                selectedItemCountLabel = selectedItem.getCountLabel();
            }
            LiveData selectedItemCountLabelData = null;
            if (selectedItemCountLabel != null) {
                selectedItemCountLabelData = (MutableLiveData) selectedItemCountLabel.liveData;
            }
            updateLiveDataRegistration(8, selectedItemCountLabelData);
            if (selectedItemCountLabelData != null) {
                // read selectedItem.getCountLabel().getValue()
                selectedItemCountLabelGetValue = (StringDesc) selectedItemCountLabelData.getValue();
            }
        }
        // The favorite flag is read for its own bit 0x20 and also for the avatar bit 0x4, because
        // setUserAvatar needs both values. A null wrapper, LiveData or value becomes false through
        // safeUnbox.
        if ((dirtyFlags & 0xc24L) != 0) {
            ObservableData selectedItemIsFavorite = null;
            if (selectedItem != null) {
                // read selectedItem.isFavorite()
                selectedItemIsFavorite = selectedItem.isFavorite();
            }
            LiveData selectedItemIsFavoriteData = null;
            if (selectedItemIsFavorite != null) {
                selectedItemIsFavoriteData = (MutableLiveData) selectedItemIsFavorite.liveData;
            }
            updateLiveDataRegistration(5, selectedItemIsFavoriteData);
            selectedItemIsFavoriteGetValueUnboxed = ViewDataBinding.safeUnbox(selectedItemIsFavoriteData != null ? (Boolean) selectedItemIsFavoriteData.getValue() : null);
        }
        // The accept and remove values are always read together, because setIconButtonState takes
        // both, so either bit 0x80 or 0x1 refreshes both. They stay boxed and may be passed as
        // null.
        if ((dirtyFlags & 0xc81L) != 0) {
            ObservableData selectedItemShowAcceptButton = null;
            ObservableData selectedItemShowRemoveButton = null;
            if (selectedItem != null) {
                // read selectedItem.getShowAcceptButton()
                selectedItemShowAcceptButton = selectedItem.getShowAcceptButton();
                // read selectedItem.getShowRemoveButton()
                selectedItemShowRemoveButton = selectedItem.getShowRemoveButton();
            }
            LiveData selectedItemShowAcceptButtonData = null;
            if (selectedItemShowAcceptButton != null) {
                selectedItemShowAcceptButtonData = (MutableLiveData) selectedItemShowAcceptButton.liveData;
            }
            updateLiveDataRegistration(7, selectedItemShowAcceptButtonData);
            LiveData selectedItemShowRemoveButtonData = null;
            if (selectedItemShowRemoveButton != null) {
                selectedItemShowRemoveButtonData = (MutableLiveData) selectedItemShowRemoveButton.liveData;
            }
            updateLiveDataRegistration(0, selectedItemShowRemoveButtonData);
            selectedItemShowAcceptButtonGetValue = selectedItemShowAcceptButtonData != null ? (Boolean) selectedItemShowAcceptButtonData.getValue() : null;
            if (selectedItemShowRemoveButtonData != null) {
                selectedItemShowRemoveButtonGetValue = (Boolean) selectedItemShowRemoveButtonData.getValue();
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            ObservableData selectedItemIsVerified = null;
            if (selectedItem != null) {
                // read selectedItem.isVerified()
                selectedItemIsVerified = selectedItem.isVerified();
            }
            LiveData selectedItemIsVerifiedData = null;
            if (selectedItemIsVerified != null) {
                selectedItemIsVerifiedData = (MutableLiveData) selectedItemIsVerified.liveData;
            }
            updateLiveDataRegistration(1, selectedItemIsVerifiedData);
            selectedItemIsVerifiedGetValueUnboxed = ViewDataBinding.safeUnbox(selectedItemIsVerifiedData != null ? (Boolean) selectedItemIsVerifiedData.getValue() : null);
        }
        // The has-count wrapper is read through its typed getLiveData accessor, so no cast is
        // needed, unlike the other wrappers.
        if ((dirtyFlags & 0xc08L) != 0) {
            ObservableData<Boolean> selectedItemHasCount = null;
            if (selectedItem != null) {
                // read selectedItem.getHasCount()
                selectedItemHasCount = selectedItem.getHasCount();
            }
            LiveData<Boolean> selectedItemHasCountData = null;
            if (selectedItemHasCount != null) {
                selectedItemHasCountData = selectedItemHasCount.getLiveData();
            }
            updateLiveDataRegistration(3, selectedItemHasCountData);
            selectedItemHasCountGetValueUnboxed = ViewDataBinding.safeUnbox(selectedItemHasCountData != null ? selectedItemHasCountData.getValue() : null);
        }
        // The avatar wrapper is fetched once when either avatar slot is dirty, and each inner
        // block re-registers and reads only its own slot. For example, dirtyFlags 0x10 passes
        // 0xc34 and 0xc10 but gives 0 against 0xc24, so only the subtitle value is refreshed.
        if ((dirtyFlags & 0xc34L) != 0) {
            ObservableData selectedItemAvatarUrl = null;
            if (selectedItem != null) {
                // read selectedItem.getAvatarUrl()
                selectedItemAvatarUrl = selectedItem.getAvatarUrl();
            }
            if ((dirtyFlags & 0xc24L) != 0) {
                LiveData selectedItemAvatarUrlData = null;
                if (selectedItemAvatarUrl != null) {
                    selectedItemAvatarUrlData = (MutableLiveData) selectedItemAvatarUrl.liveData;
                }
                updateLiveDataRegistration(2, selectedItemAvatarUrlData);
                if (selectedItemAvatarUrlData != null) {
                    selectedItemAvatarUrlGetValue = (StringDesc) selectedItemAvatarUrlData.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData selectedItemAvatarUrl1Data = null;
                if (selectedItemAvatarUrl != null) {
                    selectedItemAvatarUrl1Data = (MutableLiveData) selectedItemAvatarUrl.liveData;
                }
                updateLiveDataRegistration(4, selectedItemAvatarUrl1Data);
                if (selectedItemAvatarUrl1Data != null) {
                    selectedItemAvatarUrl1GetValue = (StringDesc) selectedItemAvatarUrl1Data.getValue();
                }
            }
        }
        // A missing label unboxes to 0, and that number is later used directly as the button's
        // image resource.
        if ((dirtyFlags & 0xc40L) != 0) {
            ObservableData selectedItemButtonLabel = null;
            if (selectedItem != null) {
                // read selectedItem.getButtonLabel()
                selectedItemButtonLabel = selectedItem.getButtonLabel();
            }
            LiveData selectedItemButtonLabelData = null;
            if (selectedItemButtonLabel != null) {
                selectedItemButtonLabelData = (MutableLiveData) selectedItemButtonLabel.liveData;
            }
            updateLiveDataRegistration(6, selectedItemButtonLabelData);
            selectedItemButtonLabelGetValueUnboxed = ViewDataBinding.safeUnbox(selectedItemButtonLabelData != null ? (Integer) selectedItemButtonLabelData.getValue() : null);
        }
        // 0xe00 is the add-button bit 0x200 plus the model and full-refresh bits.
        if ((dirtyFlags & 0xe00L) != 0) {
            ObservableData selectedItemShowAddButton = null;
            if (selectedItem != null) {
                // read selectedItem.getShowAddButton()
                selectedItemShowAddButton = selectedItem.getShowAddButton();
            }
            LiveData selectedItemShowAddButtonData = null;
            if (selectedItemShowAddButton != null) {
                selectedItemShowAddButtonData = (MutableLiveData) selectedItemShowAddButton.liveData;
            }
            updateLiveDataRegistration(9, selectedItemShowAddButtonData);
            selectedItemShowAddButtonGetValueUnboxed = ViewDataBinding.safeUnbox(selectedItemShowAddButtonData != null ? (Boolean) selectedItemShowAddButtonData.getValue() : null);
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc24L) != 0) {
        ImageView imageView = this.leftImage;
        // checkNotNullExpressionValue throws if the view or its context is null. A null avatar
        // value skips resolving and passes a null string, together with the favorite flag, to
        // setUserAvatar.
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        String imageViewContextSelectedItemAvatarUrlResolve = null;
        if (selectedItemAvatarUrlGetValue != null) {
            Context imageViewContext = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(imageViewContext, "imageView.context");
            // The avatar value is resolved to plain text with the image view's own context before
            // it reaches the adapter.
            imageViewContextSelectedItemAvatarUrlResolve = selectedItemAvatarUrlGetValue.toString(imageViewContext);
        }
        ViewBindingAdaptersKt.setUserAvatar(imageView, imageViewContextSelectedItemAvatarUrlResolve, selectedItemIsFavoriteGetValueUnboxed);
    }
    if ((dirtyFlags & 0x800L) != 0) {
        // These settings depend on no model value, so they are applied only on a full refresh: the
        // two fixed images, both click listeners and the title's start drawable.
        ViewBindingAdaptersKt.setSrcRes(this.centerImage, centerImageRes);
        ViewBindingAdaptersKt.setSrcRes(this.rightImage, rightImageRes);
        this.container.setOnClickListener(mCallback2);
        this.btnState.setOnClickListener(mCallback3);
        ViewBindingAdaptersKt.setCompoundDrawableRes(this.titleText, titleTextDrawableStart, null, null, null);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
        // The centre image's visibility follows the favorite value read in the block above.
        ViewBindingAdaptersKt.setVisibleIf(this.centerImage, selectedItemIsFavoriteGetValueUnboxed);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        ViewBindingAdaptersKt.setVisibleIf(this.rightImage, selectedItemIsVerifiedGetValueUnboxed);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
        // btnState receives its image from the label value, its visibility from the add flag and
        // its state from the accept and remove values, each under its own mask.
        this.btnState.setImageResource(selectedItemButtonLabelGetValueUnboxed);
    }
    if ((dirtyFlags & 0xe00L) != 0) {
        ViewBindingAdaptersKt.setVisibleIf(this.btnState, selectedItemShowAddButtonGetValueUnboxed);
    }
    if ((dirtyFlags & 0xc81L) != 0) {
        WidgetBindingAdaptersKt.setIconButtonState(this.btnState, selectedItemShowAcceptButtonGetValue, selectedItemShowRemoveButtonGetValue);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
        // titleText shows the count label, its visibility follows the has-count flag, and its
        // start drawable is set on a full refresh.
        WidgetBindingAdaptersKt.setTextValue(this.titleText, selectedItemCountLabelGetValue);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
        ViewBindingAdaptersKt.setVisibleIf(this.titleText, selectedItemHasCountGetValueUnboxed);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
        // The subtitle shows the avatar value read under slot 4.
        WidgetBindingAdaptersKt.setTextValue(this.subtitleText, selectedItemAvatarUrl1GetValue);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source id 1 comes from the container's listener and id 2 from the state button's. Each case
    // reads mSelectedItem once into a local, so a concurrent setVariable cannot swap the model
    // partway through the handler.
    switch(sourceId) {
      case 1: {

        SearchTrainerViewModel selectedItem = mSelectedItem;
        // localize variables for thread safety
        // selectedItem != null
        boolean selectedItemJavaLangObjectNull = false;
        // selectedItem != null
        selectedItemJavaLangObjectNull = (selectedItem) != (null);
        if (selectedItemJavaLangObjectNull) {

            // The primary action runs only when both the model and its selected item are non-null,
            // and it receives that item.
            SearchTrainersItem selectedItemSelectedItem = selectedItem.getSelectedItem();
            if (selectedItemSelectedItem != null) {
                selectedItem.getOnPrimaryAction().invoke(selectedItemSelectedItem);
            }
        }
        break;
      }
      case 2: {

        SearchTrainerViewModel selectedItem = mSelectedItem;
        // localize variables for thread safety
        // selectedItem.getSelectedItem().friendshipStatus
        FriendshipStatus selectedItemSelectedItemFriendshipStatus = null;
        // selectedItem != null
        boolean selectedItemJavaLangObjectNull = false;
        // selectedItem.getSelectedItem()
        SearchTrainersItem selectedItemSelectedItem = null;
        // selectedItem.getSelectedItem() == null
        boolean selectedItemSelectedItemJavaLangObjectNull = false;
        // selectedItem.getSelectedItem().friendshipStatus == FriendshipStatus.NotFriends
        boolean selectedItemSelectedItemFriendshipStatusNotFriends = false;


        // selectedItem != null
        selectedItemJavaLangObjectNull = (selectedItem) != (null);
        if (selectedItemJavaLangObjectNull) {


            // selectedItem.getSelectedItem()
            selectedItemSelectedItem = selectedItem.getSelectedItem();
            // selectedItem.getSelectedItem() == null
            selectedItemSelectedItemJavaLangObjectNull = (selectedItemSelectedItem) == (null);
            // selectedItem.getSelectedItem().friendshipStatus
            if (!selectedItemSelectedItemJavaLangObjectNull) {
                // A null item leaves the status null, so the NotFriends comparison below fails and
                // the click does nothing.
                selectedItemSelectedItemFriendshipStatus = selectedItemSelectedItem.getFriendshipStatus();
            }
            // selectedItem.getSelectedItem().friendshipStatus == FriendshipStatus.NotFriends
            selectedItemSelectedItemFriendshipStatusNotFriends = (selectedItemSelectedItemFriendshipStatus) == (FriendshipStatus.NotFriends);
            if (selectedItemSelectedItemFriendshipStatusNotFriends) {




                // The secondary action runs only when the selected item's friendship status is
                // exactly NotFriends; any other status ignores the button click.
                selectedItem.getOnSecondaryAction().invoke(selectedItemSelectedItem);
            }
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): selectedItem.getShowRemoveButton()
      flag 1 (0x2L): selectedItem.isVerified()
      flag 2 (0x4L): selectedItem.getAvatarUrl()
      flag 3 (0x8L): selectedItem.getHasCount()
      flag 4 (0x10L): selectedItem.getAvatarUrl()
      flag 5 (0x20L): selectedItem.isFavorite()
      flag 6 (0x40L): selectedItem.getButtonLabel()
      flag 7 (0x80L): selectedItem.getShowAcceptButton()
      flag 8 (0x100L): selectedItem.getCountLabel()
      flag 9 (0x200L): selectedItem.getShowAddButton()
      flag 10 (0x400L): selectedItem
      flag 11 (0x800L): invalidate all
  flag mapping end*/
}
