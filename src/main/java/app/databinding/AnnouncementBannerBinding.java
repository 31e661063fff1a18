/*
 * Holds the views of an announcement banner (a Fresco image, an icon and two texts) as final
 * fields set once by the constructor. It also holds a bindable view model, which subclasses
 * receive through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel;

/** Binding of view_banner_announcement: banner image, icon, title and message of an AnnouncementBannerViewModel. */
public abstract class AnnouncementBannerBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView bannerImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    @Bindable
    public AnnouncementBannerViewModel viewModel;

    public AnnouncementBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView bannerImage, ImageView iconImage, TextView titleText, TextView messageText) {
        // The base class gets the root and local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Abstract, so each subclass decides how a new model, possibly null, is stored and applied to
     * the views.
     */
    public abstract void setViewModel(@Nullable AnnouncementBannerViewModel viewModel);
}
