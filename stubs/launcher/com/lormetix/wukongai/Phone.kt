/* The phone's part of a start under Robolectric (stand-in for the device, used by the start and the tests). */
package com.lormetix.wukongai

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.URI
import java.nio.file.Path
import java.time.Duration

object Phone {
    /** The stub backend on the port of the manifest's BASE_URL, serving [dataDir]. */
    fun startServer(dataDir: Path = Path.of("stubs/data")): StubServer {
        val app = RuntimeEnvironment.getApplication()
        val appInfo = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return StubServer(URI(appInfo.metaData.getString("BASE_URL")).port, dataDir).start()
    }

    /**
     * Robolectric creates no manifest <provider>s (a device does, before Application.onCreate), and
     * library statics outlive a test: ProcessLifecycleOwner starts anew, observed by this test's app
     * only, and androidx.startup's InitializationProvider attaches it to that app.
     */
    fun installManifestProviders() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        val owner = ProcessLifecycleOwner.get()
        val registry = LifecycleRegistry(owner).apply { (app as? LifecycleObserver)?.let { addObserver(it) } }
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to registry)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (p in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
    }

    /** The launcher icon: the manifest's MAIN/LAUNCHER activity. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Creates, starts and resumes the activity that [intent] names. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity that the app asked to start since the last call, opened, or null. */
    fun nextStarted(): Activity? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { open(it) }

    /** Runs the main looper, its clock going with real time, until [cond] holds. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }
}
