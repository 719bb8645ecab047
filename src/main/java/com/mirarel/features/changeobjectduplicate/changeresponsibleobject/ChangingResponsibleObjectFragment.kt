/*
 * Specializes the shared duplicate-object screen for a request to change the object's responsible
 * specialist. newInstance puts a FullDoubleObject into the arguments. The injector reads it back
 * and binds it, wrapped in PrimitiveWrapper and named by DoubleTicketInfo, into the scope the
 * presenter is taken from. When showData receives a FullDoubleObjectUi, it fills the ticket card,
 * the specialist card and the fixed description. Picking a contact in the sheet sends the chosen
 * number through the presenter to callToSpecialist.
 */
package com.mirarel.features.changeobjectduplicate.changeresponsibleobject

import android.os.Bundle
import android.view.View
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.mirarel.R
import com.mirarel.di.DoubleTicketInfo
import com.mirarel.features.changeobjectduplicate.ChangeObjectDuplicateFragment
import com.mirarel.features.changeobjectduplicate.ChangeObjectDuplicatePresenter
import com.mirarel.features.changeobjectduplicate.FullDoubleObjectUi
import toothpick.config.Module

class ChangingResponsibleObjectFragment : ChangeObjectDuplicateFragment() {
    companion object {
        fun newInstance(fullDoubleObject: FullDoubleObject): ChangingResponsibleObjectFragment {
            return ChangingResponsibleObjectFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in the injector, or building the module
                    // throws NullPointerException.
                    putParcelable("DOUBLE_TICKET_INFO", fullDoubleObject)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var changingResponsiblePresenter: ChangingResponsibleObjectPresenter

    @ProvidePresenter
    fun providePresenter(): ChangingResponsibleObjectPresenter {
        // Resolved from the scope, so it relies on the DoubleTicketInfo binding installed by the
        // injector below.
        return scope.getInstance(ChangingResponsibleObjectPresenter::class.java)
    }

    override val presenter: ChangeObjectDuplicatePresenter by lazy { changingResponsiblePresenter }

    override val injector: ToothpickInjector = ToothpickInjector {
        // Reads the ticket passed to newInstance from the fragment arguments
        val doubleTicketInfo = lazy {
            (arguments?.get("DOUBLE_TICKET_INFO")
                ?: throw NullPointerException("No argument for key [DOUBLE_TICKET_INFO] in ${this@ChangingResponsibleObjectFragment.javaClass.simpleName}")) as FullDoubleObject
        }
        // Calling doubleTicketInfo.value here forces the lazy read at once, so a missing or
        // wrongly typed argument fails while the module is built, not later inside the presenter.
        val doubleTicketInfoModule = Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(DoubleTicketInfo::class.java)
                .toInstance(PrimitiveWrapper(doubleTicketInfo.value))
        }
        installModules(doubleTicketInfoModule)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changingDuplicate.apply {
            topBar.setTitle(R.string.shared_change_of_responsibility)
            reason.setPlaceholderText(getString(R.string.shared_reason_for_change_of_responsible))
        }
    }

    /**
     * The base rendering runs first, then the three sections. The ticket and specialist views are
     * made visible only here, once data has arrived.
     */
    override fun showData(ui: FullDoubleObjectUi) {
        super.showData(ui)
        showTicketInfo(ui)
        showResponsibleInfo(ui)
        showDescription()
    }

    /**
     * Reached from the presenter with the number picked in openContacts.
     */
    override fun callToSpecialist(phone: String) {
        tryToCall(phone)
    }

    private fun showTicketInfo(fullDoubleObjectUi: FullDoubleObjectUi) {
        changingDuplicate.ticketInfo.apply {
            setVisible()
            // Format arguments go in this order: id, which is converted to text, then creation
            // time, status and type. For example, id 42 gives "42" as the first argument.
            setContent(
                resources.getString(
                    R.string.detailed_ticket_preview,
                    fullDoubleObjectUi.id.toString(),
                    fullDoubleObjectUi.ticketCreateAt,
                    fullDoubleObjectUi.ticketStatus,
                    fullDoubleObjectUi.ticketType
                )
            )
        }
    }

    private fun showResponsibleInfo(fullDoubleObjectUi: FullDoubleObjectUi) {
        changingDuplicate.specialist.apply {
            setVisible()
            decorateFirstText { setText(fullDoubleObjectUi.realtorFio) }
            decorateSecondText {
                setText(
                    resources.getString(
                        R.string.pb_id_position_specialist,
                        fullDoubleObjectUi.realtorId,
                        fullDoubleObjectUi.realtorPosition
                    )
                )
            }
            decorateAvatar {
                loadAvatar(
                    AvatarParams.x40(
                        url = fullDoubleObjectUi.realtorPhoto,
                        fio = fullDoubleObjectUi.realtorFio
                    )
                )
            }
            decorateSecondIcon {
                // The listener captures the ui from this call, so each later showData replaces it
                // with fresh contacts.
                setMonkeyOnClickListener { openContacts(fullDoubleObjectUi) }
            }
        }
    }

    private fun openContacts(fullDoubleObjectUi: FullDoubleObjectUi) {
        // The selected index i from phoneItems is used to index realtorPhones, so the two lists
        // must have the same order and length.
        showSingleCellSelectSheet(
            title = R.string.shared_contacts,
            options = fullDoubleObjectUi.phoneItems,
            onSuccess = { i ->
                changingResponsiblePresenter.callToSpecialist(fullDoubleObjectUi.realtorPhones[i])
            }
        )
    }

    private fun showDescription() {
        changingDuplicate.description.apply {
            // Fixed texts that do not depend on the ticket data.
            decorateTextFirst { setText(R.string.shared_create_task_for_changing_responsible) }
            decorateTextSecond { setText(R.string.shared_another_realtor_is_working_with_this_object) }
        }
    }
}
