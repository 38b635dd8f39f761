/*
 * Maps WskxResult objects to the WSKX_RESULT table for greenDAO's AbstractDao. It works like
 * CommentMessageDao: a nullable Long id in _id is filled by SQLite on insert and copied back by
 * updateKeyAfterInsert. Its TEXT columns are bound only when non-null, and cursor reads turn NULL
 * into null. The one exception is num, a primitive int in a NOT NULL column, which is always bound
 * and read without a null check. Column order, Properties ordinals, bind indexes and cursor
 * offsets must stay aligned across all methods.
 */
package com.talveno.haoshuimian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talveno.haoshuimian.model.WskxResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WSKX_RESULT".
 */
public class WskxResultDao extends AbstractDao<WskxResult, Long> {

    /**
     * Quoted copies of this name appear in createTable and dropTable, so all three places change
     * together.
     */
    public static final String TABLENAME = "WSKX_RESULT";

    /**
     * Properties of entity WskxResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 12 give each column's createTable position and its cursor offset. The bind
         * index is the ordinal plus one, so Num at ordinal 3 binds at slot 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardId = new Property(1, String.class, "cardId", false, "CARD_ID");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property Num = new Property(3, int.class, "num", false, "NUM");
        public final static Property Shape = new Property(4, String.class, "shape", false, "SHAPE");
        public final static Property StartTime = new Property(5, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, String.class, "endTime", false, "END_TIME");
        public final static Property Result = new Property(7, String.class, "result", false, "RESULT");
        public final static Property Rule = new Property(8, String.class, "rule", false, "RULE");
        public final static Property Step = new Property(9, String.class, "step", false, "STEP");
        public final static Property StepPoint = new Property(10, String.class, "stepPoint", false, "STEP_POINT");
        public final static Property ExciteId = new Property(11, String.class, "exciteId", false, "EXCITE_ID");
        public final static Property ErrorPoint = new Property(12, String.class, "errorPoint", false, "ERROR_POINT");
    }

    public WskxResultDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession builds this DAO through this constructor, passing its own cloned config and
     * itself.
     */
    public WskxResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise an existing table makes
        // execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id aliases the rowid with AUTOINCREMENT, so a NULL bound there receives a key above any
        // used before. NUM is the only NOT NULL column; the rest are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"WSKX_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CARD_ID\" TEXT," + // 1: cardId
                "\"COLOR\" TEXT," + // 2: color
                "\"NUM\" INTEGER NOT NULL," + // 3: num
                "\"SHAPE\" TEXT," + // 4: shape
                "\"START_TIME\" TEXT," + // 5: startTime
                "\"END_TIME\" TEXT," + // 6: endTime
                "\"RESULT\" TEXT," + // 7: result
                "\"RULE\" TEXT," + // 8: rule
                "\"STEP\" TEXT," + // 9: step
                "\"STEP_POINT\" TEXT," + // 10: stepPoint
                "\"EXCITE_ID\" TEXT," + // 11: exciteId
                "\"ERROR_POINT\" TEXT);"); // 12: errorPoint
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WSKX_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WskxResult entity) {
        // Statements are reused, and null strings leave their slot unbound. Clearing first turns
        // those slots into NULL rather than leaving the previous entity's values.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, letting SQLite choose the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(2, cardId);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        // num is bound on every call with no null check, matching the NOT NULL column; a value of
        // zero is stored as 0.
        stmt.bindLong(4, entity.getNum());

        // Slots 5 to 13 follow the nullable pattern: each is bound when its field is non-null and
        // otherwise stays NULL.
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(5, shape);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(8, result);
        }

        String rule = entity.getRule();
        if (rule != null) {
            stmt.bindString(9, rule);
        }

        String step = entity.getStep();
        if (step != null) {
            stmt.bindString(10, step);
        }

        String stepPoint = entity.getStepPoint();
        if (stepPoint != null) {
            stmt.bindString(11, stepPoint);
        }

        String exciteId = entity.getExciteId();
        if (exciteId != null) {
            stmt.bindString(12, exciteId);
        }

        String errorPoint = entity.getErrorPoint();
        if (errorPoint != null) {
            stmt.bindString(13, errorPoint);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WskxResult entity) {
        // Does the same binding as the DatabaseStatement overload for a platform SQLiteStatement;
        // both overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(2, cardId);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        stmt.bindLong(4, entity.getNum());

        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(5, shape);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(8, result);
        }

        String rule = entity.getRule();
        if (rule != null) {
            stmt.bindString(9, rule);
        }

        String step = entity.getStep();
        if (step != null) {
            stmt.bindString(10, step);
        }

        String stepPoint = entity.getStepPoint();
        if (stepPoint != null) {
            stmt.bindString(11, stepPoint);
        }

        String exciteId = entity.getExciteId();
        if (exciteId != null) {
            stmt.bindString(12, exciteId);
        }

        String errorPoint = entity.getErrorPoint();
        if (errorPoint != null) {
            stmt.bindString(13, errorPoint);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check makes a NULL _id come back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WskxResult readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset. With offset 2, for example, id is read from
        // column 2, num from column 5 and errorPoint from column 14.
        WskxResult entity = new WskxResult( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cardId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
                cursor.getInt(offset + 3), // num
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shape
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // startTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // endTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // result
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // rule
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // step
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // stepPoint
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // exciteId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // errorPoint
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WskxResult entity, int offset) {
        // Refills an existing instance, overwriting all thirteen fields. num is read with getInt
        // directly because its column cannot be NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNum(cursor.getInt(offset + 3));
        entity.setShape(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setResult(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRule(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStep(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStepPoint(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExciteId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setErrorPoint(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(WskxResult entity, long rowId) {
        // rowId is the key SQLite stored in _id, and copying it back lets later updates and
        // deletes of this object reach the new row. For example, if the highest _id ever used is
        // 4, inserting with a null id gives 5 and sets id to 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WskxResult entity) {
        // A null entity yields null; otherwise this returns the id, which stays null until the
        // entity is inserted or assigned one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WskxResult entity) {
        // Unlike getKey, a null entity throws NullPointerException here. A false result means the
        // object has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
