package com.core.models.data.createobject.flat

import com.core.models.data.district.District
import com.core.models.data.gpselector.GpSelector
import com.core.models.data.objectseries.SeriesSelector
import com.core.models.data.wall.Wall

/**
 * Параметры объекта:
 *  @param gp - ЖК | может быть NULL
 *  @param series - серия дома | может быть NULL
 *  @param wall - материал стен | может быть NULL
 *  @param district - район | может быть NULL
 *  @param floorsCount - кол-во этажей | может быть NULL
 *  @param isInfoClose - закрытая информация
 */

data class DefinitionObject(
    val gp: GpSelector?,
    val series: SeriesSelector?,
    val wall: Wall?,
    val district: District?,
    val floorsCount: Int?,
    val isInfoClose: Boolean,
) {
    /**
     * The gp id is stored in idGpSelector and also linked as a relation. Series, wall and district
     * are stored only as relations.
     */
    fun toDb() = DefinitionObjectEntity(
        id = gp?.id,
        floorsCount = floorsCount,
        infoClose = isInfoClose,
    ).apply {
        // Inside apply, `this` is the entity, so the qualified label reads the source. A null
        // source leaves the target unset.
        this.gp.target = this@DefinitionObject.gp?.toDb()
        this.series.target = this@DefinitionObject.series?.toDb()
        this.wall.target = this@DefinitionObject.wall?.toDb()
        this.district.target = this@DefinitionObject.district?.toDb()
    }
}
