/*
 * Supplies a single-choice picker of new residential complexes for sharing. requestPage filters
 * the catalog by the typed query and params.cityId and turns each result into a radio cell.
 * onItemClickWithContinuation then opens story creation for the chosen complex, carrying the
 * shared uri along.
 */
package com.mirarel.featuresold.share.newcomplexesforsharing

import com.core.models.data.estate.objectstories.RealtyClass
import com.core.models.data.estate.objectstories.StoriesType
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.quararo.objects.newcomplex.NewComplexCatalogRepository
import com.quararo.profile.ries.ProfileInteractorRies
import com.mirarel.R
import com.mirarel.navigation.Screens
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject

class NewComplexesForSharingConfiguration @Inject constructor(
    private val newComplexCatalogRepository: NewComplexCatalogRepository,
    private val dialogRouter: DialogRouter,
    private val profileInteractor: ProfileInteractorRies,
    override val params: NewComplexesForSharingParams
) : Configuration<NewComplexesForSharingParams>() {
    override val mode: ChoiceMode
        get() = ChoiceMode.SINGLE_WITH_CONTINUATION
    override val titleRes: Int
        get() = R.string.shared_new_complex_name
    override val hintRes: Int
        get() = R.string.shared_new_complex_name


    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // The two conditions are joined with and, so a complex has to match the query text and
        // also be in params.cityId.
        val filter =
            FilterBuilder().apply {
                and {
                    like("newcomplex_name", query)
                    equals("city_id", params.cityId)
                }
            }.build()
        // The page size is fixed at 50, and the caller's page index is passed through unchanged.
        val pagination = PaginationParams.create(page, 50)

        // Each complex becomes a radio cell keyed by its id, and a null name is shown as an empty
        // string.
        return newComplexCatalogRepository.getForNewComplex(filter, pagination)
            .map { newComplexes ->
                newComplexes.map { newComplex ->
                    RadioCellElement(
                        id = newComplex.id,
                        firstText = newComplex.name.orEmpty()
                    )
                }
            }
    }

    /**
     * The numeric id becomes a string objectId, and the story type and realty class are fixed to
     * the complex values. cityId comes from the cached profile, not from the params.cityId used
     * for filtering.
     */
    override fun onItemClickWithContinuation(id: Long) {
        dialogRouter.forward(
            Screens.ObjectStoryCreateScreen(
                params = ObjectStoriesParams(
                    uri = params.uri,
                    type = StoriesType.JK.value,
                    objectId = id.toString(),
                    realtyClass = RealtyClass.ZASTR_JK.value,
                    cityId = profileInteractor.getFromCache().cityId,
                    fromSharing = true
                )
            )
        )
    }
}
