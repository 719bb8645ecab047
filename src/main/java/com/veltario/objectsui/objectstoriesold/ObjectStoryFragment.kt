/*
 * Opens as a dialog whose presenter comes from the fragment's scope, with the story id from the
 * arguments bound into the injector. The presenter drives it through the ObjectStoryView calls.
 * showStories stores the list each later video is configured with, showStory swaps in and starts a
 * new video, and pause, progress and menu calls act on currentVideo. User input flows back to the
 * presenter: back press, long press, menu picks, permanent permission denial and snackbar
 * requests.
 */
package com.veltario.objectsui.objectstoriesold

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.estate.objectstories.ObjectStoryUi
import com.core.stuffs.android.fragment.downloadMedia
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.permissions.runWithPermissions
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentObjectStoryBinding
import com.veltario.objectsui.di.StoryId
import com.veltario.objectsui.views.ObjectStoryVideoView
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.snackbar.SnackbarIconStyle
import toothpick.config.Module

/**
 * Plays the stories of an object, starting with the one whose id it is opened with. Each shown
 * story gets its own ObjectStoryVideoView in the view animator; the presenter listens to it.
 */
class ObjectStoryFragment : BaseMvpDialogFragment(), ObjectStoryView {

    private val objectStory by bind.stuff { FragmentObjectStoryBinding.bind(requireView()) }

    @InjectPresenter
    lateinit var presenter: ObjectStoryPresenter

    /**
     * The MVP binder calls this to create the presenter, which is taken from the fragment's scope
     * rather than constructed here.
     */
    @ProvidePresenter
    fun providePresenter(): ObjectStoryPresenter = scope.getInstance(ObjectStoryPresenter::class.java)

    /**
     * The id is read on first use; a fragment made without newInstance has no STORY_ID argument,
     * and then this throws NullPointerException.
     */
    private val storyId: String by lazy {
        arguments?.getString(STORY_ID)
            ?: throw NullPointerException("No argument for key [$STORY_ID] in ${javaClass.simpleName}")
    }

    // Makes the opened story's id available to the presenter scope
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(StoryId::class.java).toInstance(PrimitiveWrapper(storyId))
        })
    }

    /**
     * Set by showStories and read when showStory configures a new video view, so a list set later
     * does not reach the video already on screen.
     */
    private var stories: List<ObjectStoryUi> = emptyList()
    /**
     * Null until the first showStory; while it is null, pause, updateProgress and the long-press
     * pause do nothing.
     */
    private var currentVideo: ObjectStoryVideoView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), R.style.ModalThemeV2) {
            // super is not called, so the back key does not dismiss the dialog by itself; the
            // presenter decides what exiting does.
            override fun onBackPressed() {
                presenter.onExitClick()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_object_story, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter records the long tap, the video is paused as a touch pause, and returning
        // true consumes the press.
        objectStory.objectStoryFragmentRootView.setOnLongClickListener {
            presenter.sendLongTapEvent()
            currentVideo?.pause(isOnTouchScreen = true)
            true
        }
    }

    override fun showMoreBottomSheet(items: List<ObjectStoriesMenuItem>) {
        // The video is paused before the sheet opens. The callback's position indexes items,
        // because the options are mapped in the same order.
        currentVideo?.pause()
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items.map { it.toSheetItem() },
        ) { position ->
            presenter.onMenuItemClick(position)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        objectStory.objectStoryAlert.fill(ui)
    }

    override fun hideLoading(animate: Boolean) {
        // The flag passed in is not read, so the loader is hidden either way.
        objectStory.objectStoryLoader.setGone()
    }

    override fun showStories(stories: List<ObjectStoryUi>) {
        this.stories = stories
    }

    /**
     * A new video view is configured with all the stories and shown in place of the current one,
     * sliding in when an animation is asked for.
     */
    override fun showStory(story: ObjectStoryUi, animate: Boolean) {
        val animator = objectStory.objectStoryViewAnimator
        val previous = currentVideo
        val video = ObjectStoryVideoView(requireContext()).apply {
            configure(stories, StatusBarController.height, presenter)
        }
        // Without animate both animations are null and the switch is instant.
        animator.inAnimation = if (animate) AnimationUtils.loadAnimation(requireContext(), android.R.anim.slide_in_left) else null
        animator.outAnimation = if (animate) AnimationUtils.loadAnimation(requireContext(), android.R.anim.slide_out_right) else null
        animator.addView(video)
        // After addView the new view is the last child. On the first call it is child 0; later it
        // is child 1 beside the previous video, which is then removed so one child remains.
        animator.displayedChild = animator.indexOfChild(video)
        previous?.let { animator.removeView(it) }
        currentVideo = video
        // currentVideo now points at the new view, so later pause and progress calls reach it.
        video.start(story)
    }

    override fun pause(byUser: Boolean) {
        // true pauses the shown video and false resumes it.
        if (byUser) currentVideo?.pause() else currentVideo?.play()
    }

    override fun downloadVideo(url: String) {
        // The download is the action handed to runWithPermissions for the media permission; a
        // permanent denial is reported to the presenter instead.
        runWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermanentlyDenied = { presenter.onPermissionAlwaysDenied() }
            )
        ) {
            downloadMedia(url)
        }
    }

    override fun updateProgress() {
        currentVideo?.updateProgress()
    }

    override fun showSnackBar(res: Int, iconStyle: SnackbarIconStyle) {
        presenter.showSnackBar(objectStory.objectStoryFragmentRootView, res, iconStyle)
    }

    companion object {

        private const val STORY_ID = "STORY_ID"

        /**
         * Stores the id under STORY_ID, the key storyId reads back.
         */
        fun newInstance(id: String) = ObjectStoryFragment().apply {
            arguments = Bundle().apply {
                putString(STORY_ID, id)
            }
        }
    }
}
