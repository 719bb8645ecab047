/*
 * Serves catalog lookups as a thin layer over CatalogsRepository: every method passes its
 * arguments through unchanged and returns the repository's Single directly.
 */
package com.quararo.catalogs.space

import com.core.models.space.mnemonics.objects.Repair
import com.veltario.models.data.catalog.CatalogFilterFields
import com.veltario.models.data.phonebook.department.Department
import com.veltario.models.data.phonebook.position.Position
import com.veltario.models.data.ticket.ticketstage.TicketStageCatalog

import io.reactivex.Single

class CatalogsInteractor (
        private val catalogsRepository: CatalogsRepository
) {

    fun getDepartments(query: String): Single<List<Department>> = catalogsRepository.getDepartments(query)

    /**
     * The name is singular, yet it calls getPositions and emits a whole list.
     */
    fun getPosition(query: String): Single<List<Position>> = catalogsRepository.getPositions(query)

    /**
     * Both filter and query may be null and reach the repository untouched.
     */
    fun getRepairs(filter: CatalogFilterFields?, query: String?): Single<List<Repair>> = catalogsRepository.getRepairs(filter, query)

    fun getTicketStages(): Single<List<TicketStageCatalog>> = catalogsRepository.getTicketStages()

}
