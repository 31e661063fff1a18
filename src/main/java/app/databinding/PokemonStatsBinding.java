/*
 * Binds a PvP showdown view model to one Pokémon stats card and keeps the card's views in step
 * with the model's LiveData values. Each of 18 LiveData values has its own observer slot, numbered
 * 0 to 17. When slot i changes, onFieldChange sets bit i of dirtyFlags. Bit 18 marks a new view
 * model and bit 19 marks a full invalidation. executeBindings takes the accumulated bits, re-reads
 * only the values whose masks overlap them, and pushes those values into the views. Clicking the
 * card hands the view model's current item to its result callback.
 */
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
import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import me.pokemate.generated.callback.OnClickListener;

import app.observable.StringResolver;
import dev.icerock.moko.resources.ImageResource;
import me.dravomex.showdown.model.PvpShowdownPokemonCell;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.StringDesc;
import pvp.showdown.PvpShowdownViewModel;

/**
 * Acts as both the binding and the click target of its one card listener, so card clicks come back
 * to _internalCallbackOnClick.
 */
public class PokemonStatsBinding extends PokemonStatsBindingBase implements OnClickListener.Listener {
    /**
     * Maps view ids that carry no binding tag to their slot in the array that mapBindings fills;
     * here it maps only the inner constraint layout, to slot 20.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Root card view, taken from slot 0 of the mapped views array and set up here rather than in
     * the base class.
     */
    @NonNull
    public final MaterialCardView card;
    /**
     * Created once in the constructor with source id 1 and attached to the card only during a full
     * rebind.
     */
    @Nullable
    public final View.OnClickListener cardClickListener;
    /**
     * Bit set of pending work: bits 0–17 mirror the LiveData observer slots, bit 18 (262144) a new
     * view model and bit 19 (524288) a full rebind; every read and write of it outside
     * executeBindings's snapshot happens inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        // Slot 20 is the last of the 21 slots passed to mapBindings, so this view is found by id
        // rather than by binding tag.
        viewIndexMap.put(R.id.clPokemonStats, 20);
    }

    /**
     * Resolves all 21 views of the inflated layout into an array, then hands that array to the
     * private constructor that casts each slot to its view type.
     */
    public PokemonStatsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 21, null, viewIndexMap));
    }

    /**
     * The value 18 passed to the base class is the number of LiveData observer slots; it has to
     * match the cases 0–17 handled in onFieldChange.
     */
    private PokemonStatsBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 18, (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[20], (SimpleDraweeView) objArr[5], (ImageView) objArr[2], (ImageView) objArr[10], (ImageView) objArr[11], (ImageView) objArr[7], (ImageView) objArr[6], (TextView) objArr[18], (TextView) objArr[19], (TextView) objArr[17], (TextView) objArr[8], (TextView) objArr[9], (TextView) objArr[3], (TextView) objArr[16], (TextView) objArr[15], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[12]);
        // Starts with all bits set so the binding counts as pending until invalidateAll replaces
        // the value with the full-rebind bit alone.
        this.dirtyFlags = -1L;
        // Clears each view's tag once mapBindings has used the tags to locate the views, so tags
        // carry nothing stale into later use of the views.
        this.emptyLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.pokemonImage.setTag(null);
        this.emptyIcon.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.firstBadge.setTag(null);
        this.secondBadge.setTag(null);
        // The card is slot 0 of the mapped array and is kept here as a field, unlike the other
        // views, which are stored by the base class.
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
        // Attaches this binding to the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Source id 1 is the only click source in this binding, so the callback below does not
        // need to check which source fired.
        this.cardClickListener = new OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, which fills every
        // view, including static labels and the card listener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // Reads the view model field once into a local so a concurrent setVariable cannot swap it
        // between the null check and the calls.
        PvpShowdownViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            PvpShowdownViewModel vm = viewModel;
            PvpShowdownPokemonCell selectedPokemon = vm.getItem();
            // An empty cell is reported as a null item, so clicks on it do nothing; the result
            // callback is only invoked with a real item.
            if (selectedPokemon != null) {
                vm.getOnResult().invoke(selectedPokemon);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the pending bits and clears them under the lock, so a change flagged
        // while the views are being updated stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null view model is allowed: every lookup below then yields null or false, so text is
        // cleared and visibility flags go to false.
        PvpShowdownViewModel viewModel = this.viewModel;
        // Static texts and colors are only bound on a full invalidation.
        long staticFlags = dirtyFlags & 0x80000L;
        StringDesc levelLabelRes;
        int emptyIconTint;
        StringDesc chargedMovesLabelRes;
        int firstBadgeTint;
        int imageBackgroundColor;
        StringDesc emptyTextRes;
        int secondBadgeTint;
        StringDesc powerLabelRes;
        StringDesc fastMoveLabelRes;
        // Example: invalidateAll stores 524288 (0x80000), so staticFlags is non-zero and all
        // labels and colours are resolved; a LiveData change alone sets only a low bit, so
        // staticFlags is 0 and these values stay null or 0 and are never applied.
        if (staticFlags != 0L) {
            levelLabelRes = StringResolver.resource(StringIds.INSTANCE.getLevelLabel());
            emptyIconTint = ContextCompat.getColor(getRoot().getContext(), R.color.emptyIconTint);
            chargedMovesLabelRes = StringResolver.resource(StringIds.INSTANCE.getChargedMovesLabel());
            firstBadgeTint = ContextCompat.getColor(getRoot().getContext(), R.color.firstBadgeTint);
            imageBackgroundColor = ContextCompat.getColor(getRoot().getContext(), R.color.imageBackground);
            emptyTextRes = StringResolver.resource(StringIds.INSTANCE.getEmptyHint());
            secondBadgeTint = ContextCompat.getColor(getRoot().getContext(), R.color.secondBadgeTint);
            powerLabelRes = StringResolver.resource(StringIds.INSTANCE.getPowerLabel());
            fastMoveLabelRes = StringResolver.resource(StringIds.INSTANCE.getFastMoveLabel());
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
        StringDesc level;
        String fastMoveName;
        ImageResource chargedMoveIcon;
        boolean empty;
        boolean firstBadgeVisible;
        String name;
        boolean notEmpty;
        String chargedMoveName;
        boolean secondaryIconVisible;
        boolean secondBadgeVisible;
        String secondChargedMoveName;
        ImageResource secondaryIconImage;
        ImageResource secondChargedMoveIcon;
        StringDesc power;
        boolean primaryIconVisible;
        String imageUrl;
        ImageResource fastMoveIcon;
        ImageResource primaryIconImage;
        // 0xfffff covers bits 0–19, so this branch runs whenever anything at all is pending; the
        // else branch below only covers a pass with no bits set.
        if ((dirtyFlags & 0xfffffL) != 0L) {
            // Each mask is one slot bit plus bits 18 and 19. Here 0xc4000 is slot 14 (16384) plus
            // a new view model plus a full rebind, so the level is re-read when its LiveData
            // changes or the whole binding is refreshed.
            if ((dirtyFlags & 0xc4000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData levelHolder = viewModel != null ? viewModel.getLevelText() : null;
                LiveData levelData = levelHolder != null ? levelHolder.ld() : null;
                // Moves the observer in slot 14 onto the current LiveData; passing null when there
                // is no view model drops the old observation, so a stale model stops triggering
                // rebinds.
                updateLiveDataRegistration(14, levelData);
                // The value is read at bind time, so the text shows whatever the LiveData holds
                // during this pass, or null if it has not been set.
                level = levelData != null ? (StringDesc) levelData.getValue() : null;
            } else {
                level = null;
            }
            if ((dirtyFlags & 0xc0008L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData chargedMoveNameHolder = viewModel != null ? viewModel.getChargedMoveName() : null;
                LiveData chargedMoveNameData = chargedMoveNameHolder != null ? chargedMoveNameHolder.ld() : null;
                updateLiveDataRegistration(3, chargedMoveNameData);
                chargedMoveName = chargedMoveNameData != null ? (String) chargedMoveNameData.getValue() : null;
            } else {
                chargedMoveName = null;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> primaryIconVisibleHolder = viewModel != null ? viewModel.getHasFastMove() : null;
                LiveData<Boolean> primaryIconVisibleData = primaryIconVisibleHolder != null ? primaryIconVisibleHolder.ld() : null;
                updateLiveDataRegistration(10, primaryIconVisibleData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the primary icon instead of throwing.
                primaryIconVisible = ViewDataBinding.safeUnbox(primaryIconVisibleData != null ? primaryIconVisibleData.getValue() : null);
            } else {
                primaryIconVisible = false;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData emptyHolder = viewModel != null ? viewModel.isEmpty() : null;
                LiveData emptyData = emptyHolder != null ? emptyHolder.ld() : null;
                updateLiveDataRegistration(15, emptyData);
                // The empty layout is shown only when this value is true; with no view model it
                // resolves to false and the empty layout is hidden.
                empty = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
            } else {
                empty = false;
            }
            if ((dirtyFlags & 0xc0200L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData firstBadgeVisibleHolder = viewModel != null ? viewModel.isShadow() : null;
                LiveData firstBadgeVisibleData = firstBadgeVisibleHolder != null ? firstBadgeVisibleHolder.ld() : null;
                updateLiveDataRegistration(9, firstBadgeVisibleData);
                firstBadgeVisible = ViewDataBinding.safeUnbox(firstBadgeVisibleData != null ? (Boolean) firstBadgeVisibleData.getValue() : null);
            } else {
                firstBadgeVisible = false;
            }
            // 0xd0000 is slot 16 (65536) plus bits 18 and 19.
            if ((dirtyFlags & 0xd0000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData nameHolder = viewModel != null ? viewModel.getPokemonName() : null;
                LiveData nameData = nameHolder != null ? nameHolder.ld() : null;
                updateLiveDataRegistration(16, nameData);
                name = nameData != null ? (String) nameData.getValue() : null;
            } else {
                name = null;
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                // The URL for the Pokémon image is read from the view model's getNickname
                // LiveData, which is observed in slot 7.
                dev.icerock.moko.mvvm.livedata.LiveData imageUrlHolder = viewModel != null ? viewModel.getNickname() : null;
                LiveData imageUrlData = imageUrlHolder != null ? imageUrlHolder.ld() : null;
                updateLiveDataRegistration(7, imageUrlData);
                imageUrl = imageUrlData != null ? (String) imageUrlData.getValue() : null;
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData chargedMoveIconHolder = viewModel != null ? viewModel.getChargedMoveType() : null;
                LiveData chargedMoveIconData = chargedMoveIconHolder != null ? chargedMoveIconHolder.ld() : null;
                updateLiveDataRegistration(13, chargedMoveIconData);
                chargedMoveIcon = chargedMoveIconData != null ? (ImageResource) chargedMoveIconData.getValue() : null;
            } else {
                chargedMoveIcon = null;
            }
            if ((dirtyFlags & 0xc0001L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData fastMoveNameHolder = viewModel != null ? viewModel.getFastMoveName() : null;
                LiveData fastMoveNameData = fastMoveNameHolder != null ? fastMoveNameHolder.ld() : null;
                updateLiveDataRegistration(0, fastMoveNameData);
                fastMoveName = fastMoveNameData != null ? (String) fastMoveNameData.getValue() : null;
            } else {
                fastMoveName = null;
            }
            if ((dirtyFlags & 0xc0020L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> secondaryIconVisibleHolder = viewModel != null ? viewModel.getHasChargedMove() : null;
                LiveData<Boolean> secondaryIconVisibleData = secondaryIconVisibleHolder != null ? secondaryIconVisibleHolder.ld() : null;
                updateLiveDataRegistration(5, secondaryIconVisibleData);
                secondaryIconVisible = ViewDataBinding.safeUnbox(secondaryIconVisibleData != null ? secondaryIconVisibleData.getValue() : null);
            } else {
                secondaryIconVisible = false;
            }
            if ((dirtyFlags & 0xc0800L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData secondBadgeVisibleHolder = viewModel != null ? viewModel.isShiny() : null;
                LiveData secondBadgeVisibleData = secondBadgeVisibleHolder != null ? secondBadgeVisibleHolder.ld() : null;
                updateLiveDataRegistration(11, secondBadgeVisibleData);
                secondBadgeVisible = ViewDataBinding.safeUnbox(secondBadgeVisibleData != null ? (Boolean) secondBadgeVisibleData.getValue() : null);
            } else {
                secondBadgeVisible = false;
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData secondChargedMoveNameHolder = viewModel != null ? viewModel.getChargedMove2Name() : null;
                LiveData secondChargedMoveNameData = secondChargedMoveNameHolder != null ? secondChargedMoveNameHolder.ld() : null;
                updateLiveDataRegistration(2, secondChargedMoveNameData);
                secondChargedMoveName = secondChargedMoveNameData != null ? (String) secondChargedMoveNameData.getValue() : null;
            } else {
                secondChargedMoveName = null;
            }
            if ((dirtyFlags & 0xc0100L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData fastMoveIconHolder = viewModel != null ? viewModel.getFastMoveType() : null;
                LiveData fastMoveIconData = fastMoveIconHolder != null ? fastMoveIconHolder.ld() : null;
                updateLiveDataRegistration(8, fastMoveIconData);
                fastMoveIcon = fastMoveIconData != null ? (ImageResource) fastMoveIconData.getValue() : null;
            } else {
                fastMoveIcon = null;
            }
            if ((dirtyFlags & 0xc1000L) != 0L) {
                // The image for the secondary icon comes from getChargedMove, observed in slot 12,
                // while its visibility comes separately from getHasChargedMove in slot 5.
                dev.icerock.moko.mvvm.livedata.LiveData secondaryIconHolder = viewModel != null ? viewModel.getChargedMove() : null;
                LiveData secondaryIconData = secondaryIconHolder != null ? secondaryIconHolder.ld() : null;
                updateLiveDataRegistration(12, secondaryIconData);
                secondaryIconImage = secondaryIconData != null ? (ImageResource) secondaryIconData.getValue() : null;
            } else {
                secondaryIconImage = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> notEmptyHolder = viewModel != null ? viewModel.isNotEmpty() : null;
                LiveData<Boolean> notEmptyData = notEmptyHolder != null ? notEmptyHolder.ld() : null;
                updateLiveDataRegistration(4, notEmptyData);
                notEmpty = ViewDataBinding.safeUnbox(notEmptyData != null ? notEmptyData.getValue() : null);
            } else {
                notEmpty = false;
            }
            if ((dirtyFlags & 0xc0040L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData secondChargedMoveIconHolder = viewModel != null ? viewModel.getChargedMove2Type() : null;
                LiveData secondChargedMoveIconData = secondChargedMoveIconHolder != null ? secondChargedMoveIconHolder.ld() : null;
                updateLiveDataRegistration(6, secondChargedMoveIconData);
                secondChargedMoveIcon = secondChargedMoveIconData != null ? (ImageResource) secondChargedMoveIconData.getValue() : null;
            } else {
                secondChargedMoveIcon = null;
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                // The image for the primary icon comes from getFastMove in slot 1, and its
                // visibility from getHasFastMove in slot 10.
                dev.icerock.moko.mvvm.livedata.LiveData primaryIconHolder = viewModel != null ? viewModel.getFastMove() : null;
                LiveData primaryIconData = primaryIconHolder != null ? primaryIconHolder.ld() : null;
                updateLiveDataRegistration(1, primaryIconData);
                primaryIconImage = primaryIconData != null ? (ImageResource) primaryIconData.getValue() : null;
            } else {
                primaryIconImage = null;
            }
            // 0xe0000 is slot 17 (131072) plus bits 18 and 19, the highest LiveData slot in use.
            if ((dirtyFlags & 0xe0000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData powerHolder = viewModel != null ? viewModel.getPower() : null;
                LiveData powerData = powerHolder != null ? powerHolder.ld() : null;
                updateLiveDataRegistration(17, powerData);
                power = powerData != null ? (StringDesc) powerData.getValue() : null;
            } else {
                power = null;
            }
        } else {
            // Reached only when no bit is set; every view update below is then skipped as well, so
            // these defaults never reach a view.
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
        // View updates use the same masks as the reads above, so a view is only touched when the
        // value it shows was just re-read; for example, a change flagged only in slot 15 updates
        // the empty layout and nothing else.
        if ((dirtyFlags & 0xc8000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.emptyLayout, empty);
        }
        // The empty and content layouts follow two separate LiveData slots (15 and 4); nothing
        // here makes them exclusive, so their shown or hidden states are exactly as the model sets
        // them.
        if ((dirtyFlags & 0xc0010L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.contentLayout, notEmpty);
        }
        // Applies the colours, tints, labels and the card click listener, which only a full
        // invalidation (bit 19) triggers; a new view model through setVariable sets only bit 18
        // and leaves these as they were.
        if (staticFlags != 0L) {
            ViewBindingAdapter.setBackground(this.pokemonImage, Converters.convertColorToDrawable(imageBackgroundColor));
            this.emptyIcon.setImageTintList(Converters.convertColorToColorStateList(emptyIconTint));
            this.firstBadge.setImageTintList(Converters.convertColorToColorStateList(firstBadgeTint));
            this.secondBadge.setImageTintList(Converters.convertColorToColorStateList(secondBadgeTint));
            // Attaching the listener only here means the card is not clickable until the first
            // full rebind has run.
            this.card.setOnClickListener(this.cardClickListener);
            WidgetBindingAdaptersKt.setTextValue(this.chargedMovesLabel, chargedMovesLabelRes);
            WidgetBindingAdaptersKt.setTextValue(this.powerLabel, powerLabelRes);
            WidgetBindingAdaptersKt.setTextValue(this.emptyText, emptyTextRes);
            WidgetBindingAdaptersKt.setTextValue(this.fastMoveLabel, fastMoveLabelRes);
            WidgetBindingAdaptersKt.setTextValue(this.levelLabel, levelLabelRes);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            // The image is reloaded only when its URL LiveData or the view model changes, not on
            // every pass.
            ViewBindingAdaptersKt.setImageUrl(this.pokemonImage, imageUrl);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            ViewBindingAdaptersKt.setSrc(this.primaryIcon, primaryIconImage);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.primaryIcon, primaryIconVisible);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            ViewBindingAdaptersKt.setSrc(this.secondaryIcon, secondaryIconImage);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondaryIcon, secondaryIconVisible);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.firstBadge, firstBadgeVisible);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondBadge, secondBadgeVisible);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            // Move names are plain Strings and go through the standard text adapter, whereas level
            // and power are StringDesc values and go through setTextValue.
            TextViewBindingAdapter.setText(this.chargedMoveText, chargedMoveName);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            // The move type icon is the only drawable passed; the other three drawable arguments
            // are null.
            ViewBindingAdaptersKt.setCompoundDrawable(this.chargedMoveText, chargedMoveIcon, null, null, null);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            TextViewBindingAdapter.setText(this.secondChargedMoveText, secondChargedMoveName);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            ViewBindingAdaptersKt.setCompoundDrawable(this.secondChargedMoveText, secondChargedMoveIcon, null, null, null);
        }
        if ((dirtyFlags & 0xe0000L) != 0L) {
            // Power is bound from slot 17 and refreshed only when bit 17, 18 or 19 is set.
            WidgetBindingAdaptersKt.setTextValue(this.powerText, power);
        }
        if ((dirtyFlags & 0xc0001L) != 0L) {
            TextViewBindingAdapter.setText(this.fastMoveText, fastMoveName);
        }
        if ((dirtyFlags & 0xc0100L) != 0L) {
            ViewBindingAdaptersKt.setCompoundDrawable(this.fastMoveText, fastMoveIcon, null, null, null);
        }
        if ((dirtyFlags & 0xc4000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.levelText, level);
        }
        if ((dirtyFlags & 0xd0000L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits 18 and 19 for a new view model or a
            // full rebind.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending slot bits are dropped; that is harmless
            // because bit 19 alone makes every mask in executeBindings match.
            this.dirtyFlags = 524288L;
        }
        // Requests the rebind outside the lock so that scheduling never runs while this binding's
        // monitor is held.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot number used in updateLiveDataRegistration, so case i
        // must set bit i (1 << i) that the masks in executeBindings test; slot numbers outside
        // 0–17 are ignored and report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFastMoveName((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPrimaryIcon((LiveData<ImageResource>) object, fieldId);
            case 2:
                return onChangeViewModelSecondChargedMoveName((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelChargedMoveName((LiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelNotEmpty((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelSecondaryIconVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelSecondChargedMoveIcon((LiveData<ImageResource>) object, fieldId);
            case 7:
                return onChangeViewModelImageUrl((LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelFastMoveIcon((LiveData<ImageResource>) object, fieldId);
            case 9:
                return onChangeViewModelFirstBadgeVisible((LiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelPrimaryIconVisible((LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelSecondBadgeVisible((LiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelSecondaryIcon((LiveData<ImageResource>) object, fieldId);
            case 13:
                return onChangeViewModelChargedMoveIcon((LiveData<ImageResource>) object, fieldId);
            case 14:
                return onChangeViewModelLevel((LiveData<StringDesc>) object, fieldId);
            case 15:
                return onChangeViewModelEmpty((LiveData<Boolean>) object, fieldId);
            case 16:
                return onChangeViewModelName((LiveData<String>) object, fieldId);
            case 17:
                return onChangeViewModelPower((LiveData<StringDesc>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFastMoveName(LiveData<String> liveData, int fieldId) {
        // A LiveData change always arrives with field id 0; any other id is not a value change and
        // is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Marks only slot 0, so the next pass re-reads just the fast move name, because only
            // mask 0xc0001 includes bit 0.
            this.dirtyFlags |= 1;
        }
        // Returning true tells the base class that a rebind is needed for this change.
        return true;
    }

    private boolean onChangeViewModelPrimaryIcon(LiveData<ImageResource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 (2) is tested only by mask 0xc0002, so only the primary icon image is
            // refreshed.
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
            // Bit 4 (16) drives only the content layout's visibility, through mask 0xc0010.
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

    private boolean onChangeViewModelSecondChargedMoveIcon(LiveData<ImageResource> liveData, int fieldId) {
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
            // Bit 7 (128) makes the next pass re-read the image URL and reload the Pokémon image.
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelFastMoveIcon(LiveData<ImageResource> liveData, int fieldId) {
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

    private boolean onChangeViewModelSecondaryIcon(LiveData<ImageResource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeViewModelChargedMoveIcon(LiveData<ImageResource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeViewModelLevel(LiveData<StringDesc> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 14 (16384) is tested only by mask 0xc4000, the level text.
            this.dirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeViewModelEmpty(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 15 (32768) is tested only by mask 0xc8000, the empty layout's visibility.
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

    private boolean onChangeViewModelPower(LiveData<StringDesc> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 17 (131072) is tested only by mask 0xe0000, the power text.
            this.dirtyFlags |= 131072;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 62 is accepted; any other id returns false so the caller knows this
        // binding has no such variable.
        if (62 != variableId) {
            return false;
        }
        // The new view model is stored before the bit is set, so the pass that follows reads the
        // new model's LiveData and moves each observer slot onto it.
        this.viewModel = (PvpShowdownViewModel) value;
        synchronized (this) {
            // Bit 18 (262144) is part of every LiveData mask, so all 18 values are re-read and
            // re-registered on the next pass; the static labels, which need bit 19, are not.
            this.dirtyFlags |= 262144;
        }
        // Notifies anyone observing this binding's own properties that variable 62 changed.
        notifyPropertyChanged(62);
        // Schedules executeBindings instead of running it at once, so several changes made
        // together are applied in one pass.
        super.requestRebind();
        return true;
    }
}
