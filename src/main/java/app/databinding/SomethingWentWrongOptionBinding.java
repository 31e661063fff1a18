/*
 * Binds one option row to a SomethingWentWrongOptionViewModel: an icon, two texts, and a tap
 * handler on subtitleText that passes the item's option to its action callback. Three LiveData
 * values (image resource, message, title) are watched in slots 0 to 2. A change marks a dirty bit
 * through onFieldChange, and executeBindings later refreshes only the views tied to the set bits.
 * setVariable and setItem both store the item and mark bit 0x8.
 */
package app.databinding;

import android.util.SparseIntArray;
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

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.network.model.SomethingWentWrongOption;
import me.pokemate.R;
import app.observable.ObservableData;
import bridenor.SomethingWentWrongOptionViewModel;
import dev.icerock.moko.resources.desc.StringDesc;

public class SomethingWentWrongOptionBinding extends ListItemBinding  implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * vDivider has an id but no bound values; mapBindings places it at index 4 so the parent
     * constructor can receive it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(me.pokemate.R.id.vDivider, 4);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 image resource, 0x2 message, 0x4 title, 0x8 item, 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;

    public SomethingWentWrongOptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, the icon at 1, the two texts at 2 and 3, and the divider at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SomethingWentWrongOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 3 LiveData slots are reserved, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]);
        this.subtitleText.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this bit alone selects every
                // update block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            // Variable id 62 goes through setItem, so both entry points mark the same bit and
            // notify the same property.
            setItem((bridenor.SomethingWentWrongOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bridenor.SomethingWentWrongOptionViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is in every item mask (0x1a, 0x1c, 0x19), so a new item re-reads all three
            // values and moves the LiveData registrations to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 image resource, 1 message, 2 title; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMutableImageRes((LiveData) object, fieldId);
            case 1 :
                return onChangeItemMutableMessage((LiveData) object, fieldId);
            case 2 :
                return onChangeItemMutableTitle((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMutableImageRes(LiveData ItemMutableImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMutableMessage(LiveData ItemMutableMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMutableTitle(LiveData ItemMutableTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass triggers a new pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer itemMutableImageResGet = null;
        StringDesc itemMutableTitleGet = null;
        StringDesc itemMutableMessageGet = null;
        bridenor.SomethingWentWrongOptionViewModel item = mItem;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1a means full refresh, item or message.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableData itemMutableMessage = null;
                if (item != null) {
                    // read item.mutableMessage
                    itemMutableMessage = item.getMessage();
                }
                LiveData itemMutableMessageLiveData = null;
                if (itemMutableMessage != null) {
                    itemMutableMessageLiveData = (MutableLiveData) itemMutableMessage.liveData;
                }
                // A null item or ObservableData passes null here, which drops whatever observer
                // slot 1 held.
                updateLiveDataRegistration(1, itemMutableMessageLiveData);

                if (itemMutableMessageLiveData != null) {
                    // read item.mutableMessage.liveData.getValue()
                    itemMutableMessageGet = (StringDesc) itemMutableMessageLiveData.getValue();
                }
            }
            // 0x1c means full refresh, item or title.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableData itemMutableTitle = null;
                if (item != null) {
                    // read item.mutableTitle
                    itemMutableTitle = item.getTitle();
                }
                LiveData itemMutableTitleLiveData = null;
                if (itemMutableTitle != null) {
                    itemMutableTitleLiveData = (MutableLiveData) itemMutableTitle.liveData;
                }
                updateLiveDataRegistration(2, itemMutableTitleLiveData);

                if (itemMutableTitleLiveData != null) {
                    // read item.mutableTitle.liveData.getValue()
                    itemMutableTitleGet = (StringDesc) itemMutableTitleLiveData.getValue();
                }
            }
            // 0x19 means full refresh, item or image resource.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableData itemMutableImageRes = null;
                if (item != null) {
                    // read item.mutableImageRes
                    itemMutableImageRes = item.getImageRes();
                }
                LiveData itemMutableImageResLiveData = null;
                if (itemMutableImageRes != null) {
                    itemMutableImageResLiveData = (MutableLiveData) itemMutableImageRes.liveData;
                }
                updateLiveDataRegistration(0, itemMutableImageResLiveData);

                if (itemMutableImageResLiveData != null) {
                    // read item.mutableImageRes.liveData.getValue()
                    itemMutableImageResGet = (Integer) itemMutableImageResLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is set only on a full refresh; it reads mItem at click time.
            this.subtitleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // subtitleText shows the title value, and titleText below shows the message value.
            // Example: a title change gives dirtyFlags 0x4. Since 0x4 & 0x1c is non-zero this line
            // runs, while 0x4 & 0x19 and 0x4 & 0x1a are 0, so the icon and message stay as they
            // are.
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, itemMutableTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A missing image resource passes a null Integer to setSrcRes.
            ViewBindingAdaptersKt.setSrcRes(this.icon, itemMutableImageResGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleText, itemMutableMessageGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        bridenor.SomethingWentWrongOptionViewModel item = mItem;

        // The action runs only when both the item and its option are non-null.
        if (item != null) {
            me.dravomex.network.model.SomethingWentWrongOption item_option = item.getOption();
            if (item_option != null) {
                item.getOnAction().invoke(item_option);
            }
        }
    }

}
