/*
 * Shows a bottom sheet holding one reward-task row, built from parcelable params stored in the
 * fragment arguments. Tapping the specialist in that row broadcasts the specialist's id and name
 * as a result and closes the sheet. The fragment must be built through newInstance, so that the
 * bundle holds the params that initData reads.
 */
package com.veltario.coreandroid.sheets.ticket.rewardtask

import android.os.Bundle
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RewardTaskSheetDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.RewardTaskSheetElement
import com.veltario.coreandroid.sheets.base.BaseBottomSheetFragment

class BottomSheetRewardTaskDialogFragment : BaseBottomSheetFragment(),
    RewardTaskSheetDelegate.Listener {

    /**
     * Resolved once, on first access. It throws if the arguments lack the key, which happens when
     * the fragment was not built through newInstance.
     */
    private val params: SheetRewardTaskParams by lazy {
        (arguments?.get(BOTTOM_SHEET_REWARD_TASK_PARAMS)
            ?: throw NullPointerException("No argument for key [$BOTTOM_SHEET_REWARD_TASK_PARAMS] in ${this::class.java.simpleName}")) as SheetRewardTaskParams
    }

    override fun initData() {
        this.params.apply {
            setTitle(R.string.shared_reward)
            // The list holds exactly one element, whose fields are copied one by one from the
            // params item.
            val elements = listOf(
                RewardTaskSheetElement(
                    taskInfo = item.taskInfo,
                    substatus = item.substatus,
                    specialistId = item.specialistId,
                    specialistFio = item.specialistFio,
                    specialistAvatar = item.specialistAvatar,
                )
            )
            baseBottomSheetAdapter.replaceItems(elements)
        }
    }

    /**
     * Gives this fragment to the row delegate as its click listener.
     */
    override val rewardTaskListener: RewardTaskSheetDelegate.Listener = this

    override fun onClickSpecialist(id: Long, fio: String?) {
        // The pair carries the id and a name that may be null. The sheet is dismissed only after
        // the result is sent.
        ResultBroadcasters.sendResult(5553535, id to fio)
        dismiss()
    }


    companion object {
        private const val BOTTOM_SHEET_REWARD_TASK_PARAMS: String =
            "BOTTOM_SHEET_REWARD_TASK_PARAMS"

        fun newInstance(params: SheetRewardTaskParams): BottomSheetRewardTaskDialogFragment {
            val fragment = BottomSheetRewardTaskDialogFragment()

            fragment.arguments = Bundle().apply {
                // This key must match the one that params reads back.
                putParcelable(BOTTOM_SHEET_REWARD_TASK_PARAMS, params)
            }
            return fragment
        }
    }
}
