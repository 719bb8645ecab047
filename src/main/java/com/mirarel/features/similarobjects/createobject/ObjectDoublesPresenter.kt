/*
 * Loads the objects for the ids handed in through the DI binding and turns each into a preview
 * paired with its responsible specialist. Construction starts loadData at once. loadData asks the
 * interactor for all ids and maps the result. bindSubscriptionAsync routes the mapped list to
 * showData and failures to handleLoadingError, and its third callback shows the loader.
 */
package com.mirarel.features.similarobjects.createobject

import com.arellomobile.mvp.InjectViewState
import com.core.models.space.data.objects.TicketObject
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.shows.searchobjects.Specialist
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.quararo.objects.`object`.ObjectInteractor
import com.mirarel.di.ObjectsIds
import com.mirarel.features.similarobjects.base.BaseSimilarObjectsPresenter

/**
 * Экран "Этот объект уже взят в работу".
 */
@InjectViewState
class ObjectDoublesPresenter(
    @ObjectsIds objectsIds: PrimitiveWrapper<LongArray>,
    private val objectInteractor: ObjectInteractor,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager
) : BaseSimilarObjectsPresenter<ObjectDoublesView>(
	stubFacade,
    dialogRouter,
    schedulers
) {

    /**
     * Copied to a list once, at construction; every later loadData call reuses it.
     */
    private val ids = objectsIds.value.toList()

    /**
     * Declared after ids so the list is already set when loadData reads it; results reach the view
     * state even before a view attaches.
     */
    init {
        loadData()
    }

    override fun loadData() {
        objectInteractor.getByIds(ids)
            .map { objects -> objects.map { it.toSimilarObjectPreviewUi() } }
            .bindSubscriptionAsync({ viewState.showData(it) }, ::handleLoadingError, { viewState.showLoader() })
    }

    private fun TicketObject.toSimilarObjectPreviewUi(): SimilarObjectPreviewUi =
        SimilarObjectPreviewUi(
            toPreviewUi(resourceManager),
            responsible?.run {
                // A missing name or position becomes an empty string; with no responsible the
                // preview gets null instead of a specialist.
                Specialist(id, fullName ?: "", photo, position ?: "")
            })

}
