/*
 * Shows a new-complex detail screen on top of the base new-complex fragment, adding a stories
 * strip, metro stations, collapsible general plans, a description block, a map picker and a
 * selected-flats bar. Launch values travel in the arguments bundle, are read lazily and bound into
 * a Toothpick module as named PrimitiveWrapper instances, so the presenter resolved from the scope
 * can receive them. The presenter drives the screen through NewComplexView calls such as
 * showNewComplex and renderStories, and the click handlers call back into the presenter. The
 * stories helpers are created through bind.stuff and use newComplexBinding or requireContext, so
 * they are first read from view callbacks. The gpExpanded field is shared by the general-plan list
 * and its toggle button.
 */
package com.mirarel.features.newcomplex

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.collections.takeIfNotEmpty
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.filepicker.FilePicker
import com.veltario.coreandroid.filepicker.createFilePicker
import com.veltario.coreandroid.filepicker.showSingleVideoPicker
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.estate.objectstories.ObjectStoriesUi
import com.veltario.objectsui.cardobjectheader.MiniButtonUi
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.di.NewcomplexRealtorId
import com.veltario.objectsui.di.NewcomplexTicketId
import com.veltario.objectsui.di.NewhouseIdInNewcomplex
import com.veltario.objectsui.di.UrlFromLink
import com.veltario.objectsui.newcomplex.BaseNewComplexFragment
import com.veltario.objectsui.newcomplex.BaseNewComplexPresenter
import com.veltario.objectsui.newcomplex.BaseNewComplexUi
import com.veltario.objectsui.objectstories.ObjectsStoriesAdapter
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.buttons.`object`.ObjectButtonView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toHeadlineBody
import com.veltario.uikit.divider.DividerStyle
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setSelectableItemBackground
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.table.text.TableTextView
import com.veltario.uikit.text.MoreTextView
import com.mirarel.R
import com.mirarel.features.newcomplex.generalplan.GeneralPlanUi
import com.mirarel.featuresold.estate.tooltipfactory.ObjectStoriesTooltipFactory
import com.skydoves.balloon.showAlignBottom
import toothpick.config.Module

class NewComplexFragment : BaseNewComplexFragment(), NewComplexView {

    // region ======================= Static
    companion object {
        /**
         * Packs every launch value into the arguments Bundle under string keys that the lazy
         * properties below read back, so renaming a key in one place means renaming it in the
         * other too, including the exact "URl_FROM_LINK" spelling.
         */
        fun newInstance(
            newcomplexId: Long,
            newhouseId: Long,
            realtorId: Long,
            url: String,
            ticketId: Long,
            isSearchByFilter: Boolean,
            fromSharing: Boolean,
        ) = NewComplexFragment().apply {
            arguments = Bundle().apply {
                putLong("NEW_COMPLEX_ID", newcomplexId)
                putLong("NEW_HOUSE_ID", newhouseId)
                putLong("REALTOR_ID", realtorId)
                putString("URl_FROM_LINK", url)
                putLong("TICKET_ID", ticketId)
                putBoolean("IS_SEARCH_BY_FILTER", isSearchByFilter)
                putBoolean("FROM_SHARING", fromSharing)
            }
        }
    }

    // endregion ======================= Static


    // region ======================= Arguments


    private val newComplexId: Long by lazy {
        (arguments?.get("NEW_COMPLEX_ID")
            ?: throw NullPointerException("No argument for key [NEW_COMPLEX_ID] in ${javaClass.simpleName}")) as Long
    }
    /**
     * Each argument property reads its key only on first access and throws NullPointerException if
     * the bundle or the key is missing; if the stored type differs from the one expected, the cast
     * fails with ClassCastException instead.
     */
    private val newhouseId: Long by lazy {
        (arguments?.get("NEW_HOUSE_ID")
            ?: throw NullPointerException("No argument for key [NEW_HOUSE_ID] in ${javaClass.simpleName}")) as Long
    }
    /**
     * Only a missing key fails here; an empty string passes the null check and is returned as is.
     */
    private val urlFromLink: String by lazy {
        (arguments?.get("URl_FROM_LINK")
            ?: throw NullPointerException("No argument for key [URl_FROM_LINK] in ${javaClass.simpleName}")) as String
    }
    private val realtorId: Long by lazy {
        (arguments?.get("REALTOR_ID")
            ?: throw NullPointerException("No argument for key [REALTOR_ID] in ${javaClass.simpleName}")) as Long
    }
    private val ticketId: Long by lazy {
        (arguments?.get("TICKET_ID")
            ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")) as Long
    }
    private val isSearchByFilter: Boolean by lazy {
        (arguments?.get("IS_SEARCH_BY_FILTER")
            ?: throw NullPointerException("No argument for key [IS_SEARCH_BY_FILTER] in ${javaClass.simpleName}")) as Boolean
    }
    private val fromSharing: Boolean by lazy {
        (arguments?.get("FROM_SHARING")
            ?: throw NullPointerException("No argument for key [FROM_SHARING] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Building this module reads all seven lazy arguments, so it may only run once arguments are
     * set; each value is bound under its own qualifier annotation.
     */
    override val injector = ToothpickInjector {

        val module = Module().apply {

            // A consumer asking for PrimitiveWrapper must use the same qualifier, here
            // NewComplexId, to get this value rather than one of the other six.
            bind(PrimitiveWrapper::class.java)
                .withName(NewComplexId::class.java)
                .toInstance(PrimitiveWrapper(newComplexId))

            bind(PrimitiveWrapper::class.java)
                .withName(NewcomplexTicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))

            bind(PrimitiveWrapper::class.java)
                .withName(NewhouseIdInNewcomplex::class.java)
                .toInstance(PrimitiveWrapper(newhouseId))

            bind(PrimitiveWrapper::class.java)
                .withName(UrlFromLink::class.java)
                .toInstance(PrimitiveWrapper(urlFromLink))

            bind(PrimitiveWrapper::class.java)
                .withName(NewcomplexRealtorId::class.java)
                .toInstance(PrimitiveWrapper(realtorId))

            bind(PrimitiveWrapper::class.java)
                .withName(IsSearchByFilter::class.java)
                .toInstance(PrimitiveWrapper(isSearchByFilter))

            bind(PrimitiveWrapper::class.java).withName(FromSharing::class.java)
                .toInstance(PrimitiveWrapper(fromSharing))
        }
        // The bindings take effect only after the module is installed into the scope that
        // providePresenter later reads from.
        installModules(module)
    }

    // endregion ======================= Arguments


    // region ======================= Stuffs

    @InjectPresenter
    lateinit var presenter: NewComplexPresenter

    /**
     * The presenter is taken from the Toothpick scope rather than built directly, so its
     * dependencies, including the named argument wrappers, come from the installed module.
     */
    @ProvidePresenter()
    fun providePresenter(): NewComplexPresenter = scope.getInstance(NewComplexPresenter::class.java)

    /**
     * Read by showCharacteristicsAndDescription on each render and flipped by the toggle button,
     * so a later showNewComplex call on the same fragment renders the plan list already expanded
     * if the user expanded it.
     */
    private var gpExpanded = false

    /**
     * The presenter is passed in as the target for the adapter's callbacks.
     */
    private val storiesAdapter by bind.stuff {
        ObjectsStoriesAdapter(presenter)
    }
    /**
     * Wraps the stories adapter so the upload tile can be shown as a header before the story items
     * without entering the inner adapter's list.
     */
    private val storiesWrapperAdapter by bind.stuff { WrapperAdapter<RecyclerView.ViewHolder, ObjectsStoriesAdapter>(storiesAdapter) }


    /**
     * Knows all six story views; each displayViews call names the subset to show, e.g. container,
     * title and loader while loading.
     */
    private val storiesSwitcher by bind.stuff {
        newComplexBinding.run {
            ViewSwitcher(
                objectStoriesContainer,
                objectStoriesTitle,
                objectStoriesLoader,
                objectStoriesPlaceholder,
                objectStoriesButton,
                objectStoriesRecycler,
            )
        }
    }

    /**
     * Created with the fragment itself; its listener, the presenter, is only attached in
     * onViewCreated.
     */
    private val filePicker: FilePicker = createFilePicker()

    /**
     * Upload tile shown as the stories list header; it is wrapped in a FrameLayout so the end
     * margin has a parent whose layout params can hold it.
     */
    private val addStoryBtn by bind.stuff {
        val btn = ObjectButtonView.make(
            requireContext(),
            R.style.ObjectButton,
            height = R.dimen.item_height_76,
            width = R.dimen.item_height_136,
        ).apply {
            decorateText { it.setText(R.string.shared_upload) }
            decorateIcon { it.setDrawable(R.drawable.ic_add, ColorDesc.accentNormal) }
            setOnClickListener(
                object : View.OnClickListener {

                    // Holds the time of the last accepted click; it starts at zero, so the first
                    // click passes once the device has been up for at least 2000 ms.
                    private var mLastClickTime: Long = 0L

                    override fun onClick(view: View) {
                        // Clicks within 2000 ms of the last accepted one are dropped: accepted at
                        // 5000, a tap at 6500 is ignored (1500 < 2000), a tap at 7000 is accepted.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.showSingleVideoPicker()
                    }
                }

            )
        }
        // The wrapper returned from this block is what the stories adapter receives as its header,
        // not the button itself.
        FrameLayout(requireContext()).apply {
            addView(btn)
            btn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = getDimen(R.dimen.spacing_m)
            }
        }
    }

    /**
     * The tooltip is created once here and then shown by showStoriesTip, anchored under the
     * stories title.
     */
    private val storiesTip by bind.stuff {
        ObjectStoriesTooltipFactory().create(requireContext(), this)
    }

    // endregion ======================= Stuffs

    override val basePresenter: BaseNewComplexPresenter by lazy { presenter }

    /**
     * After the base setup, this sizes the bottom spacer, attaches the stories adapters and layout
     * manager, and makes the presenter receive picked files.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        newComplexBinding.bottomSpace.layoutParams.height =
            resources.getDimensionPixelSize(R.dimen.spacing_h)
        configureStoriesRecycler()
        filePicker.setListener(presenter)
    }

    /**
     * The base class renders the shared parts first; this override then rebuilds the mini buttons
     * in a fixed order, media before video, each added only when its URL list is non-empty, so
     * with neither photos nor videos an empty list is passed.
     */
    override fun showNewComplex(newComplex: BaseNewComplexUi) {
        val vb = newComplexBinding
        super.showNewComplex(newComplex)

        val miniButtons = mutableListOf<MiniButtonUi>()
        if (newComplex.photosUrls.isNotEmpty()) {
            miniButtons += MiniButtonUi(iconRes = R.drawable.ic_image, textRes = R.string.shared_media) {
                presenter.onMediaContent()
            }
        }
        if (newComplex.videoUrls.isNotEmpty()) {
            miniButtons += MiniButtonUi(
                iconRes = R.drawable.ic_play_circle_outline,
                textRes = R.string.video_heading
            ) {
                presenter.onVideoReviewClick(newComplex.videoUrls)
            }
        }
        vb.photosAppBarLayout.setMiniButtons(miniButtons)

        // Metro stations and the plan and description blocks are only filled when the model is a
        // NewComplexUi.
        if (newComplex is NewComplexUi) {
            showListMetroStations(newComplex)
            showCharacteristicsAndDescription(newComplex)
        }

        // These run after super, so feedback, reviews, banner and scheme image always end up
        // hidden on this screen, whatever the base class did with them.
        vb.feedback.setGone()
        vb.listReviews.setGone()
        vb.banner.setGone()

        vb.selectFlatsView.setOnButtonClickListener { presenter.onSelectFlatsClick() }
        vb.schemeImageContainer.setGone()
    }

    /**
     * Maps each of the four story states to its own setup; Loading and None are matched as single
     * objects, Content and Failure by type.
     */
    override fun renderStories(state: StoriesState) {
        when (state) {
            is StoriesState.Content -> showStoriesContent(state)
            is StoriesState.Failure -> showStoriesPlaceholder(state)
            StoriesState.Loading -> loadStories()
            StoriesState.None -> hideStories()
        }
    }

    override fun showSingleVideoPicker() {
        filePicker.showSingleVideoPicker()
    }

    /**
     * Three outcomes: empty data without a load button hides the whole block; empty data with a
     * load button shows the promo title and a button that opens the video picker; non-empty data
     * shows a share icon, hooks the scroll check for training, and fills the list.
     */
    private fun showStoriesContent(state: StoriesState.Content) {
        with(newComplexBinding) {
            when {
                state.data.isEmpty() -> {
                    if (!state.showLoadButton) {
                        hideStories()
                        return
                    }
                    objectStoriesTitle.toHeadlineBody(
                        resources.getString(R.string.object_stories_about_jk),
                        resources.getString(R.string.object_stories_advertising_of_the_functionality)
                    )
                    // The recycler stays hidden in this case; only the title and the load button
                    // are shown.
                    storiesSwitcher.displayViews(objectStoriesContainer, objectStoriesTitle, objectStoriesButton)
                    objectStoriesButton.setOnClickListener(
                        object : View.OnClickListener {

                            private var mLastClickTime: Long = 0L

                            override fun onClick(view: View) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                                mLastClickTime = SystemClock.elapsedRealtime()
                                presenter.showSingleVideoPicker()
                            }
                        }

                    )
                }

                else -> {
                    // The share icon sits in the title cell's right-second slot and calls the
                    // presenter on tap.
                    objectStoriesTitle.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                        setDrawable(R.drawable.ic_share, ColorDesc.accentNormal)
                        setOnClickListener {
                            presenter.onStoriesShareClick()
                        }
                    }
                    // Registers the scroll listener before the list is filled; the visibility
                    // check only runs on later scroll events.
                    showStoriesTrainingIfNeed()
                    setStories(state.data, state.showLoadButton)
                }
            }
        }
    }

    /**
     * ROSREESTR is left out; since the same filtered list builds the items and resolves the tapped
     * index, an index from the sheet always refers to the entry that was shown.
     */
    override fun showMapDialog() {
        val mapTypes = MapType.values().filter {
            it != MapType.ROSREESTR
        }
        val items = mapTypes.map { it.toBottomSheetCellItem() }
        showSingleCellSelectSheet(R.string.objects_select_maps, items) { idx ->
            presenter.openMaps(mapTypes[idx])
        }
    }

    /**
     * Hides or shows the bar and resizes the bottom margin to match; the title is set even when
     * the bar is hidden.
     */
    override fun setSelectedFlats(isVisible: Boolean, title: String) {
        val saveFlatsView = newComplexBinding.selectFlatsView
        saveFlatsView.setGone(!isVisible)
        changePaddingBottom(isVisible)
        newComplexBinding.selectFlatsView.setText(title)
    }

    /**
     * The tapped item is passed to the presenter as the sheet reports it, without mapping.
     */
    override fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(R.string.shared_select_action_common, items) {
            presenter.onPopupItemClick(it)
        }
    }

    /**
     * Opening is left to the helper, which only needs a context from this fragment.
     */
    override fun openMap(mapHelper: OpenMapHelper) {
        mapHelper.openMap(requireContext())
    }

    /**
     * The tooltip is anchored under the title cell's child at index 1.
     */
    override fun showStoriesTip() {
        with(newComplexBinding) {
            val anchor = objectStoriesTitle.getChildAt(1)
            anchor.showAlignBottom(storiesTip)
        }
    }


    /**
     * Shows the map button and debounces it with the same 2000 ms rule as the upload tile.
     */
    override fun showButtonMaps() {
        newComplexBinding.buttonMaps.apply {
            setVisible()
            setOnClickListener(
                object : View.OnClickListener {

                    private var mLastClickTime: Long = 0L

                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.onSeeOnMapClick()
                    }
                }

            )
        }

    }

    /**
     * Removes the listener set in showStoriesTrainingIfNeed; the cast selects the
     * View.OnScrollChangeListener overload for the null argument.
     */
    override fun disableScrollListener() {
        newComplexBinding.scroll.setOnScrollChangeListener(null as View.OnScrollChangeListener?)
    }

    /**
     * Leaves a large bottom margin while the selected-flats bar is shown and none otherwise.
     */
    private fun changePaddingBottom(isSelectFlats: Boolean) {
        newComplexBinding.bottomSpace.applyMargins(
            bottom = if (isSelectFlats) R.dimen.spacing_xxxh else R.dimen.spacing_empty,
        )
    }

    /**
     * A null or empty station list hides the view; otherwise station names are shown together with
     * the walking distance.
     */
    private fun showListMetroStations(uiModel: NewComplexUi) {
        newComplexBinding.metroStations.run {
            uiModel.metroStations?.takeIfNotEmpty()?.let { stations ->
                showMetroStations(stations.map { it.name }, uiModel.walkingDistanceToMetro)
                setVisible()
            } ?: setGone()
        }
    }

    /**
     * Horizontal, non-reversed list; the decoration receives the adapter's view types and puts
     * spacing_m between items and at both ends.
     */
    private fun configureStoriesRecycler() = newComplexBinding.objectStoriesRecycler.apply {
        adapter = storiesWrapperAdapter
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                storiesAdapter.viewTypes,
                R.dimen.spacing_m,
                edgeLeft = R.dimen.spacing_m,
                edgeRight = R.dimen.spacing_m,
            )
        )
    }

    /**
     * addUniqueHeader keeps repeated calls from adding the upload tile twice; without a load
     * button the tile is removed, then the story items are replaced as a whole.
     */
    private fun setStories(objectStories: List<ObjectStoriesUi>, showStoryLoadButton: Boolean) {
        with(newComplexBinding) {
            storiesSwitcher.displayViews(objectStoriesContainer, objectStoriesTitle, objectStoriesRecycler)
            if (showStoryLoadButton) storiesWrapperAdapter.addUniqueHeader(addStoryBtn)
            else storiesWrapperAdapter.removeHeader(addStoryBtn)
            storiesAdapter.replaceItems(objectStories)
        }
    }

    /**
     * Hiding the container hides the title, list and button with it.
     */
    private fun hideStories() {
        with(newComplexBinding) {
            objectStoriesContainer.setGone()
        }
    }

    /**
     * Keeps the container and title visible and shows the loader in place of the list.
     */
    private fun loadStories() {
        with(newComplexBinding) {
            storiesSwitcher.displayViews(objectStoriesContainer, objectStoriesTitle, objectStoriesLoader)
        }
    }

    /**
     * The retry action reloads stories for the newComplex carried by the failure state; the
     * secondary placeholder action does nothing.
     */
    private fun showStoriesPlaceholder(state: StoriesState.Failure) {
        with(newComplexBinding) {
            storiesSwitcher.displayViews(objectStoriesContainer, objectStoriesTitle, objectStoriesPlaceholder)
            objectStoriesPlaceholder.fill(PlaceholderUiData.SimpleError(listener = object : PlaceholderView.Listener {
                override fun onStubErrorActionClick() {
                    presenter.loadStories(state.newComplex)
                }

                override fun onStubActionClick() = Unit
            }))
        }
    }

    /**
     * The Rect starts as the scroll view's hit rect, but getLocalVisibleRect writes the recycler's
     * visible part into the same Rect, so from the second event on the height check compares
     * against that. On any event where the recycler is at least partly visible, or the Rect is at
     * least as tall as the recycler, the presenter is told; disableScrollListener is how this
     * stops.
     */
    private fun showStoriesTrainingIfNeed() {
        val vb = newComplexBinding
        val scrollBounds = Rect()
        vb.scroll.getHitRect(scrollBounds)
        vb.scroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            val isHeightBigger = scrollBounds.height() >= vb.objectStoriesRecycler.height
            if (vb.objectStoriesRecycler.getLocalVisibleRect(scrollBounds) || isHeightBigger) {
                presenter.showStoriesTrainingIfNeed()
            }
        })
    }

    /**
     * Expanded shows the hide text with an expand-less icon; collapsed shows show-more with an
     * expand-more icon.
     */
    private fun renderGpButton(button: ButtonView) = button.apply {
        val (title, icon) = if (gpExpanded) R.string.shared_hide to R.drawable.ic_expand_less
        else R.string.shared_show_more to R.drawable.ic_expand_more
        setText(title)
        setIcon(icon, ColorDesc.accentNormal)
    }

    /**
     * Each click toggles the view's visibility and then sets the icon to expand-less when the view
     * is now visible and expand-more when it is hidden.
     */
    private fun setExpander(cell: CellViewV2, view: View) {
        val hideIcon = CellV2Item.IconRes(
            if (view.isVisible) R.drawable.ic_expand_more
            else R.drawable.ic_expand_less,
            ColorDesc.iconNormal
        )
        cell.setItemRightSecond(hideIcon)
        cell.setOnClickListener {
            view.setGone(view.isVisible)
            cell.setItemRightSecond(
                CellV2Item.IconRes(
                    if (view.isVisible) R.drawable.ic_expand_less else R.drawable.ic_expand_more,
                    ColorDesc.iconNormal
                )
            )
        }
    }

    /**
     * With plans present, the list is cleared and rebuilt so repeated calls do not stack views;
     * without plans the section title and list are hidden. Example: five plans while collapsed
     * show three rows and a show-more button; tapping sets gpExpanded, renders all five and
     * switches the button to hide. The result is descriptionBlock, returned by apply through run.
     */
    private fun showCharacteristicsAndDescription(uiModel: NewComplexUi): MoreTextView =
        newComplexBinding.run {
            uiModel.generalPlans.takeIfNotEmpty()?.let { generalPlansUi ->
                gpCharacteristicsList.apply {
                    removeAllViews()
                    val gpContainer = LinearLayout(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        orientation = LinearLayout.VERTICAL

                        // At most three plans are shown while collapsed. The toggle button appears
                        // only when there are more than three.
                        renderGpList(this, if (gpExpanded) generalPlansUi else generalPlansUi.take(3))
                    }

                    addView(gpContainer)

                    // With three or fewer plans there is no button, and gpExpanded stays as it
                    // was.
                    if (generalPlansUi.size > 3) {
                        val btn = ButtonView.make(context, ButtonStyle.TextIcon) { button ->
                            renderGpButton(button)
                            button.setOnClickListener {
                                gpExpanded = !gpExpanded
                                // Re-renders only the plan container, leaving the button and
                                // divider in place.
                                val listToRender =
                                    generalPlansUi.let { if (!gpExpanded) it.take(3) else it }
                                renderGpList(gpContainer, listToRender)
                                renderGpButton(button)
                            }
                        }
                        addView(btn)

                        btn.updateLayoutParams<LinearLayout.LayoutParams> {
                            applyPadding(bottom = R.dimen.spacing_m)
                        }
                    }
                    // The divider separating plans from the description is added only when a
                    // description follows.
                    if (uiModel.description.isNotNullOrEmpty())
                        addView(DividerView.make(context, DividerStyle.HorizontalPaddingH16))
                }
            } ?: kotlin.run {
                gpCharacteristics.setGone()
                gpCharacteristicsList.setGone()
            }

            descriptionBlock.apply {
                // Text is set only when non-empty; an empty or null description leaves the block
                // hidden by the last step of this block.
                uiModel.description.takeIf { it.isNotNullOrEmpty() }?.let { setText(it) }
                setOnClickListener {
                    changeStateCollapsed()
                    basePresenter.onDescriptionClick()
                }
                setOnLongClickListener {
                    // A null description is copied as an empty string.
                    basePresenter.copyText(uiModel.description ?: "")
                    true
                }
                setGone(uiModel.description.isNullOrEmpty())
            }
        }

    /**
     * Clears the group, then adds for each plan a tappable cell, its hidden table, and a divider
     * unless it is the last plan: three plans give cell, table, divider, cell, table, divider,
     * cell, table, eight views in all.
     */
    private fun renderGpList(view: ViewGroup, gps: List<GeneralPlanUi>) {
        view.removeAllViews()
        gps.forEachIndexed { index, generalPlan ->
            view.apply {
                val table = TableTextView.make(context, R.style.TableText_BodyBodyBold) {
                    generalPlan.characteristics.forEach { (header, text) ->
                        addItem(header, text)
                    }
                    // Every table starts hidden; only its cell's expander reveals it.
                    setGone()
                }
                val cell = CellViewV2.make(context, R.style.CellV2OneTextUnit_Subhead) {
                    setSelectableItemBackground()
                    // Runs while the table is still gone, so the click logic starts from the
                    // hidden state.
                    setExpander(this, table)

                    decorateTextFirst {
                        setText(generalPlan.name)
                    }
                    // Sets the right icon to expand-more after setExpander, matching the table
                    // that starts hidden.
                    this.setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_expand_more, ColorDesc.iconNormal))
                }

                addView(cell)
                addView(table)

                if (index != gps.lastIndex) {
                    addView(DividerView.make(context, DividerStyle.HorizontalPaddingH16))
                }
            }
        }
    }
}
