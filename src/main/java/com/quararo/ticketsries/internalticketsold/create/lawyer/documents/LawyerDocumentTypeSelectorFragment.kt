/*
 * Shows a stylized dialog where the user searches a list of lawyer document types and confirms a
 * choice with a done button. A presenter obtained from the dependency scope drives it. Search
 * edits, back, clear and done actions go to the presenter, which calls back into show, showStub,
 * showProgress and changeButtonVisibility. The already-selected IDs travel in the fragment
 * arguments and are bound into the scope so the presenter can receive them. The search watcher is
 * live only between onResume and onPause.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.network.NoNetworkException
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.quararo.ticketsries.SelectedLawyerTicketDocumentsIds
import com.quararo.ticketsries.data.internal.lawyer.documents.LawyerDocumentUI
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.adapter.TypeDocumentsAdapter
import com.fenritro.R
import com.fenritro.databinding.FragmentDocumentsSelectorOldBinding
import toothpick.config.Module

class LawyerDocumentTypeSelectorFragment : BaseMvpDialogFragment(), LawyerDocumentTypeSelectorView {

    @InjectPresenter
    lateinit var presenter: LawyerDocumentTypeSelectorPresenter

    /**
     * Lazily read from the arguments and cast, so a fragment created without newInstance fails
     * here with a NullPointerException, and a wrong type fails with a ClassCastException.
     */
    private val selectedIds by lazy {
        (arguments?.get(KEY_SELECTED_IDS)
            ?: throw NullPointerException("No argument for key [$KEY_SELECTED_IDS] in ${javaClass.simpleName}")) as SelectedDocumentsIds
    }

    /**
     * Binds to requireView(), so it may only be touched once the view exists, from onViewCreated
     * onward.
     */
    private val lawyerDocument by bind.stuff { FragmentDocumentsSelectorOldBinding.bind(requireView()) }

    private val viewSwitcher by bind.stuff {
        lawyerDocument.run { ViewSwitcher(recycler, placeholder, progress) }
    }

    /**
     * The same presenter instance fills both adapter constructor parameters.
     */
    private val documentsAdapter by bind.stuff { TypeDocumentsAdapter(presenter, presenter) }

    private val queryChangeWatcher = object : EmptyTextWatcher() {
        // Every edit sends the full current text to the presenter, then updates the search bar for
        // the empty or non-empty state; the supplied lambda reports an empty query.
        override fun afterTextChanged(s: Editable?) {
            val query = s.toString()
            presenter.onQueryChanged(query)

            lawyerDocument.topbar.configureTextInSearch(query.isEmpty()) {
                presenter.onQueryChanged("")
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): LawyerDocumentTypeSelectorPresenter =
        scope.getInstance(LawyerDocumentTypeSelectorPresenter::class.java)

    /**
     * Registers the selected IDs under the SelectedLawyerTicketDocumentsIds name qualifier, so the
     * presenter built in providePresenter can be given exactly this instance.
     */
    override val injector: ToothpickInjector =
        ToothpickInjector {
            installModules(Module().apply {
                bind(SelectedDocumentsIds::class.java)
                    .withName(SelectedLawyerTicketDocumentsIds::class.java)
                    .toInstance(selectedIds)
            })
        }

    /**
     * SOFT_INPUT_ADJUST_RESIZE shrinks the dialog window when the keyboard opens instead of
     * letting the keyboard cover the list and button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createStylizedDialog()
            .apply { window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_documents_selector_old,
        container,
        false
    )

    /**
     * The top bar and list are set up before the done listener, all after the view binding becomes
     * usable.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopbar()
        configureRecycler()

        lawyerDocument.done.setOnClickListener { presenter.onDone() }
    }

    /**
     * setGone takes the hidden flag, so the visibility is inverted here.
     */
    override fun changeButtonVisibility(isVisible: Boolean) {
        lawyerDocument.done.setGone(!isVisible)
    }

    private fun configureTopbar() {
        with(lawyerDocument.topbar) {
            changeMode(TopBarMode.SEARCH)
            this@LawyerDocumentTypeSelectorFragment.configureNavIcon(this)

            setOnNavigationClickListener { presenter.onBack() }
            setOnSearchNavigationClickListener { presenter.onBack() }
            // The clear icon only resets the query through the presenter, the same path the
            // watcher uses for empty text.
            setSearchItems(TopBarItem.ClearSearchIcon { presenter.onQueryChanged("") })

            // Starts the search bar in its empty-query state, since no text has been typed yet.
            configureTextInSearch(true)
        }
    }

    /**
     * The watcher is attached on resume, so text restored into the field before this point is not
     * forwarded as a query change.
     */
    override fun onResume() {
        super.onResume()
        lawyerDocument.topbar.search.addTextChangedListener(queryChangeWatcher)
    }


    /**
     * Detached on pause so edits while paused never reach the presenter, and resume does not add a
     * second watcher.
     */
    override fun onPause() {
        super.onPause()
        lawyerDocument.topbar.search.removeTextChangedListener(queryChangeWatcher)
    }

    private fun configureRecycler() {
        with (lawyerDocument.recycler) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = documentsAdapter
            // With no item animator, replacing items after each query redraws without change
            // animations.
            itemAnimator = null
            // Hides the keyboard once per touch gesture on the list
            setOnTouchListener(object : View.OnTouchListener {
                private var handled: Boolean = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            if (!handled) {
                                hideSoftKeyboard()
                                handled = true
                            }
                        }
                        // Resetting on up or cancel lets the next gesture hide the keyboard again.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            handled = false
                        }
                    }
                    // Returning false leaves the event unconsumed, so the RecyclerView still
                    // scrolls and delivers item clicks.
                    return false
                }
            })
        }
    }

    override fun show(documents: List<LawyerDocumentUI>) {
        // The list is made visible before its contents are swapped.
        viewSwitcher.display(lawyerDocument.recycler)
        documentsAdapter.replaceItems(documents, true)
    }

    override fun showStub(error: Throwable) {
        with(lawyerDocument.placeholder) {
            viewSwitcher.display(this)

            // A NoNetworkException gets the network placeholder and any other error the service
            // one, with the presenter handling the placeholder's actions.
            when (error) {
                is NoNetworkException -> {
                    fill(PlaceholderUiData.NetworkError(presenter))
                }
                else -> fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }

    override fun showProgress() {
        viewSwitcher.display(lawyerDocument.progress)
    }

    companion object {
        private const val KEY_SELECTED_IDS = "SELECTED_IDS"

        /**
         * Storing the IDs in arguments keeps them across fragment recreation; bundleOf rejects
         * value types a Bundle cannot hold.
         */
        fun newInstance(
            selectedIds: SelectedDocumentsIds
        ): LawyerDocumentTypeSelectorFragment {
            return LawyerDocumentTypeSelectorFragment().apply {
                arguments = bundleOf(
                    KEY_SELECTED_IDS to selectedIds
                )
            }
        }
    }
}
