/*
 * Reads eight LiveData values from the ObleLixViewModel into an icon, two texts and two buttons,
 * and turns the two button taps into that model's navigation callbacks. setAction stores the model
 * and marks it dirty, and each LiveData change marks its own slot through onFieldChange.
 * executeBindings then re-reads all eight values, re-registering each LiveData, and pushes them to
 * the views; the click listeners are attached on the first pass only.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.desc.StringDesc;
import kotlin.jvm.functions.Function0;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.pokemate.generated.callback.OnClickListener;
import oblelix.ObleLixViewModel;

/**
 * Binding of view_empty_screen: the icon shows brideNorHeader, the title joinStatus, the subtitle
 * brideNorState, the primary button rateInfo (click: pendingNavigation; without it, the word its layout
 * gives it, if any) and the text button paymentInfo (click: lastNavigation); each button and the icon
 * are visible while their value is set.
 */
public class ViewEmptyScreenBindingImpl extends ActionButtonBinding2 implements OnClickListener.Listener {

    /**
     * Also the number of LiveData observation slots requested from ViewDataBinding; read uses
     * slots 0 to 7, so adding another value means raising this as well.
     */
    private static final int FIELD_COUNT = 8;
    // bits 0-7: observed fields, bit 8: action, bit 9: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final View.OnClickListener mCallbackPrimary;
    @NonNull
    private final View.OnClickListener mCallbackSecondary;
    /** The word the layout puts on the primary button (view_raid_recognition_empty_screen's pick button), if any. */
    @Nullable
    private final CharSequence layoutPrimaryText;

    public ViewEmptyScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 the icon, 2 and 3 the title and subtitle, 4 the
        // primary button and 5 the text button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ViewEmptyScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT, (ImageView) bindings[1], (TextButton) bindings[5],
                (PrimaryButton) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        mCallbackPrimary = new OnClickListener(this, 1);
        mCallbackSecondary = new OnClickListener(this, 2);
        // Captured before the first executeBindings runs, because that pass may overwrite the
        // button's text and the layout's word would then be lost.
        layoutPrimaryText = this.primaryButton.getText();
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewModel) {
            setAction((ObleLixViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAction(@Nullable ObleLixViewModel action) {
        this.mAction = action;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells property listeners the bindable changed, then schedules a rebind that re-reads
        // every LiveData from the new model.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other field id, or a slot beyond the eight
        // observed ones, is ignored and causes no rebind.
        if (fieldId != 0 || localFieldId >= FIELD_COUNT) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Points the slot at data's LiveData, or clears the slot when data or its LiveData is null,
     * and returns the current value or null; a slot only receives changes while a lifecycle owner
     * is set on the binding.
     */
    private Object read(int localFieldId, @Nullable ObservableData data) {
        LiveData liveData = data != null ? data.liveData : null;
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        ObleLixViewModel action = this.mAction;
        // With no model every read yields null, which unregisters all eight slots, leaves the
        // texts null and turns each flag false through safeUnbox.
        boolean set = action != null;
        ImageResource header = (ImageResource) read(0, set ? action.getBrideNorHeader() : null);
        Boolean hasHeader = (Boolean) read(1, set ? action.getHasRaidHeader() : null);
        StringDesc title = (StringDesc) read(2, set ? action.getJoinStatus() : null);
        StringDesc subtitle = (StringDesc) read(3, set ? action.getBrideNorState() : null);
        StringDesc primaryText = (StringDesc) read(4, set ? action.getRateInfo() : null);
        Boolean hasPrimary = (Boolean) read(5, set ? action.getHasRateInfo() : null);
        StringDesc secondaryText = (StringDesc) read(6, set ? action.getPaymentInfo() : null);
        Boolean hasSecondary = (Boolean) read(7, set ? action.getHasPaymentInfo() : null);

        ViewBindingAdaptersKt.setSrc(this.icon, header);
        ViewBindingAdaptersKt.setVisibleIf(this.icon, safeUnbox(hasHeader));
        WidgetBindingAdaptersKt.setTextValue(this.titleText, title);
        WidgetBindingAdaptersKt.setTextValue(this.subtitleText, subtitle);
        // Without a text from the view model the button keeps its layout's word, and shows while it has one.
        boolean hasLayoutWord = layoutPrimaryText != null && layoutPrimaryText.length() > 0;
        // Example: with no rate text and a layout word, the word is kept and the button shows even
        // when hasRateInfo is false or null; with no layout word, the view model's text, null
        // included, goes through the adapter and visibility follows hasRateInfo alone.
        if (primaryText != null || !hasLayoutWord) {
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, primaryText);
        } else {
            this.primaryButton.setText(layoutPrimaryText);
        }
        ViewBindingAdaptersKt.setVisibleIf(this.primaryButton, safeUnbox(hasPrimary) || hasLayoutWord);
        ViewBindingAdaptersKt.setTextButtonText(this.secondaryButton, secondaryText);
        ViewBindingAdaptersKt.setVisibleIf(this.secondaryButton, safeUnbox(hasSecondary));
        // Only the initial-binding pass attaches listeners; the listeners hold no model, so later
        // setAction calls need not attach them again.
        if ((dirtyFlags & 0x200L) != 0) {
            this.primaryButton.setOnClickListener(mCallbackPrimary);
            this.secondaryButton.setOnClickListener(mCallbackSecondary);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read at tap time, so a tap before any model is set does nothing.
        ObleLixViewModel action = this.mAction;
        if (action == null) {
            return;
        }
        // Source id 1 is the primary button's listener; any other id, here only 2, runs
        // lastNavigation. A null navigation is skipped.
        Function0 navigation = sourceId == 1 ? action.getPendingNavigation() : action.getLastNavigation();
        if (navigation != null) {
            navigation.invoke();
        }
    }
}
