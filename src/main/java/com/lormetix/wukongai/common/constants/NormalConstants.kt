package com.lormetix.wukongai.common.constants

import android.app.Activity
import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object NormalConstants {
    /**
     * Status bar height from the window's insets; 0 while the window has none yet.
     */
    fun getStatusBarHeightUsingInsets(activity: Activity): Int {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return 0
        return insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
    }

    /**
     * Height of the navigation bar or gesture area at the bottom of the screen.
     */
    fun getBottomSafeAreaHeight(activity: Activity): Int {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return 0
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
