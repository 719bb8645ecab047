/*
 * A dialog where the user types a numeric object code, sees the matching objects in a list and
 * closes it through the top bar. The video uri from newInstance's arguments reaches the presenter
 * through the injector module. The presenter picks which of the loader, placeholder, list or start
 * view is shown by calling the view methods. The query watcher is attached in onResume and removed
 * in onPause, so only typing while the dialog is resumed reaches the presenter.
 */
package com.mirarel.featuresold.share.objectforsharing

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.objectsui.di.VideoUri
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.quararo.ticketsries.databinding.FragmentObjectForSharingBinding
import com.mirarel.R
import com.mirarel.features.estate.adapter.EstateAdapter
import toothpick.config.Module

/**
 * The old sharing search: an object found by its code opens the story creation for it.
 */
class ObjectForSharingFragment : BaseMvpDialogFragment(), ObjectForSharingView {

    /**
     * Binding over the layout that is already inflated; it calls requireView, so it may only be
     * touched after onCreateView has returned.
     */
    private val selectObject: FragmentObjectForSharingBinding by bind.stuff {
        FragmentObjectForSharingBinding.bind(requireView())
    }
    /**
     * Read once, on first use, from the argument that newInstance stores under the same key.
     */
    private val videoUri: String by lazy {
        (arguments?.get("VIDEO_URI")
            ?: NullPointerException("No argument for key [VIDEO_URI] in ${javaClass.simpleName}")) as String
    }

    /**
     * Binds the wrapped video uri under the VideoUri name; building this module reads videoUri, so
     * the arguments must already be set.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(VideoUri::class.java).toInstance(PrimitiveWrapper(videoUri))
        })
    }

    @InjectPresenter
    lateinit var presenter: ObjectForSharingPresenter

    /**
     * Moxy calls this to build the presenter; it is taken from the scope so that its dependencies,
     * the video uri among them, come from the injector above.
     */
    @ProvidePresenter
    fun providePresenter(): ObjectForSharingPresenter = scope.getInstance(ObjectForSharingPresenter::class.java)

    /**
     * Built with the presenter, so it must not be created before Moxy has injected the presenter.
     */
    private val estateAdapter: EstateAdapter by bind.stuff { EstateAdapter(presenter) }
    /**
     * Each show method below names the one of these views that should be visible.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            // Sequence of views
            selectObject.loader,
            selectObject.placeholder,
            selectObject.recycler,
            selectObject.emptyView
        )
    }
    /**
     * On every text change it refreshes the top bar's clear state for an empty or filled query,
     * then sends the query to the presenter; the clear action sends an empty query.
     */
    private val queryChangeWatcher by bind.stuff {
        object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {

                val query = s.toString()

                with(selectObject) {
                    topBar.apply {
                        configureTextInSearch(isQueryEmpty = query.isEmpty()) { presenter.onQueryChanged("") }
                    }
                    presenter.onQueryChanged(query)
                }
            }
        }
    }

    /**
     * ADJUST_RESIZE lets the dialog window shrink above the keyboard instead of being covered by
     * it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog().apply {
            window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_object_for_sharing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
    }

    /**
     * The watcher is only attached between onResume and onPause, and text changes outside that
     * window never reach the presenter, so the top bar is synced here with whatever text the field
     * holds now.
     */
    override fun onResume() {
        super.onResume()
        with(selectObject.topBar) {
            search.addTextChangedListener(queryChangeWatcher)
            configureTextInSearch(isQueryEmpty = search.text.isEmpty()) { presenter.onQueryChanged("") }
        }
    }

    override fun onPause() {
        super.onPause()
        selectObject.topBar.search.removeTextChangedListener(queryChangeWatcher)
    }

    /**
     * The start state uses emptyView, while an empty search result uses placeholder.
     */
    override fun showStartStub() {
        viewSwitcher.display(selectObject.emptyView)
    }

    override fun showEmptyStub() {
        viewSwitcher.display(selectObject.placeholder)
        selectObject.placeholder.fill(PlaceholderUiData.EmptySearchForSharing)
    }

    override fun showData(data: List<EstateObjectPreviewRies>) {
        viewSwitcher.displayViews(selectObject.recycler)
        estateAdapter.replaceItems(data, false)
    }

    /**
     * Nothing in this class hides the banner again once it has been shown.
     */
    override fun showBanner(title: String) {
        selectObject.banner.apply {
            setVisible()
            setText(title)
        }
    }

    override fun showLoader() {
        viewSwitcher.display(selectObject.loader)
    }

    override fun showError(uiData: PlaceholderUiData) {
        viewSwitcher.display(selectObject.placeholder)
        selectObject.placeholder.fill(uiData)
    }

    /**
     * The navigation click and the search navigation click both close the dialog, and the clear
     * icon sends an empty query. Input is limited to digits, since objects are searched by their
     * code.
     */
    private fun configureTopBar() {
        with(selectObject.topBar) {
            changeMode(TopBarMode.SEARCH)
            configureNavIcon(this)
            setOnNavigationClickListener { presenter.onCloseClick() }
            setSearchItems(TopBarItem.ClearSearchIcon { presenter.onQueryChanged("") })
            setOnSearchNavigationClickListener {
                presenter.onCloseClick()
            }
            search.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun configureRecycler() {
        with(selectObject.recycler) {
            adapter = estateAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    estateAdapter.viewTypes,
                    R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m
                )
            )
            // Drops focus once per gesture, resets when the finger is lifted or the gesture is cancelled
            setOnTouchListener(object : View.OnTouchListener {
                private var handled = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            // A gesture sends many ACTION_MOVE events, and this flag keeps
                            // dropFocus to one call until ACTION_UP or ACTION_CANCEL.
                            if (!handled) {
                                handled = true

                                dropFocus()
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            handled = false
                        }
                    }
                    // Returning false leaves the event unconsumed, so the recycler still scrolls
                    // and its items still receive their touches.
                    return false
                }
            })
        }
    }

    /**
     * Stores the uri under the key that videoUri reads; the injector needs that value, so build
     * the fragment through this method.
     */
    companion object {
        fun newInstance(uri: String) = ObjectForSharingFragment().apply {
            arguments = Bundle().apply {
                putString("VIDEO_URI", uri)
            }
        }
    }
}
