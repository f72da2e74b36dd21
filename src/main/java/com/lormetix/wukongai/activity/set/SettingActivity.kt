/*
 * Shows the installed version and opens the user agreement or the privacy policy page in
 * BaseWebActivity, passing a title and a URL taken from UserManager.configModel.
 */
package com.lormetix.wukongai.activity.set

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lormetix.wukongai.activity.BaseWebActivity
import com.lormetix.wukongai.databinding.ActivitySettingBinding
import com.lormetix.wukongai.manager.UserManager

/**
 * 设置: version and the agreement pages.
 */
class SettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageEditBack.setOnClickListener { finish() }
        binding.titleTv.text = "设置"
        // Takes versionName from the package manager and adds a V prefix; for example, 1.0.3
        // becomes V1.0.3.
        binding.tvBuild.text = "V" + packageManager.getPackageInfo(packageName, 0).versionName
        // The URL is read when the row is tapped, not when the screen opens.
        binding.llYh.setOnClickListener { openWeb("用户协议", UserManager.configModel.userAgreementUrl) }
        binding.llZc.setOnClickListener { openWeb("隐私政策", UserManager.configModel.privacyPolicyUrl) }
    }

    /**
     * BaseWebActivity receives the page through the extras title and urlStr.
     */
    private fun openWeb(title: String, url: String) {
        startActivity(Intent(this, BaseWebActivity::class.java).apply {
            putExtra("title", title)
            putExtra("urlStr", url)
        })
    }
}
