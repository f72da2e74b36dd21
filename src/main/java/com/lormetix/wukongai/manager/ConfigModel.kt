package com.lormetix.wukongai.manager

/**
 * 后台配置 (/api/getConfig)
 */
data class ConfigModel(
    val chatModelKey: String = "",
    val chatModelType: Int = 0,
    val chatModel: String = "",
    val chatMainUrl: String = "",
    val bf_status: Int = 0,
    val userAgreementUrl: String = "",
    val privacyPolicyUrl: String = ""
)
