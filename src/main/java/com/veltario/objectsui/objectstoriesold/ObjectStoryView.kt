/*
 * Contract the presenter drives the object story player through: which stories to show and which
 * one is current, pausing and progress, a video download by URL, and menu, alert and snackbar
 * feedback.
 */
package com.veltario.objectsui.objectstoriesold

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

    fun hideLoading(animate: Boolean)

    fun showStories(stories: List<ObjectStoryUi>)

    fun showStory(story: ObjectStoryUi, animate: Boolean)

    fun pause(byUser: Boolean)

    fun downloadVideo(url: String)

    fun updateProgress()

    fun showSnackBar(res: Int, iconStyle: SnackbarIconStyle)
}
