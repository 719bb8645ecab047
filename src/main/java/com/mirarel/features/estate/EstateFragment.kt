/*
 * Shows the card of one estate object and serves as the passive view for EstatePresenter. The
 * ticket id and the refresh and sharing flags come from fragment arguments and are bound into the
 * DI scope, where the presenter picks them up. The presenter then drives the screen through the
 * EstateView callbacks: progress, error or empty placeholders, showEstate with one ObjectUi, and a
 * separately loaded stories strip rendered from a StoriesState. showEstate fills every block from
 * that object in a fixed order, and each block hides itself when its data is absent. User taps are
 * sent back as presenter calls. Views are reached through members built on requireView(), so they
 * are valid only once the view exists.
 */
package com.mirarel.features.estate

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.talmetec.AnalyticsInteractor
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.data.estate.MiniPhoto
import com.core.models.space.data.objects.`object`.RealtorWithKey
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowUi
import com.core.models.space.data.objects.ui.ObjectUi
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.filepicker.createFilePicker
import com.veltario.coreandroid.filepicker.showSingleVideoPicker
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.models.data.estate.objectstories.ObjectStoriesUi
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.cardobjectheader.MiniButtonUi
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.di.NeedRefresh
import com.veltario.objectsui.objectstories.ObjectsStoriesAdapter
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.`object`.ObjectButtonView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toHeadlineBody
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
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.map.view.YandexMapPoint
import com.dorroro.address.data.toPoint
import com.mirarel.R
import com.mirarel.data.estate.toSegmentedItem
import com.mirarel.databinding.FragmentEstateBinding
import com.mirarel.features.estate.adapter.FeedbackByShowsAdapter
import com.mirarel.featuresold.estate.tooltipfactory.ObjectStoriesTooltipFactory
import com.skydoves.balloon.showAlignBottom
import javax.inject.Inject

class EstateFragment : BaseMvpFragment(), EstateView {

    companion object {

        /**
         * Builds the fragment with its arguments. The bundle keys must match the names read by the
         * arg delegates below, or those reads will not find their values.
         */
        fun newInstance(
            estateId: Long,
            realtorId: Long,
            needRefresh: Boolean,
            fromSharing: Boolean
        ): EstateFragment {
            return EstateFragment().apply {
                arguments = bundleOf(
                    "ESTATE_ID" to estateId,
                    "REALTOR_ID" to realtorId,
                    "NEED_REFRESH" to needRefresh,
                    "FROM_SHARING" to fromSharing
                )
            }
        }

        /**
         * Statuses in which the owner is offered the Edit action. createActions checks membership
         * here, and also requires that the object is the user's own.
         */
        private val allowedTypesForEditingObject =
            listOf(
                TicketStatus.ACTIVE,
                TicketStatus.DEFERRED,
                TicketStatus.PRE_LISTING,
                TicketStatus.CANCELLED,
                TicketStatus.CANCELLED_RENTOUT,
                TicketStatus.SUCCESS_RENT,
                TicketStatus.DEPOSIT
            )
    }

    /**
     * Filled by the DI scope that injector builds. The adapters and listeners below capture it, so
     * it must be injected before any of them is first touched.
     */
    @Inject
    lateinit var presenter: EstatePresenter

    /**
     * The names match the bundle keys written in newInstance. The injector reads these values when
     * it builds its module.
     */
    private val estateTicketId by arg<Long>("ESTATE_ID")
    private val needRefresh by arg<Boolean>("NEED_REFRESH")
    private val fromSharing by arg<Boolean>("FROM_SHARING")

    /**
     * Both adapters receive the presenter, so item clicks in the reviews list and in the stories
     * list go straight to it.
     */
    private val feedbackByShowsAdapter by bind.stuff { FeedbackByShowsAdapter(presenter) }
    private val storiesAdapter by bind.stuff { ObjectsStoriesAdapter(presenter) }
    /**
     * The recycler is given this wrapper rather than storiesAdapter, so that addStoryBtn can be
     * prepended as a header. Story items are still replaced through storiesAdapter itself.
     */
    private val storiesWrapperAdapter by bind.stuff { WrapperAdapter(storiesAdapter) }
    /**
     * The binding is made over requireView(), which throws before onCreateView has returned a
     * view. Every view access in this class goes through this binding.
     */
    private val estateBinding by bind.stuff { FragmentEstateBinding.bind(requireView()) }

    /**
     * Publishes the three argument values as PrimitiveWrapper instances, each told apart by a
     * qualifier class. This lets dependencies in the scope, such as the presenter, ask for them by
     * qualifier instead of reading the bundle.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            toothpick.config.Module().also {
                it.bind(PrimitiveWrapper::class.java)
                    .withName(EstateTicketId::class.java)
                    .toInstance(PrimitiveWrapper(estateTicketId))
                it.bind(PrimitiveWrapper::class.java)
                    .withName(NeedRefresh::class.java)
                    .toInstance(PrimitiveWrapper(needRefresh))
                it.bind(PrimitiveWrapper::class.java)
                    .withName(FromSharing::class.java)
                    .toInstance(PrimitiveWrapper(fromSharing))
            }
        )
    }

    /**
     * The switcher is handed every view of the stories block. Each render path passes it a subset
     * to display, and that subset always includes the container and the title.
     */
    private val storiesSwitcher by bind.stuff {
        ViewSwitcher(
            estateBinding.objectStoriesContainer,
            estateBinding.objectStoriesTitle,
            estateBinding.objectStoriesLoader,
            estateBinding.objectStoriesPlaceholder,
            estateBinding.objectStoriesButton,
            estateBinding.objectStoriesRecycler
        )
    }

    /**
     * A single instance is built for the whole binding. setStories adds and removes this same
     * object as the wrapper's header, so repeated Content states switch one header on and off.
     */
    private val addStoryBtn by bind.stuff {
        val loadBtn = ObjectButtonView.make(
            requireContext(),
            styleRes = R.style.ObjectButton,
            width = R.dimen.item_height_76,
            height = R.dimen.item_height_136
        ).apply {
            decorateText(AddStoryUploadTextDecorator)
            decorateIcon(AddStoryIconDecorator)
            // This uses the same listener type and the same 2000L argument as the empty-state
            // button in showStoriesContent, so both entry points behave alike.
            setOnClickListener(AddStoryClickListener(2000L, this@EstateFragment))
        }
        // FrameLayout.addView gives the button FrameLayout.LayoutParams. That class extends
        // MarginLayoutParams, which is why the cast in updateLayoutParams works and marginEnd
        // takes effect.
        FrameLayout(requireContext()).apply {
            addView(loadBtn)
            loadBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = getDimen(R.dimen.spacing_m)
            }
        }
    }

    /**
     * The picker is created as a field initializer. It sends its results to the presenter once
     * onViewCreated has set the listener, and showSingleVideoPicker opens it.
     */
    private val filePicker = createFilePicker()

    /**
     * Built lazily on first use. showStoriesTip anchors it under the second child of the stories
     * title.
     */
    private val storiesTip by bind.stuff {
        ObjectStoriesTooltipFactory().create(requireContext(), this)
    }

    /**
     * Resolves the presenter from the scope that the injector configured, so it carries the same
     * bound argument values.
     */
    fun providePresenter(): EstatePresenter {
        return scope.getInstance(EstatePresenter::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_estate, container, false)
    }

    /**
     * Wires the top bar and both recyclers and sets the picker listener. This setup has to be in
     * place before the presenter pushes estate or stories data into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureTopBar()
        configureStoriesRecycler()
        configureFeedbackByShowsRecycler()
        filePicker.setListener(presenter)
    }

    /**
     * The status bar is hidden while the screen is started, and onStop restores it. Because the
     * two calls are paired, leaving the screen always brings the bar back.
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
     * Each block reads only from estate and shows or hides itself, so calling this again with a
     * new object redraws the whole card. The analytics reference button is switched off on every
     * call.
     */
    override fun showEstate(estate: ObjectUi) {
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
        showKeys(estate)
        showTags(estate)
        showSpecialist(estate)
        showRosReestrButton(estate)
        showSuspended(estate)
        showReviews(estate)
    }

    /**
     * Each state uses its own view subset. None hides the entire stories block, while Loading and
     * Failure keep the title visible above a loader or an error placeholder.
     */
    override fun renderStories(state: StoriesState) {
        when (state) {
            is StoriesState.Content -> showStoriesContent(state)
            is StoriesState.Failure -> showStoriesPlaceholder(state)
            is StoriesState.Loading -> loadStories()
            is StoriesState.None -> hideStories()
        }
    }

    /**
     * Example: empty data with showLoadButton false hides the block. Empty data with
     * showLoadButton true shows a promotional title and the upload button. Non-empty data adds a
     * share icon, arms the training-tip scroll check and shows the list.
     */
    private fun showStoriesContent(state: StoriesState.Content) = with(estateBinding) {
        if (state.data.isEmpty()) {
            if (!state.showLoadButton) {
                hideStories()
            } else {
                objectStoriesTitle.toHeadlineBody(
                    resources.getString(R.string.object_stories_about_object),
                    resources.getString(R.string.object_stories_advertising_of_the_functionality)
                )
                storiesSwitcher.displayViews(
                    objectStoriesContainer,
                    objectStoriesTitle,
                    objectStoriesButton
                )
                objectStoriesButton.setOnClickListener(AddStoryClickListener(2000L, this@EstateFragment))
            }
        } else {
            // Puts the share icon into the title's second right slot. This happens only when there
            // is at least one story to share.
            objectStoriesTitle.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setDrawable(R.drawable.ic_share, ColorDesc.accentNormal)
                setOnClickListener(StoriesShareClickAction(this@EstateFragment))
            }
            // Each Content state that has data installs a new scroll listener. The container holds
            // only one such listener, so the new one replaces any earlier one.
            showStoriesTrainingIfNeed()
            setStories(state.data, state.showLoadButton)
        }
    }


    override fun hideAnalytic() {
        estateBinding.analyticsView.setGone()
    }

    /**
     * Loading state: the non-data container is shown with the loader and without the placeholder,
     * scrolling is locked, and the photo header and price bar are hidden. The price bar comes back
     * only through showPrice.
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
     * Reverses showProgress for the container, header and scrolling. The loader needs no reset
     * because its parent container is gone.
     */
    override fun hideProgress() {
        estateBinding.apply {
            nonDataContainer.setGone()
            photosAppbarLayout.setVisible()
            scrollContainer.setIsScrollAllowed(true)
        }
    }

    /**
     * Uses the same layout as an error, but fills it with fixed "nothing found" content instead of
     * a retry screen.
     */
    override fun showEmptyView() {
        with(estateBinding) {
            showPlaceholder()

            placeholderView.fill(
                PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    textRes = R.string.deeplink_object_data_not_found,
                    imageRes = R.drawable.ic_no_house_found
                )
            )
        }
    }

    /**
     * Network failures get their own placeholder variant and all other errors fall back to the
     * service error. Both variants are given the presenter.
     */
    override fun showError(error: Throwable) {
        with(estateBinding) {
            showPlaceholder()
            if (error.isNetworkError()) {
                placeholderView.fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                placeholderView.fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        estateBinding.alert.fill(ui)
    }

    override fun copyToClipboard(text: String){
        requireContext().copyToClipboard(text)
    }

    /**
     * Finds fullName inside message and styles that range bold and in the secondary text colour.
     * Example: a fullName of length 4 starting at index 5 styles the range [5, 9). The styled text
     * goes back to the presenter together with the ids.
     */
    override fun showDialogCallAction(message: String, fullName: String, ticketId: Long, clientId: Long?) {
        val startIndexClientName = message.indexOf(fullName)
        val endIndexClientName = startIndexClientName + fullName.length
        val dialogMessage: CharSequence = SpannableString.valueOf(message).apply {
            setSpan(
                ForegroundColorSpan(ColorDesc.textSecondary.create(requireContext())),
                startIndexClientName,
                endIndexClientName,
                Spannable.SPAN_COMPOSING
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexClientName,
                endIndexClientName,
                Spannable.SPAN_COMPOSING
            )
        }

        presenter.showDialogCallAction(dialogMessage, ticketId, clientId)
    }

    /**
     * Turns on the divider under the common characteristics, because the deposit cell now follows
     * them. showSuspended sets the same divider flag, so whichever of the two runs last decides
     * it.
     */
    override fun showDeposit(depositInfo: DepositInfoUi) {
        with(estateBinding) {
            objectCommonCharacteristics.setDividerEnabled(true)
            objectDepositInfo.apply {
                setVisible()
                decorateTextFirst(DepositTitleDecorator(depositInfo))
                decorateTextSecond(DepositTextDecorator(depositInfo))
            }
        }
    }

    /**
     * Only the items are replaced here. Whether the reviews section is visible at all is decided
     * by showReviews.
     */
    override fun showFeedbackItemsByShows(items: List<FeedbackShowUi>) {
        feedbackByShowsAdapter.replaceItems(items)
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        mapHelper.openMap(requireContext())
    }

    /**
     * The selected index is read from the same mapTypes list that built the options, so the two
     * stay aligned. Example: with a Rosreestr link, index 0 is ROSREESTR; without one, index 0 is
     * the first main type.
     */
    override fun showMapSelector(isRosReestrLink: Boolean) {
        val mapTypes = buildList {
            if (isRosReestrLink) add(MapType.ROSREESTR)
            addAll(MapType.mainTypes)
        }

        showSingleCellSelectSheet(
            title = R.string.objects_select_maps,
            options = mapTypes.map { it.toBottomSheetCellItem() }
        ) {
            presenter.onSelectMapType(mapTypes[it])
        }
    }

    override fun showSingleVideoPicker() {
        filePicker.showSingleVideoPicker()
    }

    override fun goToShare(sharingText: String) {
        requireContext().tryToShare(sharingText)
    }

    /**
     * Anchors the tooltip to the title's second child, below it.
     */
    override fun showStoriesTip() {
        estateBinding.objectStoriesTitle.getChildAt(1).showAlignBottom(storiesTip)
    }

    /**
     * The cast selects View's overload of setOnScrollChangeListener. That is the same overload
     * that showStoriesTrainingIfNeed uses, so this call removes that listener. NestedScrollView
     * also declares its own overload, so a bare null would be ambiguous.
     */
    override fun disableScrollListener() {
        estateBinding.scrollContainer.setOnScrollChangeListener(
            null as View.OnScrollChangeListener?
        )
    }

    /**
     * Example: with deferInfo present, the suspend cell is shown and the divider is turned on.
     * With deferInfo null, the cell is hidden and the divider is turned off.
     */
    private fun showSuspended(estate: ObjectUi) {
        with(estateBinding) {
            estate.deferInfo?.let { info ->
                objectCommonCharacteristics.setDividerEnabled(true)

                objectSuspendInfo.apply {
                    setVisible()
                    decorateTextFirst(SuspendedStatusDecorator)
                    decorateTextSecond(SuspendTextDecorator(info))
                    decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                        setVisible(false)
                        setOnClickListener(SuspendActionClickAction(this@EstateFragment))
                    }
                }
            } ?: estateBinding.objectSuspendInfo.setGone().also {
                estateBinding.objectCommonCharacteristics.setDividerEnabled(false)
            }
        }
    }

    /**
     * An empty showReviews list hides both the title and the recycler. Otherwise the title gets an
     * "all reviews" text button. The list rows themselves come through showFeedbackItemsByShows.
     */
    private fun showReviews(estate: ObjectUi) {
        with(estateBinding) {
            if (estate.showReviews.size.isNullOrZero()) {
                feedbackShowsTitle.setGone()
                feedbackShowsRecycler.setGone()
            } else {
                feedbackShowsTitle.setItemRightFirst(
                    CellV2Item.Button(
                        text = getString(R.string.shared_all_reviews),
                        style = ButtonStyle.TextSquare
                    )
                )
                feedbackShowsTitle.decorateItemButton(CellV2ItemPlace.RIGHT_FIRST) {
                    setOnClickListener(ViewAllReviewsClickAction(this@EstateFragment))
                }
            }
        }
    }

    /**
     * The price is marked as active only for ACTIVE status. A non-blank subPrice adds an old
     * price, which may be struck through, and uses the larger bottom padding. A blank subPrice
     * uses the smaller padding.
     */
    private fun showPrice(estate: ObjectUi) = with(estateBinding) {
        objectPriceBar.apply {
            setVisible()
            setPrice(estate.price, isActive = estate.status == TicketStatus.ACTIVE)
            if (estate.subPrice.isNotBlank()) {
                setOldPrice(estate.subPrice, estate.isStriked)
                mainContainer.applyPadding(
                    bottom = R.dimen.pricebar_spacing_l
                )
            } else {
                mainContainer.applyPadding(
                    bottom = R.dimen.pricebar_spacing_s
                )
            }
            setButtonText(getString(R.string.shared_actions))
            // The menu is rebuilt from this estate on every tap, so it follows the latest
            // showEstate call.
            setOnButtonClickListener {
                showMenuActions(estate)
            }
        }
    }

    /**
     * Each characteristic is converted into a segmented item. An empty list hides the whole row.
     */
    private fun showMainParams(estate: ObjectUi) {
        estateBinding.objectMainParams.apply {
            setItems(
                estate.mainParams.map(
                    transform = { characteristic ->
                        characteristic.toSegmentedItem(resources)
                    }
                )
            )
            setGone(estate.mainParams.isEmpty())
        }
    }

    private fun showMarketPriceAndLiquidity(estate: ObjectUi) {
    }

    /**
     * Same layout as showProgress, except the placeholder is shown instead of the loader. The
     * caller then fills the placeholder with content.
     */
    private fun showPlaceholder() = with(estateBinding) {
        scrollContainer.setIsScrollAllowed(false)
        photosAppbarLayout.setVisible(false)

        nonDataContainer.setVisible()
        loader.setGone()
        placeholderView.setVisible()
        objectPriceBar.setGone()
    }

    /**
     * The photo header and the stub bar both send back presses to the presenter. The stub bar gets
     * a top margin equal to the status bar height so that it sits below that bar.
     */
    private fun configureTopBar() = with(estateBinding) {
        photosAppbarLayout.apply {
            setOnPhotoClickListener {
                // The clicked item is passed along with the header's full photo list, so the
                // presenter can open the whole set at the position that was tapped.
                presenter.onPhotoClick(it, photosAppbarLayout.photos)
            }
            setOnBackClickListener { presenter.onBackClick() }
        }

        stubTopBar.apply {
            setOnNavigationClickListener { presenter.onBackClick() }
            applyMarginsByValue(top = StatusBarController.getHeight())
        }
    }

    /**
     * A vertical list with fixed size. Dividers are drawn only for the adapter's derived view
     * types, inset by spacing_h at the start.
     */
    private fun configureFeedbackByShowsRecycler() = estateBinding.feedbackShowsRecycler.apply {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = feedbackByShowsAdapter
        addItemDecoration(
            CustomDividerItemDecoration(
                requireContext(),
                feedbackByShowsAdapter.derivedViewTypes,
                marginStart = R.dimen.spacing_h
            )
        )
    }

    /**
     * The block is hidden when there is no responsible realtor or when the object is the user's
     * own. Even when it is hidden for the user's own object, the cell is still decorated from the
     * realtor.
     */
    private fun showSpecialist(estate: ObjectUi) = with(estateBinding.objectSpecialist) {
        setGone(estate.responsible == null || estate.isMyObject)

        return@with estate.responsible?.let { realtor ->
            decorateFirstText(SpecialistNameDecorator(realtor))
            decorateSecondText(SpecialistPositionDecorator(realtor))
            decorateAvatar(SpecialistAvatarDecorator(realtor))
            // A null fullName is sent as an empty string, so the presenter always receives a
            // non-null name.
            setOnClickListener { presenter.onSpecialistClick(realtor.id, realtor.fullName.orEmpty()) }
            realtor
        }
    }

    /**
     * The map button is shown when either coordinates or an address exist. Here it is called with
     * the default isRosReestrLink of false.
     */
    private fun showRosReestrButton(estate: ObjectUi) {
        if (estate.coordinates != null || estate.address != null) {
            showButtonMaps()
        }
    }

    private fun showButtonMaps(isRosReestrLink: Boolean = false) {
        estateBinding.showOnMapButton.setVisible()
        // The analytics event is sent before the presenter handles the click.
        estateBinding.showOnMapButton.setOnClickListener {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHOW_MAPS)
            presenter.showOnMapsClick(isRosReestrLink)
        }
    }

    /**
     * Coordinates change how the address looks. With coordinates it gets top margin spacing_m and
     * secondary body text; without them it gets spacing_xm and the Subhead style.
     */
    private fun setupInfoBlock(estate: ObjectUi) = with(estateBinding) {
        objectAddress.text = estate.address
        objectAddress.applyMargins(
            start = R.dimen.spacing_h,
            top = if (estate.coordinates == null) R.dimen.spacing_xm else R.dimen.spacing_m,
            end = R.dimen.spacing_h,
            bottom = R.dimen.spacing_xm
        )
        if (estate.coordinates != null) {
            objectAddress.setTextAppearance(R.style.Body_Secondary)
        } else {
            objectAddress.setTextAppearance(R.style.Subhead)
        }
        // ifEmpty turns an empty list into null, so both null and empty metro lists end in
        // setGone.
        estate.metroStations
            ?.ifEmpty { null }
            ?.let {
                objectMetroStations.apply {
                    setVisible()
                    showMetroStations(it, estate.walkingDistanceToMetro)
                }
            }
            ?: objectMetroStations.setGone()
    }

    /**
     * The chosen index is read from the same actions list that built the sheet. A null objectId is
     * sent as 0.
     */
    private fun showMenuActions(estate: ObjectUi) {
        val actions = createActions(estate)

        showSingleCellSelectSheet(
            title = R.string.shared_actions,
            options = actions.map { it.toSheetItem() }
        ) {
            presenter.onSelectItemAction(actions[it], estate.id, estate.objectId.orZero())
        }
    }

    private fun showCharacteristics(estate: ObjectUi) = with(estateBinding) {
        objectCommonCharacteristics.decorateTextFirst(CharacteristicsTextDecorator(estate))
        objectCharacteristics.apply {
            // Rows are cleared first so that a repeated showEstate does not stack them. fold
            // serves as a loop here and appends one row per characteristic in list order.
            clear()
            estate.characteristics.fold(this) { characteristics, pair ->
                addItem(
                    title = pair.name,
                    value = pair.value,
                    copyWithoutName = pair.copyWithoutName
                )
                characteristics
            }
            // Long clicks on a row go to the presenter through this listener.
            setOnItemLongClickListener(CharacteristicLongClickReference(presenter))
        }

        // A non-empty docs list is cleared and then refilled with destructured name and value
        // pairs, one row each. An empty list hides the whole docs container.
        if (estate.docsCharacteristics.isNotEmpty()) {
            obecjtDocsCharacteristics.let { characteristics ->
                characteristics.clear()
                estate.docsCharacteristics.fold(characteristics) { characteristics, (name, value) ->
                    characteristics.addItem(title = name, value = value)
                    characteristics
                }
            }
        } else {
            obecjtDocsCharacteristicsContainer.setGone()
        }
    }

    /**
     * An empty tag list hides the cell. Otherwise the cell's first text is built from the estate's
     * tags through the decorator.
     */
    private fun showTags(estate: ObjectUi) = with(estateBinding) {
        if(estate.tags.isEmpty()) {
            objectTags.setGone()
        } else {
            objectTags.setVisible()

            objectTags.decorateTextFirst(EstateFragmentShowTagsLambda(estate))
        }
    }

    /**
     * Keys are listed only when they are not in the office (null counts as not) and some realtor
     * holds one. Old rows are removed first so that repeated calls do not duplicate them. Each
     * realtor gets one cell, and its index is passed to the decorator.
     */
    private fun showKeys(estate: ObjectUi) = with(estateBinding) {
        if (!estate.keyInOffice.orFalse() && estate.realtorsWithKeys.isNotEmpty()) {
            objectKeys.removeAllViews()
            estate.realtorsWithKeys.forEachIndexed { index, realtor: RealtorWithKey ->
                val keyCellView = CellViewV2.make(
                    context = requireContext(),
                    styleRes = R.style.CellV2OneTextUnit_Subhead_RightChevron,
                    decorator = RealtorKeyCell(index, estate, realtor, this@EstateFragment)
                )
                objectKeys.addView(keyCellView)
            }
        } else {
            // When the keys branch does not apply, specialistShow is hidden.
            specialistShow.setGone()
        }
    }

    /**
     * With coordinates, one marker keyed by the estate id is placed, the map is fitted to it and
     * taps go to the presenter. The block is hidden when there are no coordinates.
     */
    private fun showOnMap(estate: ObjectUi) = estateBinding.mapBlock.run {
        estate.coordinates?.let { coordinate ->
            setVisible()
            showMarker(
                marker = YandexMapPoint(
                    id = estate.id,
                    point = coordinate.toPoint()
                )
            )
            fitBounds()

            onMapClick({ presenter.onMapClick(estate.id) })
        } ?: setGone()
    }

    /**
     * Entries the user is not allowed to see become null and are filtered out. Example: the user's
     * own ACTIVE object gives five entries and the segmented buttons. Someone else's non-ACTIVE
     * object gives only Ads, which is shown as a single cell. Ads is always included, so the list
     * is never empty.
     */
    private fun showSections(estate: ObjectUi) = with(estateBinding) {
        val sections = listOf(
            EstateSectionItem.InTicket(estate.id).takeIf { estate.isMyObject },
            EstateSectionItem.Ads,
            EstateSectionItem.Shows.takeIf { estate.isMyObject },
            EstateSectionItem.Sticker.takeIf { estate.isMyObject },
            EstateSectionItem.LeaveReview.takeIf { estate.status == TicketStatus.ACTIVE }
        ).filterNotNull()

        if (sections.size > 1) {
            objectSections.setVisible()

            // The tapped index is read from the same sections list, so the buttons and the click
            // handling stay aligned.
            objectSections.setValues(sections.map { it.toObjectButtonItem() }) {
                presenter.onSectionClick(sections[it])
            }
        } else if (sections.isNotEmpty()) {
            objectSection.setVisible()

            // Single-section case: the cell's icon, title and click all come from sections[0].
            objectSection.setItemLeft(
                CellV2Item.IconRes(
                    resId = sections[0].icon,
                    tintDesc = sections[0].iconColor
                )
            )

            objectSection.decorateTextFirst(
                SectionTitleDecorator(sections)
            )

            objectSection.setOnClickListener {
                presenter.onSectionClick(sections[0])
            }
        }
    }

    /**
     * The public description and its divider are hidden together when it is null. The private note
     * is shown only for the user's own objects, and the realtor note only when it exists. Long
     * pressing any of the three copies its text through the presenter.
     */
    private fun showDescriptions(estate: ObjectUi) = with(estateBinding) {
        if (estate.description == null) {
            objectDescription.setGone()
            objectDescriptionDivider.setGone()
        } else {
            objectDescription.apply {
                setVisible()
                text = estate.description
                setOnLongClickListener {
                    presenter.copyText(estate.description.orEmpty())
                    // Returning true consumes the long press, so no later click handling runs.
                    return@setOnLongClickListener true
                }
            }
            objectDescriptionDivider.setVisible()
        }
        if (estate.selfDescription != null && estate.isMyObject) {
            selfNoteView.apply {
                setVisible()
                text = estate.selfDescription
                setOnLongClickListener {
                    presenter.copyText(estate.selfDescription.orEmpty())
                }
            }
        }
        estate.realtorDescription?.let { realtorDescription ->
            realtorNoteView.apply {
                setVisible()
                text = realtorDescription
                setOnLongClickListener {
                    presenter.copyText(realtorDescription)
                }
            }
        }
    }

    /**
     * The title shows the estate id after '#'. The first photo starts selected. The layouts and
     * video buttons are added only when their URL lists are non-empty, and the share menu item
     * only when a share link exists.
     */
    private fun setupMediaSlider(estate: ObjectUi) = with(estateBinding.photosAppbarLayout) {
        setTopBarTitle("#${estate.id}")

        setPhotos(
            estate.photoUrls.mapIndexed { index: Int, photoUrl ->
                MiniPhoto(
                    url = photoUrl,
                    isSelected = index == 0
                )
            }
        )

        mutableListOf<MiniButtonUi>().apply {
            if (estate.layoutUrls.isNotEmpty()) {
                add(
                    MiniButtonUi(
                        iconRes = R.drawable.ic_plan_floor,
                        textRes = R.string.shared_layouts,
                        clickListener = {
                            presenter.onLayoutsClick(estate.layoutUrls)
                        }
                    )
                )
            }

            if (estate.videoUrls.isNotEmpty()) {
                add(
                    MiniButtonUi(
                        iconRes = R.drawable.ic_play_circle_outline,
                        textRes = R.string.video_heading,
                        clickListener = {
                            presenter.onVideoClick()
                        }
                    )
                )
            }

        }.run {
            setMiniButtons(buttons = this)
        }

        setTopBarMenu(estate.shareLink != null, false, {
            presenter.onTopBarShareClick()
        })

        // The map is hidden before the presenter handles the back press.
        setOnNavigationClickListener {
            estateBinding.mapBlock.hideMap()
            presenter.onBackClick()
        }

        setTopBarOnLongClickListener {
            presenter.copyObjectId(estate.id.toString())
        }
    }

    /**
     * A horizontal list backed by the wrapper adapter. Spacing is applied to storiesAdapter's view
     * types.
     */
    private fun configureStoriesRecycler(): RecyclerView = estateBinding.objectStoriesRecycler.apply {
        adapter = storiesWrapperAdapter
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(
            SpacingItemDecoration(
                context = requireContext(),
                viewTypes = storiesAdapter.viewTypes,
                spacing = R.dimen.spacing_m,
                verticalSpacing = R.dimen.spacing_m
            )
        )
    }

    /**
     * The header is updated before the items are replaced, so the upload button and the stories
     * appear in the same pass.
     */
    private fun setStories(
        objectStories: List<ObjectStoriesUi>,
        showStoryLoadButton: Boolean
    ) = with(estateBinding) {
        storiesSwitcher.displayViews(
            objectStoriesContainer,
            objectStoriesTitle,
            objectStoriesRecycler
        )
        if (showStoryLoadButton) {
            storiesWrapperAdapter.addUniqueHeader(addStoryBtn)
        } else {
            storiesWrapperAdapter.removeHeader(addStoryBtn)
        }
        storiesAdapter.replaceItems(objectStories)
    }

    private fun hideStories() = with(estateBinding) {
        objectStoriesContainer.setGone()
    }

    private fun loadStories() = with(estateBinding) {
        storiesSwitcher.displayViews(
            objectStoriesContainer,
            objectStoriesTitle,
            objectStoriesLoader
        )
    }

    /**
     * The stub action does nothing. The error action asks the presenter to reload stories for the
     * object carried in the failure state.
     */
    private fun showStoriesPlaceholder(state: StoriesState.Failure) = with(estateBinding) {
        storiesSwitcher.displayViews(
            objectStoriesContainer,
            objectStoriesTitle,
            objectStoriesPlaceholder
        )
        objectStoriesPlaceholder.fill(
            PlaceholderUiData.SimpleError(
                object : PlaceholderView.Listener {
                    override fun onStubActionClick() {}
                    override fun onStubErrorActionClick() {
                        presenter.loadStoriesEstate(state.fullObject)
                    }
                }
            )
        )
    }

    /**
     * The list order is the order shown in the sheet. Example: the user's own ACTIVE object with a
     * link gives CallOwner, Edit, SendSelection, SendLinkToRealtor and CopyLink. Someone else's
     * CANCELLED object without a link gives only SendSelection.
     */
    private fun createActions(estate: ObjectUi): List<EstateActionItem> = mutableListOf<EstateActionItem>().apply {
        if (estate.isMyObject || estate.status != TicketStatus.CANCELLED)
            add(EstateActionItem.CallOwner)

        if (estate.isMyObject && estate.status in allowedTypesForEditingObject) {
            add(EstateActionItem.Edit)
        }

        add(EstateActionItem.SendSelection)

        estate.shareLink?.let { shareLink ->
            add(EstateActionItem.SendLinkToRealtor(shareLink))
            add(EstateActionItem.CopyLink(shareLink))
        }
    }

    private fun showStoriesTrainingIfNeed(): NestedScrollView = with(estateBinding) {
        val rect = Rect()
        // Проверка видимости блока сториз
        scrollContainer.also { scrollContainer ->
            scrollContainer.getHitRect(rect)
            // getHitRect fills the rect once with the scroll container's bounds, and the
            // visibility check below uses its own rect, so every event compares the container
            // height. This listener fires on every scroll change and stays until
            // disableScrollListener replaces it with null.
            scrollContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                val scrollFitsRecyclerHeight = rect.height() >= objectStoriesRecycler.height
                // getLocalVisibleRect returns true when any part of the recycler lies inside its
                // parents' visible area.
                val isStoriesVisible = objectStoriesRecycler.getLocalVisibleRect(Rect())

                // The presenter is called on every scroll event that meets both conditions, so
                // deciding whether the tip is actually shown is left to it.
                if (isStoriesVisible && scrollFitsRecyclerHeight) {
                    presenter.showStoriesTrainingIfNeed()
                }
            })
        }
    }

}
