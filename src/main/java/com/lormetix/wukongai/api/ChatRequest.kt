/*
 * Request body sent by ChatApi: model name, message history and streaming flag.
 */
package com.lormetix.wukongai.api

data class ChatRequest(
    val model: String,
    val messages: List<ChatMessage>,
    val stream: Boolean
)
