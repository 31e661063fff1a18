/*
 * Holds the challenge status screen's views as eighteen final fields, set once by a protected
 * constructor, plus a public bindable challenge status view model. Besides the challenge image,
 * card and progress bar, it keeps four separate social icons, a code input layout, and texts for
 * title, header, status, progress, info, timer and subtitle. No setter is declared here, so the
 * model is written directly or by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.challenge.claim.ChallengeStatusViewModel;
import me.dravomex.design.PrimaryButton;

/**
 * Base of fragment_challenge_status_content's binding (ChallengeStatusBinding3), written as the
 * data-binding compiler makes it: one field per view the concrete passes to super, in that order,
 * and the viewModel variable.
 */
public abstract class ChallengeStatusContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgChallenge;
    @NonNull
    public final PrimaryButton btnClaimReward;
    @NonNull
    public final CardView cvChallenge;
    @NonNull
    public final ImageView imgCode;
    /**
     * Each social icon is its own field, so adding another one takes a new field and a new
     * constructor parameter.
     */
    @NonNull
    public final ImageView imgFacebook;
    @NonNull
    public final ImageView imgInstagram;
    @NonNull
    public final ImageView imgReddit;
    @NonNull
    public final ImageView imgTwitter;
    @NonNull
    public final LinearLayout llTargets;
    @NonNull
    public final ProgressBar pbChallenge;
    /**
     * Only the TextInputLayout is held; its inner edit text is reached through getEditText(),
     * which may return null.
     */
    @NonNull
    public final TextInputLayout tilCode;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtHeader;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtProgress;
    @NonNull
    public final TextView txtInfo;
    @NonNull
    public final TextView txtTimer;
    @NonNull
    public final TextView txtSubtitle;
    /**
     * Public and mutable, so writing it skips any setter a subclass provides.
     */
    @Bindable
    public ChallengeStatusViewModel viewModel;

    /**
     * Eighteen views in positional order, with the seven TextViews last. Same-typed arguments are
     * not checked, so the order must match this list exactly.
     */
    protected ChallengeStatusContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgChallenge, PrimaryButton btnClaimReward, CardView cvChallenge, ImageView imgCode,
        ImageView imgFacebook, ImageView imgInstagram, ImageView imgReddit, ImageView imgTwitter,
        LinearLayout llTargets, ProgressBar pbChallenge, TextInputLayout tilCode, TextView txtTitle,
        TextView txtHeader, TextView txtStatus, TextView txtProgress, TextView txtInfo, TextView txtTimer,
        TextView txtSubtitle) {
        // The base class gets the root and local field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgChallenge = imgChallenge;
        this.btnClaimReward = btnClaimReward;
        this.cvChallenge = cvChallenge;
        this.imgCode = imgCode;
        this.imgFacebook = imgFacebook;
        this.imgInstagram = imgInstagram;
        this.imgReddit = imgReddit;
        this.imgTwitter = imgTwitter;
        this.llTargets = llTargets;
        this.pbChallenge = pbChallenge;
        this.tilCode = tilCode;
        this.txtTitle = txtTitle;
        this.txtHeader = txtHeader;
        this.txtStatus = txtStatus;
        this.txtProgress = txtProgress;
        this.txtInfo = txtInfo;
        this.txtTimer = txtTimer;
        this.txtSubtitle = txtSubtitle;
    }
}
