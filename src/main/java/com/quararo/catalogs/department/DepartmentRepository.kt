/*
 * Declares how to load departments matching the given pagination parameters as a Single list.
 */
package com.quararo.catalogs.department

import com.core.models.data.specialist.department.Department
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface DepartmentRepository {

    fun get(paginationParams: PaginationParams): Single<List<Department>>

}
