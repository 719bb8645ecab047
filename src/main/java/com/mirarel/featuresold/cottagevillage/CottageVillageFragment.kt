/*
 * Drives the cottage village screen on top of BaseCottageVillageFragment: it reads the village id
 * and sharing flag from its arguments, feeds them into the DI scope, and draws the village name
 * and a stories section as the presenter asks. renderStories turns each StoriesState into one
 * ViewSwitcher layout. A non-empty list fills a horizontal recycler that can carry an upload
 * header button. onViewCreated lays out the views, prepares the recycler and then hands the file
 * picker to the presenter, so picked videos go to the presenter. The status bar is hidden between
 * onStart and onStop.
 */
package com.mirarel.featuresold.cottagevillage

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.cottagevillage.CottageVillageUi
import com.core.models.data.estate.objectstories.ObjectStoriesUi
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.filepicker.createFilePicker
import com.veltario.coreandroid.filepicker.showSingleVideoPicker
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.objectsui.cottagevillageold.BaseCottageVillageFragment
import com.veltario.objectsui.cottagevillageold.BaseCottageVillagePresenter
import com.veltario.objectsui.databinding.FragmentCottageVillageOldBinding
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.objectstoriesold.ObjectsStoriesAdapter
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.`object`.ObjectButtonView
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.toHeadlineBody
import com.veltario.uikit.cell.toTitle1Subhead
import com.veltario.uikit.extensions.applyMarginsByValue
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setOnSingleClickListener
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.featuresold.estate.tooltipfactory.ObjectStoriesTooltipFactory
import com.skydoves.balloon.showAlignBottom

import toothpick.config.Module

class CottageVillageFragment : BaseCottageVillageFragment(), CottageVillageView {

    override val basePresenter: BaseCottageVillagePresenter by lazy { presenter }

    companion object {
        /**
         * The two argument keys written here must match the keys read back by villageObjectId and
         * fromSharing, or those reads throw.
         */
        fun newInstance(cottageVillageId: Long, fromSharing: Boolean) =
            CottageVillageFragment().apply {
                arguments = Bundle().apply {
                    putLong("COTTAGE_VILLAGE_ID", cottageVillageId)
                    putBoolean("FROM_SHARING", fromSharing)
                }
            }
    }

    /**
     * Built from requireView(), so it must not be read before the fragment's view exists.
     */
    private val cottageVilliage by getBind().stuff { FragmentCottageVillageOldBinding.bind(requireView()) }
    /**
     * Reads the argument again on each access, throws NullPointerException if the key is absent,
     * and casts the stored value to Long.
     */
    private val villageObjectId: Long
        get() = (arguments?.get("COTTAGE_VILLAGE_ID")
            ?: throw NullPointerException("No argument for key [COTTAGE_VILLAGE_ID] in ${javaClass.simpleName}")) as Long
    /**
     * Called through CottageVillageFragment$$PresentersBinder, so the presenter comes from this
     * fragment's DI scope, where the injector module is installed.
     */
    @ProvidePresenter
    fun providePresenter(): CottageVillagePresenter =
        scope.getInstance(CottageVillagePresenter::class.java)

    /**
     * Assigned by CottageVillageFragment$$PresentersBinder.bind; it cannot be read before that
     * binding.
     */
    @InjectPresenter
    lateinit var presenter: CottageVillagePresenter

    /**
     * Binds two PrimitiveWrapper instances told apart only by the CottageVillageId and FromSharing
     * qualifiers. Building the module reads the arguments, so the fragment must already hold them,
     * as newInstance ensures.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(CottageVillageId::class.java)
                .toInstance(PrimitiveWrapper(villageObjectId))
            bind(PrimitiveWrapper::class.java)
                .withName(FromSharing::class.java)
                .toInstance(PrimitiveWrapper(fromSharing))
        })
    }

    /**
     * Holds every stories view. Each displayViews call below passes the container, the title and
     * one or two of the loader, placeholder, button or recycler.
     */
    private val storiesSwitcher by getBind().stuff {
        ViewSwitcher(cottageVilliage.objectStoriesContainer,
            cottageVilliage.objectStoriesTitle,
            cottageVilliage.objectStoriesLoader,
            cottageVilliage.objectStoriesPlaceholder,
            cottageVilliage.objectStoriesButton,
            cottageVilliage.objectStoriesRecycler)
    }
    /**
     * Read once and cached, unlike villageObjectId; a missing key throws on first use.
     */
    private val fromSharing: Boolean by lazy {
        (arguments?.get("FROM_SHARING")
            ?: throw NullPointerException("No argument for key [FROM_SHARING] in ${javaClass.simpleName}")) as Boolean
    }
    private val storiesAdapter by getBind().stuff { ObjectsStoriesAdapter(presenter) }
    /**
     * Wraps storiesAdapter so that addStoryBtn can be put in front of the story items as a header.
     */
    private val storiesWrapperAdapter by getBind().stuff { WrapperAdapter<RecyclerView.ViewHolder, ObjectsStoriesAdapter>(storiesAdapter) }

    /**
     * Created as a field initializer; its listener is only set in onViewCreated.
     */
    private val filePicker = createFilePicker()

    /**
     * The button is wrapped in a FrameLayout so that its marginEnd spacing takes effect inside the
     * recycler header. A click asks the presenter for the same video picker as the empty-state
     * button.
     */
    private val addStoryBtn by getBind().stuff {
        val loadBtn = ObjectButtonView.make(requireContext(), R.style.ObjectButton, {},
            R.dimen.item_height_76, R.dimen.item_height_136).apply {
            decorateText {
                it.setText(R.string.shared_upload)
            }
            decorateIcon {
                it.setDrawable(R.drawable.ic_add, ColorDesc.accentNormal)
            }
            setOnSingleClickListener {
                presenter.showSingleVideoPicker()
            }
        }
        FrameLayout(requireContext()).apply {
            addView(loadBtn)
            loadBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = getDimen(R.dimen.spacing_m)
            }
        }
    }

    private val storiesTip by getBind().stuff {
        ObjectStoriesTooltipFactory().create(requireContext(), this@CottageVillageFragment)
    }

    /**
     * Replaces the base bottom spacing with spacing_h before the top bar is set up.
     */
    override fun setupViews() {
        super.setupViews()
        bottomSpace.layoutParams.height = resources.getDimensionPixelSize(R.dimen.spacing_h)
        setupStubTopBar()
    }

    private fun setupStubTopBar() {
        stubTopBar.setOnNavigationClickListener { presenter.onBackClick() }
        val statusBar = StatusBarController.getHeight()
        // Pushes the top bar down by the status bar height so it is not drawn under the status
        // bar.
        stubTopBar.applyMarginsByValue(top = statusBar)
    }

    override fun render(cottageVillage: CottageVillageUi) {
        super.render(cottageVillage)
        // The name cell shows the price as the title and the name as the subhead.
        cottageVillageName.toTitle1Subhead(
            cottageVillage.price,
            cottageVillage.name
        )
    }

    /**
     * Three cases: an empty list without a load button hides the section; an empty list with one
     * shows the promo title and upload button; a non-empty list adds a share icon, arms the
     * training scroll listener and fills the recycler.
     */
    private fun showStoriesContent(state: StoriesState.Content) {
        if (state.data.isEmpty()) {
            if (!state.showLoadButton) {
                hideStories()
            } else {
                cottageVilliage.objectStoriesTitle.toHeadlineBody(
                    resources.getString(R.string.object_stories_about_kp),
                    resources.getString(R.string.object_stories_advertising_of_the_functionality))
                storiesSwitcher.displayViews(
                    cottageVilliage.objectStoriesContainer,
                    cottageVilliage.objectStoriesTitle,
                    cottageVilliage.objectStoriesButton
                )
                // Each render with this state sets the listener again, so the latest one replaces
                // the previous one.
                cottageVilliage.objectStoriesButton.setOnSingleClickListener {
                    presenter.showSingleVideoPicker()
                }
            }
        } else {
            cottageVilliage.objectStoriesTitle
                .decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                    setDrawable(R.drawable.ic_share, ColorDesc.accentNormal)
                    setOnClickListener { presenter.onStoriesShareClick() }
                }
            showStoriesTrainingIfNeed()
            setStories(state.data,
                state.showLoadButton)
        }
    }

    override fun showStoriesTip() {
        // Anchors the tooltip below the title's child at index 1, so the title must have at least
        // two children here.
        cottageVilliage.objectStoriesTitle.getChildAt(1).showAlignBottom(storiesTip)
    }

    // Asks the presenter for the stories training once the stories list is visible while scrolling
    private fun showStoriesTrainingIfNeed(): NestedScrollView = with(cottageVilliage) {
        // outRect starts as the scroll view's hit rect. Inside the listener getLocalVisibleRect
        // overwrites it with the recycler's visible part. On the first callback isFullScrolled
        // therefore compares the scroll view's height, and later the visible height: with a 300 px
        // recycler, a visible rect of 300 px gives true.
        val outRect = Rect()
        scroll.apply {
            getHitRect(outRect)
            setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                val isFullScrolled = outRect.height() >= objectStoriesRecycler.height
                if (objectStoriesRecycler.getLocalVisibleRect(outRect) || isFullScrolled) {
                    presenter.showStoriesTrainingIfNeed()
                }
            })
        }
    }

    override fun disableScrollListener() {
        // The null is cast so that the View.OnScrollChangeListener overload is picked. This stops
        // scrolling from calling presenter.showStoriesTrainingIfNeed.
        cottageVilliage.scroll.setOnScrollChangeListener(null as View.OnScrollChangeListener?)
    }

    /**
     * The horizontal layout with the wrapper adapter lets the upload header scroll in line with
     * the stories. The decoration gets the adapter's view types together with spacing_m.
     */
    private fun configureStoriesRecycler(): RecyclerView =
        cottageVilliage.objectStoriesRecycler.apply {
            adapter = storiesWrapperAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(requireContext(),
                    storiesAdapter.viewTypes,
                    R.dimen.spacing_m,
                    horizontalSpacing = R.dimen.spacing_m,
                )
            )
        }

    override fun goToShare(sharingText: String) {
        requireContext().tryToShare(sharingText)
    }

    override fun renderStories(state: StoriesState) {
        // The when covers all four StoriesState cases, so adding a state means adding a branch
        // here.
        when (state) {
            is StoriesState.Content -> showStoriesContent(state)
            is StoriesState.Failure -> {
                showStoriesPlaceholder(state)
            }
            StoriesState.Loading ->
                loadStories()
            StoriesState.None ->
                hideStories()
        }
    }

    override fun showSingleVideoPicker() {
        filePicker.showSingleVideoPicker()
    }

    private fun setStories(
        objectStories: List<ObjectStoriesUi>,
        showStoryLoadButton: Boolean,
    ) {
        storiesSwitcher.displayViews(
            cottageVilliage.objectStoriesContainer,
            cottageVilliage.objectStoriesTitle,
            cottageVilliage.objectStoriesRecycler
        )
        // The header is added or removed before the items are replaced, so the upload button state
        // always follows the latest state.
        when {
            showStoryLoadButton -> storiesWrapperAdapter.addUniqueHeader(addStoryBtn)
            else -> storiesWrapperAdapter.removeHeader(addStoryBtn)
        }
        storiesAdapter.replaceItems(objectStories)
    }

    private fun hideStories() {
        cottageVilliage.objectStoriesContainer.setGone()
    }

    private fun loadStories() {
        storiesSwitcher.displayViews(
            cottageVilliage.objectStoriesContainer,
            cottageVilliage.objectStoriesTitle,
            cottageVilliage.objectStoriesLoader
        )
    }

    private fun showStoriesPlaceholder(state: StoriesState.Failure) {
        storiesSwitcher.displayViews(
            cottageVilliage.objectStoriesContainer,
            cottageVilliage.objectStoriesTitle,
            cottageVilliage.objectStoriesPlaceholder
        )
        // Only the error action does anything: it reloads stories for the village carried in the
        // Failure state. The plain stub action is ignored.
        cottageVilliage.objectStoriesPlaceholder.fill(PlaceholderUiData.SimpleError(object :
            PlaceholderView.Listener {
            override fun onStubActionClick() = Unit
            override fun onStubErrorActionClick() {
                presenter.loadStories(state.cottageVillage)
            }
        }))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run before configureStoriesRecycler and before the picker listener is
        // set, matching the order the base setup expects here.
        setupViews()
        configureStoriesRecycler()
        filePicker.setListener(presenter)
    }

    override fun onStart() {
        super.onStart()
        // Hides the status bar while the fragment is started; onStop shows it again.
        StatusBarController.newVisibility(false)
    }

    override fun onStop() {
        super.onStop()
        StatusBarController.newVisibility(true)
    }
}
