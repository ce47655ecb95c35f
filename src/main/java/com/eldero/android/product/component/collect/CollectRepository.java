/*
 * Bridges the collect feature to local storage and to the server. It reads, saves and deletes rows
 * of category "f" in the info DAO from AppManager, and builds FormRequest objects for the query,
 * cancel, add and realCollect endpoints. The four builders share one parameter block (site,
 * version, client type, device uuid, a millisecond stamp and a signature over that stamp) and
 * differ only in path and trailing fields. The builders only return the request; the caller sends
 * it, as CollectQueryPresenter does with buildCollectRequest. saveCollect and removeCollect
 * subscribe internally and give the caller nothing to wait on, while isCollected queries on the
 * calling thread.
 */
package com.eldero.android.product.component.collect;

import android.annotation.SuppressLint;

import io.reactivex.Observable;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.http.rx.RxHelper;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.info.InfoEntry;

import java.util.Date;
import java.util.List;

/**
 * Collect repository layer — handles local DB access and builds API requests.
 */
public class CollectRepository {
    /** Load collected items from local DAO */
    public Observable<List<InfoEntry>> loadCollects() {
        // The DAO query sits inside create, so it runs only on subscription, on whichever thread
        // RxHelper.applySchedulers picks, and each subscriber gets a fresh query.
        return Observable.<List<InfoEntry>>create(emitter -> {
            List<InfoEntry> list = AppManager.getInstance().getInfoDao()
                    .queryBuilder().where(InfoBeanDao.Properties.Category.eq("f")).build().list();
            // An empty table yields an empty list, not an error; CollectListPresenter turns that
            // into the empty view.
            emitter.onNext(list);
            emitter.onComplete();
        }).compose(RxHelper.applySchedulers());
    }

    /** Build request to query collect list from server */
    public FormRequest buildCollectRequest(String userId, String type) {
        // One Date feeds both uniquecode and the signed token, so the two carry the same
        // millisecond value. For example, getTime() 5000 gives uniquecode "5000" and a signature
        // over "5000", then the fixed string, then the device id.
        Date date = new Date();
        String deviceId = AppConfig.getDeviceId();
        FormRequest req = HttpUtils.newFormRequest("jmportal/interfaces/inquireCollect.do");
        req.addParam("siteid", "1");
        req.addParam("version", "1.0.7");
        req.addParam("clienttype", "3");
        req.addParam("uuid", deviceId);
        req.addParam("uniquecode", "" + date.getTime());
        req.addParam("tokenuuid", SignUtils.sign(date.getTime() + "YOUR_TOKEN_SALT" + deviceId));
        // The lower-case siteid above and this siteId are separate keys, each sent with "1".
        req.addParam("siteId", "1");
        req.addParam("userId", userId);
        // type is passed through unchanged; CollectQueryPresenter passes "1".
        req.addParam("type", type);
        return req;
    }

    /** Build request to cancel a collect */
    public FormRequest buildCancelRequest(String userId, String collectId, String type) {
        Date date = new Date();
        String deviceId = AppConfig.getDeviceId();
        // Same shared block as buildCollectRequest, with collectId added before type.
        FormRequest req = HttpUtils.newFormRequest("jmportal/interfaces/cancelCollect.do");
        req.addParam("siteid", "1");
        req.addParam("version", "1.0.7");
        req.addParam("clienttype", "3");
        req.addParam("uuid", deviceId);
        req.addParam("uniquecode", "" + date.getTime());
        req.addParam("tokenuuid", SignUtils.sign(date.getTime() + "YOUR_TOKEN_SALT" + deviceId));
        req.addParam("siteId", "1");
        req.addParam("userId", userId);
        req.addParam("collectId", collectId);
        req.addParam("type", type);
        return req;
    }

    /** Build request to add a collect */
    public FormRequest buildAddRequest(String userId, String userName, String collectId,
                                       String infoName, String type) {
        Date date = new Date();
        String deviceId = AppConfig.getDeviceId();
        // Unlike the other builders, type comes before collectId and infoName here, and userName
        // is sent only by this request.
        FormRequest req = HttpUtils.newFormRequest("jmportal/interfaces/collect.do");
        req.addParam("siteid", "1");
        req.addParam("version", "1.0.7");
        req.addParam("clienttype", "3");
        req.addParam("uuid", deviceId);
        req.addParam("uniquecode", "" + date.getTime());
        req.addParam("tokenuuid", SignUtils.sign(date.getTime() + "YOUR_TOKEN_SALT" + deviceId));
        req.addParam("siteId", "1");
        req.addParam("userId", userId);
        req.addParam("userName", userName);
        req.addParam("type", type);
        req.addParam("collectId", collectId);
        req.addParam("infoName", infoName);
        return req;
    }

    /** Save a copy of the entry to local DAO as a collect */
    @SuppressLint("CheckResult")
    public void saveCollect(InfoEntry item) {
        // Works on a copy so the caller's entry is not modified; the copy has no id, author,
        // orgName, unitName, remark or audioTitle, because copyEntry does not carry them over.
        InfoEntry entry = copyEntry(item);
        entry.setSaveTime(String.valueOf(System.currentTimeMillis()));
        // Category "f" is what loadCollects, removeCollect and isCollected filter on; without it
        // the saved row would be invisible to all three.
        entry.setCategory("f");
        // The emitter never emits or completes, and subscribe() has no consumers, so subscribing
        // only triggers the insert and the caller gets no result back.
        Observable.create(emitter -> {
            AppManager.getInstance().getInfoDao().insertOrReplace(entry);
        }).compose(RxHelper.applySchedulers()).subscribe();
    }

    /** Remove a collect from local DAO */
    public void removeCollect(String id) {
        Observable.create(emitter -> {
            // Deletes every row with this title id in category "f" only, so rows of other
            // categories sharing the title id remain.
            AppManager.getInstance().getInfoDao().queryBuilder()
                    .where(InfoBeanDao.Properties.TitleId.eq(id),
                            InfoBeanDao.Properties.Category.eq("f"))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }).compose(RxHelper.applySchedulers()).subscribe();
    }

    /** Build request for real collect */
    public FormRequest buildRealCollectRequest(String userId, String collectId, String type) {
        Date date = new Date();
        String deviceId = AppConfig.getDeviceId();
        // Same parameter block and trailing fields as buildCancelRequest; only the endpoint path
        // differs.
        FormRequest req = HttpUtils.newFormRequest("jmportal/interfaces/realCollect.do");
        req.addParam("siteid", "1");
        req.addParam("version", "1.0.7");
        req.addParam("clienttype", "3");
        req.addParam("uuid", deviceId);
        req.addParam("uniquecode", "" + date.getTime());
        req.addParam("tokenuuid", SignUtils.sign(date.getTime() + "YOUR_TOKEN_SALT" + deviceId));
        req.addParam("siteId", "1");
        req.addParam("userId", userId);
        req.addParam("collectId", collectId);
        req.addParam("type", type);
        return req;
    }

    /** Check if item is collected in local DAO */
    public boolean isCollected(String id) {
        // Runs on the caller's thread, unlike the other DAO methods here. unique() gives null when
        // nothing matches, which makes the result false; greenDAO's unique() throws when more than
        // one row matches.
        return AppManager.getInstance().getInfoDao().queryBuilder()
                .where(InfoBeanDao.Properties.TitleId.eq(id),
                        InfoBeanDao.Properties.Category.eq("f"))
                .build().unique() != null;
    }

    /** Copy the displayed fields from source entry to a new entry */
    private InfoEntry copyEntry(InfoEntry src) {
        // Starts from the no-argument constructor, so every field not copied below stays null, 0
        // or false.
        InfoEntry entry = new InfoEntry();
        entry.setResourceId(src.getResourceId());
        entry.setResName(src.getResName());
        entry.setTitleId(src.getTitleId());
        entry.setTitleText(src.getTitleText());
        entry.setSubTitle(src.getSubTitle());
        entry.setTime(src.getTime());
        entry.setSource(src.getSource());
        entry.setOrderId(src.getOrderId());
        entry.setImageUrl(src.getImageUrl());
        entry.setUrl(src.getUrl());
        entry.setTopId(src.getTopId());
        entry.setPoiLocation(src.getPoiLocation());
        entry.setPoiType(src.getPoiType());
        entry.setAddress(src.getAddress());
        entry.setInfoType(src.getInfoType());
        entry.setListType(src.getListType());
        entry.setZTid(src.getZTid());
        entry.setZName(src.getZName());
        entry.setCommentCount(src.getCommentCount());
        entry.setIsComment(src.getIsComment());
        entry.setAudioTime(src.getAudioTime());
        entry.setAudioUrl(src.getAudioUrl());
        entry.setTagName(src.getTagName());
        entry.setTagColor(src.getTagColor());
        return entry;
    }
}
