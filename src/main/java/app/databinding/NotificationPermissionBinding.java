/*
 * Binds a notification permission screen to a NotificationPermissionViewModel. A full invalidate
 * builds the static content: button texts, a title picked by the current app flavor, a message
 * formatted with the app name, an image, a flavor-specific background color and two click
 * listeners. The view model's permissionRequired LiveData is observed on local field 0 and decides
 * whether both buttons are enabled. Clicks come back through _internalCallbackOnClick, which
 * updates the view model and dispatches an event. dirtyFlags, guarded by synchronized(this),
 * decides which of these steps each pass repeats.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.NoWhenBranchMatchedException;

import app.core2.AppState;
import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.permission.notification.NotificationPermissionViewModelOnConfirmationButtonClicked;
import me.dravomex.permission.notification.NotificationPermissionViewModelOnNotNowButtonClicked;
import me.pokemate.R;
import notification.permission.NotificationPermissionViewModel;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class NotificationPermissionBinding extends ScrollableFormBinding implements OnClickListener.Listener {

    /**
     * Maps svContent to slot 7 so mapBindings can hand the scroll view to the superclass though no
     * expression uses it.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.svContent, 7);
    }


    /**
     * Bits: 0b0001 permissionRequired changed, 0b0010 view model set, 0b0100 full invalidate; the
     * all-ones start value is overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView imageView;
    @Nullable
    public final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    public final android.view.View.OnClickListener notNowClickListener;


    public NotificationPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 6 are tagged views, 7 comes from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private NotificationPermissionBinding(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, permissionRequired, is used.
        super(bindingComponent,
                root,
                1,
                (PrimaryButton) bindings[5],
                (LinearLayout) bindings[1],
                (ScrollView) bindings[7],
                (TextButton) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        // mapBindings located these views through their tags; the tags are cleared once the views
        // are captured.
        actionButton.setTag(null);
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        imageView = (ImageView) bindings[2];
        imageView.setTag(null);
        secondaryButton.setTag(null);
        titleText.setTag(null);
        messageText.setTag(null);
        setRootTag(root);
        // Each listener forwards to _internalCallbackOnClick with its source id; both exist before
        // invalidateAll, so the full pass has them to attach.
        confirmClickListener = new OnClickListener(this, 1);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick.
        notNowClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    // Only the parts whose dirty bits are set get rebound; texts and colors depend on the app flavor.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationPermissionViewModel notificationPermissionViewModel = this.viewModel;
        boolean secondaryButtonEnabledValue = false;
        // Static content is computed only when the full-invalidate bit is set; a new view model
        // (0b0010) does not rebuild texts, colors or the image.
        long initialFlag = 0b0100 & dirtyFlags;
        dev.icerock.moko.resources.desc.ResourceStringDesc secondaryButtonTextValue;
        dev.icerock.moko.resources.desc.ResourceStringDesc actionButtonTextValue;
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc permissionTextMessageText;
        dev.icerock.moko.resources.desc.ResourceFormattedStringDesc permissionTextTitleText;
        int imageViewImageResValue;
        String containerColorHexValue;
        if (initialFlag != 0) {
            secondaryButtonTextValue = new ResourceStringDesc(new StringResource(R.string.notNow));
            actionButtonTextValue = new ResourceStringDesc(new StringResource(R.string.notificationConfirm));
            permissionTextMessageText = MokoExtensionsKt.formatResource(new StringResource(R.string.notificationMessage), new ResourceStringDesc(new StringResource(R.string.app_name)));
            final StringResource titleResKey;
            // Ordinals 0 to 4 of the current app each pick a title; any other ordinal throws
            // NoWhenBranchMatchedException and stops the pass.
            switch (AppState.INSTANCE.getCurrentApp().ordinal()) {
                case 0:
                    titleResKey = new StringResource(R.string.notificationTitleFirstFlavor);
                    break;
                case 1:
                    titleResKey = new StringResource(R.string.notificationTitleSecondFlavor);
                    break;
                case 2:
                    titleResKey = new StringResource(R.string.notificationTitleThirdFlavor);
                    break;
                case 3:
                    titleResKey = new StringResource(R.string.notificationTitleFourthFlavor);
                    break;
                case 4:
                    titleResKey = new StringResource(R.string.notificationTitleFifthFlavor);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Title and message both take the app name as their format argument.
            permissionTextTitleText = MokoExtensionsKt.formatResource(titleResKey, new ResourceStringDesc(new StringResource(R.string.app_name)));
            imageViewImageResValue = R.drawable.notificationPermissionImage;
            // The same ordinal picks the container background color, with the same range rule as
            // the title.
            switch (AppState.INSTANCE.getCurrentApp().ordinal()) {
                case 0:
                    containerColorHexValue = "#F2F4FF";
                    break;
                case 1:
                    containerColorHexValue = "#EDFCFF";
                    break;
                case 2:
                    containerColorHexValue = "#EDF3FF";
                    break;
                case 3:
                    containerColorHexValue = "#EDEEFF";
                    break;
                case 4:
                    containerColorHexValue = "#EBEFFB";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // These defaults never reach a view, because the views using them are only touched
            // when initialFlag is set.
            containerColorHexValue = null;
            permissionTextTitleText = null;
            secondaryButtonTextValue = null;
            actionButtonTextValue = null;
            imageViewImageResValue = 0;
            permissionTextMessageText = null;
        }
        // Mask 0b0111 means any change, a new view model or a full invalidate included, rereads
        // permissionRequired.
        long permissionFlag = dirtyFlags & 0b0111;
        if (permissionFlag != 0) {
            final app.observable.ObservableData permissionRequiredObservableData = (notificationPermissionViewModel != null) ? notificationPermissionViewModel.getPermissionRequired() : null;
            final MutableLiveData permissionRequiredLiveData = (permissionRequiredObservableData != null) ? (MutableLiveData) permissionRequiredObservableData.liveData : null;
            // Moves the observer of local field 0 to the current LiveData; a null view model or
            // LiveData just unregisters it.
            updateLiveDataRegistration(0, permissionRequiredLiveData);
            // safeUnbox turns null into false, so without a view model or value both buttons are
            // disabled.
            secondaryButtonEnabledValue = ViewDataBinding.safeUnbox((permissionRequiredLiveData != null) ? (Boolean) permissionRequiredLiveData.getValue() : null);
        }
        if (permissionFlag != 0) {
            // Both buttons share one state: clickable only while permissionRequired is true.
            actionButton.setEnabled(secondaryButtonEnabledValue);
            secondaryButton.setEnabled(secondaryButtonEnabledValue);
        }
        if (initialFlag != 0) {
            // Listeners and static content are applied only on a full invalidate, since none of
            // them depend on the view model.
            actionButton.setOnClickListener(confirmClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(actionButton, actionButtonTextValue);
            ViewBindingAdaptersKt.setBackgroundColorHex(container, containerColorHexValue);
            ViewBindingAdaptersKt.setSrcRes(imageView, imageViewImageResValue);
            secondaryButton.setOnClickListener(notNowClickListener);
            ViewBindingAdaptersKt.setTextButtonText(secondaryButton, secondaryButtonTextValue);
            WidgetBindingAdaptersKt.setTextValue(titleText, permissionTextTitleText);
            WidgetBindingAdaptersKt.setTextValue(messageText, permissionTextMessageText);
        }
    }

    /**
     * Click callback of the confirm (1) and not-now (2) buttons.
     *
     * @param sourceId id of the callback that fired
     * @param view     the clicked view
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Without a view model neither click does anything.
        switch (sourceId) {
            case 1: {
                NotificationPermissionViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    // With a lifecycle owner set, this binding observes permissionRequired, so
                    // writing false marks bit 0b0001 and the next pass disables both buttons; the
                    // confirmation event is dispatched after the write.
                    viewModel.getPermissionRequired().setValue(Boolean.FALSE);
                    viewModel.getEventsDispatcher().dispatchEvent(NotificationPermissionViewModelOnConfirmationButtonClicked.Companion.getInstance());
                }
            }
            break;
            case 2: {
                NotificationPermissionViewModel viewModel1 = this.viewModel;
                boolean viewModelNotNull1 = viewModel1 != null;
                if (viewModelNotNull1) {
                    // The not-now path records the interaction with the alert manager before its
                    // event and leaves permissionRequired unchanged.
                    viewModel1.getAlertManager().markPushPermissionInteraction();
                    viewModel1.getEventsDispatcher().dispatchEvent(NotificationPermissionViewModelOnNotNowButtonClicked.Companion.getInstance());
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own bits count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0b0100 lies in both initialFlag and permissionFlag masks,
            // so everything is rebound.
            dirtyFlags = 0b0100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 62 is handled; other ids return false. Example: a new view model gives
        // 0b0010, which passes 0b0111 but not 0b0100, so only the buttons' enabled state is
        // refreshed.
        if (62 == variableId) {
            this.viewModel = (NotificationPermissionViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0b0010L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPermissionRequired((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPermissionRequired(LiveData<Boolean> ViewModelPermissionRequired, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0001L;
            }
            return true;
        }
        return false;
    }
}
