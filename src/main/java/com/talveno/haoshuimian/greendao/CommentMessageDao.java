/*
 * Maps CommentMessage objects to rows of the COMMENT_MESSAGE table for greenDAO's AbstractDao,
 * which drives every method here. createTable and dropTable run the table's DDL. The two
 * bindValues overloads copy an entity's sixteen fields into a prepared statement for insert or
 * update. readKey and the two readEntity methods turn a cursor row back into an object. The Long
 * id in column _id is the key: an entity with a null id lets SQLite assign one, and
 * updateKeyAfterInsert copies it back. The CREATE TABLE column order, the Properties ordinals, the
 * bind indexes and the cursor offsets must all stay aligned.
 */
package com.talveno.haoshuimian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talveno.haoshuimian.model.CommentMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMENT_MESSAGE".
 */
public class CommentMessageDao extends AbstractDao<CommentMessage, Long> {

    /**
     * The bare table name; createTable and dropTable write the same name inline and quoted, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "COMMENT_MESSAGE";

    /**
     * Properties of entity CommentMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N is the column's position in createTable and its cursor index at offset plus N,
         * and its bind index is N plus one. Id is the only property flagged as primary key and
         * maps to the _id column. Id is the only Long; the other fifteen are String properties
         * stored as TEXT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Did = new Property(1, String.class, "did", false, "DID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Headpic = new Property(3, String.class, "headpic", false, "HEADPIC");
        public final static Property Othername = new Property(4, String.class, "othername", false, "OTHERNAME");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Thumb = new Property(6, String.class, "thumb", false, "THUMB");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Behavior = new Property(8, String.class, "behavior", false, "BEHAVIOR");
        public final static Property Tocontent = new Property(9, String.class, "tocontent", false, "TOCONTENT");
        public final static Property Pushtype = new Property(10, String.class, "pushtype", false, "PUSHTYPE");
        public final static Property Sendtime = new Property(11, String.class, "sendtime", false, "SENDTIME");
        public final static Property Messageid = new Property(12, String.class, "messageid", false, "MESSAGEID");
        public final static Property Messagekey = new Property(13, String.class, "messagekey", false, "MESSAGEKEY");
        public final static Property Readed = new Property(14, String.class, "readed", false, "READED");
        public final static Property UserId = new Property(15, String.class, "userId", false, "USER_ID");
    }

    public CommentMessageDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession builds this DAO through this constructor, passing its own cloned config and
     * itself.
     */
    public CommentMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement adds IF NOT EXISTS, so running it against a database
        // that already has the table does nothing. With false, which DaoMaster.OpenHelper.onCreate
        // passes, an existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id an alias of the rowid, so a NULL bound there
        // receives a new value larger than any used before in this table. Every other column is
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"DID\" TEXT," + // 1: did
                "\"TYPE\" TEXT," + // 2: type
                "\"HEADPIC\" TEXT," + // 3: headpic
                "\"OTHERNAME\" TEXT," + // 4: othername
                "\"CONTENT\" TEXT," + // 5: content
                "\"THUMB\" TEXT," + // 6: thumb
                "\"TITLE\" TEXT," + // 7: title
                "\"BEHAVIOR\" TEXT," + // 8: behavior
                "\"TOCONTENT\" TEXT," + // 9: tocontent
                "\"PUSHTYPE\" TEXT," + // 10: pushtype
                "\"SENDTIME\" TEXT," + // 11: sendtime
                "\"MESSAGEID\" TEXT," + // 12: messageid
                "\"MESSAGEKEY\" TEXT," + // 13: messagekey
                "\"READED\" TEXT," + // 14: readed
                "\"USER_ID\" TEXT);"); // 15: userId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true keeps the drop from failing when the table is absent; DevOpenHelper passes
        // true for that reason.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentMessage entity) {
        // Statements are reused, and a null field below is simply left unbound. Clearing first
        // makes every unbound slot NULL instead of keeping the previous entity's value. Without
        // it, saving an entity whose title is null right after one whose title was "A" would write
        // "A" again.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so on insert SQLite picks the key; a non-null id writes
        // that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each remaining field follows the same pattern: it is bound at its Properties ordinal
        // plus one when non-null and otherwise left NULL, from did at slot 2 up to userId at slot
        // 16.
        String did = entity.getDid();
        if (did != null) {
            stmt.bindString(2, did);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(4, headpic);
        }

        String othername = entity.getOthername();
        if (othername != null) {
            stmt.bindString(5, othername);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(7, thumb);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }

        String behavior = entity.getBehavior();
        if (behavior != null) {
            stmt.bindString(9, behavior);
        }

        String tocontent = entity.getTocontent();
        if (tocontent != null) {
            stmt.bindString(10, tocontent);
        }

        String pushtype = entity.getPushtype();
        if (pushtype != null) {
            stmt.bindString(11, pushtype);
        }

        String sendtime = entity.getSendtime();
        if (sendtime != null) {
            stmt.bindString(12, sendtime);
        }

        String messageid = entity.getMessageid();
        if (messageid != null) {
            stmt.bindString(13, messageid);
        }

        String messagekey = entity.getMessagekey();
        if (messagekey != null) {
            stmt.bindString(14, messagekey);
        }

        String readed = entity.getReaded();
        if (readed != null) {
            stmt.bindString(15, readed);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for a platform SQLiteStatement.
     * Both overloads must change together, or rows would differ depending on which statement type
     * AbstractDao hands in.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentMessage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String did = entity.getDid();
        if (did != null) {
            stmt.bindString(2, did);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(4, headpic);
        }

        String othername = entity.getOthername();
        if (othername != null) {
            stmt.bindString(5, othername);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(7, thumb);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }

        String behavior = entity.getBehavior();
        if (behavior != null) {
            stmt.bindString(9, behavior);
        }

        String tocontent = entity.getTocontent();
        if (tocontent != null) {
            stmt.bindString(10, tocontent);
        }

        String pushtype = entity.getPushtype();
        if (pushtype != null) {
            stmt.bindString(11, pushtype);
        }

        String sendtime = entity.getSendtime();
        if (sendtime != null) {
            stmt.bindString(12, sendtime);
        }

        String messageid = entity.getMessageid();
        if (messageid != null) {
            stmt.bindString(13, messageid);
        }

        String messagekey = entity.getMessagekey();
        if (messagekey != null) {
            stmt.bindString(14, messagekey);
        }

        String readed = entity.getReaded();
        if (readed != null) {
            stmt.bindString(15, readed);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
    }

    /**
     * Reads only the key column, where offset is the index of this entity's first column in the
     * cursor. The isNull check makes a NULL _id come back as null rather than the 0 that getLong
     * returns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommentMessage readEntity(Cursor cursor, int offset) {
        // Builds a new object with constructor arguments in column order. Each column is checked
        // with isNull first so NULL becomes null rather than 0 or an empty value. With offset 4,
        // for example, id is read from column 4 and userId from column 19.
        CommentMessage entity = new CommentMessage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // did
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headpic
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // othername
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thumb
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // behavior
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tocontent
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pushtype
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sendtime
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // messageid
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // messagekey
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // readed
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentMessage entity, int offset) {
        // Refills an existing instance instead of creating one, overwriting all sixteen fields. A
        // field whose column is NULL is set to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadpic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOthername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThumb(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBehavior(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTocontent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPushtype(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSendtime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMessageid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMessagekey(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReaded(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommentMessage entity, long rowId) {
        // rowId is the value SQLite stored in _id, since that column aliases the rowid. Writing it
        // back lets a later update or delete of this same object reach the new row. For example,
        // inserting with a null id into a table whose highest _id ever used is 9 gives 10, and the
        // entity's id becomes 10.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentMessage entity) {
        // A null entity returns null instead of throwing. A non-null entity returns its id, which
        // is null until it is inserted or assigned.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentMessage entity) {
        // Unlike getKey, this dereferences the entity without a null check, so a null entity
        // throws NullPointerException. A false result means the object has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
