/*
 * Binds the views of a challenge status screen to a ChallengeStatusViewModel and sends their
 * clicks back into it. Fourteen LiveData values from the view model are observed under local field
 * ids 0 to 13. A change to one of them sets one bit in dirtyFlags, a new view model sets 0x4000,
 * and invalidateAll sets 0x8000; executeBindings later reads and clears those bits and refreshes
 * only the views tied to them. Five OnClickListener instances carry source ids 1 to 5 into
 * _internalCallbackOnClick, which either shares a social link or starts code redemption. Text
 * typed into codeInput goes back into the view model's default code through codeInputListener, and
 * the next binding pass writes that value into the field again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.challenge.ChallengeStatusPoller;
import app.challenge.ChallengeDependencies;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.raid3.BrideNorUtilsKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import me.pokemate.generated.callback.OnClickListener;
import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.DoOnBeforeKt;
import com.badoo.reaktive.single.SubscribeKt;
import com.badoo.reaktive.single.VariousKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.text.StringsKt;
import me.dravomex.challenge.ChallengeAnalytics;
import me.dravomex.challenge.RedeemChallengeCodeCallback;
import me.dravomex.challenge.RedeemChallengeCodeCall;
import me.dravomex.challenge.claim.ChallengeStatusViewModel;
import me.dravomex.challenge.claim.OnClaimRewardButtonClicked1;
import me.dravomex.challenge.claim.OnClaimRewardButtonClicked2;
import me.dravomex.challenge.claim.OnClaimRewardButtonClicked3;
import me.dravomex.challenge.claim.OnClaimRewardButtonClicked4;
import me.dravomex.challenge.claim.OnClaimRewardButtonClicked5;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.network.model.ChallengeShareUrls;
import me.dravomex.network.model.ChallengeStatusResponse;
import me.pokemate.R;

public class ChallengeStatusBinding3 extends ChallengeStatusContentBinding implements OnClickListener.Listener {

    // Views that are looked up by id but have no bindings of their own
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Indices 19 and 20 put cvChallenge and llTargets into those slots of the array that
        // mapBindings returns, so the private constructor can cast bindings[19] to CardView and
        // bindings[20] to LinearLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cvChallenge, 19);
        viewsWithIds.put(R.id.llTargets, 20);
    }

    /**
     * Two-way listener for codeInput. executeBindings attaches it as a text watcher only during a
     * full rebind, so typing reaches the view model only after a pass with bit 0x8000 has run.
     */
    public InverseBindingListener codeInputListener;
    /**
     * codeInput (slot 13) and txtRedeemInfo (slot 18) are held by this class rather than passed to
     * the superclass constructor, and both are read only from here.
     */
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextView txtRedeemInfo;
    /**
     * The Facebook, Twitter, Instagram and Reddit listeners are created with source ids 1 to 4 and
     * the claim listener with 5. _internalCallbackOnClick switches on the same numbers, so an id
     * changed in one place must change in the other.
     */
    @Nullable
    public final View.OnClickListener facebookClickListener;
    @Nullable
    public final View.OnClickListener twitterClickListener;
    @Nullable
    public final View.OnClickListener instagramClickListener;
    @Nullable
    public final View.OnClickListener redditClickListener;
    @Nullable
    public final View.OnClickListener claimClickListener;
    /**
     * Bit set of pending work. Bit 1<<n stands for observed local field n (0x1 to 0x2000), 0x4000
     * for a newly set viewModel and 0x8000 for a full rebind. Every read and write happens under
     * synchronized(this). The starting value of -1 is replaced by 0x8000 when the constructor ends
     * with invalidateAll.
     */
    public long dirtyFlags = -1L;

    /**
     * Collects 21 view slots from the inflated layout, found through their tags and through
     * viewsWithIds, and hands the array to the private constructor.
     */
    public ChallengeStatusBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, viewsWithIds));
    }

    private ChallengeStatusBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // 14 is the count of local field ids this binding observes, matching cases 0 to 13 in
        // onFieldChange. Each cast takes a fixed slot of the bindings array, and slot 0 is the
        // root NestedScrollView, so a layout change that moves a view's slot must be matched here.
        super(bindingComponent, view, 14
                , (ImageView) bindings[1]
                , (PrimaryButton) bindings[14]
                , (CardView) bindings[19]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[20]
                , (ProgressBar) bindings[17]
                , (TextInputLayout) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        codeInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the typed code back into viewModel.defaultCode
                String codeInputValue = TextViewBindingAdapter.getTextString(ChallengeStatusBinding3.this.codeInput);
                ChallengeStatusViewModel viewModel = ChallengeStatusBinding3.this.viewModel;
                // Each null check turns the write into a no-op when there is no view model, or
                // when its default code has no backing LiveData.
                if (viewModel != null) {
                    dev.icerock.moko.mvvm.livedata.LiveData viewModelDefaultCode = viewModel.getDefaultCode();
                    if (viewModelDefaultCode != null) {
                        // The backing LiveData must be a MutableLiveData for this cast to work.
                        // setValue notifies the observer registered under local field 3, which
                        // marks bit 0x8, and the next pass sets the same text back into codeInput.
                        // TextViewBindingAdapter.setText skips text whose contents are unchanged,
                        // so this round trip does not loop.
                        MutableLiveData viewModelDefaultCodeLiveData = (MutableLiveData) viewModelDefaultCode.ld();
                        if (viewModelDefaultCodeLiveData != null) {
                            viewModelDefaultCodeLiveData.setValue(codeInputValue);
                        }
                    }
                }
            }
        };
        // Clears the tag that mapBindings used to find each view, so the lookup tags do not stay
        // on the views. setRootTag then tags the root view with this binding.
        this.imgChallenge.setTag(null);
        this.btnClaimReward.setTag(null);
        this.imgCode.setTag(null);
        this.imgFacebook.setTag(null);
        this.imgInstagram.setTag(null);
        this.imgReddit.setTag(null);
        this.imgTwitter.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.codeInput = (TextInputEditText) bindings[13];
        this.codeInput.setTag(null);
        this.txtRedeemInfo = (TextView) bindings[18];
        this.txtRedeemInfo.setTag(null);
        this.pbChallenge.setTag(null);
        this.tilCode.setTag(null);
        this.txtTitle.setTag(null);
        this.txtHeader.setTag(null);
        this.txtStatus.setTag(null);
        this.txtProgress.setTag(null);
        this.txtInfo.setTag(null);
        this.txtTimer.setTag(null);
        this.txtSubtitle.setTag(null);
        setRootTag(view);
        // Each listener forwards a click to _internalCallbackOnClick together with its fixed
        // source id.
        facebookClickListener = new OnClickListener(this, 1);
        twitterClickListener = new OnClickListener(this, 2);
        instagramClickListener = new OnClickListener(this, 3);
        redditClickListener = new OnClickListener(this, 4);
        claimClickListener = new OnClickListener(this, 5);
        // Sets dirtyFlags to 0x8000 and requests a rebind, so the first executeBindings applies
        // icons, fixed texts and listeners, and registers every LiveData.
        invalidateAll();
    }

    /**
     * Handles clicks by the source id fixed at construction. Ids 1 to 4 take the matching share
     * URL from the view model's current response and pass it to displayOrShareUrl with the
     * matching social network. If any step of that chain is null (view model, response, share URLs
     * or the URL itself), the click ends with no effect. Id 5 runs the claim flow. Any other id is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ChallengeStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // getValueOrNull unwraps the current value of the observable response. A null
                    // result ends this click without sharing anything.
                    ChallengeStatusResponse response = BrideNorUtilsKt.getValueOrNull(viewModel.getObservableResponse().getValue());
                    if (response != null) {
                        ChallengeShareUrls shareUrls = response.getShareUrls();
                        if (shareUrls != null) {
                            String facebookUrl = shareUrls.getFacebook();
                            if (facebookUrl != null) {
                                viewModel.displayOrShareUrl(ChallengeAnalytics.SocialMedia.Facebook, facebookUrl);
                            }
                        }
                    }
                }
                break;
            }
            // Same chain as case 1, using the Twitter URL and the Twitter enum value. Cases 3 and
            // 4 repeat it for Instagram and Reddit.
            case 2: {
                ChallengeStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ChallengeStatusResponse response = BrideNorUtilsKt.getValueOrNull(viewModel.getObservableResponse().getValue());
                    if (response != null) {
                        ChallengeShareUrls shareUrls = response.getShareUrls();
                        if (shareUrls != null) {
                            String twitterUrl = shareUrls.getTwitter();
                            if (twitterUrl != null) {
                                viewModel.displayOrShareUrl(ChallengeAnalytics.SocialMedia.Twitter, twitterUrl);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                ChallengeStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ChallengeStatusResponse response = BrideNorUtilsKt.getValueOrNull(viewModel.getObservableResponse().getValue());
                    if (response != null) {
                        ChallengeShareUrls shareUrls = response.getShareUrls();
                        if (shareUrls != null) {
                            String instagramUrl = shareUrls.getInstagram();
                            if (instagramUrl != null) {
                                viewModel.displayOrShareUrl(ChallengeAnalytics.SocialMedia.Instagram, instagramUrl);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                ChallengeStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ChallengeStatusResponse response = BrideNorUtilsKt.getValueOrNull(viewModel.getObservableResponse().getValue());
                    if (response != null) {
                        ChallengeShareUrls shareUrls = response.getShareUrls();
                        if (shareUrls != null) {
                            String redditUrl = shareUrls.getReddit();
                            if (redditUrl != null) {
                                viewModel.displayOrShareUrl(ChallengeAnalytics.SocialMedia.Reddit, redditUrl);
                            }
                        }
                    }
                }
                break;
            }
            // In the claim flow, a user who is not logged in is reported with AuthRequired and
            // gets an OnClaimRewardButtonClicked1 event, and the code is never looked at. A
            // logged-in user has the code trimmed and checked before any request is made.
            case 5: {
                ChallengeStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    if (!viewModel.getAuthProvider().isLoggedIn()) {
                        viewModel.getAnalytics().reportFailure(ChallengeAnalytics.CodeRedeemFailureReason.AuthRequired);
                        viewModel.getEvents().dispatchEvent(new OnClaimRewardButtonClicked1());
                    } else {
                        // Trimming removes surrounding whitespace, so "  AB12 " is redeemed as
                        // "AB12". A code made only of spaces trims to "" and takes the blank
                        // branch below.
                        String code = StringsKt.trim((CharSequence) viewModel.getDefaultCode().getValue()).toString();
                        if (StringsKt.isBlank(code)) {
                            viewModel.getAnalytics().reportFailure(ChallengeAnalytics.CodeRedeemFailureReason.BlankCode);
                            ObservableData errorMessage = viewModel.getErrorMessage();
                            // The blank-code message is written straight into the error message's
                            // LiveData. That marks bit 0x2000, and the next pass shows the message
                            // on tilCode through setError.
                            ResourceStringDesc blankCodeMessage = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getBlankCodeError());
                            ((MutableLiveData) errorMessage.liveData).setValue(blankCodeMessage);
                        } else {
                            // Resets the error message to null before the request is built, so an
                            // error from an earlier attempt is not left on tilCode while
                            // redemption runs.
                            viewModel.getErrorMessage().setValue(null);
                            ChallengeStatusPoller challengeManager = viewModel.getChallengeManager();
                            ChallengeDependencies repository = challengeManager.getDependencies();
                            // Builds a Single that runs RedeemChallengeCodeCall with the
                            // repository and the trimmed code, then passes it through
                            // singleSubscribeComputationObserveMain. It adds
                            // RedeemChallengeCodeCallback (with the challenge manager) after
                            // success, OnClaimRewardButtonClicked2 before subscription, and
                            // OnClaimRewardButtonClicked3 after success, error or disposal.
                            // Nothing runs until subscribe is called. Its arguments are: not
                            // thread local, no onSubscribe handler, OnClaimRewardButtonClicked4 as
                            // the error handler, and OnClaimRewardButtonClicked5 with the code as
                            // the success handler.
                            SubscribeKt.subscribe(DoOnAfterKt.doOnAfterFinally(DoOnBeforeKt.doOnBeforeSubscribe(DoOnAfterKt.doOnAfterSuccess(ReaktiveExtensionsKt.singleSubscribeComputationObserveMain(VariousKt.singleFromFunction(new RedeemChallengeCodeCall(repository,
                                    code))), new RedeemChallengeCodeCallback(challengeManager)),
                                    new OnClaimRewardButtonClicked2(viewModel)),
                                    new OnClaimRewardButtonClicked3(viewModel)), false,
                                    null, new OnClaimRewardButtonClicked4(viewModel),
                                    new OnClaimRewardButtonClicked5(viewModel, code));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Returns true while any bit is set. That includes the 0x8000 left by invalidateAll and a lone
     * 0x4000 from setVariable.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed. Dropping other pending bits is harmless,
            // because every mask tested in executeBindings includes 0x8000, so the next pass
            // refreshes every value and every view.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Sends a change in observed field n to a handler that sets bit 1<<n. For example, local field
     * 5 (current progress text) sets 0x20. Ids outside 0 to 13 return false. A true result makes
     * the data binding base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids 0 and 2 both watch claimButtonVisible. Id 0 drives the visibility of
            // btnClaimReward and id 2 drives tilCode, so each gets its own bit and its own
            // registration.
            case 0: {
                return onChangeViewModelClaimButtonVisible((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelCurrentProgress((LiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelClaimButtonVisible1((LiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelDefaultCode((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelClaimButtonText((LiveData<StringDesc>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelProgressText((LiveData<ResourceFormattedStringDesc>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelTimerVisible((LiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelTargetProgress((LiveData<Integer>) object, fieldId);
            }
            case 8: {
                return onChangeViewModelStatusText((LiveData<StringDesc>) object, fieldId);
            }
            case 9: {
                return onChangeViewModelTimerText((LiveData<StringDesc>) object, fieldId);
            }
            case 10: {
                return onChangeViewModelProgressColor((LiveData<String>) object, fieldId);
            }
            case 11: {
                return onChangeViewModelClaimEnabled((LiveData<Boolean>) object, fieldId);
            }
            case 12: {
                return onChangeViewModelSubtitle((LiveData<StringDesc>) object, fieldId);
            }
            case 13: {
                return onChangeViewModelErrorMessage((LiveData<StringDesc>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0. Any other fieldId leaves the flags alone and returns
     * false. Every handler below has this same shape and differs only in its bit.
     */
    private boolean onChangeViewModelClaimButtonVisible(LiveData<Boolean> ViewModelClaimButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentProgress(LiveData<Integer> ViewModelCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClaimButtonVisible1(LiveData<Boolean> ViewModelClaimButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is set both by changes made in the view model and by the writes from
     * codeInputListener. Either way, the next pass calls TextViewBindingAdapter.setText on
     * codeInput.
     */
    private boolean onChangeViewModelDefaultCode(MutableLiveData<String> ViewModelDefaultCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClaimButtonText(LiveData<StringDesc> ViewModelClaimButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(LiveData<ResourceFormattedStringDesc> ViewModelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerVisible(LiveData<Boolean> ViewModelTimerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetProgress(LiveData<Integer> ViewModelTargetProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(LiveData<StringDesc> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerText(LiveData<StringDesc> ViewModelTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressColor(LiveData<String> ViewModelProgressColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClaimEnabled(LiveData<Boolean> ViewModelClaimEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<StringDesc> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(LiveData<StringDesc> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 62. It stores the view model, marks 0x4000 so every observed value
     * is read again and registered against the new view model, and requests a rebind. A null view
     * model is accepted: the next pass unregisters every LiveData and applies null, false and 0 to
     * the bound views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            this.viewModel = (ChallengeStatusViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            // Any other variable id leaves the binding unchanged and reports false, so the caller
            // knows the variable does not belong here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive while
        // the views are being updated then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChallengeStatusViewModel viewModel = this.viewModel;
        // 0x8000 marks a full rebind, the only time static resources are applied
        long fullRebindFlags = 0x8000L & dirtyFlags;
        int instagramIcon;
        int challengeIcon;
        ResourceStringDesc headerText;
        int facebookIcon;
        ResourceStringDesc redeemInfoText;
        int codeIcon;
        ResourceStringDesc codeHint;
        int redditIcon;
        int twitterIcon;
        int infoIcon;
        int claimIcon;
        ResourceStringDesc titleText;
        ResourceStringDesc infoText;
        // Resolves every fixed icon id and string resource only on a full rebind, because none of
        // them depends on the view model.
        if (fullRebindFlags != 0L) {
            instagramIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getInstagram());
            challengeIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getChallenge());
            headerText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getHeader());
            facebookIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getFacebook());
            redeemInfoText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRedeemInfo());
            codeIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCode());
            codeHint = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getCodeHint());
            claimIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getClaim());
            titleText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getTitle());
            redditIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getReddit());
            twitterIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTwitter());
            infoIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getInfo());
            infoText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getInfo());
        } else {
            instagramIcon = 0;
            challengeIcon = 0;
            claimIcon = 0;
            headerText = null;
            facebookIcon = 0;
            redeemInfoText = null;
            codeIcon = 0;
            codeHint = null;
            redditIcon = 0;
            twitterIcon = 0;
            infoIcon = 0;
            titleText = null;
            infoText = null;
        }
        ResourceFormattedStringDesc viewModelProgressTextValue;
        boolean viewModelClaimButtonVisible;
        StringDesc viewModelSubtitleValue;
        StringDesc viewModelErrorMessageValue;
        boolean viewModelCodeInputVisible;
        boolean viewModelTimerVisible;
        StringDesc viewModelTimerTextValue;
        int viewModelTargetProgress;
        boolean viewModelClaimEnabled;
        String viewModelDefaultCodeValue;
        StringDesc viewModelStatusTextValue;
        int viewModelCurrentProgress;
        String viewModelProgressColorValue;
        StringDesc viewModelClaimButtonTextValue;
        // 0xffff covers all sixteen bits; with none set, every value keeps its default and no view
        // is touched. Each mask below is 0xc000 plus one field bit. A new view model or a full
        // rebind therefore refreshes everything, while a single LiveData change refreshes only its
        // own value. For example, a subtitle change sets 0x1000, which matches only 0xd000.
        if ((dirtyFlags & 0xffffL) != 0L) {
            if ((dirtyFlags & 0xd000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData subtitle = viewModel != null ? viewModel.getSubtitle() : null;
                LiveData subtitleLiveData = subtitle != null ? subtitle.ld() : null;
                // updateLiveDataRegistration ties local field 12 to the subtitle LiveData of the
                // current view model. It replaces any earlier registration and drops it when the
                // value is null, so later changes under a new view model reach onFieldChange.
                updateLiveDataRegistration(12, subtitleLiveData);
                viewModelSubtitleValue = subtitleLiveData != null ? (StringDesc) subtitleLiveData.getValue() : null;
            } else {
                viewModelSubtitleValue = null;
            }
            // Progress text is stored as a ResourceFormattedStringDesc and is written to
            // txtProgress under bit 0x20.
            if ((dirtyFlags & 0xc020L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData progressText = viewModel != null ? viewModel.getCurrentProgressText() : null;
                LiveData<ResourceFormattedStringDesc> progressTextLiveData = progressText != null ? progressText.ld() : null;
                updateLiveDataRegistration(5, progressTextLiveData);
                viewModelProgressTextValue = progressTextLiveData != null ? progressTextLiveData.getValue() : null;
            } else {
                viewModelProgressTextValue = null;
            }
            // The error message comes from the view model's ObservableData, whose liveData field
            // is registered directly under local field 13 instead of going through ld().
            if ((dirtyFlags & 0xe000L) != 0L) {
                ObservableData errorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
                LiveData errorMessageLiveData = errorMessage != null ? (MutableLiveData) errorMessage.liveData : null;
                updateLiveDataRegistration(13, errorMessageLiveData);
                viewModelErrorMessageValue = errorMessageLiveData != null ? (StringDesc) errorMessageLiveData.getValue() : null;
            } else {
                viewModelErrorMessageValue = null;
            }
            // Reads the same claimButtonVisible value as field 0, but under its own registration,
            // and stores it as viewModelCodeInputVisible, which later shows or hides tilCode.
            // safeUnbox turns a null Boolean into false.
            if ((dirtyFlags & 0xc004L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData claimButtonVisible = viewModel != null ? viewModel.getClaimButtonVisible() : null;
                LiveData claimButtonVisibleLiveData = claimButtonVisible != null ? claimButtonVisible.ld() : null;
                updateLiveDataRegistration(2, claimButtonVisibleLiveData);
                viewModelCodeInputVisible = ViewDataBinding.safeUnbox(claimButtonVisibleLiveData != null ? (Boolean) claimButtonVisibleLiveData.getValue() : null);
            } else {
                viewModelCodeInputVisible = false;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData claimButtonText = viewModel != null ? viewModel.getClaimButtonText() : null;
                LiveData<StringDesc> claimButtonTextLiveData = claimButtonText != null ? claimButtonText.ld() : null;
                updateLiveDataRegistration(4, claimButtonTextLiveData);
                viewModelClaimButtonTextValue = claimButtonTextLiveData != null ? claimButtonTextLiveData.getValue() : null;
            } else {
                viewModelClaimButtonTextValue = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData timerVisible = viewModel != null ? viewModel.getTimerVisible() : null;
                LiveData timerVisibleLiveData = timerVisible != null ? timerVisible.ld() : null;
                updateLiveDataRegistration(6, timerVisibleLiveData);
                viewModelTimerVisible = ViewDataBinding.safeUnbox(timerVisibleLiveData != null ? (Boolean) timerVisibleLiveData.getValue() : null);
            } else {
                viewModelTimerVisible = false;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData timerText = viewModel != null ? viewModel.getTimerText() : null;
                LiveData timerTextLiveData = timerText != null ? timerText.ld() : null;
                updateLiveDataRegistration(9, timerTextLiveData);
                viewModelTimerTextValue = timerTextLiveData != null ? (StringDesc) timerTextLiveData.getValue() : null;
            } else {
                viewModelTimerTextValue = null;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData targetProgress = viewModel != null ? viewModel.getTargetProgress() : null;
                LiveData targetProgressLiveData = targetProgress != null ? targetProgress.ld() : null;
                updateLiveDataRegistration(7, targetProgressLiveData);
                // safeUnbox maps a missing target to 0, so pbChallenge is given a max of 0 when
                // there is no view model or no value.
                viewModelTargetProgress = ViewDataBinding.safeUnbox(targetProgressLiveData != null ? (Integer) targetProgressLiveData.getValue() : null);
            } else {
                viewModelTargetProgress = 0;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                // The value bound to btnClaimReward's enabled state comes from getClaimLoading,
                // observed under local field 11 and bit 0x800.
                dev.icerock.moko.mvvm.livedata.LiveData claimEnabled = viewModel != null ? viewModel.getClaimLoading() : null;
                LiveData claimEnabledLiveData = claimEnabled != null ? claimEnabled.ld() : null;
                updateLiveDataRegistration(11, claimEnabledLiveData);
                viewModelClaimEnabled = ViewDataBinding.safeUnbox(claimEnabledLiveData != null ? (Boolean) claimEnabledLiveData.getValue() : null);
            } else {
                viewModelClaimEnabled = false;
            }
            // The default code read here is also the value that codeInputListener writes, so
            // typing and view model updates share bit 0x8.
            if ((dirtyFlags & 0xc008L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData defaultCode = viewModel != null ? viewModel.getDefaultCode() : null;
                LiveData defaultCodeLiveData = defaultCode != null ? defaultCode.ld() : null;
                updateLiveDataRegistration(3, defaultCodeLiveData);
                viewModelDefaultCodeValue = defaultCodeLiveData != null ? (String) defaultCodeLiveData.getValue() : null;
            } else {
                viewModelDefaultCodeValue = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData statusText = viewModel != null ? viewModel.getStatusText() : null;
                LiveData statusTextLiveData = statusText != null ? statusText.ld() : null;
                updateLiveDataRegistration(8, statusTextLiveData);
                viewModelStatusTextValue = statusTextLiveData != null ? (StringDesc) statusTextLiveData.getValue() : null;
            } else {
                viewModelStatusTextValue = null;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData currentProgress = viewModel != null ? viewModel.getCurrentProgress() : null;
                LiveData currentProgressLiveData = currentProgress != null ? currentProgress.ld() : null;
                updateLiveDataRegistration(1, currentProgressLiveData);
                viewModelCurrentProgress = ViewDataBinding.safeUnbox(currentProgressLiveData != null ? (Integer) currentProgressLiveData.getValue() : null);
            } else {
                viewModelCurrentProgress = 0;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData progressColor = viewModel != null ? viewModel.getProgressColor() : null;
                LiveData progressColorLiveData = progressColor != null ? progressColor.ld() : null;
                updateLiveDataRegistration(10, progressColorLiveData);
                viewModelProgressColorValue = progressColorLiveData != null ? (String) progressColorLiveData.getValue() : null;
            } else {
                viewModelProgressColorValue = null;
            }
            // Field 0 registers claimButtonVisible again, separately from field 2, and this value
            // controls only btnClaimReward.
            if ((dirtyFlags & 0xc001L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData claimButtonVisible = viewModel != null ? viewModel.getClaimButtonVisible() : null;
                LiveData claimButtonVisibleLiveData = claimButtonVisible != null ? claimButtonVisible.ld() : null;
                updateLiveDataRegistration(0, claimButtonVisibleLiveData);
                viewModelClaimButtonVisible = ViewDataBinding.safeUnbox(claimButtonVisibleLiveData != null ? (Boolean) claimButtonVisibleLiveData.getValue() : null);
            } else {
                viewModelClaimButtonVisible = false;
            }
        } else {
            viewModelClaimEnabled = false;
            viewModelDefaultCodeValue = null;
            viewModelClaimButtonTextValue = null;
            viewModelClaimButtonVisible = false;
            viewModelErrorMessageValue = null;
            viewModelProgressColorValue = null;
            viewModelStatusTextValue = null;
            viewModelTimerTextValue = null;
            viewModelSubtitleValue = null;
            viewModelProgressTextValue = null;
            viewModelTargetProgress = 0;
            viewModelCurrentProgress = 0;
            viewModelCodeInputVisible = false;
            viewModelTimerVisible = false;
        }
        // Listeners, icons, the hint and the fixed texts are set only on a full rebind. The click
        // listeners read this.viewModel at click time, so they keep working after setVariable
        // changes the view model.
        if (fullRebindFlags != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.imgChallenge, challengeIcon);
            this.btnClaimReward.setOnClickListener(this.claimClickListener);
            this.btnClaimReward.setDrawableStart(claimIcon);
            ViewBindingAdaptersKt.setSrcRes(this.imgCode, codeIcon);
            this.imgFacebook.setOnClickListener(this.facebookClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.imgFacebook, facebookIcon);
            this.imgInstagram.setOnClickListener(this.instagramClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.imgInstagram, instagramIcon);
            this.imgReddit.setOnClickListener(this.redditClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.imgReddit, redditIcon);
            this.imgTwitter.setOnClickListener(this.twitterClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.imgTwitter, twitterIcon);
            // Attaches codeInputListener as the after-change hook. This is the only path by which
            // typing reaches the view model's default code.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeInputListener);
            WidgetBindingAdaptersKt.setTextValue(this.txtRedeemInfo, redeemInfoText);
            ViewBindingAdaptersKt.setHint(this.tilCode, codeHint);
            WidgetBindingAdaptersKt.setTextValue(this.txtTitle, titleText);
            WidgetBindingAdaptersKt.setTextValue(this.txtHeader, headerText);
            WidgetBindingAdaptersKt.setTextValue(this.txtInfo, infoText);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.txtInfo, infoIcon, null, null, null);
        }
        // Each block below writes a view only when its mask matches. Under 0x8000 or 0x4000 every
        // block runs, applying defaults when the view model is null.
        if ((dirtyFlags & 0xc800L) != 0L) {
            this.btnClaimReward.setEnabled(viewModelClaimEnabled);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            ViewBindingAdaptersKt.setPrimaryButtonText(this.btnClaimReward, viewModelClaimButtonTextValue);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.btnClaimReward, viewModelClaimButtonVisible);
        }
        // Skipped when the contents already match, so the write-back after typing leaves the
        // cursor and text alone.
        if ((dirtyFlags & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelDefaultCodeValue);
        }
        // setMax runs before setProgress because ProgressBar clamps progress to the current max.
        // With an old max of 10 and new values of max 20 and progress 15, setting the progress
        // first would clamp it to 10 and then keep 10.
        if ((dirtyFlags & 0xc080L) != 0L) {
            this.pbChallenge.setMax(viewModelTargetProgress);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            this.pbChallenge.setProgress(viewModelCurrentProgress);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            ViewBindingAdaptersKt.setProgressTintHex(this.pbChallenge, viewModelProgressColorValue);
        }
        // Runs for error message changes, including the blank-code message set in
        // _internalCallbackOnClick, and for view model or full rebinds.
        if ((dirtyFlags & 0xe000L) != 0L) {
            ViewBindingAdaptersKt.setError(this.tilCode, viewModelErrorMessageValue);
        }
        // tilCode visibility follows claimButtonVisible through field 2, so the code field and the
        // claim button are shown or hidden by the same view model value.
        if ((dirtyFlags & 0xc004L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.tilCode, viewModelCodeInputVisible);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.txtStatus, viewModelStatusTextValue);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.txtProgress, viewModelProgressTextValue);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.txtTimer, viewModelTimerTextValue);
        }
        // The timer text and its visibility come from separate LiveData values with separate bits
        // (0x200 and 0x40), so either one can change without refreshing the other.
        if ((dirtyFlags & 0xc040L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.txtTimer, viewModelTimerVisible);
        }
        // Mask 0xd000 is the subtitle bit 0x1000 plus 0xc000, matching the registration made under
        // field 12.
        if ((dirtyFlags & 0xd000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.txtSubtitle, viewModelSubtitleValue);
        }
    }
}
