/*
 * Runs a foreground service that shows a draggable bubble overlay and, when expanded, a stack of
 * floating window fragments held by a FloatingFragmentController. A start intent built by
 * createIntent carries the first fragment direction and an optional state. On each start,
 * onStartCommand tears down any existing stack, opens that fragment and applies the state. The
 * state value (collapsed or expanded) decides whether the badge shows, whether the service
 * lifecycle is pushed to RESUMED, how BaseLayout measures its height and whether drags move the
 * window. A tap on the bubble toggles state, while a drag moves it and shows a bottom remove
 * target that stops the service when the finger lifts over its icon.
 */
package me.dravomex.view

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.app.NotificationCompat

import app.databinding.FloatingWindowBinding
import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection
import app.icons.StringIds
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.service.FloatingFragmentController
import app.observable.StringResolver
import app.observable.mergeWith
import androidx.lifecycle.LifecycleService as a_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import codec.FragmentFactory
import dev.icerock.moko.resources.desc.StringDesc
import app.ui.style.toPrimaryColor
import kotlin.math.abs
import kotlin.math.roundToInt
import listeners.ViewTouchListener
import me.dravomex.extensions.format
import me.pokemate.R
import app.ui2.FloatingWindowObserver

class FloatingWindowService : a_2() {

    /**
     * Wraps the service with AppTheme at construction. It is the context used for every inflation
     * below and for resolving the badge text to a string.
     */
    val themedContext: Context = ContextThemeWrapper(this, R.style.AppTheme)
    lateinit var windowManager: WindowManager

    /**
     * Inflated in onCreate with baseView as parent only for layout params (attachToParent is
     * false), so the binding's root is not added to baseView here.
     */
    lateinit var collapsedBinding: FloatingWindowBinding

    lateinit var baseView: BaseLayout
    private lateinit var closeView: View
    private lateinit var removeIcon: View

    /**
     * Both colors stay 0 until onCreate reads them from resources.
     */
    @JvmField var shaderColor: Int = 0
    @JvmField var transparentColor: Int = 0

    companion object {

        /**
         * The two values the state observable holds. The state read from the start intent is
         * stored as given, so other values are not rejected.
         */
        private const val INT_COLLAPSED = 1
        private const val INT_EXPANDED = 2

        /**
         * Lives in the companion, so one instance is shared by every service instance. onCreate
         * resets its position, and the drag listener rewrites x and y. Not focusable, so key input
         * stays with the app below, and not touch-modal, so touches outside the bubble pass
         * through.
         */
        @JvmField val baseParams: WindowManager.LayoutParams =
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else
                    WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
            )

        @JvmField val closeParams: WindowManager.LayoutParams =
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else
                    WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT
            ).apply {
                gravity = Gravity.START or Gravity.TOP
                x = 0
                y = 0
            }

        /**
         * With baseView's weightSum of 1, a child given these params with weight 1 takes the whole
         * of the container.
         */
        @JvmField val fullSizeLayoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
            )

        /**
         * Scans every running service the ActivityManager reports and matches on this class's
         * fully qualified name. It returns false when none matches.
         */
        fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (FloatingWindowService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        /**
         * Creates an [Intent] to open a new [FloatingWindowService].
         * @param context The current [Context]
         * @param fragmentTag the [String] tag of the fragment to open
         * @param args the [FloatingWindowArgs] to pass to the fragment
         * @param initialState an optional [Int] state to start in; the service starts collapsed when null.
         */
        fun createIntent(context: Context, fragmentTag: String, args: FloatingWindowArgs?, initialState: Int?): Intent =
            Intent(context, FloatingWindowService::class.java).apply {
                // The direction is stored as a Parcelable under the same key onStartCommand reads.
                // onStartCommand requires it and throws if it is absent.
                putExtra("starting_direction", FloatingWindowFragmentDirection(fragmentTag, args))

                if (initialState != null) {
                    // Omitted when null, so onStartCommand falls back to INT_COLLAPSED through the
                    // getInt default.
                    putExtra("PARAM_STARTING_STATE", initialState)
                }
            }
    }

    /**
     * Handed out from onBind, so in-process clients can reach this instance through
     * LocalBinder.service.
     */
    val binder = LocalBinder()

    @JvmField val state: MutableObservableData<Int> = MutableObservableData(INT_COLLAPSED)

    @JvmField val fragmentController = FloatingFragmentController(this)

    val badgeText: MutableObservableData<StringDesc> = MutableObservableData(StringResolver.raw(""))
    /**
     * The same object as badgeText, exposed under the read-only type for observers.
     */
    val badgeTextLive: ObservableData<StringDesc> = badgeText

    /**
     * True only when the resolved badge text is non-empty and the state is collapsed. For example,
     * the text "3" while expanded gives false, and the same text after collapse gives true.
     */
    val badgeVisible: ObservableData<Boolean> =
        badgeTextLive.mergeWith(state) { badgeMessage, state ->
            (badgeMessage.toString(themedContext).isNotEmpty()
                    && state == INT_COLLAPSED)
        }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService's onBind dispatches its lifecycle event, so it is called before
        // returning the local binder.
        super.onBind(intent)
        return binder
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()

        // Initialize notification channel
        val channel: NotificationChannel
        // The channel id is needed on every API level because NotificationCompat.Builder takes it,
        // but the channel itself is only created on O and above.
        val id: String = getString(R.string.floating_window_channel_id)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: String = StringIds.floatingWindowChannelName
                .format(StringResolver.resource(StringIds.toPrimaryColor())).toString(this)
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT

            channel = NotificationChannel(id, name, importance)
            val mgr: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mgr.createNotificationChannel(channel)
        }

        val notification: Notification = NotificationCompat.Builder(this, id)
            .setSmallIcon(R.drawable.ic_notification_24dp)
            .setContentTitle(
                StringIds.floatingWindowNotificationTitle
                    .format(StringResolver.resource(StringIds.toPrimaryColor())).toString(this)
            )
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(false)
            .build()

        // Promotes the service to the foreground with notification id 1 before any overlay is
        // added.
        startForeground(1, notification)

        setTheme(R.style.AppTheme)

        // The themed getColor overload exists from M; older levels use the deprecated untyped
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shaderColor = resources.getColor(R.color.backgroundShader, theme)
            transparentColor = resources.getColor(android.R.color.transparent, theme)
        }
        else {
            @Suppress("DEPRECATION")
            shaderColor = resources.getColor(R.color.backgroundShader)
            @Suppress("DEPRECATION")
            transparentColor = resources.getColor(android.R.color.transparent)
        }

        // Starts hidden. Only a drag of the collapsed bubble makes it visible, and a release away
        // from the remove icon hides it again.
        closeView = (LayoutInflater.from(themedContext).inflate(R.layout.view_floating_window_close, null) as ViewGroup)
            .apply {
                visibility = View.GONE
            }
        // The drag listener hit-tests releases against this icon's on-screen bounds.
        removeIcon = closeView.findViewById<View>(R.id.ivRemove)!!

        baseView = BaseLayout(themedContext).apply {
            orientation  = LinearLayout.VERTICAL
            weightSum = 1f
        }

        collapsedBinding = FloatingWindowBinding.inflate(LayoutInflater.from(themedContext), baseView, false)
            .apply {
                // The drag and tap handling is attached to the collapsed binding's root.
                this.root.setOnTouchListener(DragTouchListener())
                // binding variable that holds this service
                setVariable(52, this@FloatingWindowService)
                lifecycleOwner = this@FloatingWindowService
            }

        baseView.rootView.setOnTouchListener(ViewTouchListener(this))

        // Repositions the shared params on each create, so the bubble starts at the top-left, 100
        // px down.
        baseParams.gravity = Gravity.START or Gravity.TOP
        baseParams.x = 0
        baseParams.y = 100

        windowManager = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).apply {
            // The close target is added first, full width and 180 dp tall, anchored to the bottom.
            // baseView is added after it, so the bubble is placed above it in the window stack.
            addView(
                closeView, WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    (resources.displayMetrics.density * 180).roundToInt(),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    else
                        WindowManager.LayoutParams.TYPE_PHONE,
                    0,
                    PixelFormat.TRANSLUCENT
                ).also {
                    it.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    it.gravity = Gravity.START or Gravity.BOTTOM
                }
            )
            addView(baseView, baseParams)
        }

        // Both are registered with this service as lifecycle owner, so LiveData drops them when
        // the service is destroyed.
        state.liveData.observe(this, FloatingWindowObserver(this, 0))
        (fragmentController.fourth as MutableLiveData<*>).observe(this, FloatingWindowObserver(this, 1))
        // The windows bind their view-model events to this service, and moko delivers them only
        // while it is resumed: a service never gets there by itself, so it is resumed while expanded.
        state.liveData.observe(this) { resumeWhileExpanded() }
        // When a later start or bind moves the registry down from RESUMED, observers see ON_PAUSE,
        // and this schedules the expanded check again.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_PAUSE) resumeWhileExpanded() })
    }

    /**
     * Posted, so it runs after the ON_START that every start or bind posts at the front of the
     * queue, which would move the lifecycle back to STARTED.
     */
    private fun resumeWhileExpanded() {
        Handler(Looper.getMainLooper()).post {
            // The check keeps a stopped or destroyed service from being pushed back up to STARTED
            // or RESUMED.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                (lifecycle as LifecycleRegistry).currentState =
                    if (state.value == INT_EXPANDED) Lifecycle.State.RESUMED else Lifecycle.State.STARTED
            }
        }
    }

    override fun onDestroy() {
        // The overlay views are removed before super.onDestroy, while windowManager still holds
        // them.
        windowManager.removeView(baseView)
        windowManager.removeView(closeView)

        (fragmentController.fourth as MutableLiveData<BaseFloatingWindowFragment?>).value = null

        (fragmentController.second as MutableList<BaseFloatingWindowFragment>).forEach {
            it.onDestroy()
            it.onPause()
        }

        super.onDestroy()
    }

    /**
     * Each start replaces the whole stack rather than adding to it. With START_REDELIVER_INTENT,
     * the system redelivers the last intent if it restarts the service, which matters because a
     * null intent or missing extras would throw here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val extras = intent!!.extras!!

        val initialFragmentDirection =
            extras.getParcelable<FloatingWindowFragmentDirection>("starting_direction")!!
        val initialState = extras.getInt("PARAM_STARTING_STATE", INT_COLLAPSED)

        // Every existing fragment is torn down and the list emptied, and the published top is
        // reset to null, before the new first fragment opens.
        if ((fragmentController.second as MutableList<BaseFloatingWindowFragment>).isNotEmpty()) {
            (fragmentController.second as MutableList<BaseFloatingWindowFragment>).forEach {
                it.onDestroy()
                it.onPause()
            }
            (fragmentController.second as MutableList<BaseFloatingWindowFragment>).clear()
            (fragmentController.fourth as MutableLiveData<BaseFloatingWindowFragment?>).value = null
        }

        // Open the fragment
        fragmentController.openFragment(initialFragmentDirection, null)

        // Apply the requested initial state
        this.state.value = initialState

        return START_REDELIVER_INTENT
    }

    /**
     * Forwards only the direction and requestCode to the controller, and the current state is left
     * as it is.
     */
    fun openFragment(direction: FloatingWindowFragmentDirection, requestCode: Int? = null, newState: Int? = null) {
        fragmentController.openFragment(direction, requestCode)
    }

    /** Opens the direction's window over the current one; its result comes back under requestCode. */
    fun show(direction: FloatingWindowFragmentDirection, requestCode: Int? = null) = openFragment(direction, requestCode)

    /**
     * Pops the top fragment only. Unlike clearFragments, the service keeps running when the stack
     * becomes empty.
     */
    fun closeFragment(newState: Int? = null) {
        fragmentController.popFragment()
    }

    /**
     * Closes the calling window, the top one: a result it saved reaches the window beneath, which
     * opened it and goes on, in the same state. When no window is left the service stops, so no
     * empty bubble stays on screen.
     */
    fun clearFragments() {
        fragmentController.popFragment()
        if ((fragmentController.second as MutableList<BaseFloatingWindowFragment>).isEmpty()) stopSelf()
    }

    /** Replaces the top fragment with the one described by [direction]. */
    fun replaceFragment(direction: FloatingWindowFragmentDirection, requestCode: Int? = null, newState: Int? = null) {
        Log.d("FloatingWindowService", "State: ${state.value}")
        if ((fragmentController.second as MutableList<BaseFloatingWindowFragment>).size == 0) {
            fragmentController.openFragment(direction, null)
        } else {
            val current = (fragmentController.second as MutableList<BaseFloatingWindowFragment>).last()
            current.onDestroy()
            current.onPause()
            (fragmentController.second as MutableList<BaseFloatingWindowFragment>).removeLast()
            val replacement = (fragmentController.third as FragmentFactory).create(
                fragmentController.first as FloatingWindowService,
                direction.tag,
                direction.args
            )
            if (requestCode != null) {
                // The requestCode is written into the replacement's initialState.
                replacement.initialState = requestCode
            }
            fragmentController.pushFragment(replacement)
        }
        // The state is applied only after the stack changes, and only when one is given.
        if (newState != null) {
            state.value = newState
        }
    }

    /** Collapse this floating window. */
    fun collapse() {
        // Returns early when already collapsed, so the state is written only on a real change.
        if (state.value == INT_COLLAPSED) return
        this.state.value = INT_COLLAPSED
    }

    fun expand() {
        // Expanding is a no-op until the controller publishes a top fragment.
        if (state.value == INT_EXPANDED || (this.fragmentController.fourth as MutableLiveData<*>).value == null) return
        this.state.value = INT_EXPANDED
    }

    // ==========================================
    //
    // LAYOUT ELEMENT DEFINITIONS
    //
    // ==========================================

    inner class BaseLayout(context: Context) : LinearLayout(context) {
        @SuppressLint("DrawAllocation")
        protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            if (state.value == INT_EXPANDED) {
                val height = View.MeasureSpec.getSize(heightMeasureSpec)

                val dragBarHeight = (resources.displayMetrics.density * 72).roundToInt()
                val status_bar_height_id =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                val status_bar_height = resources.getDimensionPixelSize(status_bar_height_id)

                val actualHeight = if (abs(height - resources.displayMetrics.heightPixels) <= status_bar_height)
                    height - dragBarHeight else height

                super.onMeasure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(
                        actualHeight,
                        View.MeasureSpec.EXACTLY
                    )
                )
            }
            else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Tracks one gesture at a time. The down event records the window and finger start points, so
     * each move places the window at start plus total displacement rather than adding up deltas.
     */
    private inner class DragTouchListener : View.OnTouchListener {

        private var startParamX = 0
        private var startParamY = 0
        private var touchDownRawX = 0f
        private var touchDownRawY = 0f

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startParamX = baseParams.x
                    startParamY = baseParams.y

                    touchDownRawX = event.rawX
                    touchDownRawY = event.rawY

                    true
                }
                MotionEvent.ACTION_UP -> {
                    // A release within 15 px on both axes counts as a tap and toggles between
                    // collapsed and expanded. For example, a down at (100, 200) and an up at (110,
                    // 205) give diffs of 10 and 5, which is a tap.
                    val xDiff = (event.rawX - touchDownRawX).roundToInt().toFloat()
                    val yDiff = (event.rawY - touchDownRawY).roundToInt().toFloat()

                    if (abs(xDiff) < 15 && abs(yDiff) < 15) {
                        if (state.value == INT_EXPANDED) collapse() else expand()
                    }

                    val x = event.rawX
                    val y = event.rawY

                    val outLocation = IntArray(2)
                    // Runs after the tap check too. Lifting inside the remove icon's bounds stops
                    // the service, and any other release hides the close target.
                    removeIcon.getLocationOnScreen(outLocation)
                    if (x >= outLocation[0]
                        && x <= (outLocation[0] + removeIcon.width)
                        && y >= outLocation[1]
                        && y <= (outLocation[1] + removeIcon.height)
                    ) stopSelf() else closeView.visibility = View.GONE

                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val xDiff = (event.rawX - touchDownRawX).roundToInt().toFloat()
                    val yDiff = (event.rawY - touchDownRawY).roundToInt().toFloat()

                    // Movement under the tap threshold is consumed without moving the window.
                    // While expanded, the window stays fixed.
                    if (abs(xDiff) < 15 && abs(yDiff) < 15) return true

                    if (state.value == INT_EXPANDED) return true

                    if (closeView.visibility == View.GONE) closeView.visibility =
                        View.VISIBLE

                    // For example, starting at x 0 and y 100 and moving the finger by (40, -30)
                    // places the window at (40, 70).
                    baseParams.x = startParamX + xDiff.toInt()
                    baseParams.y = startParamY + yDiff.toInt()
                    windowManager.updateViewLayout(baseView, baseParams)

                    true
                }
                else -> false
            }
        }
    }

    /**
     * Custom [Binder] which provides access to the underlying [FloatingWindowService].
     */
    inner class LocalBinder : Binder() {
        /**
         * Only usable in-process: a client casts the IBinder from onBind to LocalBinder to call
         * the service directly.
         */
        val service: FloatingWindowService = this@FloatingWindowService
    }
}
