/*
 * Drives a map screen where the user picks an address. loadAddress turns a map point and zoom into
 * an AddressData through the search interactor, keeps it in currentAddress and renders it as a
 * text row plus a confirm button. A button click looks up the kept coordinates again through
 * addressInteractor under the loader overlay. It then broadcasts the street, house and coordinates
 * as a result and leaves through the router. If that step fails, an alert appears whose retry
 * repeats the click, and both placeholder actions ask the view to retry from its location.
 */
package com.dorroro.address.selectonmap

import android.text.TextUtils
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.addresses.AddressByOffice
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.dorroro.address.R
import com.dorroro.address.business.AddressInteractor
import com.dorroro.address.business.SearchYandexAddressInteractor
import com.dorroro.address.data.AddressData
import com.yandex.mapkit.geometry.Point
import network.HttpError

abstract class BaseAddressSelectionMapPresenter(
        override val schedulers: SchedulersProvider,
        private val fragmentRouter: FragmentRouter,
        private val searchYandexAddressInteractor: SearchYandexAddressInteractor,
        private val addressInteractor: AddressInteractor,
        private val loaderOverlayInteractor: LoaderOverlayInteractor
) : RxMvpPresenter<BaseAddressSelectionMapView>(), ButtonDelegate.Listener, PlaceholderView.Listener {

    /**
     * Set only by a successful loadAddress: it stays null until then, and a later failed load
     * leaves the previous address in place.
     */
    private var currentAddress: AddressData? = null

    /**
     * The key is not checked, so any button click reported to this listener confirms the address.
     */
    override fun onButtonClickListener(key: ScreenElementKey) {
        // Nothing happens before the first address is loaded. The retry below re-reads this field,
        // so a retry after the map moved and reloaded confirms the newer address.
        val currentAddress: AddressData = this.currentAddress ?: return
        // The overlay starts on subscribe and is finished in both branches, before the result is
        // sent and the screen exits, or before the alert is shown.
        bindSubscriptionAsync(
                addressInteractor.searchAddressByCoordinates(currentAddress.coordinates),
                onSuccess = { address ->
                    loaderOverlayInteractor.finishLoading()
                    sendAddressResult(address, currentAddress.coordinates)
                    onBackClick()
                },
                onError = { error ->
                    loaderOverlayInteractor.finishLoading()
                    handleAddressError(error) { onButtonClickListener(key) }
                },
                onSubscribe = {
                    loaderOverlayInteractor.startLoading()
                }
        )
    }

    override fun onStubErrorActionClick() {
        viewState.retryWithLocationPosition()
    }

    override fun onStubActionClick() {
        viewState.retryWithLocationPosition()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * On error this only calls showError: currentAddress and the shown elements are not reset
     * here.
     */
    fun loadAddress(point: Point, zoom: Int) {
        bindSubscriptionMain(
                searchYandexAddressInteractor.getAddressByCoordinates(point, zoom),
                onSuccess = { address ->
                    this.currentAddress = address
                    viewState.showAddress(getElements(address.fullAddress))
                },
                onError = { viewState.showError() }
        )
    }

    /**
     * Shows the loader before the request so the view has a loading state until showAddress or
     * showError arrives.
     */
    fun retryWithPosition(point: Point, zoom: Int) {
        viewState.showLoader()
        loadAddress(point, zoom)
    }

    /**
     * The map point's coordinates are the fallback: if the looked-up address has null coordinates,
     * the coordinates of the confirmed point are sent instead.
     */
    private fun sendAddressResult(address: AddressByOffice, coordinates: LatLng) {
        // 1062023 is the result code for an address chosen on the map
        ResultBroadcasters.sendResult(
                1062023,
                AddressData(
                        addressToStreet = address.valueToStreet,
                        houseNumber = address.house,
                        coordinates = address.coordinates
                                ?: coordinates
                )
        )
    }

    /**
     * Closing the alert fills it with AlertUi.Empty. Retrying calls onRetry, which for the button
     * click repeats the whole lookup.
     */
    private fun handleAddressError(error: Throwable, onRetry: () -> Unit) {
        val onCloseClick: () -> Unit = {
            viewState.fillAlert(AlertUi.Empty)
        }
        // Network errors are checked first. An HttpError maps to ServiceError only when
        // isServerError() holds, and every other failure, other HTTP errors included, gets
        // SimpleError.
        val ui = when {
            error.isNetworkError() -> AlertUi.NetworkError(onRetry, onCloseClick)
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(onRetry, onCloseClick)
            else -> AlertUi.SimpleError(onRetry, onCloseClick)
        }
        viewState.fillAlert(ui)
    }

    /**
     * The address text is capped at three lines and ends in an ellipsis. The button carries the
     * Share key.
     */
    private fun getElements(fullAddress: String): MutableList<ScreenElement> {
        return mutableListOf(
                TextElement(
                        key = AddressSelectionMapKeys.Address,
                        text = fullAddress,
                        textStyleRes = R.style.Subhead,
                        bgColor = ColorDesc.bgContainer,
                        paddingLeft = R.dimen.spacing_l,
                        paddingRight = R.dimen.spacing_l,
                        paddingTop = R.dimen.spacing_m,
                        paddingBottom = R.dimen.spacing_m,
                        maxLines = 3,
                        ellipsize = TextUtils.TruncateAt.END
                ),
                ButtonElement.SmallOutlineGray(
                        key = AddressSelectionMapKeys.Share,
                        textButton = TextValue.TextRes(textRes = R.string.shared_select),
                        paddingTop = R.dimen.spacing_xm,
                        paddingBottom = R.dimen.spacing_xm,
                        paddingLeft = R.dimen.spacing_empty,
                        paddingRight = R.dimen.spacing_empty
                )
        )
    }

    companion object

}
