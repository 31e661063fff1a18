/*
 * Binds the PvP matcher onboarding create-account screen to its view model. On the first pass it
 * fills the title, subtitle, body and terms texts with formatted strings, sets the logo and wires
 * the create-account button. After that it tracks two LiveData values, displayContent and
 * loggedIn, through bits in mDirtyFlags, and updates only the views that depend on the changed
 * value. A button click sends an OnCreateAccountButtonClicked1 event through the view model's
 * events dispatcher.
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

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.battle.matcher.PvpMatcherOnboardingCreateAccountViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.MokoExtensionsKt;

public class PvpMatcherOnboardingCreateAccountBinding extends FragmentPvpMatcherOnboardingCreateAccountBinding implements OnClickListener.Listener {

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final PrimaryButton createAccountButton;
    @Nullable
    public final View.OnClickListener createAccountClickListener;

    public long mDirtyFlags = -1L;
    public PvpMatcherOnboardingCreateAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts or id-only views, so both tables are null; ten slots hold
        // the root, the scroll view and the widgets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }
    private PvpMatcherOnboardingCreateAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed LiveData fields, one per onFieldChange case. The views passed
        // here become the superclass fields whose tags are cleared below.
        super(bindingComponent, root, 2
            , (ButtonArea) bindings[7]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Each setTag(null) clears the marker tag that mapBindings used to locate that view.
        this.buttonArea.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.logoImage = (ImageView) bindings[3];
        this.logoImage.setTag(null);
        this.createAccountButton = (PrimaryButton) bindings[8];
        this.createAccountButton.setTag(null);
        this.progressBar.setTag(null);
        this.bodyText.setTag(null);
        this.termsText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        createAccountClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone marks the first pass. Every mask in executeBindings includes it,
                // so all views are set.
                mDirtyFlags = 0x8L;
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
        // Only id 62 is handled. The 0x4 bit it sets is in both value masks, so a new view model
        // re-reads and re-registers displayContent and loggedIn.
        if (62 == variableId) {
            this.viewModel = (PvpMatcherOnboardingCreateAccountViewModel) variable;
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
        // Slot 0 is displayContent (bit 0x1) and slot 1 is loggedIn (bit 0x2); returning true
        // tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayContent((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoggedIn((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisplayContent(LiveData<java.lang.Boolean> displayContent, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoggedIn(LiveData<java.lang.Boolean> loggedIn, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PvpMatcherOnboardingCreateAccountViewModel viewModel = this.viewModel;
        boolean aDisplayContentGet = false;
        // 0x8 marks the initial binding of the static texts, image and listener
        long initialBinding = dirtyFlags & 0x8L;
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc subtitleDesc = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc buttonTextDesc = null;
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc titleDesc = null;
        int logoDrawable = 0;
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc bodyDesc = null;
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc termsDesc = null;
        if (initialBinding != 0) {
                // Title, subtitle and body each take the app name as their single format argument.
                // The terms text takes three: the terms link, a conjunction and the privacy policy
                // link.
                StringIds strings = StringIds.INSTANCE;
                subtitleDesc = MokoExtensionsKt.format(StringIds.INSTANCE.getPvpOnboardingSubtitle(), app.observable.StringResolver.resource(app.ui.style.StyleMappingKtKt.appName(strings)));
                buttonTextDesc = app.observable.StringResolver.resource(StringIds.INSTANCE.getCreateAccount());
                titleDesc = MokoExtensionsKt.format(StringIds.INSTANCE.getPvpOnboardingTitle(), app.observable.StringResolver.resource(app.ui.style.StyleMappingKtKt.appName(strings)));
                logoDrawable = DrawableIds.INSTANCE.getLogo().getDrawableResId();
                bodyDesc = MokoExtensionsKt.format(StringIds.INSTANCE.getPvpOnboardingBody(), app.observable.StringResolver.resource(app.ui.style.StyleMappingKtKt.appName(strings)));
                termsDesc = MokoExtensionsKt.format(StringIds.INSTANCE.getPvpOnboardingTerms(), app.observable.StringResolver.resource(StringIds.INSTANCE.getTermsOfServiceLink()),
                        app.observable.StringResolver.resource(StringIds.INSTANCE.getTermsConjunction()), app.observable.StringResolver.resource(StringIds.INSTANCE.getPrivacyPolicyLink()));
        }
        boolean aLoggedInGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xe is first pass 0x8 plus view model 0x4 plus loggedIn 0x2, so a displayContent
                // change (0x1) on its own skips this block.
                if ((dirtyFlags & 0xeL) != 0) {
                        app.observable.ObservableData loggedIn = null;
                        if (viewModel != null) {
                            loggedIn = viewModel.getLoggedIn();
                        }
                        LiveData loggedInData = null;
                        if (loggedIn != null) {
                            loggedInData = (MutableLiveData) loggedIn.liveData;
                        }
                        updateLiveDataRegistration(1, loggedInData);
                        // A missing view model or a null value unboxes to false.
                        aLoggedInGet = ViewDataBinding.safeUnbox(loggedInData != null ? (java.lang.Boolean) loggedInData.getValue() : null);
                }
                // 0xd is first pass 0x8 plus view model 0x4 plus displayContent 0x1.
                if ((dirtyFlags & 0xdL) != 0) {
                        app.observable.ObservableData<java.lang.Boolean> displayContent = null;
                        if (viewModel != null) {
                            displayContent = viewModel.getDisplayContent();
                        }
                        LiveData<java.lang.Boolean> displayContentData = null;
                        if (displayContent != null) {
                            displayContentData = displayContent.getLiveData();
                        }
                        updateLiveDataRegistration(0, displayContentData);
                        aDisplayContentGet = ViewDataBinding.safeUnbox(displayContentData != null ? displayContentData.getValue() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
                // The button area and the scroll view are both passed to setVisibleIf with the
                // same displayContent value, so they always change together.
                ViewBindingAdaptersKt.setVisibleIf(this.buttonArea, aDisplayContentGet);
                ViewBindingAdaptersKt.setVisibleIf(this.scrollView, aDisplayContentGet);
        }
        if (initialBinding != 0) {
                ViewBindingAdaptersKt.setSrcRes(this.logoImage, logoDrawable);
                this.createAccountButton.setOnClickListener(createAccountClickListener);
                ViewBindingAdaptersKt.setPrimaryButtonText(this.createAccountButton, buttonTextDesc);
                WidgetBindingAdaptersKt.setTextValue(this.bodyText, bodyDesc);
                WidgetBindingAdaptersKt.setTextValue(this.termsText, termsDesc);
                WidgetBindingAdaptersKt.setTextValue(this.titleText, titleDesc);
                WidgetBindingAdaptersKt.setTextValue(this.subtitleText, subtitleDesc);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // The progress bar is passed loggedIn, not displayContent, so it is updated only
                // when bit 0x2, 0x4 or 0x8 is set.
                ViewBindingAdaptersKt.setVisibleIf(this.progressBar, aLoggedInGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With no view model the click is dropped; sourceId is not checked because only one source
        // exists.
        PvpMatcherOnboardingCreateAccountViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getEventsDispatcher().dispatchEvent(me.dravomex.battle.matcher.OnCreateAccountButtonClicked1.INSTANCE);
        }
    }
}
