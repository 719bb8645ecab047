/*
 * Shows the screen that handles an incoming Intent. It shows a loader while the presenter works,
 * and an error placeholder with a top bar if handling fails. newInstance packs the Intent, its
 * action and extra data into the fragment arguments. The injector module then binds those
 * arguments as the IntentBundle that the scoped presenter reads. So the arguments must be set
 * before the scope is built. Once the view exists, the presenter is asked to handle the intent,
 * and it drives the screen through the IntentHandlerView calls.
 */
package com.mirarel.features.intenthandler

import android.content.Intent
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

const val EXTRA_KEY_INTENT = "intent_data_key"

const val EXTRA_KEY_INTENT_ACTION = "intent_action_key"

class IntentHandlerFragment : BaseMvpFragment(), IntentHandlerView {

    @InjectPresenter
    lateinit var presenter: IntentHandlerPresenter

    private val loader: LoaderView by bind(R.id.loader)
    private val placeholder: PlaceholderView by bind(R.id.placeholder)
    private val topBar: TopBarView by bind(R.id.topBar)
    /**
     * The loader and placeholder are switched as a pair, so displaying one of them through this
     * switcher is how each show method picks the visible state.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(loader, placeholder) }

    // Exposes the fragment arguments to the scope as the intent bundle
    private val toothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            // Falls back to an empty Bundle, so the named binding always has an instance even when
            // the fragment was created without arguments.
            val args = arguments ?: Bundle()
            bind(Bundle::class.java)
                .withName(IntentBundle::class.java)
                .toInstance(args)
        })
    }

    /**
     * Returns the same ToothpickInjector on every access, so the module is built from one
     * definition for this fragment.
     */
    override val injector get() = toothpickInjector

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_intent_handler, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.setOnNavigationClickListener { presenter.exit() }
        // The handleIntent call is queued through post rather than made inline, so it runs after
        // onViewCreated has finished wiring the top bar.
        post {
            presenter.handleIntent()
        }
    }

    override fun showLoader() {
        // The top bar is hidden only for the loader; each error state makes it visible again.
        topBar.setGone()
        viewSwitcher.display(loader)
    }

    override fun showError(title: String, message: String, header: String?, imageRes: Int?) {
        topBar.setVisible()
        // A null header falls back to the shared error title, e.g. showError("T", "M", null, null)
        // gives the title R.string.shared_error and the image fashion_not_found.
        header?.let { topBar.setTitle(it) } ?: kotlin.run { topBar.setTitle(R.string.shared_error) }
        placeholder.fill(PlaceholderUi(
            title = title,
            text = message,
            imageRes = imageRes ?: R.drawable.fashion_not_found

        ))
        viewSwitcher.display(placeholder)
    }

    override fun showNetworkError() {
        topBar.setVisible()
        topBar.setTitle(R.string.shared_error)
        // The presenter itself is handed to the placeholder data, unlike showError, which fills
        // plain text.
        placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        viewSwitcher.display(placeholder)
    }

    override fun showServiceError() {
        topBar.setVisible()
        topBar.setTitle(R.string.shared_error)
        placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        viewSwitcher.display(placeholder)
    }

    @ProvidePresenter
    fun providePresenter(): IntentHandlerPresenter = scope.getInstance(IntentHandlerPresenter::class.java)

    companion object {

        fun newInstance(arguments: Arguments) = IntentHandlerFragment().apply {
            this.arguments = Bundle().apply {
                putAll(arguments.intent.getBundleDataFromInfo())
                // These two keys are written after putAll, so they overwrite any same-named keys
                // that came from the info bundle.
                putString(EXTRA_KEY_INTENT_ACTION, arguments.action)
                putParcelable(EXTRA_KEY_INTENT, arguments.intent)
            }
        }
    }

    data class Arguments(val action: String, val intent: Intent)

}
