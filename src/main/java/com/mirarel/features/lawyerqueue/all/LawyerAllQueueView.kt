/*
 * Adds nothing to LawyerQueueListView; it only gives this screen its own view type.
 */
package com.mirarel.features.lawyerqueue.all

import com.mirarel.features.lawyerqueue.list.LawyerQueueListView

interface LawyerAllQueueView : LawyerQueueListView
