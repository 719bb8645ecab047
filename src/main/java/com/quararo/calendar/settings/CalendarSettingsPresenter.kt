/*
 * Drives the Google calendar sync settings screen by asking CalendarInteractor whether a Google
 * token exists and switching the view between the sync and unsync button states. The token check
 * runs when the presenter is built, after a successful unsync, after a retry from the error stub,
 * and on the first onOpen after a sync link was opened. Unsync runs behind a loader overlay and
 * reports failures through an alert whose retry repeats the unsync. All view calls go through
 * viewState, so they are queued for views that attach later.
 */
package com.quararo.calendar.settings

import android.view.View
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.businessspace.CalendarInteractor
import com.dorroro.calendar.R
import network.HttpError

class CalendarSettingsPresenter(
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val calendarInteractor: CalendarInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider,
) : RxMvpPresenter<CalendarSettingsView>(), PlaceholderView.Listener {

    /**
     * Set when the user leaves to open the sync link; onOpen consumes it to reload the token state
     * once on return.
     */
    private var needUpdate: Boolean = false

    init {
        // Runs before any view is attached, so the loader and result commands are kept in the view
        // state and replayed when a view attaches.
        loadGoogleToken()
    }


    override fun onStubErrorActionClick() {
        // The error stub's retry repeats the same token check that construction started.
        loadGoogleToken()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Клик по кнопке 'Отсинхронизировать' в Google.
     * Удаляет синхронизацию с Google и обновляет экран.
     */
    fun onGoogleUnsyncClick(containerView: View) {
        // onSubscribe starts the overlay and clears any open alert, and both outcomes stop the
        // overlay. On success a snackbar is shown in containerView and the token state is
        // reloaded. On error the alert's retry calls this method again with the same
        // containerView.
        bindSubscriptionAsync(
            completable = calendarInteractor.deleteGoogleToken(),
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    snackbarData = SnackbarData(
                        message = R.string.events_deleted,
                    ),
                    containerView = containerView,
                )
                loadGoogleToken()
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) { onGoogleUnsyncClick(containerView) }
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
                closeAlert()
            },
        )
    }

    /**
     * Клик по кнопке 'Синхронизировать' в Google.
     */
    fun onGoogleSyncClick(link: String) {
        // Для обновления нового состояния синхронизации.
        needUpdate = true
        // openLink is a one-shot command, so the link is opened once and is not replayed when a
        // view reattaches.
        viewState.openLink(link = link)
    }

    fun onOpen() {
        // Example: after onGoogleSyncClick, the next onOpen reloads and clears the flag, so later
        // onOpen calls do nothing until another sync click.
        if (needUpdate) {
            loadGoogleToken()
            needUpdate = false
        }
    }

    /**
     * Проверка создан ли токен или нужно его создать.
     */
    private fun loadGoogleToken() {
        // showLoader is issued on subscribe, and the result then issues setGoogleUnsync,
        // setGoogleSync or showError. Failures here go to the view's error screen, not to an
        // alert.
        bindSubscriptionAsync(
            single = calendarInteractor.generateGoogleToken(),
            onSuccess = { calendarLink ->
                if (calendarLink.existToken) {
                    // устанавливаем состояние кнопки 'Отсинхронизировать'.
                    viewState.setGoogleUnsync()
                } else {
                    // With no token and a null or empty link, the error stub is shown so the
                    // token check can be retried.
                    if (calendarLink.link.isNotNullOrEmpty()) {
                        // устанавливаем состояние кнопки 'Синхронизировать'.
                        viewState.setGoogleSync(link = calendarLink.link.orEmpty())
                    } else {
                        viewState.showError(IllegalStateException("Calendar sync link is missing"))
                    }
                }
            },
            onError = {
                viewState.showError(it)
            },
            onSubscribe = {
                viewState.showLoader()
            },
        )
    }

    /**
     * Picks the alert by checking the error kind in order: network error first, then an HttpError
     * server error, otherwise a simple error. Every variant gets the same retry and close
     * handlers.
     */
    private fun showError(error: Throwable, onRetryClick: () -> Unit) {
        val alertUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(
                onButtonClick = onRetryClick,
                onCloseClick = ::closeAlert,
            )

            error is HttpError && error.isServerError() -> {
                AlertUi.ServiceError(
                    onButtonClick = onRetryClick,
                    onCloseClick = ::closeAlert,
                )
            }

            else -> AlertUi.SimpleError(
                onButtonClick = onRetryClick,
                onCloseClick = ::closeAlert,
            )
        }
        viewState.fillAlert(alertUi)
    }

    private fun closeAlert() {
        // fillAlert keeps only its latest command, so AlertUi.Empty also replaces the stored
        // alert, and a reattached view does not show an alert that was already dismissed.
        viewState.fillAlert(AlertUi.Empty)
    }
}
