/*
 * Display row for one builder: id, name string resource, date and status.
 */
package com.veltario.models.data.ticket.fixation

import androidx.annotation.StringRes

class FixationBuilderUi(
    val id: Long,
    @StringRes val nameRes: Int,
    val fixationDate: String,
    val status: FixationBuilderStatus?,
)
