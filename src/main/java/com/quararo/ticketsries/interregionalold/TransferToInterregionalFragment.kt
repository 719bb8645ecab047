/*
 * A modal dialog fragment for transferring one ticket, identified by the id passed to newInstance.
 * That id is read lazily from the arguments and bound into the dependency scope, where the
 * presenter is created. Clicks on the top bar, the city cell and the transfer button are forwarded
 * to the presenter. The presenter in turn calls the view methods below to update the city cell,
 * the alert and the button.
 */
package com.quararo.ticketsries.interregionalold

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentTransferToInterregionalOldBinding
import toothpick.config.Module

class TransferToInterregionalFragment : BaseMvpDialogFragment(), TransferToInterregionalView {

    companion object {

        /**
         * The only place that stores "key:ticket_id"; creating the fragment any other way makes
         * ticketId throw.
         */
        fun newInstance(ticketId: Long): TransferToInterregionalFragment {
            val fragment = TransferToInterregionalFragment()

            val arguments = Bundle()
            arguments.putLong("key:ticket_id", ticketId)

            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Binds the ticket id under the TicketId name, so anything in this scope that asks for that
     * name gets this fragment's id.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        })
    }

    @InjectPresenter
    lateinit var presenter: TransferToInterregionalPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(TransferToInterregionalPresenter::class.java)

    /**
     * Throws NullPointerException when the argument is missing and casts the stored value to Long.
     */
    private val ticketId: Long by lazy {
        val tagName = "key:ticket_id"
        (arguments?.get(tagName)
            ?: throw NullPointerException("No argument for key [$tagName] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Built from requireView(), so it can only be used between onViewCreated and the destruction
     * of the view.
     */
    private val transferToInterregional: FragmentTransferToInterregionalOldBinding by bind.stuff { FragmentTransferToInterregionalOldBinding.bind(requireView()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalThemeV2).apply {
            // Resize mode shrinks the dialog window when the keyboard opens, so the comment field
            // stays visible.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transfer_to_interregional_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        transferToInterregional.apply {
            topBar.setOnNavigationClickListener {
                presenter.onExit()
            }
            estateCity.setOnClickListener { presenter.onEstateCityClick() }
            transferButton.setOnClickListener(object : View.OnClickListener {
                // Starts at 0, so the first tap passes once more than 2000 ms have elapsed since
                // boot.
                private var mLastClickTime = 0L
                private val delay = 2000L

                override fun onClick(v: View) {
                    // Ignores taps that come sooner than [delay] after the last accepted one
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                        return
                    }
                    // For example, after a tap accepted at 10000 ms, a tap at 11500 is dropped,
                    // and a tap at 12100 is accepted and becomes the new reference time.
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // Sends the current comment text, which may be empty, together with the
                    // transfer request.
                    presenter.onTransferClick(comment.getText().toString())
                    return
                }
            })
        }
    }

    override fun showEstateCity(name: String) {
        transferToInterregional.estateCity.apply {
            // With a city chosen, the label shrinks to Tiny_Secondary above a one-line name. With
            // no city, the label takes the larger Subhead style and the second line is disabled.
            if (name.isNotEmpty()) {
                decorateTextFirst {
                    setTextAppearance(R.style.Tiny_Secondary)
                    setText(R.string.shared_estate_city)
                    setWithRequired(true)
                }

                setTextSecondEnabled(true) {
                    setTextAppearance(R.style.Subhead)
                    setMaxLines(1)
                    setText(name)
                }
            } else {
                decorateTextFirst {
                    setTextAppearance(R.style.Subhead)
                    setText(R.string.shared_estate_city)
                    setWithRequired(true)
                }


                setTextSecondEnabled(false)
            }

            // Runs for both branches, so the second text always matches the latest name, including
            // an empty one.
            decorateTextSecond {
                setText(name)
            }

            // Removes any error icon previously set by showEstateCityError once a city is shown.
            setItemRightFirst(CellV2Item.None)
        }

    }

    override fun showEstateCityError() {
        transferToInterregional.estateCity.apply {
            setItemRightFirst(CellV2Item.IconRes(resId = R.drawable.ic_error_outline, tintDesc = ColorDesc.systemError))
        }
    }

    override fun fillAlert(ui: AlertUi) {
        transferToInterregional.alert.fill(ui)
    }

    /**
     * Hides the button with setGone(!visible), so false both hides it and frees its space.
     */
    override fun changeButtonVisibility(visible: Boolean) {
        transferToInterregional.transferButton.apply {
            setGone(!visible)
        }
    }

}
