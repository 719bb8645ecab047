/*
 * Names the four corners of a box, one per constant.
 */
package com.veltario.uikit.image.circle

enum class CircleBoxCorner {
	TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
