/*
 * Adds seven header views on top of TorbeTecBinding, whose constructor receives the binding
 * component, root and field count first. The remaining arguments are stored in final fields in
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.dravomex.design.PrimaryButton;

/**
 * Binding of view_gym_info_header: the gym's logo images, name, description and join button,
 * bound to the TorbeTecViewModel that TorbeTecBinding holds.
 */
public abstract class TorbeTecHeaderBinding extends TorbeTecBinding {
    @NonNull
    public final PrimaryButton joinButton;
    /**
     * retryButton and retryIcon are both ImageViews that sit next to each other in the parameter
     * list, so swapped arguments would go unnoticed by the compiler.
     */
    @NonNull
    public final ImageView retryButton;
    @NonNull
    public final ImageView ivGymColor;
    @NonNull
    public final ImageView retryIcon;
    @NonNull
    public final ImageView ivGymLogoStroke;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;

    public TorbeTecHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PrimaryButton joinButton, ImageView retryButton, ImageView ivGymColor, ImageView retryIcon,
            ImageView ivGymLogoStroke, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinButton = joinButton;
        this.retryButton = retryButton;
        this.ivGymColor = ivGymColor;
        this.retryIcon = retryIcon;
        this.ivGymLogoStroke = ivGymLogoStroke;
        this.subTitle = subTitle;
        this.title = title;
    }
}
