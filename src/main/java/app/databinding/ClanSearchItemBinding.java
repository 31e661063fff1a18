/*
 * Binds one clan search row to a ClanInfoPresenter. setVariable stores the presenter, and
 * executeBindings reads seven LiveData values from it and pushes them into the icon, badge, title,
 * subtitle and value views through binding adapters. mDirtyFlags is shared by every path: bits 1
 * through 64 each mark one observed LiveData slot (0 to 6), 128 marks a new presenter and 256
 * marks a full invalidation. LiveData observers report through onFieldChange, which sets the
 * slot's bit. Two click callbacks send root and badge taps to the presenter's handlers for its
 * selected clan.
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
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.ImageResource;
import clan.ui.ClanInfoPresenter;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import me.dravomex.network.model.SearchClanItem;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;

public class ClanSearchItemBinding extends MediaItemBinding implements OnClickListener.Listener {
    /**
     * Root layout from mapped index 0. It gets mCallback1 only in a pass where bit 256 is set.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Forwards to _internalCallbackOnClick with source id 1. It is attached to the root, so a row
     * tap goes to the clan-selected handler.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Forwards with source id 2. It is attached to the badge, so a badge tap goes to the
     * clan-action handler.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Pending-work bit set, read and written only inside synchronized(this) in the code shown.
     * Zero means nothing is left to bind.
     */
    public long mDirtyFlags;

    public ClanSearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 yields a six-entry array, indices 0 to 5, which the private constructor
        // casts to the root layout and five child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    // Views are mapped once and handed to the super constructor.
    private ClanSearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 7 is the number of LiveData observer slots. It matches the onFieldChange cases 0 to 6
        // and the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 7,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        // Marking everything dirty lasts only until invalidateAll below, which replaces the value
        // with 256.
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        this.badge.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        // Links the root view to this binding so binding lookups from the view return this object.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first full pass attaches them
        // to the views.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 alone is enough: every compute and apply mask in executeBindings includes it.
            // The next pass therefore re-reads every value and redoes the one-time listener and
            // icon setup.
            this.mDirtyFlags = 256;
        }
        // Schedules a binding pass instead of running executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the one set at construction, means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is held here. Any other id returns false so the caller can treat the
        // variable as unknown to this binding.
        if (62 != variableId) {
            return false;
        }
        // The cast throws ClassCastException for any other type. A null presenter is accepted and
        // leaves every value at its null or false default in the next pass.
        this.mItemModel = (ClanInfoPresenter) variable;
        synchronized (this) {
            // Bit 128 is part of every LiveData mask, so a new presenter makes all seven values be
            // re-read and their observers re-registered.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and LiveData changes
        // arrive with fieldId 0. For example, clanColor is registered in slot 5, so a colour
        // change sets bit 32, and the next pass picks it up through mask 416 = 256 + 128 + 32.
        // Returning true lets the base class schedule that pass.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 6:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            // Slots outside 0 to 6 are never registered, so nothing is marked.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The presenter is read once so that every value in this pass comes from the same object,
        // even if setVariable runs meanwhile.
        ClanInfoPresenter itemModel2 = this.mItemModel;
        int badgeRes;
        int statsIconRes;
        // Drawable ids are resolved only on full invalidation. Otherwise they stay 0, and 0 is
        // never applied, because the apply block at 254 uses the same 256 gate.
        if ((dirtyFlags & 256) != 0) {
            badgeRes = DrawableIds.INSTANCE.getClanBadge().getDrawableResId();
            statsIconRes = DrawableIds.INSTANCE.getClanStatsIcon().getDrawableResId();
        } else {
            badgeRes = 0;
            statsIconRes = 0;
        }
        String clanColorGetValue;
        boolean hasDescriptionGetValue;
        ImageResource clanLogoGetValue;
        String clanNameGetValue;
        String clanDescriptionGetValue;
        boolean isMemberGetValue;
        StringDesc clanStatsGetValue;
        // 511 covers bits 0 to 8. With no bit set, every value keeps its default and the apply
        // checks below touch no view.
        if ((dirtyFlags & 511) != 0) {
            if ((dirtyFlags & 416) != 0) {
                // With a null presenter or null ObservableData, a null LiveData is passed, so slot
                // 5 ends up with no observer and the colour stays null.
                ObservableData clanColor = itemModel2 != null ? itemModel2.getClanColor() : null;
                LiveData liveData = clanColor != null ? clanColor.getLiveData() : null;
                updateLiveDataRegistration(5, liveData);
                clanColorGetValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                clanColorGetValue = null;
            }
            if ((dirtyFlags & 392) != 0) {
                ObservableData<Boolean> hasDescription = itemModel2 != null ? itemModel2.getHasDescription() : null;
                LiveData<Boolean> liveData = hasDescription != null ? hasDescription.getLiveData() : null;
                updateLiveDataRegistration(3, liveData);
                // safeUnbox turns a null value into false, so an unset or missing LiveData hides
                // titleText through the check at 266.
                hasDescriptionGetValue = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                hasDescriptionGetValue = false;
            }
            // Mask 388 = 256 + 128 + 4 combines slot 2 with the presenter and full-invalidation
            // bits.
            if ((dirtyFlags & 388) != 0) {
                ObservableData clanLogo = itemModel2 != null ? itemModel2.getClanLogo() : null;
                LiveData liveData = clanLogo != null ? clanLogo.getLiveData() : null;
                updateLiveDataRegistration(2, liveData);
                clanLogoGetValue = liveData != null ? (ImageResource) liveData.getValue() : null;
            } else {
                clanLogoGetValue = null;
            }
            if ((dirtyFlags & 385) != 0) {
                ObservableData clanName = itemModel2 != null ? itemModel2.getClanName() : null;
                LiveData liveData = clanName != null ? clanName.getLiveData() : null;
                updateLiveDataRegistration(0, liveData);
                clanNameGetValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                clanNameGetValue = null;
            }
            if ((dirtyFlags & 386) != 0) {
                ObservableData clanDescription = itemModel2 != null ? itemModel2.getClanDescription() : null;
                LiveData liveData = clanDescription != null ? clanDescription.getLiveData() : null;
                updateLiveDataRegistration(1, liveData);
                clanDescriptionGetValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                clanDescriptionGetValue = null;
            }
            if ((dirtyFlags & 400) != 0) {
                ObservableData isMember = itemModel2 != null ? itemModel2.isMember() : null;
                LiveData liveData = isMember != null ? isMember.getLiveData() : null;
                updateLiveDataRegistration(4, liveData);
                isMemberGetValue = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                isMemberGetValue = false;
            }
            if ((dirtyFlags & 448) != 0) {
                ObservableData clanStats = itemModel2 != null ? itemModel2.getClanStats() : null;
                LiveData liveData = clanStats != null ? clanStats.getLiveData() : null;
                updateLiveDataRegistration(6, liveData);
                clanStatsGetValue = liveData != null ? (StringDesc) liveData.getValue() : null;
            } else {
                clanStatsGetValue = null;
            }
        } else {
            clanStatsGetValue = null;
            isMemberGetValue = false;
            clanDescriptionGetValue = null;
            hasDescriptionGetValue = false;
            clanColorGetValue = null;
            clanLogoGetValue = null;
            clanNameGetValue = null;
        }
        // Each apply check uses the same mask as its compute block, so the defaults assigned in
        // skipped branches never reach a view.
        if ((dirtyFlags & 416) != 0) {
            ViewBindingAdaptersKt.setBackgroundTintHex(this.icon, clanColorGetValue);
        }
        if ((dirtyFlags & 388) != 0) {
            ViewBindingAdaptersKt.setSrc(this.icon, clanLogoGetValue);
        }
        // Listeners and static drawables are set only on full invalidation. The click handlers
        // read mItemModel at tap time, so swapping the presenter needs no rewiring.
        if ((dirtyFlags & 256) != 0) {
            this.badge.setOnClickListener(this.mCallback2);
            ViewBindingAdaptersKt.setSrcRes(this.badge, badgeRes);
            this.mboundView0.setOnClickListener(this.mCallback1);
            // statsIconRes goes into the first of the four drawable arguments; the other three are
            // passed as null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.valueText, statsIconRes, null, null, null);
        }
        if ((dirtyFlags & 400) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.badge, isMemberGetValue);
        }
        if ((dirtyFlags & 386) != 0) {
            // titleText shows the description from slot 1. Its visibility is handled separately by
            // mask 392, from hasDescription in slot 3.
            TextViewBindingAdapter.setText(this.titleText, clanDescriptionGetValue);
        }
        if ((dirtyFlags & 392) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.titleText, hasDescriptionGetValue);
        }
        if ((dirtyFlags & 385) != 0) {
            // subtitleText shows the clan name from slot 0 under mask 385 = 256 + 128 + 1.
            TextViewBindingAdapter.setText(this.subtitleText, clanNameGetValue);
        }
        if ((dirtyFlags & 448) != 0) {
            // The stats value is a StringDesc rather than a String, so it goes through the widget
            // adapter instead of TextViewBindingAdapter.
            WidgetBindingAdaptersKt.setBoundText(this.valueText, clanStatsGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean z = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                ClanInfoPresenter itemModel2 = this.mItemModel;
                if (itemModel2 != null) {
                    z = true;
                }
                if (z) {
                    SearchClanItem item = itemModel2.getSelectedClan();
                    if (item != null) {
                        // A badge tap passes the selected clan to the clan-action handler.
                        itemModel2.getOnClanAction().invoke(item);
                    }
                }
            }
        } else {
            ClanInfoPresenter itemModel3 = this.mItemModel;
            if (itemModel3 != null) {
                z = true;
            }
            if (z) {
                SearchClanItem itemModel4 = itemModel3.getSelectedClan();
                if (itemModel4 != null) {
                    // A row tap passes the selected clan to the clan-selected handler.
                    itemModel3.getOnClanSelected().invoke(itemModel4);
                }
            }
        }
    }
}
