/*
 * Shows a dialog where the user picks an estate city and an optional recommended realtor, then
 * confirms a transfer; every tap is forwarded to a Moxy presenter. The five values given to
 * newInstance travel through the arguments bundle and are read lazily. They are then bound into a
 * Toothpick module, so the presenter resolved from the scope can receive them. The presenter
 * updates the screen through the view methods, which redraw the two cells, flag a city error, fill
 * the alert and toggle the transfer button.
 */
package com.quararo.ticketsries.interregional

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.ticketsries.EstateTypeId
import com.quararo.ticketsries.IsNewBuilding
import com.quararo.ticketsries.OfficeId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.databinding.FragmentTransferToInterregionalBinding

import toothpick.config.Module

class TransferToInterregionalFragment : BaseMvpDialogFragment(), TransferToInterregionalView {

    companion object {
        /**
         * Keys written here must match those read by the lazy properties; a mismatch surfaces as
         * the NullPointerException thrown by argument.
         */
        fun newInstance(ticketId: Long, officeId: Long, ticketTypeId: Long,
                        estateTypeId: Long, isNewBuilding: Boolean): TransferToInterregionalFragment {
            return TransferToInterregionalFragment().apply {
                arguments = Bundle().apply {
                    putLong("TICKET_ID", ticketId)
                    putLong("OFFICE_ID", officeId)
                    putLong("TICKET_TYPE_ID", ticketTypeId)
                    putLong("ESTATE_TYPE_ID", estateTypeId)
                    putBoolean("IS_NEW_BUILDING", isNewBuilding)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: TransferToInterregionalPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(TransferToInterregionalPresenter::class.java)

    /**
     * Lazy, so the bundle is first read when the injector builds its module.
     */
    private val ticketId by lazy { argument<Long>("TICKET_ID") }

    private val officeId by lazy { argument<Long>("OFFICE_ID") }

    private val ticketTypeId by lazy { argument<Long>("TICKET_TYPE_ID") }

    private val estateTypeId by lazy { argument<Long>("ESTATE_TYPE_ID") }

    private val isNewBuilding by lazy { argument<Boolean>("IS_NEW_BUILDING") }

    /**
     * All five values share the PrimitiveWrapper type and stay separable only through their name
     * qualifiers.
     */
    override val injector = ToothpickInjector {
        val module = Module()
        module.bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        module.bind(PrimitiveWrapper::class.java).withName(OfficeId::class.java).toInstance(PrimitiveWrapper(officeId))
        module.bind(PrimitiveWrapper::class.java).withName(TicketTypeId::class.java).toInstance(PrimitiveWrapper(ticketTypeId))
        module.bind(PrimitiveWrapper::class.java).withName(EstateTypeId::class.java).toInstance(PrimitiveWrapper(estateTypeId))
        module.bind(PrimitiveWrapper::class.java).withName(IsNewBuilding::class.java).toInstance(PrimitiveWrapper(isNewBuilding))
        installModules(module)
    }

    /**
     * Calls requireView, so touching it before the view exists throws.
     */
    private val transferToInterregional by bind.stuff { FragmentTransferToInterregionalBinding.bind(requireView()) }

    /**
     * Throws when the bundle is absent or lacks the key; the reified cast fails if the stored type
     * differs, e.g. reading Long where a Boolean was put.
     */
    private inline fun <reified T> argument(key: String): T =
            (arguments?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as T

    override fun onCreateDialog(savedInstanceState: Bundle?) = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_transfer_to_interregional, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        transferToInterregional.apply {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }

            estateCity.setOnClickListener { presenter.onCityClick() }

            realtor.setOnClickListener { presenter.onRealtorClick() }

            // Ignores repeated taps that come within the delay
            transferButton.setOnClickListener(object : View.OnClickListener {
                private val delay = 2000L
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // With taps at 10000 ms and 11500 ms the gap is 1500, below 2000, so the
                    // second is dropped and the stored time stays 10000; a tap at 12100 then
                    // passes. The stored time starts at 0 and elapsedRealtime counts from boot, so
                    // the first tap is accepted.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onTransferClick()
                }
            })
        }
    }

    override fun showEstateCity(name: String) {
        transferToInterregional.apply {
            estateCity.changeState(name, R.string.shared_estate_city)
            // A new city reveals the realtor cell and resets it to an empty, optional entry, so a
            // realtor shown for an earlier city is cleared.
            realtor.apply {
                setVisible()
                changeState("", R.string.shared_recommended_realtor, isRequired = false)
            }
        }
    }

    override fun showRealtor(name: String, isEnabledState: Boolean) {
        transferToInterregional.realtor.changeState(name, R.string.shared_recommended_realtor, false, isEnabledState)
    }

    override fun showEstateCityError() {
        transferToInterregional.estateCity.apply {
            // changeState clears this icon, so the error stays until showEstateCity redraws the
            // cell.
            setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_error_outline, ColorDesc.systemError))
        }
    }

    override fun fillAlert(ui: AlertUi) {
        transferToInterregional.alert.fill(ui)
    }

    override fun changeButtonVisibility(visible: Boolean) {
        transferToInterregional.apply {
            transferButton.setGone(!visible)
        }
    }

    /**
     * A non-empty title shrinks the label to a caption above a one-line value; an empty title
     * turns the label into a main-style placeholder and hides the second line.
     */
    private fun CellViewV2.changeState(title: String, @StringRes textRes: Int, isRequired: Boolean = true, isEnabledState: Boolean = true) {
        if (title.isNotEmpty()) {
            decorateTextFirst {
                setTextAppearance(R.style.Tiny_Secondary)
                setText(textRes)
                setWithRequired(isRequired)
            }
            setTextSecondEnabled(true) {
                setTextAppearance(R.style.Subhead)
                setMaxLines(1)
                setText(title)
            }
        } else {
            decorateTextFirst {
                setTextAppearance(R.style.Subhead)
                setText(textRes)
                setWithRequired(isRequired)
            }
            setTextSecondEnabled(false)
        }
        setEnabled(isEnabledState)
        // A disabled cell loses its chevron; clearing the first right slot below also removes the
        // error icon set by showEstateCityError.
        setItemRightSecond(if (isEnabledState) CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal) else CellV2Item.None)
        decorateTextSecond {
            setText(title)
        }
        setItemRightFirst(CellV2Item.None)
    }
}
