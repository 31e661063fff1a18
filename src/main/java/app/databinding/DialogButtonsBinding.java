/*
 * Binds a row of two clickable texts to a TwoSidedTextItem.ItemData. subtitleText shows textStart
 * and runs onTextStartClicked when tapped, while titleText shows textEnd and runs
 * onTextEndClicked. The item's fields are read directly and no LiveData is watched, so the views
 * refresh only after setVariable or invalidateAll marks mDirtyFlags and executeBindings runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.WidgetBindingAdaptersKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import dev.icerock.moko.resources.desc.StringDesc;
import app.ui2.TwoSidedTextItem;

public class DialogButtonsBinding extends TitleSubtitleBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Dirty bits: 0x1 item set, 0x2 full refresh.
     */
    public long mDirtyFlags = -1L;
    /**
     * mCallback1 serves subtitleText (source id 1) and mCallback2 serves titleText (source id 2),
     * matching the switch in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public DialogButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views: the root layout plus the two texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passing 0 reserves no LiveData slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        mCallback2 = new me.pokemate.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough: the text mask 0x3 includes it, and the listener block tests
                // it directly.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is accepted here; any other id returns false.
        if (46 == variableId) {
            this.mViewModel = (app.ui2.TwoSidedTextItem.ItemData) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change inside ItemData after binding shows only once
        // setVariable or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringDesc viewModelTextStartGet = null;
        app.ui2.TwoSidedTextItem.ItemData viewModel = mViewModel;
        StringDesc viewModelTextEndGet = null;

        // Mask 0x3: a new item or a full refresh re-reads both texts, and a null item leaves both
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textStart
                    viewModelTextStartGet = viewModel.textStart;
                    // read viewModel.textEnd
                    viewModelTextEndGet = viewModel.textEnd;
                }
        }
        // Listeners are attached only on a full refresh; they read mViewModel when clicked, so a
        // new item needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.subtitleText.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, viewModelTextStartGet);
            WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelTextEndGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                app.ui2.TwoSidedTextItem.ItemData viewModel = mViewModel;

                // A missing item or a null lambda makes the click do nothing; case 2 below follows
                // the same rule for the end text.
                if (viewModel != null) {
                    Function0<Unit> viewModelOnTextStartClicked = viewModel.onTextStartClicked;
                    if (viewModelOnTextStartClicked != null) {
                        viewModelOnTextStartClicked.invoke();
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                app.ui2.TwoSidedTextItem.ItemData viewModel = mViewModel;

                if (viewModel != null) {
                    Function0<Unit> viewModelOnTextEndClicked = viewModel.onTextEndClicked;
                    if (viewModelOnTextEndClicked != null) {
                        viewModelOnTextEndClicked.invoke();
                    }
                }
                break;
            }
        }
    }

}
