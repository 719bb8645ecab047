/*
 * Saves SeriesSelectorEntity objects. put reads the name and hands it with the entity's current id
 * to one collect call, then stores the resulting id on the entity and returns it. The nested
 * Factory builds these cursors for the store, and getId goes through the getter kept in
 * SeriesSelectorEntity_.
 */
package com.core.models.data.objectseries;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SeriesSelectorEntityCursor extends Cursor<SeriesSelectorEntity> {
  private static final SeriesSelectorEntity_.SeriesSelectorEntityIdGetter ID_GETTER = SeriesSelectorEntity_.__ID_GETTER;

  private static final int __ID_name = SeriesSelectorEntity_.name.id;

  public SeriesSelectorEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SeriesSelectorEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SeriesSelectorEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(SeriesSelectorEntity entity) {
    String name = entity.getName();
    // Choosing id 0 for a missing name means the first string slot is skipped. A present name is
    // tagged with property id 2.
    int __id2 = name != null ? __ID_name : 0;

    // Every unused slot is passed as a zero id with a null or zero value. A nonzero entity id
    // overwrites the stored object with that id.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id2, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Keeps the entity in step with the store so later puts update rather than insert.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<SeriesSelectorEntity> {
    @Override
    public Cursor<SeriesSelectorEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SeriesSelectorEntityCursor(tx, cursor, boxStore);
    }
  }
}
