/*
 * Holds one item's id, optional outline points, count and text details, plus InteractiveGp's
 * center point and bitmap; private isSelected still counts in equals.
 */
package com.veltario.uikit.interactivegp.provider

import android.graphics.Bitmap
import com.core.stuffs.data.Point

data class NewHouseLand(
    val id: Long,
    val areaPoints: List<Point>? = null,
    val count: Int,
    val wall: String? = null,
    val deadline: String? = null,
    val name: String? = null,
    private val isSelected: Boolean = false,
    val cityId: Long? = null,
    val scheme: String? = null,
    override val centerPoint: Point? = null,
    override val bitmap: Bitmap? = null
) : InteractiveGp()
