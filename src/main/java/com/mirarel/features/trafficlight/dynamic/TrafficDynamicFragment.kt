/*
 * Shows a modal dialog with a list of reward items plus a total and an average, for the
 * traffic-light type and month passed in the fragment arguments. newInstance stores both values in
 * the arguments. The lazy trafficType and the injector read them back and bind them, named by
 * TrafficDynamicType and TrafficDynamicMonth, into the scope that providePresenter draws the
 * presenter from. The presenter then drives the screen through showLoader, showRewards and
 * showError, and each of these switches the ViewSwitcher to the loader, the content or the error
 * stub. The toolbar's back action and the stub's retry action call back into the presenter.
 */
package com.mirarel.features.trafficlight.dynamic

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.trafficlight.TrafficLightMonth
import com.core.models.data.trafficlight.TrafficLightType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.numbers.formatAsPrice
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.ProgressBar
import com.veltario.uikit.StubFashionView
import com.veltario.uikit.Toolbar
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.fillAsNetworkError
import com.veltario.uikit.extensions.fillAsServiceError
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.di.TrafficDynamicMonth
import com.mirarel.di.TrafficDynamicType
import toothpick.config.Module

class TrafficDynamicFragment : BaseMvpDialogFragment(), TrafficDynamicView {

    private val toolbar: Toolbar by bind(R.id.trafficDynamicToolbar)
    private val recycler: RecyclerView by bind(R.id.trafficDynamicRecycler)
    private val totalRewardTxt: TextView by bind(R.id.trafficDynamicTotal)
    private val dynamicAverageTitle: TextView by bind(R.id.trafficDynamicAverageTitle)
    private val averageRewardTxt: TextView by bind(R.id.trafficDynamicAverage)
    private val content: LinearLayout by bind(R.id.trafficDynamicContent)
    private val loader: ProgressBar by bind(R.id.trafficDynamicLoader)
    private val errorStub: StubFashionView by bind(R.id.trafficDynamicStub)

    /**
     * Built from the three bound views, so showLoader, showRewards and showError can each hand one
     * of them to display.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(loader, content, errorStub)
    }

    private val trafficDynamicAdapter: TrafficDynamicAdapter by bind.stuff {
        TrafficDynamicAdapter()
    }

    /**
     * Reverses newInstance, which stores type.key as a String. A missing argument throws
     * NullPointerException, and the value must be a String or the cast fails. The injector reads
     * this first, so the failure surfaces during injection.
     */
    private val trafficType: TrafficLightType by lazy {
        val key = arguments?.get("TRAFFIC_LIGHT_TYPE")
            ?: throw NullPointerException("No argument for key [TRAFFIC_LIGHT_TYPE] in ${javaClass.simpleName}")

        TrafficLightType.get(key as String)
    }

    @InjectPresenter
    lateinit var presenter: TrafficDynamicPresenter

    @ProvidePresenter
    fun providePresenter(): TrafficDynamicPresenter {
        return scope.getInstance(TrafficDynamicPresenter::class.java)
    }

    /**
     * The month is read eagerly inside the block. A missing argument throws NullPointerException,
     * and a parcel of another type fails the cast. The name qualifiers let the presenter's
     * dependencies ask for these exact instances rather than any unnamed TrafficLightType or
     * TrafficLightMonth binding.
     */
    override val injector = ToothpickInjector {
        val month = (arguments?.get("TRAFFIC_LIGHT_MONTH")
            ?: throw NullPointerException(
                "No argument for key [TRAFFIC_LIGHT_MONTH] in ${this@TrafficDynamicFragment.javaClass.simpleName}"
            )) as TrafficLightMonth

        installModules(
            Module().apply {
                bind(TrafficLightType::class.java)
                    .withName(TrafficDynamicType::class.java)
                    .toInstance(trafficType)

                bind(TrafficLightMonth::class.java)
                    .withName(TrafficDynamicMonth::class.java)
                    .toInstance(month)
            }
        )
    }

    /**
     * Returns a plain Dialog styled with ModalTheme instead of the default dialog theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_traffic_dynamic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureToolbar()
        configureRecycler()
    }

    /**
     * Every argument except data may be null, and each null falls back to generic text. For
     * example, monthCount 3 picks the plural string with 3 as both the quantity and the format
     * argument. A null monthCount uses the plain average title, and a null total or average shows
     * the shared dash.
     */
    override fun showRewards(data: List<Any>, total: Float?, average: Float?, monthCount: Int?) {
        viewSwitcher.display(content)

        dynamicAverageTitle.text = monthCount?.let {
            resources.getQuantityString(R.plurals.plural_average_for_x_months, it, it)
        } ?: resources.getString(R.string.traffic_light_average)
        totalRewardTxt.text = total?.formatAsPrice ?: getString(R.string.shared_dash)
        averageRewardTxt.text = average?.formatAsPrice ?: getString(R.string.shared_dash)

        // Replaces the whole list on every call, not appending to it.
        trafficDynamicAdapter.replaceItems(data)
    }

    override fun showLoader() {
        viewSwitcher.display(loader)
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(errorStub)

        // Network failures and all other errors get different stub contents, but both offer a
        // retry that goes back through presenter.onRetry.
        if (error.isNetworkError()) {
            errorStub.fillAsNetworkError { presenter.onRetry() }
        } else {
            errorStub.fillAsServiceError({ presenter.onRetry() })
        }
    }

    private fun configureToolbar() {
        with (toolbar) {
            setNavigationOnClickListener { presenter.onBack() }
        }
    }

    private fun configureRecycler() {
        with (recycler) {
            // A vertical linear layout is used, so rows stack one under another.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = trafficDynamicAdapter

            // Spacing is applied only to the adapter's derivedViewTypes. The gap between items
            // uses spacing_empty, while the left, top and bottom edges get their own dimensions.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = trafficDynamicAdapter.derivedViewTypes,
                    spacing = R.dimen.spacing_empty,
                    edgeLeft = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_h
                )
            )
        }
    }

    companion object {
        /**
         * The literal keys written here must match the ones read back in trafficType and the
         * injector, or opening the dialog throws.
         */
        fun newInstance(type: TrafficLightType, month: TrafficLightMonth): TrafficDynamicFragment {
            return TrafficDynamicFragment().apply {
                arguments = Bundle().apply {
                    putString("TRAFFIC_LIGHT_TYPE", type.key)
                    putParcelable("TRAFFIC_LIGHT_MONTH", month)
                }
            }
        }
    }
}
