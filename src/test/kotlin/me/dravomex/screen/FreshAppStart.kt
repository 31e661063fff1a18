package me.dravomex.screen

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dravomex.profile.ProfileManagerFactory
import me.dravomex.profile.ProfileModule
import org.junit.rules.ExternalResource
import java.io.File

/**
 * Test support: the app's process-wide state as a fresh start of the app has it. Robolectric makes a new Application (with
 * its own empty preferences) for each test, but runs the tests of one sandbox in one JVM, where the app's modules (the
 * `*Module` objects) keep what they built on first use: the auth manager and cookie store over an earlier test's
 * preferences, the feature flags (bottom menu variant) it read, the showdown manager with its team storage, league and
 * service. Before each test every module's lazy values are put back to unbuilt, to be built again from their own
 * initializers on first use, and the Remote Config stand-in (one per process, as Firebase's) forgets the values earlier
 * tests gave it. Use it as a rule, so that it runs before the test signs up or starts the app.
 */
class FreshAppStart : ExternalResource() {
    override fun before() = reset()

    companion object {
        /** The app's module objects, found by name beside a known one in the compiled classes. */
        private val modules: List<Class<*>> by lazy {
            val loader = FreshAppStart::class.java.classLoader
            val root = File(loader.getResource("core/AppModule.class")!!.toURI()).parentFile.parentFile
            root.walk().filter { it.name.endsWith("Module.class") }
                .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.'), true, loader) }
                .filter { module -> module.declaredFields.any { it.name == "INSTANCE" } }.toList()
        }

        fun reset() {
            FirebaseRemoteConfig.getInstance().let { config ->
                listOf("defaults", "active").forEach { (FirebaseRemoteConfig::class.java.getDeclaredField(it).apply { isAccessible = true }.get(config) as HashMap<*, *>).clear() }
            }
            for (module in modules) for (field in module.declaredFields) {
                if (!java.lang.reflect.Modifier.isStatic(field.modifiers) || !Lazy::class.java.isAssignableFrom(field.type)) continue
                // the compiler's initializer of `val x by lazy { }` (field x$delegate) or `val x = lazy { }` (field x);
                // ProfileModule's lazy is made over its factory object
                val build = module.declaredMethods.singleOrNull { it.name == field.name.replace('$', '_') + "\$lambda\$0" }
                    ?.apply { isAccessible = true }?.let { { it.invoke(null) } }
                    ?: ProfileManagerFactory.takeIf { module == ProfileModule::class.java } ?: error("no initializer for ${module.name}.${field.name}")
                unbuild(field.apply { isAccessible = true }.get(null) as Lazy<*>, build)
            }
        }

        /** Puts a built `lazy { }` back to unbuilt, in place: its field is final, so the same holder gets the initializer back. */
        private fun unbuild(holder: Lazy<*>, build: () -> Any?) {
            val type = holder.javaClass
            check(type.name == "kotlin.SynchronizedLazyImpl") { "a module's lazy is a ${type.name}" }
            val unbuilt = Class.forName("kotlin.UNINITIALIZED_VALUE").getDeclaredField("INSTANCE").get(null)
            synchronized(holder) {
                type.getDeclaredField("initializer").apply { isAccessible = true }.set(holder, build)
                type.getDeclaredField("_value").apply { isAccessible = true }.set(holder, unbuilt)
            }
        }
    }
}
