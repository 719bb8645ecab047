/*
 * Writes CottageVillageQueueEntity objects to the store. put turns the types list into a string
 * with CottageVillageQueueTypeConverter. It then sends that string, newCottageId and the four
 * counters with the entity's id in one native collect313311 call and copies the returned id back
 * onto the entity. Property ids and the id getter come from CottageVillageQueueEntity_, and its
 * Factory creates instances of this cursor.
 */
package com.core.models.data.cottagevillage.queue;

import com.core.models.converters.CottageVillageQueueTypeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for entity "CottageVillageQueueEntity"
 */
public final class CottageVillageQueueEntityCursor extends Cursor<CottageVillageQueueEntity> {
  private static final CottageVillageQueueEntity_.CottageVillageQueueEntityIdGetter ID_GETTER = CottageVillageQueueEntity_.__ID_GETTER;

  private static final int __ID_allCount = CottageVillageQueueEntity_.allCount.id;
  private static final int __ID_activeCount = CottageVillageQueueEntity_.activeCount.id;
  private static final int __ID_validCount = CottageVillageQueueEntity_.validCount.id;
  private static final int __ID_queueNumber = CottageVillageQueueEntity_.queueNumber.id;
  private static final int __ID_types = CottageVillageQueueEntity_.types.id;
  private static final int __ID_newCottageId = CottageVillageQueueEntity_.newCottageId.id;

  /**
   * One converter per cursor, reused for every put made through it.
   */
  private final CottageVillageQueueTypeConverter typesConverter = new CottageVillageQueueTypeConverter();

  public CottageVillageQueueEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CottageVillageQueueEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CottageVillageQueueEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(CottageVillageQueueEntity entity) {
    List<Object> types = entity.getTypes();
    int __id6 = types != null ? __ID_types : 0;
    // The converter runs only for a non-null list. A null list stays null under slot id 0 and is
    // not written.
    String types__processed = __id6 != 0 ? typesConverter.convertToDatabaseValue(types) : null;

    // Slot layout: types fills the first string slot and newCottageId the first long slot.
    // allCount and activeCount take the second and third long slots, and validCount and
    // queueNumber the first two int slots. Flag 3 completes the put in this one call, and every
    // other slot is unused with id 0.
    long __assignedId = collect313311(
        cursor, entity.getId(),
        3, __id6, types__processed, 0, null,
        0, null, 0, null,
        __ID_newCottageId, entity.getNewCottageId(),
        __ID_allCount, entity.getAllCount(), __ID_activeCount, entity.getActiveCount(),
        __ID_validCount, entity.getValidCount(), __ID_queueNumber, entity.getQueueNumber(),
        0, 0, 0, 0, 0, 0);
    // Copies the store-assigned id back so the object and its record stay paired for later
    // updates.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<CottageVillageQueueEntity> {
    @Override
    public Cursor<CottageVillageQueueEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CottageVillageQueueEntityCursor(tx, cursor, boxStore);
    }
  }
}
