/*
 * Binds a subscription introduction dialog layout to a SubscriptionIntroductionDialogViewModel.
 * setViewModel stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies an image, a title, a message and two button labels and visibility flags onto five views.
 * Bit 0x2 marks full invalidation and is the only case in which the two click listeners are
 * attached. At click time the listener ids lead to _internalCallbackOnClick, which sends an
 * onAction event through the model's events and then invokes its positive or neutral action.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel;

public class SubscriptionIntroductionDialogBindingImpl extends SubscriptionIntroDialogBinding implements OnClickListener.Listener {

    /**
     * mCallback31 carries id 2 and goes on primaryButton; mCallback32 carries id 1 and goes on
     * secondaryButton.
     */
    @Nullable
    public final View.OnClickListener mCallback31;
    @Nullable
    public final View.OnClickListener mCallback32;

    public SubscriptionIntroductionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots with no includes and no id-only views: 0 is the root LinearLayout, 1 the hero
        // image, 2 and 3 the texts, 4 and 5 the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private SubscriptionIntroductionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so nothing can reach onFieldChange with work to do.
        super(bindingComponent, root, 0
            , (TextButton) bindings[5]
            , (SecondaryButton) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.heroImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 2);
        // Sets only bit 0x2, which passes both the 0x2 listener test and the 0x3 value test, so
        // the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no child binding, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((SubscriptionIntroductionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionIntroductionDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 rebinds values only; listeners stay as attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasNeutralLabel = false;
        boolean viewModelHasPositiveLabel = false;
        SubscriptionIntroductionDialogViewModel viewModel = this.viewModel;
        StringDesc viewModelPositiveLabel = null;
        StringDesc viewModelMessage = null;
        // 0 is what setSrcRes receives when no model is set.
        int viewModelDialogImage = 0;
        StringDesc viewModelNeutralLabel = null;
        StringDesc viewModelTitle = null;

        // Mask 0x3 means the model changed or all was invalidated. For example, dirty 0x1 reads
        // the getters and rebinds values, but 0x1 & 0x2 is zero, so the listener block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dialogImage
                    viewModelDialogImage = viewModel.getDialogImage();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.getHasFootnote()
                    viewModelHasNeutralLabel = viewModel.getHasFootnote();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getSubtitle()
                    viewModelPositiveLabel = viewModel.getSubtitle();
                    // read viewModel.getFootnote()
                    viewModelNeutralLabel = viewModel.getFootnote();
                    // read viewModel.getHasSubtitle()
                    viewModelHasPositiveLabel = viewModel.getHasSubtitle();
                }
        }
        // Listeners are attached only on full invalidation. They look up viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(mCallback31);
            this.secondaryButton.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The primary button shows the footnote and is visible per getHasFootnote; the
            // secondary button shows the subtitle and is visible per getHasSubtitle.
            ViewBindingAdaptersKt.setTextButtonText(this.primaryButton, viewModelNeutralLabel);
            ViewBindingAdaptersKt.setVisibleIf(this.primaryButton, viewModelHasNeutralLabel);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, viewModelPositiveLabel);
            ViewBindingAdaptersKt.setVisibleIf(this.secondaryButton, viewModelHasPositiveLabel);
            ViewBindingAdaptersKt.setSrcRes(this.heroImage, viewModelDialogImage);
            WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelTitle);
            WidgetBindingAdaptersKt.setTextValue(this.bodyText, viewModelMessage);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // id 1 (secondaryButton) runs the positive action; id 2 (primaryButton) runs the neutral
        // action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SubscriptionIntroductionDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The onAction event reaches the model's listeners before the action is
                    // invoked; the same order holds in both cases.
                    viewModel.getEvents().dispatchEvent(listener -> { listener.onAction(); return kotlin.Unit.INSTANCE; });
                    viewModel.getPositiveAction().invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SubscriptionIntroductionDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getEvents().dispatchEvent(listener -> { listener.onAction(); return kotlin.Unit.INSTANCE; });
                    viewModel.getNeutralAction().invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
