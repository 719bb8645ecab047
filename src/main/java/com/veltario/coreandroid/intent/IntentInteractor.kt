/*
 * Thin pass-through over IntentRepository for saving, reading and clearing a stored intent, its
 * action and push info, with every call delegated unchanged.
 */
package com.veltario.coreandroid.intent

import android.content.Intent

class IntentInteractor(
    private val intentRepository: IntentRepository,
) {

    fun putLocalIntent(intent: Intent) {
        intentRepository.putLocalIntent(intent)
    }

    fun getLocalIntent(): Intent = intentRepository.getLocalIntent()

    fun getLocalAction(): String? = intentRepository.getLocalAction()

    fun putLocalPush(info: String) {
        intentRepository.putLocalPush(info)
    }

    fun clear() = intentRepository.clear()

}
