/*
 * Process-wide holder for the context, package details, backend config values and current user
 * info. init must run first, because context is lateinit and both retrofit setup and
 * navigateToHome read it.
 */
package com.lormetix.wukongai.manager

import android.content.Context
import android.content.Intent
import com.lormetix.wukongai.MainActivity

object UserManager {
    lateinit var context: Context
    var chanelType = ""
    var packageName = ""
    var versionCode = 0

    // Set from the backend's config when the app starts (SplashActivity)
    var configModel = ConfigModel()
    var bf_status = 0
    var chatMainUrl = ""
    var chatModel = ""
    var chatModelRole = "system"
    var chatModelAssistant = "你是一个乐于助人的AI助手。"

    var userInfo: UserInfoModel? = null

    fun init(app: Context) {
        context = app
        packageName = app.packageName
        versionCode = app.packageManager.getPackageInfo(packageName, 0).versionCode
    }

    fun updateUser(user: UserInfoModel) {
        userInfo = user
    }

    fun navigateToHome() {
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            // These flags start MainActivity in a new task with the old task's activities cleared,
            // so home becomes the only screen on the stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
}
