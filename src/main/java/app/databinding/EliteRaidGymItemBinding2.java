/*
 * Binds one elite raid gym row to a UserEliteRaidGymItemPresenter. Four of the presenter's
 * LiveData values fill the row: the gym name, the last message, the member count text and an
 * unread flag that shows or hides the logo. A tap on the row hands the presenter's selected item
 * to its onItemSelected function. setItem and the LiveData change handlers only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the values whose bits are set, and then writes them to the views. Bits 0x01
 * to 0x08 mark the four LiveData values, 0x10 marks a new presenter and 0x20 marks a full rebind.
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

import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import me.pokemate.generated.callback.OnClickListener;
import eliteraid.UserEliteRaidGymItemPresenter;
import me.dravomex.clan.ClanLogo;
import me.dravomex.network.model.UserEliteRaidGymItem;
import dev.icerock.moko.resources.desc.StringDesc;

public class EliteRaidGymItemBinding2 extends EliteRaidGymItemBindingBase implements OnClickListener.Listener {

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener callback;
    /**
     * Pending-change bits. The field starts with every bit set, and the constructor's
     * invalidateAll replaces that with 0x20. Every read and write shown here happens inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ImageView logoView;

    public EliteRaidGymItemBinding2(@Nullable DataBindingComponent view, @NonNull View viewRoot) {
        // Maps the layout's six views once and passes the array on. Index 0 is the root
        // ConstraintLayout and index 2 is the logo ImageView; the other indices go to the base
        // class.
        this(view, viewRoot, ViewDataBinding.mapBindings(view, viewRoot, 6, null, null));
    }

    // Takes the views mapped once by the public constructor
    private EliteRaidGymItemBinding2(@Nullable DataBindingComponent view, @NonNull View viewRoot, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes, matching local field ids 0
        // to 3 in onFieldChange.
        super(view, viewRoot, 4,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[4]);

        iconImage.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        logoView = ((ImageView) bindings[2]);
        logoView.setTag(null);
        nameText.setTag(null);
        subtitleText.setTag(null);
        timeText.setTag(null);
        setRootTag(viewRoot);
        // The only click listener, created with id 1. It is set on the root layout during a full
        // rebind and calls back into _internalCallbackOnClick.
        callback = new OnClickListener(this, 1);
        // Schedules the first full bind, which is the one that sets the drawables and the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The presenter is read when the click happens, so a click after setItem uses the newest
        // one. With no presenter, or no selected item, the click does nothing.
        UserEliteRaidGymItemPresenter it = item;
        boolean handled = (it != null ? 1 : 0) != 0;
        if (handled) {
            UserEliteRaidGymItem selected = it.selectedItem;
            if (selected != null) {
                it.onItemSelected.invoke(selected);
            }
        }
    }

    @Override
    public void setItem(@Nullable UserEliteRaidGymItemPresenter item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x10 is part of every LiveData mask in executeBindings (0x31, 0x32, 0x34, 0x38),
            // so a new presenter re-reads and re-registers all four values. It does not reapply
            // the drawables or the click listener, which depend only on 0x20.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots the bits and clears them under the lock, so a change flagged while binding
            // runs lands in the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserEliteRaidGymItemPresenter item = this.item;
        int timeDrawable = 0;
        int iconSrc = 0;
        int logoSrc = 0;
        StringDesc timeText2 = null;
        ObservableData timeText3 = null;
        String gymName = null;
        ObservableData gymName2 = null;
        String lastMessage = null;
        ObservableData lastMessage2 = null;
        boolean hasUnreadMessages = false;
        ObservableData hasUnreadMessages2 = null;
        // Drawable ids do not depend on the presenter, so they are resolved only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            timeDrawable = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTimeIcon());

            ClanLogo.EggLogo eggLogo = ClanLogo.EggLogo.INSTANCE;
            iconSrc = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getGymIcon());

            logoSrc = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getLeftButtonIcon());
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // Each block registers its LiveData slot before reading the value, so later
                // changes of the current presenter's data reach onFieldChange. A null presenter or
                // null ObservableData leaves the value null, and the view is then set with null.
                timeText3 = (item != null) ? item.getMemberCountText() : null;
                LiveData timeText4 = timeText3 != null ? (MutableLiveData) timeText3.liveData : null;
                updateLiveDataRegistration(0, timeText4);
                timeText2 = timeText4 != null ? (StringDesc) timeText4.getValue() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                lastMessage2 = (item != null) ? item.getLastMessageText() : null;
                LiveData lastMessage3 = lastMessage2 != null ? (MutableLiveData) lastMessage2.liveData : null;
                updateLiveDataRegistration(1, lastMessage3);
                lastMessage = lastMessage3 != null ? (String) lastMessage3.getValue() : null;
            }
            // Example: a gym name change sets 0x04. Only the 0x34 mask matches it (0x04 & 0x31,
            // 0x32 and 0x38 are all 0), so only nameText is rewritten.
            if ((dirtyFlags & 0x34L) != 0) {
                gymName2 = (item != null) ? item.getGymName() : null;
                LiveData gymName3 = gymName2 != null ? (MutableLiveData) gymName2.liveData : null;
                updateLiveDataRegistration(2, gymName3);
                gymName = gymName3 != null ? (String) gymName3.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                hasUnreadMessages2 = (item != null) ? item.getHasUnreadMessages() : null;
                LiveData hasUnreadMessages3 = hasUnreadMessages2 != null ? (MutableLiveData) hasUnreadMessages2.liveData : null;
                updateLiveDataRegistration(3, hasUnreadMessages3);
                // safeUnbox turns a null Boolean into false, so a missing unread value counts as
                // false for setVisibleIf.
                hasUnreadMessages = ViewDataBinding.safeUnbox(hasUnreadMessages3 != null ? (Boolean) hasUnreadMessages3.getValue() : null);
            }
        }
        // Views are written only after all values have been read; these four settings depend on
        // bit 0x20 alone.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.iconImage, iconSrc);
            this.rootLayout.setOnClickListener(callback);
            ViewBindingAdaptersKt.setSrcRes(this.logoView, logoSrc);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.timeText, timeDrawable, null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.logoView, hasUnreadMessages);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, gymName);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, lastMessage);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.timeText, timeText2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the single 0x20 bit already matches every mask in
            // executeBindings, so keeping other bits would change nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false so the caller knows it was
        // not handled here.
        if (62 == variableId) {
            setItem((UserEliteRaidGymItemPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 member count text, 1
        // last message, 2 gym name, 3 unread flag.
        switch (localFieldId) {
            case 0:
                return onChangeItemMemberCountText((LiveData) object, fieldId);
            case 1:
                return onChangeItemLastMessageText((LiveData) object, fieldId);
            case 2:
                return onChangeItemGymName((LiveData) object, fieldId);
            case 3:
                return onChangeItemHasUnreadMessages((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemMemberCountText(LiveData itemMemberCountText, int fieldId) {
        // Only fieldId 0 marks the member count dirty (bit 0x01). Returning true tells the data
        // binding library to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemLastMessageText(LiveData itemLastMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemGymName(LiveData itemGymName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemHasUnreadMessages(LiveData itemHasUnreadMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }
}
