/*
 * Stores and loads UserInfoBean objects as rows of the SQLite table "userinfo" through greenDAO's
 * AbstractDao, keyed by the entity's String uuid. Each of the 42 fields has an ordinal from 0 to
 * 41, and four places must agree on it: the Properties list, the column order in createTable, the
 * statement parameter index in both bindValues methods (ordinal plus one), and the cursor column
 * in both readEntity methods (offset plus ordinal). greenDAO calls bindValues when writing,
 * readEntity and readKey when loading, and getKey, hasKey and updateKeyAfterInsert when tracking
 * identity. Adding, removing or reordering a column means changing all of these places together.
 * Every column is TEXT and every field is a String, so no type conversion happens in either
 * direction.
 */
package com.eldero.android.product;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldero.android.product.component.user.model.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "userinfo".
*/
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, String> {

    /**
     * Table name used in SQL. It must match the quoted "userinfo" literals written out by
     * createTable and dropTable, which do not reference this constant.
     */
    public static final String TABLENAME = "userinfo";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order: ordinal, Java type, field name, primary-key flag and
         * column name. Only uuid passes true for the flag, which matches the PRIMARY KEY clause in
         * createTable. Its ordinal 0 is why readKey reads the column at offset + 0.
         */
        public final static Property uuid = new Property(0, String.class, "uuid", true, "UUID");
        /**
         * Ordinals run in an unbroken sequence from 0 to 41. Each one must equal the column's
         * position in createTable and must be one less than its bind index in bindValues. For
         * example, loginname is ordinal 1, bind parameter 2 and cursor column offset + 1.
         */
        public final static Property loginname = new Property(1, String.class, "loginname", false, "LOGINNAME");
        public final static Property realname = new Property(2, String.class, "realname", false, "REALNAME");
        public final static Property mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property cardid = new Property(6, String.class, "cardid", false, "CARDID");
        public final static Property result = new Property(7, String.class, "result", false, "RESULT");
        public final static Property token = new Property(8, String.class, "token", false, "TOKEN");
        public final static Property type = new Property(9, String.class, "type", false, "TYPE");
        public final static Property sundata = new Property(10, String.class, "sundata", false, "SUNDATA");
        public final static Property ticket = new Property(11, String.class, "ticket", false, "TICKET");
        public final static Property isauth = new Property(12, String.class, "isauth", false, "ISAUTH");
        public final static Property authlevel = new Property(13, String.class, "authlevel", false, "AUTHLEVEL");
        public final static Property sessionid = new Property(14, String.class, "sessionid", false, "SESSIONID");
        public final static Property newname = new Property(15, String.class, "newname", false, "NEWNAME");
        public final static Property email = new Property(16, String.class, "email", false, "EMAIL");
        public final static Property hasset = new Property(17, String.class, "hasset", false, "HASSET");
        /**
         * The field name is camelCase but the column is LOGIN_TYPE. QueryBuilder conditions and
         * raw SQL must use the column name given here, not the field name.
         */
        public final static Property loginType = new Property(18, String.class, "loginType", false, "LOGIN_TYPE");
        /**
         * Like loginType, the field extensionNumber is stored in the upper-case underscored column
         * EXTENSION_NUMBER.
         */
        public final static Property extensionNumber = new Property(19, String.class, "extensionNumber", false, "EXTENSION_NUMBER");
        public final static Property msgtag = new Property(20, String.class, "msgtag", false, "MSGTAG");
        public final static Property devicecode = new Property(21, String.class, "devicecode", false, "DEVICECODE");
        public final static Property secondpwd = new Property(22, String.class, "secondpwd", false, "SECONDPWD");
        public final static Property corrole = new Property(23, String.class, "corrole", false, "CORROLE");
        public final static Property apprdate = new Property(24, String.class, "apprdate", false, "APPRDATE");
        public final static Property dom = new Property(25, String.class, "dom", false, "DOM");
        /**
         * Field names that already contain an underscore, such as fr_entity, enttype_cn and
         * regorg_cn, keep it unchanged in the column name.
         */
        public final static Property fr_entity = new Property(26, String.class, "fr_entity", false, "FR_ENTITY");
        public final static Property enttype_cn = new Property(27, String.class, "enttype_cn", false, "ENTTYPE_CN");
        public final static Property estdate = new Property(28, String.class, "estdate", false, "ESTDATE");
        public final static Property themes = new Property(29, String.class, "themes", false, "THEMES");
        public final static Property isauthuser = new Property(30, String.class, "isauthuser", false, "ISAUTHUSER");
        public final static Property regorg_cn = new Property(31, String.class, "regorg_cn", false, "REGORG_CN");
        public final static Property corusername = new Property(32, String.class, "corusername", false, "CORUSERNAME");
        public final static Property name = new Property(33, String.class, "name", false, "NAME");
        public final static Property cortype = new Property(34, String.class, "cortype", false, "CORTYPE");
        public final static Property opscope = new Property(35, String.class, "opscope", false, "OPSCOPE");
        public final static Property regcap = new Property(36, String.class, "regcap", false, "REGCAP");
        public final static Property loginstate = new Property(37, String.class, "loginstate", false, "LOGINSTATE");
        public final static Property cornumber = new Property(38, String.class, "cornumber", false, "CORNUMBER");
        public final static Property opto = new Property(39, String.class, "opto", false, "OPTO");
        public final static Property corname = new Property(40, String.class, "corname", false, "CORNAME");
        public final static Property opfrom = new Property(41, String.class, "opfrom", false, "OPFROM");
    }


    /**
     * The DaoConfig and DaoSession go straight to AbstractDao, which uses the config for table
     * metadata and statements. No other state is kept in this class.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses the optional clause. When ifNotExists is true, the statement begins "CREATE
        // TABLE IF NOT EXISTS "userinfo" (", so calling it on an existing table does nothing. When
        // it is false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, 0 (UUID) through 41 (OPFROM), each as TEXT. Only
        // UUID carries constraints (PRIMARY KEY NOT NULL), so every other column accepts NULL,
        // which is how the null fields skipped in bindValues are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"userinfo\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"LOGINNAME\" TEXT," + // 1: loginname
                "\"REALNAME\" TEXT," + // 2: realname
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"ADDRESS\" TEXT," + // 4: address
                "\"PHONE\" TEXT," + // 5: phone
                "\"CARDID\" TEXT," + // 6: cardid
                "\"RESULT\" TEXT," + // 7: result
                "\"TOKEN\" TEXT," + // 8: token
                "\"TYPE\" TEXT," + // 9: type
                "\"SUNDATA\" TEXT," + // 10: sundata
                "\"TICKET\" TEXT," + // 11: ticket
                "\"ISAUTH\" TEXT," + // 12: isauth
                "\"AUTHLEVEL\" TEXT," + // 13: authlevel
                "\"SESSIONID\" TEXT," + // 14: sessionid
                "\"NEWNAME\" TEXT," + // 15: newname
                "\"EMAIL\" TEXT," + // 16: email
                "\"HASSET\" TEXT," + // 17: hasset
                "\"LOGIN_TYPE\" TEXT," + // 18: loginType
                "\"EXTENSION_NUMBER\" TEXT," + // 19: extensionNumber
                "\"MSGTAG\" TEXT," + // 20: msgtag
                "\"DEVICECODE\" TEXT," + // 21: devicecode
                "\"SECONDPWD\" TEXT," + // 22: secondpwd
                "\"CORROLE\" TEXT," + // 23: corrole
                "\"APPRDATE\" TEXT," + // 24: apprdate
                "\"DOM\" TEXT," + // 25: dom
                "\"FR_ENTITY\" TEXT," + // 26: fr_entity
                "\"ENTTYPE_CN\" TEXT," + // 27: enttype_cn
                "\"ESTDATE\" TEXT," + // 28: estdate
                "\"THEMES\" TEXT," + // 29: themes
                "\"ISAUTHUSER\" TEXT," + // 30: isauthuser
                "\"REGORG_CN\" TEXT," + // 31: regorg_cn
                "\"CORUSERNAME\" TEXT," + // 32: corusername
                "\"NAME\" TEXT," + // 33: name
                "\"CORTYPE\" TEXT," + // 34: cortype
                "\"OPSCOPE\" TEXT," + // 35: opscope
                "\"REGCAP\" TEXT," + // 36: regcap
                "\"LOGINSTATE\" TEXT," + // 37: loginstate
                "\"CORNUMBER\" TEXT," + // 38: cornumber
                "\"OPTO\" TEXT," + // 39: opto
                "\"CORNAME\" TEXT," + // 40: corname
                "\"OPFROM\" TEXT);"); // 41: opfrom
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds "DROP TABLE IF EXISTS "userinfo"". With false, the
        // statement fails if the table is absent. Dropping deletes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"userinfo\"";
        // Runs the DROP through the same Database abstraction that createTable uses.
        db.execSQL(sql);
    }

    /**
     * Binding variant for greenDAO's DatabaseStatement wrapper. The SQLiteStatement variant below
     * has to bind the same fields to the same indices, or rows written through one path would read
     * back shifted through readEntity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Every parameter is reset to NULL first, because a statement can be reused for several
        // entities. Without this, a field that is null on this entity would keep the value bound
        // for the previous one instead of being stored as NULL.
        stmt.clearBindings();
 
        // SQL parameters are 1-based, so the field with ordinal 0 binds at index 1. If uuid is
        // null, index 1 stays NULL and SQLite rejects the insert under UUID's NOT NULL constraint.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        // Same pattern for every remaining field: read the getter and bind only when it is
        // non-null, at index ordinal + 1. A null field relies on the clearBindings call above to
        // be written as NULL.
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(2, loginname);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(3, realname);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String cardid = entity.getCardid();
        if (cardid != null) {
            stmt.bindString(7, cardid);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(8, result);
        }
 
        // Token is ordinal 8 and so binds at index 9. Across the whole method the index is always
        // one more than the ordinal in Properties.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
 
        String sundata = entity.getSundata();
        if (sundata != null) {
            stmt.bindString(11, sundata);
        }
 
        String ticket = entity.getTicket();
        if (ticket != null) {
            stmt.bindString(12, ticket);
        }
 
        String isauth = entity.getIsauth();
        if (isauth != null) {
            stmt.bindString(13, isauth);
        }
 
        String authlevel = entity.getAuthlevel();
        if (authlevel != null) {
            stmt.bindString(14, authlevel);
        }
 
        String sessionid = entity.getSessionid();
        if (sessionid != null) {
            stmt.bindString(15, sessionid);
        }
 
        String newname = entity.getNewname();
        if (newname != null) {
            stmt.bindString(16, newname);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(17, email);
        }
 
        String hasset = entity.getHasset();
        if (hasset != null) {
            stmt.bindString(18, hasset);
        }
 
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(19, loginType);
        }
 
        String extensionNumber = entity.getExtensionNumber();
        if (extensionNumber != null) {
            stmt.bindString(20, extensionNumber);
        }
 
        String msgtag = entity.getMsgtag();
        if (msgtag != null) {
            stmt.bindString(21, msgtag);
        }
 
        String devicecode = entity.getDevicecode();
        if (devicecode != null) {
            stmt.bindString(22, devicecode);
        }
 
        String secondpwd = entity.getSecondpwd();
        if (secondpwd != null) {
            stmt.bindString(23, secondpwd);
        }
 
        String corrole = entity.getCorrole();
        if (corrole != null) {
            stmt.bindString(24, corrole);
        }
 
        String apprdate = entity.getApprdate();
        if (apprdate != null) {
            stmt.bindString(25, apprdate);
        }
 
        String dom = entity.getDom();
        if (dom != null) {
            stmt.bindString(26, dom);
        }
 
        String fr_entity = entity.getFr_entity();
        if (fr_entity != null) {
            stmt.bindString(27, fr_entity);
        }
 
        String enttype_cn = entity.getEnttype_cn();
        if (enttype_cn != null) {
            stmt.bindString(28, enttype_cn);
        }
 
        String estdate = entity.getEstdate();
        if (estdate != null) {
            stmt.bindString(29, estdate);
        }
 
        String themes = entity.getThemes();
        if (themes != null) {
            stmt.bindString(30, themes);
        }
 
        String isauthuser = entity.getIsauthuser();
        if (isauthuser != null) {
            stmt.bindString(31, isauthuser);
        }
 
        String regorg_cn = entity.getRegorg_cn();
        if (regorg_cn != null) {
            stmt.bindString(32, regorg_cn);
        }
 
        String corusername = entity.getCorusername();
        if (corusername != null) {
            stmt.bindString(33, corusername);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(34, name);
        }
 
        String cortype = entity.getCortype();
        if (cortype != null) {
            stmt.bindString(35, cortype);
        }
 
        String opscope = entity.getOpscope();
        if (opscope != null) {
            stmt.bindString(36, opscope);
        }
 
        String regcap = entity.getRegcap();
        if (regcap != null) {
            stmt.bindString(37, regcap);
        }
 
        String loginstate = entity.getLoginstate();
        if (loginstate != null) {
            stmt.bindString(38, loginstate);
        }
 
        String cornumber = entity.getCornumber();
        if (cornumber != null) {
            stmt.bindString(39, cornumber);
        }
 
        String opto = entity.getOpto();
        if (opto != null) {
            stmt.bindString(40, opto);
        }
 
        String corname = entity.getCorname();
        if (corname != null) {
            stmt.bindString(41, corname);
        }
 
        // The last field, ordinal 41, binds at index 42, which matches the 42 columns declared in
        // createTable. An insert statement built from these properties needs exactly that many
        // parameters.
        String opfrom = entity.getOpfrom();
        if (opfrom != null) {
            stmt.bindString(42, opfrom);
        }
    }

    /**
     * Same binding as the DatabaseStatement variant, but for Android's SQLiteStatement. Both
     * bodies must stay identical in order and indices, because either one may be used to write
     * rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Clears parameters left over from earlier executions of a reused statement. Without this,
        // null fields would inherit earlier values.
        stmt.clearBindings();
 
        // A null uuid leaves index 1 NULL, and the insert then fails the primary key's NOT NULL
        // constraint.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(2, loginname);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(3, realname);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String cardid = entity.getCardid();
        if (cardid != null) {
            stmt.bindString(7, cardid);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(8, result);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
 
        String sundata = entity.getSundata();
        if (sundata != null) {
            stmt.bindString(11, sundata);
        }
 
        String ticket = entity.getTicket();
        if (ticket != null) {
            stmt.bindString(12, ticket);
        }
 
        String isauth = entity.getIsauth();
        if (isauth != null) {
            stmt.bindString(13, isauth);
        }
 
        String authlevel = entity.getAuthlevel();
        if (authlevel != null) {
            stmt.bindString(14, authlevel);
        }
 
        String sessionid = entity.getSessionid();
        if (sessionid != null) {
            stmt.bindString(15, sessionid);
        }
 
        String newname = entity.getNewname();
        if (newname != null) {
            stmt.bindString(16, newname);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(17, email);
        }
 
        String hasset = entity.getHasset();
        if (hasset != null) {
            stmt.bindString(18, hasset);
        }
 
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(19, loginType);
        }
 
        String extensionNumber = entity.getExtensionNumber();
        if (extensionNumber != null) {
            stmt.bindString(20, extensionNumber);
        }
 
        String msgtag = entity.getMsgtag();
        if (msgtag != null) {
            stmt.bindString(21, msgtag);
        }
 
        String devicecode = entity.getDevicecode();
        if (devicecode != null) {
            stmt.bindString(22, devicecode);
        }
 
        String secondpwd = entity.getSecondpwd();
        if (secondpwd != null) {
            stmt.bindString(23, secondpwd);
        }
 
        String corrole = entity.getCorrole();
        if (corrole != null) {
            stmt.bindString(24, corrole);
        }
 
        String apprdate = entity.getApprdate();
        if (apprdate != null) {
            stmt.bindString(25, apprdate);
        }
 
        String dom = entity.getDom();
        if (dom != null) {
            stmt.bindString(26, dom);
        }
 
        String fr_entity = entity.getFr_entity();
        if (fr_entity != null) {
            stmt.bindString(27, fr_entity);
        }
 
        String enttype_cn = entity.getEnttype_cn();
        if (enttype_cn != null) {
            stmt.bindString(28, enttype_cn);
        }
 
        String estdate = entity.getEstdate();
        if (estdate != null) {
            stmt.bindString(29, estdate);
        }
 
        String themes = entity.getThemes();
        if (themes != null) {
            stmt.bindString(30, themes);
        }
 
        String isauthuser = entity.getIsauthuser();
        if (isauthuser != null) {
            stmt.bindString(31, isauthuser);
        }
 
        String regorg_cn = entity.getRegorg_cn();
        if (regorg_cn != null) {
            stmt.bindString(32, regorg_cn);
        }
 
        String corusername = entity.getCorusername();
        if (corusername != null) {
            stmt.bindString(33, corusername);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(34, name);
        }
 
        String cortype = entity.getCortype();
        if (cortype != null) {
            stmt.bindString(35, cortype);
        }
 
        String opscope = entity.getOpscope();
        if (opscope != null) {
            stmt.bindString(36, opscope);
        }
 
        String regcap = entity.getRegcap();
        if (regcap != null) {
            stmt.bindString(37, regcap);
        }
 
        String loginstate = entity.getLoginstate();
        if (loginstate != null) {
            stmt.bindString(38, loginstate);
        }
 
        String cornumber = entity.getCornumber();
        if (cornumber != null) {
            stmt.bindString(39, cornumber);
        }
 
        String opto = entity.getOpto();
        if (opto != null) {
            stmt.bindString(40, opto);
        }
 
        String corname = entity.getCorname();
        if (corname != null) {
            stmt.bindString(41, corname);
        }
 
        // Final binding at index 42 for ordinal 41, which closes the column list in the same order
        // as the DatabaseStatement variant.
        String opfrom = entity.getOpfrom();
        if (opfrom != null) {
            stmt.bindString(42, opfrom);
        }
    }

    /**
     * Reads only the primary key from the row that starts at offset. The uuid is the first of this
     * entity's columns, so a row whose columns start at offset 5 has its key at cursor column 5.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A SQL NULL maps to a null key instead of going through getString. Given the NOT NULL
        // constraint, NULL only appears when the cursor holds columns from outside this table,
        // such as an outer join.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 42 consecutive cursor columns starting at offset, in
        // ordinal order. The arguments are positional, so this call depends on UserInfoBean's
        // constructor taking its fields in exactly this order. With offset 0, column 8 becomes
        // token and column 41 becomes opfrom.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // loginname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // realname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cardid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // result
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // token
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sundata
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ticket
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isauth
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // authlevel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sessionid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // newname
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // email
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // hasset
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // loginType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // extensionNumber
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // msgtag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // devicecode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // secondpwd
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // corrole
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // apprdate
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // dom
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // fr_entity
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // enttype_cn
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // estdate
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // themes
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // isauthuser
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // regorg_cn
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // corusername
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // name
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // cortype
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // opscope
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // regcap
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // loginstate
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // cornumber
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // opto
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // corname
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // opfrom
        );
        // The new instance is returned without touching the session; any caching or identity
        // tracking is left to AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Overwrites an existing entity in place from the same column layout, used when greenDAO
        // refreshes or reloads an object it already holds. Every setter is called, so a NULL
        // column clears the matching field rather than leaving the old value.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLoginname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCardid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setResult(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSundata(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTicket(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsauth(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAuthlevel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSessionid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNewname(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEmail(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHasset(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLoginType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExtensionNumber(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMsgtag(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDevicecode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSecondpwd(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCorrole(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setApprdate(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDom(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFr_entity(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setEnttype_cn(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEstdate(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setThemes(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIsauthuser(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setRegorg_cn(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCorusername(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCortype(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setOpscope(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setRegcap(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setLoginstate(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCornumber(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setOpto(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCorname(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // The last column read is offset + 41, so the cursor must hold at least offset + 42
        // columns. A shorter projection fails here.
        entity.setOpfrom(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // The key is the uuid already set on the entity before insert, not a value produced by
        // SQLite. The rowId argument therefore does not affect the returned key.
        return entity.getUuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UserInfoBean entity) {
        // A null entity gives a null key instead of an exception, so callers can pass an absent
        // entity. A non-null entity with no uuid also gives null.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfoBean entity) {
        // True only when uuid is set. Unlike getKey, a null entity is not checked here and the
        // getter call throws NullPointerException.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows and refresh entities in place through
        // the two-argument readEntity, instead of treating them as insert-only.
        return true;
    }
    
}
