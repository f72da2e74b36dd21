/* The phone's part of the start (stand-in for the device): not matched by surefire's includes. */
package com.lormetix.wukongai

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.lormetix.wukongai.manager.AdSdkManager
import com.lormetix.wukongai.manager.UserManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a phone does: the stub backend, the manifest's providers, the launcher activity,
 * then each activity that the app starts, until the home screen shows its lists. Prints the screen's
 * views with their texts and writes a PNG of it (system property launch.screenshot).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class LauncherScenario {
    @Test fun launch() {
        val server = Phone.startServer()
        try {
            Phone.installManifestProviders()
            var screen: Activity = Phone.launch()
            println("LAUNCH started ${screen.javaClass.name}")
            Phone.waitFor("the home screen", 20_000) {
                Phone.nextStarted()?.let { screen = it; println("LAUNCH started ${it.javaClass.name}") }
                screen is MainActivity
            }
            val home = screen as MainActivity
            Phone.waitFor("the home lists") {
                home.duihuaList.isNotEmpty() && home.helpList.isNotEmpty() && home.smartList.isNotEmpty()
            }
            Phone.waitFor("the home ads", 5_000) { server.adViews.isNotEmpty() }
            println("LAUNCH config ${UserManager.configModel}")
            println("LAUNCH ads ${AdSdkManager.adModelList}")
            println("LAUNCH ad reports ${server.adViews}")
            dump(home.window.decorView, 0)
            System.getProperty("launch.screenshot")?.takeIf { it.isNotBlank() }?.let { path ->
                val root = home.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("LAUNCH screenshot -> $path")
            }
        } finally {
            server.stop()
        }
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? android.widget.TextView)?.text?.let { " \"$it\"" } ?: ""
        println("LAUNCH " + "  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + " ${v.width}x${v.height}")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
