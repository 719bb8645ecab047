/*
 * Backs a single-page address picker that sends each query and the excluded tags to the address
 * interactor, shows each suggestion as a simple selector item, and broadcasts the chosen text
 * under the params' result code. requestPage adds every returned string to values, and sendResult
 * broadcasts only a selection found there, so a result can be sent only after a page containing it
 * has loaded.
 */
package com.fenritro.screens.dadata.address

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.dorroro.address.business.SearchYandexAddressInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class AddressConfiguration(
    private val searchYandexAddressInteractor: SearchYandexAddressInteractor,
    private val schedulers: SchedulersProvider,
    override val params: AddressParams
) : SimpleConfiguration<AddressParams>() {

    private val mode = ChoiceMode.SINGLE_WITH_EXIT
    /**
     * The locality/tract/district title is used when the params ask for it; otherwise the
     * city/street/house title is used.
     */
    override val titleRes: Int = if (params.useTractsTitle) R.string.shared_locality_tract_district else R.string.shared_city_street_house
    private val placeholderRes: Int = R.string.shared_address_enter
    override val useMapKit: Boolean = true
    override val isSinglePage = true
    override val withReturnedQuery = true
    private val withAddress: Boolean = true
    /**
     * Collects suggestions from every request, and nothing in this class clears it, so it grows
     * with each query and can hold repeats.
     */
    private val values = mutableListOf<String>()

    override fun requestPage(page: Int, query: String): Single<List<SimpleSelectorItem>> {
        return searchYandexAddressInteractor
            .getSuitableAddress(query, params.excludingTags)
            .subscribeOn(schedulers.main())
            .observeOn(schedulers.main())
            .delay(500, TimeUnit.MILLISECONDS, schedulers.main())
            .doOnSuccess { values.addAll(it) }
            .map { list -> list.map { SimpleSelectorItem(it) } }
    }

    override fun sendResult(selectedValue: SimpleSelectorItem) {
        // Matches by text; if the selected text never came back from a search, nothing is
        // broadcast.
        val value: String? = values.find { it == selectedValue.text }
        if (value != null) {
            ResultBroadcasters.sendResult(params.resultCode, value)
        }
    }
}
