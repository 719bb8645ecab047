/*
 * Declares the office repository on top of the generic catalog repository, typed with the office
 * response and entity types. It adds lookups by id, ids, name and city, mixing Single results with
 * direct cached returns.
 */
package com.quararo.parsecatalogs.offices

import com.veltario.models.data.offices.OfficeSpace
import com.veltario.models.data.offices.OfficeSpaceEntity
import com.veltario.models.data.offices.OfficeSpaceResponse
import com.quararo.parsecatalogs.base.ParseCatalogRepository

import io.reactivex.Single

interface OfficeSpaceRepository : ParseCatalogRepository<OfficeSpaceResponse, OfficeSpaceEntity> {
    fun getOffices(): Single<List<OfficeSpace>>
    fun getById(officeId: Long): Single<OfficeSpace>
    fun getByIdFromCache(officeId: Long): OfficeSpace
    fun getFromCacheByName(name: String): Single<List<OfficeSpace>>
    fun getByIds(officeIds: List<Long>): Single<List<OfficeSpace>>
    fun getByCityId(cityId: Long): List<OfficeSpace>
}
