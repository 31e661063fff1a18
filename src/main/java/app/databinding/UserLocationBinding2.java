/*
 * Binds a location settings view made of a formatted location text and an update button.
 * Everything it sets comes from static string and style resources, resolved only on a full
 * invalidation (bit 0x2); a view-model change sets bit 0x1, which no block in executeBindings
 * tests, so it alters no view. The button's click goes through _internalCallbackOnClick to
 * whichever view model is current at click time. No observable fields are registered, so
 * onFieldChange always reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.StringResolver;
import app.icons.StringIds;
import app.ui.style.StyleMappingKtKt;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.pokemate.R;

public class UserLocationBinding2 extends UserLocationBinding implements OnClickListener.Listener  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;

    public UserLocationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots: 0 root, 1 location text, 2 primary button and 3 the button area, which is found
        // by id through sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private UserLocationBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observed slots, matching onFieldChange, which always returns false.
        super(bindingComponent, view, 0
                , (PrimaryButton) bindings[2]
                , (ButtonArea) bindings[3]
                , (TextView) bindings[1]
        );
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.locationText.setTag(null);
        setRootTag(view);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // buttonArea carries no binding expression and is mapped to slot 3 by its id alone.
        sViewsWithIds.put(R.id.buttonArea, 3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // mViewModel is read when the click happens, so a model set after binding is still the one
        // notified; with none set the click does nothing.
        final    me.dravomex.settings.location.UserLocationViewModel viewModel = mViewModel;
        // dispatches the update location button event of the view model
        if (viewModel != null) {
            viewModel.onUpdateLocationButtonClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data binding expressions
        dev.icerock.moko.resources.desc.StringDesc viewModelStringIds1 = null;
        dev.icerock.moko.resources.desc.StringDesc viewModelLocationFormatFormatStyleToPrimaryColorStringIds = null;

        // The location text is built by MokoExtensionsKt.format from the location format string
        // and a resource description derived from the primary-colour style mapping; this and the
        // button text are resolved only under bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

                    // read MokoExtensionsKt.format(StringIds.locationFormat, StringResolver.descFor(StyleMappingKt.toPrimaryColor(StringIds.instance)))
                    viewModelLocationFormatFormatStyleToPrimaryColorStringIds = MokoExtensionsKt.format(StringIds.INSTANCE.getLocationFormat(), StringResolver.INSTANCE.resource(StyleMappingKtKt.toPrimaryColor(StringIds.INSTANCE)));
                    // read StringResolver.descFor(StringIds.updateLocationButtonText)
                    viewModelStringIds1 = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getUpdateLocationButtonText());
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The listener does not depend on the view model, so attaching it once per full
            // invalidation is enough.
            this.primaryButton.setOnClickListener(mCallback1);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, viewModelStringIds1);
            WidgetBindingAdaptersKt.setBoundText(this.locationText, viewModelLocationFormatFormatStyleToPrimaryColorStringIds);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending 0x1, which loses nothing because executeBindings
            // never tests 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the view model variable
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.settings.location.UserLocationViewModel) variable;
            synchronized(this) {
                // Bit 0x1 records the swap and requestRebind schedules a pass; since
                // executeBindings acts only on 0x2, the views keep their values and only the click
                // handler sees the new model.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
