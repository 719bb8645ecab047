package com.veltario.coreandroid.recycler.screensconstructor

/**
 * A screen element key made of a string; equal strings give equal keys.
 */
data class StringScreenElementKey(val key: String) : ScreenElementKey {
    val value: String get() = key
}
