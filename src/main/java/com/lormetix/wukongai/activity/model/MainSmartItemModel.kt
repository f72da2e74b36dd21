/*
 * Holds one smart-list entry: its id, texts, hot flag and case names.
 */
package com.lormetix.wukongai.activity.model

data class MainSmartItemModel(
    val aid: Int,
    val title: String,
    val intro: String,
    val agent_content: String,
    val is_hot: Int,
    val case_list: List<MainSmartItemSmallModel>)
