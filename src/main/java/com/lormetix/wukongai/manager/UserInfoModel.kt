package com.lormetix.wukongai.manager

/**
 * 用户信息
 */
data class UserInfoModel(
    val id: Int,
    val phone: String,
    val nickname: String
)
