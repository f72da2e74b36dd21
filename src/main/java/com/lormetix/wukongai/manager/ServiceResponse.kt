package com.lormetix.wukongai.manager

/**
 * The backend's envelope: status 200 means success, msg is shown to the user, data is untyped and
 * mapped by the caller.
 */
data class ServiceResponse(
    val status: Int,
    val msg: String?,
    val data: Any?
)
