/*
 * Shows a paginated list of estate previews and acts as the passive view of EstateListPresenter.
 * Clicks, refresh swipes, sort choices and sheet selections go straight to the presenter. The
 * presenter calls back the view methods here, either to swap the whole screen between loader,
 * placeholder and list through a ViewSwitcher, or to change only the adapter's items, footer and
 * banners. The view binding is built from requireView, so members backed by it work only after
 * onCreateView has returned a view. The scroll listener that hides the filter button is added in
 * onResume and removed in onPause, so it acts only while the fragment is resumed.
 */
package com.mirarel.featuresold.estatelist

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.data.objectssearch.buildCountText
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.recycler.helpers.HideScrollListener
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.OtherViewDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.filter.business.SearchSortingOptions
import com.veltario.objectsuiries.menu.EstatesSearchMenuRies
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.promobanner.createObjectStoriesBanner
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.support.SupportPhoneBottomSheet
import com.mirarel.R
import com.mirarel.ab.ABObjectStoriesBanner
import com.mirarel.databinding.FragmentEstateListBinding
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.featuresold.estatelist.adapter.EstateListAdapter

/**
 * The BottomSheetListener role is met by onPhoneClick, which dials the phone number it receives.
 */
class EstateListFragment : BaseMvpFragment(), EstateListView, SupportPhoneBottomSheet.BottomSheetListener {

    companion object {
        fun newInstance(): EstateListFragment = EstateListFragment()
    }

    /**
     * Set by the presenters binder, which gets the instance from providePresenter below.
     */
    @InjectPresenter
    lateinit var presenter: EstateListPresenter

    /**
     * Takes the presenter from the fragment's scope instead of constructing it here.
     */
    @ProvidePresenter
    fun providePresenter(): EstateListPresenter = scope.getInstance(EstateListPresenter::class.java)

    private val estateListBinding by bind.stuff { FragmentEstateListBinding.bind(requireView()) }

    /**
     * The presenter fills three separate listener roles of the adapter, and its onBind is passed
     * as a function reference.
     */
    private val adapter by bind.stuff {
        EstateListAdapter(
            presenter,
            presenter,
            presenter,
            presenter::onBind
        )
    }

    /**
     * Moves the filter button out of view as the list scrolls; it is attached only between
     * onResume and onPause.
     */
    private val scrollListener by bind.stuff {
        HideScrollListener(
            animatedView = estateListBinding.filterButton
        )
    }

    /**
     * The three alternative full-screen states; each switcher.display call picks one of these
     * views.
     */
    private val switcher by bind.stuff {
        ViewSwitcher(
            estateListBinding.refreshEstatesLayout,
            estateListBinding.estatesLoader,
            estateListBinding.placeholderView
        )
    }

    /**
     * Uses plain lazy rather than bind.stuff, so it is built once per fragment instance, on the
     * first showBanner, from the title and description in ABObjectStoriesBanner.
     */
    private val objectStoriesBanner by lazy {
        createObjectStoriesBanner(
            requireContext(),
            ABObjectStoriesBanner.title,
            ABObjectStoriesBanner.description,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(estateListBinding) {
            // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
            // change.
            estateList.setHasFixedSize(true)
            estateList.layoutManager = LinearLayoutManager(context)
            estateList.adapter = adapter
            // Spacing between rows and left and right edges apply to every listed delegate type,
            // so estates, complexes, villages, footer rows and other views share one horizontal
            // inset.
            estateList.addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = adapter.getViewTypesByDelegateClass(
                        EstateDelegate::class,
                        NewComplexDelegate::class,
                        CottageVillageDelegate::class,
                        PageLoadingDelegate::class,
                        PageLoadingErrorDelegate::class,
                        OtherViewDelegate::class
                    ),
                    spacing = R.dimen.spacing_m,
                    edgeLeft = R.dimen.spacing_m,
                    edgeRight = R.dimen.spacing_m
                )
            )
            // Adds top and bottom margins only around the page loading error row, on top of the
            // horizontal spacing from the first decoration.
            estateList.addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = adapter.getViewTypesByDelegateClass(PageLoadingErrorDelegate::class),
                    spacing = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_m
                )
            )
            refreshEstatesLayout.setOnRefreshListener {
                presenter.onSwipeToRefresh()
            }
            // Ignores repeated clicks within two seconds
            filterButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime = 0L

                // Example: with the click time still 0, a click at elapsed 10000 ms passes because
                // 10000 is at least 2000, and the time becomes 10000. A click at 11500 is dropped
                // because the gap is 1500, and a click at 12100 passes.
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onFilterClick()
                }
            })
            // The left button opens the filter too, but directly, without the two-second check of
            // the listener above.
            filterButton.setOnLeftButtonClick { presenter.onFilterClick() }
            filterButton.setOnRightButtonClick { presenter.onMapClick() }
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            // The top bar menu carries the sort action, which the presenter answers with
            // showSortOptionsDialog.
            topBar.setMenu(
                EstatesSearchMenuRies { presenter.onSortClick() }
            )
        }

        // Tints the pull-to-refresh spinner with ColorDesc.primaryNormal, resolved against this
        // context.
        estateListBinding.refreshEstatesLayout.setColorSchemeColors(ColorDesc.primaryNormal.create(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching; onViewCreated later builds the binding from the view
        // returned here.
        return inflater.inflate(R.layout.fragment_estate_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so each resume adds the listener once.
        estateListBinding.estateList.addOnScrollListener(scrollListener)
    }

    override fun onPause() {
        super.onPause()
        estateListBinding.estateList.removeOnScrollListener(scrollListener)
    }

    override fun showEmptyProgress() {
        switcher.display(estateListBinding.estatesLoader)
    }

    override fun showEmptyView() {
        // The "nothing found" text and image are filled in before the placeholder becomes visible.
        val data = PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.errors_change_filter_settings,
            imageRes = R.drawable.ic_no_house_found
        )

        estateListBinding.placeholderView.fill(data)

        switcher.display(estateListBinding.placeholderView)
    }

    override fun showEmptyError(error: Throwable) {
        switcher.display(estateListBinding.placeholderView)

        // Network failures and other failures get different placeholder contents. The presenter is
        // handed to both, so actions on the placeholder go back to it.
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

    override fun showPageLoadingProgress() {
        // Changes to the loading footer run inside post, as do the other footer calls below.
        post { adapter.showPageLoader() }
    }

    override fun hidePageLoadingProgress() {
        post { adapter.hidePageLoader() }
    }

    override fun showRefreshError(error: Throwable) {
        // A failed refresh replaces the visible list with the full-screen error, the same as a
        // failed first load.
        showEmptyError(error)
    }

    override fun showPageLoadingError(error: Throwable) {
        // The retry button on the error row asks the presenter to load the failed page again.
        post {
            adapter.showPageLoadingError(
                PageLoadingErrorItem(
                    errorText = getString(R.string.errors_has_occurred),
                    onRetryListener = { presenter.onPageRetryClick() }
                )
            )
        }
    }

    override fun hidePageLoadingError() {
        post { adapter.hidePageLoadingError() }
    }

    override fun showData(data: List<EstateObjectPreviewRies>) {
        // All items are replaced at once, then the refresh layout that holds the list becomes the
        // visible state.
        adapter.replaceItems(data)
        switcher.display(estateListBinding.refreshEstatesLayout)
    }

    override fun showBanner() {
        // Passes position 1 to the adapter as the banner's place in the list.
        this.adapter.setInListBanner(objectStoriesBanner, 1)
    }

    override fun copyToClipBoard(text: String?) {
        // A null text is copied as an empty string.
        requireContext().copyToClipboard(text.orEmpty())
    }

    override fun changeCountFilledFields(count: Int) {
        // A positive count adds the badge on the filter icon and zero removes it. A negative count
        // matches neither branch, so the badge stays as it was.
        when {
            count > 0 -> estateListBinding.filterButton.setLeftImageNotification()
            count == 0 -> estateListBinding.filterButton.removeLeftImageNotification()
        }

    }

    override fun showSortOptionsDialog(selected: SearchSortingOptions, options: List<SearchSortingOptions>) {
        // The sheet returns the chosen label, which is mapped back by its index in optionsStrings.
        // With labels ["By price", "By date"], picking "By date" gives index 1 and so options[1].
        // If two options share a label, the first one wins.
        val optionsStrings = options.map { getString(it.stringRes) }
        showSingleSelectOptionsSheet(
            title = R.string.shared_sort_simple,
            options = optionsStrings,
            selected = getString(selected.stringRes)
        ) { newSelectedValue ->
            presenter.onSortOptionSelected(options[optionsStrings.indexOf(newSelectedValue.toString())])
        }
    }

    override fun setApplicationBanner(banner: ApplicationBannerItemData?) {
        // A null banner returns early, leaving any banner already set in the adapter.
        adapter.setApplicationBanner(banner ?: return)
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

    override fun setSelectedViewListener(count: Int, estateClass: EstateClass, isCottageVillage: Boolean){
        // The count, class and flag are captured now, and a later call replaces this listener with
        // new values.
        estateListBinding.selectObjectsView.setOnButtonClickListener {
            presenter.onSelectObjectsClick(count, estateClass, isCottageVillage)
        }
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items,
        ) {
            // The selected sheet item goes to the presenter unchanged.
            presenter.onSelectedObjectsSheetItemClick(it)
        }
    }

    override fun showCallDialog() {
        showBottomSheetDialog()
    }

    override fun onPhoneClick(phone: String) {
        tryToCall(phone)
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle?) {
        // A null subtitle returns early and leaves the current subtitle in place.
        searchSubtitle ?: return
        estateListBinding.topBar.setSubtitle(searchSubtitle.buildCountText(resources, requireContext()))
    }

    override fun updateIconIsVisible(isVisible: Boolean, position: Int){
        // Shows or hides the icon of the top bar menu item at the given position.
        estateListBinding.topBar.decorateItemIcon(
            position
        ) { setVisible(isVisible) }
    }

    override fun showEstateLongClickActions(actions: List<EstateLongClickActions>, estateId: Long) {
        // map keeps the order, so the position returned by the sheet indexes the same action in
        // actions.
        val items = actions.map { it.toBottomSheetCellItem() }
        showSingleCellSelectSheet(
            title = R.string.shared_select_action,
            options = items,
        ) { position ->
            presenter.onEstateActionSelected(actions[position], estateId)
        }
    }

    override fun showNewComplexLongClickActions(actions: List<NewComplexLongClickActions>, newComplexId: Long) {
        // Same order-preserving mapping as for estates, with the new complex id passed back.
        val items = actions.map { it.toBottomSheetCellItem() }
        showSingleCellSelectSheet(
            title = R.string.shared_select_action,
            options = items,
        ) { position ->
            presenter.onNewComplexActionSelected(actions[position], newComplexId)
        }
    }

    private fun showBottomSheetDialog() {
        val bottomSheetDialog = SupportPhoneBottomSheet()
        // The tag names the support sheet within the child fragment manager.
        bottomSheetDialog.show(childFragmentManager, "ESTATES_SUPPORT_BOTTOM_SHEET_TAG")
    }

}
