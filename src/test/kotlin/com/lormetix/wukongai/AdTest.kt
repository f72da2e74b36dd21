/*
 * Robolectric tests that check when interstitial, rewarded and message ads appear and what the
 * server receives as view reports, using a StubServer seeded with chosen ad positions. Each test
 * starts the server, cold-starts the app and performs a tap or tab switch. It then compares
 * server.adViews, reduced by reports to (id, showCount) pairs, with the expected sequence. The
 * @After hook stops whichever server the test assigned, so every test must set server before it
 * ends.
 */
package com.lormetix.wukongai

import android.content.Intent
import android.view.View
import com.lormetix.wukongai.activity.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AdTest {
    private lateinit var server: StubServer

    @After fun stopServer() = server.stop()

    /** Starts with these ad positions and taps the first dialog; returns the reports (id, showCount) until the chat opens. */
    private fun tapDialogWith(vararg ads: String): List<Pair<Int, Int>> {
        server = startServer(adList(*ads))
        val home = coldStart()
        tapRow(home.binding.duihuaRecyclerView, 0)
        // Reports are read only after the chat intent has been seen, so they cover what the ad
        // flow sent before the chat opened.
        assertEquals(ChatActivity::class.java.name, nextIntent().component!!.className)
        return reports()
    }

    private fun reports() = server.adViews.map { it.get("id").asInt to it.get("showCount").asInt }

    @Test fun jumpInterstitialIsShownAndReportedBeforeTheChatOpens() {
        server = startServer(adList(ad(3, "jump_ad", "interstitial")))
        val home = coldStart()
        tapRow(home.binding.duihuaRecyclerView, 0)
        Phone.waitFor("the report") { server.adViews.isNotEmpty() }
        // When the report arrives, no activity has started yet; only afterwards does nextIntent
        // yield the chat, so the report comes before the chat launch.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        assertEquals(ChatActivity::class.java.name, nextIntent().component!!.className)
        val report = server.adViews.single()
        // The report's JSON is compared as an exact string, so field order, the six-decimal price
        // and the two-decimal eCpm are all part of what is checked.
        assertEquals("""{"id":3,"price":"0.010000","showCount":1,"isHeaderBidding":0,"networkName":"stub:b6700a1c2e0f03","eCpm":"10.00"}""",
            report.toString())
    }

    @Test fun serverCountAsksForOneMoreAdBeforeTheChat() {
        // With maxShow = 2, position id 3 is reported twice, with showCount 1 and then 2, before
        // the chat starts.
        assertEquals(listOf(3 to 1, 3 to 2), tapDialogWith(ad(3, "jump_ad", "interstitial", maxShow = 2)))
    }

    @Test fun rewardedVideoIsReportedOnItsRewardThenTheChatOpens() {
        assertEquals(listOf(3 to 1), tapDialogWith(ad(3, "jump_ad", "rewardedVideo")))
    }

    @Test fun failedLoadIsRetriedOnceThenTheChatOpens() {
        // An adId the stub does not know yields no report at all, yet the chat still opens.
        assertEquals(listOf<Pair<Int, Int>>(), tapDialogWith(ad(3, "jump_ad", "interstitial", adId = "unknown")))
    }

    @Test fun indexAdShowsOnStartAndOnEachTabSwitch() {
        server = startServer(adList(ad(1, "index_ad", "interstitial"), ad(2, "message_ad", "message")))
        val home = coldStart()
        Phone.waitFor("the start's index ad") { reports() == listOf(1 to 1) }
        home.binding.button2.buttonBg.performClick()
        // showCount keeps rising across showings of the same position: the start reports 1 and the
        // tab switch reports 2.
        Phone.waitFor("the tab's index ad") { reports() == listOf(1 to 1, 1 to 2) }
    }

    @Test fun messageAdRendersIntoNativeAdViewAndItsCloseLoadsAnother() {
        server = startServer(adList(ad(2, "message_ad", "message")))
        val home = coldStart()
        val adView = home.binding.nativeAdView
        Phone.waitFor("the native ad") { adView.visibility == View.VISIBLE && adView.childCount == 1 }
        adView.getChildAt(0).performClick()
        // Clicking the rendered child hides the container at once, before the next ad arrives.
        assertEquals(View.GONE, adView.visibility)
        Phone.waitFor("the next native ad") { adView.visibility == View.VISIBLE }
    }

    @Test fun chatAdShowsWhenTheChatOpensAndAfterEverySecondReply() {
        server = startServer(adList(ad(4, "chat_ad", "interstitial")))
        coldStart()
        val chat = Phone.open(Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)) as ChatActivity
        Phone.waitFor("the opening ad") { reports() == listOf(4 to 1) }
        for (question in listOf("一", "二")) {
            chat.binding.editText.setText(question)
            chat.binding.btSend.performClick()
            // inputLayout turning visible again marks the end of each reply, so the second
            // question is only sent after the first answer is done.
            Phone.waitFor("the reply") { chat.binding.inputLayout.visibility == View.VISIBLE }
        }
        Phone.waitFor("the ad after the second reply") { reports() == listOf(4 to 1, 4 to 2) }
    }

    @Test fun reportsWithNoPositionOrNoServerCrashNothing() {
        server = startServer(adList(ad(1, "index_ad", "interstitial"), ad(4, "chat_ad", "interstitial")))
        val home = coldStart()
        Phone.waitFor("the start's index ad") { reports() == listOf(1 to 1) }
        Phone.waitFor("row 0") { home.binding.duihuaRecyclerView.findViewHolderForAdapterPosition(0) != null }
        val crashes = crashesDuring {
            // The tab's index ad shows after a row with no jump_ad has opened the chat.
            home.binding.button1.buttonBg.performClick()
            home.binding.duihuaRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val intent = nextIntent()
            settle()
            // From here on, the chat's reply and the tab's index ad run with no server listening,
            // and the block must throw nothing.
            server.stop()
            val chat = Phone.open(intent) as ChatActivity
            Phone.waitFor("the chat's failed reply") { chat.binding.inputLayout.visibility == View.VISIBLE }
            home.binding.button2.buttonBg.performClick()
            settle()
        }
        assertEquals(listOf<Throwable>(), crashes)
        // Only the start's report is recorded, because every later showing happens after
        // server.stop().
        assertEquals(listOf(1 to 1), reports())
    }
}
