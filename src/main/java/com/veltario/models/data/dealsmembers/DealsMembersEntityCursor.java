/*
 * Writes DealsMembersEntity objects into an ObjectBox store. put pairs the title, the office id
 * list and the value with their property ids from DealsMembersEntity_. It sends them in one
 * collect call that both opens and completes the put, then stores the returned id on the entity.
 * Factory builds one cursor per transaction.
 */
package com.veltario.models.data.dealsmembers;

import com.core.models.converters.LongListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class DealsMembersEntityCursor extends Cursor<DealsMembersEntity> {
  private static final DealsMembersEntity_.DealsMembersEntityIdGetter ID_GETTER = DealsMembersEntity_.__ID_GETTER;

  private static final int __ID_title = DealsMembersEntity_.title.id;

  private static final int __ID_value = DealsMembersEntity_.value.id;

  private static final int __ID_officeIds = DealsMembersEntity_.officeIds.id;

  /**
   * Per-cursor converter that turns the office id list into the string value stored for officeIds.
   */
  private final LongListConverter officeIdsConverter = new LongListConverter();

  public DealsMembersEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DealsMembersEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DealsMembersEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(DealsMembersEntity entity) {
    String title = entity.getTitle();
    int __id2 = title != null ? __ID_title : 0;
    List<Long> officeIds = entity.getOfficeIds();
    int __id5 = officeIds != null ? __ID_officeIds : 0;
    Integer value = entity.getValue();
    int __id4 = value != null ? __ID_value : 0;

    // A single call carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE. Unused slots are passed as
    // id 0 with empty values. The value ternary unboxes the Integer only when it is non-null, so a
    // null value writes nothing instead of throwing. officeIds is likewise converted only when
    // present.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, title, __id5, __id5 != 0 ? officeIdsConverter.convertToDatabaseValue(officeIds) : null, 0, null, 0, null, __id4, __id4 != 0 ? value : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<DealsMembersEntity> {
    @Override
    public Cursor<DealsMembersEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DealsMembersEntityCursor(tx, cursor, boxStore);
    }
  }
}
