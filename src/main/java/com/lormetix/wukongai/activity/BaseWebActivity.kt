/*
 * Shows a web page in the Tencent X5 WebView under a toolbar whose back button closes the screen.
 * The title and URL come from the intent extras "title" and "urlStr". A URL without a query string
 * gets app parameters from UserManager appended. The page loads after the settings are applied.
 */
package com.lormetix.wukongai.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.lormetix.wukongai.databinding.ActivityBaseWebBinding
import com.lormetix.wukongai.manager.UserManager

class BaseWebActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBaseWebBinding

    private var title = ""
    private var urlStr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.customToolbar.setOnBackClickListener {
            finish()
        }

        title = intent.getStringExtra("title").toString()
        urlStr = intent.getStringExtra("urlStr").toString()
        if (!urlStr.contains("?")) {
            urlStr +=
                "?packageName=" + UserManager.packageName
            urlStr += "&terminal=Android"
            urlStr += "&channel=" + UserManager.chanelType
            urlStr += "&versionBuild=" + UserManager.versionCode
        }

        binding.customToolbar.setTitle(title)

        val webSettings = binding.webView.settings
        webSettings.setJavaScriptEnabled(true) //启用js
        webSettings.setAllowFileAccess(true) // 允许访问文件
        webSettings.setSupportZoom(true) //支持缩放

        webSettings.setDatabaseEnabled(true)
        webSettings.setDomStorageEnabled(true) //启动本地储存

        // The settings above are applied first, so the first load already runs with them.
        binding.webView.loadUrl(urlStr)

        // The client is set after loadUrl and only calls super in onPageFinished.
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

            }
        })
    }
}
