/*
 * The presenter comes from the fragment's scope and drives the dialog through the view methods.
 * Each of those methods first switches the ViewSwitcher to the recycler, the placeholder or the
 * loader, and then fills it. The binding, the adapter and the switcher are reached through
 * bind.stuff.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentSelectedDistrictsBinding

/**
 * Dialog listing the districts chosen for a sticker task, each with its sticker count.
 */
class SelectedDistrictsFragment : BaseMvpDialogFragment(), SelectedDistrictsView {

    companion object {
        fun newInstance() = SelectedDistrictsFragment()
    }

    /**
     * Set by SelectedDistrictsFragment$$PresentersBinder's bind. It is lateinit, so reading it
     * before that bind throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: SelectedDistrictsPresenter

    /**
     * Called by the presenters binder when the library needs a new presenter.
     */
    @ProvidePresenter
    fun providePresenter(): SelectedDistrictsPresenter =
        scope.getInstance(SelectedDistrictsPresenter::class.java)

    /**
     * requireView() throws until onCreateView has returned a view, so this must not be read before
     * onViewCreated.
     */
    private val binding by bind.stuff { FragmentSelectedDistrictsBinding.bind(requireView()) }

    private val districtsAdapter by bind.stuff { ScreenAdapterV2() }

    /**
     * Every state method below calls display with the view it is about to fill.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(binding.recycler, binding.placeholder, binding.loader)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_selected_districts, container, false)

    /**
     * Attaches the layout manager and the adapter before showDistricts can reach the recycler. The
     * navigation icon reports back to the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = districtsAdapter
        }
        binding.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    override fun showDistricts(items: List<ScreenElement>) {
        viewSwitcher.display(binding.recycler)
        districtsAdapter.replaceItems(items)
    }

    override fun showDistrictsCount(count: Int) {
        // count is passed twice, once to pick the plural form and once as the format argument. For
        // example, 1 picks the "one" form and prints 1.
        binding.topBar.setSubtitle(resources.getQuantityString(R.plurals.plural_x_districts, count, count))
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        viewSwitcher.display(binding.placeholder)
        binding.placeholder.fill(ui)
    }

    override fun showLoader() {
        viewSwitcher.display(binding.loader)
    }
}
