/*
 * Any color choice that exposes the hex code sent to the server.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create

interface ColorsPull {
    val colorHexCode: String
}
