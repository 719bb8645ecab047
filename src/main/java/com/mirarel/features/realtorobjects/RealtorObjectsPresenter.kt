/*
 * Feeds the shared issuance screen with the estate objects of one realtor. The base presenter
 * drives paging and calls requestPage for each page. This class only supplies the query, the
 * object type and a null ticket id, and it restarts paging when the action on the error stub is
 * pressed.
 */
package com.mirarel.features.realtorobjects

import com.core.models.data.estate.ObjectType
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.SpecialistId
import com.mirarel.features.baseissuance.BaseIssuancePresenter

import io.reactivex.Single

class RealtorObjectsPresenter(
    @SpecialistId private val realtorId: PrimitiveWrapper<Long>,
    private val searchFilterInteractor: SearchFilterInteractor,
    schedulers: SchedulersProvider,
    fragmentRouter: FragmentRouter,
    resourceManager: ResourceManager,
    selectObjectsInteractor: SelectObjectsInteractor,
    dialogRouter: DialogRouter,
    stubFacade: StubFacade,
    snackBarInteractor: SnackBarV2Interactor,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    showsInteractor: ShowsInteractor,
): BaseIssuancePresenter(
    schedulers,
    selectObjectsInteractor,
    fragmentRouter,
    dialogRouter,
    resourceManager,
    stubFacade,
    snackBarInteractor,
    loaderOverlayInteractor,
    showsInteractor
) {

    override val ticketId: Long? = null
    override val objectsType: ObjectType = ObjectType.Estate()

    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    /**
     * For example, page 2 asks for up to 15 estates whose specialist is this realtor and whose
     * ticket is active, cheapest first. The request runs on the io scheduler, and its results
     * arrive on the main one.
     */
    override fun requestPage(page: Int): Single<List<EstateObject>> = searchFilterInteractor
        .getEstates(
            page,
            15,
            specialistsIds = listOf(realtorId.value),
            ticketStatuses = listOf(TicketStatus.ACTIVE),
            sortOption = SearchSortingOptions.PRICE_ASC
        )
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())
        .map { it }

    /**
     * This block runs after the property initializers above, so ticketId and objectsType are
     * already set when initial() starts.
     */
    init {
        initial()
    }
}
