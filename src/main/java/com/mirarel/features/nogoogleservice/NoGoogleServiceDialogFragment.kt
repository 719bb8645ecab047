/*
 * Shows a modal dialog that displays one fixed string resource and a single button whose click is
 * passed to the presenter. Moxy creates the presenter through providePresenter and stores it in
 * the presenter field.
 */
package com.mirarel.features.nogoogleservice

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.google.android.material.button.MaterialButton
import com.mirarel.R

class NoGoogleServiceDialogFragment : BaseMvpDialogFragment(), NoGoogleServiceView {

    @InjectPresenter
    lateinit var presenter: NoGoogleServicePresenter

    /**
     * Moxy calls this when it needs a new presenter, and the presenter is resolved from scope.
     */
    @ProvidePresenter
    fun providePresenter(): NoGoogleServicePresenter = scope.getInstance(NoGoogleServicePresenter::class.java)

    /**
     * Both ids must exist in fragment_app_bad_work, the layout inflated in onCreateView.
     */
    private val message: TextView by bind(R.id.message)
    private val doneAction: MaterialButton by bind(R.id.doneAction)

    /**
     * Builds a plain Dialog with ModalTheme instead of the default dialog, while the content still
     * comes from onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_bad_work, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        message.text = resources.getString(R.string.shared_app_bad_work)

        // The Boolean that onDoneClick returns is ignored here.
        doneAction.setOnClickListener { presenter.onDoneClick() }
    }

}
