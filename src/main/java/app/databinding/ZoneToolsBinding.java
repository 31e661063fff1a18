/*
 * Fills a zone tools screen: an included toolbar with a formatted description, a title text, an
 * announcement banner and three included tool cards. Each card gets one ZoneToolItemState from the
 * view model's list by position. Texts built from string resources depend only on a full refresh
 * (bit 0x8). The banner view model and the card items are read again when a new ZoneToolsViewModel
 * is set (bit 0x4) or on a full refresh. All five included bindings are owned here and receive
 * invalidation, lifecycle owner, pending checks and execution in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.icons.StringIds;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.ui.style.StyleMappingKtKt;
import app.zone.ZoneToolItemState;
import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel;
import me.dravomex.zone.tools.ZoneToolsViewModel;
import me.pokemate.R;
import ui.text.ResourceStringDesc;

public class ZoneToolsBinding extends ZoneToolsBindingBase {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Nine slots: the root (0) includes the toolbar (4) and banner (5), and the LinearLayout
        // (1) includes three tool cards (6, 7, 8). Slot 2 is the title text and slot 3 the ad
        // container.
        includedLayouts = new IncludedLayouts(
                9);
        includedLayouts.setIncludes(
                0,
                new String[]{"view_bound_toolbar_desc", "view_banner_announcement"},
                new int[]{4, 5},
                new int[]{R.layout.view_bound_toolbar_desc, R.layout.view_banner_announcement});
        includedLayouts.setIncludes(
                1,
                new String[]{"item_zone_tools_card", "item_zone_tools_card", "item_zone_tools_card"},
                new int[]{6, 7, 8},
                new int[]{R.layout.item_zone_tools_card, R.layout.item_zone_tools_card, R.layout.item_zone_tools_card});
        // The ad container has an id but no binding expression, so it is found through this
        // id-to-slot map and passed to the base class as a plain View.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.vgAdContainer, 3);
    }

    // state
    public long dirtyFlags = -1L;

    // bindings
    @Nullable
    public final ImageTextBinding zoneToolsCardOne;
    @Nullable
    public final ImageTextBinding zoneToolsCardTwo;
    @Nullable
    public final ImageTextBinding zoneToolsCardThree;

    // views
    @NonNull
    public final TextView titleText;

    public ZoneToolsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ZoneToolsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 reserves two observer slots for ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2, (AnnouncementBannerBinding) bindings[5], (ToolbarBinding3) bindings[4], (View) bindings[3]);
        setContainedBinding(this.announcementBanner);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.zoneToolsCardOne = (ImageTextBinding) bindings[6];
        // Each card is a separate binding on the same card layout, so each must be registered and
        // driven on its own.
        setContainedBinding(this.zoneToolsCardOne);
        this.zoneToolsCardTwo = (ImageTextBinding) bindings[7];
        setContainedBinding(this.zoneToolsCardTwo);
        this.zoneToolsCardThree = (ImageTextBinding) bindings[8];
        setContainedBinding(this.zoneToolsCardThree);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ZoneToolsViewModel viewModel = this.viewModel;
        AnnouncementBannerViewModel viewModelBannerViewModel = null;
        dev.icerock.moko.resources.desc.StringDesc toolbarDescription;
        dev.icerock.moko.resources.desc.StringDesc zoneToolsTitle;

        if ((dirtyFlags & 0x8L) != 0) {
            // The description is a resource formatted with the resource returned by
            // toPrimaryColor. Neither text depends on the view model, so both are built only on a
            // full refresh.
            toolbarDescription = me.dravomex.extensions.MokoExtensionsKt.formatResource(StringIds.INSTANCE.getZoneToolsDescription(), StringResolver.resource(StyleMappingKtKt.toPrimaryColor(StringIds.INSTANCE)));
            zoneToolsTitle = StringResolver.resource(StringIds.INSTANCE.getZoneToolsTitle());
        } else {
            toolbarDescription = null;
            zoneToolsTitle = null;
        }

        ZoneToolItemState toolItemOne;
        ZoneToolItemState toolItemTwo;
        ZoneToolItemState toolItemThree;
        // 0xc is a new view model or a full refresh; a null view model leaves the banner view
        // model and all three items null, which clears the banner and cards.
        if ((dirtyFlags & 0xcL) != 0) {
            List toolItems;
            if (viewModel != null) {
                toolItems = viewModel.getToolItemViewModels();
                viewModelBannerViewModel = viewModel.getBannerViewModel();
            } else {
                toolItems = null;
                viewModelBannerViewModel = null;
            }
            if (toolItems != null) {
                // getFromList returns null for an index beyond the list, so a list of two items
                // gives card three a null item; items past the third are never shown.
                toolItemThree = (ZoneToolItemState) ViewDataBinding.getFromList(toolItems, 2);
                toolItemTwo = (ZoneToolItemState) ViewDataBinding.getFromList(toolItems, 1);
                toolItemOne = (ZoneToolItemState) ViewDataBinding.getFromList(toolItems, 0);
            } else {
                toolItemOne = null;
                toolItemTwo = null;
                toolItemThree = null;
            }
        } else {
            toolItemOne = null;
            toolItemThree = null;
            toolItemTwo = null;
        }
        // Set outside the null checks so clearing the view model also clears the banner and cards.
        if ((dirtyFlags & 0xcL) != 0) {
            this.announcementBanner.setViewModel(viewModelBannerViewModel);
            this.zoneToolsCardOne.setItem(toolItemOne);
            this.zoneToolsCardTwo.setItem(toolItemTwo);
            this.zoneToolsCardThree.setItem(toolItemThree);
        }
        // Example: setVariable alone sets only 0x4, so this branch is skipped and the title and
        // toolbar keep their text.
        if ((dirtyFlags & 0x8L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleText, zoneToolsTitle);
            this.toolbarBinding.setViewModel(toolbarDescription);
        }
        // Runs every included binding in this pass so the values passed above reach their views at
        // once.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(announcementBanner);
        executeBindingsOn(zoneToolsCardOne);
        executeBindingsOn(zoneToolsCardTwo);
        executeBindingsOn(zoneToolsCardThree);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        // Any included binding with work left makes this one report pending too.
        if (announcementBanner.hasPendingBindings()) {
            return true;
        }
        if (zoneToolsCardOne.hasPendingBindings()) {
            return true;
        }
        if (zoneToolsCardTwo.hasPendingBindings()) {
            return true;
        }
        if (zoneToolsCardThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks used in executeBindings, so a full refresh rebuilds the
            // texts, banner and cards; each included binding is reset too.
            this.dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        announcementBanner.invalidateAll();
        zoneToolsCardOne.invalidateAll();
        zoneToolsCardTwo.invalidateAll();
        zoneToolsCardThree.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner to all five included bindings lets each observe its LiveData on
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        announcementBanner.setLifecycleOwner(lifecycleOwner);
        zoneToolsCardOne.setLifecycleOwner(lifecycleOwner);
        zoneToolsCardTwo.setLifecycleOwner(lifecycleOwner);
        zoneToolsCardThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (62 == variableId) {
            this.viewModel = (ZoneToolsViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
