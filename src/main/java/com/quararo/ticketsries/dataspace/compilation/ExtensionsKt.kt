/*
 * Builds the preview UI list for a ticket's compilations, using one converter for sent items and
 * another for unsent ones, and counts their objects; JvmName fixes the Java facade class name.
 */
@file:JvmName("ExtensionsKt")

package com.quararo.ticketsries.dataspace.compilation

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.ticket.compilation.Compilation
import com.veltario.models.data.ticket.compilation.EstateCompilationPreviewUi

// Second value is the number of distinct objects across sent compilations
fun List<Compilation>.toUi(
    resourceManager: ResourceManager
): Pair<List<EstateCompilationPreviewUi>, Int> {
    // This list is filled as a side effect of the mapping lambda, so the count is only complete
    // after mapNotNull finishes.
    val sentObjectIds = mutableListOf<Long>()
    // Items whose converter returns null are dropped; the rest keep their input order.
    return mapNotNull {
        if (it.sended) {
            // Example: sent lists [1, 2] + [2] and [2, 3] give the count 3.
            sentObjectIds += it.objectsIds + it.newBuildingsObjectsIds
            it.toEstatesCompilationPreviewUi(resourceManager)
        } else {
            // Unsent compilations add no ids to the count.
            it.toNotSendedCompilationEstatesPreviewUi(resourceManager)
        }
    } to sentObjectIds.distinct().size
}
