/*
 * Binds a zone tool card to one ZoneToolItemState: two texts, a fixed left icon, a right image and
 * a rounded background built from the item's gradient colors. setItem stores the item and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings applies the item-driven views when either bit
 * is set, but the fixed icon and the click listener only on 0x2. A tap on the root reaches
 * _internalCallbackOnClick, which passes the item's tool item to the item's onClick.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class ZoneToolsCardBinding extends ImageTextBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback11;

    public ZoneToolsCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five tagged views; index 0 is the root layout kept in the root
        // field, and the others go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ZoneToolsCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.textTop.setTag(null);
        this.textBottom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; both item checks test 0x3, so a full pass also rebinds every
                // item-driven view.
                mDirtyFlags = 0x2L;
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
     * Accepts only id 62, through setItem; other ids return false, and a value of another type
     * fails on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setItem((app.zone.ZoneToolItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.zone.ZoneToolItemState Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.zone.ZoneToolItemState item = mItem;
        dev.icerock.moko.resources.desc.StringDesc ToolItemSubtitle = null;
        java.lang.String ToolItemBackgroundGradientStart = null;
        int intValueIconRes2131 = 0;
        java.lang.String ToolItemBackgroundGradientEnd = null;
        dev.icerock.moko.resources.desc.StringDesc ToolItemTitle = null;
        int ToolItemBackgroundImage = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read safeUnbox(item != null)
                    boolean itemJavaLangObjectNull = false;
                    // read (item != null)
                    boolean itemJavaLangObjectNull1 = false;
                    // read item != null
                    itemJavaLangObjectNull = (item) != (null);
                    // read safeUnbox(item != null)
                    itemJavaLangObjectNull1 = androidx.databinding.ViewDataBinding.safeUnbox(itemJavaLangObjectNull);


                // With a null item none of these reads run. The texts are then set to null and the
                // right image to 0, and both colors stay null, which gives an untinted rounded
                // background below.
                if(itemJavaLangObjectNull1) {
                        // read item.subtitle
                        ToolItemSubtitle = item.getSubtitle();
                }
                if(itemJavaLangObjectNull1) {
                        // read item.backgroundGradientStart
                        ToolItemBackgroundGradientStart = item.getBackgroundGradientStart();
                }
                if(itemJavaLangObjectNull1) {
                        // read item.backgroundImage
                        ToolItemBackgroundImage = item.getBackgroundImage();
                }
                if(itemJavaLangObjectNull1) {
                        // read item.backgroundGradientEnd
                        ToolItemBackgroundGradientEnd = item.getBackgroundGradientEnd();
                }
                if(itemJavaLangObjectNull1) {
                        // read item.title
                        ToolItemTitle = item.getTitle();
                }
        }
        // The left icon does not depend on the item, so its id is looked up only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

                    // read getIntValue(DrawableIds.zoneToolsIcon)
                    intValueIconRes2131 = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getZoneToolsIcon());
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdaptersKt.setSrcRes(this.imageLeft, intValueIconRes2131);
            this.root.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdaptersKt.setSrcRes(this.imageRight, ToolItemBackgroundImage);
            ConstraintLayout cardView = this.root;
            // The corner radius comes from a dimension resource, so it is in pixels for the
            // current density and is the same for every item.
            Float radius = cardView.getResources().getDimension(R.dimen.zone_tools_card_radius);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardView, "view");
            // Clipping to the outline lets the rounded background set below bound the card's
            // drawing to its corners.
            if (!cardView.getClipToOutline()) {
                cardView.setClipToOutline(true);
            }
            float cornerRadius;
            if (radius != null) {
                cornerRadius = radius;
            } else {
                cornerRadius = 0.0F;
            }
            // RoundRectShape takes eight outer radii, an x and y pair for each corner; e.g. a 12f
            // radius gives eight 12f entries, with all corners equal.
            float[] radii = new float[8];
            for (int index = 0; index < 8; index++) {
                radii[index] = cornerRadius;
            }
            // a gradient when both colors are given, otherwise a rounded shape tinted with the one given
            try {
                // Example: with start set and end null, the gradient is skipped and the shape is
                // tinted with start; with both null the shape stays untinted.
                if (ToolItemBackgroundGradientStart != null && ToolItemBackgroundGradientEnd != null) {
                    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                            new int[]{Color.parseColor(ToolItemBackgroundGradientStart), Color.parseColor(ToolItemBackgroundGradientEnd)});
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadius(cornerRadius);
                    cardView.setBackground(drawable);
                } else {
                    ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
                    if (ToolItemBackgroundGradientStart != null) {
                        DrawableCompat.setTint(drawable, Color.parseColor(ToolItemBackgroundGradientStart));
                    } else if (ToolItemBackgroundGradientEnd != null) {
                        DrawableCompat.setTint(drawable, Color.parseColor(ToolItemBackgroundGradientEnd));
                    }
                    cardView.setBackground(drawable);
                }
            } catch (Exception exception) {
                // If either color string fails to parse, the card falls back to an untinted
                // rounded shape with the same radii.
                cardView.setBackground(new ShapeDrawable(new RoundRectShape(radii, null, null)));
            }
            // subtitle fills textTop and title fills textBottom.
            WidgetBindingAdaptersKt.setTextValue(this.textTop, ToolItemSubtitle);
            WidgetBindingAdaptersKt.setTextValue(this.textBottom, ToolItemTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        app.zone.ZoneToolItemState item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is copied to a local first, so the null check and the call use the same item even
        // if setItem runs in between; with no item the tap does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.getOnClick().invoke(item.getToolItem());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
