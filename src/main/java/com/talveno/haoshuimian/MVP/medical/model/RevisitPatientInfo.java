package com.talveno.haoshuimian.MVP.medical.model;

/**
 * 复诊就诊人信息; prove 为已实名认证
 */
public class RevisitPatientInfo {
    public String realname;
    public String sex;
    public String birthday;
    public String idcard;
    public String doctorid;
    public String doctorname;
    public boolean prove;

    public RevisitPatientInfo() {
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public boolean isProve() {
        return prove;
    }

    public void setProve(boolean prove) {
        this.prove = prove;
    }

    /**
     * 保存复诊就诊人信息时提交的内容
     */
    public static class RequestRevisitPatientInfo {
        private String realname;
        private String sex;
        private String birthday;
        private String idcard;
        private String doctorid;
        private String doctorname;

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setDoctorid(String doctorid) {
            this.doctorid = doctorid;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }
    }
}
