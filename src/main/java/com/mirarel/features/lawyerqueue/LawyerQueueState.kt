/*
 * Load states for a queue tab; only Content carries a result count.
 */
package com.mirarel.features.lawyerqueue

sealed class LawyerQueueState {

  object Progress : LawyerQueueState()

  class Content(val count: Int) : LawyerQueueState()

  object Error : LawyerQueueState()
}
