/*
 * Maps PicsBean objects to the four-column "pics" table through greenDAO's AbstractDao. bindValues
 * writes an entity into a statement, readEntity rebuilds one from a cursor row, and
 * updateKeyAfterInsert stores the generated row id back into id. Property ordinal n is column n,
 * bind slot n+1 and cursor position offset+n, so all four must change together.
 */
package com.eldero.android.product;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldero.android.product.component.splash.PicsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "pics".
 */
public class PicsBeanDao extends AbstractDao<PicsBean, Long> {

    /**
     * Keep this in step with the quoted name literal in createTable and dropTable.
     */
    public static final String TABLENAME = "pics";

    /**
     * Properties of entity PicsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property. "_id" is INTEGER PRIMARY KEY, so inserting with a null id
         * lets SQLite assign one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pic = new Property(1, String.class, "pic", false, "PIC");
        public final static Property Link = new Property(2, String.class, "link", false, "LINK");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
    }

    public PicsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three text columns are nullable, which matches the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"pics\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PIC\" TEXT," + // 1: pic
                "\"LINK\" TEXT," + // 2: link
                "\"TEXT\" TEXT);"); // 3: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"pics\"";
        db.execSQL(sql);
    }

    /** Bind indexes are 1-based, one above the Property ordinal; null fields are left NULL. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PicsBean entity) {
        // Cleared so that, on a reused statement, a value from an earlier entity cannot stay in a
        // slot whose field is null now.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(2, pic);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PicsBean entity) {
        // Same binding through greenDAO's statement wrapper, so the two overloads cannot differ.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PicsBean readEntity(Cursor cursor, int offset) {
        PicsBean entity = new PicsBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PicsBean entity, int offset) {
        // With offset 0 columns 0–3 are read; a larger offset reads the same four from further
        // along a wider row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(PicsBean entity, long rowId) {
        // Writes SQLite's assigned row id back, so the entity can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PicsBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PicsBean entity) {
        // Expects a non-null entity; false means no id has been set or assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
