/*
 * Serializable holder for one blend background entry: an id, url and turl, plus the isads and
 * likecount counters. Every field is a String or Long, so Java serialization can write the whole
 * object.
 */
package com.quabelio.ultimatephotomixer.blend_photo.model;

import java.io.Serializable;

public class BlendBackModel implements Serializable {
    /**
     * isads starts at 1 and likecount at 0. The strings start empty, so no getter returns null
     * unless a setter stored null.
     */
    private Long isads = 1L;
    private Long likecount = 0L;
    private String id = "";
    private String url = "";
    private String turl = "";

    public String getId() {
        return this.id;
    }

    public Long getIsads() {
        return this.isads;
    }

    public Long getLikecount() {
        return this.likecount;
    }

    public String getTurl() {
        return this.turl;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsads(Long isads) {
        this.isads = isads;
    }

    public void setLikecount(Long likecount) {
        this.likecount = likecount;
    }

    public void setTurl(String turl) {
        this.turl = turl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
