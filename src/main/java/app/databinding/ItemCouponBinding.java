/*
 * Copies the values held in CheckableItemBinding2's fields into the coupon card's views. Each
 * setter stores its value and sets the single dirty bit 0x1, so any change redraws the whole card
 * in the next executeBindings. Nothing is observed: no local fields are registered, and
 * setVariable and onFieldChange accept nothing. Values therefore reach the card only through the
 * typed setters.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.CompoundButtonCompat;
import androidx.databinding.DataBindingComponent;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Binding of item_coupon, the coupon card that item_coupon_history, item_coupon_list and
 * item_coupon_selector include. What each variable shows follows the names the including bindings
 * give the values they pass: hint is the amount's background colour, description the amount's
 * text colour, subtitleString the title colour, titleString the description colour, count the
 * coupon icon, index the coupon tag behind the amount, position the card background, badgeCount
 * the type icon, visible the expiring-soon icon, iconText the timer.
 */
public class ItemCouponBinding extends CheckableItemBinding2 {
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, and 1-8 hold the checkbox, three image views, the barrier and
        // three text views, passed to the base constructor in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ItemCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (Barrier) bindings[5],
                (AppCompatTextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        // Clears the layout tag on every mapped view, root included; a null slot would throw
        // NullPointerException here.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Shared by every setter: one bit covers the whole card, so setting any single value leads to
     * a full redraw.
     */
    private void changed(int variableId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks are notified before the rebind is scheduled.
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override public void setSelected(@Nullable Boolean selected) { this.selected = selected; changed(0); }
    @Override public void setEnabled(@Nullable Boolean enabled) { this.enabled = enabled; changed(0); }
    @Override public void setCount(@Nullable Integer count) { this.count = count; changed(0); }
    @Override public void setChecked(@Nullable Boolean checked) { this.checked = checked; changed(0); }
    @Override public void setPosition(@Nullable Integer position) { this.position = position; changed(0); }
    @Override public void setHint(@Nullable String hint) { this.hint = hint; changed(0); }
    @Override public void setTitleText(@Nullable StringDesc titleText) { this.titleText = titleText; changed(0); }
    @Override public void setDescription(@Nullable String description) { this.description = description; changed(0); }
    @Override public void setVisible(@Nullable Boolean visible) { this.visible = visible; changed(0); }
    @Override public void setIndex(@Nullable Integer index) { this.index = index; changed(0); }
    @Override public void setBadgeCount(@Nullable Integer badgeCount) { this.badgeCount = badgeCount; changed(0); }
    @Override public void setIconText(@Nullable StringDesc iconText) { this.iconText = iconText; changed(0); }
    @Override public void setTitleString(@Nullable String titleString) { this.titleString = titleString; changed(0); }
    @Override public void setSubtitleText(@Nullable StringDesc subtitleText) { this.subtitleText = subtitleText; changed(0); }
    @Override public void setSubtitleString(@Nullable String subtitleString) { this.subtitleString = subtitleString; changed(0); }
    @Override public void setTintColor(@Nullable Integer tintColor) { this.tintColor = tintColor; changed(0); }
    @Override public void setCheckboxVisible(@Nullable Boolean checkboxVisible) { this.checkboxVisible = checkboxVisible; changed(0); }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Returns early when nothing is dirty; for example, a second pass with no setter call in
        // between leaves the views untouched.
        if (dirtyFlags == 0) {
            return;
        }
        View root = getRoot();
        // Boolean.TRUE.equals turns null into false, so a null selected, checked or enabled gives
        // an unselected, unchecked or disabled state.
        root.setSelected(Boolean.TRUE.equals(selected));
        ViewBindingAdaptersKt.setBackgroundRes(root, position);
        checkBox.setChecked(Boolean.TRUE.equals(checked));
        checkBox.setEnabled(Boolean.TRUE.equals(enabled));
        // Here null counts as shown; only an explicit FALSE makes setVisibleIf receive false.
        ViewBindingAdaptersKt.setVisibleIf(checkBox, !Boolean.FALSE.equals(checkboxVisible));
        // With no tint colour the checkbox keeps whatever tint list it already had.
        if (tintColor != null) {
            // ColorStateList.valueOf applies this one colour int to every state of the button.
            CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(tintColor));
        }
        // count and badgeCount go to setSrcRes as Integers; the trailing icon below shows only
        // when visible is exactly TRUE.
        ViewBindingAdaptersKt.setSrcRes(leadingIcon, count);
        ViewBindingAdaptersKt.setSrcRes(badgeIcon, badgeCount);
        ViewBindingAdaptersKt.setVisibleIf(trailingIcon, Boolean.TRUE.equals(visible));
        // The title label takes a background resource from index and then a hex tint over it from
        // hint, so the tint is applied after the background it colours.
        ViewBindingAdaptersKt.setBackgroundRes(titleLabel, index);
        ViewBindingAdaptersKt.setBackgroundTintHex(titleLabel, hint);
        // Each label pairs a StringDesc text with a hex colour string, and the text is written
        // before its colour.
        WidgetBindingAdaptersKt.setTextValue(titleLabel, titleText);
        ViewBindingAdaptersKt.setTextColorHex(titleLabel, description);
        WidgetBindingAdaptersKt.setTextValue(subtitleLabel, subtitleText);
        ViewBindingAdaptersKt.setTextColorHex(subtitleLabel, subtitleString);
        WidgetBindingAdaptersKt.setTextValue(descriptionLabel, iconText);
        ViewBindingAdaptersKt.setTextColorHex(descriptionLabel, titleString);
    }
}
