/*
 * Writes CountrySpaceEntity objects to the store. put collects name, countryIsoCode and the
 * nullable idFromCatalog, sends them with the entity's id in one native collect313311 call, and
 * sets the returned id on the entity. Property ids come from CountrySpaceEntity_, whose Factory
 * creates these cursors.
 */
package com.core.models.data.country;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "CountrySpaceEntity"
 */
public final class CountrySpaceEntityCursor extends Cursor<CountrySpaceEntity> {
  private static final CountrySpaceEntity_.CountrySpaceEntityIdGetter ID_GETTER = CountrySpaceEntity_.__ID_GETTER;

  private static final int __ID_idFromCatalog = CountrySpaceEntity_.idFromCatalog.id;
  private static final int __ID_name = CountrySpaceEntity_.name.id;
  private static final int __ID_countryIsoCode = CountrySpaceEntity_.countryIsoCode.id;

  public CountrySpaceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CountrySpaceEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CountrySpaceEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(CountrySpaceEntity entity) {
    String name = entity.getName();
    int __id2 = name != null ? __ID_name : 0;
    String countryIsoCode = entity.getCountryIsoCode();
    int __id3 = countryIsoCode != null ? __ID_countryIsoCode : 0;
    // idFromCatalog is a boxed Long, so it may be null. For example, null gives slot id 0 and the
    // value is skipped, while 42 gives slot id 3 with value 42.
    Long idFromCatalog = entity.getIdFromCatalog();
    int __id4 = idFromCatalog != null ? __ID_idFromCatalog : 0;

    // The ternary passes 0L for a null Long, so a missing value is never unboxed. Flag 3 completes
    // the put in this single call.
    long __assignedId = collect313311(
        cursor, entity.getId(),
        3, __id2, name, __id3, countryIsoCode,
        0, null, 0, null,
        __id4, __id4 != 0 ? idFromCatalog.longValue() : 0L,
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0);
    // Copies the store-assigned id back so the next put of this object updates its record.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<CountrySpaceEntity> {
    @Override
    public Cursor<CountrySpaceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CountrySpaceEntityCursor(tx, cursor, boxStore);
    }
  }
}
