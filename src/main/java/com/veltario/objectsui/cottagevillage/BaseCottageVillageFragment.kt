/*
 * Drives a cottage village card screen whose content, loader and error placeholder are switched by
 * one ViewSwitcher, with every user action forwarded to a subclass-supplied presenter.
 * showCottageVillage fills the content by calling a series of private helpers, each of which shows
 * or hides its own block depending on whether the card has data for it. The presenter calls back
 * into view methods such as showCharacteristics, showRealtorInformation, showCottageFeatures and
 * updateCollapsingButtonState to open sheets or update the feature list. Feature items sit in a
 * recycler laid out by a collapsible flexbox manager, and the collapse button's visibility is
 * decided only after that recycler has been laid out. The status bar is hidden between onStart and
 * onStop.
 */
package com.veltario.objectsui.cottagevillage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.core.models.data.estate.MiniPhoto
import com.core.models.space.data.cottagevillage.card.CottageVillageCardUi
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueUi
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleLinesBottomSheet
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioImage
import com.veltario.objectsui.R
import com.veltario.objectsui.cottagevillage.features.CollapsibleFlexboxLayoutManager
import com.veltario.objectsui.databinding.FragmentCottageVillageBinding
import com.veltario.objectsui.toPoint
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.toTitle1Subhead
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.applyMarginsByValue
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setMonkeyOnClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.setIsScrollAllowed
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.map.view.YandexMapPoint

abstract class BaseCottageVillageFragment : BaseMvpFragment(), BaseCottageVillageView {

    /**
     * Supplied by each subclass; it receives every click on this screen and also serves as the
     * retry target of the error placeholder.
     */
    abstract val basePresenter: BaseCottageVillagePresenter

    val cottageVillage by bind.stuff {
        FragmentCottageVillageBinding.bind(requireView())
    }

    /**
     * Groups the four top-level states; each state method passes the subset of these views it
     * wants displayed.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            views = arrayOf(
                cottageVillage.scroll,
                cottageVillage.nonDataContainer,
                cottageVillage.loader,
                cottageVillage.placeholder,
            )
        )
    }

    private val extraSmallAdapter by bind.stuff {
        ScreenAdapterV2()
    }

    /**
     * Shared by the features recycler and the collapse logic, so the button state and the layout
     * always refer to the same manager.
     */
    val flexBoxLayoutManager by bind.stuff {
        CollapsibleFlexboxLayoutManager(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cottage_village, container, false)
    }

    /**
     * Listeners and the recycler are wired before any data arrives, and the button starts in its
     * collapsed look to match the initial layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureRecycler()
        setupCollapseButtonListener()
        configureCollapsingButton(isCollapsed = true)
    }

    override fun onStart() {
        super.onStart()
        // The status bar is hidden only while the fragment is started and is restored in onStop,
        // so leaving the screen brings it back.
        StatusBarController.newVisibility(false)
    }

    override fun onStop() {
        super.onStop()
        StatusBarController.newVisibility(true)
    }

    override fun showLoader() {
        viewSwitcher.displayViews(
            cottageVillage.nonDataContainer,
            cottageVillage.loader,
        )
    }

    override fun showError(error: Throwable) {
        viewSwitcher.displayViews(
            cottageVillage.nonDataContainer,
            cottageVillage.placeholder,
        )

        // Network failures and all other failures get different placeholder contents, both wired
        // to the presenter.
        val data = when (error.isNetworkError()) {
            true -> PlaceholderUiData.NetworkError(basePresenter)
            else -> PlaceholderUiData.ServiceError(basePresenter)
        }

        cottageVillage.placeholder.fill(data)
    }

    override fun showCottageVillage(ui: CottageVillageCardUi) {
        viewSwitcher.displayViews(
            cottageVillage.scroll,
        )

        // Scrolling is enabled explicitly each time content is shown.
        cottageVillage.scroll.setIsScrollAllowed(true)

        with(cottageVillage) {
            with(photosAppBarLayout) {
                setTopBarTitle(ui.name)
                // Only the first photo is marked selected; for three photos the flags are true,
                // false, false.
                setPhotos(ui.photos.mapIndexed { index, photo ->
                    MiniPhoto(url = photo.forSize(VeltarioImage.Size.AUTO), isSelected = (index == 0))
                })
            }

            showOnMap(ui)
            showAddressDetail(ui)
            showCharacteristics(ui)
            showDescription(ui)
            showInfoForRealtor(ui)
            setupPromotionsAndInstallments(ui)
            showQueues(ui)

            cottageVillageName.toTitle1Subhead(ui.minPrice, ui.name)
        }
    }

    /**
     * Each characteristic is formatted through a string resource and all of them are joined with
     * line breaks into a single sheet item; the selection callback does nothing.
     */
    override fun showCharacteristics(titleRes: Int, characteristics: List<String>) {
        val description = characteristics.map {
            resources.getString(R.string.shared_characteristic, it)
        }

        showSingleCellSelectSheet(
            titleRes,
            listOf(SheetSelectorParamsItem(text = description.joinToString("\n"))),
        ) { }
    }

    override fun showRealtorInformation(titleRes: Int, information: String) {
        showSingleLinesBottomSheet(
            titleRes,
            listOf(information),
        ) {}
    }

    /**
     * An empty list leaves the feature block untouched; otherwise the items are replaced and the
     * collapse button is re-evaluated after the next layout.
     */
    override fun showCottageFeatures(screenElement: List<ScreenElement>) {
        if (screenElement.isNotEmpty()) {
            cottageVillage.featureLayout.setVisible()
            extraSmallAdapter.replaceItems(screenElement)
            configureVisibleButton()
        }
    }

    /**
     * Keeps the layout manager and the button label in step; the presenter's toggleCollapse is
     * expected to call this with the new state.
     */
    override fun updateCollapsingButtonState(isCollapsed: Boolean) {
        flexBoxLayoutManager.updateLayout(isCollapsed)
        configureCollapsingButton(isCollapsed)
    }

    private fun configureRecycler() {
        cottageVillage.recyclerFeatures.also {
            it.layoutManager = flexBoxLayoutManager
            it.adapter = extraSmallAdapter
        }
    }

    private fun setupViews() {
        cottageVillage.bottomSpace.layoutParams.height = resources.getDimensionPixelSize(R.dimen.spacing_h)

        setupStubTopBar()
    }

    private fun setupStubTopBar() {
        with(cottageVillage) {
            stubTopBar.setOnNavigationClickListener {
                basePresenter.onBackClick()
            }

            // The stub top bar is pushed down by the status bar height, because the status bar is
            // hidden while this screen is shown.
            stubTopBar.applyMarginsByValue(top = StatusBarController.height)

            with(photosAppBarLayout) {
                setOnPhotoClickListener { index ->
                    basePresenter.onPhotoClick(index, photos)
                }
                setOnBackClickListener { basePresenter.onBackClick() }
            }
        }
    }

    private fun showCharacteristics(card: CottageVillageCardUi) {
        cottageVillage.also {
            // The divider between the two rows appears only when both the usage and category lists
            // are present.
            it.listPurposes.setDividerEnabled(card.purposes.isNotEmpty() && card.landPurposes.isNotEmpty())
            if (card.purposes.isNotEmpty()) {
                setCharacteristics(
                    cell = it.listPurposes,
                    characteristics = card.purposes,
                    titleRes = R.string.objects_cottage_village_characteristics_allowed_usage,
                )
            }

            if (card.landPurposes.isNotEmpty()) {
                setCharacteristics(
                    cell = it.listLandPurposes,
                    characteristics = card.landPurposes,
                    titleRes = R.string.objects_cottage_village_characteristics_category,
                )
            }
        }
    }

    /**
     * The cell shows the values comma-joined, and a tap opens the full list through
     * showCharacteristics.
     */
    private fun setCharacteristics(cell: CellViewV2, characteristics: List<String>, @StringRes titleRes: Int) {
        cell.setVisible()
        cell.decorateTextSecond { setText(characteristics.joinToString()) }
        cell.setMonkeyOnClickListener {
            showCharacteristics(titleRes, characteristics)
        }
    }

    private fun showOnMap(card: CottageVillageCardUi) {
        val mapView = cottageVillage.mapBlock
        // Only queues that have coordinates become markers, keyed by queue id; if none have
        // coordinates the map stays in its default visibility.
        val queuesMarker = card.queues.mapNotNull { queue ->
            queue.coordinates?.let { coordinates ->
                YandexMapPoint(
                    queue.id,
                    coordinates.toPoint(),
                )
            }
        }

        if (queuesMarker.isNotEmpty()) {
            mapView.setVisible()

            mapView.showMarkers(queuesMarker)
            mapView.fitBounds()

            mapView.onMapClick {
                // At click time the pairs of queue description and coordinates are rebuilt from
                // the same card, again skipping queues without coordinates.
                basePresenter.onMapClick(
                    card.id,
                    card.name,
                    card.queues.mapNotNull { queue -> queue.coordinates?.let { queue.description to it } }
                )
            }
        }
    }

    private fun showAddressDetail(card: CottageVillageCardUi) {
        cottageVillage.address.setText(card.directionName)
    }

    private fun showDescription(card: CottageVillageCardUi) {
        with(cottageVillage) {
            // The whole block is hidden only when both parts are empty; otherwise each part is
            // hidden on its own below.
            if (card.objectCharacteristics.isEmpty() && card.description.isNullOrEmpty()) {
                objectCharacteristicsLayout.setGone()
                return
            }

            // The divider is shown only when a table and a description are both present.
            characteristicsDivider.setVisible(
                card.objectCharacteristics.isNotEmpty() && card.description.isNotNullOrEmpty(),
            )

            card.objectCharacteristics
                .takeIf { it.isNotEmpty() }
                ?.let {
                    objectCharacteristicsTable.apply {
                        // Old rows are cleared first, so repeated calls do not duplicate table
                        // entries.
                        removeAllViews()
                        it.forEach { (first, second) ->
                            addItem(first, second)
                        }
                    }
                }
                ?: run {
                    objectCharacteristicsTable.setGone()
                }

            card.description
                ?.takeIf { it.isNotNullOrEmpty() }
                ?.let { description ->
                    objectDescription.setText(description)
                }
                ?: run {
                    objectDescription.setGone()
                }

            // The expand listener is set even when the description view has been hidden.
            objectDescription.setOnContentClickListener {
                basePresenter.expandDescription()
            }
        }
    }

    private fun showInfoForRealtor(card: CottageVillageCardUi) {
        cottageVillage.infoForRealtor.also {
            // With no realtor information the whole cell is hidden; otherwise its button opens
            // that text through the presenter.
            card.realtorsInformation
                .takeIf { it.isNotNullOrEmpty() }
                ?.let { informationForRealtor ->
                    it.decorateButton {
                        setOnClickListener {
                            basePresenter.onShowRealtorInformation(R.string.cottage_village_info_for_realtor, informationForRealtor)
                        }
                    }
                }
                ?: run {
                    it.setGone()
                }
        }
    }

    private fun showQueues(card: CottageVillageCardUi) {
        with(cottageVillage) {
            // Queues are shown only when there is at least one queue and a positive object count;
            // exactly one queue uses the single cell, and two or more use the title plus a list.
            if (card.queues.isNotEmpty() && card.objectsCount > 0) {
                if (card.queues.size == 1) {
                    singleQueue.setVisible()
                    showOneQueue(card.queues.first(), card.objectsCount)
                } else {
                    titleManyQueues.setVisible()
                    queuesList.setVisible()
                    showListQueuesCottagesVillages(card.queues, card.objectsCount)
                }
            } else {
                queueLayout.setGone()
            }
        }
    }

    private fun showOneQueue(queue: CottageVillageQueueUi, objectsCount: Int): CellViewV2 {
        return cottageVillage.singleQueue.apply {
            decorateTextFirst {
                setText(context.resources.getQuantityString(R.plurals.plural_selected_x_lands, objectsCount, objectsCount))
            }
            decorateTextSecond { setText(queue.description) }
            // For a single queue the flag passed is true and a missing queue number defaults to 1.
            setMonkeyOnClickListener { basePresenter.onQueueClick(queue.id, true, queue.queue ?: 1) }
        }
    }

    private fun showListQueuesCottagesVillages(queues: List<CottageVillageQueueUi>, objectsCount: Int): LinearLayout {
        return cottageVillage.also {
            it.titleManyQueues.decorateTextFirst {
                setText(resources.getQuantityString(R.plurals.plural_selected_x_lands, objectsCount, objectsCount))
            }

            it.queuesList.apply {
                // The list is cleared before rebuilding, so showing a card again does not append
                // duplicate rows.
                removeAllViews()

                queues.forEachIndexed { index, uiCard ->
                    addView(
                        CellViewV2.make(
                            context,
                            R.style.CellV2TwoTextUnits_TinySubhead_RightChevron,
                        ) {
                            decorateTextFirst { setText(uiCard.description) }
                            // Every row except the last gets a divider; with three queues, rows 0
                            // and 1 have one.
                            setDividerEnabled(index != queues.lastIndex)
                            // A missing queue number falls back to the 1-based position, so the
                            // third row with no number reports 3; the flag is false for list rows.
                            setMonkeyOnClickListener { basePresenter.onQueueClick(uiCard.id, false, uiCard.queue ?: index + 1) }
                        },
                    )
                }
            }
        }.queuesList
    }

    private fun setupPromotionsAndInstallments(card: CottageVillageCardUi) {
        with(cottageVillage) {
            val promotionsAndInstallments = promotionsAndInstallments
            // The counter shows offersCount, and with zero offers the whole cell is hidden.
            if (card.offersCount > 0) {
                promotionsAndInstallments.setVisible()

                promotionsAndInstallments.decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
                    setNumber(card.offersCount)
                }

                promotionsAndInstallments.setMonkeyOnClickListener { basePresenter.onShowPromotionsAndInstallments() }
            } else {
                promotionsAndInstallments.setGone()
            }
        }
    }

    fun setupCollapseButtonListener() {
        cottageVillage.buttonCollapse.setOnClickListener {
            basePresenter.toggleCollapse()
        }
    }

    /**
     * canCollapse depends on measured positions, so it is checked in a pre-draw pass after the
     * items are laid out rather than immediately.
     */
    private fun configureVisibleButton() {
        val viewTreeObserver = cottageVillage.recyclerFeatures.viewTreeObserver
        // Decide whether the collapse button is needed once the features have been laid out
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself so the check runs once; removal is skipped if the
                // captured observer is no longer alive, since a dead observer rejects calls.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(this)
                }
                cottageVillage.buttonCollapse.setVisible(flexBoxLayoutManager.canCollapse())
                // Returning true lets the current frame draw normally.
                return true
            }
        })
    }

    fun configureCollapsingButton(isCollapsed: Boolean) {
        cottageVillage.buttonCollapse.also {
            // Collapsed shows "show more" with an expand-more icon; expanded shows "hide" with an
            // expand-less icon.
            val (textRes, iconRes) = when (isCollapsed) {
                true -> R.string.show_more to R.drawable.ic_expand_more
                false -> R.string.shared_hide to R.drawable.ic_expand_less
            }

            it.setText(textRes)
            it.setIcon(iconRes, ColorDesc.accentNormal)
        }
    }
}
