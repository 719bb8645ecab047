/*
 * Builds a single-choice, searchable picker of specialists: each non-empty query goes to the shows
 * interactor, and the specialists it returns are kept in a list and turned into people cells. The
 * chosen id is later resolved back to one of the kept specialists. That lookup only sees
 * specialists gathered by earlier searches, so requestPage must have run before mapResult.
 */
package com.mirarel.features.shows.createrealtorshow.selectors

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.mirarel.R
import com.mirarel.businessspace.shows.ShowsInteractor
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject

class RealtorConfiguration @Inject constructor(private val showsInteractor: ShowsInteractor,
                           override val params: RealtorParams) : Configuration<RealtorParams>() {
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = params.titleRes ?: R.string.pb_employee
    // the hint falls back to the title, params carry no separate hint
    override val hintRes: Int = params.titleRes ?: R.string.pb_employee
    /**
     * Grows with every successful search and is not cleared here, so it can hold the same
     * specialist more than once; lookups take the first match by id.
     */
    private val specialists: MutableList<SpecialistSpace> = mutableListOf()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // A blank query yields an empty page without calling the interactor, whatever the page
        // number.
        return if (query.isNotNullOrEmpty()) {
            showsInteractor.searchRealtorInSelect(query)
                    .doOnSuccess { this.specialists.addAll(it) }
                    .map { users -> users.mapNotNull { PeopleCellElement(
                            id = it.id,
                            text = it.fio,
                            position = it.position,
                            avatarUrl = it.photo
                    ) } }
        } else {
            Single.just(listOf())
        }
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        return Single.fromCallable {
            // Only the first selected id counts, which fits the single choice mode. An empty
            // result list makes first() throw, and an id not kept from a search gives null; RxJava
            // 2 turns both into an error of the Single.
            specialists.find { spec -> spec.id == result.first() }
        }
    }
}
