/*
 * Binds a single TextView row to a MoveItemObserver. The observer's name LiveData sets the text,
 * its image LiveData sets a drawable on the same view, and a tap sends the observer's current item
 * to its callback. Bits 0x1 and 0x2 mark the two observed values, 0x4 the statusModel variable and
 * 0x8 a full invalidation. The change callbacks only set bits, and executeBindings reads them to
 * decide which LiveData to re-read and which setters to call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.ImageResource;
import me.pokemate.generated.callback.OnClickListener;
import app.dorroro.MoveItemObserver;
import app.observable.ObservableData;
import me.dravomex.metadata.MoveItem;

/**
 * Implements OnClickListener.Listener so the single listener built in the constructor calls back
 * into _internalCallbackOnClick.
 */
public class MoveItemBinding extends StatusBinding implements OnClickListener.Listener {

    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * The row's root view, and the only view bound here.
     */
    @NonNull
    public final TextView mLabelView;
    // fields for Data Binding.  do not add any fields that do not come from the layout.
    public long mDirtyFlags = -1L;

    public MoveItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view; index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private MoveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, ids 0 and 1.
        super(bindingComponent, root, 2
        );
        mLabelView = (TextView) bindings[0];
        mLabelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x8 and schedules the first pass, which attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x8, which both value masks 0xd and 0xe include, so one pass re-reads both values
     * and reattaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is stored, as statusModel, with bit 0x4; other ids return false.
        if (62 == variableId) {
            statusModel = (MoveItemObserver) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0. A fieldId of 0 means the LiveData's value changed, which marks 0x1 for the
     * drawable.
     */
    private boolean onChangeStatusModelDetailSource(LiveData<ImageResource> statusModelDetailSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1; bit 0x2 marks the label text.
     */
    private boolean onChangeStatusModelNameSource(LiveData<String> statusModelNameSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Unknown local field ids return false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusModelDetailSource((LiveData<ImageResource>) object, fieldId);
            case 1 :
                return onChangeStatusModelNameSource((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes made during the pass set bits for
        // a later one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MoveItemObserver statusModel = this.statusModel;
        ImageResource statusModelDetailSourceValue;
        String statusModelNameSourceValue;

        // The mask 0xf covers all four bits. Example: a new name sets 0x2. Mask 0xd does not
        // match, so only the name is re-read and only setText runs below.
        if ((dirtyFlags & 0xfL) != 0L) {
                if ((dirtyFlags & 0xdL) != 0L) {
                        ObservableData statusModelDetailSource;
                        if (statusModel != null) {
                            statusModelDetailSource = statusModel.getDetailSource();
                        } else {
                            statusModelDetailSource = null;
                        }
                        LiveData statusModelDetailSourceLiveData;
                        if (statusModelDetailSource != null) {
                            statusModelDetailSourceLiveData = (MutableLiveData) statusModelDetailSource.liveData;
                        } else {
                            statusModelDetailSourceLiveData = null;
                        }
                        // Registers the LiveData as local field 0 so later changes come back
                        // through onFieldChange; a null drops the earlier registration.
                        updateLiveDataRegistration(0, statusModelDetailSourceLiveData);
                        if (statusModelDetailSourceLiveData != null) {
                            statusModelDetailSourceValue = (ImageResource) statusModelDetailSourceLiveData.getValue();
                        } else {
                            statusModelDetailSourceValue = null;
                        }
                } else {
                        statusModelDetailSourceValue = null;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                        ObservableData statusModelNameSource;
                        if (statusModel != null) {
                            statusModelNameSource = statusModel.getNameSource();
                        } else {
                            statusModelNameSource = null;
                        }
                        LiveData statusModelNameSourceLiveData;
                        if (statusModelNameSource != null) {
                            statusModelNameSourceLiveData = (MutableLiveData) statusModelNameSource.liveData;
                        } else {
                            statusModelNameSourceLiveData = null;
                        }
                        updateLiveDataRegistration(1, statusModelNameSourceLiveData);
                        if (statusModelNameSourceLiveData != null) {
                            statusModelNameSourceValue = (String) statusModelNameSourceLiveData.getValue();
                        } else {
                            statusModelNameSourceValue = null;
                        }
                } else {
                        statusModelNameSourceValue = null;
                }
        } else {
            statusModelNameSourceValue = null;
            statusModelDetailSourceValue = null;
        }
        // The listener is set only on a full invalidation, since the same listener serves every
        // model.
        if ((dirtyFlags & 0x8L) != 0L) {
            mLabelView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(mLabelView, statusModelNameSourceValue);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // The image goes in as the first argument after the view, and the remaining three are
            // passed as null.
            WidgetBindingAdaptersKt.setDrawable(mLabelView, statusModelDetailSourceValue, null, null, null);
        }
    }

    /**
     * sourceId is ignored because this binding creates a single listener with id 1. Nothing
     * happens when no observer is bound or it has no current item.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MoveItemObserver statusModel = this.statusModel;
        if (statusModel != null) {
            MoveItem currentItem = statusModel.getCurrentItem();
            if (currentItem != null) {
                statusModel.getCallback().invoke(currentItem);
            }
        }
    }
}
