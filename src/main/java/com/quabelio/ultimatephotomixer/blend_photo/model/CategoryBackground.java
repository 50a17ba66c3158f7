/*
 * Plain data holder for a background category: a count, catname, img and id, a String field for
 * each two-letter name, and a Boolean flag. It has only getters and setters, with no checks,
 * conversions or logic between fields. Unlike BlendBackModel it does not implement Serializable,
 * so it cannot go through Java serialization as it stands.
 */
package com.quabelio.ultimatephotomixer.blend_photo.model;

public class CategoryBackground {
    /**
     * Starts at 0 rather than null, so callers can unbox getCount() safely until a setter stores
     * null.
     */
    private Long count = 0L;
    /**
     * catname, img and id start empty, so a freshly built instance gives empty strings instead of
     * null.
     */
    private String catname = "";
    private String img = "";
    private String id = "";
    /**
     * Each two-letter field starts as an empty string and is read only through its own getter.
     * There is no fallback from one field to another, so a field that was never set reads as empty
     * even when another holds text.
     */
    private String en = "";
    private String ar = "";
    private String da = "";
    private String de = "";
    private String el = "";
    private String es = "";
    private String fa = "";
    private String fr = "";
    private String hi = "";
    private String in = "";
    private String it = "";
    private String iw = "";
    private String ja = "";
    private String ko = "";
    private String nl = "";
    private String pl = "";
    private String pt = "";
    private String ro = "";
    private String ru = "";
    private String sv = "";
    private String sk = "";
    private String tr = "";
    private String zh = "";
    private String th = "";
    private String ms = "";
    /**
     * Boxed Boolean, defaulting to false. A setter can store null, and code that then unboxes it,
     * as in an if test, throws NullPointerException.
     */
    private Boolean aBoolean = false;

    /**
     * Every getter returns the stored reference as it is, with no copying and no fallback.
     */
    public String getAr() {
        return this.ar;
    }

    public String getCatname() {
        return this.catname;
    }

    public Long getCount() {
        return this.count;
    }

    public String getDa() {
        return this.da;
    }

    public String getDe() {
        return this.de;
    }

    public String getEl() {
        return this.el;
    }

    public String getEn() {
        return this.en;
    }

    public String getEs() {
        return this.es;
    }

    public String getFa() {
        return this.fa;
    }

    public String getFr() {
        return this.fr;
    }

    public String getHi() {
        return this.hi;
    }

    public String getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getIn() {
        return this.in;
    }

    public String getIt() {
        return this.it;
    }

    public String getIw() {
        return this.iw;
    }

    public String getJa() {
        return this.ja;
    }

    public String getKo() {
        return this.ko;
    }

    public String getMs() {
        return this.ms;
    }

    public String getNl() {
        return this.nl;
    }

    public String getPl() {
        return this.pl;
    }

    public String getPt() {
        return this.pt;
    }

    public String getRo() {
        return this.ro;
    }

    public String getRu() {
        return this.ru;
    }

    public String getSk() {
        return this.sk;
    }

    public String getSv() {
        return this.sv;
    }

    public String getTh() {
        return this.th;
    }

    public String getTr() {
        return this.tr;
    }

    public String getZh() {
        return this.zh;
    }

    /**
     * The name keeps the lowercase a from the field, getaBoolean rather than getABoolean, so code
     * that looks it up by name must use this exact spelling.
     */
    public Boolean getaBoolean() {
        return this.aBoolean;
    }

    /**
     * Every setter stores the value as given, including null or an empty string, and a null
     * replaces the non-null default.
     */
    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    /**
     * A null count makes any later unboxing of getCount() throw.
     */
    public void setCount(Long count) {
        this.count = count;
    }

    public void setDa(String da) {
        this.da = da;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public void setEl(String el) {
        this.el = el;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public void setFa(String fa) {
        this.fa = fa;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public void setHi(String hi) {
        this.hi = hi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public void setIw(String iw) {
        this.iw = iw;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    public void setKo(String ko) {
        this.ko = ko;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setRo(String ro) {
        this.ro = ro;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public void setTh(String th) {
        this.th = th;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setaBoolean(Boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
