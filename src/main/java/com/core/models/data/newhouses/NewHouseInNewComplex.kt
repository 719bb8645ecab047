/*
 * Domain model of one house as listed inside a complex. toUi builds NewHouseInNewComplexUi,
 * filling defaults for nullable values and turning the readiness and deadline fields into text.
 * wall and coord are kept here but not passed to the UI model.
 */
package com.core.models.data.newhouses

import com.core.models.R as coreModelsR
import com.core.models.data.coordinates.LatLng
import com.core.models.data.newcomplex.scheme.NewHouseCoordinates
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.fromHtml

data class NewHouseInNewComplex(
    val id: Long,
    val name: String?,
    val flatsValidCount: Int?,
    private val flatsTotalCount: Int?,
    private val deadline: Boolean?,
    private val deadlineYear: Int?,
    private val deadlineQuarter: Int?,
    val coordinates: LatLng?,
    private val isEnable: Boolean,
    private val hasInvisibleFlats: Boolean,
    private val isShowStartSaleLabel: Boolean,
    private val showOnSite: Boolean,
    val wall: String?,
    val coord: NewHouseCoordinates?
) {

    /**
     * A null name becomes String.empty() passed through fromHtml, and null counts become 0. The
     * deadline text comes from getDeadline using the same ResourceManager.
     */
    fun toUi(resourceManager: ResourceManager): NewHouseInNewComplexUi =
        NewHouseInNewComplexUi(
            id = id,
            name = this.name ?: String.empty().fromHtml().toString(),
            flatsValidCount = this.flatsValidCount ?: 0,
            flatsTotalCount = this.flatsTotalCount ?: 0,
            deadline = getDeadline(resourceManager),
            coordinates = this.coordinates,
            isEnable = isEnable,
            hasInvisibleFlats = hasInvisibleFlats,
            isShowStartSaleLabel = isShowStartSaleLabel,
            showOnSite = showOnSite
        )

    fun getDeadline(
        resourceManager: ResourceManager
    ): String? {
        return when {
            // deadline is a nullable Boolean, so only true means ready. Null and false fall
            // through to the quarter and year check, which needs both set or else returns null.
            deadline == true -> resourceManager.getString(coreModelsR.string.shared_house_is_ready)
            deadlineYear != null && deadlineQuarter != null -> resourceManager.getString(
                coreModelsR.string.shared_deadline, deadlineQuarter, deadlineYear
            )
            else -> null
        }
    }
}
