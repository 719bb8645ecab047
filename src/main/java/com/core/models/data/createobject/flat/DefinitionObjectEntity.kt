package com.core.models.data.createobject.flat

import com.core.models.data.district.DistrictEntity
import com.core.models.data.gpselector.GpSelectorEntity
import com.core.models.data.objectseries.SeriesSelectorEntity
import com.core.models.data.wall.WallEntity

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class DefinitionObjectEntity(
    @Id
    var id: Long? = 0,
    val floorsCount: Int? = null,
    val infoClose: Boolean? = null
) {
    @JvmField
    var district: ToOne<DistrictEntity> = ToOne(this, DefinitionObjectEntity_.district)
    @JvmField
    var wall: ToOne<WallEntity> = ToOne(this, DefinitionObjectEntity_.wall)
    @JvmField
    var series: ToOne<SeriesSelectorEntity> = ToOne(this, DefinitionObjectEntity_.series)
    @JvmField
    var gp: ToOne<GpSelectorEntity> = ToOne(this, DefinitionObjectEntity_.gp)

    /**
     * Marked transient so it is not saved as a property; ObjectBox fills it on loaded objects so
     * the ToOne relations can resolve their targets.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    fun toDomain() = DefinitionObject(
        gp = gp.target?.toDomain(),
        series = series.target?.toDomain(),
        wall = wall.target?.toDomain(),
        district = district.target?.toDomain(),
        floorsCount = floorsCount,
        isInfoClose = infoClose ?: false
    )
}
