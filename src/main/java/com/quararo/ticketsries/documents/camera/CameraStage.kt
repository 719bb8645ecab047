/*
 * Two screen states: live capture, or review of a taken picture.
 */
package com.quararo.ticketsries.documents.camera

import android.graphics.Bitmap

sealed class CameraStage {

    object TakePhoto: CameraStage()

    class ShowPhoto(val picture: Bitmap?): CameraStage()
}
