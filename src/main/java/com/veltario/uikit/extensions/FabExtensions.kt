/*
 * Tints a FAB icon; mutate() keeps the tint off other users of the shared drawable state.
 */
package com.veltario.uikit.extensions

import com.core.stuffs.resources.ColorDesc
import com.google.android.material.floatingactionbutton.FloatingActionButton

fun FloatingActionButton.applyIconTint(colorDesc: ColorDesc) {
    drawable.mutate().applyTint(colorDesc, context)
}
