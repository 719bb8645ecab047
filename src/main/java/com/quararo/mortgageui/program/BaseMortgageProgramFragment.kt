/*
 * Displays one mortgage program's details in a fragment whose subclasses supply the presenter and
 * three visibility flags. The program id, filter id, header color and logo URL arrive as fragment
 * arguments written by applyArguments. The two ids are passed into the presenter's scope through
 * the injector. The header color and logo paint the top bar in onViewCreated, before any program
 * data exists. When showProgramInfo later receives the program, it fills the rate rows and
 * repaints the top bar from the program's own logo color, and that color is reapplied to the
 * status bar on each resume.
 */
package com.quararo.mortgageui.program

import com.core.stuffs.android.fragment.arg
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.data.mortgage.program.MortgageProgramInfo
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.Luminance
import com.core.stuffs.resources.getLuminance
import com.core.stuffs.string.empty
import com.core.stuffs.string.nullIfEmpty
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioGlide
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.BankInterestRow
import com.veltario.uikit.ReadMoreTextView
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.isDarkMode
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.text.ProximaTextView
import com.veltario.uikit.topbar.TopBarView
import com.quararo.mortgageui.R
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageProgramId
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import toothpick.config.Module

internal abstract class BaseMortgageProgramFragment : BaseMvpFragment(), MortgageProgramInfoView {

    @InjectPresenter(type = PresenterType.LOCAL)
    lateinit var presenter: BaseMortgageProgramPresenter

    /**
     * Presenter creation is left to each subclass; the LOCAL presenter type ties the instance to
     * this fragment.
     */
    @ProvidePresenter
    fun providePresenter(): BaseMortgageProgramPresenter = providePresenterFromChild()

    abstract fun providePresenterFromChild(): BaseMortgageProgramPresenter

    abstract val showMortgageButton: Boolean

    abstract val showMortgageOnlineBlock: Boolean

    abstract val hideEconomyCalculator: Boolean

    /**
     * Holds the header color derived from the loaded program and stays null until showProgramInfo
     * runs, so onResume restores a status bar color only after data has arrived.
     */
    private var realHeaderColor: ColorDesc? = null

    private val headerColor: String by arg(MORTGAGE_HEADER_COLOR)

    private val headerLogoUrl: String by arg(MORTGAGE_HEADER_LOGO_URL)

    private val filterId: Long by arg(MORTGAGE_FILTER_ID)

    private val topBar: TopBarView by bind(R.id.topBar)
    private val mortgageOnlineBlock: LinearLayout by bind(R.id.mortgageOnlineBlock)
    private val bankBet: BankInterestRow by bind(R.id.bankBet)
    private val bankPayment: BankInterestRow by bind(R.id.bankPayment)
    private val usProgram: LinearLayout by bind(R.id.usProgram)
    private val programTitle: ProximaTextView by bind(R.id.programTitle)
    private val programDescription: ReadMoreTextView by bind(R.id.programDescription)
    private val programValuesLayout: LinearLayout by bind(R.id.programValuesLayout)
    private val usBet: BankInterestRow by bind(R.id.usBet)
    private val usPayment: BankInterestRow by bind(R.id.usPayment)
    private val divider: DividerView by bind(R.id.divider)
    private val economyCalculatorRow: CellViewV2 by bind(R.id.economyCalculatorRow)
    private val requirementToTheBorrowerRow: CellViewV2 by bind(R.id.requirementToTheBorrowerRow)
    private val loanRepaymentTermsRow: CellViewV2 by bind(R.id.loanRepaymentTermsRow)
    private val creditTermsRow: CellViewV2 by bind(R.id.creditTermsRow)
    private val interestRatesRow: CellViewV2 by bind(R.id.interestRatesRow)
    private val consultationBlock: LinearLayout by bind(R.id.consultationBlock)
    protected val mortgageOnlineBtn: ButtonView by bind(R.id.mortgageOnlineFillInTheFormBtn)
    private val orderCall: ButtonView by bind(R.id.orderCall)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mortgage_program_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        topBar.setOnNavigationClickListener { presenter.onNavigationItemClick() }
        // Until the program loads, the top bar uses the header color argument, and an empty logo
        // URL is turned into null before VeltarioImage.create.
        setTopbarColor(getTopBarColor(null), VeltarioImage.create(headerLogoUrl.nullIfEmpty()))

        economyCalculatorRow.setOnClickListener { presenter.onEconomyCalculatorClick() }
        requirementToTheBorrowerRow.setOnClickListener { presenter.onClaimToBorrowerClick() }
        loanRepaymentTermsRow.setOnClickListener { presenter.onRepaymentTermsClick() }
        creditTermsRow.setOnClickListener { presenter.onCreditTermsClick() }
        interestRatesRow.setOnClickListener { presenter.onInterestRatesClick() }

        // Visibility of the consultation block is driven by the subclass flag showMortgageButton.
        consultationBlock.setGone(showMortgageButton)
        mortgageOnlineBtn.setOnClickListener { presenter.onFillInTheFormButtonClick() }
    }

    override fun onResume() {
        super.onResume()
        realHeaderColor?.apply { StatusBarController.newColor(this) }
    }

    override fun onPause() {
        // Resets the status bar to the container background before super.onPause, so the next
        // screen does not inherit this program's header color.
        StatusBarController.newColor(ColorDesc.bgContainer)
        super.onPause()
    }

    override fun showProgramInfo(program: MortgageProgramInfo) {
        bankBet.setText(makeBankValueText(program.percentBank, program.interestRatesList.size))
        realHeaderColor = getTopBarColor(program.logoColor)
        // The non-null assertion holds because getTopBarColor never returns null and the field was
        // assigned on the line above.
        setTopbarColor(realHeaderColor!!, program.bankImageRound)

        // For zero-payment programs the whole block of rates and payments is hidden instead of
        // filled.
        if (!program.isZeroPayment) {
            usBet.setText(makeBankValueText(program.percentUs, program.interestRatesList.size))
            usPayment.setText(makeBankValueText(program.paymentUs, program.interestRatesList.size))
            bankBet.setText(makeBankValueText(program.percentBank, program.interestRatesList.size))
            bankPayment.setText(makeBankValueText(program.paymentBank, program.interestRatesList.size))
        } else {
            programValuesLayout.setGone()
        }
        // Hides the economy calculator row when the subclass asks for it or when the program's
        // lowest percent is exactly zero.
        economyCalculatorRow.setGone(hideEconomyCalculator || program.lowestPercent == 0f)
        programTitle.text = program.programText
        programDescription.text = (program.programDescription)
        // The row for our program and its divider are made visible only when percentUs has text;
        // nothing here hides them otherwise.
        if (!program.percentUs.isNullOrEmpty()) {
            usBet.setText(makeBankValueText(program.percentUs, program.interestRatesList.size))
            usProgram.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        }
    }

    /**
     * This view callback hides both the consultation and online-form blocks and switches the title
     * to the Headline text style.
     */
    override fun applyByRies() {
        consultationBlock.setGone()
        mortgageOnlineBlock.setGone()
        TextViewCompat.setTextAppearance(programTitle, R.style.Headline)
    }

    override fun changeMortgageOnlineVisibility() {
        // Passes the negated subclass flag to setGone, so the online block shows only when
        // showMortgageOnlineBlock is true.
        mortgageOnlineBlock.setGone(!showMortgageOnlineBlock)
    }

    /**
     * The program logo color wins over the header argument only when it is non-null, so an empty
     * logo color does not fall back to headerColor and ends as bgContainer. Every '#' is stripped
     * and one is prepended, so "#1A2B3C" and "1A2B3C" both become "#1A2B3C". Null or blank input
     * yields bgContainer.
     */
    private fun getTopBarColor(logoColor: String?): ColorDesc {
        var color: String? = logoColor ?: headerColor
        color = if (!color.isNullOrBlank()) color else null
        color = color?.replace("#", String.empty())

        var topBarColor: ColorDesc? = if (color != null) ColorDesc.Hex("#" + color) else null
        // Nearly white header colors fall back to the container background in dark mode
        if (topBarColor?.create(requireContext())?.getLuminance() is Luminance.NearlyWhite && requireContext().isDarkMode) {
            topBarColor = ColorDesc.bgContainer
        }

        return topBarColor ?: ColorDesc.bgContainer
    }

    /**
     * With more than one interest rate, the value is formatted through the filter_from_value
     * string resource; with one rate or none, "7.5" is returned as "7.5". A null value becomes an
     * empty string in both branches.
     */
    private fun makeBankValueText(value: String?, countOfInterestRates: Int): String {
        return if (countOfInterestRates > 1) getString(R.string.filter_from_value, value ?: String.empty()) else value ?: String.empty()
    }

    private fun setColorTopBarIcon(topBarColor: ColorDesc) {
        val luminance = topBarColor.create(requireContext()).getLuminance()
        // Nearly white backgrounds get a back arrow tinted bgMultimedia, and any other luminance
        // gets iconWhite, so the arrow contrasts with the bar.
        val navigationIconTint = if (luminance == Luminance.NearlyWhite) ColorDesc.bgMultimedia else ColorDesc.iconWhite
        topBar.setNavigationIcon(R.drawable.ic_arrow_back_ios, navigationIconTint)
    }

    private fun setTopbarColor(topBarColor: ColorDesc, bankLogo: VeltarioImage) {
        // Icon tint, bar background, status bar and bank logo are all derived from the same
        // ColorDesc, so they stay consistent with each other.
        setColorTopBarIcon(topBarColor)
        topBar.setBackgroundColor(topBarColor)
        StatusBarController.newColor(topBarColor)
        topBar.setBankLogo(VeltarioGlide.with(this).load(bankLogo))
    }

    /**
     * Binds the program and filter ids as PrimitiveWrapper instances told apart by the qualifiers
     * MortgageProgramId and MortgageFilterId. The values come from the arguments stored under
     * PROGRAM_ID and MORTGAGE_FILTER_ID.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
                Module().apply {
                    bind(PrimitiveWrapper::class.java).withName(MortgageProgramId::class.java).toInstance(PrimitiveWrapper(programId))
                    bind(PrimitiveWrapper::class.java).withName(MortgageFilterId::class.java).toInstance(PrimitiveWrapper(filterId))
                }
        )
    }

    private val programId: Long by arg(PROGRAM_ID)

    companion object {
        // Writes all four arguments this fragment reads through arg. Because the keys are private,
        // callers must build the bundle through this function. It returns the same bundle so calls
        // can be chained.
        fun Bundle.applyArguments(programId: Long, headerColor: String, headerLogoUrl: String, filterId: Long): Bundle {
            this.putLong(PROGRAM_ID, programId)
            this.putString(MORTGAGE_HEADER_COLOR, headerColor)
            this.putString(MORTGAGE_HEADER_LOGO_URL, headerLogoUrl)
            this.putLong(MORTGAGE_FILTER_ID, filterId)
            return this
        }

        private const val PROGRAM_ID = "PROGRAM_ID"
        private const val MORTGAGE_FILTER_ID = "MORTGAGE_FILTER_ID"
        private const val MORTGAGE_HEADER_COLOR = "MORTGAGE_HEADER_COLOR"
        private const val MORTGAGE_HEADER_LOGO_URL = "MORTGAGE_HEADER_LOGO_URL"
    }
}
