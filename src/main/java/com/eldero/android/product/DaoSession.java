/*
 * Builds a greenDAO session that owns one DAO for each of seven entity types, all sharing the one
 * Database passed to the constructor. Each DAO gets its own copy of the config prepared by the
 * caller's map, with an identity scope of the requested type. The DAOs are registered by entity
 * class so the base session's generic entity methods can route to them. Getters hand out most of
 * the DAOs directly.
 */
package com.eldero.android.product;

import com.eldero.android.product.component.channel.ChannelBean;
import com.eldero.android.product.component.lightapp.LightAppInfo;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.component.search.SearchHistory;
import com.eldero.android.product.component.splash.PicsBean;
import com.eldero.android.product.component.user.model.UserInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the caller's configs; the cloned config is what each DAO below is
     * built from, so its identity scope lives only as long as this session.
     */
    private final DaoConfig channelConfig;
    private final DaoConfig resourceConfig;
    private final DaoConfig infoConfig;
    private final DaoConfig lightAppConfig;
    private final DaoConfig searchHistoryConfig;
    private final DaoConfig picsConfig;
    private final DaoConfig userInfoConfig;

    private final ChannelBeanDao channelBeanDao;
    private final ResourceBeanDao resourceBeanDao;
    private final InfoBeanDao infoBeanDao;
    private final LightAppBeanDao lightAppBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final PicsBeanDao picsBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;

    /**
     * The map must hold an entry for every DAO class used below; a missing key makes get return
     * null and the clone call throw a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the shared config in the map untouched, so
        // several sessions built from the same map do not share an identity scope.
        channelConfig = daoConfigMap.get(ChannelBeanDao.class).clone();
        channelConfig.initIdentityScope(type);

        resourceConfig = daoConfigMap.get(ResourceBeanDao.class).clone();
        resourceConfig.initIdentityScope(type);

        infoConfig = daoConfigMap.get(InfoBeanDao.class).clone();
        infoConfig.initIdentityScope(type);

        lightAppConfig = daoConfigMap.get(LightAppBeanDao.class).clone();
        lightAppConfig.initIdentityScope(type);

        searchHistoryConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryConfig.initIdentityScope(type);

        picsConfig = daoConfigMap.get(PicsBeanDao.class).clone();
        picsConfig.initIdentityScope(type);

        userInfoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoConfig.initIdentityScope(type);

        // The DAOs are created only after every config is cloned and scoped, because each
        // constructor takes its finished config plus this session.
        channelBeanDao = new ChannelBeanDao(channelConfig, this);
        resourceBeanDao = new ResourceBeanDao(resourceConfig, this);
        infoBeanDao = new InfoBeanDao(infoConfig, this);
        lightAppBeanDao = new LightAppBeanDao(lightAppConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryConfig, this);
        picsBeanDao = new PicsBeanDao(picsConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoConfig, this);

        // Registration maps each entity class to its DAO, so the session's generic insert, load
        // and delete calls resolve the right DAO. The entity classes here do not always share the
        // DAO's name, for example ResourceItem to ResourceBeanDao.
        registerDao(ChannelBean.class, channelBeanDao);
        registerDao(ResourceItem.class, resourceBeanDao);
        registerDao(InfoEntry.class, infoBeanDao);
        registerDao(LightAppInfo.class, lightAppBeanDao);
        registerDao(SearchHistory.class, searchHistoryBeanDao);
        registerDao(PicsBean.class,picsBeanDao);
        registerDao(UserInfoBean.class,userInfoBeanDao);
    }

    public ChannelBeanDao getChannelBeanDao() {
        return channelBeanDao;
    }

    public InfoBeanDao getInfoBeanDao() {
        return infoBeanDao;
    }

    public LightAppBeanDao getLightAppBeanDao() {
        return lightAppBeanDao;
    }

    public ResourceBeanDao getResourceBeanDao() {
        return resourceBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }
}
