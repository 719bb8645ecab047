/*
 * Answers metro station lookups from a local ObjectBox box and turns each entity into a domain
 * object. The city and id lookups are synchronous, while the name search returns a Single.
 */
package com.quararo.catalogs.metro

import com.core.models.data.metro.MetroStation
import com.core.models.data.metro.MetroStationEntity
import com.core.models.data.metro.MetroStationEntity_
import com.core.models.di.MetroStationBox
import com.core.models.objectbox.RxQuery

import io.objectbox.Box
import io.reactivex.Single

open class BaseMetroStationRepositoryImpl(
    @MetroStationBox private val metroStationBox: Box<MetroStationEntity>
) : MetroStationRepository {

    override fun getByCityId(cityId: Long): List<MetroStation> {
        // Matches cityId exactly, and use closes the built query after find. An unknown city gives
        // an empty list.
        return metroStationBox.query()
            .equal(MetroStationEntity_.cityId, cityId)
            .build()
            .use { it.find() }
            .map { it.toDomain() }
    }

    override fun findByParams(cityId: Long, query: String): Single<List<MetroStation>> {
        return RxQuery.single(
            metroStationBox.query()
                .equal(MetroStationEntity_.cityId, cityId)
                .filter { entity -> entity.name.contains(query, ignoreCase = true) }
                .order(MetroStationEntity_.name)
        )
            .map { entitiesList -> entitiesList.map { it.toDomain() } }
    }

    override fun getByIds(ids: List<Long>): List<MetroStation> {
        return metroStationBox.get(ids)
            .map { it.toDomain() }
    }
}
