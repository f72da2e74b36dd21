/*
 * Holds one chat turn as a role plus its content text.
 */
package com.lormetix.wukongai.api

data class ChatMessage(
    val role: String,
    val content: String
)
