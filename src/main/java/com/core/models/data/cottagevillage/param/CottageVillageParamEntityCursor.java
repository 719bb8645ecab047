/*
 * Writes CottageVillageParamEntity objects to the ObjectBox store through a native cursor. put
 * reads key, name and groupId and sends them with the entity's current id in one collect313311
 * call. It then writes the returned id back onto the entity. Property ids and the id getter come
 * from CottageVillageParamEntity_, whose Factory creates these cursors.
 */
package com.core.models.data.cottagevillage.param;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "CottageVillageParamEntity"
 */
public final class CottageVillageParamEntityCursor extends Cursor<CottageVillageParamEntity> {
  private static final CottageVillageParamEntity_.CottageVillageParamEntityIdGetter ID_GETTER = CottageVillageParamEntity_.__ID_GETTER;

  /**
   * The native call addresses properties by their model id, not by ordinal, so each id is read
   * once from the metadata class when this class loads.
   */
  private static final int __ID_key = CottageVillageParamEntity_.key.id;
  private static final int __ID_groupId = CottageVillageParamEntity_.groupId.id;
  private static final int __ID_name = CottageVillageParamEntity_.name.id;

  public CottageVillageParamEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CottageVillageParamEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CottageVillageParamEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(CottageVillageParamEntity entity) {
    String key = entity.getKey();
    // A null string gets slot id 0, so that property is left out of the write rather than stored.
    int __id2 = key != null ? __ID_key : 0;
    String name = entity.getName();
    int __id4 = name != null ? __ID_name : 0;

    // Flag 3 makes this single call both the first and the final part of the put. key and name
    // fill two string slots and groupId the first long slot; every unused slot is paired with id
    // 0.
    long __assignedId = collect313311(
        cursor, entity.getId(),
        3, __id2, key, __id4, name,
        0, null, 0, null,
        __ID_groupId, entity.getGroupId(),
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0);
    // The store returns the id it used, a new one if the entity still had id 0. The entity is
    // updated before the id is returned, so a later put of the same object updates the stored
    // record instead of adding another.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<CottageVillageParamEntity> {
    @Override
    public Cursor<CottageVillageParamEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CottageVillageParamEntityCursor(tx, cursor, boxStore);
    }
  }
}
