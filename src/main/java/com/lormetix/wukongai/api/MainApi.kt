/*
 * Declares suspend Retrofit GET calls for the AI list endpoints, each returning a raw Response of
 * ServiceResponse, with one lazily built shared client.
 */
package com.lormetix.wukongai.api

import com.lormetix.wukongai.manager.NetworkManager
import com.lormetix.wukongai.manager.ServiceResponse
import retrofit2.Response
import retrofit2.http.GET

interface MainApi {
    @GET("/api/ai_list")
    suspend fun getAiDialogList(): Response<ServiceResponse>
    /**
     * Requests the same path as getAiDialogList.
     */
    @GET("/api/ai_list")
    suspend fun getAiHelpList(): Response<ServiceResponse>
    @GET("/api/agent_list")
    suspend fun getAiSmartList(): Response<ServiceResponse>

    companion object {
        // Built on first access from NetworkManager's Retrofit, then reused.
        val instance: MainApi by lazy {
            NetworkManager.retrofit.create(
                MainApi::class.java
            )
        }
    }

}
