/*
 * Configures a single-page address search within one office. Each query fetches addresses between
 * the two bounds, keeps their raw strings and shows them as selector items. sendResult then
 * broadcasts the matching string under the result code from params.
 */
package com.fenritro.spacescreens.addressbyoffice

import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.models.data.addresses.AddressFilter
import com.dorroro.address.business.AddressInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration
import io.reactivex.Single

class AddressByOfficeConfiguration(
    private val addressInteractor: AddressInteractor,
    override val params: AddressByOfficeParams
) : SimpleConfiguration<AddressByOfficeParams>() {

    /**
     * Holds the address strings from every loaded response, in arrival order; sendResult searches
     * this list.
     */
    private val values = mutableListOf<String>()

    override val isSinglePage = true
    private val mode = ChoiceMode.SINGLE_WITH_EXIT
    /**
     * Uses the caller's title when one is given, otherwise a default address title.
     */
    override val titleRes = params.titleRes ?: R.string.shared_city_street_house_flat
    private val placeholderRes = R.string.shared_address_enter
    override val withReturnedQuery = true

    override fun requestPage(page: Int, query: String) = addressInteractor
        .getAddressesByOfficeId(
            AddressFilter(
                params.officeId,
                query,
                null,
                null,
                null,
                false,
                params.fromBound,
                params.toBound
            )
        ).doOnSuccess { items ->
            values.addAll(items.map { it.value })
        }.map(AddressByOfficeMapListNotNull(mapper = AddressItemMapper()))

    override fun sendResult(selectedValue: SimpleSelectorItem) {
        // Matches on item text, which AddressItemMapper copies from the address value. The first
        // match is sent, and if nothing matches, nothing is broadcast.
        values.firstOrNull { it == selectedValue.text }
            ?.let { ResultBroadcasters.sendResult(params.resultCode, it) }
    }
}
