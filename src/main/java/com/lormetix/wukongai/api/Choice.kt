/*
 * Holds one choice of a streamed chunk, carrying its incremental Delta.
 */
package com.lormetix.wukongai.api

data class Choice(
    val delta: Delta,
    val finish_reason: String?,
    val index: Int,
    val logprobs: Any?
)
