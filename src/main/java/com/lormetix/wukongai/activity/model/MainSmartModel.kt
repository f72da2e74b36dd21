/*
 * Groups MainSmartItemModel entries under an id and name, with a mutable selection flag.
 */
package com.lormetix.wukongai.activity.model

data class MainSmartModel (
    val id: Int,
    val name: String,
    var isSelect: Boolean = false,
    var list: List<MainSmartItemModel>,
)
