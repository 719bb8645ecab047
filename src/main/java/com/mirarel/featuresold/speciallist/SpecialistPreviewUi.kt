/*
 * Holds one specialist row for contact preview lists as a BaseContactPreviewUI; type defaults to
 * SPECIALIST and name defaults to fio.
 */
package com.mirarel.featuresold.speciallist

import com.core.models.data.specialist.contact.BaseContactPreviewUI
import com.core.models.data.specialist.contact.ContactType
import com.veltario.glide.VeltarioImage

data class SpecialistPreviewUi(
    override val id: Long,
    val fio: String,
    val position: String,
    val avatar: VeltarioImage,
    override val cityName: String,
    val isFavorite: Boolean,
    val phone: String?,
    override val type: ContactType = ContactType.SPECIALIST,
    override val name: String = fio,
) : BaseContactPreviewUI
