/*
 * Binds a clan info screen's views to a ClanInfoViewModel and turns its two button clicks into
 * join or withdraw requests. Each of the eight LiveData sources on the view model owns one bit in
 * dirtyFlags, from 1 through 128. Bit 256 marks a new view model and bit 512 marks a full rebind.
 * The change handlers and setVariable set bits under the object lock and request a rebind.
 * executeBindings then takes and clears the bits, reads only the sources whose masks match, and
 * pushes their values into the views. Clicks arrive through _internalCallbackOnClick with id 1 for
 * join and 2 for withdraw, and each builds a Reaktive Single chain that reports progress and
 * results back to the view model.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.ImageResource;
import app.clan.ClanStore;
import com.badoo.reaktive.single.ObserveOnKt;
import com.badoo.reaktive.scheduler.SchedulersKt;
import com.badoo.reaktive.single.DoOnBeforeKt;
import com.badoo.reaktive.single.SubscribeKt;
import app.raid3.BrideNorUtilsKt;
import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.desc.StringDesc;

import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.VariousKt;

import me.dravomex.clan.JoinClanAction;
import me.dravomex.clan.WithdrawClanJoinRequestAction;
import me.dravomex.clan.ClanRepository;
import me.dravomex.clan.JoinClanCall;
import me.dravomex.clan.info.ClanInfoViewModel;
import me.dravomex.clan.info.OnJoinButtonClicked1;
import me.dravomex.clan.info.OnJoinButtonClicked2;
import me.dravomex.clan.info.OnJoinButtonClicked3;
import me.dravomex.clan.info.OnJoinButtonClicked4;
import me.dravomex.clan.info.OnJoinButtonClicked5;
import me.dravomex.clan.info.WithdrawStarted;
import me.dravomex.clan.info.WithdrawFinished;
import me.dravomex.clan.info.WithdrawNetworkErrorHandler;
import me.dravomex.clan.info.WithdrawResponseHandler;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.network.model.ClanInfo;
import me.dravomex.network.model.ClanJoinAction;
import me.dravomex.network.model.ClanJoinStatus;
import me.dravomex.network.model.ClanResponse;
import me.pokemate.R;

public class ClanInfoBinding6 extends ClanInfoBinding5 implements OnClickListener.Listener {

    /**
     * Maps the logo stroke view's resource id to slot 7 of the views array, so mapBindings can
     * place that view even though it carries no binding expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 512;
     * every read and write happens under synchronized (this).
     */
    public long dirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener withdrawClickListener;
    @Nullable
    public final View.OnClickListener joinClickListener;

    static {
        sViewsWithIds.put(R.id.ivClanLogoStroke, 7);
    }

    public ClanInfoBinding6(@Nullable DataBindingComponent component, @NonNull View view) {
        // Collects 8 views into an array: slot 0 is the root layout, slots 1 to 6 are the bound
        // views and slot 7 is the stroke view from sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private ClanInfoBinding6(@Nullable DataBindingComponent component, @NonNull View view, Object[] views) {
        // The 8 passed here is the number of local observer slots, one for each LiveData source
        // registered as ids 0 to 7 in executeBindings; the array indexes decide which view backs
        // each field.
        super(component, view, 8,
                (PrimaryButton) views[5],
                (SecondaryButton) views[6],
                (ImageView) views[1],
                (ImageView) views[2],
                (ImageView) views[7],
                (TextView) views[4],
                (TextView) views[3]);
        // views
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.leftBadge.setTag(null);
        this.rightBadge.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // The root is tagged with this binding only after the binding tags on the child views have
        // been cleared above.
        setRootTag(view);
        // listeners
        withdrawClickListener = new OnClickListener(this, 2);
        // The ids 1 and 2 given to these listeners are what _internalCallbackOnClick receives: 1
        // runs the join path and 2 runs the withdraw path.
        joinClickListener = new OnClickListener(this, 1);
        // Sets bit 512 and schedules the first executeBindings, which is the pass that attaches
        // these listeners and the button texts.
        invalidateAll();
    }

    /**
     * executes listeners
     *
     * @param view view
     * @param i    listener id
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Any id other than 1 or 2 falls through both branches and does nothing.
        if (i != 1) {
            if (i == 2) {
                ClanInfoViewModel clanInfoViewModel = this.viewModel;
                // Each check below stops silently on null, so a withdraw needs a view model, a
                // current response, its clan, a join status and a join request id.
                if (clanInfoViewModel != null) {
                    // current clan response, or null if none is available
                    ClanResponse clanResponse = BrideNorUtilsKt.getValueOrNull(clanInfoViewModel.getObservableResponse().getValue());

                    if (clanResponse != null) {
                        // get clan data
                        ClanInfo clanInfo = clanResponse.getClan();

                        if (clanInfo != null) {
                            // get clan join status
                            ClanJoinStatus clanJoinStatus = clanInfo.getJoinStatus();

                            if (clanJoinStatus != null) {
                                // get clan join request id
                                String clanJoinRequestId = clanJoinStatus.getJoinRequestId();

                                if (clanJoinRequestId != null) {
                                    // withdraw the pending clan join request
                                    ClanStore clanManager = clanInfoViewModel.clanManager;
                                    String clanId = clanInfoViewModel.clanId;

                                    // The chain is built inside out. The repository reply is
                                    // wrapped by singleSubscribeComputation, and
                                    // WithdrawClanJoinRequestAction is attached by
                                    // doOnAfterSuccessfulResponse before the switch to the main
                                    // scheduler. WithdrawStarted runs before subscription, and
                                    // WithdrawFinished runs after success or error on the main
                                    // scheduler, because doOnAfterTerminate sits after observeOn.
                                    // The trailing false and null fill subscribe's first two
                                    // options, followed by the error handler and the success
                                    // handler.
                                    SubscribeKt.subscribe(
                                            DoOnAfterKt.doOnAfterTerminate(
                                                    DoOnBeforeKt.doOnBeforeSubscribe(
                                                            ObserveOnKt.observeOn(
                                                                    ReaktiveExtensionsKt.doOnAfterSuccessfulResponse(
                                                                            ReaktiveExtensionsKt.singleSubscribeComputation(
                                                                                    clanManager.getRepository().replyClanJoinRequest(
                                                                                            clanJoinRequestId, ClanJoinAction.WITHDRAWN
                                                                                    )),
                                                                            new WithdrawClanJoinRequestAction(
                                                                                    clanManager, clanId
                                                                            )
                                                                    ), SchedulersKt.getMainScheduler()
                                                            ),
                                                            new WithdrawStarted(clanInfoViewModel)
                                                    ),
                                                    new WithdrawFinished(clanInfoViewModel)
                                            ),
                                            false, null,
                                            new WithdrawNetworkErrorHandler(clanInfoViewModel),
                                            new WithdrawResponseHandler(clanInfoViewModel)
                                    );
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ClanInfoViewModel clanInfoViewModel = this.viewModel;
            if (clanInfoViewModel != null) {
                // The login check comes first, so a signed-out user only gets the event below and
                // no join request is sent.
                if (!clanInfoViewModel.getAuthProvider().isLoggedIn()) {
                    // not logged in: ask the user to authenticate first
                    clanInfoViewModel.events.dispatchEvent(OnJoinButtonClicked1.INSTANCE);
                } else {
                    ClanInfoViewModel.NavigationSource navigationSource = clanInfoViewModel.navigationSource;

                    // cast nullable nav source to share token object if source is share token
                    ClanInfoViewModel.NavigationSource.ShareToken shareToken;
                    // Only a ShareToken navigation source contributes a token; any other source,
                    // or a null one, leaves str null, and JoinClanCall receives that null.
                    if (navigationSource instanceof ClanInfoViewModel.NavigationSource.ShareToken) {
                        shareToken = (ClanInfoViewModel.NavigationSource.ShareToken) navigationSource;
                    } else {
                        shareToken = null;
                    }
                    String str = shareToken != null ? shareToken.getToken() : null;

                    ClanStore clanManager = clanInfoViewModel.clanManager;
                    String clanId = clanInfoViewModel.clanId;
                    // singleFromFunction defers JoinClanCall until the chain is subscribed. The
                    // wrapping order matches withdraw: OnJoinButtonClicked2 runs before
                    // subscription, 3 runs after termination on the main scheduler, 4 handles
                    // errors and 5 handles success.
                    ClanRepository clanRepository = clanManager.getRepository();

                    // send request to join
                    SubscribeKt.subscribe(
                            DoOnAfterKt.doOnAfterTerminate(
                                    DoOnBeforeKt.doOnBeforeSubscribe(
                                            ObserveOnKt.observeOn(
                                                    ReaktiveExtensionsKt.doOnAfterSuccessfulResponse(
                                                            ReaktiveExtensionsKt.singleSubscribeComputation(
                                                                    VariousKt.singleFromFunction(new JoinClanCall(
                                                                            clanRepository, clanId, str
                                                                    ))),
                                                            new JoinClanAction(
                                                                    clanManager, clanId
                                                            )
                                                    ), SchedulersKt.getMainScheduler()
                                            ),
                                            new OnJoinButtonClicked2(clanInfoViewModel)
                                    ),
                                    new OnJoinButtonClicked3(clanInfoViewModel)
                            ),
                            false, null,
                            new OnJoinButtonClicked4(clanInfoViewModel),
                            new OnJoinButtonClicked5(clanInfoViewModel)
                    );
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // The bits are copied and cleared under the lock, so a change reported while binding runs
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClanInfoViewModel clanInfoViewModel = this.viewModel;
        // bit 512 is only set on a full rebind
        long initialBinding = j & 512;
        StringDesc withdrawButtonText;
        StringDesc joinButtonText;
        // Button texts are resolved only on a full rebind, the only pass that applies them;
        // otherwise they stay null and unused.
        if (initialBinding != 0) {
            withdrawButtonText = StringResolver.resource(StringIds.INSTANCE.getWithdrawButtonText());
            joinButtonText = StringResolver.resource(StringIds.INSTANCE.getJoinButtonText());
        } else {
            withdrawButtonText = null;
            joinButtonText = null;
        }
        boolean hasTag;
        ImageResource clanLogo;
        String clanName;
        boolean isJoinPending;
        boolean isPublic;
        String clanTag;
        String clanColor;
        boolean isLoadingData;
        // The mask 1023 covers all ten bits. Each mask below is one source bit plus 256 and 512,
        // so a new view model or a full rebind reads every source, while a single LiveData change
        // reads only its own. For example, a clan name change sets 4, and among the blocks below
        // only the 772 tests match.
        if ((j & 1023) != 0) {
            if ((j & 770) != 0) {
                ObservableData observableData = clanInfoViewModel != null ? clanInfoViewModel.isLoading : null;
                LiveData resolve = observableData != null ? (MutableLiveData) observableData.liveData : null;
                // Registers the observer under slot 1, the same id that onFieldChange routes to
                // onChangeIsLoadingData; with no view model, null is registered and safeUnbox
                // turns the missing value into false.
                updateLiveDataRegistration(1, resolve);
                isLoadingData = ViewDataBinding.safeUnbox(resolve != null ? (Boolean) resolve.getValue() : null);
            } else {
                isLoadingData = false;
            }
            if ((j & 800) != 0) {
                ObservableData observableData = clanInfoViewModel != null ? clanInfoViewModel.clanColor : null;
                LiveData resolve2 = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(5, resolve2);
                clanColor = resolve2 != null ? (String) resolve2.getValue() : null;
            } else {
                clanColor = null;
            }
            if ((j & 776) != 0) {
                ObservableData<Boolean> observableData = clanInfoViewModel != null ? clanInfoViewModel.hasTag : null;
                LiveData<Boolean> resolve3 = observableData != null ? observableData.getLiveData() : null;
                // Reads through the typed getLiveData accessor instead of the raw field, but
                // registers under slot 3 and unboxes the same way, so a null value gives false.
                updateLiveDataRegistration(3, resolve3);
                hasTag = ViewDataBinding.safeUnbox(resolve3 != null ? resolve3.getValue() : null);
            } else {
                hasTag = false;
            }
            if ((j & 832) != 0) {
                ObservableData observableData = clanInfoViewModel != null ? clanInfoViewModel.clanLogo : null;
                LiveData resolve4 = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(6, resolve4);
                clanLogo = resolve4 != null ? (ImageResource) resolve4.getValue() : null;
            } else {
                clanLogo = null;
            }
            if ((j & 772) != 0) {
                ObservableData observableData = clanInfoViewModel != null ? clanInfoViewModel.clanName : null;
                LiveData resolve5 = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(2, resolve5);
                clanName = resolve5 != null ? (String) resolve5.getValue() : null;
            } else {
                clanName = null;
            }
            if ((j & 896) != 0) {
                ObservableData observableData = clanInfoViewModel != null ? clanInfoViewModel.isJoinPending : null;
                LiveData resolve6 = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(7, resolve6);
                isJoinPending = ViewDataBinding.safeUnbox(resolve6 != null ? (Boolean) resolve6.getValue() : null);
            } else {
                isJoinPending = false;
            }
            if ((j & 784) != 0) {
                ObservableData observableData = clanInfoViewModel != null ? clanInfoViewModel.isPublic : null;
                LiveData resolve7 = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(4, resolve7);
                isPublic = ViewDataBinding.safeUnbox(resolve7 != null ? (Boolean) resolve7.getValue() : null);
            } else {
                isPublic = false;
            }
            if ((j & 769) != 0) {
                ObservableData observableData = clanInfoViewModel != null ? clanInfoViewModel.clanTag : null;
                LiveData resolve8 = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(0, resolve8);
                clanTag = resolve8 != null ? (String) resolve8.getValue() : null;
            } else {
                clanTag = null;
            }
        } else {
            // When no bit is set, every value gets a default, and none of the view updates below
            // runs.
            clanColor = null;
            isPublic = false;
            clanTag = null;
            isLoadingData = false;
            hasTag = false;
            clanName = null;
            isJoinPending = false;
            clanLogo = null;
        }
        if ((j & 770) != 0) {
            this.primaryButton.setEnabled(isLoadingData);
        }
        // Click listeners and button texts are attached only on a full rebind, not when the view
        // model changes.
        if (initialBinding != 0) {
            this.primaryButton.setOnClickListener(joinClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, joinButtonText);
            this.secondaryButton.setOnClickListener(withdrawClickListener);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, withdrawButtonText);
        }
        // Each button's visibility follows its own flag: the primary button follows isPublic and
        // the secondary follows isJoinPending, with a null value arriving as false.
        if ((j & 784) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.primaryButton, isPublic);
        }
        if ((j & 896) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondaryButton, isJoinPending);
        }
        if ((j & 800) != 0) {
            ViewBindingAdaptersKt.setTintHex(this.leftBadge, clanColor);
        }
        if ((j & 832) != 0) {
            ViewBindingAdaptersKt.setSrc(this.rightBadge, clanLogo);
        }
        // The title shows the clan tag and its visibility follows hasTag, on separate bits 1 and
        // 8; the subtitle shows the clan name.
        if ((j & 769) != 0) {
            TextViewBindingAdapter.setText(this.titleText, clanTag);
        }
        if ((j & 776) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.titleText, hasTag);
        }
        if ((j & 772) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, clanName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit, including 256 or 512, is waiting for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 512 rather than ORing it in, because that bit alone satisfies every mask in
            // executeBindings and other bits would add nothing.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    /**
     * marks the changed LiveData as dirty
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The slot number matches the ids passed to updateLiveDataRegistration; an unknown slot
        // returns false, so no rebind follows.
        switch (i) {
            case 0:
                return onChangeClanTag((LiveData) obj, i2);
            case 1:
                return onChangeIsLoadingData((LiveData) obj, i2);
            case 2:
                return onChangeClanName((LiveData) obj, i2);
            case 3:
                return onChangeHasTag((LiveData) obj, i2);
            case 4:
                return onChangeIsPublic((LiveData) obj, i2);
            case 5:
                return onChangeClanColor((LiveData) obj, i2);
            case 6:
                return onChangeClanLogo((LiveData) obj, i2);
            case 7:
                return onChangeIsJoinPending((LiveData) obj, i2);
            default:
                return false;
        }
    }

    /**
     * marks the clan tag as dirty
     */
    private boolean onChangeClanTag(LiveData<?> liveData, int i) {
        // Only field id 0, the value change that a LiveData observer reports, sets the bit;
        // returning true makes the framework request a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * marks the loading flag as dirty
     */
    private boolean onChangeIsLoadingData(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 matches only the 770 mask, which rereads the loading value and sets the
            // primary button's enabled state.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * marks the clan name as dirty
     */
    private boolean onChangeClanName(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 matches only the 772 mask, which rereads the name into subtitleText.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * marks the tag flag as dirty
     */
    private boolean onChangeHasTag(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 matches only the 776 mask, which sets titleText's visibility.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * marks the public flag as dirty
     */
    private boolean onChangeIsPublic(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 matches only the 784 mask, which sets the primary button's visibility.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * marks the clan color as dirty
     */
    private boolean onChangeClanColor(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 matches only the 800 mask, which sets the left badge's tint.
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * marks the clan logo as dirty
     */
    private boolean onChangeClanLogo(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 matches only the 832 mask, which sets the right badge's image.
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * marks the join pending flag as dirty
     */
    private boolean onChangeIsJoinPending(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 128 matches only the 896 mask, which sets the secondary button's visibility.
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 62 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (62 != i) {
            return false;
        }
        this.viewModel = (ClanInfoViewModel) obj;
        synchronized (this) {
            // Bit 256 is in every source mask, so the next pass registers all eight sources again
            // against the new view model, or drops them when the model is null.
            this.dirtyFlags |= 256;
        }
        // Notifies observers of this binding's property before scheduling the rebind pass.
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }
}
