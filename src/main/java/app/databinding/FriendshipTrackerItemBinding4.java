/*
 * Binds one friendship tracker row to a BaseFriendshipTrackerItemViewModel. Fifteen
 * LiveData-backed values each own one dirty bit, 0x1 through 0x4000, matching local field ids 0
 * through 14; 0x8000 marks a new item and 0x10000 a full invalidation. setItem, invalidateAll and
 * the onChange methods raise bits under the lock. executeBindings takes and clears them, re-reads
 * and re-registers every value whose own bit or either item-wide bit is set, and applies only the
 * view properties whose mask matched. Icon resources and the click listener are applied only on a
 * full invalidation, and a click on the avatar icon calls the item's onClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.dravomex.friendship.tracker.BaseFriendshipTrackerItemViewModel;

public class FriendshipTrackerItemBinding4 extends app.databinding.FriendshipTrackerItemBinding3  implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Slot 10, the details wrapper, is found by its view id rather than a binding tag. It is
     * handed to the superclass, but executeBindings never writes to it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.pokemate.R.id.llTrackerDetailsWrapper, 10);
    }
    /**
     * Starts at -1, meaning every bit is set, until the constructor's invalidateAll replaces it
     * with 0x10000. Every access in this class holds the lock on this.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 9 is kept as a field of this class rather than the superclass. It shows the type text
     * in the type text color.
     */
    @NonNull
    public final android.widget.TextView statusText;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public FriendshipTrackerItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root layout, 1 to 9 are bound views and 10 is the id-only
        // wrapper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FriendshipTrackerItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observed LiveData slots, one for each case in onFieldChange.
        super(bindingComponent, root, 15
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.card.setTag(null);
        this.icon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.tertiaryIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.statusText = (android.widget.TextView) bindings[9];
        this.statusText.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first full pass can attach it to the icon. Its
        // source id 1 is never checked in _internalCallbackOnClick.
        mCallback = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a full pass re-reads all fifteen values and
                // pending field bits would add nothing.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit counts, including one set by a LiveData change since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 62 is the binding variable id of the item
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 62 is known. Any other id returns false and leaves the item unchanged.
        boolean variableSet = true;
        if (62 == variableId) {
            setItem((me.dravomex.friendship.tracker.BaseFriendshipTrackerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable me.dravomex.friendship.tracker.BaseFriendshipTrackerItemViewModel Item) {
        // The item is stored before 0x8000 is raised, so the pass that sees the bit reads the new
        // item. 0x8000 alone re-reads all fifteen values, because every read mask includes it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that variable 62 changed, then schedules a pass.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateLiveDataRegistration in executeBindings, and each
        // handler ORs in bit 1 << slot. For example, slot 10, the plan value, sets 0x400. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFriendshipValue((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 1 :
                return onChangeItemHasType((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemTypeTextColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemTypeBackgroundColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemTrainerName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemCurrentProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeItemHasProgressText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemHasFriendshipValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemTypeText((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 9 :
                return onChangeItemFeatureEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeItemPlanValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeItemAlertColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemIsInteractionAllowed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeItemProgressText((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 14 :
                return onChangeItemIsUserFlagged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFriendshipValue(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ItemFriendshipValue, int fieldId) {
        // Only fieldId 0, the whole-value notification that LiveData changes arrive with, marks
        // the bit, and true asks for a rebind. The fourteen handlers below follow the same rule,
        // each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasType(androidx.lifecycle.LiveData<java.lang.Boolean> ItemHasType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTypeTextColor(androidx.lifecycle.LiveData<java.lang.String> ItemTypeTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTypeBackgroundColor(androidx.lifecycle.LiveData<java.lang.String> ItemTypeBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTrainerName(androidx.lifecycle.LiveData<java.lang.String> ItemTrainerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCurrentProgress(androidx.lifecycle.LiveData<java.lang.Integer> ItemCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasProgressText(androidx.lifecycle.LiveData<java.lang.Boolean> ItemHasProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasFriendshipValue(androidx.lifecycle.LiveData<java.lang.Boolean> ItemHasFriendshipValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTypeText(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ItemTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFeatureEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ItemFeatureEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPlanValue(androidx.lifecycle.LiveData<java.lang.Integer> ItemPlanValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAlertColor(androidx.lifecycle.LiveData<java.lang.String> ItemAlertColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsInteractionAllowed(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsInteractionAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgressText(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ItemProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsUserFlagged(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsUserFlagged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives during this pass then
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, so every block in this pass works on the same item.
        BaseFriendshipTrackerItemViewModel item = mItem;
        // bit 0x10000 is set by invalidateAll
        long staticDirtyFlags = 0x10000L & dirtyFlags;
        int iconRes;
        int badgeRes;
        int friendshipValueIconRes;
        int progressTextIconRes;
        // When 0x10000 is clear these ids stay 0, and they are never applied, because the static
        // apply block tests the same flag.
        if (staticDirtyFlags != 0L) {
            iconRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getTrackerIcon());
            badgeRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getVerifiedIcon());
            friendshipValueIconRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getFriendshipValueIcon());
            progressTextIconRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getProgressTextIcon());
        } else {
            iconRes = 0;
            badgeRes = 0;
            friendshipValueIconRes = 0;
            progressTextIconRes = 0;
        }
        boolean hasTypeValue;
        boolean isInteractionAllowedValue;
        dev.icerock.moko.resources.desc.StringDesc progressTextValue;
        boolean hasProgressTextValue;
        String typeBackgroundColorValue;
        dev.icerock.moko.resources.desc.StringDesc friendshipValueValue;
        String typeTextColorValue;
        dev.icerock.moko.resources.desc.StringDesc typeTextValue;
        boolean isUserFlaggedValue;
        boolean hasFriendshipValueValue;
        boolean featureEnabledValue;
        String alertColorValue;
        String trainerNameValue;
        int currentProgressValue;
        int planValueValue;
        // 0x1ffff covers all seventeen bits. Each inner block tests its own field bit plus
        // 0x18000, so one LiveData change re-reads only its own block. A value left at its default
        // is not applied either, because each apply block below reuses the mask of its read block.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            if ((dirtyFlags & 0x18040L) != 0L) {
                app.observable.ObservableData itemHasProgressText;
                if (item != null) {
                    itemHasProgressText = item.hasProgressText;
                } else {
                    itemHasProgressText = null;
                }
                LiveData data;
                if (itemHasProgressText != null) {
                    data = itemHasProgressText.getLiveData();
                } else {
                    data = null;
                }
                // Slot 6 routes later changes to onChangeItemHasProgressText. A null LiveData
                // clears the slot, so a previous item's value stops marking this row dirty.
                updateLiveDataRegistration(6, data);
                // A null item, LiveData or value unboxes to false.
                hasProgressTextValue = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                hasProgressTextValue = false;
            }
            // 0x1a000 is 0x2000 for the progress text plus the two item-wide bits.
            if ((dirtyFlags & 0x1a000L) != 0L) {
                app.observable.ObservableData itemProgressText;
                if (item != null) {
                    itemProgressText = item.trackerProgressText;
                } else {
                    itemProgressText = null;
                }
                LiveData data;
                if (itemProgressText != null) {
                    data = itemProgressText.getLiveData();
                } else {
                    data = null;
                }
                // A null StringDesc here reaches setTextValue on titleText unchanged.
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    progressTextValue = (dev.icerock.moko.resources.desc.StringDesc) data.getValue();
                } else {
                    progressTextValue = null;
                }
            } else {
                progressTextValue = null;
            }
            // 0x18002: the hasType bit plus the item-wide bits. It drives only the card's
            // visibility.
            if ((dirtyFlags & 0x18002L) != 0L) {
                app.observable.ObservableData itemHasType;
                if (item != null) {
                    itemHasType = item.hasType;
                } else {
                    itemHasType = null;
                }
                LiveData data;
                if (itemHasType != null) {
                    data = itemHasType.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                hasTypeValue = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                hasTypeValue = false;
            }
            // 0x18210 joins the feature flag (0x200) and the trainer name (0x10), because the
            // avatar needs both. Example: if only the trainer name changes, flags = 0x10. This
            // block re-reads and re-registers both values, and the avatar (0x18210) and valueText
            // (0x18010) update. secondaryIcon visibility (0x18200) is left as it was.
            if ((dirtyFlags & 0x18210L) != 0L) {
                app.observable.ObservableData itemFeatureEnabled;
                app.observable.ObservableData itemTrainerName;
                if (item != null) {
                    itemFeatureEnabled = item.featureEnabled;
                    itemTrainerName = item.trainerName;
                } else {
                    itemFeatureEnabled = null;
                    itemTrainerName = null;
                }
                LiveData data;
                if (itemFeatureEnabled != null) {
                    data = itemFeatureEnabled.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                LiveData trainerNameData;
                if (itemTrainerName != null) {
                    // Reads the liveData field directly and casts it to MutableLiveData, as do the
                    // blocks for current progress, user flag, plan value, friendship value, alert
                    // color and interaction flag.
                    trainerNameData = (MutableLiveData) itemTrainerName.liveData;
                } else {
                    trainerNameData = null;
                }
                updateLiveDataRegistration(4, trainerNameData);
                Boolean featureEnabled = data != null ? (Boolean) data.getValue() : null;
                if (trainerNameData != null) {
                    trainerNameValue = (String) trainerNameData.getValue();
                } else {
                    trainerNameValue = null;
                }
                // The feature flag is unboxed only after both registrations, so a null value gives
                // false.
                featureEnabledValue = ViewDataBinding.safeUnbox(featureEnabled);
            } else {
                trainerNameValue = null;
                featureEnabledValue = false;
            }
            // 0x18008: the background color bit. A null color string reaches
            // setCardBackgroundColorHex as null.
            if ((dirtyFlags & 0x18008L) != 0L) {
                app.observable.ObservableData itemTypeBackgroundColor;
                if (item != null) {
                    itemTypeBackgroundColor = item.typeBackgroundColor;
                } else {
                    itemTypeBackgroundColor = null;
                }
                LiveData data;
                if (itemTypeBackgroundColor != null) {
                    data = itemTypeBackgroundColor.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    typeBackgroundColorValue = (String) data.getValue();
                } else {
                    typeBackgroundColorValue = null;
                }
            } else {
                typeBackgroundColorValue = null;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                app.observable.ObservableData itemCurrentProgress;
                if (item != null) {
                    itemCurrentProgress = item.currentProgress;
                } else {
                    itemCurrentProgress = null;
                }
                LiveData data;
                if (itemCurrentProgress != null) {
                    data = (MutableLiveData) itemCurrentProgress.liveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                // A null progress becomes 0 through safeUnbox.
                currentProgressValue = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                currentProgressValue = 0;
            }
            // 0x18100: the type text bit, which feeds statusText's text.
            if ((dirtyFlags & 0x18100L) != 0L) {
                app.observable.ObservableData itemTypeText;
                if (item != null) {
                    itemTypeText = item.typeText;
                } else {
                    itemTypeText = null;
                }
                LiveData data;
                if (itemTypeText != null) {
                    data = itemTypeText.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    typeTextValue = (dev.icerock.moko.resources.desc.StringDesc) data.getValue();
                } else {
                    typeTextValue = null;
                }
            } else {
                typeTextValue = null;
            }
            // 0x1c000 is 0x4000, the user flag, plus the two item-wide bits.
            if ((dirtyFlags & 0x1c000L) != 0L) {
                app.observable.ObservableData itemIsUserFlagged;
                if (item != null) {
                    itemIsUserFlagged = item.isUserFlagged;
                } else {
                    itemIsUserFlagged = null;
                }
                LiveData data;
                if (itemIsUserFlagged != null) {
                    data = (MutableLiveData) itemIsUserFlagged.liveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                isUserFlaggedValue = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                isUserFlaggedValue = false;
            }
            // 0x18400: the plan value bit. A null plan value becomes 0 and is applied as the
            // progress bar's max.
            if ((dirtyFlags & 0x18400L) != 0L) {
                app.observable.ObservableData itemPlanValue;
                if (item != null) {
                    itemPlanValue = item.planValue;
                } else {
                    itemPlanValue = null;
                }
                LiveData data;
                if (itemPlanValue != null) {
                    data = (MutableLiveData) itemPlanValue.liveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                planValueValue = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                planValueValue = 0;
            }
            // 0x18080: the hasFriendshipValue bit, which drives subtitleText visibility.
            if ((dirtyFlags & 0x18080L) != 0L) {
                app.observable.ObservableData itemHasFriendshipValue;
                if (item != null) {
                    itemHasFriendshipValue = item.hasFriendshipValue;
                } else {
                    itemHasFriendshipValue = null;
                }
                LiveData data;
                if (itemHasFriendshipValue != null) {
                    data = itemHasFriendshipValue.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                hasFriendshipValueValue = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                hasFriendshipValueValue = false;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                app.observable.ObservableData itemTypeTextColor;
                if (item != null) {
                    itemTypeTextColor = item.typeTextColor;
                } else {
                    itemTypeTextColor = null;
                }
                LiveData data;
                if (itemTypeTextColor != null) {
                    data = itemTypeTextColor.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    typeTextColorValue = (String) data.getValue();
                } else {
                    typeTextColorValue = null;
                }
            } else {
                typeTextColorValue = null;
            }
            // 0x18001: the friendship value bit. A null value is passed to setTextValue on
            // subtitleText as null.
            if ((dirtyFlags & 0x18001L) != 0L) {
                app.observable.ObservableData itemFriendshipValue;
                if (item != null) {
                    itemFriendshipValue = item.friendshipValue;
                } else {
                    itemFriendshipValue = null;
                }
                LiveData data;
                if (itemFriendshipValue != null) {
                    data = (MutableLiveData) itemFriendshipValue.liveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    friendshipValueValue = (dev.icerock.moko.resources.desc.StringDesc) data.getValue();
                } else {
                    friendshipValueValue = null;
                }
            } else {
                friendshipValueValue = null;
            }
            // 0x18800: the alert color bit, which sets the progress bar's tint.
            if ((dirtyFlags & 0x18800L) != 0L) {
                app.observable.ObservableData itemAlertColor;
                if (item != null) {
                    itemAlertColor = item.alertColor;
                } else {
                    itemAlertColor = null;
                }
                LiveData data;
                if (itemAlertColor != null) {
                    data = (MutableLiveData) itemAlertColor.liveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    alertColorValue = (String) data.getValue();
                } else {
                    alertColorValue = null;
                }
            } else {
                alertColorValue = null;
            }
            // 0x19000 is 0x1000, the interaction flag, plus 0x18000. It drives progress bar
            // visibility.
            if ((dirtyFlags & 0x19000L) != 0L) {
                app.observable.ObservableData itemIsInteractionAllowed;
                if (item != null) {
                    itemIsInteractionAllowed = item.isInteractionAllowed;
                } else {
                    itemIsInteractionAllowed = null;
                }
                LiveData data;
                if (itemIsInteractionAllowed != null) {
                    data = (MutableLiveData) itemIsInteractionAllowed.liveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                isInteractionAllowedValue = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                isInteractionAllowedValue = false;
            }
        } else {
            typeTextValue = null;
            trainerNameValue = null;
            typeTextColorValue = null;
            typeBackgroundColorValue = null;
            featureEnabledValue = false;
            hasTypeValue = false;
            isUserFlaggedValue = false;
            planValueValue = 0;
            alertColorValue = null;
            currentProgressValue = 0;
            isInteractionAllowedValue = false;
            progressTextValue = null;
            hasProgressTextValue = false;
            hasFriendshipValueValue = false;
            friendshipValueValue = null;
        }
        // The card's background color and its visibility come from separate bits, so either can
        // update without the other.
        if ((dirtyFlags & 0x18008L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setCardBackgroundColorHex(this.card, typeBackgroundColorValue);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.card, hasTypeValue);
        }
        // Static pass: the click listener, the secondary and tertiary icon resources, and the
        // first drawable argument of titleText and subtitleText, with the other three arguments
        // null.
        if (staticDirtyFlags != 0L) {
            this.icon.setOnClickListener(mCallback);
            app.listeners2.ViewBindingAdaptersKt.setSrcRes(this.secondaryIcon, iconRes);
            app.listeners2.ViewBindingAdaptersKt.setSrcRes(this.tertiaryIcon, badgeRes);
            app.listeners2.ViewBindingAdaptersKt.setCompoundDrawableRes(this.titleText, progressTextIconRes, null, null, null);
            app.listeners2.ViewBindingAdaptersKt.setCompoundDrawableRes(this.subtitleText, friendshipValueIconRes, null, null, null);
        }
        if ((dirtyFlags & 0x18210L) != 0L) {
            // Takes the trainer name and the feature flag together, matching the joint 0x18210
            // read above.
            app.listeners2.ViewBindingAdaptersKt.setUserAvatar(this.icon, trainerNameValue, featureEnabledValue);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.secondaryIcon, featureEnabledValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.tertiaryIcon, isUserFlaggedValue);
        }
        // statusText gets its text from typeText (0x100) and its color from typeTextColor (0x4) in
        // separate blocks.
        if ((dirtyFlags & 0x18100L) != 0L) {
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.statusText, typeTextValue);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setTextColorHex(this.statusText, typeTextColorValue);
        }
        // Max is applied before progress because ProgressBar clamps progress to the current max.
        // With old max 100, new max 200 and progress 150 in one pass, this order keeps 150, while
        // the reverse order would leave 100.
        if ((dirtyFlags & 0x18400L) != 0L) {
            this.progressBar.setMax(planValueValue);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            this.progressBar.setProgress(currentProgressValue);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setProgressTintHex(this.progressBar, alertColorValue);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.progressBar, isInteractionAllowedValue);
        }
        // titleText takes its text from the progress text bit and its visibility from the
        // hasProgressText bit (0x18040).
        if ((dirtyFlags & 0x1a000L) != 0L) {
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.titleText, progressTextValue);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.titleText, hasProgressTextValue);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.subtitleText, friendshipValueValue);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.subtitleText, hasFriendshipValueValue);
        }
        // valueText shows the trainer name and updates under 0x10 or 0x18000 only, not when just
        // the feature flag changes.
        if ((dirtyFlags & 0x18010L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, trainerNameValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked. mCallback is the only listener created here, so each click it
        // delivers calls the current item's onClick, and a click with no item does nothing.
        me.dravomex.friendship.tracker.BaseFriendshipTrackerItemViewModel item = mItem;
        if (item != null) {
            item.onClick();
        }
    }
}
