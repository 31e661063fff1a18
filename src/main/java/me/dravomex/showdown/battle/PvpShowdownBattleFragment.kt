/*
 * Runs the screen for a live PvP battle. It reads connection and battle details from its
 * arguments, builds a PvpShowdownBattleViewModel from them and from module factories, and then
 * serves as that view model's BattleViewEvents receiver. The view model decides what happens and
 * calls the event methods here, which turn each request into view animations, dialogs, toasts or
 * clipboard writes on the bound layout. Several animations report back to the view model when they
 * finish (dialogReady, dialogShown, HP resets), so its state follows what the screen shows. The
 * two nullable shake animations are shared: onChargedMoveAvailable fills them, and
 * setSwitchEnabled empties them.
 */
package me.dravomex.showdown.battle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import ui.animation.ClearImageOnEndListener
import ui.animation.FadeInAfterHideListener
import ui.animation.LayoutAnimationStarter
import ui.animation.NoOpAnimationListener
import ui.animation.ShowThenHideListener
import ui.animation.WeightedViewsListener
import animations.animateShake
import animations.fadeInImage
import animations.fadeOutImage
import animations.flyImageBetween

import app.core2.AppContextHolder
import app.core2.AppState

import databinding.PvpShowdownBattleBinding

import extensions.resolveThemeAttribute
import extensions.setActivityTitle
import extensions.setupToolbarDefault
import extensions.showDialog
import extensions.showToast

import app.feedback.FeedbackFragment
import gestures.BattleTouchListener
import app.logging.LogDispatcher
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import app.icons.StringIds
import app.metadata.query.PokemonTypeStyles
import app.ui2.BaseBindingFragment

import me.dravomex.auth.AuthModule
import me.dravomex.battle.matcher.League
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.showdown.PvpShowdownModule
import me.dravomex.showdown.animation.animateDisplayDialogLambda
import me.dravomex.showdown.model.ShowdownBattleSource

import me.pokemate.R

import app.observable.g_2
import ui.text.d_2
import ui.text.e_2

class PvpShowdownBattleFragment : BaseBindingFragment<PvpShowdownBattleViewModel, PvpShowdownBattleBinding>(),
    PvpShowdownBattleViewModel.BattleViewEvents {

    override fun getViewModelClass() = PvpShowdownBattleViewModel::class.java
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_pvp_showdown_battle

    /**
     * Arguments are read lazily on first access, which happens in createViewModel. A missing
     * string or parcelable fails through !!, while a missing port reads as Bundle's default of 0.
     */
    private val ipAddress by lazy {
        requireArguments().getString("ip_address")!!
    }

    private val port by lazy {
        requireArguments().getInt("port")
    }

    private val battleId by lazy {
        requireArguments().getString("battle_id")!!
    }

    private val league by lazy {
        requireArguments().getParcelable<League>("legue")!!
    }

    private val source by lazy {
        requireArguments().getParcelable<ShowdownBattleSource>("source")!!
    }

    private var lastOffset = 0f to 0f

    /**
     * These hold the shake animation currently running for each side. While a slot is non-null,
     * onChargedMoveAvailable starts no new shake for that side, until setSwitchEnabled clears the
     * slot.
     */
    private var playerAnimation: Animation? = null
    private var opponentAnimation: Animation? = null


    override fun createViewModel() = PvpShowdownBattleViewModel(
        ipAddress,
        port,
        battleId,
        league,
        source,
        PvpShowdownModule.getPvpShowdownManager(),
        PvpShowdownModule.createAnalytics(),
        AuthModule.getAuthManager(),
        MetadataModule.getPokemonDefinitions(),
        MetadataModule.createTextHelper(),
        PokemonTypeStyles(),
        MPFirebaseMultiPlatformModule.crashlytics.value,
        AndroidDateFormatter(AppContextHolder.context),
        LocaleInfo(),
        if (AppState.isFirstLaunch) {
            // On first launch an AndroidLogger is chained in front of a crashlytics-backed
            // dispatcher. Otherwise only the crashlytics-backed dispatcher is passed.
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
        }
    )

    override fun onViewModelReady() {
        // Hands this fragment to the view model's event stream, so the BattleViewEvents methods
        // below receive its calls.
        viewModel.events.bind(this, this)
    }

    override fun supportsAdBanner(): Boolean {
        // Besides returning true, this fires the same leave-game request as the toolbar's home
        // button.
        viewModel.onLeaveGameRequested()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onPrepareOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarDefault(binding.tbPvpShowdownBattle.toolbar)

        activity?.setActivityTitle(g_2.i(StringIds.battleTitle))

        // The first dialog layout and the battle area use the same touch listener class, told
        // apart by the integer argument.
        binding.dialogBinding0.root.setOnTouchListener(BattleTouchListener(this, 0))
        binding.battleArea.setOnTouchListener(BattleTouchListener(this, 1))

        // Runs after the bindings exist, so any view updates that follow from it have views to act
        // on.
        viewModel.updateCurrentPokemon(viewModel.pokemonState.current())
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Tints the navigation icon with the theme's colorError attribute. This is skipped while
        // the fragment has no context.
        context?.let {
            binding.tbPvpShowdownBattle.toolbar.navigationIcon?.setTint(
                it.resolveThemeAttribute(R.attr.colorError, TypedValue())
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow does not navigate by itself. It asks the view model to leave and consumes
        // the event.
        if (item.itemId == android.R.id.home) {
            viewModel.onLeaveGameRequested()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showMessage(battleId: String) {
        // Opens the feedback dialog as a child fragment, passing it the battle id under the
        // "battle_id" key.
        val fragment = FeedbackFragment()
        fragment.arguments = bundleOf("battle_id" to battleId)
        fragment.show(childFragmentManager, null)
    }

    override fun showMoveMessage(type: e_2, message: String) {
        val context = context ?: return
        // Copies the message to the clipboard instead of displaying it. The label comes from the
        // type, and the cast accepts only d_2; any other e_2 throws ClassCastException.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText((type as d_2).a(context), message)
        clipboard.setPrimaryClip(clip)
    }

    override fun showDialogModel(dialog: DialogDefinition) {
        val context = context ?: return

        // Shows the dialog, then recolors its positive button with the brand error color.
        showDialog(dialog, context).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(context, R.color.colorBrandError)
        )
    }

    override fun animateDisplayBattleDialog(type: PvpShowdownBattleViewModel.BattleDialogType) {
        // Dialog types map by ordinal onto the three bound dialog layouts.
        val layout = when (type.ordinal) {
            0 -> binding.dialogBinding0.root
            1 -> binding.dialogBinding1.root
            2 -> binding.dialogBinding2.root
            else -> throw NoWhenBranchMatchedException()
        }
        val preventAccidentalTapping = type.preventAccidentalTapping()

        val onAnimationEnd: () -> Unit = { viewModel.dialogReady.value = true }

        // Dialogs flagged to prevent accidental taps take 1000 ms to appear, others take 300 ms.
        // When the animation ends, dialogReady becomes true.
        val duration = if (preventAccidentalTapping) 1000L else 300L
        // The layout is made visible first, so that a layout pass can measure it before the height
        // check.
        layout.visibility = View.VISIBLE
        if (layout.height == 0) {
            // Not measured yet: start the animation once the layout pass is done
            layout.viewTreeObserver.addOnGlobalLayoutListener(LayoutAnimationStarter(layout, duration, onAnimationEnd))
        } else {
            animateDisplayDialogLambda(layout, duration, onAnimationEnd)
        }
    }

    override fun animateHideBattleDialog(type: PvpShowdownBattleViewModel.BattleDialogType) {
        val layout = when (type.ordinal) {
            0 -> binding.dialogBinding0.root
            1 -> binding.dialogBinding1.root
            2 -> binding.dialogBinding2.root
            else -> throw NoWhenBranchMatchedException()
        }

        val onAnimationEnd: () -> Unit = { viewModel.dialogShown.value = false }

        // Slides the dialog down by its own height over 300 ms; for example, a 400 px tall layout
        // moves to translationY 400. Only after that does it become GONE, and dialogShown is set
        // to false.
        layout.animate().setDuration(300L).translationY(layout.height.toFloat()).withEndAction {
            layout.visibility = View.GONE
            onAnimationEnd()
        }
    }

    override fun setDialogAnimating(isOpponent: Boolean) {
        val startView = if (isOpponent) binding.llPokemon2 else binding.dvPokemon1
        val useShieldImage = binding.ivUseShield

        // Centers the shield image on the opponent's container or the player's image. For example,
        // x=100 and width=200 give a center of 200, so a 40 px wide shield is placed at x=180.
        val offset = startView.x + startView.width.toFloat() / 2f to startView.y + startView.height.toFloat() / 2f
        useShieldImage.x = offset.first - useShieldImage.width.toFloat() / 2f
        useShieldImage.y = offset.second - useShieldImage.height.toFloat() / 2f

        val animation1 = AlphaAnimation(0.0f, 1.0f)
        animation1.duration = 500L
        val animation2 = AlphaAnimation(1.0f, 0.0f)
        animation2.startOffset = 700L
        animation2.duration = 100L

        // With false, each child keeps its own timing: a fade-in over 0–500 ms, then a fade-out
        // over 700–800 ms, so the shield shows for about 0.8 s.
        val animation = AnimationSet(false)
        animation.addAnimation(animation1)
        animation.addAnimation(animation2)
        animation.setAnimationListener(ShowThenHideListener(useShieldImage))
        useShieldImage.startAnimation(animation)
    }

    override fun showBattleLog(message: e_2) {
        val context = context ?: return
        // Shows the log entry as a toast, and does nothing when detached.
        showToast(message, context)
    }

    override fun startPokemonChangeAnimation(
        isOpponent: Boolean,
        type: PvpShowdownBattleViewModel.PokemonChangeType,
        url: String?,
        hpOld: Float,
        hpNew: Float,
        newProgressColor: String
    ) {
        val image = if (isOpponent) binding.dvPokemon2 else binding.dvPokemon1

        // Image step, chosen by ordinal: 0 fades in, 1 fades out. For 2 with no URL, the image
        // shrinks toward its center while fading over 300 ms and is cleared at the end; with a URL
        // it fades out with the flag set to true.
        when (type.ordinal) {
            0 -> image.fadeInImage(isOpponent, true, url)
            1 -> image.fadeOutImage(isOpponent, false, url)
            2 -> {
                if (url == null) {
                    val animation1 = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    val animation2 = AlphaAnimation(1.0f, 0.0f)

                    val animator = AnimationSet(true)
                    animator.duration = 300L
                    animator.addAnimation(animation1)
                    animator.addAnimation(animation2)
                    animator.setAnimationListener(ClearImageOnEndListener(image))
                    image.startAnimation(animator)
                } else {
                    image.fadeOutImage(isOpponent, true, url)
                }
            }
        }

        val hpBinding = if (isOpponent) binding.lytHpBar2 else binding.lytHpBar1

        val card = hpBinding.cvProgress
        val progress1 = hpBinding.vHealth
        val progress2 = hpBinding.vHealthChange
        val progress3 = hpBinding.vEmpty

        // Both HP-bar branches finish by resetting that side's HP in the view model.
        val animationEndListener: () -> Unit = {
            if (isOpponent) {
                viewModel.resetOpponentPokemonHp()
            } else {
                viewModel.resetCurrentPokemonHp()
            }
        }

        when (type.ordinal) {
            // Ordinals 1 and 2 fade the HP card out over 300 ms. FadeInAfterHideListener then
            // receives the bar views, the new color and the old and new HP.
            1, 2 -> {
                val animation = AlphaAnimation(1.0f, 0.0f)
                animation.duration = 300L
                animation.setAnimationListener(FadeInAfterHideListener(card, progress1, progress2, progress3, newProgressColor, hpOld, hpNew, animationEndListener))
                card.startAnimation(animation)
            }
            // Ordinal 0 fades the card in over 300 ms. For the player it is delayed 500 ms after
            // the image starts; for the opponent there is no delay.
            0 -> {
                val animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 300L
                if (!isOpponent) {
                    animation.startOffset = 500L
                }
                animation.setAnimationListener(WeightedViewsListener(progress1, progress2, progress3, newProgressColor, hpOld, hpNew, animationEndListener))
                card.startAnimation(animation)
            }
        }
    }

    override fun setSwitchEnabled(isOpponent: Boolean) {
        if (isOpponent) {
            // Swapping in a no-op listener before dropping the reference keeps the old shake's
            // callbacks from acting. Clearing the slot lets onChargedMoveAvailable start a new
            // shake.
            opponentAnimation?.setAnimationListener(NoOpAnimationListener())
            opponentAnimation = null
        } else {
            playerAnimation?.setAnimationListener(NoOpAnimationListener())
            playerAnimation = null
        }
    }

    override fun switchPokemonAt(index: Int, enabled: Boolean) {
        // Index 1 selects the second charged-move button; any other index selects the first.
        val move = if (index == 1) binding.tvChargedMove1 else binding.tvChargedMove
        val lyt = if (index == 1) binding.lytChargeMove1 else binding.lytChargeMove

        val moveLayout = lyt.clButton
        val icon = lyt.ivWhiteBg

        // Enabling scales the button from 1 to 1.107143, fades the icon from 0 to 1 and the label
        // from 0.5 to 1; disabling reverses all three. fillAfter keeps the final scale after the
        // 300 ms animation.
        if (enabled) {
            val scale = ScaleAnimation(1f, 1.107143f, 1f, 1.107143f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scale.duration = 300
            scale.fillAfter = true
            moveLayout.startAnimation(scale)

            icon.alpha = 0f
            icon.animate().alpha(1f).setDuration(300)

            move.alpha = 0.5f
            move.animate().alpha(1f).setDuration(300)
        } else {
            val scale = ScaleAnimation(1.107143f, 1f, 1.107143f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scale.duration = 300
            scale.fillAfter = true
            moveLayout.startAnimation(scale)

            icon.alpha = 1f
            icon.animate().alpha(0f).setDuration(300)

            move.alpha = 1f
            move.animate().alpha(0.5f).setDuration(300)
        }
    }

    override fun playChargedAttackAnimation(type: PvpShowdownBattleViewModel.ChargedAttackType) {
        val imageView = binding.ivOutgoingChargedAttack
        // Ordinal 0 flies the attack image from the opponent's container to the player's image;
        // ordinal 1 flies it the other way.
        when (type.ordinal) {
            0 -> imageView.flyImageBetween(binding.llPokemon2, binding.dvPokemon1)
            1 -> imageView.flyImageBetween(binding.dvPokemon1, binding.llPokemon2)
        }
    }

    override fun onChargedMoveAvailable(isOpponent: Boolean, animationCount: Int) {
        if (isOpponent) {
            // A shake starts only when that side's slot is empty, and the returned animation is
            // stored in the slot.
            if (opponentAnimation == null) {
                val view = binding.dvPokemon2
                opponentAnimation = view.animateShake(true, animationCount)
            }
        } else {
            if (playerAnimation == null) {
                val view = binding.dvPokemon1
                playerAnimation = view.animateShake(false, animationCount)
            }
        }
    }

    override fun onBattleStarted() {
        // The host must be a PvpShowdownBattleActivity, or the cast throws. The activity closes
        // with RESULT_OK.
        val activity = activity as PvpShowdownBattleActivity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun finish() {
        // Does nothing when the fragment is detached.
        activity?.finish()
    }
}
