/*
 * Binding for a static in-app banner ad view with an icon image, a photo drawee, a title and a
 * subtitle, bound to a StaticInAppBannerAd. inflate creates the view from
 * view_static_in_app_banner_ad, and a concrete subclass implements setBanner to fill the views.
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

import me.dravomex.network.model.StaticInAppBannerAd;

public abstract class BannerAdBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final ImageView image;
    @NonNull
    public final SimpleDraweeView photo;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    @Bindable
    public StaticInAppBannerAd banner;

    public BannerAdBinding(final Object o, final View view, final int n, final ImageView image, final SimpleDraweeView photo, final TextView text, final TextView text2) {
        super(o, view, n);
        this.image = image;
        this.photo = photo;
        this.title = text;
        this.subtitle = text2;
    }

    public abstract void setBanner(@Nullable final StaticInAppBannerAd banner);

  @NonNull
  public static BannerAdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflated with no parent and attachToParent false, so the caller must add getRoot() to a
    // container itself, and the XML root's layout params are not resolved against a parent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.view_static_in_app_banner_ad, null, false);
  }
}
