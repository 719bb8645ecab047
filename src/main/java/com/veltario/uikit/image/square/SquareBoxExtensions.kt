/*
 * Shows the ic_broken_image drawable through setIcon as a placeholder.
 */
package com.veltario.uikit.image.square

import com.veltario.uikit.R

fun SquareBoxView.setPlaceholder() {
    setIcon(R.drawable.ic_broken_image)
}
