/*
 * Binding holder for editing detected tracker info: name and note inputs each with their layout, a
 * photo with a clear control, and a save button, plus a bindable view model. A concrete subclass
 * passes the views in, and the constructor copies each into a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.friendship.tracker.TrackerEditDetectedInfoViewModel;

public abstract class TrackerEditDetectedInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearPhoto;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final TextInputLayout noteLayout;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final PrimaryButton saveButton;

    @Bindable
    public TrackerEditDetectedInfoViewModel viewModel;

    /**
     * Arguments mix input and layout order: save button, button area, name input, note input,
     * photo, clear photo, then name layout and note layout. Since the paired views share types, a
     * swap still compiles.
     */
    public TrackerEditDetectedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             PrimaryButton saveButton, ButtonArea buttonArea, TextInputEditText nameInput, TextInputEditText noteInput,
                                             ImageView photo, ImageView clearPhoto, TextInputLayout nameLayout, TextInputLayout noteLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.photo = photo;
        this.clearPhoto = clearPhoto;
        this.nameLayout = nameLayout;
        this.noteLayout = noteLayout;
    }
}
