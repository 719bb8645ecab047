/*
 * Lets a component fill an AlertUi; a Configuration stores one through attachAlertController.
 */
package com.fenritro.configuration

import com.veltario.uikit.alert.AlertUi

interface AlertController {
    fun fillAlert(ui: AlertUi)
}
