/*
 * Supplies a multi-choice list screen of a city's districts. Each page request first resolves the
 * related city from params.cityId, then asks for that city's districts in pages of 50 filtered by
 * the query. Each district becomes a check cell keyed by its id.
 */
package com.fenritro.spacescreens.address.districts

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.space.district.DistrictInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class DistrictsConfiguration(
    private val relatedCitiesInteractor: RelatedCitiesInteractor,
    private val districtInteractor: DistrictInteractor,
    override val params: DistrictsParams
) : Configuration<DistrictsParams>() {

    override val mode: ChoiceMode = ChoiceMode.MULTI

    override val titleRes: Int = R.string.shared_district

    /**
     * The search hint reuses the title string resource.
     */
    override val hintRes: Int = titleRes

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return relatedCitiesInteractor
            .getById(params.cityId)
            .flatMap {
                // Districts are fetched by the id the related-city lookup returns, not by
                // params.cityId directly.
                districtInteractor.getByCityId(
                    it.id,
                    PaginationParams.create(page, 50, query)
                )
            }
            .map {
                it.map { district ->
                    CheckCellElement(id = district.id, firstText = district.title)
                }
            }
    }

}
