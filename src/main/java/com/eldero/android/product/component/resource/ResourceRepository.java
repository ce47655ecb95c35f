/*
 * Builds the signed form requests for the two refresh calls and wraps reads and writes of the
 * local resource table. Each query is an Observable that runs one DAO query inside
 * Observable.create and passes through RxHelper.applySchedulers. The save methods write on a new
 * raw thread and return at once, so a query started right after a save may not see its changes.
 */
package com.eldero.android.product.component.resource;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.http.rx.RxHelper;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.ResourceBeanDao;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.common.AppManager;

import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

/**
 * 资源组件数据仓库
 *
 */
public class ResourceRepository {

    /**
     * 构建更新组件分类（频道或是模块中的栏目）请求
     * @return 请求对象
     */
    public FormRequest buildChannelRequest() {
        // One timestamp is used for both uniquecode and the signed token, so the two agree within
        // a request.
        Date now = new Date();
        String uuid = AppConfig.getDeviceId();

        // The channel id and flag are added by the caller, not here.
        FormRequest request = HttpUtils.post("jmportal/interfaces/chancates.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid", uuid);
        request.addParam("uniquecode", "" + now.getTime());
        // The token signs the timestamp, a fixed string and the device id joined in that order.
        // With a time of 1000 and an id "d", the signed text is "1000", then the fixed string,
        // then "d".
        request.addParam("tokenuuid", SignUtils.sign(now.getTime() + "YOUR_TOKEN_SALT" + uuid));
        return request;
    }

    /**
     * 构建更新资源分类（频道下模块或是模块下的栏目）请求
     * @param cateId 分类ID
     * @param flag 标记
     * @return 请求对象
     */
    public FormRequest buildCatesRequest(String cateId, String flag) {
        Date now = new Date();
        String uuid = AppConfig.getDeviceId();

        // Carries the same common parameters as buildChannelRequest, plus the category id, the
        // caller's stored flag and a fixed type.
        FormRequest request = HttpUtils.post("jmportal/interfaces/cates.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid", uuid);
        request.addParam("uniquecode", "" + now.getTime());
        request.addParam("tokenuuid", SignUtils.sign(now.getTime() + "YOUR_TOKEN_SALT" + uuid));
        request.addParam("cateid", cateId);
        request.addParam("flag", flag);
        request.addParam("type", "1");
        return request;
    }

    /**
     * 查询资源分类列表。
     * @param channelId 频道ID
     * @param flag 置顶标记，为空时不过滤
     * @return RxJava Observable 对象
     */
    public Observable<List<ResourceItem>> queryCategories(final String channelId, final String flag) {
        return Observable.<List<ResourceItem>>create(emitter -> {
            QueryBuilder<ResourceItem> cateBuilder;
            // An empty flag returns the whole channel. Otherwise only rows whose isTop equals the
            // flag are returned, for example "1" for the top entries.
            if (StringUtils.isEmpty(flag)) {
                cateBuilder = AppManager.getInstance().getResourceDao().queryBuilder()
                        .where(ResourceBeanDao.Properties.ChannelId.eq(channelId))
                        .orderAsc(ResourceBeanDao.Properties.OrderId);
            }else {
                cateBuilder = AppManager.getInstance().getResourceDao().queryBuilder()
                        .where(ResourceBeanDao.Properties.ChannelId.eq(channelId),
                                ResourceBeanDao.Properties.IsTop.eq(flag))
                        .orderAsc(ResourceBeanDao.Properties.OrderId);
            }

            List<ResourceItem> resources = cateBuilder.build().list();
            // Exactly one list is emitted, possibly empty, and then the stream completes.
            emitter.onNext(resources);
            emitter.onComplete();
        }).compose(RxHelper.applySchedulers());
    }

    /**
     * 查询带标记资源列表。
     * @param cateId 分类ID
     * @param parId 父级 ID
     * @return RxJava Observable 对象
     */
    public Observable<List<ResourceItem>> queryResources(String cateId, String parId) {
        return Observable.<List<ResourceItem>>create(emitter -> {
            // Both ids must match. Rows stored by a channel refresh keep an empty cateId, so they
            // are not found here.
            List<ResourceItem> resourceItems =  AppManager.getInstance().getResourceDao().queryBuilder()
                    .where(ResourceBeanDao.Properties.CateId.eq(cateId), ResourceBeanDao.Properties.ParId.eq(parId))
                    .orderAsc(ResourceBeanDao.Properties.OrderId).build().list();
            emitter.onNext(resourceItems);
            emitter.onComplete();
        }).compose(RxHelper.applySchedulers());
    }

    /**
     * 保存分类
     * @param resourceItem 分类信息
     * @param channelId 频道ID
     */
    public void saveResource(ResourceItem resourceItem, final String channelId) {
        // The insert runs on a new thread; the call returns before the row is written.
        new Thread(() ->
                AppManager.getInstance().getResourceDao().insert(new ResourceItem[]{resourceItem})
        ).start();
    }

    /**
     * 保存分类列表
     * @param resourceItems 分类类别
     * @param channelId 频道ID
     */
    public void saveResources(final List<ResourceItem> resourceItems, final String channelId) {
        new Thread(() -> {
            // Renumbers orderId to list position before updating, so the caller's order becomes
            // the stored sort order: a list [b, a] gives b 0 and a 1. The caller's items are
            // changed in place.
            for (int i = 0; i < resourceItems.size(); i++) {
                resourceItems.get(i).setOrderId(i);
            }
            AppManager.getInstance().getResourceDao().updateList(resourceItems);
        }).start();
    }
}
