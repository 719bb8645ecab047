/*
 * Shows every feature flag as a switch row in a dialog. The presenter pushes the list through
 * setFlags, which rebuilds the rows. Switch toggles and the navigation tap go to the presenter,
 * which persists the values and closes the dialog.
 */
package com.veltario.featureflagsui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.featureflags.FeatureFlags
import com.veltario.featureflagsui.databinding.FragmentFeatureFlagsBinding
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration

class FeatureFlagsFragment : BaseMvpDialogFragment(), FeatureFlagsView {
    companion object {
        fun newInstance(): FeatureFlagsFragment = FeatureFlagsFragment()
    }

    /**
     * Moxy's presenters binder sets this field, and reading it before then throws because it is
     * lateinit.
     */
    @InjectPresenter
    lateinit var presenter: FeatureFlagsPresenter

    @ProvidePresenter
    fun providePresenter(): FeatureFlagsPresenter {
        return scope.getInstance(FeatureFlagsPresenter::class.java)
    }

    /**
     * Uses requireView(), so it throws if read before onCreateView has returned a view.
     */
    private val featureFlags: FragmentFeatureFlagsBinding by bind.stuff {
        FragmentFeatureFlagsBinding.bind(requireView())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_feature_flags, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    /**
     * Replaces all rows, so each call redraws the full list in the given order.
     */
    override fun setFlags(flags: List<FeatureFlags>) {
        screenAdapter.replaceItems(flags.map { it.toSwitcherElement() })
    }

    /**
     * The presenter receives switch changes together with each row's key.
     */
    private val screenAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            switcherListener = presenter
        )
    }

    /**
     * Row key and title are both the flag key, for example logs. The presenter looks the flag up
     * by this key, so it must stay equal to FeatureFlags.key.
     */
    fun FeatureFlags.toSwitcherElement() =
        SwitcherCellElement(
            key = StringScreenElementKey(key),
            isChecked = isDevEnable(),
            titleText = key
        )

    private fun configureViews() = with(featureFlags) {
        // A navigation tap closes the dialog through the presenter's router.
        topBar.setOnNavigationClickListener { presenter.onExitClick() }
        recycler.adapter = screenAdapter
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(
            CustomDividerItemDecoration(
                requireContext(),
                screenAdapter.viewTypes,
                marginStart = R.dimen.spacing_m,
                marginEnd = R.dimen.spacing_m
            )
        )
    }
}
