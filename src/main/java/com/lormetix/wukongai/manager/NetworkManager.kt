/*
 * Builds one shared Retrofit client with a Gson converter on first use. The lazy block reads
 * UserManager.context, so UserManager.init must run before retrofit is first touched.
 */
package com.lormetix.wukongai.manager

import android.content.pm.PackageManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkManager {
    /**
     * The backend's address is the manifest's BASE_URL meta-data, read like CHANNEL.
     */
    val retrofit: Retrofit by lazy {
        val context = UserManager.context
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        Retrofit.Builder()
            .baseUrl(appInfo.metaData.getString("BASE_URL").toString())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
