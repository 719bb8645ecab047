/*
 * Shows one contract ticket: the two ids arrive in the arguments bundle and go into a Toothpick
 * module as named PrimitiveWrapper bindings, so the presenter taken from the scope can read them.
 * After that the fragment only renders what the presenter pushes through the ContractTicketView
 * methods. A ViewSwitcher over the loader, content and placeholder views picks which of the three
 * is visible. showData switches to the content first and then fills the dates, specialist,
 * documents and comment in turn.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.glide.VeltarioImage
import com.core.stuffs.android.fragment.arg
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.ContractTicketId
import com.quararo.ticketsries.LawyerTicketId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.lawyer.contract.ContractUi
import com.quararo.ticketsries.databinding.FragmentContractTicketOldBinding
import toothpick.config.Module

class ContractTicketFragment : BaseMvpFragment(), ContractTicketView {


    companion object {

        /**
         * The bundle keys must stay identical to the ones read by the lawyerTicketId and
         * contractTicketId delegates below, since those delegates look the values up by these
         * strings.
         */
        fun newInstance(lawyerTicketId: Long, contractTicketId: Long): ContractTicketFragment {
            val fragment = ContractTicketFragment()
            val bundle = Bundle()
            bundle.putLong("LAWYER_TICKET_ID", lawyerTicketId)
            bundle.putLong("CONTRACT_TICKET_ID", contractTicketId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val lawyerTicketId by arg<Long>("LAWYER_TICKET_ID")
    private val contractTicketId by arg<Long>("CONTRACT_TICKET_ID")

    /**
     * The binding wraps requireView(), which throws IllegalStateException when there is no view,
     * so it can only be used after onCreateView has returned the inflated layout.
     */
    private val contractTicket by bind.stuff {
        FragmentContractTicketOldBinding.bind(requireView())
    }

    /**
     * The display calls below always pass one of these same three views, which keeps the switcher
     * choosing among loader, content and placeholder only.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            contractTicket.loader,
            contractTicket.content,
            contractTicket.placeholder
        )
    }

    /**
     * Both ids have the same wrapper type and differ only by the name class, so LawyerTicketId and
     * ContractTicketId keep the two bindings apart. The ids are read from the arguments when this
     * module is built.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(LawyerTicketId::class.java)
                    .toInstance(PrimitiveWrapper(lawyerTicketId))

                bind(PrimitiveWrapper::class.java)
                    .withName(ContractTicketId::class.java)
                    .toInstance(PrimitiveWrapper(contractTicketId))
            }
        )
    }


    @InjectPresenter
    lateinit var presenter: ContractTicketPresenter

    /**
     * The presenter is created from the fragment's Toothpick scope, so it receives the named id
     * bindings installed by injector. The generated presenters binder calls this method.
     */
    @ProvidePresenter
    fun providePresenter(): ContractTicketPresenter = scope.getInstance(ContractTicketPresenter::class.java)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_contract_ticket_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation arrow only forwards to the presenter, which decides what going back
        // means.
        contractTicket.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
    }

    /**
     * A null comment hides both the comment card and its title instead of filling them.
     */
    override fun showData(contract: ContractUi) {
        viewSwitcher.display(contractTicket.content)
        showDates(contract)
        showSpecialist(contract)
        showDocuments(contract)

        contract.comment?.let {
            showComment(it)
        } ?: hideComment()
    }

    override fun showLoader() {
        viewSwitcher.display(contractTicket.loader)
    }

    /**
     * The placeholder variant depends only on isNetworkError. The presenter is handed to both
     * variants, so the placeholder can call back into it.
     */
    override fun showPlaceholder(error: Throwable) {
        val placeholder = contractTicket.placeholder
        viewSwitcher.display(placeholder)

        if (error.isNetworkError()) {
            placeholder.fill(
                PlaceholderUiData.NetworkError(presenter)
            )
        } else {
            placeholder.fill(
                PlaceholderUiData.ServiceError(presenter)
            )
        }
    }

    override fun showTitle(title: String) {
        contractTicket.topBar.setTitle(title)
    }

    /**
     * The counter is always set, even to 0. Only a non-zero count adds the chevron and the click
     * listener; for example, 3 shows a counter of 3 and a tap calls onClickLoadDocuments, while 0
     * shows 0 with neither.
     */
    override fun showLoadDocument(countLoadDocuments : Int){

        if(!countLoadDocuments.isNullOrZero()){
            contractTicket.contractLoadDocuments.setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal))
            contractTicket.contractLoadDocuments.setOnClickListener {
                presenter.onClickLoadDocuments()
            }
        }
        contractTicket.contractLoadDocuments.setItemRightFirst(CellV2Item.Counter(countLoadDocuments, CounterStyle.Normal24NoBg))
    }

    /**
     * Both dates are shown as text exactly as ContractUi supplies them, with no formatting here.
     */
    private fun showDates(contract: ContractUi) {
        contractTicket.createDateView.decorateTextSecond {
            setText(contract.dateCreated)
        }
        contractTicket.readyDateView.decorateTextSecond {
            setText(contract.dateReady)
        }
    }

    /**
     * With a specialist, the card shows the fio, position and a W160H160 avatar, and a tap passes
     * the id and fio to the presenter. Without one, it shows fixed strings, clears the right item
     * with CellV2Item.None and sets no click listener.
     */
    private fun showSpecialist(contract: ContractUi) {
        with(contractTicket.specialistCard) {
            val specialist = contract.specialist
            if (specialist != null) {
                decorateFirstText { setText(specialist.fio) }
                decorateSecondText { setText(specialist.position) }
                decorateAvatar {
                    loadAvatar(
                        AvatarParams.x40(
                            url = specialist.avatar.forSize(VeltarioImage.Size.W160H160),
                            fio = specialist.fio
                        )
                    )
                }
                setOnClickListener {
                    presenter.onSpecialistClick(specialist.id, specialist.fio)
                }
            } else {
                decorateFirstText { setText(getString(R.string.shared_no_specialist)) }
                decorateSecondText { setText(getString(R.string.lawyer_ticket_heading)) }
                setItemRightSecond(CellV2Item.None)
            }
        }
    }

    private fun showDocuments(contract: ContractUi) {
        // An empty list leaves the list content untouched. For example, ["A", "B"] becomes "•
        // A\n• B", with a space after every bullet.
        if(contract.documentNames.isNotEmpty()) {
            val documentsString = contract.documentNames.joinToString(
                separator = "\n• ",
                prefix = "• "
            )
            contractTicket.contractList.setContent(documentsString)
        }
    }

    /**
     * The comment avatar is requested at W240H320, a different size from the specialist avatar.
     */
    private fun showComment(comment: ContractUi.CommentUi) {
        contractTicket.cardComment.apply {
            setAvatar(comment.image.forSize(VeltarioImage.Size.W240H320))
            setName(comment.fio)
            setText(comment.text)
        }
    }

    /**
     * The title is hidden along with the card so that no empty heading is left on screen.
     */
    private fun hideComment() {
        contractTicket.cardComment.setGone()
        contractTicket.commentTitle.setGone()
    }
}
