/*
 * Holds the parts shared by the fragment_zone_tools bindings: the two included layouts' bindings,
 * the ad container view and the view model. Subclasses pass these to the constructor, which stores
 * each one once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.zone.tools.ZoneToolsViewModel;

/**
 * Base of the fragment_zone_tools binding: the included toolbar and announcement banner, the ad
 * container and the view model variable.
 */
public abstract class ZoneToolsBindingBase extends ViewDataBinding {
    public final AnnouncementBannerBinding announcementBanner;

    public final ToolbarBinding3 toolbarBinding;

    public final View vgAdContainer;

    @Bindable
    public ZoneToolsViewModel viewModel;

    public ZoneToolsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                AnnouncementBannerBinding announcementBanner, ToolbarBinding3 toolbarBinding,
                                View vgAdContainer) {
        // _localFieldCount tells the base how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.announcementBanner = announcementBanner;
        this.toolbarBinding = toolbarBinding;
        this.vgAdContainer = vgAdContainer;
    }
}
