/*
 * Base for id-keyed tickets, each of which builds its own display preview model.
 */
package com.veltario.models.data.ticket

import com.core.stuffs.resources.ResourceManager

abstract class BaseTicket(
    open val id: Long
) {
    abstract fun toPreviewUi(
        resourceManager: ResourceManager,
        isRadioStyle: Boolean = false,
        isSelected: Boolean = false
    ): BaseTicketPreviewUi
}
