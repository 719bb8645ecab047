/*
 * Declares office lookups: most return a Single, getById and getByCityId return values directly,
 * and getCountryId maps an office id to its country's catalog id.
 */
package com.quararo.parsecatalogs.offices

import com.veltario.models.data.offices.OfficeSpace

import io.reactivex.Single

interface OfficeSpaceInteractor {
    fun singleGet(): Single<List<OfficeSpace>>
    fun singleGetById(officeId: Long): Single<OfficeSpace>
    fun getById(officeId: Long): OfficeSpace
    fun findByName(name: String): Single<List<OfficeSpace>>
    fun getByIds(officeIds: List<Long>): Single<List<OfficeSpace>>
    fun getByCityId(cityId: Long): List<OfficeSpace>
    fun getCountryId(officeId: Long): Single<Long>
}
