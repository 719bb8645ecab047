/*
 * Shows the rent/lease remuneration form as a list of screen elements and sends every user action
 * to a presenter that decides what to display. The four ticket arguments stored by newInstance are
 * read lazily and placed into a Toothpick module as named wrappers. The presenter is then resolved
 * from the scope. The presenter drives the screen through the view methods, and one switcher
 * toggles between loader, placeholder and list. The fragment itself only throttles the create
 * button, hides the keyboard on touch and saves a lease draft on pause.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.Mnemonic
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketCityId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketIsOpen
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.data.remuneration.ActionItem
import com.quararo.ticketsries.databinding.FragmentRemunerationRentLeaseBinding
import java.util.Date
import toothpick.config.Module

class RemunerationRentLeaseFragment : BaseMvpFragment(R.layout.fragment_remuneration_rent_lease),
    RemunerationRentLeaseView {
  
  /**
   * Each argument is read on first access, so the arguments bundle must already be set, as
   * newInstance does, before the injector module or any other reader touches these properties.
   */
  private val ticketId: Long by lazy { requireArgument<Long>(TICKET_ID) }
  private val ticketTypeKey: String by lazy { requireArgument<String>(TICKET_TYPE_KEY) }
  private val ticketCityId: Long by lazy { requireArgument<Long>(TICKET_CITY_ID) }
  private val ticketIsOpen: Boolean by lazy { requireArgument<Boolean>(TICKET_IS_OPEN) }
  
  private val remunerationRentLease: FragmentRemunerationRentLeaseBinding by bind.stuff {
    FragmentRemunerationRentLeaseBinding.bind(requireView())
  }
  private val viewSwitcher: ViewSwitcher by bind.stuff {
    ViewSwitcher(remunerationRentLease.recycler, remunerationRentLease.loader, remunerationRentLease.placeholder)
  }
  
  private val layoutManager: LinearLayoutManager by bind.stuff {
    LinearLayoutManager(requireContext())
  }
  /**
   * The presenter is passed as every listener, so input, switch, cell and segmented control events
   * from list items all go straight to it.
   */
  private val remunerationAdapter: ScreenAdapterV2 by bind.stuff {
    ScreenAdapterV2(
      inputFieldListener = presenter,
      switcherListener = presenter,
      cellListener = presenter,
      segmentedControlSwitcherListener = presenter
    )
  }
  
  @InjectPresenter
  lateinit var presenter: RemunerationRentLeasePresenter
  
  /**
   * Used by the presenter binder whenever Moxy needs a new presenter; the instance is resolved
   * from the fragment's scope instead of being built here.
   */
  @ProvidePresenter
  fun providePresenter(): RemunerationRentLeasePresenter {
    return scope.getInstance(RemunerationRentLeasePresenter::class.java)
  }
  
  /**
   * Binds each ticket argument under its own name qualifier, all as PrimitiveWrapper, so injection
   * tells them apart by name rather than by type; AgencyHolder is bound as one instance shared
   * within the scope.
   */
  override val injector = ToothpickInjector {
    installModules(Module().apply {
      bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
        .toInstance(PrimitiveWrapper(ticketId))
      bind(PrimitiveWrapper::class.java).withName(TicketTypeId::class.java)
        .toInstance(PrimitiveWrapper(ticketTypeKey))
      bind(PrimitiveWrapper::class.java).withName(TicketCityId::class.java)
        .toInstance(PrimitiveWrapper(ticketCityId))
      bind(PrimitiveWrapper::class.java).withName(TicketIsOpen::class.java)
        .toInstance(PrimitiveWrapper(ticketIsOpen))
      bindSingletonInScope(AgencyHolder::class)
    })
  }
  
  // Reads a required fragment argument, failing when it is absent
  private inline fun <reified T> requireArgument(key: String): T =
    arguments?.get(key) as T?
      ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    
    remunerationRentLease.topBar.setOnNavigationClickListener { presenter.onBack() }
    
    // Ignores repeated clicks within 2 seconds
    remunerationRentLease.createButton.setOnClickListener(object : View.OnClickListener {
      private var lastClickTime = 0L
      override fun onClick(view: View) {
        // Example: a click at 10000 ms is accepted; one at 11500 ms gives 1500, below 2000, and is
        // dropped without moving lastClickTime, so a click at 12100 ms is accepted again.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
          return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        presenter.onCreateButtonClick()
      }
    })
    
    configureRecycler()
  }
  
  override fun onPause() {
    super.onPause()
    
    // Only ticket types in the lease list save a draft; the type key is parsed as a Long here, so
    // it must hold a numeric id.
    if (TicketName.leaseTicketTypeIds.contains(ticketTypeKey.toLong())) {
      presenter.saveLeaseDraft()
    }
  }
  
  override fun onBackPressed(): Boolean {
    return presenter.onBack()
  }
  
  override fun showLoader() {
    viewSwitcher.display(remunerationRentLease.loader)
  }
  
  override fun showError(error: Throwable) {
    // Calling setItems with no arguments empties the top bar for the error state; configureTopBar
    // makes the same call for a null item.
    remunerationRentLease.topBar.setItems()
    
    val placeholder = remunerationRentLease.placeholder
    viewSwitcher.display(placeholder)
    // Network failures get the network placeholder and all other throwables the service one; both
    // report back to the presenter.
    placeholder.fill(
      if (error.isNetworkError()) {
        PlaceholderUiData.NetworkError(listener = presenter)
      } else {
        PlaceholderUiData.ServiceError(listener = presenter)
      }
    )
  }
  
  /**
   * Shows the list, replaces its items and jumps to the first row, unlike setDataWithoutBind,
   * which makes neither the switcher nor the scroll call.
   */
  override fun setDataWithBind(list: List<ScreenElement>) {
    viewSwitcher.display(remunerationRentLease.recycler)
    remunerationAdapter.replaceItems(list)
    remunerationRentLease.recycler.scrollToPosition(0)
  }
  
  override fun setDataWithoutBind(list: List<ScreenElement>) {
    remunerationAdapter.replaceWithoutBind(list, true, true)
  }
  
  override fun showActionsSelector() {
    // Every ActionItem value is offered in declaration order; the chosen item goes to the
    // presenter's document upload handler.
    val items = ActionItem.values().map { it.toSheetItem() }
    showSingleCellSelectSheet(
      title = R.string.shared_actions,
      options = items,
      onSuccess = { presenter.onUploadDocumentsClick(it) }
    )
  }
  
  override fun scrollToError(key: ScreenElementKey) {
    val position = remunerationAdapter.getPositionForScroll(
      key = key,
      firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
    )
    
    remunerationRentLease.recycler.smoothScrollToPosition(position)
  }
  
  override fun clearFocus() {
    dropFocus()
  }
  
  override fun configureTopBar(item: TopBarItem?) {
    remunerationRentLease.topBar.apply {
      if (item != null) setItems(item) else setItems()
    }
  }
  
  override fun showDatePicker(selectedDate: Date) {
    showDatePickerDialog(date = selectedDate)
  }
  
  /**
   * The sheet title comes from the type, and the key is captured in the callback so the presenter
   * knows which element the chosen value belongs to.
   */
  override fun showSingleSelectorByType(
    type: RemunerationRentLeaseSheetTypes,
    key: ScreenElementKey,
    options: List<Mnemonic>,
    selectedItem: Mnemonic
  ) {
    showSingleSelectOptionsSheet(
      title = type.resId,
      options = options,
      selected = selectedItem,
      onSuccess = { presenter.onSelectedValueByType(it, key) }
    )
  }
  
  override fun changeCreateButtonVisibility(isVisible: Boolean) {
    remunerationRentLease.createButton.setGone(!isVisible)
  }
  
  override fun changeCreateButtonText(textRes: Int) {
    remunerationRentLease.createButton.decorateTextButton { setText(textRes) }
  }
  
  override fun fillAlert(ui: AlertUi) {
    remunerationRentLease.alert.fill(ui)
  }
  
  /**
   * The binding is built with requireView on first use, so this runs from onViewCreated, once the
   * view exists.
   */
  private fun configureRecycler(): Unit = with(remunerationRentLease) {
    recycler.layoutManager = layoutManager
    recycler.adapter = remunerationAdapter
    
    // Hides the keyboard and drops focus once per gesture, on its first down or move. The handled
    // flag resets on ACTION_UP or ACTION_CANCEL.
    recycler?.setOnTouchListener(object : View.OnTouchListener {
      var handled = false
      override fun onTouch(v: View, m: MotionEvent): Boolean {
        val action = m.action
        
        if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
          recycler.hideSoftKeyboard()
          dropFocus()
          handled = true
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
          handled = false
        }
        
        // Returning false leaves the event to the list, so scrolling and item clicks still work
        // after the keyboard is hidden.
        return false
      }
    })
  }
  
  
  /**
   * Carries the values newInstance stores in the arguments bundle; each one, including
   * ticketTypeKey, must be non-null when read, since requireArgument throws on a missing or null
   * entry.
   */
  data class Arguments(
        val ticketId: Long,
        val ticketTypeKey: String?,
        val ticketCityId: Long,
        val ticketIsOpen: Boolean
      )
  
  companion object {
    private const val TICKET_ID = "TICKET_ID"
    private const val TICKET_TYPE_KEY = "TICKET_TYPE_KEY"
    private const val TICKET_CITY_ID = "TICKET_CITY_ID"
    private const val TICKET_IS_OPEN = "TICKET_IS_OPEN"
    
    /**
     * The keys are private to this class, so callers set the arguments through this method.
     */
    fun newInstance(arguments: Arguments): RemunerationRentLeaseFragment {
      return RemunerationRentLeaseFragment().apply {
        this.arguments = bundleOf(
          TICKET_ID to arguments.ticketId,
          TICKET_TYPE_KEY to arguments.ticketTypeKey,
          TICKET_CITY_ID to arguments.ticketCityId,
          TICKET_IS_OPEN to arguments.ticketIsOpen
        )
      }
    }
  }
  
}
