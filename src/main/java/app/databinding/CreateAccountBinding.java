/*
 * Binds an account-creation onboarding layout to a PvpShowdownOnboardingCreateAccountViewModel.
 * The button area and scroll view follow the view model's contentVisible live data, the progress
 * bar follows the live data from getAuthStateLiveData, and a button click calls
 * onCreateAccountButtonClicked. The title, subtitle, hint, footer, button text and image come from
 * resources, most of them formatted with the app name, and are set only on a full refresh.
 * setVariable, the observer callbacks and invalidateAll set bits in mDirtyFlags, and
 * executeBindings consumes those bits to update only the affected views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.showdown.onboarding.PvpShowdownOnboardingCreateAccountViewModel;

public class CreateAccountBinding extends CreateAccountBindingBase implements OnClickListener.Listener {
    /**
     * Bits: 0x1 contentVisible changed, 0x2 auth-state live data changed, 0x4 view model replaced,
     * 0x8 full refresh. The initial -1 is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView imageView;
    /**
     * Slot 8 of the bindings array; it receives the click listener and the button text on a full
     * refresh.
     */
    @NonNull
    public final PrimaryButton submitButton;
    /**
     * Built once with source id 1, so clicks reach _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener createAccountClickListener;

    public CreateAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so all 10 slots are filled from binding tags. Slot 0 is the root,
        // slots 1, 3 and 8 go to fields here, and the remaining six go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private CreateAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 for contentVisible and 1 for the auth-state live data.
        super(bindingComponent, root, 2
            , (ButtonArea) bindings[7]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Tags are cleared on every bound view, including those the base class holds, once
        // mapBindings has used them.
        this.buttonArea.setTag((Object)null);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag((Object)null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag((Object)null);
        this.submitButton = (PrimaryButton) bindings[8];
        this.submitButton.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.hintView.setTag((Object)null);
        this.footerView.setTag((Object)null);
        setRootTag(root);
        this.createAccountClickListener = new OnClickListener(this, 1);
        // Called last so the first pass, which runs on bit 0x8, finds every view field assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted. It replaces mViewModel and sets 0x4, so the next pass rereads
        // and re-observes both live data values.
        if (62 == variableId) {
            this.mViewModel = (PvpShowdownOnboardingCreateAccountViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one executeBindings registers with contentVisible, so its handler sets
            // 0x1; slot 1 holds the getAuthStateLiveData value and its handler sets 0x2.
            case 0 :
                return onChangeViewModelAuthStateLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAuthState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAuthStateLiveData(LiveData ViewModelAuthStateLiveData, int fieldId) {
        // Only the live data change notice, fieldId 0, sets the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthState(LiveData ViewModelAuthState, int fieldId) {
        // Same pattern for slot 1, setting 0x2 so the next pass updates only the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass wait for the next one
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PvpShowdownOnboardingCreateAccountViewModel viewModel = mViewModel;
        // Starts false and is only overwritten when 0xd is set, which is also the only case in
        // which it is applied.
        boolean contentVisible = false;
        long staticDirtyFlags = 8L & dirtyFlags;
        ResourceFormattedStringDesc titleText;
        ResourceStringDesc submitButtonText;
        int imageRes;
        ResourceFormattedStringDesc hintText;
        ResourceFormattedStringDesc footerText;
        ResourceFormattedStringDesc subtitleText;
        if (staticDirtyFlags != 0L) {
            StringIds strings = StringIds.INSTANCE;
            // Title, hint and footer each format their own template with the app name resource as
            // the argument. The subtitle formats its template with three separate string parts.
            titleText = MokoExtensionsKt.format(StringIds.INSTANCE.getCreateAccountTitle(), StringResolver.resource(app.ui.style.StyleMappingKtKt.appName(strings)));
            submitButtonText = StringResolver.resource(StringIds.INSTANCE.getCreateAccountButtonText());
            imageRes = DrawableIds.INSTANCE.getCreateAccountImage().getDrawableResId();
            hintText = MokoExtensionsKt.format(StringIds.INSTANCE.getCreateAccountHint(), StringResolver.resource(app.ui.style.StyleMappingKtKt.appName(strings)));
            footerText = MokoExtensionsKt.format(StringIds.INSTANCE.getCreateAccountFooter(), StringResolver.resource(app.ui.style.StyleMappingKtKt.appName(strings)));
            subtitleText = MokoExtensionsKt.format(StringIds.INSTANCE.getCreateAccountSubtitle(), StringResolver.resource(StringIds.INSTANCE.getCreateAccountSubtitlePart1()),
                    StringResolver.resource(StringIds.INSTANCE.getCreateAccountSubtitlePart2()), StringResolver.resource(StringIds.INSTANCE.getCreateAccountSubtitlePart3()));
        } else {
            footerText = null;
            titleText = null;
            subtitleText = null;
            submitButtonText = null;
            imageRes = 0;
            hintText = null;
        }
        boolean loading;
        if ((dirtyFlags & 0xfL) != 0L) {
            // Example: after invalidateAll the bits are 0x8, so 0x8 & 0xe and 0x8 & 0xd are both
            // nonzero, and both live data values are reread and observed.
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableData viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getAuthStateLiveData();
                } else {
                    viewModelLoading = null;
                }
                LiveData viewModelLoadingLiveData;
                if (viewModelLoading != null) {
                    viewModelLoadingLiveData = (MutableLiveData) viewModelLoading.liveData;
                } else {
                    viewModelLoadingLiveData = null;
                }
                // Passing null drops the slot 1 observer when there is no view model or no live
                // data.
                updateLiveDataRegistration(1, viewModelLoadingLiveData);
                // safeUnbox turns a missing live data or a null value into false, so the progress
                // bar is treated as not loading until a Boolean arrives.
                loading = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? (Boolean) viewModelLoadingLiveData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableData<Boolean> viewModelContentVisible;
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible = viewModel.getContentVisible();
                } else {
                    viewModelContentVisible = null;
                }
                LiveData<Boolean> viewModelContentVisibleLiveData;
                if (viewModelContentVisible != null) {
                    viewModelContentVisibleLiveData = viewModelContentVisible.getLiveData();
                } else {
                    viewModelContentVisibleLiveData = null;
                }
                updateLiveDataRegistration(0, viewModelContentVisibleLiveData);
                // Likewise, a null view model or an unset value gives false, which hides the
                // content views.
                contentVisible = ViewDataBinding.safeUnbox(viewModelContentVisibleLiveData != null ? viewModelContentVisibleLiveData.getValue() : null);
            }
        } else {
            loading = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both views share one flag, so the button area and scroll view are shown or hidden
            // together.
            ViewBindingAdaptersKt.setVisibleIf(this.buttonArea, contentVisible);
            ViewBindingAdaptersKt.setVisibleIf(this.scrollView, contentVisible);
        }
        if (staticDirtyFlags != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.imageView, imageRes);
            this.submitButton.setOnClickListener(createAccountClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.submitButton, submitButtonText);
            WidgetBindingAdaptersKt.setTextValue(this.titleView, titleText);
            WidgetBindingAdaptersKt.setTextValue(this.subtitleView, subtitleText);
            WidgetBindingAdaptersKt.setTextValue(this.hintView, hintText);
            WidgetBindingAdaptersKt.setTextValue(this.footerView, footerText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for 0x2, 0x4 or 0x8. A change with only 0x1 set skips it, so the default false
            // from the else branch never hides a running progress bar.
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, loading);
        }
    }

    // viewModel.onCreateAccountButtonClicked()
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        PvpShowdownOnboardingCreateAccountViewModel viewModel = mViewModel;
        // A click with no view model set does nothing, and the source id is ignored.
        if (viewModel != null) {
            viewModel.onCreateAccountButtonClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.contentVisible.liveData
        flag 1 (0x2L): viewModel.loading.liveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
