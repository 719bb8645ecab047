/*
 * Builds the ticket's list items: an all-objects header followed by one preview per estate or
 * new-house compilation, in input order.
 */
package com.quararo.ticketsries.data.compilation.list

import com.core.stuffs.resources.ResourceManager

class CompilationsByTicket(
    private val compilations: List<Compilation>,
    private val newHousesByAllCompilationsIds: List<Long>,
    private val estatesByAllCompilationsIds: List<Long>
) {
    fun toUi(resourceManager: ResourceManager) = mutableListOf<Any>()
        .apply {
            // The header is always added first, so the list has one item even when there are no
            // compilations.
            add(
                AllObjectsByCompilationUi(
                    estatesIds = estatesByAllCompilationsIds,
                    newHouseFlatsIds = newHousesByAllCompilationsIds
                )
            )
            addAll(
                compilations
                    .mapNotNull {
                        when (it.type) {
                            CompilationType.ESTATES -> it.toEstatesCompilationPreviewUi(resourceManager)
                            CompilationType.NEW_HOUSES -> it.toNewHousesCompilationPreviewUi(resourceManager)
                            // Cottage-village compilations are dropped, so three compilations that
                            // include one cottage village give a list of three items.
                            CompilationType.COTTAGE_VILLAGES -> null
                        }
                    }
            )
        }
}
