/*
 * Keeps the backend's ad positions in memory and answers lookups by position name. getAdList fills
 * adModelList asynchronously, so lookups return null until a call with status 200 has completed; a
 * failed call leaves the earlier list in place.
 */
package com.lormetix.wukongai.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lormetix.wukongai.api.AdApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AdSdkManager {
    var adModelList: List<AdListModel>? = null

    /**
     * Fetches the ad positions in the background; join the returned job to wait for them.
     */
    fun getAdList(): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            val response = AdApi.instance.getAdList()
            if (response.body()?.status == 200) {
                val targetType = object : TypeToken<List<AdListModel>>() {}.type
                // data is round-tripped through JSON so whatever object the response holds is
                // rebuilt as typed AdListModel entries via the TypeToken.
                adModelList = Gson().fromJson(Gson().toJson(response.body()?.data), targetType)
            }
        } catch (e: Exception) {
            println("广告列表获取失败: ${e.message}")
        }
    }

    /**
     * When positions repeat, the first entry wins.
     */
    fun getAdModel(position: String): AdListModel? = adModelList?.firstOrNull { it.position == position }
}
