/*
 * Builds the estate detail screen from the presenter's callbacks, turning an EstateUi and related
 * models into visibility, text and click wiring on the views of one FragmentEstateOldBinding. The
 * fragment arguments feed the Toothpick injector. The injector hands the estate id and two flags
 * to the presenter's scope. The presenter then drives rendering through the EstateView overrides,
 * such as showProgress, showEstate, renderStories and showError. Every click, long click, sheet
 * selection and picker result goes back to that same presenter, so the fragment holds no business
 * state of its own. The stories block runs as a small state machine on a ViewSwitcher, with an
 * optional "add story" header in a wrapper adapter and a scroll listener that can prompt a
 * tooltip.
 */
package com.mirarel.featuresold.estate

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.talmetec.AnalyticsInteractor
import com.core.models.data.analytics.AnalyticsUi
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.data.depositInfo.SuspendInfoUi
import com.core.models.data.estate.MiniPhoto
import com.core.models.data.estate.objectstories.ObjectStoriesUi
import com.core.models.data.metro.EstateMetroStation
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.filepicker.FilePicker
import com.veltario.coreandroid.filepicker.createFilePicker
import com.veltario.coreandroid.filepicker.showSingleVideoPicker
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellSubheadDelegate
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.cardobjectheader.MiniButtonUi
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.di.NeedRefresh
import com.veltario.objectsui.objectstoriesold.ObjectsStoriesAdapter
import com.veltario.objectsui.statisticsgraph.StatisticView
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.buttons.`object`.ObjectButtonView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.toHeadlineBody
import com.veltario.uikit.extensions.appendStylable
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyMarginsByValue
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setIsScrollAllowed
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.pricebar.PriceBarView
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.table.text.OtherDescView
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.listold.TicketListHolderImpl
import com.mirarel.R
import com.mirarel.data.estate.EstateUi
import com.mirarel.data.estate.toSegmentedItem
import com.mirarel.databinding.FragmentEstateOldBinding
import com.mirarel.features.estate.EstateSectionItem
import com.mirarel.featuresold.estate.tooltipfactory.ObjectStoriesTooltipFactory
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom

import java.text.NumberFormat

import javax.inject.Inject

import toothpick.config.Module

/**
 * Просмотр информации об объекте
 */
class EstateFragment : BaseMvpFragment(),
    EstateView {

    companion object {

        /**
         * Packs the ids and flags into the argument Bundle. The keys written here must match the
         * names that the arg delegates below read, or those reads find nothing.
         */
        fun newInstance(
            estateId: Long,
            realtorId: Long,
            needRefresh: Boolean,
            fromSharing: Boolean
        ): EstateFragment = EstateFragment().apply {
            arguments = Bundle().apply {
                putLong("ESTATE_ID", estateId)
                putLong("REALTOR_ID", realtorId)
                putBoolean("NEED_REFRESH", needRefresh)
                putBoolean("FROM_SHARING", fromSharing)
            }
        }
    }

    /**
     * Read through the arg delegate from the Bundle that newInstance fills, and passed on to the
     * presenter's scope by the injector.
     */
    private val estateObjectId by arg<Long>("ESTATE_ID")

    private val needRefresh by arg<Boolean>("NEED_REFRESH")

    private val fromSharing by arg<Boolean>("FROM_SHARING")

    /**
     * The binding wraps requireView(), so it can only be used once onCreateView has returned the
     * inflated layout, from onViewCreated onwards.
     */
    private val estateBinding: FragmentEstateOldBinding by bind.stuff { FragmentEstateOldBinding.bind(requireView()) }

    @Inject
    lateinit var presenter: EstatePresenter

    /**
     * Looks up the presenter in this fragment's Toothpick scope, the same scope whose modules the
     * injector below installs.
     */
    fun providePresenter(): EstatePresenter {
        return scope.getInstance(EstatePresenter::class.java)
    }

    /**
     * Installs the ticket-list binding and three named PrimitiveWrapper instances. The qualifier
     * annotations tell the id, refresh and sharing values apart, since all three share the
     * PrimitiveWrapper type.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(TicketListHolder::class.java).to(TicketListHolderImpl::class.java)
                bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java)
                    .toInstance(PrimitiveWrapper(estateObjectId))
                bind(PrimitiveWrapper::class.java).withName(NeedRefresh::class.java)
                    .toInstance(PrimitiveWrapper(needRefresh))
                bind(PrimitiveWrapper::class.java).withName(FromSharing::class.java)
                    .toInstance(PrimitiveWrapper(fromSharing))
            }
        )
    }

    /**
     * The presenter is the stories adapter's listener, so taps on story items go straight to it.
     */
    private val storiesAdapter: ObjectsStoriesAdapter by bind.stuff { ObjectsStoriesAdapter(presenter) }

    /**
     * Wraps the stories adapter so that a header view, the "add story" button, can sit in front of
     * the story items.
     */
    private val storiesWrapperAdapter: WrapperAdapter<RecyclerView.ViewHolder, ObjectsStoriesAdapter> by bind.stuff {
        WrapperAdapter(
            storiesAdapter
        )
    }

    /**
     * The presenter is this adapter's cellListener, so taps on the key-location cells go straight
     * to it.
     */
    private val keysLocationsAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter
        )
    }

    /**
     * Receives every view of the stories block. Each displayViews call names the subset to show,
     * so the title, loader, placeholder, button and list are switched together as one unit.
     */
    private val storiesSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            estateBinding.objectStoriesContainer,
            estateBinding.objectStoriesTitle,
            estateBinding.objectStoriesLoader,
            estateBinding.objectStoriesPlaceholder,
            estateBinding.objectStoriesButton,
            estateBinding.objectStoriesRecycler,
        )
    }

    private val filePicker: FilePicker = createFilePicker()

    /**
     * Built once per binding lifetime and reused as the wrapper adapter's header. setStories adds
     * or removes this same instance.
     */
    private val addStoryBtn: FrameLayout by bind.stuff {
        // The button's width and height come from dimension resources. Its text and icon are set
        // through decorator objects, and its clicks go to AddStoryClickListener, which holds this
        // fragment.
        val loadBtn = ObjectButtonView.make(
            context = requireContext(),
            styleRes = R.style.ObjectButton,
            width = R.dimen.item_height_76,
            height = R.dimen.item_height_136
        ).apply {
            decorateText(SharedUploadTextDecorator)
            decorateIcon(AddIconDecorator)
            setOnClickListener(AddStoryClickListener(2000L, this@EstateFragment))
        }
        // The button sits inside a FrameLayout so that, after addView, it has margin-capable
        // layout params. That lets an end margin separate it from the first story item.
        FrameLayout(requireContext()).apply {
            addView(loadBtn)
            loadBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = getDimen(R.dimen.spacing_m)
            }
        }
    }

    /**
     * Created lazily the first time showStoriesTip needs it, with this fragment passed to the
     * factory.
     */
    private val storiesTip: Balloon by bind.stuff {
        ObjectStoriesTooltipFactory().create(requireContext(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_estate_old, container, false)
    }

    /**
     * Wires the top bar and both recyclers before the presenter can render, and routes the
     * picker's results to the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureTopBar()
        configureStoriesRecycler()
        configureKeysRecycler()
        filePicker.setListener(presenter)
    }

    /**
     * Passes false while the fragment is started and true again in onStop, so the status-bar
     * change lasts only while this screen is in the foreground.
     */
    override fun onStart() {
        super.onStart()
        StatusBarController.newVisibility(false)
    }

    override fun onStop() {
        super.onStop()
        StatusBarController.newVisibility(true)
    }

    /**
     * Hides the analytics reference button, then fills each block of the screen in turn. Each
     * helper decides on its own whether its block is shown or hidden for this estate.
     */
    override fun showEstate(estate: EstateUi) {
        estateBinding.analyticsView.shouldShowReferenceButton = false
        setupMediaSlider(estate)
        showDescriptions(estate)
        showMainParams(estate)
        setupInfoBlock(estate)
        showPrice(estate)
        showMarketPriceAndLiquidity(estate)
        showCharacteristics(estate)
        showOnMap(estate)
        showSections(estate)
        showTags(estate)
        showSpecialist(estate)
        showRosReestrButton(estate)
    }

    /**
     * Reads the current display's pixel width and passes it to the analytics view together with
     * the presenter, which acts as the view's listener.
     */
    override fun showAnalytic(analytics: AnalyticsUi) {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        estateBinding.analyticsView.init(analytics, displayMetrics.widthPixels, presenter)
    }

    override fun hideAnalytic() {
        estateBinding.analyticsView.setGone()
    }

    override fun showErrorLoadAnalytic(callback: StatisticView) {
        estateBinding.analyticsView.showError(callback)
    }

    /**
     * Shows the loader inside nonDataContainer and hides the placeholder, top bar and price bar.
     * It also locks scrolling so the half-filled content underneath cannot be scrolled.
     */
    override fun showProgress() {
        with(estateBinding) {
            nonDataContainer.setVisible()
            scrollContainer.setIsScrollAllowed(false)
            photosAppbarLayout.setVisible(false)
            placeholderView.setGone()
            loader.setVisible()
            objectPriceBar.setGone()
        }
    }

    /**
     * Hides the whole non-data container and restores the top bar and scrolling. The loader and
     * placeholder inside the container are left as they are, since the container hides them as a
     * group.
     */
    override fun hideProgress() {
        with(estateBinding) {
            nonDataContainer.setGone()
            photosAppbarLayout.setVisible()
            scrollContainer.setIsScrollAllowed(true)
        }
    }

    /**
     * Reuses the shared placeholder layout, then fills it with the "nothing found" texts and
     * image.
     */
    override fun showEmptyView() {
        showPlaceholder()
        estateBinding.placeholderView.fill(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.deeplink_object_data_not_found,
                imageRes = R.drawable.ic_no_house_found
            )
        )
    }

    /**
     * Network errors and all other errors get different placeholder contents. Both pass the
     * presenter as the listener for their action buttons.
     */
    override fun showError(error: Throwable) {
        showPlaceholder()
        if (error.isNetworkError()) {
            estateBinding.placeholderView.fill(
                PlaceholderUiData.NetworkError(
                    presenter
                )
            )
        } else {
            estateBinding.placeholderView.fill(
                PlaceholderUiData.ServiceError(
                    presenter
                )
            )
        }
    }

    override fun fillAlert(ui: AlertUi) = estateBinding.alert.fill(ui)

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    /**
     * Colours and bolds the realtor's name inside the message, then gives the styled text to the
     * presenter to show. The span starts at the first occurrence of the name and ends one
     * character past its length. With a null name, orEmpty gives "", indexOf returns 0, and the
     * span covers [0, 1).
     */
    override fun showDialogCallAction(message: String, fullName: String?, estateId: Long) {
        val fromIndex = message.indexOf(fullName.orEmpty())
        val toIndex = fromIndex + fullName.orEmpty().length + 1
        val stringSpan = SpannableString.valueOf(message)
        stringSpan.setSpan(
            ForegroundColorSpan(ColorDesc.textPrimary.create(requireContext())),
            fromIndex,
            toIndex,
            Spanned.SPAN_COMPOSING
        )
        stringSpan.setSpan(StyleSpan(Typeface.BOLD), fromIndex, toIndex, Spanned.SPAN_COMPOSING)

        presenter.showDialogCallAction(stringSpan, estateId)
    }

    /**
     * Shows the deposit cell and lets two decorators, built from depositInfo, fill its first and
     * second text lines.
     */
    override fun showDeposit(depositInfo: DepositInfoUi) {
        estateBinding.objectDepositInfo.apply {
            setVisible()
            decorateTextFirst(DepositTitleDecorator(depositInfo))
            decorateTextSecond(DepositTextDecorator(depositInfo))
        }
    }

    /**
     * The divider on the common characteristics block is switched on only while the suspend cell
     * is shown below it, and switched off again when the cell is hidden.
     */
    override fun setSuspended(suspendInfo: SuspendInfoUi) {
        if (suspendInfo.needShow) {
            with(estateBinding) {
                objectCommonCharacteristics.setDividerEnabled(true)
                objectSuspendInfo.apply {
                    setVisible()
                    decorateTextFirst(SuspendedTitleDecorator)
                    decorateTextSecond(SuspendInfoTextDecorator(suspendInfo))
                    // The right-hand button of the suspend cell opens the suspend action through a
                    // listener that holds this fragment.
                    decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                        setOnClickListener(SuspendActionClickListener(this@EstateFragment))
                    }
                }
            }
        } else {
            estateBinding.objectSuspendInfo.setGone()
            estateBinding.objectCommonCharacteristics.setDividerEnabled(false)
        }
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        mapHelper.openMap(requireContext())
    }

    /**
     * Anchors the tooltip below the second child of the stories title view.
     */
    override fun showStoriesTip() {
        estateBinding.objectStoriesTitle.getChildAt(1).showAlignBottom(storiesTip)
    }

    /**
     * Removes the listener set in showStoriesTrainingIfNeed. The null is cast because
     * NestedScrollView has more than one setOnScrollChangeListener overload, and a bare null would
     * be ambiguous.
     */
    override fun disableScrollListener() {
        estateBinding.scrollContainer.setOnScrollChangeListener(null as View.OnScrollChangeListener?)
    }

    /**
     * The sheet positions index into the same maps list, so when the land-registry link exists,
     * position 0 is ROSREESTR and the main map types follow from position 1.
     */
    override fun showMapSelector(isRosReestrLink: Boolean) {
        val maps = buildList {
            if (isRosReestrLink) {
                add(MapType.ROSREESTR)
            }
            addAll(MapType.mainTypes)
        }
        showSingleCellSelectSheet(
            title = R.string.objects_select_maps,
            options = maps.map {
                it.toBottomSheetCellItem()
            }
        ) { position ->
            presenter.onSelectMapType(maps[position])
        }
    }

    override fun goToShare(sharingText: String) {
        requireContext().tryToShare(sharingText)
    }

    /**
     * Maps each stories state to one rendering: content, a failure placeholder, the loader, or the
     * whole block hidden.
     */
    override fun renderStories(state: StoriesState) {
        when (state) {
            is StoriesState.Content -> {
                showStoriesContent(state)
            }
            is StoriesState.Failure -> {
                showStoriesPlaceholder(state)
            }
            StoriesState.Loading -> {
                loadStories()
            }
            StoriesState.None -> {
                hideStories()
            }
        }
    }

    /**
     * Hides the keys list when there are no locations and replaces its items on each call.
     */
    override fun setKeysLocations(locations: List<ScreenElement>) {
        estateBinding.objectKeysRecycler.setGone(locations.isEmpty())
        keysLocationsAdapter.replaceItems(locations)
    }

    override fun showSingleVideoPicker() {
        filePicker.showSingleVideoPicker()
    }

    /**
     * Sets the price and the actions button, then shows at most one secondary price. A non-empty
     * oldPrice wins and is shown unstruck. dropPrice is used only when oldPrice is empty.
     */
    private fun showPrice(estate: EstateUi): PriceBarView =
        with(estateBinding) {
            objectPriceBar.setVisible()
            objectPriceBar.apply {
                setPrice(estate.price, isActive = estate.isActive)
                setButtonText(resources.getString(R.string.shared_actions))
                when {
                    estate.oldPrice.isNotEmpty() -> setOldPrice(estate.oldPrice, isStriked = false)
                    !estate.dropPrice.isNullOrEmpty() -> setOldPrice(estate.dropPrice.orEmpty())
                }
            }
            // The bottom padding of the content must match the price bar's height. The bar is
            // taller when it carries a secondary price, so the padding is large in that case and
            // small otherwise.
            if (estate.oldPrice.isNotEmpty() || !estate.dropPrice.isNullOrEmpty()) {
                mainContainer.applyPadding(bottom = R.dimen.pricebar_spacing_l)
            } else {
                mainContainer.applyPadding(bottom = R.dimen.pricebar_spacing_s)
            }
            objectPriceBar.apply {
                setOnButtonClickListener {
                    showMenuActions(estate)
                }
            }
        }

    /**
     * Converts each main parameter into a segmented item using the view's resources, and hides the
     * row when the list is empty.
     */
    private fun showMainParams(estate: EstateUi) {
        with(estateBinding) {
            objectMainParams
                .setItems(
                    estate.mainParams.map { it.toSegmentedItem(objectMainParams.resources) }
                )
            objectMainParams.setGone(estate.mainParams.isEmpty())
        }
    }

    /**
     * Same view states as showProgress, but with the loader hidden and the placeholder shown.
     * Callers fill the placeholder right after this.
     */
    private fun showPlaceholder() {
        estateBinding.apply {
            scrollContainer.setIsScrollAllowed(false)
            photosAppbarLayout.setVisible(false)
            nonDataContainer.setVisible()
            loader.setGone()
            placeholderView.setVisible()
            objectPriceBar.setGone()
        }
    }

    /**
     * Photo clicks pass both the click value and the layout's current photos to the presenter.
     */
    private fun configureTopBar() {
        estateBinding.photosAppbarLayout.apply {
            setOnPhotoClickListener {
                presenter.onPhotoClick(it, photos)
            }
            setOnBackClickListener {
                presenter.onBackClick()
            }
        }
        // Pushes the stub top bar down by the status bar height so that it sits below the status
        // bar.
        estateBinding.stubTopBar.applyMarginsByValue(
            top = StatusBarController.height
        )
    }

    /**
     * The specialist cell is hidden for the user's own objects even when a specialist is present.
     * Its decorators and click handler are still applied whenever a specialist exists.
     */
    private fun showSpecialist(estate: EstateUi) {
        estateBinding.objectSpecialist.apply {
            val specialist = estate.specialist

            setGone(specialist == null || estate.isMyObject)
            specialist?.let { person ->
                decorateFirstText(SpecialistNameDecorator(estate))
                decorateSecondText(SpecialistPositionDecorator(estate))
                decorateAvatar(SpecialistAvatarDecorator(estate))
                setOnClickListener {
                    presenter.onSpecialistClick(person.id, person.fio)
                }
            }
        }
    }

    /**
     * Picks at most one map button setup. A cottage with a marker gets the button, with the
     * land-registry option if its link is non-blank. A cottage without a marker gets it only when
     * the link exists. Any other estate gets the plain button when it has a marker or a non-blank
     * address. For example, a cottage with no marker, a blank link and address "X" falls to the
     * third case and gets showButtonMaps(false).
     */
    private fun showRosReestrButton(estate: EstateUi) {
        when {
            estate.classType == EstateClass.COTTAGES && estate.marker != null ->
                showButtonMaps(isRosReestrLink = !estate.rosReestrMapLink.isNullOrBlank())
            estate.classType == EstateClass.COTTAGES && !estate.rosReestrMapLink.isNullOrBlank() ->
                showButtonMaps(isRosReestrLink = !estate.rosReestrMapLink.isNullOrBlank())
            estate.marker != null || estate.address.isNotBlank() -> showButtonMaps()
        }
    }

    /**
     * Only shows the button and never hides it, so a block that is hidden stays as the layout
     * defines it.
     */
    private fun showButtonMaps(isRosReestrLink: Boolean = false) {
        estateBinding.showOnMapButton.setVisible()
        estateBinding.showOnMapButton.setOnClickListener {
            // Аналитика: показ выбора карт
            AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHOW_MAPS)
            presenter.showOnMapsClick(isRosReestrLink)
        }
    }

    /**
     * Uses different spacing and text style depending on whether a map marker exists. With a
     * marker, the top margin is spacing_m and the style is Body_Secondary. Without one, the top
     * margin is spacing_xm and the style is Subhead.
     */
    private fun setupInfoBlock(estate: EstateUi) {
        estateBinding.apply {
            objectAddress.text = estate.address
            objectAddress.applyMargins(
                R.dimen.spacing_h,
                if (estate.marker == null) R.dimen.spacing_xm else R.dimen.spacing_m,
                R.dimen.spacing_h,
                R.dimen.spacing_xm
            )
            if (estate.marker != null) {
                objectAddress.setTextAppearance(R.style.Body_Secondary)
            } else {
                objectAddress.setTextAppearance(R.style.Subhead)
            }
            // The metro string is shown as a single station row, not split into several stations.
            if (estate.metro.isNotEmpty()) {
                objectMetroStations.setVisible()
                objectMetroStations.showMetroStationsRows(
                    listOf(
                        EstateMetroStation(estate.metro)
                    )
                )
            } else {
                objectMetroStations.setGone()
            }
        }
    }

    /**
     * The selected sheet position indexes directly into estate.actions, so the options must be
     * built from that list in the same order.
     */
    private fun showMenuActions(estate: EstateUi) {
        showSingleCellSelectSheet(
            title = R.string.shared_actions,
            options = estate.actions.map { it.toSheetItem() }
        ) { position ->
            presenter.onSelectItemAction(estate.actions[position], estate.id)
        }
    }

    /**
     * The difference is coloured with systemSuccess only when it is above zero. Zero, a negative
     * value and null all fall back to primaryNormal.
     */
    private fun showMarketPriceAndLiquidity(estate: EstateUi) {
        val goodColorSpan = colorSpan(ColorDesc.systemSuccess).takeIf {
            (estate.marketPriceDifference?.toFloat() ?: 0f) > 0f
        } ?: colorSpan(ColorDesc.primaryNormal)

        // The block is filled only for flats. For every other class, its current content and
        // visibility are left as they are.
        if (estate.classType != EstateClass.FLATS) return

        val marketPriceDifferenceText: CharSequence =
            estate.marketPriceDifference?.let {
                // Formats with the default locale's NumberFormat. A plus sign is added only for
                // positive values, because negative values already carry their own minus from the
                // formatter. For example, 5 becomes "+5%".
                val price = NumberFormat.getInstance().format(estate.marketPriceDifference)
                val sign = if (it.toFloat() > 0) "+" else ""

                SpannableStringBuilder().apply {
                    append(requireContext().getString(R.string.estate_deviation_from_market_price))
                    append(" ")
                    appendStylable("$sign$price%", goodColorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } ?: ""

        val liquidityText =
            estate.liquidity?.let { liquidity ->
                val (decimalPlaces, liquidityType) = liquidity
                // Tests whether the value has a fractional part. If it does, exactly two decimals
                // are shown, otherwise none. So 7.0 prints as "7", 7.5 as "7.50" and 7.25 as
                // "7.25".
                val areNumbersAfterThePointExist = decimalPlaces - decimalPlaces.toInt() != 0f

                val format = NumberFormat.getInstance().apply {
                    val size = if (areNumbersAfterThePointExist) 2 else 0
                    maximumFractionDigits = size
                    minimumFractionDigits = size
                }

                SpannableStringBuilder().apply {
                    append(requireContext().getString(R.string.estate_liquidity))
                    append(" ")

                    // The shared_liquidity format string gets the liquidity type's grade and the
                    // formatted number. The result is coloured with that type's own colour.
                    val grade = requireContext().getString(
                        R.string.shared_liquidity,
                        liquidityType.grade,
                        format.format(decimalPlaces)
                    )
                    appendStylable(grade, colorSpan(liquidityType.colorDesc), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

        estateBinding.objectMarketPriceAndLiquidity.apply {
            // Old views are removed first so that repeated calls to showEstate do not stack
            // description views.
            removeAllViews()
            val descView = OtherDescView.make(
                context = requireContext(),
                styleRes = R.style.OtherDesc
            )
            val result = SpannableStringBuilder(marketPriceDifferenceText)
            if (liquidityText != null) {
                // A line break is added only when both parts are non-empty, so a single part takes
                // up one line with no blank line after it.
                if (marketPriceDifferenceText.isNotEmpty() && liquidityText.isNotEmpty()) {
                    result.append("\n")
                }
                result.append(liquidityText)
            }
            descView.setText(result)
            addView(descView)
        }

        // The block and its divider are shown when at least one of the two values exists. A
        // present value always produces non-empty text here.
        val isVisible = estate.marketPriceDifference != null || estate.liquidity != null
        estateBinding.objectMarketPriceAndLiquidity.setGone(!isVisible)
        estateBinding.objectMarketPriceAndLiquidityDivider.setGone(!isVisible)
    }

    private fun showCharacteristics(estate: EstateUi) {
        estateBinding.run {
            // The first text line of the common characteristics cell is built by a decorator that
            // gets the estate and this fragment.
            objectCommonCharacteristics.decorateTextFirst(
                CommonCharacteristicsDecorator(estate, this@EstateFragment)
            )
        }

        val objectsCharacteristics = estateBinding.objectCharacteristics

        // Rows are cleared first so that a repeated showEstate does not stack them.
        objectsCharacteristics.clear()
        estate.characteristics.forEach { pair ->
            objectsCharacteristics.addItem(pair.name, pair.value, pair.copyWithoutName)
        }

        with(objectsCharacteristics) {
            // Long clicks on characteristic rows go to the presenter through a function object.
            setOnItemLongClickListener(CharacteristicLongClickFunction(presenter))
        }

        // The documents list is cleared and refilled when there are entries. When there are none,
        // its whole container is hidden.
        if (estate.docsCharacteristics.isNotEmpty()) {
            with(estateBinding.obecjtDocsCharacteristics) {
                clear()
                estate.docsCharacteristics.forEach { (name, value) ->
                    addItem(name, value)
                }
            }
        } else {
            estateBinding.obecjtDocsCharacteristicsContainer.setGone()
        }
    }

    /**
     * Hides the tags cell when there are no tags. Otherwise it lets a decorator build the tag text
     * from the estate.
     */
    private fun showTags(estate: EstateUi) {
        with(estateBinding) {
            if (estate.tags.isEmpty()) {
                objectTags.setGone()
            } else {
                objectTags.apply {
                    setVisible()
                    decorateTextFirst(TagsTextDecorator(estate))
                }
            }
        }
    }

    /**
     * With a marker, the map is shown, centred on that point with fitBounds, and made clickable.
     * Without a marker, setGone hides the whole map block.
     */
    private fun showOnMap(estate: EstateUi) {
        estateBinding.mapBlock.apply {
            estate.marker?.let { mapPoint ->
                setVisible()
                showMarker(mapPoint)
                fitBounds()
                onMapClick { presenter.onMapClick(estate.id) }
            } ?: setGone()
        }
    }

    /**
     * InTicket and Shows are added only for the user's own object when it has a ticket, and Ads is
     * always added. So the list holds either Ads alone or all three, with Ads in the middle.
     */
    private fun showSections(estate: EstateUi) {
        with(estateBinding) {
            val sections = buildList {
                val ticketId = estate.ticketId
                if (estate.isMyObject && ticketId != null) {
                    add(EstateSectionItem.InTicket(ticketId = ticketId))
                }
                add(EstateSectionItem.Ads)
                if (estate.isMyObject && ticketId != null) {
                    add(EstateSectionItem.Shows)
                }
            }

            // Several sections are shown as a row of object buttons, where each position indexes
            // into sections. A single section, which is always Ads, is shown as one cell with its
            // icon, text and click.
            if (sections.size > 1) {
                objectSections.setVisible()
                objectSections.setValues(
                    items = sections.map { it.toObjectButtonItem() },
                    onClick = { position ->
                        presenter.onSectionClick(sections[position])
                    }
                )
            } else {
                sections.firstOrNull()?.let { section ->
                    objectSection.apply {
                        setVisible()
                        setItemLeft(CellV2Item.IconRes(resId = section.icon, tintDesc = section.iconColor))
                        decorateTextFirst(SectionTextDecorator(section))
                        setOnClickListener {
                            presenter.onSectionClick(section)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null description hides both the text and its divider. Otherwise the text is shown, and a
     * long click copies it through the presenter.
     */
    private fun showDescriptions(estate: EstateUi) {
        val description = estate.description
        if (description == null) {
            estateBinding.objectDescription.setGone()
            estateBinding.objectDescriptionDivider.setGone()
        } else {
            estateBinding.objectDescription.apply {
                setVisible()
                text = estate.description
                setOnLongClickListener {
                    presenter.copyText(description)
                    true
                }
            }
            estateBinding.objectDescriptionDivider.setVisible()
        }

        // The self note is shown only for the user's own objects. The realtor note below is shown
        // whenever it is non-null. Both copy their text on a long click.
        val note = estate.selfNote
        if (note != null && estate.isMyObject) {
            estateBinding.selfNoteView.apply {
                setVisible()
                text = estate.selfNote
                setOnLongClickListener {
                    presenter.copyText(note)
                }
            }
        }

        val realtorNote = estate.realtorNote
        if (realtorNote != null) {
            estateBinding.realtorNoteView.apply {
                setVisible()
                text = realtorNote
                setOnLongClickListener {
                    presenter.copyText(realtorNote)
                }
            }
        }
    }

    /**
     * The title is "#" followed by the id, so an estate with id 42 shows "#42". The first photo is
     * marked as selected.
     */
    private fun setupMediaSlider(estate: EstateUi) {
        estateBinding.photosAppbarLayout.apply {
            setTopBarTitle("#${estate.id}")
            setPhotos(
                estate.photoUrls.mapIndexed { index, url ->
                    MiniPhoto(
                        url = url,
                        isSelected = index == 0
                    )
                }
            )
            // Mini buttons appear in a fixed order, layouts first and then video. Each is added
            // only when its URLs exist.
            setMiniButtons(
                buildList {
                    if (estate.layoutUrls.isNotEmpty()) {
                        add(
                            MiniButtonUi(
                                iconRes = R.drawable.ic_plan_floor,
                                textRes = R.string.shared_layouts
                            ) {
                                presenter.onLayoutsClick(estate.layoutUrls)
                            }
                        )
                    }
                    estate.videoUrl?.let {
                        add(
                            MiniButtonUi(
                                iconRes = R.drawable.ic_play_circle_outline,
                                textRes = R.string.video_heading
                            ) {
                                presenter.onVideoClick(it)
                            }
                        )
                    }
                }
            )

            // The share action appears only when the estate has a share link. The favourite action
            // is always hidden on this screen.
            setTopBarMenu(
                isShareVisible = estate.shareLink != null,
                isAddToFavoriteVisible = false,
                shareListener = {
                    presenter.onTopBarShareClick()
                }
            )

            // The map block is hidden before the presenter handles back navigation.
            setOnNavigationClickListener {
                estateBinding.mapBlock.hideMap()
                presenter.onBackClick()
            }
            // A long click on the top bar copies the numeric id as text, without the "#".
            setTopBarOnLongClickListener {
                presenter.copyObjectId(estate.id.toString())
            }
        }
    }

    /**
     * Makes a new span on every call, because adding an already-attached span object to a
     * Spannable again moves it instead of duplicating it.
     */
    private fun colorSpan(colorDesc: ColorDesc) = ForegroundColorSpan(colorDesc.create(requireContext()))

    /**
     * Lays out stories horizontally. The spacing decoration gets the stories adapter's view types
     * to decide which items get the spacing_m gaps.
     */
    private fun configureStoriesRecycler(): RecyclerView = estateBinding.objectStoriesRecycler.apply {
        adapter = storiesWrapperAdapter
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                storiesAdapter.viewTypes,
                spacing = R.dimen.spacing_m,
                horizontalSpacing = R.dimen.spacing_m,
            )
        )
    }

    /**
     * The same rect is reused across scroll events; getLocalVisibleRect fills it each time.
     */
    private fun showStoriesTrainingIfNeed(): NestedScrollView = with(estateBinding) {
        // Each call replaces the previous scroll listener, so rendering content again leaves only
        // one active listener.
        val rect = Rect()

        // On every scroll, getLocalVisibleRect returns true while any part of the stories list is
        // on screen, and then the presenter decides whether to show the training tip.
        scrollContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            if (objectStoriesRecycler.getLocalVisibleRect(rect)) {
                presenter.showStoriesTrainingIfNeed()
            }
        })

        scrollContainer
    }

    private fun setStories(
        objectStories: List<ObjectStoriesUi>,
        showStoryLoadButton: Boolean
    ) {
        // Shows the container, title and list, and leaves the loader, placeholder and promo button
        // out of the visible set.
        storiesSwitcher.displayViews(
            estateBinding.objectStoriesContainer,
            estateBinding.objectStoriesTitle,
            estateBinding.objectStoriesRecycler
        )

        // The header follows showStoryLoadButton on every call, so the add button appears or
        // disappears in front of the list as the flag changes.
        if (showStoryLoadButton) {
            storiesWrapperAdapter.addUniqueHeader(addStoryBtn)
        } else {
            storiesWrapperAdapter.removeHeader(addStoryBtn)
        }

        storiesAdapter.replaceItems(objectStories)
    }

    private fun hideStories() {
        estateBinding.objectStoriesContainer.setGone()
    }

    private fun loadStories() {
        storiesSwitcher.displayViews(
            estateBinding.objectStoriesContainer,
            estateBinding.objectStoriesTitle,
            estateBinding.objectStoriesLoader
        )
    }

    /**
     * Three outcomes. An empty list with no load button hides the whole block. An empty list with
     * the button shows the promo title and the button. A non-empty list adds the share icon, arms
     * the tooltip scroll check, and shows the items.
     */
    private fun showStoriesContent(state: StoriesState.Content) = with(estateBinding) {
        if (state.data.isEmpty()) {
            if (state.showLoadButton.not()) {
                hideStories()
            } else {
                objectStoriesTitle.toHeadlineBody(
                    textFirst = resources.getString(R.string.object_stories_about_object),
                    textSecond = resources.getString(R.string.object_stories_advertising_of_the_functionality)
                )
                storiesSwitcher.displayViews(
                    objectStoriesContainer,
                    objectStoriesTitle,
                    objectStoriesButton
                )
                // The promo button's listener gets the same 2000L value as the add-story button
                // and also holds this fragment.
                objectStoriesButton.setOnClickListener(
                    ThrottledClickListener(
                        2000L,
                        this@EstateFragment
                    )
                )
            }
        } else {
            // The share icon sits in the title's RIGHT_SECOND slot, the same slot used for the
            // suspend cell's button.
            objectStoriesTitle.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setDrawable(
                    drawableRes = R.drawable.ic_share,
                    tintDesc = ColorDesc.accentNormal
                )
                setOnClickListener(
                    StoriesShareClickListener(this@EstateFragment)
                )
            }

            showStoriesTrainingIfNeed()
            setStories(state.data, state.showLoadButton)
        }
    }

    /**
     * Retry reloads stories for the estate carried by the failure state. The secondary placeholder
     * action does nothing.
     */
    private fun showStoriesPlaceholder(state: StoriesState.Failure) {
        storiesSwitcher.displayViews(
            estateBinding.objectStoriesContainer,
            estateBinding.objectStoriesTitle,
            estateBinding.objectStoriesPlaceholder
        )

        estateBinding.objectStoriesPlaceholder.fill(
            PlaceholderUiData.SimpleError(
                listener = object : PlaceholderView.Listener {
                    override fun onStubErrorActionClick() {
                        presenter.loadStoriesEstate(state.estate)
                    }

                    override fun onStubActionClick() = Unit
                }
            )
        )
    }

    /**
     * The divider decoration applies only to the view types produced by CellSubheadDelegate. It is
     * inset by spacing_h on both sides, so other cell types get no divider.
     */
    private fun configureKeysRecycler(): RecyclerView = estateBinding.objectKeysRecycler.apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = keysLocationsAdapter
        addItemDecoration(
            CustomDividerItemDecoration(
                requireContext(),
                viewTypes = keysLocationsAdapter.getViewTypesByDelegateClass(CellSubheadDelegate::class),
                marginStart = R.dimen.spacing_h,
                marginEnd = R.dimen.spacing_h
            )
        )
    }
}
