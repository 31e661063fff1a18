/*
 * Binds a battle view model to one Pokémon card, with a health bar, a title text, a cooldown
 * overlay and an image. Each observable the card reads is a list, and `progressValue` picks which
 * element of every list is shown. Setters and LiveData callbacks only OR bits into `mDirtyFlags`
 * and ask for a rebind. `executeBindings` later takes and clears those bits under the lock, reads
 * only the lists whose bits are set, and pushes the new values into the views. Bits 0–8 track the
 * nine LiveData sources, 512 tracks `progressValue`, 1024 tracks `viewModel`, and 2048 marks a
 * full invalidation.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.icons.DrawableIds
import app.listeners2.ViewBindingAdapters
import app.listeners2.WidgetBindingAdapters
import app.raid3.getIntValue
import com.facebook.drawee.view.SimpleDraweeView
import me.dravomex.showdown.battle.PvpShowdownBattleViewModel
import me.pokemate.R
import ui.text.StringDesc

/**
 * The `9` passed to the superclass is the number of local observable slots, 0 through 8, used by
 * `updateLiveDataRegistration` and `onFieldChange`. The views come from fixed slots of the mapped
 * bindings array: 1 is the image, 2 the progress bar, 3 the overlay, 4 the title text and 5 the
 * card view.
 */
class PvpBattleBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PvpShowdownBattleBinding5(
    component, view, 9,
    bindings[5] as CardView?,
    bindings[1] as SimpleDraweeView?,
    bindings[2] as ProgressBar?,
    bindings[4] as TextView?,
    bindings[3] as View?
) {
    /**
     * The root view of the card, taken from slot 0 of the bindings array; its enabled state and
     * visibility follow the view model.
     */
    @JvmField
    val rootLayout: ConstraintLayout

    /**
     * Bit set of pending work, guarded by `synchronized(this)`. It starts as all ones, but `init`
     * replaces it with 2048 through `invalidateAll`.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * `mapBindings` walks the inflated tree and collects 6 views into an array; the card view is
     * found through its id in `sViewsWithIds`.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            6,
            null,
            sViewsWithIds
        )
    )

    /**
     * The index into every per-Pokémon list; changing it marks bit 512, which is part of every
     * section mask, so all nine values are re-read.
     */
    override fun progressValue(value: Int?) {
        this.progressValue = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512L
        }
        // Notifies observers of this binding under property id 42, the same id that `setVariable`
        // maps to this setter.
        notifyPropertyChanged(42)
        super.requestRebind()
    }

    /**
     * Replacing the view model sets bit 1024, which is also in every section mask, so all LiveData
     * registrations are moved to the new model's sources.
     */
    override fun viewModel(value: PvpShowdownBattleViewModel?) {
        this.viewModel = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024L
        }
        // Notifies observers under property id 62, the id `setVariable` maps to the view model.
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    /**
     * Each view is written only when its section's bit is set, so unrelated views are left alone.
     * Every section mask is 3584 (2048 | 1024 | 512) plus one LiveData bit. For example, 3712 is
     * 3584 + 128, so the health bar progress refreshes on a full invalidation, a new index, a new
     * view model or a change to the health list.
     */
    public override fun executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // binding pass sets fresh bits and triggers another pass instead of being lost.
        val dirtyFlagsSnapshot: Long = synchronized(this) {
            val snapshot = mDirtyFlags
            mDirtyFlags = 0L
            snapshot
        }
        val progressValue = this.progressValue
        var failureImageRes = 0
        var viewModelCurrentPlayerOtherPokemonHealthColorValue: String? = null
        var viewModelCurrentPlayerOtherPokemonCpValue2: StringDesc? = null
        var visibilityVisible = false
        var valueUnboxViewModelCurrentPlayerOtherPokemonHealthValue = 0
        var imageImageUrl: String? = null
        var valueUnboxViewModelCurrentPlayerOtherPokemonEnabledValue1 = false
        var valueUnboxViewModelCurrentPlayerOtherPokemonCpAlphaValue2 = 0.0F
        var viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue: Float? = null
        var valueUnboxViewModelCurrentPlayerOtherPokemonMaxHealthValue = 0
        val viewModel = this.viewModel
        // Only set on a full invalidation
        val failureImageDirty = dirtyFlagsSnapshot and 2048L
        if (failureImageDirty != 0L) {
            failureImageRes = getIntValue(DrawableIds.failureImage)
        }
        // 4095 covers all twelve bits, so this block runs whenever anything is pending.
        if (dirtyFlagsSnapshot and 4095L != 0L) {
            // A null index unboxes to 0, so with no `progressValue` set every list shows its first
            // element.
            val valueUnboxProgressValue = ViewDataBinding.safeUnbox(progressValue)
            // 3592 is 3584 + 8, the enabled list in slot 3. `getFromList` returns null when the
            // list is null or the index is out of range, and `safeUnbox` turns that into false.
            // For example, with the list [true, false] and index 5, the card ends up disabled.
            if (dirtyFlagsSnapshot and 3592L != 0L) {
                val viewModelCurrentPlayerOtherPokemonEnabled =
                    if (viewModel == null) null else viewModel.currentPlayerOtherPokemonEnabled
                val viewModelCurrentPlayerOtherPokemonEnabledValue =
                    if (viewModelCurrentPlayerOtherPokemonEnabled == null) null else viewModelCurrentPlayerOtherPokemonEnabled.asLiveData()
                // Registering even a null source keeps slot 3 pointing at the current view model's
                // LiveData, so a swapped model stops feeding the old observer.
                updateLiveDataRegistration(
                    3,
                    viewModelCurrentPlayerOtherPokemonEnabledValue
                )
                val viewModelCurrentPlayerOtherPokemonEnabledValue1 =
                    if (viewModelCurrentPlayerOtherPokemonEnabledValue == null) null else viewModelCurrentPlayerOtherPokemonEnabledValue.value
                val viewModelCurrentPlayerOtherPokemonEnabledValue2 =
                    if (viewModelCurrentPlayerOtherPokemonEnabledValue1 == null) null else ViewDataBinding.getFromList(
                        viewModelCurrentPlayerOtherPokemonEnabledValue1,
                        valueUnboxProgressValue
                    ) as Boolean?
                valueUnboxViewModelCurrentPlayerOtherPokemonEnabledValue1 =
                    ViewDataBinding.safeUnbox(viewModelCurrentPlayerOtherPokemonEnabledValue2)
            }
            // 3588 is 3584 + 4, the title alpha list in slot 2; a missing element unboxes to 0.0F,
            // which makes the title fully transparent.
            if (dirtyFlagsSnapshot and 3588L != 0L) {
                val viewModelCurrentPlayerOtherPokemonCpAlphas =
                    if (viewModel == null) null else viewModel.currentPlayerOtherPokemonCpAlphas
                val viewModelCurrentPlayerOtherPokemonCpAlphaValue =
                    if (viewModelCurrentPlayerOtherPokemonCpAlphas == null) null else viewModelCurrentPlayerOtherPokemonCpAlphas.asLiveData()
                updateLiveDataRegistration(2, viewModelCurrentPlayerOtherPokemonCpAlphaValue)
                val viewModelCurrentPlayerOtherPokemonCpAlphaValue1 =
                    if (viewModelCurrentPlayerOtherPokemonCpAlphaValue == null) null else viewModelCurrentPlayerOtherPokemonCpAlphaValue.value
                val viewModelCurrentPlayerOtherPokemonCpAlphaValue2 =
                    if (viewModelCurrentPlayerOtherPokemonCpAlphaValue1 == null) null else ViewDataBinding.getFromList(
                        viewModelCurrentPlayerOtherPokemonCpAlphaValue1,
                        valueUnboxProgressValue
                    ) as Float?
                valueUnboxViewModelCurrentPlayerOtherPokemonCpAlphaValue2 =
                    ViewDataBinding.safeUnbox(viewModelCurrentPlayerOtherPokemonCpAlphaValue2)
            }
            // 3648 is 3584 + 64, the cooldown ratio list in slot 6.
            if (dirtyFlagsSnapshot and 3648L != 0L) {
                val viewModelCurrentPlayerOtherPokemonRemainingCooldownRatios =
                    if (viewModel == null) null else viewModel.currentPlayerOtherPokemonRemainingCooldownRatios
                val viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue2 =
                    if (viewModelCurrentPlayerOtherPokemonRemainingCooldownRatios == null) null else viewModelCurrentPlayerOtherPokemonRemainingCooldownRatios.asLiveData()
                updateLiveDataRegistration(
                    6,
                    viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue2
                )
                val viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue3 =
                    if (viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue2 == null) null else viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue2.value
                // The ratio is kept boxed and may be null, because the overlay step below skips
                // the width change when no ratio exists for the current index.
                viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue =
                    if (viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue3 == null) null else ViewDataBinding.getFromList(
                        viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue3,
                        valueUnboxProgressValue
                    ) as Float?
            }
            // 3712 is 3584 + 128, the health list in slot 7; a missing element becomes 0.
            if (dirtyFlagsSnapshot and 3712L != 0L) {
                val viewModelCurrentPlayerOtherPokemonHealths =
                    if (viewModel == null) null else viewModel.currentPlayerOtherPokemonHealths
                val viewModelCurrentPlayerOtherPokemonHealthValue2 =
                    if (viewModelCurrentPlayerOtherPokemonHealths == null) null else viewModelCurrentPlayerOtherPokemonHealths.asLiveData()
                updateLiveDataRegistration(7, viewModelCurrentPlayerOtherPokemonHealthValue2)
                val viewModelCurrentPlayerOtherPokemonHealthValue3 =
                    if (viewModelCurrentPlayerOtherPokemonHealthValue2 == null) null else viewModelCurrentPlayerOtherPokemonHealthValue2.value
                val viewModelCurrentPlayerOtherPokemonHealthValue4 =
                    if (viewModelCurrentPlayerOtherPokemonHealthValue3 == null) null else ViewDataBinding.getFromList(
                        viewModelCurrentPlayerOtherPokemonHealthValue3,
                        valueUnboxProgressValue
                    ) as Int?
                valueUnboxViewModelCurrentPlayerOtherPokemonHealthValue =
                    ViewDataBinding.safeUnbox(viewModelCurrentPlayerOtherPokemonHealthValue4)
            }
            // 3840 is 3584 + 256, the visibility list in slot 8; a missing element unboxes to
            // false.
            if (dirtyFlagsSnapshot and 3840L != 0L) {
                val viewModelCurrentPlayerOtherPokemonVisible =
                    if (viewModel == null) null else viewModel.currentPlayerOtherPokemonVisible
                val viewModelCurrentPlayerOtherPokemonVisibleValue =
                    if (viewModelCurrentPlayerOtherPokemonVisible == null) null else viewModelCurrentPlayerOtherPokemonVisible.asLiveData()
                updateLiveDataRegistration(8, viewModelCurrentPlayerOtherPokemonVisibleValue)
                val viewModelCurrentPlayerOtherPokemonVisibleValue1 =
                    if (viewModelCurrentPlayerOtherPokemonVisibleValue == null) null else viewModelCurrentPlayerOtherPokemonVisibleValue.value
                val viewModelCurrentPlayerOtherPokemonVisibleValue2 =
                    if (viewModelCurrentPlayerOtherPokemonVisibleValue1 == null) null else ViewDataBinding.getFromList(
                        viewModelCurrentPlayerOtherPokemonVisibleValue1,
                        valueUnboxProgressValue
                    ) as Boolean?
                visibilityVisible =
                    ViewDataBinding.safeUnbox(viewModelCurrentPlayerOtherPokemonVisibleValue2)
            }
            // 3600 is 3584 + 16, the image URL list in slot 4; a missing element leaves the URL
            // null.
            if (dirtyFlagsSnapshot and 3600L != 0L) {
                val viewModelCurrentPlayerOtherPokemonImageUrls =
                    if (viewModel == null) null else viewModel.currentPlayerOtherPokemonImageUrls
                val viewModelCurrentPlayerOtherPokemonImageUrlValue =
                    if (viewModelCurrentPlayerOtherPokemonImageUrls == null) null else viewModelCurrentPlayerOtherPokemonImageUrls.asLiveData()
                updateLiveDataRegistration(4, viewModelCurrentPlayerOtherPokemonImageUrlValue)
                val viewModelCurrentPlayerOtherPokemonImageUrlValue1 =
                    if (viewModelCurrentPlayerOtherPokemonImageUrlValue == null) null else viewModelCurrentPlayerOtherPokemonImageUrlValue.value
                val viewModelCurrentPlayerOtherPokemonImageUrlValue2 =
                    if (viewModelCurrentPlayerOtherPokemonImageUrlValue1 == null) null else ViewDataBinding.getFromList(
                        viewModelCurrentPlayerOtherPokemonImageUrlValue1,
                        valueUnboxProgressValue
                    ) as String?
                imageImageUrl = viewModelCurrentPlayerOtherPokemonImageUrlValue2
            }
            // 3586 is 3584 + 2, the title text list in slot 1; each element is a `StringDesc`, not
            // a plain string.
            if (dirtyFlagsSnapshot and 3586L != 0L) {
                val viewModelCurrentPlayerOtherPokemonCps =
                    if (viewModel == null) null else viewModel.currentPlayerOtherPokemonCps
                val viewModelCurrentPlayerOtherPokemonCpValue =
                    if (viewModelCurrentPlayerOtherPokemonCps == null) null else viewModelCurrentPlayerOtherPokemonCps.asLiveData()
                updateLiveDataRegistration(1, viewModelCurrentPlayerOtherPokemonCpValue)
                val viewModelCurrentPlayerOtherPokemonCpValue1 =
                    if (viewModelCurrentPlayerOtherPokemonCpValue == null) null else viewModelCurrentPlayerOtherPokemonCpValue.value
                viewModelCurrentPlayerOtherPokemonCpValue2 =
                    if (viewModelCurrentPlayerOtherPokemonCpValue1 == null) null else ViewDataBinding.getFromList(
                        viewModelCurrentPlayerOtherPokemonCpValue1,
                        valueUnboxProgressValue
                    ) as StringDesc?
            }
            // 3616 is 3584 + 32, the health color list in slot 5; the colors are strings handed to
            // `progressTintHex`.
            if (dirtyFlagsSnapshot and 3616L != 0L) {
                val viewModelCurrentPlayerOtherPokemonHealthColors =
                    if (viewModel == null) null else viewModel.currentPlayerOtherPokemonHealthColors
                val viewModelCurrentPlayerOtherPokemonHealthColorValue2 =
                    if (viewModelCurrentPlayerOtherPokemonHealthColors == null) null else viewModelCurrentPlayerOtherPokemonHealthColors.asLiveData()
                updateLiveDataRegistration(
                    5,
                    viewModelCurrentPlayerOtherPokemonHealthColorValue2
                )
                val viewModelCurrentPlayerOtherPokemonHealthColorValue3 =
                    if (viewModelCurrentPlayerOtherPokemonHealthColorValue2 == null) null else viewModelCurrentPlayerOtherPokemonHealthColorValue2.value
                val viewModelCurrentPlayerOtherPokemonHealthColorValue4 =
                    if (viewModelCurrentPlayerOtherPokemonHealthColorValue3 == null) null else ViewDataBinding.getFromList(
                        viewModelCurrentPlayerOtherPokemonHealthColorValue3,
                        valueUnboxProgressValue
                    ) as String?
                viewModelCurrentPlayerOtherPokemonHealthColorValue =
                    viewModelCurrentPlayerOtherPokemonHealthColorValue4
            }
            // 3585 is 3584 + 1, the max health list in slot 0; a missing element sets the bar's
            // max to 0.
            if (dirtyFlagsSnapshot and 3585L != 0L) {
                val viewModelCurrentPlayerOtherPokemonMaxHealths =
                    if (viewModel == null) null else viewModel.currentPlayerOtherPokemonMaxHealths
                val viewModelCurrentPlayerOtherPokemonMaxHealthValue2 =
                    if (viewModelCurrentPlayerOtherPokemonMaxHealths == null) null else viewModelCurrentPlayerOtherPokemonMaxHealths.asLiveData()
                updateLiveDataRegistration(0, viewModelCurrentPlayerOtherPokemonMaxHealthValue2)
                val value = if (viewModelCurrentPlayerOtherPokemonMaxHealthValue2 == null) null else viewModelCurrentPlayerOtherPokemonMaxHealthValue2.value
                val viewModelCurrentPlayerOtherPokemonMaxHealthValue3 =
                    if (value == null) null else ViewDataBinding.getFromList(
                        value,
                        valueUnboxProgressValue
                    ) as Int?
                valueUnboxViewModelCurrentPlayerOtherPokemonMaxHealthValue =
                    ViewDataBinding.safeUnbox(viewModelCurrentPlayerOtherPokemonMaxHealthValue3)
            }
        }
        // The failure drawable is applied only on a full invalidation, because the other events do
        // not change it.
        if (failureImageDirty != 0L) {
            ViewBindingAdapters.failureImage(
                this.image,
                failureImageRes
            )
        }
        // Runs even when the URL is null, so the loader gets a null value whenever the index
        // points past the list.
        if (dirtyFlagsSnapshot and 3600L != 0L) {
            ViewBindingAdapters.loadImageUrl(this.image, imageImageUrl)
        }
        // Clickable and enabled are driven by the same value, so a disabled card also stops taking
        // clicks.
        if (dirtyFlagsSnapshot and 3592L != 0L) {
            rootLayout.isClickable = valueUnboxViewModelCurrentPlayerOtherPokemonEnabledValue1
            rootLayout.isEnabled = valueUnboxViewModelCurrentPlayerOtherPokemonEnabledValue1
        }
        // The same flag shows or hides both the root and the progress bar.
        if (dirtyFlagsSnapshot and 3840L != 0L) {
            ViewBindingAdapters.visibleIf(this.rootLayout, visibilityVisible)
            ViewBindingAdapters.visibleIf(this.progressBar, visibilityVisible)
        }
        // The max is written before the progress. `ProgressBar` clamps progress to the current
        // max, so if max went from 50 to 100 and health went to 80, writing progress first would
        // store 50.
        if (dirtyFlagsSnapshot and 3585L != 0L) {
            this.progressBar.max = valueUnboxViewModelCurrentPlayerOtherPokemonMaxHealthValue
        }
        if (dirtyFlagsSnapshot and 3712L != 0L) {
            this.progressBar.progress = valueUnboxViewModelCurrentPlayerOtherPokemonHealthValue
        }
        if (dirtyFlagsSnapshot and 3616L != 0L) {
            ViewBindingAdapters.progressTintHex(this.progressBar, viewModelCurrentPlayerOtherPokemonHealthColorValue)
        }
        // View alpha is only available from API 11, so on older builds the title keeps its alpha.
        if (dirtyFlagsSnapshot and 3588L != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.titleText.alpha = valueUnboxViewModelCurrentPlayerOtherPokemonCpAlphaValue2
        }
        if (dirtyFlagsSnapshot and 3586L != 0L) {
            WidgetBindingAdapters.setTextValue(
                this.titleText,
                viewModelCurrentPlayerOtherPokemonCpValue2
            )
        }
        // If the layout params are not `ConstraintLayout` params, the cast throws, the exception
        // is dropped and the overlay keeps its width.
        if (dirtyFlagsSnapshot and 3648L != 0L) {
            val overlayRawView = this.overlay
            // The overlay's width follows the ratio as a percentage of its constraints
            try {
                val overlayViewWidth = overlayRawView.layoutParams as ConstraintLayout.LayoutParams
                // With a ratio of 0.25 the overlay spans a quarter of the width its constraints
                // allow. A null ratio leaves the percent as it was, but the params are still
                // assigned again below.
                if (viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue != null) {
                    overlayViewWidth.matchConstraintPercentWidth =
                        viewModelCurrentPlayerOtherPokemonRemainingCooldownRatioValue
                }
                // Assigning the params back asks the view to lay itself out again with the new
                // percent.
                overlayRawView.layoutParams = overlayViewWidth
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Called when a registered LiveData in slot `localFieldId` changes. Each slot ORs in its own
     * bit, 1 shifted left by the slot, and returns true so that the base class schedules a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var propertyId = true
        when (localFieldId) {
            0 -> {
                // The cast is only checked at runtime; the object itself is not used afterwards.
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                } else {
                    propertyId = false
                }
                return propertyId
            }
            1 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                } else {
                    propertyId = false
                }
                return propertyId
            }
            2 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                } else {
                    propertyId = false
                }
                return propertyId
            }
            3 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                } else {
                    propertyId = false
                }
                return propertyId
            }
            4 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 16L
                    }
                } else {
                    propertyId = false
                }
                return propertyId
            }
            5 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 32L
                    }
                } else {
                    propertyId = false
                }
                return propertyId
            }
            6 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 64L
                    }
                } else {
                    propertyId = false
                }
                return propertyId
            }
            7 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 128L
                    }
                } else {
                    propertyId = false
                }
                return propertyId
            }
            8 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 256L
                    }
                } else {
                    propertyId = false
                }
                return propertyId
            }
            else -> return false
        }
    }

    /**
     * True while any bit is set, including the 2048 set by `invalidateAll` in `init`, so a new
     * binding reports pending work until its first pass runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Sets only bit 2048, which is part of every section mask, so the next pass rewrites every
     * view and also applies the failure image.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of ORing, because 2048 already covers every section.
            mDirtyFlags = 2048L
        }
        requestRebind()
    }

    /**
     * Routes the generic variable ids to the typed setters: 42 goes to `progressValue` and 62 goes
     * to `viewModel`. Any other id returns false, which tells the caller this layout has no such
     * variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (42 == variableId) {
            progressValue(value as Int?)
        } else {
            if (62 != variableId) {
                return false
            }
            viewModel(value as PvpShowdownBattleViewModel?)
        }
        return true
    }

    /**
     * Clearing the tags removes the binding markers that the layout inflater left on the views.
     * These markers are not needed after `mapBindings` has read them.
     */
    init {
        this.image.tag = null
        // Slot 0 is the root, so this cast assumes the layout's top view is a `ConstraintLayout`.
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        this.progressBar.tag = null
        this.titleText.tag = null
        this.overlay.tag = null
        // Tags the root so this binding can be found again from its view.
        setRootTag(view)
        // Queues the first full binding pass, so every view is filled before the card is shown.
        invalidateAll()
    }

    companion object {
        /**
         * Maps view ids without binding expressions to their slots in the bindings array;
         * `mapBindings` uses it to place the card view in slot 5.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds?.put(R.id.cvPokemon, 5)
        }
    }
}
