/*
 * Both members return Unit for any receiver; Java sees getSafe as safeOf.
 */
@file:JvmName("ExtensionsKt")

package com.core.stuffs.veltario

inline val Any.safe: Unit get() = Unit

@JvmName("safeOf")
fun Any.getSafe(): Unit = safe
