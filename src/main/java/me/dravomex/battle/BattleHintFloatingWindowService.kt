/*
 * Runs as a foreground service that draws two overlay windows above other apps: a half-transparent
 * badge pinned to the left edge at mid-height, and a wider hint panel to its right whose content
 * comes from a BattleHintViewModel. In onCreate the service first enters the foreground with a
 * notification, then measures the display, adds both views, builds the view model and finally
 * binds its sources, so every bind callback finds the panel binding already set. Move grids and
 * the type icon row are rebuilt on each emission, while turnCounter moves the panel vertically.
 * onDestroy removes both views and clears the view model.
 */
package me.dravomex.battle

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.app.NotificationCompat

import app.core2.AppState
import app.databinding.BattleHintBindingBase
import app.databinding.BattleMoveItemBinding
import app.icons.StringIds
import app.logging.LogDispatcher
import app.metadata.query.PokemonTypeStyles
import app.metadata.query.TypeChart
import app.ui.style.formatArgument
import app.ui.common.layoutInflater
import app.util.dpToPixels
import alert.support.AndroidLogger
import alert.support.LocaleInfo

import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull

import me.dravomex.extensions.format
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.ingame.InGameModule
import me.dravomex.metadata.MetadataModule
import me.pokemate.R

import androidx.lifecycle.LifecycleService

class BattleHintFloatingWindowService : LifecycleService() {
    /**
     * Wraps the service in AppTheme so every overlay view and dp conversion below resolves against
     * that theme.
     */
    private val themedContext = ContextThemeWrapper(this, R.style.AppTheme)
    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    /**
     * Declares no members, so a bound client gets a connection but nothing to call through it.
     */
    inner class LocalBinder : Binder()

    private lateinit var windowManager: WindowManager

    /**
     * Filled once in onCreate and read only there, so badge and panel positions follow the display
     * size at creation time.
     */
    private val displayMetrics = DisplayMetrics()

    private lateinit var pokeBattleBadge: View

    /**
     * From API 26 app overlays must use TYPE_APPLICATION_OVERLAY; older versions fall back to
     * TYPE_PHONE.
     */
    private val overlayType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
        @Suppress("DEPRECATION")
        WindowManager.LayoutParams.TYPE_PHONE
    }

    /**
     * Both are assigned in onCreate, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var battleHintBinding: BattleHintBindingBase
    lateinit var viewModel: BattleHintViewModel

    override fun onCreate() {
        super.onCreate()

        val notificationBuilder : NotificationCompat.Builder

        val channelId = "pokebattle_hint_notification_channel"
        // Notification channels exist only from API 26; on older versions the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = StringIds.notificationChannelName.format(listOf(StringIds.formatArgument())).toString(this)
            val notificationChannel = NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(notificationChannel)
        }
        notificationBuilder = NotificationCompat.Builder(
            this, channelId)

        val notification: Notification = notificationBuilder
            .setSmallIcon(R.drawable.battle_hint_badge)
            .setContentTitle(StringIds.notificationTitle.format(listOf(StringIds.formatArgument())).toString(this))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(false)
            .build()

        // The notification id must be non-zero for startForeground to accept it.
        startForeground(2, notification)


        setTheme(R.style.AppTheme)

        windowManager = themedContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Add poke battle badge.
        val pokeBattleBadgeParams = WindowManager.LayoutParams(
            32.dpToPixels(themedContext),
            64.dpToPixels(themedContext),
            overlayType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT)
        pokeBattleBadgeParams.gravity = Gravity.START or Gravity.TOP
        // With START gravity, x = 0 places the badge flush against the left edge.
        pokeBattleBadgeParams.x = 0
        // Centres the 64 dp tall badge vertically on the display.
        pokeBattleBadgeParams.y = (displayMetrics.heightPixels - 64.dpToPixels(themedContext)) / 2
        pokeBattleBadge = ImageView(themedContext).apply {
            setImageResource(R.drawable.battle_hint_badge)
            alpha = .5f
        }
        windowManager.addView(pokeBattleBadge, pokeBattleBadgeParams)

        // Add pokemon infos.
        val pokemonInfosViewWidth = displayMetrics.widthPixels - (64.dpToPixels(themedContext) + 8.dpToPixels(themedContext))

        // The panel width leaves room for the 64 dp offset plus an 8 dp right margin: on a 1080 px
        // screen at density 3, 1080 - (192 + 24) = 864 px, so the panel ends at 192 + 864 = 1056
        // px.
        val pokemonInfosParams = WindowManager.LayoutParams(
            pokemonInfosViewWidth,
            WindowManager.LayoutParams.WRAP_CONTENT,
            overlayType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT)
        pokemonInfosParams.gravity = Gravity.START or Gravity.TOP
        pokemonInfosParams.x = 64.dpToPixels(themedContext)

        // Inflated with no parent because the window manager, not a view group, becomes its
        // parent.
        battleHintBinding = BattleHintBindingBase.inflate(themedContext.layoutInflater(), null, false)
        windowManager.addView(battleHintBinding.root, pokemonInfosParams)

        viewModel = BattleHintViewModel(
            InGameModule.pokemonGoScreenDetectionManager,
            BattleModule.pvpHistoryCollector,
            MetadataModule.pokemonDefinitions,
            LocaleInfo(),
            TypeChart(),
            PokemonTypeStyles(),
            if (AppState.isDebug) {
                // Debug builds pass a dispatcher that wraps an AndroidLogger and a nested
                // crashlytics dispatcher; other builds pass only the crashlytics one.
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
        battleHintBinding.setViewModel(viewModel)
        // Lets LiveData expressions in the layout observe with the service's lifecycle, which ends
        // in onDestroy.
        battleHintBinding.lifecycleOwner = this


        viewModel.fastMovesSource.bind(this) {
            // Clearing first makes each emission replace the grid's contents instead of appending;
            // a null list leaves the grid empty.
            battleHintBinding.fastMovesGrid.removeAllViews()
            it?.forEach {
                BattleMoveItemBinding.inflate(this.layoutInflater(), battleHintBinding.fastMovesGrid, true)
                    .apply { setViewModel(it) }
                    .apply { lifecycleOwner = this@BattleHintFloatingWindowService }
            }
        }

        viewModel.chargedMovesSource.bind(this) {
            battleHintBinding.chargedMovesGrid.removeAllViews()
            it?.forEach {
                BattleMoveItemBinding.inflate(this.layoutInflater(), battleHintBinding.chargedMovesGrid, true)
                    .apply { setViewModel(it) }
                    .apply { lifecycleOwner = this@BattleHintFloatingWindowService }
            }
        }


        viewModel.pokemonTypeIds.bind(this) {
            // Each type id becomes an 18 dp square icon with a 4 dp end margin; a null id sets
            // resource 0, which leaves an empty slot.
            battleHintBinding.llWeakness.removeAllViews()
            it?.forEach {
                val typeDrawable = it
                val typeDrawableView = ImageView(themedContext).apply {
                    setImageResource(typeDrawable ?: 0)
                }

                battleHintBinding.llWeakness.addView(typeDrawableView,
                    LinearLayout.LayoutParams(
                        18.dpToPixels(themedContext),
                        18.dpToPixels(themedContext)
                    )
                        .apply { marginEnd = 4.dpToPixels(themedContext) })
            }
        }

        // bindNotNull skips null values; each emitted value is used directly as the panel's y
        // offset in pixels from the top.
        viewModel.turnCounter.bindNotNull(this) {
            // Adjust y position.
            pokemonInfosParams.y = it
            pokemonInfosParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Changing the params object alone does nothing until it is reapplied to the attached
            // view here.
            windowManager.updateViewLayout(battleHintBinding.root, pokemonInfosParams)

        }
    }

    override fun onDestroy() {
        // Both overlays are detached before super.onDestroy so no window is left on screen after
        // the service stops.
        windowManager.removeView(battleHintBinding.root)
        windowManager.removeView(pokeBattleBadge)
        // The view model's screen subscription would outlive the service.
        viewModel.onCleared()

        super.onDestroy()
    }
}
