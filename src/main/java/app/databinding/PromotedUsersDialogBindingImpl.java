/*
 * Binds a promoted-users dialog layout to a PromotedUsersDialogViewModel. Setting the view model
 * marks it dirty and requests a rebind. executeBindings then copies the model's texts and
 * visibility flags onto three buttons and three text views, and hands its subscription-status view
 * model to the included footer binding. mDirtyFlags records what changed (0x1 footer, 0x2 view
 * model, 0x4 full invalidation), and each pass takes and clears it under the object's lock. Button
 * clicks carry source ids 1 to 3 into _internalCallbackOnClick, which calls the positive, neutral
 * or negative handlers of whichever model is set at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.TextButton;
import me.dravomex.friendship.promotion.PromotedUsersDialogViewModel;
import me.dravomex.subscription.SubscriptionStatusInfoViewModel;
import me.pokemate.R;

public class PromotedUsersDialogBindingImpl extends PromotedUsersDialogBinding implements OnClickListener.Listener {

    /**
     * Declares the one include: inside the layout at binding index 0, view_subscription_state_box
     * is inlined, and its binding fills slot 7 of the 8-slot array, which the constructor casts to
     * the footer.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_subscription_state_box"},
            new int[] {7},
            new int[] {R.layout.view_subscription_state_box});
    }
    /**
     * Created once in the constructor with this binding as target; the id passed at creation is
     * the sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    public PromotedUsersDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns 8 slots: 0 is the root
        // ConstraintLayout, 1 to 6 are the texts and buttons, and 7 is the included footer
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private PromotedUsersDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the footer, reported to
        // onFieldChange as local id 0.
        super(bindingComponent, root, 1
            , (TextButton) bindings[6]
            , (TextButton) bindings[5]
            , (TextButton) bindings[4]
            , (SubscriptionStatusBinding) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the included footer binding to this one as its container.
        setContainedBinding(this.footer);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Leaves only bit 0x4 set, which passes both the 0x4 listener test and the 0x6 value test,
        // so the first pass attaches listeners and reads the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since a full rebind covers every other bit.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The footer is invalidated too, so its own views are rebound when executeBindingsOn runs
        // it.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, because executeBindings also runs the
        // footer's bindings.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false.
        if (62 == variableId) {
            setViewModel((PromotedUsersDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PromotedUsersDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone rebinds texts, visibility and the footer model, but not listeners,
            // because the listener block tests only 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((SubscriptionStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(SubscriptionStatusBinding Footer, int fieldId) {
        // Only field id 0 marks the footer dirty with bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set by a change that arrives during this pass
        // are not lost and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromotedUsersDialogViewModel viewModel = this.viewModel;
        boolean viewModelHasNegativeLabel = false;
        boolean viewModelHasSubtitle = false;
        boolean viewModelHasPositiveLabel = false;
        StringDesc viewModelSubtitle = null;
        StringDesc viewModelNegativeLabel = null;
        StringDesc viewModelNeutralLabel = null;
        SubscriptionStatusInfoViewModel viewModelSubscriptionStatusInfoViewModel = null;
        StringDesc viewModelMessage = null;
        boolean viewModelHasNeutralLabel = false;
        StringDesc viewModelTitle = null;
        StringDesc viewModelPositiveLabel = null;

        // Mask 0x6 means the model changed or all was invalidated. After setViewModel alone the
        // flags are 0x2: 0x2 & 0x6 is nonzero, so the getters are read, while 0x2 & 0x4 is zero,
        // so listeners are skipped. A footer-only change (0x1) skips both blocks and only runs the
        // footer's bindings at the end.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model, the defaults declared above (null texts, false flags, null
                // footer model) are bound instead.
                if (viewModel != null) {
                    // read viewModel.subscriptionStatusInfoViewModel
                    viewModelSubscriptionStatusInfoViewModel = viewModel.getSubscriptionStatusInfoViewModel();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.hasNeutralLabel
                    viewModelHasNeutralLabel = viewModel.getHasNeutralLabel();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.hasSubtitle
                    viewModelHasSubtitle = viewModel.getHasSubtitle();
                    // read viewModel.positiveLabel
                    viewModelPositiveLabel = viewModel.getPositiveLabel();
                    // read viewModel.negativeLabel
                    viewModelNegativeLabel = viewModel.getNegativeLabel();
                    // read viewModel.neutralLabel
                    viewModelNeutralLabel = viewModel.getNeutralLabel();
                    // read viewModel.hasPositiveLabel
                    viewModelHasPositiveLabel = viewModel.getHasPositiveLabel();
                    // read viewModel.hasNegativeLabel
                    viewModelHasNegativeLabel = viewModel.getHasNegativeLabel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(mCallback4);
            this.confirmButton.setOnClickListener(mCallback5);
            this.closeButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdaptersKt.setTextButtonText(this.cancelButton, viewModelNegativeLabel);
            ViewBindingAdaptersKt.setVisibleIf(this.cancelButton, viewModelHasNegativeLabel);
            ViewBindingAdaptersKt.setTextButtonText(this.confirmButton, viewModelNeutralLabel);
            ViewBindingAdaptersKt.setVisibleIf(this.confirmButton, viewModelHasNeutralLabel);
            ViewBindingAdaptersKt.setTextButtonText(this.closeButton, viewModelPositiveLabel);
            ViewBindingAdaptersKt.setVisibleIf(this.closeButton, viewModelHasPositiveLabel);
            // The footer receives its model before executeBindingsOn below, so it binds the new
            // model in this same pass.
            this.footer.setViewModel(viewModelSubscriptionStatusInfoViewModel);
            WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelSubtitle);
            ViewBindingAdaptersKt.setVisibleIf(this.titleText, viewModelHasSubtitle);
            WidgetBindingAdaptersKt.setTextValue(this.messageText, viewModelMessage);
            WidgetBindingAdaptersKt.setTextValue(this.countText, viewModelTitle);
        }
        // Runs every pass, including passes triggered only by footer bit 0x1.
        executeBindingsOn(footer);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PromotedUsersDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // In each case the model's click hook runs before the action it exposes is
                    // invoked.
                    viewModel.onPositiveButtonClicked();
                    viewModel.getPositiveAction().invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PromotedUsersDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNeutralButtonClicked();
                    viewModel.getNeutralAction().invoke();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PromotedUsersDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNegativeButtonClicked();
                    viewModel.getNegativeAction().invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
