/*
 * Holds the seven views of a loading placeholder layout. It declares no bindable variable, so a
 * subclass has only views to work with.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

/**
 * Base of fragment_settings_loading (the settings header's placeholder while the profile loads);
 * ProfileHeaderBinding binds it.
 */
public abstract class LoadingOverlayBinding extends ViewDataBinding {
    @NonNull
    public final View gradientBackgroundRegistered;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final ImageView ivUsernameHolder;
    @NonNull
    public final ImageView ivViewProfileHolder;
    @NonNull
    public final ProgressBar loadingIndicator;
    /**
     * A ConstraintLayout Barrier: it marks an edge for other views to be constrained to and
     * contains no views itself.
     */
    @NonNull
    public final Barrier topGroup;
    @NonNull
    public final View vDivider;

    /**
     * Stores each given view in its final field; the local field count goes straight to
     * ViewDataBinding.
     */
    protected LoadingOverlayBinding(Object bindingComponent, View root, int localFieldCount,
            View gradientBackgroundRegistered, ImageView statusImage, ImageView ivUsernameHolder,
            ImageView ivViewProfileHolder, ProgressBar loadingIndicator, Barrier topGroup, View vDivider) {
        super(bindingComponent, root, localFieldCount);
        this.gradientBackgroundRegistered = gradientBackgroundRegistered;
        this.statusImage = statusImage;
        this.ivUsernameHolder = ivUsernameHolder;
        this.ivViewProfileHolder = ivViewProfileHolder;
        this.loadingIndicator = loadingIndicator;
        this.topGroup = topGroup;
        this.vDivider = vDivider;
    }
}
