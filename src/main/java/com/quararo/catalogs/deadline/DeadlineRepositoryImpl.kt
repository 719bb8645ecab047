/*
 * Concrete deadline repository that only hands its qualified box to the base class.
 */
package com.quararo.catalogs.deadline

import com.core.models.data.deadline.DeadlinesEntity
import com.core.models.di.DeadlineBox
import io.objectbox.Box

class DeadlineRepositoryImpl(
    @DeadlineBox
    deadlineBox: Box<DeadlinesEntity>
) : BaseDeadlineRepositoryImpl(deadlineBox) {

}
