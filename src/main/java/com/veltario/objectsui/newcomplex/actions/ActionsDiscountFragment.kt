/*
 * Shows the discount actions of one new complex in a modal dialog, switching between a loader, an
 * error placeholder and the list as the presenter reports state. The presenter comes from a
 * Toothpick scope whose module binds the complex id read from the arguments, so the fragment must
 * be built with newInstance. Long presses on items come back through the adapter listener and copy
 * the item text to the clipboard.
 */
package com.veltario.objectsui.newcomplex.actions

import com.core.stuffs.android.context.copyToClipboard
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscountPreviewUi
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentActionDiscountBinding
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import toothpick.config.Module

class ActionsDiscountFragment : BaseMvpDialogFragment(),
    ActionsDiscountView, ActionsDiscountDelegate.Listener {

    @InjectPresenter
    lateinit var presenter: ActionsDiscountPresenter

    @ProvidePresenter
    fun providePresenter(): ActionsDiscountPresenter =
        scope.getInstance(ActionsDiscountPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog window takes the ModalThemeV2 style.
        return Dialog(requireContext(), R.style.ModalThemeV2)
    }

    /**
     * Binds the complex id, wrapped and named by NewComplexId, so that objects resolved from the
     * scope, such as the presenter, can receive it.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(NewComplexId::class.java)
                .toInstance(PrimitiveWrapper(newComplexId))
        })
    }


    /**
     * Reads the id lazily from the arguments. A missing key throws NullPointerException naming
     * this class, and a value of another type fails the cast to Long.
     */
    private val newComplexId: Long by lazy {
        (arguments?.get("NEWCOMPLEX_ID")
            ?: throw NullPointerException("No argument for key [NEWCOMPLEX_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * The adapter gets this fragment as its listener, which routes long presses to
     * onItemLongClick.
     */
    private val actionsDiscountAdapter by bind.stuff { ActionsDiscountAdapter(this) }

    // A long press on an action copies its text.
    override fun onItemLongClick(text: String) = requireContext().copyToClipboard(text)

    private val wrapperAdapter: WrapperAdapter<RecyclerView.ViewHolder, ActionsDiscountAdapter> by bind.stuff {
        WrapperAdapter(actionsDiscountAdapter)
    }

    /**
     * Bound from requireView, so it can only be used after onCreateView has returned the layout.
     */
    private val actionsDiscount: FragmentActionDiscountBinding by bind.stuff { FragmentActionDiscountBinding.bind(requireView()) }

    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(actionsDiscount.recycler, actionsDiscount.placeholder, actionsDiscount.loader)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_action_discount, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar's back arrow is handed to the presenter rather than closing the dialog here.
        actionsDiscount.topBar.setOnNavigationClickListener { presenter.onBackPress() }
        configureRecycler()
    }

    companion object {
        /**
         * Puts the complex id under the key that newComplexId reads, along with an IS_CLIENT flag.
         */
        fun newInstance(
            newComplexId: Long,
            isClient: Boolean
        ) = ActionsDiscountFragment()
            .also {
                it.arguments = Bundle().apply {
                    putLong("NEWCOMPLEX_ID", newComplexId)
                    putBoolean("IS_CLIENT", isClient)
                }
            }
    }

    override fun showProgress() {
        viewSwitcher.display(actionsDiscount.loader)
    }

    override fun showError(error: Throwable) {
        val placeholder = actionsDiscount.placeholder
        viewSwitcher.display(placeholder)
        // Network errors get the network placeholder and every other error gets the service one.
        // Both are handed the presenter.
        when {
            error.isNetworkError() -> placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            else -> placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    override fun showActionsDiscount(newComplexActionsDiscounts: List<NewComplexActionsDiscountPreviewUi>) {
        viewSwitcher.display(actionsDiscount.recycler)
        actionsDiscountAdapter.replaceItems(newComplexActionsDiscounts)
    }

    private fun configureRecycler() {
        actionsDiscount.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = wrapperAdapter
            // Spacing uses the adapter's view types, with spacing_m between items and at the top
            // edge, and spacing_xxxxh below the last item.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    actionsDiscountAdapter.viewTypes,
                    R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_xxxxh
                )
            )
        }
    }
}
