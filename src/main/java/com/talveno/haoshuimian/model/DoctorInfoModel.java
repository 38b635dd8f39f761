/*
 * Holds one doctor's listing data as plain strings, with each service flag counted as on only when
 * it equals "Y" exactly. getGoods and getHospitalizeGoods each build a list from those flags on
 * their first call and cache it in a field. Later calls return the same list object, so flags must
 * be set before either getter is first called. Changing a flag afterwards does not change a list
 * that has already been built. toString prints the goods cache as it stands, which is null until
 * getGoods has run.
 */
package com.talveno.haoshuimian.model;

import android.text.TextUtils;

import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日医患model
 */
public class DoctorInfoModel {
    /**
     * 医生id
     */
    private String doctorid;
    /**
     * 图片地址
     */
    private String pic;
    /**
     * 名称
     */
    private String name;
    /**
     * 职位
     */
    private String postitle;
    /**
     * 医院
     */
    private String hospital;
    /**
     * 是否提供图文
     */
    private String isimgtext;
    /**
     * 是否提供电话
     */
    private String isappoint;
    /**
     * 是否提供咨询
     */
    private String isvisit;
    /**
     * Only stored and printed by toString; neither derived list reads it.
     */
    private String ismain;
    /**
     * 对应的id
     */
    private String did;

    /**
     * Read only by getGoods, where "Y" adds the 心理咨询 entry; getHospitalizeGoods ignores it.
     */
    private String ismental;

    /**
     * This and the other pocket fields are plain stored values that neither derived list reads.
     */
    private String visitpocket;

    public String getVisitpocket() {
        return visitpocket;
    }

    public void setVisitpocket(String visitpocket) {
        this.visitpocket = visitpocket;
    }

    public String getAppointpocket() {
        return appointpocket;
    }

    public void setAppointpocket(String appointpocket) {
        this.appointpocket = appointpocket;
    }

    private String appointpocket;

    public String getImgtextpocket() {
        return imgtextpocket;
    }

    public void setImgtextpocket(String imgtextpocket) {
        this.imgtextpocket = imgtextpocket;
    }

    private String imgtextpocket;

    public String getIsmental() {
        return ismental;
    }

    public void setIsmental(String ismental) {
        this.ismental = ismental;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostitle() {
        return postitle;
    }

    public void setPostitle(String postitle) {
        this.postitle = postitle;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getIsimgtext() {
        return isimgtext;
    }

    public void setIsimgtext(String isimgtext) {
        this.isimgtext = isimgtext;
    }

    public String getIsappoint() {
        return isappoint;
    }

    public void setIsappoint(String isappoint) {
        this.isappoint = isappoint;
    }

    public String getIsvisit() {
        return isvisit;
    }

    public void setIsvisit(String isvisit) {
        this.isvisit = isvisit;
    }

    public String getIsmain() {
        return ismain;
    }

    public void setIsmain(String ismain) {
        this.ismain = ismain;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getIsclinic() {
        return isclinic;
    }

    public void setIsclinic(String isclinic) {
        this.isclinic = isclinic;
    }

    public String getLineclinic() {
        return lineclinic;
    }

    public void setLineclinic(String lineclinic) {
        this.lineclinic = lineclinic;
    }

    /**
     * Read only by getHospitalizeGoods, where "Y" adds the video icon; getGoods does not use it.
     */
    private String isclinic;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String date;

    /**
     * 门诊时间
     */
    private String lineclinic;
    /**
     * Lazy cache for getGoods; it stays null until that getter first runs.
     */
    private List<String> goods;
    /**
     * Raw list that can hold both Integer drawable ids and the lineclinic String, so a reader must
     * check each element's type.
     */
    private List hospitalizeGoods;
    private String price;
    private String appointdesc;
    /**
     * Builds the labels in a fixed order: image-text, phone, offline, then mental. For example,
     * isimgtext "Y", isappoint "N", isvisit null and ismental "Y" give [图文咨询, 心理咨询]. Calling
     * "Y".equals(...) avoids a null check, but the match is case-sensitive, so "y" counts as off.
     */
    public List<String> getGoods() {
        // Built only once; setters called after this point leave the cached list unchanged.
        if (goods == null) {
            goods = new ArrayList<>();
            if ("Y".equals(isimgtext)) {
                goods.add("图文咨询");
            }
            if ("Y".equals(isappoint)) {
                goods.add("电话咨询");
            }
            if ("Y".equals(isvisit)) {
                goods.add("线下咨询");
            }
            if ("Y".equals(ismental)) {
                goods.add("心理咨询");
            }
        }
        return goods;
    }


    /**
     * Adds drawable ids for image-text, phone, offline and clinic in that order, then appends the
     * lineclinic text last. For example, isappoint "Y", isclinic "Y" and lineclinic "周一上午" give
     * [phone icon id, video icon id, "周一上午"].
     */
    public List getHospitalizeGoods() {
        if (hospitalizeGoods == null) {
            hospitalizeGoods = new ArrayList<>();
            if ("Y".equals(isimgtext)) {
                hospitalizeGoods.add(R.drawable.hospitalize_fragment_tuwen_small);
            }
            if ("Y".equals(isappoint)) {
                hospitalizeGoods.add(R.drawable.hospitalize_fragment_phone_small);
            }
            if ("Y".equals(isvisit)) {
                hospitalizeGoods.add(R.drawable.hospitalize_fragment_xianxia_small);
            }
            if ("Y".equals(isclinic)) {
                hospitalizeGoods.add(R.drawable.hospitalize_fragment_video_small);
            }
            // TextUtils.isEmpty treats both null and "" as empty, so neither adds a String entry.
            if (!TextUtils.isEmpty(lineclinic)) {
                hospitalizeGoods.add(lineclinic);
            }
        }
        return hospitalizeGoods;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAppointdesc() {
        return appointdesc;
    }

    public void setAppointdesc(String appointdesc) {
        this.appointdesc = appointdesc;
    }

    @Override
    public String toString() {
        // Leaves out the pocket, clinic, date, price and appointdesc fields, and shows goods as
        // null if getGoods has not yet been called.
        return "DoctorInfoModel{" +
                "doctorid='" + doctorid + '\'' +
                ", pic='" + pic + '\'' +
                ", name='" + name + '\'' +
                ", postitle='" + postitle + '\'' +
                ", hospital='" + hospital + '\'' +
                ", isimgtext='" + isimgtext + '\'' +
                ", isappoint='" + isappoint + '\'' +
                ", isvisit='" + isvisit + '\'' +
                ", ismain='" + ismain + '\'' +
                ", goods=" + goods +
                ", did='" + did + '\'' +
                '}';
    }
}
