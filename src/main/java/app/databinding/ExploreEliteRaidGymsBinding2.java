/*
 * Binds an ExploreEliteRaidGymsViewModel to a screen with a description card, a status text, an
 * icon button and a publish button, using the view fields of ExploreEliteRaidGymsBinding. Four of
 * the view model's ObservableData values are observed through their LiveData. Each change sets one
 * bit of dirtyFlags through onFieldChange, and executeBindings later clears the bits and rewrites
 * only the views tied to them. The constructor ends with invalidateAll, whose bit alone attaches
 * the click listeners, the icon and the button text. Clicks reach _internalCallbackOnClick with
 * the source id given to each OnClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.badoo.reaktive.scheduler.SchedulersKt;
import com.badoo.reaktive.single.DoOnBeforeKt;
import com.badoo.reaktive.single.ObserveOnKt;
import com.badoo.reaktive.single.SubscribeKt;
import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.TimerKt;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import com.badoo.reaktive.disposable.Disposable;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.button.IconButton;
import me.dravomex.elite.explore.ExploreEliteRaidGymsViewModel;
import me.dravomex.elite.explore.OnCurrentLocationButtonClicked1;
import me.dravomex.elite.explore.OnCurrentLocationButtonClicked2;
import me.dravomex.elite.explore.OnCurrentLocationButtonClicked3;
import me.dravomex.elite.explore.OnCurrentLocationButtonClicked4;
import me.dravomex.elite.explore.OnCurrentLocationButtonClicked5;
import me.dravomex.elite.explore.OnCurrentLocationButtonClicked6;
import me.dravomex.elite.explore.OnPublishButtonClicked1;
import me.dravomex.elite.explore.OnPublishButtonClicked2;
import me.pokemate.R;

public class ExploreEliteRaidGymsBinding2 extends ExploreEliteRaidGymsBinding implements OnClickListener.Listener {

    /**
     * Maps views that have an id but no binding tag to slots of the bindings array; here the
     * RecyclerView with id rvPagerResult goes to slot 5, which the private constructor passes to
     * the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Holds the pending-change bits laid out in the flag mapping at the end of the class: bits 0
     * to 3 (1, 2, 4, 8) are the four observed values, 16 is a new view model and 32 is the
     * one-time static pass. It starts as all ones, but the constructor's invalidateAll replaces it
     * with 32; each update in this class holds the lock on this.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    /**
     * Listener with source id 1, attached to backButton in the static pass; its clicks run case 1
     * of _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener currentLocationClickListener;
    @NonNull
    public final TextView statusText;
    /**
     * Listener with source id 2, attached to publishButton; its clicks run case 2.
     */
    @Nullable
    public final View.OnClickListener publishClickListener;

    @NonNull
    public final PrimaryButton publishButton;

    static {
        viewIdMap.put(R.id.rvPagerResult, 5);
    }

    public ExploreEliteRaidGymsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 covers indices 0 to 5, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ExploreEliteRaidGymsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, matching the registration ids 0 to 3 in
        // executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 4, (IconButton) bindings[3], (RecyclerView) bindings[5]);

        // Clears the binding tag that mapBindings used to find this view, leaving the tag free.
        backButton.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[1];
        cardView.setTag(null);
        this.statusText = (TextView) bindings[2];
        statusText.setTag(null);

        this.publishButton = (PrimaryButton) bindings[4];
        this.publishButton.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);

        this.currentLocationClickListener = new OnClickListener(this, 1);
        this.publishClickListener = new OnClickListener(this, 2);

        // Runs after both listeners exist, because the static pass it schedules attaches them to
        // the buttons.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ExploreEliteRaidGymsViewModel returnedValue1 = this.viewModel;
                boolean validTomTomClient = (returnedValue1 != null ? true : false);
                if (validTomTomClient) {
                    // Cancel the running lookup and start a new one on a 30-second timer
                    Disposable locationDisposable = returnedValue1.locationDisposable;
                    // Disposing the old subscription first keeps at most one timer pending, so a
                    // repeated click restarts the 30-second window instead of stacking timers.
                    if (locationDisposable != null) {
                        locationDisposable.dispose();
                    }
                    // The timer fires after 30000 ms on the computation scheduler, and the result
                    // is delivered on the main scheduler. The positional false and null are the
                    // thread-local flag and the onSubscribe callback, followed by the error and
                    // success callbacks. The returned Disposable is kept so the next click can
                    // cancel it.
                    returnedValue1.locationDisposable = SubscribeKt.subscribe(DoOnAfterKt.doOnAfterSubscribe(DoOnAfterKt.doOnAfterTerminate(
                            DoOnBeforeKt.doOnBeforeSubscribe(ObserveOnKt.observeOn(TimerKt.singleTimer(30000L, SchedulersKt.getComputationScheduler()), SchedulersKt.getMainScheduler()),
                                    new OnCurrentLocationButtonClicked1(returnedValue1)),
                            new OnCurrentLocationButtonClicked2(returnedValue1)),
                            new OnCurrentLocationButtonClicked3(returnedValue1)), false, null,
                            new OnCurrentLocationButtonClicked4(returnedValue1),
                            new OnCurrentLocationButtonClicked5(returnedValue1));
                    // The event is dispatched right after subscribing, without waiting for the
                    // timer.
                    returnedValue1.events.dispatchEvent(OnCurrentLocationButtonClicked6.INSTANCE);
                }
                break;
            }
            case 2: {
                ExploreEliteRaidGymsViewModel returnedValue2 = this.viewModel;
                boolean validTomTomClient = (returnedValue2 != null ? true : false);
                if (validTomTomClient) {
                    // The access check decides which of the two events the view model's events
                    // receive; this click changes no view directly.
                    if (returnedValue2.publishAccess.isGranted()) {
                        returnedValue2.events.dispatchEvent(OnPublishButtonClicked1.INSTANCE);
                    } else {
                        returnedValue2.events.dispatchEvent(OnPublishButtonClicked2.INSTANCE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExploreEliteRaidGymsViewModel viewModel = this.viewModel;
        // flag 5 is only set by invalidateAll, so the static resources are bound once
        long staticFlags = dirtyFlags & 32L;
        int resourceStringImplId;
        ResourceStringDesc resourceStringImpl;
        if (staticFlags != 0) {
            resourceStringImplId = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCurrentLocationIcon());
            resourceStringImpl = StringResolver.resource(StringIds.INSTANCE.getPublish());
        } else {
            resourceStringImpl = null;
            resourceStringImplId = 0;
        }
        String viewModelDescriptionTextGetValue;
        boolean androidSafeUnboxedValue;
        Boolean viewModelIsLocating;
        boolean viewModelHasDescriptionGet;
        // Each inner mask includes 16 and 32, so a new view model or the static pass re-reads all
        // four values. For example, a descriptionText change sets 1: 1 & 49 is nonzero, while 1 &
        // 56, 1 & 52 and 1 & 50 are zero, so only statusText is rewritten.
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 49L) != 0) {
                ObservableData<String> viewModelDescriptionText;
                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.descriptionText;
                } else {
                    viewModelDescriptionText = null;
                }
                LiveData<String> viewModelDescriptionTextGetLiveData;
                if (viewModelDescriptionText != null) {
                    viewModelDescriptionTextGetLiveData = viewModelDescriptionText.getLiveData();
                } else {
                    viewModelDescriptionTextGetLiveData = null;
                }
                // Registering under id 0 ties this LiveData to case 0 of onFieldChange.
                // Registering null drops any earlier registration, so a replaced view model's data
                // stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelDescriptionTextGetLiveData);
                if (viewModelDescriptionTextGetLiveData != null) {
                    viewModelDescriptionTextGetValue = viewModelDescriptionTextGetLiveData.getValue();
                } else {
                    viewModelDescriptionTextGetValue = null;
                }
            } else {
                viewModelDescriptionTextGetValue = null;
            }
            if ((dirtyFlags & 56L) != 0) {
                ObservableData<Boolean> viewModelPublishButtonVisible;
                if (viewModel != null) {
                    viewModelPublishButtonVisible = viewModel.publishButtonVisible;
                } else {
                    viewModelPublishButtonVisible = null;
                }
                LiveData<Boolean> viewModelPublishButtonVisibleGetLiveData;
                if (viewModelPublishButtonVisible != null) {
                    viewModelPublishButtonVisibleGetLiveData = viewModelPublishButtonVisible.getLiveData();
                } else {
                    viewModelPublishButtonVisibleGetLiveData = null;
                }
                updateLiveDataRegistration(3, viewModelPublishButtonVisibleGetLiveData);
                // safeUnbox turns a missing or null value into false, so the publish button stays
                // hidden until its LiveData holds true.
                androidSafeUnboxedValue = ViewDataBinding.safeUnbox(viewModelPublishButtonVisibleGetLiveData != null
                        ? viewModelPublishButtonVisibleGetLiveData.getValue() : null);
            } else {
                androidSafeUnboxedValue = false;
            }
            if ((dirtyFlags & 52L) != 0) {
                ObservableData viewModelIsLocating2;
                if (viewModel != null) {
                    viewModelIsLocating2 = viewModel.isLocating;
                } else {
                    viewModelIsLocating2 = null;
                }
                LiveData viewModelIsLocating1;
                if (viewModelIsLocating2 != null) {
                    viewModelIsLocating1 = (MutableLiveData) viewModelIsLocating2.liveData;
                } else {
                    viewModelIsLocating1 = null;
                }
                // The value stays boxed, so setIconButtonState receives null when there is no view
                // model or no value.
                updateLiveDataRegistration(2, viewModelIsLocating1);
                if (viewModelIsLocating1 != null) {
                    viewModelIsLocating = (Boolean) viewModelIsLocating1.getValue();
                } else {
                    viewModelIsLocating = null;
                }
            } else {
                viewModelIsLocating = null;
            }
            if ((dirtyFlags & 50L) != 0) {
                ObservableData<Boolean> viewModelHasDescription;
                if (viewModel != null) {
                    viewModelHasDescription = viewModel.hasDescription;
                } else {
                    viewModelHasDescription = null;
                }
                LiveData<Boolean> viewModelHasDescriptionGetLiveData;
                if (viewModelHasDescription != null) {
                    viewModelHasDescriptionGetLiveData = viewModelHasDescription.getLiveData();
                } else {
                    viewModelHasDescriptionGetLiveData = null;
                }
                updateLiveDataRegistration(1, viewModelHasDescriptionGetLiveData);
                // A null value unboxes to false, which hides the description card with GONE.
                viewModelHasDescriptionGet = ViewDataBinding.safeUnbox(viewModelHasDescriptionGetLiveData != null
                        ? viewModelHasDescriptionGetLiveData.getValue() : null);
            } else {
                viewModelHasDescriptionGet = false;
            }
        } else {
            viewModelDescriptionTextGetValue = null;
            viewModelIsLocating = null;
            viewModelHasDescriptionGet = false;
            androidSafeUnboxedValue = false;
        }
        // Listeners, the icon and the publish text are set only in the static pass. A new view
        // model keeps them, because setVariable sets 16 but not 32.
        if (staticFlags != 0) {
            this.backButton.setOnClickListener(this.currentLocationClickListener);
            this.backButton.setImageResource(resourceStringImplId);
            this.publishButton.setOnClickListener(this.publishClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.publishButton, resourceStringImpl);
        }

        if ((dirtyFlags & 52L) != 0) {
            WidgetBindingAdaptersKt.setIconButtonState(this.backButton, null, viewModelIsLocating);
        }

        if ((dirtyFlags & 50L) != 0) {
            View descriptionCard = this.cardView;
            descriptionCard.setVisibility(viewModelHasDescriptionGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 49L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelDescriptionTextGetValue);
        }
        if ((dirtyFlags & 56L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.publishButton, androidSafeUnboxedValue);
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the static bit right after
            // construction.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 instead of OR-ing it in drops other bits without loss, because every
            // mask tested in executeBindings contains 32.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration. Each handler sets its bit
        // (1, 2, 4 or 8) and returns true, which asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionText((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHasDescription((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsLocating((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPublishButtonVisible((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(LiveData ViewModelDescriptionText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty; any other value is ignored and returns
            // false.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDescription(LiveData ViewModelHasDescription, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLocating(LiveData ViewModelIsLocating, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPublishButtonVisible(LiveData ViewModelPublishButtonVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the variable id of viewModel
        if (62 == variableId) {
            // A value of another type makes this cast throw ClassCastException. Bit 16 is in every
            // inner mask, so all four LiveData values are re-read and re-registered against the
            // new view model, while the static bindings stay as they were.
            this.viewModel = (ExploreEliteRaidGymsViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 16;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            // Any other variable id returns false, telling the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionText
        flag 1 (0x2L): viewModel.hasDescription
        flag 2 (0x4L): viewModel.isLocating
        flag 3 (0x8L): viewModel.publishButtonVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
