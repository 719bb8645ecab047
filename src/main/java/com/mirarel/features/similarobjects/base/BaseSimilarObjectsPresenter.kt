/*
 * Base presenter for the similar-objects dialogs, and subclasses supply loadData. A retry from the
 * error placeholder calls loadData again, while the placeholder's other action goes to the stub
 * facade. Load failures become one of three placeholder kinds, and back navigation leaves through
 * the dialog router. As item listener, it also receives row events from the list.
 */
package com.mirarel.features.similarobjects.base

import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.mirarel.features.similarobjects.adapter.SimilarObjectDelegate

abstract class BaseSimilarObjectsPresenter<T : BaseSimilarObjectsView>(
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) :
    RxMvpPresenter<T>(),
    PlaceholderView.Listener,
    SimilarObjectDelegate.Listener {

    abstract fun loadData()

    /**
     * Retry simply runs the subclass's load again; any loader or state reset is up to that
     * implementation.
     */
    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun handleLoadingError(error: Throwable) {
        // The presenter passes itself into every variant, so the placeholder's buttons call back
        // into the two click handlers above.
        viewState.fillPlaceholder(
            when {
                error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
                error.isServerError() -> PlaceholderUiData.ServiceError(this)
                else -> PlaceholderUiData.SimpleError(this)
            }
        )
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

}
