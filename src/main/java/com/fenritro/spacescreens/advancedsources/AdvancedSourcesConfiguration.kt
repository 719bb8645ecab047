/*
 * Configures a single-page, single-choice list of advanced sources that needs no network.
 * requestPage filters the sources already carried in params by the query and turns each match into
 * a radio cell keyed by the source id; the page argument is never read.
 */
package com.fenritro.spacescreens.advancedsources

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class AdvancedSourcesConfiguration(
    override val params: AdvancedSourcesParams
) : Configuration<AdvancedSourcesParams>() {

    override val withHeaders = false

    override val mode: ChoiceMode
        get() = ChoiceMode.SINGLE_WITH_EXIT

    override val titleRes = R.string.shared_how_did_you_know

    /**
     * The search hint reuses the title string.
     */
    override val hintRes: Int? = titleRes

    override val isSinglePage: Boolean = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return Single.fromCallable {
            // The match ignores case, so an empty query keeps every source; query "ad" keeps both
            // "Radio" and "Ads", and the default String order then sorts "Ads" before "Radio".
            params.allAdvancedSources
                .asSequence()
                .filter { it.title.contains(query, ignoreCase = true) }
                .sortedBy { it.title }
                .map {
                    RadioCellElement(
                        id = it.id,
                        firstText = it.title
                    )
                }
                .toList()
        }
    }
}
