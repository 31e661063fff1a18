/*
 * Binds the tracker screenshot selector layout to a TrackerScreenshotSelectorViewModel. The view
 * model comes in through setVariable, and six of its observable values are registered as LiveData
 * slots 0 to 5. Each change only sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes a snapshot of those bits, re-reads the values whose bits are set and pushes them
 * into the views. Bit 64 marks a new view model and bit 128 a full rebind; both force every
 * observed value to be re-read, while the fixed icons, texts and click listeners are applied only
 * on a full rebind. Clicks come back through _internalCallbackOnClick and go on to the view model.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.friendship.tracker.TrackerScreenshotSelectorViewModel;
import me.dravomex.friendship.tracker.TrackerScreenshotSelectorViewModel$onReselectClicked$1;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import me.pokemate.generated.callback.OnClickListener;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

/**
 * Implements OnClickListener.Listener so that the two click listeners built in the constructor
 * call back into _internalCallbackOnClick with their ids.
 */
public class TrackerScreenshotSelectorBindingImpl extends TrackerScreenshotSelectorLayoutBinding implements OnClickListener.Listener {

    /**
     * Views that carry only an id, not a binding tag, are found through this map; its values 12,
     * 13 and 14 are the slots those views occupy in the array that mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.guidelineScreenshot, 12);
        sViewIdMap.put(R.id.brScreenshots, 13);
        sViewIdMap.put(R.id.buttonArea, 14);
    }

    /**
     * Bit set of pending work: bits 1 to 32 match LiveData slots 0 to 5 from onFieldChange, 64 a
     * new view model and 128 a full rebind. It starts as all ones, and the constructor's
     * invalidateAll narrows it to 128 before the first pass.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ImageView mboundView6;
    @Nullable
    public final View.OnClickListener reselectListener;
    @Nullable
    public final View.OnClickListener cancelListener;

    public TrackerScreenshotSelectorBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 15 is the array size and covers indices 0 to 14 used below; no included layouts are
        // passed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewIdMap));
    }

    // The bound views are looked up once and handed to the super constructor.
    private TrackerScreenshotSelectorBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // 6 is the number of observable slots, matching localFieldId cases 0 to 5 in
        // onFieldChange.
        super(component, view, 6, (Barrier) bindings[13], (View) bindings[5], (PrimaryButton) bindings[11], (ButtonArea) bindings[14], (View) bindings[12], (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        // Clearing the tags removes the binding markers that mapBindings read, so no view keeps a
        // stale marker.
        this.reselectContainer.setTag(null);
        this.primaryButton.setTag(null);
        this.screenshotView.setTag(null);
        this.placeholderImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        this.planDescriptionText.setTag(null);
        this.instructionText.setTag(null);
        this.tipText.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Ids 1 and 2 are the callbackID values that _internalCallbackOnClick switches on, so
        // changing one means changing the other too.
        this.reselectListener = new OnClickListener(this, 1);
        this.cancelListener = new OnClickListener(this, 2);
        // Sets only bit 128 and schedules the first pass, which applies the static content and
        // registers every LiveData.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 128 alone already enters every branch in
            // executeBindings: each mask there includes it.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 62 is the id of the viewModel variable; any other id gets false so the caller can tell
        // it was not handled.
        if (62 == variableId) {
            this.viewModel = (TrackerScreenshotSelectorViewModel) variable;
            synchronized (this) {
                // Bit 64 is in every mask except the bare 0x80 ones, so a new view model re-reads
                // and re-registers each observed value but leaves the static content alone.
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(62);

            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateLiveDataRegistration in executeBindings: 0
        // screenshotShown, 1 buttonText, 2 screenshotSelected, 3 loading, 4 screenshot, 5
        // screenshotPlaceholderShown. A true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelScreenshotShown((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelButtonText((LiveData<StringDesc>) object, fieldId);
            case 2:
                return onChangeViewModelScreenshotSelected((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelScreenshot((MutableLiveData<Bitmap>) object, fieldId);
            case 5:
                return onChangeViewModelScreenshotPlaceholderShown((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelScreenshotShown(LiveData<Boolean> viewModelScreenshotShown, int fieldId) {
        // Only field id 0 counts as a change; each handler below follows this pattern with its own
        // bit, 1, 2, 4, 8, 16 or 32.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonText(LiveData<StringDesc> viewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScreenshotSelected(LiveData<Boolean> viewModelScreenshotSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScreenshot(MutableLiveData<Bitmap> viewModelScreenshot, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScreenshotPlaceholderShown(LiveData<Boolean> viewModelScreenshotPlaceholderShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StringDesc viewModelButtonTextGet = null;
        int screenshotPreviewRes = 0;
        TrackerScreenshotSelectorViewModel viewModel = this.viewModel;
        Bitmap viewModelScreenshotGet = null;
        StringDesc hintTextValue = null;
        StringDesc tipTextValue = null;
        boolean viewModelScreenshotShownGetInt0 = false;
        StringDesc titleTextValue = null;
        int placeholderImageRes = 0;
        StringDesc subtitleTextValue = null;
        boolean viewModelScreenshotSelectedGetInt0 = false;
        boolean viewModelScreenshotPlaceholderShownGetInt0 = false;
        StringDesc instructionTextValue = null;
        boolean viewModelLoadingGetInt0 = false;
        ResourceFormattedStringDesc viewModelPlanDescription = null;

        // 0xff covers bits 0 to 7; when none of them is set, no view model value is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc2 is bits 128, 64 and 2, meaning a full rebind, a new view model or a buttonText
            // change. For example, flags of 0x02 alone match here but not 0xc4, so only the button
            // text is re-read.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableData<StringDesc> viewModelButtonText;
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.buttonText;
                }
                else {
                    viewModelButtonText = null;
                }
                LiveData<StringDesc> viewModelButtonTextData;
                if (viewModelButtonText != null) {
                    viewModelButtonTextData = viewModelButtonText.asLiveData();
                }
                else {
                    viewModelButtonTextData = null;
                }
                // Re-registering slot 1 on each pass points observation at the current view
                // model's LiveData; a null argument stops observing that slot.
                updateLiveDataRegistration(1, viewModelButtonTextData);

                if (viewModelButtonTextData != null) {
                    // read viewModel.buttonText value
                    viewModelButtonTextGet = viewModelButtonTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableData<Boolean> viewModelScreenshotSelected;
                if (viewModel != null) {
                    // read viewModel.screenshotSelected
                    viewModelScreenshotSelected = viewModel.screenshotSelected;
                }
                else {
                    viewModelScreenshotSelected = null;
                }
                LiveData<Boolean> viewModelScreenshotSelectedData;
                if (viewModelScreenshotSelected != null) {
                    viewModelScreenshotSelectedData = viewModelScreenshotSelected.asLiveData();
                }
                else {
                    viewModelScreenshotSelectedData = null;
                }
                updateLiveDataRegistration(2, viewModelScreenshotSelectedData);

                Boolean viewModelScreenshotSelectedGet = null;
                if (viewModelScreenshotSelectedData != null) {
                    // read viewModel.screenshotSelected value
                    viewModelScreenshotSelectedGet = viewModelScreenshotSelectedData.getValue();
                }

                // safeUnbox turns a null Boolean into false, so with no view model or no value,
                // the views driven by this flag get false.
                viewModelScreenshotSelectedGetInt0 = ViewDataBinding.safeUnbox(viewModelScreenshotSelectedGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                else {
                    viewModelLoading = null;
                }
                LiveData<Boolean> viewModelLoadingData;
                if (viewModelLoading != null) {
                    viewModelLoadingData = viewModelLoading.asLiveData();
                }
                else {
                    viewModelLoadingData = null;
                }
                updateLiveDataRegistration(3, viewModelLoadingData);

                Boolean viewModelLoadingGet = null;
                if (viewModelLoadingData != null) {
                    // read viewModel.loading value
                    viewModelLoadingGet = viewModelLoadingData.getValue();
                }

                viewModelLoadingGetInt0 = ViewDataBinding.safeUnbox(viewModelLoadingGet);
            }
            // planDescription is a plain field and is not observed, so it is re-read only when the
            // view model is replaced or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.planDescription
                    viewModelPlanDescription = viewModel.planDescription;
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableData<Bitmap> viewModelScreenshot;
                if (viewModel != null) {
                    // read viewModel.screenshot
                    viewModelScreenshot = viewModel.screenshot;
                }
                else {
                    viewModelScreenshot = null;
                }
                LiveData<Bitmap> viewModelScreenshotData;
                if (viewModelScreenshot != null) {
                    // Unlike the other values, screenshot is taken from its liveData field rather
                    // than asLiveData(), and it is registered as slot 4.
                    viewModelScreenshotData = (MutableLiveData<Bitmap>) viewModelScreenshot.liveData;
                }
                else {
                    viewModelScreenshotData = null;
                }
                updateLiveDataRegistration(4, viewModelScreenshotData);

                if (viewModelScreenshotData != null) {
                    // read viewModel.screenshot value
                    viewModelScreenshotGet = viewModelScreenshotData.getValue();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableData<Boolean> viewModelScreenshotShown;
                if (viewModel != null) {
                    // read viewModel.screenshotShown
                    viewModelScreenshotShown = viewModel.screenshotShown;
                }
                else {
                    viewModelScreenshotShown = null;
                }
                LiveData<Boolean> viewModelScreenshotShownData;
                if (viewModelScreenshotShown != null) {
                    viewModelScreenshotShownData = viewModelScreenshotShown.asLiveData();
                }
                else {
                    viewModelScreenshotShownData = null;
                }
                updateLiveDataRegistration(0, viewModelScreenshotShownData);

                Boolean viewModelScreenshotShownGet = null;
                if (viewModelScreenshotShownData != null) {
                    // read viewModel.screenshotShown value
                    viewModelScreenshotShownGet = viewModelScreenshotShownData.getValue();
                }

                viewModelScreenshotShownGetInt0 = ViewDataBinding.safeUnbox(viewModelScreenshotShownGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableData<Boolean> viewModelScreenshotPlaceholderShown;
                if (viewModel != null) {
                    // read viewModel.screenshotPlaceholderShown
                    viewModelScreenshotPlaceholderShown = viewModel.screenshotPlaceholderShown;
                }
                else {
                    viewModelScreenshotPlaceholderShown = null;
                }
                LiveData<Boolean> viewModelScreenshotPlaceholderShownData;
                if (viewModelScreenshotPlaceholderShown != null) {
                    viewModelScreenshotPlaceholderShownData = viewModelScreenshotPlaceholderShown.asLiveData();
                }
                else {
                    viewModelScreenshotPlaceholderShownData = null;
                }
                updateLiveDataRegistration(5, viewModelScreenshotPlaceholderShownData);

                Boolean viewModelScreenshotPlaceholderShownGet = null;
                if (viewModelScreenshotPlaceholderShownData != null) {
                    // read viewModel.screenshotPlaceholderShown value
                    viewModelScreenshotPlaceholderShownGet = viewModelScreenshotPlaceholderShownData.getValue();
                }

                viewModelScreenshotPlaceholderShownGetInt0 = ViewDataBinding.safeUnbox(viewModelScreenshotPlaceholderShownGet);
            }
        }
        // static resources, resolved only on a full rebind
        if ((dirtyFlags & 0x80L) != 0) {

                placeholderImageRes = DrawableIds.INSTANCE.getFriendshipTrackerIcon().getDrawableResId();
                screenshotPreviewRes = DrawableIds.INSTANCE.getScreenshotPreviewIcon().getDrawableResId();

                titleTextValue = StringResolver.resource(StringIds.INSTANCE.getTrackerScreenshotTitle());
                subtitleTextValue = StringResolver.resource(StringIds.INSTANCE.getTrackerScreenshotSubtitle());
                tipTextValue = StringResolver.resource(StringIds.INSTANCE.getTrackerScreenshotTip());
                instructionTextValue = StringResolver.resource(StringIds.INSTANCE.getTrackerScreenshotInstruction());
                hintTextValue = StringResolver.resource(StringIds.INSTANCE.getTrackerScreenshotHint());

        }

        // Listeners are attached once per full rebind; they read this.viewModel at click time, so
        // a later view model swap needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.reselectContainer.setOnClickListener(this.reselectListener);
            this.primaryButton.setOnClickListener(this.cancelListener);
            ViewBindingAdaptersKt.setSrcRes(this.placeholderImage, placeholderImageRes);
            ViewBindingAdaptersKt.setSrcRes(this.mboundView6, screenshotPreviewRes);
            WidgetBindingAdaptersKt.setTextValue(this.titleText, titleTextValue);
            WidgetBindingAdaptersKt.setTextValue(this.instructionText, instructionTextValue);
            WidgetBindingAdaptersKt.setTextValue(this.tipText, tipTextValue);
            WidgetBindingAdaptersKt.setTextValue(this.hintText, hintTextValue);
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, subtitleTextValue);
        }
        // Each block below uses the same mask as the matching read above, so a view is written
        // only in a pass where its value was just computed.
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.reselectContainer, viewModelScreenshotSelectedGetInt0);
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView6, viewModelScreenshotSelectedGetInt0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The enabled state comes straight from the unboxed loading value, which is false when
            // that value is null.
            this.primaryButton.setEnabled(viewModelLoadingGetInt0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null bitmap, from an empty value or no view model, clears the image.
            this.screenshotView.setImageBitmap(viewModelScreenshotGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.screenshotView, viewModelScreenshotShownGetInt0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.placeholderImage, viewModelScreenshotPlaceholderShownGetInt0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.planDescriptionText, viewModelPlanDescription);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackID, View arg0) {
        // The view model is read at click time; with none set, both clicks do nothing.
        TrackerScreenshotSelectorViewModel viewModel = this.viewModel;

        final boolean viewModelNotNull = (viewModel) != (null);


        // 1 is reselectContainer's listener and 2 is primaryButton's, as wired in executeBindings.
        if(callbackID == 1) {

            if (viewModelNotNull) {
                // send the reselect event
                viewModel.events.dispatchEvent(TrackerScreenshotSelectorViewModel$onReselectClicked$1.INSTANCE);
            }
        }
        else if(callbackID == 2) {

            if (viewModelNotNull) {
                // invoke viewModel.onButtonClicked()
                viewModel.onButtonClicked();
            }
        }
    }

}
