package com.lormetix.wukongai.manager

/**
 * One ad position from /api/ad_list_app. status 1 is active; adType is interstitial,
 * rewardedVideo, message or splash.
 */
data class AdListModel(
    val id: Int,
    val position: String,
    val adId: String,
    val adType: String,
    val status: Int
)
