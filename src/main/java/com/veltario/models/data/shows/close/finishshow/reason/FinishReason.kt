/*
 * Domain reason for finishing a show: the shared reason id and title plus an archive flag.
 */
package com.veltario.models.data.shows.close.finishshow.reason

import com.veltario.models.data.shows.close.CloseReason

data class FinishReason(
    override val id: Long,
    override val title: String,
    val inArchive: Boolean
) : CloseReason() {
    companion object
}
