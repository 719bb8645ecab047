package com.veltario.models.data.citywalls

import com.core.models.space.mnemonics.objects.ObjectClass
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import com.veltario.models.data.walls.WallCommerceCottagesEntity

/**
 * ID города
 */
typealias CityId = Long

/**
 * ID материала стен
 */
typealias WallId = Long

/**
 * Стены по городу в локальной БД. Класс объекта 0 означает любой класс, город 0 — любой город.
 */
@Entity
data class CityWallsCommerceCottagesEntity(
    @Id
    var id: Long = 0,
    val objectClass: Long? = null,
    val cityId: Long? = null
) {
    /**
     * ObjectBox fills this so the wallCommerceCottages relation can resolve. It is not stored.
     */
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    @JvmField
    var wallCommerceCottages = ToMany(this, CityWallsCommerceCottagesEntity_.wallCommerceCottages)

    /**
     * Возвращает домен со стенами из связи
     */
    fun toDomain(): CityWalls = CityWalls(
        objectClass = objectClass?.takeIf { it != 0L }?.let { ObjectClass.get(it) },
        cityId = cityId ?: 0L,
        walls = wallCommerceCottages.map { it.toDomain() }
    )
}
