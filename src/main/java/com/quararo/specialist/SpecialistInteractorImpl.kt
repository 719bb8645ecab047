/*
 * Passes specialist lookups through to the repository and adds guards and a merge step. Empty id
 * lists short-circuit to an empty list without touching the repository. A batch lookup first asks
 * the repository's getByIds, then sends only the ids it did not return to getByIdsFromNetwork and
 * appends those results.
 */
package com.quararo.specialist

import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.contact.PhonebookContact
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class SpecialistInteractorImpl(
    private val specialistRepository: SpecialistRepository,
) : SpecialistInteractor {

    override fun getById(id: Long): Single<Specialist> {
        return specialistRepository.getById(id)
    }

    override fun getByPhone(phoneNumber: String): Single<PhonebookContact?> {
        return specialistRepository.getByPhone(phoneNumber)
    }

    override fun getByIdFromNetwork(id: Long): Single<Specialist> {
        return specialistRepository.getByIdFromNetwork(id)
    }

    override fun getByIdsFromNetwork(
        ids: List<Long>,
        paginationParams: PaginationParams
    ): Single<List<Specialist>> {
        return if (ids.isNotEmpty())
            specialistRepository.getByIdsFromNetwork(ids, paginationParams)
        else Single.just(emptyList())
    }

    override fun getByIds(ids: List<Long>): Single<List<Specialist>> {
        return if (ids.isNotEmpty()) {
            // Zero ids are dropped and duplicates are collapsed, so [5, 0, 5, 7] becomes {5, 7}; a
            // list of only zeros still reaches the repository, with no ids.
            val validIds = ids.filter { it != 0L }.toSet()
            specialistRepository.getByIds(validIds.toList())
                .flatMap { specialists ->
                    val savedIds = specialists.map { it.id }
                    // ids not found locally are loaded from the network
                    val missingIds = validIds.minus(savedIds)
                    // If every id came back, the list is returned as is; otherwise only the
                    // missing ids go to the network with PaginationParams(missingIds.size, 0),
                    // e.g. (1, 0) for {7}.
                    if (missingIds.isEmpty()) specialists.toSingle()
                    else specialistRepository
                        .getByIdsFromNetwork(
                            missingIds.toList(),
                            PaginationParams(missingIds.size, 0)
                        )
                        .map { fromNetwork ->
                            specialists.toMutableList()
                                .apply {
                                    // Stored results come first and network results after, so the
                                    // order follows the repository results, not the requested ids.
                                    addAll(fromNetwork)
                                }
                        }
                }
        }
        else Single.just(emptyList())
    }

}
