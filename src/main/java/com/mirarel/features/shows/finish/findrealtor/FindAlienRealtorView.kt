/*
 * Declares the screen operations a presenter drives here: filling realtor and agency fields,
 * toggling a button, showing an alert, hiding the keyboard and showing or clearing validation
 * errors.
 */
package com.mirarel.features.shows.finish.findrealtor

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface FindAlienRealtorView : MvpView {
    fun setRealtorFio(fio: String?)

    fun changeButtonVisibility(visible: Boolean)
    fun setAgencyName(name: String, isEditable: Boolean = true)
    fun fillAlert(ui: AlertUi)
    fun showInvalidPhoneError()
    fun restoreAlienRealtorInputFields()
    fun hideKeyboard()
    fun showFioError()
    fun showAgencyNotSelectedError()
    fun clearAgencyNotSelectedError()

}
