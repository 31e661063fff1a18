/*
 * Binds the PvP onboarding "ready" screen: an image, a title, a description and a start button,
 * whose content comes from fixed drawable and string ids. The PvpReadyViewModel set as variable 62
 * is read only when the start button is clicked, through a generated OnClickListener that calls
 * back into _internalCallbackOnClick. executeBindings does work only after invalidateAll, which
 * the constructor calls. The content is therefore applied on the first pass, and a pass caused
 * only by setVariable changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.pokemate.R;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.pvp.onboarding.PvpReadyViewModel;

public class PvpOnboardingReadyBinding extends ButtonAreaTextBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnStart, 5);
    }
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final PrimaryButton startButton;
    // OnClickListener
    @Nullable
    public final View.OnClickListener startClickListener;
    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll sets the value to 0x2.
     */
    public long dirtyFlags = -1L;

    public PvpOnboardingReadyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PvpOnboardingReadyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ButtonArea) bindings[5], (TextView) bindings[3]
            , (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.icon = (ImageView) bindings[1];
        // Clears the tags that mapBindings used to locate these views.
        this.icon.setTag(null);
        this.startButton = (PrimaryButton) bindings[4];
        this.startButton.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        startClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (62 == variableId) {
            this.viewModel = (PvpReadyViewModel) variable;
            synchronized(this) {
                // Sets only the view-model bit. executeBindings has no branch for 0x1 because the
                // click handler reads viewModel at click time.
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
        int imageResource = 0;
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc startButtonText = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc titleText = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc descriptionText = null;

        // Every value here comes from a fixed resource id, so it is computed only on a full
        // invalidation (0x2). For example, flags of 0x1 after setVariable skip both blocks, and
        // the pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
                imageResource = DrawableIds.INSTANCE.getPvpOnboardingReadyImage().getDrawableResId();
                descriptionText = app.observable.StringResolver.resource(StringIds.INSTANCE.getPvpOnboardingReadyText());
                titleText = app.observable.StringResolver.resource(StringIds.INSTANCE.getPvpOnboardingReadyTitle());
                // The button label is a formatted resource whose argument is the string resource
                // given by the primary-color style mapping.
                startButtonText = MokoExtensionsKt.formatResource(StringIds.INSTANCE.getPvpOnboardingReadyStartButton(),
                        app.observable.StringResolver.resource(app.ui.style.StyleMappingKtKt.toPrimaryColor(app.icons.StringIds.INSTANCE)));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.icon, imageResource);
            // The listener is a fixed object, so attaching it once on the full pass is enough even
            // when the view model changes later.
            this.startButton.setOnClickListener(this.startClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.startButton, startButtonText);
            WidgetBindingAdaptersKt.setTextValue(this.firstText, titleText);
            WidgetBindingAdaptersKt.setTextValue(this.secondText, descriptionText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        PvpReadyViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click before setVariable, or after it was set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // report the start button click to the view model's listeners
            viewModel.onStartButtonClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
