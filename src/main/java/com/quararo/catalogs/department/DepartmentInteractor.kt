/*
 * Declares how to fetch departments that match the given pagination parameters, delivered as a
 * Single list.
 */
package com.quararo.catalogs.department

import com.core.models.data.specialist.department.Department
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface DepartmentInteractor {

    fun get(paginationParams: PaginationParams): Single<List<Department>>

}
