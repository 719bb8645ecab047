/*
 * A dialog that shows a checkable list of ad platforms, with a select-all control and a forbid
 * button, all driven by ForbiddenPlatformsPresenter. The ticket and object ids arrive in the
 * arguments bundle written by newInstance. They are read lazily and bound into this fragment's DI
 * scope as named PrimitiveWrapper values, and the presenter is taken from that scope. User input
 * goes to the presenter: close, select-all, forbid, cell toggles through the adapter delegate, and
 * placeholder retries. The presenter answers through the view methods, which use one ViewSwitcher
 * to choose between the loader, the content with its button, and the placeholder.
 */
package com.mirarel.features.ads.forbiddenplatforms

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellSubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.cell.setControlState
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentForbiddenPlatformsBinding
import com.mirarel.di.ObjectId
import com.mirarel.di.TicketId
import toothpick.config.Module

/**
 * Dialog listing the ad platforms of an object; a checked platform is forbidden for its ads.
 */
class ForbiddenPlatformsFragment : BaseMvpDialogFragment(), ForbiddenPlatformsView {

    /**
     * Built on first access from requireView(), so it throws if read before onCreateView has
     * returned the inflated layout.
     */
    private val binding by bind.stuff { FragmentForbiddenPlatformsBinding.bind(requireView()) }
    /**
     * The forbid button is registered with the switcher, so showData has to name it together with
     * the content for it to appear.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(binding.content, binding.loader, binding.placeholder, binding.forbidBtn)
    }
    /**
     * The delegate reads presenter when the adapter is first built, which happens in
     * onViewCreated; the lateinit presenter must already be assigned by then or the read throws.
     */
    private val platformsAdapter by bind.stuff { EasyAdapter(CheckCellSubheadDelegate(presenter)) }

    /**
     * requireArguments() throws when no bundle was set, so the fragment must be created through
     * newInstance; a missing key reads as 0.
     */
    private val ticketId: Long by lazy { requireArguments().getLong(TICKET_ID) }
    private val objectId: Long by lazy { requireArguments().getLong(OBJECT_ID) }

    /**
     * The lambda reads ticketId and objectId, which triggers their lazy argument reads, so the
     * arguments must be present before injection runs.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Both bindings share the PrimitiveWrapper type, so only the TicketId and ObjectId
            // names tell them apart when the presenter's dependencies are resolved.
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(ObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
        })
    }

    /**
     * Assigned by the presenters binder's bind(); stays unset until the MVP library attaches the
     * presenter.
     */
    lateinit var presenter: ForbiddenPlatformsPresenter

    /**
     * Called by the presenters binder, so it relies on the injector's modules already being
     * installed in scope.
     */
    fun providePresenter(): ForbiddenPlatformsPresenter = scope.getInstance(ForbiddenPlatformsPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_forbidden_platforms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            topBar.setOnNavigationClickListener { presenter.onCloseClick() }
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = platformsAdapter
            // Only user taps reach the presenter; states set by the presenter come back with byUser false.
            selectAll.setControlCheckedListener(0L) { isChecked, byUser -> if (byUser) presenter.onSelectAll(isChecked) }
            // Whether this button can be tapped is set by the presenter through
            // changeButtonEnabled.
            forbidBtn.setOnClickListener { presenter.onForbidClick() }
        }
    }

    override fun showLoader() = viewSwitcher.display(binding.loader)

    /**
     * The switch happens before the items are replaced; the list is swapped in whole, not merged
     * with the old items.
     */
    override fun showData(platforms: List<CheckCellElement>) {
        viewSwitcher.displayViews(binding.content, binding.forbidBtn)
        platformsAdapter.replaceItems(platforms)
    }

    /**
     * An empty result reuses the placeholder with the EmptySearch content, and the forbid button
     * is not among the displayed views.
     */
    override fun showEmptyView() = with(binding) {
        viewSwitcher.display(placeholder)
        placeholder.fill(PlaceholderUiData.EmptySearch)
    }

    /**
     * Network failures get the NetworkError placeholder and everything else gets ServiceError;
     * both receive the presenter, so their actions are routed back to it.
     */
    override fun showError(throwable: Throwable) = with(binding) {
        viewSwitcher.display(placeholder)
        placeholder.fill(
            if (throwable.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun changeSelectAllPlatformsState(state: ControlState) = binding.selectAll.setControlState(state)

    override fun changeButtonEnabled(isEnabled: Boolean) {
        binding.forbidBtn.isEnabled = isEnabled
    }

    override fun fillAlert(ui: AlertUi) = binding.alert.fill(ui)

    companion object {
        private const val TICKET_ID = "TICKET_ID"
        private const val OBJECT_ID = "OBJECT_ID"

        // This is the only place in the file that writes the arguments later read by ticketId and
        // objectId.
        fun newInstance(ticketId: Long, objectId: Long) = ForbiddenPlatformsFragment().apply {
            arguments = Bundle().apply {
                putLong(TICKET_ID, ticketId)
                putLong(OBJECT_ID, objectId)
            }
        }
    }
}
