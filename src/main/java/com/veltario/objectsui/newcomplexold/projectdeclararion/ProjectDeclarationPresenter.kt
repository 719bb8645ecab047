/*
 * Loads the project declarations for one complex id as soon as it is built and reports the loader,
 * the data or the error to the view state. A document click opens a detail screen for the item's
 * file, and a retry from the error placeholder reloads the list.
 */
package com.veltario.objectsui.newcomplexold.projectdeclararion

import com.talmetec.AnalyticsInteractor
import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.documentdetail.DocumentDetailScreen
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.newcomplex.NewComplexInteractor

class ProjectDeclarationPresenter(
    @NewComplexId newComplexId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val newComplexInteractor: NewComplexInteractor,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val objectsNavigator: ObjectsNavigator
) : RxMvpPresenter<ProjectDeclarationView>(),
    ProjectDeclarationDelegate.Listener,
    PlaceholderView.Listener {

    private val id = newComplexId.value

    /**
     * Loading starts in the constructor, before any view attaches, so these calls go through
     * viewState.
     */
    init {
        loadActions()
    }

    override fun onDocumentClick(item: ProjectDeclaration) {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.DECLARATION_OPEN_DOC)

        // Takes the text after the last dot, e.g. "plan.v2.pdf" gives "pdf". A name with no dot
        // gives the whole string.
        val fileExtension = item.filePd.split(".").lastOrNull() ?: String.empty()
        val documentUi = DocumentUi(
            url = item.filePd,
            name = item.gp,
            extension = fileExtension,
            description = null
        )
        dialogRouter.forward(DocumentDetailScreen(documentUi))
    }

    /**
     * Retry from the error placeholder repeats the full load, showing the loader again.
     */
    override fun onStubErrorActionClick() {
        loadActions()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Shows the loader, then hands the result list to showData or the failure to showError.
     */
    private fun loadActions() {
        viewState.showLoader()

        newComplexInteractor.getProjectDeclarationById(id)
            .bindSubscriptionAsync({ actions -> viewState.showData(actions) }, viewState::showError)
    }
}
