/*
 * Binds a counter row (an icon and two labels) to six plain variables through a dirty-bit mask;
 * none of the variables is observed. Each setter stores its value, sets its own bit and asks for a
 * rebind. executeBindings later snapshots and clears the mask and pushes to their views only the
 * values whose bits are set. A tap on label2 goes through mCallback8 into
 * _internalCallbackOnClick, which runs the callback variable if one is set. invalidateAll, run
 * from the constructor, sets bit 0x40, which every check in executeBindings includes, so the first
 * pass binds every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class IconCountItemBinding extends StatefulCounterBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.TextView label2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public IconCountItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four tagged views into an array indexed as the private
        // constructor casts them: 0 the root layout, 1 icon, 2 label, 3 label2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private IconCountItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 tells the base binding there are no observed fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.label2 = (android.widget.TextView) bindings[3];
        this.label2.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with just 0x40, which every check in executeBindings
                // matches.
                mDirtyFlags = 0x40L;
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

    /**
     * Dispatches by variable id to the matching setter and returns false for an unknown id. A
     * value of the wrong type fails on the cast, and id 3 needs a non-null Boolean because the
     * cast unboxes it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setStep((java.lang.Integer) variable);
            }
            else if (40 == variableId) {
                setMaxCount((java.lang.Integer) variable);
            }
            else if (3 == variableId) {
                setEnabled((boolean) variable);
            }
            else if (43 == variableId) {
                setStartValue((dev.icerock.moko.resources.desc.StringDesc) variable);
            }
            else if (2 == variableId) {
                setEndValue((dev.icerock.moko.resources.desc.StringDesc) variable);
            }
            else if (47 == variableId) {
                setCallback((kotlin.jvm.functions.Function0) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable java.lang.Integer Step) {
        this.mStep = Step;
        synchronized(this) {
            // Bit 0x1 is matched only by the 0x41 check, so a new step redraws label2's compound
            // drawable and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setMaxCount(@Nullable java.lang.Integer MaxCount) {
        this.mMaxCount = MaxCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setStartValue(@Nullable dev.icerock.moko.resources.desc.StringDesc StartValue) {
        this.mStartValue = StartValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setEndValue(@Nullable dev.icerock.moko.resources.desc.StringDesc EndValue) {
        this.mEndValue = EndValue;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No check in executeBindings tests 0x20; the callback takes effect only when label2
            // is tapped, where mCallback is read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass marks a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer step = mStep;
        java.lang.Integer maxCount = mMaxCount;
        boolean enabled = mEnabled;
        dev.icerock.moko.resources.desc.StringDesc startValue = mStartValue;
        dev.icerock.moko.resources.desc.StringDesc endValue = mEndValue;

        if ((dirtyFlags & 0x42L) != 0) {

            // Example: after setMaxCount alone the mask is 0x2; 0x2 & 0x42 is nonzero, so only
            // this call runs, while the other five checks give zero.
            ViewBindingAdaptersKt.setSrcRes(this.icon, maxCount);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.label2.setOnClickListener(mCallback8);
        }
        // endValue (0x10) and enabled (0x4) drive label2 through separate checks, so changing one
        // leaves the other binding untouched.
        if ((dirtyFlags & 0x50L) != 0) {

            WidgetBindingAdaptersKt.setBoundText(this.label2, endValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.label2, enabled);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Step goes only into the third drawable slot; the other three slots are passed null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.label2, null, null, step, null);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            WidgetBindingAdaptersKt.setBoundText(this.label, startValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = mCallback;



        // Copying mCallback into a local first means the null check and the invoke see the same
        // value even if setCallback runs in between.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.invoke();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): maxCount
        flag 2 (0x4L): enabled
        flag 3 (0x8L): startValue
        flag 4 (0x10L): endValue
        flag 5 (0x20L): callback
        flag 6 (0x40L): null
    flag mapping end*/
}
