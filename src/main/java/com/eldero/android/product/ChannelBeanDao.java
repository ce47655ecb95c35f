/*
 * Maps ChannelBean objects to rows of the "channel" SQLite table for greenDAO: twenty text columns
 * keyed by the string id. The same column order is shared by the Properties ordinals, the columns
 * in createTable, the 1-based bind indexes in bindValues and the cursor offsets in readEntity. A
 * column added or moved must therefore be changed in all four places together. The key always
 * comes from the entity itself, never from SQLite's row id.
 */
package com.eldero.android.product;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldero.android.product.component.channel.ChannelBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "channel".
 */
public class ChannelBeanDao extends AbstractDao<ChannelBean, String> {

    /**
     * createTable and dropTable write the literal "channel" rather than reading this constant, so
     * the two must be kept equal by hand.
     */
    public static final String TABLENAME = "channel";

    /**
     * Properties of entity ChannelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key. Its column is TEXT PRIMARY KEY NOT NULL, so
         * each row needs a non-null id that is unique in the table.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Havenew = new Property(1, String.class, "havenew", false, "HAVENEW");
        public final static Property Channeltype = new Property(2, String.class, "channeltype", false, "CHANNELTYPE");
        public final static Property Firstpic = new Property(3, String.class, "firstpic", false, "FIRSTPIC");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Orderid = new Property(5, String.class, "orderid", false, "ORDERID");
        public final static Property Coltype = new Property(6, String.class, "coltype", false, "COLTYPE");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property Islogin = new Property(8, String.class, "islogin", false, "ISLOGIN");
        public final static Property Hudongtype = new Property(9, String.class, "hudongtype", false, "HUDONGTYPE");
        public final static Property Hudongurl = new Property(10, String.class, "hudongurl", false, "HUDONGURL");
        public final static Property Inventtype = new Property(11, String.class, "inventtype", false, "INVENTTYPE");
        public final static Property Hudongname = new Property(12, String.class, "hudongname", false, "HUDONGNAME");
        public final static Property Remark = new Property(13, String.class, "remark", false, "REMARK");
        public final static Property Cateimgurl = new Property(14, String.class, "cateimgurl", false, "CATEIMGURL");
        public final static Property Lightappurl = new Property(15, String.class, "lightappurl", false, "LIGHTAPPURL");
        public final static Property Issearch = new Property(16, String.class, "issearch", false, "ISSEARCH");
        public final static Property Bannerid = new Property(17, String.class, "bannerid", false, "BANNERID");
        public final static Property Weibotype = new Property(18, String.class, "weibotype", false, "WEIBOTYPE");
        /**
         * Ordinal 19 is the last, so one entity spans 20 cursor columns, from offset to offset +
         * 19.
         */
        public final static Property Commontype = new Property(19, String.class, "commontype", false, "COMMONTYPE");
    }

    public ChannelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing. DaoMaster's OpenHelper passes false when the database is
        // first created.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column other than ID is nullable TEXT, so all values are stored and compared as
        // strings. Ordering by ORDERID, for example, puts "10" before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"channel\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"HAVENEW\" TEXT," + // 1: havenew
                "\"CHANNELTYPE\" TEXT," + // 2: channeltype
                "\"FIRSTPIC\" TEXT," + // 3: firstpic
                "\"NAME\" TEXT," + // 4: name
                "\"ORDERID\" TEXT," + // 5: orderid
                "\"COLTYPE\" TEXT," + // 6: coltype
                "\"TYPE\" TEXT," + // 7: type
                "\"ISLOGIN\" TEXT," + // 8: islogin
                "\"HUDONGTYPE\" TEXT," + // 9: hudongtype
                "\"HUDONGURL\" TEXT," + // 10: hudongurl
                "\"INVENTTYPE\" TEXT," + // 11: inventtype
                "\"HUDONGNAME\" TEXT," + // 12: hudongname
                "\"REMARK\" TEXT," + // 13: remark
                "\"CATEIMGURL\" TEXT," + // 14: cateimgurl
                "\"LIGHTAPPURL\" TEXT," + // 15: lightappurl
                "\"ISSEARCH\" TEXT," + // 16: issearch
                "\"BANNERID\" TEXT," + // 17: bannerid
                "\"WEIBOTYPE\" TEXT," + // 18: weibotype
                "\"COMMONTYPE\" TEXT);"); // 19: commontype
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error. DaoMaster's
        // upgrade path passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"channel\"";
        db.execSQL(sql);
    }

    /** Bind indexes are 1-based, one above the Property ordinal; null fields are left NULL. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelBean entity) {
        // The compiled statement is reused from one entity to the next. Without clearing, a null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        String id = entity.getId();
        // A null id is left unbound, which is NULL. The NOT NULL primary key then rejects the
        // insert, so the id must be set before saving.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // havenew has Property ordinal 1, so it goes to placeholder 2; each field below follows
        // the same ordinal-plus-one rule.
        String havenew = entity.getHavenew();
        if (havenew != null) {
            stmt.bindString(2, havenew);
        }
        String channeltype = entity.getChanneltype();
        if (channeltype != null) {
            stmt.bindString(3, channeltype);
        }
        String firstpic = entity.getFirstpic();
        if (firstpic != null) {
            stmt.bindString(4, firstpic);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String orderid = entity.getOrderid();
        if (orderid != null) {
            stmt.bindString(6, orderid);
        }
        String coltype = entity.getColtype();
        if (coltype != null) {
            stmt.bindString(7, coltype);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
        String islogin = entity.getIslogin();
        if (islogin != null) {
            stmt.bindString(9, islogin);
        }
        String hudongtype = entity.getHudongtype();
        if (hudongtype != null) {
            stmt.bindString(10, hudongtype);
        }
        String hudongurl = entity.getHudongurl();
        if (hudongurl != null) {
            stmt.bindString(11, hudongurl);
        }
        String inventtype = entity.getInventtype();
        if (inventtype != null) {
            stmt.bindString(12, inventtype);
        }
        String hudongname = entity.getHudongname();
        if (hudongname != null) {
            stmt.bindString(13, hudongname);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(14, remark);
        }
        String cateimgurl = entity.getCateimgurl();
        if (cateimgurl != null) {
            stmt.bindString(15, cateimgurl);
        }
        String lightappurl = entity.getLightappurl();
        if (lightappurl != null) {
            stmt.bindString(16, lightappurl);
        }
        String issearch = entity.getIssearch();
        if (issearch != null) {
            stmt.bindString(17, issearch);
        }
        String bannerid = entity.getBannerid();
        if (bannerid != null) {
            stmt.bindString(18, bannerid);
        }
        String weibotype = entity.getWeibotype();
        if (weibotype != null) {
            stmt.bindString(19, weibotype);
        }
        String commontype = entity.getCommontype();
        if (commontype != null) {
            // commontype, ordinal 19, fills placeholder 20, the last of the twenty in the insert.
            stmt.bindString(20, commontype);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelBean entity) {
        // Same binding through greenDAO's statement wrapper, so the two overloads cannot differ.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; for a plain select it is
        // 0. The id is the first column, so it sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ChannelBean readEntity(Cursor cursor, int offset) {
        // Needs ChannelBean's no-argument constructor; every field is then set by the overload
        // below.
        ChannelBean entity = new ChannelBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelBean entity, int offset) {
        // Column k is read from offset + k, matching bind index k + 1. With offset 0, NAME
        // (ordinal 4) comes from cursor column 4, and a NULL there sets name to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHavenew(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChanneltype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstpic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setColtype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIslogin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHudongtype(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHudongurl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInventtype(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHudongname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRemark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCateimgurl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLightappurl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIssearch(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBannerid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWeibotype(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCommontype(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected final String updateKeyAfterInsert(ChannelBean entity, long rowId) {
        // With a text key, SQLite's rowId is not the key, so rowId is ignored, the entity's own id
        // is returned and nothing is written back.
        return entity.getId();
    }

    @Override
    public String getKey(ChannelBean entity) {
        // Returns null for a null entity or an unset id, instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChannelBean entity) {
        // Only null counts as missing, so an empty string id still counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
