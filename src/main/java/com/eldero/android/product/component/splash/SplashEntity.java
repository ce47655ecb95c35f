/*
 * Holds the flag and PicsBean list from splash.do; either stays null when JSON omits it.
 */
package com.eldero.android.product.component.splash;

import java.util.List;

/**
 * Answer of splash.do, read with Gson.
 */
public class SplashEntity {
    private String flag;
    private List<PicsBean> pics;

    public String getFlag() {
        return flag;
    }

    public List<PicsBean> getPics() {
        return pics;
    }
}
