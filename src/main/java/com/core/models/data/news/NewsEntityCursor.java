/*
 * Writes NewsEntity objects into an ObjectBox store. put reads each field and turns the date and
 * the attachment list into storable values through two converters. It then sends everything in two
 * collect calls on the same cursor; the second call finishes the write and returns the id, which
 * is set on the entity. Property ids come from NewsEntity_, and the nested Factory builds the
 * cursor for a transaction.
 */
package com.core.models.data.news;

import com.core.models.converters.DateConverter;
import com.core.models.converters.NewsAttachmentConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

public final class NewsEntityCursor extends Cursor<NewsEntity> {
    private static final NewsEntity_.NewsEntityIdGetter ID_GETTER = NewsEntity_.__ID_GETTER;



    private static final int __ID_header = NewsEntity_.header.id;
    private static final int __ID_text = NewsEntity_.text.id;
    private static final int __ID_authorFio = NewsEntity_.authorFio.id;
    private static final int __ID_authorAvatar = NewsEntity_.authorAvatar.id;
    private static final int __ID_chatAllowed = NewsEntity_.chatAllowed.id;
    private static final int __ID_date = NewsEntity_.date.id;
    private static final int __ID_newsReadId = NewsEntity_.newsReadId.id;
    private static final int __ID_commentsLimit = NewsEntity_.commentsLimit.id;
    private static final int __ID_attachments = NewsEntity_.attachments.id;

    /**
     * Each cursor holds its own converter instances, and only put uses them.
     */
    private final DateConverter dateConverter = new DateConverter();
    private final NewsAttachmentConverter attachmentsConverter = new NewsAttachmentConverter();

    public NewsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NewsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NewsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(NewsEntity entity) {
        String header = entity.getHeader();
        // A null string gets property id 0, so its slot is skipped and that property is left
        // unwritten.
        int __id2 = header != null ? __ID_header : 0;
        String text = entity.getText();
        int __id3 = text != null ? __ID_text : 0;
        String authorFio = entity.getAuthorFio();
        int __id4 = authorFio != null ? __ID_authorFio : 0;
        String authorAvatar = entity.getAuthorAvatar();
        int __id5 = authorAvatar != null ? __ID_authorAvatar : 0;

        // The entity has five string properties counting the converted attachments, but
        // collect313311 has only three string slots. So four strings go in this first call, where
        // key 0 and flag 1 mark it as the opening part of the put.
        collect400000(cursor, 0, 1,
                __id2, header,
                __id3, text,
                __id4, authorFio,
                __id5, authorAvatar
        );
        List<NewsAttachment> attachments = entity.getAttachments();
        int __id10 = attachments != null ? __ID_attachments : 0;
        Date date = entity.getDate();
        int __id7 = date != null ? __ID_date : 0;

        // Flag 2 completes the put begun above, with the entity id as key; 0 asks for a new id.
        // The converted attachments take the remaining string slot and the date goes in as a long.
        // newsReadId, commentsLimit and chatAllowed always pass their real ids because they are
        // primitives, and chatAllowed is written as 1 for true and 0 for false.
        long __assignedId = collect313311(cursor, entity.getId(), 2, __id10, __id10 != 0 ? attachmentsConverter.convertToDatabaseValue(attachments) : null, 0, null, 0,
        null, 0, null, __id7, __id7 != 0 ? dateConverter.convertToDatabaseValue(date).longValue() : 0L, __ID_newsReadId,
        entity.getNewsReadId(), __ID_commentsLimit, entity.getCommentsLimit(), __ID_chatAllowed, entity.getChatAllowed() ? 1 : 0,
        0, 0, 0, 0,
        0, 0.0F, 0, 0.0);
        // Storing the returned id on the entity lets a later put of the same object overwrite its
        // row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<NewsEntity> {
        @Override
        public Cursor<NewsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NewsEntityCursor(tx, cursor, boxStore);
        }
    }
}
