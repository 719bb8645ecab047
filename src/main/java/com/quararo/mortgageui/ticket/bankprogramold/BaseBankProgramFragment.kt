/*
 * Shows a bank mortgage program screen: it switches between content, placeholder and loader views,
 * fills a header with bank name, dates, status and rate, and lists presenter-built elements in a
 * recycler. Subclasses supply the presenter, which gets navigation and item clicks and drives the
 * view methods. The header color chosen in showContent is kept so onResume can put it back on the
 * status bar after onPause resets it.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.Luminance
import com.core.stuffs.resources.getLuminance
import com.core.stuffs.string.empty
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellSubheadTinyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellTinySubheadDelegateV2
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.isDarkMode
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.image.circle.makeBankPlaceholder
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.mortgageui.R
import com.quararo.mortgageui.databinding.FragmentBaseBankProgramOldBinding
import com.quararo.mortgageui.placeholder.ColorPull

internal abstract class BaseBankProgramFragment : BaseMvpFragment(), BaseBankProgramView {

    /**
     * The binding is made over the already inflated root, so it can only be used once onCreateView
     * has returned a view, since requireView throws before that.
     */
    protected val bankProgram by bind.stuff { FragmentBaseBankProgramOldBinding.bind(requireView()) }

    abstract val presenter: BaseBankProgramPresenter

    //region Init

    private val viewSwitcher by bind.stuff {
        // Takes the content, placeholder and loader views, and the display calls below choose
        // between them.
        ViewSwitcher(
            bankProgram.content,
            bankProgram.placeholder,
            bankProgram.loader
        )
    }

    private val screenAdapter by bind.stuff {
        // Item clicks from cells, people cells and table text items go straight to the presenter.
        ScreenAdapterV2(
            cellListener = presenter,
            peopleCellListener = presenter,
            tableTextItemListener = presenter
        )
    }

    /**
     * Stays null until showContent runs; after that it holds the non-null header color that
     * onResume restores.
     */
    private var realHeaderColor: ColorDesc? = null

    //region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_base_bank_program_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bankProgram.apply {
            topBar.setOnNavigationClickListener { presenter.onNavigationItemClick() }
        }

        configureRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Before any content is shown the field is null, so the status bar is left unchanged.
        realHeaderColor?.apply(StatusBarController::newColor)
    }

    override fun onPause() {
        // Resets the status bar to the container color so the bank color does not stay on it after
        // this screen pauses.
        StatusBarController.newColor(ColorDesc.bgContainer)
        super.onPause()
    }

    //endregion

    //region UI

    override fun showDataWithBind(elements: List<ScreenElement>) {
        viewSwitcher.display(bankProgram.content)
        screenAdapter.replaceItems(elements, true)
    }

    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        viewSwitcher.display(bankProgram.content)
        screenAdapter.replaceWithoutBind(elements)
    }

    override fun showLoader() {
        viewSwitcher.display(bankProgram.loader)
    }

    override fun showPlaceholder(uiData: PlaceholderUiData) {
        viewSwitcher.display(bankProgram.placeholder)
        bankProgram.placeholder.fill(uiData)
    }

    override fun showContent(data: BaseTicketBankProgramUi) {
        configureTopBar(data)
        showBankDetails(data)
        showBankRate(data.bankRate, data.isActive)
    }

    override fun call(phone: String) {
        requireContext().tryToCall(phone)
    }

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    //endregion

    //region private

    private fun configureTopBar(data: BaseTicketBankProgramUi) {

        realHeaderColor = getTopBarColor(data.bankLogoSvgBackground, data.bankName)
        // Both non-null asserts hold because getTopBarColor always returns a ColorDesc, which was
        // just assigned above.
        setTopBarColor(realHeaderColor!!) // not null
        setBankLogo(data, realHeaderColor!!)
    }

    private fun setBankLogo(data: BaseTicketBankProgramUi, topBarColor: ColorDesc) {
        // The same placeholder, built from the header color, is used while the logo loads and if
        // loading fails.
        val placeholder = makeBankPlaceholder(requireContext(), R.dimen.item_height_36, topBarColor)
        bankProgram.topBar.setBankLogo(
            VeltarioGlide.with(this)
                .load(data.bankLogo)
                .error(placeholder)
                .placeholder(placeholder)
        )
    }

    private fun showBankDetails(data: BaseTicketBankProgramUi) {
        bankProgram.bankDescription.apply {
            setTitle(data.bankName)
            setSubtitle(data.dateApproved)
            // An end date, when present, is shown as status text in the error color.
            data.dateEndApproved?.let {
                setStatusText(it)
                setStatusColor(ColorDesc.systemError)
            }
            decorateContent {
                setText(data.programText)
                setVisible(true)
            }
        }
        // The status row is only filled when a status exists, and it is greyed out for inactive
        // programs.
        data.status?.let { showStatus(it, data.isActive) }
    }

    private fun showBankRate(bankRate: String?, isActive: Boolean) {
        bankProgram.rate.decorateTextSecond {
            // A missing rate shows a dash, and inactive programs grey out the rate text.
            setText(bankRate ?: "–")
            setTextColor(
                (ColorDesc.textPrimary.takeIf { isActive })
                    ?: ColorDesc.textDisable
            )
        }
    }

    private fun showStatus(status: CreditShortStatus, isActive: Boolean) {
        bankProgram.status.decorateTextSecond {
            setText(getString(status.stringRes))
            setTextColor(
                (status.colorDesc.takeIf { isActive })
                    ?: ColorDesc.textDisable
            )
        }
    }

    private fun getTopBarColor(bankHeaderColor: String?, bankName: String?): ColorDesc {
        // The fallback color comes from the lowercased first letter of the bank name: "Alfa" looks
        // up "a". A null or empty name looks up an empty string.
        val color = bankName
            ?.firstOrNull()
            ?.toString()
            ?.lowercase()
            .let { ColorPull.findByLetter(it ?: "") }
            .colorDesc

        // Blank input gives null. Every '#' is stripped and a single one is put back in front, so
        // "FF0000" and "#FF0000" both become Hex("#FF0000").
        val hex = bankHeaderColor
            ?.takeIf { it.isNotBlank() }
            ?.replace("#", String.empty())
            ?.let {
                ColorDesc.Hex("#$it")
            }

        return if (hex == null) {
            color
        } else {
            val isNearlyWhiteColor = hex
                .create(requireContext())
                .getLuminance() is Luminance.NearlyWhite

            // A nearly white bank color in dark mode falls back to the letter color; in every
            // other case the bank color wins.
            if (isNearlyWhiteColor && requireContext().isDarkMode) {
                color
            } else { hex }
        }
    }

    private fun setColorTopBarIcon(color: ColorDesc) {
        // A nearly white background gets the bgMultimedia tint and any other gets iconWhite, so
        // the back arrow stays visible against the header.
        val colorDesc = when(color.create(requireContext()).getLuminance()) {
            Luminance.NearlyWhite -> ColorDesc.bgMultimedia
            else -> ColorDesc.iconWhite
        }
        bankProgram.topBar
            .setNavigationIcon(R.drawable.ic_arrow_back_ios, colorDesc)
    }

    private fun setTopBarColor(topBarColor: ColorDesc) {

        setColorTopBarIcon(topBarColor)

        bankProgram.topBar.setBackgroundColor(topBarColor)
        // The color is also pushed to the status bar so it matches the top bar.
        StatusBarController.newColor(topBarColor)
    }

    //endregion

    //region configure

    private fun configureRecycler() {
        bankProgram.container.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = screenAdapter
            // Dividers are drawn only for view types from the three listed delegate classes, inset
            // at the start by spacing_h.
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = screenAdapter.getViewTypesByDelegateClass(
                        CellTinySubheadDelegateV2::class,
                        CellSubheadTinyDelegate::class,
                        PeopleCellDelegate::class
                    ),
                    marginStart = R.dimen.spacing_h
                )
            )
        }
    }

    //endregion

    companion object
}
