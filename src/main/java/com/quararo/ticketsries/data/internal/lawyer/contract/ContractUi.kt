/*
 * Contract detail view: formatted dates, an optional specialist preview, document names and an
 * optional comment; CommentUi pairs comment text with an image and fio.
 */
package com.quararo.ticketsries.data.internal.lawyer.contract

import com.core.models.data.specialist.SpecialistPreviewUi
import com.veltario.glide.VeltarioImage

data class ContractUi(
    private val id: Long,
    val dateCreated: String,
    val dateReady: String,
    val specialist: SpecialistPreviewUi?,
    val documentNames: List<String>,
    val comment: CommentUi?
) {

    class CommentUi(
        val text: String,
        val image: VeltarioImage,
        val fio: String
    )
}
