/*
 * Pairs the phone and code strings, both required and non-null.
 */
package com.lormetix.wukongai.api

data class loginPhoneParams(
    val phone: String,
    val code: String
)
