/*
 * Groups the fields of one ad view; price and eCpm are kept as strings.
 */
package com.lormetix.wukongai.api

data class adViewParams(
    val id: Int,
    val price: String,
    val showCount: Int,
    val isHeaderBidding: Int,
    val networkName: String,
    val eCpm: String
)
