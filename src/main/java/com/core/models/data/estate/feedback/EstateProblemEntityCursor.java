/*
 * Writes EstateProblemEntity objects to an ObjectBox store with one native collect call that both
 * starts and completes the put. It then writes the returned ID back to the entity. The two strings
 * go in the first string slots and the isRequired flag goes in the first long slot; every other
 * slot is passed with property ID 0. Property IDs are read from EstateProblemEntity_, and the
 * nested Factory creates cursors for a Transaction and native handle.
 */
package com.core.models.data.estate.feedback;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR layer class for entity EstateProblemEntity.
 */
public final class EstateProblemEntityCursor extends Cursor<EstateProblemEntity> {
  private static final EstateProblemEntity_.EstateProblemEntityIdGetter ID_GETTER = EstateProblemEntity_.__ID_GETTER;


  public EstateProblemEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, EstateProblemEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(EstateProblemEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public long put(EstateProblemEntity entity) {
    String reason = entity.getReason();
    // A null reason sends property ID 0, the same as an unused slot, so nothing is written for it.
    int __id1 = reason != null ? __ID_reason : 0;
    String feedbackType = entity.getFeedbackType();
    int __id2 = feedbackType != null ? __ID_feedbackType : 0;

    // isRequired is sent as 1 or 0 in a long slot; the entity's current ID is the key and the
    // store's ID is returned.
    long __assignedEntityId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, reason, __id2, feedbackType, 0, null, 0, null,
        __ID_isRequired, entity.isRequired() ? 1 : 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);
    // Written back so a later put of the same object reuses this ID.
    entity.setId(__assignedEntityId);
    return __assignedEntityId;
  }
  private static final int __ID_reason = EstateProblemEntity_.reason.id;
  private static final int __ID_feedbackType = EstateProblemEntity_.feedbackType.id;
  private static final int __ID_isRequired = EstateProblemEntity_.isRequired.id;

  static final class Factory implements CursorFactory<EstateProblemEntity> {
    @Override
    public Cursor<EstateProblemEntity> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new EstateProblemEntityCursor(tx, cursor, boxStore);
    }
  }
}
