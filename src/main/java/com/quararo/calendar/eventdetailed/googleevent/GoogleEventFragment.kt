/*
 * Shows one event's details for the event uid that `newInstance` stores in the fragment arguments.
 * The uid is read lazily and bound into the Toothpick module under the `EventUid` name, so the
 * presenter taken from `scope` can receive it. The presenter drives `render`. Content installs the
 * edit and delete icons, sets the edit icon's visibility and fills the recycler. Loading and Error
 * switch to the loader or the placeholder and clear the top bar items. Navigation and icon clicks
 * go back to the presenter.
 */
package com.quararo.calendar.eventdetailed.googleevent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailedold.adapter.EventAdapter
import com.dorroro.calendar.R
import com.dorroro.calendar.databinding.FragmentGoogleEventBinding
import toothpick.config.Module

class GoogleEventFragment : BaseMvpFragment(), GoogleEventView {

  companion object {

    private const val EVENT_UID = "EVENT_UID"

    fun newInstance(eventUid: String): GoogleEventFragment =
      GoogleEventFragment().apply {
        // Keeping the uid in arguments rather than a field lets it survive fragment recreation.
        arguments = Bundle().apply { putString(EVENT_UID, eventUid) }
      }
  }

  @InjectPresenter
  lateinit var presenter: GoogleEventPresenter

  private val googleEvent by bind.stuff { FragmentGoogleEventBinding.bind(requireView()) }
  private val viewSwitcher by bind.stuff {
    ViewSwitcher(googleEvent.eventInfo, googleEvent.placeholder, googleEvent.loader)
  }
  private val eventAdapter by bind.stuff { EventAdapter() }
  private val eventUid: String by lazy {
    // This is read on first access, after `newInstance` has set the arguments. A missing key
    // throws with the key and class name instead of passing null into injection.
    arguments?.get(EVENT_UID) as String?
      ?: throw NullPointerException("No argument for key [$EVENT_UID] in ${javaClass.simpleName}")
  }
  override val injector: ToothpickInjector = ToothpickInjector {
    installModules(Module().apply {
      // The uid is wrapped in `PrimitiveWrapper` and qualified by `EventUid`, so a plain `String`
      // binding is not needed in the scope.
      bind(PrimitiveWrapper::class.java)
        .withName(EventUid::class.java)
        .toInstance(PrimitiveWrapper(eventUid))
    })
  }

  @ProvidePresenter
  fun providePresenter(): GoogleEventPresenter =
    scope.getInstance(GoogleEventPresenter::class.java)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
    inflater.inflate(R.layout.fragment_google_event, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(googleEvent) {
      topBar.setOnNavigationClickListener { presenter.onCloseClick() }
    }

    configureRecycler()
  }

  override fun render(state: GoogleEventState) {
    when (state) {
      is GoogleEventState.Content -> {
        // The items must be set before `changeEditIconVisibility`, because it decorates item 0,
        // which exists only after this call.
        configureTopBar()
        changeEditIconVisibility(state.canEditEvent)
        showData(state.elements)
      }
      is GoogleEventState.Loading -> showLoader()
      is GoogleEventState.Error -> fillPlaceholder(state.uiData)
    }
  }

  override fun fillAlert(ui: AlertUi) {
    googleEvent.alert.fill(ui)
  }

  private fun showLoader() {
    with(googleEvent) {
      viewSwitcher.display(loader)
      // Calling `setItems` with no items leaves no edit or delete icons to tap while loading.
      topBar.setItems()
    }
  }

  private fun showData(elements: List<ScreenElement>) {
    viewSwitcher.display(googleEvent.eventInfo)
    eventAdapter.replaceItems(elements)
  }

  private fun fillPlaceholder(ui: PlaceholderUiData) {
    with(googleEvent) {
      viewSwitcher.display(placeholder)
      placeholder.fill(ui)
      topBar.setItems()
    }
  }

  private fun changeEditIconVisibility(visible: Boolean) {
    // Index 0 is the edit icon, because `configureTopBar` adds it first. Reordering the items
    // there would hide the wrong icon.
    googleEvent.topBar.decorateItemIcon(0) {
      setVisible(visible)
    }
  }

  private fun configureTopBar() {
    googleEvent.topBar.setItems(
      TopBarItem.Icon(
        R.drawable.ic_edit,
        ColorDesc.iconTool
      ) { presenter.onEditClick() },
      TopBarItem.Icon(
        R.drawable.ic_delete,
        ColorDesc.iconTool
      ) { presenter.onDeleteClick() }
    )
  }

  private fun configureRecycler() {
    googleEvent.eventInfo.run {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = eventAdapter
    }
  }
}
