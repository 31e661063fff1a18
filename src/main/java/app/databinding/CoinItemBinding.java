/*
 * Binds one coin-package item layout to a CoinPackageItemViewModel using the androidx data binding
 * library. The constructor collects the layout's views and creates one click listener. It then
 * marks the binding fully dirty. Each LiveData-backed property of the view model owns one bit of
 * mDirtyFlags, which onFieldChange sets when that LiveData changes; setVariable sets bit 26 for a
 * new view model, and invalidateAll sets bit 27 for a full refresh. executeBindings takes and
 * clears those bits, re-reads only the properties whose bits are set, re-registers their LiveData
 * observers and pushes the values into the views through the app's binding adapters. A click on
 * the root passes the view model's current ShopItem to its state-event callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import dev.icerock.moko.resources.ImageResource;
import app.coin.ui.CoinPackageItemViewModel;
import app.coin.ui.IapPromotionBinding;
import app.coin.ui.ShopItem;
import app.icons.DrawableIds;
import app.ui.style.StyleMappingKtKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.pokemate.generated.callback.OnClickListener;
import me.pokemate.R;

/**
 * Inherits alertImage, badge, subtitle, discount, perk, perkLabel, price, footer and mViewModel,
 * since they are used here without being declared. Implements OnClickListener.Listener so the
 * single click listener created in the constructor calls back into _internalCallbackOnClick. All
 * mutable binding state lives in mDirtyFlags and mViewModel. Every change to mDirtyFlags happens
 * under a lock on this object.
 */
public class CoinItemBinding extends CoinItemBindingBase implements OnClickListener.Listener {

    /**
     * Resource id of the header container. That view is located by its id instead of by a binding
     * tag, so it needs the entry in sViewsWithIds below.
     */
    private static final int VIEW_ID_vgHeader = R.id.vgHeader;

    /**
     * Maps view resource ids to slots of the bindings array for views that mapBindings must locate
     * by id. Only the header is listed. Every other slot the constructor casts is filled through
     * the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 13 is the last of the 14 slots requested from mapBindings. The private constructor
        // hands it to the base class as the header ConstraintLayout.
        sViewsWithIds.put(VIEW_ID_vgHeader, 13);
    }

    /**
     * Slot 0 of the bindings array and the layout's root. It receives the click listener on a full
     * pass. It also gets the card promotion style, whose corner size comes from the
     * coin_source_item_radius dimension.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    /**
     * Slot 1. executeBindings passes it to setImageUrl with the string read from the view model's
     * alert message source, guarded by bit 1.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;

    /**
     * Slot 5. It shows the banner ImageResource (bit 14), and setVisibleOrInvisible drives it from
     * the banner visibility flag (bit 20).
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Slot 7. It shows the savings text (bit 0). Its visibility follows the savings flag (bit 11),
     * the same flag that drives badge, so the two always change together.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Slot 9. It is styled with the footer color source (bit 4) and null as the second style
     * value. Its corner size comes from the iap_promotion_dialog_button_radius dimension.
     */
    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * Created once in the constructor with callback source id 1. It is attached to constraintRoot
     * only during a full pass (bit 27). Clicks reach _internalCallbackOnClick through it.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Pending-work bit set, read and written only under synchronized(this). Bits 0 to 25 match the
     * local field ids used with updateLiveDataRegistration and onFieldChange. Bit 26 (67108864)
     * means setVariable stored a view model. Bit 27 (134217728) means invalidateAll asked for a
     * full pass. The -1 initializer is replaced when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for a 14-slot array, filled from the root view's tagged children plus the
     * header found through sViewsWithIds. It passes that array to the private constructor, which
     * casts each slot to its view type.
     */
    public CoinItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding
                .mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    /**
     * Passes 26 to the base class as the number of LiveData fields this binding can observe, which
     * matches cases 0 to 25 of onFieldChange. The slot numbers cast here must line up with the
     * layout's binding tags. A mismatch fails with ClassCastException or leaves a field pointing
     * at the wrong view.
     */
    private CoinItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26,
                (SimpleDraweeView) bindings[4],
                (ImageView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[13]);

        // Clearing each captured view's tag removes the binding marker that mapBindings used to
        // find it, which frees the tag for other code. The same step repeats for every tagged view
        // below.
        alertImage.setTag(null);
        badge.setTag(null);

        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);

        this.avatarImage = (SimpleDraweeView) bindings[1];
        this.avatarImage.setTag(null);

        this.imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);

        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);

        this.buttonLayout = (LinearLayout) bindings[9];
        this.buttonLayout.setTag(null);

        subtitle.setTag(null);
        discount.setTag(null);
        perk.setTag(null);
        perkLabel.setTag(null);
        price.setTag(null);
        footer.setTag(null);

        // setRootTag links the root view back to this binding instance, so the library can find
        // the binding from the view later.
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // invalidate all to update initial UI
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, including right after construction because of the bit 27
     * set by invalidateAll. It reads under the same lock that the writers use, so it never sees a
     * half-updated value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 27, replacing any pending bits. Every read mask in executeBindings
            // includes bit 27, and the one-time 0x8000000 block tests nothing else. So this single
            // bit forces a complete pass: it re-reads every property and also sets the drawables,
            // the click listener and the strike-through.
            mDirtyFlags = 134217728L;
        }
        // requestRebind schedules a binding pass instead of binding at once. Several invalidations
        // or field changes in a row therefore collapse into one executeBindings call that sees all
        // their bits.
        requestRebind();
    }

    /**
     * Accepts only variable id 62, which holds the CoinPackageItemViewModel. Any other id returns
     * false without touching state, telling the caller this layout has no such variable. An object
     * of another type fails at the cast with ClassCastException. Null is accepted and makes the
     * next pass read every property as null or false.
     */
    @Override
    public boolean setVariable(int position, @Nullable Object object) {
        boolean wasFound = true;
        switch (position) {
            case 62:
                this.mViewModel = (CoinPackageItemViewModel) object;
                synchronized (this) {
                    // Bit 26 is part of every read mask except the one-time 0x8000000 block. A new
                    // view model therefore re-reads all 26 properties and moves every LiveData
                    // registration to the new instance. The drawables and click listener from the
                    // last full pass stay as they are.
                    mDirtyFlags |= 67108864L;
                }
                // Tells observers of this binding that variable 62 changed before the rebind is
                // scheduled.
                notifyPropertyChanged(62);
                super.requestRebind();
                break;
            default:
                wasFound = false;
                break;
        }
        return wasFound;
    }

    /**
     * The library calls this when a registered LiveData changes. mappedFieldIndex is the local
     * field id that executeBindings passed to updateLiveDataRegistration, and each case calls the
     * handler that sets the matching dirty bit. A true result makes the library schedule a rebind.
     * An index outside 0 to 25 returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int mappedFieldIndex, @Nullable Object object, int fieldId) {
        switch (mappedFieldIndex) {
            case 0:
                // Example: index 0 is the savings text LiveData. A change ORs bit 1 into
                // mDirtyFlags, so the next snapshot is 1. Only the 0xc000001 read block matches
                // it, and afterwards only titleText's setTextValue runs.
                return onChangeViewModelSavingsSource( (LiveData) object, fieldId );
            case 1:
                return onChangeViewModelAlertMessageSource( (LiveData) object, fieldId );
            case 2:
                return onChangeViewModelStrikeColorSourceValue( (LiveData) object, fieldId );
            case 3:
                return onChangeViewModelCardColorValue( (LiveData) object, fieldId );
            case 4:
                return onChangeViewModelFooterColorSource( (LiveData) object, fieldId );
            case 5:
                return onChangeViewModelTitleColorSource( (LiveData) object, fieldId );
            case 6:
                return onChangeViewModelBannerTextVisibleSource( (LiveData) object, fieldId );
            case 7:
                return onChangeViewModelSubtitleSource( (LiveData) object, fieldId );
            case 8:
                return onChangeViewModelLabelColor( (LiveData) object, fieldId );
            case 9:
                return onChangeViewModelLabelVisibleSource( (LiveData) object, fieldId );
            case 10:
                return onChangeViewModelSubtitleVisible( (LiveData) object, fieldId );
            case 11:
                return onChangeViewModelSavingsVisible( (LiveData) object, fieldId );
            case 12:
                return onChangeViewModelStrikeSource( (LiveData) object, fieldId );
            case 13:
                return onChangeViewModelAlertVisibleSource( (LiveData) object, fieldId );
            case 14:
                return onChangeViewModelBannerSource( (LiveData) object, fieldId );
            case 15:
                return onChangeViewModelAlertSource( (LiveData) object, fieldId );
            case 16:
                return onChangeViewModelPerkSource( (LiveData) object, fieldId );
            case 17:
                return onChangeViewModelTitleSource( (LiveData) object, fieldId );
            case 18:
                return onChangeViewModelLabelSource( (LiveData) object, fieldId );
            case 19:
                return onChangeViewModelPerkColor( (LiveData) object, fieldId );
            case 20:
                return onChangeViewModelBannerVisible( (LiveData) object, fieldId );
            case 21:
                return onChangeViewModelBannerTextSource( (LiveData) object, fieldId );
            case 22:
                return onChangeViewModelPerkVisible( (LiveData) object, fieldId );
            case 23:
                return onChangeViewModelLabelColorSource( (LiveData) object, fieldId );
            case 24:
                return onChangeViewModelCardColorSource( (LiveData) object, fieldId );
            case 25:
                return onChangeViewModelStrikeColorSource( (LiveData) object, fieldId );
            default:
                return false;
            }
        }

        /**
         * Each handler reacts only to field id 0, the id that a LiveData change reports, and
         * otherwise returns false. The bit it sets is 1 shifted left by its case number: case 0
         * sets 1, case 12 sets 4096, and case 25 sets 33554432. Adding a property means adding a
         * case, a handler with the next bit, and masks in executeBindings that use that bit.
         */
        private boolean onChangeViewModelSavingsSource(LiveData viewModelSavingsSource, int fieldId) {
            if (fieldId == 0) {
                // Locks the outer binding, the same monitor that executeBindings holds while it
                // takes and clears the snapshot. A bit set during a pass therefore survives for
                // the next pass instead of being wiped.
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelAlertMessageSource(LiveData viewModelAlertMessageSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 2 belongs to the LiveData that executeBindings takes from getStrikeText. Its value
         * becomes discount's text.
         */
        private boolean onChangeViewModelStrikeColorSourceValue(LiveData viewModelStrikeColorSourceValue, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 4L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 3 shares the 0xd000008 read block with bit 24 (card color source), because
         * bindPromotionStyle on the root needs both colors in one call.
         */
        private boolean onChangeViewModelCardColorValue(LiveData viewModelCardColorValue, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 8L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 4 drives only buttonLayout's promotion style, with the footer color as its first
         * value.
         */
        private boolean onChangeViewModelFooterColorSource(LiveData viewModelFooterColorSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 16L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 5 shares the 0xc001020 block with bit 12 (strike source). A change to either one
         * refreshes subtitle's promotion style with both values.
         */
        private boolean onChangeViewModelTitleColorSource(LiveData viewModelTitleColorSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 32L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 6 controls footer's visibility through setVisibleIf.
         */
        private boolean onChangeViewModelBannerTextVisibleSource(LiveData viewModelBannerTextVisibleSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 64L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelSubtitleSource(LiveData viewModelSubtitleSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 128L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 8 feeds price's text color. It is separate from bit 23, which colors discount.
         */
        private boolean onChangeViewModelLabelColor(LiveData viewModelLabelColor, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 256L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 9 drives the visibility of both perkLabel and price, so they appear and disappear
         * together.
         */
        private boolean onChangeViewModelLabelVisibleSource(LiveData viewModelLabelVisibleSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 512L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelSubtitleVisible(LiveData viewModelSubtitleVisible, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 1024L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 12 is the second value of subtitle's promotion style. It has no view update of its
         * own.
         */
        private boolean onChangeViewModelStrikeSource(LiveData viewModelStrikeSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 4096L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelSavingsVisible(LiveData viewModelSavingsVisible, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 2048L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelAlertVisibleSource(LiveData viewModelAlertVisibleSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 8192L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 14 selects the ImageResource shown by imageView.
         */
        private boolean onChangeViewModelBannerSource(LiveData viewModelBannerSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 16384L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelAlertSource(LiveData viewModelAlertSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 32768L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelPerkSource(LiveData viewModelPerkSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 65536L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 17 belongs to the title source LiveData. Its value is passed to setTextColorHex on
         * footer, not shown as text.
         */
        private boolean onChangeViewModelTitleSource(LiveData viewModelTitleSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 131072L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelLabelSource(LiveData viewModelLabelSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 262144L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelPerkColor(LiveData viewModelPerkColor, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 524288L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 20 feeds setVisibleOrInvisible on imageView.
         */
        private boolean onChangeViewModelBannerVisible(LiveData viewModelBannerVisible, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 1048576L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelBannerTextSource(LiveData viewModelBannerTextSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 2097152L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 23 sets discount's text color. Its read block is 0xc800000.
         */
        private boolean onChangeViewModelLabelColorSource(LiveData viewModelLabelColorSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 8388608L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelPerkVisible(LiveData viewModelPerkVisible, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 4194304L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 24 is the card color source half of the root's promotion style. Together with bit 3
         * it forms the 0xd000008 mask.
         */
        private boolean onChangeViewModelCardColorSource(LiveData viewModelCardColorSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 16777216L;
                }
                return true;
            }
            return false;
        }
        /**
         * Bit 25 is the highest field bit. Its value colors subtitle's text through
         * setTextColorHex under mask 0xe000000.
         */
        private boolean onChangeViewModelStrikeColorSource(LiveData viewModelStrikeColorSource, int fieldId) {
            if (fieldId == 0) {
                synchronized ( CoinItemBinding.this ) {
                        mDirtyFlags |= 33554432L;
                }
                return true;
            }
            return false;
        }

    /**
     * Runs on the binding pass scheduled by requestRebind. It takes a snapshot of the dirty bits,
     * re-reads each property whose bit or bits 26 and 27 appear in the snapshot, and then updates
     * the matching views. Each view update uses exactly the same mask as the read block that
     * produced its value. Skipped properties therefore never push a default into a view, and any
     * edit to one mask must be made to its partner too.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing here, before any view is touched, means that changes arriving
            // while views update land in mDirtyFlags for the next pass. They cannot be erased by
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // One local per property for this pass. When its read block is skipped it keeps null or
        // false, and it is then unused because its setter block is skipped as well.
        java.lang.String viewModelAlertMessageSourceGet = null;
        java.lang.String viewModelAlertSourceGet = null;
        StringDesc viewModelStrikeColorSourceValueGet = null;
        boolean viewModelSavingsVisibleGet = false;
        ImageResource viewModelBannerSourceGet = null;
        StringDesc viewModelPerkSourceGet = null;
        java.lang.String viewModelTitleSourceGet = null;
        java.lang.String viewModelFooterColorSourceGet = null;
        java.lang.String viewModelCardColorValueGet = null;
        java.lang.String viewModelTitleColorSourceGet = null;
        java.lang.String viewModelCardColorSourceGet = null;
        java.lang.String viewModelLabelSourceGet = null;
        boolean viewModelSubtitleVisibleGet = false;
        java.lang.String viewModelStrikeColorSourceGet = null;
        boolean viewModelAlertVisibleSourceGet = false;
        boolean viewModelBannerVisibleGet = false;
        StringDesc viewModelBannerTextSourceGet = null;
        StringDesc viewModelSubtitleSourceGet = null;
        StringDesc viewModelSavingsSourceGet = null;
        boolean viewModelBannerTextVisibleSourceGet = false;
        java.lang.String viewModelLabelColorSourceGet = null;
        java.lang.String viewModelStrikeSourceGet = null;
        boolean viewModelLabelVisibleSourceGet = false;
        java.lang.String viewModelLabelColorGet = null;
        java.lang.String viewModelPerkColorGet = null;
        boolean viewModelPerkVisibleGet = false;
        int badgeDrawableRes = 0;
        int discountDrawableRes = 0;
        // Read once, so every block in this pass works on the same instance even if setVariable
        // runs meanwhile. When it is null, each block registers null (dropping the earlier
        // observer), leaves its value null or false, and the views get those values.
        CoinPackageItemViewModel viewModel = mViewModel;

        // static drawables, resolved only on the initial full binding
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Resolves the badge drawable from DrawableIds into a resource id through getIntValue.
            // It sits outside the 0xfffffff block and runs only under bit 27, so swapping the view
            // model never resolves it again.
            badgeDrawableRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBadge());
            // The compound icon goes through mapDrawable before getIntValue, unlike the badge. The
            // result is used only by setCompoundDrawableRes on discount.
            discountDrawableRes = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.mapDrawable(DrawableIds.INSTANCE.getCompoundIcon()));
        }

        // Bits 0 to 27 all lie inside 0xfffffff, so this is true for any nonzero snapshot. The
        // narrower masks inside choose which properties are actually read.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // All read blocks follow one pattern: get the ObservableData from the view model, take
            // its LiveData, register it under a fixed field id, then read its current value. Each
            // mask is 0xc000000 (bits 26 and 27) plus the property's own bit; here that is bit 13
            // (0x2000), alert visibility.
            if ((dirtyFlags & 0xc002000L) != 0) {
                    // read viewModel.alertVisibleSource
                    ObservableData<java.lang.Boolean> viewModelAlertVisibleSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelAlertVisibleSource = viewModel.getAlertVisible();
                    }
                    // read androidx.lifecycle.LiveData<java.lang.Boolean>
                    LiveData<java.lang.Boolean> androidxLifecycleLiveDataViewModelAlertVisibleSourceGet = null;
                    // viewModel.alertVisibleSource != null
                    boolean viewModelAlertVisibleSourceJavaLangObjectNull = false;
                    // viewModel.alertVisibleSource
                    viewModelAlertVisibleSourceJavaLangObjectNull = (viewModelAlertVisibleSource) != (null);
                    if (viewModelAlertVisibleSourceJavaLangObjectNull) {


                        // Boolean sources hand out their LiveData through getLiveData(), while the
                        // other sources below read the liveData field and cast it to
                        // MutableLiveData of the expected type.
                        androidxLifecycleLiveDataViewModelAlertVisibleSourceGet = viewModelAlertVisibleSource.getLiveData();
                    }

                    // Id 13 ties this LiveData to case 13 of onFieldChange. Re-registering on
                    // every matching pass moves the observer to the current view model's LiveData.
                    // Passing null drops whatever was registered under that id.
                    updateLiveDataRegistration(13, androidxLifecycleLiveDataViewModelAlertVisibleSourceGet);


                    java.lang.Boolean viewModelAlertVisibleSourceValue = null;
                    // When the LiveData is missing, the value stays null. safeUnbox below then
                    // yields false, so an unset flag means not visible.
                    if ((androidxLifecycleLiveDataViewModelAlertVisibleSourceGet) != (null)) {
                        // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                        viewModelAlertVisibleSourceValue = androidxLifecycleLiveDataViewModelAlertVisibleSourceGet.getValue();
                    }
                    // read safeUnbox(viewModel.alertVisibleSource.getValue())
                    viewModelAlertVisibleSourceGet = ViewDataBinding.safeUnbox(viewModelAlertVisibleSourceValue);
                }
            // Bit 21 (0x200000) is the banner text, later shown in footer through setTextValue.
            if ((dirtyFlags & 0xc200000L) != 0) {


                    // read viewModel.bannerTextSource
                    ObservableData viewModelBannerTextSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelBannerTextSource = viewModel.getBannerTextSource();
                    }
                    // read androidx.lifecycle.MutableLiveData<StringDesc>
                    MutableLiveData<StringDesc> androidxLifecycleMutableLiveDataViewModelBannerTextSourceGet = null;
                    // viewModel.bannerTextSource != null
                    boolean viewModelBannerTextSourceJavaLangObjectNull = false;
                    // viewModel.bannerTextSource
                    viewModelBannerTextSourceJavaLangObjectNull = (viewModelBannerTextSource) != (null);
                    if (viewModelBannerTextSourceJavaLangObjectNull) {


                        // This unchecked cast is where the value type is decided. A LiveData
                        // holding something other than StringDesc fails only when the value is
                        // used, not here.
                        androidxLifecycleMutableLiveDataViewModelBannerTextSourceGet = (MutableLiveData<StringDesc>) viewModelBannerTextSource.liveData;
                    }

                    updateLiveDataRegistration(21, androidxLifecycleMutableLiveDataViewModelBannerTextSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelBannerTextSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<StringDesc>.getValue()
                        viewModelBannerTextSourceGet = androidxLifecycleMutableLiveDataViewModelBannerTextSourceGet.getValue();
                    }
                }
            // Bit 4 (0x10) is the footer color, which is used only for buttonLayout's promotion
            // style.
            if ((dirtyFlags & 0xc000010L) != 0) {


                    // read viewModel.footerColorSource
                    ObservableData viewModelFooterColorSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelFooterColorSource = viewModel.getFooterColor();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelFooterColorSourceGet = null;
                    // viewModel.footerColorSource != null
                    boolean viewModelFooterColorSourceJavaLangObjectNull = false;
                    // viewModel.footerColorSource
                    viewModelFooterColorSourceJavaLangObjectNull = (viewModelFooterColorSource) != (null);
                    if (viewModelFooterColorSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelFooterColorSourceGet = (MutableLiveData<java.lang.String>) viewModelFooterColorSource.liveData;
                    }

                    updateLiveDataRegistration(4, androidxLifecycleMutableLiveDataViewModelFooterColorSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelFooterColorSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelFooterColorSourceGet = androidxLifecycleMutableLiveDataViewModelFooterColorSourceGet.getValue();
                    }
                }
            // Bit 23 (0x800000) is the label color source, which colors discount's text.
            if ((dirtyFlags & 0xc800000L) != 0) {



                    // read viewModel.labelColorSource
                    ObservableData viewModelLabelColorSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelLabelColorSource = viewModel.getLabelColorSource();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelLabelColorSourceGet = null;
                    // viewModel.labelColorSource != null
                    boolean viewModelLabelColorSourceJavaLangObjectNull = false;
                    // viewModel.labelColorSource
                    viewModelLabelColorSourceJavaLangObjectNull = (viewModelLabelColorSource) != (null);
                    if (viewModelLabelColorSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelLabelColorSourceGet = (MutableLiveData<java.lang.String>) viewModelLabelColorSource.liveData;
                    }

                    updateLiveDataRegistration(23, androidxLifecycleMutableLiveDataViewModelLabelColorSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelLabelColorSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelLabelColorSourceGet = androidxLifecycleMutableLiveDataViewModelLabelColorSourceGet.getValue();
                    }
                }
            // Bit 17 (0x20000). The string read here becomes footer's text color.
            if ((dirtyFlags & 0xc020000L) != 0) {


                    // read viewModel.titleSource
                    ObservableData viewModelTitleSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelTitleSource = viewModel.getTitleSource();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelTitleSourceGet = null;
                    // viewModel.titleSource != null
                    boolean viewModelTitleSourceJavaLangObjectNull = false;
                    // viewModel.titleSource
                    viewModelTitleSourceJavaLangObjectNull = (viewModelTitleSource) != (null);
                    if (viewModelTitleSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelTitleSourceGet = (MutableLiveData<java.lang.String>) viewModelTitleSource.liveData;
                    }

                    updateLiveDataRegistration(17, androidxLifecycleMutableLiveDataViewModelTitleSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelTitleSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelTitleSourceGet = androidxLifecycleMutableLiveDataViewModelTitleSourceGet.getValue();
                    }
                }
            // Bit 9 (0x200). The single flag read here is applied to both perkLabel and price.
            if ((dirtyFlags & 0xc000200L) != 0) {


                    // read viewModel.labelVisibleSource
                    ObservableData<java.lang.Boolean> viewModelLabelVisibleSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelLabelVisibleSource = viewModel.getLabelVisible();
                    }
                    // read androidx.lifecycle.LiveData<java.lang.Boolean>
                    LiveData<java.lang.Boolean> androidxLifecycleLiveDataViewModelLabelVisibleSourceGet = null;
                    // viewModel.labelVisibleSource != null
                    boolean viewModelLabelVisibleSourceJavaLangObjectNull = false;
                    // viewModel.labelVisibleSource
                    viewModelLabelVisibleSourceJavaLangObjectNull = (viewModelLabelVisibleSource) != (null);
                    if (viewModelLabelVisibleSourceJavaLangObjectNull) {


                        androidxLifecycleLiveDataViewModelLabelVisibleSourceGet = viewModelLabelVisibleSource.getLiveData();
                    }

                    updateLiveDataRegistration(9, androidxLifecycleLiveDataViewModelLabelVisibleSourceGet);


                    java.lang.Boolean viewModelLabelVisibleSourceValue = null;
                    if ((androidxLifecycleLiveDataViewModelLabelVisibleSourceGet) != (null)) {
                        // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                        viewModelLabelVisibleSourceValue = androidxLifecycleLiveDataViewModelLabelVisibleSourceGet.getValue();
                    }
                    // read safeUnbox(viewModel.labelVisibleSource.getValue())
                    viewModelLabelVisibleSourceGet = ViewDataBinding.safeUnbox(viewModelLabelVisibleSourceValue);
                }
            // The mask is bit 25 (0x2000000) plus bits 26 and 27, which gives 0xe000000 rather
            // than a 0xc prefix.
            if ((dirtyFlags & 0xe000000L) != 0) {


                    // read viewModel.strikeColorSource
                    ObservableData viewModelStrikeColorSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelStrikeColorSource = viewModel.getStrikeColor();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelStrikeColorSourceGet = null;
                    // viewModel.strikeColorSource != null
                    boolean viewModelStrikeColorSourceJavaLangObjectNull = false;
                    // viewModel.strikeColorSource
                    viewModelStrikeColorSourceJavaLangObjectNull = (viewModelStrikeColorSource) != (null);
                    if (viewModelStrikeColorSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelStrikeColorSourceGet = (MutableLiveData<java.lang.String>) viewModelStrikeColorSource.liveData;
                    }

                    updateLiveDataRegistration(25, androidxLifecycleMutableLiveDataViewModelStrikeColorSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelStrikeColorSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelStrikeColorSourceGet = androidxLifecycleMutableLiveDataViewModelStrikeColorSourceGet.getValue();
                    }
                }
            // Bit 8 (0x100) is the label color, applied to price.
            if ((dirtyFlags & 0xc000100L) != 0) {


                    // read viewModel.labelColor
                    ObservableData viewModelLabelColor = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelLabelColor = viewModel.getLabelColor();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelLabelColorGet = null;
                    // viewModel.labelColor != null
                    boolean viewModelLabelColorJavaLangObjectNull = false;
                    // viewModel.labelColor
                    viewModelLabelColorJavaLangObjectNull = (viewModelLabelColor) != (null);
                    if (viewModelLabelColorJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelLabelColorGet = (MutableLiveData<java.lang.String>) viewModelLabelColor.liveData;
                    }

                    updateLiveDataRegistration(8, androidxLifecycleMutableLiveDataViewModelLabelColorGet);


                    if ((androidxLifecycleMutableLiveDataViewModelLabelColorGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelLabelColorGet = androidxLifecycleMutableLiveDataViewModelLabelColorGet.getValue();
                    }
                }
            // Bit 14 (0x4000) is the banner image resource for imageView, read as an ImageResource
            // rather than a string.
            if ((dirtyFlags & 0xc004000L) != 0) {


                    // read viewModel.bannerSource
                    ObservableData viewModelBannerSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelBannerSource = viewModel.getBannerSource();
                    }
                    // read androidx.lifecycle.MutableLiveData<app.banner.ImageResource>
                    MutableLiveData<ImageResource> androidxLifecycleMutableLiveDataViewModelBannerSourceGet = null;
                    // viewModel.bannerSource != null
                    boolean viewModelBannerSourceJavaLangObjectNull = false;
                    // viewModel.bannerSource
                    viewModelBannerSourceJavaLangObjectNull = (viewModelBannerSource) != (null);
                    if (viewModelBannerSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelBannerSourceGet = (MutableLiveData<ImageResource>) viewModelBannerSource.liveData;
                    }

                    updateLiveDataRegistration(14, androidxLifecycleMutableLiveDataViewModelBannerSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelBannerSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<app.banner.ImageResource>.getValue()
                        viewModelBannerSourceGet = androidxLifecycleMutableLiveDataViewModelBannerSourceGet.getValue();
                    }
                }
            // Bit 22 (0x400000). It is read from getPerkTextVisible and controls only perk, not
            // perkLabel.
            if ((dirtyFlags & 0xc400000L) != 0) {


                    // read viewModel.perkVisible
                    ObservableData<java.lang.Boolean> viewModelPerkVisible = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelPerkVisible = viewModel.getPerkTextVisible();
                    }
                    // read androidx.lifecycle.LiveData<java.lang.Boolean>
                    LiveData<java.lang.Boolean> androidxLifecycleLiveDataViewModelPerkVisibleGet = null;
                    // viewModel.perkVisible != null
                    boolean viewModelPerkVisibleJavaLangObjectNull = false;
                    // viewModel.perkVisible
                    viewModelPerkVisibleJavaLangObjectNull = (viewModelPerkVisible) != (null);
                    if (viewModelPerkVisibleJavaLangObjectNull) {


                        androidxLifecycleLiveDataViewModelPerkVisibleGet = viewModelPerkVisible.getLiveData();
                    }

                    updateLiveDataRegistration(22, androidxLifecycleLiveDataViewModelPerkVisibleGet);


                    java.lang.Boolean viewModelPerkVisibleValue = null;
                    if ((androidxLifecycleLiveDataViewModelPerkVisibleGet) != (null)) {
                        // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                        viewModelPerkVisibleValue = androidxLifecycleLiveDataViewModelPerkVisibleGet.getValue();
                    }
                    // read safeUnbox(viewModel.perkVisible.getValue())
                    viewModelPerkVisibleGet = ViewDataBinding.safeUnbox(viewModelPerkVisibleValue);
                }
            // Bit 6 (0x40). This flag decides whether footer is shown.
            if ((dirtyFlags & 0xc000040L) != 0) {


                    // read viewModel.bannerTextVisibleSource
                    ObservableData<java.lang.Boolean> viewModelBannerTextVisibleSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelBannerTextVisibleSource = viewModel.getBannerTextVisible();
                    }
                    // read androidx.lifecycle.LiveData<java.lang.Boolean>
                    LiveData<java.lang.Boolean> androidxLifecycleLiveDataViewModelBannerTextVisibleSourceGet = null;
                    // viewModel.bannerTextVisibleSource != null
                    boolean viewModelBannerTextVisibleSourceJavaLangObjectNull = false;
                    // viewModel.bannerTextVisibleSource
                    viewModelBannerTextVisibleSourceJavaLangObjectNull = (viewModelBannerTextVisibleSource) != (null);
                    if (viewModelBannerTextVisibleSourceJavaLangObjectNull) {


                        androidxLifecycleLiveDataViewModelBannerTextVisibleSourceGet = viewModelBannerTextVisibleSource.getLiveData();
                    }

                    updateLiveDataRegistration(6, androidxLifecycleLiveDataViewModelBannerTextVisibleSourceGet);


                    java.lang.Boolean viewModelBannerTextVisibleSourceValue = null;
                    if ((androidxLifecycleLiveDataViewModelBannerTextVisibleSourceGet) != (null)) {
                        // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                        viewModelBannerTextVisibleSourceValue = androidxLifecycleLiveDataViewModelBannerTextVisibleSourceGet.getValue();
                    }
                    // read safeUnbox(viewModel.bannerTextVisibleSource.getValue())
                    viewModelBannerTextVisibleSourceGet = ViewDataBinding.safeUnbox(viewModelBannerTextVisibleSourceValue);
                }
            // Bit 15 (0x8000) is the alert source, a string passed to setImageUrl on alertImage.
            if ((dirtyFlags & 0xc008000L) != 0) {


                    // read viewModel.alertSource
                    ObservableData viewModelAlertSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelAlertSource = viewModel.getAlertSource();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelAlertSourceGet = null;
                    // viewModel.alertSource != null
                    boolean viewModelAlertSourceJavaLangObjectNull = false;
                    // viewModel.alertSource
                    viewModelAlertSourceJavaLangObjectNull = (viewModelAlertSource) != (null);
                    if (viewModelAlertSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelAlertSourceGet = (MutableLiveData<java.lang.String>) viewModelAlertSource.liveData;
                    }

                    updateLiveDataRegistration(15, androidxLifecycleMutableLiveDataViewModelAlertSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelAlertSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelAlertSourceGet = androidxLifecycleMutableLiveDataViewModelAlertSourceGet.getValue();
                    }
                }
            // Bit 2 (0x4). The LiveData from getStrikeText supplies discount's text as a
            // StringDesc.
            if ((dirtyFlags & 0xc000004L) != 0) {


                    // read viewModel.strikeColorSourceValue
                    ObservableData viewModelStrikeColorSourceValue = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelStrikeColorSourceValue = viewModel.getStrikeText();
                    }
                    // read androidx.lifecycle.MutableLiveData<StringDesc>
                    MutableLiveData<StringDesc> androidxLifecycleMutableLiveDataViewModelStrikeColorSourceValueGet = null;
                    // viewModel.strikeColorSourceValue != null
                    boolean viewModelStrikeColorSourceValueJavaLangObjectNull = false;
                    // viewModel.strikeColorSourceValue
                    viewModelStrikeColorSourceValueJavaLangObjectNull = (viewModelStrikeColorSourceValue) != (null);
                    if (viewModelStrikeColorSourceValueJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelStrikeColorSourceValueGet = (MutableLiveData<StringDesc>) viewModelStrikeColorSourceValue.liveData;
                    }

                    updateLiveDataRegistration(2, androidxLifecycleMutableLiveDataViewModelStrikeColorSourceValueGet);


                    if ((androidxLifecycleMutableLiveDataViewModelStrikeColorSourceValueGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<StringDesc>.getValue()
                        viewModelStrikeColorSourceValueGet = androidxLifecycleMutableLiveDataViewModelStrikeColorSourceValueGet.getValue();
                    }
                }
            // Bit 18 (0x40000) is the label source, a plain string that becomes price's text.
            if ((dirtyFlags & 0xc040000L) != 0) {


                    // read viewModel.labelSource
                    ObservableData viewModelLabelSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelLabelSource = viewModel.getLabelSource();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelLabelSourceGet = null;
                    // viewModel.labelSource != null
                    boolean viewModelLabelSourceJavaLangObjectNull = false;
                    // viewModel.labelSource
                    viewModelLabelSourceJavaLangObjectNull = (viewModelLabelSource) != (null);
                    if (viewModelLabelSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelLabelSourceGet = (MutableLiveData<java.lang.String>) viewModelLabelSource.liveData;
                    }

                    updateLiveDataRegistration(18, androidxLifecycleMutableLiveDataViewModelLabelSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelLabelSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelLabelSourceGet = androidxLifecycleMutableLiveDataViewModelLabelSourceGet.getValue();
                    }
                }
            // Bit 0 (0x1) is the savings text shown in titleText. A change to it alone gives a
            // snapshot of 1 and runs only this read block and its setter.
            if ((dirtyFlags & 0xc000001L) != 0) {


                    // read viewModel.savingsSource
                    ObservableData viewModelSavingsSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelSavingsSource = viewModel.getSavingsText();
                    }
                    // read androidx.lifecycle.MutableLiveData<StringDesc>
                    MutableLiveData<StringDesc> androidxLifecycleMutableLiveDataViewModelSavingsSourceGet = null;
                    // viewModel.savingsSource != null
                    boolean viewModelSavingsSourceJavaLangObjectNull = false;
                    // viewModel.savingsSource
                    viewModelSavingsSourceJavaLangObjectNull = (viewModelSavingsSource) != (null);
                    if (viewModelSavingsSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelSavingsSourceGet = (MutableLiveData<StringDesc>) viewModelSavingsSource.liveData;
                    }

                    updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataViewModelSavingsSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelSavingsSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<StringDesc>.getValue()
                        viewModelSavingsSourceGet = androidxLifecycleMutableLiveDataViewModelSavingsSourceGet.getValue();
                    }
                }
            // Bit 10 (0x400) controls subtitle's visibility.
            if ((dirtyFlags & 0xc000400L) != 0) {


                    // read viewModel.subtitleVisible
                    ObservableData<java.lang.Boolean> viewModelSubtitleVisible = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelSubtitleVisible = viewModel.getSubtitleVisible();
                    }
                    // read androidx.lifecycle.LiveData<java.lang.Boolean>
                    LiveData<java.lang.Boolean> androidxLifecycleLiveDataViewModelSubtitleVisibleGet = null;
                    // viewModel.subtitleVisible != null
                    boolean viewModelSubtitleVisibleJavaLangObjectNull = false;
                    // viewModel.subtitleVisible
                    viewModelSubtitleVisibleJavaLangObjectNull = (viewModelSubtitleVisible) != (null);
                    if (viewModelSubtitleVisibleJavaLangObjectNull) {


                        androidxLifecycleLiveDataViewModelSubtitleVisibleGet = viewModelSubtitleVisible.getLiveData();
                    }

                    updateLiveDataRegistration(10, androidxLifecycleLiveDataViewModelSubtitleVisibleGet);


                    java.lang.Boolean viewModelSubtitleVisibleValue = null;
                    if ((androidxLifecycleLiveDataViewModelSubtitleVisibleGet) != (null)) {
                        // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                        viewModelSubtitleVisibleValue = androidxLifecycleLiveDataViewModelSubtitleVisibleGet.getValue();
                    }
                    // read safeUnbox(viewModel.subtitleVisible.getValue())
                    viewModelSubtitleVisibleGet = ViewDataBinding.safeUnbox(viewModelSubtitleVisibleValue);
                }
            // Bit 16 (0x10000) is the perk text, applied to both perk and perkLabel.
            if ((dirtyFlags & 0xc010000L) != 0) {


                    // read viewModel.perkSource
                    ObservableData viewModelPerkSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelPerkSource = viewModel.getPerkText();
                    }
                    // read androidx.lifecycle.MutableLiveData<StringDesc>
                    MutableLiveData<StringDesc> androidxLifecycleMutableLiveDataViewModelPerkSourceGet = null;
                    // viewModel.perkSource != null
                    boolean viewModelPerkSourceJavaLangObjectNull = false;
                    // viewModel.perkSource
                    viewModelPerkSourceJavaLangObjectNull = (viewModelPerkSource) != (null);
                    if (viewModelPerkSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelPerkSourceGet = (MutableLiveData<StringDesc>) viewModelPerkSource.liveData;
                    }

                    updateLiveDataRegistration(16, androidxLifecycleMutableLiveDataViewModelPerkSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelPerkSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<StringDesc>.getValue()
                        viewModelPerkSourceGet = androidxLifecycleMutableLiveDataViewModelPerkSourceGet.getValue();
                    }
                }
            // Two sources share this block because subtitle's promotion style needs both values in
            // one call. The mask 0xc001020 is bit 5 (0x20, title color) plus bit 12 (0x1000,
            // strike source). If only bit 12 changes, the snapshot is 4096, which still matches,
            // so both values are re-read and re-registered under ids 5 and 12.
            if ((dirtyFlags & 0xc001020L) != 0) {




                    // read viewModel.titleColorSource
                    ObservableData viewModelTitleColorSource = null;
                    // read viewModel.strikeSource
                    ObservableData viewModelStrikeSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelTitleColorSource = viewModel.getTitleColorSource();
                        viewModelStrikeSource = viewModel.getStrikeSource();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelTitleColorSourceGet = null;
                    // viewModel.titleColorSource != null
                    boolean viewModelTitleColorSourceJavaLangObjectNull = false;
                    // viewModel.titleColorSource
                    viewModelTitleColorSourceJavaLangObjectNull = (viewModelTitleColorSource) != (null);
                    if (viewModelTitleColorSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelTitleColorSourceGet = (MutableLiveData<java.lang.String>) viewModelTitleColorSource.liveData;
                    }

                    // Id 5 matches case 5 of onFieldChange, and id 12 below matches case 12. Both
                    // are refreshed here even when only one of them changed.
                    updateLiveDataRegistration(5, androidxLifecycleMutableLiveDataViewModelTitleColorSourceGet);

                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelStrikeSourceGet = null;
                    // viewModel.strikeSource != null
                    boolean viewModelStrikeSourceJavaLangObjectNull = false;
                    // viewModel.strikeSource
                    viewModelStrikeSourceJavaLangObjectNull = (viewModelStrikeSource) != (null);
                    if (viewModelStrikeSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelStrikeSourceGet = (MutableLiveData<java.lang.String>) viewModelStrikeSource.liveData;
                    }

                    updateLiveDataRegistration(12, androidxLifecycleMutableLiveDataViewModelStrikeSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelTitleColorSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelTitleColorSourceGet = androidxLifecycleMutableLiveDataViewModelTitleColorSourceGet.getValue();
                    }
                    if ((androidxLifecycleMutableLiveDataViewModelStrikeSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelStrikeSourceGet = androidxLifecycleMutableLiveDataViewModelStrikeSourceGet.getValue();
                    }
                }
            // Bit 20 (0x100000) is the banner visibility flag for imageView.
            if ((dirtyFlags & 0xc100000L) != 0) {


                    // read viewModel.bannerVisible
                    ObservableData<java.lang.Boolean> viewModelBannerVisible = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelBannerVisible = viewModel.getBannerVisible();
                    }
                    // read androidx.lifecycle.LiveData<java.lang.Boolean>
                    LiveData<java.lang.Boolean> androidxLifecycleLiveDataViewModelBannerVisibleGet = null;
                    // viewModel.bannerVisible != null
                    boolean viewModelBannerVisibleJavaLangObjectNull = false;
                    // viewModel.bannerVisible
                    viewModelBannerVisibleJavaLangObjectNull = (viewModelBannerVisible) != (null);
                    if (viewModelBannerVisibleJavaLangObjectNull) {


                        androidxLifecycleLiveDataViewModelBannerVisibleGet = viewModelBannerVisible.getLiveData();
                    }

                    updateLiveDataRegistration(20, androidxLifecycleLiveDataViewModelBannerVisibleGet);


                    java.lang.Boolean viewModelBannerVisibleValue = null;
                    if ((androidxLifecycleLiveDataViewModelBannerVisibleGet) != (null)) {
                        // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                        viewModelBannerVisibleValue = androidxLifecycleLiveDataViewModelBannerVisibleGet.getValue();
                    }
                    // read safeUnbox(viewModel.bannerVisible.getValue())
                    viewModelBannerVisibleGet = ViewDataBinding.safeUnbox(viewModelBannerVisibleValue);
                }
            // Bit 11 (0x800) is the savings visibility flag, shared by badge and titleText.
            if ((dirtyFlags & 0xc000800L) != 0) {


                    // read viewModel.savingsVisible
                    ObservableData<java.lang.Boolean> viewModelSavingsVisible = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelSavingsVisible = viewModel.getSavingsVisible();
                    }
                    // read androidx.lifecycle.LiveData<java.lang.Boolean>
                    LiveData<java.lang.Boolean> androidxLifecycleLiveDataViewModelSavingsVisibleGet = null;
                    // viewModel.savingsVisible != null
                    boolean viewModelSavingsVisibleJavaLangObjectNull = false;
                    // viewModel.savingsVisible
                    viewModelSavingsVisibleJavaLangObjectNull = (viewModelSavingsVisible) != (null);
                    if (viewModelSavingsVisibleJavaLangObjectNull) {


                        androidxLifecycleLiveDataViewModelSavingsVisibleGet = viewModelSavingsVisible.getLiveData();
                    }

                    updateLiveDataRegistration(11, androidxLifecycleLiveDataViewModelSavingsVisibleGet);


                    java.lang.Boolean viewModelSavingsVisibleValue = null;
                    if ((androidxLifecycleLiveDataViewModelSavingsVisibleGet) != (null)) {
                        // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                        viewModelSavingsVisibleValue = androidxLifecycleLiveDataViewModelSavingsVisibleGet.getValue();
                    }
                    // read safeUnbox(viewModel.savingsVisible.getValue())
                    viewModelSavingsVisibleGet = ViewDataBinding.safeUnbox(viewModelSavingsVisibleValue);
                }
            // Bit 1 (0x2). The string read here is loaded into avatarImage by setImageUrl.
            if ((dirtyFlags & 0xc000002L) != 0) {


                    // read viewModel.alertMessageSource
                    ObservableData viewModelAlertMessageSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelAlertMessageSource = viewModel.getAlertMessageSource();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelAlertMessageSourceGet = null;
                    // viewModel.alertMessageSource != null
                    boolean viewModelAlertMessageSourceJavaLangObjectNull = false;
                    // viewModel.alertMessageSource
                    viewModelAlertMessageSourceJavaLangObjectNull = (viewModelAlertMessageSource) != (null);
                    if (viewModelAlertMessageSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelAlertMessageSourceGet = (MutableLiveData<java.lang.String>) viewModelAlertMessageSource.liveData;
                    }

                    updateLiveDataRegistration(1, androidxLifecycleMutableLiveDataViewModelAlertMessageSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelAlertMessageSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelAlertMessageSourceGet = androidxLifecycleMutableLiveDataViewModelAlertMessageSourceGet.getValue();
                    }
                }
            // The mask 0xd000008 is bit 24 (card color source) plus bit 3 (card color value) plus
            // bits 26 and 27. Example: a change to only the card color value gives a snapshot of
            // 8, and 8 & 0xd000008 = 8, so both colors are re-read and the root gets a consistent
            // pair.
            if ((dirtyFlags & 0xd000008L) != 0) {




                    // read viewModel.cardColorValue
                    ObservableData viewModelCardColorValue = null;
                    // read viewModel.cardColorSource
                    ObservableData viewModelCardColorSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelCardColorValue = viewModel.getCardColorValue();
                        viewModelCardColorSource = viewModel.getCardColorSource();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelCardColorValueGet = null;
                    // viewModel.cardColorValue != null
                    boolean viewModelCardColorValueJavaLangObjectNull = false;
                    // viewModel.cardColorValue
                    viewModelCardColorValueJavaLangObjectNull = (viewModelCardColorValue) != (null);
                    if (viewModelCardColorValueJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelCardColorValueGet = (MutableLiveData<java.lang.String>) viewModelCardColorValue.liveData;
                    }

                    updateLiveDataRegistration(3, androidxLifecycleMutableLiveDataViewModelCardColorValueGet);

                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelCardColorSourceGet = null;
                    // viewModel.cardColorSource != null
                    boolean viewModelCardColorSourceJavaLangObjectNull = false;
                    // viewModel.cardColorSource
                    viewModelCardColorSourceJavaLangObjectNull = (viewModelCardColorSource) != (null);
                    if (viewModelCardColorSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelCardColorSourceGet = (MutableLiveData<java.lang.String>) viewModelCardColorSource.liveData;
                    }

                    updateLiveDataRegistration(24, androidxLifecycleMutableLiveDataViewModelCardColorSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelCardColorValueGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelCardColorValueGet = androidxLifecycleMutableLiveDataViewModelCardColorValueGet.getValue();
                    }
                    if ((androidxLifecycleMutableLiveDataViewModelCardColorSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelCardColorSourceGet = androidxLifecycleMutableLiveDataViewModelCardColorSourceGet.getValue();
                    }
                }
            // Bit 7 (0x80) is the subtitle text, a StringDesc.
            if ((dirtyFlags & 0xc000080L) != 0) {


                    // read viewModel.subtitleSource
                    ObservableData viewModelSubtitleSource = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelSubtitleSource = viewModel.getSubtitleSource();
                    }
                    // read androidx.lifecycle.MutableLiveData<StringDesc>
                    MutableLiveData<StringDesc> androidxLifecycleMutableLiveDataViewModelSubtitleSourceGet = null;
                    // viewModel.subtitleSource != null
                    boolean viewModelSubtitleSourceJavaLangObjectNull = false;
                    // viewModel.subtitleSource
                    viewModelSubtitleSourceJavaLangObjectNull = (viewModelSubtitleSource) != (null);
                    if (viewModelSubtitleSourceJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelSubtitleSourceGet = (MutableLiveData<StringDesc>) viewModelSubtitleSource.liveData;
                    }

                    updateLiveDataRegistration(7, androidxLifecycleMutableLiveDataViewModelSubtitleSourceGet);


                    if ((androidxLifecycleMutableLiveDataViewModelSubtitleSourceGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<StringDesc>.getValue()
                        viewModelSubtitleSourceGet = androidxLifecycleMutableLiveDataViewModelSubtitleSourceGet.getValue();
                    }
                }
            // Bit 19 (0x80000) is the perk text color, applied to both perk and perkLabel.
            if ((dirtyFlags & 0xc080000L) != 0) {


                    // read viewModel.perkColor
                    ObservableData viewModelPerkColor = null;
                    // viewModel
                    if (viewModel != null) {
                        viewModelPerkColor = viewModel.getPerkTextColor();
                    }
                    // read androidx.lifecycle.MutableLiveData<java.lang.String>
                    MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelPerkColorGet = null;
                    // viewModel.perkColor != null
                    boolean viewModelPerkColorJavaLangObjectNull = false;
                    // viewModel.perkColor
                    viewModelPerkColorJavaLangObjectNull = (viewModelPerkColor) != (null);
                    if (viewModelPerkColorJavaLangObjectNull) {


                        androidxLifecycleMutableLiveDataViewModelPerkColorGet = (MutableLiveData<java.lang.String>) viewModelPerkColor.liveData;
                    }

                    updateLiveDataRegistration(19, androidxLifecycleMutableLiveDataViewModelPerkColorGet);


                    if ((androidxLifecycleMutableLiveDataViewModelPerkColorGet) != (null)) {
                        // read androidx.lifecycle.MutableLiveData<java.lang.String>.getValue()
                        viewModelPerkColorGet = androidxLifecycleMutableLiveDataViewModelPerkColorGet.getValue();
                    }
                }
        }
        // View updates start here. Each one is guarded by the same mask as the read block that
        // filled its local, so it runs only in passes where that value was actually read.
        if ((dirtyFlags & 0xc008000L) != 0) {
            ViewBindingAdaptersKt.setImageUrl(this.alertImage, viewModelAlertSourceGet);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            // alertImage's visibility comes from bit 13, separate from its image URL under bit 15,
            // so either can change without redoing the other.
            ViewBindingAdaptersKt.setVisibleOrInvisible(this.alertImage, viewModelAlertVisibleSourceGet);
        }
        // Runs only on a full pass (bit 27). The badge drawable, the root click listener,
        // discount's compound drawable and price's strike-through are set once, and a view model
        // swap does not redo them. Without a first full pass the root would never get its click
        // listener, which is why the constructor calls invalidateAll.
        if ((dirtyFlags & 0x8000000L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.badge, badgeDrawableRes);
            this.constraintRoot.setOnClickListener(clickListener);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.discount, null, null, discountDrawableRes, null);
            // The strike-through on price is always true and is never switched off by any
            // property.
            ViewBindingAdaptersKt.setStrikeThrough(this.price, true);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            // badge and titleText receive the same flag, so they always show or hide together.
            ViewBindingAdaptersKt.setVisibleIf(this.badge, viewModelSavingsVisibleGet);
            ViewBindingAdaptersKt.setVisibleIf(this.titleText, viewModelSavingsVisibleGet);
        }
        if ((dirtyFlags & 0xd000008L) != 0) {
            // Reads the corner radius from resources on each call. It passes the card color source
            // first and the card color value second, both taken from the 0xd000008 block.
            IapPromotionBinding.INSTANCE.bindPromotionStyle(this.constraintRoot, viewModelCardColorSourceGet, viewModelCardColorValueGet, this.constraintRoot.getResources().getDimension(R.dimen.coin_source_item_radius));
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            // avatarImage takes its URL from the alert message source, while alertImage above
            // takes its URL from the alert source.
            ViewBindingAdaptersKt.setImageUrl(this.avatarImage, viewModelAlertMessageSourceGet);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            // setSrc takes the ImageResource directly. A null banner value is passed through as
            // null.
            ViewBindingAdaptersKt.setSrc(this.imageView, viewModelBannerSourceGet);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            ViewBindingAdaptersKt.setVisibleOrInvisible(this.imageView, viewModelBannerVisibleGet);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // titleText shows the savings StringDesc through setTextValue, under bit 0.
            WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelSavingsSourceGet);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            // The second style value is a null string here, unlike the root's call, and the corner
            // size comes from a different dimension resource.
            IapPromotionBinding.INSTANCE.bindPromotionStyle(this.buttonLayout, viewModelFooterColorSourceGet, (java.lang.String) null, this.buttonLayout.getResources().getDimension(R.dimen.iap_promotion_dialog_button_radius));
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitle, viewModelSubtitleSourceGet);
        }
        if ((dirtyFlags & 0xe000000L) != 0) {
            // subtitle's text color comes from the strike color source (bit 25). Its text (bit 7),
            // visibility (bit 10) and promotion style (bits 5 and 12) each have their own guard.
            ViewBindingAdaptersKt.setTextColorHex(this.subtitle, viewModelStrikeColorSourceGet);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.subtitle, viewModelSubtitleVisibleGet);
        }
        if ((dirtyFlags & 0xc001020L) != 0) {
            // The fourth argument is a fixed 999.0f rather than a dimension resource. The two
            // string values come from the title color source and the strike source read together
            // in the 0xc001020 block.
            IapPromotionBinding.INSTANCE.bindPromotionStyle(this.subtitle, viewModelTitleColorSourceGet, viewModelStrikeSourceGet, 999.0f);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            // discount's text is the StringDesc read from getStrikeText, under bit 2.
            WidgetBindingAdaptersKt.setTextValue(this.discount, viewModelStrikeColorSourceValueGet);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            // discount's text color is the label color source (bit 23), while price uses the
            // separate label color (bit 8).
            ViewBindingAdaptersKt.setTextColorHex(this.discount, viewModelLabelColorSourceGet);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {
            // perk and perkLabel always receive the same text and the same color. Only their
            // visibility flags differ.
            WidgetBindingAdaptersKt.setTextValue(this.perk, viewModelPerkSourceGet);
            WidgetBindingAdaptersKt.setTextValue(this.perkLabel, viewModelPerkSourceGet);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            // The perk color applies to both perk views in one guarded step.
            ViewBindingAdaptersKt.setTextColorHex(this.perk, viewModelPerkColorGet);
            ViewBindingAdaptersKt.setTextColorHex(this.perkLabel, viewModelPerkColorGet);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            // Only perk follows the perk visibility flag. perkLabel's visibility is handled with
            // price below.
            ViewBindingAdaptersKt.setVisibleIf(this.perk, viewModelPerkVisibleGet);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            // perkLabel and price share the label visibility flag, so hiding one always hides the
            // other.
            ViewBindingAdaptersKt.setVisibleIf(this.perkLabel, viewModelLabelVisibleSourceGet);
            ViewBindingAdaptersKt.setVisibleIf(this.price, viewModelLabelVisibleSourceGet);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            // The price uses the library's plain TextView setter, while every other text here goes
            // through WidgetBindingAdaptersKt.setTextValue.
            TextViewBindingAdapter.setText(this.price, viewModelLabelSourceGet);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            // price's text color comes from the label color (bit 8), kept separate from its text
            // (bit 18).
            ViewBindingAdaptersKt.setTextColorHex(this.price, viewModelLabelColorGet);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            // footer's text comes from the banner text source (bit 21).
            WidgetBindingAdaptersKt.setTextValue(this.footer, viewModelBannerTextSourceGet);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            // footer's text color is the string held by the title source LiveData (bit 17).
            ViewBindingAdaptersKt.setTextColorHex(this.footer, viewModelTitleSourceGet);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            // footer's visibility is the banner text visibility flag (bit 6), the last view update
            // of the pass.
            ViewBindingAdaptersKt.setVisibleIf(this.footer, viewModelBannerTextVisibleSourceGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        CoinPackageItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.currentState
        ShopItem viewModelCurrentState = null;



        // Reads mViewModel when the click happens, not the instance from the last binding pass, so
        // a click right after setVariable goes to the new view model. sourceId is not checked
        // because 1 is the only listener id created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The ShopItem is taken at the moment of the click, so the callback always gets the
            // current state, not one saved during binding.
            viewModelCurrentState = viewModel.getCurrentState();

            // A null current state makes the click do nothing instead of passing null to the
            // callback. A null view model is skipped by the check above.
            if (viewModelCurrentState != null) {
                // getOnStateEvent returns a function value, and invoke passes it the ShopItem.
                // Whatever that callback does runs synchronously inside the click handler.
                viewModel.getOnStateEvent().invoke(viewModelCurrentState);
            }
        }
    }
}
