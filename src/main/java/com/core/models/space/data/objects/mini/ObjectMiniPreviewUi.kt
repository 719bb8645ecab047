/*
 * Abstract preview base that keeps the photo, texts and prices private and exposes only the id,
 * which overrides the parent's member.
 */
package com.core.models.space.data.objects.mini

import com.core.models.data.estate.ObjectImage
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview

abstract class ObjectMiniPreviewUi(
    override val id: Long,
    private val photo: ObjectImage?,
    private val description: String,
    private val address: String,
    private val price: String,
    private val oldPrice: String?,
    private val photoUrl: String?
) : EstateObjectMiniPreview()
