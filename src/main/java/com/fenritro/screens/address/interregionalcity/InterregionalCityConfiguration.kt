/*
 * Configures a single-choice city selector that closes on pick. The title doubles as the search
 * hint, and the whole list is one page. That page comes from the interactor's network lookup for
 * the typed query, and each city becomes a radio cell.
 */
package com.fenritro.screens.address.interregionalcity

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.interregionalcity.InterregionalCityInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject

/**
 * A selector configuration. Contains displaying settings and functions to get select data.
 *
 */
class InterregionalCityConfiguration @Inject constructor(
        private val interregionalCityInteractor: InterregionalCityInteractor,
        override val params: InterregionalCityParams
): Configuration<InterregionalCityParams>() {
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_city_simple
    override val hintRes = titleRes
    override val isSinglePage = true
    override var withLoader = false

    /**
     * Only page 1 calls the network; any other page yields an empty list, and a null city name
     * shows as empty text.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        if (page == 1) interregionalCityInteractor.getFromNetwork(query)
            .map { list ->
                list.map { RadioCellElement(
                    id = it.id,
                    firstText = it.name.orEmpty()
                ) }
            }
        else Single.just(emptyList())
}
