/*
 * Maps InfoEntry objects to the "info" table for greenDAO. The table has a Long key in SQLite's
 * "_id" column, four int fields stored as INTEGER NOT NULL, and nullable TEXT for all the rest.
 * The same column order is shared by the Properties ordinals, createTable, the bind indexes
 * (ordinal + 1) and the cursor offsets (offset + ordinal), so a field change must touch all four.
 * On insert, a null id is left unbound, SQLite picks the row id, and updateKeyAfterInsert copies
 * it back into the entity.
 */
package com.eldero.android.product;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldero.android.product.component.info.InfoEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "info".
 */
public class InfoBeanDao extends AbstractDao<InfoEntry, Long> {

    /**
     * createTable and dropTable write the literal "info" rather than reading this constant, so the
     * two must be kept equal by hand.
     */
    public static final String TABLENAME = "info";

    /**
     * Properties of entity InfoEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key property, stored in the "_id" column. Its Long type lets null mean that the
         * entry has no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TitleId = new Property(1, String.class, "titleId", false, "TITLE_ID");
        public final static Property ResourceId = new Property(2, String.class, "resourceId", false, "RESOURCE_ID");
        public final static Property ResName = new Property(3, String.class, "resName", false, "RES_NAME");
        public final static Property TitleText = new Property(4, String.class, "titleText", false, "TITLE_TEXT");
        public final static Property SubTitle = new Property(5, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property Author = new Property(6, String.class, "author", false, "AUTHOR");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Source = new Property(8, String.class, "source", false, "SOURCE");
        public final static Property Time = new Property(9, String.class, "time", false, "TIME");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
        public final static Property OrgName = new Property(11, String.class, "orgName", false, "ORG_NAME");
        public final static Property UnitName = new Property(12, String.class, "unitName", false, "UNIT_NAME");
        /**
         * Declared as int.class, so this and the other three int properties are bound and read
         * without null checks, unlike the String ones.
         */
        public final static Property TopId = new Property(13, int.class, "topId", false, "TOP_ID");
        public final static Property OrderId = new Property(14, int.class, "orderId", false, "ORDER_ID");
        public final static Property PoiType = new Property(15, String.class, "poiType", false, "POI_TYPE");
        public final static Property PoiLocation = new Property(16, String.class, "poiLocation", false, "POI_LOCATION");
        public final static Property Address = new Property(17, String.class, "address", false, "ADDRESS");
        public final static Property InfoType = new Property(18, String.class, "infoType", false, "INFO_TYPE");
        public final static Property ListType = new Property(19, String.class, "listType", false, "LIST_TYPE");
        public final static Property ZTid = new Property(20, String.class, "zTid", false, "Z_TID");
        public final static Property ZName = new Property(21, String.class, "zName", false, "Z_NAME");
        public final static Property CommentCount = new Property(22, int.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property IsComment = new Property(23, int.class, "isComment", false, "IS_COMMENT");
        public final static Property Remark = new Property(24, String.class, "remark", false, "REMARK");
        public final static Property SaveTime = new Property(25, String.class, "saveTime", false, "SAVE_TIME");
        public final static Property Category = new Property(26, String.class, "category", false, "CATEGORY");
        public final static Property AudioTitle = new Property(27, String.class, "audioTitle", false, "AUDIO_TITLE");
        public final static Property AudioUrl = new Property(28, String.class, "audioUrl", false, "AUDIO_URL");
        public final static Property AudioTime = new Property(29, String.class, "audioTime", false, "AUDIO_TIME");
        public final static Property TagColor = new Property(30, String.class, "tagColor", false, "TAG_COLOR");
        /**
         * Ordinal 31 is the last, so one entity spans 32 cursor columns, from offset to offset +
         * 31.
         */
        public final static Property TagName = new Property(31, String.class, "tagName", false, "TAG_NAME");
    }

    public InfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"TITLE_ID\" TEXT," + // 1: titleId
                "\"RESOURCE_ID\" TEXT," + // 2: resourceId
                "\"RES_NAME\" TEXT," + // 3: resName
                "\"TITLE_TEXT\" TEXT," + // 4: titleText
                "\"SUB_TITLE\" TEXT," + // 5: subTitle
                "\"AUTHOR\" TEXT," + // 6: author
                "\"IMAGE_URL\" TEXT," + // 7: imageUrl
                "\"SOURCE\" TEXT," + // 8: source
                "\"TIME\" TEXT," + // 9: time
                "\"URL\" TEXT," + // 10: url
                "\"ORG_NAME\" TEXT," + // 11: orgName
                "\"UNIT_NAME\" TEXT," + // 12: unitName
                "\"TOP_ID\" INTEGER NOT NULL," + // 13: topId
                "\"ORDER_ID\" INTEGER NOT NULL," + // 14: orderId
                "\"POI_TYPE\" TEXT," + // 15: poiType
                "\"POI_LOCATION\" TEXT," + // 16: poiLocation
                "\"ADDRESS\" TEXT," + // 17: address
                "\"INFO_TYPE\" TEXT," + // 18: infoType
                "\"LIST_TYPE\" TEXT," + // 19: listType
                "\"Z_TID\" TEXT," + // 20: zTid
                "\"Z_NAME\" TEXT," + // 21: zName
                "\"COMMENT_COUNT\" INTEGER NOT NULL," + // 22: commentCount
                "\"IS_COMMENT\" INTEGER NOT NULL," + // 23: isComment
                "\"REMARK\" TEXT," + // 24: remark
                "\"SAVE_TIME\" TEXT," + // 25: saveTime
                "\"CATEGORY\" TEXT," + // 26: category
                "\"AUDIO_TITLE\" TEXT," + // 27: audioTitle
                "\"AUDIO_URL\" TEXT," + // 28: audioUrl
                "\"AUDIO_TIME\" TEXT," + // 29: audioTime
                "\"TAG_COLOR\" TEXT," + // 30: tagColor
                "\"TAG_NAME\" TEXT);"); // 31: tagName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"info\"";
        db.execSQL(sql);
    }

    /** Bind indexes are 1-based, one above the Property ordinal; null fields are left NULL. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InfoEntry entity) {
        // The statement is reused between entities. Clearing makes every field that is skipped
        // below NULL, rather than the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns one on insert. A set id is inserted as given,
        // and a plain insert with an id already in the table fails on the primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String titleId = entity.getTitleId();
        if (titleId != null) {
            stmt.bindString(2, titleId);
        }
        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(3, resourceId);
        }
        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(4, resName);
        }
        String titleText = entity.getTitleText();
        if (titleText != null) {
            stmt.bindString(5, titleText);
        }
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(6, subTitle);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(9, source);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(10, time);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(12, orgName);
        }
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(13, unitName);
        }
        // Primitive getters cannot return null, so these are bound unconditionally. The int widens
        // to long without change, so -1 is stored as -1.
        stmt.bindLong(14, entity.getTopId());
        stmt.bindLong(15, entity.getOrderId());
        String poiType = entity.getPoiType();
        if (poiType != null) {
            stmt.bindString(16, poiType);
        }
        String poiLocation = entity.getPoiLocation();
        if (poiLocation != null) {
            stmt.bindString(17, poiLocation);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(18, address);
        }
        String infoType = entity.getInfoType();
        if (infoType != null) {
            stmt.bindString(19, infoType);
        }
        String listType = entity.getListType();
        if (listType != null) {
            stmt.bindString(20, listType);
        }
        String zTid = entity.getZTid();
        if (zTid != null) {
            stmt.bindString(21, zTid);
        }
        String zName = entity.getZName();
        if (zName != null) {
            stmt.bindString(22, zName);
        }
        // commentCount and isComment have ordinals 22 and 23, hence placeholders 23 and 24.
        stmt.bindLong(23, entity.getCommentCount());
        stmt.bindLong(24, entity.getIsComment());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(26, saveTime);
        }
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(27, category);
        }
        String audioTitle = entity.getAudioTitle();
        if (audioTitle != null) {
            stmt.bindString(28, audioTitle);
        }
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(29, audioUrl);
        }
        String audioTime = entity.getAudioTime();
        if (audioTime != null) {
            stmt.bindString(30, audioTime);
        }
        String tagColor = entity.getTagColor();
        if (tagColor != null) {
            stmt.bindString(31, tagColor);
        }
        String tagName = entity.getTagName();
        if (tagName != null) {
            // tagName, ordinal 31, fills placeholder 32, the last of the insert.
            stmt.bindString(32, tagName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InfoEntry entity) {
        // Same binding through greenDAO's statement wrapper, so the two overloads cannot differ.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" yields a null key. Otherwise getLong is boxed into a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InfoEntry readEntity(Cursor cursor, int offset) {
        // Needs InfoEntry's no-argument constructor; every field is then set by the overload
        // below.
        InfoEntry entity = new InfoEntry();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InfoEntry entity, int offset) {
        // Column k is read from offset + k. With offset 0, AUTHOR (ordinal 6) comes from cursor
        // column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResourceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitleText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrgName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUnitName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // No isNull check here. TOP_ID, ORDER_ID, COMMENT_COUNT and IS_COMMENT are NOT NULL, so
        // rows written by this DAO always hold a number.
        entity.setTopId(cursor.getInt(offset + 13));
        entity.setOrderId(cursor.getInt(offset + 14));
        entity.setPoiType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPoiLocation(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAddress(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInfoType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setListType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setZTid(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCommentCount(cursor.getInt(offset + 22));
        entity.setIsComment(cursor.getInt(offset + 23));
        entity.setRemark(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSaveTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCategory(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAudioTitle(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAudioUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAudioTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTagColor(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // The last column, offset + 31, ends this entity's columns in the cursor.
        entity.setTagName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
    }

    @Override
    protected final Long updateKeyAfterInsert(InfoEntry entity, long rowId) {
        // The row id from the insert is written back into the entity and returned as its key.
        // After insert, the caller's object therefore holds its id; the first insert into an empty
        // table gets 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InfoEntry entity) {
        // Returns null for a null entity or an unsaved one, instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(InfoEntry entity) {
        // False for a new entry until an insert assigns its id through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
