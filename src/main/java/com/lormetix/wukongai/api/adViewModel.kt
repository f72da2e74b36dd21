/*
 * Carries a single count, which is zero when none is given.
 */
package com.lormetix.wukongai.api

data class adViewModel(
    val count: Int =0
)
