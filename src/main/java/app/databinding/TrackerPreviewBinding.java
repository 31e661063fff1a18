/*
 * Holds the views of the friendship tracker preview screen and its preview view model. The
 * protected constructor takes seventeen views after the standard three arguments and stores each
 * in a final field, so the references stay fixed once built. The view model field is protected and
 * bindable, with no setter or getter in this class; subclasses read and write it directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.friendship4.TrackerPreviewViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TwoSidedButton;

/**
 * Base of fragment_create_friendship_tracker_preview's binding (TrackerPreviewBindingImpl), written
 * as the data-binding compiler makes it: one field per view the concrete passes to super, in that
 * order, and the viewModel variable (mViewModel, as the concrete reads it).
 */
public abstract class TrackerPreviewBinding extends ViewDataBinding {
    @NonNull
    public final View bgFriendshipLevel;
    /**
     * Three button types from the app's design package; this class attaches no click handling to
     * them.
     */
    @NonNull
    public final SecondaryButton editInfoButton;
    @NonNull
    public final TwoSidedButton trackerButton;
    @NonNull
    public final ButtonArea buttonArea;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView planIconView;
    /**
     * Ten TextViews follow in a row, the longest run of same-typed parameters here; a mistaken
     * order compiles and binds text to the wrong view.
     */
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView planNameText;
    @NonNull
    public final TextView textHeader;
    @NonNull
    public final TextView textIdValue;
    @NonNull
    public final TextView textSubTitle;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textTracker;
    @NonNull
    public final TextView textTrackerTitle;
    @NonNull
    public final TextView textType;
    @NonNull
    public final TextView textTypeTitle;
    @NonNull
    public final View vDivider;
    /**
     * Named with an m prefix, unlike the viewModel fields of some other bindings here; subclasses
     * must use this exact name.
     */
    @Bindable
    protected TrackerPreviewViewModel mViewModel;

    protected TrackerPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bgFriendshipLevel, SecondaryButton editInfoButton, TwoSidedButton trackerButton, ButtonArea buttonArea,
        ImageView iconView, ImageView planIconView, TextView badgeText, TextView planNameText, TextView textHeader,
        TextView textIdValue, TextView textSubTitle, TextView textTitle, TextView textTracker,
        TextView textTrackerTitle, TextView textType, TextView textTypeTitle, View vDivider) {
        // Must come first; the fields are assigned only after ViewDataBinding has taken the root
        // and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgFriendshipLevel = bgFriendshipLevel;
        this.editInfoButton = editInfoButton;
        this.trackerButton = trackerButton;
        this.buttonArea = buttonArea;
        this.iconView = iconView;
        this.planIconView = planIconView;
        this.badgeText = badgeText;
        this.planNameText = planNameText;
        this.textHeader = textHeader;
        this.textIdValue = textIdValue;
        this.textSubTitle = textSubTitle;
        this.textTitle = textTitle;
        this.textTracker = textTracker;
        this.textTrackerTitle = textTrackerTitle;
        this.textType = textType;
        this.textTypeTitle = textTypeTitle;
        this.vDivider = vDivider;
    }
}
