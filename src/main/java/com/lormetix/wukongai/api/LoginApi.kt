/*
 * Declares account and configuration calls on the shared NetworkManager Retrofit client: creating
 * a user, logging in by phone, fetching a user by id and loading the config.
 */
package com.lormetix.wukongai.api

import com.lormetix.wukongai.manager.NetworkManager
import com.lormetix.wukongai.manager.ServiceResponse
import com.lormetix.wukongai.manager.UserInfoModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginApi {
    companion object {
        val instance: LoginApi by lazy { NetworkManager.retrofit.create(LoginApi::class.java) }
    }
    @POST("/api/Index/setUser")
    suspend fun createUserAPI(): Response<ServiceResponse>

    @POST("/testLogin")
    suspend fun loginPhoneAPI(@Body user: loginPhoneParams): Response<ServiceResponse>

    /**
     * Returns the parsed body rather than a Response, so an HTTP error throws; with no leading
     * slash, the path resolves relative to the base URL.
     */
    @GET("users/{id}")
    suspend fun getUser(@Path("id") id: Int): UserInfoModel

    @GET("/api/getConfig")
    suspend fun getConfig(): Response<ServiceResponse>
}
