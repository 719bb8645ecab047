/*
 * Three slots for cell items: one on the left, two on the right.
 */
package com.veltario.uikit.cell

enum class CellV2ItemPlace {
    LEFT,
    RIGHT_FIRST,
    RIGHT_SECOND
}
