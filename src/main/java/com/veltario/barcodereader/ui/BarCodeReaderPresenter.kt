/*
 * Turns a scanned QR code into either a sign-in or an event-registration request and drives the
 * screen's feedback around it. Each read sends an analytics event and subscribes to the interactor
 * call, with the loader overlay shown from subscription until the call ends. Success shows a
 * snackbar and leaves through the dialog router. Failure puts an alert into the view state, and
 * the alert's action clears it and asks the view to resume the camera.
 */
package com.veltario.barcodereader.ui

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.barcodereader.R
import com.veltario.barcodereader.analytics.QrCodeAnalyticEvents
import com.veltario.barcodereader.data.BarCodeInteractor
import com.veltario.barcodereader.data.UserMissing
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.google.zxing.Result

class BarCodeReaderPresenter(
    override val schedulers: SchedulersProvider,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val dialogRouter: DialogRouter,
    private val barCodeInteractor: BarCodeInteractor,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<BarCodeReaderView>() {

    /**
     * When true, the next resumeCamera call skips the view; either way that call resets it to
     * false, so the flag suppresses a single resume only.
     */
    private var disableCameraResume = false

    private var result: Result? = null

    fun onCodeReadSingIn(rawResult: Result?) {
        // A null result, or a result with null text, does nothing: no analytics, no request, no
        // loader.
        rawResult?.text?.let { token ->
            AnalyticsInteractor.sendEvent(QrCodeAnalyticEvents.MORE_QR_AUTH_SEND)
            // The loader starts in onSubscribe and both terminal callbacks finish it, so it is
            // hidden whether the request completes or fails.
            bindSubscriptionAsync(barCodeInteractor.signInByQrCode(token),
                onComplete = {
                    AnalyticsInteractor.sendEvent(QrCodeAnalyticEvents.MORE_QR_AUTH_SUCCESS)
                    loaderOverlayInteractor.finishLoading()
                    snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.qr_code_sign_in_success))
                    dialogRouter.exit()
                },
                onError = { ex ->
                    AnalyticsInteractor.sendEvent(QrCodeAnalyticEvents.MORE_QR_AUTH_ERROR)
                    loaderOverlayInteractor.finishLoading()
                    if (ex.isNetworkError()) {
                        // Network failures get their own alert; every other error falls back to
                        // the QR code error alert.
                        viewState.fillAlert(AlertUi.NetworkErrorWithoutButton({
                            closeAlert()
                            resumeCamera()
                        }))
                    } else {
                        viewState.fillAlert(AlertUi.QrCodeError({
                            closeAlert()
                            resumeCamera()
                        }))
                    }
                },
                onSubscribe = {
                    loaderOverlayInteractor.startLoading()
                }
            )
        }
    }

    fun onCodeReadRegistration(rawResult: Result?) {
        result = rawResult
        rawResult?.text?.let { token ->
            AnalyticsInteractor.sendEvent(QrCodeAnalyticEvents.MORE_REGISTRATION_SEND)
            // Same loader and alert flow as sign-in, but this call delivers a value, so success
            // arrives through onSuccess rather than onComplete.
            bindSubscriptionAsync(barCodeInteractor.registrationInByQrCode(token),
                onSuccess = {
                    AnalyticsInteractor.sendEvent(QrCodeAnalyticEvents.MORE_REGISTRATION_SUCCESS)
                    loaderOverlayInteractor.finishLoading()
                    snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.shared_your_participation_registered))
                    dialogRouter.exit()
                },
                onError = { ex ->
                    AnalyticsInteractor.sendEvent(QrCodeAnalyticEvents.MORE_REGISTRATION_ERROR)
                    loaderOverlayInteractor.finishLoading()
                    when {
                        // Checked first, so an error that counts as a network error takes this
                        // branch even if it is also UserMissing.
                        ex.isNetworkError() -> {
                            viewState.fillAlert(AlertUi.NetworkErrorWithoutButton({
                                closeAlert()
                                resumeCamera()
                            }))
                        }
                        // Sends NOT_FOUND in addition to the REGISTRATION_ERROR event already sent
                        // above.
                        ex is UserMissing -> {
                            AnalyticsInteractor.sendEvent(QrCodeAnalyticEvents.MORE_REGISTRATION_NOT_FOUND)
                            viewState.fillAlert(AlertUi.UserNotFound({
                                closeAlert()
                                resumeCamera()
                            }))
                        }
                        else -> {
                            viewState.fillAlert(AlertUi.SimpleErrorWithoutButton({
                                closeAlert()
                                resumeCamera()
                            }))
                        }
                    }
                },
                onSubscribe = {
                    loaderOverlayInteractor.startLoading()
                }
            )
        }
    }

    private fun resumeCamera() {
        if (!disableCameraResume) {
            viewState.resumeCamera()
        }
        disableCameraResume = false
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * Filling AlertUi.Empty replaces the previous alert command in the view state, so a view that
     * attaches later shows no alert.
     */
    private fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }
}
