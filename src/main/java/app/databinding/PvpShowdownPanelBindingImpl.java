/*
 * Binds a battle panel layout to one entry of a PvpShowdownBattleViewModel. Most observed model
 * fields are LiveData holding per-turn lists, and turnIndex picks which element feeds each view.
 * Setting turnIndex or battleModel, or a change in any of the ten observed lists, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads the affected lists at that index
 * and pushes the values into the portrait, the status and badge icons, the status text and the
 * included avatarFrame binding. The included binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.icons.DrawableIds;
import app.observable.ObservableData;
import app.listeners2.ViewBindingAdapters;
import app.listeners2.WidgetBindingAdapters;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.showdown.battle.PvpShowdownBattleViewModel;
import me.pokemate.R;
import ui.text.StringDesc;

public class PvpShowdownPanelBindingImpl extends BattleBinding {

    /**
     * The layout has nine binding slots. The ConstraintLayout in slot 2 contains one include of
     * view_pvp_showdown_progress_bar, whose binding lands in slot 7 and becomes avatarFrame.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
            9
        );
        sIncludes.setIncludes(
            2, 
            new String[] {
                "view_pvp_showdown_progress_bar"
            }, 
            new int[] {
                7
            },
            new int[] {
                R.layout.view_pvp_showdown_progress_bar
            }
        );
        // cvPokemon has an id but no binding expression. It is mapped to slot 8 so that it can be
        // handed to the superclass as the CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvPokemon, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PvpShowdownPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PvpShowdownPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observed local fields, ids 0 to 10, which matches the cases in
        // onFieldChange.
        super(bindingComponent, root, 11
            , (app.databinding.CardStyleBinding) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Marks avatarFrame as contained, so that its rebind requests are handled by this binding
        // and it is executed from executeBindings here.
        setContainedBinding(this.avatarFrame);
        this.portrait.setTag(null);
        this.statusIcon.setTag(null);
        this.badgeIcon.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, the static bit. It lies inside every mask in executeBindings
                // (0x3fef, every 0x38xx mask and 0x3000), so the next pass recomputes every value.
                // The included binding is invalidated as well, so it refreshes fully too.
                mDirtyFlags = 8192L;
        }
        avatarFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work counts as pending if either this binding's flags are nonzero or the included
        // binding still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (avatarFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 42 maps to turnIndex and id 62 maps to battleModel. Any other id leaves the state
        // unchanged and returns false.
        if (42 == variableId) {
            setTurnIndex((java.lang.Integer) variable);
        }
        else if (62 == variableId) {
            setBattleModel((me.dravomex.showdown.battle.PvpShowdownBattleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTurnIndex(@Nullable java.lang.Integer TurnIndex) {
        // Bit 0x800 is part of every list mask (for example 0x3802 = 0x2000|0x1000|0x800|0x2). A
        // turn change therefore re-reads each list at the new index. It does not touch
        // inactiveHpColor, because its mask 0x3000 lacks 0x800.
        this.mTurnIndex = TurnIndex;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setBattleModel(@Nullable me.dravomex.showdown.battle.PvpShowdownBattleViewModel BattleModel) {
        // Bit 0x1000 lies in every mask, so a new model moves all ten LiveData observers and
        // re-reads inactiveHpColor.
        this.mBattleModel = BattleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding needs the same owner for its own LiveData observers to receive
        // updates.
        super.setLifecycleOwner(lifecycleOwner);
        avatarFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of each updateLiveDataRegistration call in
        // executeBindings. Case 4 is the included avatarFrame binding rather than a LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeNameData((androidx.lifecycle.LiveData<java.util.List<StringDesc>>) object, fieldId);
            case 1 :
                return onChangeHpWeightsData((androidx.lifecycle.LiveData<java.util.List<java.lang.Float>>) object, fieldId);
            case 2 :
                return onChangeHpComplementaryWeightsData((androidx.lifecycle.LiveData<java.util.List<java.lang.Float>>) object, fieldId);
            case 3 :
                return onChangeType1VisibleData((androidx.lifecycle.LiveData<java.util.List<java.lang.Boolean>>) object, fieldId);
            case 4 :
                return onChangeAvatarFrame((app.databinding.CardStyleBinding) object, fieldId);
            case 5 :
                return onChangeImageUrlData((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 6 :
                return onChangeLiveDataPokemonBadgeIcon((androidx.lifecycle.LiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 7 :
                return onChangeStatusData((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 8 :
                return onChangeLiveDataPokemonStatusIcon((androidx.lifecycle.LiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 9 :
                return onChangePokemonStatusIconVisibleData((androidx.lifecycle.LiveData<java.util.List<java.lang.Boolean>>) object, fieldId);
            case 10 :
                return onChangePokemonPanelIsVisibleData((androidx.lifecycle.LiveData<java.util.List<java.lang.Boolean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameData(androidx.lifecycle.LiveData<java.util.List<StringDesc>> NameData, int fieldId) {
        // Each handler ORs in bit 1 << localFieldId. For example, id 10 gives 0x400. Only fieldId
        // 0, a whole-value change, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHpWeightsData(androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> HpWeightsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHpComplementaryWeightsData(androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> HpComplementaryWeightsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType1VisibleData(androidx.lifecycle.LiveData<java.util.List<java.lang.Boolean>> Type1VisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarFrame(app.databinding.CardStyleBinding AvatarFrame, int fieldId) {
        // Bit 0x10 is the one bit that 0x3fef leaves out. A change to avatarFrame alone therefore
        // computes nothing here and only reaches executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrlData(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ImageUrlData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataPokemonBadgeIcon(androidx.lifecycle.LiveData<java.util.List<java.lang.Integer>> LiveDataPokemonBadgeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusData(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> StatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataPokemonStatusIcon(androidx.lifecycle.LiveData<java.util.List<java.lang.Integer>> LiveDataPokemonStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePokemonStatusIconVisibleData(androidx.lifecycle.LiveData<java.util.List<java.lang.Boolean>> PokemonStatusIconVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePokemonPanelIsVisibleData(androidx.lifecycle.LiveData<java.util.List<java.lang.Boolean>> PokemonPanelIsVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in the lock, so that changes arriving during this pass set
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer turnIndex = mTurnIndex;
        me.dravomex.showdown.battle.PvpShowdownBattleViewModel battleModel = mBattleModel;
        long staticFlags = 0x2000L & dirtyFlags;
        // The placeholder drawable id is resolved only on static passes and is otherwise 0. In
        // that case it is unused, because the block that applies it is skipped.
        int avatarPlaceholderRes = staticFlags != 0L ? BrideNorUtilsKt.getIntValue(DrawableIds.avatarPlaceholder) : 0;
        java.lang.Float hpValue;
        boolean pokemonPanelVisibleValue;
        java.lang.Integer statusIconRes;
        java.lang.String inactiveHpColor;
        java.lang.String imageUrl;
        java.lang.Float complementaryHpValue;
        java.lang.String healthColor;
        boolean type1VisibleValue;
        boolean badgeIconVisible;
        java.lang.Integer badgeRes;
        StringDesc nameText;

        // This runs for any dirty bit except the avatarFrame bit. When only 0x10 is set, the else
        // branch below nulls every value, and the per-view masks keep those nulls out of the
        // views.
        if ((dirtyFlags & 0x3fefL) != 0) {
            // position of the current turn in the per-turn lists
            int turnIndex3 = ViewDataBinding.safeUnbox(turnIndex);
            // getFromList returns null for a null list or an index outside the list. For example,
            // a null turnIndex unboxes to 0 and takes the first element, while index 5 on a
            // 3-element list yields null.
            if ((dirtyFlags & 0x3802L) != 0) {
                ObservableData<List<Float>> hpValues = battleModel != null ? battleModel.hpValues : null;
                LiveData<List<Float>> hpWeightsData = hpValues != null ? hpValues.asLiveData() : null;
                updateLiveDataRegistration(1, hpWeightsData);
                List<Float> healthValues = hpWeightsData != null ? hpWeightsData.getValue() : null;
                hpValue = healthValues != null ? ViewDataBinding.getFromList(healthValues, turnIndex3) : null;
            } else {
                hpValue = null;
            }
            if ((dirtyFlags & 0x3808L) != 0) {
                ObservableData<List<Boolean>> type1Visible = battleModel != null ? battleModel.type1Visible : null;
                LiveData<List<Boolean>> type1VisibleData = type1Visible != null ? type1Visible.asLiveData() : null;
                updateLiveDataRegistration(3, type1VisibleData);
                List<Boolean> type1VisibleList = type1VisibleData != null ? type1VisibleData.getValue() : null;
                // A missing list, an out-of-range index or a null element all unbox to false,
                // which hides statusIcon further down.
                type1VisibleValue = ViewDataBinding.safeUnbox(type1VisibleList != null ? ViewDataBinding.getFromList(type1VisibleList, turnIndex3) : null);
            } else {
                type1VisibleValue = false;
            }
            if ((dirtyFlags & 0x3c00L) != 0) {
                ObservableData<List<Boolean>> pokemonPanelVisible = battleModel != null ? battleModel.pokemonPanelVisible : null;
                LiveData<List<Boolean>> pokemonPanelIsVisibleData = pokemonPanelVisible != null ? pokemonPanelVisible.asLiveData() : null;
                updateLiveDataRegistration(10, pokemonPanelIsVisibleData);
                List<Boolean> pokemonPanelVisibleList = pokemonPanelIsVisibleData != null ? pokemonPanelIsVisibleData.getValue() : null;
                pokemonPanelVisibleValue = ViewDataBinding.safeUnbox(pokemonPanelVisibleList != null ? ViewDataBinding.getFromList(pokemonPanelVisibleList, turnIndex3) : null);
            } else {
                pokemonPanelVisibleValue = false;
            }
            if ((dirtyFlags & 0x3900L) != 0) {
                // This field is read through its raw liveData field cast to MutableLiveData, and
                // each element is cast to Integer for use as a drawable id.
                ObservableData statusIconState = battleModel != null ? battleModel.statusIcon : null;
                LiveData liveDataPokemonStatusIcon = statusIconState != null ? (MutableLiveData) statusIconState.liveData : null;
                updateLiveDataRegistration(8, liveDataPokemonStatusIcon);
                List statusIconList = liveDataPokemonStatusIcon != null ? (List) liveDataPokemonStatusIcon.getValue() : null;
                statusIconRes = statusIconList != null ? (Integer) ViewDataBinding.getFromList(statusIconList, turnIndex3) : null;
            } else {
                statusIconRes = null;
            }
            // This is a plain model field and is not observed. It is re-read only when battleModel
            // or the static bit is dirty, so a change inside the model reaches the view only on
            // such a pass.
            inactiveHpColor = (dirtyFlags & 0x3000L) != 0 && battleModel != null ? battleModel.inactiveHpColor : null;
            if ((dirtyFlags & 0x3820L) != 0) {
                ObservableData<List<String>> imageUrls = battleModel != null ? battleModel.imageUrl : null;
                LiveData<List<String>> imageUrlData = imageUrls != null ? imageUrls.asLiveData() : null;
                updateLiveDataRegistration(5, imageUrlData);
                List<String> imageUrlList = imageUrlData != null ? imageUrlData.getValue() : null;
                imageUrl = imageUrlList != null ? ViewDataBinding.getFromList(imageUrlList, turnIndex3) : null;
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x3a00L) != 0) {
                ObservableData<List<Boolean>> badgeIconState = battleModel != null ? battleModel.badgeIcon : null;
                // This Boolean list controls badgeIcon visibility, and it is registered as local
                // field 9.
                LiveData<List<Boolean>> pokemonStatusIconVisibleData = badgeIconState != null ? badgeIconState.asLiveData() : null;
                updateLiveDataRegistration(9, pokemonStatusIconVisibleData);
                List<Boolean> badgeIconVisibleList = pokemonStatusIconVisibleData != null ? pokemonStatusIconVisibleData.getValue() : null;
                badgeIconVisible = ViewDataBinding.safeUnbox(badgeIconVisibleList != null ? ViewDataBinding.getFromList(badgeIconVisibleList, turnIndex3) : null);
            } else {
                badgeIconVisible = false;
            }
            if ((dirtyFlags & 0x3804L) != 0) {
                ObservableData<List<Float>> complementaryHpValues = battleModel != null ? battleModel.complementaryHpValues : null;
                LiveData<List<Float>> hpComplementaryWeightsData = complementaryHpValues != null ? complementaryHpValues.asLiveData() : null;
                updateLiveDataRegistration(2, hpComplementaryWeightsData);
                List<Float> complementaryHealthValues = hpComplementaryWeightsData != null ? hpComplementaryWeightsData.getValue() : null;
                complementaryHpValue = complementaryHealthValues != null ? ViewDataBinding.getFromList(complementaryHealthValues, turnIndex3) : null;
            } else {
                complementaryHpValue = null;
            }
            if ((dirtyFlags & 0x3840L) != 0) {
                // Read through the raw liveData field like statusIcon, and it supplies the
                // drawable id for badgeIcon.
                ObservableData badgeState = battleModel != null ? battleModel.badge : null;
                LiveData liveDataPokemonBadgeIcon = badgeState != null ? (MutableLiveData) badgeState.liveData : null;
                updateLiveDataRegistration(6, liveDataPokemonBadgeIcon);
                List badgeList = liveDataPokemonBadgeIcon != null ? (List) liveDataPokemonBadgeIcon.getValue() : null;
                badgeRes = badgeList != null ? (Integer) ViewDataBinding.getFromList(badgeList, turnIndex3) : null;
            } else {
                badgeRes = null;
            }
            if ((dirtyFlags & 0x3801L) != 0) {
                ObservableData<List<StringDesc>> names = battleModel != null ? battleModel.name : null;
                LiveData<List<StringDesc>> nameData = names != null ? names.asLiveData() : null;
                updateLiveDataRegistration(0, nameData);
                List<StringDesc> nameList = nameData != null ? nameData.getValue() : null;
                nameText = nameList != null ? ViewDataBinding.getFromList(nameList, turnIndex3) : null;
            } else {
                nameText = null;
            }
            // Registered as local field 7, and its element becomes avatarFrame's subtitle.
            if ((dirtyFlags & 0x3880L) != 0) {
                ObservableData<List<String>> healthColors = battleModel != null ? battleModel.healthColors : null;
                LiveData<List<String>> statusData = healthColors != null ? healthColors.asLiveData() : null;
                updateLiveDataRegistration(7, statusData);
                List<String> healthColorList = statusData != null ? statusData.getValue() : null;
                healthColor = healthColorList != null ? ViewDataBinding.getFromList(healthColorList, turnIndex3) : null;
            } else {
                healthColor = null;
            }
        } else {
            // None of the value bits is set, which happens when only avatarFrame changed. These
            // defaults are never applied, because every view update below is guarded by a mask
            // that would also be zero.
            healthColor = null;
            badgeRes = null;
            complementaryHpValue = null;
            type1VisibleValue = false;
            nameText = null;
            pokemonPanelVisibleValue = false;
            hpValue = null;
            statusIconRes = null;
            inactiveHpColor = null;
            imageUrl = null;
            badgeIconVisible = false;
        }
        if ((dirtyFlags & 0x3804L) != 0) {
            // The element of complementaryHpValues at the turn index is passed to avatarFrame as
            // its corner radius.
            this.avatarFrame.setCornerRadius(complementaryHpValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The 0x3000 mask makes this refresh only for a new model or a full refresh, matching
            // how inactiveHpColor was read.
            this.avatarFrame.setTitle(inactiveHpColor);
        }
        if (staticFlags != 0) {
            // These values are constant, so they are applied once per full refresh: no elevation
            // on avatarFrame, the placeholder as the portrait's failure image, and a fixed hex
            // background on rootLayout.
            this.avatarFrame.setElevation(0f);
            app.listeners2.ViewBindingAdapters.setFailureImage(this.portrait, avatarPlaceholderRes);
            app.listeners2.ViewBindingAdapters.setBackgroundColorHex(this.rootLayout, "#5D6573");
        }
        if ((dirtyFlags & 0x3802L) != 0) {
            this.avatarFrame.setStrokeWidth(hpValue);
        }
        if ((dirtyFlags & 0x3880L) != 0) {
            this.avatarFrame.setSubtitle(healthColor);
        }
        if ((dirtyFlags & 0x3c00L) != 0) {
            // The whole included layout is shown or hidden from the current turn's entry of
            // pokemonPanelVisible.
            app.listeners2.ViewBindingAdapters.setVisibleIf(this.avatarFrame.getRoot(), pokemonPanelVisibleValue);
        }
        if ((dirtyFlags & 0x3820L) != 0) {
            app.listeners2.ViewBindingAdapters.setImageUrl(this.portrait, imageUrl);
        }
        if ((dirtyFlags & 0x3900L) != 0) {
            // The icon image comes from the statusIcon list, while the visibility at the next step
            // comes from type1Visible, so the two can change on separate passes.
            app.listeners2.ViewBindingAdapters.setSrcRes(this.statusIcon, statusIconRes);
        }
        if ((dirtyFlags & 0x3808L) != 0) {
            app.listeners2.ViewBindingAdapters.setVisibleIf(this.statusIcon, type1VisibleValue);
        }
        if ((dirtyFlags & 0x3840L) != 0) {
            app.listeners2.ViewBindingAdapters.setSrcRes(this.badgeIcon, badgeRes);
        }
        if ((dirtyFlags & 0x3a00L) != 0) {
            app.listeners2.ViewBindingAdapters.setVisibleIf(this.badgeIcon, badgeIconVisible);
        }
        if ((dirtyFlags & 0x3801L) != 0) {
            // The status TextView shows the name entry for the current turn, and a null entry is
            // passed through to setTextValue.
            app.listeners2.WidgetBindingAdapters.setTextValue(this.status, nameText);
        }
        // This runs on every pass, after the setters above, so that avatarFrame applies the values
        // it was just given in the same frame.
        executeBindingsOn(avatarFrame);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with only the
     * static bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): battleModel.name
        flag 1 (0x2L): battleModel.hpValues
        flag 2 (0x4L): battleModel.complementaryHpValues
        flag 3 (0x8L): battleModel.type1Visible
        flag 4 (0x10L): avatarFrame
        flag 5 (0x20L): battleModel.imageUrl
        flag 6 (0x40L): battleModel.badge
        flag 7 (0x80L): battleModel.healthColors
        flag 8 (0x100L): battleModel.statusIcon
        flag 9 (0x200L): battleModel.badgeIcon
        flag 10 (0x400L): battleModel.pokemonPanelVisible
        flag 11 (0x800L): turnIndex
        flag 12 (0x1000L): battleModel
        flag 13 (0x2000L): static bindings
    flag mapping end*/
}
