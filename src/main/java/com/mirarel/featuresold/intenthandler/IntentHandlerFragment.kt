/*
 * Screen that handles an incoming intent. Its arguments bundle is bound into the Toothpick scope
 * under the IntentBundle name, and the presenter is taken from that scope. Once the view exists it
 * asks the presenter to handle the intent. It then shows either a loader or one of three error
 * placeholders, as the presenter commands. The top bar is hidden while loading and shown with an
 * error title otherwise, and its navigation click calls presenter.exit().
 */
package com.mirarel.featuresold.intenthandler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.notification.firebase.getBundleDataFromInfo
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.topbar.TopBarView
import com.mirarel.R
import com.mirarel.di.IntentBundle
import toothpick.config.Module

class IntentHandlerFragment
    : BaseMvpFragment(), IntentHandlerView {

    @InjectPresenter
    lateinit var presenter: IntentHandlerPresenter

    // Missing arguments are replaced by an empty Bundle, so the binding always receives a value.
    // Arguments must already be set, as newInstance does, for the intent data to reach the
    // presenter.
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            val bundle = arguments ?: Bundle()
            bind(Bundle::class.java).withName(IntentBundle::class.java).toInstance(bundle)
        })
    }

    @ProvidePresenter
    fun providePresenter(): IntentHandlerPresenter {
        return scope.getInstance(IntentHandlerPresenter::class.java)
    }

    companion object {
        /**
         * putAll runs first, so the explicit "intent_action_key" and "intent_data_key" entries
         * overwrite any extra with the same name taken from the intent info.
         */
        fun newInstance(arguments: com.mirarel.features.intenthandler.IntentHandlerFragment.Arguments): IntentHandlerFragment {
            return IntentHandlerFragment().apply {
                this.arguments = Bundle().apply {
                    putAll(arguments.intent.getBundleDataFromInfo())
                    putString("intent_action_key", arguments.action)
                    putParcelable("intent_data_key", arguments.intent)
                }
            }
        }
    }

    private val loader by bind<LoaderView>(R.id.loader)
    private val placeholder by bind<PlaceholderView>(R.id.placeholder)
    private val topBar by bind<TopBarView>(R.id.topBar)
    // Created from the loader and the placeholder, the two views that every state method passes to
    // display.
    private val viewSwitcher by bind.stuff { ViewSwitcher(loader, placeholder) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the container is used only for layout parameters.
        return inflater.inflate(R.layout.fragment_intent_handler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.setOnNavigationClickListener {
            presenter.exit()
        }
        post {
            presenter.handleIntent()
        }
    }

    override fun showLoader() {
        topBar.setGone()
        viewSwitcher.display(loader)
    }

    override fun showError(title: String, message: String, header: String?) {
        topBar.setVisible()
        // A null header falls back to the shared error title. For example, showError("t", "m",
        // null) shows R.string.shared_error, while showError("t", "m", "Deal") shows "Deal".
        header?.let { topBar.setTitle(it) } ?: run {
            topBar.setTitle(R.string.shared_error)
        }
        placeholder.fill(
            PlaceholderUi(
                title = title,
                text = message,
                imageRes = R.drawable.fashion_not_found
            )
        )
        viewSwitcher.display(placeholder)
    }

    // Uses the same top bar handling as showError without a header. The network and service
    // variants differ only in the placeholder data, and both are built with the presenter.
    override fun showNetworkError() {
        topBar.setVisible()
        topBar.setTitle(R.string.shared_error)
        placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        viewSwitcher.display(placeholder)
    }

    override fun showServiceError() {
        topBar.setVisible()
        topBar.setTitle(R.string.shared_error)
        placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        viewSwitcher.display(placeholder)
    }
}
