/*
 * Maps ResourceItem objects to the 26-column "resource" table through greenDAO's AbstractDao. The
 * row key is recordId, separate from the text RESOURCE_ID column. The schema puts no uniqueness
 * constraint on RESOURCE_ID, so nothing here stops two rows from sharing a resourceId. Three
 * fields, orderId, isComment and isSearch, are int primitives kept in NOT NULL INTEGER columns and
 * are handled without null checks; every other field is nullable TEXT. Property ordinal n, column
 * n, bind slot n+1 and cursor position offset+n must stay aligned whenever a field is added or
 * moved.
 */
package com.eldero.android.product;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldero.android.product.component.resource.ResourceItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "resource".
 */
public class ResourceBeanDao extends AbstractDao<ResourceItem, Long> {

    /**
     * Keep this in step with the quoted name literal in createTable and dropTable.
     */
    public static final String TABLENAME = "resource";

    /**
     * Properties of entity ResourceItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * RecordId is the only key property and maps to "_id"; ResourceId below is an ordinary
         * column.
         */
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        /**
         * LightAppBeanDao stores a value under a column of this same name; the two tables share
         * only the column name, and no foreign key links them.
         */
        public final static Property ResourceId = new Property(1, String.class, "resourceId", false, "RESOURCE_ID");
        public final static Property ResourceName = new Property(2, String.class, "resourceName", false, "RESOURCE_NAME");
        public final static Property ResourceType = new Property(3, String.class, "resourceType", false, "RESOURCE_TYPE");
        public final static Property CommonType = new Property(4, String.class, "commonType", false, "COMMON_TYPE");
        public final static Property HudongType = new Property(5, String.class, "hudongType", false, "HUDONG_TYPE");
        public final static Property InventType = new Property(6, String.class, "inventType", false, "INVENT_TYPE");
        public final static Property HudongUrl = new Property(7, String.class, "hudongUrl", false, "HUDONG_URL");
        public final static Property LightAppType = new Property(8, String.class, "lightAppType", false, "LIGHT_APP_TYPE");
        public final static Property LightAppUrl = new Property(9, String.class, "lightAppUrl", false, "LIGHT_APP_URL");
        public final static Property ShowType = new Property(10, String.class, "showType", false, "SHOW_TYPE");
        public final static Property CateImgUrl = new Property(11, String.class, "cateImgUrl", false, "CATE_IMG_URL");
        public final static Property IsLogin = new Property(12, String.class, "isLogin", false, "IS_LOGIN");
        /**
         * OrderId, IsComment and IsSearch are declared int.class, a primitive, so they never hold
         * null; their columns are NOT NULL to match.
         */
        public final static Property OrderId = new Property(13, int.class, "orderId", false, "ORDER_ID");
        public final static Property BannerId = new Property(14, String.class, "bannerId", false, "BANNER_ID");
        public final static Property ParId = new Property(15, String.class, "parId", false, "PAR_ID");
        public final static Property ChannelId = new Property(16, String.class, "channelId", false, "CHANNEL_ID");
        public final static Property CateId = new Property(17, String.class, "cateId", false, "CATE_ID");
        public final static Property WeiboType = new Property(18, String.class, "weiboType", false, "WEIBO_TYPE");
        public final static Property IsComment = new Property(19, int.class, "isComment", false, "IS_COMMENT");
        public final static Property IsSearch = new Property(20, int.class, "isSearch", false, "IS_SEARCH");
        public final static Property IsTop = new Property(21, String.class, "isTop", false, "IS_TOP");
        public final static Property IsShowTopView = new Property(22, String.class, "isShowTopView", false, "IS_SHOW_TOP_VIEW");
        public final static Property Time = new Property(23, String.class, "time", false, "TIME");
        public final static Property ExtraInfo = new Property(24, String.class, "extraInfo", false, "EXTRA_INFO");
        public final static Property ExtraData = new Property(25, String.class, "extraData", false, "EXTRA_DATA");
    }

    public ResourceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true this yields CREATE TABLE IF NOT EXISTS "resource", which does nothing on an
        // existing database; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL on ORDER_ID, IS_COMMENT and IS_SEARCH is why bindValues binds them every
        // time. An insert that left one of those slots unbound would store NULL there and break
        // the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"resource\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: recordId
                "\"RESOURCE_ID\" TEXT," + // 1: resourceId
                "\"RESOURCE_NAME\" TEXT," + // 2: resourceName
                "\"RESOURCE_TYPE\" TEXT," + // 3: resourceType
                "\"COMMON_TYPE\" TEXT," + // 4: commonType
                "\"HUDONG_TYPE\" TEXT," + // 5: hudongType
                "\"INVENT_TYPE\" TEXT," + // 6: inventType
                "\"HUDONG_URL\" TEXT," + // 7: hudongUrl
                "\"LIGHT_APP_TYPE\" TEXT," + // 8: lightAppType
                "\"LIGHT_APP_URL\" TEXT," + // 9: lightAppUrl
                "\"SHOW_TYPE\" TEXT," + // 10: showType
                "\"CATE_IMG_URL\" TEXT," + // 11: cateImgUrl
                "\"IS_LOGIN\" TEXT," + // 12: isLogin
                "\"ORDER_ID\" INTEGER NOT NULL," + // 13: orderId
                "\"BANNER_ID\" TEXT," + // 14: bannerId
                "\"PAR_ID\" TEXT," + // 15: parId
                "\"CHANNEL_ID\" TEXT," + // 16: channelId
                "\"CATE_ID\" TEXT," + // 17: cateId
                "\"WEIBO_TYPE\" TEXT," + // 18: weiboType
                "\"IS_COMMENT\" INTEGER NOT NULL," + // 19: isComment
                "\"IS_SEARCH\" INTEGER NOT NULL," + // 20: isSearch
                "\"IS_TOP\" TEXT," + // 21: isTop
                "\"IS_SHOW_TOP_VIEW\" TEXT," + // 22: isShowTopView
                "\"TIME\" TEXT," + // 23: time
                "\"EXTRA_INFO\" TEXT," + // 24: extraInfo
                "\"EXTRA_DATA\" TEXT);"); // 25: extraData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; either way all stored
        // rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"resource\"";
        db.execSQL(sql);
    }

    /** Bind indexes are 1-based, one above the Property ordinal; null fields are left NULL. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ResourceItem entity) {
        // Cleared because the statement may be reused for many entities; otherwise a field that is
        // null now would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long recordId = entity.getRecordId();
        // A null recordId leaves slot 1 NULL, so on insert SQLite assigns a fresh row id.
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        // resourceId is ordinal 1, so it goes to slot 2, the RESOURCE_ID column.
        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(2, resourceId);
        }
        String resourceName = entity.getResourceName();
        if (resourceName != null) {
            stmt.bindString(3, resourceName);
        }
        String resourceType = entity.getResourceType();
        if (resourceType != null) {
            stmt.bindString(4, resourceType);
        }
        String commonType = entity.getCommonType();
        if (commonType != null) {
            stmt.bindString(5, commonType);
        }
        String hudongType = entity.getHudongType();
        if (hudongType != null) {
            stmt.bindString(6, hudongType);
        }
        String inventType = entity.getInventType();
        if (inventType != null) {
            stmt.bindString(7, inventType);
        }
        String hudongUrl = entity.getHudongUrl();
        if (hudongUrl != null) {
            stmt.bindString(8, hudongUrl);
        }
        String lightAppType = entity.getLightAppType();
        if (lightAppType != null) {
            stmt.bindString(9, lightAppType);
        }
        String lightAppUrl = entity.getLightAppUrl();
        if (lightAppUrl != null) {
            stmt.bindString(10, lightAppUrl);
        }
        String showType = entity.getShowType();
        if (showType != null) {
            stmt.bindString(11, showType);
        }
        String cateImgUrl = entity.getCateImgUrl();
        if (cateImgUrl != null) {
            stmt.bindString(12, cateImgUrl);
        }
        String isLogin = entity.getIsLogin();
        if (isLogin != null) {
            stmt.bindString(13, isLogin);
        }
        // Bound with no null check because the getter yields a primitive int, which bindLong
        // widens to long. Slot 14 is ordinal 13 + 1 and sits between isLogin (13) and bannerId
        // (15).
        stmt.bindLong(14, entity.getOrderId());
        String bannerId = entity.getBannerId();
        if (bannerId != null) {
            stmt.bindString(15, bannerId);
        }
        String parId = entity.getParId();
        if (parId != null) {
            stmt.bindString(16, parId);
        }
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(17, channelId);
        }
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(18, cateId);
        }
        String weiboType = entity.getWeiboType();
        if (weiboType != null) {
            stmt.bindString(19, weiboType);
        }
        // isComment and isSearch are ordinals 19 and 20, so they go to slots 20 and 21. Moving
        // them by one would write them into WEIBO_TYPE or IS_TOP.
        stmt.bindLong(20, entity.getIsComment());
        stmt.bindLong(21, entity.getIsSearch());
        String isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindString(22, isTop);
        }
        String isShowTopView = entity.getIsShowTopView();
        if (isShowTopView != null) {
            stmt.bindString(23, isShowTopView);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(24, time);
        }
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(25, extraInfo);
        }
        String extraData = entity.getExtraData();
        if (extraData != null) {
            // extraData is the last field: ordinal 25, slot 26, one slot for each of the 26
            // columns.
            stmt.bindString(26, extraData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ResourceItem entity) {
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
    public ResourceItem readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload, so the column
        // mapping lives in one place.
        ResourceItem entity = new ResourceItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ResourceItem entity, int offset) {
        // offset is where this entity's columns begin: with offset 0 columns 0–25 are read, with
        // offset 10 columns 10–35. Each NULL text column becomes a null field.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResourceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResourceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResourceType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCommonType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHudongType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInventType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHudongUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLightAppType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLightAppUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShowType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCateImgUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsLogin(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // There is no isNull check because ORDER_ID is NOT NULL in the schema, so a row written
        // through bindValues always has a value here.
        entity.setOrderId(cursor.getInt(offset + 13));
        entity.setBannerId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setParId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setChannelId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCateId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWeiboType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // IS_COMMENT and IS_SEARCH are NOT NULL too, so they are read straight into the int fields
        // like orderId.
        entity.setIsComment(cursor.getInt(offset + 19));
        entity.setIsSearch(cursor.getInt(offset + 20));
        entity.setIsTop(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsShowTopView(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setExtraInfo(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setExtraData(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
    }

    @Override
    protected final Long updateKeyAfterInsert(ResourceItem entity, long rowId) {
        // rowId is the id SQLite assigned to the insert; storing it in recordId ties the entity to
        // its row for later updates and deletes.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ResourceItem entity) {
        // Gives null both for a null entity and for one that has not been inserted yet.
        return entity != null ? entity.getRecordId() : null;
    }

    @Override
    public boolean hasKey(ResourceItem entity) {
        // Expects a non-null entity; false means no recordId has been set or assigned yet.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO refill an existing instance in place through readEntity(cursor,
        // entity, offset).
        return true;
    }
}
