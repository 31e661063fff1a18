/*
 * Binds the PvP assistant screen to a PvpAssistantViewModel. Five LiveData values drive the start
 * and stop buttons, a progress bar and a headline. Static button texts and a title for the
 * included binding are set once per full rebind. Each observed value has its own local id and flag
 * bit, so executeBindings, after taking and clearing pendingFlags, reruns only the lookups and
 * view updates whose masks match. Clicks go through two OnClickListener ids to
 * _internalCallbackOnClick, which forwards them to the view model read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.dravomex.battle.PvpAssistantViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;

/**
 * Flag bits are 1 for stop-button visibility, 2 for start enabled, 4 for the included binding, 8
 * for the headline, 16 for progress visibility, 32 for start-button visibility, 64 for the view
 * model and 128 for a full rebind.
 */
public class PvpAssistantFragmentBinding extends PvpAssistantBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final PrimaryButton startButton;
    @NonNull
    public final PrimaryButton stopButton;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public final View.OnClickListener startClickListener;
    @Nullable
    public final View.OnClickListener stopClickListener;
    public long pendingFlags = -1L;

    static {
        // Eight slots: the include is attached under the root at index 0 and its binding goes to
        // index 6. The ad container and button area have no expressions, so they are found by id
        // at indices 5 and 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"view_bound_toolbar_desc"}, new int[]{6}, new int[]{me.pokemate.R.layout.view_bound_toolbar_desc});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(me.pokemate.R.id.vgAdContainer, 5);
        viewIdMap.put(me.pokemate.R.id.buttonArea, 7);
    }

    public PvpAssistantFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private PvpAssistantFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Six observable slots, one for each local id 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
                , (ButtonArea) bindings[7],
                (ToolbarBinding3) bindings[6],
                (TextView) bindings[1],
                (View) bindings[5]);


        ((ConstraintLayout) bindings[0]).setTag(null);
        this.startButton = (PrimaryButton) bindings[2];
        this.startButton.setTag(null);
        this.stopButton = (PrimaryButton) bindings[3];
        this.stopButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);


        // Links the included binding to this one; its bindings run at the end of executeBindings.
        this.setContainedBinding(this.buttonBar);
        this.titleView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are how _internalCallbackOnClick tells a start click from a stop click.
        this.startClickListener = new OnClickListener(this, 1);
        this.stopClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        PvpAssistantViewModel pvpAssistantViewModel;
        // An id other than 1 or 2 does nothing, and with no view model set, clicks are ignored.
        switch (sourceId) {
            case 1:
                pvpAssistantViewModel = this.mPvpAssistantViewModel;
                if (pvpAssistantViewModel != null) {
                    pvpAssistantViewModel.onStartButtonClicked();
                }
                break;
            case 2:
                pvpAssistantViewModel = this.mPvpAssistantViewModel;
                if (pvpAssistantViewModel != null) {
                    pvpAssistantViewModel.onStopButtonClicked();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        ResourceStringDesc startButtonTextValue;
        ResourceStringDesc stopButtonTextValue;
        ResourceStringDesc toolbarTitleValue;
        boolean displayStartButtonValue;
        boolean displayProgressValue;
        ResourceStringDesc headlineTextValue;
        boolean startButtonEnabledValue;
        boolean displayStopButtonValue;
        // Flags are swapped out under the lock, so changes marked during this pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        PvpAssistantViewModel pvpAssistantViewModel = this.mPvpAssistantViewModel;
        long initialBindFlags = dirtyFlags & 128;

        // Texts that do not depend on the view model are bound on the first pass only.
        if (initialBindFlags != 0) {
            startButtonTextValue = StringResolver.resource(StringIds.INSTANCE.getPvpAssistantStart());
            stopButtonTextValue = StringResolver.resource(StringIds.INSTANCE.getPvpAssistantStop());
            toolbarTitleValue = StringResolver.resource(StringIds.INSTANCE.getPvpAssistantTitle());
        } else {
            startButtonTextValue = null;
            stopButtonTextValue = null;
            toolbarTitleValue = null;
        }

        // 251 covers every bit except 4. The included binding's flag is not tested here; that
        // binding is refreshed only by executeBindingsOn below.
        if ((dirtyFlags & 251) != 0) {
            // Each block re-registers and reads one LiveData only when its own bit, 64 or 128 is
            // set; here 224 = 128|64|32.
            if ((dirtyFlags & 224) != 0) {
                ObservableData<Boolean> displayStartButton;
                if (pvpAssistantViewModel != null) {
                    displayStartButton = pvpAssistantViewModel.getDisplayStartButton();
                } else {
                    displayStartButton = null;
                }
                LiveData<Boolean> displayStartButtonLiveData;
                if (displayStartButton != null) {
                    displayStartButtonLiveData = displayStartButton.getLiveData();
                } else {
                    displayStartButtonLiveData = null;
                }
                // Local id 5 pairs with flag 32 in onFieldChange. After a view model swap, the
                // observer moves to the new LiveData and a null clears it.
                updateLiveDataRegistration(5, displayStartButtonLiveData);
                // A null value or a missing LiveData becomes false.
                displayStartButtonValue = ViewDataBinding.safeUnbox(displayStartButtonLiveData != null ? displayStartButtonLiveData.getValue() : null);
            } else {
                displayStartButtonValue = false;
            }

            if ((dirtyFlags & 208) != 0) {
                ObservableData<Boolean> displayProgress;
                if (pvpAssistantViewModel != null) {
                    displayProgress = pvpAssistantViewModel.getDisplayProgress();
                } else {
                    displayProgress = null;
                }
                LiveData<Boolean> displayProgressLiveData;
                if (displayProgress != null) {
                    displayProgressLiveData = displayProgress.getLiveData();
                } else {
                    displayProgressLiveData = null;
                }
                updateLiveDataRegistration(4, displayProgressLiveData);
                displayProgressValue = ViewDataBinding.safeUnbox(displayProgressLiveData != null ? displayProgressLiveData.getValue() : null);
            } else {
                displayProgressValue = false;
            }

            // 194 = 128|64|2: only a full rebind, a new view model or a change in
            // startButtonEnabled reaches this lookup.
            if ((dirtyFlags & 194) != 0) {
                ObservableData<Boolean> startButtonEnabled;
                if (pvpAssistantViewModel != null) {
                    startButtonEnabled = pvpAssistantViewModel.getStartButtonEnabled();
                } else {
                    startButtonEnabled = null;
                }
                LiveData<Boolean> startButtonEnabledLiveData;
                if (startButtonEnabled != null) {
                    startButtonEnabledLiveData = startButtonEnabled.getLiveData();
                } else {
                    startButtonEnabledLiveData = null;
                }
                updateLiveDataRegistration(1, startButtonEnabledLiveData);
                startButtonEnabledValue = ViewDataBinding.safeUnbox(startButtonEnabledLiveData != null ? startButtonEnabledLiveData.getValue() : null);
            } else {
                startButtonEnabledValue = false;
            }

            // 193 = 128|64|1, tying the stop button's visibility to local id 0.
            if ((dirtyFlags & 193) != 0) {
                ObservableData<Boolean> displayStopButton;
                if (pvpAssistantViewModel != null) {
                    displayStopButton = pvpAssistantViewModel.getDisplayStopButton();
                } else {
                    displayStopButton = null;
                }
                LiveData<Boolean> displayStopButtonLiveData;
                if (displayStopButton != null) {
                    displayStopButtonLiveData = displayStopButton.getLiveData();
                } else {
                    displayStopButtonLiveData = null;
                }
                updateLiveDataRegistration(0, displayStopButtonLiveData);
                displayStopButtonValue = ViewDataBinding.safeUnbox(displayStopButtonLiveData != null ? displayStopButtonLiveData.getValue() : null);
            } else {
                displayStopButtonValue = false;
            }

            // 200 = 128|64|8. Example: a headline change sets flag 8; of the inner masks only 200
            // matches, so just the title text is rewritten.
            if ((dirtyFlags & 200) != 0) {
                ObservableData<ResourceStringDesc> headlineText;
                if (pvpAssistantViewModel != null) {
                    headlineText = pvpAssistantViewModel.getHeadlineText();
                } else {
                    headlineText = null;
                }
                LiveData<ResourceStringDesc> headlineTextLiveData;
                if (headlineText != null) {
                    headlineTextLiveData = headlineText.getLiveData();
                } else {
                    headlineTextLiveData = null;
                }
                updateLiveDataRegistration(3, headlineTextLiveData);
                if (headlineTextLiveData != null) {
                    headlineTextValue = headlineTextLiveData.getValue();
                } else {
                    headlineTextValue = null;
                }
            } else {
                headlineTextValue = null;
            }
        } else {
            // These defaults are never written to views, since each write below checks the same
            // mask that guards its lookup.
            startButtonEnabledValue = false;
            displayStopButtonValue = false;
            displayStartButtonValue = false;
            displayProgressValue = false;
            headlineTextValue = null;
        }

        if ((dirtyFlags & 194) != 0) {
            this.startButton.setEnabled(startButtonEnabledValue);
        }
        if (initialBindFlags != 0) {
            this.startButton.setOnClickListener(this.startClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.startButton, startButtonTextValue);
            this.stopButton.setOnClickListener(this.stopClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.stopButton, stopButtonTextValue);
            // The title string reaches the included binding through its setViewModel.
            this.buttonBar.setViewModel(toolbarTitleValue);
        }
        if ((dirtyFlags & 224) != 0) {
            // The start and stop buttons are shown or hidden independently, by flags 32 and 1
            // respectively.
            ViewBindingAdaptersKt.setVisibleIf(this.startButton, displayStartButtonValue);
        }
        if ((dirtyFlags & 193) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.stopButton, displayStopButtonValue);
        }
        if ((dirtyFlags & 208) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, displayProgressValue);
        }
        if ((dirtyFlags & 200) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleView, headlineTextValue);
        }
        // Runs the included binding's pending work on every pass.
        ViewDataBinding.executeBindingsOn(this.buttonBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.buttonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask used above, so it alone runs every lookup and write.
            this.pendingFlags = 128;
        }
        this.buttonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean consumed = false;
        // Local ids 0 to 5 map to flags 1, 2, 4, 8, 16 and 32 in order. Only fieldId 0 marks a
        // change; anything else returns false.
        switch (localFieldId) {
            case 0:
                LiveData localDisplayStopButton = (LiveData) object;
                if (fieldId == 0) {
                    consumed = true;
                    synchronized (this) {
                        this.pendingFlags |= 1;
                    }
                }
                return consumed;

            case 1:
                LiveData localStartButtonEnabled = (LiveData) object;
                if (fieldId == 0) {

                    consumed = true;
                    synchronized (this) {
                        this.pendingFlags |= 2;
                    }
                }
                return consumed;

            case 2:
                ToolbarBinding3 localToolbar = (ToolbarBinding3) object;
                if (fieldId == 0) {

                    consumed = true;
                    synchronized (this) {
                        this.pendingFlags |= 4;
                    }
                }
                return consumed;

            case 3:
                LiveData localHeadlineText = (LiveData) object;
                if (fieldId == 0) {

                    consumed = true;
                    synchronized (this) {
                        this.pendingFlags |= 8;
                    }
                }
                return consumed;

            case 4:
                LiveData localDisplayProgress = (LiveData) object;
                if (fieldId == 0) {

                    consumed = true;
                    synchronized (this) {
                        this.pendingFlags |= 16;
                    }
                }
                return consumed;

            case 5:
                LiveData localDisplayStartButton = (LiveData) object;
                if (fieldId == 0) {

                    consumed = true;
                    synchronized (this) {
                        this.pendingFlags |= 32;
                    }
                }
                return consumed;

            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding's observers follow the same lifecycle.
        this.buttonBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean consumed = true;
        // Only variable id 62 is accepted. Flag 64 is in every view-model mask, so all five
        // LiveData values are re-registered and reread.
        if (62 == variableId) {
            {
                this.mPvpAssistantViewModel = (PvpAssistantViewModel) variableValue;
                synchronized (this) {
                    this.pendingFlags |= 64;
                }
                notifyPropertyChanged(62);
                super.requestRebind();
            }
            return consumed;
        } else {
            consumed = false;
        }
        return consumed;
    }
}
