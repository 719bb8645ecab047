/*
 * Declares a get operator that takes a query string and gives a Single of organizations.
 */
package com.veltario.dadata.organizations

import com.core.models.data.dadata.organizations.Organization
import io.reactivex.Single

class OrganizationsInteractor {
    operator fun get(query: String): Single<List<Organization>> =
            TODO("not implemented")
}
