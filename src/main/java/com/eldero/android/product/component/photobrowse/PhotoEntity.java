/*
 * Gson fills these private fields by name from the pic.do JSON; without setters, values come only
 * from parsing, and a key the JSON lacks leaves its field null, so callers must handle a null pics
 * list.
 */
package com.eldero.android.product.component.photobrowse;

import java.util.List;

/**
 * Answer of pic.do (photo album), read with Gson.
 */
public class PhotoEntity {
    private String downurl;
    private List<PhotoItem> pics;

    public String getDownurl() {
        return downurl;
    }

    public List<PhotoItem> getPics() {
        return pics;
    }

    /** One page of the album. */
    public static class PhotoItem {
        /**
         * Each page's fields likewise stay null when its JSON object omits them.
         */
        private String id;
        private String title;
        private String text;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }
}
