package com.eldero.android.product.component.channel;

import java.util.List;

/**
 * Answer of first.do (bottom channels), read with Gson.
 */
public class FirstEntity {
    private String flag;
    private List<ChannelBean> channels;

    public String getFlag() {
        return flag;
    }

    public List<ChannelBean> getChannels() {
        return channels;
    }
}
