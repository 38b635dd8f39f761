/*
 * Mutable bean pairing a DoctorLink with a Recommend for one result; both are null until set.
 */
package com.talveno.haoshuimian.model;

/**
 * 测评结果的推荐内容
 */
public class EvaluateResultContent {
    private DoctorLink doctorLink;
    private Recommend recommend;

    public EvaluateResultContent() {
    }

    public DoctorLink getDoctorLink() {
        return doctorLink;
    }

    public void setDoctorLink(DoctorLink doctorLink) {
        this.doctorLink = doctorLink;
    }

    public Recommend getRecommend() {
        return recommend;
    }

    public void setRecommend(Recommend recommend) {
        this.recommend = recommend;
    }
}
