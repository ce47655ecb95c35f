/*
 * Builds the signed POST for the pushed message list and runs the local query for cached message
 * entries. The request carries the flag saved from the last parsed response, or -1 when none is
 * stored. It pairs sendtime with type, so refresh and load-more share one endpoint.
 */
package com.eldero.android.product.component.message;

import io.reactivex.Observable;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.http.rx.RxHelper;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.info.InfoEntry;

import java.util.Date;
import java.util.List;

public class MessageRepository {

    public FormRequest buildMessageRequest(String sendTime, String type) {
        // A single Date feeds both uniquecode and the signed token, so the two carry the same
        // millisecond value.
        Date date = new Date();
        String deviceUUID = AppConfig.getDeviceId();
        String flag = SpHelper.getInstance().getString("message", "-1");
        FormRequest request = HttpUtils.post("jmportal/interfaces/pushinfolist.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid", deviceUUID);
        request.addParam("uniquecode", date.getTime() + "");
        // The token is the millisecond timestamp, the fixed salt and the device id joined in that
        // order, then signed by SignUtils.
        String token = date.getTime() + "YOUR_TOKEN_SALT" + deviceUUID;
        request.addParam("tokenuuid", SignUtils.sign(token));
        request.addParam("sendtime", sendTime);
        request.addParam("type", type);
        // This parameter carries the configured page size, not a page number.
        request.addParam("page", String.valueOf(AppConfig.pageSize));
        request.addParam("flag", flag);
        return request;
    }

    /**
     * 获取本地保存的消息
     */
    public Observable<List<InfoEntry>> queryLocalMessages() {
        String category = "m";
        // The DAO query runs inside create, so it executes once per subscription on the schedulers
        // RxHelper applies, returning entries newest Time first.
        return Observable.<List<InfoEntry>>create(emitter -> {
            List<InfoEntry> list;
            list = AppManager.getInstance().getInfoDao().queryBuilder()
                    .where(InfoBeanDao.Properties.Category.eq(category))
                    .orderDesc(InfoBeanDao.Properties.Time)
                    .build().list();
            emitter.onNext(list);
            emitter.onComplete();
        }).compose(RxHelper.applySchedulers());
    }

}
