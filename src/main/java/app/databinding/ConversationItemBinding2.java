/*
 * Binds one conversation row's views to a ConversationItemState: the unread dot, the avatar, a
 * highlight icon, and the user name, message and time texts. Each of the state's five observable
 * values is watched through its LiveData in a slot numbered 0 to 4. A change in a slot, a new
 * state from setViewModel, or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, then refreshes only the views whose mask
 * contains a set bit. Clicks on the row and on the avatar come back through
 * _internalCallbackOnClick, which reads the current state at click time.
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

import conversation.ConversationItemState;
import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.network.model.ConversationItem;
import me.dravomex.network.model.ConversationUser;

public class ConversationItemBinding2 extends ConversationItemBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

        // views
        @NonNull
        public final ConstraintLayout rootLayout;
        /**
         * One listener per click source: id 1 here for the row and id 2 below for the avatar. Both
         * are created once in the constructor and are attached to their views only in the
         * full-rebind pass of executeBindings.
         */
        @Nullable
        public final View.OnClickListener itemClickListener;
        @Nullable
        public final View.OnClickListener avatarClickListener;

    public ConversationItemBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings collects the layout's seven views into an array indexed by their binding
        // indexes, and the private constructor casts each entry to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , null, null));
    }
    private ConversationItemBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding can register, matching the
        // localFieldId values 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Each tag is cleared once its view has been looked up, which drops the marker mapBindings
        // used to find that view.
        this.unreadIndicator .setTag(null);
        this.avatar .setTag(null);
        this.icon .setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout .setTag(null);
        this.timeText .setTag(null);
        this.messageText .setTag(null);
        this.userNameText .setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        this.avatarClickListener = new me.pokemate.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches
        // both listeners.
        invalidateAll();
    }

    /**
     * Stores the new state and sets bit 0x20, which every value mask in executeBindings includes.
     * The next pass therefore re-reads all five values from the new state and moves each slot's
     * LiveData registration to the new object.
     */
    @Override
    public void setViewModel(@Nullable ConversationItemState viewModel) {
        this.state = viewModel;

        // The flags are changed under this object's lock so that a bit set while executeBindings
        // is swapping the flags out is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered LiveData to the handler for its slot: 0 highlighted, 1
        // message text, 2 time, 3 unread, 4 user name. An unknown slot returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHighlighted((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMessageText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTime((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelUnread((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 sets slot 0's bit 0x1 and returns true; any other fieldId is ignored.
     * The next four handlers follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelHighlighted(LiveData ViewModelHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageText(LiveData ViewModelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(LiveData ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnread(LiveData ViewModelUnread, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(LiveData ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits: 0x1 highlighted, 0x2 message, 0x4 time, 0x8 unread, 0x10 user name, 0x20 new
        // state, 0x40 full rebind. The flags are copied and cleared in one locked step, so a
        // change that arrives while views are being updated sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationItemState viewModel = state;
        // The icon resource is looked up only on a full rebind. The 0 used otherwise never reaches
        // a view, because setSrcRes runs under the same 0x40 test.
        int iconRes = (dirtyFlags & 0x40L) != 0 ? BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getConversationIcon()) : 0;
        boolean viewModelUnreadGetValue;
        boolean viewModelHighlightedGetValue;
        String viewModelTimeGetValue;
        String viewModelMessageTextGetValue;
        String viewModelUserNameGetValue;
        // 0x7f covers every bit. Values left at their defaults are never applied, because each
        // view update below checks the same mask that guards the read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x68 is unread (0x8) plus new state and full rebind. The same pattern gives 0x62 for
            // the message, 0x71 for highlight with user name, and 0x64 for time.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableData<Boolean> viewModelUnread = null;
                if (viewModel != null) {
                    // read viewModel.unread
                    viewModelUnread = viewModel.getUnread();
                }
                LiveData<Boolean> viewModelUnreadLiveData = null;
                if (viewModelUnread != null) {
                    viewModelUnreadLiveData = viewModelUnread.getLiveData();
                }
                // Registering slot 3 with the current LiveData replaces any earlier registration,
                // so after setViewModel the old state's LiveData no longer triggers rebinds. A
                // null LiveData leaves the slot without a source.
                updateLiveDataRegistration(3, viewModelUnreadLiveData);
                // safeUnbox turns a missing state, a missing LiveData or a null value into false,
                // so the unread dot is hidden in all three cases.
                viewModelUnreadGetValue = ViewDataBinding.safeUnbox(viewModelUnreadLiveData != null
                        ? viewModelUnreadLiveData.getValue() : null);
            } else {
                viewModelUnreadGetValue = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableData<String> viewModelMessageText = null;
                if (viewModel != null) {
                    // read viewModel.messageText
                    viewModelMessageText = viewModel.getMessageText();
                }
                LiveData<String> viewModelMessageTextLiveData = null;
                if (viewModelMessageText != null) {
                    viewModelMessageTextLiveData = viewModelMessageText.getLiveData();
                }
                updateLiveDataRegistration(1, viewModelMessageTextLiveData);
                if (viewModelMessageTextLiveData != null) {
                    viewModelMessageTextGetValue = viewModelMessageTextLiveData.getValue();
                } else {
                    viewModelMessageTextGetValue = null;
                }
            } else {
                viewModelMessageTextGetValue = null;
            }
            // Highlight and user name are read together because setUserAvatar needs both. Example:
            // only the name changes, so dirtyFlags is 0x10 and 0x10 & 0x71 is nonzero; both values
            // are read, the avatar redraws and the name text updates, while the icon test 0x61
            // misses.
            if ((dirtyFlags & 0x71L) != 0) {
                ObservableData<Boolean> viewModelHighlighted = null;
                ObservableData<String> viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.highlighted
                    viewModelHighlighted = viewModel.getHighlighted();
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                LiveData<Boolean> viewModelHighlightedLiveData = null;
                if (viewModelHighlighted != null) {
                    viewModelHighlightedLiveData = viewModelHighlighted.getLiveData();
                }
                updateLiveDataRegistration(0, viewModelHighlightedLiveData);
                LiveData<String> viewModelUserNameLiveData = null;
                if (viewModelUserName != null) {
                    viewModelUserNameLiveData = viewModelUserName.getLiveData();
                }
                updateLiveDataRegistration(4, viewModelUserNameLiveData);
                Boolean viewModelHighlightedValue = viewModelHighlightedLiveData != null
                        ? viewModelHighlightedLiveData.getValue() : null;
                viewModelUserNameGetValue = viewModelUserNameLiveData != null
                        ? viewModelUserNameLiveData.getValue() : null;
                viewModelHighlightedGetValue = ViewDataBinding.safeUnbox(viewModelHighlightedValue);
            } else {
                viewModelUserNameGetValue = null;
                viewModelHighlightedGetValue = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableData<String> viewModelTime = null;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                LiveData<String> viewModelTimeLiveData = null;
                if (viewModelTime != null) {
                    viewModelTimeLiveData = viewModelTime.getLiveData();
                }
                updateLiveDataRegistration(2, viewModelTimeLiveData);
                if (viewModelTimeLiveData != null) {
                    viewModelTimeGetValue = viewModelTimeLiveData.getValue();
                } else {
                    viewModelTimeGetValue = null;
                }
            } else {
                viewModelTimeGetValue = null;
            }
        } else {
            viewModelTimeGetValue = null;
            viewModelUserNameGetValue = null;
            viewModelMessageTextGetValue = null;
            viewModelUnreadGetValue = false;
            viewModelHighlightedGetValue = false;
        }

        if ((dirtyFlags & 0x68L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.unreadIndicator, viewModelUnreadGetValue);
        }
        // Listeners and the icon do not depend on the state, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x40L) != 0) {
                this.avatar.setOnClickListener(this.avatarClickListener);
                ViewBindingAdaptersKt.setSrcRes(this.icon, iconRes);
                this.rootLayout.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0x71L) != 0) {
                ViewBindingAdaptersKt.setUserAvatar(this.avatar, viewModelUserNameGetValue, viewModelHighlightedGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.icon, viewModelHighlightedGetValue);
        }
        // Example: when only the time LiveData emits, dirtyFlags is 0x4; of all the tests here
        // only 0x64 matches, so the time text is the one view touched.
        if ((dirtyFlags & 0x64L) != 0) {
                TextViewBindingAdapter.setText(this.timeText, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                TextViewBindingAdapter.setText(this.messageText, viewModelMessageTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                TextViewBindingAdapter.setText(this.userNameText, viewModelUserNameGetValue);
        }
    }
    /**
     * Overwrites the flags with 0x40 rather than adding to them. Every mask tests 0x40, so the
     * full pass covers any partial bits that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 62 is accepted and routed to setViewModel, whose cast fails with a
     * ClassCastException for another type. Any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
                setViewModel((ConversationItemState) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    // 1: the whole item was clicked, 2: the avatar was clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The state is read when the click happens, so the latest view model handles it. With no
        // state, no item, or (for the avatar) no other user, the click does nothing.
        switch(sourceId) {
            case 1: {
                ConversationItemState state = this.state;
                if (state != null) {
                    ConversationItem item = state.getItem();
                    if (item != null) {
                        state.getOnItemClicked().invoke(item);
                    }
                }
                break;
            }
            case 2: {
                ConversationItemState state = this.state;
                if (state != null) {
                    ConversationItem item = state.getItem();
                    if (item != null) {
                        ConversationUser otherUser = item.getOtherUser();
                        if (otherUser != null) {
                            state.getOnConversationUserClicked().invoke(otherUser);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
