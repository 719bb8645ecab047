/*
 * One layout image. The interactor groups these by layoutType and sorts them by order.
 */
package com.quararo.objects.estate.layouts

import com.veltario.glide.VeltarioImage

data class EstateLayout(
    val id: Long,
    val order: Int,
    val image: VeltarioImage,
    val layoutType: LayoutType,
    val draftTicketId: Long?,
)
