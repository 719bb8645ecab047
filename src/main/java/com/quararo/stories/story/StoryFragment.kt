/*
 * Shows a set of stories in a full-screen dialog, with one StoriesView per story stacked as
 * children of a ViewAnimator, and switches between them when the presenter asks. The presenter
 * comes from the Toothpick scope, where the story id is bound under the StoryId name. It calls
 * showStories to build the views, showStory to bring one forward, hideLoading to swap the loader
 * for the animator, and preloadStories to warm the image cache. A press on the animator pauses the
 * current story and a release resumes it, while the gesture detector turns taps into next or
 * previous. Fragment stop and start pause and resume the current story in the same way.
 */
package com.quararo.stories.story

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator

import androidx.core.view.GestureDetectorCompat

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.compat.isRies
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.window.setTranslucentStatusBar
import com.core.stuffs.window.showStatusBar
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioGlide
import com.veltario.models.data.stories.Story
import com.veltario.models.data.stories.StoryUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.viewanimamatornavigator.ViewAnimatorSliderNavigator
import com.quararo.stories.R
import com.quararo.stories.StoriesView
import com.quararo.stories.StoryId
import com.quararo.stories.analytics.StoriesAnalyticEvents
import com.quararo.stories.databinding.FragmentStoryBinding

import timber.log.Timber

import toothpick.config.Module

private const val KEY_STORY_ID = "STORY_ID"

class StoryFragment : BaseMvpDialogFragment(),
    StoryView {

    companion object {
        /**
         * The id goes into the arguments, where the storyId property reads it back.
         */
        fun newInstance(storyId: Long): StoryFragment {
            return StoryFragment().apply {
                arguments = Bundle().also {
                    it.putLong(KEY_STORY_ID, storyId)
                }
            }
        }
    }

    /**
     * When this block runs it reads storyId, so the fragment must have been built through
     * newInstance or the lazy read throws.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(StoryId::class.java)
                .toInstance(PrimitiveWrapper(storyId))
        })
    }

    @InjectPresenter
    lateinit var presenter: StoryPresenter

    /**
     * Taking the presenter from the scope lets it receive the StoryId binding installed above.
     */
    @ProvidePresenter
    fun providePresenter(): StoryPresenter = scope.getInstance(StoryPresenter::class.java)

    /**
     * The cast to Long relies on the value having been stored with putLong. A missing key fails
     * with an explicit NullPointerException.
     */
    private val storyId: Long by lazy {
        (arguments?.get(KEY_STORY_ID)
            ?: throw NullPointerException("No argument for key [$KEY_STORY_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * The initializer calls requireView, so this can only be read once onCreateView has returned
     * the inflated layout.
     */
    private val storyBinding by bind.stuff { FragmentStoryBinding.bind(requireView()) }
    private val storiesAnimator by bind.stuff { storyBinding.storiesViewAnimator }
    private val navigator by bind.stuff { ViewAnimatorSliderNavigator(storiesAnimator) }
    /**
     * Maps a story id to its view. It is filled in showStories and read in showStory. With a
     * duplicate id the map keeps the later view, while both views stay in the animator.
     */
    private val storiesViewList = mutableMapOf<Long, StoriesView>()
    /**
     * The screen width is passed so the listener can split taps into left and right halves.
     */
    private val gesture by bind.stuff {
        GestureDetectorCompat(
            requireContext(),
            StoryGestureListener(
                requireContext().resources.displayMetrics.widthPixels,
                storiesAnimator
            )
        )
    }

    /**
     * Read once and used as top padding, so the exit icon and progress bars sit below the
     * translucent status bar.
     */
    private val heightStatusBar = StatusBarController.height

    /**
     * Back presses go to the presenter instead of dismissing directly. The transparent background
     * and translucent status bar let the content draw under the status bar.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.ModalTheme_Fade) {
            override fun onBackPressed() {
                presenter.onExitClick()
            }
        }.also {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setTranslucentStatusBar(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_story, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.showStatusBar(false)

        with(storyBinding.exitImage) {
            // The top padding equals the status bar height plus spacing_xm. For example, a 72px
            // bar and a 24px spacing give 96px.
            setPadding(0, heightStatusBar + resources.getDimensionPixelSize(R.dimen.spacing_xm), 0, 0)
            setOnClickListener { presenter.onExitClick() }
        }

        // DOWN pauses the current story and UP resumes it, then every event goes to the gesture
        // detector. Returning true keeps the rest of the gesture, including the UP, coming to this
        // listener.
        storiesAnimator.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                storiesAnimator.getCurrentStoryView()?.pause()
            }
            if (event?.action == MotionEvent.ACTION_UP) {
                storiesAnimator.getCurrentStoryView()?.unPause()
            }
            gesture.onTouchEvent(event)
            true
        }
    }

    override fun onStop() {
        super.onStop()
        storiesAnimator.getCurrentStoryView()?.pause()
    }

    override fun onStart() {
        super.onStart()
        storiesAnimator.getCurrentStoryView()?.unPause()
    }

    /**
     * Clears both the map and the animator, so a repeated call rebuilds everything. Views are
     * added in list order, so child index matches list position. Each view reports read-more,
     * story end and going back past its first sub-story to the presenter.
     */
    override fun showStories(stories: List<StoryUi>) {
        storiesViewList.clear()
        storiesAnimator.removeAllViews()

        stories.forEach { storyUi ->
            StoriesView(requireContext())
                .apply {
                    val paddingH = resources.getDimensionPixelSize(R.dimen.spacing_h)
                    setProgressesPadding(paddingH, heightStatusBar, paddingH, 0)
                }
                .also {
                    storiesViewList[storyUi.id] = it
                }
                .also {
                    it.configure(
                        storyUi,
                        presenter::onReadMoreClick,
                        presenter::onStoryEnded,
                        presenter::onPreviousSubStoriesEnded
                    )
                }
                .also {
                    storiesAnimator.addView(it)
                }
        }
    }

    /**
     * The open event is sent for every call unless isRies() is true for the context.
     */
    override fun showStory(story: StoryUi, withAnimation: Boolean) {
        if (!requireContext().isRies()) {
            AnalyticsInteractor.sendEvent(
                StoriesAnalyticEvents.MAIN_STORIES_OPEN,
                story.id.toString()
            )
        }

        // A story with no sub-stories causes neither navigation nor playback.
        story.subStories.firstOrNull()?.let { firstSubStory ->
            var subStory = firstSubStory

            val storiesView = storiesViewList[story.id]
            // targetIndex is the position that showStories gave the story's view. The when below
            // picks the navigation. For example, with current 0 and target 3 it moves forward to 3
            // and starts at the first sub-story. With current 3 and target 0 it moves back to 0
            // and resumes where view 0 stopped. With equal indices and animation on, nothing moves
            // and the view restarts at the first sub-story.
            val currentIndex = storiesAnimator.indexOfChild(storiesAnimator.currentView)
            val targetIndex = storiesAnimator.indexOfChild(storiesView)

            when {
                !withAnimation -> navigator.show(targetIndex)
                currentIndex < targetIndex -> navigator.forwardTo(targetIndex)
                currentIndex > targetIndex -> {
                    // going back resumes the sub-story the target view stopped on
                    storiesView?.currentSubStory?.let { subStory = it }
                    navigator.backTo(targetIndex)
                }
            }

            // Every branch ends by starting the view, which uses the first sub-story unless the
            // back branch replaced it.
            storiesView?.start(subStory)
        }
    }

    override fun hideLoading() {
        storiesAnimator.setVisible()
        storyBinding.loader.setGone()
    }

    override fun tryOpenLink(link: String) {
        requireContext().tryOpenUrlLink(link)
    }

    /**
     * preloadImage waits on get(), so these loads run one after another and the method returns
     * only after each one finishes or fails.
     */
    override fun preloadStories(stories: List<Story>) {
        stories.forEach { story ->
            story.subStories.forEach {
                preloadImage(it.imageUrl)
            }
        }
    }

    /**
     * Returns the loaded Bitmap, or Unit if the load throws. The error is logged and swallowed so
     * a bad or null URL doesn't stop the remaining preloads. DiskCacheStrategy.ALL keeps the
     * result in the disk cache.
     */
    private fun preloadImage(url: String?): Any =
        try {
            VeltarioGlide.with(requireContext())
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .submit()
                .get()
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
}

/**
 * Returns null when the animator has no children, because indexOfChild(null) gives -1 and
 * getChildAt(-1) gives null. It also returns null when the current child is not a StoriesView.
 */
internal fun ViewAnimator.getCurrentStoryView(): StoriesView? =
    getChildAt(indexOfChild(currentView)) as? StoriesView
