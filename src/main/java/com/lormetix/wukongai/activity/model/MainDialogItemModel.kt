package com.lormetix.wukongai.activity.model

/**
 * 对话模型类型
 */
data class MainDialogItemModel(
    val id: Int,
    val title: String,
    val prompt: String
)
