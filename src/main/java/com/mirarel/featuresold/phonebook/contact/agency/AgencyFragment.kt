/*
 * Shows one agency's contact details as a list and turns taps on them into calls, emails, site
 * visits or clipboard copies. newInstance puts the agency id into the arguments. The injector
 * reads it back and binds it into the injection scope, and the presenter is taken from that same
 * scope. The presenter drives the screen through the AgencyView callbacks: showLoader and
 * showAgency switch between the loader and the list. It is also passed to the list adapter as its
 * listener, so item taps reach it directly.
 */
package com.mirarel.featuresold.phonebook.contact.agency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToOpenEmail
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.IconTintButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineDelegate
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarView
import com.mirarel.R
import com.mirarel.di.AgencyId
import com.mirarel.featuresold.phonebook.contact.adapter.AgencyScreenFactory

import toothpick.config.Module

class AgencyFragment : BaseMvpFragment(), AgencyView {
    companion object {
        /**
         * Stores the id under AGENCY_ID, the key agencyId reads. A fragment built without this
         * method has no such argument and fails on first access to agencyId.
         */
        fun newInstance(agencyId: Long): AgencyFragment {
            return AgencyFragment().apply {
                arguments = bundleOf("AGENCY_ID" to agencyId)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: AgencyPresenter

    @ProvidePresenter
    fun providePresenter(): AgencyPresenter = scope.getInstance(AgencyPresenter::class.java)

    /**
     * Read lazily, on first use, which is when the injector module is built. A missing key throws
     * NullPointerException, and a stored value that is not a Long fails the cast.
     */
    private val agencyId: Long by lazy {
        (arguments?.get("AGENCY_ID")
                ?: throw NullPointerException("No argument for key [AGENCY_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Binds the agency id, wrapped in PrimitiveWrapper and named by AgencyId, so objects in this
     * scope can ask for it. Building the module evaluates agencyId, so the arguments must already
     * be set.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            val primitiveWrapper = PrimitiveWrapper(agencyId)

            bind(PrimitiveWrapper::class.java).withName(AgencyId::class.java).toInstance(primitiveWrapper)
        })
    }

    private val topBar: TopBarView by bind(R.id.topBar)

    private val recycler: RecyclerView by bind(R.id.recycler)

    private val loader: LoaderView by bind(R.id.loader)

    private val viewSwitcher by bind.stuff { ViewSwitcher(loader, recycler) }

    /**
     * The presenter fills three listener slots. The adapter is built on first access, here in
     * onViewCreated, when the presenter field is already set.
     */
    private val screenAdapter by bind.stuff {
        ScreenAdapter(
                presenter,
                presenter,
                iconTintButtonListener = presenter
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_base_contact, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBar.setOnNavigationClickListener { presenter.onBack() }
        topBar.setTitle(R.string.shared_estate_agency)

        recycler.apply {
            adapter = screenAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // Dividers are drawn only for the view types produced by TwoLineDelegate and
            // IconTintButtonDelegate, with spacing_h as the spacing dimension.
            addItemDecoration(CustomDividerItemDecoration(
                    requireContext(),
                    screenAdapter.getViewTypesByDelegateClass(
                            TwoLineDelegate::class,
                            IconTintButtonDelegate::class
                    ),
                    R.dimen.spacing_h
            ))
        }
    }

    override fun showAgency(agency: AgencyUi) {
        // The list is made visible before its contents are swapped for the items built from the
        // agency.
        viewSwitcher.display(recycler)
        screenAdapter.replaceItems(AgencyScreenFactory().create(agency))
    }

    override fun showLoader() {
        viewSwitcher.display(loader)
    }

    /**
     * The analytics event is sent before the call is attempted, whatever the outcome. A null phone
     * is passed on as an empty string. openEmail and openUrl follow the same pattern.
     */
    override fun call(phone: String?) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.AGENCY_CALL)
        tryToCall(phone.orEmpty())
    }

    override fun openEmail(email: String?) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.AGENCY_OPEN_EMAIL)
        tryToOpenEmail(email.orEmpty())
    }

    override fun openUrl(url: String?) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.AGENCY_OPEN_SITE)
        requireContext().tryOpenUrlLink(url.orEmpty())
    }

    /**
     * Unlike the three actions above, copying sends no analytics event. A null clip is copied as
     * an empty string.
     */
    override fun copyToClipBoard(clip: String?) {
        requireContext().copyToClipboard(clip.orEmpty())
    }
}
