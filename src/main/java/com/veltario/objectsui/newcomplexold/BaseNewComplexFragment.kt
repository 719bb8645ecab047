/*
 * Renders a residential-complex detail screen from a `BaseNewComplexUi` into the views of
 * `FragmentNewcomplexOldBinding`, and sends every user action back to the presenter that
 * subclasses return from `getBasePresenter()`. The presenter drives the screen through the view
 * callbacks. `showProgress`, `hideProgress` and `showLoadingError` switch between the loader, the
 * content and the error placeholder. `showNewComplex` fills photos, builder, actions, declaration,
 * description, flat rows, feature cards, name and address. The scheme image is loaded through
 * Glide and handed back to the presenter, which can later call `showScheme`. The binding needs the
 * inflated view, so all setup happens in `onViewCreated`, after `onCreateView`. A file-private
 * listener ignores repeated taps on most clickable cells.
 */
package com.veltario.objectsui.newcomplexold

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.core.models.data.estate.MiniPhoto
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardAdapter
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.FeatureCardDelegate
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.LinearFeatureCardDelegate
import com.veltario.coreandroid.sheets.features.BottomSheetFeatureDialogFragment
import com.veltario.coreandroid.sheets.features.SheetFeatureParams
import com.veltario.coreandroid.sheets.features.SheetFeatureParamsItem
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioGlide
import com.veltario.glide.VeltarioImage
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentNewcomplexOldBinding
import com.veltario.objectsui.newcomplex.BaseNewComplexPresenter
import com.veltario.objectsui.newcomplex.BaseNewComplexUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setSelectableItemBackground
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.veltario.uikit.overscroll.snaphelper.StartSnapHelper
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.map.view.YandexMapPoint
import java.text.NumberFormat

/**
 * Subclasses only supply the presenter; every view callback and click handler here routes through
 * `getBasePresenter()`, so it must return a usable presenter whenever the view exists.
 */
abstract class BaseNewComplexFragment :
    BaseMvpFragment(),
    BaseNewComplexView,
    FeatureCardDelegate.Listener {

    /**
     * Built from `requireView()`, so reading this before `onCreateView` has returned a view, or
     * after the view is gone, throws `IllegalStateException`.
     */
    protected val newComplexBinding by getBind().stuff {
        FragmentNewcomplexOldBinding.bind(requireView())
    }

    /**
     * Created with the fragment, so `setupFeaturesRecycler` and `showFeatures` share one adapter;
     * passing `this` as the delegate listener routes card taps to `onFeatureCardClick`.
     */
    private val featuresAdapter = FeatureCardAdapter(LinearFeatureCardDelegate(this))

    /**
     * Groups the six views whose visibility the progress, content and error states swap between
     * via `displayViews`.
     */
    private val viewSwitcher by getBind().stuff {
        with(newComplexBinding) {
            ViewSwitcher(
                photosAppBarLayout,
                priceBar,
                scroll,
                nonDataContainer,
                placeholder,
                loader
            )
        }
    }

    abstract fun getBasePresenter(): BaseNewComplexPresenter

    private fun setupTopBar() {
        with(newComplexBinding) {
            topBar.apply {
                setOnNavigationClickListener { getBasePresenter().onBackClick() }
                // The top bar is padded down by the status bar height, and its height grows by the
                // same amount so its content keeps its original size below the status bar; this
                // runs once per `onViewCreated`.
                val height = StatusBarController.height
                setPadding(paddingLeft, height, paddingRight, paddingBottom)
                layoutParams.height += height
            }
            photosAppBarLayout.apply {
                // `photos` is read from the app bar layout when the tap happens, so the presenter
                // gets the list currently shown together with the tapped index.
                setOnPhotoClickListener { idx -> getBasePresenter().onPhotoClick(idx, photos) }
                setOnBackClickListener { getBasePresenter().onBackClick() }
            }
        }
    }

    private fun BaseNewComplexUi.showActions() {
        newComplexBinding.actionsDiscounts.apply {
            // A null or non-positive count hides the cell through the elvis branch. For example, 3
            // shows a counter of 3 and a tap handler, while 0 or null calls `setGone()`. The elvis
            // never fires after `let` runs, because the block returns `Unit`.
            newComplexActionsCount?.takeIf { it.toInt() > 0 }?.let {
                setVisible()
                setItemRightFirst(CellV2Item.Counter(it.toInt()))
                setMonkeyOnClickListener {
                    getBasePresenter().onActionsClick()
                }
            } ?: setGone()
        }
    }

    private fun BaseNewComplexUi.showBuilder() {
        newComplexBinding.builderInfo.apply {
            // The handler and text are set only when an id exists. The cell is still hidden if the
            // builder name is blank, and the empty-string fallback covers a null name.
            builderId?.let { builderId ->
                setMonkeyOnClickListener {
                    getBasePresenter().onShowBuilderInfo(builderId, builder ?: String.empty())
                }
                decorateTextSecond { setText(builder) }
            }
            setGone(builderId == null || builder.isNullOrBlank())
        }
    }

    private fun BaseNewComplexUi.showProjectDeclaration() {
        newComplexBinding.projectDeclaration.apply {
            // The tap handler is attached only when the declaration is shown; a hidden cell keeps
            // whatever handler it had before.
            if (isShowProjectDeclaration) {
                setMonkeyOnClickListener {
                    getBasePresenter().onProjectDeclarationClick()
                }
            }
            setGone(!isShowProjectDeclaration)
        }
    }

    private fun BaseNewComplexUi.showFlats(): LinearLayout {
        with(newComplexBinding) {
            flatsCounter.apply {
                // The plural form is chosen by `totalCount`, which also fills the placeholder, so
                // 1 and 5 pick different plural forms; zero or fewer hides the counter.
                if (totalCount > 0) {
                    setVisible()
                    decorateTextFirst {
                        setText(
                            resources.getQuantityString(
                                R.plurals.plural_matched_x_flats,
                                totalCount,
                                totalCount
                            )
                        )
                    }
                } else {
                    setGone()
                }
            }

            // `listOfNotNull` drops room categories that have no data; the remaining ones keep the
            // studio, one-, two-, three- and four-room order as rows.
            return showListFlats(
                list = listOfNotNull(
                    studioFlats,
                    oneRoomFlats,
                    twoRoomsFlats,
                    threeRoomsFlats,
                    fourRoomsFlats
                ),
                newComplexName = name.orEmpty(),
                cityId = cityId
            )
        }
    }

    /**
     * The header counter shows the full list size, but only the first five cards go to the
     * adapter. For example, 8 features show "8" and five cards, and tapping the header asks the
     * presenter for the full list.
     */
    fun showFeatures(list: List<FeatureCardElement>) {
        newComplexBinding.apply {
            featuresHeader.apply {
                setVisible()
                setItemRightFirst(
                    CellV2Item.Counter(
                        list.size,
                        CounterStyle.Normal24NoBg
                    )
                )
                setItemRightSecond(
                    CellV2Item.IconRes(
                        R.drawable.ic_chevron_right,
                        ColorDesc.iconNormal
                    )
                )
                setMonkeyOnClickListener {
                    getBasePresenter().forwardToFeaturesList()
                }
            }
            features.apply {
                setVisible()
            }
            featuresAdapter.replaceItems(list.take(5))
        }
    }

    private fun setupFeaturesRecycler(): RecyclerView {
        return newComplexBinding.features.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = featuresAdapter
            // Spacing is applied only to the view types produced by `LinearFeatureCardDelegate`,
            // using the `spacing_m` dimension.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    featuresAdapter.getViewTypesByDelegateClass(LinearFeatureCardDelegate::class),
                    R.dimen.spacing_m
                )
            )
            // Snaps scrolled cards to the start edge of the horizontal list.
            StartSnapHelper().attachToRecyclerView(this)
        }
    }

    private fun showListFlats(list: List<FlatsByRoomsPreviewUi>, newComplexName: String, cityId: Long): LinearLayout {
        return newComplexBinding.flatsList.apply {
            // Clearing first means a repeated `showNewComplex` replaces the rows instead of
            // appending duplicates.
            removeAllViews()
            list.forEachIndexed { index, uiFlats ->
                addView(
                    CellViewV2.make(context, R.style.CellV2TwoTextUnits_SubheadBody_RightChevron) {
                        decorateTextFirst {
                            setText(
                                if (uiFlats.isStudio) {
                                    getString(R.string.shared_studios)
                                } else {
                                    getString(
                                        R.string.shared_room_flats,
                                        uiFlats.room.toString()
                                    )
                                }
                            )
                        }
                        decorateTextSecond {
                            // The minimum price is formatted with the default locale's grouping,
                            // then combined with the currency symbol and minimum area; for
                            // example, 4500000 becomes "4,500,000" in an English locale.
                            setText(
                                getString(
                                    R.string.objects_new_complex_flats_range,
                                    NumberFormat.getInstance().format(uiFlats.minPrice),
                                    uiFlats.currencySymbol,
                                    uiFlats.minSquare.toString()
                                )
                            )
                        }
                        setSelectableItemBackground()
                        // Every row except the last gets a divider; a single row therefore has
                        // none.
                        setDividerEnabled(index != list.lastIndex)
                        setItemRightFirst(
                            CellV2Item.Counter(uiFlats.count, CounterStyle.Normal24NoBg)
                        )
                        setMonkeyOnClickListener {
                            getBasePresenter().onFlatsListClick(
                                if (uiFlats.isStudio) 0 else uiFlats.room,
                                newComplexName,
                                cityId
                            )
                        }
                    }
                )
            }
        }
    }

    private fun BaseNewComplexUi.showPhotos() {
        newComplexBinding.photosAppBarLayout.apply {
            setTopBarTitle(name)
            // Each URL is requested at the AUTO size, and only the first mini photo starts
            // selected.
            setPhotos(photosUrls.mapIndexed { index, image -> MiniPhoto(
                url = image.photo.forSize(VeltarioImage.Size.AUTO), isSelected = index == 0) })
            // The menu action is enabled only when a share link exists; the lambda re-checks for
            // null before calling the presenter.
            setTopBarMenu(shareLink != null, false, {
                shareLink?.let { link ->
                    getBasePresenter().onShareClick(link)
                }
            })
            setOnMiniPhotoClickListener {
                getBasePresenter().onMiniPhotoClick()
            }
            setVisible()
        }
    }

    /**
     * заполнение данных о генплане ЖК - основое описание объекта
     */
    private fun BaseNewComplexUi.showGenplan() {
        with(newComplexBinding) {
            // The text is set and shown only for a non-null description, and the genplan section
            // is hidden when it is null. The click handlers below are attached in either case.
            description?.let {
                descriptionBlock.setText(it)
                descriptionBlock.setVisible()
            }
            descriptionBlock.setOnClickListener {
                // A tap toggles the collapsed state locally before notifying the presenter.
                descriptionBlock.changeStateCollapsed()
                getBasePresenter().onDescriptionClick()
            }
            // A long press copies the description, or an empty string if there is none. Returning
            // `true` consumes the event, so the tap handler does not also fire.
            descriptionBlock.setOnLongClickListener {
                getBasePresenter().copyText(description.orEmpty())
                true
            }
            genplan.setGone(description == null)
        }
    }

    /**
     * Shows the loader inside the non-data container, in place of the scroll content and the app
     * bar.
     */
    override fun showProgress() {
        viewSwitcher.displayViews(
            newComplexBinding.nonDataContainer,
            newComplexBinding.loader
        )
    }

    override fun hideProgress() {
        viewSwitcher.displayViews(newComplexBinding.scroll, newComplexBinding.photosAppBarLayout)
    }

    /**
     * The error placeholder is shown first, then filled with a network-error or service-error
     * variant depending on `isNetworkError()`; both variants receive the presenter.
     */
    override fun showLoadingError(error: Throwable) {
        viewSwitcher.displayViews(
            newComplexBinding.nonDataContainer,
            newComplexBinding.placeholder
        )
        if (error.isNetworkError()) {
            newComplexBinding.placeholder.fill(
                PlaceholderUiData.NetworkError(
                    getBasePresenter()
                )
            )
        } else {
            newComplexBinding.placeholder.fill(
                PlaceholderUiData.ServiceError(
                    getBasePresenter()
                )
            )
        }
    }

    /**
     * Sections are filled in a fixed order. Feature cards are shown only for a non-null, non-empty
     * characteristics list; otherwise the feature views are left as they were.
     */
    override fun showNewComplex(newComplex: BaseNewComplexUi) {
        newComplex.showPhotos()
        newComplex.showBuilder()
        newComplex.showActions()
        newComplex.showProjectDeclaration()
        newComplex.showGenplan()
        newComplex.showFlats()
        newComplex.newComplexCharacteristics?.takeIf { it.isNotEmpty() }?.let { showFeatures(it) }
        newComplexBinding.apply {
            newComplexName.decorateTextFirst { setText(newComplex.name) }
            newComplexAddress.setText(newComplex.address)
        }
    }

    /**
     * The top bar and recycler are set up only after `super`, once the view exists for the
     * binding; the flat-selection view is always hidden here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        setupFeaturesRecycler()
        newComplexBinding.selectFlatsView.setGone()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_newcomplex_old, container, false)
    }

    /**
     * Hides the placeholder and interactive map and shows only the scheme loader while the image
     * loads.
     */
    override fun showSchemeProgress() {
        newComplexBinding.apply {
            schemePlaceholder.setGone()
            interactiveMap.setGone()
            schemeLoader.setVisible()
        }
    }

    override fun hideGenplan() {
        newComplexBinding.schemeImageContainer.setGone()
    }

    override fun loadScheme(link: String, list: List<NewHouseLand>) {
        // Glide delivers the decoded bitmap here; the land list is captured so the presenter
        // receives it together with the image, and load failures are reported separately.
        val mTarget: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                getBasePresenter().onSchemeResourceReady(resource, list)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                getBasePresenter().onSchemeLoadFailed()
            }

            // Nothing is released here because this target stores no reference to the bitmap.
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        }

        // `requireContext()` throws if the fragment is not attached when a scheme load is
        // requested.
        VeltarioGlide.with(requireContext())
            .asBitmap()
            .load(link)
            .into(mTarget)
    }

    /**
     * Gives the bitmap and the presenter to the interactive map, adds the markers, then swaps the
     * loader and placeholder for the genplan and the map.
     */
    override fun showScheme(image: Bitmap, list: List<NewHouseLand>) {
        newComplexBinding.apply {
            interactiveMap.setImage(image, getBasePresenter())
            interactiveMap.setMarkers(list)
            schemeLoader.setGone()
            schemePlaceholder.setGone()
            genplan.setVisible()
            interactiveMap.setVisible()
        }
    }

    override fun showOnMap(markers: List<YandexMapPoint>) {
        newComplexBinding.mapBlock.apply {
            showMarkers(markers)
            // The flag is true only for two or more markers; a single marker passes false together
            // with the default zoom of 14.
            val isCountMarkers = markers.size > 1
            fitBounds(DEFAULT_MAP_ZOOM, isCountMarkers)
            onMapClick {
                getBasePresenter().onMapClick()
            }
            setVisible()
        }
    }

    override fun showListMetroStation(metroStation: List<EstateMetroStation>) {
        newComplexBinding.metroStations.apply {
            showMetroStationsRows(metroStation)
            setVisible()
        }
    }

    /**
     * The sheet gets the characteristic's title, description and an image URL sized W640H480, or
     * null when the feature has no image.
     */
    override fun showFeatureSheet(feature: NewComplexCharacteristic) {
        val dialog = BottomSheetFeatureDialogFragment.newInstance(
            SheetFeatureParams(
                SheetFeatureParamsItem(
                    feature.characteristic,
                    feature.description,
                    feature.imageUrl?.forSize(VeltarioImage.Size.W640H480)
                )
            )
        )
        // Shown with a fixed tag in the child fragment manager.
        dialog.show(childFragmentManager, BOTTOM_SHEET_FEATURE_TAG)
    }

    override fun shareLink(link: String) = tryToShare(link)

    override fun hideMap() {
        newComplexBinding.mapBlock.setGone()
    }

    override fun onFeatureCardClick(id: Int) {
        getBasePresenter().onFeatureCardClick(id)
    }

    /**
     * The status bar is hidden while the fragment is started and shown again in `onStop`.
     */
    override fun onStart() {
        super.onStart()
        StatusBarController.newVisibility(false)
    }

    override fun onStop() {
        super.onStop()
        StatusBarController.newVisibility(true)
    }

    companion object {

        private const val BOTTOM_SHEET_FEATURE_TAG = "BOTTOM_SHEET_FEATURE_TAG"

        /**
         * Passed to `fitBounds` each time markers are shown on the map.
         */
        private const val DEFAULT_MAP_ZOOM = 14f
    }
}

/**
 * Click listener that ignores repeated clicks within [delay] milliseconds.
 */
private inline fun View.setMonkeyOnClickListener(delay: Long = 2000L, crossinline action: () -> Unit) {
    // Each call creates its own listener, so the last-click time is kept per view and resets
    // whenever the listener is replaced. `action` is `crossinline` because it runs inside this
    // object rather than in the inline body.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            // Taps closer together than `delay` are dropped, and dropped taps do not restart the
            // window. With the default 2000 ms, a tap at 10000 runs, one at 11500 is ignored, and
            // one at 12000 runs. The first tap passes once the boot clock exceeds `delay`.
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    })
}
