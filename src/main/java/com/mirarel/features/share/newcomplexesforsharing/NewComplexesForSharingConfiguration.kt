/*
 * Configures a single-choice paged list of new complexes whose pick leads straight on to creating
 * an object story. Pages come from the new complex catalog, filtered by the office ids in the
 * params. Each result becomes a radio cell keyed by its id. Clicking an item sends the dialog
 * router forward to the story creation screen, carrying the shared uri and the city from the
 * cached profile.
 */
package com.mirarel.features.share.newcomplexesforsharing

import com.core.models.data.estate.objectstories.StoriesType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.estate.objectstories.RealtyClass
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.mirarel.R
import com.mirarel.navigation.Screens
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class NewComplexesForSharingConfiguration(
        private val dialogRouter: DialogRouter,
        private val profileInteractor: ProfileInteractorRies,
        private val newComplexCatalogInteractor: NewComplexCatalogInteractor,
        override val params: NewComplexesForSharingParams
) : Configuration<NewComplexesForSharingParams>() {

    override val mode = ChoiceMode.SINGLE_WITH_CONTINUATION

    /**
     * The title and the search hint use the same string resource.
     */
    override val titleRes: Int? = R.string.shared_new_complex_name

    override val hintRes: Int? = R.string.shared_new_complex_name

    /**
     * Loads the given page with 50 items per page matching the query, passing true to the
     * interactor as given. Each result keeps only its id and name for its radio cell.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
            newComplexCatalogInteractor.getNewComplexes(
                    params.officeIds,
                    true,
                    PaginationParams.create(page, 50, query))
                    .map { objects -> objects.map { ob -> RadioCellElement(ob.id, ob.name) } }

    /**
     * The clicked id becomes the story's object id as a string, type and realty class are fixed to
     * the JK values, and fromSharing marks where the story came from. The city is read from the
     * profile cache, so that cache must be filled before a click.
     */
    override fun onItemClickWithContinuation(id: Long) {
        dialogRouter.forward(
                Screens.ObjectStoryCreateScreen(
                        ObjectStoriesParams(
                                uri = params.uri,
                                type = StoriesType.JK.value,
                                objectId = id.toString(),
                                realtyClass = RealtyClass.ZASTR_JK.value,
                                cityId = profileInteractor.getFromCache().cityId.toLong(),
                                fromSharing = true
                        )
                )
        )
    }
}
