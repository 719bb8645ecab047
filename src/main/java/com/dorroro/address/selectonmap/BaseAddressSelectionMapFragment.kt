/*
 * Shows a map whose centre picks an address, which is displayed in a bottom sheet, and offers a
 * button that jumps to the device location. The camera listener registered in onViewCreated feeds
 * onCameraPositionChanged, which asks the presenter to load the address for the settled target and
 * zoom. The presenter answers through showLoader, showAddress and showError, and each of these
 * expands the sheet. The current-location button runs the permission flow in
 * requestLocationPermission and onRequestPermissionsResult, which ends in initLocationManager with
 * baseLocationPresenter. Subclasses supply both presenters.
 */
package com.dorroro.address.selectonmap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.views.bottomsheet.BottomSheetView
import com.veltario.location.BaseLocationFragment
import com.veltario.location.LocationPresenter
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cards.setLocationBroken
import com.veltario.uikit.cards.setLocationLoaded
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.map.view.MapConfiguration
import com.dorroro.address.R
import com.dorroro.address.data.toPoint
import com.dorroro.address.databinding.FragmentAddressSelectionMapBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map

abstract class BaseAddressSelectionMapFragment : BaseLocationFragment(), CameraListener, BaseAddressSelectionMapView {

	abstract val presenter : BaseAddressSelectionMapPresenter

	abstract val baseLocationPresenter: LocationPresenter

	/**
	 * Built from requireView(), so it must not be touched before onCreateView has returned a view.
	 */
	private val addressSelection : FragmentAddressSelectionMapBinding by bind.stuff { FragmentAddressSelectionMapBinding.bind(requireView()) }

	private val addressSelectionAdapter : ScreenAdapterV2 by bind.stuff {
		// The presenter is the button listener, so taps on items in the sheet reach it directly.
		ScreenAdapterV2(buttonListener = presenter)
	}

	private val bottomSheetBehavior : BottomSheetBehavior<BottomSheetView> by bind.stuff { BottomSheetBehavior.from(addressSelection.geolocationBottomSheet) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fragment_address_selection_map, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The sheet's adapter and layout manager are set up first, so results that arrive later
		// have a list to land in.
		configureBottomSheet()
		with(addressSelection) {
			topBar.setOnNavigationClickListener {
				presenter.onBackClick()
			}
			zoomInButton.setOnClickListener {
				map.zoomIn()
			}
			zoomOutButton.setOnClickListener {
				map.zoomOut()
			}
			// Every camera move now reaches onCameraPositionChanged, which is where address
			// loading starts.
			map.map.addCameraListener(this@BaseAddressSelectionMapFragment)
			currentLocation.setOnClickListener {
				requestLocationPermission()
			}

			val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

			// On a device that reports no location providers, the current-location button is
			// hidden, because it could never get a fix.
			if (locationManager.allProviders.isEmpty()) currentLocation.setGone()
		}
	}

	override fun onStop() {
		// The map is stopped before the fragment's own onStop and started after super.onStart, so
		// the map's lifecycle sits inside the fragment's.
		addressSelection.map.onStop()
		super.onStop()
	}

	override fun onStart() {
		super.onStart()
		addressSelection.map.onStart()
	}

	override fun retryWithLocationPosition() {
		val position = addressSelection.map.map.cameraPosition
		// The retry uses wherever the camera rests now. The zoom is truncated, so a zoom of 17.8
		// is sent as 17.
		presenter.retryWithPosition(position.target, position.zoom.toInt())
	}

	override fun showLocation(point : Point) {
		with(addressSelection) {
			// The map is configured and then moved to the same point at zoom 18.
			map.initialize(MapConfiguration(point, 18F))
			map.move(point, 18F)
		}
	}

	override fun updateCurrentLocation(coordinates : LatLng, accuracy: Float) {
		with(addressSelection) {
			map.setCurrentLocation(coordinates.toPoint())
			currentLocation.setLocationLoaded()
		}
	}

	override fun connectionFailed() {
		addressSelection.currentLocation.setLocationBroken()
	}

	override fun moveToCurrentLocation() {
		addressSelection.map.moveToCurrentLocation()
	}

	override fun setLocationButtonLoading(isLoading: Boolean) {
		addressSelection.currentLocation.setLoading(isLoading)
	}

	override fun requestLocationPermission() {
		// Each branch asks only for the permissions that checkPermission flags. When neither is
		// flagged, location tracking starts at once without a request.
		when {
			checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
				&& checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) ->
			{
				getPermission(locationPermissionRequestCode,
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION)
			}

			checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ->
				getPermission(locationPermissionRequestCode, Manifest.permission.ACCESS_COARSE_LOCATION)

			checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) ->
				getPermission(locationPermissionRequestCode, Manifest.permission.ACCESS_FINE_LOCATION)

			else ->
				initLocationManager(baseLocationPresenter)
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
		// Results for any other request code are ignored.
		if (requestCode == locationPermissionRequestCode) {
			// An empty result array does not count as granted, so it falls through to the denial
			// branch.
			if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
				initLocationManager(baseLocationPresenter)
			} else {
				// Reached when some result was not granted, or with no results at all (an interrupted
				// request). One denied permission without a rationale is enough to report a permanent
				// denial.
				if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
					// No rationale to show means the user chose not to be asked again
					if (permissions.filterIndexed { index, _ ->
							grantResults.getOrNull(index) == PackageManager.PERMISSION_DENIED
						}.any { it != null && !shouldShowRequestPermissionRationale(it) }) {
						baseLocationPresenter.permissionAlwaysDenied()
					}
				}
			}
		}
	}

	override fun hideLocation() {
		addressSelection.currentLocation.setGone()
	}

	override fun onCameraPositionChanged(
		map: Map,
		cameraPosition: CameraPosition,
		cameraUpdateSource: CameraUpdateReason,
		finished: Boolean,
	) {
		// Intermediate frames during a drag or fling are skipped, so only one address load is
		// issued per settled camera position.
		if (finished) {
			// The zoom is truncated to an int, as in retryWithLocationPosition.
			presenter.loadAddress(cameraPosition.target, cameraPosition.zoom.toInt())
		}
	}

	override fun showAddress(items: List<ScreenElement>) {
		addressSelection.geolocationBottomSheet.showContent()
		addressSelectionAdapter.replaceItems(items)
		// The sheet is expanded each time, so new content shows even if the user has collapsed it.
		bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
	}

	override fun showLoader() {
		addressSelection.geolocationBottomSheet.showLoader()
		bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
	}

	override fun showError() {
		// The presenter is passed into the error placeholder data.
		addressSelection.geolocationBottomSheet.showPlaceholder(PlaceholderUiData.SimpleError(presenter))
		bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
	}

	override fun fillAlert(ui: AlertUi) {
		addressSelection.alert.fill(ui)
	}

	private fun configureBottomSheet() {
		val bottomSheet = addressSelection.geolocationBottomSheet

		bottomSheet.content.adapter = addressSelectionAdapter
		bottomSheet.content.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
		bottomSheet.content.overScrollMode = View.OVER_SCROLL_NEVER
		// Margins are given as dimension resources, not pixel values.
		bottomSheet.content.applyMargins(
			bottom = R.dimen.spacing_h,
			top = R.dimen.spacing_xm,
		)
		bottomSheet.setDefaultHeight(R.dimen.item_height_140)
	}

	companion object {

		/**
		 * Identifies this fragment's permission request when the result comes back in
		 * onRequestPermissionsResult.
		 */
		private const val locationPermissionRequestCode = 66
	}
}
