package com.veltario.uikit.sheetmember.memberadapter

import com.core.stuffs.android.recycler.EasyAdapter

/**
 * The members list of the member bottom sheet; a member's tap goes to the listener.
 */
class MemberAdapter(listener: MemberDelegate.Listener?) : EasyAdapter<MemberElement>(MemberDelegate(listener))
