/*
 * Feeds a single-choice list of cottage villages for a sharing flow. requestPage loads pages of 50
 * villages from the repository, filtered by the typed query and the params' city and sorted by
 * name, and turns each village into a radio cell keyed by its id. Choosing a village forwards
 * through the dialog router to the object story creation screen. That screen receives the shared
 * uri and the chosen id.
 */
package com.mirarel.featuresold.share.cottagevillageforsharing

import com.core.models.data.estate.objectstories.RealtyClass
import com.core.models.data.estate.objectstories.StoriesType
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.profile.ries.ProfileInteractorRies
import com.mirarel.R
import com.mirarel.navigation.Screens
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class CottageVillageForSharingConfiguration : Configuration<CottageVillageForSharingParams> {

    private val cottageVillageRepository: CottageVillageRepository
    private val dialogRouter: DialogRouter
    private val profileInteractor: ProfileInteractorRies

    override val params: CottageVillageForSharingParams
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_CONTINUATION
    /**
     * The title and the hint use the same string resource.
     */
    override val titleRes: Int = R.string.cottage_village_heading
    override val hintRes: Int = R.string.cottage_village_heading

    constructor(
            cottageVillageRepository: CottageVillageRepository,
            dialogRouter: DialogRouter,
            profileInteractor: ProfileInteractorRies,
            params: CottageVillageForSharingParams
    ) : super() {
        this.cottageVillageRepository = cottageVillageRepository
        this.dialogRouter = dialogRouter
        this.profileInteractor = profileInteractor
        this.params = params
    }

    /**
     * The page index and a fixed size of 50 go to PaginationParams.create, and the returned Single
     * emits one RadioCellElement per village with its id and name.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return cottageVillageRepository.get(
                paginationParams = PaginationParams.create(page, 50),
                filter = FilterBuilder().apply {
                    // Both conditions must hold: the name must match the query and the village
                    // must be in params.cityId.
                    and {
                        like("newcottage_name_filter", query)
                        equals("city_id", params.cityId)
                    }
                }.build(),
                order = OrderBuilder().apply { by("newcottage_name_filter", OrderBuilder.Ordering.ASC) }.build()
        ).map { list -> list.map { RadioCellElement(it.id, it.name) } }
    }

    /**
     * The id is the one placed in the RadioCellElement, passed as a string objectId with the JK
     * story type and the NEW_COTTAGGES realty class. The city comes from the cached profile, not
     * from params.cityId, so it can differ from the city used to filter the list.
     */
    override fun onItemClickWithContinuation(id: Long) {
        dialogRouter.forward(Screens.ObjectStoryCreateScreen(
                ObjectStoriesParams(
                        uri = params.uri,
                        type = StoriesType.JK.value,
                        objectId = id.toString(),
                        realtyClass = RealtyClass.NEW_COTTAGGES.value,
                        cityId = profileInteractor.getFromCache().cityId,
                        fromSharing = true
                )
        ))
    }
}
