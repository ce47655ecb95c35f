/*
 * Reads cached info entries from the greenDAO table and builds the form request for the info-list
 * endpoint. Both load methods wrap a synchronous query in an Observable that emits one list and
 * then completes. Both filter on category "c" and order by TopId descending, then OrderId
 * ascending, so rows with a higher TopId come first. The request builder stamps each call with the
 * device id, the current time and a signature over them, plus the per-resource flag kept in
 * preferences.
 */
package com.eldero.android.product.component.info;

import io.reactivex.Observable;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.http.rx.RxHelper;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.common.AppManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Resource repository layer — handles local DB access and builds API requests.
 */
public class InfoRepository {
    /** Load resource entries from local DAO by comma-separated IDs */
    public Observable<List<InfoEntry>> loadEntriesByIds(String resourceIds) {
        // Runs one query per id, in the given order, each capped at AppConfig.columnInfoCount rows.
        // For example, "12,34" returns up to twice that many rows, grouped by id.
        return Observable.<List<InfoEntry>>create(emitter -> {
            // String.split drops trailing empty strings, so "12,34," queries only 12 and 34;
            // "12,,34" still runs a query for an empty ResourceId between them.
            String[] ids = resourceIds.split(",");
            List<InfoEntry> result = new ArrayList<>();
            for (String rid : ids) {
                List<InfoEntry> items = AppManager.getInstance().getInfoDao()
                        .queryBuilder()
                        .where(InfoBeanDao.Properties.ResourceId.eq(rid),
                                InfoBeanDao.Properties.Category.eq("c"))
                        .orderDesc(InfoBeanDao.Properties.TopId)
                        .orderAsc(InfoBeanDao.Properties.OrderId)
                        .limit(AppConfig.columnInfoCount)
                        .build().list();
                // A resource with no cached rows adds nothing, so the emitted list can be empty
                // but is never null.
                if (items != null && items.size() > 0) {
                    result.addAll(items);
                }
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).compose(RxHelper.applySchedulers());
    }

    /** Load entries from local DAO by single resourceId with limit */
    public Observable<List<InfoEntry>> loadEntriesLimit(String resourceId, int limit) {
        // The limit applies to this one resource and keeps the first rows of the TopId/OrderId
        // ordering.
        return Observable.<List<InfoEntry>>create(emitter -> {
            List<InfoEntry> items = AppManager.getInstance().getInfoDao()
                    .queryBuilder()
                    .where(InfoBeanDao.Properties.ResourceId.eq(resourceId),
                            InfoBeanDao.Properties.Category.eq("c"))
                    .orderDesc(InfoBeanDao.Properties.TopId)
                    .orderAsc(InfoBeanDao.Properties.OrderId)
                    .limit(limit)
                    .build().list();
            // Emits whatever the query returns, with no null or empty check, unlike
            // loadEntriesByIds.
            emitter.onNext(items);
            emitter.onComplete();
        }).compose(RxHelper.applySchedulers());
    }

    /** Build FormRequest for resource info list */
    public FormRequest buildInfoListRequest(String resourceId, String topId, String orderId,
                                            String time, String type, String page) {
        // One Date feeds both uniquecode and tokenuuid, so the timestamp sent and the timestamp
        // inside the signature are the same millisecond value.
        Date date = new Date();
        String deviceId = AppConfig.getDeviceId();
        // The flag stored under "infolist_" plus the resource id (for id 12, "infolist_12") is
        // sent back; "-1" is sent when none is stored.
        String flag = SpHelper.getInstance().getString("infolist_" + resourceId, "-1");
        FormRequest req = HttpUtils.newFormRequest("jmportal/interfaces/infolist.do");
        req.addParam("siteid", "1");
        req.addParam("version", "1.0.7");
        req.addParam("clienttype", "3");
        req.addParam("uuid", deviceId);
        req.addParam("uniquecode", "" + date.getTime());
        // The signed text joins the millisecond timestamp, the fixed text and the device id with
        // no separator: time 1000 and device "d" give "1000", then that text, then "d".
        req.addParam("tokenuuid", SignUtils.sign(date.getTime() + "YOUR_TOKEN_SALT" + deviceId));
        req.addParam("resourceid", resourceId);
        req.addParam("topid", topId);
        req.addParam("orderid", orderId);
        req.addParam("time", time);
        req.addParam("type", type);
        req.addParam("page", page);
        req.addParam("flag", flag);
        return req;
    }
}
