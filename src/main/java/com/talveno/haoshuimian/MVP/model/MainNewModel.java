/*
 * Holds a response payload as public fields: mostly Strings, plus a MainVersionModel, a
 * MedicineDiaryRemind and lists of ActivityListModel and FiveListModel. Values arrive through
 * direct field writes or the twenty-five-argument constructor, which covers all but two of the
 * twenty-seven fields. toString renders all twenty-seven fields into one string.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.MainVersionModel;

import java.util.List;

public class MainNewModel {


    public String task;
    public String num;
    public String movetime;
    public String major_type;
    public String did;
    public String alert;
    public String alertcontent;
    public String bedtime;
    public String uptime;
    public String bedremindertime;
    public String bedremindercontent;
    public String isalarm;
    public String tips;
    public String tipscontent;
    public String tipstime;
    public String tipstlength;
    public String isDoctor;
    public String evastatus;
    public String evaids;
    public String evavideo;
    public String activetime;
    public String customrongkey;
    /**
     * isremind and remind (below) are not constructor parameters, so they stay null unless
     * assigned directly.
     */
    public String isremind;
    public MainVersionModel version;
    public MedicineDiaryRemind remind;
    public List<ActivityListModel> active;
    public List<FiveListModel> fivelist;



    public MainNewModel() {
    }

    /**
     * Sets twenty-five of the twenty-seven fields by position. version and active come before
     * activetime and customrongkey here, unlike the field order, so callers must match this
     * parameter list.
     */
    public MainNewModel(String task, String num, String movetime, String major_type, String did, String alert, String alertcontent, String bedtime, String uptime, String bedremindertime, String bedremindercontent, String isalarm, String tips, String tipscontent, String tipstime, String tipstlength, String isDoctor, String evastatus, String evaids, String evavideo, MainVersionModel version, List<ActivityListModel> active, String activetime, String customrongkey, List<FiveListModel> fivelist) {
        this.task = task;
        this.num = num;
        this.movetime = movetime;
        this.major_type = major_type;
        this.did = did;
        this.alert = alert;
        this.alertcontent = alertcontent;
        this.bedtime = bedtime;
        this.uptime = uptime;
        this.bedremindertime = bedremindertime;
        this.bedremindercontent = bedremindercontent;
        this.isalarm = isalarm;
        this.tips = tips;
        this.tipscontent = tipscontent;
        this.tipstime = tipstime;
        this.tipstlength = tipstlength;
        this.isDoctor = isDoctor;
        this.evastatus = evastatus;
        this.evaids = evaids;
        this.evavideo = evavideo;
        this.version = version;
        this.active = active;
        this.activetime = activetime;
        this.customrongkey = customrongkey;
        this.fivelist = fivelist;
    }

    @Override
    public String toString() {
        // Concatenates each field as name='value', quoting the String fields except isremind, and
        // leaving version, active, fivelist and remind unquoted. A null prints as the text null,
        // so task "3" with num unset gives MainNewModel{task='3', num='null', ... Lists print
        // through their own toString, such as [a, b].
        return "MainNewModel{" +
                "task='" + task + '\'' +
                ", num='" + num + '\'' +
                ", movetime='" + movetime + '\'' +
                ", major_type='" + major_type + '\'' +
                ", did='" + did + '\'' +
                ", alert='" + alert + '\'' +
                ", alertcontent='" + alertcontent + '\'' +
                ", bedtime='" + bedtime + '\'' +
                ", uptime='" + uptime + '\'' +
                ", bedremindertime='" + bedremindertime + '\'' +
                ", bedremindercontent='" + bedremindercontent + '\'' +
                ", isalarm='" + isalarm + '\'' +
                ", tips='" + tips + '\'' +
                ", tipscontent='" + tipscontent + '\'' +
                ", tipstime='" + tipstime + '\'' +
                ", tipstlength='" + tipstlength + '\'' +
                ", isDoctor='" + isDoctor + '\'' +
                ", evastatus='" + evastatus + '\'' +
                ", evaids='" + evaids + '\'' +
                ", evavideo='" + evavideo + '\'' +
                ", version=" + version +
                ", active=" + active +
                ", activetime='" + activetime + '\'' +
                ", customrongkey='" + customrongkey + '\'' +
                ", fivelist=" + fivelist +
                ", isremind=" + isremind +
                ", remind=" + remind +
                '}';
    }
}
