/*
 * Shows a paged list of estate objects as the passive view of EstateListPresenter. Refresh,
 * filter, map, sort, back, long-click and selection taps are all forwarded to the presenter. The
 * presenter then calls back the view methods here to choose which of loader, placeholder or list
 * is shown, and to add or remove page-loader and error rows in the adapter. The binding, adapter,
 * listeners and switcher are built lazily from the inflated view through getBind().stuff. The
 * scroll listeners are attached only between onResume and onPause.
 */
package com.mirarel.featureshalfold.estatelist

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
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.recycler.PagingListener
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
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.objectsuiries.menu.EstatesSearchMenuRies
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
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions
import com.mirarel.features.estatelist.adapter.EstateListAdapter
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate

class EstateListFragment : BaseMvpFragment(), EstateListView, SupportPhoneBottomSheet.BottomSheetListener {

    //region Delegate
    private val estateListBinding: FragmentEstateListBinding by getBind().stuff {
        // requireView() throws until onCreateView has returned a view, so the binding and
        // everything built from it must only be read from onViewCreated onward.
        FragmentEstateListBinding.bind(requireView())
    }
    //endregion

    //region Dependency
    @InjectPresenter
    lateinit var presenter: EstateListPresenter

    @ProvidePresenter
    fun providePresenter(): EstateListPresenter = getScope().getInstance(EstateListPresenter::class.java)

    private val adapter: EstateListAdapter by getBind().stuff {
        // The same presenter fills all three constructor parameters, so every adapter callback
        // ends up in it.
        EstateListAdapter(presenter, presenter, presenter)
    }

    private val hideScrollListener: HideScrollListener by getBind().stuff {
        HideScrollListener(
            estateListBinding.filterButton
        )
    }

    private val pagingListener: PagingListener by getBind().stuff {
        // When the listener fires, the lambda asks the presenter for the next page. The presenter
        // then reports back through showPageLoadingProgress, showPageLoadingError and their hide
        // counterparts.
        PagingListener(15, adapter, { presenter.loadNewPage() })
    }

    private val switcher: ViewSwitcher by getBind().stuff {
        // Every display call below passes one of these three views: the refresh layout holding the
        // list, the full-screen loader or the placeholder.
        ViewSwitcher(
            estateListBinding.refreshEstatesLayout,
            estateListBinding.estatesLoader,
            estateListBinding.placeholderView
        )
    }
    //endregion

    //region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_estate_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(estateListBinding) {
            estateList.setHasFixedSize(true)
            estateList.layoutManager = LinearLayoutManager(context)
            estateList.adapter = adapter
            // PageLoadingErrorDelegate rows are listed in both decorations, so they get this
            // spacing and also the horizontal spacing added by the next one.
            estateList.addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    adapter.getViewTypesByDelegateClass(
                        EstateDelegate::class,
                        NewComplexDelegate::class,
                        CottageVillageDelegate::class,
                        PageLoadingDelegate::class,
                        PageLoadingErrorDelegate::class,
                        OtherViewDelegate::class
                    ),
                    spacing = R.dimen.spacing_m,
                    verticalSpacing = R.dimen.spacing_m
                )
            )
            estateList.addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    adapter.getViewTypesByDelegateClass(
                        PageLoadingErrorDelegate::class
                    ),
                    spacing = R.dimen.spacing_empty,
                    verticalSpacing = R.dimen.spacing_empty,
                    horizontalSpacing = R.dimen.spacing_m
                )
            )
            refreshEstatesLayout.setOnRefreshListener {
                presenter.onSwipeToRefresh()
            }
            // Ignores repeated clicks within 2 seconds
            filterButton.setOnClickListener(object : View.OnClickListener {
                // This field lives in the anonymous listener, so it persists between clicks.
                // Starting at 0 lets the first click through. It is updated only on accepted
                // clicks: taps at 10000 and 11500 ms leave only the first accepted (gap 1500 <
                // 2000), and a tap at 12100 passes (gap 2100).
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onFilterClick()
                }

            })
            // The left-button callback calls onFilterClick directly, without the two-second check
            // used by the click listener above.
            filterButton.setOnLeftButtonClick { presenter.onFilterClick() }
            filterButton.setOnRightButtonClick { presenter.onMapClick() }
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            topBar.setMenu(EstatesSearchMenuRies {
                presenter.onSortClick()
            })

            refreshEstatesLayout.setColorSchemeColors(ColorDesc.primaryNormal.create(requireContext()))
        }
    }

    override fun onResume() {
        super.onResume()
        // Adding here and removing in onPause keeps each listener registered at most once. Paging
        // and hide-on-scroll therefore react only while the fragment is resumed.
        estateListBinding.estateList.addOnScrollListener(hideScrollListener)
        estateListBinding.estateList.addOnScrollListener(pagingListener)
    }

    override fun onPause() {
        super.onPause()
        estateListBinding.estateList.removeOnScrollListener(hideScrollListener)
        estateListBinding.estateList.removeOnScrollListener(pagingListener)
    }
    //endregion

    //region Estate List View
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

    override fun showEmptyError(error: Throwable?) {
        // A null error gives false from the safe call, so it takes the ServiceError branch; only
        // errors that isNetworkError accepts get the network placeholder. Both placeholders get
        // the presenter, which handles their actions.
        switcher.display(estateListBinding.placeholderView)
        if (error?.isNetworkError() == true) {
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
        // Page-loader and error-row changes go through post, whereas showData calls replaceItems
        // directly.
        post { adapter.showPageLoader() }
    }

    override fun hidePageLoadingProgress() {
        post { adapter.hidePageLoader() }
    }

    override fun showRefreshError(error: Throwable?) {
        // A failed refresh reuses the full-screen error placeholder and swaps it in for the list.
        showEmptyError(error)
    }

    override fun showPageLoadingError(error: Throwable?) {
        post {
            adapter.showPageLoadingError(
                PageLoadingErrorItem(
                    getString(R.string.errors_has_occurred)
                ) { presenter.onPageRetryClick() }
            )
        }
    }

    override fun hidePageLoadingError() {
        post { adapter.hidePageLoadingError() }
    }

    override fun showData(data: List<EstateObjectPreviewRies>?) {
        with(estateListBinding) {
            // A null list is treated as empty. The list container is still shown afterwards, even
            // though showEmptyView exists for the empty case.
            adapter.replaceItems(data.orEmpty(), true)
            switcher.display(refreshEstatesLayout)
        }
    }

    override fun copyToClipBoard(text: String?) {
        requireContext().copyToClipboard(text.orEmpty())
    }

    override fun changeCountFilledFields(count: Int) {
        with(estateListBinding) {
            // A negative count matches neither branch and leaves the notification as it was.
            if (count > 0) {
                filterButton.setLeftImageNotification()
            } else if (count == 0) {
                filterButton.removeLeftImageNotification()
            }
        }
    }

    override fun showSortOptionsDialog(selected: SearchSortingOptions?, options: List<SearchSortingOptions>?) {
        // If either argument is null, no sheet opens.
        selected ?: return
        options ?: return
        val optionsTitle = arrayListOf<CharSequence>()
        // Titles are added in the same order as options, so a title's index in optionsTitle is
        // also the index of its option, which onSuccess uses to map the chosen text back.
        options.map {
            optionsTitle.add(it.title.getValue(requireContext()))
        }
        val selectedTitle = selected.title.getValue(requireContext())
        showSingleSelectOptionsSheet(
            R.string.shared_sort_simple,
            options = optionsTitle,
            selected = selectedTitle,
            onSuccess = { newSelectedValue ->
                val index = optionsTitle.indexOf(newSelectedValue)
                presenter.onSortOptionSelected(options[index])
            }
        )
    }

    override fun setApplicationBanner(banner: ApplicationBannerItemData?) {
        // A null banner returns early and leaves whatever banner the adapter already holds.
        adapter.setApplicationBanner(banner ?: return)
    }
    //endregion

    //region Objects Selection
    override fun hideSelectObjects() {
        estateListBinding.selectObjectsView.setGone()
    }

    override fun showSelectObjects() {
        estateListBinding.selectObjectsView.setVisible()
    }

    override fun setSelectedObjectsText(text: String?) {
        estateListBinding.selectObjectsView.setText(text.orEmpty())
    }

    override fun setSelectedViewListener(count: Int, estateClass: ObjectClass?, isCottageVillage: Boolean) {
        // With a null class no listener is set, so any earlier button listener stays active.
        estateClass ?: return
        estateListBinding.selectObjectsView.setOnButtonClickListener {
            // The count, class and flag are captured when the listener is set, so a later call is
            // needed to change them.
            presenter.onSelectObjectsClick(count, estateClass, isCottageVillage)
        }
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>?) {
        // The position passed back is an index into items, and the presenter resolves it on its
        // own.
        showSingleCellSelectSheet(
            R.string.shared_select_action_common,
            options = items.orEmpty(),
            onSuccess = { position -> presenter.onSelectedObjectsSheetItemClick(position) }
        )
    }

    override fun showCallDialog() {
        showBottomSheetDialog()
    }

    override fun onPhoneClick(phone: String) {
        // This is called through SupportPhoneBottomSheet.BottomSheetListener by the sheet that
        // showBottomSheetDialog opens as a child of this fragment.
        tryToCall(phone)
    }
    //endregion

    //region Top Bar
    override fun updateSubtitle(searchSubtitle: SearchSubtitle?) {
        searchSubtitle ?: return
        estateListBinding.topBar.setSubtitle(searchSubtitle.buildCountText(resources, requireContext()))
    }

    override fun updateIconIsVisible(isVisible: Boolean, position: Int) {
        // Only the icon of the menu item at position changes, shown or hidden by the flag.
        estateListBinding.topBar.decorateItemIcon(position, { setVisible(isVisible) })
    }
    //endregion

    override fun showEstateLongClickActions(actions: List<EstateLongClickActions>?, estateId: Long) {
        actions ?: return
        showSingleCellSelectSheet(
            title = R.string.shared_select_action,
            options = actions.map { it.toBottomSheetCellItem() },
            onSuccess = { position -> presenter.onEstateActionSelected(actions[position], estateId) }
        )
    }

    override fun showNewComplexLongClickActions(actions: List<NewComplexLongClickActions>?, newComplexId: Long) {
        actions ?: return
        showSingleCellSelectSheet(
            title = R.string.shared_select_action,
            options = actions.map { it.toBottomSheetCellItem() },
            onSuccess = { position -> presenter.onNewComplexActionSelected(actions[position], newComplexId) }
        )
    }

    //region Other
    companion object {
        fun newInstance(): EstateListFragment = EstateListFragment()
    }

    private fun showBottomSheetDialog() {
        val bottomSheetDialog = SupportPhoneBottomSheet()
        // The sheet is added to childFragmentManager under this tag.
        bottomSheetDialog.show(childFragmentManager, "ESTATES_SUPPORT_BOTTOM_SHEET_TAG")
    }
    //endregion

}
