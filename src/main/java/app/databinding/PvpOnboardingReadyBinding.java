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
import me.dravomex.showdown.onboarding.PvpShowdownOnboardingReadyViewModel$onStartButtonClicked$1;
import me.pokemate.R;
import app.click.BindingClickListener;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdapters;
import app.listeners2.WidgetBindingAdapters;
import app.pvp.onboarding.PvpReadyViewModel;
import app.resources.ImageResourceExtKt;
import app.text.StringIdsExtKt;

public class PvpOnboardingReadyBinding extends ButtonAreaTextBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // btnStart is mapped to slot 5, which the constructor passes to the superclass as the
        // ButtonArea. The slot count of 6 below covers indices 0 to 5.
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
     * All bits start set, so the binding counts as pending even before invalidateAll runs.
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
        this.icon.setTag(null);
        this.startButton = (PrimaryButton) bindings[4];
        this.startButton.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        startClickListener = new BindingClickListener(this, 1);
        // Sets the full-refresh flag, so the first executeBindings fills the image, the texts and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending viewModel bit (0x1) is dropped.
                // executeBindings acts only on 0x2 anyway.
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
        // Only id 62 is stored here. Any other id returns false and leaves the state untouched.
        if (62 == variableId) {
            this.viewModel = (PvpReadyViewModel) variable;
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
            // Flags are copied and cleared under the lock. Bits set by another thread during this
            // pass then stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int imageResource = 0;
        q9.c_2 startButtonText = null;
        q9.d_2 titleText = null;
        q9.d_2 descriptionText = null;

        // Every value here comes from resource ids only, so it is computed on a full refresh
        // alone. Setting viewModel (0x1) updates no view in this method.
        if ((dirtyFlags & 0x2L) != 0) {
                imageResource = ImageResourceExtKt.toDrawableRes(DrawableIds.pvpOnboardingReadyImage);
                descriptionText = n9.g_2.i(StringIds.pvpOnboardingReadyText);
                titleText = n9.g_2.i(StringIds.pvpOnboardingReadyTitle);
                startButtonText = MokoExtensionsKt.format(StringIds.pvpOnboardingReadyStartButton,
                        n9.g_2.i(StringIdsExtKt.selectString(StringIds.INSTANCE)));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setSrcRes(this.icon, imageResource);
            // The listener is created once in the constructor with source id 1. It reads viewModel
            // when clicked, not when bound.
            this.startButton.setOnClickListener(this.startClickListener);
            ViewBindingAdapters.setPrimaryButtonText(this.startButton, startButtonText);
            WidgetBindingAdapters.setTextValue(this.firstText, titleText);
            WidgetBindingAdapters.setTextValue(this.secondText, descriptionText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        PvpReadyViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click while viewModel is null is ignored, with no event sent.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // report the start button click to the view model's listeners
            viewModel.eventsDispatcher.dispatchEvent(PvpShowdownOnboardingReadyViewModel$onStartButtonClicked$1.INSTANCE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
