/*
 * Writes GpSelectorEntity objects into an ObjectBox store: put hands the entity's id and name to
 * the cursor handle in one call and copies the resulting id back onto the entity. Factory builds
 * instances for the store, and GpSelectorEntity_ refers to it while supplying the property id and
 * id getter this class caches.
 */
package com.core.models.data.gpselector;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class GpSelectorEntityCursor extends Cursor<GpSelectorEntity> {
  private final static GpSelectorEntity_.GpSelectorEntityIdGetter ID_GETTER = GpSelectorEntity_.__ID_GETTER;

  /**
   * The name property's model id (2), cached once so that put does not look it up on every write.
   */
  private final static int __ID_name = GpSelectorEntity_.name.id;

  public GpSelectorEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, GpSelectorEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(GpSelectorEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(GpSelectorEntity entity) {
    String name = entity.getName();
    // A null name is sent with property id 0, which leaves the slot unused instead of writing the
    // name.
    int __id2 = name != null ? __ID_name : 0;

    // Only the first string slot is used; all other slots are zero or null. The two flags mark
    // this as both the first and the last collect call for the object, since one call holds all of
    // its properties.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, name, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Writing the id back means an entity put with id 0 carries its newly assigned id afterwards,
    // so a later put targets the same stored object.
    entity.setId(__assignedId);

    return __assignedId;
  }

  static final class Factory implements CursorFactory<GpSelectorEntity> {
    @Override
    public Cursor<GpSelectorEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new GpSelectorEntityCursor(tx, cursor, boxStore);
    }
  }
}
