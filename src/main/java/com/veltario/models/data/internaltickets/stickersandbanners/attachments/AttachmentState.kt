/*
 * Names three attachment states, LOADING, ERROR and UPLOAD, carrying no data.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.attachments

enum class AttachmentState {
    LOADING, ERROR, UPLOAD
}
