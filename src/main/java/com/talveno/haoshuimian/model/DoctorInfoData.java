/*
 * Holds a doctor detail response. It contains the DocInfo profile, the DoctorAskService services,
 * lists of inquiry options, privileges, videos and IsDoctor entries, plus the tips, servicedesc
 * and isvip strings. Each field is private with a getter and setter, and Privilege and Inquiry are
 * nested public-field classes.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class DoctorInfoData {
    private String tips;
    private DocInfo info;
    /**
     * Inquiry and Privilege refer to the nested classes below, not to top-level types.
     */
    private List<Inquiry> inquiry;        //问诊
    private List<Privilege> privilege;//特权
    private DoctorAskService service;//服务
    private List<DoctorVideoInfo> videos; //医生视频
    private String servicedesc;//服务说明

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public DocInfo getInfo() {
        return info;
    }

    public void setInfo(DocInfo info) {
        this.info = info;
    }

    public List<Inquiry> getInquiry() {
        return inquiry;
    }

    public void setInquiry(List<Inquiry> inquiry) {
        this.inquiry = inquiry;
    }

    public List<Privilege> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<Privilege> privilege) {
        this.privilege = privilege;
    }

    public DoctorAskService getService() {
        return service;
    }

    public void setService(DoctorAskService service) {
        this.service = service;
    }

    public List<DoctorVideoInfo> getVideos() {
        return videos;
    }

    public void setVideos(List<DoctorVideoInfo> videos) {
        this.videos = videos;
    }

    public String getServicedesc() {
        return servicedesc;
    }

    public void setServicedesc(String servicedesc) {
        this.servicedesc = servicedesc;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    /**
     * isvip and isDoctor are declared after the earlier accessors. They start null like every
     * other field.
     */
    private String isvip;
    private List<IsDoctor> isDoctor;

    public List<IsDoctor> getIsDoctor() {
        return isDoctor;
    }

    public void setIsDoctor(List<IsDoctor> isDoctor) {
        this.isDoctor = isDoctor;
    }

    @Override
    public String toString() {
        // Prints info through DocInfo.toString and service through DoctorAskService.toString.
        // videos prints through List.toString. tips, inquiry and privilege are not included.
        return "DoctorInfoData{" +
                "info=" + info +
                ", service=" + service +
                ", videos=" + videos +
                ", isvip=" + isvip +
                ", isDoctor=" + isDoctor +
                ", servicedesc='" + servicedesc + '\'' +
                '}';
    }

    /**
     * Holds a title and a subtitle for one privilege entry.
     */
    public static class Privilege {
        public String title;
        public String subtitle;
    }

    /**
     * Holds one inquiry option. price, type and status are strings that are never interpreted
     * here, and extra holds the nested ids and amounts.
     */
    public static class Inquiry {
        public String title;
        public String adpic;
        public String subtitle;
        public String market;
        public String price;
        public String type;
        public String status;
        public Extra extra;

        /**
         * Every field here is a string, including pocket and favour, so a caller parses them
         * before using them as numbers.
         */
        public static class Extra {
            public String pocket;
            public String doctorid;
            public String doctorunquid;
            public String favour;
        }
    }


}
