/*
 * Screen items carry an optional key that ScreenAdapter's diff uses to match rows.
 */
package com.veltario.coreandroid.recycler.screensconstructor

interface ScreenElement {
    val key: ScreenElementKey?
}
