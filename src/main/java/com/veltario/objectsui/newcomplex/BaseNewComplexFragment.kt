/*
 * Renders a new housing complex screen for an abstract MVP fragment whose subclass supplies
 * `basePresenter`. Data flows one way: the presenter calls view methods such as showNewComplex,
 * showFeatures, showOnMap and the progress and error methods, and these fill bound views. User
 * clicks flow back the other way as presenter calls. Two ViewSwitcher instances share the binding.
 * One switches the whole screen between loader, placeholder and content, and the other does the
 * same for the features carousel alone. onViewCreated must set up the top bar and the features
 * recycler before data arrives, and onStart/onStop hide and restore the status bar while the
 * screen is started.
 */
package com.veltario.objectsui.newcomplex

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.core.models.data.estate.MiniPhoto
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.core.stuffs.string.upFirstLetter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardAdapter
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.FeatureCardDelegate
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.LinearFeatureCardDelegate
import com.veltario.coreandroid.sheets.features.BottomSheetFeatureDialogFragment
import com.veltario.coreandroid.sheets.features.SheetFeatureParams
import com.veltario.coreandroid.sheets.features.SheetFeatureParamsItem
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioImage
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentNewcomplexBinding
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setSelectableItemBackground
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.overscroll.snaphelper.StartSnapHelper
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.map.view.YandexMapPoint
import java.text.NumberFormat

/**
 * Базовый фрагмент ЖК: шапка, фотогалерея, краткая информация, блок-строитель, характеристики, акции,
 * планировки, мини-карта.
 */
abstract class BaseNewComplexFragment :
    BaseMvpFragment(),
    BaseNewComplexView,
    FeatureCardDelegate.Listener {

    /**
     * Привязанные view-элементы.
     */
    protected val newComplexBinding by bind.stuff { FragmentNewcomplexBinding.bind(requireView()) }

    /**
     * Линейные фичи(характеристики)
     */
    private val featuresAdapter = FeatureCardAdapter(LinearFeatureCardDelegate(this@BaseNewComplexFragment))

    /**
     * Утилита для удобного переключения между ошибкой, загрузкой и контентом.
     */
    private val viewSwitcher by bind.stuff {
        // Built lazily from the binding, so it must not be touched before the view exists. Callers
        // pass subsets of these six views: showProgress passes nonDataContainer and loader,
        // hideProgress passes scroll and the photo header, and showLoadingError passes
        // nonDataContainer and placeholder.
        ViewSwitcher(
            newComplexBinding.photosAppBarLayout,
            newComplexBinding.priceBar,
            newComplexBinding.scroll,
            newComplexBinding.nonDataContainer,
            newComplexBinding.placeholder,
            newComplexBinding.loader
        )
    }

    /**
     * Утилита для удобного переключения между ошибкой, загрузкой и контентом.
     */
    private val viewSwitcherFeatures by bind.stuff {
        // Kept apart from the screen switcher so a features load or error only changes this block.
        // showFeatures, showLoaderFeatures and showErrorFeatures each pass exactly one of these
        // three views.
        ViewSwitcher(
            newComplexBinding.features,
            newComplexBinding.featuresPlaceholder,
            newComplexBinding.featuresLoader
        )
    }

    /**
     * Презентер, предоставляемый наследником.
     */
    abstract val basePresenter: BaseNewComplexPresenter

    /**
     * Заливка верхней панели. Учитываем отступ под статус-бар.
     */
    private fun setupTopBar() = with(newComplexBinding) {
        // Back from the top bar and back from the photo header both end in the same presenter
        // call.
        topBar.setOnNavigationClickListener {
            basePresenter.onBackClick()
        }
        // The top padding and the height grow by the same status-bar height, so the bar's content
        // area keeps its size below the status bar. For example, a 56 px bar with a 24 px status
        // bar becomes 80 px tall with 24 px top padding. This runs once per created view, from
        // onViewCreated.
        val statusheight = StatusBarController.height
        topBar.updatePadding(top = statusheight)
        topBar.layoutParams.height += statusheight
        // The clicked index is sent together with the header's current photo list, so the
        // presenter can open the gallery at that position.
        photosAppBarLayout.setOnPhotoClickListener { initialPosition ->
            basePresenter.onPhotoClick(initialPosition, photosAppBarLayout.photos)
        }
        photosAppBarLayout.setOnBackClickListener {
            basePresenter.onBackClick()
        }
    }

    /**
     * Блок акций и рассрочек.
     */
    private fun showActions(newComplex: BaseNewComplexUi) {
        val actions = newComplexBinding.promotionsAndInstallments
        // A null, zero or negative count hides the block. For example, 3 shows the cell with
        // counter 3, while 0 calls setGone.
        val actionsCount = newComplex.newComplexActionsCount?.toInt()?.takeIf { it > 0 }
        if (actionsCount != null) {
            actions.setVisible()
            actions.setItemRightFirst(CellV2Item.Counter(actionsCount))
            actions.setOnClickListener(
                object : View.OnClickListener {
                    // Each listener keeps its own last accepted time. A click less than
                    // MIN_CLICK_INTERVAL (2000 ms) after it is dropped: clicks at 10000 and 11500
                    // ms give one call, and a third at 12100 ms is accepted. The same guard
                    // repeats in the builder, features header and flats cells.
                    private var lastClickTime = 0L
                    override fun onClick(v: View?) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < MIN_CLICK_INTERVAL) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        basePresenter.onActionsClick()
                    }
                }
            )
        } else {
            actions.setGone()
        }
    }

    /**
     * Данные по застройщику-строителю.
     */
    private fun showBuilder(newComplex: BaseNewComplexUi) {
        newComplexBinding.builderInfo.apply {
            // Copied to a local so the listener captures a non-null id. A missing builder name is
            // sent as an empty string.
            val builderId = newComplex.builderId
            if (builderId != null) {
                setOnClickListener(
                    object : View.OnClickListener {
                        private var lastClickTime = 0L
                        override fun onClick(v: View?) {
                            if (SystemClock.elapsedRealtime() - lastClickTime < MIN_CLICK_INTERVAL) return
                            lastClickTime = SystemClock.elapsedRealtime()
                            basePresenter.onShowBuilderInfo(builderId, newComplex.builder ?: String.empty())
                        }
                    }
                )
                decorateTextSecond {
                    setText(newComplex.builder)
                }
            }
            // Visibility is decided separately from the listener. A non-null id with a blank name
            // still gets a listener and text, but the cell is gone.
            val hidden = newComplex.builderId == null || newComplex.builder.isNullOrBlank()
            setGone(hidden)
        }
    }

    /**
     * Основные данные ЖК.
     */
    override fun showNewComplex(newComplex: BaseNewComplexUi) {
        // The sections are filled in this order. Features are passed on only when the
        // characteristics list is non-null and non-empty, so otherwise showFeatures is not called
        // from here and the features block keeps whatever it showed before.
        with(newComplexBinding) {
            showPhotos(newComplex)
            showBuilder(newComplex)
            showActions(newComplex)
            showFlats(newComplex)
            val features = newComplex.newComplexCharacteristics?.takeIf { it.isNotEmpty() }
            if (features != null) {
                showFeatures(features)
            }
            newComplexName.decorateTextFirst {
                setText(newComplex.name)
            }
            newComplexAddress.setText(newComplex.address)
        }
    }

    /**
     * Фотогалерея и строка заголовка.
     */
    private fun showPhotos(newComplex: BaseNewComplexUi) = with(newComplexBinding.photosAppBarLayout) {
        // Only the first photo is marked (isSelected).
        val photoObjects = newComplex.photosUrls.mapIndexed { index, image ->
            MiniPhoto(url = image.photo.forSize(VeltarioImage.Size.AUTO), isSelected = index == 0)
        }
        // Share is offered only when shareLink is non-null, and the listener checks the link again
        // before calling the presenter. Favorite is always hidden here.
        val showShare = newComplex.shareLink != null
        val showFavorite = false
        setTopBarTitle(newComplex.name)
        setPhotos(photoObjects)
        setTopBarMenu(
            isShareVisible = showShare,
            isAddToFavoriteVisible = showFavorite,
            shareListener = { newComplex.shareLink?.let { link -> basePresenter.onShareClick(link) } }
        )
        setOnMiniPhotoClickListener {
            basePresenter.onMiniPhotoClick()
        }
        // The header is made visible only after its title, photos, menu and listeners are set.
        setVisible()
    }

    /**
     * Блок с количеством квартир и "preview" по ним.
     */
    private fun showFlats(newComplex: BaseNewComplexUi) {
        with(newComplexBinding.flatsCounter) {
            val flatsCount = newComplex.totalCount
            // The counter shows only for totalCount above zero, and the plural set depends on
            // isApartments. The count is passed twice: once to pick the plural form and once as
            // the format argument, so 21 picks the form for 21 and prints 21.
            if (flatsCount > 0) {
                setVisible()
                decorateTextFirst {
                    val quantityZero = resources.getQuantityString(
                        if (newComplex.isApartments) {
                            R.plurals.plural_matched_x_objects
                        } else {
                            R.plurals.plural_matched_x_flats
                        },
                        flatsCount,
                        flatsCount
                    )
                    setText(quantityZero)
                }
            } else setGone()
        }
        // listOfNotNull drops missing room groups but keeps the order studio, one, two, three,
        // four rooms. A null complex name becomes an empty string for the click payload.
        val flatsList = listOfNotNull(
            newComplex.studioFlats,
            newComplex.oneRoomFlats,
            newComplex.twoRoomsFlats,
            newComplex.threeRoomsFlats,
            newComplex.fourRoomsFlats
        )
        showListFlats(flatsList, newComplex.name ?: "", newComplex.cityId)
    }

    /**
     * Линейные фичи.
     */
    private fun setupFeaturesRecycler() = with(newComplexBinding.features) {
        // Horizontal list. Spacing of spacing_m applies only to view types produced by
        // LinearFeatureCardDelegate, and StartSnapHelper snaps scrolling to an item start.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = featuresAdapter
        val itemDecoration = SpacingItemDecoration(
            requireContext(),
            featuresAdapter.getViewTypesByDelegateClass(LinearFeatureCardDelegate::class),
            R.dimen.spacing_m
        )
        addItemDecoration(itemDecoration)
        StartSnapHelper().attachToRecyclerView(this)
    }

    /**
     * Called by the presenter and from showNewComplex. An empty list hides the header and
     * container. The header counter shows the full list size, while the adapter gets at most the
     * first five items, so 8 features give counter 8 and 5 cards. The full list is reached through
     * the header click.
     */
    override fun showFeatures(list: List<FeatureCardElement>) {
        with(newComplexBinding) {
            viewSwitcherFeatures.displayViews(features)
            featuresHeader.setGone(list.isEmpty())
            featuresContainer.setGone(list.isEmpty())
            featuresHeader.setItemRightFirst(CellV2Item.Counter(list.size, CounterStyle.Normal24NoBg))
            featuresHeader.setItemRightSecond(
                CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal)
            )
            featuresHeader.setOnClickListener(
                object : View.OnClickListener {
                    private var lastClickTime = 0L
                    override fun onClick(v: View?) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < MIN_CLICK_INTERVAL) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        basePresenter.forwardToFeaturesList()
                    }
                }
            )
            featuresAdapter.replaceItems(list.take(5))
        }
    }

    /**
     * Список "preview" планировок с клик хендлерами - открываем полный список.
     */
    private fun showListFlats(
        list: List<FlatsByRoomsPreviewUi>,
        newComplexName: String,
        cityId: Long
    ) = with(newComplexBinding.flatsList) {
        // Clears earlier cells so a repeated showNewComplex does not stack duplicate rows.
        removeAllViews()
        list.forEachIndexed { index, flats ->
            val flatsDesc = buildList {
                // Studios use the studio string with a capitalised first letter. Room 4 uses the
                // four-plus string, and other room counts are formatted into the room string. An
                // apartment flag appends a second part, joined by the bullet divider, so 2 rooms
                // with apartments gives the room text, the divider, then the apartment text.
                if (flats.isStudio) {
                    add(getString(R.string.shared_studios).upFirstLetter())
                } else if (flats.room == 4) {
                    add(getString(R.string.shared_four_plus_rooms_flats))
                } else {
                    add(getString(R.string.shared_room_flats, flats.room.toString()))
                }
                if (flats.isApartment) {
                    add(getString(R.string.shared_has_apartment))
                }
            }.joinToString(getString(R.string.shared_marker_bullet_divided))
            val flatsCell = CellViewV2.make(
                context,
                R.style.CellV2TwoTextUnits_TinySubhead_RightChevron
            ) {
                decorateTextFirst {
                    setText(flatsDesc)
                }
                decorateTextSecond {
                    // The minimum price is formatted with the default-locale NumberFormat,
                    // followed by the currency symbol and the minimum square as plain toString.
                    setText(
                        getString(
                            R.string.objects_new_complex_flats_range,
                            NumberFormat.getInstance().format(flats.minPrice),
                            flats.currencySymbol,
                            flats.minSquare.toString()
                        )
                    )
                }
                setSelectableItemBackground()
                // Every row but the last gets a divider, so a list of three shows dividers under
                // rows 0 and 1.
                setDividerEnabled(index != list.lastIndex)
                setItemRightFirst(CellV2Item.Counter(flats.count, CounterStyle.Normal24NoBg))
                setOnClickListener(
                    object : View.OnClickListener {
                        private var lastClickTime = 0L
                        override fun onClick(v: View?) {
                            if (SystemClock.elapsedRealtime() - lastClickTime < MIN_CLICK_INTERVAL) return
                            lastClickTime = SystemClock.elapsedRealtime()
                            // Studios are reported as room 0 and other groups by their room
                            // number, together with the complex name and city.
                            basePresenter.onFlatsListClick(
                                if (flats.isStudio) 0 else flats.room,
                                newComplexName,
                                cityId
                            )
                        }
                    }
                )
            }
            addView(flatsCell)
        }
    }

    /**
     * Мини-карта.
     */
    override fun showOnMap(
        markers: List<YandexMapPoint>
    ) = with(newComplexBinding.mapBlock) {
        showMarkers(markers)
        // The second argument is true only when there are two or more markers, while the first
        // argument is a fixed 14F.
        fitBounds(14F, markers.size > 1)
        onMapClick {
            basePresenter.onMapClick()
        }
        setVisible()
    }

    /**
     * Показать картинку и описание характеристики в нижнем листе.
     */
    override fun showFeatureSheet(feature: NewComplexCharacteristic) {
        // Opens a bottom sheet with the characteristic's title, description and image, added to
        // the child fragment manager under a fixed tag.
        BottomSheetFeatureDialogFragment.newInstance(
            SheetFeatureParams(
                SheetFeatureParamsItem(feature.characteristic, feature.description, feature.imageUrl)
            )
        ).show(childFragmentManager, "BOTTOM_SHEET_FEATURE_TAG")
    }

    override fun showLoaderFeatures() {
        with(newComplexBinding) {
            viewSwitcherFeatures.displayViews(featuresLoader)
        }
    }

    /**
     * The counter is cleared so a stale count is not shown beside the error, and Retry asks the
     * presenter to load the characteristics again.
     */
    override fun showErrorFeatures(error: Throwable) {
        with(newComplexBinding) {
            viewSwitcherFeatures.displayViews(featuresPlaceholder)
            featuresHeader.setItemRightFirst(CellV2Item.None)
            featuresPlaceholder.fill(
                PlaceholderUi(
                    textRes = R.string.errors_has_occurred,
                    centerButtonTextRes = R.string.shared_retry,
                    onCenterButtonClick = {
                        basePresenter.initDataCharacteristic()
                    }
                )
            )
        }
    }

    /**
     * Forwards the card id from the linear delegate's listener to the presenter.
     */
    override fun onFeatureCardClick(id: Int) {
        basePresenter.onFeatureCardClick(id)
    }

    override fun showProgress() {
        val displayedView = with(newComplexBinding) {
            arrayOf<View>(nonDataContainer, loader)
        }
        viewSwitcher.displayViews(*displayedView)
    }

    /**
     * The scheme block is toggled directly, not through a ViewSwitcher: placeholder and
     * interactive map gone, loader visible.
     */
    override fun showSchemeProgress() {
        with(newComplexBinding) {
            schemePlaceholder.setGone()
            interactiveMap.setGone()
            schemeLoader.setVisible()
        }
    }

    /**
     * Content state shows the scroll plus the photo header, which the loader and error states
     * leave out.
     */
    override fun hideProgress() {
        val topHeader = newComplexBinding.photosAppBarLayout
        val displayedView = with(newComplexBinding) {
            arrayOf<View>(scroll, topHeader)
        }
        viewSwitcher.displayViews(*displayedView)
    }

    override fun showLoadingError(error: Throwable) = with(newComplexBinding) {
        viewSwitcher.displayViews(nonDataContainer, placeholder)
        // Network failures and all other failures get different placeholder data, and both receive
        // the presenter.
        if (error.isNetworkError()) {
            placeholder.fill(PlaceholderUiData.NetworkError(basePresenter))
        } else {
            placeholder.fill(PlaceholderUiData.ServiceError(basePresenter))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. The binding is created lazily later from
        // requireView.
        return inflater.inflate(R.layout.fragment_newcomplex, container, false)
    }

    override fun hideMap() {
        newComplexBinding.mapBlock.setGone()
    }

    /**
     * super runs first, then the top bar and recycler are configured before any presenter data
     * arrives, and selectFlatsView starts hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        setupFeaturesRecycler()
        newComplexBinding.selectFlatsView.setGone()
    }

    override fun shareLink(link: String) {
        tryToShare(link)
    }

    override fun onStart() {
        super.onStart()
        // The status bar is hidden while the fragment is started and shown again in onStop.
        StatusBarController.newVisibility(false)
    }

    override fun onStop() {
        super.onStop()
        StatusBarController.newVisibility(true)
    }

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    companion object {

        /**
         * Debounce window in milliseconds shared by every click listener in this class.
         */
        private const val MIN_CLICK_INTERVAL = 2000L
    }
}
