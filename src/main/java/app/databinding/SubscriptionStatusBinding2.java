/*
 * Binds a profile-style row, made of an avatar, name and level texts, a badge and an included
 * footer, to nine values. Each setter stores its value in an inherited field, ORs in its own bit
 * and requests a rebind. executeBindings writes each view whose mask matches, and every mask is
 * the value's bit plus 1024, the bit invalidateAll sets. Setter names and the fields they fill
 * differ, for example setTitleText fills subtitleText, so trace by field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class SubscriptionStatusBinding2 extends ProfileDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    // Dirty bits of the bound values; -1 marks everything as dirty.
    public long mDirtyFlags;

    static {
        // The include puts view_subscription_free_label inside the root at index 0, with its
        // binding at index 5, the footer.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"view_subscription_free_label"}, new int[]{5}, new int[]{R.layout.view_subscription_free_label});
    }

    public SubscriptionStatusBinding2(@Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 6, sIncludes, null));
    }

    private SubscriptionStatusBinding2(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the footer as id 0; the casts fix which binding index
        // becomes which view.
        super(DataBindingComponent, root, 1, ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[2]), ((AppCompatTextView) bindings[3]), ((ToggleBinding) bindings[5]));
        this.mDirtyFlags = -1;
        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.name.setTag(null);
        this.level.setTag(null);
        this.badge.setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores into index and sets bit 128; the value becomes a compound drawable on the badge.
     */
    @Override
    public void setCount(@Nullable Integer index) {
        this.index = index;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Stores into hint and sets bit 16; the value becomes the badge text.
     */
    @Override
    public void setSubtitleText(@Nullable dev.icerock.moko.resources.desc.StringDesc SubscriptionStatus) {
        this.hint = SubscriptionStatus;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Sets bit 256; the flag decides whether the badge is visible.
     */
    @Override
    public void setSelected(boolean z) {
        this.selected = z;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // All nine fields are read on every pass, but only views whose mask matches are written.
        // After setTitleText alone, j is 512: only j & 1536 is non-zero, so only the name text is
        // rewritten.
        String str3 = this.label;
        Boolean bool = this.visible;
        Integer num3 = this.count;
        dev.icerock.moko.resources.desc.StringDesc stringDesc3 = this.hint;
        String str = this.value;
        dev.icerock.moko.resources.desc.StringDesc stringDesc4 = this.titleText;
        Integer num4 = this.index;
        boolean z = this.selected;
        dev.icerock.moko.resources.desc.StringDesc stringDesc5 = this.subtitleText;
        boolean z2 = false;
        // safeUnbox turns a null visible into false, which hides the footer root.
        if ((j & 1028) != 0) {
            z2 = ViewDataBinding.safeUnbox(bool);
        }
        long j8 = j & 1536;
        if ((j & 1032) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.avatar, num3);
        }
        if (j8 != 0) {
            WidgetBindingAdaptersKt.setBoundText(this.name, stringDesc5);
        }
        if ((j & 1088) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.level, stringDesc4);
        }
        if ((j & 1040) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.badge, stringDesc3);
        }
        if ((j & 1056) != 0) {
            ViewBindingAdaptersKt.setBackgroundTintHex(this.badge, str);
        }
        if ((j & 1026) != 0) {
            ViewBindingAdaptersKt.setTextColorHex(this.badge, str3);
        }
        if ((j & 1280) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.badge, z);
        }
        if ((j & 1152) != 0) {
            // index is passed as the third of the four drawable arguments; the others are null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.badge, null, null, num4, null);
        }
        if ((j & 1028) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.footer.getRoot(), z2);
        }
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    @Override
    public void setVisible(@Nullable Boolean bool) {
        this.visible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.footer.hasPendingBindings();
    }

    /**
     * Stores into count and sets bit 8; the value is the avatar's image resource.
     */
    @Override
    public void setIndex(@Nullable Integer num) {
        this.count = num;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Assigns 1024, which every mask contains, so earlier pending bits need not be kept; the
     * footer is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        this.footer.invalidateAll();
        super.requestRebind();
    }

    /**
     * Stores into subtitleText and sets bit 512; the value becomes the name text.
     */
    @Override
    public void setTitleText(@Nullable dev.icerock.moko.resources.desc.StringDesc SubscriptionStatus) {
        this.subtitleText = SubscriptionStatus;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Stores into titleText and sets bit 64; the value becomes the level text.
     */
    @Override
    public void setHint(@Nullable dev.icerock.moko.resources.desc.StringDesc SubscriptionStatus) {
        this.titleText = SubscriptionStatus;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeFooter((ToggleBinding) obj, i2);
    }

    /**
     * No mask contains bit 1, so a footer change only schedules a pass whose last step rebinds the
     * footer.
     */
    private boolean onChangeFooter(ToggleBinding toggleBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 15 (label, bit 2, badge text color) and id 13 (value, bit 32, badge background tint) are
     * handled inline, and the other known ids go to their setters. Id 16 is unboxed directly, so
     * it needs a non-null Boolean; unknown ids return false.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (15 == i) {
            this.label = (String) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        } else if (25 == i) {
            setVisible((Boolean) obj);
        } else if (40 == i) {
            setIndex((Integer) obj);
        } else if (14 == i) {
            setSubtitleText((dev.icerock.moko.resources.desc.StringDesc) obj);
        } else if (13 == i) {
            this.value = (String) obj;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else if (57 == i) {
            setHint((dev.icerock.moko.resources.desc.StringDesc) obj);
        } else if (10 == i) {
            setCount((Integer) obj);
        } else if (16 == i) {
            setSelected(((Boolean) obj).booleanValue());
        } else if (54 != i) {
            return false;
        } else {
            setTitleText((dev.icerock.moko.resources.desc.StringDesc) obj);
        }
        return true;
    }
}
