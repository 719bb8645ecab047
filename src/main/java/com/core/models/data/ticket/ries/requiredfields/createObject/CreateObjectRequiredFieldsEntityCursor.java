/*
 * Writes CreateObjectRequiredFieldsEntity objects into ObjectBox through a native cursor handle,
 * using the property ids kept in CreateObjectRequiredFieldsEntity_ to label each value. The nested
 * Factory is how the store builds this cursor for a transaction, and getId reads the key through
 * the shared id getter. put flattens one entity into a single native call and then writes the
 * assigned id back onto the entity.
 */
package com.core.models.data.ticket.ries.requiredfields.createObject;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated persistent class responsible for all ObjectBox operations for {@link CreateObjectRequiredFieldsEntity}
 **/
public final class CreateObjectRequiredFieldsEntityCursor extends Cursor<CreateObjectRequiredFieldsEntity> {
  /**
   * Shared stateless getter taken from the metadata class, so this cursor and the metadata read
   * the key the same way.
   */
  private static final CreateObjectRequiredFieldsEntity_.CreateObjectRequiredFieldsEntityIdGetter ID_GETTER = CreateObjectRequiredFieldsEntity_.__ID_GETTER;

  /**
   * Property ids copied once at class load; with the metadata as shown they are 2, 3, 4 and 5, and
   * put sends each one beside its value.
   */
  private final static int __ID_cityId = CreateObjectRequiredFieldsEntity_.cityId.id;
  private final static int __ID_objectType = CreateObjectRequiredFieldsEntity_.objectType.id;
  private final static int __ID_objectField = CreateObjectRequiredFieldsEntity_.objectField.id;
  private final static int __ID_isRequired = CreateObjectRequiredFieldsEntity_.isRequired.id;

  public CreateObjectRequiredFieldsEntityCursor(Transaction tx, long cursor,
      BoxStore boxStore) {
    super(tx, cursor, CreateObjectRequiredFieldsEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(CreateObjectRequiredFieldsEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(CreateObjectRequiredFieldsEntity entity) {
    String objectType = entity.getObjectType();
    // A null string is sent with property id 0, which marks its slot as unused, so nothing is
    // written for that column instead of a null.
    int __id2 = objectType != null ? __ID_objectType : 0;
    String objectField = entity.getObjectField();
    int __id3 = objectField != null ? __ID_objectField : 0;
    String isRequired = entity.isRequired();
    int __id4 = isRequired != null ? __ID_isRequired : 0;

    // Slots are fixed by type: three string pairs, one byte-array pair, then long, int, float and
    // double pairs. cityId is a primitive long and is always sent under its own id, while every
    // pair with id 0 is filler. An entity id of 0 makes the store assign a new id; a nonzero id
    // overwrites that record.
    long __assignedId = collect313311(cursor, entity.getId(), 3,
        __id2, objectType,
        __id3, objectField,
        __id4, isRequired,
        0, null,
        __ID_cityId, entity.getCityId(),
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0f,
        0, 0);
    // Writing the id back means a second put of the same object updates its record rather than
    // inserting a copy.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<CreateObjectRequiredFieldsEntity> {
    @Override
    @Internal
    public Cursor<CreateObjectRequiredFieldsEntity> createCursor(Transaction tx,
        long cursor,
        BoxStore boxStore) {
      return new CreateObjectRequiredFieldsEntityCursor(tx, cursor, boxStore);
    }
  }
}
