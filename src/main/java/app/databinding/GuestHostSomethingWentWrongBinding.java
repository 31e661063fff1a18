/*
 * Binds an error row layout: on the initial bind it fills a title and a cancel text from string
 * resources and attaches a click listener that sends a cancel event to the bound view model.
 * setItem stores the view model and sets bit 0x1, but executeBindings only acts on the
 * initial-binding bit 0x2, so texts and listener are applied once per invalidateAll. The click
 * handler reads the item at tap time, so swapping the item needs no rebind to take effect. Dirty
 * flags are read and written only while holding this binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.raid.coordinator.dashboard.CancelButtonClickedLambda;
import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.StringIds;
import bridenor.SomethingWentWrongViewModel;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class GuestHostSomethingWentWrongBinding extends ListRowBinding
        implements me.pokemate.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Maps view ids to slots in the array filled by mapBindings; slots 3 and 4 go to the
        // superclass but nothing in this class binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vDivider, 3);
        sViewsWithIds.put(R.id.llOptionHolder, 4);
    }
    
    // dirty flags: 0x1 item, 0x2 initial binding
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView textView;
    @Nullable
    public final View.OnClickListener mCallback;
    
    public GuestHostSomethingWentWrongBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, which the private constructor casts as 0 root, 1 title, 2
        // cancel text, 3 divider, 4 option holder.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GuestHostSomethingWentWrongBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (TextView) bindings[1], (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; with a single listener that id
        // is never inspected there.
        mCallback = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment replaces any pending item bit with the initial-binding bit,
                // which is the only bit executeBindings reacts to.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows this binding did not take it.
        if (62 == variableId) {
            setItem((SomethingWentWrongViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SomethingWentWrongViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified and a rebind is scheduled, but with only 0x1 set
        // that pass changes no view.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SomethingWentWrongViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // A tap before any item is bound is silently ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.getEvents().dispatchEvent(CancelButtonClickedLambda.INSTANCE);
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags set while binding runs are kept for the
            // next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceStringDesc cancelTextValue = null;
        long staticFlags = dirtyFlags & 0x2L;
        ResourceStringDesc titleTextValue;

        // Example: right after construction dirtyFlags is 0x2, so staticFlags is 2 and both texts
        // plus the listener are set; after setItem alone dirtyFlags is 0x1, staticFlags is 0 and
        // nothing is touched.
        if (staticFlags != 0) {
            cancelTextValue = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getCancel());
            titleTextValue = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getSomethingWentWrong());
        }
        else {
            titleTextValue = null;
        }
        if (staticFlags != 0) {
            this.textView.setOnClickListener(mCallback);
            WidgetBindingAdaptersKt.setTextValue(this.textView, cancelTextValue);
            WidgetBindingAdaptersKt.setTextValue(this.titleView, titleTextValue);
        }
    }
}
