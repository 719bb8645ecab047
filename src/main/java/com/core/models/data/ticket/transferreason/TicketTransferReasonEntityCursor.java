/*
 * Writes TicketTransferReasonEntity objects into ObjectBox, sending only the name string under the
 * property id from TicketTransferReasonEntity_. The Factory creates the cursor for a transaction,
 * getId goes through the shared id getter, and put makes one native call before storing the
 * resulting id on the entity.
 */
package com.core.models.data.ticket.transferreason;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated persistent class responsible for all ObjectBox operations for {@link TicketTransferReasonEntity}
 **/
public final class TicketTransferReasonEntityCursor extends Cursor<TicketTransferReasonEntity> {
  private static final TicketTransferReasonEntity_.TicketTransferReasonEntityIdGetter ID_GETTER = TicketTransferReasonEntity_.__ID_GETTER;

  /**
   * Property id of name, which is 2 with the metadata as shown.
   */
  private final static int __ID_name = TicketTransferReasonEntity_.name.id;

  public TicketTransferReasonEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TicketTransferReasonEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(TicketTransferReasonEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(TicketTransferReasonEntity entity) {
    String name = entity.getName();
    // A null name travels with id 0, so its slot is skipped and no value is stored.
    int __id2 = name != null ? __ID_name : 0;

    // Only the first string slot carries data; every other pair has id 0 and is filler. An entity
    // id of 0 gets a fresh id from the store, and any other id replaces that record.
    long __assignedId = collect313311(cursor, entity.getId(), 3,
        __id2, name,
        0, null,
        0, null,
        0, null,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0f,
        0, 0);
    // Keeps the object in step with the store, so putting it again updates instead of inserting.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<TicketTransferReasonEntity> {
    @Override
    @Internal
    public Cursor<TicketTransferReasonEntity> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new TicketTransferReasonEntityCursor(tx, cursor, boxStore);
    }
  }
}
