/*
 * Drives a multi-choice picker of address components. requestPage fetches pages of 50 from the
 * interactor, filtered by the query and by the params' required component and address, and turns
 * each component into a check cell keyed by its id. Every fetched component is also kept in a
 * list. mapResult later searches that list to turn the chosen ids back into components, so an id
 * resolves only if it was seen on a loaded page or passed in with the initial selection.
 */
package com.fenritro.spacescreens.address.addresscomponent

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.models.data.address.components.AddressComponent
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class AddressComponentsConfiguration(
    private val addressComponentsInteractor: AddressComponentsInteractor,
    override val params: AddressComponentsParams,
) : Configuration<AddressComponentsParams>() {

    override val mode: ChoiceMode = ChoiceMode.MULTI
    override val titleRes: Int? = params.titleRes
    override val hintRes: Int? = params.titleRes

    // Every loaded component, used to resolve selected ids back into components
    private val components: MutableList<AddressComponent> = mutableListOf()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        val paginationParams = PaginationParams.create(page, pageSize = 50, query = query)
        return addressComponentsInteractor
            .getDefaultComponents(
                requiredComponent = params.requiredComponent,
                address = params.addressComponents,
                params = paginationParams,
            )
            .doOnSuccess(components::addAll)
            .map {
                // The cell id is the component id, so the ids that come back to mapResult can be
                // matched against the stored components.
                it.map { component -> CheckCellElement(id = component.id, firstText = component.name) }
            }
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        return Single.fromCallable {
            // Ids that match neither a loaded component nor an initially selected id are dropped.
            // When both exist, the loaded component is used rather than the initial name.
            result.mapNotNull { id ->
                components.firstOrNull { it.id == id } ?: getComponentById(id)
            }
        }
    }

    // Falls back to the names passed in with the initially selected ids
    private fun getComponentById(id: Long): AddressComponent? {
        // selectedIds and selectedNames are matched by position, e.g. the id at index 2 takes the
        // third name. An unknown id gives -1, which getOrNull turns into null.
        val idx = params.selectedIds.indexOf(id)
        return params.selectedNames.getOrNull(idx)?.let { AddressComponent(id, it) }
    }
}
