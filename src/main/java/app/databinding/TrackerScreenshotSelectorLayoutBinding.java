/*
 * Holds the views of the screenshot selection step and its view model. The constructor takes
 * thirteen views after the standard arguments and stores each in a final field. getContainer gives
 * callers the screenshot ImageView typed as a plain View; it is declared between the fields but
 * reads the same final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.friendship.tracker.TrackerScreenshotSelectorViewModel;

/**
 * Base of fragment_create_friendship_tracker_screenshot_selector's binding
 * (TrackerScreenshotSelectorBindingImpl), written as the data-binding compiler makes it: one field
 * per view the concrete passes to super, in that order, and the viewModel variable (viewModel, as
 * the concrete reads it).
 */
public abstract class TrackerScreenshotSelectorLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Barrier brScreenshots;

    @NonNull
    public final View reselectContainer;

    @NonNull
    public final PrimaryButton primaryButton;

    @NonNull
    public final ButtonArea buttonArea;

    /**
     * Typed as a plain View, so only View methods are available on it through this field.
     */
    @NonNull
    public final View guidelineScreenshot;

    @NonNull
    public final ImageView screenshotView;

    /** The view holding the chosen screenshot, which the screenshot step clips to its outline. */
    public View getContainer() {
        // Returns the same object as screenshotView, so a change made through either reference
        // affects the one view.
        return screenshotView;
    }

    @NonNull
    public final ImageView placeholderImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView planDescriptionText;

    @NonNull
    public final TextView instructionText;

    @NonNull
    public final TextView tipText;

    /**
     * hintText and subtitleText sit last among seven TextView parameters; reordering them at a
     * call site still compiles.
     */
    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Protected and bindable, with no accessor here; subclasses assign it and decide how its
     * changes reach the views.
     */
    @Bindable
    protected TrackerScreenshotSelectorViewModel viewModel;

    protected TrackerScreenshotSelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier brScreenshots, View reselectContainer, PrimaryButton primaryButton, ButtonArea buttonArea,
        View guidelineScreenshot, ImageView screenshotView, ImageView placeholderImage, TextView titleText,
        TextView planDescriptionText, TextView instructionText, TextView tipText, TextView hintText,
        TextView subtitleText) {
        // The superclass gets the root and field count before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.brScreenshots = brScreenshots;
        this.reselectContainer = reselectContainer;
        this.primaryButton = primaryButton;
        this.buttonArea = buttonArea;
        this.guidelineScreenshot = guidelineScreenshot;
        this.screenshotView = screenshotView;
        this.placeholderImage = placeholderImage;
        this.titleText = titleText;
        this.planDescriptionText = planDescriptionText;
        this.instructionText = instructionText;
        this.tipText = tipText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
    }
}
