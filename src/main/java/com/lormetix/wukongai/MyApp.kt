/*
 * Application class that prepares shared state at cold start and shows a splash ad when the user
 * comes back from the background. On cold start it fills UserManager (including the channel from
 * the manifest) and pre-initializes Umeng analytics. It then keeps a reference to the last resumed
 * activity and registers itself with ProcessLifecycleOwner. The ON_STOP handler sets a flag, and
 * the next ON_START reads and clears it. So only a return from the background can open
 * SplashActivity, and only when the user state and the ad config allow it.
 */
package com.lormetix.wukongai

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.lormetix.wukongai.manager.AdSdkManager
import com.lormetix.wukongai.manager.UserManager
import com.umeng.commonsdk.UMConfigure

class MyApp : Application(), LifecycleObserver {

    /**
     * Set on every resume and cleared only when that same activity is destroyed, so it holds the
     * latest resumed activity that is still alive, or null before the first resume.
     */
    private var currentActivity: Activity? = null
    /**
     * Starts false, so the first ON_START after a cold launch shows no ad.
     */
    private var isAppBackInForeground = false // 标记是否从后台回到前台

    // 应用启动时调用 (冷启动时触发)
    override fun onCreate() {
        super.onCreate()
        UserManager.init(this)
        val appInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // The channel must be stored before preInit below, which passes it to Umeng as the
        // channel.
        UserManager.chanelType = appInfo.metaData.getString("CHANNEL").toString()
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", UserManager.chanelType)

        // 注册生命周期监听器
        this.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                // 当前活动 Activity 进入前台
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // 不再持有已销毁的页面
                if (currentActivity === activity) currentActivity = null
            }
        })

        // 注册 LifecycleObserver
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // 当应用进入前台时
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        if (isAppBackInForeground) {  // 仅在从后台返回时判断
            currentActivity?.let {
                if (it !is SplashActivity) {  // 当前已是启动页时不再重复打开
                    Log.d("MainActivity--", "应用进入前台（仅触发一次）")
                    // 从后台返回时展示开屏广告
                    val adModelList = AdSdkManager.adModelList
                    // All three must hold: for example, bf_status 0 or an empty ad list skips the
                    // ad.
                    if (UserManager.bf_status > 0 && adModelList != null && adModelList.isNotEmpty()) {
                        val adModel = AdSdkManager.getAdModel("splash_ad")
                        // The safe call makes a missing splash_ad model compare as null, which is
                        // not 1.
                        if (adModel?.status == 1) {
                            val intent = Intent(currentActivity, SplashActivity::class.java)
                            // The Application context is not an activity, so starting an activity
                            // from it needs FLAG_ACTIVITY_NEW_TASK.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("backInForeground",1)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        // Cleared after every ON_START whatever branch ran, so each trip to the background gives
        // at most one ad.
        isAppBackInForeground = false
    }

    // 当应用进入后台时
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        // 进入后台时的回调
        Log.d("MainActivity--", "应用进入后台（仅触发一次）")
        isAppBackInForeground = true
    }
}
