/*
 * Binds a settings "recap" card to a SettingsViewModel. On the first pass it fills the fixed icons
 * and texts, including title and subtitle strings formatted with the app name, and wires the
 * card's click to the view model. It observes the model's displayRecapCard data and shows or hides
 * the whole root card from it. Setters and the observer set bits in mDirtyFlags, and
 * executeBindings applies only the marked parts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.settings.SettingsViewModel;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class SettingsRecapBindingImpl extends SettingsBinding4 implements OnClickListener.Listener {

    /**
     * Bits: 0x1 displayRecapCard LiveData changed, 0x2 view model replaced, 0x4 full rebind. It is
     * reset to 0x4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final TextView titleText;
    @Nullable
    public final View.OnClickListener mCallback1;

    public SettingsRecapBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six views are mapped. Slot 0 is the root CardView whose visibility is bound, and slot 4
        // is titleText, which carries the button label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private SettingsRecapBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The local field count of 1 reserves observer id 0 for the displayRecapCard LiveData.
        super(bindingComponent, root, 1
                , (CardView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.card.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 62 goes to setViewModel; any other id returns false.
        if (62 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x7, so a new model re-registers the observer and
            // recomputes visibility. The static texts are left as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDisplayRecapCard((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDisplayRecapCard(
            LiveData ViewModelDisplayRecapCard, int fieldId) {
        // Only field id 0, a change to the LiveData's value, marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        boolean displayRecapCard = false;
        long initialFlags = dirtyFlags & 0x4L;
        ResourceFormattedStringDesc titleDesc;
        int iconRes;
        ResourceFormattedStringDesc subtitleDesc;
        int buttonIconRes;
        ResourceStringDesc buttonText;
        // The texts, icons and button label depend on nothing observable, so they are built on the
        // full-rebind pass only. Otherwise they hold null or 0 and are not applied.
        if (initialFlags != 0) {
            StringIds strings = StringIds.INSTANCE;
            titleDesc = MokoExtensionsKt.format(StringIds.INSTANCE.getDp(), StringResolver.resource(app.ui.style.StyleMappingKtKt.appName(strings)));
            iconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getW8());
            subtitleDesc = MokoExtensionsKt.format(StringIds.INSTANCE.getCp(), StringResolver.resource(app.ui.style.StyleMappingKtKt.appName(strings)));
            buttonIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getY());
            buttonText = StringResolver.resource(StringIds.INSTANCE.getFp());
        } else {
            subtitleDesc = null;
            titleDesc = null;
            buttonText = null;
            buttonIconRes = 0;
            iconRes = 0;
        }
        // Mask 0x7 covers every bit, so any pass re-reads the display flag; the first pass also
        // registers the observer.
        long displayFlags = dirtyFlags & 0x7L;
        if (displayFlags != 0) {
            ObservableData<Boolean> viewModelDisplayRecapCard;
            if (viewModel != null) {
                viewModelDisplayRecapCard = viewModel.getDisplayRecapCard();
            } else {
                viewModelDisplayRecapCard = null;
            }
            LiveData<Boolean> viewModelDisplayRecapCardLiveData;
            if (viewModelDisplayRecapCard != null) {
                viewModelDisplayRecapCardLiveData = viewModelDisplayRecapCard.getLiveData();
            } else {
                viewModelDisplayRecapCardLiveData = null;
            }
            // Registering under id 0 drops the observer on a previous model's LiveData, so only
            // the current model controls visibility.
            updateLiveDataRegistration(0, viewModelDisplayRecapCardLiveData);
            // A missing model, missing data or null value unboxes to false, which hides the card.
            displayRecapCard = ViewDataBinding.safeUnbox(viewModelDisplayRecapCardLiveData != null
                    ? viewModelDisplayRecapCardLiveData.getValue() : null);
        }
        if (initialFlags != 0) {
            // The click listener is attached once; it forwards to whichever view model is current
            // when the card is tapped.
            this.card.setOnClickListener(mCallback1);
            ViewBindingAdaptersKt.setSrcRes(this.icon, iconRes);
            WidgetBindingAdaptersKt.setTextValue(this.titleText, buttonText);
            // The button icon resource is set as a compound drawable on the label text view; the
            // other three drawable slots are passed as null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.titleText, null, null, buttonIconRes, null);
            WidgetBindingAdaptersKt.setTextValue(this.titleView, titleDesc);
            WidgetBindingAdaptersKt.setTextValue(this.subtitleView, subtitleDesc);
        }
        if (displayFlags != 0) {
            // The visibility of the root card is updated whenever any bit was set.
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView0, displayRecapCard);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRecapButtonClicked();
        }
    }
}
