/*
 * Turns a city's developers into selectable list cells and maps the user's chosen ids back into a
 * result. requestPage fetches pages through the interactor and appends every loaded developer to a
 * shared list. It renders each developer as a radio cell or a check cell, depending on the choice
 * mode. mapResult reads that same list, so values can only be returned for developers that some
 * earlier page has loaded.
 */
package com.fenritro.spacescreens.builder

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.newcomplex.builder.selector.Developer
import com.quararo.catalogs.space.builder.BuilderInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams.ReturnType
import io.reactivex.Single

class DeveloperConfiguration(
    private val buildersInteractor: BuilderInteractor,
    override val params: DeveloperParams
) : Configuration<DeveloperParams>() {

    // Every developer loaded so far, used to map selected ids back to values
    private val developers: MutableList<Developer> = mutableListOf()

    /**
     * Read from params once at construction; requestPage compares it against the two single-choice
     * modes for every item it maps.
     */
    override val mode: ChoiceMode = params.choiceMode

    override val titleRes: Int = R.string.builders_heading
    override val hintRes: Int = R.string.builders_heading

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Page size is fixed at 15, and the query goes to the interactor rather than being
        // filtered here. Developers are appended before mapping, so overlapping pages or repeated
        // searches leave duplicates in the list.
        return buildersInteractor.get(params.cityId, PaginationParams.create(page, 15, query))
            .doOnSuccess { list -> developers.addAll(list) }
            .map { list: List<Developer> ->
                list.map { developer ->
                    if (listOf(
                            ChoiceMode.SINGLE_WITH_EXIT,
                            ChoiceMode.SINGLE_WITH_CONTINUATION
                        ).contains(mode)
                    ) {
                        // Only SINGLE_WITH_EXIT and SINGLE_WITH_CONTINUATION reach this branch;
                        // every other mode, including the MULTI default from DeveloperParams, gets
                        // a check cell.
                        RadioCellElement(
                            developer.id,
                            developer.title
                        )
                    } else {
                        CheckCellElement(
                            id = developer.id,
                            firstText = developer.title
                        )
                    }
                }
            }
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        return Single.fromCallable {
            when (params.returnType) {
                ReturnType.ID -> result
                // Example: if developer 4 came back on page 1 and again in a later search, the
                // list holds it twice, and distinctBy keeps one entry. Selected ids that were
                // never loaded are left out of the result.
                ReturnType.VALUE -> developers.filter { it.id in result }.distinctBy { it.id }
            }
        }
    }
}
