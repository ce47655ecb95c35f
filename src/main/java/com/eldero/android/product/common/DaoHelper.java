package com.eldero.android.product.common;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * The handle AppManager gives out for one table: the greenDAO calls the repositories use, plus
 * the list forms they call. "save" writes a row or replaces the row with the same key.
 */
public class DaoHelper<T> {
    private final AbstractDao<T, ?> dao;

    public DaoHelper(AbstractDao<T, ?> dao) {
        this.dao = dao;
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }

    /** All rows. */
    public Query<T> query() {
        return dao.queryBuilder().build();
    }

    public List<T> loadAll() {
        return dao.loadAll();
    }

    public long insert(T entity) {
        return dao.insert(entity);
    }

    /** Saves rows already read from the table too (the column manager stores its edits this way). */
    public void insert(T[] entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public void insertAll(List<T> entities) {
        dao.insertInTx(entities);
    }

    public long insertOrReplace(T entity) {
        return dao.insertOrReplace(entity);
    }

    public void save(T entity) {
        dao.insertOrReplace(entity);
    }

    public void saveAll(List<T> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public void updateList(List<T> entities) {
        dao.updateInTx(entities);
    }

    public void delete(T entity) {
        dao.delete(entity);
    }

    /** Deletes every row; true when the table is empty afterwards. */
    public boolean deleteAll() {
        dao.deleteAll();
        return dao.count() == 0;
    }
}
