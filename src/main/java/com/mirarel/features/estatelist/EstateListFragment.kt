/*
 * Shows the paginated estate results of one saved search as an MVP view driven by
 * EstateListPresenter. The search id is read from the fragment arguments and bound into the DI
 * scope, where the presenter is resolved. User actions such as refresh, filter, map, sort, long
 * click and object selection are forwarded to the presenter. The presenter then calls back into
 * the view methods, which switch between loader, placeholder and list, add or remove page-loading
 * rows in the adapter, and open selection sheets. View-backed members read requireView(), so they
 * are only usable between onCreateView and view destruction.
 */
package com.mirarel.features.estatelist

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.data.objectssearch.buildCountText
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.helpers.HideScrollListener
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.OtherViewDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.objectsuiries.menuspace.EstatesSearchMenuRies
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.support.SupportPhoneBottomSheet
import com.mirarel.R
import com.mirarel.databinding.FragmentEstateListBinding
import com.mirarel.di.SearchHistoryId
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.featuresold.estatelist.adapter.EstateListAdapter
import com.skydoves.balloon.showAlignBottom
import toothpick.config.Module

/**
 * Implements the view contract the presenter calls, and the support sheet's listener so a phone
 * chosen there is dialled from this fragment.
 */
class EstateListFragment : BaseMvpFragment(), EstateListView,
    SupportPhoneBottomSheet.BottomSheetListener {

    @InjectPresenter
    lateinit var presenter: EstateListPresenter

    /**
     * Reads the id stored by newInstance and throws NullPointerException naming the key if the
     * argument is absent; a non-Long value under that key fails the cast instead.
     */
    private val searchId: Long by lazy {
        (
            arguments?.get(SEARCH_ID)
                ?: throw NullPointerException("No argument for key [$SEARCH_ID] in ${javaClass.simpleName}")
            ) as Long
    }

    /**
     * Binds the search id as a PrimitiveWrapper under the SearchHistoryId name. Because searchId
     * is read here, the arguments must already be set, which newInstance guarantees.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(SearchHistoryId::class.java)
                    .toInstance(PrimitiveWrapper(searchId))
            }
        )
    }

    /**
     * The presenter is passed three times as the adapter's listeners, and its onBind is passed as
     * the bind callback.
     */
    private val adapter: EstateListAdapter by bind.stuff {
        EstateListAdapter(
            presenter, presenter, presenter,
            presenter::onBind
        )
    }

    /**
     * Binds to the already inflated view via requireView(), so it throws if touched before
     * onCreateView returns or after the view is gone.
     */
    private val estateListBinding: FragmentEstateListBinding by bind.stuff {
        FragmentEstateListBinding.bind(requireView())
    }

    /**
     * Wraps the filter button; it is attached to the list only while resumed (see onResume and
     * onPause).
     */
    private val scrollListener: HideScrollListener by bind.stuff {
        HideScrollListener(estateListBinding.filterButton)
    }

    /**
     * The three views form mutually exclusive screen states: the list inside the refresh layout,
     * the full-screen loader, and the placeholder. Each display call picks one of them.
     */
    private val switcher by bind.stuff {
        ViewSwitcher(
            *arrayOf<View>(
                estateListBinding.refreshEstatesLayout,
                estateListBinding.estatesLoader,
                estateListBinding.placeholderView
            )
        )
    }

    private val createDemandTip by bind.stuff {
        CreateDemandsTooltipFactory().create(requireContext(), this)
    }

    /**
     * Resolved from the fragment's DI scope so the presenter is built with the bindings installed
     * by the injector above.
     */
    @ProvidePresenter
    fun providePresenter(): EstateListPresenter = scope.getInstance(EstateListPresenter::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_estate_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(estateListBinding.estateList) {
            setHasFixedSize(true)
            setLayoutManager(LinearLayoutManager(this@EstateListFragment.context))
            adapter = this@EstateListFragment.adapter
            // Collects the view types of every row kind, including loader, error and other rows.
            // All of them get spacing_m between items and spacing_m above the first item.
            val viewTypes = this@EstateListFragment.adapter.getViewTypesByDelegateClass(
                EstateDelegate::class,
                NewComplexDelegate::class,
                CottageVillageDelegate::class,
                PageLoadingDelegate::class,
                PageLoadingErrorDelegate::class,
                OtherViewDelegate::class
            )
            this.addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = viewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m
                )
            )
            // Error rows get a second decoration with zero spacing and a left inset. They are
            // therefore decorated twice: once by the decoration above and once by this one.
            val errorViewTypes = this@EstateListFragment.adapter.getViewTypesByDelegateClass(PageLoadingErrorDelegate::class)
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = errorViewTypes,
                    edgeTop = R.dimen.spacing_empty,
                    spacing = R.dimen.spacing_empty,
                    edgeLeft = R.dimen.spacing_m,
                )
            )
        }
        estateListBinding.refreshEstatesLayout.setOnRefreshListener {
            presenter.onSwipeToRefresh()
        }
        // Ignores repeated clicks within two seconds of the last handled one
        estateListBinding.filterButton.setOnClickListener(object : View.OnClickListener {

            // Starts at 0, so the first click passes once elapsedRealtime exceeds 2000 ms since
            // boot.
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                // Example: a click handled at 10000 ms blocks a click at 11500 ms (a difference of
                // 1500), but a click at 12100 ms (2100) goes through and resets the timestamp.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onFilterClick()
            }
        })
        // The left button reaches the same presenter handler without the two-second guard.
        estateListBinding.filterButton.setOnLeftButtonClick {
            presenter.onFilterClick()
        }
        estateListBinding.filterButton.setOnRightButtonClick {
            presenter.onMapClick()
        }

        estateListBinding.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }

        // Tints the pull-to-refresh spinner with the theme's primary colour resolved against the
        // current context.
        estateListBinding.refreshEstatesLayout.setColorSchemeColors(ColorDesc.primaryNormal.create(requireContext()))

    }

    /**
     * Registered here and removed in onPause so repeated resume cycles never stack duplicate
     * listeners.
     */
    override fun onResume() {
        super.onResume()
        estateListBinding.estateList.addOnScrollListener(scrollListener)
    }

    override fun onPause() {
        super.onPause()
        estateListBinding.estateList.removeOnScrollListener(scrollListener)
    }

    /**
     * Rebuilds the whole top bar menu on each call. The demand item's presence follows
     * needShowDemand, and both menu clicks go to the presenter.
     */
    override fun setTopbar(needShowDemand: Boolean) {
        estateListBinding.topBar.setMenu(
            EstatesSearchMenuRies(
                needShowDemand = needShowDemand,
                onCreateDemandClick = { presenter.onCreateDemandClick() },
                onSortClick = { presenter.onSortClick() }
            )
        )
    }

    override fun showEmptyProgress() {
        switcher.display(estateListBinding.estatesLoader)
    }

    override fun showEmptyView() {
        estateListBinding.placeholderView.fill(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.errors_change_filter_settings,
                imageRes = R.drawable.ic_no_house_found
            )
        )
        switcher.display(estateListBinding.placeholderView)
    }

    /**
     * Switches to the placeholder before filling it. Network failures get the network-error
     * content and anything else gets the service-error content, with the presenter handed to both.
     */
    override fun showEmptyError(error: Throwable) {
        switcher.display(estateListBinding.placeholderView)
        if (error.isNetworkError()) {
            estateListBinding.placeholderView.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            estateListBinding.placeholderView.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    override fun showRefreshProgress() {
        estateListBinding.refreshEstatesLayout.isRefreshing = true
    }

    override fun hideRefreshProgress() {
        estateListBinding.refreshEstatesLayout.isRefreshing = false
    }

    /**
     * Page loader changes go through post rather than touching the adapter inline, as do the other
     * page-row methods below.
     */
    override fun showPageLoadingProgress() {
        post {
            adapter.showPageLoader()
        }
    }

    override fun hidePageLoadingProgress() {
        post {
            adapter.hidePageLoader()
        }
    }

    /**
     * A failed refresh reuses the full-screen error placeholder, which replaces the visible list.
     */
    override fun showRefreshError(error: Throwable) {
        showEmptyError(error)
    }

    /**
     * The retry action only re-requests the failed page through the presenter; loaded items stay.
     */
    override fun showPageLoadingError(error: Throwable) {
        post {
            adapter.showPageLoadingError(
                PageLoadingErrorItem(
                    errorText = getString(R.string.errors_has_occurred),
                    onRetryListener = {
                        presenter.onPageRetryClick()
                    }
                )
            )
        }
    }

    override fun hidePageLoadingError() {
        post {
            adapter.hidePageLoadingError()
        }
    }

    /**
     * Replaces the adapter's items wholesale, then makes the list container the visible state.
     */
    override fun showData(data: List<EstateObjectPreviewRies>) {
        adapter.replaceItems(data)
        switcher.display(estateListBinding.refreshEstatesLayout)
    }

    override fun copyToClipBoard(text: String) {
        requireContext().copyToClipboard(text)
    }

    /**
     * Positive counts show the dot on the filter icon and zero removes it; a negative count
     * changes nothing.
     */
    override fun changeCountFilledFields(count: Int) {
        when {
            count > 0 -> {
                estateListBinding.filterButton.setLeftImageNotification()
            }

            count == 0 -> {
                estateListBinding.filterButton.removeLeftImageNotification()
            }
        }
    }

    override fun showCreateDemandsTip() {
        // Anchors the tooltip below the first top bar item; if that item view is null, no tooltip
        // appears.
        estateListBinding.topBar.getItemView(index = 0)?.showAlignBottom(createDemandTip)
    }

    override fun showSortOptionsDialog(
        selected: SearchSortingOptions,
        options: List<SearchSortingOptions>,
    ) {
        // Options are shown by their resolved titles, and the choice is mapped back by title. For
        // example, with titles [Price, Date, Area] and "Date" picked, indexOf gives 1 and
        // options[1] is sent. If two options share a title, the first one wins.
        val items = options.map { it.title.getValue(requireContext()) }
        showSingleSelectOptionsSheet(
            title = R.string.shared_sort_simple,
            options = items,
            selected = selected.title.getValue(requireContext()),
            onSuccess = { newSelectedValue ->
                val selectedIndex = items.indexOf(newSelectedValue)
                presenter.onSortOptionSelected(options[selectedIndex])
            },
        )
    }

    override fun setApplicationBanner(banner: ApplicationBannerItemData) {
        adapter.setApplicationBanner(banner)
    }

    override fun hideSelectObjects() {
        estateListBinding.selectObjectsView.setGone()
    }

    override fun showSelectObjects() {
        estateListBinding.selectObjectsView.setVisible()
    }

    override fun setSelectedObjectsText(text: String) {
        estateListBinding.selectObjectsView.setText(text)
    }

    /**
     * The click listener captures count, class and flag at call time, so the presenter must call
     * again to pass updated values.
     */
    override fun setSelectedViewListener(
        count: Int,
        estateClass: ObjectClass,
        isCottageVillage: Boolean,
    ) {
        estateListBinding.selectObjectsView.setOnButtonClickListener {
            presenter.onSelectObjectsClick(
                count,
                estateClass,
                isCottageVillage
            )
        }
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items,
            onSuccess = { presenter.onSelectedObjectsSheetItemClick(it) },
        )
    }

    override fun showCallDialog() {
        showBottomSheetDialog()
    }

    override fun onPhoneClick(phone: String) {
        tryToCall(phone)
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        estateListBinding.topBar.setSubtitle(searchSubtitle.buildCountText(resources, requireContext()))
    }

    override fun updateIconIsVisible(isVisible: Boolean, position: Int) {
        estateListBinding.topBar.decorateItemIcon(position) {
            setVisible(isVisible)
        }
    }

    override fun showEstateLongClickActions(
        actions: List<EstateLongClickActions>,
        estateId: Long
    ) {
        // The sheet returns the chosen position, which indexes the same actions list the cells
        // were built from.
        showSingleCellSelectSheet(
            title = R.string.shared_select_action,
            options = actions.map { it.toBottomSheetCellItem() },
            onSuccess = { presenter.onEstateActionSelected(actions.get(it), estateId) }
        )
    }

    override fun showNewComplexLongClickActions(
        actions: List<NewComplexLongClickActions>,
        newComplexId: Long
    ) {
        // Same as the estate sheet, but the chosen position is reported together with the complex
        // id.
        showSingleCellSelectSheet(
            title = R.string.shared_select_action,
            options = actions.map { it.toBottomSheetCellItem() },
            onSuccess = { presenter.onNewComplexActionSelected(actions.get(it), newComplexId) }
        )
    }

    /**
     * Shown in the child fragment manager so the sheet lives with this fragment; a phone chosen
     * there returns through onPhoneClick.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetDialog = SupportPhoneBottomSheet()
        bottomSheetDialog.show(childFragmentManager, ESTATES_SUPPORT_BOTTOM_SHEET_TAG)
    }

    companion object {
        private const val SEARCH_ID = "SEARCH_ID"
        private const val ESTATES_SUPPORT_BOTTOM_SHEET_TAG = "ESTATES_SUPPORT_BOTTOM_SHEET_TAG"

        /**
         * Stores searchId under SEARCH_ID; creating the fragment any other way leaves the argument
         * missing and makes searchId throw.
         */
        fun newInstance(searchId: Long): EstateListFragment = EstateListFragment()
            .also {
                it.arguments = Bundle().apply {
                    putLong(SEARCH_ID, searchId)
                }
            }
    }
}
