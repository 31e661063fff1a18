/*
 * Binds one clan member row to a ClanMemberViewModel: it reads the model's observable holders,
 * registers their LiveData and writes names, badge text, icons, visibility and click handlers into
 * the row's views. All state flows through the mDirtyFlags bitmask. onFieldChange and setVariable
 * set bits, invalidateAll resets the mask to the full-rebind bit, and executeBindings snapshots
 * and clears it, then updates only the views whose masks match. Clicks pass through three numbered
 * listeners into _internalCallbackOnClick, which reads the current view model when the click
 * happens.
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

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import clan.ClanMemberViewModel;
import clan.ConditionalClickListener;
import app.icons.DrawableIds;
import app.icons.StringIds;
import me.dravomex.design.button.IconButton;
import me.dravomex.network.model.ClanMemberItem;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bit layout of mDirtyFlags: 0x1 to 0x80 are LiveData slots 0 to 7, in order clan name, badge flag
 * for the label, can-mute, online, badge text, remove visibility, badge flag for the image and
 * leader. 0x100 means a new view model was set, and 0x200 means a full rebind.
 */
public class ClanMemberItemBinding extends ClanMemberItemBindingBase implements OnClickListener.Listener {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any binding runs; every read and write is done under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Callback 2 leads to the view model's onRemove and callback 3 to onMessage. Callback 1 sits
     * on the root layout and leads to onProfile. All three are created once in the constructor and
     * reused across rebinds.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Root layout of the row; it carries the profile click listener.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Collects the row's nine views (indexes 0 to 8) and hands them to the private constructor.
     */
    public ClanMemberItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    /**
     * Casts each collected view to its field by index and clears its tag. The 8 passed to super is
     * the number of observable slots, matching slot ids 0 to 7 in updateLiveDataRegistration and
     * onFieldChange. The listeners must exist before the first binding, since that binding
     * attaches them.
     */
    private ClanMemberItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 8, (IconButton) bindings[8], (ImageView) bindings[6], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3]);
        this.removeButton.setTag(null);
        this.badgeImage.setTag(null);
        this.avatar.setTag(null);
        this.canMuteIcon.setTag(null);
        this.leaderIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlineLabel.setTag(null);
        this.clanBadgeLabel.setTag(null);
        this.clanNameLabel.setTag(null);
        setRootTag(root);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        // Marks a full rebind so the first pass applies the static icons, texts and listeners.
        invalidateAll();
    }

    /**
     * Dispatches a click by listener id: 1 opens the profile, 2 removes and 3 messages, each
     * applied to the view model's selected member. A click does nothing when there is no view
     * model or no selected member.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The view model is read when the click happens. A model swapped in later by
                // setVariable is therefore used, even though the root listener is attached only on
                // a full rebind.
                ClanMemberViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    ClanMemberItem member = viewModel.getSelectedMember();
                    if (member != null) {
                        viewModel.getOnProfile().invoke(member);
                    }
                }
                break;
            }
            case 2: {
                ClanMemberViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    ClanMemberItem member = viewModel.getSelectedMember();
                    if (member != null) {
                        viewModel.getOnRemove().invoke(member);
                    }
                }
                break;
            }
            case 3: {
                ClanMemberViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    ClanMemberItem member = viewModel.getSelectedMember();
                    if (member != null) {
                        viewModel.getOnMessage().invoke(member);
                    }
                }
                break;
            }
        }
    }

    /**
     * Applies pending changes. For example, when the online LiveData changes, onFieldChange sets
     * 0x8. Here 0x3ff & 0x8 is non-zero, so only the 0x308 block runs: it re-registers that
     * LiveData and toggles onlineLabel, while every other widget's mask fails and that widget is
     * left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock, so a change that arrives during binding sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClanMemberViewModel viewModel = mViewModel;
        // Static icons, texts and the root click listener are applied only on a full rebind.
        long resourceFlags = 0x200L & dirtyFlags;
        int removeIconRes;
        StringDesc onlineText;
        int leaderIconRes;
        int canMuteIconRes;
        int badgeIconRes;
        if (resourceFlags != 0L) {
            removeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIconsPokemonOutline());
            onlineText = StringResolver.resource(StringIds.INSTANCE.getOnlineStatus());
            leaderIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCrown());
            canMuteIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getMuteColor());
            badgeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getVerificationCrown());
        } else {
            // These placeholders are never applied, because the setters below are guarded by the
            // same resourceFlags test.
            removeIconRes = 0;
            onlineText = null;
            leaderIconRes = 0;
            canMuteIconRes = 0;
            badgeIconRes = 0;
        }
        boolean canRemove;
        boolean removeVisible;
        boolean badgeImageVisible;
        boolean badgeLabelVisible;
        StringDesc clanBadge;
        String clanName;
        boolean leaderVisible;
        boolean onlineVisible;
        boolean canMute;
        // 0x3ff covers every bit in use, so this block is skipped only when nothing is dirty. Each
        // inner test pairs a field's own bit with 0x300, so a new view model or a full rebind
        // recomputes every value.
        if ((0x3ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableData clanBadgeHolder = viewModel != null ? viewModel.getClanBadge() : null;
                LiveData clanBadgeData = clanBadgeHolder != null ? clanBadgeHolder.getLiveData() : null;
                // Re-registering replaces the observer in slot 4. A null LiveData (no model or no
                // holder) clears the slot, and the badge text becomes null.
                updateLiveDataRegistration(4, clanBadgeData);
                clanBadge = clanBadgeData != null ? (StringDesc) clanBadgeData.getValue() : null;
            } else {
                clanBadge = null;
            }
            // Clan name and can-mute are read together because the avatar needs both, so a change
            // to either recomputes both values.
            if ((dirtyFlags & 0x305L) != 0L) {
                ObservableData<Boolean> canMuteHolder;
                ObservableData clanNameHolder;
                if (viewModel != null) {
                    canMuteHolder = viewModel.getCanMute();
                    clanNameHolder = viewModel.getClanNameField();
                } else {
                    clanNameHolder = null;
                    canMuteHolder = null;
                }
                LiveData<Boolean> canMuteData = canMuteHolder != null ? canMuteHolder.getLiveData() : null;
                updateLiveDataRegistration(2, canMuteData);
                LiveData clanNameData = clanNameHolder != null ? clanNameHolder.getLiveData() : null;
                updateLiveDataRegistration(0, clanNameData);
                Boolean canMuteValue = canMuteData != null ? canMuteData.getValue() : null;
                clanName = clanNameData != null ? (String) clanNameData.getValue() : null;
                // safeUnbox turns a missing or null value into false.
                canMute = ViewDataBinding.safeUnbox(canMuteValue);
            } else {
                clanName = null;
                canMute = false;
            }
            // isOwnClan is read only on a full rebind or a new view model. It is not observed, so
            // later changes to it do not rebuild the remove button's listener.
            canRemove = (dirtyFlags & 0x300L) != 0L && viewModel != null ? viewModel.isOwnClan() : false;
            if ((dirtyFlags & 0x320L) != 0L) {
                // The remove button's visibility follows the model's canRemove holder, which is
                // separate from the isOwnClan flag above.
                ObservableData removeVisibleHolder = viewModel != null ? viewModel.getCanRemove() : null;
                LiveData removeVisibleData = removeVisibleHolder != null ? removeVisibleHolder.getLiveData() : null;
                updateLiveDataRegistration(5, removeVisibleData);
                removeVisible = ViewDataBinding.safeUnbox(removeVisibleData != null ? (Boolean) removeVisibleData.getValue() : null);
            } else {
                removeVisible = false;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableData isLeaderHolder = viewModel != null ? viewModel.isLeader() : null;
                LiveData isLeaderData = isLeaderHolder != null ? isLeaderHolder.getLiveData() : null;
                updateLiveDataRegistration(7, isLeaderData);
                leaderVisible = ViewDataBinding.safeUnbox(isLeaderData != null ? (Boolean) isLeaderData.getValue() : null);
            } else {
                leaderVisible = false;
            }
            if ((dirtyFlags & 0x342L) != 0L) {
                // The same badge holder's LiveData is registered in two slots, 1 and 6, each with
                // its own dirty bit. The badge label (0x2) and badge image (0x40) visibilities are
                // therefore computed and applied under separate masks.
                ObservableData<Boolean> hasBadgeHolder = viewModel != null ? viewModel.getHasBadge() : null;
                if ((dirtyFlags & 0x302L) != 0L) {
                    LiveData<Boolean> hasBadgeData = hasBadgeHolder != null ? hasBadgeHolder.getLiveData() : null;
                    updateLiveDataRegistration(1, hasBadgeData);
                    badgeLabelVisible = ViewDataBinding.safeUnbox(hasBadgeData != null ? hasBadgeData.getValue() : null);
                } else {
                    badgeLabelVisible = false;
                }
                if ((dirtyFlags & 0x340L) != 0L) {
                    LiveData<Boolean> hasBadgeData = hasBadgeHolder != null ? hasBadgeHolder.getLiveData() : null;
                    updateLiveDataRegistration(6, hasBadgeData);
                    badgeImageVisible = ViewDataBinding.safeUnbox(hasBadgeData != null ? hasBadgeData.getValue() : null);
                } else {
                    badgeImageVisible = false;
                }
            } else {
                badgeLabelVisible = false;
                badgeImageVisible = false;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableData isOnlineHolder = viewModel != null ? viewModel.isOnline() : null;
                LiveData isOnlineData = isOnlineHolder != null ? isOnlineHolder.getLiveData() : null;
                updateLiveDataRegistration(3, isOnlineData);
                onlineVisible = ViewDataBinding.safeUnbox(isOnlineData != null ? (Boolean) isOnlineData.getValue() : null);
            } else {
                onlineVisible = false;
            }
        } else {
            // Reached only when no bit in 0x3ff is set. Every setter mask below lies within 0x3ff,
            // so none of these defaults is ever applied.
            canMute = false;
            leaderVisible = false;
            badgeImageVisible = false;
            removeVisible = false;
            canRemove = false;
            onlineVisible = false;
            clanName = null;
            badgeLabelVisible = false;
            clanBadge = null;
        }

        // Runs once per full rebind: sets the fixed icons, the online text and the root click
        // listener that opens the profile.
        if (resourceFlags != 0L) {
            this.removeButton.setImageResource(removeIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.badgeImage, badgeIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.canMuteIcon, canMuteIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.leaderIcon, leaderIconRes);
            this.mboundView0.setOnClickListener(mCallback1);
            WidgetBindingAdaptersKt.setTextValue(this.onlineLabel, onlineText);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.removeButton, removeVisible);
        }
        // A new ConditionalClickListener is built on each full rebind or view-model change. It
        // carries the isOwnClan flag plus the message and remove callbacks, and
        // ConditionalClickListener decides from that flag which callback a click reaches.
        if ((dirtyFlags & 0x300L) != 0L) {
            IconButton button = this.removeButton;
            Boolean removable = canRemove;
            View.OnClickListener messageListener = mCallback3;
            View.OnClickListener removeListener = mCallback2;
            // Throws if the button field is null, reporting it under the name "view".
            Intrinsics.checkNotNullExpressionValue(button, "view");
            button.setOnClickListener(new ConditionalClickListener(button, removable, messageListener, removeListener));
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.badgeImage, badgeImageVisible);
        }
        if ((dirtyFlags & 0x305L) != 0L) {
            // The avatar is bound from both the clan name and the can-mute flag, so it refreshes
            // when either one changes.
            ViewBindingAdaptersKt.setUserAvatar(this.avatar, clanName, canMute);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.canMuteIcon, canMute);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.leaderIcon, leaderVisible);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.onlineLabel, onlineVisible);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.clanBadgeLabel, clanBadge);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.clanBadgeLabel, badgeLabelVisible);
        }
        // The name label uses only bit 0x1, not 0x4, so a can-mute change leaves the text
        // untouched.
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.clanNameLabel, clanName);
        }
    }

    /**
     * True while any bit of this binding's own mask is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask with 0x200 rather than OR-ing it in. Every test in executeBindings
     * includes 0x200, so the next pass refreshes all views and re-reads the view model.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot localFieldId changes. Only fieldId 0 counts, and it
     * sets bit 1 << localFieldId; for example, slot 3 sets 0x8. Returning true asks for a rebind,
     * and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 62, stores it as the view model, sets 0x100 so every
     * model-dependent block re-reads its holders, and schedules a rebind. Any other id returns
     * false and changes nothing. A null model is accepted: the next pass clears every registration
     * and falls back to null texts and false flags.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            this.mViewModel = (ClanMemberViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
