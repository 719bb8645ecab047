/*
 * The two display calls the preview presenter makes on its screen.
 */
package com.quararo.documentscanner

import com.arellomobile.mvp.MvpView

interface DocumentPreviewView : MvpView {

    fun setTitle(currentNumber: Int, totalNumber: Int)

    fun setImage(imageData: DocumentImageData)
}
