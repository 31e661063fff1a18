/*
 * Renders a static in-app banner ad. It maps six tagged views from the root, keeps the banner in
 * the inherited field, and pushes its colors, texts and image URLs into the views when bindings
 * execute. Two dirty bits drive the work: setBanner sets 0x1 and invalidateAll sets 0x2.
 * executeBindings reads and clears both under the object lock. Banner-dependent views refresh on
 * either bit, while the icon drawable resource is set only on a full invalidate.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import me.dravomex.network.model.StaticInAppBannerAd;
import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.raid3.BrideNorUtilsKt;

public class StaticInAppBannerAdBinding extends BannerAdBinding {
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final SimpleDraweeView mboundView1;

    public StaticInAppBannerAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views from the root into an array indexed 0 to 5, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private StaticInAppBannerAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange returns false. Slots 5, 2, 4
        // and 3 go to the base class, while slots 0 and 1 stay in this class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5], (SimpleDraweeView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // Tags are cleared so the views no longer carry their mapping markers; setRootTag then
        // ties the root view to this binding.
        image.setTag(null);
        photo.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (SimpleDraweeView) bindings[1];
        mboundView1.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with flag 0x2.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. This still refreshes
            // the banner views, because 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the banner; any other id returns false, so the caller knows it was not
        // handled. A value of the wrong type for id 5 throws ClassCastException.
        if (5 == variableId) {
            setBanner((StaticInAppBannerAd) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBanner(@Nullable StaticInAppBannerAd Banner) {
        this.banner = Banner;
        synchronized(this) {
            // The OR keeps a pending full invalidate. For example, flags are 0x2 after
            // construction; setBanner makes them 0x3, so the next executeBindings runs every
            // branch.
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 5, the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setBanner arriving during a bind sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StaticInAppBannerAd banner = this.banner;
        int bannerIconTint = 0;
        String bannerIconColor = null;
        String bannerBackgroundColorEnd = null;
        String bannerTitleColor = null;
        String bannerImageUrl = null;
        String bannerPhotoUrl = null;
        String bannerSubtitleColor = null;
        String stringSubtitle = null;
        String bannerBackgroundColorStart = null;
        String stringTitle = null;

        // The 0x3 mask matches either bit. With a null banner all values stay null, so the texts
        // are cleared and the background falls back to transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                if (banner != null) {
                    bannerIconColor = banner.getChevronTint();
                    bannerBackgroundColorEnd = banner.getBackgroundColorEnd();
                    bannerTitleColor = banner.getTitleTextColor();
                    bannerImageUrl = banner.getBackgroundUrl();
                    bannerPhotoUrl = banner.getIconUrl();
                    bannerSubtitleColor = banner.getMessageTextColor();
                    stringSubtitle = banner.getMessage();
                    bannerBackgroundColorStart = banner.getBackgroundColorStart();
                    stringTitle = banner.getTitle();
                }
        }
        // Only a full invalidate reloads the icon resource. A later setBanner alone (flags 0x1)
        // skips both 0x2 branches, so the zero default of bannerIconTint is not applied.
        if ((dirtyFlags & 0x2L) != 0) {
                bannerIconTint = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBannerIconTint());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs before setTintHex on the same view, so the banner's chevron tint is always the
            // later call.
            ViewBindingAdaptersKt.setSrcRes(this.image, bannerIconTint);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.setTintHex(this.image, bannerIconColor);
            ViewBindingAdaptersKt.setImageUrl(this.photo, bannerPhotoUrl);
            View rootLayout = this.mboundView0;
            // start-to-end gradient when both colors are set, otherwise a single color; transparent if none or unparsable
            try {
                // Example: start "#FF0000" with a null end skips this branch and takes the next
                // one, giving a solid red fill.
                if (bannerBackgroundColorEnd != null && bannerBackgroundColorStart != null) {
                    rootLayout.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                            new int[]{Color.parseColor(bannerBackgroundColorStart), Color.parseColor(bannerBackgroundColorEnd)}));
                } else if (bannerBackgroundColorStart != null) {
                    rootLayout.setBackgroundColor(Color.parseColor(bannerBackgroundColorStart));
                } else if (bannerBackgroundColorEnd != null) {
                    rootLayout.setBackgroundColor(Color.parseColor(bannerBackgroundColorEnd));
                } else {
                    rootLayout.setBackgroundColor(0);
                }
            } catch (Exception e) {
                // Catches the IllegalArgumentException that Color.parseColor throws. In the
                // gradient case, one bad color also discards the other, valid one.
                rootLayout.setBackgroundColor(0);
            }
            ViewBindingAdaptersKt.setImageUrl(this.mboundView1, bannerImageUrl);
            // Each text is set before its color; a null color string is passed to setTextColorHex
            // as is.
            TextViewBindingAdapter.setText(this.title, stringTitle);
            ViewBindingAdaptersKt.setTextColorHex(this.title, bannerTitleColor);
            TextViewBindingAdapter.setText(this.subtitle, stringSubtitle);
            ViewBindingAdaptersKt.setTextColorHex(this.subtitle, bannerSubtitleColor);
        }
    }
}
