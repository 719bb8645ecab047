/*
 * Forwards a company search query to CompaniesRepository and returns its result unchanged. The
 * class holds no state of its own.
 */
package com.quararo.catalogs.space.companies

import com.veltario.models.data.dadata.companies.Company
import io.reactivex.Single
import javax.inject.Inject

class CompaniesInteractor @Inject constructor(private val companiesRepository: CompaniesRepository) {

    fun getCompanies(query: String): Single<List<Company>> {
        return companiesRepository.getCompanies(query)
    }
}
