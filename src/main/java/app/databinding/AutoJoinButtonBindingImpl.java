/*
 * Binds one text view to an auto-join view model. The text comes from a fixed string resource,
 * visibility follows the view model's displayQueue boolean live data, and a click calls
 * onDeactivateButtonClicked. Setters and live data callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * writes only the view properties whose bits were set. The full refresh bit (value 4) is set by
 * invalidateAll and is the only trigger for writing the click listener and the text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.icons.StringIds;
import me.dravomex.raid.autojoin.AutoJoinViewModel;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class AutoJoinButtonBindingImpl extends AutoJoinBinding3 implements me.pokemate.generated.callback.OnClickListener.Listener {

    // bit 0: viewModel.displayQueue live data, bit 1: viewModel, bit 2: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Created once with callback id 1, so clicks arrive in _internalCallbackOnClick. It is
     * attached to the view only on a full refresh.
     */
    @Nullable
    public final View.OnClickListener mClickListener;

    public AutoJoinButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1
            , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        // Sets only the full refresh bit, so the first executeBindings writes every property,
        // including the listener and the text.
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
                // Assigning instead of OR-ing drops pending single bits, but nothing is lost:
                // value 4 is part of every mask that executeBindings tests.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the displayQueue live data registered in executeBindings. Any
                // change to its value marks bit 0x1 so the visibility is recomputed.
                return onChangeViewModelDisplayQueueLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayQueueLiveData(LiveData<Boolean> ViewModelDisplayQueueLiveData, int fieldId) {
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
        // Id 62 is the only variable this binding accepts; any other id leaves everything
        // untouched and returns false.
        if (62 == variableId) {
            setViewModel((AutoJoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AutoJoinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDisplayQueue = false;
        AutoJoinViewModel viewModel = this.viewModel;
        ResourceStringDesc buttonText = null;
        LiveData<Boolean> viewModelDisplayQueueLiveData = null;
        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDisplayQueue1 = null;

        // Mask 0x7 covers the live data bit, the viewModel bit and the full refresh bit. A new
        // view model, a changed displayQueue value or invalidateAll therefore each re-read the
        // chain. Example: setViewModel sets 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayQueue
                    viewModelDisplayQueue1 = viewModel.getDisplayQueue();
                }


                if (viewModelDisplayQueue1 != null) {
                    // read viewModel.displayQueue.getLiveData()
                    viewModelDisplayQueueLiveData = viewModelDisplayQueue1.ld();
                }
                // Re-registers local field 0 against the current live data, so a replaced view
                // model's live data is observed instead of the old one. Passing null stops
                // observing.
                updateLiveDataRegistration(0, viewModelDisplayQueueLiveData);


                // read ViewDataBinding.safeUnbox(viewModel.displayQueue.getLiveData().getValue())
                viewModelDisplayQueue = ViewDataBinding.safeUnbox(viewModelDisplayQueueLiveData != null ? viewModelDisplayQueueLiveData.getValue() : null);
        }
        // The string does not depend on any variable, so it is resolved only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

                    // read StringResolver.INSTANCE.resource(StringIds.INSTANCE.getAutoJoinButton())
                    buttonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getAutoJoinButton());
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    this.messageText.setOnClickListener(mClickListener);
                    WidgetBindingAdaptersKt.setTextValue(this.messageText, buttonText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // A null view model, a null live data or a null value all unbox to false here,
                    // which hides the button.
                    ViewBindingAdaptersKt.setVisibleIf(this.messageText, viewModelDisplayQueue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg0) {
        // localize variables for thread safety
        AutoJoinViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // The field was copied into a local first, so a view model swapped in between this check
        // and the call cannot lead to a null dereference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDeactivateButtonClicked();
        }
    }
}
