package app.databinding;

import android.util.SparseIntArray;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import me.pokemate.R;
import adapters.TextBindingAdapters;
import adapters.ViewAdapters;
import callback.ClickCallback;
import common.LiveDataHolder;
import common.ResourceMapper;
import image.ImageSource;
import model.Pokemon;
import res.Colors;
import res.Strings;
import text.ResourceText;
import text.TextValue;
import app.ui2.ResourceUtils;
import pvp.showdown.PvpShowdownViewModel;

/**
 * Binds a card that shows one Pokémon's stats from a PvpShowdownViewModel. Each LiveData on the
 * view model gets its own dirty bit, so a change redraws only the views that depend on it.
 */
public class PokemonStatsBinding extends PokemonStatsBindingBase implements ClickCallback.ClickHandler {
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    @NonNull
    public final MaterialCardView card;
    @Nullable
    public final View.OnClickListener cardClickListener;
    /**
     * Bits 0-17 match the local field ids 0-17 of the observed LiveData, with id i at bit 1 << i.
     * Bit 18 (0x40000) marks a new viewModel and bit 19 (0x80000) marks a full invalidation. Guard
     * with this object's lock when reading or writing it.
     */
    public long dirtyFlags;

    static {
        // Index 20 is the last of the 21 slots passed to mapBindings, so it must stay below that
        // count.
        viewIndexMap.put(R.id.clPokemonStats, 20);
    }

    public PokemonStatsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 21 is the size of the mapped view array, indices 0 to 20. Every objArr index used below
        // must fall in that range.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 21, null, viewIndexMap));
    }

    private PokemonStatsBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // 18 is the number of observable local fields (ids 0-17). It must match the ids handled in
        // onFieldChange and the bits set there.
        super(dataBindingComponent, root, 18, (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[20], (SimpleDraweeView) objArr[5], (ImageView) objArr[2], (ImageView) objArr[10], (ImageView) objArr[11], (ImageView) objArr[7], (ImageView) objArr[6], (TextView) objArr[18], (TextView) objArr[19], (TextView) objArr[17], (TextView) objArr[8], (TextView) objArr[9], (TextView) objArr[3], (TextView) objArr[16], (TextView) objArr[15], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[12]);
        // All bits set so the binding reports pending work at once. invalidateAll below then
        // replaces this with the full-invalidation bit alone.
        this.dirtyFlags = -1L;
        // The mapped views carried layout tags only so mapBindings could find them. Clearing them
        // leaves the tags free for other use.
        this.emptyLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.pokemonImage.setTag(null);
        this.emptyIcon.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.firstBadge.setTag(null);
        this.secondBadge.setTag(null);
        // The card is the root of the mapped array (slot 0). The superclass does not take it, so
        // it is kept here.
        this.card = (MaterialCardView) objArr[0];
        this.card.setTag(null);
        this.chargedMoveText.setTag(null);
        this.secondChargedMoveText.setTag(null);
        this.chargedMovesLabel.setTag(null);
        this.powerLabel.setTag(null);
        this.powerText.setTag(null);
        this.emptyText.setTag(null);
        this.fastMoveText.setTag(null);
        this.fastMoveLabel.setTag(null);
        this.levelLabel.setTag(null);
        this.levelText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in onClick. The listener is attached to the card only
        // during a full invalidation in executeBindings.
        this.cardClickListener = new ClickCallback(this, 1);
        // Schedules the first pass, which also binds the static texts, colors and the click
        // listener.
        invalidateAll();
    }

    @Override // callback.ClickCallback.ClickHandler
    public final void onClick(int sourceId, View callbackArg0) {
        PvpShowdownViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            PvpShowdownViewModel vm = viewModel;
            // The Pokémon is read at click time, not bind time. A click with no view model or no
            // Pokémon does nothing.
            Pokemon selectedPokemon = vm.pokemon;
            if (selectedPokemon != null) {
                vm.onPokemonClick.invoke(selectedPokemon);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Take the pending bits and clear them under the lock. A change that arrives while binding
        // sets a fresh bit and starts another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PvpShowdownViewModel viewModel = this.viewModel;
        // Static texts and colors are only bound on a full invalidation.
        long staticFlags = dirtyFlags & 0x80000L;
        ResourceText levelLabelRes;
        int emptyIconTint;
        ResourceText chargedMovesLabelRes;
        int firstBadgeTint;
        int imageBackgroundColor;
        ResourceText emptyTextRes;
        int secondBadgeTint;
        ResourceText powerLabelRes;
        ResourceText fastMoveLabelRes;
        if (staticFlags != 0L) {
            levelLabelRes = ResourceMapper.getText(Strings.levelLabel);
            emptyIconTint = ResourceUtils.getColor(Colors.emptyIconTint);
            chargedMovesLabelRes = ResourceMapper.getText(Strings.chargedMovesLabel);
            firstBadgeTint = ResourceUtils.getColor(Colors.firstBadgeTint);
            imageBackgroundColor = ResourceUtils.getColor(Colors.imageBackground);
            emptyTextRes = ResourceMapper.getText(Strings.emptyHint);
            secondBadgeTint = ResourceUtils.getColor(Colors.secondBadgeTint);
            powerLabelRes = ResourceMapper.getText(Strings.powerLabel);
            fastMoveLabelRes = ResourceMapper.getText(Strings.fastMoveLabel);
        } else {
            levelLabelRes = null;
            emptyIconTint = 0;
            powerLabelRes = null;
            chargedMovesLabelRes = null;
            firstBadgeTint = 0;
            imageBackgroundColor = 0;
            emptyTextRes = null;
            secondBadgeTint = 0;
            fastMoveLabelRes = null;
        }
        TextValue level;
        String fastMoveName;
        ImageSource chargedMoveIcon;
        boolean empty;
        boolean firstBadgeVisible;
        String name;
        boolean notEmpty;
        String chargedMoveName;
        boolean secondaryIconVisible;
        boolean secondBadgeVisible;
        String secondChargedMoveName;
        ImageSource secondaryIconImage;
        ImageSource secondChargedMoveIcon;
        TextValue power;
        boolean primaryIconVisible;
        String imageUrl;
        ImageSource fastMoveIcon;
        ImageSource primaryIconImage;
        // 0xfffff covers bits 0-19, so any dirty bit at all enters this block.
        if ((dirtyFlags & 0xfffffL) != 0L) {
            // Each mask is the field's own bit plus 0xc0000, the viewModel and full-invalidation
            // bits. Here 0x4000 | 0x40000 | 0x80000 = 0xc4000, so level is re-read when its
            // LiveData changes, when the view model is replaced, or on invalidateAll.
            if ((dirtyFlags & 0xc4000L) != 0L) {
                LiveDataHolder levelHolder = viewModel != null ? viewModel.level : null;
                LiveData levelData = levelHolder != null ? (MutableLiveData) levelHolder.liveData : null;
                // The id (14) must equal the bit position in the mask above and the case in
                // onFieldChange. Passing null for a missing view model or holder drops the
                // previous observer for this id.
                updateLiveDataRegistration(14, levelData);
                level = levelData != null ? (TextValue) levelData.getValue() : null;
            } else {
                level = null;
            }
            if ((dirtyFlags & 0xc0008L) != 0L) {
                LiveDataHolder chargedMoveNameHolder = viewModel != null ? viewModel.chargedMoveName : null;
                LiveData chargedMoveNameData = chargedMoveNameHolder != null ? (MutableLiveData) chargedMoveNameHolder.liveData : null;
                updateLiveDataRegistration(3, chargedMoveNameData);
                chargedMoveName = chargedMoveNameData != null ? (String) chargedMoveNameData.getValue() : null;
            } else {
                chargedMoveName = null;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                LiveDataHolder<Boolean> primaryIconVisibleHolder = viewModel != null ? viewModel.primaryIconVisible : null;
                LiveData<Boolean> primaryIconVisibleData = primaryIconVisibleHolder != null ? primaryIconVisibleHolder.asLiveData() : null;
                updateLiveDataRegistration(10, primaryIconVisibleData);
                // safeUnbox turns a null Boolean into false. So a missing view model, holder or
                // value passes false to setVisible.
                primaryIconVisible = ViewDataBinding.safeUnbox(primaryIconVisibleData != null ? primaryIconVisibleData.getValue() : null);
            } else {
                primaryIconVisible = false;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                LiveDataHolder emptyHolder = viewModel != null ? viewModel.empty : null;
                LiveData emptyData = emptyHolder != null ? (MutableLiveData) emptyHolder.liveData : null;
                updateLiveDataRegistration(15, emptyData);
                empty = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
            } else {
                empty = false;
            }
            if ((dirtyFlags & 0xc0200L) != 0L) {
                LiveDataHolder firstBadgeVisibleHolder = viewModel != null ? viewModel.firstBadgeVisible : null;
                LiveData firstBadgeVisibleData = firstBadgeVisibleHolder != null ? (MutableLiveData) firstBadgeVisibleHolder.liveData : null;
                updateLiveDataRegistration(9, firstBadgeVisibleData);
                firstBadgeVisible = ViewDataBinding.safeUnbox(firstBadgeVisibleData != null ? (Boolean) firstBadgeVisibleData.getValue() : null);
            } else {
                firstBadgeVisible = false;
            }
            // Example: if only the name changes, dirtyFlags is 0x10000. 0x10000 & 0xd0000 is
            // non-zero, so the name is re-read. 0x10000 & 0xc4000 is zero, so level is left alone.
            if ((dirtyFlags & 0xd0000L) != 0L) {
                LiveDataHolder nameHolder = viewModel != null ? viewModel.name : null;
                LiveData nameData = nameHolder != null ? (MutableLiveData) nameHolder.liveData : null;
                updateLiveDataRegistration(16, nameData);
                name = nameData != null ? (String) nameData.getValue() : null;
            } else {
                name = null;
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                LiveDataHolder imageUrlHolder = viewModel != null ? viewModel.imageUrl : null;
                LiveData imageUrlData = imageUrlHolder != null ? (MutableLiveData) imageUrlHolder.liveData : null;
                updateLiveDataRegistration(7, imageUrlData);
                imageUrl = imageUrlData != null ? (String) imageUrlData.getValue() : null;
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                LiveDataHolder chargedMoveIconHolder = viewModel != null ? viewModel.chargedMoveIcon : null;
                LiveData chargedMoveIconData = chargedMoveIconHolder != null ? (MutableLiveData) chargedMoveIconHolder.liveData : null;
                updateLiveDataRegistration(13, chargedMoveIconData);
                chargedMoveIcon = chargedMoveIconData != null ? (ImageSource) chargedMoveIconData.getValue() : null;
            } else {
                chargedMoveIcon = null;
            }
            if ((dirtyFlags & 0xc0001L) != 0L) {
                LiveDataHolder fastMoveNameHolder = viewModel != null ? viewModel.fastMoveName : null;
                LiveData fastMoveNameData = fastMoveNameHolder != null ? (MutableLiveData) fastMoveNameHolder.liveData : null;
                updateLiveDataRegistration(0, fastMoveNameData);
                fastMoveName = fastMoveNameData != null ? (String) fastMoveNameData.getValue() : null;
            } else {
                fastMoveName = null;
            }
            if ((dirtyFlags & 0xc0020L) != 0L) {
                LiveDataHolder<Boolean> secondaryIconVisibleHolder = viewModel != null ? viewModel.secondaryIconVisible : null;
                LiveData<Boolean> secondaryIconVisibleData = secondaryIconVisibleHolder != null ? secondaryIconVisibleHolder.asLiveData() : null;
                updateLiveDataRegistration(5, secondaryIconVisibleData);
                secondaryIconVisible = ViewDataBinding.safeUnbox(secondaryIconVisibleData != null ? secondaryIconVisibleData.getValue() : null);
            } else {
                secondaryIconVisible = false;
            }
            if ((dirtyFlags & 0xc0800L) != 0L) {
                LiveDataHolder secondBadgeVisibleHolder = viewModel != null ? viewModel.secondBadgeVisible : null;
                LiveData secondBadgeVisibleData = secondBadgeVisibleHolder != null ? (MutableLiveData) secondBadgeVisibleHolder.liveData : null;
                updateLiveDataRegistration(11, secondBadgeVisibleData);
                secondBadgeVisible = ViewDataBinding.safeUnbox(secondBadgeVisibleData != null ? (Boolean) secondBadgeVisibleData.getValue() : null);
            } else {
                secondBadgeVisible = false;
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                LiveDataHolder secondChargedMoveNameHolder = viewModel != null ? viewModel.secondChargedMoveName : null;
                LiveData secondChargedMoveNameData = secondChargedMoveNameHolder != null ? (MutableLiveData) secondChargedMoveNameHolder.liveData : null;
                updateLiveDataRegistration(2, secondChargedMoveNameData);
                secondChargedMoveName = secondChargedMoveNameData != null ? (String) secondChargedMoveNameData.getValue() : null;
            } else {
                secondChargedMoveName = null;
            }
            if ((dirtyFlags & 0xc0100L) != 0L) {
                LiveDataHolder fastMoveIconHolder = viewModel != null ? viewModel.fastMoveIcon : null;
                LiveData fastMoveIconData = fastMoveIconHolder != null ? (MutableLiveData) fastMoveIconHolder.liveData : null;
                updateLiveDataRegistration(8, fastMoveIconData);
                fastMoveIcon = fastMoveIconData != null ? (ImageSource) fastMoveIconData.getValue() : null;
            } else {
                fastMoveIcon = null;
            }
            if ((dirtyFlags & 0xc1000L) != 0L) {
                LiveDataHolder secondaryIconHolder = viewModel != null ? viewModel.secondaryIcon : null;
                LiveData secondaryIconData = secondaryIconHolder != null ? (MutableLiveData) secondaryIconHolder.liveData : null;
                updateLiveDataRegistration(12, secondaryIconData);
                secondaryIconImage = secondaryIconData != null ? (ImageSource) secondaryIconData.getValue() : null;
            } else {
                secondaryIconImage = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0L) {
                LiveDataHolder<Boolean> notEmptyHolder = viewModel != null ? viewModel.notEmpty : null;
                LiveData<Boolean> notEmptyData = notEmptyHolder != null ? notEmptyHolder.asLiveData() : null;
                updateLiveDataRegistration(4, notEmptyData);
                notEmpty = ViewDataBinding.safeUnbox(notEmptyData != null ? notEmptyData.getValue() : null);
            } else {
                notEmpty = false;
            }
            if ((dirtyFlags & 0xc0040L) != 0L) {
                LiveDataHolder secondChargedMoveIconHolder = viewModel != null ? viewModel.secondChargedMoveIcon : null;
                LiveData secondChargedMoveIconData = secondChargedMoveIconHolder != null ? (MutableLiveData) secondChargedMoveIconHolder.liveData : null;
                updateLiveDataRegistration(6, secondChargedMoveIconData);
                secondChargedMoveIcon = secondChargedMoveIconData != null ? (ImageSource) secondChargedMoveIconData.getValue() : null;
            } else {
                secondChargedMoveIcon = null;
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                LiveDataHolder primaryIconHolder = viewModel != null ? viewModel.primaryIcon : null;
                LiveData primaryIconData = primaryIconHolder != null ? (MutableLiveData) primaryIconHolder.liveData : null;
                updateLiveDataRegistration(1, primaryIconData);
                primaryIconImage = primaryIconData != null ? (ImageSource) primaryIconData.getValue() : null;
            } else {
                primaryIconImage = null;
            }
            if ((dirtyFlags & 0xe0000L) != 0L) {
                LiveDataHolder powerHolder = viewModel != null ? viewModel.power : null;
                LiveData powerData = powerHolder != null ? (MutableLiveData) powerHolder.liveData : null;
                updateLiveDataRegistration(17, powerData);
                power = powerData != null ? (TextValue) powerData.getValue() : null;
            } else {
                power = null;
            }
        } else {
            // Only reached when no bit is dirty. Every setter below is then skipped, so these
            // values are never applied.
            imageUrl = null;
            primaryIconImage = null;
            notEmpty = false;
            empty = false;
            name = null;
            level = null;
            fastMoveIcon = null;
            power = null;
            secondaryIconVisible = false;
            primaryIconVisible = false;
            firstBadgeVisible = false;
            secondBadgeVisible = false;
            fastMoveName = null;
            secondaryIconImage = null;
            chargedMoveName = null;
            chargedMoveIcon = null;
            secondChargedMoveName = null;
            secondChargedMoveIcon = null;
        }
        // Each setter uses the same mask as the read of its value above. If the masks drift apart,
        // a null or false default would overwrite a view whose data did not change.
        if ((dirtyFlags & 0xc8000L) != 0L) {
            ViewAdapters.setVisible(this.emptyLayout, empty);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            ViewAdapters.setVisible(this.contentLayout, notEmpty);
        }
        if (staticFlags != 0L) {
            ViewAdapters.setBackgroundColor(this.pokemonImage, imageBackgroundColor);
            ViewAdapters.setTint(this.emptyIcon, emptyIconTint);
            ViewAdapters.setTint(this.firstBadge, firstBadgeTint);
            ViewAdapters.setTint(this.secondBadge, secondBadgeTint);
            // The listener is attached only on a full invalidation. Replacing the view model does
            // not re-attach it, and onClick reads the current view model anyway.
            this.card.setOnClickListener(this.cardClickListener);
            TextBindingAdapters.setText(this.chargedMovesLabel, chargedMovesLabelRes);
            TextBindingAdapters.setText(this.powerLabel, powerLabelRes);
            TextBindingAdapters.setText(this.emptyText, emptyTextRes);
            TextBindingAdapters.setText(this.fastMoveLabel, fastMoveLabelRes);
            TextBindingAdapters.setText(this.levelLabel, levelLabelRes);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            ViewAdapters.setImageUrl(this.pokemonImage, imageUrl);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            ViewAdapters.setImage(this.primaryIcon, primaryIconImage);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            ViewAdapters.setVisible(this.primaryIcon, primaryIconVisible);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            ViewAdapters.setImage(this.secondaryIcon, secondaryIconImage);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            ViewAdapters.setVisible(this.secondaryIcon, secondaryIconVisible);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            ViewAdapters.setVisible(this.firstBadge, firstBadgeVisible);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            ViewAdapters.setVisible(this.secondBadge, secondBadgeVisible);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            TextViewBindingAdapter.setText(this.chargedMoveText, chargedMoveName);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            ViewAdapters.setCompoundDrawables(this.chargedMoveText, chargedMoveIcon, null, null, null);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            TextViewBindingAdapter.setText(this.secondChargedMoveText, secondChargedMoveName);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            ViewAdapters.setCompoundDrawables(this.secondChargedMoveText, secondChargedMoveIcon, null, null, null);
        }
        // power uses 0xe0000 (bit 17 plus 0xc0000), the same mask as its read.
        if ((dirtyFlags & 0xe0000L) != 0L) {
            TextBindingAdapters.setText(this.powerText, power);
        }
        if ((dirtyFlags & 0xc0001L) != 0L) {
            TextViewBindingAdapter.setText(this.fastMoveText, fastMoveName);
        }
        if ((dirtyFlags & 0xc0100L) != 0L) {
            ViewAdapters.setCompoundDrawables(this.fastMoveText, fastMoveIcon, null, null, null);
        }
        if ((dirtyFlags & 0xc4000L) != 0L) {
            TextBindingAdapters.setText(this.levelText, level);
        }
        if ((dirtyFlags & 0xd0000L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a change or invalidation until the next executeBindings clears the bits.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 524288 is 1 << 19, the full-invalidation bit. It is part of every field mask and of
            // staticFlags, so the next pass rebinds every view. It replaces any bits already
            // pending rather than adding to them.
            this.dirtyFlags = 524288L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration. Unknown ids return false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFastMoveName((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPrimaryIcon((LiveData<ImageSource>) object, fieldId);
            case 2:
                return onChangeViewModelSecondChargedMoveName((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelChargedMoveName((LiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelNotEmpty((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelSecondaryIconVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelSecondChargedMoveIcon((LiveData<ImageSource>) object, fieldId);
            case 7:
                return onChangeViewModelImageUrl((LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelFastMoveIcon((LiveData<ImageSource>) object, fieldId);
            case 9:
                return onChangeViewModelFirstBadgeVisible((LiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelPrimaryIconVisible((LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelSecondBadgeVisible((LiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelSecondaryIcon((LiveData<ImageSource>) object, fieldId);
            case 13:
                return onChangeViewModelChargedMoveIcon((LiveData<ImageSource>) object, fieldId);
            case 14:
                return onChangeViewModelLevel((LiveData<TextValue>) object, fieldId);
            case 15:
                return onChangeViewModelEmpty((LiveData<Boolean>) object, fieldId);
            case 16:
                return onChangeViewModelName((LiveData<String>) object, fieldId);
            case 17:
                return onChangeViewModelPower((LiveData<TextValue>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFastMoveName(LiveData<String> liveData, int fieldId) {
        // A LiveData change arrives with fieldId 0. Any other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 matches local field id 0. Returning true tells the base class to schedule a
            // rebind.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPrimaryIcon(LiveData<ImageSource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSecondChargedMoveName(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelChargedMoveName(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelNotEmpty(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelSecondaryIconVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelSecondChargedMoveIcon(LiveData<ImageSource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelImageUrl(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelFastMoveIcon(LiveData<ImageSource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelFirstBadgeVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelPrimaryIconVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelSecondBadgeVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelSecondaryIcon(LiveData<ImageSource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeViewModelChargedMoveIcon(LiveData<ImageSource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeViewModelLevel(LiveData<TextValue> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeViewModelEmpty(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onChangeViewModelName(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        return true;
    }

    private boolean onChangeViewModelPower(LiveData<TextValue> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 131072;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 62 is the only variable id this binding accepts, and it sets viewModel. Any other id is
        // ignored and returns false.
        if (62 != variableId) {
            return false;
        }
        this.viewModel = (PvpShowdownViewModel) value;
        synchronized (this) {
            // Bit 18 (0x40000) is in every field mask, so every LiveData is re-read and
            // re-registered against the new view model. It is not in staticFlags, so static texts,
            // colors and the click listener stay as they are. A null value unregisters all fields
            // and passes null or false to every dynamic view.
            this.dirtyFlags |= 262144;
        }
        notifyPropertyChanged(62);
        // Bindings are queued rather than run immediately. Several setVariable calls before the
        // next frame lead to one executeBindings pass.
        super.requestRebind();
        return true;
    }
}
