/*
 * Shows a paged list of cottage-village queue items for a presenter that the subclass supplies,
 * and routes user actions back to that presenter. The presenter drives the screen through the view
 * callbacks, which swap queueAdapter between loader, items, placeholders and page-level states.
 * The same callbacks add or remove the statusSelector header through wrapperAdapter and set or
 * clear the top bar's sort icon. User input flows back as presenter calls: scrolling near the end,
 * clicking the header, and picking an option in the sort or filter sheet. The bound fields call
 * requireView or requireContext, so they only work while the fragment has a view.
 */
package com.veltario.objectsui.cottagevillage.queue.detail

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.data.objectssearch.buildCountText
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItemPreviewUi
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.models.data.cottagevillage.queue.CottageVillageQueueSortingOptions
import com.veltario.objectsui.R
import com.veltario.objectsui.cottagevillage.queue.detail.adapter.CottageVillageQueueAdapter
import com.veltario.objectsui.databinding.FragmentQueueBinding
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem

abstract class BaseCottageVillageQueueFragment :
  BaseMvpFragment(), BaseCottageVillageQueueView {

  abstract val basePresenter: BaseCottageVillageQueuePresenter
  /**
   * Used only in the title, and only when isSingleQueue is false.
   */
  abstract val numQueue: Int
  abstract val isSingleQueue: Boolean

  private val queueVillage: FragmentQueueBinding by bind.stuff { FragmentQueueBinding.bind(requireView()) }

  /**
   * The adapter gets the presenter itself, so item-level actions can reach it without passing
   * through the fragment.
   */
  private val queueAdapter: CottageVillageQueueAdapter by bind.stuff { CottageVillageQueueAdapter(basePresenter) }
  /**
   * The recycler is given this wrapper rather than queueAdapter, so statusSelector can be shown
   * above the items as a removable header.
   */
  private val wrapperAdapter by bind.stuff { WrapperAdapter(queueAdapter) }

  /**
   * When the listener asks for another page, it calls the presenter's onEndReached. The listener
   * is attached to the recycler in configureRecycler.
   */
  private val scrollListener: PagingListener by bind.stuff {
    PagingListener(
      15, queueAdapter,
      loadPage = { basePresenter.onEndReached() },
    )
  }

  /**
   * Header row that opens the filter. Its first text comes from the presenter's
   * selectedFilterObjectType and is later replaced through setStatusSelector.
   */
  protected val statusSelector: CellViewV2 by bind.stuff {
    CellViewV2.make(
      requireContext(),
      R.style.CellV2OneTextUnit_Subhead_Secondary,
      decorator = {
        background = DrawableDesc.Resource(R.drawable.selectable_row_canvas_background).create(requireContext())
        setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal))
        decorateTextFirst {
          setText(basePresenter.selectedFilterObjectType.stringRes)
          setMaxLines(1)
        }
      }
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.fragment_queue, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    configureTopBar()
    configureRecycler()
    statusSelector.setOnClickListener(
      object : View.OnClickListener {

        // Each listener instance keeps its own time, so the window starts at the last click that
        // was handled. For example, clicks at 10000 and 11500 ms handle only the first, because
        // 1500 is below 2000, while a click at 12000 is handled.
        private var lastClickTime: Long = 0L

        override fun onClick(view: View) {
          // Ignore repeated clicks that come within two seconds of the last handled one
          if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return
          }
          lastClickTime = SystemClock.elapsedRealtime()
          basePresenter.onFilterClick()
        }
      }
    )
  }

  override fun scrollToTop() {
    queueVillage.recycler.scrollToPosition(0)
  }

  override fun showQueueItems(listQueue: List<CottageVillageQueueItemPreviewUi>) {
    queueVillage.topBar.setItems(
      TopBarItem.Icon(
        drawableRes = R.drawable.ic_sort,
        tint = ColorDesc.iconTool,
        onClickListener = { basePresenter.onSortClick() }
      )
    )

    // Every call adds the header again, paired with removeHeader in showLoader and showError, so
    // the header shows only alongside content or the empty placeholder.
    wrapperAdapter.addUniqueHeader(statusSelector)
    queueAdapter.replaceItems(listQueue = listQueue, skipContentCheck = true)
  }

  /**
   * Unlike showProgress, this full-screen loading state also clears the top bar items and drops
   * the header.
   */
  override fun showLoader() {
    queueAdapter.showLoader()
    queueVillage.topBar.setItems()
    wrapperAdapter.removeHeader(statusSelector)
  }

  override fun setStatusSelector(selectedStatuses: String?) {
    statusSelector.decorateTextFirst {
      setText(selectedStatuses)
    }
  }

  override fun hidePageLoadingError() {
    queueAdapter.hidePageLoadingError()
  }

  override fun hidePageProgress() {
    queueAdapter.hidePageLoader()
  }

  override fun showError(error: Throwable) {
    // Network failures and other errors get different placeholders. The presenter is passed to
    // both.
    queueAdapter.showPlaceholder(
      if (error.isNetworkError()) {
        PlaceholderUiData.NetworkError(basePresenter)
      } else {
        PlaceholderUiData.ServiceError(basePresenter)
      }.ui
    )

    queueVillage.topBar.setItems()
    wrapperAdapter.removeHeader(statusSelector)
  }

  override fun showErrorEmpty() {
    queueAdapter.showPlaceholder(
      PlaceholderUi(
        titleRes = R.string.shared_nothing_found,
        textRes = R.string.shared_change_search_params,
        imageRes = R.drawable.fashion_no_house_found
      )
    )

    // The empty result keeps the header so the filter can still be changed. The top bar is left as
    // it was.
    wrapperAdapter.addUniqueHeader(statusSelector)
  }

  override fun showPageProgress() {
    queueAdapter.showPageLoader()
  }

  override fun showProgress() {
    queueAdapter.showLoader()
  }

  override fun showPageLoadingError(error: Throwable) {
    queueAdapter.showPageLoadingError(
      PageLoadingErrorItem(
        errorText = getString(R.string.shared_error_has_occurred),
        onRetryListener = basePresenter::onPageRetryClick,
      )
    )
  }

  override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
    queueVillage.topBar.setSubtitle(
      searchSubtitle.buildCountText(
        resources = resources,
        context = requireContext(),
      )
    )
  }

  override fun showSortBottomSheet(
    selected: CottageVillageQueueSortingOptions?,
    options: List<CottageVillageQueueSortingOptions>,
  ) {
    // Labels keep the order of options, so the picked label's index maps back to the same option.
    // For example, with options [A, B], picking B's label gives index 1, and options[1] is B.
    val values = ArrayList(options.map { getString(it.stringRes) })
    showSingleSelectOptionsSheet(
      title = R.string.shared_sorting,
      options = values,
      selected = selected?.let { getString(it.stringRes) }.orEmpty(),
      onSuccess = { newSelectedValue ->
        val indexOf = values.indexOf(newSelectedValue.toString())
        basePresenter.onSortOptionSelected(options[indexOf])
      }
    )
  }

  override fun showFilterBottomSheet(
    selected: CottageVillageQueueFilterOptions?,
    options: List<CottageVillageQueueFilterOptions>,
  ) {
    // Labels are built from every constant of the filter enum, and the picked label's position is
    // then read from options.
    val values = ArrayList(CottageVillageQueueFilterOptions.values().map { getString(it.stringRes) })
    showSingleSelectOptionsSheet(
      title = R.string.shared_filter,
      options = values,
      selected = selected?.let { getString(it.stringRes) }.orEmpty(),
      onSuccess = { newSelectedValue ->
        val indexOf = values.indexOf(newSelectedValue.toString())
        basePresenter.onFilterOptionSelected(options[indexOf])
      },
    )
  }

  private fun configureRecycler() {
    with(queueVillage.recycler) {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = wrapperAdapter
      // Spacing is applied using the view types that queueAdapter reports.
      addItemDecoration(
        SpacingItemDecoration(
          requireContext(),
          queueAdapter.derivedViewTypes,
          R.dimen.spacing_m
        )
      )
      addOnScrollListener(scrollListener)
    }
  }

  private fun configureTopBar() {
    with(queueVillage.topBar) {
      setOnNavigationClickListener {
        basePresenter.onBackClick()
      }
      setTitle(
        if (!isSingleQueue) {
          getString(R.string.objects_cottage_village_queue_order, numQueue)
        } else {
          requireContext().getString(R.string.cottage_village_heading)
        }
      )
    }
  }
}
