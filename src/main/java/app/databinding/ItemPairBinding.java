/*
 * Binds a fixed participants row: an icon, a title with the participants string, and a subtitle
 * built by formatting a subtitle format with a string chosen from the registry. It has no
 * variables and observes no fields, so the only trigger is the 0x1 flag set by invalidateAll in
 * the constructor. executeBindings resolves the icon resource and both texts under that flag and
 * applies them to the views through binding adapters.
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
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.dravomex.extensions.MokoExtensionsKt;

public class ItemPairBinding extends ItemIconTextBindingBase  {

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The final null means no view is found by android id; all four slots are filled by
        // mapBindings, slot 0 being the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags change only under this object's lock, and executeBindings copies and clears them
        // in one locked step.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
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
        int participantIconRes = 0;
        ResourceStringDesc participantsText = null;
        ResourceFormattedStringDesc subtitleText;
        // the only flag (0x1L) marks a full rebind of the static content
        if ((dirtyFlags & 0x1L) != 0) {
                participantsText = StringResolver.resource(StringIds.INSTANCE.getParticipants());
                StringIds stringIds = StringIds.INSTANCE;
                // One resource is nested in another: the string that toPrimaryColor picks from the
                // registry is resolved and passed as the argument of the subtitle format.
                subtitleText = MokoExtensionsKt.format(StringIds.INSTANCE.getSubtitleFormat(), StringResolver.resource(StyleMappingKtKt.toPrimaryColor(stringIds)));
                participantIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getParticipantIcon());
        } else {
                subtitleText = null;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Applied under the same flag as the computation, so the zero icon id and null texts
            // never reach the views.
            ViewBindingAdaptersKt.setSrcRes(this.icon, participantIconRes);
            WidgetBindingAdaptersKt.setTextValue(this.title, participantsText);
            WidgetBindingAdaptersKt.setTextValue(this.subtitle, subtitleText);
        }
    }
}
