/*
 * Holds one process-wide set of DaoHelper wrappers, one per table, all built in init from a single
 * greenDAO session over one database file. init must run before any getter is used, since until
 * then every getter returns null. The getters only hand back the fields init assigned; a second
 * init call opens another helper and session and replaces all six handles.
 */
package com.eldero.android.product.common;

import android.app.Application;

import com.eldero.android.product.DaoMaster;
import com.eldero.android.product.DaoSession;
import com.eldero.android.product.component.channel.ChannelBean;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.lightapp.LightAppInfo;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.component.search.SearchHistory;
import com.eldero.android.product.component.user.model.UserInfoBean;

/**
 * Opens the app's database when the Application starts and hands out one DAO handle per table.
 */
public class AppManager {
    /**
     * Name of the database file; changing it opens a different, empty file and leaves existing
     * rows in the old one.
     */
    private static final String DB_NAME = "jmportal.db";
    /**
     * Created eagerly when the class loads, so getInstance never returns null, though the DAO
     * fields stay null until init.
     */
    private static final AppManager INSTANCE = new AppManager();

    private DaoHelper<ChannelBean> channelDao;
    private DaoHelper<ResourceItem> resourceDao;
    private DaoHelper<InfoEntry> infoDao;
    private DaoHelper<LightAppInfo> lightAppDao;
    private DaoHelper<SearchHistory> searchHistoryHelper;
    private DaoHelper<UserInfoBean> userInfoDao;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // getWritableDb opens the file on the calling thread, so init does disk work wherever it
        // is called.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(application, DB_NAME);
        // All six helpers below share this one session.
        DaoSession daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        channelDao = new DaoHelper<>(daoSession.getChannelBeanDao());
        resourceDao = new DaoHelper<>(daoSession.getResourceBeanDao());
        infoDao = new DaoHelper<>(daoSession.getInfoBeanDao());
        lightAppDao = new DaoHelper<>(daoSession.getLightAppBeanDao());
        searchHistoryHelper = new DaoHelper<>(daoSession.getSearchHistoryBeanDao());
        userInfoDao = new DaoHelper<>(daoSession.getUserInfoBeanDao());
    }

    public DaoHelper<ChannelBean> getChannelDao() {
        return channelDao;
    }

    public DaoHelper<ResourceItem> getResourceDao() {
        return resourceDao;
    }

    public DaoHelper<InfoEntry> getInfoDao() {
        return infoDao;
    }

    public DaoHelper<LightAppInfo> getLightAppDao() {
        return lightAppDao;
    }

    public DaoHelper<SearchHistory> getSearchHistoryHelper() {
        return searchHistoryHelper;
    }

    public DaoHelper<UserInfoBean> getUserInfoDao() {
        return userInfoDao;
    }
}
