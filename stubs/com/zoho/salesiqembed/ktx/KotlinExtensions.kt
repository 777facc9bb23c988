// Stand-in for the chat SDK's Kotlin extensions (com.zoho.salesiqembed.ktx, not served): the null,
// number and string helpers the chat code calls. Java callers reach them as KotlinExtensionsKt.
@file:OptIn(ExperimentalContracts::class)

package com.zoho.salesiqembed.ktx

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun Any?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return this != null
}

fun Any?.isNull(): Boolean {
    contract { returns(false) implies (this@isNull != null) }
    return this == null
}

fun String?.isNotNullAndEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullAndEmpty != null) }
    return !this.isNullOrEmpty()
}

fun Number?.toIntOrZero(): Int = this?.toInt() ?: 0

fun String?.toIntOrZero(): Int = this?.trim()?.toIntOrNull() ?: 0

fun Number?.toLongOrZero(): Long = this?.toLong() ?: 0L

fun String?.toLongOrZero(): Long = toLongOr(0L)

/** The number in the string, or [default] when it is null or not a whole number. */
fun String?.toLongOr(default: Long): Long = this?.trim()?.toLongOrNull() ?: default

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L
