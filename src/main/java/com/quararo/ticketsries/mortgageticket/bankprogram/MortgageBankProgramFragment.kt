/*
 * Shows one mortgage bank program of a task, chosen by the task id and program index passed to
 * newInstance. Those two arguments are read lazily and bound into the Toothpick scope, from which
 * the presenter is resolved. The presenter then drives the screen through showLoader, showError
 * and showContent, and the ViewSwitcher is given the loader, the placeholder or the content
 * accordingly. showContent paints the top bar and status bar in the program's color and keeps that
 * color so onResume can restore it, while onPause resets the status bar. Long presses send text to
 * presenter.copyText, and copyToClipboard puts text on the clipboard.
 */
package com.quararo.ticketsries.mortgageticket.bankprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.Luminance
import com.core.stuffs.resources.luminance
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioGlide
import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.image.circle.makeBankPlaceholder
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.BankProgramIndex
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.databinding.FragmentMortgageBankProgramBinding
import com.quararo.ticketsries.dataspace.ticket.internaltickets.BankProgramPreviewUi
import com.quararo.ticketsries.setSpecialistCard
import toothpick.config.Module

class MortgageBankProgramFragment : BaseMvpFragment(), MortgageBankProgramView {

    companion object {

        /**
         * The keys written here must match the ones the lazy taskId and bankProgramIndex read, or
         * the first access to them throws.
         */
        fun newInstance(taskId: Long, bankProgramIndex: Int): MortgageBankProgramFragment {
            val fragment = MortgageBankProgramFragment()
            val bundle = Bundle()
            bundle.putLong("TASK_ID", taskId)
            bundle.putInt("BANK_PROGRAM_INDEX", bankProgramIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Missing arguments fail with the key and the fragment name
    private val taskId: Long by lazy {
        (arguments?.get("TASK_ID")
            ?: throw NullPointerException("No argument for key [TASK_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * The stored value is cast to Int, so a value of another type under this key fails with
     * ClassCastException rather than the NullPointerException above.
     */
    private val bankProgramIndex: Int by lazy {
        (arguments?.get("BANK_PROGRAM_INDEX")
            ?: throw NullPointerException("No argument for key [BANK_PROGRAM_INDEX] in ${javaClass.simpleName}")) as Int
    }

    @InjectPresenter
    lateinit var presenter: MortgageBankProgramPresenter

    /**
     * The scope here is the one the injector below fills, where taskId and bankProgramIndex are
     * bound as named PrimitiveWrapper instances.
     */
    @ProvidePresenter
    fun providePresenter(): MortgageBankProgramPresenter {
        return scope.getInstance(MortgageBankProgramPresenter::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mortgage_bank_program, container, false)
    }

    /**
     * Only navigation is wired here; the cells are filled later, when the presenter calls
     * showContent or setSpecialist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mortgageBankProgram.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    /**
     * The binding is built from requireView(), so it must not be touched before onCreateView has
     * returned a view.
     */
    private val mortgageBankProgram by bind.stuff { FragmentMortgageBankProgramBinding.bind(requireView()) }

    /**
     * Each display call in this class passes one of these three views: the loader, the placeholder
     * or the content.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            mortgageBankProgram.content,
            mortgageBankProgram.placeholder,
            mortgageBankProgram.loader
        )
    }

    /**
     * Stays null until the first showContent; while it is null, onResume leaves the status bar
     * color as it is.
     */
    private var realHeaderColor: ColorDesc? = null

    override fun onResume() {
        super.onResume()
        realHeaderColor?.let { StatusBarController.newColor(it) }
    }

    /**
     * The status bar is reset to bgContainer before super.onPause, so the program color set by
     * setTopBarColor is not kept after leaving the screen.
     */
    override fun onPause() {
        StatusBarController.newColor(ColorDesc.bgContainer)
        super.onPause()
    }

    /**
     * Building this module reads taskId and bankProgramIndex, so a missing argument surfaces as an
     * exception when the injector installs its modules.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TaskId::class.java)
                    .toInstance(PrimitiveWrapper(taskId))
                bind(PrimitiveWrapper::class.java)
                    .withName(BankProgramIndex::class.java)
                    .toInstance(PrimitiveWrapper(bankProgramIndex))
            }
        )
    }

    override fun showLoader() {
        viewSwitcher.display(mortgageBankProgram.loader)
    }

    /**
     * Network errors get the NetworkError placeholder and every other throwable gets ServiceError;
     * the presenter is handed to either one.
     */
    override fun showError(error: Throwable) {
        with(mortgageBankProgram.placeholder) {
            viewSwitcher.display(this)
            fill(if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(presenter))
        }
    }

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    /**
     * When specialist is null, the cell gets the no-specialist and broker texts and its second
     * icon is hidden. Otherwise setSpecialistCard fills it, and a click forwards the specialist's
     * id and fio.
     */
    override fun setSpecialist(specialist: SpecialistSpacePreviewUi?) {
        val cell = mortgageBankProgram.specialist
        if (specialist != null) {
            cell.setSpecialistCard(specialist) {
                presenter.onSpecialistClick(specialist.id, specialist.fio)
            }
        } else {
            cell.decorateFirstText { setText(R.string.shared_no_specialist) }
            cell.decorateSecondText { setText(R.string.mortgage_broker) }
            cell.decorateSecondIcon { setVisible(false) }
        }
    }

    /**
     * The top bar color is stored before it is applied, so a later onResume repaints the status
     * bar with it. notActualContainer is passed data.isActual to setGone.
     */
    override fun showContent(data: BankProgramPreviewUi) {
        viewSwitcher.display(mortgageBankProgram.content)
        realHeaderColor = data.topBarColor
        setTopBarColor(data.topBarColor)
        setBankLogo(data.topBarColor, data.bankLogo)
        showProgramDescription(data.bankName, data.description)
        showBankRate(data.bankRate, data.bankRateColor)
        showStatus(data.status.res, data.statusColor)
        showBankProgram(data)
        mortgageBankProgram.notActualContainer.setGone(data.isActual)
    }

    /**
     * One drawable, sized item_height_36 and built with the top bar color, serves as both the
     * placeholder and the error image for the logo load.
     */
    private fun setBankLogo(color: ColorDesc, bankLogo: String?) {
        val drawableError = makeBankPlaceholder(requireContext(), R.dimen.item_height_36, color)
        mortgageBankProgram.topBar.setBankLogo(
            VeltarioGlide.with(this)
                .load(bankLogo)
                .error(drawableError)
                .placeholder(drawableError)
        )
    }

    private fun setTopBarColor(color: ColorDesc) {
        setColorTopBarIcon(color)
        mortgageBankProgram.topBar.setBackgroundColor(color)
        StatusBarController.newColor(color)
    }

    /**
     * The navigation arrow color follows the luminance of the bar color. A bar that counts as
     * NearlyWhite gets bgMultimedia, and any other bar gets iconWhite.
     */
    private fun setColorTopBarIcon(color: ColorDesc) {
        val luminance = color.create(requireContext()).luminance
        val iconColorAttr = if (luminance == Luminance.NearlyWhite) {
            ColorDesc.bgMultimedia
        } else {
            ColorDesc.iconWhite
        }
        mortgageBankProgram.topBar.setNavigationIcon(R.drawable.ic_arrow_back_ios, iconColorAttr)
    }

    /**
     * The long-press text joins only the non-null parts with a newline. For example, bankName "X"
     * with a null description copies just "X".
     */
    private fun showProgramDescription(bankName: String?, description: String?) {
        mortgageBankProgram.programDescription.apply {
            setTitle(bankName)
            decorateContent {
                setText(description)
                setVisible(true)
                setOnLongClickListener {
                    val text = listOfNotNull(bankName, description).joinToString("\n")
                    presenter.copyText(text)
                }
            }
        }
    }

    /**
     * The color is applied only when it is non-null; otherwise the cell keeps whatever text color
     * it already had.
     */
    private fun showBankRate(bankRate: String?, bankRateColor: ColorDesc?) {
        mortgageBankProgram.rate.decorateTextSecond {
            setText(bankRate)
            bankRateColor?.let(::setTextColor)
        }
    }

    /**
     * status is a string resource id, as passed from data.status.res.
     */
    private fun showStatus(status: Int, statusColor: ColorDesc?) {
        mortgageBankProgram.status.decorateTextSecond {
            setText(status)
            statusColor?.let(::setTextColor)
        }
    }

    /**
     * The four rows are styled the same way through setParams. The copy text is built once here
     * from resources, and the same value is copied by a long press on either container.
     */
    private fun showBankProgram(bankProgramPreviewUi: BankProgramPreviewUi) {
        setParams(
            mortgageBankProgram.creditSum,
            bankProgramPreviewUi.creditSumBank,
            bankProgramPreviewUi.creditSum,
            bankProgramPreviewUi.isActual
        )
        setParams(
            mortgageBankProgram.initialFee,
            bankProgramPreviewUi.initialFeeBank,
            bankProgramPreviewUi.initialFee,
            bankProgramPreviewUi.isActual
        )
        setParams(
            mortgageBankProgram.creditPeriod,
            bankProgramPreviewUi.creditPeriodBank,
            bankProgramPreviewUi.creditPeriod,
            bankProgramPreviewUi.isActual
        )
        setParams(
            mortgageBankProgram.maxPay,
            bankProgramPreviewUi.payBank,
            bankProgramPreviewUi.pay,
            bankProgramPreviewUi.isActual
        )
        val text = bankProgramPreviewUi.getBankProgramParams(resources)
        // Returning true marks the long press as consumed.
        mortgageBankProgram.bankRateOrStatusContainer.setOnLongClickListener {
            presenter.copyText(text)
            true
        }
        mortgageBankProgram.bankProgramParamsContainer.setOnLongClickListener {
            presenter.copyText(text)
            true
        }
    }

    /**
     * The first text and the right meta use textSecondary, or textDisable when the program is not
     * actual, and the subtitle uses textPrimary or textDisable. So with isActual false, all three
     * texts of the row are disabled.
     */
    private fun setParams(cell: CellViewV2, subtitle: String?, metaText: String?, isActual: Boolean) {
        val textColor = getTitleAndMetaTextColor(isActual)
        cell.decorateTextFirst {
            setTextColor(textColor)
        }
        cell.decorateTextSecond {
            setText(subtitle)
            setTextColor(
                if (isActual) {
                    ColorDesc.textPrimary
                } else {
                    ColorDesc.textDisable
                }
            )
        }
        cell.decorateItemMeta(CellV2ItemPlace.RIGHT_SECOND) {
            setText(metaText)
            setTextColor(textColor)
        }
    }

    private fun getTitleAndMetaTextColor(isActual: Boolean): ColorDesc.Attribute {
        return if (isActual) {
            ColorDesc.textSecondary
        } else {
            ColorDesc.textDisable
        }
    }
}
