/*
 * Runs the launch screen. A cold start fetches the config on an IO coroutine and copies it into
 * UserManager, fills the loading line to half, waits for AdSdkManager's ad list job, fills the
 * line fully, then shows the splash ad. Dismissal of that ad, a load failure or an inactive
 * placement all lead to next(). A start with backInForeground=1 skips the config and ad-list
 * loading and goes straight to showSplashAd. next() is the single exit: it opens MainActivity only
 * on a cold start and finishes this screen in both cases.
 */
package com.lormetix.wukongai

import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.google.gson.Gson
import com.lormetix.wukongai.api.LoginApi
import com.lormetix.wukongai.databinding.ActivitySplashBinding
import com.lormetix.wukongai.manager.AdSdkManager
import com.lormetix.wukongai.manager.ConfigModel
import com.lormetix.wukongai.manager.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 启动页: on a cold start loads the backend config and the ad list, shows the splash ad when
 * splash_ad is active, then opens MainActivity. Started with backInForeground=1 (back from the
 * background) it only shows the splash ad and finishes.
 */
class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Assigned only in showSplashAd, after the splash_ad check passes; the listener reads it back
     * to call show, so it must stay set until the ad loads.
     */
    private lateinit var splashAd: ATSplashAd
    /**
     * 1 marks a launch back from the background; any other value, including the default 0 used
     * when the extra is absent, is treated as a cold start.
     */
    private var backInForeground = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        backInForeground = intent.getIntExtra("backInForeground", 0)
        if (backInForeground == 1) {
            showSplashAd()
            return
        }
        // Network and JSON work run off the main thread; each UI step below switches back with
        // withContext(Dispatchers.Main), because views may only change on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = LoginApi.instance.getConfig()
                if (response.body()?.status == 200) {
                    // Serializing data back to JSON and parsing that JSON turns whatever type the
                    // response holds into a ConfigModel.
                    val config = Gson().fromJson(Gson().toJson(response.body()?.data), ConfigModel::class.java)
                    UserManager.configModel = config
                    UserManager.bf_status = config.bf_status
                    UserManager.chatMainUrl = config.chatMainUrl
                    UserManager.chatModel = config.chatModel
                }
            } catch (e: Exception) {
                // A failed request or parse is only logged; startup still goes on to the ads, with
                // UserManager's config fields left as they were.
                println("配置获取失败: ${e.message}")
            }
            withContext(Dispatchers.Main) { showProgress(2) }
            // Suspends until the ad list job completes, so that getAdModel in showSplashAd sees
            // the loaded list.
            AdSdkManager.getAdList().join()
            withContext(Dispatchers.Main) {
                showProgress(1)
                showSplashAd()
            }
        }
    }

    /** The loading line fills 1/[part] of its track. */
    private fun showProgress(part: Int) {
        // Example: a 600 px track gives 300 px for part 2 and 600 px for part 1; a track not yet
        // laid out has width 0, so the line gets 0.
        binding.splashLoadingLlLine.layoutParams.width = binding.splashLoadingLlBg.width / part
        binding.splashLoadingLlLine.requestLayout()
    }

    private fun showSplashAd() {
        val adModel = AdSdkManager.getAdModel("splash_ad")
        // A null model gives null != 1, so a missing splash_ad entry skips the ad just like an
        // inactive one; past this check adModel is non-null.
        if (adModel?.status != 1) {
            next()
            return
        }
        splashAd = ATSplashAd(this, adModel.adId, object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                binding.splashLoadingBg.visibility = GONE
                // The loading background is hidden first so the ad drawn into splashAdShow is
                // visible.
                splashAd.show(this@SplashActivity, binding.splashAdShow)
            }

            override fun onNoAdError(error: AdError?) {
                next()
            }

            override fun onAdShow(adInfo: ATAdInfo?) {
            }

            override fun onAdDismiss(adInfo: ATAdInfo?) {
                next()
            }
        })
        splashAd.loadAd()
    }

    private fun next() {
        // Back from the background, the earlier screen is still underneath, so finishing alone
        // returns to it.
        if (backInForeground != 1) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
