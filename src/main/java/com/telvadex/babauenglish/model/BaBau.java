package com.telvadex.babauenglish.model;

/**
 * One row of any content table: the list title, its content, the picture of a food and the
 * quantity of an essential thing.
 */
public class BaBau {
    private String title;
    private String content;
    private String image;
    private String soluong;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSoluong() {
        return soluong;
    }

    public void setSoluong(String soluong) {
        this.soluong = soluong;
    }
}
