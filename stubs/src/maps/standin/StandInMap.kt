/*
 * Stand-in for the map engine of Google Play services, which this host lacks (without it the real SupportMapFragment
 * only shows "won't run without Google Play services" and never becomes ready). The real play-services-maps API
 * stays in (GoogleMap, Marker, Circle, Projection, CameraUpdateFactory, BitmapDescriptorFactory, and the clustering
 * of android-maps-utils over them): they all talk to the engine through its delegate interfaces, and this plain
 * in-memory map implements those. It keeps a camera (target and zoom) and the markers and circles added, answers
 * the projection and visible region from the camera and its view's size (Web Mercator, 256 dp tiles), applies camera
 * updates and then tells the camera move-started, move and idle listeners, and draws nothing but a plain background.
 * Layouts name StandInMapFragment where the app's SupportMapFragment goes.
 */
package maps.standin

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

/** A camera update: what the camera becomes, given the camera now and the view's width and height in pixels. */
fun interface CameraMove {
    fun apply(camera: CameraPosition, width: Int, height: Int, density: Float): CameraPosition
}

/** The in-memory map behind one StandInMapFragment; [view] is the view it is shown in (null before it is made). */
class StandInMap(private val view: () -> View?) {
    private val main = Handler(Looper.getMainLooper())
    var camera: CameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM, 0f, 0f)
        private set
    private val listeners = mutableMapOf<String, Any?>()
    /** The markers and circles on the map, as their delegates. */
    val shapes = mutableListOf<Any>()
    private var nextId = 0

    val delegate: IGoogleMapDelegate = proxy(IGoogleMapDelegate::class.java) { method, args ->
        when (method.name) {
            "getCameraPosition" -> camera
            "getProjection" -> projection
            "getUiSettings" -> uiSettings
            "getMaxZoomLevel" -> MAX_ZOOM
            "getMinZoomLevel" -> MIN_ZOOM
            "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                move(ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as CameraMove)
                // the cancelable callback's first method is its onFinish
                args.lastOrNull()?.takeIf { method.name.endsWith("Callback") }?.let { callback -> main.post { call(callback, "zzb") } }
            }
            "addMarker" -> marker(args!![0] as MarkerOptions)
            "addCircle" -> circle(args!![0] as CircleOptions)
            "clear" -> shapes.clear()
            "setOnMapLoadedCallback" -> args!![0]?.let { callback -> main.post { call(callback, "zzb") } }
            else -> {
                if (method.name.startsWith("setOn")) listeners[method.name.removePrefix("set")] = args!![0]
                default(method)
            }
        }
    }

    val map = GoogleMap(delegate)

    private fun size(): Triple<Int, Int, Float> {
        val metrics = (view()?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        val v = view()
        val width = v?.width?.takeIf { it > 0 } ?: metrics.widthPixels
        val height = v?.height?.takeIf { it > 0 } ?: metrics.heightPixels
        return Triple(width, height, metrics.density)
    }

    /** Moves the camera, then tells the listeners as the real map does after a move the app asked for. */
    private fun move(update: CameraMove) {
        val (width, height, density) = size()
        camera = update.apply(camera, width, height, density).let {
            CameraPosition(LatLng(it.target.latitude.coerceIn(-MAX_LAT, MAX_LAT), it.target.longitude), it.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM), it.tilt, it.bearing)
        }
        main.post {
            listeners["OnCameraMoveStartedListener"]?.let { call(it, "zzb", REASON_DEVELOPER_ANIMATION) }
            listeners["OnCameraMoveListener"]?.let { call(it, "zzb") }
            listeners["OnCameraIdleListener"]?.let { call(it, "zzb") }
        }
    }

    private fun call(listener: Any, name: String, vararg args: Any) {
        // the listener is the real API's wrapper, a class of its own package: its method is made reachable
        listener.javaClass.methods.first { it.name == name && it.parameterCount == args.size }.apply { isAccessible = true }.invoke(listener, *args)
    }

    // Web Mercator: the world is 256 dp wide at zoom 0 and doubles with each zoom level.
    private fun worldSize(zoom: Float, density: Float) = 256.0 * density * Math.pow(2.0, zoom.toDouble())

    private fun toWorld(point: LatLng, zoom: Float, density: Float): Pair<Double, Double> {
        val size = worldSize(zoom, density)
        val lat = Math.toRadians(point.latitude.coerceIn(-MAX_LAT, MAX_LAT))
        return (point.longitude + 180.0) / 360.0 * size to (0.5 - ln(tan(PI / 4 + lat / 2)) / (2 * PI)) * size
    }

    private fun fromWorld(x: Double, y: Double, zoom: Float, density: Float): LatLng {
        val size = worldSize(zoom, density)
        val lng = x / size * 360.0 - 180.0
        val lat = Math.toDegrees(2 * atan(exp((0.5 - y / size) * 2 * PI)) - PI / 2)
        return LatLng(lat.coerceIn(-MAX_LAT, MAX_LAT), max(-180.0, min(180.0, lng)))
    }

    fun fromScreen(x: Int, y: Int): LatLng {
        val (width, height, density) = size()
        val (cx, cy) = toWorld(camera.target, camera.zoom, density)
        return fromWorld(cx + x - width / 2.0, cy + y - height / 2.0, camera.zoom, density)
    }

    fun toScreen(point: LatLng): Point {
        val (width, height, density) = size()
        val (cx, cy) = toWorld(camera.target, camera.zoom, density)
        val (px, py) = toWorld(point, camera.zoom, density)
        return Point((px - cx + width / 2.0).toInt(), (py - cy + height / 2.0).toInt())
    }

    fun visibleRegion(): VisibleRegion {
        val (width, height, _) = size()
        val nearLeft = fromScreen(0, height)
        val nearRight = fromScreen(width, height)
        val farLeft = fromScreen(0, 0)
        val farRight = fromScreen(width, 0)
        return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
    }

    private val projection: IProjectionDelegate = proxy(IProjectionDelegate::class.java) { method, args ->
        when (method.name) {
            "getVisibleRegion" -> visibleRegion()
            "toScreenLocation" -> ObjectWrapper.wrap(toScreen(args!![0] as LatLng))
            "fromScreenLocation" -> (ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as Point).let { fromScreen(it.x, it.y) }
            else -> default(method)
        }
    }

    // Gestures, buttons and toolbars: kept as set, none drawn.
    private val uiSettings: IUiSettingsDelegate = run {
        val settings = mutableMapOf<String, Any?>()
        proxy(IUiSettingsDelegate::class.java) { method, args ->
            when {
                method.name.startsWith("set") -> { settings[method.name.removePrefix("set")] = args!![0]; null }
                method.name.startsWith("is") -> settings[method.name.removePrefix("is")] ?: true
                else -> default(method)
            }
        }
    }

    /** A marker: the properties its options set, changed by its setters (Marker's calls, by their obfuscated names). */
    private fun marker(options: MarkerOptions): Any {
        val id = "m${nextId++}"
        val values = mutableMapOf<String, Any?>("zzd" to options.alpha, "zze" to options.rotation, "zzf" to options.zIndex,
            "zzi" to options.position, "zzj" to id, "zzk" to options.snippet, "zzl" to options.title, "zzD" to options.isDraggable,
            "zzE" to options.isFlat, "zzF" to false, "zzG" to options.isVisible, "zzh" to EmptyWrapper.create())
        val setters = mapOf("zzo" to "zzd", "zzv" to "zze", "zzA" to "zzf", "zzu" to "zzi", "zzw" to "zzk", "zzy" to "zzl",
            "zzq" to "zzD", "zzr" to "zzE", "zzz" to "zzG", "zzx" to "zzh")
        return shape(com.google.android.gms.internal.maps.zzx::class.java, values, setters, equals = "zzC", hash = "zzg",
            extra = mapOf("zzB" to { values["zzF"] = true }, "zzm" to { values["zzF"] = false }))
    }

    /** A circle, likewise (Circle's calls by their obfuscated names). */
    private fun circle(options: CircleOptions): Any {
        val values = mutableMapOf<String, Any?>("zzd" to options.radius, "zze" to options.strokeWidth, "zzf" to options.zIndex,
            "zzg" to options.fillColor, "zzh" to options.strokeColor, "zzk" to options.center, "zzl" to "c${nextId++}",
            "zzm" to options.strokePattern, "zzz" to options.isClickable, "zzA" to options.isVisible, "zzj" to EmptyWrapper.create())
        val setters = mapOf("zzr" to "zzd", "zzu" to "zze", "zzx" to "zzf", "zzq" to "zzg", "zzs" to "zzh", "zzo" to "zzk",
            "zzt" to "zzm", "zzp" to "zzz", "zzw" to "zzA", "zzv" to "zzj")
        return shape(com.google.android.gms.internal.maps.zzl::class.java, values, setters, equals = "zzy", hash = "zzi")
    }

    private fun shape(type: Class<*>, values: MutableMap<String, Any?>, setters: Map<String, String>, equals: String, hash: String,
                      extra: Map<String, () -> Unit> = emptyMap()): Any {
        var self: Any? = null
        self = proxy(type) { method, args ->
            when (val name = method.name) {
                "zzn" -> shapes.remove(self!!)
                equals -> args!![0] === self
                hash -> System.identityHashCode(self)
                in setters -> { values[setters.getValue(name)] = args!![0]; null }
                in extra -> extra.getValue(name)()
                in values -> values[name]
                else -> default(method)
            }
        }
        shapes += self
        return self
    }

    companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
        const val MAX_LAT = 85.05112878
        const val REASON_DEVELOPER_ANIMATION = 3

        /** The camera-update and bitmap factories the real API asks of the engine, set once before a map is used. */
        fun initialize() {
            if (initialized) return
            initialized = true
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { method, args ->
                ObjectWrapper.wrap(cameraMove(method.name, args ?: emptyArray()))
            })
            // A bitmap descriptor here is what it was made from (an image is drawn by no one).
            BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi::class.java) { _, args ->
                ObjectWrapper.wrap(args?.firstOrNull() ?: "defaultMarker")
            })
        }

        private var initialized = false

        private fun cameraMove(name: String, args: Array<Any?>): CameraMove = when (name) {
            "newCameraPosition" -> CameraMove { _, _, _, _ -> args[0] as CameraPosition }
            "newLatLng" -> CameraMove { c, _, _, _ -> CameraPosition(args[0] as LatLng, c.zoom, c.tilt, c.bearing) }
            "newLatLngZoom" -> CameraMove { c, _, _, _ -> CameraPosition(args[0] as LatLng, args[1] as Float, c.tilt, c.bearing) }
            "newLatLngBounds", "newLatLngBoundsWithSize" -> CameraMove { c, width, height, density ->
                val bounds = args[0] as LatLngBounds
                val (w, h, padding) = if (name == "newLatLngBounds") Triple(width, height, args[1] as Int) else Triple(args[1] as Int, args[2] as Int, args[3] as Int)
                // the highest zoom at which the bounds fit in the view less its padding
                val lngSpan = ((bounds.northeast.longitude - bounds.southwest.longitude + 360.0) % 360.0).takeIf { it > 0 } ?: 1e-9
                val mercator = { lat: Double -> ln(tan(PI / 4 + Math.toRadians(lat) / 2)) }
                val latSpan = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)).takeIf { it > 0 } ?: 1e-9
                val zoomX = log2((w - 2 * padding).coerceAtLeast(1) / density / 256.0 * 360.0 / lngSpan)
                val zoomY = log2((h - 2 * padding).coerceAtLeast(1) / density / 256.0 * 2 * PI / latSpan)
                CameraPosition(bounds.center, min(zoomX, zoomY).toFloat(), c.tilt, c.bearing)
            }
            "scrollBy" -> CameraMove { c, _, _, density ->
                val size = 256.0 * density * Math.pow(2.0, c.zoom.toDouble())
                val lat = Math.toRadians(c.target.latitude)
                val x = (c.target.longitude + 180.0) / 360.0 * size + (args[0] as Float)
                val y = (0.5 - ln(tan(PI / 4 + lat / 2)) / (2 * PI)) * size + (args[1] as Float)
                val target = LatLng(Math.toDegrees(2 * atan(exp((0.5 - y / size) * 2 * PI)) - PI / 2), (x / size * 360.0 - 180.0 + 540.0) % 360.0 - 180.0)
                CameraPosition(target, c.zoom, c.tilt, c.bearing)
            }
            "zoomBy", "zoomByWithFocus" -> CameraMove { c, _, _, _ -> CameraPosition(c.target, c.zoom + args[0] as Float, c.tilt, c.bearing) }
            "zoomIn" -> CameraMove { c, _, _, _ -> CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing) }
            "zoomOut" -> CameraMove { c, _, _, _ -> CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing) }
            "zoomTo" -> CameraMove { c, _, _, _ -> CameraPosition(c.target, args[0] as Float, c.tilt, c.bearing) }
            else -> throw UnsupportedOperationException(name)
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> proxy(type: Class<T>, handler: (Method, Array<Any?>?) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                when (method.name) {
                    "asBinder" -> null
                    "equals" -> if (method.declaringClass == Any::class.java) self === args!![0] else handler(method, args)
                    "hashCode" -> if (method.declaringClass == Any::class.java) System.identityHashCode(self) else handler(method, args)
                    "toString" -> if (method.declaringClass == Any::class.java) "StandIn${type.simpleName}" else handler(method, args)
                    else -> handler(method, args)
                }
            } as T

        private fun default(method: Method): Any? = when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            java.lang.Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Long.TYPE -> 0L
            else -> null
        }
    }
}
