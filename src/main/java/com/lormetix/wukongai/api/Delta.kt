/*
 * Incremental piece of a streamed reply; either field may be null.
 */
package com.lormetix.wukongai.api

data class Delta(
    val content: String?,
    val role: String?
)
