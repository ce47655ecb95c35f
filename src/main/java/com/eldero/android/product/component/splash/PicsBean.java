package com.eldero.android.product.component.splash;

/**
 * One splash picture of splash.do ("pics" array); also a greenDAO entity (PicsBeanDao). The id is
 * local only: the server sends none.
 */
public class PicsBean {
    private Long id;
    private String pic;
    private String link;
    private String text;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
