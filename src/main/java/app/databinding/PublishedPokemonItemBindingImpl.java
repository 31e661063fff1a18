/*
 * Binds one published Pokemon list item's views to a PublishedPokemonItemViewModel. It watches
 * twenty LiveData values taken from the view model and records which ones changed as bits in
 * mDirtyFlags. On executeBindings it pushes only the affected texts, visibility flags, drawables,
 * image URL and click state onto the views. onFieldChange, setViewModel and invalidateAll only set
 * bits and ask for a rebind; executeBindings clears the bits, does the work and re-registers each
 * LiveData it reads, so later changes come back through onFieldChange. Three click listeners carry
 * source ids into _internalCallbackOnClick, which hands the view model's item to one of three
 * action callbacks.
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import kotlin.jvm.functions.Function1;
import dev.icerock.moko.resources.ImageResource;
import app.icons.DrawableIds;
import me.dravomex.network.model.PublishedPokemonItem;
import me.dravomex.publish.PublishedPokemonItemViewModel;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import kotlin.Unit;

/**
 * Implements the generated OnClickListener.Listener so that each listener built with a source id
 * in the constructor reports its clicks to _internalCallbackOnClick.
 */
public class PublishedPokemonItemBindingImpl extends ItemPublishedPokemonBinding implements OnClickListener.Listener {
    /**
     * Built with source id 3 and attached to itemDismissPrimary on a full rebind; its clicks end
     * in the view model's onTertiaryAction.
     */
    @Nullable
    public final View.OnClickListener firstClickListener;
    // Bits 0-19 track the view model's live data, bit 20 the view model itself, bit 21 a full rebind.
    public long mDirtyFlags;
    /**
     * Root layout of the item; whole-row clicks go through secondClickListener, and its clickable
     * state follows the getReadOnlyAlias value.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Badge image that is visible only while isFavorite holds true; its drawable is set only on a
     * full rebind.
     */
    @NonNull
    public final ImageView mboundView1;
    /**
     * Badge image that is visible only while isHidden holds true; like the other badge, its
     * drawable is set only on a full rebind.
     */
    @NonNull
    public final ImageView mboundView2;
    /**
     * Built with source id 1 and attached to the root layout; its clicks end in onPrimaryAction.
     */
    @Nullable
    public final View.OnClickListener secondClickListener;
    /**
     * Built with source id 2 and attached to itemDismissSecondary; its clicks end in
     * onSecondaryAction.
     */
    @Nullable
    public final View.OnClickListener thirdClickListener;

    /**
     * mapBindings walks the inflated root and gathers its bound views into an array of 12, whose
     * indices the private constructor reads.
     */
    public PublishedPokemonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }

    private PublishedPokemonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 passed to the base class is the number of observer slots (0 to 19) that
        // updateLiveDataRegistration and onFieldChange refer to; the listed array entries become
        // the inherited named view fields.
        super(bindingComponent, root, 20, (ImageView) bindings[10], (SimpleDraweeView) bindings[1], (ImageView) bindings[11], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[9]);
        // All bits are set here, but invalidateAll at the end of the constructor replaces this
        // value with the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        // Data binding tags the bound views during inflation so that mapBindings can find them;
        // once the views are collected, the tags are cleared.
        this.itemDismissSecondary.setTag(null);
        this.pokemonImage.setTag(null);
        this.itemDismissPrimary.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) bindings[3];
        this.mboundView2 = imageView2;
        imageView2.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.descriptionText.setTag(null);
        this.detailText.setTag(null);
        this.infoText.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Each integer is the source id that _internalCallbackOnClick switches on, so each id must
        // match a branch there: 1 for the row, 2 for the secondary button and 3 for the primary
        // button.
        this.firstClickListener = new OnClickListener(this, 3);
        this.secondClickListener = new OnClickListener(this, 1);
        this.thirdClickListener = new OnClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings sets the fixed icons and listeners as
        // well as every observed value.
        invalidateAll();
    }

    /**
     * Any set bit means executeBindings still has work to do, whether the bit came from a LiveData
     * change, a new view model or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed: bit 21 alone is enough, because every mask
            // that executeBindings tests includes bit 21.
            this.mDirtyFlags = 2097152;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // invalidations before that pass are handled together.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 62 is the id this binding uses for its view model variable. Any other id returns false,
        // telling the caller that the variable does not belong to this layout. A non-null value of
        // another type fails the cast with ClassCastException.
        if (62 != variableId) {
            return false;
        }
        setViewModel((PublishedPokemonItemViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PublishedPokemonItemViewModel ViewModel) {
        // Bit 20 (1048576) is part of every per-value mask in executeBindings. A new view model
        // therefore makes the next pass re-read and re-register all twenty LiveData values, which
        // moves each slot's observer off the old model's data.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        // Announces the change under the same id 62 that setVariable accepts, for anything that
        // observes this binding.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot localFieldId changes. Each slot k from 0 to 19 sets
     * bit 1 << k. For example, slot 5 (the getThirdMove data) sets 32, and executeBindings then
     * matches the mask 0x300020 and rewrites only infoText's text. Returning true lets the
     * framework schedule a rebind. An unknown slot, or a fieldId other than 0, returns false and
     * leaves the flags unchanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 12 (getReadOnlyAlias) is handled before the switch and sets 4096, which is 1 << 12;
        // the switch covers slots 0 to 11 and then 13 to 19.
        if (localFieldId != 12) {
            switch (localFieldId) {
                case 0:
                    if (fieldId != 0) {
                        return false;
                    }
                    // The flags are changed under the same lock that executeBindings uses to read
                    // and clear them, so a change made during a binding pass is kept for the next
                    // pass.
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
                case 7:
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    return true;
                case 8:
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    return true;
                case 9:
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                    return true;
                case 10:
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                    return true;
                case 11:
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                    return true;
                // Slots 13 to 19 follow the same 1 << slot rule; for example, slot 19 sets 524288.
                default:
                    switch (localFieldId) {
                        case 13:
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 8192;
                            }
                            return true;
                        case 14:
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 16384;
                            }
                            return true;
                        case 15:
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 32768;
                            }
                            return true;
                        case 16:
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 65536;
                            }
                            return true;
                        case 17:
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 131072;
                            }
                            return true;
                        case 18:
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 262144;
                            }
                            return true;
                        case 19:
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 524288;
                            }
                            return true;
                        // A negative slot or one above 19 has no observer in this binding, so it
                        // is ignored.
                        default:
                            return false;
                    }
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
    }

    /**
     * Reads the dirty bits, fetches only the view model values whose bits are set, and writes only
     * to the views that those values feed. Each value's mask is 0x300000 plus its own slot bit, so
     * a changed view model (bit 20) or a full rebind (bit 21) refreshes every value. A single
     * LiveData change refreshes just one property of one view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing happen in one locked step, so a change that arrives while
        // bindings run sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PublishedPokemonItemViewModel viewModel = this.mViewModel;
        // Bit 21 is set only by invalidateAll, so the fixed icons and listeners are applied on a
        // full rebind and not when the view model or a LiveData changes.
        long staticFlags = 0x200000L & dirtyFlags;
        int tertiaryTextIconRes;
        int primaryDismissIconRes;
        int firstBadgeIconRes;
        int primaryTextIconRes;
        int secondaryDismissIconRes;
        int secondBadgeIconRes;
        if (staticFlags != 0L) {
            // Each DrawableIds icon is turned into an int by getIntValue; these ints go to
            // setSrcRes and setDrawableRes further down.
            tertiaryTextIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTertiaryTextIcon());
            primaryDismissIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPrimaryDismissIcon());
            firstBadgeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getFirstBadgeIcon());
            primaryTextIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPrimaryTextIcon());
            ImageResource secondaryDismissIcon = DrawableIds.INSTANCE.getSecondaryDismissIcon();
            secondaryDismissIconRes = BrideNorUtilsKt.getIntValue(secondaryDismissIcon);
            secondBadgeIconRes = BrideNorUtilsKt.getIntValue(secondaryDismissIcon);
        } else {
            // The zeros only satisfy definite assignment; every use of these variables below sits
            // under the same staticFlags test.
            tertiaryTextIconRes = 0;
            primaryDismissIconRes = 0;
            firstBadgeIconRes = 0;
            primaryTextIconRes = 0;
            secondBadgeIconRes = 0;
            secondaryDismissIconRes = 0;
        }
        ImageResource secondaryTextIcon;
        boolean infoTextVisible;
        boolean primaryTextVisible;
        boolean tertiaryActionVisible;
        String secondaryTextValue;
        boolean detailTextVisible;
        boolean secondaryTextVisible;
        String primaryTextValue;
        ImageResource detailTextIcon;
        String infoTextValue;
        boolean tertiaryTextVisible;
        String descriptionTextValue;
        String detailTextValue;
        ImageResource infoTextIcon;
        String tertiaryTextValue;
        boolean itemClickable;
        boolean secondaryActionVisible;
        String imageUrl;
        boolean firstBadgeVisible;
        boolean secondBadgeVisible;
        // 0x3fffff covers bits 0 to 21. When none of them is set, every value takes its false or
        // null default in the else branch. Those defaults reach no view, because each write below
        // is guarded by a mask that is then zero.
        if ((0x3fffffL & dirtyFlags) != 0L) {
            // Every block follows the same steps: get the ObservableData from the view model (null
            // when there is no view model), take its LiveData, register that LiveData in its slot,
            // then read the value. Here slot 8, getDisplayThirdMove, drives infoText's visibility.
            if ((dirtyFlags & 0x300100L) != 0L) {
                ObservableData<Boolean> infoTextVisibleHolder;
                if (viewModel != null) {
                    infoTextVisibleHolder = viewModel.getDisplayThirdMove();
                } else {
                    infoTextVisibleHolder = null;
                }
                LiveData<Boolean> infoTextVisibleData;
                if (infoTextVisibleHolder != null) {
                    infoTextVisibleData = infoTextVisibleHolder.getLiveData();
                } else {
                    infoTextVisibleData = null;
                }
                // Moves slot 8's observer onto this LiveData, or drops it when the LiveData is
                // null, so only the current view model's data can set bit 8.
                updateLiveDataRegistration(8, infoTextVisibleData);
                // safeUnbox turns a null Boolean into false, so with no view model or no value
                // yet, infoText is treated as hidden.
                infoTextVisible = ViewDataBinding.safeUnbox(infoTextVisibleData != null ? infoTextVisibleData.getValue() : null);
            } else {
                infoTextVisible = false;
            }
            // Slot 12, getReadOnlyAlias, decides whether the root row is clickable; the setOnClick
            // call below applies it.
            if ((dirtyFlags & 0x301000L) != 0L) {
                ObservableData itemClickableHolder;
                if (viewModel != null) {
                    itemClickableHolder = viewModel.getReadOnlyAlias();
                } else {
                    itemClickableHolder = null;
                }
                LiveData itemClickableData;
                if (itemClickableHolder != null) {
                    itemClickableData = (MutableLiveData) itemClickableHolder.liveData;
                } else {
                    itemClickableData = null;
                }
                updateLiveDataRegistration(12, itemClickableData);
                itemClickable = ViewDataBinding.safeUnbox(itemClickableData != null ? (Boolean) itemClickableData.getValue() : null);
            } else {
                itemClickable = false;
            }
            // Slot 14, getCanDelete, controls whether itemDismissPrimary is visible.
            if ((dirtyFlags & 0x304000L) != 0L) {
                ObservableData tertiaryActionVisibleHolder;
                if (viewModel != null) {
                    tertiaryActionVisibleHolder = viewModel.getCanDelete();
                } else {
                    tertiaryActionVisibleHolder = null;
                }
                LiveData tertiaryActionVisibleData;
                if (tertiaryActionVisibleHolder != null) {
                    tertiaryActionVisibleData = (MutableLiveData) tertiaryActionVisibleHolder.liveData;
                } else {
                    tertiaryActionVisibleData = null;
                }
                updateLiveDataRegistration(14, tertiaryActionVisibleData);
                tertiaryActionVisible = ViewDataBinding.safeUnbox(tertiaryActionVisibleData != null ? (Boolean) tertiaryActionVisibleData.getValue() : null);
            } else {
                tertiaryActionVisible = false;
            }
            // Slot 16, getFirstMove, supplies secondaryText's text; a null value is passed on to
            // setText as it is.
            if ((dirtyFlags & 0x310000L) != 0L) {
                ObservableData secondaryTextHolder;
                if (viewModel != null) {
                    secondaryTextHolder = viewModel.getFirstMove();
                } else {
                    secondaryTextHolder = null;
                }
                LiveData secondaryTextData;
                if (secondaryTextHolder != null) {
                    secondaryTextData = (MutableLiveData) secondaryTextHolder.liveData;
                } else {
                    secondaryTextData = null;
                }
                updateLiveDataRegistration(16, secondaryTextData);
                if (secondaryTextData != null) {
                    secondaryTextValue = (String) secondaryTextData.getValue();
                } else {
                    secondaryTextValue = null;
                }
            } else {
                secondaryTextValue = null;
            }
            // Slot 7, getDisplayLocation, shows or hides primaryText.
            if ((dirtyFlags & 0x300080L) != 0L) {
                ObservableData<Boolean> primaryTextVisibleHolder;
                if (viewModel != null) {
                    primaryTextVisibleHolder = viewModel.getDisplayLocation();
                } else {
                    primaryTextVisibleHolder = null;
                }
                LiveData<Boolean> primaryTextVisibleData;
                if (primaryTextVisibleHolder != null) {
                    primaryTextVisibleData = primaryTextVisibleHolder.getLiveData();
                } else {
                    primaryTextVisibleData = null;
                }
                updateLiveDataRegistration(7, primaryTextVisibleData);
                primaryTextVisible = ViewDataBinding.safeUnbox(primaryTextVisibleData != null ? primaryTextVisibleData.getValue() : null);
            } else {
                primaryTextVisible = false;
            }
            // Slot 0 reads getNickname; that string is what setImageUrl later receives for
            // pokemonImage.
            if ((dirtyFlags & 0x300001L) != 0L) {
                ObservableData imageUrlHolder;
                if (viewModel != null) {
                    imageUrlHolder = viewModel.getNickname();
                } else {
                    imageUrlHolder = null;
                }
                LiveData imageUrlData;
                if (imageUrlHolder != null) {
                    imageUrlData = (MutableLiveData) imageUrlHolder.liveData;
                } else {
                    imageUrlData = null;
                }
                updateLiveDataRegistration(0, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = (String) imageUrlData.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            // Slot 13, getDisplaySecondMove, shows or hides detailText.
            if ((dirtyFlags & 0x302000L) != 0L) {
                ObservableData<Boolean> detailTextVisibleHolder;
                if (viewModel != null) {
                    detailTextVisibleHolder = viewModel.getDisplaySecondMove();
                } else {
                    detailTextVisibleHolder = null;
                }
                LiveData<Boolean> detailTextVisibleData;
                if (detailTextVisibleHolder != null) {
                    detailTextVisibleData = detailTextVisibleHolder.getLiveData();
                } else {
                    detailTextVisibleData = null;
                }
                updateLiveDataRegistration(13, detailTextVisibleData);
                detailTextVisible = ViewDataBinding.safeUnbox(detailTextVisibleData != null ? detailTextVisibleData.getValue() : null);
            } else {
                detailTextVisible = false;
            }
            // Slot 17, isFavorite, controls the first badge, mboundView1.
            if ((dirtyFlags & 0x320000L) != 0L) {
                ObservableData firstBadgeVisibleHolder;
                if (viewModel != null) {
                    firstBadgeVisibleHolder = viewModel.isFavorite();
                } else {
                    firstBadgeVisibleHolder = null;
                }
                LiveData firstBadgeVisibleData;
                if (firstBadgeVisibleHolder != null) {
                    firstBadgeVisibleData = (MutableLiveData) firstBadgeVisibleHolder.liveData;
                } else {
                    firstBadgeVisibleData = null;
                }
                updateLiveDataRegistration(17, firstBadgeVisibleData);
                firstBadgeVisible = ViewDataBinding.safeUnbox(firstBadgeVisibleData != null ? (Boolean) firstBadgeVisibleData.getValue() : null);
            } else {
                firstBadgeVisible = false;
            }
            // Slot 19, isHidden, controls the second badge, mboundView2.
            if ((dirtyFlags & 0x380000L) != 0L) {
                ObservableData secondBadgeVisibleHolder;
                if (viewModel != null) {
                    secondBadgeVisibleHolder = viewModel.isHidden();
                } else {
                    secondBadgeVisibleHolder = null;
                }
                LiveData secondBadgeVisibleData;
                if (secondBadgeVisibleHolder != null) {
                    secondBadgeVisibleData = (MutableLiveData) secondBadgeVisibleHolder.liveData;
                } else {
                    secondBadgeVisibleData = null;
                }
                updateLiveDataRegistration(19, secondBadgeVisibleData);
                secondBadgeVisible = ViewDataBinding.safeUnbox(secondBadgeVisibleData != null ? (Boolean) secondBadgeVisibleData.getValue() : null);
            } else {
                secondBadgeVisible = false;
            }
            // Slot 11, getDisplayFirstMove, shows or hides secondaryText.
            if ((dirtyFlags & 0x300800L) != 0L) {
                ObservableData<Boolean> secondaryTextVisibleHolder;
                if (viewModel != null) {
                    secondaryTextVisibleHolder = viewModel.getDisplayFirstMove();
                } else {
                    secondaryTextVisibleHolder = null;
                }
                LiveData<Boolean> secondaryTextVisibleData;
                if (secondaryTextVisibleHolder != null) {
                    secondaryTextVisibleData = secondaryTextVisibleHolder.getLiveData();
                } else {
                    secondaryTextVisibleData = null;
                }
                updateLiveDataRegistration(11, secondaryTextVisibleData);
                secondaryTextVisible = ViewDataBinding.safeUnbox(secondaryTextVisibleData != null ? secondaryTextVisibleData.getValue() : null);
            } else {
                secondaryTextVisible = false;
            }
            // Slot 9, getLocation, supplies primaryText's text.
            if ((dirtyFlags & 0x300200L) != 0L) {
                ObservableData primaryTextHolder;
                if (viewModel != null) {
                    primaryTextHolder = viewModel.getLocation();
                } else {
                    primaryTextHolder = null;
                }
                LiveData primaryTextData;
                if (primaryTextHolder != null) {
                    primaryTextData = (MutableLiveData) primaryTextHolder.liveData;
                } else {
                    primaryTextData = null;
                }
                updateLiveDataRegistration(9, primaryTextData);
                if (primaryTextData != null) {
                    primaryTextValue = (String) primaryTextData.getValue();
                } else {
                    primaryTextValue = null;
                }
            } else {
                primaryTextValue = null;
            }
            // Slot 1, getSecondMoveType, supplies the icon that goes onto detailText.
            if ((dirtyFlags & 0x300002L) != 0L) {
                ObservableData detailTextIconHolder;
                if (viewModel != null) {
                    detailTextIconHolder = viewModel.getSecondMoveType();
                } else {
                    detailTextIconHolder = null;
                }
                LiveData detailTextIconData;
                if (detailTextIconHolder != null) {
                    detailTextIconData = (MutableLiveData) detailTextIconHolder.liveData;
                } else {
                    detailTextIconData = null;
                }
                updateLiveDataRegistration(1, detailTextIconData);
                if (detailTextIconData != null) {
                    // Icons are read as ImageResource and may be null; the value is handed to
                    // setDrawables unchanged.
                    detailTextIcon = (ImageResource) detailTextIconData.getValue();
                } else {
                    detailTextIcon = null;
                }
            } else {
                detailTextIcon = null;
            }
            // Slot 5, getThirdMove, supplies infoText's text.
            if ((dirtyFlags & 0x300020L) != 0L) {
                ObservableData infoTextHolder;
                if (viewModel != null) {
                    infoTextHolder = viewModel.getThirdMove();
                } else {
                    infoTextHolder = null;
                }
                LiveData infoTextData;
                if (infoTextHolder != null) {
                    infoTextData = (MutableLiveData) infoTextHolder.liveData;
                } else {
                    infoTextData = null;
                }
                updateLiveDataRegistration(5, infoTextData);
                if (infoTextData != null) {
                    infoTextValue = (String) infoTextData.getValue();
                } else {
                    infoTextValue = null;
                }
            } else {
                infoTextValue = null;
            }
            // Slot 4, getDisplayCaughtDate, shows or hides tertiaryText.
            if ((dirtyFlags & 0x300010L) != 0L) {
                ObservableData<Boolean> tertiaryTextVisibleHolder;
                if (viewModel != null) {
                    tertiaryTextVisibleHolder = viewModel.getDisplayCaughtDate();
                } else {
                    tertiaryTextVisibleHolder = null;
                }
                LiveData<Boolean> tertiaryTextVisibleData;
                if (tertiaryTextVisibleHolder != null) {
                    tertiaryTextVisibleData = tertiaryTextVisibleHolder.getLiveData();
                } else {
                    tertiaryTextVisibleData = null;
                }
                updateLiveDataRegistration(4, tertiaryTextVisibleData);
                tertiaryTextVisible = ViewDataBinding.safeUnbox(tertiaryTextVisibleData != null ? tertiaryTextVisibleData.getValue() : null);
            } else {
                tertiaryTextVisible = false;
            }
            // Slot 10, getDescription, supplies descriptionText's text.
            if ((dirtyFlags & 0x300400L) != 0L) {
                ObservableData descriptionTextHolder;
                if (viewModel != null) {
                    descriptionTextHolder = viewModel.getDescription();
                } else {
                    descriptionTextHolder = null;
                }
                LiveData descriptionTextData;
                if (descriptionTextHolder != null) {
                    descriptionTextData = (MutableLiveData) descriptionTextHolder.liveData;
                } else {
                    descriptionTextData = null;
                }
                updateLiveDataRegistration(10, descriptionTextData);
                if (descriptionTextData != null) {
                    descriptionTextValue = (String) descriptionTextData.getValue();
                } else {
                    descriptionTextValue = null;
                }
            } else {
                descriptionTextValue = null;
            }
            // Slot 15, getSecondMove, supplies detailText's text.
            if ((dirtyFlags & 0x308000L) != 0L) {
                ObservableData detailTextHolder;
                if (viewModel != null) {
                    detailTextHolder = viewModel.getSecondMove();
                } else {
                    detailTextHolder = null;
                }
                LiveData detailTextData;
                if (detailTextHolder != null) {
                    detailTextData = (MutableLiveData) detailTextHolder.liveData;
                } else {
                    detailTextData = null;
                }
                updateLiveDataRegistration(15, detailTextData);
                if (detailTextData != null) {
                    detailTextValue = (String) detailTextData.getValue();
                } else {
                    detailTextValue = null;
                }
            } else {
                detailTextValue = null;
            }
            // Slot 18, getThirdMoveType, supplies the icon that goes onto infoText.
            if ((dirtyFlags & 0x340000L) != 0L) {
                ObservableData infoTextIconHolder;
                if (viewModel != null) {
                    infoTextIconHolder = viewModel.getThirdMoveType();
                } else {
                    infoTextIconHolder = null;
                }
                LiveData infoTextIconData;
                if (infoTextIconHolder != null) {
                    infoTextIconData = (MutableLiveData) infoTextIconHolder.liveData;
                } else {
                    infoTextIconData = null;
                }
                updateLiveDataRegistration(18, infoTextIconData);
                if (infoTextIconData != null) {
                    infoTextIcon = (ImageResource) infoTextIconData.getValue();
                } else {
                    infoTextIcon = null;
                }
            } else {
                infoTextIcon = null;
            }
            // Slot 6, getCaughtDate, supplies tertiaryText's text.
            if ((dirtyFlags & 0x300040L) != 0L) {
                ObservableData tertiaryTextHolder;
                if (viewModel != null) {
                    tertiaryTextHolder = viewModel.getCaughtDate();
                } else {
                    tertiaryTextHolder = null;
                }
                LiveData tertiaryTextData;
                if (tertiaryTextHolder != null) {
                    tertiaryTextData = (MutableLiveData) tertiaryTextHolder.liveData;
                } else {
                    tertiaryTextData = null;
                }
                updateLiveDataRegistration(6, tertiaryTextData);
                if (tertiaryTextData != null) {
                    tertiaryTextValue = (String) tertiaryTextData.getValue();
                } else {
                    tertiaryTextValue = null;
                }
            } else {
                tertiaryTextValue = null;
            }
            // Slot 3, getCanEdit, controls whether itemDismissSecondary is visible.
            if ((dirtyFlags & 0x300008L) != 0L) {
                ObservableData secondaryActionVisibleHolder;
                if (viewModel != null) {
                    secondaryActionVisibleHolder = viewModel.getCanEdit();
                } else {
                    secondaryActionVisibleHolder = null;
                }
                LiveData secondaryActionVisibleData;
                if (secondaryActionVisibleHolder != null) {
                    secondaryActionVisibleData = (MutableLiveData) secondaryActionVisibleHolder.liveData;
                } else {
                    secondaryActionVisibleData = null;
                }
                updateLiveDataRegistration(3, secondaryActionVisibleData);
                secondaryActionVisible = ViewDataBinding.safeUnbox(secondaryActionVisibleData != null ? (Boolean) secondaryActionVisibleData.getValue() : null);
            } else {
                secondaryActionVisible = false;
            }
            // Slot 2, getFirstMoveType, supplies the icon that goes onto secondaryText.
            if ((dirtyFlags & 0x300004L) != 0L) {
                ObservableData secondaryTextIconHolder;
                if (viewModel != null) {
                    secondaryTextIconHolder = viewModel.getFirstMoveType();
                } else {
                    secondaryTextIconHolder = null;
                }
                LiveData secondaryTextIconData;
                if (secondaryTextIconHolder != null) {
                    secondaryTextIconData = (MutableLiveData) secondaryTextIconHolder.liveData;
                } else {
                    secondaryTextIconData = null;
                }
                updateLiveDataRegistration(2, secondaryTextIconData);
                if (secondaryTextIconData != null) {
                    secondaryTextIcon = (ImageResource) secondaryTextIconData.getValue();
                } else {
                    secondaryTextIcon = null;
                }
            } else {
                secondaryTextIcon = null;
            }
        } else {
            // These defaults apply only when no bit 0 to 21 is set; every write guard below is
            // then false, so none of them reaches a view.
            secondBadgeVisible = false;
            imageUrl = null;
            tertiaryActionVisible = false;
            secondaryActionVisible = false;
            itemClickable = false;
            firstBadgeVisible = false;
            infoTextIcon = null;
            infoTextValue = null;
            primaryTextVisible = false;
            secondaryTextVisible = false;
            tertiaryTextVisible = false;
            detailTextVisible = false;
            infoTextVisible = false;
            primaryTextValue = null;
            secondaryTextValue = null;
            secondaryTextIcon = null;
            tertiaryTextValue = null;
            descriptionTextValue = null;
            detailTextValue = null;
            detailTextIcon = null;
        }
        // On a full rebind only, this attaches the two button listeners and sets the fixed icons
        // on both buttons, both badges and the primary and tertiary texts. The listeners are
        // attached even when the visibility checks below hide a button.
        if (staticFlags != 0L) {
            this.itemDismissSecondary.setOnClickListener(this.thirdClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.itemDismissSecondary, secondaryDismissIconRes);
            this.itemDismissPrimary.setOnClickListener(this.firstClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.itemDismissPrimary, primaryDismissIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.mboundView1, firstBadgeIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.mboundView2, secondBadgeIconRes);
            WidgetBindingAdaptersKt.setDrawableRes(this.primaryText, primaryTextIconRes, null, null, null);
            WidgetBindingAdaptersKt.setDrawableRes(this.tertiaryText, tertiaryTextIconRes, null, null, null);
        }
        // From here on, each write uses the same mask as the block that computed its value, so a
        // view property is touched only when its own value or the view model changed.
        if ((dirtyFlags & 0x300008L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.itemDismissSecondary, secondaryActionVisible);
        }
        if ((dirtyFlags & 0x300001L) != 0L) {
            // Passes the getNickname value computed above, which may be null when there is no view
            // model or no value.
            ViewBindingAdaptersKt.setImageUrl(this.pokemonImage, imageUrl);
        }
        if ((dirtyFlags & 0x304000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.itemDismissPrimary, tertiaryActionVisible);
        }
        if ((dirtyFlags & 0x301000L) != 0L) {
            // setOnClick attaches secondClickListener and sets the root's clickable state to
            // itemClickable. A false value, which is also the result with no view model, leaves
            // the row not clickable.
            ViewBindingAdapter.setOnClick(this.mboundView0, this.secondClickListener, itemClickable);
        }
        if ((dirtyFlags & 0x320000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView1, firstBadgeVisible);
        }
        if ((dirtyFlags & 0x380000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView2, secondBadgeVisible);
        }
        if ((dirtyFlags & 0x300200L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, primaryTextValue);
        }
        if ((dirtyFlags & 0x300080L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.primaryText, primaryTextVisible);
        }
        if ((dirtyFlags & 0x310000L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextValue);
        }
        if ((dirtyFlags & 0x300800L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondaryText, secondaryTextVisible);
        }
        if ((dirtyFlags & 0x300004L) != 0L) {
            // The icon is passed as the first of the four drawables that setDrawable takes, and
            // the other three are null; the same pattern is used for detailText and infoText.
            WidgetBindingAdaptersKt.setDrawable(this.secondaryText, secondaryTextIcon, null, null, null);
        }
        if ((dirtyFlags & 0x300040L) != 0L) {
            TextViewBindingAdapter.setText(this.tertiaryText, tertiaryTextValue);
        }
        if ((dirtyFlags & 0x300010L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.tertiaryText, tertiaryTextVisible);
        }
        if ((dirtyFlags & 0x300400L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextValue);
        }
        if ((dirtyFlags & 0x308000L) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, detailTextValue);
        }
        if ((dirtyFlags & 0x302000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.detailText, detailTextVisible);
        }
        if ((dirtyFlags & 0x300002L) != 0L) {
            WidgetBindingAdaptersKt.setDrawable(this.detailText, detailTextIcon, null, null, null);
        }
        if ((dirtyFlags & 0x300020L) != 0L) {
            TextViewBindingAdapter.setText(this.infoText, infoTextValue);
        }
        if ((dirtyFlags & 0x300100L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.infoText, infoTextVisible);
        }
        if ((dirtyFlags & 0x340000L) != 0L) {
            WidgetBindingAdaptersKt.setDrawable(this.infoText, infoTextIcon, null, null, null);
        }
    }

    /**
     * Dispatches on the source id each listener was built with: 1 (the root row) calls
     * onPrimaryAction, 2 (itemDismissSecondary) calls onSecondaryAction, and 3
     * (itemDismissPrimary) calls onTertiaryAction. Any other id does nothing. The view model is
     * read at click time, so after setViewModel the clicks act on the new model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId == 1) {
            PublishedPokemonItemViewModel viewModel = this.mViewModel;
            // A click is dropped when the view model, its item or the chosen callback is null, so
            // clicking a row that has no bound data does nothing.
            if (viewModel != null) {
                PublishedPokemonItem item = viewModel.getItem();
                if (item != null) {
                    Function1<PublishedPokemonItem, Unit> onPrimaryAction = viewModel.getOnPrimaryAction();
                    if (onPrimaryAction != null) {
                        onPrimaryAction.invoke(item);
                    }
                }
            }
        } else if (sourceId == 2) {
            PublishedPokemonItemViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                PublishedPokemonItem item = viewModel.getItem();
                if (item != null) {
                    // The item passed here is the one the view model holds at click time, not a
                    // value captured during binding.
                    Function1<PublishedPokemonItem, Unit> onSecondaryAction = viewModel.getOnSecondaryAction();
                    if (onSecondaryAction != null) {
                        onSecondaryAction.invoke(item);
                    }
                }
            }
        } else if (sourceId == 3) {
            PublishedPokemonItemViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                PublishedPokemonItem item = viewModel.getItem();
                if (item != null) {
                    // onTertiaryAction is reached only from itemDismissPrimary, whose visibility
                    // follows getCanDelete.
                    Function1<PublishedPokemonItem, Unit> onTertiaryAction = viewModel.getOnTertiaryAction();
                    if (onTertiaryAction != null) {
                        onTertiaryAction.invoke(item);
                    }
                }
            }
        }
    }
}
