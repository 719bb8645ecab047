/*
 * Saves CityStoriesEntity objects. put turns the cityIds list into a string with LongListConverter
 * and sends it together with the primitive cityId in one collect call. It then writes the assigned
 * id back to the entity. Factory builds the cursor for the store, and getId delegates to the
 * getter from CityStoriesEntity_.
 */
package com.core.models.data.objectstories;

import com.core.models.converters.LongListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class CityStoriesEntityCursor extends Cursor<CityStoriesEntity> {
  private static final CityStoriesEntity_.CityStoriesEntityIdGetter ID_GETTER = CityStoriesEntity_.__ID_GETTER;

  private static final int __ID_cityId = CityStoriesEntity_.cityId.id;
  private static final int __ID_cityIds = CityStoriesEntity_.cityIds.id;

  /**
   * Each cursor creates its own converter and reuses it on every put.
   */
  private final LongListConverter cityIdsConverter = new LongListConverter();

  public CityStoriesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CityStoriesEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CityStoriesEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(CityStoriesEntity entity) {
    List<Long> cityIds = entity.getCityIds();
    int __id2 = cityIds != null ? __ID_cityIds : 0;
    // The converter runs only when the list is non-null. A null list sends id 0 and a null string,
    // so nothing is written for cityIds.
    java.lang.String __converted2 = __id2 != 0 ? cityIdsConverter.convertToDatabaseValue(cityIds) : null;

    // cityId is a primitive long and is always passed with its real property id. It takes the
    // first long slot, after the three string slots and the byte-array slot.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id2, __converted2, 0, null, 0, null, 0, null, __ID_cityId, entity.getCityId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<CityStoriesEntity> {
    @Override
    public Cursor<CityStoriesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CityStoriesEntityCursor(tx, cursor, boxStore);
    }
  }
}
