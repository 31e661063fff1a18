/*
 * Binds a subscription packets block: a card with a title, and a RecyclerView. Two variables are
 * bound, an adapter (id 4) and a SubscriptionPacketsViewModel (id 62). The title text comes from
 * the model's discount text and is observed as LiveData, so changes re-render it. The card
 * background and title colours are fixed hex values applied on the first pass only.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.subscription.packets.SubscriptionPacketsViewModel;
import me.dravomex.view.BaseRecyclerViewAdapter;

public class SubscriptionPacketsBindingImpl extends SubscriptionPacketsBinding {

    /**
     * Bits: 0x1 title LiveData changed, 0x2 adapter replaced, 0x4 view model replaced, 0x8 full
     * rebind. It is reset to 0x8 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SubscriptionPacketsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four views are mapped. The local field count of 1 in the next constructor reserves
        // observer id 0 for the title LiveData.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SubscriptionPacketsBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardView) bindings[2]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.card.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Each accepted id stores the value, marks its bit and requests a rebind; an unknown id
        // returns false without changing anything.
        if (4 == variableId) {
            this.adapter = (BaseRecyclerViewAdapter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (62 == variableId) {
            this.viewModel = (SubscriptionPacketsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData ViewModelTitle,
            int fieldId) {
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
        BaseRecyclerViewAdapter adapter = this.adapter;
        SubscriptionPacketsViewModel viewModel = this.viewModel;
        StringDesc viewModelTitleValue = null;

        // Mask 0xd is title change, model change or full rebind. A null model or LiveData leaves
        // the value null and registers no observer.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableData viewModelTitle;
            if (viewModel != null) {
                viewModelTitle = viewModel.getDiscountText();
            } else {
                viewModelTitle = null;
            }
            LiveData viewModelTitleLiveData;
            if (viewModelTitle != null) {
                viewModelTitleLiveData = (MutableLiveData) viewModelTitle.liveData;
            } else {
                viewModelTitleLiveData = null;
            }
            updateLiveDataRegistration(0, viewModelTitleLiveData);
            if (viewModelTitleLiveData != null) {
                viewModelTitleValue = (StringDesc) viewModelTitleLiveData.getValue();
            }
        }
        // The colours are applied only on the full-rebind pass, so they are not reapplied after
        // later changes.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdaptersKt.setCardBackgroundColorHex(this.card, "#F9EFFF");
            ViewBindingAdaptersKt.setTextColorHex(this.titleView, "#874DD1");
        }
        // Mask 0xa is adapter change or full rebind. The adapter is set even when it is null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // Uses the same mask as the read above, so the text is written on exactly the passes that
        // recomputed it, possibly as null.
        if ((dirtyFlags & 0xdL) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleView, viewModelTitleValue);
        }
    }
}
