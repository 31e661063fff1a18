/*
 * Fills a fixed info row from resource ids: an icon, a title and a formatted subtitle. It has no
 * variables and observes nothing. A single dirty bit, set by invalidateAll from the constructor,
 * makes the first executeBindings resolve the three values and apply them. After that the flags
 * stay zero until invalidateAll is called again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import me.dravomex.extensions.MokoExtensionsKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class SimpleInfoBinding2 extends IconTitleBinding {
    public long mDirtyFlags;

    public SimpleInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots with no included layouts and no id-only views; every mapped view is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SimpleInfoBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 marks everything dirty only until invalidateAll below sets the single bit 1.
        this.mDirtyFlags = -1;
        this.iconImage.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, so assigning it covers all three views.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled while nothing is stored, since no view here
        // depends on a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc subtitleTextLoyal;
        dev.icerock.moko.resources.desc.ResourceStringDesc titleTextJoin;
        int iconImageSrc;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Resources are resolved only when bit 1 is set; in a pass without it the values stay null
        // or 0 and are not applied.
        if ((dirtyFlags & 1) != 0) {
            subtitleTextLoyal = MokoExtensionsKt.format(StringIds.INSTANCE.getInfoSubtitle(), StringResolver.resource(StyleMappingKtKt.formatArgument(StringIds.INSTANCE)));
            titleTextJoin = StringResolver.resource(StringIds.INSTANCE.getInfoTitle());
            iconImageSrc = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getInfoIcon());
        } else {
            subtitleTextLoyal = null;
            titleTextJoin = null;
            iconImageSrc = 0;
        }
        // The same bit guards the setters, so the placeholders from the else branch never reach
        // the views.
        if ((dirtyFlags & 1) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.iconImage, iconImageSrc);
            WidgetBindingAdaptersKt.setTextValue(this.titleText, titleTextJoin);
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, subtitleTextLoyal);
        }
    }
}
