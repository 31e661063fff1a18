/*
 * Binds a clickable container with two images to a logo state object. One image reflects an
 * uploading flag and an error message, the other shows the state's logo source, and a click on the
 * container hands the state's current logo to its change callback. Dirty bits: 0x1 uploading
 * changed, 0x2 error message changed, 0x4 new state object, 0x8 full rebind. Setters and LiveData
 * change callbacks only set bits and request a rebind. executeBindings clears the mask, re-reads
 * the dirty values, re-registers their observers and applies them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.clan3.ClanLogoState;
import dev.icerock.moko.resources.ImageResource;
import app.observable.ObservableData;

public class ImageButtonBinding extends IconPictureBinding implements OnClickListener.Listener {

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView iconView;
    @Nullable
    public final View.OnClickListener onClickListener;

    public ImageButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the uploading flag and slot 1 for the error
        // message. The superclass image comes from binding index 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        onClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xd, 0xe, 0xc and 0x8), so
                // on its own it forces a complete pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (62 == variableId) {
                // Goes through setViewModel so that both paths set bit 0x4. Any other id returns
                // false.
                setViewModel((ClanLogoState) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClanLogoState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of 0xd, 0xe and 0xc, so a new state object re-reads both LiveData values
            // and the logo source.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Slots match the updateLiveDataRegistration calls in executeBindings. Each handler sets its
     * bit only for fieldId 0, a value change of the LiveData.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUploading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUploading(LiveData ViewModelIsUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(LiveData ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ClanLogoState viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsUploadingGetValue = false;
        String viewModelErrorMessageGetValue = null;
        ImageResource viewModelLogoSource;

        // Skips every read when none of the four bits is set.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is 0x8 | 0x4 | 0x1. A full rebind, a new state or an uploading change re-reads
            // the flag, and a null state or holder unregisters slot 0 and yields false.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableData isUploadingHolder = viewModel != null ? viewModel.isUploading() : null;
                LiveData viewModelIsUploading = isUploadingHolder != null ? isUploadingHolder.getLiveData() : null;
                updateLiveDataRegistration(0, viewModelIsUploading);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsUploadingGetValue = ViewDataBinding.safeUnbox(viewModelIsUploading != null ? (Boolean) viewModelIsUploading.getValue() : null);
            }
            // The logo source is a plain property, not LiveData. It has no observer and is
            // refreshed only on a new state or a full rebind, that is, mask 0xc.
            viewModelLogoSource = (dirtyFlags & 0xcL) != 0L && viewModel != null ? viewModel.getLogoSource() : null;
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableData errorMessageHolder = viewModel != null ? viewModel.getErrorMessage() : null;
                LiveData viewModelErrorMessage = errorMessageHolder != null ? errorMessageHolder.getLiveData() : null;
                updateLiveDataRegistration(1, viewModelErrorMessage);
                // With no LiveData the message stays null, so null is passed as the tint below.
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGetValue = (String) viewModelErrorMessage.getValue();
                }
            }
        } else {
            viewModelLogoSource = null;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
                ViewBindingAdaptersKt.setChecked(this.image, androidxDatabindingViewDataBindingSafeUnboxViewModelIsUploadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
                // The error message string is used as a hex tint for the image, not shown as text.
                ViewBindingAdaptersKt.setTintHex(this.image, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
                // The container gets its click listener only on a full rebind.
                this.container.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
                ViewBindingAdaptersKt.setSrc(this.iconView, viewModelLogoSource);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // Reads the field once. Without a state object the click does nothing; otherwise whatever
        // getClanLogo returns is passed to the callback.
        ClanLogoState viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getOnClanLogoChanged().invoke(viewModel.getClanLogo());
        }
    }
}
