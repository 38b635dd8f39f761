/*
 * Maps ActiveMessage objects to rows of ACTIVE_MESSAGE and back for greenDAO. Column order is the
 * contract every method shares: Properties ordinal i, the i-th column in createTable, statement
 * index i+1 and cursor position offset+i all name the same field. The Long id is the key. An
 * entity saved with a null id gets SQLite's next row id, which updateKeyAfterInsert copies back
 * into it. Adding or moving a field means changing all of these places together.
 */
package com.talveno.haoshuimian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talveno.haoshuimian.model.ActiveMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACTIVE_MESSAGE".
 */
public class ActiveMessageDao extends AbstractDao<ActiveMessage, Long> {

    public static final String TABLENAME = "ACTIVE_MESSAGE";

    /**
     * Properties of entity ActiveMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, whether it is the primary key, and
         * column name; the ordinal must equal the column's position in the table. Id maps to the
         * Android-conventional _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Openurl = new Property(3, String.class, "openurl", false, "OPENURL");
        public final static Property Pushtype = new Property(4, String.class, "pushtype", false, "PUSHTYPE");
        public final static Property Readed = new Property(5, String.class, "readed", false, "READED");
        public final static Property Messagekey = new Property(6, String.class, "messagekey", false, "MESSAGEKEY");
        public final static Property Messageid = new Property(7, String.class, "messageid", false, "MESSAGEID");
        public final static Property Historyid = new Property(8, String.class, "historyid", false, "HISTORYID");
        public final static Property Effectivetime = new Property(9, String.class, "effectivetime", false, "EFFECTIVETIME");
        public final static Property SendTime = new Property(10, String.class, "sendTime", false, "SEND_TIME");
        public final static Property Ids = new Property(11, String.class, "ids", false, "IDS");
        /**
         * The primitive long and int types match the NOT NULL columns UPDATE_TIME and BADGE; every
         * other property is a nullable object type.
         */
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Badge = new Property(13, int.class, "badge", false, "BADGE");
        public final static Property UserId = new Property(14, String.class, "userId", false, "USER_ID");
    }

    /**
     * The single-argument form gives a DAO without a session; the second form ties it to a
     * DaoSession.
     */
    public ActiveMessageDao(DaoConfig config) {
        super(config);
    }

    public ActiveMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table; false makes SQLite fail if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means SQLite never reuses the row id of a deleted row for a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVE_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"OPENURL\" TEXT," + // 3: openurl
                "\"PUSHTYPE\" TEXT," + // 4: pushtype
                "\"READED\" TEXT," + // 5: readed
                "\"MESSAGEKEY\" TEXT," + // 6: messagekey
                "\"MESSAGEID\" TEXT," + // 7: messageid
                "\"HISTORYID\" TEXT," + // 8: historyid
                "\"EFFECTIVETIME\" TEXT," + // 9: effectivetime
                "\"SEND_TIME\" TEXT," + // 10: sendTime
                "\"IDS\" TEXT," + // 11: ids
                "\"UPDATE_TIME\" INTEGER NOT NULL," + // 12: updateTime
                "\"BADGE\" INTEGER NOT NULL," + // 13: badge
                "\"USER_ID\" TEXT);"); // 14: userId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this builds DROP TABLE IF EXISTS "ACTIVE_MESSAGE", and all stored rows
        // are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVE_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActiveMessage entity) {
        // The statement is reused across entities, so earlier values are cleared first. Any field
        // skipped below because it is null is then bound as SQL NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, which on insert lets SQLite assign the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            // The parameter index is the property ordinal plus one: title is ordinal 1, so it goes
            // to index 2.
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String openurl = entity.getOpenurl();
        if (openurl != null) {
            stmt.bindString(4, openurl);
        }

        String pushtype = entity.getPushtype();
        if (pushtype != null) {
            stmt.bindString(5, pushtype);
        }

        String readed = entity.getReaded();
        if (readed != null) {
            stmt.bindString(6, readed);
        }

        String messagekey = entity.getMessagekey();
        if (messagekey != null) {
            stmt.bindString(7, messagekey);
        }

        String messageid = entity.getMessageid();
        if (messageid != null) {
            stmt.bindString(8, messageid);
        }

        String historyid = entity.getHistoryid();
        if (historyid != null) {
            stmt.bindString(9, historyid);
        }

        String effectivetime = entity.getEffectivetime();
        if (effectivetime != null) {
            stmt.bindString(10, effectivetime);
        }

        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(11, sendTime);
        }

        String ids = entity.getIds();
        if (ids != null) {
            stmt.bindString(12, ids);
        }
        // UPDATE_TIME and BADGE are NOT NULL columns, so these two values are bound on every call
        // rather than only when present.
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getBadge());

        String userId = entity.getUserId();
        if (userId != null) {
            // USER_ID, ordinal 14, is the last parameter, at index 15.
            stmt.bindString(15, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActiveMessage entity) {
        // Makes the same bindings as the DatabaseStatement overload, for the platform
        // SQLiteStatement. The two must be changed together, or the two write paths would store
        // different columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String openurl = entity.getOpenurl();
        if (openurl != null) {
            stmt.bindString(4, openurl);
        }

        String pushtype = entity.getPushtype();
        if (pushtype != null) {
            stmt.bindString(5, pushtype);
        }

        String readed = entity.getReaded();
        if (readed != null) {
            stmt.bindString(6, readed);
        }

        String messagekey = entity.getMessagekey();
        if (messagekey != null) {
            stmt.bindString(7, messagekey);
        }

        String messageid = entity.getMessageid();
        if (messageid != null) {
            stmt.bindString(8, messageid);
        }

        String historyid = entity.getHistoryid();
        if (historyid != null) {
            stmt.bindString(9, historyid);
        }

        String effectivetime = entity.getEffectivetime();
        if (effectivetime != null) {
            stmt.bindString(10, effectivetime);
        }

        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(11, sendTime);
        }

        String ids = entity.getIds();
        if (ids != null) {
            stmt.bindString(12, ids);
        }
        // As in the other overload, the NOT NULL columns always get a value.
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getBadge());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query. The
        // id is read from that first column and is null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ActiveMessage readEntity(Cursor cursor, int offset) {
        // Reads the columns in ordinal order into the constructor; with offset 3, title comes from
        // cursor column 4 and userId from column 17.
        ActiveMessage entity = new ActiveMessage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // openurl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pushtype
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // readed
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // messagekey
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // messageid
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // historyid
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // effectivetime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sendTime
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ids
                cursor.getLong(offset + 12), // updateTime
                cursor.getInt(offset + 13), // badge
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ActiveMessage entity, int offset) {
        // Refreshes an existing entity in place with the same column-to-field mapping as the
        // constructor form, so both readEntity methods must be kept in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOpenurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPushtype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReaded(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessagekey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessageid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHistoryid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEffectivetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSendTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIds(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // There is no isNull check here or for BADGE, since the schema forbids NULL in these
        // columns.
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setBadge(cursor.getInt(offset + 13));
        entity.setUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(ActiveMessage entity, long rowId) {
        // rowId is SQLite's row id. Because _id is INTEGER PRIMARY KEY, it is the same value as
        // the new key, so the entity learns its id right after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ActiveMessage entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActiveMessage entity) {
        // An entity with a null id is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh stored entities of this type in place.
        return true;
    }

}
