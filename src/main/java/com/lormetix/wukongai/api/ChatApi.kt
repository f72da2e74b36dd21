/*
 * Streams chat completions from two endpoints over Retrofit. create builds its own OkHttp client
 * and Retrofit instance against UserManager.chatMainUrl, separate from the shared NetworkManager
 * client. Each call sends a ChatRequest with an Authorization header and returns the raw
 * ResponseBody for the caller to read incrementally.
 */
package com.lormetix.wukongai.api

import com.lormetix.wukongai.manager.UserManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming

interface ChatApi {
    @POST("/compatible-mode/v1/chat/completions")
    @Streaming
    suspend fun chatAliCompletionStream(
        @Header("Authorization") auth: String,
        @Body request: ChatRequest
    ): ResponseBody

    @POST("/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions")
    @Streaming
    suspend fun chatBaiduCompletionStream(
        @Header("Authorization") auth: String,
        @Body request: ChatRequest
    ): ResponseBody

    companion object {
        fun create(): ChatApi {
            // A read timeout of zero disables it, so long gaps between streamed chunks don't abort
            // the call.
            val client = OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // BASIC logs only request and response lines, not bodies, so logging leaves
                    // the stream unread.
                    level = HttpLoggingInterceptor.Level.BASIC
                }).build()
            // chatMainUrl is read each time create runs, so a changed URL needs a new instance.
            return Retrofit.Builder()
                .baseUrl(UserManager.chatMainUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ChatApi::class.java)
        }
    }
}
