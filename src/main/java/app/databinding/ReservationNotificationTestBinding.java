package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.ui.style.StyleMappingKtKt;
import me.pokemate.generated.callback.OnClickListener;
import app.raid3.BrideNorUtilsKt;
import binding.ImageResourceAssignKt;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.reservation.notification.ReservationNotificationTestViewModel;
import me.dravomex.reservation.notification.OnAlarmAppButtonClicked;
import me.dravomex.reservation.notification.OnDoneButtonClicked;
import me.dravomex.reservation.notification.OnPermissionButtonClicked;
import me.pokemate.R;
import app.observable.MutableObservableData;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Binding for the notification test layout; it is also the OnClickListener.Listener that every
 * mCallback field reports to, so all click handling ends in _internalCallbackOnClick below.
 */
public class ReservationNotificationTestBinding extends ReservationNotificationTestBindingBase
        implements OnClickListener.Listener {

    /**
     * Describes the included layouts for mapBindings; shared by every instance and filled once in
     * the static block.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots match the 25 passed to mapBindings, covering binding indices 0 through 24, with
        // the root ConstraintLayout at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The root (index 0) includes the toolbar layout, whose binding lands at index 19 and is
        // cast to ToolbarBinding in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar"},
            new int[] {19},
            new int[] {R.layout.view_bound_toolbar});
        // Views with an id but no expressions are placed at indices 20 to 24, so mapBindings can
        // still hand them to the base class (card and test containers, the date and time rows, the
        // button area).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clReservationNotificationCard, 20);
        sViewsWithIds.put(R.id.llReservationDate, 21);
        sViewsWithIds.put(R.id.llReservationTime, 22);
        sViewsWithIds.put(R.id.clReservationNotificationTest, 23);
        sViewsWithIds.put(R.id.buttonArea, 24);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback's number is the id it passes to _internalCallbackOnClick: 4 serves
     * secondaryButton, 5 primaryButton1, 6 primaryButton2, 3 primaryButton3, 2 primaryButton5 and
     * 1 retryText; primaryButton4 gets no listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * Entry point: mapBindings walks the root view tree and returns the Object[] of 25 views that
     * the private constructor unpacks by index.
     */
    public ReservationNotificationTestBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * The 15 passed to the base class is the number of local observable ids, 0 to 14, the same ids
     * onFieldChange switches on and executeBindings registers.
     */
    private ReservationNotificationTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (SecondaryButton) bindings[16]
            , (PrimaryButton) bindings[17]
            , (PrimaryButton) bindings[18]
            , (PrimaryButton) bindings[14]
            , (PrimaryButton) bindings[15]
            , (PrimaryButton) bindings[13]
            , (ButtonArea) bindings[24]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[23]
            , (ProgressBar) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[22]
            , (ToolbarBinding) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the tags the layout used so mapBindings could find these views, leaving each tag
        // free for other use.
        this.secondaryButton.setTag(null);
        this.primaryButton1.setTag(null);
        this.primaryButton2.setTag(null);
        this.primaryButton3.setTag(null);
        this.primaryButton4.setTag(null);
        this.primaryButton5.setTag(null);
        this.sendingView.setTag(null);
        this.headerIcon.setTag(null);
        this.stateIconView.setTag(null);
        this.titleIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the toolbar as a child binding so its changes and lifecycle are tied to this
        // one; it is the source behind local id 7.
        setContainedBinding(this.toolbarBinding);
        this.statusTextView.setTag(null);
        this.hintTextView.setTag(null);
        this.stateLabel.setTag(null);
        this.retryText.setTag(null);
        this.cardTitleText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.scheduleTextView.setTag(null);
        // Links the root view to this binding, which lets the root be looked up to find this
        // binding later.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first bind with only the full-rebind bit set, so every section in
        // executeBindings runs once.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this screen and of the included toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: every mask tested in executeBindings
                // includes 0x10000, so this single bit re-reads every LiveData and re-applies
                // every static value.
                mDirtyFlags = 0x10000L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding's mask is set or the toolbar still has work;
     * before the constructor's invalidateAll runs, the initial all-ones mask also counts as
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 62, the view model; any other id returns false and changes nothing,
     * and a value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (ReservationNotificationTestViewModel) variable;
            synchronized(this) {
                // Bit 0x8000 is part of every per-LiveData mask (for example 0x18200 for
                // stateIcon), so a new view model makes the next pass re-read all fourteen
                // LiveData and move their observers off the old view model's LiveData.
                mDirtyFlags |= 0x8000L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passes the same owner to the toolbar so its LiveData is observed under the same lifecycle as
     * this screen's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings (7 is the
     * toolbar binding); returning true makes the base class schedule a rebind, and unknown ids
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((LiveData<StringDesc>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHintText((LiveData<StringDesc>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDisabledButton((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowReadyButton((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowDoneButton((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 8 :
                return onChangeViewModelScheduleText((LiveData<StringDesc>) object, fieldId);
            case 9 :
                return onChangeViewModelStateIcon((LiveData<StringDesc>) object, fieldId);
            case 10 :
                return onChangeViewModelStatusMessageId((LiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelShowSuccessButton((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelShowSendingButton((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelShowErrorButton((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelShowStateIconButton((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, a change of the whole observable, and marks bit
     * 1 shifted by its local id (here id 0 gives 0x1); any other fieldId returns false and no
     * rebind follows.
     */
    private boolean onChangeViewModelStatusText(LiveData<StringDesc> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintText(LiveData<StringDesc> ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDisabledButton(LiveData<Boolean> ViewModelShowDisabledButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReadyButton(LiveData<Boolean> ViewModelShowReadyButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDoneButton(LiveData<Boolean> ViewModelShowDoneButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is left out of the 0x1ff7f test in executeBindings and no view section checks it,
     * so a toolbar change only triggers a pass whose visible effect is
     * executeBindingsOn(toolbarBinding) at the end.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleText(LiveData<StringDesc> ViewModelScheduleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIcon(LiveData<StringDesc> ViewModelStateIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessageId(LiveData<Integer> ViewModelStatusMessageId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSuccessButton(LiveData<Boolean> ViewModelShowSuccessButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSendingButton(LiveData<Boolean> ViewModelShowSendingButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowErrorButton(LiveData<Boolean> ViewModelShowErrorButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStateIconButton(LiveData<Boolean> ViewModelShowStateIconButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes the view model's current values into the views, doing only the work that the dirty
     * bits ask for.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and resetting it under the lock means a change that arrives while views
        // are being updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if setVariable runs at the same
        // time.
        ReservationNotificationTestViewModel viewModel = this.viewModel;
        // static texts and icons are only bound on a full rebind
        long staticFlags = dirtyFlags & 0x10000L;
        int subtitleIconRes = 0;
        int headerIconRes = 0;
        ResourceStringDesc alarmAppButtonText = null;
        ResourceStringDesc cardTitle = null;
        int titleIconRes = 0;
        ResourceStringDesc readyButtonText = null;
        int scheduleIconRes = 0;
        String toolbarTitle = null;
        ResourceStringDesc doneButtonText = null;
        ResourceStringDesc retryTextValue = null;
        ResourceStringDesc sendingButtonText = null;
        ResourceStringDesc permissionButtonText = null;
        // Resource descs and drawable ids are resolved only on a full rebind; on a partial pass
        // these locals stay null or 0 and are never used, because the static block below checks
        // the same flag.
        if (staticFlags != 0) {
            ResourceStringDesc toolbarTitleDesc = StringResolver.resource(StringIds.INSTANCE.getNotificationTestTitle());
            subtitleIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSubtitleIcon());
            headerIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getHeaderIcon());
            alarmAppButtonText = StringResolver.resource(StringIds.INSTANCE.getAlarmAppButton());
            cardTitle = StringResolver.resource(StringIds.INSTANCE.getReservationCardTitle());
            titleIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTitleIcon());
            readyButtonText = StringResolver.resource(StringIds.INSTANCE.getReadyButton());
            doneButtonText = StringResolver.resource(StringIds.INSTANCE.getDoneButton());
            scheduleIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getScheduleIcon());
            retryTextValue = StringResolver.resource(StringIds.INSTANCE.getRetryLink());
            sendingButtonText = StringResolver.resource(StringIds.INSTANCE.getSendingButton());
            permissionButtonText = StringResolver.resource(StringIds.INSTANCE.getPermissionButton());
            // The toolbar takes a plain String, so its title desc is resolved here with the root's
            // context; the other descs are passed on unresolved and resolved by the adapters.
            toolbarTitle = toolbarTitleDesc.toString(getRoot().getContext());
        }
        boolean ViewModelShowSuccessButtonGet = false;
        String ViewModelSubtitleGetValue = null;
        String ViewModelTitleGetValue = null;
        boolean ViewModelShowStateIconButtonGet = false;
        boolean ViewModelShowDisabledButtonGet = false;
        StringDesc ViewModelScheduleTextGetValue = null;
        StringDesc ViewModelStatusTextGetValue = null;
        boolean ViewModelShowDoneButtonGet = false;
        Integer ViewModelStatusMessageIdGetValue = null;
        boolean ViewModelShowErrorButtonGet = false;
        boolean ViewModelShowReadyButtonGet = false;
        boolean ViewModelShowSendingButtonGet = false;
        StringDesc ViewModelHintTextGetValue = null;
        StringDesc ViewModelStateIconGetValue = null;

        // 0x1ff7f has every bit from 0 to 16 set except 0x80, so a toolbar-only change skips all
        // LiveData reads.
        if ((dirtyFlags & 0x1ff7fL) != 0) {
            // Each section mask is its own bit ORed with 0x8000 and 0x10000; for stateIcon that is
            // 0x200 | 0x8000 | 0x10000 = 0x18200, so the section runs on its own change, a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x18200L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData ViewModelStateIcon = null;
                // With no view model the LiveData stays null, and the registration below then
                // drops any observer from an earlier view model while the value stays null.
                if (viewModel != null) {
                    // read viewModel.stateIcon
                    ViewModelStateIcon = viewModel.getStateIcon();
                }
                LiveData ViewModelStateIconLiveData = null;
                if (ViewModelStateIcon != null) {
                    // ld() gives the androidx LiveData that updateLiveDataRegistration observes
                    // and whose value is read.
                    ViewModelStateIconLiveData = ViewModelStateIcon.ld();
                }
                // Id 9 must match case 9 in onFieldChange and bit 0x200 (1 << 9); changing one of
                // the three alone would send updates to the wrong bit.
                updateLiveDataRegistration(9, ViewModelStateIconLiveData);
                if (ViewModelStateIconLiveData != null) {
                    ViewModelStateIconGetValue = (StringDesc) ViewModelStateIconLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData ViewModelStatusText = null;
                if (viewModel != null) {
                    // read viewModel.statusText
                    ViewModelStatusText = viewModel.getStatusText();
                }
                LiveData ViewModelStatusTextLiveData = null;
                if (ViewModelStatusText != null) {
                    ViewModelStatusTextLiveData = ViewModelStatusText.ld();
                }
                updateLiveDataRegistration(0, ViewModelStatusTextLiveData);
                if (ViewModelStatusTextLiveData != null) {
                    ViewModelStatusTextGetValue = (StringDesc) ViewModelStatusTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> ViewModelShowSuccessButton = null;
                if (viewModel != null) {
                    // read viewModel.showSuccessButton
                    ViewModelShowSuccessButton = viewModel.getShowSuccessButton();
                }
                LiveData<Boolean> ViewModelShowSuccessButtonLiveData = null;
                if (ViewModelShowSuccessButton != null) {
                    ViewModelShowSuccessButtonLiveData = ViewModelShowSuccessButton.ld();
                }
                updateLiveDataRegistration(11, ViewModelShowSuccessButtonLiveData);
                // read safeUnbox(viewModel.showSuccessButton.getValue())
                ViewModelShowSuccessButtonGet = ViewDataBinding.safeUnbox(ViewModelShowSuccessButtonLiveData != null ? ViewModelShowSuccessButtonLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> ViewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    ViewModelSubtitle = viewModel.getSubtitle();
                }
                LiveData<String> ViewModelSubtitleLiveData = null;
                if (ViewModelSubtitle != null) {
                    ViewModelSubtitleLiveData = ViewModelSubtitle.ld();
                }
                updateLiveDataRegistration(5, ViewModelSubtitleLiveData);
                if (ViewModelSubtitleLiveData != null) {
                    ViewModelSubtitleGetValue = ViewModelSubtitleLiveData.getValue();
                }
            }
            // 0x1a000 = 0x2000 | 0x8000 | 0x10000, the error flag's section mask; the same mask
            // later drives two views.
            if ((dirtyFlags & 0x1a000L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> ViewModelShowErrorButton = null;
                if (viewModel != null) {
                    // read viewModel.showErrorButton
                    ViewModelShowErrorButton = viewModel.getShowErrorButton();
                }
                LiveData<Boolean> ViewModelShowErrorButtonLiveData = null;
                if (ViewModelShowErrorButton != null) {
                    ViewModelShowErrorButtonLiveData = ViewModelShowErrorButton.ld();
                }
                updateLiveDataRegistration(13, ViewModelShowErrorButtonLiveData);
                // read safeUnbox(viewModel.showErrorButton.getValue())
                ViewModelShowErrorButtonGet = ViewDataBinding.safeUnbox(ViewModelShowErrorButtonLiveData != null ? ViewModelShowErrorButtonLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData ViewModelHintText = null;
                if (viewModel != null) {
                    // read viewModel.hintText
                    ViewModelHintText = viewModel.getHintText();
                }
                LiveData ViewModelHintTextLiveData = null;
                if (ViewModelHintText != null) {
                    ViewModelHintTextLiveData = ViewModelHintText.ld();
                }
                updateLiveDataRegistration(2, ViewModelHintTextLiveData);
                if (ViewModelHintTextLiveData != null) {
                    ViewModelHintTextGetValue = (StringDesc) ViewModelHintTextLiveData.getValue();
                }
            }
            // 0x19000 = 0x1000 | 0x8000 | 0x10000 for the sending flag.
            if ((dirtyFlags & 0x19000L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> ViewModelShowSendingButton = null;
                if (viewModel != null) {
                    // read viewModel.showSendingButton
                    ViewModelShowSendingButton = viewModel.getShowSendingButton();
                }
                LiveData<Boolean> ViewModelShowSendingButtonLiveData = null;
                if (ViewModelShowSendingButton != null) {
                    ViewModelShowSendingButtonLiveData = ViewModelShowSendingButton.ld();
                }
                updateLiveDataRegistration(12, ViewModelShowSendingButtonLiveData);
                // read safeUnbox(viewModel.showSendingButton.getValue())
                ViewModelShowSendingButtonGet = ViewDataBinding.safeUnbox(ViewModelShowSendingButtonLiveData != null ? ViewModelShowSendingButtonLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> ViewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = viewModel.getTitle();
                }
                LiveData<String> ViewModelTitleLiveData = null;
                if (ViewModelTitle != null) {
                    ViewModelTitleLiveData = ViewModelTitle.ld();
                }
                updateLiveDataRegistration(1, ViewModelTitleLiveData);
                if (ViewModelTitleLiveData != null) {
                    ViewModelTitleGetValue = ViewModelTitleLiveData.getValue();
                }
            }
            // 0x1c000 = 0x4000 | 0x8000 | 0x10000 for the state icon's visibility, kept apart from
            // the icon image (bit 0x400).
            if ((dirtyFlags & 0x1c000L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> ViewModelShowStateIconButton = null;
                if (viewModel != null) {
                    // read viewModel.showStateIconButton
                    ViewModelShowStateIconButton = viewModel.getShowStateIconButton();
                }
                LiveData<Boolean> ViewModelShowStateIconButtonLiveData = null;
                if (ViewModelShowStateIconButton != null) {
                    ViewModelShowStateIconButtonLiveData = ViewModelShowStateIconButton.ld();
                }
                updateLiveDataRegistration(14, ViewModelShowStateIconButtonLiveData);
                // read safeUnbox(viewModel.showStateIconButton.getValue())
                ViewModelShowStateIconButtonGet = ViewDataBinding.safeUnbox(ViewModelShowStateIconButtonLiveData != null ? ViewModelShowStateIconButtonLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> ViewModelShowDisabledButton = null;
                if (viewModel != null) {
                    // read viewModel.showDisabledButton
                    ViewModelShowDisabledButton = viewModel.getShowDisabledButton();
                }
                LiveData<Boolean> ViewModelShowDisabledButtonLiveData = null;
                if (ViewModelShowDisabledButton != null) {
                    ViewModelShowDisabledButtonLiveData = ViewModelShowDisabledButton.ld();
                }
                updateLiveDataRegistration(3, ViewModelShowDisabledButtonLiveData);
                // read safeUnbox(viewModel.showDisabledButton.getValue())
                ViewModelShowDisabledButtonGet = ViewDataBinding.safeUnbox(ViewModelShowDisabledButtonLiveData != null ? ViewModelShowDisabledButtonLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> ViewModelShowDoneButton = null;
                if (viewModel != null) {
                    // read viewModel.showDoneButton
                    ViewModelShowDoneButton = viewModel.getShowDoneButton();
                }
                LiveData<Boolean> ViewModelShowDoneButtonLiveData = null;
                if (ViewModelShowDoneButton != null) {
                    ViewModelShowDoneButtonLiveData = ViewModelShowDoneButton.ld();
                }
                updateLiveDataRegistration(6, ViewModelShowDoneButtonLiveData);
                // read safeUnbox(viewModel.showDoneButton.getValue())
                ViewModelShowDoneButtonGet = ViewDataBinding.safeUnbox(ViewModelShowDoneButtonLiveData != null ? ViewModelShowDoneButtonLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> ViewModelScheduleText = null;
                if (viewModel != null) {
                    // read viewModel.scheduleText
                    ViewModelScheduleText = viewModel.getScheduleText();
                }
                LiveData<StringDesc> ViewModelScheduleTextLiveData = null;
                if (ViewModelScheduleText != null) {
                    ViewModelScheduleTextLiveData = ViewModelScheduleText.ld();
                }
                updateLiveDataRegistration(8, ViewModelScheduleTextLiveData);
                if (ViewModelScheduleTextLiveData != null) {
                    ViewModelScheduleTextGetValue = ViewModelScheduleTextLiveData.getValue();
                }
            }
            // statusMessageId holds a drawable id as an Integer that can stay null; it is not
            // unboxed, so the null is passed on to setSrcRes.
            if ((dirtyFlags & 0x18400L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData ViewModelStatusMessageId = null;
                if (viewModel != null) {
                    // read viewModel.statusMessageId
                    ViewModelStatusMessageId = viewModel.getStatusMessageId();
                }
                LiveData ViewModelStatusMessageIdLiveData = null;
                if (ViewModelStatusMessageId != null) {
                    ViewModelStatusMessageIdLiveData = ViewModelStatusMessageId.ld();
                }
                updateLiveDataRegistration(10, ViewModelStatusMessageIdLiveData);
                if (ViewModelStatusMessageIdLiveData != null) {
                    ViewModelStatusMessageIdGetValue = (Integer) ViewModelStatusMessageIdLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> ViewModelShowReadyButton = null;
                if (viewModel != null) {
                    // read viewModel.showReadyButton
                    ViewModelShowReadyButton = viewModel.getShowReadyButton();
                }
                LiveData<Boolean> ViewModelShowReadyButtonLiveData = null;
                if (ViewModelShowReadyButton != null) {
                    ViewModelShowReadyButtonLiveData = ViewModelShowReadyButton.ld();
                }
                updateLiveDataRegistration(4, ViewModelShowReadyButtonLiveData);
                // read safeUnbox(viewModel.showReadyButton.getValue())
                ViewModelShowReadyButtonGet = ViewDataBinding.safeUnbox(ViewModelShowReadyButtonLiveData != null ? ViewModelShowReadyButtonLiveData.getValue() : null);
            }
        }
        // Listeners, texts and icons are set only here. setVariable alone does not reassign them,
        // and none is needed, because every listener reads this.viewModel at click time.
        if (staticFlags != 0) {
            this.secondaryButton.setOnClickListener(mCallback4);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, doneButtonText);
            this.primaryButton1.setOnClickListener(mCallback5);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton1, permissionButtonText);
            this.primaryButton2.setOnClickListener(mCallback6);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton2, alarmAppButtonText);
            // primaryButton3 and retryText (callback 1) both lead to requestTestNotification.
            this.primaryButton3.setOnClickListener(mCallback3);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton3, readyButtonText);
            // The sending button shows text only; it has no listener, so a click on it does
            // nothing here.
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton4, sendingButtonText);
            this.primaryButton5.setOnClickListener(mCallback2);
            // The success button reuses the done text and, like secondaryButton, dispatches
            // OnDoneButtonClicked.
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton5, doneButtonText);
            ViewBindingAdaptersKt.setSrcRes(this.headerIcon, headerIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.titleIcon, titleIconRes);
            toolbarBinding.setTitle(toolbarTitle);
            this.retryText.setOnClickListener(mCallback1);
            WidgetBindingAdaptersKt.setTextValue(this.retryText, retryTextValue);
            WidgetBindingAdaptersKt.setTextValue(this.cardTitleText, cardTitle);
            // Only the first drawable slot gets an icon; the other three are null.
            WidgetBindingAdaptersKt.setDrawableRes(this.subtitleText, subtitleIconRes, null, null, null);
            WidgetBindingAdaptersKt.setDrawableRes(this.scheduleTextView, scheduleIconRes, null, null, null);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondaryButton, ViewModelShowDoneButtonGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.primaryButton1, ViewModelShowDisabledButtonGet);
        }
        // One error flag shows or hides both the alarm-app button and the retry link together.
        if ((dirtyFlags & 0x1a000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.primaryButton2, ViewModelShowErrorButtonGet);
            ViewBindingAdaptersKt.setVisibleIf(this.retryText, ViewModelShowErrorButtonGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.primaryButton3, ViewModelShowReadyButtonGet);
        }
        // The sending flag drives both the sending button and the ProgressBar.
        if ((dirtyFlags & 0x19000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.primaryButton4, ViewModelShowSendingButtonGet);
            ViewBindingAdaptersKt.setVisibleIf(this.sendingView, ViewModelShowSendingButtonGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.primaryButton5, ViewModelShowSuccessButtonGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // Shows the drawable whose id is in statusMessageId, the LiveData that click case 5
            // fills with the ready icon.
            ViewBindingAdaptersKt.setSrcRes(this.stateIconView, ViewModelStatusMessageIdGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.stateIconView, ViewModelShowStateIconButtonGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.statusTextView, ViewModelStatusTextGetValue);
        }
        // Green remains only when the state label section runs and the label equals the success
        // desc; the value is unused on passes that skip that section.
        int stateLabelColor = R.color.green;
        // Text and color are updated together, so a changed hint never keeps the color of the one
        // before it.
        if ((dirtyFlags & 0x18004L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.hintTextView, ViewModelHintTextGetValue);
            // A null hint matches none of the three descs and is drawn red. The colors depend on
            // StringDesc.equals matching the descs built from StringResolver.
            TextView hintTextView = this.hintTextView;
            // neutral hints use the content color, the success hint green, anything else red
            hintTextView.setTextColor(ContextCompat.getColor(hintTextView.getContext(),
                    !Objects.equals(ViewModelHintTextGetValue, StringResolver.resource(StringIds.INSTANCE.getHintTextReady())) && !Objects.equals(ViewModelHintTextGetValue, StringResolver.resource(StringIds.INSTANCE.getHintTextSending()))
                    ? Objects.equals(ViewModelHintTextGetValue, StringResolver.resource(StringIds.INSTANCE.getHintTextSuccess())) ? R.color.green : R.color.red : R.color.colorTextContent));
        }
        // With no view model the label is null, matches neither desc and is drawn red; for example
        // after click case 5 the label equals the ready desc and is drawn in colorPrimary.
        if ((dirtyFlags & 0x18200L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.stateLabel, ViewModelStateIconGetValue);
            TextView stateLabel = this.stateLabel;
            Context context = stateLabel.getContext();
            // ready label uses the primary color, success label green, anything else red
            if (Objects.equals(ViewModelStateIconGetValue, StringResolver.resource(StringIds.INSTANCE.getStateIconReady()))) {
                stateLabelColor = R.color.colorPrimary;
            } else if (!Objects.equals(ViewModelStateIconGetValue, StringResolver.resource(StringIds.INSTANCE.getStateIconSuccess()))) {
                stateLabelColor = R.color.red;
            }
            stateLabel.setTextColor(ContextCompat.getColor(context, stateLabelColor));
        }
        // Subtitle and title are plain Strings set through the standard text adapter, unlike the
        // StringDesc fields, which go through setTextValue.
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, ViewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.scheduleTextView, ViewModelScheduleTextGetValue);
        }
        // Runs the toolbar's own pending bindings last, so the title set above is applied in this
        // same pass.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; an id with no
        // case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ReservationNotificationTestViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click that arrives before a view model is set, or after it is cleared, is
                // dropped without an error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestTestNotification();
                }
                break;
            }
            // Cases 2 and 4 do the same thing: both the success button and secondaryButton
            // dispatch OnDoneButtonClicked.
            case 2: {
                // localize variables for thread safety
                // viewModel
                ReservationNotificationTestViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.getEvents().dispatchEvent(OnDoneButtonClicked.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ReservationNotificationTestViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestTestNotification();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                ReservationNotificationTestViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.getEvents().dispatchEvent(OnDoneButtonClicked.INSTANCE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                ReservationNotificationTestViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // After the permission event, this case moves the screen to its ready state by
                    // writing directly into the view model's LiveData instead of leaving it to the
                    // view model.
                    viewModel.getEvents().dispatchEvent(OnPermissionButtonClicked.INSTANCE);
                    // switch the screen to the ready state
                    dev.icerock.moko.mvvm.livedata.MutableLiveData notificationState = viewModel.getState();
                    ReservationNotificationTestViewModel.NotificationState state = ReservationNotificationTestViewModel.NotificationState.Ready;
                    // state is not read in executeBindings, so this write does not lead to a
                    // rebind through this binding.
                    notificationState.setValue(state);
                    dev.icerock.moko.mvvm.livedata.MutableLiveData stateIcon = viewModel.getStateIcon();
                    StringIds strings = StringIds.INSTANCE;
                    ResourceStringDesc stateLabelText = StringResolver.resource(StringIds.INSTANCE.getStateIconReady());
                    // stateIcon is registered under id 9, so this write sets bit 0x200 and the
                    // next pass shows the ready label in colorPrimary.
                    stateIcon.setValue(stateLabelText);
                    dev.icerock.moko.mvvm.livedata.MutableLiveData statusText = viewModel.getStatusText();
                    // The ready status text is a formatted desc whose argument is the app name
                    // resource.
                    ResourceFormattedStringDesc readyStatus = MokoExtensionsKt.format(StringIds.INSTANCE.getStatusTextReady(), StringResolver.resource(StyleMappingKtKt.appName(strings)));
                    statusText.setValue(readyStatus);
                    dev.icerock.moko.mvvm.livedata.MutableLiveData hintText = viewModel.getHintText();
                    ResourceStringDesc readyHint = StringResolver.resource(StringIds.INSTANCE.getHintTextReady());
                    // The ready hint matches the ready desc in executeBindings, so the hint is
                    // drawn in colorTextContent.
                    hintText.setValue(readyHint);
                    dev.icerock.moko.mvvm.livedata.MutableLiveData<Integer> statusMessageId = viewModel.getStatusMessageId();
                    // Passes the ready icon id and statusMessageId to assignTo; statusMessageId is
                    // registered under id 10, whose bit 0x400 refreshes stateIconView.
                    ImageResourceAssignKt.assignTo(DrawableIds.INSTANCE.getIconReady(), statusMessageId);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                ReservationNotificationTestViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The alarm-app button only dispatches its event and changes no LiveData here.
                    viewModel.getEvents().dispatchEvent(OnAlarmAppButtonClicked.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusText
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.hintText
        flag 3 (0x8L): viewModel.showDisabledButton
        flag 4 (0x10L): viewModel.showReadyButton
        flag 5 (0x20L): viewModel.subtitle
        flag 6 (0x40L): viewModel.showDoneButton
        flag 7 (0x80L): toolbar
        flag 8 (0x100L): viewModel.scheduleText
        flag 9 (0x200L): viewModel.stateIcon
        flag 10 (0x400L): viewModel.statusMessageId
        flag 11 (0x800L): viewModel.showSuccessButton
        flag 12 (0x1000L): viewModel.showSendingButton
        flag 13 (0x2000L): viewModel.showErrorButton
        flag 14 (0x4000L): viewModel.showStateIconButton
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
