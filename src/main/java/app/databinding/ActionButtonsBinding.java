/*
 * Binds a scrolling panel of five icons and three labels. A full invalidate pass loads fixed
 * drawable and string resources into the views and attaches click listeners to four of the icons.
 * Each listener carries a numeric id that _internalCallbackOnClick maps to one of four optional
 * callbacks on the current ScreenStates value. setActions only stores that value and raises bit
 * 0x1, while every view write in executeBindings is gated on bit 0x2, which invalidateAll sets.
 * The binding's state is mDirtyFlags, updated under the instance lock, and the mActions value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

/**
 * Implements the click Listener interface so that the four OnClickListener objects built in the
 * constructor can pass their ids back into _internalCallbackOnClick.
 */
public class ActionButtonsBinding extends ActionButtonsBindingBase implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Each callback field holds a listener with a fixed id: mCallback4 to mCallback7 carry ids 1
     * to 4. The field suffix is not the id; for example, mCallback6 carries 3.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;

    public ActionButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots: slot 0 is the root ScrollView, and slots 1 to 8 go to the
        // base constructor in the order of its parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private ActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.labelThird.setTag(null);
        this.labelSecond.setTag(null);
        this.labelFirst.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 are the case labels of _internalCallbackOnClick. iconTwo gets id 1 (loading),
        // iconFive id 2 (content), iconThree id 3 (failure) and iconFour id 4 (empty).
        mCallback6 = new me.pokemate.generated.callback.OnClickListener(this, 3);
        mCallback7 = new me.pokemate.generated.callback.OnClickListener(this, 4);
        mCallback4 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        mCallback5 = new me.pokemate.generated.callback.OnClickListener(this, 2);
        // Narrows the all-ones initial flag value to the single 0x2 bit, so the first
        // executeBindings loads the resources and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered by this binding, so no change ever needs
        // marking.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false so the caller knows this
        // binding does not own it. A value that is not a ScreenStates throws ClassCastException at
        // the cast.
        if (62 == variableId) {
            setActions((app.coupon.ScreenStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActions(@Nullable app.coupon.ScreenStates Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // executeBindings never tests bit 0x1. Setting it only keeps hasPendingBindings true
            // until the next pass clears it, and the new value is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which discards a pending 0x1 bit; no view update depends on
            // that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter running while the views
            // are written raises bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc labelThirdText = null;
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc labelSecondText = null;
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc labelFirstText = null;
        int iconFourRes = 0;
        int iconTwoRes = 0;
        int iconOneRes = 0;
        int iconFiveRes = 0;
        int iconThreeRes = 0;

        // Icons and labels are only bound on the initial pass; the actions are read when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            iconFiveRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getActionIconFive());
            iconTwoRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getActionIconTwo());
            iconOneRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getActionIconOne());
            iconThreeRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getActionIconThree());
            app.icons.StringIds strings = app.icons.StringIds.INSTANCE;
            // The three labels each format their own string resource with the same argument, built
            // by toPrimaryColor from StringIds and wrapped by StringResolver.resource.
            labelFirstText = me.dravomex.extensions.MokoExtensionsKt.format(app.icons.StringIds.INSTANCE.getFirstLabelText(), app.observable.StringResolver.resource(app.ui.style.StyleMappingKtKt.toPrimaryColor(strings)));
            labelSecondText = me.dravomex.extensions.MokoExtensionsKt.format(app.icons.StringIds.INSTANCE.getSecondLabelText(), app.observable.StringResolver.resource(app.ui.style.StyleMappingKtKt.toPrimaryColor(strings)));
            labelThirdText = me.dravomex.extensions.MokoExtensionsKt.format(app.icons.StringIds.INSTANCE.getThirdLabelText(), app.observable.StringResolver.resource(app.ui.style.StyleMappingKtKt.toPrimaryColor(strings)));
            iconFourRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getActionIconFour());
        }
        // iconOne only receives an image and no click listener, so tapping it runs no action.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.iconOne, iconOneRes);
            this.iconTwo.setOnClickListener(mCallback4);
            ViewBindingAdaptersKt.setSrcRes(this.iconTwo, iconTwoRes);
            this.iconThree.setOnClickListener(mCallback6);
            ViewBindingAdaptersKt.setSrcRes(this.iconThree, iconThreeRes);
            this.iconFour.setOnClickListener(mCallback7);
            ViewBindingAdaptersKt.setSrcRes(this.iconFour, iconFourRes);
            this.iconFive.setOnClickListener(mCallback5);
            ViewBindingAdaptersKt.setSrcRes(this.iconFive, iconFiveRes);
            WidgetBindingAdaptersKt.setBoundText(this.labelThird, labelThirdText);
            WidgetBindingAdaptersKt.setBoundText(this.labelSecond, labelSecondText);
            WidgetBindingAdaptersKt.setTextValue(this.labelFirst, labelFirstText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // actions
        app.coupon.ScreenStates actions = mActions;
        // actions != null
        boolean actionsJavaLangObjectNull = false;

        // While no ScreenStates has been set, every click is a no-op.
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {

            // Each callback is null-checked before invoke, so an unset action is skipped. An id
            // outside 1 to 4 matches no case and does nothing.
            switch(callbackArg_0) {
                case 1: {
                    // read actions.loading
                    kotlin.jvm.functions.Function0<kotlin.Unit> actionsLoading = actions.getLoading();
                    if (actionsLoading != null) {
                        actionsLoading.invoke();
                    }
                    break;
                }
                case 2: {
                    // read actions.content
                    kotlin.jvm.functions.Function0<kotlin.Unit> actionsContent = actions.getContent();
                    if (actionsContent != null) {
                        actionsContent.invoke();
                    }
                    break;
                }
                case 3: {
                    // read actions.failure
                    kotlin.jvm.functions.Function0<kotlin.Unit> actionsFailure = actions.getFailure();
                    if (actionsFailure != null) {
                        actionsFailure.invoke();
                    }
                    break;
                }
                case 4: {
                    // read actions.empty
                    kotlin.jvm.functions.Function0<kotlin.Unit> actionsEmpty = actions.getEmpty();
                    if (actionsEmpty != null) {
                        actionsEmpty.invoke();
                    }
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): null
    flag mapping end*/
}
