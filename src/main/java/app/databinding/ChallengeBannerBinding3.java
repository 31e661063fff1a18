/*
 * Binds a ChallengeBannerViewModel to a banner that shows a name, description, reward label,
 * progress bar, progress text and chevron icon, and sends banner taps to the view model. Eleven
 * LiveData values each own one dirty bit, 1 through 1024, tied to local slots 0 to 10; a new view
 * model sets 2048 and a full rebind sets 4096. onFieldChange marks the matching bit when an
 * observed LiveData changes. executeBindings copies and clears the flags, then re-reads and
 * re-registers each LiveData whose own bit, the view-model bit or the full bit is set, and pushes
 * the values to the views. Drawables and the click listener are applied only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.challenge.banner.ChallengeBannerViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;

public class ChallengeBannerBinding3 extends ViewDataBindingBase2 implements OnClickListener.Listener {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Holds one bit per pending update. It starts at -1, so every bit reads as pending, and
     * becomes 4096 once invalidateAll runs in the constructor. It is only read or changed inside
     * synchronized blocks, because LiveData callbacks and executeBindings both touch it.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.barrierButtonChevron, 7);
    }

    public ChallengeBannerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: 0 is the root layout, 1 to 6 are the text, image and progress
        // views in the order the private constructor casts them, and 7 is the barrier registered
        // in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    // Takes the views found once by mapBindings.
    private ChallengeBannerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 11 passed to the superclass matches the eleven LiveData slots, 0 to 10, that
        // executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 11, (Barrier) bindings[7], (ImageView) bindings[3], (ProgressBar) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.chevronIcon.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.challengeNameText.setTag((Object) null);
        this.rewardLabelText.setTag((Object) null);
        this.currentProgressTextView.setTag((Object) null);
        this.challengeDescriptionText.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 4096 is enough for a full refresh, because every mask tested in
            // executeBindings includes 4096. For example, 6145 is 4096 + 2048 + 1.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is handled, and it is routed through setViewModel. Any other id
        // returns false and changes nothing.
        if (62 == variableId) {
            setViewModel((ChallengeBannerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ChallengeBannerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2048 is part of every per-field mask, such as 6146 = 4096 + 2048 + 2. A new view
            // model therefore makes the next executeBindings re-read and re-register all eleven
            // LiveData values of that model.
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Each
        // case sets the bit 1 << slot; for example, slot 3 is the reward label and sets 8, and
        // slot 10 is canClaim and sets 1024. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsCollapsible((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelChallengeName((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelCurrentProgress((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelRewardLabel((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelCurrentProgressText((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelChevronIconVisible((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelTargetProgress((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelDisplayExpandedChallenge((LiveData) object, fieldId);
            case 8:
                return onChangeViewModelProgressColor((LiveData) object, fieldId);
            case 9:
                return onChangeViewModelChallengeDescription((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelCanClaim((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsCollapsible(LiveData<Boolean> viewModelIsCollapsible, int fieldId) {
        // Only fieldId 0 counts as a change here. Any other fieldId returns false and leaves the
        // flags untouched, and each of the ten handlers below follows the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelChallengeName(LiveData<String> viewModelChallengeName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCurrentProgress(LiveData<Integer> viewModelCurrentProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelRewardLabel(LiveData<StringDesc> viewModelRewardLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelCurrentProgressText(LiveData<StringDesc> viewModelCurrentProgressText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelChevronIconVisible(LiveData<Boolean> viewModelChevronIconVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 feeds progressBar.setMax through mask 6208, which is 4096 + 2048 + 64.
     */
    private boolean onChangeViewModelTargetProgress(LiveData<Integer> viewModelTargetProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelDisplayExpandedChallenge(LiveData<Boolean> viewModelDisplayExpandedChallenge, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelProgressColor(LiveData<String> viewModelProgressColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelChallengeDescription(LiveData<String> viewModelChallengeDescription, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelCanClaim(LiveData<Boolean> viewModelCanClaim, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        boolean viewModelChevronIconVisibleValue;
        String viewModelChallengeDescriptionValue;
        StringDesc viewModelRewardLabelValue;
        int viewModelTargetProgressValue;
        boolean viewModelCanClaimValue;
        boolean viewModelDisplayExpandedChallengeValue;
        String viewModelChallengeNameValue;
        boolean viewModelIsCollapsibleValue;
        StringDesc viewModelCurrentProgressTextValue;
        int viewModelCurrentProgressValue;
        String viewModelProgressColorValue;
        long dirtyFlags2;
        int backgroundRes;
        int chevronIconRes;
        int rewardIconRes;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated then sets a fresh bit for the next pass instead of being wiped
        // out.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChallengeBannerViewModel viewModel2 = this.viewModel;
        // Drawable ids are resolved only on a full rebind. Otherwise they stay 0 and go unused,
        // because the views that take them are updated only under the same 4096 test further down.
        if ((dirtyFlags2 & 4096) != 0) {
            backgroundRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBannerBackground());
            chevronIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getChevronIcon());
            rewardIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRewardIcon());
        } else {
            backgroundRes = 0;
            chevronIconRes = 0;
            rewardIconRes = 0;
        }
        // 8191 is all thirteen bits, 1 through 4096. When none is set, every value keeps the
        // defaults in the else branch and no view is updated.
        if ((dirtyFlags2 & 8191) != 0) {
            // 6145 is 4096 + 2048 + 1, so isCollapsible is re-read on a full rebind, on a new view
            // model, or when its own LiveData changes. Each block below follows this pattern with
            // its own bit.
            if ((dirtyFlags2 & 6145) != 0) {
                // A null view model or a null holder yields a null LiveData. safeUnbox then turns
                // the missing Boolean into false, which hides the reward label.
                ObservableData viewModelIsCollapsibleHolder = viewModel2 != null ? viewModel2.isCollapsible() : null;
                LiveData viewModelIsCollapsible = viewModelIsCollapsibleHolder != null ? (MutableLiveData) viewModelIsCollapsibleHolder.liveData : null;
                // Registering on every re-read keeps slot 0 tied to the LiveData of the current
                // view model. After setViewModel, the new model's LiveData takes the slot, and
                // later changes to it arrive in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, viewModelIsCollapsible);
                viewModelIsCollapsibleValue = ViewDataBinding.safeUnbox(viewModelIsCollapsible != null ? (Boolean) viewModelIsCollapsible.getValue() : null);
            } else {
                viewModelIsCollapsibleValue = false;
            }
            if ((dirtyFlags2 & 6146) != 0) {
                ObservableData viewModelChallengeNameHolder = viewModel2 != null ? viewModel2.getChallengeName() : null;
                LiveData viewModelChallengeName = viewModelChallengeNameHolder != null ? (MutableLiveData) viewModelChallengeNameHolder.liveData : null;
                updateLiveDataRegistration(1, viewModelChallengeName);
                if (viewModelChallengeName != null) {
                    viewModelChallengeNameValue = (String) viewModelChallengeName.getValue();
                } else {
                    viewModelChallengeNameValue = null;
                }
            } else {
                viewModelChallengeNameValue = null;
            }
            if ((dirtyFlags2 & 6148) != 0) {
                ObservableData viewModelCurrentProgressHolder = viewModel2 != null ? viewModel2.getCurrentProgress() : null;
                LiveData viewModelCurrentProgress = viewModelCurrentProgressHolder != null ? (MutableLiveData) viewModelCurrentProgressHolder.liveData : null;
                updateLiveDataRegistration(2, viewModelCurrentProgress);
                // A missing view model or value unboxes to 0, so the bar shows no progress.
                viewModelCurrentProgressValue = ViewDataBinding.safeUnbox(viewModelCurrentProgress != null ? (Integer) viewModelCurrentProgress.getValue() : null);
            } else {
                viewModelCurrentProgressValue = 0;
            }
            if ((dirtyFlags2 & 6152) != 0) {
                ObservableData viewModelRewardLabelHolder = viewModel2 != null ? viewModel2.getRewardLabel() : null;
                LiveData viewModelRewardLabel = viewModelRewardLabelHolder != null ? (MutableLiveData) viewModelRewardLabelHolder.liveData : null;
                updateLiveDataRegistration(3, viewModelRewardLabel);
                if (viewModelRewardLabel != null) {
                    viewModelRewardLabelValue = (StringDesc) viewModelRewardLabel.getValue();
                } else {
                    viewModelRewardLabelValue = null;
                }
            } else {
                viewModelRewardLabelValue = null;
            }
            if ((dirtyFlags2 & 6160) != 0) {
                // This block and the next two read through getLiveData() with generic types, so
                // their values need no cast. The other blocks read the holder's liveData field and
                // cast.
                ObservableData<? extends StringDesc> viewModelCurrentProgressTextHolder = viewModel2 != null ? viewModel2.getCurrentProgressText() : null;
                LiveData<? extends StringDesc> viewModelCurrentProgressText = viewModelCurrentProgressTextHolder != null ? viewModelCurrentProgressTextHolder.getLiveData() : null;
                updateLiveDataRegistration(4, viewModelCurrentProgressText);
                if (viewModelCurrentProgressText != null) {
                    viewModelCurrentProgressTextValue = viewModelCurrentProgressText.getValue();
                } else {
                    viewModelCurrentProgressTextValue = null;
                }
            } else {
                viewModelCurrentProgressTextValue = null;
            }
            if ((dirtyFlags2 & 6176) != 0) {
                ObservableData<Boolean> viewModelChevronIconVisibleHolder = viewModel2 != null ? viewModel2.getChevronIconVisible() : null;
                LiveData<Boolean> viewModelChevronIconVisible = viewModelChevronIconVisibleHolder != null ? viewModelChevronIconVisibleHolder.getLiveData() : null;
                updateLiveDataRegistration(5, viewModelChevronIconVisible);
                viewModelChevronIconVisibleValue = ViewDataBinding.safeUnbox(viewModelChevronIconVisible != null ? viewModelChevronIconVisible.getValue() : null);
            } else {
                viewModelChevronIconVisibleValue = false;
            }
            if ((dirtyFlags2 & 6208) != 0) {
                ObservableData viewModelTargetProgressHolder = viewModel2 != null ? viewModel2.getTargetProgress() : null;
                LiveData viewModelTargetProgress = viewModelTargetProgressHolder != null ? (MutableLiveData) viewModelTargetProgressHolder.liveData : null;
                updateLiveDataRegistration(6, viewModelTargetProgress);
                // A missing target unboxes to 0, which then becomes the progress bar's maximum.
                viewModelTargetProgressValue = ViewDataBinding.safeUnbox(viewModelTargetProgress != null ? (Integer) viewModelTargetProgress.getValue() : null);
            } else {
                viewModelTargetProgressValue = 0;
            }
            if ((dirtyFlags2 & 6272) != 0) {
                ObservableData<Boolean> viewModelDisplayExpandedChallengeHolder = viewModel2 != null ? viewModel2.getDisplayExpandedChallenge() : null;
                LiveData<Boolean> viewModelDisplayExpandedChallenge = viewModelDisplayExpandedChallengeHolder != null ? viewModelDisplayExpandedChallengeHolder.getLiveData() : null;
                updateLiveDataRegistration(7, viewModelDisplayExpandedChallenge);
                viewModelDisplayExpandedChallengeValue = ViewDataBinding.safeUnbox(viewModelDisplayExpandedChallenge != null ? viewModelDisplayExpandedChallenge.getValue() : null);
            } else {
                viewModelDisplayExpandedChallengeValue = false;
            }
            if ((dirtyFlags2 & 6400) != 0) {
                ObservableData viewModelProgressColorHolder = viewModel2 != null ? viewModel2.getProgressColor() : null;
                LiveData viewModelProgressColor = viewModelProgressColorHolder != null ? (MutableLiveData) viewModelProgressColorHolder.liveData : null;
                updateLiveDataRegistration(8, viewModelProgressColor);
                if (viewModelProgressColor != null) {
                    viewModelProgressColorValue = (String) viewModelProgressColor.getValue();
                } else {
                    viewModelProgressColorValue = null;
                }
            } else {
                viewModelProgressColorValue = null;
            }
            if ((dirtyFlags2 & 6656) != 0) {
                ObservableData viewModelChallengeDescriptionHolder = viewModel2 != null ? viewModel2.getChallengeDescription() : null;
                LiveData viewModelChallengeDescription = viewModelChallengeDescriptionHolder != null ? (MutableLiveData) viewModelChallengeDescriptionHolder.liveData : null;
                updateLiveDataRegistration(9, viewModelChallengeDescription);
                if (viewModelChallengeDescription != null) {
                    viewModelChallengeDescriptionValue = (String) viewModelChallengeDescription.getValue();
                } else {
                    viewModelChallengeDescriptionValue = null;
                }
            } else {
                viewModelChallengeDescriptionValue = null;
            }
            // 7168 is 4096 + 2048 + 1024. A missing canClaim value becomes false and hides the
            // progress bar below.
            if ((dirtyFlags2 & 7168) != 0) {
                ObservableData viewModelCanClaimHolder = viewModel2 != null ? viewModel2.getCanClaim() : null;
                LiveData viewModelCanClaim = viewModelCanClaimHolder != null ? (MutableLiveData) viewModelCanClaimHolder.liveData : null;
                updateLiveDataRegistration(10, viewModelCanClaim);
                viewModelCanClaimValue = ViewDataBinding.safeUnbox(viewModelCanClaim != null ? (Boolean) viewModelCanClaim.getValue() : null);
            } else {
                viewModelCanClaimValue = false;
            }
        } else {
            // These defaults apply only when no bit is set. Every mask tested below is a subset of
            // 8191, so none of the view updates run in that case.
            viewModelCurrentProgressValue = 0;
            viewModelIsCollapsibleValue = false;
            viewModelCanClaimValue = false;
            viewModelRewardLabelValue = null;
            viewModelProgressColorValue = null;
            viewModelChallengeNameValue = null;
            viewModelChevronIconVisibleValue = false;
            viewModelTargetProgressValue = 0;
            viewModelDisplayExpandedChallengeValue = false;
            viewModelChallengeDescriptionValue = null;
            viewModelCurrentProgressTextValue = null;
        }
        // The click listener, the chevron image, the background and the reward label's start
        // drawable do not depend on the view model, so they are set only on a full rebind.
        if ((dirtyFlags2 & 4096) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.chevronIcon, chevronIconRes);
            this.rootLayout.setOnClickListener(this.clickListener);
            ViewBindingAdaptersKt.setBackgroundRes(this.rootLayout, backgroundRes);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.rewardLabelText, rewardIconRes, null, null, null);
        }
        if ((dirtyFlags2 & 6176) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.chevronIcon, viewModelChevronIconVisibleValue);
        }
        // The whole banner root is shown or hidden from displayExpandedChallenge.
        if ((dirtyFlags2 & 6272) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.rootLayout, viewModelDisplayExpandedChallengeValue);
        }
        // The maximum is applied before the progress. When both change in the same pass,
        // ProgressBar clamps the new progress against the new maximum rather than the old one.
        if ((dirtyFlags2 & 6208) != 0) {
            this.progressBar.setMax(viewModelTargetProgressValue);
        }
        if ((dirtyFlags2 & 6148) != 0) {
            this.progressBar.setProgress(viewModelCurrentProgressValue);
        }
        // The color arrives as a string from the view model and is applied as the bar's tint
        // through setProgressTintHex.
        if ((dirtyFlags2 & 6400) != 0) {
            ViewBindingAdaptersKt.setProgressTintHex(this.progressBar, viewModelProgressColorValue);
        }
        // The progress bar's visibility follows canClaim, not the progress values.
        if ((dirtyFlags2 & 7168) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, viewModelCanClaimValue);
        }
        if ((dirtyFlags2 & 6146) != 0) {
            TextViewBindingAdapter.setText(this.challengeNameText, viewModelChallengeNameValue);
        }
        if ((dirtyFlags2 & 6152) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.rewardLabelText, viewModelRewardLabelValue);
        }
        // The reward label's visibility follows isCollapsible. Its text and start drawable are set
        // in separate steps above.
        if ((dirtyFlags2 & 6145) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.rewardLabelText, viewModelIsCollapsibleValue);
        }
        // Runs on bit 16, a new view model, or a full rebind (6160 = 4096 + 2048 + 16). The
        // StringDesc is passed to setTextValue as the text of currentProgressTextView.
        if ((dirtyFlags2 & 6160) != 0) {
            // currentProgressText holds an StringDesc, which is applied as a color to
            // currentProgressTextView.
            WidgetBindingAdaptersKt.setTextValue(this.currentProgressTextView, viewModelCurrentProgressTextValue);
        }
        if ((dirtyFlags2 & 6656) != 0) {
            TextViewBindingAdapter.setText(this.challengeDescriptionText, viewModelChallengeDescriptionValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read when the tap happens, so a tap before the next executeBindings
        // already reaches a newly set model. With no model set, the tap is ignored.
        boolean viewModelJavaLangObjectNull = false;
        ChallengeBannerViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {
            viewModel2.onBannerClicked();
        }
    }
}
