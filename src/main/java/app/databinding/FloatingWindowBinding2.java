/*
 * Shows the collapsed floating window's badge from a FloatingWindowService: setVariable stores the
 * service, onFieldChange marks which of the two observed LiveData changed, and executeBindings
 * re-registers the affected LiveData and writes text and visibility to statusText. The service and
 * the LiveData changes feed one dirty mask, which executeBindings reads and clears under the lock
 * before touching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.view.FloatingWindowService;
import me.pokemate.R;

/**
 * Binding of floating_window_collapsed: the badge text and its visibility follow the service's
 * badgeTextLive (field 0) and badgeVisible (field 1).
 */
public class FloatingWindowBinding2 extends FloatingWindowBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the icon id to slot 2 of the mapBindings array; statusText is found by its layout
        // tag in slot 1 and the root is slot 0.
        sViewsWithIds.put(R.id.icon, 2);
    }
    // bit 0: badge text, bit 1: badge visible, bit 2: service, bit 3: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FloatingWindowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FloatingWindowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two observable slots, one for each LiveData, then the icon and statusText views.
        super(bindingComponent, root, 2, (ImageView) bindings[2], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-binding bit is set, yet both masks in executeBindings include it,
            // so a full rebind refreshes text and visibility.
            mDirtyFlags = 0x8L;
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
        if (BR.service == variableId) {
            this.service = (FloatingWindowService) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.service);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only a value change (fieldId 0) from slot 0 or 1; anything else returns false
        // and asks for no rebind.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FloatingWindowService service = this.service;
        StringDesc text = null;
        Boolean visible = null;
        // Mask 0xd covers bits 0, 2 and 3: a text change, a new service or a full rebind. A
        // visibility-only change (bit 1) skips this block and leaves the text registration alone.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<StringDesc> textLive = service != null ? service.getBadgeTextLive().liveData : null;
            updateLiveDataRegistration(0, textLive);
            if (textLive != null) {
                text = textLive.getValue();
            }
        }
        // Mask 0xe covers bits 1, 2 and 3. For example, after setVariable sets bit 2 both blocks
        // run, so both LiveData are re-registered against the new service.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> visibleLive = service != null ? service.getBadgeVisible().liveData : null;
            updateLiveDataRegistration(1, visibleLive);
            if (visibleLive != null) {
                visible = visibleLive.getValue();
            }
            // A null or false value, including when there is no service, hides the badge.
            this.statusText.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.statusText, text);
        }
    }
}
