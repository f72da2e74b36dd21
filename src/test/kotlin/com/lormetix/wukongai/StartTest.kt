/*
 * Robolectric tests of the start from the launcher: config and ad list loaded from the stub
 * server, the splash ad shown or skipped, home opened, and the return from the background. Each
 * test assigns server first, and stopServer stops it after the test.
 * Phone.installManifestProviders runs before each launch so that the process lifecycle observer
 * and the startup providers are in place. backgroundAndBack steps the activity lifecycles by hand
 * and returns the intent the app starts on its return.
 */
package com.lormetix.wukongai

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lormetix.wukongai.manager.AdSdkManager
import com.lormetix.wukongai.manager.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer

    @After fun stopServer() = server.stop()

    @Test fun startLoadsConfigAndAdsShowsTheSplashAdThenOpensHome() {
        server = startServer()
        Phone.installManifestProviders()
        val splash = Phone.launch() as SplashActivity
        val adShow = splash.findViewById<View>(R.id.splash_ad_show) as ViewGroup
        // The ad view appears only after the looper has run the SDK's load and show.
        Phone.waitFor("the splash ad") { adShow.childCount > 0 }
        assertEquals("sk-stub-7f3a9c", UserManager.configModel.chatModelKey)
        assertEquals(server.baseUrl(), UserManager.chatMainUrl)
        assertEquals(1, UserManager.bf_status)
        assertEquals("b6700a1c2e0f03", AdSdkManager.getAdModel("jump_ad")!!.adId)
        // While the splash ad is up, the splash screen stays; home comes only from the intent it
        // starts.
        assertTrue(!splash.isFinishing)
        val home = Phone.open(nextIntent()) as MainActivity
        assertTrue(splash.isFinishing)
        // Home fills its lists asynchronously; the default data gives 3, 3 and 2 items.
        Phone.waitFor("the home lists") { home.duihuaList.size == 3 && home.helpList.size == 3 && home.smartList.size == 2 }
        assertEquals("AI对话", home.binding.button1.buttonText.text)
    }

    @Test fun withNoActiveSplashAdTheStartOpensHomeAtOnce() {
        // The only splash_ad entry has status 0, so nothing is shown and home opens without
        // waiting for an ad.
        server = startServer(adList(ad(5, "splash_ad", "splash", status = 0)))
        Phone.installManifestProviders()
        val splash = Phone.launch()
        Phone.open(nextIntent()) as MainActivity
        assertTrue(splash.isFinishing)
        assertEquals(0, (splash.findViewById<View>(R.id.splash_ad_show) as ViewGroup).childCount)
    }

    /** A cold start, then home goes to the background and comes back; returns what the app opened. */
    private fun backgroundAndBack(): android.content.Intent? {
        Phone.installManifestProviders()
        // Built with Robolectric's controllers rather than Phone.open so that each lifecycle can
        // be stepped by hand.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val home = Robolectric.buildActivity(MainActivity::class.java, nextIntent()).setup()
        // With splash destroyed and home stopped, no activity is started, so the process counts as
        // in the background.
        splash.pause().stop().destroy()
        home.pause().stop()
        // ProcessLifecycleOwner reports the stop only after a short delay, so the looper runs a
        // second past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test fun backFromBackgroundShowsTheSplashAdAndJustFinishes() {
        server = startServer(adList(ad(5, "splash_ad", "splash")))
        val intent = backgroundAndBack()!!
        // The app marks the splash it starts on return with backInForeground=1; 0 is what a
        // missing extra gives.
        assertEquals(1, intent.getIntExtra("backInForeground", 0))
        val splash = Phone.open(intent)
        val adShow = splash.findViewById<View>(R.id.splash_ad_show) as ViewGroup
        Phone.waitFor("the splash ad") { adShow.childCount > 0 }
        Phone.waitFor("the splash to finish") { splash.isFinishing }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test fun backFromBackgroundOpensNothingWhenBfStatusIsZero() {
        // bf_status is flipped in the default config text; the replace needs that exact spacing,
        // and without a match the config stays unchanged and the assertion fails.
        val config = Files.readString(Path.of("stubs/data/config.json")).replace("\"bf_status\": 1", "\"bf_status\": 0")
        server = startServer(adList(ad(5, "splash_ad", "splash")), "config.json" to config)
        // With bf_status 0, the return from the background starts no activity.
        assertNull(backgroundAndBack())
    }
}
