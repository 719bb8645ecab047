/*
 * Pairs a layout's uri and image with a private id that still counts in data-class equality.
 */
package com.quararo.objects.estate.layouts

import com.veltario.glide.VeltarioImage

data class LayoutItem(private val id: Long, val uri: String, val image: VeltarioImage)
