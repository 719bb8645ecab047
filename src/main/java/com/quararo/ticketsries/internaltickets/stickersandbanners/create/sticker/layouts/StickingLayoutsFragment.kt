/*
 * Shows a dialog with a four-column grid of layout photos, and the presenter decides which of
 * three views is visible. The four Long arguments written by newInstance are read back through the
 * arg delegates. The injector binds them into the DI module under marker names, so the presenter
 * fetched from the scope can receive them. The presenter pushes LayoutState values into render,
 * which picks the loader, the grid or the placeholder through a ViewSwitcher. Item taps and the
 * back icon go back to the presenter, and the error placeholders also receive it.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.arg
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.DeclarationTypeId
import com.quararo.ticketsries.ProductionOptionId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedLayoutId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentStickingLayoutsBinding
import toothpick.Scope
import toothpick.config.Module

class StickingLayoutsFragment : BaseMvpDialogFragment(), StickingLayoutsView {

    @InjectPresenter
    lateinit var presenter: StickingLayoutsPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(StickingLayoutsPresenter::class.java)

    /**
     * Each key here must match the one written in newInstance; renaming one side alone breaks the
     * lookup.
     */
    private val ticketId: Long by arg("TICKET_ID")
    private val selectedLayoutId: Long by arg("SELECTED_LAYOUT_ID")
    private val declarationTypeId: Long by arg("DECLARATION_TYPE_ID")
    private val productionOptionId: Long by arg("PRODUCTION_OPTION_ID")
    /**
     * Built from requireView(), so it can only be used once onCreateView has returned the inflated
     * layout, that is, from onViewCreated onwards.
     */
    private val stickingLayouts: FragmentStickingLayoutsBinding by bind.stuff {
        FragmentStickingLayoutsBinding.bind(requireView())
    }
    private val stickingLayoutsAdapter by bind.stuff {
        // The presenter is the item listener, so taps on a photo go straight to it.
        ScreenAdapterV2(
            squareBoxPhotoListener = presenter
        )
    }
    private val viewSwitcher by bind.stuff {
        // Switches among exactly these three views; each show method below passes it the one to
        // make visible.
        ViewSwitcher(
            stickingLayouts.loader,
            stickingLayouts.recycler,
            stickingLayouts.placeholder
        )
    }
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                PrimitiveWrapper(ticketId).let {
                    bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(it)
                }
                PrimitiveWrapper(selectedLayoutId).let {
                    bind(PrimitiveWrapper::class.java).withName(SelectedLayoutId::class.java).toInstance(it)
                }
                PrimitiveWrapper(declarationTypeId).let {
                    bind(PrimitiveWrapper::class.java).withName(DeclarationTypeId::class.java).toInstance(it)
                }
                PrimitiveWrapper(productionOptionId).let {
                    bind(PrimitiveWrapper::class.java).withName(ProductionOptionId::class.java).toInstance(it)
                }
            }
        )
    }

    companion object {
        fun newInstance(
            ticketId: Long, selectedLayoutId: Long, declarationTypeId: Long, productionOptionId: Long,
        ) = StickingLayoutsFragment().apply {
            // The only place the arguments are written; the fragment reads them back through the
            // arg delegates above.
            arguments = Bundle().apply {
                putLong("TICKET_ID", ticketId)
                putLong("SELECTED_LAYOUT_ID", selectedLayoutId)
                putLong("DECLARATION_TYPE_ID", declarationTypeId)
                putLong("PRODUCTION_OPTION_ID", productionOptionId)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sticking_layouts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureTopBar()
        configureRecycler()
    }

    /**
     * Empty and Error both reuse the placeholder view and differ only in what is filled into it;
     * Content is the only state that touches the adapter.
     */
    override fun render(state: LayoutState) {
        when (state) {
            is LayoutState.Loading -> showLoading()
            is LayoutState.Empty -> showEmptyPlaceholder()
            is LayoutState.Error -> showError(state.error)
            is LayoutState.Content -> showItems(state.items)
        }
    }

    private fun configureTopBar() {
        stickingLayouts.topBar.apply {
            configureNavIcon(this)
            setOnNavigationClickListener { presenter.onBackClick() }
        }
    }

    private fun configureRecycler() {
        stickingLayouts.recycler.apply {
            // Four columns per row, with the grid decoration supplied by SquareBoxView.
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = stickingLayoutsAdapter
            addItemDecoration(SquareBoxView.getItemGridDecoration(context))
        }
    }

    private fun showItems(items: List<SquareBoxPhotoElement>) {
        // The recycler is made visible before the new items are handed to the adapter.
        stickingLayouts.recycler.also(viewSwitcher::display)
        stickingLayoutsAdapter.replaceItems(items)
    }

    private fun showLoading() {
        stickingLayouts.loader.also(viewSwitcher::display)
    }

    private fun showEmptyPlaceholder() {
        stickingLayouts.placeholder.also(viewSwitcher::display).fill(
            PlaceholderUi(
                titleRes = R.string.stickers_layouts_catalog_not_found,
                imageRes = R.drawable.fashion_search_save
            )
        )
    }

    private fun showError(error: Throwable) {
        // Network failures get different placeholder data from all other errors; both variants
        // receive the presenter as their handler.
        stickingLayouts.placeholder.also(viewSwitcher::display)
            .fill(
                if (error.isNetworkError())
                    PlaceholderUiData.NetworkError(presenter)
                else
                    PlaceholderUiData.ServiceError(presenter)
            )
    }
}
