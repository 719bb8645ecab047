/*
 * Display data for one task type option: its id, its name text, whether it is selected, and an
 * optional info text resource.
 */
package com.veltario.models.data.internaltickets

import androidx.annotation.StringRes

data class InternalTaskTypeUi(

    val typeId: Long,
    @StringRes val nameTextRes: Int,
    val isSelected: Boolean,
    @StringRes val infoStringRes: Int?

)
