/*
 * Maps LightAppInfo objects to rows of the "lightapp" SQLite table, and greenDAO's AbstractDao
 * calls these methods to insert, update, load and refresh them. Property ordinals, the column
 * order in createTable, bind slots and cursor positions must agree: field n is column n, bind slot
 * n+1 and cursor position offset+n. Writes go through bindValues and reads through readEntity.
 * After an insert, updateKeyAfterInsert copies the generated row id into appId. createTable and
 * dropTable are static and need only a Database, so they can run without a DAO instance.
 */
package com.eldero.android.product;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldero.android.product.component.lightapp.LightAppInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "lightapp".
 * The home page keeps the owning resource id in LightAppInfo's coverUrl (ComponentPageCallback),
 * so that field is stored in the RESOURCE_ID column and queried as Properties.ResourceId.
 */
public class LightAppBeanDao extends AbstractDao<LightAppInfo, Long> {

    /**
     * Keep this in step with the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "lightapp";

    /**
     * Properties of entity LightAppInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * AppId is the only key property (fourth argument true). It maps to "_id", which
         * createTable declares INTEGER PRIMARY KEY, so SQLite fills it from the row id when it is
         * inserted as NULL.
         */
        public final static Property AppId = new Property(0, Long.class, "appId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(2, String.class, "subtitle", false, "SUBTITLE");
        public final static Property ResourceId = new Property(3, String.class, "coverUrl", false, "RESOURCE_ID");
        public final static Property IconUrl = new Property(4, String.class, "iconUrl", false, "ICON_URL");
        public final static Property LinkUrl = new Property(5, String.class, "linkUrl", false, "LINK_URL");
        public final static Property AppKey = new Property(6, String.class, "appKey", false, "APP_KEY");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property Version = new Property(8, String.class, "version", false, "VERSION");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
        public final static Property CreateTime = new Property(10, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Author = new Property(11, String.class, "author", false, "AUTHOR");
    }

    public LightAppBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true this yields CREATE TABLE IF NOT EXISTS "lightapp", which does nothing on an
        // existing database; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the cursor positions read in readEntity. Every column except _id
        // is nullable TEXT, which is why each string field is bound and read behind a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"lightapp\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: appId
                "\"TITLE\" TEXT," + // 1: title
                "\"SUBTITLE\" TEXT," + // 2: subtitle
                "\"RESOURCE_ID\" TEXT," + // 3: coverUrl
                "\"ICON_URL\" TEXT," + // 4: iconUrl
                "\"LINK_URL\" TEXT," + // 5: linkUrl
                "\"APP_KEY\" TEXT," + // 6: appKey
                "\"REMARK\" TEXT," + // 7: remark
                "\"VERSION\" TEXT," + // 8: version
                "\"TYPE\" TEXT," + // 9: type
                "\"CREATE_TIME\" TEXT," + // 10: createTime
                "\"AUTHOR\" TEXT);"); // 11: author
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; either way every
        // stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"lightapp\"";
        db.execSQL(sql);
    }

    /** Bind indexes are 1-based, one above the Property ordinal; null fields are left NULL. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LightAppInfo entity) {
        // Cleared first because the statement may be reused for many entities; otherwise a field
        // that is null now would keep the value bound for the previous entity instead of becoming
        // NULL.
        stmt.clearBindings();
        Long appId = entity.getAppId();
        // A null appId leaves slot 1 NULL, so on insert SQLite assigns a fresh row id.
        if (appId != null) {
            stmt.bindLong(1, appId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(4, coverUrl);
        }
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(5, iconUrl);
        }
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(6, linkUrl);
        }
        String appKey = entity.getAppKey();
        if (appKey != null) {
            stmt.bindString(7, appKey);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(9, version);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(12, author);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LightAppInfo entity) {
        // Same binding through greenDAO's statement wrapper, so the two overloads cannot differ.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, without building an entity; a NULL _id gives null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LightAppInfo readEntity(Cursor cursor, int offset) {
        LightAppInfo entity = new LightAppInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LightAppInfo entity, int offset) {
        // offset is where this entity's columns begin in the row: with offset 0 columns 0–11 are
        // read, with offset 12 columns 12–23. Each NULL column becomes a null field, not a
        // default.
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLinkUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuthor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(LightAppInfo entity, long rowId) {
        // rowId is the id SQLite assigned to the insert; storing it keeps the in-memory entity
        // tied to its row so later updates and deletes by key find it.
        entity.setAppId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LightAppInfo entity) {
        // Gives null both for a null entity and for one that has not been inserted yet.
        return entity != null ? entity.getAppId() : null;
    }

    @Override
    public boolean hasKey(LightAppInfo entity) {
        // Expects a non-null entity; false means no appId has been set or assigned yet.
        return entity.getAppId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO refill an existing instance in place through readEntity(cursor,
        // entity, offset).
        return true;
    }
}
