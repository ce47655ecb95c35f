/*
 * One saved search keyword with an id and a millisecond timestamp; the presenter inserts entries
 * and sorts stored history newest first by timestamp.
 */
package com.eldero.android.product.component.search;

public class SearchHistory {
    /**
     * Stays null in records built by the no-argument constructor, such as those the presenter
     * inserts.
     */
    private Long id;
    private String keyword;
    private long timestamp;

    public SearchHistory() {
    }

    public SearchHistory(Long id, String keyword, long timestamp) {
        this.id = id;
        this.keyword = keyword;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
