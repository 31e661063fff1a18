/*
 * Concrete data binding that fills a status card from a SubscriptionStatusInfoViewModel.
 * executeBindings pushes the model's texts, icon, alpha, enabled flag and visibility to the views
 * through binding adapters, and a card click invokes the function returned by getOnDismiss.
 * Setters and LiveData callbacks only set dirty bits under the instance lock and request a rebind.
 * executeBindings then takes and clears those bits and updates only the view groups they cover.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.raid3.BrideNorUtilsKt;
import kotlin.jvm.functions.Function0;
import app.ui.style.StyleMappingKtKt;
import app.icons.DrawableIds;
import dev.icerock.moko.resources.desc.StringDesc;
import kotlin.Unit;

import me.dravomex.subscription.SubscriptionStatusInfoViewModel;

/**
 * Binds a SubscriptionStatusInfoViewModel to a clickable card holding an icon, a title and a
 * subtitle. Bit 0x1 tracks viewModel.visible, 0x2 the view model and 0x4 the constant styling.
 * A change of viewModel.enabled marks 0x2 too.
 */
public class SubscriptionStatusInfoBinding extends SubscriptionStatusBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public SubscriptionStatusInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    /**
     * The super call must come first, so the three views the superclass keeps are cast straight
     * from the mapped array: index 4 as the ImageView, and indices 3 and 2 as the TextViews.
     */
    private SubscriptionStatusInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two local fields: slot 1 observes viewModel.enabled, slot 0 viewModel.visible, matching
        // updateLiveDataRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clearing each tag removes the marker that mapBindings used to find the view. setRootTag
        // then records this binding on the root.
        this.icon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // The field initialiser has already set every dirty bit before this body runs.
        // invalidateAll narrows the flags to 0x4, which still passes the 0x7 and 0x6 tests in
        // executeBindings, so the first pass reads the whole view model and applies the constant
        // styling.
        invalidateAll();
    }

    /**
     * Reads mViewModel once into a local, so a concurrent setViewModel cannot null it between the
     * check and the call. With no view model, or a null function, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int __internalId, View view) {
        // localize variables for thread safety
        // viewModel
        final SubscriptionStatusInfoViewModel viewModel = this.mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
            // viewModel.onClickAction
            final Function0<Unit> viewModelOnClickAction = viewModel.getOnDismiss();

            if (viewModelOnClickAction != null) {

                viewModelOnClickAction.invoke();
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.alpha
        float viewModelAlpha = 0f;
        // viewModel
        final SubscriptionStatusInfoViewModel viewModel = this.mViewModel;
        // viewModel.iconVisible
        boolean viewModelIconVisible = false;
        // drawable shown at the start of the subtitle
        int subtitleStartDrawable;
        // drawable shown at the end of the title
        int titleEndDrawable;

        // The drawable ids are used only by the constant styling below, so they are computed just
        // on a 0x4 pass; otherwise they stay 0 and go unused.
        if ((dirtyFlags & 0x4L) != 0) {
            subtitleStartDrawable = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSUBTITLE_ICON());
            titleEndDrawable = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toBadgeStyle(DrawableIds.INSTANCE));
        } else {
            subtitleStartDrawable = 0;
            titleEndDrawable = 0;
        }
        // viewModel.subtitle
        StringDesc viewModelSubtitle;
        // viewModel.titleVisible
        boolean viewModelTitleVisible;
        // viewModel.iconRes
        Integer viewModelIconRes;
        // viewModel.title
        StringDesc viewModelTitle;
        // viewModel.visible value
        boolean viewModelVisibleValue;
        // viewModel.enabled
        boolean viewModelEnabled;

        // Worked case: a change of viewModel.visible alone sets only 0x1. This block runs but the
        // 0x6 test fails, so the view-model values fall back to false or null. Because the 0x6
        // block below is then skipped, those fallbacks never reach the views, and only the card
        // visibility is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.isEnabledLiveData().getValue();
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getStatusIcon();
                // read viewModel.iconVisible
                viewModelIconVisible = viewModel.getHasStatusText();
                // read viewModel.titleVisible
                viewModelTitleVisible = viewModel.getHasPackets();
                // read viewModel.alpha
                viewModelAlpha = viewModel.getAlpha();
                // read viewModel.iconRes
                viewModelIconRes = viewModel.getStatusTextRes();
                // read viewModel.title
                viewModelTitle = viewModel.getBadgeText();
            } else {
                viewModelEnabled = false;
                viewModelAlpha = 0f;
                viewModelIconRes = null;
                viewModelSubtitle = null;
                viewModelIconVisible = false;
                viewModelTitle = null;
                viewModelTitleVisible = false;
            }
            // viewModel.visible
            dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelVisible;
            if (viewModel != null) {
                viewModelVisible = viewModel.getDisplayEnabled();
            } else {
                viewModelVisible = null;
            }
            // viewModel.visible.asLiveData()
            LiveData<Boolean> viewModelVisibleLiveData;
            if (viewModelVisible != null) {
                viewModelVisibleLiveData = viewModelVisible.ld();
            } else {
                viewModelVisibleLiveData = null;
            }
            // Registrations are refreshed whenever this block runs, so a new view model swaps the
            // observed LiveData objects and a null model drops both observers.
            updateLiveDataRegistration(0, viewModelVisibleLiveData);
            // Slot 1 follows viewModel.enabled; a change marks 0x2 so the card is refreshed.
            updateLiveDataRegistration(1, viewModel != null ? viewModel.isEnabledLiveData().ld() : null);
            // safeUnbox turns a missing LiveData or a null value into false, so setVisibleIf on
            // the card receives false until the LiveData holds true.
            viewModelVisibleValue = ViewDataBinding.safeUnbox(viewModelVisibleLiveData != null ? viewModelVisibleLiveData.getValue() : null);
        } else {
            viewModelEnabled = false;
            viewModelIconRes = null;
            viewModelVisibleValue = false;
            viewModelSubtitle = null;
            viewModelTitle = null;
            viewModelTitleVisible = false;
        }

        // Content updates run only when the view model changed (0x2) or on a full pass (0x4),
        // never for a change of visibility alone.
        if ((dirtyFlags & 0x6L) != 0) {

                ViewBindingAdaptersKt.setSrcRes(this.icon, viewModelIconRes);
                ViewBindingAdaptersKt.setVisibleIf(this.icon, viewModelIconVisible);
                this.cardView.setEnabled(viewModelEnabled);
                WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelTitle);
                ViewBindingAdaptersKt.setVisibleIf(this.titleText, viewModelTitleVisible);
                WidgetBindingAdaptersKt.setTextValue(this.subtitleText, viewModelSubtitle);
            // View.setAlpha exists only from API 11, hence the check on the build SDK level.
            if(getBuildSdkInt() >= 11) {

                    this.titleText.setAlpha(viewModelAlpha);
            }
        }

        // custom property set
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdaptersKt.setTintHex(this.icon, "#874DD1");
            this.cardView.setOnClickListener(this.clickListener);
            ViewBindingAdaptersKt.setBackgroundColorHex(this.contentLayout, "#F9EFFF");
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.titleText, null, null, titleEndDrawable, null);
            ViewBindingAdaptersKt.setTextColorHex(this.subtitleText, "#874DD1");
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.subtitleText, subtitleStartDrawable, null, null, null);
        }

        // 0x7 covers every bit, so the card visibility is reapplied on any rebind that has dirty
        // bits.
        if ((dirtyFlags & 0x7L) != 0) {

                ViewBindingAdaptersKt.setVisibleIf(this.cardView, viewModelVisibleValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets 0x2 rather than invalidating everything, so a new model refreshes content and
     * visibility without reapplying the constant styling. notifyPropertyChanged uses the same id
     * 62 that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable SubscriptionStatusInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 62, and false tells the caller the variable was not set. A
        // value of the wrong type for id 62 throws ClassCastException on the cast.
        boolean variableSet = true;
            if (62 == variableId) {
                setViewModel((SubscriptionStatusInfoViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change is reported with fieldId 0. Marking 0x2 means a change of enabled
     * refreshes all view-model content, not just the card's enabled state.
     */
    private boolean onChangeViewModelEnabled(LiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks only 0x1, the cheapest pass: the card visibility is recomputed while texts and icons
     * stay as they are.
     */
    private boolean onChangeViewModelVisible(LiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags rather than ORing them; 0x4 alone is enough because the 0x7 and 0x6 tests
     * in executeBindings both include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): constant bindings
    flag mapping end*/

}
