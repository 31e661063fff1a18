/*
 * Applies five plain values to a card and its three dividers. title is parsed as the card's stroke
 * color, subtitle sets the middle divider's background color, and the three Float values set the
 * three dividers' layout weights. Each setter stores its value, sets one dirty bit and asks for a
 * rebind; executeBindings snapshots and clears the mask and updates only the views tied to the set
 * bits. No value is observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import app.listeners2.ViewBindingAdaptersKt;

public class StrokedCardItemBinding extends CardStyleBinding  {

    public StrokedCardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views, which the private constructor hands to the
        // base class in its own order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private StrokedCardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.card.setTag(null);
        this.topDivider.setTag(null);
        this.middleDivider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set; every check in executeBindings includes it, so the first pass
                // applies all five values.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Three ids take a Float and two take a String; an unknown id returns false, and a value of
     * another type fails on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (29 == variableId) {
                setCornerRadius((java.lang.Float) variable);
            }
            else if (38 == variableId) {
                setElevation((java.lang.Float) variable);
            }
            else if (37 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (50 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (39 == variableId) {
                setStrokeWidth((java.lang.Float) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCornerRadius(@Nullable java.lang.Float CornerRadius) {
        this.mCornerRadius = CornerRadius;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setElevation(@Nullable java.lang.Float Elevation) {
        this.mElevation = Elevation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setStrokeWidth(@Nullable java.lang.Float StrokeWidth) {
        this.mStrokeWidth = StrokeWidth;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask under the lock before reading the fields means a setter that runs
            // mid-pass is not lost; its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float cornerRadius = mCornerRadius;
        java.lang.Float elevation = mElevation;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.Float strokeWidth = mStrokeWidth;

        float safeUnboxStrokeWidth = 0f;
        float safeUnboxElevation = 0f;
        float safeUnboxCornerRadius = 0f;

        // All three Floats are unboxed together whenever any bit is dirty; safeUnbox turns a null
        // Float into 0f, so an unset weight is applied as 0.
        if ((dirtyFlags & 0x3fL) != 0) {



                    // read safeUnbox(CornerRadius)
                    safeUnboxCornerRadius = androidx.databinding.ViewDataBinding.safeUnbox(cornerRadius);


                    // read safeUnbox(Elevation)
                    safeUnboxElevation = androidx.databinding.ViewDataBinding.safeUnbox(elevation);


                    // read safeUnbox(StrokeWidth)
                    safeUnboxStrokeWidth = androidx.databinding.ViewDataBinding.safeUnbox(strokeWidth);
        }
        // Example: setTitle sets 0x4; 0x4 & 0x24 is nonzero while the other four checks give zero,
        // so only the stroke color is parsed again.
        if ((dirtyFlags & 0x24L) != 0) {

            MaterialCardView cardView = this.card;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardView, "view");
            try {
                cardView.setStrokeColor(ColorStateList.valueOf(Color.parseColor(title)));
            } catch (Exception exception) {
                // a missing or unparsable color leaves the stroke as it is
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // cornerRadius is used as topDivider's layout weight, and elevation below as
            // bottomDivider's.
            ViewBindingAdaptersKt.setLayoutWeight(this.topDivider, safeUnboxCornerRadius);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // middleDivider is driven by two bits, subtitle (0x8) for its background color and
            // strokeWidth (0x10) for its weight, and each is updated on its own.
            ViewBindingAdaptersKt.setBackgroundColorHex(this.middleDivider, subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdaptersKt.setLayoutWeight(this.middleDivider, safeUnboxStrokeWidth);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            ViewBindingAdaptersKt.setLayoutWeight(this.bottomDivider, safeUnboxElevation);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cornerRadius
        flag 1 (0x2L): elevation
        flag 2 (0x4L): title
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): strokeWidth
        flag 5 (0x20L): null
    flag mapping end*/
}
