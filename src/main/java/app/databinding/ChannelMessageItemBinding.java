/*
 * Binds one channel message row to a ChannelMessageViewModel. The sender name and edited flag
 * drive the left avatar and the right icon's visibility, the time fills titleView, and the message
 * text fills labelText. Each observed LiveData and the view-model variable own one bit of
 * dirtyFlags. onFieldChange and setVariable set those bits, and executeBindings snapshots and
 * clears them, then refreshes only the views whose mask overlaps the snapshot. A long press on
 * labelText reaches _internalCallbackOnClick, which hands the current item to the view model.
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
import app.clan.channel.ChannelMessageViewModel;
import me.dravomex.network.model.ChannelMessageItem;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;

public class ChannelMessageItemBinding extends IconPairBinding implements OnClickListener.Listener {

    /**
     * Bit 1 is message text, 2 edited, 4 time, 8 sender name, 16 the view-model variable and 32 a
     * full rebind. The -1 start value never survives construction, because the constructor ends
     * with invalidateAll, which replaces it with 32.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView titleView;
    @Nullable
    public final View.OnClickListener onClickListener;

    public ChannelMessageItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a five-slot array from the tagged views, and the private constructor
        // casts each slot to its view type; slot 0 is the root ConstraintLayout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private ChannelMessageItemBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] res) {
        // The 4 matches the local field ids 0 to 3 used by updateLiveDataRegistration and
        // onFieldChange.
        super(component, view, 4, (ImageView) res[3], (ImageView) res[4], (TextView) res[1]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        ((ConstraintLayout) res[0]).setTag(null);
        this.titleView = (TextView) res[2];
        this.titleView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(view);
        // Listener id 1 is the only one; _internalCallbackOnClick ignores the id, so every press
        // routed here does the same work.
        this.onClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 32 is enough, because every mask checked in executeBindings
            // includes 32, so a full invalidate refreshes every view and also sets the right icon
            // drawable and the long-press listener.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 62 is the only variable id this binding accepts; any other id returns false without
        // touching state.
        if (62 != variableId) {
            return false;
        }
        this.viewModel = (ChannelMessageViewModel) variable;
        synchronized (this) {
            // Bit 16 is part of every value mask, so a new view model re-registers all four
            // LiveData sources and refreshes their views.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 message text, 1 edited, 2
        // time, 3 sender name, each mapped to bit 1 << id. Only fieldId 0, a value change, marks
        // anything dirty; every other combination returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    }
                } else if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        String time;
        String messageText;
        String senderName;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive while views are being
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChannelMessageViewModel viewModel2 = this.viewModel;
        boolean z = false;
        long initialFlags = dirtyFlags2 & 32;
        // The expand drawable is resolved only on a full rebind; the 0 fallback is never applied,
        // because the apply step checks the same bit.
        int viewModelRightClickAppArt = initialFlags != 0 ? BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getExpand()) : 0;
        if ((dirtyFlags2 & 63) != 0) {
            // Mask 58 is 32|16|8|2, so the sender name and edited flag are read together, since
            // the avatar needs both. For example, an edited change sets bit 2, which runs this
            // block and also the visibility step under mask 50.
            if ((dirtyFlags2 & 58) != 0) {
                ObservableData<String> senderNameData;
                ObservableData<Boolean> editedData;
                if (viewModel2 != null) {
                    senderNameData = viewModel2.getSenderName();
                    editedData = viewModel2.getEdited();
                } else {
                    senderNameData = null;
                    editedData = null;
                }
                LiveData<String> mutableLiveData = senderNameData != null ? senderNameData.getLiveData() : null;
                // Id 3 here and id 1 below attach observers whose changes come back through
                // onFieldChange; a null source, when the view model or its data is absent, drops
                // the earlier observer.
                updateLiveDataRegistration(3, mutableLiveData);
                LiveData<Boolean> mutableLiveData2 = editedData != null ? editedData.getLiveData() : null;
                updateLiveDataRegistration(1, mutableLiveData2);
                if (mutableLiveData != null) {
                    senderName = mutableLiveData.getValue();
                } else {
                    senderName = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing edited value hides the
                // right icon and passes false to the avatar.
                z = ViewDataBinding.safeUnbox(mutableLiveData2 != null ? mutableLiveData2.getValue() : null);
            } else {
                z = false;
                senderName = null;
            }
            // Mask 52 (32|16|4) reacts to time only. A time change alone skips the sender and
            // message blocks, and their null locals are never applied because the apply steps
            // reuse the same masks.
            if ((dirtyFlags2 & 52) != 0) {
                ObservableData<String> timeData = viewModel2 != null ? viewModel2.getTime() : null;
                LiveData<String> mutableLiveData3 = timeData != null ? timeData.getLiveData() : null;
                updateLiveDataRegistration(2, mutableLiveData3);
                time = mutableLiveData3 != null ? mutableLiveData3.getValue() : null;
            } else {
                time = null;
            }
            // Mask 49 (32|16|1) covers the message text.
            if ((dirtyFlags2 & 49) != 0) {
                ObservableData<String> messageTextData = viewModel2 != null ? viewModel2.getMessageText() : null;
                LiveData<String> mutableLiveData4 = messageTextData != null ? messageTextData.getLiveData() : null;
                updateLiveDataRegistration(0, mutableLiveData4);
                messageText = mutableLiveData4 != null ? mutableLiveData4.getValue() : null;
            } else {
                messageText = null;
            }
        } else {
            messageText = null;
            senderName = null;
            time = null;
        }
        if ((dirtyFlags2 & 58) != 0) {
            ViewBindingAdaptersKt.setUserAvatar(this.leftIcon, senderName, z);
        }
        if (initialFlags != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.rightIcon, viewModelRightClickAppArt);
            // The long-press handler is set once and reads the view model when pressed, so a later
            // setVariable needs no new listener.
            ViewBindingAdaptersKt.setOnLongClick(this.labelText, this.onClickListener);
        }
        // Mask 50 (32|16|2) is a subset of 58, so z has always been computed whenever it is
        // applied here.
        if ((dirtyFlags2 & 50) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.rightIcon, z);
        }
        if ((dirtyFlags2 & 52) != 0) {
            TextViewBindingAdapter.setText(this.titleView, time);
        }
        if ((dirtyFlags2 & 49) != 0) {
            TextViewBindingAdapter.setText(this.labelText, messageText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The view model is read at press time; with no view model or no current item, the press
        // does nothing.
        ChannelMessageViewModel channelMessageViewModel = this.viewModel;
        if ((channelMessageViewModel != null ? 1 : 0) != 0) {
            ChannelMessageItem channelMessageItem = channelMessageViewModel.getCurrentItem();
            if (channelMessageItem != null) {
                channelMessageViewModel.getOnLongClick().invoke(channelMessageItem, channelMessageViewModel.getTranslatableMut().getValue());
            }
        }
    }
}
