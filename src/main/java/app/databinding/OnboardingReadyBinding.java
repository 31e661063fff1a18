/*
 * Binds the onboarding-ready screen: an icon, a title, a subtitle and a primary start button, all
 * filled from fixed string and drawable ids rather than from the view model. setVariable stores
 * the ReadyViewModel and marks bit 0x1, but executeBindings acts only on bit 0x2, which
 * invalidateAll sets. The view model is therefore used only when the start button is clicked.
 * Clicks reach _internalCallbackOnClick through clickCallback, which reads whatever view model is
 * stored at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.pvp.matcher.ReadyViewModel;
import me.dravomex.design.PrimaryButton;
import me.pokemate.R;
import me.pokemate.generated.callback.OnClickListener;

public class OnboardingReadyBinding extends ButtonTextBinding implements OnClickListener.Listener {

    public long dirtyFlags = -1;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the btnStart id to slot 5 of the array that mapBindings fills; the constructor
        // passes that slot to the superclass as the ButtonArea.
        sViewsWithIds.put(R.id.btnStart, 5);
    }
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final PrimaryButton startButton;
    @Nullable
    public final View.OnClickListener clickCallback;

    public OnboardingReadyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the icon, 2 and 3 the two text views, 4 the start button and
        // 5 the button area.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OnboardingReadyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.dravomex.design.ButtonArea) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.startButton = (me.dravomex.design.PrimaryButton) bindings[4];
        this.startButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this button. _internalCallbackOnClick does not check the id,
        // because this is the only callback created here.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it, so a pending viewModel bit 0x1
                // is dropped; executeBindings never tests 0x1, so no binding depends on it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            this.viewModel = (ReadyViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All four values depend only on static resource ids. They are computed only on full
        // rebinds (bit 0x2) and otherwise stay null or 0, and the views are written only under the
        // same bit, so those defaults never reach them.
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc viewModelStartButtonText = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc viewModelTitleText = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc viewModelSubtitleText = null;
        int viewModelIconIconRes = 0;

        if ((dirtyFlags & 0x2L) != 0) {
            viewModelTitleText = app.observable.StringResolver.INSTANCE.resource(app.icons.StringIds.INSTANCE.getOnboardingReadyTitle());
            viewModelIconIconRes = app.icons.DrawableIds.INSTANCE.getIcon().getDrawableResId();
            viewModelSubtitleText = app.observable.StringResolver.INSTANCE.resource(app.icons.StringIds.INSTANCE.getOnboardingReadySubtitle());
            viewModelStartButtonText = me.dravomex.extensions.MokoExtensionsKt.formatResource(app.icons.StringIds.INSTANCE.getOnboardingReadyStartButton(), app.observable.StringResolver.INSTANCE.resource(app.ui.style.StyleMappingKtKt.toPrimaryColor(app.icons.StringIds.INSTANCE)));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.listeners2.ViewBindingAdaptersKt.setSrcRes(this.iconView, viewModelIconIconRes);
            // The listener is re-attached on each full rebind. A later view-model change needs no
            // rebind, because the listener reads the view model at click time.
            this.startButton.setOnClickListener(clickCallback);
            app.listeners2.ViewBindingAdaptersKt.setPrimaryButtonText(this.startButton, viewModelStartButtonText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.titleView, viewModelTitleText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.subtitleView, viewModelSubtitleText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel
        ReadyViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onStartButtonClicked();
        }
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): null
    // flag mapping end
}
