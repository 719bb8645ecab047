/*
 * Lets the user pick an organization by its tax number. Each search query goes to the
 * organizations interactor, and every returned organization is kept in values while its tax number
 * is shown as a selector item. On selection, the kept organization with that tax number is
 * broadcast under the params' result code.
 */
package com.fenritro.screens.dadata.organization.taxnumber

import com.core.models.data.dadata.organizations.Organization
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.dadata.organizations.OrganizationsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration
import com.fenritro.base.mapListNotNull
import com.fenritro.base.mapList

class TaxNumberConfiguration(
    private val organizationsInteractor: OrganizationsInteractor,
    override val params: TaxNumberParams
) : SimpleConfiguration<TaxNumberParams>() {

    private val values = mutableListOf<Organization>()

    override val isSinglePage = true
    val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = params.titleRes ?: R.string.shared_tax_number
    val placeholderRes = R.string.shared_text_enter

    /**
     * The page argument is ignored, since the whole list comes back at once.
     */
    override fun requestPage(page: Int, query: String) =
        organizationsInteractor.get(query)
        .doOnSuccess { values.addAll(it) }
        .mapListNotNull { it.taxNumber }
        .mapList { SimpleSelectorItem(it) }

    override fun sendResult(selectedValue: SimpleSelectorItem) {
        // Matches the chosen item's text against stored tax numbers; if nothing matches, no result
        // is sent.
        values.firstOrNull { it.taxNumber == selectedValue.text }
            ?.let { ResultBroadcasters.sendResult(params.resultCode, it) }
    }
}
