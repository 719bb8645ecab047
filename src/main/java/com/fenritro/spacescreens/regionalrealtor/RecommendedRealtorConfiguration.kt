/*
 * Backs a one-page, single-choice realtor picker. requestPage takes the realtors preset in params
 * or, when there are none, searches by ticket type, office, estate type and new-building flag. It
 * then filters the list by the query and turns each realtor into a PeopleCellElement. Every
 * realtor it returns is also kept in a list, which mapResult searches to turn a chosen id into a
 * specialist when VALUE is asked for, so requestPage must run first.
 */
package com.fenritro.spacescreens.regionalrealtor

import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedSpecialist
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams.ReturnType
import io.reactivex.Single

class RecommendedRealtorConfiguration(
    override val params: RecommendedRealtorParams,
    private val contactFilterInteractor: ContactFilterInteractor
) : Configuration<RecommendedRealtorParams>() {
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_realtor
    /**
     * The hint reuses the title text.
     */
    override val hintRes = titleRes
    override val isSinglePage = true

    /**
     * Grows with each requestPage result; mapResult looks ids up here, so it yields null for an id
     * that no page returned.
     */
    private val specialists = mutableListOf<RecommendedSpecialist>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Preset realtors take priority over the search request
        val response = if (params.realtorsForSelect.isNotEmpty())
            // Wrapping the preset list in a Single lets both branches flow through the same filter
            // and mapping below.
            Single.fromCallable { params.realtorsForSelect }
        else
            contactFilterInteractor.searchRecommendedRealtor(
                params.ticketTypeId, params.ticketOfficeId,
                params.estateTypeId,
                params.isNewBuilding
            )
                .map { it.realtorsForSelect }

        // Name matching ignores case; id matching is a plain substring test, so query "12" keeps
        // id 3120, and an empty query keeps everyone.
        return response
            .map { it.filter { it.fullName.contains(query, true) || it.id.toString().contains(query) } }
            .doOnSuccess { specialists.addAll(it) }
            .map {
                it.map {
                    // A missing position becomes an empty string.
                    PeopleCellElement(
                        id = it.id,
                        text = it.fullName,
                        position = it.position ?: "",
                        avatarUrl = it.photo
                    )
                }
            }
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        return Single.fromCallable {
            when (params.returnType) {
                ReturnType.ID -> result
                // Only the first selected id is looked up.
                ReturnType.VALUE -> specialists.firstOrNull { it.id == result.first() }
            }
        }
    }
}
