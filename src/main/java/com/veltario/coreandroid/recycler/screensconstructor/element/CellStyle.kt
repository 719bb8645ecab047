/*
 * Closed set of three cell text styles, ordinals following declaration order.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

enum class CellStyle {
    SUBHEAD_TINY,
    SUBHEAD,
    HEADLINE
}
