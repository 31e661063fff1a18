/*
 * Holds the verification screen's two buttons, screenshot and intro images, progress bar, nested
 * toolbar binding, three input layouts and eleven text views, plus a view model slot. The
 * constructor passes the shared binding arguments to ViewDataBinding, then assigns each of the 21
 * views to a final field in argument order. getToolbar returns the toolbar binding under a second
 * name, and the public view model field can be set at any time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.profile.verify.ProfileVerificationViewModel;

/**
 * Abstract binding of fragment_profile_verification (mapper name); ProfileVerificationFragmentBindingImpl
 * passes its views in this order.
 */
public abstract class ProfileVerificationFragmentBinding extends ViewDataBinding {
    /**
     * secondaryButton and primaryButton differ in type, so a swap between just these two will not
     * compile.
     */
    @NonNull
    public final SecondaryButton secondaryButton;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final ImageView screenshotImage;
    @NonNull
    public final ImageView introIcon;
    @NonNull
    public final ImageView introSecondaryIcon;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Held as the ToolbarBinding3 type, which other screens here also use for their toolbar.
     */
    @NonNull
    public final ToolbarBinding3 toolbarBinding;

    /** The included toolbar, under the name the verification screen reads. */
    public ToolbarBinding3 getToolbar() {
        // Returns the same object as the toolbarBinding field. Declaring the method between fields
        // does not change when that field is set, which happens in the constructor.
        return toolbarBinding;
    }
    /**
     * Three TextInputLayout fields in a row share one type, so only argument order ties each to
     * its view.
     */
    @NonNull
    public final TextInputLayout welsaLixLayout;
    @NonNull
    public final TextInputLayout levelLayout;
    @NonNull
    public final TextInputLayout trainerNameLayout;
    @NonNull
    public final TextView welsaLixText;
    @NonNull
    public final TextView welsaLixLabel;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView levelLabel;
    @NonNull
    public final TextView introTitle;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView summaryTitle;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView trainerNameText;
    @NonNull
    public final TextView trainerNameLabel;
    /**
     * Public and reassignable. This class stores it without any change notification.
     */
    @Bindable
    public ProfileVerificationViewModel viewModel;

    /**
     * The eleven TextView arguments form the tail of the list, and a swap among them compiles
     * without complaint.
     */
    public ProfileVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SecondaryButton secondaryButton
        , PrimaryButton primaryButton
        , ImageView screenshotImage
        , ImageView introIcon
        , ImageView introSecondaryIcon
        , ProgressBar progressBar
        , ToolbarBinding3 toolbarBinding
        , TextInputLayout welsaLixLayout
        , TextInputLayout levelLayout
        , TextInputLayout trainerNameLayout
        , TextView welsaLixText
        , TextView welsaLixLabel
        , TextView levelText
        , TextView levelLabel
        , TextView introTitle
        , TextView introText
        , TextView errorText
        , TextView summaryTitle
        , TextView progressText
        , TextView trainerNameText
        , TextView trainerNameLabel
    ) {
        // Called first, so ViewDataBinding is set up before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.screenshotImage = screenshotImage;
        this.introIcon = introIcon;
        this.introSecondaryIcon = introSecondaryIcon;
        this.progressBar = progressBar;
        this.toolbarBinding = toolbarBinding;
        this.welsaLixLayout = welsaLixLayout;
        this.levelLayout = levelLayout;
        this.trainerNameLayout = trainerNameLayout;
        this.welsaLixText = welsaLixText;
        this.welsaLixLabel = welsaLixLabel;
        this.levelText = levelText;
        this.levelLabel = levelLabel;
        this.introTitle = introTitle;
        this.introText = introText;
        this.errorText = errorText;
        this.summaryTitle = summaryTitle;
        this.progressText = progressText;
        this.trainerNameText = trainerNameText;
        this.trainerNameLabel = trainerNameLabel;
    }
}
