/*
 * Binds one member row to a BrideNorMemberViewModel through a dirty-bit word. setItem,
 * invalidateAll and the two LiveData change callbacks raise bits in that word, and executeBindings
 * consumes them. executeBindings takes and clears the bits under the lock, then re-reads and
 * re-registers only the LiveData whose own bit, the new-item bit or the full-invalidation bit is
 * set, and pushes those values into the views. Button texts, icon resources and click listeners do
 * not depend on the item, so they are applied only on a full invalidation. The two click listeners
 * call back into _internalCallbackOnClick with source ids 1 and 2, which pass the item's selected
 * member to one of the item's callbacks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import me.dravomex.network.model.BrideNorMemberItem;
import bridenor.BrideNorMemberViewModel;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Binds a BrideNorMemberViewModel to one member row. The dirty bits are 0x1 for name (field 0),
 * 0x2 for isHost (field 1), 0x4 for a new item and 0x8 for a full invalidation.
 */
public class BrideNorMemberItemBinding extends app.databinding.ItemLateGuestBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Puts slot 8 of the bindings array, the background view, under its view id, so mapBindings
     * finds that view by id rather than by a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.pokemate.R.id.bgLateGuest, 8);
    }
    /**
     * Starts at -1, meaning every bit is set, until the constructor's invalidateAll replaces it
     * with 0x8. Every read and write of this field in the class holds the lock on this.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Created once in the constructor with source id 1. It is attached to acceptButton only during
     * a full-invalidation pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mAcceptListener;
    @Nullable
    public final android.view.View.OnClickListener mRejectListener;

    /**
     * mapBindings collects the nine views of the layout, slots 0 to 8, into the array that the
     * private constructor unpacks.
     */
    public BrideNorMemberItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private BrideNorMemberItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes, matching local field ids 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (me.dravomex.design.SecondaryButton) bindings[7]
            , (me.dravomex.design.SecondaryButton) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rejectButton.setTag(null);
        this.acceptButton.setTag(null);
        this.accessoryIcon.setTag(null);
        this.avatar.setTag(null);
        this.trailingIcon.setTag(null);
        this.hostIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The listeners are assigned before invalidateAll, because the first full pass attaches
        // them to the buttons. Ids 1 and 2 become the sourceId values seen in
        // _internalCallbackOnClick.
        mAcceptListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        mRejectListener = new me.pokemate.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a full pass re-reads every value and any
                // pending field bits would add nothing.
                mDirtyFlags = 0x8L;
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
        // Only id 62 is known here. Any other id returns false, so the caller can tell that this
        // layout has no such variable.
        boolean variableSet = true;
        if (62 == variableId) {
            setItem((bridenor.BrideNorMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bridenor.BrideNorMemberViewModel Item) {
        // The item is stored before 0x4 is raised, so the pass that sees the bit reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 62 changed, then schedules a pass.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot number given to updateLiveDataRegistration: slot 0 is the name
        // LiveData and slot 1 the isHost LiveData. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemIsHost((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(androidx.lifecycle.LiveData<java.lang.String> ItemName, int fieldId) {
        // Only fieldId 0, the whole-value notification that LiveData changes arrive with, marks
        // the name dirty. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsHost(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsHost, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that lands during this pass then sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrideNorMemberViewModel item = mItem;
        java.lang.String itemNameReadValue = null;
        // bit 0x8 is set by invalidateAll
        long staticDirtyFlags = 8L & dirtyFlags;
        StringDesc rejectText;
        StringDesc acceptText;
        int hostIconRes;
        int accessoryIconRes;
        int trailingIconRes;
        // When 0x8 is clear these stay null or 0, and they are never applied, because the apply
        // block below tests the same flag.
        if (staticDirtyFlags != 0L) {
            rejectText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getREJECT_BUTTON_TEXT());
            acceptText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getACCEPT_BUTTON_TEXT());
            hostIconRes = DrawableIds.INSTANCE.getHOST_ICON().getDrawableResId();
            accessoryIconRes = DrawableIds.INSTANCE.getACCESSORY_ICON().getDrawableResId();
            trailingIconRes = DrawableIds.INSTANCE.getTRAILING_ICON().getDrawableResId();
        } else {
            rejectText = null;
            acceptText = null;
            hostIconRes = 0;
            accessoryIconRes = 0;
            trailingIconRes = 0;
        }
        boolean itemIsHostReadValue;
        // Example: if only the name changed, flags = 0x1. Then 0x1 & 0xe = 0, so isHost is not
        // re-read and stays false here. hostIcon visibility is applied under that same 0xe mask,
        // so it is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableData<Boolean> itemIsHost;
                if (item != null) {
                    itemIsHost = item.isHost();
                } else {
                    itemIsHost = null;
                }
                LiveData<Boolean> itemIsHostRead;
                if (itemIsHost != null) {
                    itemIsHostRead = itemIsHost.getLiveData();
                } else {
                    itemIsHostRead = null;
                }
                // Slot 1 routes later changes to onChangeItemIsHost. A null LiveData, from a null
                // item or null isHost, clears the slot, so a previous item stops marking this row
                // dirty.
                updateLiveDataRegistration(1, itemIsHostRead);
                // safeUnbox turns a null LiveData value into false.
                itemIsHostReadValue = ViewDataBinding.safeUnbox(itemIsHostRead != null ? itemIsHostRead.getValue() : null);
            } else {
                itemIsHostReadValue = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableData<String> itemName;
                if (item != null) {
                    itemName = item.getName();
                } else {
                    itemName = null;
                }
                LiveData<String> itemNameRead;
                if (itemName != null) {
                    itemNameRead = itemName.getLiveData();
                } else {
                    itemNameRead = null;
                }
                // Slot 0 routes later changes to onChangeItemName. With no item or no LiveData the
                // name stays null, and both the avatar and nameText receive null.
                updateLiveDataRegistration(0, itemNameRead);
                if (itemNameRead != null) {
                    itemNameReadValue = itemNameRead.getValue();
                }
            }
        } else {
            itemIsHostReadValue = false;
        }
        if (staticDirtyFlags != 0L) {
            this.rejectButton.setOnClickListener(mRejectListener);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.rejectButton, rejectText);
            this.acceptButton.setOnClickListener(mAcceptListener);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.acceptButton, acceptText);
            ViewBindingAdaptersKt.setSrcRes(this.accessoryIcon, accessoryIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.trailingIcon, trailingIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.hostIcon, hostIconRes);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdaptersKt.setUserAvatar(this.avatar, itemNameReadValue, false);
            TextViewBindingAdapter.setText(this.nameText, itemNameReadValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.hostIcon, itemIsHostReadValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read mItem at click time, so a click acts on the item bound at that moment.
        // Nothing happens when the item or its selected member is null.
        switch(sourceId) {
            case (1): {
                BrideNorMemberViewModel item = mItem;
                if (item != null) {
                    BrideNorMemberItem itemSelectedMember = item.getSelectedMember();
                    if (itemSelectedMember != null) {
                        item.getOnRemove().invoke(itemSelectedMember);
                    }
                }
                break;
            }
            case (2): {
                BrideNorMemberViewModel item = mItem;
                if (item != null) {
                    BrideNorMemberItem itemSelectedMember = item.getSelectedMember();
                    if (itemSelectedMember != null) {
                        item.getOnSelect().invoke(itemSelectedMember);
                    }
                }
                break;
            }
        }
    }
}
