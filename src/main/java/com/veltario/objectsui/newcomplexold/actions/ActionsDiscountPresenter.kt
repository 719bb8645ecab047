/*
 * Loads the discount actions of one new complex as soon as the presenter is created and hands them
 * to the view. Each load first shows progress. It then maps every domain item to a UI model using
 * the resource manager. The mapped observable goes to bindSubscriptionAsync, with
 * showActionsDiscount and showError as the success and failure handlers. The error placeholder's
 * retry repeats the same load, while the other placeholder action is passed to the stub facade.
 * Copying text is forwarded to the view and confirmed with a snackbar anchored to the given view.
 */
package com.veltario.objectsui.newcomplexold.actions

import android.view.View
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.newcomplex.actions.toUi
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.R
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.newcomplex.NewComplexInteractor
import javax.inject.Inject

@InjectViewState
class ActionsDiscountPresenter @Inject constructor(
    @NewComplexId newComplexId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val newComplexInteractor: NewComplexInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
) : RxMvpPresenter<ActionsDiscountView>(), PlaceholderView.Listener {

    /**
     * Read once at construction, so the first load and every retry use the same complex id.
     */
    private val id = newComplexId.value


    /**
     * Loading starts here, before any view attaches. The view state records the commands and
     * delivers them when a view attaches.
     */
    init {
        loadActions()
    }

    /**
     * Retry from the error placeholder reruns the full load, including the progress state.
     */
    override fun onStubErrorActionClick() {
        loadActions()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackPress() {
        dialogRouter.exit()
    }

    fun copyText(view: View, text: String) {
        // Copy runs once and is not replayed, unlike the list and progress commands.
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(
            message = SnackbarData(text = R.string.shared_text_copied),
            parentView = view
        )
    }

    private fun loadActions() {
        viewState.showProgress()
        val actionsDiscountObservable = newComplexInteractor.getActionsById(id)
            .map { list -> list.map { it.toUi(resourceManager) } }
        bindSubscriptionAsync(actionsDiscountObservable, viewState::showActionsDiscount, viewState::showError)
    }
}
