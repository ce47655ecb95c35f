/*
 * Carries one parsed group from InfoParser: a flag, a message, a count string and its entries.
 * ResourceListCallback reads only the flag and the items; message and infoNum have setters but no
 * getters here.
 */
package com.eldero.android.product.component.info;

import java.util.List;

public class ResourceGroup {
    private String message;
    private String flag;
    private String infoNum;
    private List<InfoEntry> items;

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setItems(List<InfoEntry> items) {
        this.items = items;
    }

    public List<InfoEntry> getItems() {
        return this.items;
    }

    public void setInfoNum(String infoNum) {
        this.infoNum = infoNum;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
