/*
 * Configures a single-choice office selector with no headers, loader or search. requestPage loads
 * the offices whose ids are in params.userOffices, drops those without an address name, and shows
 * the rest as radio cells keyed by office id.
 */
package com.fenritro.screens.address.office

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject

class OfficeConfiguration @Inject constructor(
        private val officeSpaceInteractor: OfficeSpaceInteractor,
        override val params: OfficeParams
): Configuration<OfficeParams>() {
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_ticket_city
    override val isSinglePage = true
    override var withHeaders = false
    override var withLoader = false
    override var withSearch = false

    /**
     * Page and query are ignored, so every call fetches and returns the same full list again.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        officeSpaceInteractor.getByIds(params.userOffices)
            .map { it.filter { o -> o.addressName.isNotNullOrEmpty() } }
            .map { it.map { office -> RadioCellElement(
                office.officeId,
                office.addressName.orEmpty()
            ) } }
}
