/*
 * Backs a single-page, single-choice realtor picker. requestPage takes the specialists preset in
 * the params, or asks the interactor for recommended realtors by ticket type and office when none
 * are preset. It keeps those whose full name contains the query, stores them in specialists, and
 * turns them into people cells. mapResult then returns either the chosen ids or the stored
 * specialist for the first id, so it can resolve a specialist only after requestPage has loaded
 * it.
 */
package com.fenritro.spacescreens.regionalrealtor

import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedSpecialist
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single

class RegionalRealtorConfiguration(
    override val params: RegionalRealtorParams,
    private val contactFilterInteractor: ContactFilterInteractor
) : Configuration<RegionalRealtorParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT

    override val titleRes: Int = R.string.shared_realtor

    override val hintRes: Int = R.string.shared_realtor

    override val isSinglePage = true

    // Every loaded specialist, used to resolve the selected id in mapResult
    private val specialists = mutableListOf<RecommendedSpecialist>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // A non-empty preset list always wins; only an empty one sends the lookup through
        // contactFilterInteractor.
        return (if (params.realtorsForSelect.isEmpty()) {
            contactFilterInteractor.searchRecommendedRealtor(params.ticketTypeId, params.ticketOfficeId)
                    .map { it.realtorsForSelect }
        } else {
            Single.fromCallable { params.realtorsForSelect }
        })
                .map { list ->
                    list.filter {
                        // The match ignores case, so "iv" keeps "Ivanov", and an empty query keeps
                        // every name.
                        it.fullName.contains(
                                query,
                                true
                        )
                    }
                }
                .doOnSuccess {
                    // Specialists pile up across calls, so repeated queries add duplicates;
                    // firstOrNull in mapResult still returns the earliest match.
                    specialists.addAll(it)
                }.map {
                    it.map {
                        // A null position becomes an empty string, so the cell always gets text.
                        PeopleCellElement(
                                id = it.id, text = it.fullName, position = it.position
                                ?: "", avatarUrl = it.photo
                        )
                    }
                }
    }

    override fun mapResult(result: List<Long>): Single<Any?> {
        return Single.fromCallable {
            when (params.returnType) {
                ConfigurationParams.ReturnType.ID -> {
                    result
                }
                ConfigurationParams.ReturnType.VALUE -> {
                    // An empty result makes first() throw, which fromCallable delivers as a Single
                    // error; an id that was never loaded yields null.
                    specialists.firstOrNull { specialist -> specialist.id == result.first() }
                }
            }
        }
    }
}
