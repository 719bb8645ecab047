/*
 * Screen contract: show the loaded video item, or show an error stub.
 */
package com.veltario.objectsui.video.videolist

import com.arellomobile.mvp.MvpView

/**
 * Вьюха экрана списка видео
 */
interface VideoListView : MvpView {

    fun showContent(videoListItem: VideoListItem)

    fun showErrorStub()
}
