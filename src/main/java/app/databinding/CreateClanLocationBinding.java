/*
 * Abstract binding for a screen that picks a clan location. It holds a bindable view model plus
 * the cancel and confirm buttons, a slider, the slider's included toolbar binding and two
 * coordinate text views. A concrete subclass supplies each view once through the constructor, and
 * the references are final after that.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import me.dravomex.clan.create.location.CreateClanLocationViewModel;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;

public abstract class CreateClanLocationBinding extends ViewDataBinding {
    // variables
    @Bindable
    public CreateClanLocationViewModel viewModel;
    // views
    @NonNull
    public final TextButton cancelButton;
    @NonNull
    public final PrimaryButton confirmButton;
    @NonNull
    public final Slider slider;
    @NonNull
    public final ToolbarBinding3 sliderInclude;
    @NonNull
    public final TextView latitudeView;
    @NonNull
    public final TextView longitudeView;

    /**
     * Arguments are matched by position, so a subclass must pass the six views in exactly this
     * order; the two TextViews come last, and swapping them would swap latitudeView and
     * longitudeView.
     */
    public CreateClanLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextButton cancelButton
        , PrimaryButton confirmButton
        , Slider slider
        , ToolbarBinding3 sliderInclude
        , TextView latitudeView
        , TextView longitudeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.slider = slider;
        this.sliderInclude = sliderInclude;
        this.latitudeView = latitudeView;
        this.longitudeView = longitudeView;
    }
}
