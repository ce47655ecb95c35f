/*
 * Supplies the home page's two data sources. One reads the channel's cached resources from the
 * local database. The other builds the form request that asks the server for the channel's
 * component page. The cached read rebuilds the same tree that ComponentPageCallback writes,
 * attaching info entries to type "2" resources and light apps to type "3" resources.
 */
package com.eldero.android.product.component.home;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.http.rx.RxHelper;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.LightAppBeanDao;
import com.eldero.android.product.ResourceBeanDao;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.lightapp.LightAppInfo;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.config.AppConfig;

import java.util.Date;
import java.util.List;

public class HomeRepository {

    public Observable<List<ResourceItem>> loadLocalResources(String channelId) {
        // The queries run when the observable is subscribed, not when this method is called; the
        // list, even an empty one, is emitted once and then completed.
        return Observable.<List<ResourceItem>>create(emitter -> {
            List<ResourceItem> resourceItems = AppManager.getInstance()
                    .getResourceDao()
                    .queryBuilder()
                    .where(ResourceBeanDao.Properties.ChannelId.eq(channelId))
                    .orderAsc(ResourceBeanDao.Properties.OrderId)
                    .build()
                    .list();
            // Resources of any other type get neither children nor apps.
            for (ResourceItem item : resourceItems) {
                if ("2".equals(item.getResourceType())) {
                    // Info entries in category "c" come back with the higher TopId first, and ties
                    // are broken by ascending OrderId.
                    List<InfoEntry> infoEntries = AppManager.getInstance()
                            .getInfoDao()
                            .queryBuilder()
                            .where(InfoBeanDao.Properties.ResourceId.eq(item.getResourceId()),
                                    InfoBeanDao.Properties.Category.eq("c"))
                            .orderDesc(InfoBeanDao.Properties.TopId)
                            .orderAsc(InfoBeanDao.Properties.OrderId)
                            .build()
                            .list();
                    item.setChildren(infoEntries);
                } else if ("3".equals(item.getResourceType())) {
                    // Apps are listed with no explicit order.
                    List<LightAppInfo> apps = AppManager.getInstance()
                            .getLightAppDao()
                            .queryBuilder()
                            .where(LightAppBeanDao.Properties.ResourceId.eq(item.getResourceId()),
                                    LightAppBeanDao.Properties.AppKey.eq("c"))
                            .build()
                            .list();
                    item.setLightApps(apps);
                }
            }
            emitter.onNext(resourceItems);
            emitter.onComplete();
        }).observeOn(Schedulers.io())
                .compose(RxHelper.applySchedulers());
    }

    public FormRequest buildPageRequest(String channelId) {
        String uuid = AppConfig.getDeviceId();
        Date date = new Date();

        FormRequest request = HttpUtils.newFormRequest("jmportal/interfaces/getcomppage.do");

        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid", uuid);
        // The same timestamp feeds uniquecode and the signed token, so the two parameters always
        // agree; tokenuuid is SignUtils.sign applied to the timestamp, a fixed string and the
        // device id joined together.
        request.addParam("uniquecode", date.getTime() + "");
        request.addParam("tokenuuid", SignUtils.sign(date.getTime() + "TOKEN_SALT_PLACEHOLDER" + uuid));
        request.addParam("channelid", channelId);
        return request;
    }

}
