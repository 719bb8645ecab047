/*
 * Maps each player resolution to a CSS class selector and a short resolution name.
 */
package com.veltario.objectsui.video

enum class PortalResolution(val resolutionClass: String, val resolutionName: String) {
    P720(".html-player-alternative-p720", "p720"),
    P480(".html-player-alternative-p480", "p480"),
    P360(".html-player-alternative-p360", "p360"),
    P240(".html-player-alternative-p240", "p240"),
    /**
     * Declared after P240, so declaration and ordinal order are not sorted by resolution.
     */
    P1080(".html-player-alternative-p1080", "p1080"),
    ORIG(".html-player-alternative-ORIG", "ORIG");
}
