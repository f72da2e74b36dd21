/*
 * Holds one decoded stream message with its choices, id, end flag and nullable result.
 */
package com.lormetix.wukongai.api

data class StreamResponse(
    val choices: List<Choice>,
    val created: Long,
    val id: String,
    val is_end: Boolean,
    val result: String?,
    val model: String,
    val `object`: String
)
