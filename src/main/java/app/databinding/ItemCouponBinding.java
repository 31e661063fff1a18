package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.pokemate.R;

/**
 * Binds item_coupon, the coupon row that the coupon list, selector and history rows include. Its
 * variables are set only by the including binding; 0x1 marks a pending pass.
 */
public class ItemCouponBinding extends CheckableItemBinding2 {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prefixSeparator, 8);
    }

    private long mDirtyFlags = -1;

    public ItemCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (Barrier) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        root.setTag(null);
        this.checkBox.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private void changed() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override public void setSelected(@Nullable Boolean selected) { this.selected = selected; changed(); }
    @Override public void setEnabled(@Nullable Boolean enabled) { this.enabled = enabled; changed(); }
    @Override public void setCount(@Nullable Integer count) { this.count = count; changed(); }
    @Override public void setChecked(@Nullable Boolean checked) { this.checked = checked; changed(); }
    @Override public void setPosition(@Nullable Integer position) { this.position = position; changed(); }
    @Override public void setHint(@Nullable String hint) { this.hint = hint; changed(); }
    @Override public void setTitleText(@Nullable StringDesc titleText) { this.titleText = titleText; changed(); }
    @Override public void setDescription(@Nullable String description) { this.description = description; changed(); }
    @Override public void setVisible(@Nullable Boolean visible) { this.visible = visible; changed(); }
    @Override public void setIndex(@Nullable Integer index) { this.index = index; changed(); }
    @Override public void setBadgeCount(@Nullable Integer badgeCount) { this.badgeCount = badgeCount; changed(); }
    @Override public void setIconText(@Nullable StringDesc iconText) { this.iconText = iconText; changed(); }
    @Override public void setTitleString(@Nullable String titleString) { this.titleString = titleString; changed(); }
    @Override public void setSubtitleText(@Nullable StringDesc subtitleText) { this.subtitleText = subtitleText; changed(); }
    @Override public void setSubtitleString(@Nullable String subtitleString) { this.subtitleString = subtitleString; changed(); }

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
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        // selected shows the check box, enabled ticks it; checked shows the trailing icon.
        ViewBindingAdaptersKt.setVisibleIf(this.checkBox, safeUnbox(selected));
        this.checkBox.setChecked(safeUnbox(enabled));
        ViewBindingAdaptersKt.setVisibleIf(this.trailingIcon, safeUnbox(checked));
        ViewBindingAdaptersKt.setSrcRes(this.trailingIcon, count);
        ViewBindingAdaptersKt.setBackgroundRes(getRoot(), position);
        ViewBindingAdaptersKt.setSrcRes(this.badgeIcon, index);
        ViewBindingAdaptersKt.setVisibleIf(this.badgeIcon, safeUnbox(visible));
        ViewBindingAdaptersKt.setSrcRes(this.leadingIcon, badgeCount);
        WidgetBindingAdaptersKt.setTextValue(this.titleLabel, titleText);
        ViewBindingAdaptersKt.setBackgroundTintHex(this.titleLabel, hint);
        ViewBindingAdaptersKt.setTextColorHex(this.titleLabel, description);
        WidgetBindingAdaptersKt.setTextValue(this.subtitleLabel, subtitleText);
        ViewBindingAdaptersKt.setTextColorHex(this.subtitleLabel, subtitleString);
        WidgetBindingAdaptersKt.setTextValue(this.descriptionLabel, iconText);
        ViewBindingAdaptersKt.setTextColorHex(this.descriptionLabel, titleString);
    }
}
