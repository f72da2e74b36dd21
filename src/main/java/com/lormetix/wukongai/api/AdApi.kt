/*
 * Declares the ad calls as suspend Retrofit requests on the shared NetworkManager client: fetching
 * the ad list and posting an ad view.
 */
package com.lormetix.wukongai.api

import com.lormetix.wukongai.manager.NetworkManager
import com.lormetix.wukongai.manager.ServiceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AdApi {
    companion object {
        /**
         * Created lazily on first access, so NetworkManager.retrofit must be usable by then.
         */
        val instance: AdApi by lazy { NetworkManager.retrofit.create(AdApi::class.java) }
    }
    @GET("/api/ad_list_app")
    suspend fun getAdList(): Response<ServiceResponse>

    @POST("/api/ad_view")
    suspend fun getAdView(@Body adView: adViewParams): Response<ServiceResponse>
}
