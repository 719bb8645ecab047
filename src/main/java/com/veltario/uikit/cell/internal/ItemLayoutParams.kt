/*
 * Holds a vertical bias and the offsets used to position an item.
 */
package com.veltario.uikit.cell.internal

import com.veltario.uikit.help.Offsets

class ItemLayoutParams(val verticalBias: Float, val offsets: Offsets)
