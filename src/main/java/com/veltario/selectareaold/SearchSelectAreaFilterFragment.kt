/*
 * Shows a map dialog in which the user draws an area for a search filter and can jump to their own
 * location. The fragment only relays events: clicks, the finished drawing and permission results
 * go to two presenters, which call back the enable*State, showPaint, removePaint and location
 * methods to change the screen. One draw button is restyled and rewired for each of three states
 * (start drawing, cancel drawing, clear the drawn area), so its click matches the state last set
 * by the presenter. The map's start and stop are tied to the fragment's own onStart and onStop.
 */
package com.veltario.selectareaold

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.android.view.inflateMenuByLocalise
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.location.BaseDialogLocationFragment
import com.veltario.location.LocationPresenter
import com.veltario.selectarea.R
import com.veltario.uikit.cards.LoadingCardView
import com.veltario.uikit.cards.setLocationBroken
import com.veltario.uikit.cards.setLocationLoaded
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.map.delegate.area.OnPaintingEndedListener
import com.quararo.map.ui.MapView
import com.quararo.map.view.MapConfiguration
import com.yandex.mapkit.geometry.Point

class SearchSelectAreaFilterFragment: BaseDialogLocationFragment(), OnPaintingEndedListener, SearchSelectAreaFilterView{

    companion object {

    }

    @InjectPresenter
    lateinit var presenter: SearchSelectAreaFilterPresenter

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    @ProvidePresenter
    fun provideLocationPresenter(): LocationPresenter = getScope().getInstance(LocationPresenter::class.java)

    @ProvidePresenter
    fun providePresenter(): SearchSelectAreaFilterPresenter = getScope().getInstance(SearchSelectAreaFilterPresenter::class.java)

    private val toolbar: Toolbar by getBind()(R.id.toolbar)
    private val map: MapView by getBind()(R.id.map)
    private val status: TextView by getBind()(R.id.status_txt)
    private val zoomIn: LoadingCardView by getBind()(R.id.zoom_in_button)
    private val zoomOut: LoadingCardView by getBind()(R.id.zoom_out_button)
    private val currentLocation: LoadingCardView by getBind()(R.id.current_location)
    private val drawButton: LoadingCardView by getBind()(R.id.draw_button)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_select_area_filter, container, false)
    }

    /**
     * The dialog uses the ModalTheme style from this module's resources.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.ModalTheme)

    /**
     * Listeners are attached here, after onCreateView has inflated the layout that the bound views
     * come from.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        zoomIn.setOnClickListener {
            map.zoomIn()
        }
        zoomOut.setOnClickListener {
            map.zoomOut()
        }
        currentLocation.setOnClickListener {
            requestLocationPermission()
        }

        // The map hands the drawn points back through onPaintingEnded below, which passes them to
        // the presenter unchanged.
        map.setOnPaintingEndedListener(this)

        toolbar.inflateMenuByLocalise(R.menu.menu_done)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        toolbar.setOnMenuItemClickListener {
            presenter.onDoneClick()
            true
        }

        // If the device reports no location providers at all, the current-location button is
        // hidden, since there is nothing to locate with.
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = locationManager.allProviders
        if (providers.isEmpty()) {
            currentLocation.setGone()
        }
    }

    override fun onPaintingEnded(dots: List<Point>) {
        presenter.onPaintingEnded(dots)
    }

    override fun initializeMap(config: MapConfiguration) {
        map.initialize(config)
        // The camera is moved to the configured start point and zoom right after initialising, so
        // the first frame shows that area.
        map.move(config.startPoint, config.startZoom)
    }

    /**
     * Idle state: any drawing in progress is cancelled, all map controls are shown and the neutral
     * draw button starts a new drawing.
     */
    override fun enableCreatePaintState() {
        hideHint()

        map.cancelPaint()
        zoomIn.setVisible()
        zoomOut.setVisible()
        currentLocation.setVisible()
        drawButton.setVisible()

        changePaintButtonStyle(ColorDesc.bgContainer, R.drawable.ic_edit_old, ColorDesc.textSecondary) {
            presenter.onCreatePaintClick()
        }
    }

    /**
     * Drawing state: the map takes touches as a shape, zoom and location controls are hidden so
     * they cannot be pressed mid-stroke, and the button turns into a close icon that cancels.
     */
    override fun enableCancelPaintState() {
        showHint()

        map.paint()
        zoomIn.setGone()
        zoomOut.setGone()
        currentLocation.setGone()
        drawButton.setVisible()

        changePaintButtonStyle(ColorDesc.bgMultimedia, R.drawable.ic_baseline_close, ColorDesc.iconWhite) {
            presenter.onCancelPaintClick()
        }
    }

    /**
     * A shape exists: controls return, the map is left as is, and the button turns into a red
     * delete button that clears the shape.
     */
    override fun enableClearPaintState() {
        hideHint()

        zoomIn.setVisible()
        zoomOut.setVisible()
        currentLocation.setVisible()
        drawButton.setVisible()

        changePaintButtonStyle(ColorDesc.systemError, R.drawable.ic_delete_outline, ColorDesc.iconWhite) {
            presenter.onClearPaintClick()
        }
    }

    override fun showPaint(polygon: List<LatLng>) {
        // LatLng is converted to a map Point with latitude first, then longitude.
        map.drawPolygon(polygon.map { Point(it.latitude, it.longitude) })
    }

    override fun removePaint() {
        map.removePolygon()
    }

    /**
     * Setting a new click listener replaces the previous one, so each state's button calls only
     * that state's presenter method.
     */
    private fun changePaintButtonStyle(backgroundDesc: ColorDesc, iconRes: Int, iconTintDesc: ColorDesc, onClick: () -> Unit) {
        drawButton.apply {
            setCardBackgroundColor(backgroundDesc.create(requireContext()))

            setCardImage(DrawableDesc.Resource(iconRes))
            setCardImageColor(iconTintDesc)

            setOnClickListener { onClick() }
        }
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
        currentLocation.setLocationLoaded()
    }

    // 66 is the request code for location permissions
    override fun requestLocationPermission() {
        // Each permission is requested via getPermission when checkPermission reports true for it;
        // location starts only when checkPermission is false for both.
        if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            getPermission(66,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
        } else if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getPermission(66, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
        } else if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            getPermission(66, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            initLocationManager(locationPresenter)
        }
    }

    /**
     * Only results for request code 66 are handled; other codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            66 -> {
                // Location starts only if every requested permission was granted; an empty result
                // array runs neither branch.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    initLocationManager(locationPresenter)
                } else if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                    // The presenter is told only when at least one denial is permanent; an
                    // ordinary denial leaves the screen unchanged.
                    if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()) locationPresenter.permissionAlwaysDenied()
                }
            }
        }
    }

    override fun connectionFailed() {
        currentLocation.setLocationBroken()
    }

    override fun moveToCurrentLocation() {
        map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        currentLocation.setLoading(isLoading)
    }

    override fun hideLocation() {
        currentLocation.setGone()
    }

    /**
     * Anchoring the status text's end to the parent's end lets it span the width so the drawing
     * hint shows.
     */
    private fun showHint() {
        val constraintSet = ConstraintSet()
        requireView().run {
            constraintSet.clone(this as ConstraintLayout)
            constraintSet.connect(status.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.applyTo(this)

            TransitionManager.beginDelayedTransition(this as ViewGroup)
        }
    }

    /**
     * Anchoring the status text's end to the parent's start instead moves it against the left
     * edge, out of view.
     */
    private fun hideHint() {
        val constraintSet = ConstraintSet()
        requireView().run {
            constraintSet.clone(this as ConstraintLayout)
            constraintSet.connect(status.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.applyTo(this)

            TransitionManager.beginDelayedTransition(this as ViewGroup)
        }
    }

    /**
     * The map is stopped before the fragment's own stop, the reverse of the order used in onStart.
     */
    override fun onStop() {
        map.onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        map.onStart()
    }

}
