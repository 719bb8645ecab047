/*
 * Backs a single-page registration-address picker that sends each query to the registration
 * interactor and reduces the results to their full address strings. The chosen string is broadcast
 * under the params' result code. values gathers every string shown, and sendResult broadcasts only
 * a selection found in it.
 */
package com.fenritro.screens.dadata.address

import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.dadata.address.AddressRegistrationInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration
import io.reactivex.Single

class AddressConfigurationV2(
    private val addressRegistration: AddressRegistrationInteractor,
    override val params: AddressParamsV2
) : SimpleConfiguration<AddressParamsV2>() {

    override val isSinglePage: Boolean = true
    private val values = mutableListOf<String>()
    /**
     * Params may supply their own title; when it is null, the city/street/house/flat string is
     * used.
     */
    override val titleRes: Int = params.titleRes ?: R.string.shared_city_street_house_flat
    private val placeholderRes: Int = R.string.shared_address_enter
    private val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val withReturnedQuery = true

    override fun requestPage(page: Int, query: String): Single<List<SimpleSelectorItem>> =
        addressRegistration.get(query)
            .map {
                // Addresses with any null field are dropped, then distinct removes repeats using
                // the address type's equals before the mapping to strings. The result is that two
                // unequal addresses with the same full string both stay in the list.
                it.filterNot { address -> address.haveNullField() }
                    .distinct()
                    .map { address -> address.fullRegistrationAddress }
                    .also(values::addAll)
                    .map { address -> SimpleSelectorItem(address) }
            }

    /**
     * Matches by text; a selection whose text never came back from a search sends nothing.
     */
    override fun sendResult(selectedValue: SimpleSelectorItem) {
        val value = values.find { it == selectedValue.text }
        if (value != null) {
            ResultBroadcasters.sendResult(params.resultCode, value)
        }
    }
}
