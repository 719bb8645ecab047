/*
 * Base presenter for a map screen that either shows a given location or lets the user pick one to
 * send in chat. In view mode, showAddress places the pin and lists the supplied name and
 * coordinates. In pick mode, the view passes map positions to loadAddress or retryWithPosition,
 * which look up an address and remember it. The share button exists only in ShareLocation mode; it
 * broadcasts the remembered address and closes the screen.
 */
package com.quararo.chatriesui.chat.geolocationMap

import android.text.TextUtils
import com.talmetec.AnalyticsInteractor
import com.core.models.data.chat.echat.GeolocationData
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.round
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.chatriesui.R
import com.dorroro.address.business.SearchYandexAddressInteractor
import com.dorroro.address.data.AddressData
import com.yandex.mapkit.geometry.Point

abstract class BaseGeolocationMapPresenter(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val searchYandexAddressInteractor: SearchYandexAddressInteractor
) : RxMvpPresenter<BaseGeolocationMapView>(),
    ButtonDelegate.Listener,
    PlaceholderView.Listener {


    /**
     * Checked against ShareLocation when elements are built, so it decides whether the share
     * button appears.
     */
    abstract val paramsValue: GeolocationMapParams

    /**
     * Holds the last address that was looked up successfully, paired with its point. Only
     * loadAddress sets it, so after showAddress alone it is still null.
     */
    private var currentAddress: Pair<String, Point>? = null

    /**
     * For ViewLocation mode: turns the LatLng into a mapkit Point and shows the pin and rows
     * without any address lookup.
     */
    protected fun showAddress(params: GeolocationMapParams.ViewLocation) {
        val point = Point(params.coordinates.latitude, params.coordinates.longitude)
        viewState.showLocation(point)
        viewState.showAddress(getElements(params.addressName, point))
    }

    /**
     * The key is ignored. The analytics event is always sent, but the result is broadcast and the
     * screen closed only when currentAddress is non-null.
     */
    override fun onButtonClickListener(key: ScreenElementKey) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_SEND_GEO)
        currentAddress?.let { address ->
            ResultBroadcasters.sendResult(
                resultCode = ECHAT_REQUEST_CODE,
                result = GeolocationData(
                    addressName = address.first,
                    coordinates = address.second.run { LatLng(latitude.toFloat(), longitude.toFloat()) }
                )
            )
            onBackClick()
        }
    }

    /**
     * Both placeholder actions go back to the view, since the presenter does not keep a map
     * position or zoom to retry with.
     */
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
     * On success, stores the address text with the requested point, not a point from the response,
     * and rebuilds the rows. On failure, shows the error and keeps the previous currentAddress.
     */
    fun loadAddress(point: Point, zoom: Int) {
        bindSubscriptionMain(
            searchYandexAddressInteractor.getAddressByCoordinates(point, zoom),
            { address: AddressData ->
                currentAddress = address.fullAddress to point
                viewState.showAddress(getElements(address.fullAddress, point))
            },
            { viewState.showError() }
        )
    }

    fun retryWithPosition(point: Point, zoom: Int) {
        // Shows the loader first, so the address or the error that follows replaces it.
        viewState.showLoader()
        loadAddress(point, zoom)
    }

    /**
     * The coordinates row shows latitude and longitude, each turned into a Float, passed through
     * round(6) and joined by a comma. The list is mutable so the ShareLocation button can be
     * appended.
     */
    private fun getElements(address: String, point: Point): List<ScreenElement> {
        return mutableListOf<ScreenElement>(
            TextElement(
                key = GeolocationMapKeys.Address,
                text = address,
                textStyleRes = R.style.Subhead,
                paddingTop = R.dimen.spacing_l,
                paddingBottom = R.dimen.spacing_m,
                bgColor = ColorDesc.bgContainer,
                maxLines = 3,
                ellipsize = TextUtils.TruncateAt.END,
            ),
            TextElement(
                key = GeolocationMapKeys.Coordinates,
                text = "${point.latitude.toFloat().round(6)}, " +
                        point.longitude.toFloat().round(6),
                textStyleRes = R.style.Subhead,
                bgColor = ColorDesc.bgContainer,
                paddingTop = R.dimen.offset_7,
                paddingBottom = R.dimen.offset_7
            )
        ).apply {
            if (paramsValue == GeolocationMapParams.ShareLocation) {
                add(
                    ButtonElement.SmallOutlineGray(
                        key = GeolocationMapKeys.Share,
                        textButton = TextValue.TextRes(R.string.shared_share),
                        paddingLeft = R.dimen.spacing_empty,
                        paddingRight = R.dimen.spacing_empty,
                        paddingTop = R.dimen.spacing_xm,
                        paddingBottom = R.dimen.spacing_xm,
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The result code the chosen location is broadcast under; the receiver must use the same
         * code.
         */
        private const val ECHAT_REQUEST_CODE = 777
    }
}
