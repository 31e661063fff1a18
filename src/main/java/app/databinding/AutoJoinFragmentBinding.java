/*
 * Binds the auto-join screen's views to an AutoJoinViewModel: a fixed title and icon, a
 * description, a label, an optional detail line and a primary action button whose text and enabled
 * state follow the view model. Six LiveData sources are observed in slots 0 to 5. A change in any
 * source, a new view model or invalidateAll sets a bit in dirtyFlags. executeBindings later takes
 * and clears those bits and refreshes only the views they cover. Clicks on the content area and
 * the button come back through _internalCallbackOnClick, which forwards them to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import app.observable.StringResolver;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.raid.autojoin.AutoJoinViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class AutoJoinFragmentBinding extends AutoJoinBinding2 implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Maps view ids that carry no binding tag to their slot in the array built by mapBindings;
     * indices 8 to 11 sit after the tagged views 0 to 7.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bit set of pending work: 0x1 detail text, 0x2 detail visibility, 0x4 button text, 0x8 label
     * text, 0x10 button enabled, 0x20 description text, 0x40 new view model, 0x80 full refresh. It
     * starts with every bit set, but the constructor's invalidateAll narrows it to 0x80. It is
     * read and written only under the instance lock.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final PrimaryButton actionButton;
    @Nullable
    public final View.OnClickListener actionClickListener;
    @Nullable
    public final View.OnClickListener selectPokemonClickListener;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.svFilter, 8);
        viewIdMap.put(R.id.ivRight, 9);
        viewIdMap.put(R.id.buttonDivider, 10);
        viewIdMap.put(R.id.btnAreaStart, 11);
    }

    public AutoJoinFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the view array; tagged views fill their own indices and viewIdMap
        // places the four untagged ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private AutoJoinFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 6 is the number of observable slots, ids 0 to 5, shared by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6
                , (ButtonArea) objects[11]
                , (View) objects[10]
                , (ImageView) objects[9]
                , (ConstraintLayout) objects[4]
                , (ScrollView) objects[8]
                , (TextView) objects[5]);

        // The ints 2 and 1 come back as callbackArg, so they must match the cases in
        // _internalCallbackOnClick.
        actionClickListener = new me.pokemate.generated.callback.OnClickListener(this, 2);
        selectPokemonClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        // Each captured view has its tag cleared so it is not read as a binding tag again; content
        // and label are inherited from AutoJoinBinding2.
        content.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        imageView = (ImageView) objects[1];
        imageView.setTag(null);
        titleView = (TextView) objects[2];
        titleView.setTag(null);
        descriptionView = (TextView) objects[3];
        descriptionView.setTag(null);
        detailView = (TextView) objects[6];
        detailView.setTag(null);
        actionButton = (PrimaryButton) objects[7];
        actionButton.setTag(null);
        label.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the title, icon and listeners are set even before a view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x80 is part of every mask in
            // executeBindings, so this bit alone refreshes all views.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 62 is the view model variable id; any other id returns false so the caller knows
            // nothing was stored.
            if (62 == variableId) {
                setAutoJoinViewModel((AutoJoinViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAutoJoinViewModel(@Nullable AutoJoinViewModel ViewModel) {
        this.autoJoinViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask that reads a LiveData, so a new view model re-reads and
            // re-registers all six sources, while the title and icon (0x80 only) are left alone.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so the
        // numbers here and there must stay in step; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailText((LiveData<StringDesc>) object, fieldId);
            case 1 :
                return onChangeDetailVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeButtonText((LiveData<StringDesc>) object, fieldId);
            case 3 :
                return onChangeLabelText((LiveData<StringDesc>) object, fieldId);
            case 4 :
                return onChangeButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeDescriptionText((LiveData<StringDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailText(LiveData<StringDesc> detailText, int fieldId) {
        // fieldId 0 means the whole LiveData changed; any other field id returns false and no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailVisible(LiveData<Boolean> detailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonText(LiveData<StringDesc> buttonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelText(LiveData<StringDesc> labelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(LiveData<Boolean> buttonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionText(LiveData<StringDesc> descriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them in one locked step means a change landing during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AutoJoinViewModel autoJoinViewModel = this.autoJoinViewModel;
        ResourceStringDesc titleText = null;
        int iconRes = 0;
        StringDesc labelTextValue = null;
        StringDesc buttonTextValue = null;
        boolean detailVisibleValue = false;
        boolean buttonEnabledValue = false;
        StringDesc detailTextValue = null;
        StringDesc descriptionTextValue = null;

        // bindings that only change after invalidateAll()
        if ((dirtyFlags & 0x80L) != 0) {
            // Title and icon depend on no variable, so they are resolved only on a full refresh.
            titleText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getAutoJoinTitle());
            iconRes = DrawableIds.INSTANCE.getAutoJoinIcon().getDrawableResId();
        }
        // 0xff covers all eight bits; each inner block tests its own source bit plus 0x40 and
        // 0x80. Example: if only the label source fires, dirtyFlags is 0x8; 0x8 & 0xc8 is nonzero
        // so the label is re-read, and every other mask gives zero.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc8L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> labelText = null;
                // A null view model leaves the source null, so slot 3 is unregistered and the
                // label gets null.
                if (autoJoinViewModel != null) {
                    labelText = autoJoinViewModel.labelText;
                }
                LiveData<StringDesc> labelTextLiveData = null;
                if (labelText != null) {
                    labelTextLiveData = labelText.ld();
                }
                // Registering before reading lets a later value change reach onFieldChange with
                // slot 3; passing null drops any earlier observer in that slot.
                updateLiveDataRegistration(3, labelTextLiveData);
                if (labelTextLiveData != null) {
                    labelTextValue = labelTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData buttonText = null;
                if (autoJoinViewModel != null) {
                    buttonText = autoJoinViewModel.getActivationCostText();
                }
                LiveData buttonTextLiveData = null;
                if (buttonText != null) {
                    buttonTextLiveData = buttonText.ld();
                }
                updateLiveDataRegistration(2, buttonTextLiveData);
                if (buttonTextLiveData != null) {
                    buttonTextValue = (StringDesc) buttonTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> detailVisible = null;
                if (autoJoinViewModel != null) {
                    detailVisible = autoJoinViewModel.getDisplaySelectedPokemonText();
                }
                LiveData<Boolean> detailVisibleLiveData = null;
                if (detailVisible != null) {
                    detailVisibleLiveData = detailVisible.ld();
                }
                updateLiveDataRegistration(1, detailVisibleLiveData);
                // safeUnbox turns a missing Boolean into false, so the detail line is hidden while
                // there is no value.
                detailVisibleValue = ViewDataBinding.safeUnbox(detailVisibleLiveData != null ? detailVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData buttonEnabled = null;
                if (autoJoinViewModel != null) {
                    buttonEnabled = autoJoinViewModel.getHasSelectedPokemons();
                }
                LiveData buttonEnabledLiveData = null;
                if (buttonEnabled != null) {
                    buttonEnabledLiveData = buttonEnabled.ld();
                }
                updateLiveDataRegistration(4, buttonEnabledLiveData);
                // With no view model or no value yet, this unboxes to false and the action button
                // is disabled.
                buttonEnabledValue = ViewDataBinding.safeUnbox(buttonEnabledLiveData != null ? (Boolean) buttonEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData detailText = null;
                if (autoJoinViewModel != null) {
                    detailText = autoJoinViewModel.getSelectedPokemonText();
                }
                LiveData detailTextLiveData = null;
                if (detailText != null) {
                    detailTextLiveData = detailText.ld();
                }
                updateLiveDataRegistration(0, detailTextLiveData);
                if (detailTextLiveData != null) {
                    detailTextValue = (StringDesc) detailTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> descriptionText = null;
                if (autoJoinViewModel != null) {
                    descriptionText = autoJoinViewModel.getQueueItemsText();
                }
                LiveData<StringDesc> descriptionTextLiveData = null;
                if (descriptionText != null) {
                    descriptionTextLiveData = descriptionText.ld();
                }
                updateLiveDataRegistration(5, descriptionTextLiveData);
                if (descriptionTextLiveData != null) {
                    descriptionTextValue = descriptionTextLiveData.getValue();
                }
            }
        }
        // The listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.content.setOnClickListener(this.selectPokemonClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.imageView, iconRes);
            WidgetBindingAdaptersKt.setTextValue(this.titleView, titleText);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.descriptionView, descriptionTextValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.detailView, detailTextValue);
        }
        // Detail text uses bit 0x1 and its visibility bit 0x2, so either can change without
        // redoing the other.
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.detailView, detailVisibleValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.actionButton.setEnabled(buttonEnabledValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewBindingAdaptersKt.setPrimaryButtonText(this.actionButton, buttonTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.label, labelTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg, View callbackArg1) {

        // callbackArg is the id each listener got in the constructor: 1 for the content area, 2
        // for the action button. A null view model makes either click do nothing.
        switch(callbackArg) {
            case 1: {
                AutoJoinViewModel autoJoinViewModel = this.autoJoinViewModel;
                if (autoJoinViewModel != null) {
                    autoJoinViewModel.onSelectPokemonFieldClicked();
                }
                break;
            }
            case 2: {
                AutoJoinViewModel autoJoinViewModel = this.autoJoinViewModel;
                if (autoJoinViewModel != null) {
                    // When any extra criterion is on, the click only moves the screen state to
                    // AdditionalCriteria; otherwise auto-join starts at once with a null argument.
                    if (autoJoinViewModel.getAdditionalCriteriaViewModel().isAnyCriteriaEnabled()) {
                        autoJoinViewModel.getStateLiveData().setValue(AutoJoinViewModel.State.AdditionalCriteria);
                    }
                    else {
                        autoJoinViewModel.activateAutoJoin(null);
                    }
                }
                break;
            }
        }
    }
}
