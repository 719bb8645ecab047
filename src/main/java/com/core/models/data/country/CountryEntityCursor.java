/*
 * Writes CountryEntity objects to the store together with their relations. put first stores a
 * pending currency target. It then writes the four strings and the currency id in two chained
 * native calls and sets the returned id. After that it attaches the store to the entity and
 * applies pending changes to the cities list. Property ids come from CountryEntity_, and its
 * Factory creates these cursors.
 */
package com.core.models.data.country;

import com.core.models.data.city.CityEntity;
import com.core.models.data.currency.CurrencyEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for entity "CountryEntity"
 */
public final class CountryEntityCursor extends Cursor<CountryEntity> {
  private static final CountryEntity_.CountryEntityIdGetter ID_GETTER = CountryEntity_.__ID_GETTER;

  private static final int __ID_title = CountryEntity_.title.id;
  private static final int __ID_countryCode = CountryEntity_.countryCode.id;
  private static final int __ID_mnemonic = CountryEntity_.mnemonic.id;
  private static final int __ID_prefix = CountryEntity_.prefix.id;
  private static final int __ID_currencyId = CountryEntity_.currencyId.id;

  public CountryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CountryEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CountryEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(CountryEntity entity) {
    {
      // If the currency ToOne holds an object that still needs storing, it is put through a
      // CurrencyEntity cursor first. That gives it a real target id before currencyId is written
      // below, and the finally closes that cursor even if the put throws.
      ToOne<CurrencyEntity> relationEntity = entity.currency;
      if (relationEntity != null && relationEntity.internalRequiresPutTarget()) {
        Cursor<CurrencyEntity> targetCursor = getRelationTargetCursor(CurrencyEntity.class);
        try {
          relationEntity.internalPutTarget(targetCursor);
        } finally {
          targetCursor.close();
        }
      }
    }

    String title = entity.getTitle();
    int __id2 = title != null ? __ID_title : 0;
    String countryCode = entity.getCountryCode();
    int __id3 = countryCode != null ? __ID_countryCode : 0;
    String mnemonic = entity.getMnemonic();
    int __id5 = mnemonic != null ? __ID_mnemonic : 0;
    String prefix = entity.getPrefix();
    int __id6 = prefix != null ? __ID_prefix : 0;

    // Four strings do not fit the three string slots of collect313311. They are sent first, under
    // PUT_FLAG_FIRST, and the following call, with flag 2, completes the same put.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id2, title, __id3, countryCode, __id5, mnemonic, __id6, prefix);

    // currencyId is taken from the ToOne's target id, not from a field of the entity.
    long __assignedId = collect313311(
        cursor, entity.getId(),
        2, 0, null, 0, null,
        0, null, 0, null,
        __ID_currencyId, entity.currency.getTargetId(),
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0);
    // The id has to be on the entity before the to-many step below, which links city entries to
    // this country's id.
    entity.setId(__assignedId);
    attachEntity(entity);

    // Writes pending additions and removals in the cities list to the relation. It runs last
    // because it needs the country's id.
    checkApplyToManyToDb(entity.cities, CityEntity.class);
    return __assignedId;
  }

  private void attachEntity(CountryEntity entity) {
    // Gives the entity the store reference that its relation fields use to load targets later.
    entity.__boxStore = boxStoreForEntities;
  }

  static final class Factory implements CursorFactory<CountryEntity> {
    @Override
    public Cursor<CountryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CountryEntityCursor(tx, cursor, boxStore);
    }
  }
}
