/*
 * Binds the settings screen layout to a SettingsViewModel. It maps the inflated views and 23
 * included sub-layouts into fields, wires each clickable view to a numbered click listener, and
 * pushes the view model's LiveData values into visibility, text, colour and icon setters. Changes
 * reach the views through two dirty-bit words. LiveData observers registered under local field ids
 * set matching bits in mDirtyFlags through onFieldChange, while setVariable and invalidateAll set
 * bits 0x1 and 0x2 of mDirtyFlags_1. executeBindings takes and clears both words under the object
 * lock, recomputes only the values whose bits are set, applies them, and then runs the included
 * bindings. Clicks arrive in _internalCallbackOnClick by source id and are forwarded to the view
 * model; they do nothing while no view model is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.core2.AppState;
import alert.support.DialogDefinition;
import oblelix.ObleLixViewModel;
import items.SettingsItems;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.app.App;
import me.dravomex.settings.SettingsViewModel;
import me.pokemate.R;
import app.observable.MutableObservableData;
import app.observable.ObservableData;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Extends the layout's base binding, which receives the view fields and holds the viewModel field,
 * since this class reads both without declaring them. It also implements the click-callback
 * listener, so every numbered OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick on this object.
 */
public class SettingsBindingImpl extends SettingsBinding3 implements OnClickListener.Listener {

    /**
     * Tells mapBindings which sub-layouts are included and which array slots their bindings
     * occupy. It is sized for 49 slots, the same count the public constructor passes to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // All 23 includes sit inside the view at slot 1. The three parallel arrays pair each
        // layout name with its slot and its layout resource, so they must stay the same length and
        // in the same order. The empty-screen view lands in slot 23, the header card in slot 24
        // and the 21 option rows in slots 25 to 45.
        sIncludes.setIncludes(1,
            new String[] {"view_empty_screen", "view_recap_card_2022", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option", "item_setting_option"},
            new int[] {23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45},
            new int[] {R.layout.view_empty_screen, R.layout.view_recap_card_2022, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option, R.layout.item_setting_option});
        // Views that carry an id but no binding expression still get fixed slots here, so
        // mapBindings stores them in the array. The constructor later casts slot 46 to an
        // ImageView, slot 47 to a Barrier and slot 48 to a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatarBackground, 46);
        sViewsWithIds.put(R.id.topGroup, 47);
        sViewsWithIds.put(R.id.groupSpace, 48);
    }
    // views
    @Nullable
    public final ActionButtonBinding2 emptyScreenBinding;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener onLocationSettingsClick;
    /**
     * Carries source id 6. A full rebind attaches it to secondButton, and case 6 of the click
     * callback forwards the click to onShowSubscriptionsButtonClicked. The button's visibility
     * follows getDisplaySubscribeButton.
     */
    @Nullable
    public final android.view.View.OnClickListener onShowSubscriptionsClick;
    /**
     * Carries source id 7 and is attached to the fourth row's root. Case 7 logs the click and
     * calls onEditProfileClicked. That row is shown or hidden by getDisplayEditProfileItem.
     */
    @Nullable
    public final android.view.View.OnClickListener onEditProfileClick;
    /**
     * Carries source id 19 for the thirteenth row, whose visibility comes from
     * getDisplayPrivacyItem. Case 19 logs and then calls onPrivacyClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener onPrivacyClick;
    /**
     * Carries source id 16 for the tenth row. Case 16 logs and then calls onNotificationsClicked,
     * and the row's visibility follows getDisplayNotificationsItem.
     */
    @Nullable
    public final android.view.View.OnClickListener onNotificationsClick;
    /**
     * Carries source id 4 and is set on firstDivider. Case 4 calls onRetry, the same view-model
     * call that source id 1 on divider reaches, so two views share one retry action.
     */
    @Nullable
    public final android.view.View.OnClickListener onRetryClick;
    /**
     * Carries source id 5 and is attached to cardView, whose visibility follows
     * getDisplaySubscriptionDetailsButton. Case 5 calls onShowSubscriptionDetailsButtonClicked
     * without logging.
     */
    @Nullable
    public final android.view.View.OnClickListener onSubscriptionDetailsClick;
    /**
     * Carries source id 17 for the sixteenth row. Case 17 logs and then calls onRegionClicked, and
     * the row is shown or hidden by getDisplayRegionItem.
     */
    @Nullable
    public final android.view.View.OnClickListener onRegionClick;
    /**
     * Carries source id 8 for the twentieth row, whose visibility comes from getDisplayCoinsItem.
     * Case 8 logs and then calls onCoinClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener onCoinClick;
    /**
     * Carries source id 9 for the twenty-first row. Case 9 logs and then calls onCouponClicked,
     * and getDisplayYourCouponsItem decides whether the row shows.
     */
    @Nullable
    public final android.view.View.OnClickListener onCouponClick;
    /**
     * Carries source id 22 for the eleventh row, driven by getDisplayPokemonStorageItem. Case 22
     * logs and then calls onPokemonStorageClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener onPokemonStorageClick;
    /**
     * Carries source id 10 for the seventeenth row, whose visibility follows
     * getDisplayRemoveAdsItem. Case 10 logs and then calls onRemoveAdsClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener onRemoveAdsClick;
    /**
     * Carries source id 23 for the twelfth row. Case 23 logs and then calls
     * onPokemonWishlistClicked, and the row is shown or hidden by getDisplayPokemonWishlistItem.
     */
    @Nullable
    public final android.view.View.OnClickListener onPokemonWishlistClick;
    /**
     * Carries source id 11 for the fourteenth row. Case 11 calls onPromotedUsersItemClicked
     * without logging, and the row's visibility follows getPromotedUsersVisible.
     */
    @Nullable
    public final android.view.View.OnClickListener onPromotedUsersClick;
    /**
     * Carries source id 20 for the first row, whose visibility comes from getDisplayAccountItem.
     * Case 20 logs and then calls onAccountClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener onAccountClick;
    /**
     * Carries source id 21 for the second row. Case 21 logs and then calls onBlockedUsersClicked.
     * This binding sets no visibility on that row.
     */
    @Nullable
    public final android.view.View.OnClickListener onBlockedUsersClick;
    /**
     * Carries source id 26 for the nineteenth row. Case 26 logs and then calls
     * onGoogleTranslateDisclaimerClicked. Like the second row, this row gets no visibility binding
     * here.
     */
    @Nullable
    public final android.view.View.OnClickListener onTranslateDisclaimerClick;
    /**
     * Carries source id 14 for the fifteenth row, whose visibility follows getPvpMatcherVisible.
     * Case 14 calls onPvpMatcherHookItemClicked without logging.
     */
    @Nullable
    public final android.view.View.OnClickListener onPvpMatcherClick;
    /**
     * Carries source id 2 and is attached to firstButton. Case 2 logs and then calls
     * onRegisterClicked. The button's visibility, like thirdLabel's, follows
     * getDisplayCreateAccountButton.
     */
    @Nullable
    public final android.view.View.OnClickListener onRegisterClick;
    /**
     * Carries source id 27 for the ninth row, whose visibility comes from getDisplayLogoutButton.
     * Case 27 chooses between two logout calls depending on the current app.
     */
    @Nullable
    public final android.view.View.OnClickListener onLogoutClick;
    /**
     * Carries source id 15 for the eighteenth row. Case 15 logs and then calls
     * onTrainerRatingsClicked, and getDisplayTrainerRatingsItem decides whether the row shows.
     */
    @Nullable
    public final android.view.View.OnClickListener onTrainerRatingsClick;
    /**
     * Carries source id 3 and is attached to firstLabel, whose visibility follows
     * getDisplaySignInButton. Case 3 logs and then calls onSignInClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener onSignInClick;
    /**
     * Carries source id 12 for the fifth row, shown or hidden by getEliteRaidsVisible. Case 12
     * calls onEliteRaidsItemClicked without logging.
     */
    @Nullable
    public final android.view.View.OnClickListener onEliteRaidsClick;
    /**
     * Carries source id 24 for the seventh row, whose visibility comes from getHelpVisible. Case
     * 24 logs and then calls onHelpButtonClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener onHelpClick;
    /**
     * Carries source id 1 and is attached to divider. Case 1 calls onRetry, the same call that
     * source id 4 on firstDivider reaches.
     */
    @Nullable
    public final android.view.View.OnClickListener onProfileRetryClick;
    /**
     * Carries source id 25 for the sixth row, driven by getFeedbackVisible. Case 25 logs and then
     * calls onFeedbackClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener onFeedbackClick;
    /**
     * Carries source id 13 for the third row, whose visibility follows getYourClansVisible. Case
     * 13 calls onYourClansItemClicked without logging.
     */
    @Nullable
    public final android.view.View.OnClickListener onYourClansClick;

    /**
     * Entry point for an inflated layout. mapBindings walks the view tree under root and fills a
     * 49-slot array using the include table and the id table above, and the private constructor
     * then unpacks that array into typed fields.
     */
    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Hands the base class 64 local field ids, one for each bit of mDirtyFlags that
        // onFieldChange can set, followed by every view cast out of its slot. The cast order must
        // match the base constructor's parameter list. A slot holding a different type fails with
        // a ClassCastException when the binding is built.
        super(bindingComponent, root, 64
            , (me.dravomex.design.PrimaryButton) bindings[7]
            , (me.dravomex.design.PrimaryButton) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[48]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[22]
            , (SettingsBinding4) bindings[24]
            , (ValueBinding) bindings[38]
            , (ValueBinding) bindings[39]
            , (ValueBinding) bindings[31]
            , (ValueBinding) bindings[25]
            , (ValueBinding) bindings[30]
            , (ValueBinding) bindings[43]
            , (ValueBinding) bindings[42]
            , (ValueBinding) bindings[36]
            , (ValueBinding) bindings[45]
            , (ValueBinding) bindings[34]
            , (ValueBinding) bindings[40]
            , (ValueBinding) bindings[41]
            , (ValueBinding) bindings[37]
            , (ValueBinding) bindings[29]
            , (ValueBinding) bindings[32]
            , (ValueBinding) bindings[35]
            , (ValueBinding) bindings[28]
            , (ValueBinding) bindings[33]
            , (ValueBinding) bindings[44]
            , (ValueBinding) bindings[26]
            , (ValueBinding) bindings[27]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[47]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tag of each bound view once mapBindings has read it and the view sits in its
        // field.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.progressBar.setTag(null);
        // setContainedBinding makes this binding the container of an included binding. The header
        // card is linked here, and the empty-screen binding and the 21 rows are linked just below.
        setContainedBinding(this.headerRow);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The empty-screen include in slot 23 is the one included binding held in a field of this
        // class rather than passed to the base constructor. It must be assigned here, before
        // invalidateAll at the end of the constructor dereferences it.
        this.emptyScreenBinding = (ActionButtonBinding2) bindings[23];
        setContainedBinding(this.emptyScreenBinding);
        setContainedBinding(this.firstRow);
        setContainedBinding(this.secondRow);
        setContainedBinding(this.thirdRow);
        setContainedBinding(this.fourthRow);
        setContainedBinding(this.fifthRow);
        setContainedBinding(this.sixthRow);
        setContainedBinding(this.seventhRow);
        setContainedBinding(this.eighthRow);
        setContainedBinding(this.ninthRow);
        setContainedBinding(this.tenthRow);
        setContainedBinding(this.eleventhRow);
        setContainedBinding(this.twelfthRow);
        setContainedBinding(this.thirteenthRow);
        setContainedBinding(this.fourteenthRow);
        setContainedBinding(this.fifteenthRow);
        setContainedBinding(this.sixteenthRow);
        setContainedBinding(this.seventeenthRow);
        setContainedBinding(this.eighteenthRow);
        setContainedBinding(this.nineteenthRow);
        setContainedBinding(this.twentiethRow);
        setContainedBinding(this.twentyFirstRow);
        this.divider.setTag(null);
        this.arrowIcon.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.valueText.setTag(null);
        this.footerDivider.setTag(null);
        this.contentLayout.setTag(null);
        View view = root;
        // Stores this binding on the root view, which lets the binding be looked up from that view
        // later.
        setRootTag(view);
        // listeners
        onLocationSettingsClick = new OnClickListener(this, 18);
        // Each listener is built with a source id from 1 to 27, and _internalCallbackOnClick
        // switches on that id. The onLocationSettingsClick listener above uses id 18 for the
        // eighth row. Ids must stay unique and agree with the switch, because two listeners
        // sharing an id would run the same view-model call. The listeners exist before
        // invalidateAll runs, so the first full rebind can attach them to their views.
        onShowSubscriptionsClick = new OnClickListener(this, 6);
        onEditProfileClick = new OnClickListener(this, 7);
        onPrivacyClick = new OnClickListener(this, 19);
        onNotificationsClick = new OnClickListener(this, 16);
        onRetryClick = new OnClickListener(this, 4);
        onSubscriptionDetailsClick = new OnClickListener(this, 5);
        onRegionClick = new OnClickListener(this, 17);
        onCoinClick = new OnClickListener(this, 8);
        onCouponClick = new OnClickListener(this, 9);
        onPokemonStorageClick = new OnClickListener(this, 22);
        onRemoveAdsClick = new OnClickListener(this, 10);
        onPokemonWishlistClick = new OnClickListener(this, 23);
        onPromotedUsersClick = new OnClickListener(this, 11);
        onAccountClick = new OnClickListener(this, 20);
        onBlockedUsersClick = new OnClickListener(this, 21);
        onTranslateDisclaimerClick = new OnClickListener(this, 26);
        onPvpMatcherClick = new OnClickListener(this, 14);
        onRegisterClick = new OnClickListener(this, 2);
        onLogoutClick = new OnClickListener(this, 27);
        onTrainerRatingsClick = new OnClickListener(this, 15);
        onSignInClick = new OnClickListener(this, 3);
        onEliteRaidsClick = new OnClickListener(this, 12);
        onHelpClick = new OnClickListener(this, 24);
        onProfileRetryClick = new OnClickListener(this, 1);
        onFeedbackClick = new OnClickListener(this, 25);
        onYourClansClick = new OnClickListener(this, 13);
        // Leaves only the full-rebind bit set and requests a pass. The first executeBindings
        // therefore applies static content, attaches the listeners and reads every LiveData value.
        invalidateAll();
    }

    /**
     * Drops the LiveData bits and sets bit 0x2 of the second word, which executeBindings treats as
     * a full rebind. Every included binding is invalidated as well, and requestRebind then
     * schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Zeroing mDirtyFlags loses nothing. Bit 0x2 of the second word makes every
                // LiveData branch in executeBindings run whatever the first word holds, so all
                // values are read again anyway.
                mDirtyFlags = 0x0L;
                mDirtyFlags_1 = 0x2L;
        }
        // The included bindings are invalidated after the lock is released, so this binding's
        // monitor is not held while their own flags change.
        emptyScreenBinding.invalidateAll();
        headerRow.invalidateAll();
        fourthRow.invalidateAll();
        twentiethRow.invalidateAll();
        twentyFirstRow.invalidateAll();
        seventeenthRow.invalidateAll();
        fourteenthRow.invalidateAll();
        fifthRow.invalidateAll();
        thirdRow.invalidateAll();
        fifteenthRow.invalidateAll();
        eighteenthRow.invalidateAll();
        tenthRow.invalidateAll();
        sixteenthRow.invalidateAll();
        eighthRow.invalidateAll();
        thirteenthRow.invalidateAll();
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        eleventhRow.invalidateAll();
        twelfthRow.invalidateAll();
        seventhRow.invalidateAll();
        sixthRow.invalidateAll();
        nineteenthRow.invalidateAll();
        ninthRow.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either dirty word of this binding is non-zero or any of the 23
     * included bindings has pending bindings. The own flags are read under the lock and the
     * children after it is released. The first true ends the scan.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (emptyScreenBinding.hasPendingBindings()) {
            return true;
        }
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        if (fourthRow.hasPendingBindings()) {
            return true;
        }
        if (twentiethRow.hasPendingBindings()) {
            return true;
        }
        if (twentyFirstRow.hasPendingBindings()) {
            return true;
        }
        if (seventeenthRow.hasPendingBindings()) {
            return true;
        }
        if (fourteenthRow.hasPendingBindings()) {
            return true;
        }
        if (fifthRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        if (fifteenthRow.hasPendingBindings()) {
            return true;
        }
        if (eighteenthRow.hasPendingBindings()) {
            return true;
        }
        if (tenthRow.hasPendingBindings()) {
            return true;
        }
        if (sixteenthRow.hasPendingBindings()) {
            return true;
        }
        if (eighthRow.hasPendingBindings()) {
            return true;
        }
        if (thirteenthRow.hasPendingBindings()) {
            return true;
        }
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (eleventhRow.hasPendingBindings()) {
            return true;
        }
        if (twelfthRow.hasPendingBindings()) {
            return true;
        }
        if (seventhRow.hasPendingBindings()) {
            return true;
        }
        if (sixthRow.hasPendingBindings()) {
            return true;
        }
        if (nineteenthRow.hasPendingBindings()) {
            return true;
        }
        if (ninthRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 62, which it stores as the SettingsViewModel. Any other id returns
     * false so the caller can tell this layout has no such variable. A null value is accepted, and
     * every bound value then falls back to false or null. A non-null object of another type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (SettingsViewModel) variable;
            synchronized(this) {
                // Bit 0x1 of the second word makes the next pass re-read every LiveData value and
                // hand the new view model to the header and empty-screen bindings. The static
                // SettingsItems content is left alone, because it is applied only for bit 0x2.
                mDirtyFlags_1 |= 0x1L;
            }
            // Notifies property-change callbacks registered on this binding under the same id,
            // then schedules the rebind that picks up the new view model.
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner to the base class, which uses it to observe the LiveData registered through
     * updateLiveDataRegistration. It then passes the owner to each of the 23 included bindings so
     * their observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyScreenBinding.setLifecycleOwner(lifecycleOwner);
        this.headerRow.setLifecycleOwner(lifecycleOwner);
        this.fourthRow.setLifecycleOwner(lifecycleOwner);
        this.twentiethRow.setLifecycleOwner(lifecycleOwner);
        this.twentyFirstRow.setLifecycleOwner(lifecycleOwner);
        this.seventeenthRow.setLifecycleOwner(lifecycleOwner);
        this.fourteenthRow.setLifecycleOwner(lifecycleOwner);
        this.fifthRow.setLifecycleOwner(lifecycleOwner);
        this.thirdRow.setLifecycleOwner(lifecycleOwner);
        this.fifteenthRow.setLifecycleOwner(lifecycleOwner);
        this.eighteenthRow.setLifecycleOwner(lifecycleOwner);
        this.tenthRow.setLifecycleOwner(lifecycleOwner);
        this.sixteenthRow.setLifecycleOwner(lifecycleOwner);
        this.eighthRow.setLifecycleOwner(lifecycleOwner);
        this.thirteenthRow.setLifecycleOwner(lifecycleOwner);
        this.firstRow.setLifecycleOwner(lifecycleOwner);
        this.secondRow.setLifecycleOwner(lifecycleOwner);
        this.eleventhRow.setLifecycleOwner(lifecycleOwner);
        this.twelfthRow.setLifecycleOwner(lifecycleOwner);
        this.seventhRow.setLifecycleOwner(lifecycleOwner);
        this.sixthRow.setLifecycleOwner(lifecycleOwner);
        this.nineteenthRow.setLifecycleOwner(lifecycleOwner);
        this.ninthRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object registered under localFieldId changes. The id picks bit 1
     * shifted left by localFieldId; for example, id 25, where the elite-raids visibility is
     * registered, sets 0x2000000. A true result means the change was recorded and this binding
     * needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field maps to one bit of mDirtyFlags; only whole-object changes (fieldId 0) mark it dirty.
        long flag;
        switch (localFieldId) {
            case 0 : flag = 0x1L; break;
            case 1 : flag = 0x2L; break;
            case 2 : flag = 0x4L; break;
            case 3 : flag = 0x8L; break;
            case 4 : flag = 0x10L; break;
            case 5 : flag = 0x20L; break;
            case 6 : flag = 0x40L; break;
            case 7 : flag = 0x80L; break;
            case 8 : flag = 0x100L; break;
            case 9 : flag = 0x200L; break;
            case 10 : flag = 0x400L; break;
            case 11 : flag = 0x800L; break;
            case 12 : flag = 0x1000L; break;
            case 13 : flag = 0x2000L; break;
            case 14 : flag = 0x4000L; break;
            case 15 : flag = 0x8000L; break;
            case 16 : flag = 0x10000L; break;
            case 17 : flag = 0x20000L; break;
            case 18 : flag = 0x40000L; break;
            case 19 : flag = 0x80000L; break;
            case 20 : flag = 0x100000L; break;
            case 21 : flag = 0x200000L; break;
            case 22 : flag = 0x400000L; break;
            case 23 : flag = 0x800000L; break;
            case 24 : flag = 0x1000000L; break;
            case 25 : flag = 0x2000000L; break;
            case 26 : flag = 0x4000000L; break;
            case 27 : flag = 0x8000000L; break;
            case 28 : flag = 0x10000000L; break;
            case 29 : flag = 0x20000000L; break;
            case 30 : flag = 0x40000000L; break;
            case 31 : flag = 0x80000000L; break;
            case 32 : flag = 0x100000000L; break;
            case 33 : flag = 0x200000000L; break;
            case 34 : flag = 0x400000000L; break;
            case 35 : flag = 0x800000000L; break;
            case 36 : flag = 0x1000000000L; break;
            case 37 : flag = 0x2000000000L; break;
            case 38 : flag = 0x4000000000L; break;
            case 39 : flag = 0x8000000000L; break;
            case 40 : flag = 0x10000000000L; break;
            case 41 : flag = 0x20000000000L; break;
            case 42 : flag = 0x40000000000L; break;
            case 43 : flag = 0x80000000000L; break;
            case 44 : flag = 0x100000000000L; break;
            case 45 : flag = 0x200000000000L; break;
            case 46 : flag = 0x400000000000L; break;
            case 47 : flag = 0x800000000000L; break;
            case 48 : flag = 0x1000000000000L; break;
            case 49 : flag = 0x2000000000000L; break;
            case 50 : flag = 0x4000000000000L; break;
            case 51 : flag = 0x8000000000000L; break;
            case 52 : flag = 0x10000000000000L; break;
            case 53 : flag = 0x20000000000000L; break;
            case 54 : flag = 0x40000000000000L; break;
            case 55 : flag = 0x80000000000000L; break;
            case 56 : flag = 0x100000000000000L; break;
            case 57 : flag = 0x200000000000000L; break;
            case 58 : flag = 0x400000000000000L; break;
            case 59 : flag = 0x800000000000000L; break;
            case 60 : flag = 0x1000000000000000L; break;
            case 61 : flag = 0x2000000000000000L; break;
            case 62 : flag = 0x4000000000000000L; break;
            case 63 : flag = 0x8000000000000000L; break;
            // Ids above 63 have no bit in the 64-bit word, so they are rejected rather than mapped
            // to a flag that cannot exist.
            default :
                return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. It takes and clears both dirty words under the lock, computes each
     * value whose bit is set, then pushes the computed values into the views and runs the included
     * bindings. Each apply step requires a bit that also caused its value to be computed, so the
     * default false or null given to a skipped value is never written to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            // Bits set after this snapshot stay in the fields for the next pass, because each word
            // is cleared in the same locked step that reads it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Reads the view model once, so one pass uses a single view model even if setVariable
        // replaces it meanwhile.
        SettingsViewModel viewModel = this.viewModel;
        // bit 0x2 of the second flag word marks a full rebind of the static values
        long staticBindingFlags = dirtyFlags_1 & 0x2L;
        int arrowIconRes;
        int editProfileIcon;
        StringDesc helpTitle;
        int translateDisclaimerIcon;
        StringDesc pokemonWishlistTitle;
        StringDesc locationSettingsTitle;
        int logoutIcon;
        StringDesc secondLabelText;
        StringDesc pvpMatcherTitle;
        StringDesc feedbackTitle;
        StringDesc thirdLabelText;
        int accountIcon;
        int helpIcon;
        StringDesc editProfileTitle;
        StringDesc registerButtonText;
        int secondIconRes;
        int pvpMatcherIcon;
        int thirdIconRes;
        int pokemonWishlistIcon;
        int fifthIconRes;
        int firstIconRes;
        int pokemonStorageIcon;
        int couponIcon;
        StringDesc pokemonStorageTitle;
        int yourClansIcon;
        StringDesc removeAdsTitle;
        StringDesc promotedUsersTitle;
        int regionIcon;
        int notificationsIcon;
        StringDesc signInText;
        int blockedUsersIcon;
        int locationSettingsIcon;
        StringDesc blockedUsersTitle;
        StringDesc yourClansTitle;
        StringDesc accountTitle;
        StringDesc translateDisclaimerTitle;
        StringDesc trainerRatingsTitle;
        int coinIcon;
        StringDesc eliteRaidsTitle;
        int subscriptionsButtonIcon;
        StringDesc coinTitle;
        StringDesc notificationsTitle;
        StringDesc logoutTitle;
        StringDesc couponTitle;
        StringDesc regionTitle;
        int feedbackIcon;
        StringDesc fourthLabelText;
        StringDesc titleTextLabel;
        StringDesc subscriptionsButtonText;
        int removeAdsIcon;
        int privacyIcon;
        int eliteRaidsIcon;
        StringDesc privacyTitle;
        int trainerRatingsIcon;
        // Static icons and titles come from SettingsItems only on a full rebind. In every other
        // pass they keep 0 or null, and the static apply block below is skipped, so those defaults
        // never reach the views.
        if (staticBindingFlags != 0L) {
            arrowIconRes = SettingsItems.getArrowIcon();
            editProfileIcon = SettingsItems.getEditProfileIcon();
            helpTitle = SettingsItems.getHelpTitle();
            translateDisclaimerIcon = SettingsItems.getTranslateDisclaimerIcon();
            pokemonWishlistTitle = SettingsItems.getPokemonWishlistTitle();
            locationSettingsTitle = SettingsItems.getLocationSettingsTitle();
            logoutIcon = SettingsItems.getLogoutIcon();
            secondLabelText = SettingsItems.getSecondLabelText();
            pvpMatcherTitle = SettingsItems.getPvpMatcherTitle();
            feedbackTitle = SettingsItems.getFeedbackTitle();
            thirdLabelText = SettingsItems.getThirdLabelText();
            accountIcon = SettingsItems.getAccountIcon();
            helpIcon = SettingsItems.getHelpIcon();
            editProfileTitle = SettingsItems.getEditProfileTitle();
            registerButtonText = SettingsItems.getRegisterButtonText();
            secondIconRes = SettingsItems.getSecondIcon();
            pvpMatcherIcon = SettingsItems.getPvpMatcherIcon();
            thirdIconRes = SettingsItems.getThirdIcon();
            pokemonWishlistIcon = SettingsItems.getPokemonWishlistIcon();
            fifthIconRes = SettingsItems.getFifthIcon();
            firstIconRes = SettingsItems.getFirstIcon();
            pokemonStorageIcon = SettingsItems.getPokemonStorageIcon();
            couponIcon = SettingsItems.getCouponIcon();
            pokemonStorageTitle = SettingsItems.getPokemonStorageTitle();
            yourClansIcon = SettingsItems.getYourClansIcon();
            removeAdsTitle = SettingsItems.getRemoveAdsTitle();
            promotedUsersTitle = SettingsItems.getPromotedUsersTitle();
            regionIcon = SettingsItems.getRegionIcon();
            notificationsIcon = SettingsItems.getNotificationsIcon();
            signInText = SettingsItems.getSignInText();
            blockedUsersIcon = SettingsItems.getBlockedUsersIcon();
            locationSettingsIcon = SettingsItems.getLocationSettingsIcon();
            blockedUsersTitle = SettingsItems.getBlockedUsersTitle();
            yourClansTitle = SettingsItems.getYourClansTitle();
            accountTitle = SettingsItems.getAccountTitle();
            translateDisclaimerTitle = SettingsItems.getTranslateDisclaimerTitle();
            trainerRatingsTitle = SettingsItems.getTrainerRatingsTitle();
            coinIcon = SettingsItems.getCoinIcon();
            eliteRaidsTitle = SettingsItems.getEliteRaidsTitle();
            subscriptionsButtonIcon = SettingsItems.getSubscriptionsButtonIcon();
            coinTitle = SettingsItems.getCoinTitle();
            notificationsTitle = SettingsItems.getNotificationsTitle();
            logoutTitle = SettingsItems.getLogoutTitle();
            couponTitle = SettingsItems.getCouponTitle();
            regionTitle = SettingsItems.getRegionTitle();
            feedbackIcon = SettingsItems.getFeedbackIcon();
            fourthLabelText = SettingsItems.getFourthLabelText();
            titleTextLabel = SettingsItems.getTitleText();
            subscriptionsButtonText = SettingsItems.getSubscriptionsButtonText();
            removeAdsIcon = SettingsItems.getRemoveAdsIcon();
            privacyIcon = SettingsItems.getPrivacyIcon();
            eliteRaidsIcon = SettingsItems.getEliteRaidsIcon();
            privacyTitle = SettingsItems.getPrivacyTitle();
            trainerRatingsIcon = SettingsItems.getTrainerRatingsIcon();
        } else {
            arrowIconRes = 0;
            editProfileIcon = 0;
            helpTitle = null;
            translateDisclaimerIcon = 0;
            pokemonWishlistTitle = null;
            locationSettingsTitle = null;
            logoutIcon = 0;
            secondLabelText = null;
            pvpMatcherTitle = null;
            feedbackTitle = null;
            thirdLabelText = null;
            accountIcon = 0;
            helpIcon = 0;
            editProfileTitle = null;
            registerButtonText = null;
            secondIconRes = 0;
            pvpMatcherIcon = 0;
            thirdIconRes = 0;
            pokemonWishlistIcon = 0;
            fifthIconRes = 0;
            firstIconRes = 0;
            pokemonStorageIcon = 0;
            couponIcon = 0;
            pokemonStorageTitle = null;
            yourClansIcon = 0;
            removeAdsTitle = null;
            promotedUsersTitle = null;
            regionIcon = 0;
            notificationsIcon = 0;
            signInText = null;
            blockedUsersIcon = 0;
            locationSettingsIcon = 0;
            blockedUsersTitle = null;
            yourClansTitle = null;
            accountTitle = null;
            translateDisclaimerTitle = null;
            trainerRatingsTitle = null;
            coinIcon = 0;
            eliteRaidsTitle = null;
            subscriptionsButtonIcon = 0;
            coinTitle = null;
            notificationsTitle = null;
            logoutTitle = null;
            couponTitle = null;
            regionTitle = null;
            feedbackIcon = 0;
            fourthLabelText = null;
            titleTextLabel = null;
            subscriptionsButtonText = null;
            removeAdsIcon = 0;
            privacyIcon = 0;
            eliteRaidsIcon = 0;
            privacyTitle = null;
            trainerRatingsIcon = 0;
        }
        boolean subscriptionsButtonVisible;
        String titleTextColor;
        StringDesc fifthLabelText;
        Integer promotedUsersIcon;
        String fifthIconTint;
        String trainerName;
        String valueTextColor;
        String trainerNameText;
        ObleLixViewModel emptyState;
        boolean registerVisible;
        boolean firstDividerVisible;
        boolean secondDividerVisible;
        boolean secondIconVisible;
        boolean fourthIconVisible;
        boolean fifthIconVisible;
        boolean progressVisible;
        boolean emptyScreenVisible;
        boolean accountVisible;
        boolean yourClansVisible;
        boolean editProfileVisible;
        boolean eliteRaidsVisible;
        boolean feedbackVisible;
        boolean helpVisible;
        boolean locationSettingsVisible;
        boolean logoutVisible;
        boolean notificationsVisible;
        boolean pokemonStorageVisible;
        boolean pokemonWishlistVisible;
        boolean privacyVisible;
        boolean promotedUsersVisible;
        boolean pvpMatcherVisible;
        boolean regionVisible;
        boolean removeAdsVisible;
        boolean trainerRatingsVisible;
        boolean coinVisible;
        boolean couponVisible;
        boolean signInVisible;
        boolean valueTextVisible;
        boolean footerDividerVisible;
        boolean cardViewVisible;
        boolean titleTextVisible;
        boolean firstIconVisible;
        boolean arrowVisible;
        // This mask holds every mDirtyFlags bit that a later branch tests. When none of them is
        // set and both low bits of the second word are clear, every derived value keeps its
        // default and the apply checks below skip them all. For example, a change to the coins
        // LiveData sets only 0x80. That bit is in the mask, so the else branch runs, and only the
        // coin branch reads real data.
        if ((dirtyFlags & 0x43b3c52ffa7bbbfdL) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
            subscriptionsButtonVisible = false;
            titleTextColor = null;
            fifthLabelText = null;
            promotedUsersIcon = null;
            fifthIconTint = null;
            trainerName = null;
            valueTextColor = null;
            trainerNameText = null;
            emptyState = null;
            registerVisible = false;
            firstDividerVisible = false;
            secondDividerVisible = false;
            firstIconVisible = false;
            secondIconVisible = false;
            fourthIconVisible = false;
            fifthIconVisible = false;
            progressVisible = false;
            emptyScreenVisible = false;
            accountVisible = false;
            yourClansVisible = false;
            editProfileVisible = false;
            eliteRaidsVisible = false;
            feedbackVisible = false;
            helpVisible = false;
            locationSettingsVisible = false;
            logoutVisible = false;
            notificationsVisible = false;
            pokemonStorageVisible = false;
            pokemonWishlistVisible = false;
            privacyVisible = false;
            promotedUsersVisible = false;
            pvpMatcherVisible = false;
            regionVisible = false;
            removeAdsVisible = false;
            trainerRatingsVisible = false;
            coinVisible = false;
            couponVisible = false;
            arrowVisible = false;
            signInVisible = false;
            valueTextVisible = false;
            footerDividerVisible = false;
            cardViewVisible = false;
            titleTextVisible = false;
        } else {
            // Each branch below follows one pattern. It fetches the view model's ObservableData,
            // takes its LiveData, registers it under the local field id whose bit the branch
            // tests, and unboxes the current value. safeUnbox turns a null Boolean into false, so
            // a missing view model, observable or value hides the view.
            if ((dirtyFlags & 0x80L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                coinVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayCoinsItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Registering under id 7 ties later coin changes to bit 0x80 through
                // onFieldChange. When the view model is null, null is passed, which drops any
                // observer held under that id.
                updateLiveDataRegistration(7, data);
                coinVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x2000000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                eliteRaidsVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getEliteRaidsVisible() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 25 pairs with bit 0x2000000, which both guards this branch and decides when
                // the fifth row's visibility is applied.
                updateLiveDataRegistration(25, data);
                eliteRaidsVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x200000000000000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                editProfileVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayEditProfileItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 57 matches bit 0x200000000000000. A change here rebinds only the fourth row's
                // visibility.
                updateLiveDataRegistration(57, data);
                editProfileVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x40L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                logoutVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayLogoutButton() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 6 pairs with bit 0x40, which drives the ninth row's visibility.
                updateLiveDataRegistration(6, data);
                logoutVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x400000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                signInVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplaySignInButton() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 22 pairs with bit 0x400000, which controls whether firstLabel is shown.
                updateLiveDataRegistration(22, data);
                signInVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x800000000000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                firstDividerVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getFirstDividerVisible() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 47 pairs with bit 0x800000000000 and decides whether firstDivider is visible.
                updateLiveDataRegistration(47, data);
                firstDividerVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x100000000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                pokemonStorageVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayPokemonStorageItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 32 pairs with bit 0x100000000, which drives the eleventh row.
                updateLiveDataRegistration(32, data);
                pokemonStorageVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x800L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                notificationsVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayNotificationsItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 11 pairs with bit 0x800 for the tenth row.
                updateLiveDataRegistration(11, data);
                notificationsVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            // String values are not unboxed, so a missing view model or value leaves the colour
            // null. That null is still passed to setTextColorHex for valueText whenever bit 0x4 or
            // a view-model bit is set.
            if ((dirtyFlags & 0x4L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
                ObservableData<String> observable = viewModel != null ? viewModel.getUsernameTextColor() : null;
                LiveData<String> data = observable != null ? observable.getLiveData() : null;
                updateLiveDataRegistration(2, data);
                valueTextColor = data != null ? data.getValue() : null;
            } else {
                valueTextColor = null;
            }
            if ((dirtyFlags & 0x80000000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                titleTextVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayProfileHeader() : null;
                // The same getDisplayProfileHeader observable is registered under four ids: 31
                // here, then 21, 37 and 35. Each registration sets its own bit, so one change to
                // that LiveData rebinds the visibility of titleText, of divider and arrowIcon, of
                // valueText and of fourthIcon.
                LiveData data = observable != null ? observable.getLiveData() : null;
                updateLiveDataRegistration(31, data);
                titleTextVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            }
            if ((dirtyFlags & 0x20000000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                progressVisible = false;
            } else {
                // Reads the view model's loading field directly rather than through a getter. Id
                // 29 and bit 0x20000000 drive progressBar.
                ObservableData<Boolean> observable = viewModel != null ? viewModel.loading : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                updateLiveDataRegistration(29, data);
                progressVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            // the avatar binding depends on both the trainer name and the first icon flag
            long trainerNameFlags = dirtyFlags & 0x400200000000L;
            if (trainerNameFlags == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                firstIconVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplaySubscribedBackground() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Registered under id 46. The resulting flag is applied twice below: as
                // firstIcon's visibility and as the second argument of setUserAvatar on
                // fourthIcon.
                updateLiveDataRegistration(46, data);
                firstIconVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x20000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                promotedUsersVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getPromotedUsersVisible() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                updateLiveDataRegistration(17, data);
                promotedUsersVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x200L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                emptyScreenVisible = false;
            } else {
                // The view model's error field, registered under id 9, decides whether the
                // included empty screen is shown.
                ObservableData<Boolean> observable = viewModel != null ? viewModel.error : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                updateLiveDataRegistration(9, data);
                emptyScreenVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x400000000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
                // Id 34 and bit 0x400000000 carry the selected country text into fifthLabel. A
                // missing value stays null rather than being replaced.
                ObservableData<StringDesc> observable = viewModel != null ? viewModel.getSelectedCountry() : null;
                LiveData<StringDesc> data = observable != null ? observable.getLiveData() : null;
                updateLiveDataRegistration(34, data);
                fifthLabelText = data != null ? data.getValue() : null;
            } else {
                fifthLabelText = null;
            }
            if ((dirtyFlags & 0x8L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                pokemonWishlistVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayPokemonWishlistItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                updateLiveDataRegistration(3, data);
                pokemonWishlistVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x100000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                secondIconVisible = false;
            } else {
                // Id 20 pairs with bit 0x100000 for secondIcon's visibility.
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayUnregisteredAvatar() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                updateLiveDataRegistration(20, data);
                secondIconVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x200000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                arrowVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayProfileHeader() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Second registration of the profile-header observable, under id 21. Its bit
                // 0x200000 shows or hides divider and arrowIcon together.
                updateLiveDataRegistration(21, data);
                arrowVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x10000000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                subscriptionsButtonVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplaySubscribeButton() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 28 pairs with bit 0x10000000 for secondButton's visibility.
                updateLiveDataRegistration(28, data);
                subscriptionsButtonVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x2000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                cardViewVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplaySubscriptionDetailsButton() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 13 pairs with bit 0x2000, which shows or hides cardView.
                updateLiveDataRegistration(13, data);
                cardViewVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x80000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                yourClansVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getYourClansVisible() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 19 pairs with bit 0x80000 for the third row.
                updateLiveDataRegistration(19, data);
                yourClansVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x10L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                footerDividerVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getFooterDividerVisible() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 4 pairs with bit 0x10 for footerDivider.
                updateLiveDataRegistration(4, data);
                footerDividerVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x10000000000000L) == 0L && (dirtyFlags_1 & 0x3L) == 0L) {
                helpVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getHelpVisible() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 52 pairs with bit 0x10000000000000 for the seventh row.
                updateLiveDataRegistration(52, data);
                helpVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            // From here on the branches test this local instead of repeating the mask on the
            // second word. The value is the same, both low bits of dirtyFlags_1.
            long viewModelFlags = dirtyFlags_1 & 0x3L;
            // The empty-screen view model is not observed. It is read only when a view-model bit
            // is set and handed to the empty-screen binding under that same condition, so a later
            // change to that field alone does not reach the view.
            emptyState = viewModelFlags != 0L && viewModel != null ? viewModel.emptyScreenViewModel : null;
            if ((dirtyFlags & 0x40000000000L) == 0L && viewModelFlags == 0L) {
                feedbackVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getFeedbackVisible() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 42 pairs with bit 0x40000000000 for the sixth row.
                updateLiveDataRegistration(42, data);
                feedbackVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x20000000000000L) == 0L && viewModelFlags == 0L) {
                regionVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayRegionItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 53 pairs with bit 0x20000000000000 for the sixteenth row.
                updateLiveDataRegistration(53, data);
                regionVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x8000L) == 0L && viewModelFlags == 0L) {
                registerVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayCreateAccountButton() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 15 pairs with bit 0x8000. The one value drives both firstButton and
                // thirdLabel.
                updateLiveDataRegistration(15, data);
                registerVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x40000000L) == 0L && viewModelFlags == 0L) {
                couponVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayYourCouponsItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 30 pairs with bit 0x40000000 for the twenty-first row.
                updateLiveDataRegistration(30, data);
                couponVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((0x2000000000L & dirtyFlags) == 0L && viewModelFlags == 0L) {
                valueTextVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayProfileHeader() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Third registration of the profile-header observable, under id 37, controlling
                // valueText's visibility.
                updateLiveDataRegistration(37, data);
                valueTextVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x4000000000000000L) == 0L && viewModelFlags == 0L) {
                privacyVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayPrivacyItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 62 pairs with the top-but-one bit 0x4000000000000000 for the thirteenth row.
                updateLiveDataRegistration(62, data);
                privacyVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            // The username observable feeds two consumers through two registrations: id 33 feeds
            // the avatar and id 56 feeds valueText. Each inner branch reads only when its own bits
            // are set. For example, if only bit 46 (subscribed background) is set,
            // trainerNameFlags is non-zero, so the name is re-read for setUserAvatar. Bit 56 stays
            // clear, so trainerNameText remains null and valueText's text is not touched.
            if ((0x100400200000000L & dirtyFlags) == 0L && viewModelFlags == 0L) {
                trainerName = null;
                trainerNameText = null;
            } else {
                ObservableData<String> observable = viewModel != null ? viewModel.getUsername() : null;
                if (trainerNameFlags != 0L || viewModelFlags != 0L) {
                    LiveData<String> data = observable != null ? observable.getLiveData() : null;
                    updateLiveDataRegistration(33, data);
                    // The avatar needs the current name whenever either of its two inputs changed,
                    // so this also runs when only the subscribed-background bit is set.
                    trainerName = data != null ? data.getValue() : null;
                } else {
                    trainerName = null;
                }
                if ((0x100000000000000L & dirtyFlags) != 0L || viewModelFlags != 0L) {
                    LiveData<String> data = observable != null ? observable.getLiveData() : null;
                    // Registered under id 56, whose bit 0x100000000000000 gates the text update on
                    // valueText.
                    updateLiveDataRegistration(56, data);
                    trainerNameText = data != null ? data.getValue() : null;
                } else {
                    trainerNameText = null;
                }
            }
            if ((0x10000000000L & dirtyFlags) == 0L && viewModelFlags == 0L) {
                trainerRatingsVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayTrainerRatingsItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 40 pairs with bit 0x10000000000 for the eighteenth row.
                updateLiveDataRegistration(40, data);
                trainerRatingsVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x800000000L) == 0L && viewModelFlags == 0L) {
                fourthIconVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayProfileHeader() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Fourth registration of the profile-header observable, under id 35, controlling
                // fourthIcon's visibility.
                updateLiveDataRegistration(35, data);
                fourthIconVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x100L) == 0L && viewModelFlags == 0L) {
                pvpMatcherVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getPvpMatcherVisible() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 8 pairs with bit 0x100 for the fifteenth row.
                updateLiveDataRegistration(8, data);
                pvpMatcherVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x1000000000000L) == 0L && viewModelFlags == 0L) {
                accountVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayAccountItem() : null;
                LiveData data = observable != null ? observable.getLiveData() : null;
                // Id 48 pairs with bit 0x1000000000000 for the first row. The raw LiveData needs a
                // cast before the value is unboxed.
                updateLiveDataRegistration(48, data);
                accountVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            }
            if ((dirtyFlags & 0x1000L) == 0L && viewModelFlags == 0L) {
                secondDividerVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getSecondDividerVisible() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 12 pairs with bit 0x1000 for secondDivider.
                updateLiveDataRegistration(12, data);
                secondDividerVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x10000L) != 0L || viewModelFlags != 0L) {
                ObservableData<String> observable = viewModel != null ? viewModel.getVerifiedIconTint() : null;
                LiveData<String> data = observable != null ? observable.getLiveData() : null;
                // Id 16 pairs with bit 0x10000. The tint string goes to fifthIcon, and a null
                // value is passed through as it is.
                updateLiveDataRegistration(16, data);
                fifthIconTint = data != null ? data.getValue() : null;
            } else {
                fifthIconTint = null;
            }
            if ((dirtyFlags & 0x80000000000000L) == 0L && viewModelFlags == 0L) {
                locationSettingsVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayLocationItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 55 pairs with bit 0x80000000000000 for the eighth row.
                updateLiveDataRegistration(55, data);
                locationSettingsVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x20L) != 0L || viewModelFlags != 0L) {
                ObservableData<String> observable = viewModel != null ? viewModel.getViewProfileButtonTextColor() : null;
                LiveData<String> data = observable != null ? observable.getLiveData() : null;
                // Id 5 pairs with bit 0x20. This colour string is applied to titleText, not to a
                // button.
                updateLiveDataRegistration(5, data);
                titleTextColor = data != null ? data.getValue() : null;
            } else {
                titleTextColor = null;
            }
            if ((dirtyFlags & 0x2000000000000L) == 0L && viewModelFlags == 0L) {
                fifthIconVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayVerifiedBadge() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 49 pairs with bit 0x2000000000000 and decides whether fifthIcon is shown.
                updateLiveDataRegistration(49, data);
                fifthIconVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x1L) == 0L && viewModelFlags == 0L) {
                removeAdsVisible = false;
            } else {
                ObservableData<Boolean> observable = viewModel != null ? viewModel.getDisplayRemoveAdsItem() : null;
                LiveData<Boolean> data = observable != null ? observable.getLiveData() : null;
                // Id 0 pairs with bit 0x1 for the seventeenth row.
                updateLiveDataRegistration(0, data);
                removeAdsVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000L) != 0L || viewModelFlags != 0L) {
                // The only row icon fed by LiveData. The resource id from getAccountLabelRes,
                // registered under id 27 with bit 0x8000000, becomes the fourteenth row's icon and
                // may be null.
                ObservableData<Integer> observable = viewModel != null ? viewModel.getAccountLabelRes() : null;
                LiveData<Integer> data = observable != null ? observable.getLiveData() : null;
                updateLiveDataRegistration(27, data);
                promotedUsersIcon = data != null ? data.getValue() : null;
            } else {
                promotedUsersIcon = null;
            }
        }
        // Static content, and all click listeners, are applied only when bit 0x2 of the second
        // word is set. A new view model or a LiveData change never re-attaches them.
        if (staticBindingFlags != 0L) {
            this.firstButton.setOnClickListener(onRegisterClick);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.firstButton, registerButtonText);
            this.secondButton.setOnClickListener(onShowSubscriptionsClick);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.secondButton, subscriptionsButtonText);
            // The same fixed colour string is used for secondButton's background and for the text
            // of fourthLabel and fifthLabel.
            ViewBindingAdaptersKt.setBackgroundColorHex(this.secondButton, "#874DD1");
            // The icon goes into the button's first drawable slot; the second is null.
            ViewBindingAdaptersKt.setPrimaryButtonDrawables(this.secondButton, subscriptionsButtonIcon, null);
            WidgetBindingAdaptersKt.setTextValue(this.titleText, titleTextLabel);
            this.cardView.setOnClickListener(onSubscriptionDetailsClick);
            this.firstDivider.setOnClickListener(onRetryClick);
            ViewBindingAdaptersKt.setSrcRes(this.firstIcon, firstIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.secondIcon, secondIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.thirdIcon, thirdIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.fifthIcon, fifthIconRes);
            // Each option row gets the same four inputs: a click listener on its root, the icon
            // resource as the int value, the colorPrimary theme attribute as the second int value,
            // and its title StringDesc as the row's view model.
            this.firstRow.getRoot().setOnClickListener(onAccountClick);
            this.firstRow.setIntValue(accountIcon);
            this.firstRow.setSecondIntValue(R.attr.colorPrimary);
            this.firstRow.setViewModel(accountTitle);
            this.secondRow.getRoot().setOnClickListener(onBlockedUsersClick);
            this.secondRow.setIntValue(blockedUsersIcon);
            this.secondRow.setSecondIntValue(R.attr.colorPrimary);
            this.secondRow.setViewModel(blockedUsersTitle);
            this.thirdRow.getRoot().setOnClickListener(onYourClansClick);
            this.thirdRow.setIntValue(yourClansIcon);
            this.thirdRow.setSecondIntValue(R.attr.colorPrimary);
            this.thirdRow.setViewModel(yourClansTitle);
            this.fourthRow.getRoot().setOnClickListener(onEditProfileClick);
            this.fourthRow.setIntValue(editProfileIcon);
            this.fourthRow.setSecondIntValue(R.attr.colorPrimary);
            this.fourthRow.setViewModel(editProfileTitle);
            this.fifthRow.getRoot().setOnClickListener(onEliteRaidsClick);
            this.fifthRow.setIntValue(eliteRaidsIcon);
            this.fifthRow.setSecondIntValue(R.attr.colorPrimary);
            this.fifthRow.setViewModel(eliteRaidsTitle);
            this.sixthRow.getRoot().setOnClickListener(onFeedbackClick);
            this.sixthRow.setIntValue(feedbackIcon);
            this.sixthRow.setSecondIntValue(R.attr.colorPrimary);
            this.sixthRow.setViewModel(feedbackTitle);
            this.seventhRow.getRoot().setOnClickListener(onHelpClick);
            this.seventhRow.setIntValue(helpIcon);
            this.seventhRow.setSecondIntValue(R.attr.colorPrimary);
            this.seventhRow.setViewModel(helpTitle);
            this.eighthRow.getRoot().setOnClickListener(onLocationSettingsClick);
            this.eighthRow.setIntValue(locationSettingsIcon);
            this.eighthRow.setSecondIntValue(R.attr.colorPrimary);
            this.eighthRow.setViewModel(locationSettingsTitle);
            this.ninthRow.getRoot().setOnClickListener(onLogoutClick);
            this.ninthRow.setIntValue(logoutIcon);
            this.ninthRow.setSecondIntValue(R.attr.colorPrimary);
            this.ninthRow.setViewModel(logoutTitle);
            this.tenthRow.getRoot().setOnClickListener(onNotificationsClick);
            this.tenthRow.setIntValue(notificationsIcon);
            this.tenthRow.setSecondIntValue(R.attr.colorPrimary);
            this.tenthRow.setViewModel(notificationsTitle);
            this.eleventhRow.getRoot().setOnClickListener(onPokemonStorageClick);
            this.eleventhRow.setIntValue(pokemonStorageIcon);
            this.eleventhRow.setSecondIntValue(R.attr.colorPrimary);
            this.eleventhRow.setViewModel(pokemonStorageTitle);
            this.twelfthRow.getRoot().setOnClickListener(onPokemonWishlistClick);
            this.twelfthRow.setIntValue(pokemonWishlistIcon);
            this.twelfthRow.setSecondIntValue(R.attr.colorPrimary);
            this.twelfthRow.setViewModel(pokemonWishlistTitle);
            this.thirteenthRow.getRoot().setOnClickListener(onPrivacyClick);
            this.thirteenthRow.setIntValue(privacyIcon);
            this.thirteenthRow.setSecondIntValue(R.attr.colorPrimary);
            this.thirteenthRow.setViewModel(privacyTitle);
            // The fourteenth row gets no static icon. Its int value comes from LiveData in the
            // apply steps below.
            this.fourteenthRow.getRoot().setOnClickListener(onPromotedUsersClick);
            this.fourteenthRow.setSecondIntValue(R.attr.colorPrimary);
            this.fourteenthRow.setViewModel(promotedUsersTitle);
            this.fifteenthRow.getRoot().setOnClickListener(onPvpMatcherClick);
            this.fifteenthRow.setIntValue(pvpMatcherIcon);
            this.fifteenthRow.setSecondIntValue(R.attr.colorPrimary);
            this.fifteenthRow.setViewModel(pvpMatcherTitle);
            this.sixteenthRow.getRoot().setOnClickListener(onRegionClick);
            this.sixteenthRow.setIntValue(regionIcon);
            this.sixteenthRow.setSecondIntValue(R.attr.colorPrimary);
            this.sixteenthRow.setViewModel(regionTitle);
            // The seventeenth, twentieth and twenty-first rows receive no second int value here,
            // unlike the other rows.
            this.seventeenthRow.getRoot().setOnClickListener(onRemoveAdsClick);
            this.seventeenthRow.setIntValue(removeAdsIcon);
            this.seventeenthRow.setViewModel(removeAdsTitle);
            this.eighteenthRow.getRoot().setOnClickListener(onTrainerRatingsClick);
            this.eighteenthRow.setIntValue(trainerRatingsIcon);
            this.eighteenthRow.setSecondIntValue(R.attr.colorPrimary);
            this.eighteenthRow.setViewModel(trainerRatingsTitle);
            this.nineteenthRow.getRoot().setOnClickListener(onTranslateDisclaimerClick);
            this.nineteenthRow.setIntValue(translateDisclaimerIcon);
            this.nineteenthRow.setSecondIntValue(R.attr.colorPrimary);
            this.nineteenthRow.setViewModel(translateDisclaimerTitle);
            this.twentiethRow.getRoot().setOnClickListener(onCoinClick);
            this.twentiethRow.setIntValue(coinIcon);
            this.twentiethRow.setViewModel(coinTitle);
            this.twentyFirstRow.getRoot().setOnClickListener(onCouponClick);
            this.twentyFirstRow.setIntValue(couponIcon);
            this.twentyFirstRow.setViewModel(couponTitle);
            // divider is also clickable and reaches onRetry through source id 1.
            this.divider.setOnClickListener(onProfileRetryClick);
            ViewBindingAdaptersKt.setSrcRes(this.arrowIcon, arrowIconRes);
            this.firstLabel.setOnClickListener(onSignInClick);
            WidgetBindingAdaptersKt.setTextValue(this.firstLabel, signInText);
            WidgetBindingAdaptersKt.setTextValue(this.secondLabel, secondLabelText);
            WidgetBindingAdaptersKt.setTextValue(this.thirdLabel, thirdLabelText);
            WidgetBindingAdaptersKt.setTextValue(this.fourthLabel, fourthLabelText);
            ViewBindingAdaptersKt.setTextColorHex(this.fourthLabel, "#874DD1");
            ViewBindingAdaptersKt.setTextColorHex(this.fifthLabel, "#874DD1");
        }
        // Sign-up visibility is applied to two views at once, the button and thirdLabel, so both
        // always show or hide together.
        if ((dirtyFlags & 0x8000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.firstButton, registerVisible);
            ViewBindingAdaptersKt.setVisibleIf(this.thirdLabel, registerVisible);
        }
        if ((dirtyFlags & 0x10000000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondButton, subscriptionsButtonVisible);
        }
        if ((dirtyFlags & 0x20L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setTextColorHex(this.titleText, titleTextColor);
        }
        if ((dirtyFlags & 0x80000000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.titleText, titleTextVisible);
        }
        if ((dirtyFlags & 0x2000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.cardView, cardViewVisible);
        }
        if ((dirtyFlags & 0x800000000000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.firstDivider, firstDividerVisible);
        }
        if ((dirtyFlags & 0x1000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondDivider, secondDividerVisible);
        }
        // Checks only bit 46, a narrower test than the avatar call below. Bit 46 alone is enough
        // to have computed firstIconVisible.
        if ((0x400000000000L & dirtyFlags) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.firstIcon, firstIconVisible);
        }
        if ((dirtyFlags & 0x100000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondIcon, secondIconVisible);
        }
        if ((dirtyFlags & 0x800000000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.fourthIcon, fourthIconVisible);
        }
        // setUserAvatar draws into fourthIcon from the trainer name and the subscribed-background
        // flag. It reruns when either registration changes, because the mask covers bits 33 and
        // 46.
        if ((dirtyFlags & 0x400200000000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setUserAvatar(this.fourthIcon, trainerName, firstIconVisible);
        }
        if ((dirtyFlags & 0x10000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setTintHex(this.fifthIcon, fifthIconTint);
        }
        if ((dirtyFlags & 0x2000000000000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.fifthIcon, fifthIconVisible);
        }
        if ((dirtyFlags & 0x20000000L) != 0L || (dirtyFlags_1 & 0x3L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, progressVisible);
        }
        // Recomputed here because the earlier local of the same name only exists inside the else
        // branch above.
        long viewModelFlags = dirtyFlags_1 & 0x3L;
        if (viewModelFlags != 0L) {
            // The header binding receives the whole view model, and the empty screen receives its
            // own nested view model. Both happen only when a view-model bit is set.
            this.headerRow.setViewModel(viewModel);
            this.emptyScreenBinding.setAction(emptyState);
        }
        if ((dirtyFlags & 0x200L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.emptyScreenBinding.getRoot(), emptyScreenVisible);
        }
        if ((dirtyFlags & 0x1000000000000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.firstRow.getRoot(), accountVisible);
        }
        if ((dirtyFlags & 0x80000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.thirdRow.getRoot(), yourClansVisible);
        }
        if ((dirtyFlags & 0x200000000000000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.fourthRow.getRoot(), editProfileVisible);
        }
        if ((dirtyFlags & 0x2000000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.fifthRow.getRoot(), eliteRaidsVisible);
        }
        if ((dirtyFlags & 0x40000000000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.sixthRow.getRoot(), feedbackVisible);
        }
        if ((dirtyFlags & 0x10000000000000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.seventhRow.getRoot(), helpVisible);
        }
        if ((dirtyFlags & 0x80000000000000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.eighthRow.getRoot(), locationSettingsVisible);
        }
        if ((dirtyFlags & 0x40L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.ninthRow.getRoot(), logoutVisible);
        }
        if ((dirtyFlags & 0x800L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.tenthRow.getRoot(), notificationsVisible);
        }
        if ((dirtyFlags & 0x100000000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.eleventhRow.getRoot(), pokemonStorageVisible);
        }
        if ((dirtyFlags & 0x8L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.twelfthRow.getRoot(), pokemonWishlistVisible);
        }
        if ((dirtyFlags & 0x4000000000000000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.thirteenthRow.getRoot(), privacyVisible);
        }
        if ((dirtyFlags & 0x8000000L) != 0L || viewModelFlags != 0L) {
            // Applies the LiveData icon to the fourteenth row. A null Integer is passed through.
            this.fourteenthRow.setIntValue(promotedUsersIcon);
        }
        if ((dirtyFlags & 0x20000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.fourteenthRow.getRoot(), promotedUsersVisible);
        }
        if ((dirtyFlags & 0x100L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.fifteenthRow.getRoot(), pvpMatcherVisible);
        }
        if ((dirtyFlags & 0x20000000000000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.sixteenthRow.getRoot(), regionVisible);
        }
        if ((0x1L & dirtyFlags) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.seventeenthRow.getRoot(), removeAdsVisible);
        }
        if ((0x10000000000L & dirtyFlags) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.eighteenthRow.getRoot(), trainerRatingsVisible);
        }
        if ((dirtyFlags & 0x80L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.twentiethRow.getRoot(), coinVisible);
        }
        if ((0x40000000L & dirtyFlags) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.twentyFirstRow.getRoot(), couponVisible);
        }
        if ((dirtyFlags & 0x200000L) != 0L || viewModelFlags != 0L) {
            // divider and arrowIcon share one visibility value taken from the profile-header
            // observable.
            ViewBindingAdaptersKt.setVisibleIf(this.divider, arrowVisible);
            ViewBindingAdaptersKt.setVisibleIf(this.arrowIcon, arrowVisible);
        }
        if ((dirtyFlags & 0x400000L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.firstLabel, signInVisible);
        }
        if ((dirtyFlags & 0x400000000L) != 0L || viewModelFlags != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.fifthLabel, fifthLabelText);
        }
        if ((0x100000000000000L & dirtyFlags) != 0L || viewModelFlags != 0L) {
            // valueText's text uses the framework text adapter directly, not the StringDesc helper
            // used for the other labels.
            TextViewBindingAdapter.setText(this.valueText, trainerNameText);
        }
        if ((dirtyFlags & 0x4L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setTextColorHex(this.valueText, valueTextColor);
        }
        if ((0x2000000000L & dirtyFlags) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.valueText, valueTextVisible);
        }
        if ((dirtyFlags & 0x10L) != 0L || viewModelFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.footerDivider, footerDividerVisible);
        }
        // Runs each included binding's pending work now, after this pass has set their variables,
        // so the new values reach the children in the same frame.
        executeBindingsOn(emptyScreenBinding);
        executeBindingsOn(headerRow);
        executeBindingsOn(fourthRow);
        executeBindingsOn(twentiethRow);
        executeBindingsOn(twentyFirstRow);
        executeBindingsOn(seventeenthRow);
        executeBindingsOn(fourteenthRow);
        executeBindingsOn(fifthRow);
        executeBindingsOn(thirdRow);
        executeBindingsOn(fifteenthRow);
        executeBindingsOn(eighteenthRow);
        executeBindingsOn(tenthRow);
        executeBindingsOn(sixteenthRow);
        executeBindingsOn(eighthRow);
        executeBindingsOn(thirteenthRow);
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
        executeBindingsOn(eleventhRow);
        executeBindingsOn(twelfthRow);
        executeBindingsOn(seventhRow);
        executeBindingsOn(sixthRow);
        executeBindingsOn(nineteenthRow);
        executeBindingsOn(ninthRow);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        SettingsViewModel viewModel = this.viewModel;

        // sourceId is the id given to the OnClickListener in the constructor. Each case acts only
        // when the view model is set, so a click before setVariable does nothing. The clicked view
        // is not used. Ids with no case fall to default and are ignored.
        switch(sourceId) {
            case 12: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Elite raids, your clans, subscriptions, promoted users and the PvP item
                    // forward the click without logging. Most other cases log first.
                    viewModel.onEliteRaidsItemClicked();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The log call passes the view model's own tag, a fixed message and a null
                    // third argument.
                    viewModel.getLogger().debug(viewModel.getTag(), "Sign In clicked", null);
                    viewModel.onSignInClicked();
                }
                break;
            }
            case 17: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Region button clicked", null);
                    viewModel.onRegionClicked();
                }
                break;
            }
            case 27: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Logout clicked", null);
                    // this app variant asks for confirmation before logging out
                    if (AppState.INSTANCE.getCurrentApp() == App.PokeRaid) {
                        viewModel.onLogoutClicked();
                        break;
                    }
                    // Reached only when the current app differs from the one compared above. Those
                    // apps log out at once, and the break inside the check keeps the other path
                    // from reaching this call.
                    viewModel.onLogoutConfirmed();
                }
                break;
            }
            case 26: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Google Translate Disclaimer clicked", null);
                    viewModel.onGoogleTranslateDisclaimerClicked();
                }
                break;
            }
            case 1: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Shares onRetry with source id 4; divider and firstDivider trigger the same
                    // retry.
                    viewModel.onRetry();
                }
                break;
            }
            case 16: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Notifications button clicked", null);
                    viewModel.onNotificationsClicked();
                }
                break;
            }
            case 23: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Pokemon Wishlist clicked", null);
                    viewModel.onPokemonWishlistClicked();
                }
                break;
            }
            case 18: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Location Settings clicked", null);
                    viewModel.onLocationSettingsClicked();
                }
                break;
            }
            case 13: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onYourClansItemClicked();
                }
                break;
            }
            case 6: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowSubscriptionsButtonClicked();
                }
                break;
            }
            case 5: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowSubscriptionDetailsButtonClicked();
                }
                break;
            }
            case 9: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Coupon clicked", null);
                    viewModel.onCouponClicked();
                }
                break;
            }
            case 7: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Edit profile clicked", null);
                    viewModel.onEditProfileClicked();
                }
                break;
            }
            case 20: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Account button clicked", null);
                    viewModel.onAccountClicked();
                }
                break;
            }
            case 25: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Feedback clicked", null);
                    viewModel.onFeedbackClicked();
                }
                break;
            }
            case 4: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRetry();
                }
                break;
            }
            case 11: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPromotedUsersItemClicked();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Register clicked", null);
                    viewModel.onRegisterClicked();
                }
                break;
            }
            case 14: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPvpMatcherHookItemClicked();
                }
                break;
            }
            case 19: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Privacy button clicked", null);
                    viewModel.onPrivacyClicked();
                }
                break;
            }
            case 21: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Blocked users clicked", null);
                    viewModel.onBlockedUsersClicked();
                }
                break;
            }
            case 24: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Help button clicked", null);
                    viewModel.onHelpButtonClicked();
                }
                break;
            }
            case 10: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Remove ads clicked", null);
                    viewModel.onRemoveAdsClicked();
                }
                break;
            }
            case 15: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Display Ratings clicked", null);
                    viewModel.onTrainerRatingsClicked();
                }
                break;
            }
            case 22: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Pokemon Storage clicked", null);
                    viewModel.onPokemonStorageClicked();
                }
                break;
            }
            case 8: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getLogger().debug(viewModel.getTag(), "Coin clicked", null);
                    viewModel.onCoinClicked();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Two words of dirty bits. mDirtyFlags holds one bit per LiveData local field id, bit n for id
     * n. mDirtyFlags_1 uses 0x1 for a new view model and 0x2 for a full invalidation. The all-ones
     * initial values are replaced by the invalidateAll that ends the constructor, and later reads
     * and writes in this class happen under synchronized(this).
     */
    public long mDirtyFlags_1 = 0xffffffffffffffffL;
}
