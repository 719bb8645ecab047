/*
 * Shows one calendar event's details on a screen driven by MassEventPresenter, which is taken from
 * the fragment's DI scope. The event uid comes from the arguments bundle and is bound under the
 * EventUid name. The presenter pushes MassEventState into render, which uses ViewSwitcher to show
 * the list, the loader or the placeholder. The edit and delete icons are placed in the top bar
 * only for Content. The view bindings rely on requireView(), so they work only after onCreateView
 * has returned a view.
 */
package com.quararo.calendar.eventdetailedold.massevent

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
import com.dorroro.calendar.databinding.FragmentMassEventOldBinding
import toothpick.config.Module

class MassEventFragment : BaseMvpFragment(), MassEventView {

    @InjectPresenter
    lateinit var presenter: MassEventPresenter

    @ProvidePresenter
    fun providePresenter(): MassEventPresenter = scope.getInstance(MassEventPresenter::class.java)

    /**
     * Bound to the inflated fragment_mass_event_old layout, which onCreateView must inflate first.
     */
    private val massEvent: FragmentMassEventOldBinding by bind.stuff {
        FragmentMassEventOldBinding.bind(requireView())
    }

    private val viewSwitcher by bind.stuff { ViewSwitcher(massEvent.eventInfo, massEvent.placeholder, massEvent.loader) }

    private val eventAdapter by bind.stuff { EventAdapter() }

    /**
     * Read on first use and cast to String; it throws if the fragment was created without
     * newInstance, which is the only code here that sets KEY.
     */
    private val eventUid: String by lazy {
        (arguments?.get(KEY) ?: throw NullPointerException("No argument for key [$KEY] in ${javaClass.simpleName}")) as String
    }

    /**
     * Reading eventUid here means the arguments bundle must already be set when the injector
     * installs its modules.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().also { module ->
            val eventUidWrapper = PrimitiveWrapper(eventUid)
            module.bind(PrimitiveWrapper::class.java)
                .withName(EventUid::class.java)
                .toInstance(eventUidWrapper)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mass_event_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        massEvent.topBar.setOnNavigationClickListener { presenter.onCloseClick() }
        configureRecycler()
    }

    /**
     * Content first sets the top bar items, then shows the list, then adjusts the edit icon, which
     * must come after the items exist.
     */
    override fun render(state: MassEventState): Unit = when (state) {
        is MassEventState.Loading -> showLoader()
        is MassEventState.Content -> with(state) {
            configureTopBar()
            showData(elements)
            changeEditIconVisibility(canEditEvent)
        }
        is MassEventState.Error -> fillPlaceholder(state.uiData)
    }

    override fun fillAlert(ui: AlertUi) = massEvent.alert.fill(ui)

    private fun showLoader() = with(massEvent) {
        viewSwitcher.display(loader)
        // Called with no items, so edit and delete aren't offered while loading.
        topBar.setItems()
    }

    private fun showData(elements: List<ScreenElement>) = with(massEvent) {
        viewSwitcher.display(eventInfo)
        eventAdapter.replaceItems(elements)
    }

    private fun fillPlaceholder(ui: PlaceholderUiData) = with(massEvent) {
        viewSwitcher.display(placeholder)
        placeholder.fill(ui)
        topBar.setItems()
    }

    private fun changeEditIconVisibility(canEditEvent: Boolean) {
        // Index 0 is the edit icon, since configureTopBar lists edit before delete.
        massEvent.topBar.decorateItemIcon(0) {
            setVisible(canEditEvent)
        }
    }

    private fun configureTopBar() {
        massEvent.topBar.setItems(
            TopBarItem.Icon(
                drawableRes = R.drawable.ic_edit,
                tint = ColorDesc.iconTool,
                onClickListener = { presenter.onEditClick() }
            ),
            TopBarItem.Icon(
                drawableRes = R.drawable.ic_delete,
                tint = ColorDesc.iconTool,
                onClickListener = { presenter.onDeleteClick() }
            )
        )
    }

    private fun configureRecycler() = massEvent.eventInfo.run {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = eventAdapter
    }


    companion object {
        private const val KEY = "EVENT_UID"
        /**
         * Stores the uid under KEY, where eventUid later reads it.
         */
        fun newInstance(eventUid: String) = MassEventFragment().apply {
            arguments = Bundle().apply { putString(KEY, eventUid) }
        }
    }
}
