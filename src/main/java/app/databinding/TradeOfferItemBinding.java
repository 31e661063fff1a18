/*
 * Connects a TradeOfferDetailViewModel to one inflated trade-offer layout. Thirty-five LiveData
 * values from the view model set the text, text colour, drawables, loaded images and visibility of
 * 19 child views. Two click listeners send taps on subtitleText and actionText to the view model's
 * accept, cancel, decline and details callbacks. setVariable, onFieldChange and invalidateAll do
 * not touch views; they only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock, re-reads and re-registers only the LiveData
 * whose bits are set, and then updates only the matching views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.facebook.drawee.view.SimpleDraweeView;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.icons.DrawableIds;
import app.observable.ObservableData;
import me.dravomex.network.model.TradeOfferItem;
import dev.icerock.moko.resources.ImageResource;
import app.navdirections.TradeOfferDetailViewModel;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Taps arrive through the OnClickListener.Listener callback: each OnClickListener built in the
 * constructor carries a source id and forwards clicks to _internalCallbackOnClick. mDirtyFlags
 * starts at -1, with all 64 bits set. Apart from that initial value, every access to it in this
 * class happens inside synchronized(this). Bits 0–34 mark changed LiveData slots, bit 35 a
 * replaced view model and bit 36 the one-time bindings. The constructor's invalidateAll call
 * leaves only bit 36 set.
 */
public class TradeOfferItemBinding extends OfferItemBindingBase implements OnClickListener.Listener {

    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * badgeImage's visibility follows getPartnerIsShinyView through slot 15; the view comes from
     * bindings[13].
     */
    @NonNull
    public final android.widget.ImageView badgeImage;
    /**
     * subtitleText shows getSecondaryActionIconView's StringDesc and is shown or hidden by
     * getConfirmEnabledView. It also carries primaryClickListener, which has source id 2.
     */
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * Only thumbImage's visibility is bound, fed by isShinyView through slot 22.
     */
    @NonNull
    public final android.widget.ImageView thumbImage;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener primaryClickListener;
    /**
     * Both listener fields are final and created once in the constructor. They are attached to
     * their views only during a pass where bit 36 is set, so they stay the same object for the
     * binding's lifetime.
     */
    @Nullable
    public final android.view.View.OnClickListener secondaryClickListener;

    /**
     * mapBindings walks the inflated tree under root and collects the 20 tagged views into an
     * array indexed by binding number, which the private constructor then casts to the expected
     * view types.
     */
    public TradeOfferItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, null));
    }

    /**
     * Each cast throws ClassCastException if the layout's view at that index is not of the
     * expected type, so the layout and these indexes must change together.
     */
    private TradeOfferItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 35 is the number of LiveData slots the base class keeps. It must equal the number of
        // distinct ids passed to updateLiveDataRegistration (0–34) and handled in onFieldChange.
        // The 15 views after it are stored by the base class.
        super(bindingComponent, root, 35
            , (android.widget.ImageView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            );
        // Each located view's tag is reset to null, removing the marker that mapBindings matched
        // it by.
        this.avatarView.setTag(null);
        this.photoView.setTag(null);
        this.primaryIconView.setTag(null);
        this.secondaryAvatarView.setTag(null);
        this.secondaryPhotoView.setTag(null);
        this.secondaryIconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Indexes 1, 13, 19 and 5 hold the four views this class keeps itself; every other index
        // belongs to a base-class field.
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[13];
        this.badgeImage.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[19];
        this.subtitleText.setTag(null);
        this.thumbImage = (android.widget.ImageView) bindings[5];
        this.thumbImage.setTag(null);
        this.dateText.setTag(null);
        this.detailsText.setTag(null);
        this.nameText.setTag(null);
        this.noteText.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        this.timeText.setTag(null);
        this.pokemonNameText.setTag(null);
        this.actionText.setTag(null);
        // setRootTag stores this binding on the root view, which is how the binding can later be
        // looked up from that view.
        setRootTag(root);
        // listeners
        primaryClickListener = new OnClickListener(this, 2);
        // The int passed to each OnClickListener is its source id. Id 2 (primaryClickListener)
        // ends up on subtitleText and id 1 on actionText, and _internalCallbackOnClick switches on
        // that id to pick the action.
        secondaryClickListener = new OnClickListener(this, 1);
        // Sets the one-time bit and requests the first pass, which binds every view and attaches
        // both listeners.
        invalidateAll();
    }

    /**
     * Returns true whenever any bit is still waiting, including straight after construction.
     * executeBindings resets the flags to 0, so this reports false until the next change arrives.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only bit 36. No pending change is lost,
            // because every update mask in executeBindings includes bit 36. For example,
            // 0x1000000000 & 0x1800000080 is non-zero, so labelText still rebinds.
            mDirtyFlags = 68719476736L;
        }
        // Schedules executeBindings through the base class instead of running it on this call.
        requestRebind();
    }

    /**
     * Only variable id 62 is accepted; the boolean result tells the caller whether this layout
     * uses the variable it offered.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // The cast throws ClassCastException for any other type. A null view model is
            // accepted; executeBindings then unregisters every slot and passes null values and
            // false visibility flags to the views.
            viewModel = (TradeOfferDetailViewModel) variable;
            synchronized (this) {
                // Bit 35 (0x800000000) is in every update mask, so a new view model makes the next
                // pass re-read and re-register all 35 LiveData.
                mDirtyFlags |= 0x800000000L;
            }
            // Notifies this binding's own property listeners that viewModel changed; this is
            // separate from the rebind request that follows.
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            // Any other id leaves the flags untouched and causes no rebind.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot id given to updateLiveDataRegistration, and each case hands the
     * event to the method that sets the bit with the same number; for example, slot 7 sets 0x80.
     * The object is cast to LiveData in every case because every slot is registered through
     * updateLiveDataRegistration.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameIcon((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeName((LiveData<?>) object, fieldId);
            case 2 :
                return onChangePokemonName((LiveData<?>) object, fieldId);
            case 3 :
                return onChangeDateIcon((LiveData<?>) object, fieldId);
            case 4 :
                return onChangeSubtitle((LiveData<?>) object, fieldId);
            case 5 :
                return onChangeSubtitleVisible((LiveData<?>) object, fieldId);
            case 6 :
                return onChangeDate((LiveData<?>) object, fieldId);
            case 7 :
                return onChangeLabel((LiveData<?>) object, fieldId);
            case 8 :
                return onChangeLabelVisible((LiveData<?>) object, fieldId);
            case 9 :
                return onChangeStatus((LiveData<?>) object, fieldId);
            case 10 :
                return onChangeDateVisible((LiveData<?>) object, fieldId);
            case 11 :
                return onChangeActionVisible((LiveData<?>) object, fieldId);
            case 12 :
                return onChangeDetails((LiveData<?>) object, fieldId);
            case 13 :
                return onChangeNote((LiveData<?>) object, fieldId);
            case 14 :
                return onChangePhotoUrl((LiveData<?>) object, fieldId);
            case 15 :
                return onChangeBadgeVisible((LiveData<?>) object, fieldId);
            case 16 :
                return onChangeTitleColor((LiveData<?>) object, fieldId);
            case 17 :
                return onChangeTimeIcon((LiveData<?>) object, fieldId);
            case 18 :
                return onChangeSecondaryPhotoUrl((LiveData<?>) object, fieldId);
            case 19 :
                return onChangeAvatarUrl((LiveData<?>) object, fieldId);
            case 20 :
                return onChangeNameVisible((LiveData<?>) object, fieldId);
            case 21 :
                return onChangeAction((LiveData<?>) object, fieldId);
            case 22 :
                return onChangeThumbVisible((LiveData<?>) object, fieldId);
            case 23 :
                return onChangeTimeVisible((LiveData<?>) object, fieldId);
            case 24 :
                return onChangeSecondaryAvatarIconVisible((LiveData<?>) object, fieldId);
            case 25 :
                return onChangeTitle((LiveData<?>) object, fieldId);
            case 26 :
                return onChangeSecondaryAvatarUrl((LiveData<?>) object, fieldId);
            case 27 :
                return onChangeAvatarIconVisible((LiveData<?>) object, fieldId);
            case 28 :
                return onChangeStatusIcon((LiveData<?>) object, fieldId);
            case 29 :
                return onChangeDetailsVisible((LiveData<?>) object, fieldId);
            case 30 :
                return onChangeLabelIcon((LiveData<?>) object, fieldId);
            case 31 :
                return onChangeDetailsIcon((LiveData<?>) object, fieldId);
            case 32 :
                return onChangeTime((LiveData<?>) object, fieldId);
            case 33 :
                return onChangeStatusVisible((LiveData<?>) object, fieldId);
            case 34 :
                return onChangeTitleDrawable((LiveData<?>) object, fieldId);
        }
        // A slot outside 0–34 reports no change, so the base class requests no rebind.
        return false;
    }
    /**
     * fieldId 0 is the id sent when a LiveData slot's value changes. Returning true asks the base
     * class to rebind; false ignores the event. Slot 0 carries getPokemonImageView's drawable for
     * nameText.
     */
    private boolean onChangeNameIcon(LiveData<?> nameIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 1 carries getPokemonLabelView's text; bit 0x2 makes the next pass re-read it and reset
     * nameText's text.
     */
    private boolean onChangeName(LiveData<?> name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 2 carries getPartnerDetailsView's text; bit 0x4 updates pokemonNameText.
     */
    private boolean onChangePokemonName(LiveData<?> pokemonName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 3 carries getPokemonBadgeView's ImageResource; bit 0x8 replaces the drawable on
     * dateText.
     */
    private boolean onChangeDateIcon(LiveData<?> dateIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 4 carries getSecondaryActionIconView's StringDesc; bit 0x10 updates subtitleText's
     * text.
     */
    private boolean onChangeSubtitle(LiveData<?> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 5 carries getConfirmEnabledView's Boolean; bit 0x20 reapplies subtitleText's
     * visibility.
     */
    private boolean onChangeSubtitleVisible(LiveData<?> subtitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 6 carries getPokemonNoteView's text; bit 0x40 updates dateText's text.
     */
    private boolean onChangeDate(LiveData<?> date, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 7 carries getPartnerNoteView's text; bit 0x80 updates labelText's text.
     */
    private boolean onChangeLabel(LiveData<?> label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 8 carries getHasPartnerNoteView's Boolean; bit 0x100 reapplies labelText's visibility.
     */
    private boolean onChangeLabelVisible(LiveData<?> labelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 9 carries getPartnerNicknameView's text; bit 0x200 updates statusText's text.
     */
    private boolean onChangeStatus(LiveData<?> status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 10 carries getHasPokemonNoteView's Boolean; bit 0x400 reapplies dateText's visibility.
     */
    private boolean onChangeDateVisible(LiveData<?> dateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 11 carries getActionVisibleView's Boolean; bit 0x800 reapplies actionText's visibility.
     */
    private boolean onChangeActionVisible(LiveData<?> actionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 12 carries getPokemonNicknameView's text; bit 0x1000 updates detailsText's text.
     */
    private boolean onChangeDetails(LiveData<?> details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 13 carries getPokemonDetailsView's text; bit 0x2000 updates noteText, the only binding
     * noteText has.
     */
    private boolean onChangeNote(LiveData<?> note, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 14 carries getPokemonNameView's string; bit 0x4000 passes it to setImageUrl on
     * photoView.
     */
    private boolean onChangePhotoUrl(LiveData<?> photoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 15 carries getPartnerIsShinyView's Boolean; bit 0x8000 reapplies badgeImage's
     * visibility.
     */
    private boolean onChangeBadgeVisible(LiveData<?> badgeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 16 carries getStatusColorView's string; bit 0x10000 reapplies titleText's text colour
     * through setTextColorHex.
     */
    private boolean onChangeTitleColor(LiveData<?> titleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 17 carries getPartnerImageView's ImageResource; bit 0x20000 replaces the drawable on
     * timeText.
     */
    private boolean onChangeTimeIcon(LiveData<?> timeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 18 carries getPartnerPokemonNameView's string; bit 0x40000 passes it to setImageUrl on
     * secondaryPhotoView.
     */
    private boolean onChangeSecondaryPhotoUrl(LiveData<?> secondaryPhotoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 19 carries getPartnerNameView's string. Its bit 0x80000 shares a read block with slot
     * 27, so both avatar values are re-read and given to avatarView together.
     */
    private boolean onChangeAvatarUrl(LiveData<?> avatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 20 carries getHasPokemonLabelView's Boolean; bit 0x100000 reapplies nameText's
     * visibility.
     */
    private boolean onChangeNameVisible(LiveData<?> nameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 21 carries getActionIconView's StringDesc; bit 0x200000 updates actionText's text.
     */
    private boolean onChangeAction(LiveData<?> action, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 22 carries isShinyView's Boolean; bit 0x400000 reapplies thumbImage's visibility.
     */
    private boolean onChangeThumbVisible(LiveData<?> thumbVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 23 carries getHasPartnerLabelView's Boolean; bit 0x800000 reapplies timeText's
     * visibility.
     */
    private boolean onChangeTimeVisible(LiveData<?> timeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 24 carries isTradePremiumView's Boolean. Bit 0x1000000 re-reads it together with slot
     * 26 and drives both secondaryAvatarView and secondaryIconView's visibility.
     */
    private boolean onChangeSecondaryAvatarIconVisible(LiveData<?> secondaryAvatarIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 25 carries getStatusIconView's StringDesc; bit 0x2000000 updates titleText's text.
     */
    private boolean onChangeTitle(LiveData<?> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 26 carries getPartnerUserNameView's string. Bit 0x4000000 affects secondaryAvatarView
     * only, not secondaryIconView.
     */
    private boolean onChangeSecondaryAvatarUrl(LiveData<?> secondaryAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 27 carries isPartnerPremiumView's Boolean; bit 0x8000000 drives both avatarView and
     * primaryIconView's visibility.
     */
    private boolean onChangeAvatarIconVisible(LiveData<?> avatarIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 28 carries getPartnerIconView's ImageResource; bit 0x10000000 replaces the drawable on
     * statusText.
     */
    private boolean onChangeStatusIcon(LiveData<?> statusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 29 carries getHasPokemonNicknameView's Boolean; bit 0x20000000 reapplies detailsText's
     * visibility.
     */
    private boolean onChangeDetailsVisible(LiveData<?> detailsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 30 carries getPartnerLabelIconView's ImageResource; bit 0x40000000 replaces the
     * drawable on labelText.
     */
    private boolean onChangeLabelIcon(LiveData<?> labelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 31 carries getPokemonIconView's ImageResource for detailsText. The L suffix matters
     * here: 0x80000000 without it is a negative int, which would widen to set bits 31–63.
     */
    private boolean onChangeDetailsIcon(LiveData<?> detailsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 32 carries getPartnerLabelView's text for timeText; bit 0x100000000 exists only as a
     * long, beyond the 32-bit range.
     */
    private boolean onChangeTime(LiveData<?> time, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 33 carries getHasPartnerNicknameView's Boolean; bit 0x200000000 reapplies statusText's
     * visibility.
     */
    private boolean onChangeStatusVisible(LiveData<?> statusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 34, the highest slot and the reason the constructor passes 35, carries
     * getStatusLabelView's Integer drawable resource for titleText.
     */
    private boolean onChangeTitleDrawable(LiveData<?> titleDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Works in three stages: take and clear the flags, read each LiveData whose own bit or bit 35
     * or 36 is set, then call only the view setters whose masks match. A pass caused by a single
     * slot therefore writes only one or two views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing inside the lock means a change that arrives while views are being
        // updated sets a fresh bit and triggers another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so every block in this pass uses the same view model; a
        // setVariable call during the pass only sets bit 35 for the next one.
        TradeOfferDetailViewModel viewModel = this.viewModel;
        // Bit 36 is set only by invalidateAll, so the constant icon and both click listeners are
        // applied on the first pass and after each full invalidation, not on ordinary LiveData
        // changes.
        long constantFlags = 0x1000000000L & dirtyFlags;
        int iconValue;
        if (constantFlags != 0L) {
            // The resource id comes from DrawableIds through BrideNorUtilsKt.getIntValue and
            // serves both primaryIconView and secondaryIconView.
            iconValue = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIconRes());
        } else {
            // The 0 is never handed to a view, because the setters that use iconValue are guarded
            // by the same bit.
            iconValue = 0;
        }
        // Several locals are named after the view they feed rather than their source; for example,
        // label holds getPartnerNoteView's text and title holds getStatusIconView's StringDesc.
        String note;
        ImageResource timeIcon;
        ImageResource nameIcon;
        String status;
        boolean timeVisible;
        ImageResource dateIcon;
        String secondaryPhotoUrl;
        String avatarUrl;
        String name;
        String time;
        String details;
        StringDesc action;
        boolean actionVisible;
        String secondaryAvatarUrl;
        String titleColor;
        boolean labelVisible;
        ImageResource statusIcon;
        String date;
        ImageResource detailsIcon;
        ImageResource labelIcon;
        boolean dateVisible;
        boolean statusVisible;
        boolean thumbVisible;
        boolean nameVisible;
        boolean subtitleVisible;
        Integer titleDrawable;
        String pokemonName;
        boolean detailsVisible;
        String photoUrl;
        boolean avatarIconVisible;
        StringDesc title;
        boolean secondaryAvatarIconVisible;
        String label;
        boolean badgeVisible;
        StringDesc subtitle;
        // 0x1fffffffff covers bits 0–36, every flag in use. If none of them is set, the else
        // branch gives each local a default and every setter below is skipped.
        if ((0x1fffffffffL & dirtyFlags) != 0L) {
            // Every read block follows this pattern: it runs when its slot bit, bit 35 or bit 36
            // is set; for example, 0x1800000080 is bits 36, 35 and 7. A null view model or holder
            // yields a null LiveData.
            if ((dirtyFlags & 0x1800000080L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getPartnerNoteView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                // Registering slot 7 makes later changes of this LiveData arrive as
                // onFieldChange(7, ...), setting 0x80 for labelText. A null or different LiveData
                // replaces the slot's previous observer.
                updateLiveDataRegistration(7, data);
                // A missing LiveData, or one that holds no value yet, gives null, which is passed
                // on to labelText as is.
                if (data != null) {
                    label = data.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            // title is a StringDesc rather than a String, so titleText receives it through
            // setTextValue instead of TextViewBindingAdapter.
            if ((dirtyFlags & 0x1802000000L) != 0L) {
                ObservableData<StringDesc> holder;
                if (viewModel != null) {
                    holder = viewModel.getStatusIconView();
                } else {
                    holder = null;
                }
                LiveData<StringDesc> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(25, data);
                if (data != null) {
                    title = data.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // safeUnbox turns a missing LiveData or a null Boolean into false, so setVisibleIf on
            // statusText receives false until the view model supplies true; 0x1a00000000 is bits
            // 36, 35 and 33.
            if ((dirtyFlags & 0x1a00000000L) != 0L) {
                ObservableData<Boolean> holder;
                if (viewModel != null) {
                    holder = viewModel.getHasPartnerNicknameView();
                } else {
                    holder = null;
                }
                LiveData<Boolean> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(33, data);
                statusVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                statusVisible = false;
            }
            // Uses the same Boolean handling as above; isShinyView's value becomes thumbVisible
            // for thumbImage, with false when absent.
            if ((dirtyFlags & 0x1800400000L) != 0L) {
                ObservableData<Boolean> holder;
                if (viewModel != null) {
                    holder = viewModel.isShinyView();
                } else {
                    holder = null;
                }
                LiveData<Boolean> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(22, data);
                thumbVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                thumbVisible = false;
            }
            // detailsVisible for detailsText comes from getHasPokemonNicknameView, with false when
            // the value is absent.
            if ((dirtyFlags & 0x1820000000L) != 0L) {
                ObservableData<Boolean> holder;
                if (viewModel != null) {
                    holder = viewModel.getHasPokemonNicknameView();
                } else {
                    holder = null;
                }
                LiveData<Boolean> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(29, data);
                detailsVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                detailsVisible = false;
            }
            // timeIcon is getPartnerImageView's ImageResource; a null value reaches setDrawable on
            // timeText unchanged.
            if ((dirtyFlags & 0x1800020000L) != 0L) {
                ObservableData<ImageResource> holder;
                if (viewModel != null) {
                    holder = viewModel.getPartnerImageView();
                } else {
                    holder = null;
                }
                LiveData<ImageResource> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                if (data != null) {
                    timeIcon = data.getValue();
                } else {
                    timeIcon = null;
                }
            } else {
                timeIcon = null;
            }
            // photoUrl is read from getPokemonNameView and later given to setImageUrl on
            // photoView.
            if ((dirtyFlags & 0x1800004000L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getPokemonNameView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                if (data != null) {
                    photoUrl = data.getValue();
                } else {
                    photoUrl = null;
                }
            } else {
                photoUrl = null;
            }
            // nameVisible for nameText comes from getHasPokemonLabelView.
            if ((dirtyFlags & 0x1800100000L) != 0L) {
                ObservableData<Boolean> holder;
                if (viewModel != null) {
                    holder = viewModel.getHasPokemonLabelView();
                } else {
                    holder = null;
                }
                LiveData<Boolean> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(20, data);
                nameVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                nameVisible = false;
            }
            // secondaryPhotoUrl is read from getPartnerPokemonNameView for secondaryPhotoView.
            if ((dirtyFlags & 0x1800040000L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getPartnerPokemonNameView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    secondaryPhotoUrl = data.getValue();
                } else {
                    secondaryPhotoUrl = null;
                }
            } else {
                secondaryPhotoUrl = null;
            }
            // timeVisible for timeText comes from getHasPartnerLabelView.
            if ((dirtyFlags & 0x1800800000L) != 0L) {
                ObservableData<Boolean> holder;
                if (viewModel != null) {
                    holder = viewModel.getHasPartnerLabelView();
                } else {
                    holder = null;
                }
                LiveData<Boolean> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(23, data);
                timeVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                timeVisible = false;
            }
            // dateIcon is getPokemonBadgeView's ImageResource for dateText.
            if ((dirtyFlags & 0x1800000008L) != 0L) {
                ObservableData<ImageResource> holder;
                if (viewModel != null) {
                    holder = viewModel.getPokemonBadgeView();
                } else {
                    holder = null;
                }
                LiveData<ImageResource> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    dateIcon = data.getValue();
                } else {
                    dateIcon = null;
                }
            } else {
                dateIcon = null;
            }
            // badgeVisible for badgeImage comes from getPartnerIsShinyView.
            if ((dirtyFlags & 0x1800008000L) != 0L) {
                ObservableData<Boolean> holder;
                if (viewModel != null) {
                    holder = viewModel.getPartnerIsShinyView();
                } else {
                    holder = null;
                }
                LiveData<Boolean> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                badgeVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                badgeVisible = false;
            }
            // Slots 27 and 19 share this block because setUserAvatar needs both values in one
            // call. For example, if only the partner name changes, bit 0x80000 matches mask
            // 0x1808080000, and avatarView receives the new string together with the current
            // premium flag.
            if ((dirtyFlags & 0x1808080000L) != 0L) {
                ObservableData<Boolean> iconVisibleHolder;
                ObservableData<String> urlHolder;
                if (viewModel != null) {
                    iconVisibleHolder = viewModel.isPartnerPremiumView();
                    urlHolder = viewModel.getPartnerNameView();
                } else {
                    urlHolder = null;
                    iconVisibleHolder = null;
                }
                LiveData<Boolean> iconVisibleData;
                if (iconVisibleHolder != null) {
                    iconVisibleData = iconVisibleHolder.getLiveData();
                } else {
                    iconVisibleData = null;
                }
                // Both slots are re-registered even when only one changed; re-registering the
                // LiveData a slot already observes keeps the existing observer.
                updateLiveDataRegistration(27, iconVisibleData);
                LiveData<String> urlData;
                if (urlHolder != null) {
                    urlData = urlHolder.getLiveData();
                } else {
                    urlData = null;
                }
                updateLiveDataRegistration(19, urlData);
                Boolean iconVisibleValue = iconVisibleData != null ? iconVisibleData.getValue() : null;
                if (urlData != null) {
                    avatarUrl = urlData.getValue();
                } else {
                    avatarUrl = null;
                }
                avatarIconVisible = ViewDataBinding.safeUnbox(iconVisibleValue);
            } else {
                avatarUrl = null;
                avatarIconVisible = false;
            }
            // subtitleVisible for subtitleText comes from getConfirmEnabledView.
            if ((dirtyFlags & 0x1800000020L) != 0L) {
                ObservableData<Boolean> holder;
                if (viewModel != null) {
                    holder = viewModel.getConfirmEnabledView();
                } else {
                    holder = null;
                }
                LiveData<Boolean> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                subtitleVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                subtitleVisible = false;
            }
            // name for nameText's text comes from getPokemonLabelView.
            if ((dirtyFlags & 0x1800000002L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getPokemonLabelView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    name = data.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // 0x1900000000 is bits 36, 35 and 32; time comes from getPartnerLabelView for
            // timeText.
            if ((dirtyFlags & 0x1900000000L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getPartnerLabelView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(32, data);
                if (data != null) {
                    time = data.getValue();
                } else {
                    time = null;
                }
            } else {
                time = null;
            }
            // details for detailsText comes from getPokemonNicknameView.
            if ((dirtyFlags & 0x1800001000L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getPokemonNicknameView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    details = data.getValue();
                } else {
                    details = null;
                }
            } else {
                details = null;
            }
            // action is getActionIconView's StringDesc, shown on actionText through setTextValue.
            if ((dirtyFlags & 0x1800200000L) != 0L) {
                ObservableData<StringDesc> holder;
                if (viewModel != null) {
                    holder = viewModel.getActionIconView();
                } else {
                    holder = null;
                }
                LiveData<StringDesc> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(21, data);
                if (data != null) {
                    action = data.getValue();
                } else {
                    action = null;
                }
            } else {
                action = null;
            }
            // actionVisible for actionText comes from getActionVisibleView.
            if ((dirtyFlags & 0x1800000800L) != 0L) {
                ObservableData<Boolean> holder;
                if (viewModel != null) {
                    holder = viewModel.getActionVisibleView();
                } else {
                    holder = null;
                }
                LiveData<Boolean> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                actionVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                actionVisible = false;
            }
            // This is the second paired block, for slots 24 and 26. A change to either slot
            // re-reads both for secondaryAvatarView, while secondaryIconView's visibility reacts
            // only to slot 24.
            if ((dirtyFlags & 0x1805000000L) != 0L) {
                ObservableData<Boolean> iconVisibleHolder;
                ObservableData<String> urlHolder;
                if (viewModel != null) {
                    iconVisibleHolder = viewModel.isTradePremiumView();
                    urlHolder = viewModel.getPartnerUserNameView();
                } else {
                    urlHolder = null;
                    iconVisibleHolder = null;
                }
                LiveData<Boolean> iconVisibleData;
                if (iconVisibleHolder != null) {
                    iconVisibleData = iconVisibleHolder.getLiveData();
                } else {
                    iconVisibleData = null;
                }
                updateLiveDataRegistration(24, iconVisibleData);
                LiveData<String> urlData;
                if (urlHolder != null) {
                    urlData = urlHolder.getLiveData();
                } else {
                    urlData = null;
                }
                updateLiveDataRegistration(26, urlData);
                Boolean iconVisibleValue = iconVisibleData != null ? iconVisibleData.getValue() : null;
                if (urlData != null) {
                    secondaryAvatarUrl = urlData.getValue();
                } else {
                    secondaryAvatarUrl = null;
                }
                secondaryAvatarIconVisible = ViewDataBinding.safeUnbox(iconVisibleValue);
            } else {
                secondaryAvatarUrl = null;
                secondaryAvatarIconVisible = false;
            }
            // titleColor is a string from getStatusColorView, handed to setTextColorHex on
            // titleText.
            if ((dirtyFlags & 0x1800010000L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getStatusColorView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(16, data);
                if (data != null) {
                    titleColor = data.getValue();
                } else {
                    titleColor = null;
                }
            } else {
                titleColor = null;
            }
            // status for statusText's text comes from getPartnerNicknameView.
            if ((dirtyFlags & 0x1800000200L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getPartnerNicknameView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    status = data.getValue();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            // nameIcon is getPokemonImageView's ImageResource, drawn on nameText.
            if ((dirtyFlags & 0x1800000001L) != 0L) {
                ObservableData<ImageResource> holder;
                if (viewModel != null) {
                    holder = viewModel.getPokemonImageView();
                } else {
                    holder = null;
                }
                LiveData<ImageResource> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    nameIcon = data.getValue();
                } else {
                    nameIcon = null;
                }
            } else {
                nameIcon = null;
            }
            // statusIcon is getPartnerIconView's ImageResource, drawn on statusText.
            if ((dirtyFlags & 0x1810000000L) != 0L) {
                ObservableData<ImageResource> holder;
                if (viewModel != null) {
                    holder = viewModel.getPartnerIconView();
                } else {
                    holder = null;
                }
                LiveData<ImageResource> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(28, data);
                if (data != null) {
                    statusIcon = data.getValue();
                } else {
                    statusIcon = null;
                }
            } else {
                statusIcon = null;
            }
            // date for dateText's text comes from getPokemonNoteView.
            if ((dirtyFlags & 0x1800000040L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getPokemonNoteView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    date = data.getValue();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
            // detailsIcon is getPokemonIconView's ImageResource, drawn on detailsText.
            if ((dirtyFlags & 0x1880000000L) != 0L) {
                ObservableData<ImageResource> holder;
                if (viewModel != null) {
                    holder = viewModel.getPokemonIconView();
                } else {
                    holder = null;
                }
                LiveData<ImageResource> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(31, data);
                if (data != null) {
                    detailsIcon = data.getValue();
                } else {
                    detailsIcon = null;
                }
            } else {
                detailsIcon = null;
            }
            // This is the only Integer slot; 0x1c00000000 is bits 36, 35 and 34, and a null value
            // reaches setDrawableRes unchanged.
            if ((dirtyFlags & 0x1c00000000L) != 0L) {
                ObservableData<Integer> holder;
                if (viewModel != null) {
                    holder = viewModel.getStatusLabelView();
                } else {
                    holder = null;
                }
                LiveData<Integer> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(34, data);
                if (data != null) {
                    titleDrawable = data.getValue();
                } else {
                    titleDrawable = null;
                }
            } else {
                titleDrawable = null;
            }
            // labelIcon is getPartnerLabelIconView's ImageResource, drawn on labelText.
            if ((dirtyFlags & 0x1840000000L) != 0L) {
                ObservableData<ImageResource> holder;
                if (viewModel != null) {
                    holder = viewModel.getPartnerLabelIconView();
                } else {
                    holder = null;
                }
                LiveData<ImageResource> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(30, data);
                if (data != null) {
                    labelIcon = data.getValue();
                } else {
                    labelIcon = null;
                }
            } else {
                labelIcon = null;
            }
            // dateVisible for dateText comes from getHasPokemonNoteView.
            if ((dirtyFlags & 0x1800000400L) != 0L) {
                ObservableData<Boolean> holder;
                if (viewModel != null) {
                    holder = viewModel.getHasPokemonNoteView();
                } else {
                    holder = null;
                }
                LiveData<Boolean> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                dateVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                dateVisible = false;
            }
            // labelVisible for labelText comes from getHasPartnerNoteView.
            if ((dirtyFlags & 0x1800000100L) != 0L) {
                ObservableData<Boolean> holder;
                if (viewModel != null) {
                    holder = viewModel.getHasPartnerNoteView();
                } else {
                    holder = null;
                }
                LiveData<Boolean> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                labelVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                labelVisible = false;
            }
            // subtitle is getSecondaryActionIconView's StringDesc for subtitleText.
            if ((dirtyFlags & 0x1800000010L) != 0L) {
                ObservableData<StringDesc> holder;
                if (viewModel != null) {
                    holder = viewModel.getSecondaryActionIconView();
                } else {
                    holder = null;
                }
                LiveData<StringDesc> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    subtitle = data.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // pokemonName for pokemonNameText comes from getPartnerDetailsView.
            if ((dirtyFlags & 0x1800000004L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getPartnerDetailsView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    pokemonName = data.getValue();
                } else {
                    pokemonName = null;
                }
            } else {
                pokemonName = null;
            }
            // note for noteText comes from getPokemonDetailsView.
            if ((dirtyFlags & 0x1800002000L) != 0L) {
                ObservableData<String> holder;
                if (viewModel != null) {
                    holder = viewModel.getPokemonDetailsView();
                } else {
                    holder = null;
                }
                LiveData<String> data;
                if (holder != null) {
                    data = holder.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    note = data.getValue();
                } else {
                    note = null;
                }
            } else {
                note = null;
            }
        } else {
            // This branch is reached only when none of bits 0–36 is set. Every setter below is
            // then skipped, so these defaults never reach a view.
            avatarUrl = null;
            photoUrl = null;
            secondaryAvatarUrl = null;
            secondaryAvatarIconVisible = false;
            avatarIconVisible = false;
            badgeVisible = false;
            subtitle = null;
            titleDrawable = null;
            titleColor = null;
            title = null;
            secondaryPhotoUrl = null;
            action = null;
            pokemonName = null;
            time = null;
            labelVisible = false;
            label = null;
            statusVisible = false;
            nameVisible = false;
            detailsVisible = false;
            dateVisible = false;
            thumbVisible = false;
            subtitleVisible = false;
            timeVisible = false;
            actionVisible = false;
            timeIcon = null;
            date = null;
            dateIcon = null;
            details = null;
            detailsIcon = null;
            name = null;
            nameIcon = null;
            note = null;
            status = null;
            statusIcon = null;
            labelIcon = null;
        }
        // Each setter reuses its read block's mask, or a narrower one, so a view is written only
        // when the values it shows were re-read in this pass.
        if ((dirtyFlags & 0x1808080000L) != 0L) {
            ViewBindingAdaptersKt.setUserAvatar(this.avatarView, avatarUrl, avatarIconVisible);
        }
        if ((dirtyFlags & 0x1800004000L) != 0L) {
            ViewBindingAdaptersKt.setImageUrl(this.photoView, photoUrl);
        }
        // Runs only on bit 36: both icon views get the same resource id, and each listener is
        // attached once to its view.
        if (constantFlags != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.primaryIconView, iconValue);
            ViewBindingAdaptersKt.setSrcRes(this.secondaryIconView, iconValue);
            this.subtitleText.setOnClickListener(this.primaryClickListener);
            this.actionText.setOnClickListener(secondaryClickListener);
        }
        // This mask is narrower than the avatar mask above: it leaves out bit 19, so a
        // partner-name change alone does not touch primaryIconView's visibility.
        if ((dirtyFlags & 0x1808000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.primaryIconView, avatarIconVisible);
        }
        // secondaryAvatarView gets the user-name string and the trade-premium flag read together
        // in the slot 24/26 block.
        if ((dirtyFlags & 0x1805000000L) != 0L) {
            ViewBindingAdaptersKt.setUserAvatar(this.secondaryAvatarView, secondaryAvatarUrl, secondaryAvatarIconVisible);
        }
        if ((dirtyFlags & 0x1800040000L) != 0L) {
            ViewBindingAdaptersKt.setImageUrl(this.secondaryPhotoView, secondaryPhotoUrl);
        }
        // Only slot 24, 35 or 36 reapplies this; a slot 26 change alone leaves secondaryIconView
        // as it is.
        if ((0x1801000000L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondaryIconView, secondaryAvatarIconVisible);
        }
        // titleText takes its text, colour and drawable from three separate slots (25, 16 and 34),
        // and each is reapplied on its own.
        if ((dirtyFlags & 0x1802000000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.titleText, title);
        }
        if ((dirtyFlags & 0x1800010000L) != 0L) {
            ViewBindingAdaptersKt.setTextColorHex(this.titleText, titleColor);
        }
        if ((dirtyFlags & 0x1c00000000L) != 0L) {
            // titleDrawable is passed as the first of four drawable arguments; the other three are
            // literal nulls.
            WidgetBindingAdaptersKt.setDrawableRes(this.titleText, titleDrawable, null, null, null);
        }
        if ((dirtyFlags & 0x1800008000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.badgeImage, badgeVisible);
        }
        if ((dirtyFlags & 0x1800000010L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, subtitle);
        }
        if ((0x1800000020L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.subtitleText, subtitleVisible);
        }
        if ((dirtyFlags & 0x1800400000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.thumbImage, thumbVisible);
        }
        // dateText gets its text from slot 6, its visibility from slot 10 and its drawable from
        // slot 3.
        if ((0x1800000040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, date);
        }
        if ((0x1800000400L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.dateText, dateVisible);
        }
        if ((dirtyFlags & 0x1800000008L) != 0L) {
            WidgetBindingAdaptersKt.setDrawable(this.dateText, dateIcon, null, null, null);
        }
        // detailsText gets its text from slot 12, its visibility from slot 29 and its drawable
        // from slot 31.
        if ((0x1800001000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.detailsText, details);
        }
        if ((dirtyFlags & 0x1820000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.detailsText, detailsVisible);
        }
        if ((0x1880000000L & dirtyFlags) != 0L) {
            WidgetBindingAdaptersKt.setDrawable(this.detailsText, detailsIcon, null, null, null);
        }
        // nameText gets its text from slot 1, its visibility from slot 20 and its drawable from
        // slot 0.
        if ((0x1800000002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x1800100000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.nameText, nameVisible);
        }
        if ((0x1800000001L & dirtyFlags) != 0L) {
            WidgetBindingAdaptersKt.setDrawable(this.nameText, nameIcon, null, null, null);
        }
        // noteText has only its text bound, so no visibility or drawable setter touches it.
        if ((0x1800002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, note);
        }
        // statusText gets its text from slot 9, its visibility from slot 33 and its drawable from
        // slot 28.
        if ((0x1800000200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((dirtyFlags & 0x1a00000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.statusText, statusVisible);
        }
        if ((0x1810000000L & dirtyFlags) != 0L) {
            WidgetBindingAdaptersKt.setDrawable(this.statusText, statusIcon, null, null, null);
        }
        // labelText gets its text from slot 7, its visibility from slot 8 and its drawable from
        // slot 30.
        if ((dirtyFlags & 0x1800000080L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((0x1800000100L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.labelText, labelVisible);
        }
        if ((0x1840000000L & dirtyFlags) != 0L) {
            WidgetBindingAdaptersKt.setDrawable(this.labelText, labelIcon, null, null, null);
        }
        // timeText gets its text from slot 32, its visibility from slot 23 and its drawable from
        // slot 17.
        if ((0x1900000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, time);
        }
        if ((dirtyFlags & 0x1800800000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.timeText, timeVisible);
        }
        if ((dirtyFlags & 0x1800020000L) != 0L) {
            WidgetBindingAdaptersKt.setDrawable(this.timeText, timeIcon, null, null, null);
        }
        // pokemonNameText has only its text bound, from slot 2.
        if ((0x1800000004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.pokemonNameText, pokemonName);
        }
        // actionText gets its text from slot 21 and its visibility from slot 11; its click
        // listener was attached in the bit 36 block.
        if ((0x1800200000L & dirtyFlags) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.actionText, action);
        }
        if ((dirtyFlags & 0x1800000800L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.actionText, actionVisible);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 comes from
        // actionText and 2 from subtitleText. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // action button: accept, or cancel an own or state-2 offer
                TradeOfferDetailViewModel viewModel = this.viewModel;
                // With no view model bound, the tap is ignored.
                if (viewModel != null) {
                    TradeOfferItem offer = viewModel.getSelectedOffer();
                    // Throws if no offer is selected, unlike case 2, which quietly ignores a null
                    // offer.
                    Intrinsics.checkNotNull(offer);
                    int state = offer.getState();
                    // The state decides the callback. State 1 cancels an own offer and accepts
                    // anyone else's, state 2 cancels whoever owns it, and any other state does
                    // nothing. For example, state 1 with isOwnOffer() false sends the offer to
                    // onAccept.
                    if (state != 1) {
                        if (state == 2) {
                            Function1<TradeOfferItem, Unit> onCancel = viewModel.getOnCancel();
                            // The selected offer is fetched and null-checked again before it is
                            // handed to the callback.
                            TradeOfferItem selectedOffer = viewModel.getSelectedOffer();
                            Intrinsics.checkNotNull(selectedOffer);
                            // onCancel is a Kotlin Function1; the Unit it returns is discarded.
                            onCancel.invoke(selectedOffer);
                        }
                    } else if (viewModel.isOwnOffer()) {
                        Function1<TradeOfferItem, Unit> onCancel = viewModel.getOnCancel();
                        TradeOfferItem selectedOffer = viewModel.getSelectedOffer();
                        Intrinsics.checkNotNull(selectedOffer);
                        onCancel.invoke(selectedOffer);
                    } else {
                        // This branch runs only for state 1 when isOwnOffer() is false.
                        Function1<TradeOfferItem, Unit> onAccept = viewModel.getOnAccept();
                        TradeOfferItem selectedOffer = viewModel.getSelectedOffer();
                        Intrinsics.checkNotNull(selectedOffer);
                        onAccept.invoke(selectedOffer);
                    }
                }
                break;
            }
            case 2: {
                // subtitle button: decline someone else's offer, or show details
                TradeOfferDetailViewModel viewModel = this.viewModel;
                // The tap is ignored when either the view model or its selected offer is null.
                if (viewModel != null) {
                    TradeOfferItem offer = viewModel.getSelectedOffer();
                    if (offer != null) {
                        // State 1 declines only another user's offer, and state 2 opens details
                        // for any offer. State 1 on an own offer, and every other state, does
                        // nothing. For example, state 2 with isOwnOffer() true calls onDetails.
                        if (offer.getState() == 1 && !viewModel.isOwnOffer()) {
                            viewModel.getOnDecline().invoke(offer);
                        } else if (offer.getState() == 2) {
                            viewModel.getOnDetails().invoke(offer);
                        }
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nameIcon
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.pokemonName
        flag 3 (0x8L): viewModel.dateIcon
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel.subtitleVisible
        flag 6 (0x40L): viewModel.date
        flag 7 (0x80L): viewModel.label
        flag 8 (0x100L): viewModel.labelVisible
        flag 9 (0x200L): viewModel.status
        flag 10 (0x400L): viewModel.dateVisible
        flag 11 (0x800L): viewModel.actionVisible
        flag 12 (0x1000L): viewModel.details
        flag 13 (0x2000L): viewModel.note
        flag 14 (0x4000L): viewModel.photoUrl
        flag 15 (0x8000L): viewModel.badgeVisible
        flag 16 (0x10000L): viewModel.titleColor
        flag 17 (0x20000L): viewModel.timeIcon
        flag 18 (0x40000L): viewModel.secondaryPhotoUrl
        flag 19 (0x80000L): viewModel.avatarUrl
        flag 20 (0x100000L): viewModel.nameVisible
        flag 21 (0x200000L): viewModel.action
        flag 22 (0x400000L): viewModel.thumbVisible
        flag 23 (0x800000L): viewModel.timeVisible
        flag 24 (0x1000000L): viewModel.secondaryAvatarIconVisible
        flag 25 (0x2000000L): viewModel.title
        flag 26 (0x4000000L): viewModel.secondaryAvatarUrl
        flag 27 (0x8000000L): viewModel.avatarIconVisible
        flag 28 (0x10000000L): viewModel.statusIcon
        flag 29 (0x20000000L): viewModel.detailsVisible
        flag 30 (0x40000000L): viewModel.labelIcon
        flag 31 (0x80000000L): viewModel.detailsIcon
        flag 32 (0x100000000L): viewModel.time
        flag 33 (0x200000000L): viewModel.statusVisible
        flag 34 (0x400000000L): viewModel.titleDrawable
        flag 35 (0x800000000L): viewModel
        flag 36 (0x1000000000L): one-time bindings
    flag mapping end*/
}
