/*
 * Binds a PvpMatcherRoomPreviewViewModel onto a preview layout of cards, icons and text views, and
 * rewrites only the views whose inputs changed. The model exposes 25 LiveData sources. Each owns
 * one bit of mDirtyFlags (bits 0–24), the viewModel variable owns bit 25 and a full invalidation
 * owns bit 26. onFieldChange, setVariable and invalidateAll set bits, all under
 * synchronized(this). executeBindings then snapshots and clears the mask, re-reads each value
 * whose block mask meets the snapshot, and writes it to its view. The constructor ends with
 * invalidateAll, so the first pass writes every view, including the fixed texts and icons that
 * later passes skip unless bit 26 is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.battle.matcher.PvpMatcherRoomPreviewViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

@SuppressWarnings("unchecked")
public class PvpMatcherRoomPreviewBinding3 extends PvpMatcherRoomPreviewBindingBase  {

    /**
     * Puts the views with these ids into slots 22–25 of the array that mapBindings fills. The
     * constructor reads the llIntervals layout from slot 22, cvBattleVersus from slot 23, and the
     * llTrainer1 and llTrainer2 layouts from slots 24 and 25.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        // Filled once when the class loads. Every value must stay below the 26 slots that the
        // public constructor asks mapBindings for, or the view could not be placed in the array.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.llIntervals, 22);
        sViewIdMap.put(R.id.cvBattleVersus, 23);
        sViewIdMap.put(R.id.llTrainer1, 24);
        sViewIdMap.put(R.id.llTrainer2, 25);
    }
    // views
    @NonNull
    public final TextView mTitleView;
    /**
     * Pending-change bitmask. Bits 0–24 follow the LiveData slots routed by onFieldChange, bit 25
     * (0x2000000) marks a new viewModel and bit 26 (0x4000000) a full rebind. It starts at -1 with
     * every bit set, but the constructor's invalidateAll replaces that with 0x4000000 before any
     * binding pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Lets mapBindings walk the view tree under root into a 26-element array (indices 0–25), then
     * hands that array to the private constructor. The array is built inline because a this(...)
     * call must be the first statement.
     */
    public PvpMatcherRoomPreviewBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewIdMap));
    }
    /**
     * Passes 25 to the base class as the number of observable slots, matching local field ids 0–24
     * in onFieldChange and updateLiveDataRegistration. Each slot is cast to the view type the base
     * constructor expects, so a layout with a different view type at a slot fails here with
     * ClassCastException.
     */
    private PvpMatcherRoomPreviewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order and cover every slot except 0
        // and 10. Those two are handled after the call: the root ScrollView and mTitleView.
        super(bindingComponent, root, 25
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags the layout used to mark the bound views, now that mapBindings has found
        // them. The root ScrollView in slot 0 is cleared the same way, without being kept in a
        // field.
        this.battleStatusCard.setTag(null);
        this.cvBattleVersus.setTag(null);
        this.trainer2FlagContainer.setTag(null);
        this.trainer1NameContainer.setTag(null);
        this.trainer2NameContainer.setTag(null);
        this.leagueIconView.setTag(null);
        this.trainer1RankIconView.setTag(null);
        this.trainer2RankIconView.setTag(null);
        this.hostAvatarView.setTag(null);
        this.intervalsLayout.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // The TextView in slot 10 is the only view this subclass stores itself. executeBindings
        // writes battleStatusText and battleStatusTextColor into it.
        this.mTitleView = (android.widget.TextView) bindings[10];
        this.mTitleView.setTag(null);
        this.opponentLayout.setTag(null);
        this.opponentNameView.setTag(null);
        this.labelView.setTag(null);
        this.hostAvatarTextView.setTag(null);
        this.trainer1FlagView.setTag(null);
        this.trainer2FlagView.setTag(null);
        this.trainer1NameView.setTag(null);
        this.trainer2NameView.setTag(null);
        this.opponentAvatarTextView.setTag(null);
        this.captionView.setTag(null);
        // Stores this binding on the root view and then schedules the first pass. invalidateAll
        // comes last, so every field above is assigned before the rebind it requests.
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with bit 26 alone rather than OR-ing it in. Every data block in
     * executeBindings tests 0x6000000 plus its own bit, so this one bit re-reads every LiveData.
     * It also re-applies the fixed texts and icons, which only bit 26 triggers. Bits set earlier
     * are dropped, but the full pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        // Asks the base class to schedule executeBindings. The flag is already set at this point,
        // so the scheduled pass sees bit 26.
        requestRebind();
    }

    /**
     * True while any bit is set: from construction until the first executeBindings clears the
     * mask, and again after any change handler, setVariable or invalidateAll call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only binding id 62 and returns false for any other id, so the caller can tell the
     * variable was not taken. A non-null value of another type throws ClassCastException. Null is
     * accepted: the next pass then unregisters every LiveData slot and writes defaults (false,
     * null) to the bound views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the binding id of the viewModel variable
        if (62 == variableId) {
            this.viewModel = (PvpMatcherRoomPreviewViewModel) variable;
            // Bit 25 is in every data block's mask, so the next pass re-reads and re-registers all
            // 25 LiveData from the new model. Bit 25 is not in the fixed-text check, so those
            // views keep what the last full rebind wrote.
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            // Tells this binding's observers that variable 62 changed, then schedules the pass
            // that applies bit 25.
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called with the slot number under which executeBindings registered a LiveData. The switch
     * sends each slot 0–24 to the handler that sets bit 1 << slot; for example, slot 9
     * (battleStatusText) sets 0x200. Unknown slots return false. A true result is what makes the
     * base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrainer2Flag((LiveData<ResourceStringDesc>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTrainer2NameEmpty((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTrainer2FlagEmpty((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBattleStatusVisible((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTrainer2Name((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelBattleStatusBackgroundColor((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelHasTrainer2Flag((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLeagueIcon((LiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelTrainer2RankIcon((LiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelBattleStatusText((LiveData<StringDesc>) object, fieldId);
            case 10 :
                return onChangeViewModelLeagueTitle((LiveData<StringDesc>) object, fieldId);
            case 11 :
                return onChangeViewModelTrainer1Name((LiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelHostAvatarVisible((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelOpponentAvatarVisible((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelTrainer1Flag((LiveData<ResourceStringDesc>) object, fieldId);
            case 15 :
                return onChangeViewModelHasTrainer1Flag((LiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelOpponentAvatar((LiveData<ResourceStringDesc>) object, fieldId);
            case 17 :
                return onChangeViewModelLeagueTitleColorHex((LiveData<String>) object, fieldId);
            case 18 :
                return onChangeViewModelHasTrainer1Name((LiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelHostAvatar((LiveData<ResourceStringDesc>) object, fieldId);
            case 20 :
                return onChangeViewModelIsTrainer1NameEmpty((LiveData<Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelBattleStatusTextColor((LiveData<String>) object, fieldId);
            case 22 :
                return onChangeViewModelHasTrainer2Name((LiveData<Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelTrainer1RankIcon((LiveData<Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelIsTrainer1FlagEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: for field id 0, sets 0x1. The blocks masked with 0x6000001 then re-read trainer2Flag
     * and rewrite trainer2FlagView's text. Any other field id is ignored and returns false, as in
     * every handler below.
     */
    private boolean onChangeViewModelTrainer2Flag(LiveData<ResourceStringDesc> ViewModelTrainer2Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: sets 0x2, which drives the 0x6000002 blocks: isTrainer2NameEmpty and the
     * trainer2NameContainer visibility.
     */
    private boolean onChangeViewModelIsTrainer2NameEmpty(LiveData<Boolean> ViewModelIsTrainer2NameEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: sets 0x4, which drives the 0x6000004 blocks: isTrainer2FlagEmpty and the
     * trainer2FlagContainer visibility.
     */
    private boolean onChangeViewModelIsTrainer2FlagEmpty(LiveData<Boolean> ViewModelIsTrainer2FlagEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: sets 0x8, which drives the 0x6000008 blocks: battleStatusVisible and the
     * battleStatusCard visibility.
     */
    private boolean onChangeViewModelBattleStatusVisible(LiveData<Boolean> ViewModelBattleStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: sets 0x10, which drives the 0x6000010 blocks: trainer2Name and setText on
     * trainer2NameView.
     */
    private boolean onChangeViewModelTrainer2Name(LiveData<String> ViewModelTrainer2Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: sets 0x20, which drives the 0x6000020 blocks: battleStatusBackgroundColor and the
     * card background of battleStatusCard.
     */
    private boolean onChangeViewModelBattleStatusBackgroundColor(LiveData<String> ViewModelBattleStatusBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: sets 0x40, which drives the 0x6000040 blocks: hasTrainer2Flag and the
     * trainer2FlagView visibility.
     */
    private boolean onChangeViewModelHasTrainer2Flag(LiveData<Boolean> ViewModelHasTrainer2Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: sets 0x80, which drives the 0x6000080 blocks: leagueIcon and the image of
     * leagueIconView.
     */
    private boolean onChangeViewModelLeagueIcon(LiveData<Integer> ViewModelLeagueIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: sets 0x100, which drives the 0x6000100 blocks: trainer2RankIcon and
     * trainer2RankIconView.
     */
    private boolean onChangeViewModelTrainer2RankIcon(LiveData<Integer> ViewModelTrainer2RankIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: sets 0x200, which drives the 0x6000200 blocks: battleStatusText written into
     * mTitleView.
     */
    private boolean onChangeViewModelBattleStatusText(LiveData<StringDesc> ViewModelBattleStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: sets 0x400, which drives the 0x6000400 blocks: leagueTitle written into
     * opponentLayout.
     */
    private boolean onChangeViewModelLeagueTitle(LiveData<StringDesc> ViewModelLeagueTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: sets 0x800, which drives the 0x6000800 blocks: trainer1Name and setText on
     * trainer1NameView.
     */
    private boolean onChangeViewModelTrainer1Name(LiveData<String> ViewModelTrainer1Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: sets 0x1000, which drives the 0x6001000 blocks: hostAvatarVisible and the
     * hostAvatarView visibility.
     */
    private boolean onChangeViewModelHostAvatarVisible(LiveData<Boolean> ViewModelHostAvatarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13: sets 0x2000, which drives the 0x6002000 blocks: opponentAvatarVisible, applied to
     * the visibility of intervalsLayout.
     */
    private boolean onChangeViewModelOpponentAvatarVisible(LiveData<Boolean> ViewModelOpponentAvatarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14: sets 0x4000, which drives the 0x6004000 blocks: trainer1Flag written as
     * trainer1FlagView's text.
     */
    private boolean onChangeViewModelTrainer1Flag(LiveData<ResourceStringDesc> ViewModelTrainer1Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15: sets 0x8000, which drives the 0x6008000 blocks: hasTrainer1Flag and the
     * trainer1FlagView visibility.
     */
    private boolean onChangeViewModelHasTrainer1Flag(LiveData<Boolean> ViewModelHasTrainer1Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16: sets 0x10000, which drives the 0x6010000 blocks: opponentAvatar written into
     * opponentAvatarTextView.
     */
    private boolean onChangeViewModelOpponentAvatar(LiveData<ResourceStringDesc> ViewModelOpponentAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17: sets 0x20000, which drives the 0x6020000 blocks: leagueTitleColorHex applied as
     * opponentLayout's text colour.
     */
    private boolean onChangeViewModelLeagueTitleColorHex(LiveData<String> ViewModelLeagueTitleColorHex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18: sets 0x40000, which drives the 0x6040000 blocks: hasTrainer1Name and the
     * trainer1NameView visibility.
     */
    private boolean onChangeViewModelHasTrainer1Name(LiveData<Boolean> ViewModelHasTrainer1Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19: sets 0x80000, which drives the 0x6080000 blocks: hostAvatar written into
     * hostAvatarTextView.
     */
    private boolean onChangeViewModelHostAvatar(LiveData<ResourceStringDesc> ViewModelHostAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20: sets 0x100000, which drives the 0x6100000 blocks: isTrainer1NameEmpty and the
     * trainer1NameContainer visibility.
     */
    private boolean onChangeViewModelIsTrainer1NameEmpty(LiveData<Boolean> ViewModelIsTrainer1NameEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21: sets 0x200000, which drives the 0x6200000 blocks: battleStatusTextColor applied to
     * mTitleView.
     */
    private boolean onChangeViewModelBattleStatusTextColor(LiveData<String> ViewModelBattleStatusTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22: sets 0x400000, which drives the 0x6400000 blocks: hasTrainer2Name and the
     * trainer2NameView visibility.
     */
    private boolean onChangeViewModelHasTrainer2Name(LiveData<Boolean> ViewModelHasTrainer2Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23: sets 0x800000, which drives the 0x6800000 blocks: trainer1RankIcon and
     * trainer1RankIconView.
     */
    private boolean onChangeViewModelTrainer1RankIcon(LiveData<Integer> ViewModelTrainer1RankIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24: sets 0x1000000. OR-ed with bits 25 and 26 this gives the 0x7000000 mask that
     * re-reads isTrainer1FlagEmpty and sets the cvBattleVersus visibility.
     */
    private boolean onChangeViewModelIsTrainer1FlagEmpty(LiveData<Boolean> ViewModelIsTrainer1FlagEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads phase then write phase, each gated by the same per-value mask. Example: trainer2Name
     * changes, so slot 4 sets 0x10 and the snapshot is 0x10. The outer 0x7ffffff test passes, but
     * only the two 0x6000010 blocks match. trainer2NameView alone gets setText, and no other
     * LiveData is read or re-registered.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock means a change that lands after this point sets a
        // fresh bit and causes another pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setVariable during the pass cannot mix two models within
        // it. The new model's own bit 25 brings a second pass.
        PvpMatcherRoomPreviewViewModel viewModel = this.viewModel;
        // static texts and icons are only bound on a full rebind
        boolean fullRebind = (dirtyFlags & 0x4000000L) != 0;
        // The fixed resource ids and texts stay 0 or null unless bit 26 is set. They are applied
        // under the same condition, so these defaults never reach a view.
        int primaryIconRes = 0;
        StringDesc labelText = null;
        int secondaryIconRes = 0;
        StringDesc opponentNameText = null;
        StringDesc captionText = null;
        if (fullRebind) {
            primaryIconRes = DrawableIds.INSTANCE.getPrimaryIcon().getDrawableResId();
            labelText = StringResolver.resource(StringIds.INSTANCE.getLabel());
            secondaryIconRes = DrawableIds.INSTANCE.getSecondaryIcon().getDrawableResId();
            opponentNameText = StringResolver.resource(StringIds.INSTANCE.getOpponentName());
            captionText = StringResolver.resource(StringIds.INSTANCE.getCaption());
        }
        // Defaults for a skipped block or a null model or LiveData: false for flags, null for
        // text, colours and icons. A skipped block's default is never written, because each apply
        // step below repeats its block's mask.
        boolean hasTrainer1Name = false;
        String trainer2Name = null;
        boolean hasTrainer1Flag = false;
        boolean hasTrainer2Flag = false;
        ResourceStringDesc trainer2Flag = null;
        ResourceStringDesc hostAvatar = null;
        boolean hostAvatarVisible = false;
        StringDesc battleStatusText = null;
        Integer trainer2RankIcon = null;
        ResourceStringDesc opponentAvatar = null;
        Integer leagueIcon = null;
        boolean isTrainer2NameEmpty = false;
        StringDesc leagueTitle = null;
        Integer trainer1RankIcon = null;
        String trainer1Name = null;
        boolean hasTrainer2Name = false;
        ResourceStringDesc trainer1Flag = null;
        boolean isTrainer2FlagEmpty = false;
        String battleStatusBackgroundColor = null;
        boolean isTrainer1FlagEmpty = false;
        String leagueTitleColorHex = null;
        boolean battleStatusVisible = false;
        boolean opponentAvatarVisible = false;
        boolean isTrainer1NameEmpty = false;
        String battleStatusTextColor = null;

        // 0x7ffffff covers bits 0–26, so any pending change enters. Each inner test is 0x6000000
        // plus one slot bit, so a new model (bit 25) or a full rebind (bit 26) runs every block.
        if ((dirtyFlags & 0x7ffffffL) != 0) {
            // Shared shape of every block. A null viewModel or null ObservableData leaves the
            // LiveData null. updateLiveDataRegistration is still called, so the observer
            // previously held in that slot is replaced. safeUnbox turns a null Boolean into false.
            if ((dirtyFlags & 0x6000008L) != 0) {
                ObservableData<Boolean> battleStatusVisibleObservable = null;
                if (viewModel != null) {
                    battleStatusVisibleObservable = viewModel.battleStatusVisible;
                }
                LiveData<Boolean> battleStatusVisibleLiveData = null;
                if (battleStatusVisibleObservable != null) {
                    battleStatusVisibleLiveData = battleStatusVisibleObservable.liveData;
                }
                // Registering under slot 3 routes later changes of this LiveData to onFieldChange
                // case 3, which sets 0x8 and reruns this block.
                updateLiveDataRegistration(3, battleStatusVisibleLiveData);
                battleStatusVisible = ViewDataBinding.safeUnbox(battleStatusVisibleLiveData != null ? battleStatusVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6000040L) != 0) {
                ObservableData<Boolean> hasTrainer2FlagObservable = null;
                if (viewModel != null) {
                    hasTrainer2FlagObservable = viewModel.hasTrainer2Flag;
                }
                LiveData<Boolean> hasTrainer2FlagLiveData = null;
                if (hasTrainer2FlagObservable != null) {
                    hasTrainer2FlagLiveData = hasTrainer2FlagObservable.liveData;
                }
                updateLiveDataRegistration(6, hasTrainer2FlagLiveData);
                hasTrainer2Flag = ViewDataBinding.safeUnbox(hasTrainer2FlagLiveData != null ? hasTrainer2FlagLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6008000L) != 0) {
                ObservableData<Boolean> hasTrainer1FlagObservable = null;
                if (viewModel != null) {
                    hasTrainer1FlagObservable = viewModel.hasTrainer1Flag;
                }
                LiveData<Boolean> hasTrainer1FlagLiveData = null;
                if (hasTrainer1FlagObservable != null) {
                    hasTrainer1FlagLiveData = hasTrainer1FlagObservable.liveData;
                }
                updateLiveDataRegistration(15, hasTrainer1FlagLiveData);
                hasTrainer1Flag = ViewDataBinding.safeUnbox(hasTrainer1FlagLiveData != null ? hasTrainer1FlagLiveData.getValue() : null);
            }
            // Slot 24's bit is 0x1000000, so this mask is 0x7000000: bits 24, 25 and 26 together.
            if ((dirtyFlags & 0x7000000L) != 0) {
                ObservableData<Boolean> isTrainer1FlagEmptyObservable = null;
                if (viewModel != null) {
                    isTrainer1FlagEmptyObservable = viewModel.isTrainer1FlagEmpty;
                }
                LiveData<Boolean> isTrainer1FlagEmptyLiveData = null;
                if (isTrainer1FlagEmptyObservable != null) {
                    isTrainer1FlagEmptyLiveData = isTrainer1FlagEmptyObservable.liveData;
                }
                updateLiveDataRegistration(24, isTrainer1FlagEmptyLiveData);
                isTrainer1FlagEmpty = ViewDataBinding.safeUnbox(isTrainer1FlagEmptyLiveData != null ? isTrainer1FlagEmptyLiveData.getValue() : null);
            }
            // String values are read without unboxing, so a null model or value leaves
            // battleStatusBackgroundColor null, and that null is what the card adapter receives.
            if ((dirtyFlags & 0x6000020L) != 0) {
                ObservableData<String> battleStatusBackgroundColorObservable = null;
                if (viewModel != null) {
                    battleStatusBackgroundColorObservable = viewModel.battleStatusBackgroundColor;
                }
                LiveData<String> battleStatusBackgroundColorLiveData = null;
                if (battleStatusBackgroundColorObservable != null) {
                    battleStatusBackgroundColorLiveData = battleStatusBackgroundColorObservable.liveData;
                }
                updateLiveDataRegistration(5, battleStatusBackgroundColorLiveData);
                if (battleStatusBackgroundColorLiveData != null) {
                    battleStatusBackgroundColor = battleStatusBackgroundColorLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6000004L) != 0) {
                ObservableData<Boolean> isTrainer2FlagEmptyObservable = null;
                if (viewModel != null) {
                    isTrainer2FlagEmptyObservable = viewModel.isTrainer2FlagEmpty;
                }
                LiveData<Boolean> isTrainer2FlagEmptyLiveData = null;
                if (isTrainer2FlagEmptyObservable != null) {
                    isTrainer2FlagEmptyLiveData = isTrainer2FlagEmptyObservable.liveData;
                }
                updateLiveDataRegistration(2, isTrainer2FlagEmptyLiveData);
                isTrainer2FlagEmpty = ViewDataBinding.safeUnbox(isTrainer2FlagEmptyLiveData != null ? isTrainer2FlagEmptyLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6001000L) != 0) {
                ObservableData<Boolean> hostAvatarVisibleObservable = null;
                if (viewModel != null) {
                    hostAvatarVisibleObservable = viewModel.hostAvatarVisible;
                }
                LiveData<Boolean> hostAvatarVisibleLiveData = null;
                if (hostAvatarVisibleObservable != null) {
                    hostAvatarVisibleLiveData = hostAvatarVisibleObservable.liveData;
                }
                updateLiveDataRegistration(12, hostAvatarVisibleLiveData);
                hostAvatarVisible = ViewDataBinding.safeUnbox(hostAvatarVisibleLiveData != null ? hostAvatarVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6020000L) != 0) {
                ObservableData<String> leagueTitleColorHexObservable = null;
                if (viewModel != null) {
                    leagueTitleColorHexObservable = viewModel.leagueTitleColorHex;
                }
                LiveData<String> leagueTitleColorHexLiveData = null;
                if (leagueTitleColorHexObservable != null) {
                    leagueTitleColorHexLiveData = leagueTitleColorHexObservable.liveData;
                }
                updateLiveDataRegistration(17, leagueTitleColorHexLiveData);
                if (leagueTitleColorHexLiveData != null) {
                    leagueTitleColorHex = leagueTitleColorHexLiveData.getValue();
                }
            }
            // This block, and those for slots 0, 4, 11, 14 and 16, use raw types. The liveData is
            // cast to MutableLiveData and its value to the expected type, so these six sources
            // must hold a MutableLiveData or the cast throws.
            if ((dirtyFlags & 0x6080000L) != 0) {
                ObservableData hostAvatarObservable = null;
                if (viewModel != null) {
                    hostAvatarObservable = viewModel.hostAvatar;
                }
                LiveData hostAvatarLiveData = null;
                if (hostAvatarObservable != null) {
                    hostAvatarLiveData = (MutableLiveData) hostAvatarObservable.liveData;
                }
                updateLiveDataRegistration(19, hostAvatarLiveData);
                if (hostAvatarLiveData != null) {
                    hostAvatar = (ResourceStringDesc) hostAvatarLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6000001L) != 0) {
                ObservableData trainer2FlagObservable = null;
                if (viewModel != null) {
                    trainer2FlagObservable = viewModel.trainer2Flag;
                }
                LiveData trainer2FlagLiveData = null;
                if (trainer2FlagObservable != null) {
                    trainer2FlagLiveData = (MutableLiveData) trainer2FlagObservable.liveData;
                }
                updateLiveDataRegistration(0, trainer2FlagLiveData);
                if (trainer2FlagLiveData != null) {
                    trainer2Flag = (ResourceStringDesc) trainer2FlagLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6000200L) != 0) {
                ObservableData<StringDesc> battleStatusTextObservable = null;
                if (viewModel != null) {
                    battleStatusTextObservable = viewModel.battleStatusText;
                }
                LiveData<StringDesc> battleStatusTextLiveData = null;
                if (battleStatusTextObservable != null) {
                    battleStatusTextLiveData = battleStatusTextObservable.liveData;
                }
                updateLiveDataRegistration(9, battleStatusTextLiveData);
                if (battleStatusTextLiveData != null) {
                    battleStatusText = battleStatusTextLiveData.getValue();
                }
            }
            // Icon ids stay as boxed Integers and may be null. setSrcRes receives that null
            // whenever the model, the LiveData or its value is missing.
            if ((dirtyFlags & 0x6000100L) != 0) {
                ObservableData<Integer> trainer2RankIconObservable = null;
                if (viewModel != null) {
                    trainer2RankIconObservable = viewModel.trainer2RankIcon;
                }
                LiveData<Integer> trainer2RankIconLiveData = null;
                if (trainer2RankIconObservable != null) {
                    trainer2RankIconLiveData = trainer2RankIconObservable.liveData;
                }
                updateLiveDataRegistration(8, trainer2RankIconLiveData);
                if (trainer2RankIconLiveData != null) {
                    trainer2RankIcon = trainer2RankIconLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6010000L) != 0) {
                ObservableData opponentAvatarObservable = null;
                if (viewModel != null) {
                    opponentAvatarObservable = viewModel.opponentAvatar;
                }
                LiveData opponentAvatarLiveData = null;
                if (opponentAvatarObservable != null) {
                    opponentAvatarLiveData = (MutableLiveData) opponentAvatarObservable.liveData;
                }
                updateLiveDataRegistration(16, opponentAvatarLiveData);
                if (opponentAvatarLiveData != null) {
                    opponentAvatar = (ResourceStringDesc) opponentAvatarLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6002000L) != 0) {
                ObservableData<Boolean> opponentAvatarVisibleObservable = null;
                if (viewModel != null) {
                    opponentAvatarVisibleObservable = viewModel.opponentAvatarVisible;
                }
                LiveData<Boolean> opponentAvatarVisibleLiveData = null;
                if (opponentAvatarVisibleObservable != null) {
                    opponentAvatarVisibleLiveData = opponentAvatarVisibleObservable.liveData;
                }
                updateLiveDataRegistration(13, opponentAvatarVisibleLiveData);
                opponentAvatarVisible = ViewDataBinding.safeUnbox(opponentAvatarVisibleLiveData != null ? opponentAvatarVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6000080L) != 0) {
                ObservableData<Integer> leagueIconObservable = null;
                if (viewModel != null) {
                    leagueIconObservable = viewModel.leagueIcon;
                }
                LiveData<Integer> leagueIconLiveData = null;
                if (leagueIconObservable != null) {
                    leagueIconLiveData = leagueIconObservable.liveData;
                }
                updateLiveDataRegistration(7, leagueIconLiveData);
                if (leagueIconLiveData != null) {
                    leagueIcon = leagueIconLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6000002L) != 0) {
                ObservableData<Boolean> isTrainer2NameEmptyObservable = null;
                if (viewModel != null) {
                    isTrainer2NameEmptyObservable = viewModel.isTrainer2NameEmpty;
                }
                LiveData<Boolean> isTrainer2NameEmptyLiveData = null;
                if (isTrainer2NameEmptyObservable != null) {
                    isTrainer2NameEmptyLiveData = isTrainer2NameEmptyObservable.liveData;
                }
                updateLiveDataRegistration(1, isTrainer2NameEmptyLiveData);
                isTrainer2NameEmpty = ViewDataBinding.safeUnbox(isTrainer2NameEmptyLiveData != null ? isTrainer2NameEmptyLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6100000L) != 0) {
                ObservableData<Boolean> isTrainer1NameEmptyObservable = null;
                if (viewModel != null) {
                    isTrainer1NameEmptyObservable = viewModel.isTrainer1NameEmpty;
                }
                LiveData<Boolean> isTrainer1NameEmptyLiveData = null;
                if (isTrainer1NameEmptyObservable != null) {
                    isTrainer1NameEmptyLiveData = isTrainer1NameEmptyObservable.liveData;
                }
                updateLiveDataRegistration(20, isTrainer1NameEmptyLiveData);
                isTrainer1NameEmpty = ViewDataBinding.safeUnbox(isTrainer1NameEmptyLiveData != null ? isTrainer1NameEmptyLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6200000L) != 0) {
                ObservableData<String> battleStatusTextColorObservable = null;
                if (viewModel != null) {
                    battleStatusTextColorObservable = viewModel.battleStatusTextColor;
                }
                LiveData<String> battleStatusTextColorLiveData = null;
                if (battleStatusTextColorObservable != null) {
                    battleStatusTextColorLiveData = battleStatusTextColorObservable.liveData;
                }
                updateLiveDataRegistration(21, battleStatusTextColorLiveData);
                if (battleStatusTextColorLiveData != null) {
                    battleStatusTextColor = battleStatusTextColorLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6000400L) != 0) {
                ObservableData<StringDesc> leagueTitleObservable = null;
                if (viewModel != null) {
                    leagueTitleObservable = viewModel.leagueTitle;
                }
                LiveData<StringDesc> leagueTitleLiveData = null;
                if (leagueTitleObservable != null) {
                    leagueTitleLiveData = leagueTitleObservable.liveData;
                }
                updateLiveDataRegistration(10, leagueTitleLiveData);
                if (leagueTitleLiveData != null) {
                    leagueTitle = leagueTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6800000L) != 0) {
                ObservableData<Integer> trainer1RankIconObservable = null;
                if (viewModel != null) {
                    trainer1RankIconObservable = viewModel.trainer1RankIcon;
                }
                LiveData<Integer> trainer1RankIconLiveData = null;
                if (trainer1RankIconObservable != null) {
                    trainer1RankIconLiveData = trainer1RankIconObservable.liveData;
                }
                updateLiveDataRegistration(23, trainer1RankIconLiveData);
                if (trainer1RankIconLiveData != null) {
                    trainer1RankIcon = trainer1RankIconLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6000800L) != 0) {
                ObservableData trainer1NameObservable = null;
                if (viewModel != null) {
                    trainer1NameObservable = viewModel.trainer1Name;
                }
                LiveData trainer1NameLiveData = null;
                if (trainer1NameObservable != null) {
                    trainer1NameLiveData = (MutableLiveData) trainer1NameObservable.liveData;
                }
                updateLiveDataRegistration(11, trainer1NameLiveData);
                if (trainer1NameLiveData != null) {
                    trainer1Name = (String) trainer1NameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6400000L) != 0) {
                ObservableData<Boolean> hasTrainer2NameObservable = null;
                if (viewModel != null) {
                    hasTrainer2NameObservable = viewModel.hasTrainer2Name;
                }
                LiveData<Boolean> hasTrainer2NameLiveData = null;
                if (hasTrainer2NameObservable != null) {
                    hasTrainer2NameLiveData = hasTrainer2NameObservable.liveData;
                }
                updateLiveDataRegistration(22, hasTrainer2NameLiveData);
                hasTrainer2Name = ViewDataBinding.safeUnbox(hasTrainer2NameLiveData != null ? hasTrainer2NameLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6004000L) != 0) {
                ObservableData trainer1FlagObservable = null;
                if (viewModel != null) {
                    trainer1FlagObservable = viewModel.trainer1Flag;
                }
                LiveData trainer1FlagLiveData = null;
                if (trainer1FlagObservable != null) {
                    trainer1FlagLiveData = (MutableLiveData) trainer1FlagObservable.liveData;
                }
                updateLiveDataRegistration(14, trainer1FlagLiveData);
                if (trainer1FlagLiveData != null) {
                    trainer1Flag = (ResourceStringDesc) trainer1FlagLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6000010L) != 0) {
                ObservableData trainer2NameObservable = null;
                if (viewModel != null) {
                    trainer2NameObservable = viewModel.trainer2Name;
                }
                LiveData trainer2NameLiveData = null;
                if (trainer2NameObservable != null) {
                    trainer2NameLiveData = (MutableLiveData) trainer2NameObservable.liveData;
                }
                updateLiveDataRegistration(4, trainer2NameLiveData);
                if (trainer2NameLiveData != null) {
                    trainer2Name = (String) trainer2NameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6040000L) != 0) {
                ObservableData<Boolean> hasTrainer1NameObservable = null;
                if (viewModel != null) {
                    hasTrainer1NameObservable = viewModel.hasTrainer1Name;
                }
                LiveData<Boolean> hasTrainer1NameLiveData = null;
                if (hasTrainer1NameObservable != null) {
                    hasTrainer1NameLiveData = hasTrainer1NameObservable.liveData;
                }
                updateLiveDataRegistration(18, hasTrainer1NameLiveData);
                hasTrainer1Name = ViewDataBinding.safeUnbox(hasTrainer1NameLiveData != null ? hasTrainer1NameLiveData.getValue() : null);
            }
        }

        // Write phase. Each write repeats the mask of the block that read its value, so a view is
        // touched only when that value was re-read in this pass.
        if ((dirtyFlags & 0x6000020L) != 0) {
            ViewBindingAdaptersKt.setCardBackgroundColorHex(this.battleStatusCard, battleStatusBackgroundColor);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.battleStatusCard, battleStatusVisible);
        }
        // cvBattleVersus visibility follows isTrainer1FlagEmpty from slot 24.
        if ((dirtyFlags & 0x7000000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.cvBattleVersus, isTrainer1FlagEmpty);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.trainer2FlagContainer, isTrainer2FlagEmpty);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.trainer1NameContainer, isTrainer1NameEmpty);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.trainer2NameContainer, isTrainer2NameEmpty);
        }
        // Rank and league icons go through setSrcRes with the possibly-null Integer read above.
        if ((dirtyFlags & 0x6000080L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.leagueIconView, leagueIcon);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.trainer1RankIconView, trainer1RankIcon);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.trainer2RankIconView, trainer2RankIcon);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.hostAvatarView, hostAvatarVisible);
        }
        // intervalsLayout visibility follows opponentAvatarVisible (slot 13).
        if ((dirtyFlags & 0x6002000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.intervalsLayout, opponentAvatarVisible);
        }
        // mTitleView gets its text from slot 9 and its colour from slot 21. The two masks differ,
        // so a colour change alone does not rewrite the text.
        if ((dirtyFlags & 0x6000200L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.mTitleView, battleStatusText);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            ViewBindingAdaptersKt.setTextColorHex(this.mTitleView, battleStatusTextColor);
        }
        // opponentLayout likewise gets leagueTitle from slot 10 and its colour hex from slot 17,
        // each under its own mask.
        if ((dirtyFlags & 0x6000400L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.opponentLayout, leagueTitle);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            ViewBindingAdaptersKt.setTextColorHex(this.opponentLayout, leagueTitleColorHex);
        }
        // Runs only on bit 26. primaryIconRes fills the first drawable position of
        // opponentNameView, trainer1FlagView and trainer2FlagView, and secondaryIconRes that of
        // labelView; the other three positions are passed null. setVariable alone never re-runs
        // this block, so these views keep their content across model swaps.
        if (fullRebind) {
            WidgetBindingAdaptersKt.setTextValue(this.opponentNameView, opponentNameText);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.opponentNameView, primaryIconRes, null, null, null);
            WidgetBindingAdaptersKt.setTextValue(this.labelView, labelText);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.labelView, secondaryIconRes, null, null, null);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.trainer1FlagView, primaryIconRes, null, null, null);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.trainer2FlagView, primaryIconRes, null, null, null);
            WidgetBindingAdaptersKt.setTextValue(this.captionView, captionText);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.hostAvatarTextView, hostAvatar);
        }
        // trainer1FlagView has three writers: its drawable in the fixed block, its text from slot
        // 14 and its visibility from slot 15. Each runs only when its own bit, or bit 25 or 26, is
        // set.
        if ((dirtyFlags & 0x6004000L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.trainer1FlagView, trainer1Flag);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.trainer1FlagView, hasTrainer1Flag);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.trainer2FlagView, trainer2Flag);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.trainer2FlagView, hasTrainer2Flag);
        }
        // The plain String names go through TextViewBindingAdapter.setText, which skips the write
        // when the text is unchanged. StringDesc values use setTextValue instead.
        if ((dirtyFlags & 0x6000800L) != 0) {
            TextViewBindingAdapter.setText(this.trainer1NameView, trainer1Name);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.trainer1NameView, hasTrainer1Name);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            TextViewBindingAdapter.setText(this.trainer2NameView, trainer2Name);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.trainer2NameView, hasTrainer2Name);
        }
        // Last write of the pass. It runs for slot 16 or for bit 25 or 26.
        if ((dirtyFlags & 0x6010000L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.opponentAvatarTextView, opponentAvatar);
        }
    }
}
