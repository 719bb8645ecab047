/*
 * Shows a full-screen map dialog where the user zooms, locates themselves and draws an area, and
 * passes drawings and clicks to SearchSelectAreaFilterPresenter. The presenter moves the screen
 * between three states through enableCreatePaintState, enableCancelPaintState and
 * enableClearPaintState. Each state sets which controls are visible and how the shared draw button
 * looks, and replaces that button's click action. Location goes through a separate
 * LocationPresenter: the button first runs a permission check under request code 66, and location
 * starts only when that check or the permission result allows it. The map's start and stop follow
 * the fragment's own lifecycle.
 */
package com.veltario.selectarea

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Dialog
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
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
import com.veltario.uikit.cards.LoadingCardView
import com.veltario.uikit.cards.setLocationBroken
import com.veltario.uikit.cards.setLocationLoaded
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.map.delegate.area.OnPaintingEndedListener
import com.quararo.map.ui.MapView
import com.quararo.map.view.MapConfiguration
import com.yandex.mapkit.geometry.Point
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import android.content.Context

class SearchSelectAreaFilterFragment :
    BaseDialogLocationFragment(),
    OnPaintingEndedListener,
    SearchSelectAreaFilterView {

    companion object

    private val toolbar: Toolbar by bind(R.id.toolbar)

    private val map: MapView by bind(R.id.map)
    private val status: TextView by bind(R.id.status_txt)
    private val zoomIn: LoadingCardView by bind(R.id.zoom_in_button)
    private val zoomOut: LoadingCardView by bind(R.id.zoom_out_button)
    private val currentLocation: LoadingCardView by bind(R.id.current_location)
    private val drawButton: LoadingCardView by bind(R.id.draw_button)

    /**
     * Both presenters are made through providePresenter and provideLocationPresenter, which take
     * them from getScope().
     */
    @InjectPresenter
    lateinit var presenter: SearchSelectAreaFilterPresenter

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    @ProvidePresenter
    fun providePresenter() = getScope()
        .getInstance(SearchSelectAreaFilterPresenter::class.java)

    @ProvidePresenter
    fun provideLocationPresenter() = getScope()
        .getInstance(LocationPresenter::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search_select_area_filter, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalTheme)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        zoomIn.setOnClickListener { map.zoomIn() }
        zoomOut.setOnClickListener { map.zoomOut() }
        // The location button never starts location directly; it always goes through the
        // permission check first.
        currentLocation.setOnClickListener { requestLocationPermission() }

        map.setOnPaintingEndedListener(this)
        toolbar.inflateMenuByLocalise(R.menu.menu_done)
        toolbar.setNavigationOnClickListener { dismiss() }
        // Done is reported to the presenter, and returning true marks the menu click as handled.
        toolbar.setOnMenuItemClickListener {
            presenter.onDoneClick()
            true
        }

        // If the device reports no location providers at all, the current-location button is
        // hidden from the start.
        with(requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager) {
            if (allProviders.isEmpty()) currentLocation.setGone()
        }
    }

    /**
     * The map stops before the fragment's own stop and starts after its start, so it runs only
     * inside the fragment's started span.
     */
    override fun onStop() {
        map.onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        map.onStart()
    }

    /**
     * The points of a finished drawing go straight to the presenter unchanged.
     */
    override fun onPaintingEnded(dots: List<Point>) = presenter.onPaintingEnded(dots)

    /**
     * The map is initialized from config before it is moved to the config's start point and zoom.
     */
    override fun initializeMap(config: MapConfiguration) = with(map) {
        initialize(config)
        move(config.startPoint, config.startZoom)
    }

    /**
     * The root view must be a ConstraintLayout or the casts throw. The first let drops the layout
     * and makes an empty ConstraintSet, clone copies the current constraints, and 0 is
     * ConstraintSet.PARENT_ID, so the status text's end is pinned to the parent's end before the
     * set is applied.
     */
    private fun showHint() {
        (requireView() as ConstraintLayout)
            .let { ConstraintSet() }
            .also { it.clone(requireView() as ConstraintLayout) }
            .apply { connect(status.id,ConstraintSet.END,0,ConstraintSet.END) }
            .let { it.applyTo(requireView() as ConstraintLayout) }
        TransitionManager.beginDelayedTransition(requireView() as ViewGroup)
    }

    /**
     * Mirrors showHint but pins the status text's end to the parent's start, so its end sits at
     * the parent's left edge.
     */
    private fun hideHint() {
        (requireView() as ConstraintLayout)
            .let { ConstraintSet() }
            .also { it.clone(requireView() as ConstraintLayout) }
            .apply { connect(status.id,ConstraintSet.END,0,ConstraintSet.START) }
            .let { it.applyTo(requireView() as ConstraintLayout) }
        TransitionManager.beginDelayedTransition(requireView() as ViewGroup)
    }

    /**
     * Idle state: the hint is hidden, the map stops painting, all controls show, and the neutral
     * draw button starts a new drawing.
     */
    override fun enableCreatePaintState() {
        hideHint()
        map.cancelPaint()

        zoomIn.setVisible()
        zoomOut.setVisible()
        currentLocation.setVisible()
        drawButton.setVisible()

        changePaintButtonStyle(
            ColorDesc.bgContainer,
            R.drawable.ic_edit_old,
            ColorDesc.textSecondary
        ) {
            presenter.onCreatePaintClick()
        }
    }

    /**
     * Drawing state: the hint shows, the map enters paint mode, and the draw button turns into a
     * close button that cancels the drawing.
     */
    override fun enableCancelPaintState() {
        showHint()
        map.paint()

        // While drawing, the zoom and location controls are hidden and only the draw button stays.
        zoomIn.setGone()
        zoomOut.setGone()
        currentLocation.setGone()
        drawButton.setVisible()

        changePaintButtonStyle(
            ColorDesc.bgMultimedia,
            R.drawable.ic_baseline_close,
            ColorDesc.iconWhite
        ) {
            presenter.onCancelPaintClick()
        }
    }

    /**
     * Drawn state: unlike the create state, the map is not told to cancel painting here, and
     * removing the shape is left to removePaint. The red draw button becomes a delete button.
     */
    override fun enableClearPaintState() {
        hideHint()
        zoomIn.setVisible()
        zoomOut.setVisible()
        currentLocation.setVisible()
        drawButton.setVisible()

        changePaintButtonStyle(
            ColorDesc.systemError,
            R.drawable.ic_delete_outline,
            ColorDesc.iconWhite
        ) {
            presenter.onClearPaintClick()
        }
    }

    override fun showPaint(polygon: List<LatLng>) {
        // Each LatLng becomes a map Point, with latitude passed first.
        map.drawPolygon(polygon.map { Point(it.latitude, it.longitude) })
    }

    override fun removePaint() {
        map.removePolygon()
    }

    /**
     * Each call sets a new click listener in place of the old one, so the draw button runs only
     * the action of the state set last.
     */
    private fun changePaintButtonStyle(
        backgroundDesc: ColorDesc,
        @DrawableRes iconRes: Int,
        iconTintDesc: ColorDesc,
        onClick: () -> Unit
    ) {
        val context = requireContext()
        with(drawButton) {
            // The background colour is resolved to a value with the context, while the icon tint
            // is passed on as a descriptor.
            setCardBackgroundColor(backgroundDesc.create(context))
            setCardImage(DrawableDesc.Resource(iconRes))
            setCardImageColor(iconTintDesc)
            setOnClickListener { onClick() }
        }
    }

    /**
     * After the map marker moves, the button is switched to its loaded look.
     */
    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
        currentLocation.setLocationLoaded()
    }

    /**
     * If checkPermission is true for both coarse and fine location, both are requested under code
     * 66. If it is true for just one, only that one is requested. If it is true for neither,
     * location starts at once with locationPresenter.
     */
    override fun requestLocationPermission() {
        when {
            checkPermission(ACCESS_COARSE_LOCATION) && checkPermission(ACCESS_FINE_LOCATION) -> {
                getPermission(
                    66,
                    arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
                )
            }
            checkPermission(ACCESS_COARSE_LOCATION) -> {
                getPermission(66, arrayOf(ACCESS_COARSE_LOCATION))
            }
            checkPermission(ACCESS_FINE_LOCATION) -> {
                getPermission(66, arrayOf(ACCESS_FINE_LOCATION))
            }
            else -> initLocationManager(locationPresenter)
        }
    }

    /**
     * Only request code 66 is handled, and any other code is ignored. Location starts only when
     * every permission is granted. A denial is passed on only when at least one permission is
     * denied permanently.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            66 -> {
                when {
                    // An empty grantResults, as when the request is interrupted, fails both
                    // branches, so nothing happens.
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> {
                        initLocationManager(locationPresenter)
                    }
                    // If the system won't show a rationale for a denied permission, the denial is
                    // reported as permanent.
                    grantResults.any { it == PackageManager.PERMISSION_DENIED } -> {
                        // A denial that is not permanent leaves everything as it is.
                        if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()
                        ) locationPresenter.permissionAlwaysDenied()
                    }
                }
            }
        }
    }

    /**
     * A failed location connection puts the location button in its broken look.
     */
    override fun connectionFailed() = currentLocation.setLocationBroken()

    override fun moveToCurrentLocation() {
        map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        currentLocation.setLoading(isLoading)
    }

    override fun hideLocation() {
        currentLocation.setGone()
    }
}
