/*
 * Mutable record of a review entry: id, title, image, total, date and comment strings, each stored
 * unchanged and returned as is.
 */
package com.beltelin;

/**
 * As in listBean, the title setter is spelled setTilte; the comment getter is getcomment.
 */
public class reviewBean {

    /**
     * All six start null; total is kept as text, so any arithmetic on it needs parsing first.
     */
    String id, title, image, total, date, comment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Assigns the same title field that getTitle returns, despite the different spelling.
     */
    public void setTilte(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getcomment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
