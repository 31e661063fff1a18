/*
 * Binds one text view to a variant observer item. The text follows the current value of the item's
 * variantNameFlow live data, and a click passes the item's selected variant to its onSelected
 * callback. setVariable stores the item and sets bit 0x2, live data changes set bit 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings clears these bits under the lock and
 * rewrites the text when any bit is set, attaching the click listener only on a full refresh.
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

import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.metadata.PokemonVariant;
import app.observable.ObservableData;
import app.ui.pokemon.PokemonVariantObserver;

public class VariantLabelBindingImpl extends ItemBinding2 implements OnClickListener.Listener {

    // bit 0: item.variantNameFlow live data, bit 1: item, bit 2: invalidate all
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView labelView;
    @Nullable
    public final View.OnClickListener mClickListener;

    public VariantLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Views are mapped after the super call, so labelView is assigned in this constructor
        // instead of being passed to the superclass. The 1 given to super reserves local field 0
        // for the live data.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.labelView = (TextView) bindings[0];
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new OnClickListener(this, 1);
        // Sets only bit 0x4, so the first executeBindings attaches the listener and sets the text.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVariantNameFlowLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVariantNameFlowLiveData(LiveData<String> ItemVariantNameFlowLiveData, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            // The item is cast and assigned directly, so a value of the wrong type throws a
            // ClassCastException here.
            item = (PokemonVariantObserver) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> itemVariantNameFlowLiveData = null;
        String itemVariantNameFlowLiveDataGet = null;
        ObservableData itemVariantNameFlow = null;
        PokemonVariantObserver item = this.item;

        // Mask 7 holds all three bits, so a new item, a new live data value or a full refresh each
        // re-read the chain. Example: a value posted to the registered live data sets 0x1, 0x1 & 7
        // is non-zero, and the label text is refreshed.
        if ((dirtyFlags & 7) != 0) {
                if (item != null) {
                    // read item.variantNameFlow
                    itemVariantNameFlow = item.getVariantNameFlow();
                }


                // The observable's liveData field is read directly and cast to MutableLiveData, so
                // a liveData of any other type would throw a ClassCastException.
                if (itemVariantNameFlow != null) {
                    // read item.variantNameFlow.mutableLiveData
                    itemVariantNameFlowLiveData = (MutableLiveData) itemVariantNameFlow.liveData;
                }
                // Re-registering under local field 0 moves observation to the current item's live
                // data, or stops it when the chain is null.
                updateLiveDataRegistration(0, itemVariantNameFlowLiveData);


                if (itemVariantNameFlowLiveData != null) {
                    // read item.variantNameFlow.mutableLiveData.getValue()
                    itemVariantNameFlowLiveDataGet = itemVariantNameFlowLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.labelView.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null item, observable, live data or value leaves the label text null.
            TextViewBindingAdapter.setText(this.labelView, itemVariantNameFlowLiveDataGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg0) {
        // localize variables for thread safety
        PokemonVariantObserver item = this.item;
        boolean itemJavaLangObjectNull = false;



        // The item is copied into a local before this check, so a concurrent setVariable cannot
        // swap it between the test and the calls below; getOnSelected() must return non-null, as
        // it is invoked unchecked.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            // read item.selectedVariant
            PokemonVariant itemSelectedVariant = item.getSelectedVariant();
            if (itemSelectedVariant != null) {
                item.getOnSelected().invoke(itemSelectedVariant);
            }
        }
    }
}
