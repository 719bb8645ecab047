/*
 * Declares a get operator that takes a query string and gives a Single of passport departments.
 */
package com.veltario.dadata.passportdepartment

import com.core.models.data.dadata.passport.PassportDepartment
import io.reactivex.Single

class PassportDepartmentInteractor {
    operator fun get(query: String): Single<List<PassportDepartment>> =
            TODO("not implemented")
}
