/*
 * Base fragment for a map screen that either shows a given location or, in ShareLocation mode,
 * loads an address for wherever the camera stops and lists it in a bottom sheet. Subclasses supply
 * the map presenter, the location presenter and the params value, which decides the title, the
 * sheet height and whether camera stops trigger address loading. The current-location button leads
 * to a permission request, and then to initLocationManager once permission is in place.
 * showLoader, showAddress and showError each switch the bottom sheet's content and expand it.
 */
package com.quararo.chatriesui.chat.geolocationMap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.AnalyticsInteractor
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.string.empty
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.location.BaseLocationFragment
import com.veltario.location.LocationPresenter
import com.veltario.uikit.cards.setLocationBroken
import com.veltario.uikit.cards.setLocationLoaded
import com.veltario.uikit.extensions.appendStylable
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.toBitmap
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.chatriesui.R
import com.quararo.chatriesui.databinding.FragmentGeolocationMapBinding
import com.quararo.map.view.MapConfiguration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.runtime.image.ImageProvider

abstract class BaseGeolocationMapFragment : BaseLocationFragment(), BaseGeolocationMapView,
    CameraListener {

    abstract fun getPresenter(): BaseGeolocationMapPresenter
    abstract val baseLocationPresenter: LocationPresenter
    abstract val paramsValue: GeolocationMapParams

    /**
     * The initializer calls requireView, so the binding can only be read after onCreateView has
     * returned a view.
     */
    private val geolocation by bind.stuff { FragmentGeolocationMapBinding.bind(requireView()) }
    /**
     * Button clicks inside the bottom sheet list go to the presenter returned by getPresenter.
     */
    private val geolocationAdapter by bind.stuff { ScreenAdapterV2(buttonListener = getPresenter()) }
    /**
     * BottomSheetBehavior.from throws unless geolocationBottomSheet is laid out under a
     * CoordinatorLayout with a bottom sheet behavior.
     */
    private val bottomSheetBehavior by bind.stuff { BottomSheetBehavior.from(geolocation.geolocationBottomSheet) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_geolocation_map, container, false)
    }

    /**
     * The top bar and bottom sheet are configured before any listener is attached, so the adapter
     * and sheet height are in place before the first camera event can reach showAddress.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureTopBar()
        configureBottomSheet()
        with(geolocation) {
            zoomInButton.setOnClickListener { map.zoomIn() }
            zoomOutButton.setOnClickListener { map.zoomOut() }
            // Registering the fragment makes every camera change call onCameraPositionChanged
            // below.
            map.getMap().addCameraListener(this@BaseGeolocationMapFragment)
            currentLocation.setOnClickListener {
                AnalyticsInteractor.sendEvent(
                    EChatAnalyticsEvent.ECHAT_GEO_LOCATION
                )
                requestLocationPermission()
            }

            val manager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // When the device reports no location providers at all, the current-location button is
            // hidden and the permission flow cannot be started from it.
            if (manager.allProviders.isEmpty()) {
                currentLocation.setGone()
            }
        }

    }

    /**
     * The map is stopped before the fragment's own onStop, mirroring onStart, where it starts
     * after super.
     */
    override fun onStop() {
        geolocation.map.onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        geolocation.map.onStart()
    }

    /**
     * The retry reuses the current camera target, and the zoom is truncated toward zero, so a zoom
     * of 17.8 is sent as 17.
     */
    override fun retryWithLocationPosition() {
        val cameraPosition = geolocation.map.getMap().cameraPosition
        getPresenter().retryWithPosition(cameraPosition.target, cameraPosition.zoom.toInt())
    }

    /**
     * All map objects are cleared first, so exactly one placemark is left on the map. locationIcon
     * is hidden because the point is now marked by that placemark.
     */
    override fun showLocation(point: Point) {
        with(geolocation) {
            locationIcon.setGone()
            map.getMap().mapObjects.clear()
            map.getMap().mapObjects.addPlacemark(point, createLocationProvider())
            map.move(
                point,
                ZOOM_FACTOR_NEAREST,
                0f
            )
        }
    }

    /**
     * Unlike showLocation, this initializes the map with the point as its start position and shows
     * locationIcon instead of adding a placemark.
     */
    override fun showDefaultLocation(point: Point) {
        with(geolocation) {
            locationIcon.setVisible()
            map.initialize(
                mapConfiguration = MapConfiguration(
                    startPoint = point,
                    startZoom = ZOOM_FACTOR_NEAREST
                )
            )
            map.move(
                point,
                ZOOM_FACTOR_NEAREST
            )
        }
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        with(geolocation) {
            map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
            // The button's state follows the location feed: loaded here, broken in
            // connectionFailed below.
            currentLocation.setLocationLoaded()
        }
    }

    override fun connectionFailed() {
        geolocation.currentLocation.setLocationBroken()
    }

    override fun moveToCurrentLocation() {
        geolocation.map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        geolocation.currentLocation.setLoading(isLoading)
    }

    /**
     * Goes by the return values of checkPermission. If both checks are true, both permissions are
     * requested; if only one is true, only that one is requested; if neither is true, the location
     * manager is started directly.
     */
    override fun requestLocationPermission() {
        when {
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) -> {
                getPermission(
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }

            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                getPermission(
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }

            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                getPermission(
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                )
            }

            else -> initLocationManager(baseLocationPresenter)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // An empty grantResults array matches neither branch, so an interrupted request
                // does nothing. Partial grants with no denial likewise do nothing.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    initLocationManager(baseLocationPresenter)
                } else if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                    // The flag is set when the system would not show a rationale for a denied
                    // location permission. That case is handed to the presenter as a permanent
                    // denial, while a denial that can still be explained does nothing here.
                    val permissionAlwaysDenied = getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()

                    if (permissionAlwaysDenied) {
                        baseLocationPresenter.permissionAlwaysDenied()
                    }
                }
            }
        }
    }

    override fun hideLocation() {
        geolocation.currentLocation.setGone()
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateSource: CameraUpdateReason,
        finished: Boolean
    ) {
        // Intermediate frames of a move are ignored, so an address is requested once per completed
        // camera move rather than on every frame.
        if (!finished) return
        // Only the ShareLocation mode loads addresses; viewing a location never hits the presenter
        // from here.
        if (paramsValue == GeolocationMapParams.ShareLocation) {
            // The zoom is truncated to an Int, as in retryWithLocationPosition.
            getPresenter().loadAddress(cameraPosition.target, cameraPosition.zoom.toInt())
        }
    }

    override fun showAddress(items: List<ScreenElement>) {
        with(geolocation) {
            val mutableItems = items.toMutableList()
            // Replacing entries by index keeps the list size unchanged, so assigning inside the
            // loop does not disturb the iteration.
            mutableItems.forEachIndexed { index, item ->
                // Prefix the coordinates text with a styled label
                if (item.key == GeolocationMapKeys.Coordinates && item is TextElement) {
                    // The result reads as the secondary-coloured coordinates label, then ": ",
                    // then the element's original text.
                    val coordinates = SpannableStringBuilder(String.empty()).appendStylable(
                        resources.getString(com.quararo.profile.core.R.string.shared_coordinates),
                        ForegroundColorSpan(ColorDesc.textSecondary.create(requireContext())),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    ).append(": ")
                    mutableItems[index] = item.copy(text = coordinates.append(item.text))
                }
            }
            // The sheet's content is shown before the items are replaced and the sheet is
            // expanded, so the list is visible when it gets its new items.
            geolocationBottomSheet.showContent()
            geolocationAdapter.replaceItems(mutableItems)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun showLoader() {
        geolocation.geolocationBottomSheet.showLoader()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun showError() {
        geolocation.geolocationBottomSheet.showPlaceholder(
            placeholderUiData = PlaceholderUiData.SimpleError(getPresenter())
        )
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Builds the placemark icon by drawing the map drawable into a square bitmap sized by
     * offset_30 on both sides.
     */
    private fun createLocationProvider() =
        ImageProvider.fromBitmap(
            DrawableDesc.Resource(R.drawable.ic_map_yandex)
                .create(requireContext())?.run {
                    val iconSize = requireContext().resources.getDimensionPixelSize(R.dimen.offset_30)
                    toBitmap(
                        iconSize,
                        requireContext().resources.getDimensionPixelSize(R.dimen.offset_30),
                    )?.let { bitmap ->
                        val canvas = Canvas(bitmap)
                        // A drawable paints only inside its bounds, so without setting them to the
                        // canvas size, draw would leave the bitmap blank.
                        setBounds(0, 0, canvas.width, canvas.height)
                        draw(canvas)
                        // Returns the drawn bitmap from run. If the drawable or bitmap cannot be
                        // created, the expression yields null instead.
                        return@run bitmap
                    }
                }
        )

    private fun configureTopBar() {
        with(geolocation) {
            topBar.setOnNavigationClickListener {
                getPresenter().onBackClick()
            }

            // ViewLocation gets the viewing title; every other params value gets the share title.
            val title = if (paramsValue is GeolocationMapParams.ViewLocation) {
                com.quararo.chatriesui.R.string.shared_viewing_location
            } else com.quararo.chatriesui.R.string.shared_share_location
            topBar.setTitle(title)
        }
    }

    private fun configureBottomSheet() {
        with(geolocation.geolocationBottomSheet) {
            content.apply {
                adapter = geolocationAdapter
                layoutManager = LinearLayoutManager(requireContext())
                // Over-scroll effects are turned off for the list so that scrolling inside the
                // sheet does not show a glow at its ends.
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                applyMargins(top = R.dimen.spacing_xm, bottom = R.dimen.spacing_h)
            }
            // The view mode uses the shorter default height. The share mode uses the taller one,
            // which fits the address content.
            setDefaultHeight(
                if (paramsValue is GeolocationMapParams.ViewLocation) {
                    R.dimen.item_height_92
                } else {
                    R.dimen.item_height_140
                }
            )
        }
    }

    companion object {
        /**
         * Zoom level used both when marking a location and when moving to the default location.
         */
        private const val ZOOM_FACTOR_NEAREST = 18f
        /**
         * Passed with every permission request in this fragment and matched in
         * onRequestPermissionsResult, so results for other request codes are ignored there.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 66
    }
}
