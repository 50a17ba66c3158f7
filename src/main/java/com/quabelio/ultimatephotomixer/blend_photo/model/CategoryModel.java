/*
 * Holds one category row: id, cat_id, title and image, all Strings that default to empty. It has
 * plain getters and setters and a toString for reading instances in logs.
 */
package com.quabelio.ultimatephotomixer.blend_photo.model;

public class CategoryModel {
    private String id = "";
    private String cat_id = "";
    private String title = "";
    private String image = "";

    public String getCat_id() {
        return this.cat_id;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Builds a fixed-format label from all four fields. For example, id "3" with the other
        // fields unset gives "ClassPojo [id = 3, cat_id = , title = , image = ]".
        return "ClassPojo [id = " + this.id + ", cat_id = " + this.cat_id + ", title = " + this.title + ", image = " + this.image + "]";
    }
}
