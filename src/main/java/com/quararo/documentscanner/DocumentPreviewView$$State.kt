/*
 * Stands in for the view inside the presenter. Each call becomes a command that is queued and then
 * forwarded to every attached view. With no view attached the call returns after queuing, so the
 * command is replayed once a view attaches.
 */
package com.quararo.documentscanner

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

open class `DocumentPreviewView$$State`() : MvpViewState<DocumentPreviewView>() , DocumentPreviewView {
  override fun setTitle(currentNumber: Int, totalNumber: Int) {
    val command = SetTitleCommand(currentNumber, totalNumber)
    this.mViewCommands.beforeApply(command)
    // Returning before afterApply leaves the queued command in place for a later attach.
    if (this.mViews == null || this.mViews.isEmpty()) {
        return
    }
    for (view in this.mViews) {
      view.setTitle(currentNumber, totalNumber)
    }
    this.mViewCommands.afterApply(command)
  }

  override fun setImage(imageData: DocumentImageData) {
    val command = SetImageCommand(imageData)
    this.mViewCommands.beforeApply(command)
    if (this.mViews == null || this.mViews.isEmpty()) {
        return
    }
    for (view in this.mViews) {
      view.setImage(imageData)
    }
    this.mViewCommands.afterApply(command)
  }

  /**
   * AddToEndStrategy keeps every call, so repeated setTitle calls all replay in order.
   */
  inner class SetTitleCommand(val currentNumber: Int, val totalNumber: Int) : ViewCommand<DocumentPreviewView>("setTitle", AddToEndStrategy::class.java){

    override fun apply(view: DocumentPreviewView) {
      view.setTitle(currentNumber, totalNumber)
    }
  }

  inner class SetImageCommand(val imageData: DocumentImageData) : ViewCommand<DocumentPreviewView>("setImage", AddToEndStrategy::class.java){

    override fun apply(view: DocumentPreviewView) {
      view.setImage(imageData)
    }
  }
}
