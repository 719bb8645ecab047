/*
 * Drives the shared issuance screen from BaseIssuancePresenter with every object of one selection,
 * fetched from CompilationRepository. The constructor unwraps both ids, clears earlier selection
 * state for this object type, and then calls the base initial(). The list itself comes from
 * requestPage.
 */
package com.mirarel.features.compilations.sendedcompilation

import com.core.models.data.estate.ObjectType
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.dataspace.compilation.CompilationRepository
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.SelectionId
import com.mirarel.di.TicketId
import com.mirarel.features.baseissuance.BaseIssuancePresenter

import io.reactivex.Single

class SendedCompilationPresenter(@TicketId ticketId: PrimitiveWrapper<Long>, @SelectionId selectionId: PrimitiveWrapper<Long>,
                                 private val compilationRepository: CompilationRepository, schedulers: SchedulersProvider,
                                 fragmentRouter: FragmentRouter, selectObjectsInteractor: SelectObjectsInteractor,
                                 dialogRouter: DialogRouter, resourceManager: ResourceManager,
                                 stubFacade: StubFacade, snackBarInteractor: SnackBarV2Interactor,
                                 loaderOverlayInteractor: LoaderOverlayInteractor, showsInteractor: ShowsInteractor
) : BaseIssuancePresenter(schedulers, selectObjectsInteractor, fragmentRouter, dialogRouter, resourceManager, stubFacade,
        snackBarInteractor, loaderOverlayInteractor, showsInteractor
) {
    /**
     * Initialized before the init block runs, so clearByObjectType receives a non-null
     * Compilation(false) value.
     */
    override val objectsType: ObjectType = ObjectType.Compilation(false)
    override val ticketId: Long
    private val selectionId: Long

    /**
     * Only page 1 calls the repository, so the whole selection arrives in one response. Any other
     * page, for example page 2, returns Single.just(emptyList()) at once. The fetch runs on the io
     * scheduler and results are delivered on main.
     */
    override fun requestPage(page: Int): Single<List<EstateObject>> = when (page) {
        1 -> compilationRepository
                .getAllObjectsBySelection(selectionId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
        else -> Single.just(emptyList())
    }

    /**
     * The ids are assigned before clearByObjectType and initial() run, so any override reached
     * from there, such as requestPage reading selectionId, sees set values.
     */
    init {
        this.ticketId = ticketId.value
        this.selectionId = selectionId.value
        selectObjectsInteractor.clearByObjectType(objectsType)
        initial()
    }
}
