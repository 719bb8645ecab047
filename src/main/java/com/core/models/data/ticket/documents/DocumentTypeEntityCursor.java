/*
 * Writes DocumentTypeEntity objects into an ObjectBox store through native collect calls, using
 * property ids read once from DocumentTypeEntity_ when the class loads. put splits each object
 * over two calls. The first starts the record and carries the four string-typed slots; two of
 * those are lists turned into strings by LongListConverter instances that this cursor owns. The
 * second call completes the record: it adds importance, passes the object's id and receives the id
 * the store assigned. Instances come from the nested Factory, which DocumentTypeEntity_ hands to
 * the store.
 */
package com.core.models.data.ticket.documents;

import com.core.models.converters.LongListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox Java {@link Cursor} implementation for "DocumentTypeEntity" Entity.
 **/
public final class DocumentTypeEntityCursor extends Cursor<DocumentTypeEntity> {
  private static final DocumentTypeEntity_.DocumentTypeEntityIdGetter ID_GETTER = DocumentTypeEntity_.__ID_GETTER;

  private static final int __ID_name = DocumentTypeEntity_.name.id;
  private static final int __ID_importance = DocumentTypeEntity_.importance.id;
  private static final int __ID_typeIds = DocumentTypeEntity_.typeIds.id;
  private static final int __ID_cityIds = DocumentTypeEntity_.cityIds.id;
  private static final int __ID_accessory = DocumentTypeEntity_.accessory.id;

  /**
   * Each cursor owns its own pair of converters, one per list property.
   */
  private final LongListConverter typeIdsConverter = new LongListConverter();
  private final LongListConverter cityIdsConverter = new LongListConverter();

  public DocumentTypeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DocumentTypeEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DocumentTypeEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DocumentTypeEntity entity) {
    String name = entity.getName();
    // A slot whose property id is 0 is skipped, so a null value leaves that property out of the
    // record. With a non-null name the id is 2, the id DocumentTypeEntity_ gives name.
    int __id1 = name != null ? __ID_name : 0;
    List<Long> typeIds = entity.getTypeIds();
    int __id5 = typeIds != null ? __ID_typeIds : 0;
    List<Long> cityIds = entity.getCityIds();
    int __id6 = cityIds != null ? __ID_cityIds : 0;
    String accessory = entity.getAccessory();
    int __id7 = accessory != null ? __ID_accessory : 0;

    // Key 0 with PUT_FLAG_FIRST opens the record. The ternaries keep null lists away from the
    // converters. Example: name "A", typeIds null, cityIds set and accessory null send ids 2, 0,
    // 5, 0, and only cityIds goes through its converter.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, name, __id5, __id5 != 0 ? typeIdsConverter.convertToDatabaseValue(typeIds) : null, __id6, __id6 != 0 ? cityIdsConverter.convertToDatabaseValue(cityIds) : null, __id7, __id7 != 0 ? accessory : null);
    // Must follow the PUT_FLAG_FIRST call. It carries the entity's id as key and importance in a
    // numeric slot; importance is an int, so it is written every time. The trailing zero pairs
    // fill unused slots, and the call returns the id the store assigned.
    long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_importance, entity.getImportance(), 0, 0, 0, 0, 0, 0);
    // Writing the assigned id back makes a later put of the same object target this record instead
    // of adding another.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<DocumentTypeEntity> {
    @Override
    public Cursor<DocumentTypeEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DocumentTypeEntityCursor(tx, cursor, boxStore);
    }
  }
}
