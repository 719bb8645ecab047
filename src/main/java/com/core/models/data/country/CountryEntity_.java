/*
 * Describes CountryEntity to ObjectBox: its class, store name, model id and six properties. It
 * also defines a to-one relation to CurrencyEntity and a to-many relation to CityEntity. The store
 * reads this description through EntityInfo, and query code uses the Property and RelationInfo
 * fields. CountryEntityCursor reads the property ids from the static fields when it writes an
 * entity and its relations.
 */
package com.core.models.data.country;

import com.core.models.data.city.CityEntity;
import com.core.models.data.city.CityEntity_;
import com.core.models.data.currency.CurrencyEntity;
import com.core.models.data.currency.CurrencyEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * All properties for entity "CountryEntity". Can be used for QueryBuilder to define query conditions.
 */
public final class CountryEntity_ implements EntityInfo<CountryEntity> {
  public static final Class<CountryEntity> __ENTITY_CLASS = CountryEntity.class;

  public static final CursorFactory<CountryEntity> __CURSOR_FACTORY = new CountryEntityCursor.Factory();

  static final CountryEntityIdGetter __ID_GETTER = new CountryEntityIdGetter();

  /**
   * Must be created before the Property and RelationInfo fields that receive it, because static
   * fields initialize in textual order.
   */
  public static final CountryEntity_ __INSTANCE = new CountryEntity_();

  public static final Property<CountryEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<CountryEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

  public static final Property<CountryEntity> countryCode = new Property<>(__INSTANCE, 2, 3, String.class, "countryCode");

  /**
   * Ordinal and property id differ here (ordinal 3, id 5), as they do for prefix (4, 6) and
   * currencyId (5, 4). The cursor writes by id, while the array below follows ordinal order.
   */
  public static final Property<CountryEntity> mnemonic = new Property<>(__INSTANCE, 3, 5, String.class, "mnemonic");

  public static final Property<CountryEntity> prefix = new Property<>(__INSTANCE, 4, 6, String.class, "prefix");

  /**
   * The cursor fills this value from the currency relation's target id rather than from an entity
   * getter. The extra true argument sets it apart from the plain properties above.
   */
  public static final Property<CountryEntity> currencyId = new Property<>(__INSTANCE, 5, 4, long.class, "currencyId", true);

  @SuppressWarnings("unchecked")
  public static final Property<CountryEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      title,
      countryCode,
      mnemonic,
      prefix,
      currencyId
  };

  public static final Property<CountryEntity> __ID_PROPERTY = id;

  @Override
  public io.objectbox.Property<CountryEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<CountryEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "CountryEntity";
  }

  @Override
  public String getEntityName() {
    return "CountryEntity";
  }

  @Override
  public int getEntityId() {
    // The numeric model id of this entity type in the store, separate from its name.
    return 10;
  }

  @Override
  public Property<CountryEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<CountryEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CountryEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Ties the currencyId property to CurrencyEntity. The getter hands back the entity's own ToOne,
   * so this description and the cursor work on the same relation object.
   */
  public static final RelationInfo<CountryEntity, CurrencyEntity> currency = new RelationInfo<>(__INSTANCE, CurrencyEntity_.__INSTANCE, currencyId,
     new ToOneGetter<CountryEntity, CurrencyEntity>() {
      @Override
      public ToOne<CurrencyEntity> getToOne(CountryEntity entity) {
        return entity.currency;
      }
    });

  /**
   * A to-many relation to CityEntity identified by relation id 3, with no property on the
   * CityEntity side. The getter returns the entity's cities list, which the cursor's put applies
   * through checkApplyToManyToDb.
   */
  public static final RelationInfo<CountryEntity, CityEntity> cities = new RelationInfo<>(__INSTANCE, CityEntity_.__INSTANCE, new ToManyGetter<CountryEntity, CityEntity>() {
      @Override
      public List<CityEntity> getToMany(CountryEntity entity) {
        return entity.cities;
      }
    }, 3);

  /**
   * Reads the id from the entity. The cursor uses it to decide between inserting with a new id (id
   * 0) and updating.
   */
  static final class CountryEntityIdGetter implements IdGetter<CountryEntity> {
    @Override
    public long getId(CountryEntity object) {
      return object.getId();
    }
  }
}
