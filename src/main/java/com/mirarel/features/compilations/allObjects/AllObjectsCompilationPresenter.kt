/*
 * Feeds the shared issuance list with every object of one compilation ticket. It unwraps the
 * injected ticket id and fixes the object type to Compilation. It answers the base class's page
 * requests through the compilation repository, running them on the io scheduler and delivering
 * results on main. On creation it clears earlier selections for this object type, then starts the
 * base class's initial load.
 */
package com.mirarel.features.compilations.allObjects

import com.core.models.data.estate.ObjectType
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.dataspace.compilation.CompilationRepository
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.TicketId
import com.mirarel.features.baseissuance.BaseIssuancePresenter

import io.reactivex.Single

import javax.inject.Inject

class AllObjectsCompilationPresenter @Inject constructor(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    private val compilationRepository: CompilationRepository,
    schedulers: SchedulersProvider,
    fragmentRouter: FragmentRouter,
    selectObjectsInteractor: SelectObjectsInteractor,
    dialogRouter: DialogRouter,
    resourceManager: ResourceManager,
    stubFacade: StubFacade,
    snackBarInteractor: SnackBarV2Interactor,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    showsInteractor: ShowsInteractor,
) : BaseIssuancePresenter(
    schedulers = schedulers,
    selectObjectsInteractor = selectObjectsInteractor,
    fragmentRouter = fragmentRouter,
    dialogRouter = dialogRouter,
    resourceManager = resourceManager,
    stubFacade = stubFacade,
    snackBarInteractor = snackBarInteractor,
    loaderOverlayInteractor = loaderOverlayInteractor,
    showsInteractor = showsInteractor,
) {

    override val objectsType: ObjectType = ObjectType.Compilation()

    override val ticketId: Long = ticketId.value

    /**
     * Property initializers and init blocks run in declaration order, so objectsType and ticketId
     * are set before these calls. Moving this block above them would run both calls before those
     * fields are assigned.
     */
    init {
        selectObjectsInteractor.clearByObjectType(objectsType)
        initial()
    }

    /**
     * Passes the page number through unchanged with a fixed page size of 15; for example, page 3
     * asks the repository for the third page as PaginationParams.create defines it.
     */
    override fun requestPage(page: Int): Single<List<EstateObject>> {
        return compilationRepository.getAllObjectsByTicket(
            ticketId = ticketId,
            paginationParams = PaginationParams.create(
                page = page,
                pageSize = 15,
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }
}
