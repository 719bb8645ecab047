/*
 * Shows one estate agency's contact details as a list, switching between a loader, an error
 * placeholder and the list as the presenter calls the view methods. The agency id travels from
 * newInstance through the fragment arguments into a DI module, where the presenter taken from the
 * scope can receive it. The view binding, view switcher and adapter are built through bind.stuff
 * from the inflated view. Taps on list rows go to the presenter, which calls back into call,
 * openEmail, openUrl or copyToClipBoard.
 */
package com.mirarel.features.phonebook.contact.agency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToOpenEmail
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.IconTintButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineDelegate
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentBaseContactBinding
import com.mirarel.di.AgencyId
import com.mirarel.features.phonebook.contact.adapter.AgencyScreenFactory
import toothpick.config.Module

class AgencyFragment : BaseMvpFragment(), AgencyView {

    @InjectPresenter
    lateinit var presenter: AgencyPresenter

    /**
     * Read from the arguments bundle under AGENCY_ID, which newInstance sets; a fragment built
     * without newInstance has no value here.
     */
    private val agencyId: Long by arg(AGENCY_ID)

    /**
     * Calls requireView, so it must not be used before onCreateView has returned the view.
     */
    private val otherAgency by bind.stuff {
        FragmentBaseContactBinding.bind(requireView())
    }

    /**
     * showAgency, showLoader and showError each pick one of these three views through display.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                otherAgency.loader,
                otherAgency.placeholder,
                otherAgency.recycler
            )
        )
    }

    /**
     * The presenter is the listener for all three row kinds, so row taps reach the presenter and
     * not this fragment.
     */
    private val screenAdapter: ScreenAdapter by bind.stuff {
        ScreenAdapter(
            singleLineListener = presenter,
            twoLineListener = presenter,
            iconTintButtonListener = presenter
        )
    }

    /**
     * Reads agencyId, so the arguments bundle must already be set when this module is installed;
     * the id is bound by the AgencyId name so the presenter's dependencies can ask for it.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(AgencyId::class.java)
                    .toInstance(PrimitiveWrapper(agencyId))
            }
        )
    }

    /**
     * Takes the presenter from the scope holding the module above, so the presenter gets the bound
     * agency id.
     */
    @ProvidePresenter
    fun providePresenter(): AgencyPresenter = scope.getInstance(AgencyPresenter::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(otherAgency) {
            topBar.setOnNavigationClickListener { presenter.onBack() }
            topBar.setTitle(R.string.shared_estate_agency)
            with(recycler) {
                adapter = screenAdapter
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                // Dividers with spacing_h go only on the view types served by TwoLineDelegate and
                // IconTintButtonDelegate; other rows get none.
                addItemDecoration(
                    CustomDividerItemDecoration(
                        requireContext(),
                        screenAdapter.getViewTypesByDelegateClass(
                            TwoLineDelegate::class,
                            IconTintButtonDelegate::class
                        ),
                        R.dimen.spacing_h
                    )
                )
            }
        }
    }

    override fun showAgency(agency: AgencyUi) {
        // The list becomes visible first, then its rows are replaced with the ones
        // AgencyScreenFactory builds from the agency.
        viewSwitcher.display(otherAgency.recycler)
        screenAdapter.replaceItems(
            AgencyScreenFactory().create(agency)
        )
    }

    override fun showLoader() {
        viewSwitcher display otherAgency.loader
    }

    override fun showError(error: Throwable) {
        viewSwitcher display otherAgency.placeholder
        // A network failure gets the NetworkError placeholder and any other throwable gets
        // ServiceError; both take the presenter as their handler.
        if (error.isNetworkError()) {
            otherAgency.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            otherAgency.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    override fun call(phone: String?) {
        // A null phone returns without sending the analytics event or trying to call; openEmail
        // and openUrl do the same for their values.
        phone ?: return
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.AGENCY_CALL)
        tryToCall(phone)
    }

    override fun openEmail(email: String?) {
        email ?: return
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.AGENCY_OPEN_EMAIL)
        tryToOpenEmail(email)
    }

    override fun openUrl(url: String?) {
        url ?: return
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.AGENCY_OPEN_SITE)
        requireContext().tryOpenUrlLink(url)
    }

    override fun copyToClipBoard(clip: String) {
        // The parameter is non-null, so there is no early return here.
        requireContext().copyToClipboard(clip)
    }

    companion object{
        private const val AGENCY_ID = "AGENCY_ID"
        /**
         * For example, newInstance(42) stores AGENCY_ID to 42, and agencyId then reads 42.
         */
        fun newInstance(agencyId: Long): AgencyFragment {
            val fragment = AgencyFragment()
            return fragment.apply {
                arguments = bundleOf(
                    AGENCY_ID to agencyId
                )
            }
        }
    }
}
