/*
 * Writes a ChatMessageEntity into an ObjectBox store by passing its fields, slot by slot, to the
 * native cursor. put sends the six string-typed properties and the numeric ones through three
 * chained collect calls. The first call opens the write, the middle one adds more values, and the
 * last one carries the entity key, completes the object and returns its key. Property ids come
 * from ChatMessageEntity_, and the converters turn the list, relation, geolocation and compilation
 * values into their stored string form. Factory lets ChatMessageEntity_ create this cursor for a
 * transaction.
 */
package com.core.models.data.chat.echat.db;

import com.core.models.converters.FileDataListConverter;
import com.core.models.converters.LongListConverter;
import com.core.models.converters.MessageCompilationConverter;
import com.core.models.converters.MessageGeolocationConverter;
import com.core.models.converters.MessageRelationConverter;
import com.core.models.data.chat.echat.ChatMessage;
import com.core.models.data.chat.echat.FileDataEntity;
import com.core.models.data.chat.echat.GeolocationData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

/**
 * CURSOR класс для операций с БД, так же является OBJ помощником (или OBJ маппером).
 */
public final class ChatMessageEntityCursor extends Cursor<ChatMessageEntity> {
    /**
     * Key lookups go through iid via this getter, not through the server id field.
     */
    private final static ChatMessageEntity_.ChatMessageEntityIdGetter ID_GETTER =
            ChatMessageEntity_.__ID_GETTER;
    /**
     * Each __ID_ constant is a property id, the second number in that field's Property
     * constructor, which the collect calls use to tag a value; for example __ID_text is 8 and
     * __ID_isEdited is 14.
     */
    private final static int __ID_id = ChatMessageEntity_.id.id; //ID Message
    private final static int __ID_chatId = ChatMessageEntity_.chatId.id; //ID chata сообщения
    private final static int __ID_type = ChatMessageEntity_.type.id; //Тип сообщения
    private final static int __ID_ownerId = ChatMessageEntity_.ownerId.id; //ID пользователя, отправителя сообщения
    private final static int __ID_date = ChatMessageEntity_.date.id; //Дата сообщения
    private final static int __ID_state = ChatMessageEntity_.state.id; //Состояние сообщения
    private final static int __ID_text = ChatMessageEntity_.text.id; //Текст сообщения
    private final static int __ID_isEdited = ChatMessageEntity_.isEdited.id; //Признак редактирования сообщения
    private final static int __ID_files = ChatMessageEntity_.files.id; //Файлы
    private final static int __ID_linkedUsers = ChatMessageEntity_.linkedUsers.id; //Связанные пользователи
    private final static int __ID_messageRelation = ChatMessageEntity_.messageRelation.id; //Тип связи между сообщениями
    private final static int __ID_messageGeolocation = ChatMessageEntity_.messageGeolocation.id; //Геолокация
    private final static int __ID_messageCompilation = ChatMessageEntity_.messageCompilation.id; //Компиляция

    //Конвертеры
    private final FileDataListConverter filesConverter = new FileDataListConverter();
    /**
     * Each converter turns its property's Java value into the String that the Property declares as
     * its database type.
     */
    private final LongListConverter linkedUsersConverter = new LongListConverter();
    private final MessageRelationConverter messageRelationConverter = new MessageRelationConverter();
    private final MessageGeolocationConverter messageGeolocationConverter = new MessageGeolocationConverter();
    private final MessageCompilationConverter messageCompilationConverter = new MessageCompilationConverter();

    /**
     * Binds the cursor to ChatMessageEntity_.__INSTANCE so the base class knows the entity's
     * properties; it is created through Factory.
     */
    public ChatMessageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatMessageEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ChatMessageEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the key the store holds the message under, and also writes that key back into iid.
     */
    @Override
    public long put(ChatMessageEntity entity) {
        String text = entity.getText();
        // A slot id of 0 leaves the slot unused, so a null text is not written; the same pattern
        // guards every nullable value below and keeps the converters from ever receiving null.
        int __id2 = text != null ? __ID_text : 0;
        List<FileDataEntity> files = entity.getFiles();
        int __id3 = files != null ? __ID_files : 0;
        List<Long> linkedUsers = entity.getLinkedUsers();
        int __id4 = linkedUsers != null ? __ID_linkedUsers : 0;
        ChatMessage.MessageRelation messageRelation = entity.getMessageRelation();
        int __id5 = messageRelation != null ? __ID_messageRelation : 0;

        // Four string slots: text, files, linkedUsers and messageRelation. PUT_FLAG_FIRST starts
        // the object, and key 0 is passed because only the completing call carries the key.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, text, __id3, __id3 != 0 ?
                        filesConverter.convertToDatabaseValue(files) : null, __id4,
                __id4 != 0 ? linkedUsersConverter.convertToDatabaseValue(linkedUsers) : null,
                __id5, __id5 != 0 ? messageRelationConverter.convertToDatabaseValue(messageRelation)
                        : null);

        GeolocationData messageGeolocation = entity.getMessageGeolocation();
        int __id6 = messageGeolocation != null ? __ID_messageGeolocation : 0;
        ChatMessage.CompilationData messageCompilation = entity.getMessageCompilation();
        int __id7 = messageCompilation != null ? __ID_messageCompilation : 0;

        // Middle call with no flags: two more strings (geolocation and compilation), the unused
        // third string and byte-array slots, then the longs id, chatId and ownerId, the ints type,
        // state and isEdited as 1 or 0, and unused float and double slots. The thirteen non-key
        // values need three calls because six of them are strings and this call shape holds only
        // three.
        collect313311(this.cursor, 0, 0,
                __id6, __id6 != 0 ? messageGeolocationConverter
                        .convertToDatabaseValue(messageGeolocation) : null,
                __id7, __id7 != 0 ? messageCompilationConverter
                        .convertToDatabaseValue(messageCompilation) : null,
                0, null, 0, null,
                __ID_id, entity.getId(),
                __ID_chatId, entity.getChatId(),
                __ID_ownerId, entity.getOwnerId(),
                __ID_type, entity.getType(),
                __ID_state, entity.getState(),
                __ID_isEdited, entity.isEdited() ? 1 : 0,
                0, 0, 0, 0);

        // Date is stored as epoch milliseconds from getTime; a null date leaves its slot empty
        // instead of storing 0.
        Date date = entity.getDate();
        int __id1 = date != null ? __ID_date : 0;
        // The final call passes the current iid with PUT_FLAG_COMPLETE. With iid 0 ObjectBox
        // assigns a new key; otherwise the stored object with that key is overwritten.
        long pk = collect004000(cursor, entity.getIid(), PUT_FLAG_COMPLETE,
                __id1, __id1 != 0 ? date.getTime() : 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back lets a later put of the same instance update the object instead of
        // inserting a new one.
        entity.setIid(pk);

        return pk;
    }

    /**
     * Exposed through ChatMessageEntity_.__CURSOR_FACTORY so the store can build one cursor per
     * transaction.
     */
    static final class Factory implements CursorFactory<ChatMessageEntity> {
        @Override
        public Cursor<ChatMessageEntity> createCursor(Transaction tx, long cursor,
                                                 BoxStore boxStore) {
            return new ChatMessageEntityCursor(tx, cursor, boxStore);
        }
    }
}
