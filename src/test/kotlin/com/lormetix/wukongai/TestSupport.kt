package com.lormetix.wukongai

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList

/** One position of the stub's ad list. */
fun ad(id: Int, position: String, adType: String, adId: String = "b6700a1c2e0f0$id", status: Int = 1, maxShow: Int = 1) =
    """{"id":$id,"position":"$position","adId":"$adId","adType":"$adType","status":$status,"maxShow":$maxShow}"""

fun adList(vararg ads: String) = "ad_list_app.json" to ads.joinToString(",", "[", "]")

/** The stub backend serving stubs/data with some of its files replaced (name to content). */
fun startServer(vararg files: Pair<String, String>): StubServer {
    val dir = Files.createTempDirectory("stub-data")
    Files.list(Path.of("stubs/data")).use { list -> list.forEach { Files.copy(it, dir.resolve(it.fileName)) } }
    for ((name, text) in files) Files.writeString(dir.resolve(name), text)
    return Phone.startServer(dir)
}

/** A cold start from the launcher icon up to the home screen with its lists. */
fun coldStart(): MainActivity {
    Phone.installManifestProviders()
    var screen = Phone.launch()
    Phone.waitFor("the home screen") { Phone.nextStarted()?.let { screen = it }; screen is MainActivity }
    val home = screen as MainActivity
    Phone.waitFor("the home lists") { home.duihuaList.isNotEmpty() && home.helpList.isNotEmpty() && home.smartList.isNotEmpty() }
    return home
}

/** Lays out [list] and taps its row at [position]. */
fun tapRow(list: RecyclerView, position: Int) {
    Phone.waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The intent of the next screen that the app asked to open, waiting for it. */
fun nextIntent(): Intent {
    var intent: Intent? = null
    Phone.waitFor("a screen to open") {
        intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        intent != null
    }
    return intent!!
}

/** What reached a thread's uncaught-exception handler (on a phone, a crash) while [block] ran. */
fun crashesDuring(block: () -> Unit): List<Throwable> {
    val crashes = CopyOnWriteArrayList<Throwable>()
    val before = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    return crashes
}

/** Runs the main looper for [millis] of real time, so that what it started can end. */
fun settle(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    Phone.waitFor("$millis ms", millis + 5000) { System.currentTimeMillis() >= end }
}
