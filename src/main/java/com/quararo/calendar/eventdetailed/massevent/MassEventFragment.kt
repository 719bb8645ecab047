/*
 * Shows one mass event: the fragment reads an event uid from its arguments, exposes it to
 * dependency injection under the EventUid name, and gets its presenter from that scope. The
 * presenter drives the screen through render, which switches between loader, placeholder and a
 * recycler list of screen elements, and through fillAlert. Top bar edit, delete and navigation
 * clicks go back to the presenter.
 */
package com.quararo.calendar.eventdetailed.massevent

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
import com.dorroro.calendar.databinding.FragmentMassEventBinding
import toothpick.config.Module

class MassEventFragment : BaseMvpFragment(), MassEventView {

    private val massEvent by bind.stuff { FragmentMassEventBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff { ViewSwitcher(massEvent.eventInfo, massEvent.placeholder, massEvent.loader) }
    private val eventAdapter by bind.stuff { EventAdapter() }

    /**
     * Read lazily from arguments; throws NullPointerException if the key is absent, as when the
     * fragment was built without newInstance, and ClassCastException if the stored value isn't a
     * String.
     */
    private val eventUid: String by lazy {
        arguments?.get(EVENT_UID_TAG).let {
            it ?: throw NullPointerException("No argument for key [$EVENT_UID_TAG] in ${javaClass.simpleName}")
            it as String
        }
    }

    /**
     * Wraps the uid in PrimitiveWrapper and binds it under the EventUid name, so objects taken
     * from this scope can ask for it by that name; reading eventUid here triggers the argument
     * lookup above.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(EventUid::class.java).toInstance(
                    PrimitiveWrapper(eventUid)
                )
            }
        )
    }

    @InjectPresenter
    lateinit var presenter: MassEventPresenter

    @ProvidePresenter
    fun providePresenter(): MassEventPresenter = scope.getInstance(MassEventPresenter::class.java)

    companion object {
        private const val EVENT_UID_TAG = "EVENT_UID"

        // Stores the uid under the same key that eventUid reads back.
        fun newInstance(eventUid: String): MassEventFragment =
            MassEventFragment().apply {
                arguments = Bundle().apply { putString(EVENT_UID_TAG, eventUid) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_mass_event, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        massEvent.topBar.setOnNavigationClickListener { presenter.onCloseClick() }

        configureRecycler()
    }

    /**
     * In the Content branch configureTopBar must run before changeEditIconVisibility, because the
     * latter decorates item index 0, which is the edit icon only once configureTopBar has put it
     * first.
     */
    override fun render(state: MassEventState) {
        when (state) {
            is MassEventState.Loading -> showLoader()
            is MassEventState.Content -> {
                configureTopBar()
                changeEditIconVisibility(state.canEditEvent)
                showData(state.elements)
            }
            is MassEventState.Error -> fillPlaceholder(state.uiData)
        }
    }

    override fun fillAlert(ui: AlertUi) = massEvent.alert.fill(ui)

    /**
     * Passes no items to the top bar, so edit and delete are not offered while loading;
     * fillPlaceholder does the same for the error state.
     */
    private fun showLoader() {
        viewSwitcher.display(massEvent.loader)
        massEvent.topBar.setItems()
    }
    private fun showData(elements: List<ScreenElement>) {
        viewSwitcher.display(massEvent.eventInfo)
        eventAdapter.replaceItems(elements)
    }

    private fun fillPlaceholder(ui: PlaceholderUiData) {
        viewSwitcher.display(massEvent.placeholder)
        massEvent.placeholder.fill(ui)
        massEvent.topBar.setItems()
    }

    /**
     * Index 0 is the edit icon as ordered in configureTopBar; only its visibility follows
     * canEditEvent here.
     */
    private fun changeEditIconVisibility(canEditEvent: Boolean) {
        massEvent.topBar.decorateItemIcon(0) {
            setVisible(canEditEvent)
        }
    }

    private fun configureTopBar() {
        massEvent.topBar.setItems(
            TopBarItem.Icon(R.drawable.ic_edit, ColorDesc.iconTool) { presenter.onEditClick() },
            TopBarItem.Icon(R.drawable.ic_delete, ColorDesc.iconTool) { presenter.onDeleteClick() }
        )
    }

    /**
     * Attaches the same eventAdapter instance that showData later fills through replaceItems.
     */
    private fun configureRecycler() {
        massEvent.eventInfo.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = eventAdapter
        }
    }
}
