/*
 * Binds a clan-list row to a JoinedClanViewModel. Each of its seven ObservableData fields is
 * watched through its LiveData in its own registration slot: stats 0, isCurrentUserMember 1,
 * lastMessageText 2, name 3, color 4, logo 5 and hasUnread 6. onFieldChange turns a change in slot
 * n into dirty bit 1<<n, setItem sets 0x80 and invalidateAll sets 0x100. executeBindings takes and
 * clears those bits under the lock, then re-reads only the fields whose mask matches and updates
 * only the matching views. The constant resources and click listener are applied only on a full
 * rebind, and a click hands the item's joinedClanItem to its onClick callback.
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

import app.clan4.JoinedClanViewModel;
import dev.icerock.moko.resources.ImageResource;
import me.dravomex.network.model.UserJoinedClanItem;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.StringDesc;
import app.raid3.BrideNorUtilsKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class UserJoinedClanBinding extends DetailListBinding implements me.pokemate.generated.callback.OnClickListener.Listener {
  // Bits 0x1..0x40: the item's LiveData fields, 0x80: item, 0x100: full rebind
  public long dirtyFlags = -1L;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.ImageView iconView;
  // callbacks
  @Nullable
  public final android.view.View.OnClickListener clickListener;

  public UserJoinedClanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings finds seven tagged views. The root layout at index 0 and iconView at index 2 are
    // kept in this class, and the other five go to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private UserJoinedClanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the number of observable slots, one for each case in onFieldChange.
    super(bindingComponent, root, 7, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    this.name.setTag(null);
    this.value.setTag(null);
    this.unit.setTag(null);
    this.note.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x100 is part of every mask, so on its own it re-reads all seven fields and reapplies
      // the constant resources.
      dirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 62 is accepted, and the value is cast to JoinedClanViewModel.
    if (62 == variableId) {
      setItem((JoinedClanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable JoinedClanViewModel Item) {
    this.item = Item;
    synchronized(this) {
      // 0x80 is in every field mask, each of which is 0x180 plus that field's bit. A new item
      // therefore re-reads all seven fields and moves each registration to the new item's
      // LiveData, but does not reapply the constant resources.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n sets bit 1<<n, but only when fieldId is 0; other field ids return false. For example,
    // slot 4 (color) sets 0x10, which matches the 0x190 mask.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      case 3 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      case 4 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      case 5 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
      case 6 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x40L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock, so changes made during binding set new
    // bits for a later pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    JoinedClanViewModel item = this.item;

    StringDesc memberLabelText = null;
    int rankingIconRes = 0;
    int notificationIconRes = 0;
    // The member label string and the two drawable ids are resolved only on a full rebind.
    // Otherwise they stay null and 0, and the 0x100 block that would use them does not run.
    if ((dirtyFlags & 0x100L) != 0) {
        memberLabelText = StringResolver.resource(StringIds.INSTANCE.getMember_label());
        rankingIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIc_ranking_icon());
        notificationIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIc_notification_icon());
    }

    java.lang.String itemColorLiveDataGetValue = null;
    ImageResource itemLogoLiveDataGetValue = null;
    java.lang.String itemNameLiveDataGetValue = null;
    boolean itemIsCurrentUserMemberLiveDataGetValue = false;
    java.lang.String itemLastMessageTextLiveDataGetValue = null;
    StringDesc itemStatsLiveDataGetValue = null;
    boolean itemHasUnreadLiveDataGetValue = false;

    // 0x1ff is the union of all nine bits, so any pending change enters this section.
    if ((dirtyFlags & 0x1ffL) != 0) {
        // Each block below uses 0x180 plus its own slot's bit, so one LiveData emission re-reads
        // only that field.
        if ((dirtyFlags & 0x190L) != 0) {
            ObservableData itemColor = null;
            LiveData itemColorLiveData = null;

            if (item != null) {
                // read item.color
                itemColor = item.color;
            }

            if (itemColor != null) {
                // read item.color.liveData
                itemColorLiveData = (MutableLiveData) itemColor.liveData;
            }
            // Slot 4 follows the color LiveData of the current item. It is null when the item or
            // color is null, which drops the earlier registration.
            updateLiveDataRegistration(4, itemColorLiveData);

            if (itemColorLiveData != null) {
                // read item.color.liveData.getValue()
                itemColorLiveDataGetValue = (String) itemColorLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ObservableData itemLogo = null;
            LiveData itemLogoLiveData = null;

            if (item != null) {
                // read item.logo
                itemLogo = item.logo;
            }

            if (itemLogo != null) {
                // read item.logo.liveData
                itemLogoLiveData = (MutableLiveData) itemLogo.liveData;
            }
            updateLiveDataRegistration(5, itemLogoLiveData);

            if (itemLogoLiveData != null) {
                // read item.logo.liveData.getValue()
                itemLogoLiveDataGetValue = (ImageResource) itemLogoLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ObservableData itemName = null;
            LiveData itemNameLiveData = null;

            if (item != null) {
                // read item.name
                itemName = item.name;
            }

            if (itemName != null) {
                // read item.name.liveData
                itemNameLiveData = (MutableLiveData) itemName.liveData;
            }
            updateLiveDataRegistration(3, itemNameLiveData);

            if (itemNameLiveData != null) {
                // read item.name.liveData.getValue()
                itemNameLiveDataGetValue = (String) itemNameLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ObservableData itemIsCurrentUserMember = null;
            LiveData itemIsCurrentUserMemberLiveData = null;

            if (item != null) {
                // read item.isCurrentUserMember
                itemIsCurrentUserMember = item.isCurrentUserMember;
            }

            if (itemIsCurrentUserMember != null) {
                // read item.isCurrentUserMember.liveData
                itemIsCurrentUserMemberLiveData = (MutableLiveData) itemIsCurrentUserMember.liveData;
            }
            // If the item, the field or the LiveData value is missing, the flag unboxes to false
            // and the name view is hidden.
            updateLiveDataRegistration(1, itemIsCurrentUserMemberLiveData);

            // read androidx.databinding.ViewDataBinding.safeUnbox(item.isCurrentUserMember.liveData.getValue())
            itemIsCurrentUserMemberLiveDataGetValue = ViewDataBinding.safeUnbox(itemIsCurrentUserMemberLiveData != null ? (Boolean) itemIsCurrentUserMemberLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ObservableData itemLastMessageText = null;
            LiveData itemLastMessageTextLiveData = null;

            if (item != null) {
                // read item.lastMessageText
                itemLastMessageText = item.lastMessageText;
            }

            if (itemLastMessageText != null) {
                // read item.lastMessageText.liveData
                itemLastMessageTextLiveData = (MutableLiveData) itemLastMessageText.liveData;
            }
            updateLiveDataRegistration(2, itemLastMessageTextLiveData);

            if (itemLastMessageTextLiveData != null) {
                // read item.lastMessageText.liveData.getValue()
                itemLastMessageTextLiveDataGetValue = (String) itemLastMessageTextLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ObservableData itemStats = null;
            LiveData itemStatsLiveData = null;

            if (item != null) {
                // read item.stats
                itemStats = item.stats;
            }

            if (itemStats != null) {
                // read item.stats.liveData
                itemStatsLiveData = (MutableLiveData) itemStats.liveData;
            }
            updateLiveDataRegistration(0, itemStatsLiveData);

            if (itemStatsLiveData != null) {
                // read item.stats.liveData.getValue()
                itemStatsLiveDataGetValue = (StringDesc) itemStatsLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ObservableData itemHasUnread = null;
            LiveData itemHasUnreadLiveData = null;

            if (item != null) {
                // read item.hasUnread
                itemHasUnread = item.hasUnread;
            }

            if (itemHasUnread != null) {
                // read item.hasUnread.liveData
                itemHasUnreadLiveData = (MutableLiveData) itemHasUnread.liveData;
            }
            // hasUnread also defaults to false when any link in the chain is null, which hides
            // iconView.
            updateLiveDataRegistration(6, itemHasUnreadLiveData);

            // read androidx.databinding.ViewDataBinding.safeUnbox(item.hasUnread.liveData.getValue())
            itemHasUnreadLiveDataGetValue = ViewDataBinding.safeUnbox(itemHasUnreadLiveData != null ? (Boolean) itemHasUnreadLiveData.getValue() : null);
        }
    }
    if ((dirtyFlags & 0x190L) != 0) {

        // The icon's background tint comes from the color string and its image from the logo, and
        // each is refreshed on its own bit.
        ViewBindingAdaptersKt.setBackgroundTintHex(this.icon, itemColorLiveDataGetValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

        ViewBindingAdaptersKt.setSrc(this.icon, itemLogoLiveDataGetValue);
    }
    if ((dirtyFlags & 0x100L) != 0) {

        // On a full rebind, name shows the fixed member label text, iconView the notification
        // drawable, and note the ranking drawable in the first of its four compound-drawable
        // slots, with the other three null.
        this.rootLayout.setOnClickListener(this.clickListener);
        ViewBindingAdaptersKt.setSrcRes(this.iconView, notificationIconRes);
        WidgetBindingAdaptersKt.setTextValue(this.name, memberLabelText);
        ViewBindingAdaptersKt.setCompoundDrawableRes(this.note, rankingIconRes, null, null, null);
    }
    // For example, when hasUnread emits true, onFieldChange(6, ..., 0) sets 0x40. 0x40 & 0x1c0 is
    // nonzero while every other mask gives 0, so only iconView's visibility changes.
    if ((dirtyFlags & 0x1c0L) != 0) {

        ViewBindingAdaptersKt.setVisibleIf(this.iconView, itemHasUnreadLiveDataGetValue);
    }
    if ((dirtyFlags & 0x182L) != 0) {

        ViewBindingAdaptersKt.setVisibleIf(this.name, itemIsCurrentUserMemberLiveDataGetValue);
    }
    if ((dirtyFlags & 0x188L) != 0) {

        // value shows the item's name, unit shows lastMessageText, and note shows the stats
        // StringDesc, each on its own bit.
        TextViewBindingAdapter.setText(this.value, itemNameLiveDataGetValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        TextViewBindingAdapter.setText(this.unit, itemLastMessageTextLiveDataGetValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        WidgetBindingAdaptersKt.setTextValue(this.note, itemStatsLiveDataGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    JoinedClanViewModel item = this.item;

    // The click does nothing if the item or its joinedClanItem is null. The item is read once into
    // a local, so both checks and the call use the same instance.
    if (item != null) {
        // read item.joinedClanItem
        UserJoinedClanItem itemJoinedClanItem = item.joinedClanItem;
        if (itemJoinedClanItem != null) {
            item.onClick.invoke(itemJoinedClanItem);
        }
    }
  }
}
