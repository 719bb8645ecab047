/*
 * Describes how AdsEntity is stored in ObjectBox. Each static Property pairs a field with its
 * position, model property id, Java type and stored name, and __ALL_PROPERTIES lists them in
 * position order. The store reads this metadata through the EntityInfo getters. It builds a cursor
 * per transaction through the cursor factory to read and write rows, and reads object ids through
 * the nested id getter. The Property constants also serve as handles for building queries. All
 * state is static and final, so it is set once when the class loads.
 */
package com.core.models.data.ads;

import com.core.models.converters.AdsIntegrationErrorsConverter;
import com.core.models.converters.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

public final class AdsEntity_ implements EntityInfo<AdsEntity> {

  // Must be initialized before the properties, which reference it
  public static final AdsEntity_ __INSTANCE = new AdsEntity_();

  /**
   * Arguments are owner, position in __ALL_PROPERTIES, model property id, Java type and name. The
   * true flag marks uplexrId as the id property, and its primitive long value is what the id
   * getter returns.
   */
  public static final io.objectbox.Property<AdsEntity> uplexrId =
      new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "uplexrId", true, "uplexrId");
  /**
   * Position and model id are separate numbers: uploadId sits at position 1 but carries id 36. The
   * id, not the position, ties the field to its stored values, so keep it unchanged when fields
   * are reordered.
   */
  public static final io.objectbox.Property<AdsEntity> uploadId =
      new io.objectbox.Property<>(__INSTANCE, 1, 36, Long.class, "uploadId");
  public static final io.objectbox.Property<AdsEntity> uploadLink =
      new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "uploadLink");
  public static final io.objectbox.Property<AdsEntity> uploadName =
      new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "uploadName");
  public static final io.objectbox.Property<AdsEntity> startPublication =
      new io.objectbox.Property<>(__INSTANCE, 4, 4, Date.class, "startPublication");
  public static final io.objectbox.Property<AdsEntity> endPublication =
      new io.objectbox.Property<>(__INSTANCE, 5, 5, Date.class, "endPublication");
  public static final io.objectbox.Property<AdsEntity> totalPrice =
      new io.objectbox.Property<>(__INSTANCE, 6, 6, Float.class, "totalPrice");
  /**
   * Primitive boolean, unlike the boxed Boolean flags further down, so this field cannot hold
   * null.
   */
  public static final io.objectbox.Property<AdsEntity> isEditLock =
      new io.objectbox.Property<>(__INSTANCE, 7, 7, boolean.class, "isEditLock");
  public static final io.objectbox.Property<AdsEntity> premiumId =
      new io.objectbox.Property<>(__INSTANCE, 8, 8, Long.class, "premiumId");
  public static final io.objectbox.Property<AdsEntity> premiumPrice =
      new io.objectbox.Property<>(__INSTANCE, 9, 9, Float.class, "premiumPrice");
  public static final io.objectbox.Property<AdsEntity> premiumStatusId =
      new io.objectbox.Property<>(__INSTANCE, 10, 10, Integer.class, "premiumStatusId");
  public static final io.objectbox.Property<AdsEntity> premiumStatus =
      new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "premiumStatus");
  public static final io.objectbox.Property<AdsEntity> premiumStatusName =
      new io.objectbox.Property<>(__INSTANCE, 12, 12, String.class, "premiumStatusName");
  public static final io.objectbox.Property<AdsEntity> premiumTitle =
      new io.objectbox.Property<>(__INSTANCE, 13, 13, String.class, "premiumTitle");
  public static final io.objectbox.Property<AdsEntity> premiumPeriod =
      new io.objectbox.Property<>(__INSTANCE, 14, 14, Integer.class, "premiumPeriod");
  public static final io.objectbox.Property<AdsEntity> premiumDateStart =
      new io.objectbox.Property<>(__INSTANCE, 15, 15, Date.class, "premiumDateStart");
  public static final io.objectbox.Property<AdsEntity> premiumDateStop =
      new io.objectbox.Property<>(__INSTANCE, 16, 16, Date.class, "premiumDateStop");
  public static final io.objectbox.Property<AdsEntity> type =
      new io.objectbox.Property<>(__INSTANCE, 17, 17, String.class, "type");
  /**
   * Here the ids run opposite to the positions: position 18 has id 19 and position 19 has id 18.
   * Each property keeps its own id whatever its place in the list.
   */
  public static final io.objectbox.Property<AdsEntity> tillToDeposit =
      new io.objectbox.Property<>(__INSTANCE, 18, 19, Boolean.class, "tillToDeposit");
  public static final io.objectbox.Property<AdsEntity> statusInfo =
      new io.objectbox.Property<>(__INSTANCE, 19, 18, Boolean.class, "statusInfo");
  public static final io.objectbox.Property<AdsEntity> auctionId =
      new io.objectbox.Property<>(__INSTANCE, 20, 20, Long.class, "auctionId");
  public static final io.objectbox.Property<AdsEntity> objectStatus =
      new io.objectbox.Property<>(__INSTANCE, 21, 33, String.class, "objectStatus");
  public static final io.objectbox.Property<AdsEntity> auctionObjectId =
      new io.objectbox.Property<>(__INSTANCE, 22, 21, Long.class, "auctionObjectId");
  public static final io.objectbox.Property<AdsEntity> auctionAgentId =
      new io.objectbox.Property<>(__INSTANCE, 23, 22, Long.class, "auctionAgentId");
  public static final io.objectbox.Property<AdsEntity> auctionUploadId =
      new io.objectbox.Property<>(__INSTANCE, 24, 23, Long.class, "auctionUploadId");
  public static final io.objectbox.Property<AdsEntity> auctionStatus =
      new io.objectbox.Property<>(__INSTANCE, 25, 24, String.class, "auctionStatus");
  public static final io.objectbox.Property<AdsEntity> auctionDateStart =
      new io.objectbox.Property<>(__INSTANCE, 26, 25, Date.class, "auctionDateStart");
  public static final io.objectbox.Property<AdsEntity> auctionDateStop =
      new io.objectbox.Property<>(__INSTANCE, 27, 26, Date.class, "auctionDateStop");
  public static final io.objectbox.Property<AdsEntity> auctionBet =
      new io.objectbox.Property<>(__INSTANCE, 28, 27, Integer.class, "auctionBet");
  public static final io.objectbox.Property<AdsEntity> shouldHaveAuctionIcon =
      new io.objectbox.Property<>(__INSTANCE, 29, 28, Boolean.class, "shouldHaveAuctionIcon");
  /**
   * Stored as a String column. StringListConverter turns the entity's List into that string on
   * write and back into a List on read. The trailing List.class records the type the entity field
   * actually has.
   */
  public static final io.objectbox.Property<AdsEntity> photoIds =
      new io.objectbox.Property<>(__INSTANCE, 30, 29, String.class, "photoIds", false, "photoIds", StringListConverter.class, List.class);
  public static final io.objectbox.Property<AdsEntity> layoutIds =
      new io.objectbox.Property<>(__INSTANCE, 31, 30, String.class, "layoutIds", false, "layoutIds", StringListConverter.class, List.class);
  public static final io.objectbox.Property<AdsEntity> description =
      new io.objectbox.Property<>(__INSTANCE, 32, 31, String.class, "description");
  /**
   * Same converter pattern as photoIds, but AdsIntegrationErrorsConverter maps the List of errors
   * to and from the stored string.
   */
  public static final io.objectbox.Property<AdsEntity> integrationError =
      new io.objectbox.Property<>(__INSTANCE, 33, 32, String.class, "integrationError", false, "integrationError", AdsIntegrationErrorsConverter.class, List.class);
  public static final io.objectbox.Property<AdsEntity> agentId =
      new io.objectbox.Property<>(__INSTANCE, 34, 35, Long.class, "agentId");

  /**
   * Index i must hold the Property built with position i, from uplexrId at 0 through agentId at
   * 34, so add any new property here at the matching position.
   */
  public static final io.objectbox.Property<AdsEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
      uplexrId,
      uploadId,
      uploadLink,
      uploadName,
      startPublication,
      endPublication,
      totalPrice,
      isEditLock,
      premiumId,
      premiumPrice,
      premiumStatusId,
      premiumStatus,
      premiumStatusName,
      premiumTitle,
      premiumPeriod,
      premiumDateStart,
      premiumDateStop,
      type,
      tillToDeposit,
      statusInfo,
      auctionId,
      objectStatus,
      auctionObjectId,
      auctionAgentId,
      auctionUploadId,
      auctionStatus,
      auctionDateStart,
      auctionDateStop,
      auctionBet,
      shouldHaveAuctionIcon,
      photoIds,
      layoutIds,
      description,
      integrationError,
      agentId
  };

  /**
   * Same object as uplexrId; the id getter below reads that same field, so both agree on the key.
   */
  public static final io.objectbox.Property<AdsEntity> __ID_PROPERTY = uplexrId;

  public static final Class<AdsEntity> __ENTITY_CLASS = AdsEntity.class;

  /**
   * Hands the store a factory for the cursor that reads and writes AdsEntity rows inside a
   * transaction.
   */
  public static final CursorFactory<AdsEntity> __CURSOR_FACTORY = new AdsEntityCursor.Factory();

  static final AdsEntityIdGetter __ID_GETTER = new AdsEntityIdGetter();
  
  @Override
  public io.objectbox.Property<AdsEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<AdsEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Fixed entity id in the store's model. The other entities below use 57 and 58, so each entity
   * has its own number.
   */
  @Override
  public int getEntityId() {
    return 66;
  }

  @Override
  public String getEntityName() {
    return "AdsEntity";
  }

  /**
   * Name used inside the database, identical to the entity name here.
   */
  @Override
  public String getDbName() {
    return "AdsEntity";
  }

  @Override
  public IdGetter<AdsEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.Property<AdsEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<AdsEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns the value of uplexrId, the field __ID_PROPERTY marks as the id, so lookups and puts
   * use the same key.
   */
  static final class AdsEntityIdGetter implements IdGetter<AdsEntity> {
    @Override
    public long getId(AdsEntity entity) {
      return entity.getUplexrId();
    }
  }

}
