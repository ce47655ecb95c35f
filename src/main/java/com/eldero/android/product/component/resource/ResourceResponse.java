/*
 * Pairs the version flag from a resources reply with its parsed items. The parser may leave either
 * unset, so both can be null.
 */
package com.eldero.android.product.component.resource;

import java.util.List;

/**
 * 资源组件新版接口返回数据实体
 */
public class ResourceResponse {

    private String flag;
    private List<ResourceItem> resources;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setResources(List<ResourceItem> resources) {
        this.resources = resources;
    }

    public List<ResourceItem> getResources() {
        return resources;
    }
}
