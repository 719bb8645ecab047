/*
 * Stores whether the actions menu training was shown as one boolean under a fixed key. It reads
 * false until the training is marked shown, and no method here sets it back.
 */
package com.mirarel.business.training

import com.dratatix.KeyValueStorage

class TrainingRepository(
        private val keyValueStorage: KeyValueStorage
) {

    companion object {

        private const val KEY_IS_SHOWED_ACTIONS_MENU_TRAINING = "IS_SHOWED_ACTIONS_MENU_TRAINING"
    }

    fun isShowedActionsMenuTraining(): Boolean =
            keyValueStorage.getBoolean(KEY_IS_SHOWED_ACTIONS_MENU_TRAINING, false)

    fun actionsMenuTrainingShowed() = keyValueStorage.putBoolean(KEY_IS_SHOWED_ACTIONS_MENU_TRAINING, true)
}
