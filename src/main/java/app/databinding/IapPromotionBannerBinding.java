/*
 * Binds an in-app-purchase promotion banner, made of an icon, a banner image and two text views,
 * to an IapPromotionBannerViewModel. The static inflate builds it from the
 * view_iap_promotion_banner_ad layout. A caller then sets the view model through setViewModel and
 * attaches the root view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import me.dravomex.ads.banner.IapPromotionBannerViewModel;

public abstract class IapPromotionBannerBinding extends ViewDataBinding {
  /**
   * As a static final field it must be assigned exactly once, in the static initializer, and is
   * shared by every instance.
   */
  public static final int bindingId;

  static {
    bindingId = 0;
  }

  @NonNull
  public final ImageView iconImage;

  /**
   * A Fresco SimpleDraweeView, so images are loaded into it through Fresco, for example by URI.
   */
  @NonNull
  public final SimpleDraweeView bannerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @Bindable
  public IapPromotionBannerViewModel viewModel;

  public IapPromotionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, SimpleDraweeView bannerImage, TextView titleText, TextView bodyText,
      LinearLayout leftLayout, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  public abstract void setViewModel(@Nullable IapPromotionBannerViewModel viewModel);

  @NonNull
  public static IapPromotionBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached binding. With no parent,
    // LayoutInflater also ignores the layout_ attributes of the root element, so the caller adds
    // getRoot() to a container and supplies layout params if they matter.
    return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.view_iap_promotion_banner_ad, null, false);
  }
}
