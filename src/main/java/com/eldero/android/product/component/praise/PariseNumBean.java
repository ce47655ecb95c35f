package com.eldero.android.product.component.praise;

/**
 * Answer of infocount.do, read with Gson.
 */
public class PariseNumBean {
    private String commentnum;

    public String getCommentnum() {
        return commentnum;
    }
}
