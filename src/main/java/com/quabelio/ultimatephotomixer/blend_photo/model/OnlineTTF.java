/*
 * Holds one downloadable font entry: its file, id values, image, name, local file path and an
 * isStoreSd flag. It has only plain getters and setters.
 */
package com.quabelio.ultimatephotomixer.blend_photo.model;

public class OnlineTTF {
    /**
     * Unlike the other models, the String fields here start as null, id as 0 and isStoreSd as
     * false, so callers must handle null until each setter has run.
     */
    private String ffile;
    private String fid;
    private String filePath;
    private String fimage;
    private int id;
    /**
     * The only field with an explicit default, 0L, so getIsshowads() can be unboxed on a new
     * instance.
     */
    private Long isshowads = 0L;
    private String name;
    private boolean isStoreSd;

    public String getFfile() {
        return this.ffile;
    }

    public String getFid() {
        return this.fid;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getFimage() {
        return this.fimage;
    }

    public int getId() {
        return this.id;
    }

    public Long getIsshowads() {
        return this.isshowads;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The boolean getter is named isStoreSd and its setter setStoreSd, so the property reads as
     * storeSd to bean-style tools.
     */
    public boolean isStoreSd() {
        return this.isStoreSd;
    }

    public void setFfile(String ffile) {
        this.ffile = ffile;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFimage(String fimage) {
        this.fimage = fimage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsshowads(Long isshowads) {
        this.isshowads = isshowads;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreSd(boolean isStoreSd) {
        this.isStoreSd = isStoreSd;
    }
}
