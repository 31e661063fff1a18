/*
 * Fills the video dialog's title and subtitle from string resources and has no bound variables.
 * The public constructor maps the view tree into four slots and passes them to the private
 * constructor. That constructor hands the typed views to the base class, clears their tags and
 * marks everything dirty. executeBindings then resolves the title and a subtitle formatted with
 * one argument, the resource for toPrimaryColor, and writes both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.StringIds;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.ui.style.StyleMappingKtKt;
import me.dravomex.extensions.MokoExtensionsKt;
import me.pokemate.R;

public class VideoItemBindingImpl extends VideoItemBinding  {

    /**
     * Views found by id rather than by binding tag; vvVideo goes to slot 3, since slots 0 to 2 are
     * the root, subtitle and title cast below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vvVideo, 3);
    }

    public VideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // the views are mapped once, before the base constructor receives them
    private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the title and slot 1 the subtitle; this order must match the base
        // constructor's parameters, because both are TextViews.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (VideoView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags of the mapped text views.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 covers every binding here, so a refresh always rewrites both
                // texts.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock; a later invalidateAll sets the bit again and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc viewModelTextHtml = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc viewModelText = null;

        // Resolution and the writes below test the same bit, so both happen in the same pass or
        // not at all.
        if ((dirtyFlags & 0x1L) != 0) {


                // read StringResolver.resolve(StringIds.videoTitle)
                viewModelText = StringResolver.resource(StringIds.INSTANCE.getVideoTitle());
                // read MokoExtensionsKt.format(StringIds.videoSubtitle, StringResolver.resolve(StyleMappingKt.getPrimaryColor(StringIds.INSTANCE)))
                viewModelTextHtml = MokoExtensionsKt.formatResource(StringIds.INSTANCE.getVideoSubtitle(), StringResolver.resource(StyleMappingKtKt.toPrimaryColor(StringIds.INSTANCE)));
        }

        // Both values are non-null only when the block above ran, and this block runs under the
        // same bit, so the setters never receive the initial nulls.
        if ((dirtyFlags & 0x1L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.titleView, viewModelText);
            WidgetBindingAdaptersKt.setTextValue(this.subtitleView, viewModelTextHtml);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
