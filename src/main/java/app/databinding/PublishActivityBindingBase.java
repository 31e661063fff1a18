/*
 * Gathers the publish screen's button, scroll view, nested toolbar binding, text input layouts and
 * ad container into final fields, and keeps the publish view model in a public slot. The
 * constructor forwards the binding arguments to ViewDataBinding before it stores any view.
 * getToolbar exposes the toolbar field under a shorter name. Nothing here reads or changes a view.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.design.PrimaryButton;
import me.dravomex.publish.publish.PublishViewModel;

/**
 * Base of the fragment_publish_pokemon binding: the publish button, the scroll view, the included
 * toolbar, the nine input layouts, the ad container and the view model variable.
 */
public abstract class PublishActivityBindingBase extends ViewDataBinding {
    @NonNull
    public final PrimaryButton publishButton;

    /**
     * svPublish is the only ScrollView, so code that scrolls the form to a field goes through this
     * reference.
     */
    @NonNull
    public final ScrollView svPublish;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout trainerNameLayout;

    @NonNull
    public final TextInputLayout cpLayout;

    @NonNull
    public final TextInputLayout dateLayout;

    @NonNull
    public final TextInputLayout hpLayout;

    @NonNull
    public final TextInputLayout weightLayout;

    @NonNull
    public final TextInputLayout levelLayout;

    @NonNull
    public final TextInputLayout genderLayout;

    @NonNull
    public final TextInputLayout originLayout;

    /**
     * vgAdContainer is typed only as View, so code that adds children to it must cast it to a
     * ViewGroup first.
     */
    @NonNull
    public final View vgAdContainer;

    /**
     * Public and named with an m prefix, unlike the view fields. The class stores it without any
     * change notification.
     */
    @Bindable
    public PublishViewModel mViewModel;

    /**
     * The nine TextInputLayout arguments share one type, so their order alone decides which field
     * each one lands in.
     */
    public PublishActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      PrimaryButton publishButton, ScrollView svPublish, ToolbarBinding toolbarBinding,
                                      TextInputLayout nameLayout, TextInputLayout trainerNameLayout, TextInputLayout cpLayout,
                                      TextInputLayout dateLayout, TextInputLayout hpLayout, TextInputLayout weightLayout,
                                      TextInputLayout levelLayout, TextInputLayout genderLayout, TextInputLayout originLayout,
                                      View vgAdContainer) {
        // Must come before the assignments, as Java requires for a superclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.publishButton = publishButton;
        this.svPublish = svPublish;
        this.toolbarBinding = toolbarBinding;
        this.nameLayout = nameLayout;
        this.trainerNameLayout = trainerNameLayout;
        this.cpLayout = cpLayout;
        this.dateLayout = dateLayout;
        this.hpLayout = hpLayout;
        this.weightLayout = weightLayout;
        this.levelLayout = levelLayout;
        this.genderLayout = genderLayout;
        this.originLayout = originLayout;
        this.vgAdContainer = vgAdContainer;
    }

    /** The included toolbar, as the publish fragment reads it. */
    @NonNull
    public ToolbarBinding getToolbar() {
        // Returns the same object as the toolbarBinding field.
        return toolbarBinding;
    }
}
