/*
 * Binds one coin-package list item to the CoinPackageItemViewModel held in mItem, driving two
 * image/text halves, a title, a value text, two action buttons and the card style of the outer
 * layout. State lives in the mDirtyFlags bitmask. onFieldChange sets one bit per observed
 * LiveData, setVariable sets 0x200 for a new item, and invalidateAll sets 0x400 for a full rebind.
 * executeBindings takes and clears the mask, re-registers and reads only the LiveData whose bits
 * are set, then pushes the values into the views. Clicks on the two containers come back through
 * _internalCallbackOnClick and go to the item's share-dialog or retry callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.coin.ui.CoinPackageItemViewModel;
import app.coin.ui.IapPromotionBinding;
import app.coin.ui.ShopItem;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.TextButton;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Implementing OnClickListener.Listener lets the two generated click listeners below report back
 * here with their source id.
 */
public class CoinSourceItemBinding extends ItemPairBinding2 implements OnClickListener.Listener {

    @NonNull
    public final TextButton actionButton;
    /**
     * Source id 1, attached to leftContainer on a full rebind; it opens the share dialog when the
     * current state allows it.
     */
    @Nullable
    public final View.OnClickListener mCallback103;
    /**
     * Source id 2, attached to rightContainer on a full rebind; it triggers the item's retry
     * callback.
     */
    @Nullable
    public final View.OnClickListener mCallback104;
    /**
     * Bits 0x1 to 0x100 stand for observer slots 0 to 8 (slot n is 1 << n), 0x200 for a new item
     * and 0x400 for a full rebind. The constructor's invalidateAll replaces the initial -1 with
     * 0x400.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextButton secondActionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout itemLayout;

    public CoinSourceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven view slots are mapped from the layout; indices 0 to 10 are each consumed once in
        // the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    // The views are mapped once and then shared between the base class and this one.
    private CoinSourceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        // The 9 passed here is the number of LiveData observer slots (0 to 8) that executeBindings
        // registers through updateLiveDataRegistration.
        super(bindingComponent, root, 9, (ImageView) objArr[2], (ImageView) objArr[7], (TextView) objArr[3], (TextView) objArr[8], (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[6]);
        this.leftImage.setTag((Object) null);
        this.rightImage.setTag((Object) null);
        this.itemLayout = (LinearLayout) objArr[0];
        this.itemLayout.setTag((Object) null);
        this.titleText = (TextView) objArr[10];
        this.titleText.setTag((Object) null);
        this.actionButton = (TextButton) objArr[4];
        this.actionButton.setTag((Object) null);
        this.valueText = (TextView) objArr[5];
        this.valueText.setTag((Object) null);
        this.secondActionButton = (TextButton) objArr[9];
        this.secondActionButton.setTag((Object) null);
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.leftContainer.setTag((Object) null);
        this.rightContainer.setTag((Object) null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // The ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on.
        this.mCallback104 = new OnClickListener(this, 2);
        this.mCallback103 = new OnClickListener(this, 1);
        // Sets 0x400 and schedules the first pass, so the static icons, texts and click listeners
        // are applied once.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean hasItem = true;
        if (sourceId != 1) {
            if (sourceId == 2) {
                CoinPackageItemViewModel viewModel = this.mItem;
                if (viewModel == null) {
                    hasItem = false;
                }
                if (hasItem) {
                    viewModel.getOnRetry().invoke();
                }
            }
        } else {
            CoinPackageItemViewModel model = this.mItem;
            if (model == null) {
                hasItem = false;
            }
            if (hasItem) {
                // The state is read at click time, so the dialog sees the item's state at that
                // moment rather than at bind time.
                ShopItem currentState = model.getCurrentState();
                ShopItem.SocialMediaShare state = null;
                if (currentState instanceof ShopItem.SocialMediaShare) {
                    state = (ShopItem.SocialMediaShare) currentState;
                }
                if (state != null) {
                    model.getOnDialogEvent().invoke(state);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CoinPackageItemViewModel item = this.mItem;
        // 0x400 marks a full rebind; texts, icons and listeners that never change are set only then.
        long staticFlags = 0x400L & dirtyFlags;
        ResourceStringDesc buttonText;
        int rightImageRes;
        int drawableEndRes;
        int bonusDrawableRes;
        int leftImageRes;
        if (staticFlags != 0L) {
            buttonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getText());
            rightImageRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getLogout());
            drawableEndRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBought());
            // Only the bonus drawable goes through mapDrawable before being turned into a resource
            // id; the other ids are converted directly.
            bonusDrawableRes = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.mapDrawable(DrawableIds.INSTANCE.getSocialShareBonus()));
            leftImageRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getString());
        } else {
            buttonText = null;
            rightImageRes = 0;
            drawableEndRes = 0;
            bonusDrawableRes = 0;
            leftImageRes = 0;
        }
        String cardColorSourceText;
        StringDesc titleValue;
        boolean rightVisible;
        StringDesc secondTextValue;
        boolean leftVisible;
        boolean actionEnabled;
        String cardColorValueText;
        StringDesc valueTextValue;
        StringDesc firstTextValue;
        // 0x7ff covers every bit from 0x1 to 0x400. Each branch mask below is one slot bit plus
        // 0x600, so a new item or a full rebind re-reads every LiveData. For example, 0x640 fires
        // for slot 6 or either high bit.
        if ((0x7ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableData source;
                if (item != null) {
                    source = item.getTwitterSubactionText();
                } else {
                    source = null;
                }
                LiveData<?> liveData;
                if (source != null) {
                    liveData = (MutableLiveData<?>) source.liveData;
                } else {
                    liveData = null;
                }
                // Moves observer slot 6 onto the current LiveData, or releases it when there is
                // none, so a later change calls onFieldChange(6) and sets 0x40.
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    titleValue = (StringDesc) liveData.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableData source;
                if (item != null) {
                    source = item.getFacebookShareVisible();
                } else {
                    source = null;
                }
                LiveData<?> liveData;
                if (source != null) {
                    liveData = (MutableLiveData<?>) source.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // safeUnbox turns a missing item or a null value into false, so leftContainer is
                // then bound with false.
                leftVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                leftVisible = false;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableData source;
                if (item != null) {
                    source = item.getTwitterActionText();
                } else {
                    source = null;
                }
                LiveData<?> liveData;
                if (source != null) {
                    liveData = (MutableLiveData<?>) source.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    secondTextValue = (StringDesc) liveData.getValue();
                } else {
                    secondTextValue = null;
                }
            } else {
                secondTextValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableData source;
                if (item != null) {
                    source = item.getSubactionText();
                } else {
                    source = null;
                }
                LiveData<?> liveData;
                if (source != null) {
                    liveData = (MutableLiveData<?>) source.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    valueTextValue = (StringDesc) liveData.getValue();
                } else {
                    valueTextValue = null;
                }
            } else {
                valueTextValue = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableData source;
                if (item != null) {
                    source = item.getThumbnailVisible();
                } else {
                    source = null;
                }
                LiveData<?> liveData;
                if (source != null) {
                    liveData = (MutableLiveData<?>) source.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                // Slot 8 has the highest slot bit; its mask 0x700 is 0x100 plus the two high bits.
                rightVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                rightVisible = false;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableData source;
                if (item != null) {
                    source = item.getActionText();
                } else {
                    source = null;
                }
                LiveData<?> liveData;
                if (source != null) {
                    liveData = (MutableLiveData<?>) source.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    firstTextValue = (StringDesc) liveData.getValue();
                } else {
                    firstTextValue = null;
                }
            } else {
                firstTextValue = null;
            }
            // The card colour value (slot 0) and colour source (slot 5) share mask 0x621, because
            // bindPromotionStyle needs both; a change in either one re-reads both.
            if ((dirtyFlags & 0x621L) != 0L) {
                ObservableData valueSource;
                ObservableData colorSource;
                if (item != null) {
                    valueSource = item.getCardColorValue();
                    colorSource = item.getCardColorSource();
                } else {
                    colorSource = null;
                    valueSource = null;
                }
                LiveData<?> valueLiveData;
                if (valueSource != null) {
                    valueLiveData = (MutableLiveData<?>) valueSource.liveData;
                } else {
                    valueLiveData = null;
                }
                updateLiveDataRegistration(0, valueLiveData);
                LiveData<?> colorLiveData;
                if (colorSource != null) {
                    colorLiveData = (MutableLiveData<?>) colorSource.liveData;
                } else {
                    colorLiveData = null;
                }
                updateLiveDataRegistration(5, colorLiveData);
                cardColorValueText = valueLiveData != null ? (String) valueLiveData.getValue() : null;
                cardColorSourceText = colorLiveData != null ? (String) colorLiveData.getValue() : null;
            } else {
                cardColorSourceText = null;
                cardColorValueText = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableData source;
                if (item != null) {
                    source = item.getButtonEnabled();
                } else {
                    source = null;
                }
                LiveData<?> liveData;
                if (source != null) {
                    liveData = (MutableLiveData<?>) source.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                actionEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                actionEnabled = false;
            }
        } else {
            valueTextValue = null;
            cardColorSourceText = null;
            firstTextValue = null;
            cardColorValueText = null;
            actionEnabled = false;
            secondTextValue = null;
            titleValue = null;
            leftVisible = false;
            rightVisible = false;
        }
        // This block runs only on a full rebind. Both buttons get the same text and end drawable,
        // and both text views get the bonus drawable.
        if (staticFlags != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.leftImage, leftImageRes);
            ViewBindingAdaptersKt.setSrcRes(this.rightImage, rightImageRes);
            ViewBindingAdaptersKt.setTextButtonText(this.actionButton, buttonText);
            this.actionButton.setDrawableEnd(drawableEndRes);
            ViewBindingAdaptersKt.setTextButtonText(this.secondActionButton, buttonText);
            this.secondActionButton.setDrawableEnd(drawableEndRes);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.firstText, null, null, bonusDrawableRes, null);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.secondText, null, null, bonusDrawableRes, null);
            // The listeners read mItem when clicked, so binding a new item through setVariable
            // needs no re-attach.
            this.leftContainer.setOnClickListener(this.mCallback103);
            this.rightContainer.setOnClickListener(this.mCallback104);
        }
        if ((dirtyFlags & 0x621L) != 0L) {
            LinearLayout layout = this.itemLayout;
            // Both colour strings may be null when no item is bound; the corner radius comes from
            // a dimension resource of the layout.
            IapPromotionBinding.INSTANCE.bindPromotionStyle(layout, cardColorSourceText, cardColorValueText, layout.getResources().getDimension(R.dimen.coin_source_item_radius));
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.titleText, titleValue);
        }
        // One LiveData drives both actionButton and leftContainer. A disabled Android view does
        // not deliver clicks, so this also gates the share path through mCallback103.
        if ((dirtyFlags & 0x608L) != 0L) {
            this.actionButton.setEnabled(actionEnabled);
            this.leftContainer.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.valueText, valueTextValue);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.firstText, firstTextValue);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.secondText, secondTextValue);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.leftContainer, leftVisible);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.rightContainer, rightVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (62 != variableId) {
            return false;
        }
        this.mItem = (CoinPackageItemViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 62 changed, then schedules the rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }
}
