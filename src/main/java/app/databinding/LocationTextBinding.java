/*
 * Shows the location name from a LocationSelectionPresenter in one TextView and, on click, hands
 * the presenter's selected location to its onLocationSelected callback. Bit 1 marks a change of
 * the location name LiveData (observer slot 0), bit 2 a new presenter and bit 4 a full rebind.
 * executeBindings re-registers and reads the name for any of the three bits, but attaches the
 * click listener only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import dev.icerock.moko.mvvm.livedata.MutableLiveData;
import me.pokemate.generated.callback.OnClickListener;
import location.select.LocationSelectionPresenter;
import me.dravomex.network.model.LocationItem;

public class LocationTextBinding extends ScreenBinding implements OnClickListener.Listener {

    @Nullable
    public final View.OnClickListener mCallback485;
    /**
     * The constructor's invalidateAll replaces the initial -1 with 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView locationText;

    public LocationTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the base class is set up.
    private LocationTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        // One observer slot, slot 0, for the location name LiveData.
        super(bindingComponent, root, 1);
        this.locationText = (TextView) objArr[0];
        this.locationText.setTag((Object) null);
        setRootTag(root);
        this.mCallback485 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean hasViewModel = true;
        // The click needs a bound presenter and a non-null selected location; otherwise it does
        // nothing. The location is read at click time, not at bind time.
        LocationSelectionPresenter presenter = this.mViewModel;
        if (presenter == null) {
            hasViewModel = false;
        }
        if (hasViewModel) {
            LocationItem locationItem = presenter.getSelectedLocation();
            if (locationItem != null) {
                presenter.getOnLocationSelected().invoke(locationItem);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is taken and cleared under the lock, so a name change during the pass sets a
        // new bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LocationSelectionPresenter presenter = this.mViewModel;
        String locationName = null;
        // Mask 7 means any of the three bits re-reads the name. For example, a name change alone
        // gives 1 & 7 = 1: the text is updated and the listener is left alone.
        long nameFlags = 7L & dirtyFlags;
        if (nameFlags != 0L) {
            MutableLiveData nameSource;
            if (presenter != null) {
                nameSource = presenter.getLocationName();
            } else {
                nameSource = null;
            }
            LiveData<?> liveData;
            if (nameSource != null) {
                liveData = nameSource.ld();
            } else {
                liveData = null;
            }
            // Re-points slot 0 at the current presenter's name LiveData, or releases it when there
            // is no presenter; in that case the text is set to null.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                locationName = (String) liveData.getValue();
            }
        }
        // The listener reads mViewModel when clicked, so a new presenter (bit 2) needs no
        // re-attach.
        if ((dirtyFlags & 4L) != 0L) {
            this.locationText.setOnClickListener(this.mCallback485);
        }
        if (nameFlags != 0L) {
            TextViewBindingAdapter.setText(this.locationText, locationName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside mask 7, so a full rebind also refreshes the text.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelLocationName((LiveData<?>) object, fieldId);
    }

    private boolean onChangeViewModelLocationName(LiveData<?> viewModelLocationName, int fieldId) {
        // Only fieldId 0 counts; it sets bit 1, which selects the text update through mask 7.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is accepted; other ids return false.
        if (62 != variableId) {
            return false;
        }
        // Sets bit 2, so the name is re-registered against the new presenter on the next pass.
        this.mViewModel = (LocationSelectionPresenter) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }
}
