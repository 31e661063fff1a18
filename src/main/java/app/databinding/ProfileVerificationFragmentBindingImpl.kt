/*
 * Binds the views of a profile verification screen to a ProfileVerificationViewModel held in
 * `viewModel`, and sends user edits and button clicks back to it. The public constructor maps 33
 * views into an array, and init stores the extra views, creates two click callbacks and calls
 * invalidateAll. When an observed LiveData changes, onFieldChange sets one bit in mDirtyFlags and
 * the base class schedules executeBindings. That method takes the bits, re-reads only the marked
 * LiveData and pushes the new values into the views. In the other direction, three
 * InverseBindingListeners copy typed text into the view model, and _internalCallbackOnClick either
 * changes the view model's state or validates and submits the form.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import me.dravomex.design.PrimaryButton
import me.dravomex.design.SecondaryButton
import me.dravomex.profile.ProfileAnalytics
import app.welsalix.WelsaLixScreenPresenter
import me.dravomex.profile.verify.ProfileVerificationViewModel
import me.dravomex.profile.verify.OnPrimaryActionButtonClickedEvent
import me.pokemate.R
import androidx.core.view.isGone
import app.listeners2.*
import app.icons.DrawableIds as Images
import app.icons.StringIds as Strings
import me.pokemate.generated.callback.OnClickListener as ClickCallback
import app.observable.StringResolver
import app.core2.AppState
import recognition.similarityScore
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.ResourceStringDesc as ResourceText
import dev.icerock.moko.resources.desc.StringDesc as Text
import app.databinding.ToolbarBinding3 as ToolbarDescBinding

/**
 * Passes 25 to the superclass, the number of local field ids (0 to 24) that onFieldChange
 * dispatches. Each bindings index cast here must match the slot that mapBindings fills for that
 * view. Slot 31 is the included toolbar binding from INCLUDED_LAYOUTS, and slot 32 is the progress
 * bar registered in VIEW_IDS.
 */
open class ProfileVerificationFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    rootView: View,
    bindings: Array<Any?>,
) : ProfileVerificationFragmentBinding(bindingComponent, rootView, 25,
        bindings[29] as SecondaryButton,
        bindings[30] as PrimaryButton,
        bindings[20] as ImageView,
        bindings[4] as ImageView,
        bindings[5] as ImageView,
        bindings[32] as ProgressBar,
        bindings[31] as ToolbarDescBinding,
        bindings[27] as TextInputLayout,
        bindings[25] as TextInputLayout,
        bindings[23] as TextInputLayout,
        bindings[18] as TextView,
        bindings[17] as TextView,
        bindings[16] as TextView,
        bindings[15] as TextView,
        bindings[3] as TextView,
        bindings[2] as TextView,
        bindings[10] as TextView,
        bindings[12] as TextView,
        bindings[7] as TextView,
        bindings[14] as TextView,
        bindings[13] as TextView),
    ClickCallback.Listener {

    /**
     * Entry point. mapBindings walks rootView and returns a 33-slot array built from
     * INCLUDED_LAYOUTS and VIEW_IDS. The private constructor then reads views out of that array by
     * index.
     */
    constructor(bindingComponent: DataBindingComponent?, rootView: View) : this(
        bindingComponent,
        rootView,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 33, INCLUDED_LAYOUTS, VIEW_IDS),
    )

    /**
     * Completes two-way binding for usernameInput. The static block of executeBindings installs
     * this listener as the field's text-change callback. It reads the current text and writes it
     * into the LiveData behind viewModel.trainerName. If the view model, the property or its
     * LiveData is null, the edit is dropped. Writing the LiveData marks bit 0x20000, so the next
     * pass copies the text into trainerNameText as well.
     */
    var usernameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(usernameInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val trainerName = viewModel.trainerName
                if (trainerName != null) {
                    val liveData = trainerName.ld()
                    if (liveData != null) {
                        liveData.value = textString
                    }
                }
            }
        }
    }

    /**
     * Same path as usernameWatcher, but for levelInput and viewModel.level. The text is stored raw
     * as a String. Parsing and the 1 to 50 range check happen only when the form is submitted in
     * _internalCallbackOnClick.
     */
    var levelWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(levelInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val level = viewModel.level
                if (level != null) {
                    val liveData = level.ld()
                    if (liveData != null) {
                        liveData.value = textString
                    }
                }
            }
        }
    }

    /**
     * Same path as usernameWatcher, for welsaLixInput and viewModel.welsaLix. The text is stored
     * untrimmed; trimming and whitespace stripping happen at submit time.
     */
    var welsaLixWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(welsaLixInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val welsaLix = viewModel.welsaLix
                if (welsaLix != null) {
                    val liveData = welsaLix.ld()
                    if (liveData != null) {
                        liveData.value = textString
                    }
                }
            }
        }
    }

    /**
     * Holds one bit per reason to rebind. Bits 0x1 to 0x1000000 match local field ids 0 to 24,
     * 0x2000000 means the viewModel variable was replaced, and 0x4000000 means a full
     * invalidation. The starting value of -1 sets every bit until init's invalidateAll replaces it
     * with 0x4000000. Every read and write happens inside synchronized(this).
     */
    var mDirtyFlags: Long = -1L

    /**
     * Views the superclass constructor does not take. Init assigns them from the bindings array at
     * fixed indices, and executeBindings updates them.
     */
    val editSectionLayout: ConstraintLayout
    val scanSectionLayout: ConstraintLayout
    val confirmSectionLayout: ConstraintLayout
    val titleText: TextView
    val progressSectionLayout: ConstraintLayout
    val usernameInput: TextInputEditText
    val levelInput: TextInputEditText
    val welsaLixInput: TextInputEditText
    val submitLayout: ConstraintLayout
    val avatarImage: ImageView
    val contentLayout: ConstraintLayout

    /**
     * Created in init with source ids 1 and 2. The static block of executeBindings attaches them
     * to secondaryButton and primaryButton.
     */
    val editClickListener: View.OnClickListener?
    val primaryActionClickListener: View.OnClickListener?

    init {
        // Each view that binding touches has its tag cleared once it is held in a field.
        secondaryButton.tag = null
        primaryButton.tag = null
        screenshotImage.tag = null
        introIcon.tag = null
        introSecondaryIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        editSectionLayout = bindings[1] as ConstraintLayout
        editSectionLayout.tag = null
        scanSectionLayout = bindings[11] as ConstraintLayout
        scanSectionLayout.tag = null
        confirmSectionLayout = bindings[19] as ConstraintLayout
        confirmSectionLayout.tag = null
        titleText = bindings[21] as TextView
        titleText.tag = null
        progressSectionLayout = bindings[22] as ConstraintLayout
        progressSectionLayout.tag = null
        usernameInput = bindings[24] as TextInputEditText
        usernameInput.tag = null
        levelInput = bindings[26] as TextInputEditText
        levelInput.tag = null
        welsaLixInput = bindings[28] as TextInputEditText
        welsaLixInput.tag = null
        submitLayout = bindings[6] as ConstraintLayout
        submitLayout.tag = null
        avatarImage = bindings[8] as ImageView
        avatarImage.tag = null
        contentLayout = bindings[9] as ConstraintLayout
        contentLayout.tag = null
        // Registers the included toolbar binding with this one. Changes in it then arrive through
        // onFieldChange as id 18, and its pending state counts in hasPendingBindings.
        setContainedBinding(toolbarBinding)
        welsaLixLayout.tag = null
        levelLayout.tag = null
        trainerNameLayout.tag = null
        welsaLixText.tag = null
        welsaLixLabel.tag = null
        levelText.tag = null
        levelLabel.tag = null
        introTitle.tag = null
        introText.tag = null
        errorText.tag = null
        summaryTitle.tag = null
        progressText.tag = null
        trainerNameText.tag = null
        trainerNameLabel.tag = null
        setRootTag(rootView)
        // The second argument is the sourceId that _internalCallbackOnClick branches on: 1 for the
        // secondary button, 2 for the primary button.
        editClickListener = ClickCallback(this, 1)
        primaryActionClickListener = ClickCallback(this, 2)
        // Called last, after the listeners and views above are assigned. The first executeBindings
        // pass then runs the static block and writes every bound view.
        invalidateAll()
    }

    /**
     * Handles both button clicks. It never touches views directly: it changes the view model's
     * state or data, and the resulting LiveData changes flow back through onFieldChange and
     * executeBindings. Nothing happens while viewModel is null.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        if (sourceId == 1) {
            val viewModel = viewModel
            if (viewModel != null) {
                val state = ProfileVerificationViewModel.State.EDIT
                // The secondary button returns to State.EDIT only when the state ordinal is 4 or
                // 5. Ordinal 5 first reports a NotAccurate scan failure to analytics. Any other
                // ordinal ignores the click.
                val ordinal = viewModel.state.value.ordinal
                if (ordinal == 4) {
                    viewModel.state.value = state
                } else if (ordinal == 5) {
                    viewModel.analytics.reportScreenshotScanFailure(ProfileAnalytics.ScreenshotScanFailReason.NotAccurate)
                    viewModel.state.value = state
                }
            }
        } else if (sourceId == 2) {
            val viewModel = viewModel ?: return
            // The primary button's action depends on the state ordinal. Ordinal 3, and any ordinal
            // above 6, falls through with no effect.
            when (viewModel.state.value.ordinal) {
                0 -> {
                    viewModel.state.value = ProfileVerificationViewModel.State.PROFILE
                }
                1, 2 -> {
                    // For ordinals 1 and 2 the binding does nothing itself; it only dispatches an
                    // event for whoever listens on viewModel.events.
                    viewModel.events.dispatchEvent(OnPrimaryActionButtonClickedEvent())
                }
                4 -> {
                    // Start over from the introduction with an empty form
                    viewModel.scanResult = null
                    viewModel.trainerName.value = null
                    viewModel.level.value = null
                    viewModel.welsaLix.value = null
                    // Any scan still held is disposed before the reference is cleared. The state
                    // switch comes after all the fields are reset.
                    viewModel.scanDisposable?.dispose()
                    viewModel.scanDisposable = null
                    viewModel.state.value = ProfileVerificationViewModel.State.INTRODUCTION
                }
                5 -> {
                    // Save the data read from the scanned screenshot
                    val result = viewModel.scanResult as WelsaLixScreenPresenter.WelsaLixResult.Success
                    // Requires scanResult to be a WelsaLixResult.Success and scannedName to be
                    // non-null. Otherwise the cast above throws ClassCastException, or
                    // checkNotNull throws IllegalStateException. The last argument is true because
                    // the name passed in is the scanned name itself.
                    val scannedTrainerName = checkNotNull(viewModel.scannedName)
                    viewModel.verifyProfile(scannedTrainerName, result.level, result.welsaLix, true)
                }
                6 -> {
                    // Validate and save the manually edited form
                    val rawTrainerName = viewModel.trainerName.value
                    // The name is trimmed before any check, so surrounding spaces never count
                    // toward its length.
                    val trainerName = rawTrainerName?.trim()
                    var valid: Boolean
                    // Null and blank-after-trim both give the empty-name error. Each of the three
                    // checks runs even after an earlier one fails, so every field shows its own
                    // error at once.
                    if (trainerName == null || trainerName.length == 0) {
                        viewModel.logger.debug(viewModel.logTag, "Validation Error: Username field is empty.")
                        viewModel.trainerNameError.value = StringResolver.resource(Strings.trainerNameEmptyError)
                        valid = false
                    } else if (trainerName.length >= 3 && trainerName.length <= 15) {
                        viewModel.trainerNameError.value = null
                        valid = true
                    } else {
                        viewModel.trainerNameError.value = StringResolver.resource(Strings.trainerNameLengthError)
                        valid = false
                    }

                    val rawWelsaLix = viewModel.welsaLix.value
                    // The value is trimmed, then passed through textHelper.stripWhitespace, before
                    // the validity check. A null value stays null and goes straight to
                    // isValidWelsaLix.
                    val welsaLix = rawWelsaLix?.trim()?.let { viewModel.textHelper.stripWhitespace(it) }
                    if (!viewModel.textHelper.isValidWelsaLix(welsaLix)) {
                        viewModel.logger.debug(viewModel.logTag, "Validation Error: Invalid friendship code: \"$welsaLix\"")
                        viewModel.welsaLixError.value = StringResolver.resource(Strings.invalidWelsaLixError)
                        valid = false
                    } else {
                        viewModel.welsaLixError.value = null
                    }

                    val rawLevel = viewModel.level.value
                    // toIntOrNull gives null for an empty or non-numeric string. Both cases then
                    // fail the range check below.
                    val level = rawLevel?.toIntOrNull()
                    // The level must be from 1 to 50 inclusive. For example, "0" and "51" are
                    // rejected, "50" is accepted, and "abc" becomes null and is rejected.
                    if (level != null && level > 0 && level <= 50) {
                        viewModel.levelError.value = null
                    } else {
                        viewModel.logger.debug(viewModel.logTag, "Validation Error: Invalid level: \"$level\"")
                        viewModel.levelError.value = StringResolver.resource(Strings.invalidLevelError)
                        valid = false
                    }

                    // valid is true only if the name check set it true and neither later check
                    // reset it to false. An invalid form is only logged, because the error
                    // LiveData above are already set for display.
                    if (!valid) {
                        viewModel.logger.debug(viewModel.logTag, "Edit profile form is not valid")
                    } else {
                        // Reaching this branch means the name was non-null and 3 to 15 long, and
                        // the level was non-null and in range.
                        val validTrainerName = trainerName as String
                        val validLevel = level as Int
                        val validWelsaLix = welsaLix as String
                        // The name counts as matching if it is close enough to one read from the screenshot
                        val nameMatches = (viewModel.scanResult as? WelsaLixScreenPresenter.WelsaLixResult.Success)
                            ?.trainerName
                            ?.any {
                                // The comparison is strict, against a threshold read from remote
                                // config at click time. With a threshold of 0.8, a score of 0.85
                                // matches and exactly 0.8 does not. If scanResult is null or not a
                                // Success, nameMatches is false.
                                similarityScore(it, validTrainerName) >
                                    viewModel.remoteConfig.getDouble("profile_verification_trainer_name_similarity_threshold")
                            }
                            ?: false
                        // Receives the trimmed name, the parsed level and the stripped value. The
                        // fourth argument reports whether any scanned name was similar enough.
                        viewModel.verifyProfile(validTrainerName, validLevel, validWelsaLix, nameMatches)
                    }
                }
            }
        }
    }

    /**
     * Reports true if any dirty bit is set, or if the included toolbar binding still has work.
     * Only the flag check needs the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Setting only bit 0x4000000 is enough for a full rebind, because every mask tested in
     * executeBindings includes that bit. The included toolbar is invalidated as well, and a rebind
     * is scheduled.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000000L
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    // A fieldId of 0 means the whole observable changed
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        // Each case casts the observable to its known type and delegates to a handler for that id.
        // A true result tells the base class to request a rebind; unknown ids return false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLevel(`object` as MutableLiveData<*>, fieldId)
            }
            1 -> {
                return onChangeViewModelPrimaryButtonGone(`object` as LiveData<*>, fieldId)
            }
            2 -> {
                return onChangeViewModelEditSectionGone(`object` as LiveData<*>, fieldId)
            }
            3 -> {
                return onChangeViewModelConfirmSectionGone(`object` as LiveData<*>, fieldId)
            }
            4 -> {
                return onChangeViewModelProgressSectionGone(`object` as LiveData<*>, fieldId)
            }
            5 -> {
                return onChangeViewModelIntroTextGone(`object` as LiveData<*>, fieldId)
            }
            6 -> {
                return onChangeViewModelTrainerNameError(`object` as LiveData<*>, fieldId)
            }
            7 -> {
                return onChangeViewModelWelsaLixEnabled(`object` as LiveData<*>, fieldId)
            }
            8 -> {
                return onChangeViewModelScanSectionGone(`object` as LiveData<*>, fieldId)
            }
            9 -> {
                return onChangeViewModelPrimaryButtonText(`object` as LiveData<*>, fieldId)
            }
            10 -> {
                return onChangeViewModelErrorText(`object` as LiveData<*>, fieldId)
            }
            11 -> {
                return onChangeViewModelScreenshotImage(`object` as LiveData<*>, fieldId)
            }
            12 -> {
                return onChangeViewModelLevelEnabled(`object` as LiveData<*>, fieldId)
            }
            13 -> {
                return onChangeViewModelSecondaryButtonGone(`object` as LiveData<*>, fieldId)
            }
            14 -> {
                return onChangeViewModelContentGone(`object` as LiveData<*>, fieldId)
            }
            15 -> {
                return onChangeViewModelLevelError(`object` as LiveData<*>, fieldId)
            }
            16 -> {
                return onChangeViewModelWelsaLix(`object` as MutableLiveData<*>, fieldId)
            }
            17 -> {
                return onChangeViewModelTrainerName(`object` as MutableLiveData<*>, fieldId)
            }
            18 -> {
                return onChangeToolbarBinding(`object` as ToolbarDescBinding, fieldId)
            }
            19 -> {
                return onChangeViewModelWelsaLixError(`object` as LiveData<*>, fieldId)
            }
            20 -> {
                return onChangeViewModelProgressText(`object` as LiveData<*>, fieldId)
            }
            21 -> {
                return onChangeViewModelTitle(`object` as LiveData<*>, fieldId)
            }
            22 -> {
                return onChangeViewModelAvatarImage(`object` as LiveData<*>, fieldId)
            }
            23 -> {
                return onChangeViewModelSubmitGone(`object` as LiveData<*>, fieldId)
            }
            24 -> {
                return onChangeViewModelSecondaryButtonText(`object` as LiveData<*>, fieldId)
            }
        }
        return false
    }

    /**
     * Bit 0x1 (level). executeBindings tests it together with 0x6000000, re-reads viewModel.level
     * and writes the value to levelInput and levelText. Field changes with a non-zero fieldId are
     * ignored, and all the handlers below follow the same pattern.
     */
    private fun onChangeViewModelLevel(level: MutableLiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2: re-reads primaryActionButtonGone and sets primaryButton.isGone.
     */
    private fun onChangeViewModelPrimaryButtonGone(primaryButtonGone: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4: re-reads introductionScreenGone and sets editSectionLayout.isGone.
     */
    private fun onChangeViewModelEditSectionGone(editSectionGone: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8: re-reads scanErrorScreenGone and sets confirmSectionLayout.isGone.
     */
    private fun onChangeViewModelConfirmSectionGone(confirmSectionGone: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10: re-reads editScreenGone and sets progressSectionLayout.isGone.
     */
    private fun onChangeViewModelProgressSectionGone(progressSectionGone: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20: re-reads introTextGone and sets introText.isGone.
     */
    private fun onChangeViewModelIntroTextGone(introTextGone: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40: re-reads trainerNameError and shows it as the error of trainerNameLayout.
     */
    private fun onChangeViewModelTrainerNameError(trainerNameError: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x80: re-reads welsaLixFieldEnabled and sets welsaLixInput.isEnabled.
     */
    private fun onChangeViewModelWelsaLixEnabled(welsaLixEnabled: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x100: re-reads resultScreenGone and sets scanSectionLayout.isGone.
     */
    private fun onChangeViewModelScanSectionGone(scanSectionGone: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x200: re-reads primaryActionButtonText and sets the primary button's text.
     */
    private fun onChangeViewModelPrimaryButtonText(primaryButtonText: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x400: re-reads progressText and shows it in errorText.
     */
    private fun onChangeViewModelErrorText(errorText: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x800: re-reads scanErrorImage and sets it as the source of screenshotImage.
     */
    private fun onChangeViewModelScreenshotImage(screenshotImage: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x1000: re-reads levelFieldEnabled and sets levelInput.isEnabled.
     */
    private fun onChangeViewModelLevelEnabled(levelEnabled: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2000: re-reads secondaryActionButtonGone and sets secondaryButton.isGone.
     */
    private fun onChangeViewModelSecondaryButtonGone(secondaryButtonGone: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4000: re-reads progressScreenGone and sets contentLayout.isGone.
     */
    private fun onChangeViewModelContentGone(contentGone: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8000: re-reads levelError and shows it as the error of levelLayout.
     */
    private fun onChangeViewModelLevelError(levelError: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10000: re-reads welsaLix and writes it to welsaLixInput and welsaLixText.
     */
    private fun onChangeViewModelWelsaLix(welsaLix: MutableLiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20000: re-reads trainerName and writes it to usernameInput and trainerNameText.
     */
    private fun onChangeViewModelTrainerName(trainerName: MutableLiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40000 is the one bit left out of the 0x7fbffff mask in executeBindings. A toolbar
     * change alone therefore re-reads no view model data; it only reaches executeBindingsOn at the
     * end.
     */
    private fun onChangeToolbarBinding(toolbar: ToolbarDescBinding, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x80000: re-reads welsaLixError and shows it as the error of welsaLixLayout.
     */
    private fun onChangeViewModelWelsaLixError(welsaLixError: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x100000: re-reads screenshotSelectionMessage and shows it in progressText.
     */
    private fun onChangeViewModelProgressText(progressText: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x200000: re-reads scanErrorMessage and shows it in titleText.
     */
    private fun onChangeViewModelTitle(title: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x400000: re-reads screenshotSelectionHintImage and sets it as the source of
     * avatarImage.
     */
    private fun onChangeViewModelAvatarImage(avatarImage: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x800000: re-reads screenshotSelectionScreenGone and sets submitLayout.isGone.
     */
    private fun onChangeViewModelSubmitGone(submitGone: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x1000000: re-reads secondaryActionButtonText and sets the secondary button's text.
     */
    private fun onChangeViewModelSecondaryButtonText(secondaryButtonText: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000000L
            }
            return true
        }
        return false
    }

    /**
     * Passes the same owner to the included toolbar binding, so its LiveData observers follow the
     * same lifecycle as this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Accepts only variable id 62, which holds the view model. Any other id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (62 == variableId) {
            viewModel = variable as ProfileVerificationViewModel?
            synchronized(this) {
                // Bit 0x2000000 is part of every LiveData mask in executeBindings. A new view
                // model therefore re-registers and re-reads all 24 view model LiveData, but skips
                // the static block.
                mDirtyFlags = mDirtyFlags or 0x2000000L
            }
            notifyPropertyChanged(62)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Runs in two phases. First it reads each marked LiveData into a local value; then it writes
     * those values into the views, guarded by the same masks. Each mask is a field bit plus
     * 0x6000000. For example, 0x6200000 is 0x200000, 0x2000000 and 0x4000000, so titleText is
     * refreshed when scanErrorMessage changes, when the view model is replaced or on full
     * invalidation.
     */
    override fun executeBindings() {
        // The flags are copied and cleared atomically. A change that arrives while this pass runs
        // sets fresh bits, which lead to another pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = viewModel
        // Non-zero only after invalidateAll. Labels, hints, icons, listeners and text watchers do
        // not depend on the view model, so they are set up only then.
        val staticFlags = dirtyFlags and 0x4000000L

        var introTitleText: ResourceText? = null
        var introBodyText: ResourceText? = null
        var welsaLixLabelText: ResourceText? = null
        var introIconId = 0
        var trainerNameLabelText: ResourceText? = null
        var summaryTitleText: ResourceText? = null
        var levelLabelText: ResourceText? = null
        var introSecondaryIconId = 0
        var toolbarText: ResourceText? = null
        if (staticFlags != 0L) {
            introTitleText = StringResolver.resource(Strings.verificationIntroTitle)
            // Ordinals 0 and 2 use the standard intro text; 1, 3 and 4 use the alternative. Any
            // other ordinal throws NoWhenBranchMatchedException.
            val introTextResource = when (AppState.currentApp.ordinal) {
                0 -> Strings.verificationIntroText
                1 -> Strings.verificationIntroTextAlternative
                2 -> Strings.verificationIntroText
                3, 4 -> Strings.verificationIntroTextAlternative
                else -> throw NoWhenBranchMatchedException()
            }
            introBodyText = StringResolver.resource(introTextResource)
            welsaLixLabelText = StringResolver.resource(Strings.welsaLixLabel)
            introIconId = Images.introIcon.drawableResId
            trainerNameLabelText = StringResolver.resource(Strings.trainerNameLabel)
            summaryTitleText = StringResolver.resource(Strings.verificationSummaryTitle)
            levelLabelText = StringResolver.resource(Strings.levelLabel)
            introSecondaryIconId = Images.introSecondaryIcon.drawableResId
            toolbarText = StringResolver.resource(Strings.verificationToolbarTitle)
        }

        var screenshotImageValue: ImageResource? = null
        var levelEnabledValue = false
        var welsaLixEnabledValue = false
        var progressSectionGoneValue = false
        var primaryButtonTextValue: ResourceText? = null
        var progressTextValue: Text? = null
        var submitGoneValue = false
        var contentGoneValue = false
        var levelErrorValue: Text? = null
        var introTextGoneValue = false
        var secondaryButtonGoneValue = false
        var scanSectionGoneValue = false
        var errorTextValue: Text? = null
        var trainerNameErrorValue: Text? = null
        var secondaryButtonTextValue: ResourceText? = null
        var avatarImageValue: ImageResource? = null
        var editSectionGoneValue = false
        var welsaLixErrorValue: Text? = null
        var primaryButtonGoneValue = false
        var titleValue: ResourceText? = null
        var confirmSectionGoneValue = false
        var trainerNameValue: String? = null
        var levelValue: String? = null
        var welsaLixValue: String? = null
        // 0x7fbffff covers bits 0 to 26 except the toolbar bit 0x40000. If only the toolbar
        // changed, the reads below are skipped and the values stay at their defaults, but no view
        // is written either, because every write below is guarded.
        if ((dirtyFlags and 0x7fbffffL) != 0L) {
            if ((dirtyFlags and 0x6200000L) != 0L) {
                val titleData = viewModel?.scanErrorMessage?.ld()
                // Moves this binding's observer for local id 21 onto the current LiveData. Passing
                // null when there is no view model removes the old registration. Each later block
                // does the same with its own id, which is how onFieldChange receives that id.
                updateLiveDataRegistration(21, titleData)
                titleValue = titleData?.value
            }
            if ((dirtyFlags and 0x6010000L) != 0L) {
                val welsaLixData = viewModel?.welsaLix?.ld()
                updateLiveDataRegistration(16, welsaLixData)
                welsaLixValue = welsaLixData?.value
            }
            if ((dirtyFlags and 0x6000080L) != 0L) {
                val welsaLixEnabledData = viewModel?.welsaLixFieldEnabled?.ld()
                updateLiveDataRegistration(7, welsaLixEnabledData)
                // safeUnbox turns a missing Boolean into false. With a null view model the field
                // is therefore disabled, and every "gone" flag below ends up false, leaving the
                // views visible.
                welsaLixEnabledValue = ViewDataBinding.safeUnbox(welsaLixEnabledData?.value)
            }
            if ((dirtyFlags and 0x7000000L) != 0L) {
                val secondaryButtonTextData = viewModel?.secondaryActionButtonText?.ld()
                updateLiveDataRegistration(24, secondaryButtonTextData)
                secondaryButtonTextValue = secondaryButtonTextData?.value
            }
            if ((dirtyFlags and 0x6080000L) != 0L) {
                val welsaLixErrorData = viewModel?.welsaLixError?.ld()
                updateLiveDataRegistration(19, welsaLixErrorData)
                welsaLixErrorValue = welsaLixErrorData?.value
            }
            if ((dirtyFlags and 0x6000040L) != 0L) {
                val trainerNameErrorData = viewModel?.trainerNameError?.ld()
                updateLiveDataRegistration(6, trainerNameErrorData)
                trainerNameErrorValue = trainerNameErrorData?.value
            }
            if ((dirtyFlags and 0x6002000L) != 0L) {
                val secondaryButtonGoneData = viewModel?.secondaryActionButtonGone?.ld()
                updateLiveDataRegistration(13, secondaryButtonGoneData)
                secondaryButtonGoneValue = ViewDataBinding.safeUnbox(secondaryButtonGoneData?.value)
            }
            if ((dirtyFlags and 0x6800000L) != 0L) {
                val submitGoneData = viewModel?.screenshotSelectionScreenGone?.ld()
                updateLiveDataRegistration(23, submitGoneData)
                submitGoneValue = ViewDataBinding.safeUnbox(submitGoneData?.value)
            }
            if ((dirtyFlags and 0x6004000L) != 0L) {
                val contentGoneData = viewModel?.progressScreenGone?.ld()
                updateLiveDataRegistration(14, contentGoneData)
                contentGoneValue = ViewDataBinding.safeUnbox(contentGoneData?.value)
            }
            if ((dirtyFlags and 0x6400000L) != 0L) {
                val avatarImageData = viewModel?.screenshotSelectionHintImage?.ld()
                updateLiveDataRegistration(22, avatarImageData)
                avatarImageValue = avatarImageData?.value
            }
            if ((dirtyFlags and 0x6000002L) != 0L) {
                val primaryButtonGoneData = viewModel?.primaryActionButtonGone?.ld()
                updateLiveDataRegistration(1, primaryButtonGoneData)
                primaryButtonGoneValue = ViewDataBinding.safeUnbox(primaryButtonGoneData?.value)
            }
            if ((dirtyFlags and 0x6020000L) != 0L) {
                val trainerNameData = viewModel?.trainerName?.ld()
                updateLiveDataRegistration(17, trainerNameData)
                trainerNameValue = trainerNameData?.value
            }
            if ((dirtyFlags and 0x6008000L) != 0L) {
                val levelErrorData = viewModel?.levelError?.ld()
                updateLiveDataRegistration(15, levelErrorData)
                levelErrorValue = levelErrorData?.value
            }
            if ((dirtyFlags and 0x6000020L) != 0L) {
                val introTextGoneData = viewModel?.introTextGone?.ld()
                updateLiveDataRegistration(5, introTextGoneData)
                introTextGoneValue = ViewDataBinding.safeUnbox(introTextGoneData?.value)
            }
            if ((dirtyFlags and 0x6100000L) != 0L) {
                val progressTextData = viewModel?.screenshotSelectionMessage?.ld()
                updateLiveDataRegistration(20, progressTextData)
                progressTextValue = progressTextData?.value
            }
            if ((dirtyFlags and 0x6000008L) != 0L) {
                val confirmSectionGoneData = viewModel?.scanErrorScreenGone?.ld()
                updateLiveDataRegistration(3, confirmSectionGoneData)
                confirmSectionGoneValue = ViewDataBinding.safeUnbox(confirmSectionGoneData?.value)
            }
            if ((dirtyFlags and 0x6000001L) != 0L) {
                val levelData = viewModel?.level?.ld()
                updateLiveDataRegistration(0, levelData)
                levelValue = levelData?.value
            }
            if ((dirtyFlags and 0x6000100L) != 0L) {
                val scanSectionGoneData = viewModel?.resultScreenGone?.ld()
                updateLiveDataRegistration(8, scanSectionGoneData)
                scanSectionGoneValue = ViewDataBinding.safeUnbox(scanSectionGoneData?.value)
            }
            if ((dirtyFlags and 0x6000400L) != 0L) {
                val errorTextData = viewModel?.progressText?.ld()
                updateLiveDataRegistration(10, errorTextData)
                errorTextValue = errorTextData?.value
            }
            if ((dirtyFlags and 0x6000200L) != 0L) {
                val primaryButtonTextData = viewModel?.primaryActionButtonText?.ld()
                updateLiveDataRegistration(9, primaryButtonTextData)
                primaryButtonTextValue = primaryButtonTextData?.value
            }
            if ((dirtyFlags and 0x6000010L) != 0L) {
                val progressSectionGoneData = viewModel?.editScreenGone?.ld()
                updateLiveDataRegistration(4, progressSectionGoneData)
                progressSectionGoneValue = ViewDataBinding.safeUnbox(progressSectionGoneData?.value)
            }
            if ((dirtyFlags and 0x6000004L) != 0L) {
                val editSectionGoneData = viewModel?.introductionScreenGone?.ld()
                updateLiveDataRegistration(2, editSectionGoneData)
                editSectionGoneValue = ViewDataBinding.safeUnbox(editSectionGoneData?.value)
            }
            if ((dirtyFlags and 0x6001000L) != 0L) {
                val levelEnabledData = viewModel?.levelFieldEnabled?.ld()
                updateLiveDataRegistration(12, levelEnabledData)
                levelEnabledValue = ViewDataBinding.safeUnbox(levelEnabledData?.value)
            }
            if ((dirtyFlags and 0x6000800L) != 0L) {
                val screenshotImageData = viewModel?.scanErrorImage?.ld()
                updateLiveDataRegistration(11, screenshotImageData)
                screenshotImageValue = screenshotImageData?.value
            }
        }

        if (staticFlags != 0L) {
            // The click listeners are attached only once, because their behavior reads the current
            // view model at click time rather than at bind time.
            secondaryButton.setOnClickListener(editClickListener)
            primaryButton.setOnClickListener(primaryActionClickListener)
            introIcon.setSrcRes(introIconId)
            introSecondaryIcon.setSrcRes(introSecondaryIconId)
            // Installs each InverseBindingListener as the text-change callback of its field. This
            // completes the two-way loop: typing updates the LiveData, and the LiveData updates
            // the paired read-only TextView.
            TextViewBindingAdapter.setTextWatcher(usernameInput, null, null, null, usernameWatcher)
            TextViewBindingAdapter.setTextWatcher(levelInput, null, null, null, levelWatcher)
            TextViewBindingAdapter.setTextWatcher(welsaLixInput, null, null, null, welsaLixWatcher)
            // The included toolbar gets its title through its own setViewModel call, not through a
            // LiveData of this screen.
            toolbarBinding.setViewModel(toolbarText)
            // The same label text is used both as the input layout hint and as the text of the
            // matching label view.
            welsaLixLayout.setHint(welsaLixLabelText)
            levelLayout.setHint(levelLabelText)
            trainerNameLayout.setHint(trainerNameLabelText)
            welsaLixLabel.setTextValue(welsaLixLabelText)
            levelLabel.setTextValue(levelLabelText)
            introTitle.setTextValue(introTitleText)
            introText.setTextValue(introBodyText)
            summaryTitle.setTextValue(summaryTitleText)
            trainerNameLabel.setTextValue(trainerNameLabelText)
        }
        // Each write below runs only when its field bit or one of the two shared bits is set. A
        // single changed LiveData therefore touches only its own views.
        if ((dirtyFlags and 0x7000000L) != 0L) {
            secondaryButton.setSecondaryButtonText(secondaryButtonTextValue)
        }
        if ((dirtyFlags and 0x6002000L) != 0L) {
            secondaryButton.isGone = secondaryButtonGoneValue
        }
        if ((dirtyFlags and 0x6000200L) != 0L) {
            primaryButton.setPrimaryButtonText(primaryButtonTextValue)
        }
        if ((dirtyFlags and 0x6000002L) != 0L) {
            primaryButton.isGone = primaryButtonGoneValue
        }
        if ((dirtyFlags and 0x6000800L) != 0L) {
            screenshotImage.setSrc(screenshotImageValue)
        }
        if ((dirtyFlags and 0x6000004L) != 0L) {
            editSectionLayout.isGone = editSectionGoneValue
        }
        if ((dirtyFlags and 0x6000100L) != 0L) {
            scanSectionLayout.isGone = scanSectionGoneValue
        }
        if ((dirtyFlags and 0x6000008L) != 0L) {
            confirmSectionLayout.isGone = confirmSectionGoneValue
        }
        if ((dirtyFlags and 0x6200000L) != 0L) {
            titleText.setTextValue(titleValue)
        }
        if ((dirtyFlags and 0x6000010L) != 0L) {
            progressSectionLayout.isGone = progressSectionGoneValue
        }
        if ((dirtyFlags and 0x6020000L) != 0L) {
            // The trainer name goes to both the editable field and the read-only summary text, so
            // the two stay in sync.
            TextViewBindingAdapter.setText(usernameInput, trainerNameValue)
            TextViewBindingAdapter.setText(trainerNameText, trainerNameValue)
        }
        if ((dirtyFlags and 0x6001000L) != 0L) {
            levelInput.isEnabled = levelEnabledValue
        }
        if ((dirtyFlags and 0x6000001L) != 0L) {
            TextViewBindingAdapter.setText(levelInput, levelValue)
            TextViewBindingAdapter.setText(levelText, levelValue)
        }
        if ((dirtyFlags and 0x6000080L) != 0L) {
            welsaLixInput.isEnabled = welsaLixEnabledValue
        }
        if ((dirtyFlags and 0x6010000L) != 0L) {
            TextViewBindingAdapter.setText(welsaLixInput, welsaLixValue)
            TextViewBindingAdapter.setText(welsaLixText, welsaLixValue)
        }
        if ((dirtyFlags and 0x6800000L) != 0L) {
            submitLayout.isGone = submitGoneValue
        }
        if ((dirtyFlags and 0x6400000L) != 0L) {
            avatarImage.setSrc(avatarImageValue)
        }
        if ((dirtyFlags and 0x6004000L) != 0L) {
            contentLayout.isGone = contentGoneValue
        }
        if ((dirtyFlags and 0x6080000L) != 0L) {
            welsaLixLayout.setError(welsaLixErrorValue)
        }
        if ((dirtyFlags and 0x6008000L) != 0L) {
            levelLayout.setError(levelErrorValue)
        }
        if ((dirtyFlags and 0x6000040L) != 0L) {
            trainerNameLayout.setError(trainerNameErrorValue)
        }
        if ((dirtyFlags and 0x6000020L) != 0L) {
            introText.isGone = introTextGoneValue
        }
        if ((dirtyFlags and 0x6000400L) != 0L) {
            errorText.setTextValue(errorTextValue)
        }
        if ((dirtyFlags and 0x6100000L) != 0L) {
            progressText.setTextValue(progressTextValue)
        }
        // Runs the toolbar binding's own pending work last, after its title may have been set in
        // the static block above.
        ViewDataBinding.executeBindingsOn(toolbarBinding)
    }

    companion object {
        /**
         * Declares one included layout inside root slot 0, bound at array index 31. The
         * constructor casts that slot to ToolbarDescBinding.
         */
        private val INCLUDED_LAYOUTS: ViewDataBinding.IncludedLayouts? =
            ViewDataBinding.IncludedLayouts(33).apply {
                setIncludes(
                    0, arrayOf("view_bound_toolbar_desc"), intArrayOf(31),
                    intArrayOf(R.layout.view_bound_toolbar_desc))
            }
        /**
         * pbProgress has no binding expression, so it is found by id and stored at index 32, where
         * the constructor reads it as the ProgressBar.
         */
        private val VIEW_IDS: SparseIntArray? = SparseIntArray().apply {
            put(R.id.pbProgress, 32)
        }
    }
}
