/*
 * Abstract data-binding holder for a row of two avatar images, each with its own badge image, plus
 * a title and a subtitle text; avatarData holds the TraderItemViewModel that a generated subclass
 * reads when it binds these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navdirections.TraderItemViewModel;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarPairBinding extends ViewDataBinding {

    /**
     * Both avatars are Fresco drawee views, which load images through Fresco's pipeline rather
     * than as plain drawables.
     */
    @NonNull
    public final SimpleDraweeView primaryAvatar;
    @NonNull
    public final SimpleDraweeView secondaryAvatar;
    @NonNull
    public final ImageView primaryBadge;
    @NonNull
    public final ImageView secondaryBadge;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    @Bindable
    public TraderItemViewModel avatarData;

    /**
     * Only stores the six views; both avatars and both badges share a type, so swapping a pair of
     * arguments would still compile but would bind the wrong view.
     */
    public AvatarPairBinding(Object obj, View view, int i, SimpleDraweeView simpleDraweeView,
                             SimpleDraweeView simpleDraweeView2, ImageView imageView, ImageView imageView2, TextView textView,
                             TextView textView2) {
        super(obj, view, i);
        this.primaryAvatar = simpleDraweeView;
        this.secondaryAvatar = simpleDraweeView2;
        this.primaryBadge = imageView;
        this.secondaryBadge = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

}
