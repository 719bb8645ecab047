/*
 * A dialog fragment that lets the user pick a new house for a ticket and then submit. The ticket
 * id comes only from the argument bundle built by newInstance. The injector reads it and binds it
 * under the TicketId name, so anything resolved from the fragment's scope, including the
 * presenter, can see it. The presenter drives the screen through the view methods, which swap
 * between the list, loader and placeholder. Radio-cell clicks, placeholder retries and submit taps
 * go back to the presenter.
 */
package com.mirarel.features.shows.createshowselectnewhouse

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentCreateShowSelectNewHouseBinding
import com.mirarel.di.TicketId
import toothpick.config.Module

class CreateShowSelectNewHouseFragment : BaseMvpDialogFragment(), CreateShowSelectNewHouseView {

  @InjectPresenter
  lateinit var presenter: CreateShowSelectNewHousePresenter

  /**
   * Reads the id lazily on first access. It throws NullPointerException if the key is absent, and
   * ClassCastException if the stored value is not a Long.
   */
  private val ticketId: Long by lazy {
    (arguments?.get(TICKET_ID_ARGUMENT_KEY)
      ?: throw NullPointerException("No argument for key [$TICKET_ID_ARGUMENT_KEY] in ${javaClass.simpleName}")) as Long
  }

  /**
   * Binds lazily with requireView, so it may only be used between onViewCreated and view
   * destruction.
   */
  private val createShowSelectNewHouse by bind.stuff { FragmentCreateShowSelectNewHouseBinding.bind(requireView()) }

  @ProvidePresenter
  fun providePresenter(): CreateShowSelectNewHousePresenter =
    scope.getInstance(CreateShowSelectNewHousePresenter::class.java)

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return createStylizedDialog()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_create_show_select_new_house, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    configureTopBar()
    configureRecycler()

    // Ignores repeated taps within 2 seconds
    createShowSelectNewHouse.createBtn.setOnClickListener(object : View.OnClickListener {
      private var mLastClickTime: Long = 0
      override fun onClick(view: View) {
        // With the last tap at 5000 ms, a tap at 6500 ms gives 1500, which is below 2000, so it is
        // dropped and the timestamp stays at 5000. A tap at 7000 ms gives exactly 2000, which is
        // not below 2000, so it submits.
        if(SystemClock.elapsedRealtime() - mLastClickTime < 2000){
          return
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        presenter.onSubmitClick();
      }
    })
  }

  /**
   * The module reads ticketId when it is installed, so the arguments must already hold the id at
   * that point.
   */
  override val injector = ToothpickInjector {
    installModules(Module().apply {
        bind(PrimitiveWrapper::class.java)
            .withName(TicketId::class.java)
            .toInstance(PrimitiveWrapper(ticketId))
        }
    )
  }

  override fun showData(data: List<Any>) = createShowSelectNewHouse.run {
    // Shows the recycler and the submit button together; the loader and placeholder are hidden
    // through the same switcher.
    viewSwitcher.displayViews(recycler, createBtn)
    screenAdapter.replaceItems(data)
  }

  override fun showLoader() = createShowSelectNewHouse.run {
    viewSwitcher.display(loader)
  }

  override fun showEmptyStub() = createShowSelectNewHouse.run {
    viewSwitcher.display(placeholder)
    placeholder.fill(PlaceholderUiData.EmptySearch)
  }

  override fun showError(error: Throwable) = createShowSelectNewHouse.run {
    viewSwitcher.display(placeholder)
    // Network failures get the network placeholder and every other throwable gets the service
    // placeholder. Both take the presenter, which handles the placeholder's actions.
    val ui = if (error.isNetworkError()) {
      PlaceholderUiData.NetworkError(presenter)
    } else {
      PlaceholderUiData.ServiceError(presenter)
    }
    placeholder.fill(ui)
  }

  override fun setTopBarSubtitle(subtitle: String) {
    createShowSelectNewHouse.topBar.setSubtitle(subtitle)
  }

  override fun fillAlert(ui: AlertUi) {
    createShowSelectNewHouse.alert.fill(ui)
  }

  /**
   * Groups the four views that the show methods toggle between. Any new state view must be added
   * here so it gets hidden as well.
   */
  private val viewSwitcher by bind.stuff {
    ViewSwitcher(
      createShowSelectNewHouse.recycler,
      createShowSelectNewHouse.loader,
      createShowSelectNewHouse.placeholder,
      createShowSelectNewHouse.createBtn
    )
  }

  private val screenAdapter by bind.stuff {
    ScreenAdapterV2(presenter)
  }

  private fun configureRecycler() = createShowSelectNewHouse.recycler.run {
    adapter = screenAdapter
    layoutManager = LinearLayoutManager(requireContext())
    setHasFixedSize(true)
    // Dividers are drawn only for the view types served by RadioCellDelegate, inset on both sides
    // by the horizontal spacing.
    addItemDecoration(
      CustomDividerItemDecoration(
        context = requireContext(),
        viewTypes = screenAdapter.getViewTypesByDelegateClass(RadioCellDelegate::class),
        marginStart = R.dimen.spacing_h,
        marginEnd = R.dimen.spacing_h
      )
    )
  }

  private fun configureTopBar() {
    createShowSelectNewHouse.topBar.setOnNavigationClickListener { presenter.onBackClick() }
  }

  companion object {

    private const val TICKET_ID_ARGUMENT_KEY = "TICKET_ID"

    /**
     * This is the only path that sets TICKET_ID_ARGUMENT_KEY. Creating the fragment any other way
     * makes ticketId throw.
     */
    fun newInstance(ticketId: Long): CreateShowSelectNewHouseFragment {
      return CreateShowSelectNewHouseFragment().apply {
        arguments = bundleOf(TICKET_ID_ARGUMENT_KEY to ticketId)
      }
    }
  }
}
