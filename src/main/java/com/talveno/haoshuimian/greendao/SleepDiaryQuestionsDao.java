/*
 * Maps SleepDiaryQuestions objects to the SLEEP_DIARY_QUESTIONS table for greenDAO's AbstractDao.
 * Unlike CommentMessageDao and WskxResultDao, its key DIARYID is a primitive long that is always
 * bound, so the caller supplies the key and SQLite never picks it. createTable and dropTable run
 * the DDL, and bindValues writes the eleven fields into a statement for insert or update. readKey
 * and readEntity read a cursor row back into an object. The Properties ordinals, column order,
 * bind indexes and cursor offsets must stay aligned.
 */
package com.talveno.haoshuimian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talveno.haoshuimian.model.SleepDiaryQuestions;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SLEEP_DIARY_QUESTIONS".
 */
public class SleepDiaryQuestionsDao extends AbstractDao<SleepDiaryQuestions, Long> {

    public static final String TABLENAME = "SLEEP_DIARY_QUESTIONS";

    /**
     * Properties of entity SleepDiaryQuestions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Diaryid is long.class, not Long, and maps to DIARYID rather than _id. Ordinals 0 to 10
         * follow createTable's column order and are each one less than the bind index.
         */
        public final static Property Diaryid = new Property(0, long.class, "diaryid", true, "DIARYID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Unit = new Property(3, String.class, "unit", false, "UNIT");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Stype = new Property(5, String.class, "stype", false, "STYPE");
        public final static Property Sdata1 = new Property(6, String.class, "sdata1", false, "SDATA1");
        public final static Property Sdata2 = new Property(7, String.class, "sdata2", false, "SDATA2");
        public final static Property Defaultvalue = new Property(8, String.class, "defaultvalue", false, "DEFAULTVALUE");
        public final static Property Isuse = new Property(9, String.class, "isuse", false, "ISUSE");
        public final static Property Picurl = new Property(10, String.class, "picurl", false, "PICURL");
    }

    public SleepDiaryQuestionsDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession builds this DAO through this constructor, passing its own cloned config and
     * itself.
     */
    public SleepDiaryQuestionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise an existing table makes
        // execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DIARYID INTEGER PRIMARY KEY NOT NULL aliases the rowid but has no AUTOINCREMENT. The ten
        // other columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_DIARY_QUESTIONS\" (" + //
                "\"DIARYID\" INTEGER PRIMARY KEY NOT NULL," + // 0: diaryid
                "\"TITLE\" TEXT," + // 1: title
                "\"DESC\" TEXT," + // 2: desc
                "\"UNIT\" TEXT," + // 3: unit
                "\"STATUS\" TEXT," + // 4: status
                "\"STYPE\" TEXT," + // 5: stype
                "\"SDATA1\" TEXT," + // 6: sdata1
                "\"SDATA2\" TEXT," + // 7: sdata2
                "\"DEFAULTVALUE\" TEXT," + // 8: defaultvalue
                "\"ISUSE\" TEXT," + // 9: isuse
                "\"PICURL\" TEXT);"); // 10: picurl
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_DIARY_QUESTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepDiaryQuestions entity) {
        // Statements are reused, and the nullable strings below leave their slot unbound when
        // null. Clearing first makes those slots NULL instead of holding the previous entity's
        // values.
        stmt.clearBindings();
        // Always bound, with no null check, since the getter returns a primitive. Two entities
        // with the same diaryid collide on the primary key when inserted.
        stmt.bindLong(1, entity.getDiaryid());

        // Slots 2 to 11 follow the nullable pattern: each is bound when its field is non-null and
        // otherwise stays NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }

        String stype = entity.getStype();
        if (stype != null) {
            stmt.bindString(6, stype);
        }

        String sdata1 = entity.getSdata1();
        if (sdata1 != null) {
            stmt.bindString(7, sdata1);
        }

        String sdata2 = entity.getSdata2();
        if (sdata2 != null) {
            stmt.bindString(8, sdata2);
        }

        String defaultvalue = entity.getDefaultvalue();
        if (defaultvalue != null) {
            stmt.bindString(9, defaultvalue);
        }

        String isuse = entity.getIsuse();
        if (isuse != null) {
            stmt.bindString(10, isuse);
        }

        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(11, picurl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepDiaryQuestions entity) {
        // Does the same binding as the DatabaseStatement overload for a platform SQLiteStatement;
        // the two overloads must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDiaryid());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }

        String stype = entity.getStype();
        if (stype != null) {
            stmt.bindString(6, stype);
        }

        String sdata1 = entity.getSdata1();
        if (sdata1 != null) {
            stmt.bindString(7, sdata1);
        }

        String sdata2 = entity.getSdata2();
        if (sdata2 != null) {
            stmt.bindString(8, sdata2);
        }

        String defaultvalue = entity.getDefaultvalue();
        if (defaultvalue != null) {
            stmt.bindString(9, defaultvalue);
        }

        String isuse = entity.getIsuse();
        if (isuse != null) {
            stmt.bindString(10, isuse);
        }

        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(11, picurl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed here because DIARYID is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public SleepDiaryQuestions readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order starting at offset. With offset 0, diaryid is
        // column 0 and picurl is column 10. Each string column that is NULL becomes null.
        SleepDiaryQuestions entity = new SleepDiaryQuestions( //
                cursor.getLong(offset + 0), // diaryid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unit
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // stype
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sdata1
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sdata2
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // defaultvalue
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isuse
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // picurl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SleepDiaryQuestions entity, int offset) {
        // Overwrites every field of the given instance, setting string fields to null where their
        // columns are NULL.
        entity.setDiaryid(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStype(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSdata1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSdata2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDefaultvalue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsuse(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPicurl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(SleepDiaryQuestions entity, long rowId) {
        // Because DIARYID aliases the rowid, rowId equals the diaryid just bound, so this writes
        // back the same value. For example, inserting diaryid 12 gives rowId 12.
        entity.setDiaryid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SleepDiaryQuestions entity) {
        if (entity != null) {
            // The primitive diaryid is boxed, so a non-null entity always yields a non-null key,
            // including 0.
            return entity.getDiaryid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepDiaryQuestions entity) {
        // Every call throws UnsupportedOperationException, because a primitive key can never be
        // absent. Code using this DAO therefore cannot ask whether an entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
