/*
 * Wraps a single case name held in MainSmartItemModel's case_list.
 */
package com.lormetix.wukongai.activity.model

data class MainSmartItemSmallModel(
    val case_name:String
)
