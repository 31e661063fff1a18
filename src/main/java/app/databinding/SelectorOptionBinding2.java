/*
 * Binds one selectable option row to a SelectorOptionViewModel: an icon, a radio button, a price
 * label, a subtitle and an included subscription-free label layout inside a ConstraintLayout root.
 * Nine LiveData values from the view model are observed in local slots 0 and 2 to 9, while slot 1
 * is the included ToggleBinding. Each change sets one bit in dirtyFlags, and executeBindings
 * re-reads and re-applies only the values whose masks meet those bits; the view-model bit and the
 * full-invalidation bit lie in every value mask. The included binding is invalidated, given the
 * lifecycle owner and executed together with this one, and a tap on the row passes the current
 * option to the view model's onSelect callback.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alert.support.PickerOption;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import dev.icerock.moko.resources.desc.StringDesc;
import kotlin.jvm.internal.Intrinsics;
import me.dravomex.selector.SelectorOptionViewModel;
import me.pokemate.R;

public class SelectorOptionBinding2 extends SelectorOptionBinding implements OnClickListener.Listener {

    /**
     * Six binding slots, of which slot 5 is an included layout nested under the root at slot 0.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);

    static {
        // Declares the view_subscription_free_label layout as included at binding index 5 of the
        // root, so mapBindings returns its binding there.
        sIncludes.setIncludes(0,
                new String[] {"view_subscription_free_label"},
                new int[] {5},
                new int[] {R.layout.view_subscription_free_label});
    }

    /**
     * Bits 0 to 9 match the onFieldChange slots: 0b1 text, 0b10 included binding, 0b100 display
     * icon, 0b1000 display price, 0b10000 enabled, 0b100000 icon, 0b1000000 price, 0b10000000
     * highlighted, 0b100000000 enabled state, 0b1000000000 subscription-free label. 0b10000000000
     * is a new view model and 0b100000000000 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public SelectorOptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Bindings are mapped once here and handed to the private constructor so the superclass
        // can receive the typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private SelectorOptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // 10 is the local field count, one per onFieldChange slot.
        super(
                bindingComponent,
                root,
                10,
                (ImageView) bindings[1],
                (RadioButton) bindings[4],
                (AppCompatTextView) bindings[3],
                (ToggleBinding) bindings[5],
                (TextView) bindings[2]
        );

        icon.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        radio.setTag(null);

        label.setTag(null);

        // Registers the included binding as contained by this one.
        setContainedBinding(includedContent);

        subtitle.setTag(null);

        setRootTag(root);

        // A single listener with source id 1; clicks arrive at _internalCallbackOnClick.
        clickListener = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int viewModelId, View rootView) {
        // The option is read from the item LiveData at click time; with no view model or a null
        // option the tap is dropped. The row only takes clicks while enabled, as set by setOnClick
        // below.
        SelectorOptionViewModel selectorOption = this.mSelectorOption;

        if (null != selectorOption) {
            final PickerOption option = selectorOption.getItem().getValue();
            if (option != null) {
                selectorOption.getOnSelect().invoke(option);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Flags are copied and cleared under the lock, so changes landing during this pass set new
        // bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final SelectorOptionViewModel selectorOption = this.mSelectorOption;
        // Only a full invalidation computes the background style; it does not depend on the view
        // model, and the 0 used otherwise is never applied.
        final long backgroundFlags = dirtyFlags & 0b100000000000L;
        final int BackgroundStyle = (backgroundFlags != 0L)
                ? BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toBackgroundStyle(DrawableIds.INSTANCE)) : 0;
        java.lang.Boolean selectorOptionEnabledBoolean = null;
        java.lang.Boolean selectorOptionHighlightedBoolean = null;
        boolean selectorOptionChecked = false;
        boolean selectorOptionClickable = false;
        boolean selectorOptionDisplayIcon = false;
        java.lang.Boolean selectorOptionEnabledState = null;
        boolean selectorOptionSubscriptionFreeLabel = false;
        StringDesc selectorOptionPriceTextValue = null;
        StringDesc selectorOptionTextValue = null;
        boolean selectorOptionDisplayPrice = false;
        java.lang.Integer selectorOptionIconInt = null;
        // The mask leaves out 0b10, so a change reported by the included binding alone re-reads no
        // LiveData.
        final long flags = dirtyFlags & 0b111111111101L;

        if ((flags != 0L)) {
            // Highlighted and enabled are read together because the color block below needs both;
            // the mask holds their bits 0b10000000 and 0b10000 plus the view-model and
            // invalidation bits.
            if ((dirtyFlags & 0b110010010000L) != 0L) {
                final dev.icerock.moko.mvvm.livedata.LiveData<Boolean> selectorOptionHighlighted =
                        (null != selectorOption) ? selectorOption.getItemHighlighted() : null;
                final dev.icerock.moko.mvvm.livedata.LiveData<Boolean> selectorOptionEnabled =
                        (null != selectorOption) ? selectorOption.getEnabled() : null;
                final LiveData<Boolean> selectorOptionHighlighted$liveData = (null != selectorOptionHighlighted)
                        ? selectorOptionHighlighted.ld() : null;
                // Each registration slot must match the onFieldChange case that decodes it; here 7
                // is highlighted and 4 is enabled.
                updateLiveDataRegistration(7, selectorOptionHighlighted$liveData);
                final LiveData<Boolean> selectorOptionEnabled$liveData = (null != selectorOptionEnabled)
                        ? selectorOptionEnabled.ld() : null;
                updateLiveDataRegistration(4, selectorOptionEnabled$liveData);
                selectorOptionHighlightedBoolean = (null != selectorOptionHighlighted$liveData)
                        ? selectorOptionHighlighted$liveData.getValue() : null;
                selectorOptionEnabledBoolean = (null != selectorOptionEnabled$liveData)
                        ? selectorOptionEnabled$liveData.getValue() : null;
                // Each unboxed copy is computed only when its own consumer's bit is set; safeUnbox
                // maps null to false, so a missing value unchecks the radio and makes the row
                // unclickable.
                if ((dirtyFlags & 0b110010000000L) != 0L) {
                    selectorOptionChecked = safeUnbox(selectorOptionHighlightedBoolean);
                }
                if ((dirtyFlags & 0b110000010000L) != 0L) {
                    selectorOptionClickable = safeUnbox(selectorOptionEnabledBoolean);
                }
            }
            // The blocks below repeat one pattern per value: test its bit together with the
            // view-model and invalidation bits, move the observation in its slot, and take the
            // current value or null.
            if ((dirtyFlags & 0b110000000100L) != 0L) {
                final dev.icerock.moko.mvvm.livedata.LiveData<Boolean> selectorOptionDisplayIconData =
                        (null != selectorOption) ? selectorOption.getDisplayIcon() : null;
                final LiveData<Boolean> selectorOptionDisplayIcon$liveData = (null != selectorOptionDisplayIconData)
                        ? selectorOptionDisplayIconData.ld() : null;
                updateLiveDataRegistration(2, selectorOptionDisplayIcon$liveData);
                selectorOptionDisplayIcon = safeUnbox((null != selectorOptionDisplayIcon$liveData)
                        ? selectorOptionDisplayIcon$liveData.getValue() : null);
            }
            if ((dirtyFlags & 0b110100000000L) != 0L) {
                final dev.icerock.moko.mvvm.livedata.LiveData<Boolean> selectorOptionEnabledStateData =
                        (null != selectorOption) ? selectorOption.getEnabledState() : null;
                final LiveData<Boolean> selectorOptionEnabledState$liveData = (null != selectorOptionEnabledStateData)
                        ? selectorOptionEnabledStateData.ld() : null;
                updateLiveDataRegistration(8, selectorOptionEnabledState$liveData);
                selectorOptionEnabledState = (null != selectorOptionEnabledState$liveData)
                        ? selectorOptionEnabledState$liveData.getValue() : null;
            }
            if ((dirtyFlags & 0b111000000000L) != 0L) {
                final dev.icerock.moko.mvvm.livedata.LiveData<Boolean> selectorOptionSubscriptionFreeLabelData =
                        (null != selectorOption) ? selectorOption.getDisplaySubscriptionFreeLabel() : null;
                final LiveData<Boolean> selectorOptionSubscriptionFreeLabel$liveData =
                        (null != selectorOptionSubscriptionFreeLabelData)
                                ? selectorOptionSubscriptionFreeLabelData.ld() : null;
                updateLiveDataRegistration(9, selectorOptionSubscriptionFreeLabel$liveData);
                selectorOptionSubscriptionFreeLabel = safeUnbox((null != selectorOptionSubscriptionFreeLabel$liveData)
                        ? selectorOptionSubscriptionFreeLabel$liveData.getValue() : null);
            }
            if ((dirtyFlags & 0b110001000000L) != 0L) {
                final dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> selectorOptionPrice =
                        (null != selectorOption) ? selectorOption.getPrice() : null;
                final LiveData<StringDesc> selectorOptionPrice$liveData = (null != selectorOptionPrice)
                        ? selectorOptionPrice.ld() : null;
                updateLiveDataRegistration(6, selectorOptionPrice$liveData);
                selectorOptionPriceTextValue = (null != selectorOptionPrice$liveData)
                        ? selectorOptionPrice$liveData.getValue() : null;
            }
            if ((dirtyFlags & 0b110000000001L) != 0L) {
                final dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> selectorOptionText =
                        (null != selectorOption) ? selectorOption.getText() : null;
                final LiveData<StringDesc> selectorOptionText$liveData = (null != selectorOptionText)
                        ? selectorOptionText.ld() : null;
                updateLiveDataRegistration(0, selectorOptionText$liveData);
                selectorOptionTextValue = (null != selectorOptionText$liveData)
                        ? selectorOptionText$liveData.getValue() : null;
            }
            if ((dirtyFlags & 0b110000001000L) != 0L) {
                final dev.icerock.moko.mvvm.livedata.LiveData<Boolean> selectorOptionDisplayPriceData =
                        (null != selectorOption) ? selectorOption.getDisplayPrice() : null;
                final LiveData<Boolean> selectorOptionDisplayPrice$liveData = (null != selectorOptionDisplayPriceData)
                        ? selectorOptionDisplayPriceData.ld() : null;
                updateLiveDataRegistration(3, selectorOptionDisplayPrice$liveData);
                selectorOptionDisplayPrice = safeUnbox((null != selectorOptionDisplayPrice$liveData)
                        ? selectorOptionDisplayPrice$liveData.getValue() : null);
            }
            // The icon stays a nullable Integer, so setSrcRes receives null rather than 0 when
            // there is no value.
            if ((dirtyFlags & 0b110000100000L) != 0L) {
                final dev.icerock.moko.mvvm.livedata.LiveData<Integer> selectorOptionIcon =
                        (null != selectorOption) ? selectorOption.getIcon() : null;
                final LiveData<Integer> selectorOptionIcon$liveData = (null != selectorOptionIcon)
                        ? selectorOptionIcon.ld() : null;
                updateLiveDataRegistration(5, selectorOptionIcon$liveData);
                selectorOptionIconInt = (null != selectorOptionIcon$liveData)
                        ? selectorOptionIcon$liveData.getValue() : null;
            }
        }
        if ((dirtyFlags & 0b110000100000L) != 0L) {
            ViewBindingAdaptersKt.setSrcRes(
                    this.icon,
                    selectorOptionIconInt
            );
        }
        if ((dirtyFlags & 0b110000000100L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(
                    this.icon,
                    selectorOptionDisplayIcon
            );
        }
        // The library adapter sets both the listener and the clickable state. For example, enabled
        // null gives clickable false, so taps are ignored even though the label alpha below stays
        // at 1.0.
        if ((dirtyFlags & 0b110000010000L) != 0L) {
            ViewBindingAdapter.setOnClick(
                    this.rootLayout,
                    this.clickListener,
                    selectorOptionClickable
            );
        }
        if ((dirtyFlags & 0b110010000000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                    this.radio,
                    selectorOptionChecked
            );
        }
        // The price StringDesc goes to the label, whose visibility follows displayPrice in the
        // next step.
        if ((dirtyFlags & 0b110001000000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(
                    this.label,
                    selectorOptionPriceTextValue
            );
        }
        if ((dirtyFlags & 0b110000001000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(
                    this.label,
                    selectorOptionDisplayPrice
            );
        }
        // Highlighting swaps the label's text and tint colors: highlighted TRUE gives
        // colorBackgroundCustom3 text on a colorPrimary tint, and anything else gives the reverse.
        if ((dirtyFlags & 0b110010010000L) != 0L) {
            final TextView labelView = this.label;
            Intrinsics.checkNotNull(labelView, "textView");
            final Context context = labelView.getContext();
            int subtitleColor = R.color.colorPrimary;
            labelView.setTextColor(Intrinsics.areEqual(selectorOptionHighlightedBoolean, Boolean.TRUE)
                    ? ContextCompat.getColor(context, R.color.colorBackgroundCustom3)
                    : ContextCompat.getColor(context, R.color.colorPrimary));
            try {
                labelView.setBackgroundTintList(ColorStateList.valueOf(
                        Intrinsics.areEqual(selectorOptionHighlightedBoolean, Boolean.TRUE)
                                ? ContextCompat.getColor(context, R.color.colorPrimary)
                                : ContextCompat.getColor(context, R.color.colorBackgroundCustom3)));
            } catch (Exception ignored) {
                // The background tint is optional; failures are ignored.
            }
            // Only an explicit FALSE dims the label to 0.24 alpha; null keeps it fully opaque.
            labelView.setAlpha(Intrinsics.areEqual(selectorOptionEnabledBoolean, Boolean.FALSE) ? 0.24F : 1.0F);
            final TextView subtitleView = this.subtitle;
            Intrinsics.checkNotNull(subtitleView, "textView");
            // Subtitle color priority: disabled wins with colorTextDeactive, then not highlighted
            // gives black, and only highlighted while not disabled keeps the colorPrimary default.
            // Example: enabled null with highlighted TRUE gives colorPrimary; enabled FALSE with
            // highlighted TRUE gives colorTextDeactive.
            if (Intrinsics.areEqual(selectorOptionEnabledBoolean, Boolean.FALSE)) {
                subtitleColor = R.color.colorTextDeactive;
            } else if (!Intrinsics.areEqual(selectorOptionHighlightedBoolean, Boolean.TRUE)) {
                subtitleColor = R.color.black;
            }
            subtitleView.setTextColor(ContextCompat.getColor(subtitleView.getContext(), subtitleColor));
        }
        // Uses the style computed at the top, so this runs only on full invalidation.
        if (backgroundFlags != 0L) {
            ViewBindingAdaptersKt.setCompoundDrawableRes(
                    this.label,
                    null,
                    null,
                    BackgroundStyle,
                    null
            );
        }
        if ((dirtyFlags & 0b110100000000L) != 0L) {
            // The boxed enabled state goes to the included binding as is, null included.
            includedContent.setEnabled(selectorOptionEnabledState);
        }
        if ((dirtyFlags & 0b111000000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(
                    includedContent.getRoot(),
                    selectorOptionSubscriptionFreeLabel
            );
        }
        // The text value goes to the subtitle, not the label.
        if ((dirtyFlags & 0b110000000001L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(
                    this.subtitle,
                    selectorOptionTextValue
            );
        }
        // Runs the included binding's pending work after this binding's own updates, so both are
        // current after one pass.
        executeBindingsOn(includedContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The invalidation bit alone lies in every read mask; the included binding is
            // invalidated separately because these bits do not cover its views.
            dirtyFlags = 0b100000000000L;
        }
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases must stay aligned with the slots given to updateLiveDataRegistration and with the
        // bit each handler sets; case 1 is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectorOptionText((LiveData<StringDesc>) object, fieldId);
            case 1 :
                return onChangeIncludedContent((ToggleBinding) object, fieldId);
            case 2 :
                return onChangeSelectorOptionDisplayIcon((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSelectorOptionDisplayPrice((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeSelectorOptionEnabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeSelectorOptionIcon((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeSelectorOptionPrice((LiveData<StringDesc>) object, fieldId);
            case 7 :
                return onChangeSelectorOptionHighlighted((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeSelectorOptionEnabledState((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeSelectorOptionSubscriptionFreeLabel((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectorOptionText(LiveData<StringDesc> selectorOptionText, int fieldId) {
        // Each handler like this one accepts only fieldId 0, sets its own bit under the lock and
        // returns true so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedContent(ToggleBinding includedContent, int fieldId) {
        // Bit 0b10 lies in no read mask, so a pass caused only by the included binding re-applies
        // none of this row's values and just executes the included binding at the end.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectorOptionDisplayIcon(LiveData<Boolean> selectorOptionDisplayIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectorOptionDisplayPrice(LiveData<Boolean> selectorOptionDisplayPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectorOptionEnabled(LiveData<Boolean> selectorOptionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectorOptionIcon(LiveData<Integer> selectorOptionIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectorOptionPrice(LiveData<StringDesc> selectorOptionPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectorOptionHighlighted(LiveData<Boolean> selectorOptionHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b10000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectorOptionEnabledState(LiveData<Boolean> selectorOptionEnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b100000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectorOptionSubscriptionFreeLabel(LiveData<Boolean> selectorOptionSubscriptionFreeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to the included binding, so its LiveData observers follow this
        // binding's lifecycle.
        includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 62 is the only accepted variable; any other returns false and leaves mSelectorOption
        // unchanged.
        if (62 == variableId) {
            this.mSelectorOption = (SelectorOptionViewModel) variable;
            synchronized (this) {
                // Bit 0b10000000000 lies in every value mask, so all nine values are re-read and
                // re-observed on the next pass.
                dirtyFlags |= 0b10000000000L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
