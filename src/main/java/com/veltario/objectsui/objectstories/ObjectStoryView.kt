/*
 * Lists the calls a presenter makes on the story player. ObjectStoryView$$State in this package
 * implements it, replaying most calls to views that attach later and running showMoreBottomSheet
 * and downloadVideo only once.
 */
package com.veltario.objectsui.objectstories

import com.arellomobile.mvp.MvpView
import com.core.models.data.estate.objectstories.ObjectStoryUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackbarIconStyle

/**
 * The object story player: the stories of an object shown one after another.
 */
interface ObjectStoryView : MvpView {

    fun showMoreBottomSheet(items: List<ObjectStoriesMenuItem>)

    fun fillAlert(ui: AlertUi)

    fun hideLoading(isVisible: Boolean)

    fun showStories(stories: List<ObjectStoryUi>)

    fun showStory(story: ObjectStoryUi, isAnimationNeeded: Boolean)

    fun pause(isPaused: Boolean)

    fun downloadVideo(url: String)

    fun updateProgress()

    fun showSnackBar(res: Int, iconStyle: SnackbarIconStyle)
}
