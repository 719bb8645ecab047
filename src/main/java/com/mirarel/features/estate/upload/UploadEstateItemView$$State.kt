/*
 * Stands between the presenter and the attached views: each view call becomes a command that is
 * queued by its strategy and, when views are attached, run on every one of them. Commands queued
 * while no view is attached are replayed when one attaches. render, setButtonsEnabled, fillAlert,
 * setEditing and the two loading setters keep only their latest call; the camera, gallery and
 * rotate-tip calls run once.
 */
package com.mirarel.features.estate.upload

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `UploadEstateItemView$$State` : MvpViewState<UploadEstateItemView>(), UploadEstateItemView {

  /**
   * beforeApply queues the command before any view is touched, so the state is kept even with no
   * view attached; afterApply runs only after a real delivery.
   */
  override fun render(state: UploadPhotosState) {
    val command = RenderCommand(state)
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      mViews.forEach {
        it.render(state)
      }
      mViewCommands.afterApply(command)
    }
  }

  /**
   * Under the one-execution strategy afterApply drops the command, so with a view attached it runs
   * once and is gone; with none it waits in the queue until the next attach.
   */
  override fun onGetFromCamera() {
    val command = OnGetFromCameraCommand()
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      mViews.forEach {
        it.onGetFromCamera()
      }
      mViewCommands.afterApply(command)
    }
  }

  override fun onGetFromGallery() {
    val command = OnGetFromGalleryCommand()
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      mViews.forEach {
        it.onGetFromGallery()
      }
      mViewCommands.afterApply(command)
    }
  }

  /**
   * Both arguments are stored, but the single-per-type strategy replaces by command class, so
   * (true, false) followed by (false, true) leaves only (false, true) to replay.
   */
  override fun setButtonsEnabled(isEnabled: Boolean, forAllObjects: Boolean) {
    val command = SetButtonsEnabledCommand(isEnabled, forAllObjects)
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      mViews.forEach {
        it.setButtonsEnabled(isEnabled, forAllObjects)
      }
      mViewCommands.afterApply(command)
    }
  }

  /**
   * Only the last alert model is kept for replay; a view attaching later gets that one alert
   * filled, not every earlier one.
   */
  override fun fillAlert(ui: AlertUi) {
    val command = FillAlertCommand(ui)
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      mViews.forEach {
        it.fillAlert(ui)
      }
      mViewCommands.afterApply(command)
    }
  }

  override fun setEditing(isEditing: Boolean) {
    val command = SetEditingCommand(isEditing)
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      mViews.forEach {
        it.setEditing(isEditing)
      }
      mViewCommands.afterApply(command)
    }
  }

  override fun setRotateLoading(isLoading: Boolean) {
    val command = SetRotateLoadingCommand(isLoading)
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      mViews.forEach {
        it.setRotateLoading(isLoading)
      }
      mViewCommands.afterApply(command)
    }
  }

  /**
   * As with setButtonsEnabled, one queued entry holds both flags from the latest call.
   */
  override fun setSelectAllLoading(isLoading: Boolean, isAllSelect: Boolean) {
    val command = SetSelectAllLoadingCommand(isLoading, isAllSelect)
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      mViews.forEach {
        it.setSelectAllLoading(isLoading, isAllSelect)
      }
      mViewCommands.afterApply(command)
    }
  }

  /**
   * A tip issued while detached is shown once on the next attach, then removed.
   */
  override fun showRotatePhotoTip() {
    val command = ShowRotatePhotoTipCommand()
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      mViews.forEach {
        it.showRotatePhotoTip()
      }
      mViewCommands.afterApply(command)
    }
  }

  /**
   * Each command stores the call's arguments so apply can repeat the call on a view that attaches
   * later; the tag string matches the method name.
   */
  inner class RenderCommand(val photos: UploadPhotosState) : ViewCommand<UploadEstateItemView>("render", AddToEndSingleStrategy::class.java) {
    override fun apply(view: UploadEstateItemView) {
      view.render(photos)
    }
  }

  inner class OnGetFromCameraCommand : ViewCommand<UploadEstateItemView>("onGetFromCamera", OneExecutionStateStrategy::class.java) {
    override fun apply(view: UploadEstateItemView) {
      view.onGetFromCamera()
    }
  }

  inner class OnGetFromGalleryCommand : ViewCommand<UploadEstateItemView>("onGetFromGallery", OneExecutionStateStrategy::class.java) {
    override fun apply(view: UploadEstateItemView) {
      view.onGetFromGallery()
    }
  }

  inner class SetButtonsEnabledCommand(val isEnabled: Boolean, val forAllObjects: Boolean) : ViewCommand<UploadEstateItemView>("setButtonsEnabled", AddToEndSingleStrategy::class.java) {
    override fun apply(view: UploadEstateItemView) {
      view.setButtonsEnabled(isEnabled, forAllObjects)
    }
  }

  inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<UploadEstateItemView>("fillAlert", AddToEndSingleStrategy::class.java) {
    override fun apply(view: UploadEstateItemView) {
      view.fillAlert(ui)
    }
  }

  inner class SetEditingCommand(val isEditing: Boolean) : ViewCommand<UploadEstateItemView>("setEditing", AddToEndSingleStrategy::class.java) {
    override fun apply(view: UploadEstateItemView) {
      view.setEditing(isEditing)
    }
  }

  inner class SetRotateLoadingCommand(val isLoading: Boolean) : ViewCommand<UploadEstateItemView>("setRotateLoading", AddToEndSingleStrategy::class.java) {
    override fun apply(view: UploadEstateItemView) {
      view.setRotateLoading(isLoading)
    }
  }

  inner class SetSelectAllLoadingCommand(val isLoading: Boolean, val isAllSelect: Boolean) : ViewCommand<UploadEstateItemView>("setSelectAllLoading", AddToEndSingleStrategy::class.java) {
    override fun apply(view: UploadEstateItemView) {
      view.setSelectAllLoading(isLoading, isAllSelect)
    }
  }

  inner class ShowRotatePhotoTipCommand : ViewCommand<UploadEstateItemView>("showRotatePhotoTip", OneExecutionStateStrategy::class.java) {
    override fun apply(view: UploadEstateItemView) {
      view.showRotatePhotoTip()
    }
  }
}
