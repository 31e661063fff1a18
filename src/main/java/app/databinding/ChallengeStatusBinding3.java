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

import app.challenge.ChallengeManager;
import app.challenge.ChallengeRepository;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.images.ImageMapper;
import app.listeners2.ViewBindingAdapters;
import app.listeners2.WidgetBindingAdapters;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.util.CommonExtensions;
import click.BindingClickListener;
import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.VariousKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.text.StringsKt;
import me.dravomex.challenge.ChallengeAnalytics;
import me.dravomex.challenge.ChallengeManager$redeemChallengeCode$1;
import me.dravomex.challenge.ChallengeRepository$redeemChallengeCode$1;
import me.dravomex.challenge.claim.ChallengeStatusViewModel;
import me.dravomex.challenge.claim.ChallengeStatusViewModel$onClaimRewardButtonClicked$1;
import me.dravomex.challenge.claim.ChallengeStatusViewModel$onClaimRewardButtonClicked$2;
import me.dravomex.challenge.claim.ChallengeStatusViewModel$onClaimRewardButtonClicked$3;
import me.dravomex.challenge.claim.ChallengeStatusViewModel$onClaimRewardButtonClicked$4;
import me.dravomex.challenge.claim.ChallengeStatusViewModel$onClaimRewardButtonClicked$5;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.network.model.ChallengeShareUrls;
import me.dravomex.network.model.ChallengeStatusResponse;
import me.pokemate.R;

public class ChallengeStatusBinding3 extends ChallengeStatusBinding implements BindingClickListener.ClickHandler {

    // Views that are looked up by id but have no bindings of their own
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The values 19 and 20 are the slots these views take in the bindings array that the
        // superclass receives.
        viewsWithIds.put(R.id.cvChallenge, 19);
        viewsWithIds.put(R.id.llTargets, 20);
    }

    public InverseBindingListener codeInputListener;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextView txtRedeemInfo;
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
     * Starts with every bit set so hasPendingBindings reports true from construction. The
     * constructor's invalidateAll then narrows it to the full-rebind bit 0x8000.
     */
    public long dirtyFlags = -1L;

    public ChallengeStatusBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has 21 slots. Index 0 is the root scroll view, and 19 and 20 are the views
        // listed in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, viewsWithIds));
    }

    private ChallengeStatusBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // 14 is the number of LiveData local ids, 0 to 13, that this binding observes.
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
        // Inverse half of the two-way binding on codeInput. If the viewModel, defaultCode or its
        // LiveData is null, the edit is dropped without an error.
        codeInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the typed code back into viewModel.defaultCode
                String codeInputValue = TextViewBindingAdapter.getTextString(ChallengeStatusBinding3.this.codeInput);
                ChallengeStatusViewModel viewModel = ChallengeStatusBinding3.this.viewModel;
                if (viewModel != null) {
                    ObservableData viewModelDefaultCode = viewModel.defaultCode;
                    if (viewModelDefaultCode != null) {
                        MutableLiveData viewModelDefaultCodeLiveData = (MutableLiveData) viewModelDefaultCode.liveData;
                        if (viewModelDefaultCodeLiveData != null) {
                            viewModelDefaultCodeLiveData.setValue(codeInputValue);
                        }
                    }
                }
            }
        };
        // The layout tags were needed only to locate these views. They are cleared once the views
        // are held in fields.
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
        // These ids must stay in step with the onClick cases: 1 Facebook, 2 Twitter, 3 Instagram,
        // 4 Reddit, 5 claim.
        facebookClickListener = new BindingClickListener(this, 1);
        twitterClickListener = new BindingClickListener(this, 2);
        instagramClickListener = new BindingClickListener(this, 3);
        redditClickListener = new BindingClickListener(this, 4);
        claimClickListener = new BindingClickListener(this, 5);
        // Leaves a full rebind pending, so the first executeBindings attaches listeners and static
        // resources.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids 1 to 5 are the ones given to the BindingClickListener instances in the
        // constructor.
        switch (sourceId) {
            // Each share case reads the current status and does nothing when it has no data, no
            // share URLs, or no link for that network.
            case 1: {
                ChallengeStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ChallengeStatusResponse response = CommonExtensions.dataOrNull(viewModel.status.getValue());
                    if (response != null) {
                        ChallengeShareUrls shareUrls = response.shareUrls;
                        if (shareUrls != null) {
                            String facebookUrl = shareUrls.facebook;
                            if (facebookUrl != null) {
                                viewModel.onShareClicked(ChallengeAnalytics.SocialMedia.Facebook, facebookUrl);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                ChallengeStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ChallengeStatusResponse response = CommonExtensions.dataOrNull(viewModel.status.getValue());
                    if (response != null) {
                        ChallengeShareUrls shareUrls = response.shareUrls;
                        if (shareUrls != null) {
                            String twitterUrl = shareUrls.twitter;
                            if (twitterUrl != null) {
                                viewModel.onShareClicked(ChallengeAnalytics.SocialMedia.Twitter, twitterUrl);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                ChallengeStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ChallengeStatusResponse response = CommonExtensions.dataOrNull(viewModel.status.getValue());
                    if (response != null) {
                        ChallengeShareUrls shareUrls = response.shareUrls;
                        if (shareUrls != null) {
                            String instagramUrl = shareUrls.instagram;
                            if (instagramUrl != null) {
                                viewModel.onShareClicked(ChallengeAnalytics.SocialMedia.Instagram, instagramUrl);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                ChallengeStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ChallengeStatusResponse response = CommonExtensions.dataOrNull(viewModel.status.getValue());
                    if (response != null) {
                        ChallengeShareUrls shareUrls = response.shareUrls;
                        if (shareUrls != null) {
                            String redditUrl = shareUrls.reddit;
                            if (redditUrl != null) {
                                viewModel.onShareClicked(ChallengeAnalytics.SocialMedia.Reddit, redditUrl);
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                ChallengeStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // A user who is not signed in gets a tracked failure and an event, and no code
                    // check or request is made.
                    if (!viewModel.auth.isSignedIn()) {
                        viewModel.analytics.trackCodeRedeemFailure(ChallengeAnalytics.CodeRedeemFailureReason.AuthRequired);
                        viewModel.events.send(ChallengeStatusViewModel$onClaimRewardButtonClicked$1.INSTANCE);
                    } else {
                        // The code is trimmed before the blank test, and the trimmed form is what
                        // gets redeemed. So "  AB12 " is sent as "AB12" and "   " is rejected as
                        // blank.
                        String code = StringsKt.trim((CharSequence) (String) viewModel.defaultCode.getValue()).toString();
                        if (StringsKt.isBlank(code)) {
                            viewModel.analytics.trackCodeRedeemFailure(ChallengeAnalytics.CodeRedeemFailureReason.BlankCode);
                            ObservableData errorMessage = viewModel.errorMessage;
                            q9.d_2 blankCodeMessage = StringResolver.resolve(StringIds.blankCodeError);
                            ((MutableLiveData) errorMessage.liveData).setValue(blankCodeMessage);
                        } else {
                            // Clears any earlier error before the request starts, so an old
                            // message is not left on tilCode during a redeem.
                            viewModel.errorMessage.setValue(null);
                            ChallengeManager challengeManager = viewModel.challengeManager;
                            ChallengeRepository repository = challengeManager.repository;
                            // Reached only after both the sign-in and blank checks pass. The
                            // trimmed code is passed to the repository and also captured for the
                            // last callback.
                            w0.x_2.a(DoOnAfterKt.d(w0.i_2.a(DoOnAfterKt.c(ReaktiveExtensionsKt.withSchedulers(VariousKt.a(new ChallengeRepository$redeemChallengeCode$1(repository,
                                    code))), new ChallengeManager$redeemChallengeCode$1(challengeManager)),
                                    new ChallengeStatusViewModel$onClaimRewardButtonClicked$2(viewModel)),
                                    new ChallengeStatusViewModel$onClaimRewardButtonClicked$3(viewModel)), false,
                                    null, new ChallengeStatusViewModel$onClaimRewardButtonClicked$4(viewModel),
                                    new ChallengeStatusViewModel$onClaimRewardButtonClicked$5(viewModel, code), 3);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones starting value.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them in. The full-rebind bit already makes every
            // block in executeBindings run, so any other bits would add nothing.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each LiveData's local id to its dirty bit. A true result asks the framework to
        // schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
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
                return onChangeViewModelClaimButtonText((LiveData<q9.e_2>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelProgressText((LiveData<q9.c_2>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelTimerVisible((LiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelTargetProgress((LiveData<Integer>) object, fieldId);
            }
            case 8: {
                return onChangeViewModelStatusText((LiveData<q9.e_2>) object, fieldId);
            }
            case 9: {
                return onChangeViewModelTimerText((LiveData<q9.e_2>) object, fieldId);
            }
            case 10: {
                return onChangeViewModelProgressColor((LiveData<String>) object, fieldId);
            }
            case 11: {
                return onChangeViewModelClaimEnabled((LiveData<Boolean>) object, fieldId);
            }
            case 12: {
                return onChangeViewModelSubtitle((LiveData<q9.e_2>) object, fieldId);
            }
            case 13: {
                return onChangeViewModelErrorMessage((LiveData<q9.e_2>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelClaimButtonVisible(LiveData<Boolean> ViewModelClaimButtonVisible, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value itself, marks the field dirty. Any
        // other id is ignored.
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
    private boolean onChangeViewModelDefaultCode(MutableLiveData<String> ViewModelDefaultCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClaimButtonText(LiveData<q9.e_2> ViewModelClaimButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(LiveData<q9.c_2> ViewModelProgressText, int fieldId) {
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
    private boolean onChangeViewModelStatusText(LiveData<q9.e_2> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerText(LiveData<q9.e_2> ViewModelTimerText, int fieldId) {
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
    private boolean onChangeViewModelSubtitle(LiveData<q9.e_2> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(LiveData<q9.e_2> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            this.viewModel = (ChallengeStatusViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            // Only bit 0x4000 is set. The next pass re-reads every LiveData from the new viewModel
            // but skips the full-rebind work. Any variable id other than 62 returns false and
            // changes nothing.
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock before any view work. A LiveData change that
        // arrives while bindings run sets fresh bits and is applied on the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass uses one viewModel even if setVariable runs on
        // another thread meanwhile.
        ChallengeStatusViewModel viewModel = this.viewModel;
        // 0x8000 marks a full rebind, the only time static resources are applied
        long fullRebindFlags = 0x8000L & dirtyFlags;
        int instagramIcon;
        int challengeIcon;
        q9.d_2 headerText;
        int facebookIcon;
        q9.d_2 redeemInfoText;
        int codeIcon;
        q9.d_2 codeHint;
        int redditIcon;
        int twitterIcon;
        int infoIcon;
        int claimIcon;
        q9.d_2 titleText;
        q9.d_2 infoText;
        if (fullRebindFlags != 0L) {
            instagramIcon = CommonExtensions.drawableRes(DrawableIds.instagram);
            challengeIcon = CommonExtensions.drawableRes(DrawableIds.challenge);
            headerText = StringResolver.resolve(StringIds.header);
            facebookIcon = CommonExtensions.drawableRes(DrawableIds.facebook);
            redeemInfoText = StringResolver.resolve(StringIds.redeemInfo);
            codeIcon = CommonExtensions.drawableRes(DrawableIds.code);
            codeHint = StringResolver.resolve(StringIds.codeHint);
            claimIcon = CommonExtensions.drawableRes(ImageMapper.map(DrawableIds.claim));
            titleText = StringResolver.resolve(StringIds.title);
            redditIcon = CommonExtensions.drawableRes(DrawableIds.reddit);
            twitterIcon = CommonExtensions.drawableRes(DrawableIds.twitter);
            infoIcon = CommonExtensions.drawableRes(DrawableIds.info);
            infoText = StringResolver.resolve(StringIds.info);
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
        q9.c_2 viewModelProgressTextValue;
        boolean viewModelClaimButtonVisible;
        q9.e_2 viewModelSubtitleValue;
        q9.e_2 viewModelErrorMessageValue;
        boolean viewModelCodeInputVisible;
        boolean viewModelTimerVisible;
        q9.e_2 viewModelTimerTextValue;
        int viewModelTargetProgress;
        boolean viewModelClaimEnabled;
        String viewModelDefaultCodeValue;
        q9.e_2 viewModelStatusTextValue;
        int viewModelCurrentProgress;
        String viewModelProgressColorValue;
        q9.e_2 viewModelClaimButtonTextValue;
        // Bits 0x1 through 0x2000 each belong to one observed LiveData and equal 1 <<
        // localFieldId, so errorMessage at id 13 is 0x2000. Bit 0x4000 means the viewModel
        // variable was replaced, and 0x8000 means a full rebind. Each block below tests its own
        // bit ORed with 0xc000. For example, 0xd000 is the subtitle bit 0x1000 plus both of those.
        // So a value reloads when its own LiveData fires, when the viewModel changes, or when
        // everything is invalidated.
        if ((dirtyFlags & 0xffffL) != 0L) {
            if ((dirtyFlags & 0xd000L) != 0L) {
                ObservableData subtitle = viewModel != null ? viewModel.subtitle : null;
                LiveData subtitleLiveData = subtitle != null ? (MutableLiveData) subtitle.liveData : null;
                // Registering the current LiveData also drops the observer on one taken from a
                // previous viewModel. With no viewModel the registration is cleared and the value
                // stays null.
                updateLiveDataRegistration(12, subtitleLiveData);
                viewModelSubtitleValue = subtitleLiveData != null ? (q9.e_2) subtitleLiveData.getValue() : null;
            } else {
                viewModelSubtitleValue = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                ObservableData<q9.c_2> progressText = viewModel != null ? viewModel.progressText : null;
                // progressText and claimButtonText are read through asLiveData, while the other
                // fields cast their liveData to MutableLiveData.
                LiveData<q9.c_2> progressTextLiveData = progressText != null ? progressText.asLiveData() : null;
                updateLiveDataRegistration(5, progressTextLiveData);
                viewModelProgressTextValue = progressTextLiveData != null ? progressTextLiveData.getValue() : null;
            } else {
                viewModelProgressTextValue = null;
            }
            if ((dirtyFlags & 0xe000L) != 0L) {
                ObservableData errorMessage = viewModel != null ? viewModel.errorMessage : null;
                LiveData errorMessageLiveData = errorMessage != null ? (MutableLiveData) errorMessage.liveData : null;
                updateLiveDataRegistration(13, errorMessageLiveData);
                viewModelErrorMessageValue = errorMessageLiveData != null ? (q9.e_2) errorMessageLiveData.getValue() : null;
            } else {
                viewModelErrorMessageValue = null;
            }
            // claimButtonVisible is registered twice: under id 2 here and under id 0 further down,
            // each with its own dirty bit. This registration drives the code input layout and id 0
            // drives the claim button. Both therefore show or hide together on the same value.
            if ((dirtyFlags & 0xc004L) != 0L) {
                ObservableData claimButtonVisible = viewModel != null ? viewModel.claimButtonVisible : null;
                LiveData claimButtonVisibleLiveData = claimButtonVisible != null ? (MutableLiveData) claimButtonVisible.liveData : null;
                updateLiveDataRegistration(2, claimButtonVisibleLiveData);
                // safeUnbox turns a null or unset Boolean into false, so the code input is hidden
                // until claimButtonVisible holds true.
                viewModelCodeInputVisible = ViewDataBinding.safeUnbox(claimButtonVisibleLiveData != null ? (Boolean) claimButtonVisibleLiveData.getValue() : null);
            } else {
                viewModelCodeInputVisible = false;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                ObservableData<q9.e_2> claimButtonText = viewModel != null ? viewModel.claimButtonText : null;
                LiveData<q9.e_2> claimButtonTextLiveData = claimButtonText != null ? claimButtonText.asLiveData() : null;
                updateLiveDataRegistration(4, claimButtonTextLiveData);
                viewModelClaimButtonTextValue = claimButtonTextLiveData != null ? claimButtonTextLiveData.getValue() : null;
            } else {
                viewModelClaimButtonTextValue = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                ObservableData timerVisible = viewModel != null ? viewModel.timerVisible : null;
                LiveData timerVisibleLiveData = timerVisible != null ? (MutableLiveData) timerVisible.liveData : null;
                updateLiveDataRegistration(6, timerVisibleLiveData);
                viewModelTimerVisible = ViewDataBinding.safeUnbox(timerVisibleLiveData != null ? (Boolean) timerVisibleLiveData.getValue() : null);
            } else {
                viewModelTimerVisible = false;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                ObservableData timerText = viewModel != null ? viewModel.timerText : null;
                LiveData timerTextLiveData = timerText != null ? (MutableLiveData) timerText.liveData : null;
                updateLiveDataRegistration(9, timerTextLiveData);
                viewModelTimerTextValue = timerTextLiveData != null ? (q9.e_2) timerTextLiveData.getValue() : null;
            } else {
                viewModelTimerTextValue = null;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                ObservableData targetProgress = viewModel != null ? viewModel.targetProgress : null;
                LiveData targetProgressLiveData = targetProgress != null ? (MutableLiveData) targetProgress.liveData : null;
                updateLiveDataRegistration(7, targetProgressLiveData);
                // A null target becomes 0, which is then used as the progress bar's max.
                viewModelTargetProgress = ViewDataBinding.safeUnbox(targetProgressLiveData != null ? (Integer) targetProgressLiveData.getValue() : null);
            } else {
                viewModelTargetProgress = 0;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                ObservableData claimEnabled = viewModel != null ? viewModel.claimEnabled : null;
                LiveData claimEnabledLiveData = claimEnabled != null ? (MutableLiveData) claimEnabled.liveData : null;
                updateLiveDataRegistration(11, claimEnabledLiveData);
                viewModelClaimEnabled = ViewDataBinding.safeUnbox(claimEnabledLiveData != null ? (Boolean) claimEnabledLiveData.getValue() : null);
            } else {
                viewModelClaimEnabled = false;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                ObservableData defaultCode = viewModel != null ? viewModel.defaultCode : null;
                LiveData defaultCodeLiveData = defaultCode != null ? (MutableLiveData) defaultCode.liveData : null;
                updateLiveDataRegistration(3, defaultCodeLiveData);
                // This value is also written by codeInputListener, so a typed code comes back
                // through here to codeInput.
                viewModelDefaultCodeValue = defaultCodeLiveData != null ? (String) defaultCodeLiveData.getValue() : null;
            } else {
                viewModelDefaultCodeValue = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                ObservableData statusText = viewModel != null ? viewModel.statusText : null;
                LiveData statusTextLiveData = statusText != null ? (MutableLiveData) statusText.liveData : null;
                updateLiveDataRegistration(8, statusTextLiveData);
                viewModelStatusTextValue = statusTextLiveData != null ? (q9.e_2) statusTextLiveData.getValue() : null;
            } else {
                viewModelStatusTextValue = null;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                ObservableData currentProgress = viewModel != null ? viewModel.currentProgress : null;
                LiveData currentProgressLiveData = currentProgress != null ? (MutableLiveData) currentProgress.liveData : null;
                updateLiveDataRegistration(1, currentProgressLiveData);
                // A null current value becomes 0, which leaves the bar empty.
                viewModelCurrentProgress = ViewDataBinding.safeUnbox(currentProgressLiveData != null ? (Integer) currentProgressLiveData.getValue() : null);
            } else {
                viewModelCurrentProgress = 0;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                ObservableData progressColor = viewModel != null ? viewModel.progressColor : null;
                LiveData progressColorLiveData = progressColor != null ? (MutableLiveData) progressColor.liveData : null;
                updateLiveDataRegistration(10, progressColorLiveData);
                viewModelProgressColorValue = progressColorLiveData != null ? (String) progressColorLiveData.getValue() : null;
            } else {
                viewModelProgressColorValue = null;
            }
            if ((dirtyFlags & 0xc001L) != 0L) {
                ObservableData claimButtonVisible = viewModel != null ? viewModel.claimButtonVisible : null;
                LiveData claimButtonVisibleLiveData = claimButtonVisible != null ? (MutableLiveData) claimButtonVisible.liveData : null;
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
        // Click listeners, the text watcher, icons and fixed strings are applied only on a full
        // rebind. Replacing the viewModel alone (0x4000) leaves them as they are. The zero and
        // null placeholders set above are never reached here.
        if (fullRebindFlags != 0L) {
            ViewBindingAdapters.setImageRes(this.imgChallenge, challengeIcon);
            this.btnClaimReward.setOnClickListener(this.claimClickListener);
            this.btnClaimReward.setDrawableStart(claimIcon);
            ViewBindingAdapters.setImageRes(this.imgCode, codeIcon);
            this.imgFacebook.setOnClickListener(this.facebookClickListener);
            ViewBindingAdapters.setImageRes(this.imgFacebook, facebookIcon);
            this.imgInstagram.setOnClickListener(this.instagramClickListener);
            ViewBindingAdapters.setImageRes(this.imgInstagram, instagramIcon);
            this.imgReddit.setOnClickListener(this.redditClickListener);
            ViewBindingAdapters.setImageRes(this.imgReddit, redditIcon);
            this.imgTwitter.setOnClickListener(this.twitterClickListener);
            ViewBindingAdapters.setImageRes(this.imgTwitter, twitterIcon);
            // Attaches codeInputListener so each edit is pushed into viewModel.defaultCode. That
            // write sets bit 0x8, and the setText on the same field that follows is skipped by
            // TextViewBindingAdapter when the text is unchanged, which keeps the cursor where the
            // user left it.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeInputListener);
            WidgetBindingAdapters.setText(this.txtRedeemInfo, redeemInfoText);
            ViewBindingAdapters.setHint(this.tilCode, codeHint);
            WidgetBindingAdapters.setText(this.txtTitle, titleText);
            WidgetBindingAdapters.setText(this.txtHeader, headerText);
            WidgetBindingAdapters.setText(this.txtInfo, infoText);
            ViewBindingAdapters.setCompoundDrawables(this.txtInfo, infoIcon, null, null, null);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            // The claim button is enabled only when claimEnabled holds true. A null value disables
            // it.
            this.btnClaimReward.setEnabled(viewModelClaimEnabled);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            ViewBindingAdapters.setButtonText(this.btnClaimReward, viewModelClaimButtonTextValue);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            ViewBindingAdapters.setVisible(this.btnClaimReward, viewModelClaimButtonVisible);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelDefaultCodeValue);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            // Max is applied before progress because ProgressBar clamps progress to the current
            // max. With an old max of 100, a new target of 250 and a current value of 180, setting
            // progress first would store 100, and that value would stay after the max grew to 250.
            this.pbChallenge.setMax(viewModelTargetProgress);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            this.pbChallenge.setProgress(viewModelCurrentProgress);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            ViewBindingAdapters.setProgressColor(this.pbChallenge, viewModelProgressColorValue);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            // A null message clears the error on tilCode. This block also runs whenever
            // errorMessage alone changes, for example when a click clears or sets it.
            ViewBindingAdapters.setError(this.tilCode, viewModelErrorMessageValue);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            ViewBindingAdapters.setVisible(this.tilCode, viewModelCodeInputVisible);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            WidgetBindingAdapters.setText(this.txtStatus, viewModelStatusTextValue);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            WidgetBindingAdapters.setText(this.txtProgress, viewModelProgressTextValue);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            WidgetBindingAdapters.setText(this.txtTimer, viewModelTimerTextValue);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            ViewBindingAdapters.setVisible(this.txtTimer, viewModelTimerVisible);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            WidgetBindingAdapters.setText(this.txtSubtitle, viewModelSubtitleValue);
        }
    }
}
