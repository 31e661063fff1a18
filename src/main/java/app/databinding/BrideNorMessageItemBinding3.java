/*
 * Binds one message row to a BrideNorMessageItemViewModel. The avatar, a pin icon, a timestamp
 * text and the message text follow the view model's observable values, and a long press on the
 * message text hands the current item to the view model's action callback. setVariable, or a
 * change in a watched LiveData reported through onFieldChange, sets a bit in mDirtyFlags.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Four LiveData sources are watched in registration slots 0 to 3, and every method here reads
 * and writes mDirtyFlags under this object's lock.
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
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel;
import me.dravomex.network.model.BrideNorMessageItem;
import app.observable.ObservableData;

public class BrideNorMessageItemBinding3 extends BrideNorMessageItemBinding2  implements OnClickListener.Listener {

    /**
     * Timestamp text view at binding index 2; it is held here rather than passed to the parent
     * constructor like the other views.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Long-click handler for the message text; it routes to _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 subtitle, 0x2 isPinned, 0x4 timestamp, 0x8 content, 0x10 view model, 0x20
     * full refresh. Starting at -1 counts as all dirty until invalidateAll in the constructor
     * overwrites it with 0x20.
     */
    public long mDirtyFlags = -1L;

    public BrideNorMessageItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 tagged views of the inflated layout into an array indexed by
        // binding index, with the root layout at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private BrideNorMessageItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 reserves LiveData registration slots 0 to 3, matching the ids handled in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[1]);
        // The tags were only needed to locate the views, so they are cleared once the views are
        // held in fields.
        this.avatar.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks every view for its first full bind; the views show nothing bound until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every mask tested in executeBindings
                // includes 0x20, so this bit alone selects every update block.
                mDirtyFlags = 0x20L;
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
        // Only variable id 62 is accepted; any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel) variable;
            synchronized(this) {
                // Bit 0x10 re-reads every value taken from the view model, since each view-model
                // mask (0x3a, 0x34, 0x31, 0x32) includes it.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 subtitle,
        // 1 isPinned, 2 timestamp, 3 content. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPinned((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTimestamp((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports. The three helpers below follow
        // the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPinned(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPinned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimestamp(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being updated sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelTimestampGet = null;
        java.lang.String viewModelContentGet = null;
        // Defaults used when the view model or a LiveData is missing: null strings, not pinned,
        // and icon resource 0.
        boolean viewModelIsPinnedGet = false;
        int drawableIdsIconRes = 0;
        me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel viewModel = mViewModel;

        // 0x3f is the union of all bits, so this block is skipped only when no view-model value
        // can have changed.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x3a means full refresh, view model, content or isPinned. Content and isPinned are
            // read together because the avatar needs both.
            if ((dirtyFlags & 0x3aL) != 0) {
                ObservableData<String> viewModelContent = null;
                ObservableData<Boolean> viewModelIsPinned = null;
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel.isPinned
                    viewModelIsPinned = viewModel.isPinned();
                }
                LiveData<String> viewModelContentLiveData = null;
                if (viewModelContent != null) {
                    viewModelContentLiveData = viewModelContent.getLiveData();
                }
                // Re-registering slot 3 moves the observer to the current content LiveData, or
                // drops it when that is null, so a replaced view model stops driving this row.
                updateLiveDataRegistration(3, viewModelContentLiveData);
                LiveData<Boolean> viewModelIsPinnedLiveData = null;
                if (viewModelIsPinned != null) {
                    viewModelIsPinnedLiveData = viewModelIsPinned.getLiveData();
                }
                updateLiveDataRegistration(1, viewModelIsPinnedLiveData);

                // After this read, the isPinned value goes through safeUnbox, which turns a null
                // Boolean into false, so a missing or unset value counts as not pinned.
                if (viewModelContentLiveData != null) {
                    // read viewModel.content.getValue()
                    viewModelContentGet = viewModelContentLiveData.getValue();
                }
                // read viewModel.isPinned.getValue()
                viewModelIsPinnedGet = ViewDataBinding.safeUnbox(viewModelIsPinnedLiveData != null ? viewModelIsPinnedLiveData.getValue() : null);
            }
            // 0x34 means full refresh, view model or timestamp.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableData<String> viewModelTimestamp = null;
                if (viewModel != null) {
                    // read viewModel.timestamp
                    viewModelTimestamp = viewModel.getTimestamp();
                }
                LiveData<String> viewModelTimestampLiveData = null;
                if (viewModelTimestamp != null) {
                    viewModelTimestampLiveData = viewModelTimestamp.getLiveData();
                }
                updateLiveDataRegistration(2, viewModelTimestampLiveData);

                if (viewModelTimestampLiveData != null) {
                    // read viewModel.timestamp.getValue()
                    viewModelTimestampGet = viewModelTimestampLiveData.getValue();
                }
            }
            // 0x31 means full refresh, view model or subtitle.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                LiveData<String> viewModelSubtitleLiveData = null;
                if (viewModelSubtitle != null) {
                    viewModelSubtitleLiveData = viewModelSubtitle.getLiveData();
                }
                updateLiveDataRegistration(0, viewModelSubtitleLiveData);

                if (viewModelSubtitleLiveData != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGet = viewModelSubtitleLiveData.getValue();
                }
            }
        }
        // The icon resource does not depend on the view model, so it is fetched only on a full
        // refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            drawableIdsIconRes = DrawableIds.INSTANCE.getIconRes().getDrawableResId();
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Example: if only the content LiveData changed, dirtyFlags is 0x8. Since 0x8 & 0x3a
            // is non-zero the avatar is rebound, while 0x8 & 0x34, 0x8 & 0x31 and 0x8 & 0x32 are
            // all 0, so the timestamp, text and icon visibility are left as they are.
            ViewBindingAdaptersKt.setUserAvatar(this.avatar, viewModelContentGet, viewModelIsPinnedGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.icon, drawableIdsIconRes);
            // The long-click listener is attached only on a full refresh; it reads mViewModel at
            // click time, so a new view model needs no new listener.
            ViewBindingAdaptersKt.setOnLongClick(this.messageText, mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // 0x32 means full refresh, view model or isPinned; a content change alone does not
            // touch the icon's visibility.
            ViewBindingAdaptersKt.setVisibleIf(this.icon, viewModelIsPinnedGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTimestampGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The message text shows the subtitle value; content only feeds the avatar.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelSubtitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel viewModel = mViewModel;

        // Only one callback, id 1, is created, so sourceId is not checked. Without a view model or
        // a current item the long press does nothing.
        if (viewModel != null) {
            BrideNorMessageItem messageItem = viewModel.getCurrentItem();
            if (messageItem != null) {
                // The kick (hasDelete) and report (hasEdit) flags are read at the moment of the click.
                viewModel.getOnItemAction().invoke(messageItem, viewModel.getHasDelete().getValue(), viewModel.getHasEdit().getValue());
            }
        }
    }

}
