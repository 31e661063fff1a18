/*
 * Binds one friend-request row. An item view model supplies LiveData-backed flags and text, which
 * the binding writes into two icon buttons, an avatar image, two status icons and two text views,
 * and it sends clicks back to the model's callbacks. All work is coordinated through one 64-bit
 * dirty mask: setVariable, invalidateAll and onFieldChange set bits, and executeBindings snapshots
 * and clears the mask, then recomputes only the views whose bits are set. Each LiveData is
 * observed under a numbered slot whose number maps to a bit in onFieldChange, so the two must stay
 * in step.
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

import me.pokemate.generated.callback.OnClickListener;
import app.friends.FriendRequestActionsViewModel;
import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import me.dravomex.design.button.IconButton;
import me.dravomex.network.model.FriendshipRequestItem;
import dev.icerock.moko.resources.desc.StringDesc;

public class FriendshipRequestItemBindingImpl extends IconRowBinding implements OnClickListener.Listener {

    /**
     * Pending-work bitmask. Bits 0x1 to 0x100 stand for the nine observed LiveData slots (slot n
     * sets bit 1 << n), 0x200 for a new item variable and 0x400 for a full rebind. The initial -1
     * is replaced by 0x400 when the constructor calls invalidateAll. It is read and written only
     * under the instance lock.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    // listeners
    @Nullable
    public final View.OnClickListener declineClickListener;
    @Nullable
    public final View.OnClickListener acceptClickListener;
    @Nullable
    public final View.OnClickListener rootClickListener;

    /**
     * Inflation entry point: mapBindings collects the layout's 8 tagged views into an array that
     * the private constructor unpacks by index.
     */
    public FriendshipRequestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    /**
     * 9 is the number of observable slots passed to the superclass, matching slots 0 to 8 used in
     * executeBindings and onFieldChange. The array indices decide which layout view becomes each
     * field, so reordering them binds the wrong views.
     */
    private FriendshipRequestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (IconButton) bindings[7]
            , (ImageView) bindings[1]
            , (IconButton) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.primaryButton.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryButton.setTag(null);
        this.secondaryIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[5];
        this.iconImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        declineClickListener = new OnClickListener(this, 2);
        acceptClickListener = new OnClickListener(this, 3);
        rootClickListener = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings resolves the icons and attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Routes a click by callback id to the view model. Each branch reads the item and its current
     * request at click time and does nothing if either is null, so a click on a row with no model
     * or no request is dropped. Id 1 from the row root invokes onRemoveClick, id 2 onDeclineClick
     * and id 3 onAcceptClick, each with the current request.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        if (callbackId == 1) {
            FriendRequestActionsViewModel item = this.item;
            if (item != null) {
                FriendshipRequestItem currentItem = item.getCurrentItem();
                if (currentItem != null) {
                    item.getOnRemoveClick().invoke(currentItem);
                }
            }
        } else if (callbackId == 2) {
            FriendRequestActionsViewModel item = this.item;
            if (item != null) {
                FriendshipRequestItem currentItem = item.getCurrentItem();
                if (currentItem != null) {
                    item.getOnDeclineClick().invoke(currentItem);
                }
            }
        } else if (callbackId == 3) {
            FriendRequestActionsViewModel item = this.item;
            if (item != null) {
                FriendshipRequestItem currentItem = item.getCurrentItem();
                if (currentItem != null) {
                    item.getOnAcceptClick().invoke(currentItem);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taken and reset under the lock, so a LiveData change that arrives while views are being
        // written sets a fresh bit and is handled in a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FriendRequestActionsViewModel item = this.item;
        // bit 0x400 marks a full rebind: static icons and click listeners
        long staticDirty = 0x400L & dirtyFlags;
        int declineIcon;
        int levelIcon;
        int verifiedIcon;
        int flagIcon;
        int acceptIcon;
        // Drawable ids are looked up only on a full rebind. Otherwise the zeros are placeholders
        // that are never written, because the view updates below are gated by the same bit.
        if (staticDirty != 0L) {
            declineIcon = DrawableIds.INSTANCE.getDeclineIcon().getDrawableResId();
            levelIcon = DrawableIds.INSTANCE.getLevelIcon().getDrawableResId();
            verifiedIcon = DrawableIds.INSTANCE.getVerifiedIcon().getDrawableResId();
            flagIcon = DrawableIds.INSTANCE.getFlagIcon().getDrawableResId();
            acceptIcon = DrawableIds.INSTANCE.getAcceptIcon().getDrawableResId();
        } else {
            declineIcon = 0;
            levelIcon = 0;
            verifiedIcon = 0;
            flagIcon = 0;
            acceptIcon = 0;
        }
        boolean levelBadgeVisible;
        Boolean reportEnabledValue;
        String subtitleValue;
        Boolean blockEnabledValue;
        Boolean addEnabledValue;
        StringDesc levelBadgeText;
        boolean selfFlagged;
        Boolean acceptEnabledValue;
        boolean verified;
        // 0x7ff covers every bit in use, so all value lookups are skipped when nothing is dirty.
        // Each group mask below combines 0x600 (new item or full rebind) with the slot bits of the
        // LiveData it reads. For example, 0x681 = 0x400 | 0x200 | 0x80 | 0x1 covers slots 7 and 0.
        if ((0x7ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableData levelBadgeSource = item != null ? item.getLevelBadgeSource() : null;
                LiveData levelBadgeSourceData = levelBadgeSource != null ? levelBadgeSource.getLiveData() : null;
                // Slot 8 must match case 8 in onFieldChange (bit 0x100). Registering again on each
                // pass moves the observer to whatever LiveData the current item exposes.
                updateLiveDataRegistration(8, levelBadgeSourceData);
                levelBadgeText = levelBadgeSourceData != null ? (StringDesc) levelBadgeSourceData.getValue() : null;
            } else {
                levelBadgeText = null;
            }
            // Worked case: the report LiveData changes, onFieldChange(7, ..., 0) sets 0x80, and on
            // the next pass only this group runs (0x80 & 0x681 != 0), followed by the secondary
            // button update below. The other groups leave their values at null or false, and their
            // views are not touched.
            if ((dirtyFlags & 0x681L) != 0L) {
                ObservableData blockEnabled;
                ObservableData reportEnabled;
                if (item != null) {
                    blockEnabled = item.getBlockEnabled();
                    reportEnabled = item.getReportEnabled();
                } else {
                    blockEnabled = null;
                    reportEnabled = null;
                }
                LiveData blockEnabledData = blockEnabled != null ? blockEnabled.getLiveData() : null;
                updateLiveDataRegistration(0, blockEnabledData);
                LiveData reportEnabledData = reportEnabled != null ? reportEnabled.getLiveData() : null;
                updateLiveDataRegistration(7, reportEnabledData);
                blockEnabledValue = blockEnabledData != null ? (Boolean) blockEnabledData.getValue() : null;
                reportEnabledValue = reportEnabledData != null ? (Boolean) reportEnabledData.getValue() : null;
            } else {
                blockEnabledValue = null;
                reportEnabledValue = null;
            }
            // The accept and add flags are read together because both feed the one
            // setIconButtonState call on the primary button, so a change in slot 5 or slot 1
            // re-reads both.
            if ((dirtyFlags & 0x622L) != 0L) {
                ObservableData acceptEnabled;
                ObservableData addEnabled;
                if (item != null) {
                    acceptEnabled = item.getAcceptEnabled();
                    addEnabled = item.getAddEnabled();
                } else {
                    addEnabled = null;
                    acceptEnabled = null;
                }
                LiveData acceptEnabledData = acceptEnabled != null ? acceptEnabled.getLiveData() : null;
                updateLiveDataRegistration(5, acceptEnabledData);
                LiveData addEnabledData = addEnabled != null ? addEnabled.getLiveData() : null;
                updateLiveDataRegistration(1, addEnabledData);
                acceptEnabledValue = acceptEnabledData != null ? (Boolean) acceptEnabledData.getValue() : null;
                addEnabledValue = addEnabledData != null ? (Boolean) addEnabledData.getValue() : null;
            } else {
                addEnabledValue = null;
                acceptEnabledValue = null;
            }
            if ((dirtyFlags & 0x650L) != 0L) {
                ObservableData<Boolean> selfFlaggedState;
                ObservableData subtitle;
                if (item != null) {
                    selfFlaggedState = item.getSelfFlaggedState();
                    subtitle = item.getUserName();
                } else {
                    subtitle = null;
                    selfFlaggedState = null;
                }
                LiveData<Boolean> selfFlaggedStateData = selfFlaggedState != null ? selfFlaggedState.getLiveData() : null;
                updateLiveDataRegistration(6, selfFlaggedStateData);
                LiveData subtitleData = subtitle != null ? subtitle.getLiveData() : null;
                updateLiveDataRegistration(4, subtitleData);
                Boolean selfFlaggedValue = selfFlaggedStateData != null ? selfFlaggedStateData.getValue() : null;
                subtitleValue = subtitleData != null ? (String) subtitleData.getValue() : null;
                // safeUnbox turns a null Boolean into false instead of throwing on unboxing.
                selfFlagged = ViewDataBinding.safeUnbox(selfFlaggedValue);
            } else {
                subtitleValue = null;
                selfFlagged = false;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableData isVerified = item != null ? item.isVerified() : null;
                LiveData isVerifiedData = isVerified != null ? isVerified.getLiveData() : null;
                updateLiveDataRegistration(2, isVerifiedData);
                verified = ViewDataBinding.safeUnbox(isVerifiedData != null ? (Boolean) isVerifiedData.getValue() : null);
            } else {
                verified = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableData<Boolean> levelBadge = item != null ? item.getLevelBadge() : null;
                LiveData<Boolean> levelBadgeData = levelBadge != null ? levelBadge.getLiveData() : null;
                updateLiveDataRegistration(3, levelBadgeData);
                levelBadgeVisible = ViewDataBinding.safeUnbox(levelBadgeData != null ? levelBadgeData.getValue() : null);
            } else {
                levelBadgeVisible = false;
            }
        } else {
            subtitleValue = null;
            addEnabledValue = null;
            acceptEnabledValue = null;
            verified = false;
            selfFlagged = false;
            blockEnabledValue = null;
            reportEnabledValue = null;
            levelBadgeVisible = false;
            levelBadgeText = null;
        }
        // Listeners and fixed icons are written only on a full rebind. A new item (0x200 alone)
        // keeps them, since the listeners read this.item at click time.
        if (staticDirty != 0L) {
            this.primaryButton.setOnClickListener(acceptClickListener);
            this.primaryButton.setImageResource(acceptIcon);
            this.secondaryButton.setOnClickListener(declineClickListener);
            this.secondaryButton.setImageResource(declineIcon);
            ViewBindingAdaptersKt.setSrcRes(this.secondaryIcon, flagIcon);
            this.rootLayout.setOnClickListener(rootClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.iconImage, verifiedIcon);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.titleView, levelIcon, null, null, null);
        }
        if ((dirtyFlags & 0x622L) != 0L) {
            WidgetBindingAdaptersKt.setIconButtonState(this.primaryButton, acceptEnabledValue, addEnabledValue);
        }
        if ((dirtyFlags & 0x650L) != 0L) {
            // The avatar takes both the user-name string and the self-flagged state, so it is
            // refreshed when either slot 4 or slot 6 changes.
            ViewBindingAdaptersKt.setUserAvatar(this.primaryIcon, subtitleValue, selfFlagged);
        }
        if ((dirtyFlags & 0x681L) != 0L) {
            WidgetBindingAdaptersKt.setIconButtonState(this.secondaryButton, blockEnabledValue, reportEnabledValue);
        }
        // 0x640 is a subset of 0x650, so selfFlagged has been computed above whenever this runs.
        // The same holds for 0x610 and the subtitle text.
        if ((0x640L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondaryIcon, selfFlagged);
        }
        if ((0x604L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.iconImage, verified);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            // The title view is driven by three sources, each under its own mask: the level-icon
            // drawable on a full rebind, text from slot 8 and visibility from slot 3.
            WidgetBindingAdaptersKt.setTextValue(this.titleView, levelBadgeText);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.titleView, levelBadgeVisible);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
    }

    /**
     * True while any dirty bit is set, including the 0x400 left by the constructor before the
     * first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask with only the full-rebind bit. This is enough because every group and view
     * mask in executeBindings includes 0x400, so all values are re-read and all views rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Called when the LiveData in slot localFieldId changes. Maps slot n to bit 1 << n (slot 8 to
     * 0x100) and returns false for unknown slots. Returning true lets the base class schedule a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            case 6:
                flag = 0x40L;
                break;
            case 7:
                flag = 0x80L;
                break;
            case 8:
                flag = 0x100L;
                break;
            default:
                return false;
        }
        // Only field id 0 marks the row dirty; any other id returns false and leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 62, as the item view model. Setting 0x200 makes every LiveData
     * group re-read from the new item and register its observers again before a rebind is
     * requested. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            item = (FriendRequestActionsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
