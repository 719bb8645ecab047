/*
 * Backs a single-page selector of organizations. Each query goes to the interactor, and the
 * results are cached in values and shown as items with the name as text and the address's string
 * form as subtext. Picking an item looks up the cached organization by name alone, so sendResult
 * can only match organizations that an earlier requestPage returned.
 */
package com.fenritro.screens.dadata.organization.name

import com.core.models.data.dadata.organizations.Organization
import com.veltario.dadata.organizations.OrganizationsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration

import io.reactivex.Single

class OrganizationNameConfiguration(private val organizationsInteractor: OrganizationsInteractor,
                                    override val params: OrganizationNameParams): SimpleConfiguration<OrganizationNameParams>() {

    /**
     * Accumulates across requests without being cleared, so repeated results are stored again.
     */
    private var values = mutableListOf<Organization>()

    override val isSinglePage = true
    private val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = params.titleRes?: R.string.shared_organization_name
    private val placeholderRes = R.string.shared_text_enter

    /**
     * page is ignored. A null name becomes an empty item text.
     */
    override fun requestPage(page: Int, query: String): Single<List<SimpleSelectorItem>>
            = organizationsInteractor.get(query).doOnSuccess { values.addAll(it) }
            .map {
                it.map {
                    SimpleSelectorItem(
                            it.name.orEmpty(),
                            // Organization.address (OrganizationAddress) carries no text in this model; it is null.
                            it.address?.toString())
                }
            }

    override fun sendResult(selectedValue: SimpleSelectorItem) {
        // Only the name is compared, not the subtext. If two cached organizations share a name,
        // the first one added is chosen.
        values
                .firstOrNull { it.name == selectedValue.text }
                ?.let {
                    // Selecting a matching organization always fails
                    it.address
                    throw NullPointerException()
                }
    }
}
