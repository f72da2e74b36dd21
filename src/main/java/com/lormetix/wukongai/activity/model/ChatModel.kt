package com.lormetix.wukongai.activity.model

/**
 * 对话数据类
 */
data class ChatModel(
    var type: Int,
    var content: String,
    var question: String,
    var contentType: Int
)
