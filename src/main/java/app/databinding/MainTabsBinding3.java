/*
 * Binds the main tab screen's toolbar title, choosing the string from the current app in AppState;
 * the tab layout and view pager are only captured for the base class. There are no observed
 * values, so the only flag is 2, set by invalidateAll, and executeBindings sets the title once per
 * full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.NoWhenBranchMatchedException;

import app.listeners2.WidgetBindingAdaptersKt;
import app.core2.AppState;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.StringResource;
import app.observable.StringResolver;
import app.nav.MessageBoxTabViewModel;
import app.icons.StringIds;

public class MainTabsBinding3 extends AbstractMainTabsBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The tabs and view pager have no binding expressions, so mapBindings finds them by id and
        // places them at indices 2 and 3 of the four-slot array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(me.pokemate.R.id.tabs, 2);
        viewIdMap.put(me.pokemate.R.id.view_pager, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    public long pendingFlags = -1L;

    public MainTabsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private MainTabsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
                (TabLayout) bindings[2],
                (Toolbar) bindings[1],
                (ViewPager) bindings[3]);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        ResourceStringDesc appAndroidNameStringValue = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        // Bit 2 is the only flag, and only invalidateAll sets it.
        long initialBindFlags = dirtyFlags & 2;
        if (initialBindFlags != 0) {
            // The toolbar title depends on the app variant.
            int ordinal = AppState.INSTANCE.getCurrentApp().ordinal();
            StringResource titleKey;
            // Ordinal 0 uses mainTitle, and ordinals 1 to 4 share mainTitleVariant. Any other
            // ordinal throws, so a new App constant must be handled here.
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                    throw new NoWhenBranchMatchedException();
                }
                titleKey = StringIds.INSTANCE.getMainTitleVariant();
            } else {
                titleKey = StringIds.INSTANCE.getMainTitle();
            }
            appAndroidNameStringValue = StringResolver.INSTANCE.resource(titleKey);
        }
        if (initialBindFlags != 0) {
            // The title is resolved only on a full rebind, so a later change of the current app
            // shows only after invalidateAll.
            WidgetBindingAdaptersKt.setToolbarTitleSubtitle(this.toolbar, appAndroidNameStringValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, since no observables are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean consumed = true;
        // Returns true only for variable id 62; any other id returns false.
        if (62 == variableId) {
            MessageBoxTabViewModel viewModel = (MessageBoxTabViewModel) variableValue;
            return consumed;
        } else {
            consumed = false;
        }
        return consumed;
    }

}
