/*
 * Writes DescriptionGenerationAttemptsEntity objects to an ObjectBox store. put reads the
 * timestamp and the attempts count and passes them, with their property IDs, to one native collect
 * call. It then writes the returned ID back onto the entity. Property IDs and the ID getter come
 * from DescriptionGenerationAttemptsEntity_, whose cursor factory is the nested Factory.
 */
package com.core.models.data.estate.description;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR layer class for entity DescriptionGenerationAttemptsEntity.
 */
public final class DescriptionGenerationAttemptsEntityCursor extends Cursor<DescriptionGenerationAttemptsEntity> {
  private static final DescriptionGenerationAttemptsEntity_.DescriptionGenerationAttemptsEntityIdGetter ID_GETTER = DescriptionGenerationAttemptsEntity_.__ID_GETTER;


  public DescriptionGenerationAttemptsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DescriptionGenerationAttemptsEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DescriptionGenerationAttemptsEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public long put(DescriptionGenerationAttemptsEntity entity) {
    Long datetimeStamp = entity.getDatetimeStamp();
    // A null timestamp sends property ID 0 with value 0, the same pair used for the unused
    // trailing slots, so no value is written for it.
    int __id1 = datetimeStamp != null ? __ID_datetimeStamp : 0;

    // Both flags are set, so this single call starts and completes the write; the entity's current
    // ID goes in as the key and the store's ID comes back.
    long __assignedEntityId = collect004000(cursor, entity.getId(),
        PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, __id1 != 0 ? datetimeStamp : 0, __ID_attempts, entity.getAttempts(),
        0, 0, 0, 0);
    // Written back so a later put of the same object reuses this ID.
    entity.setId(__assignedEntityId);
    return __assignedEntityId;
  }
  /**
   * Read from the property definitions when the class loads, so put sends 4 for datetimeStamp and
   * 3 for attempts.
   */
  private static final int __ID_datetimeStamp = DescriptionGenerationAttemptsEntity_.datetimeStamp.id;
  private static final int __ID_attempts = DescriptionGenerationAttemptsEntity_.attempts.id;

  static final class Factory implements CursorFactory<DescriptionGenerationAttemptsEntity> {
    @Override
    public Cursor<DescriptionGenerationAttemptsEntity> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new DescriptionGenerationAttemptsEntityCursor(tx, cursor, boxStore);
    }
  }
}
