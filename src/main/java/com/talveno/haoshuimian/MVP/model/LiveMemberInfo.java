/*
 * Holds one member's profile as public Strings plus a detail list of LiveDoctorModel name and
 * content pairs; LiveChatRoomModel carries one as memberinfo.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class LiveMemberInfo {

    public String memberid;
    public String name;
    public String avatar;
    public String position;
    public String hospital;
    public String desc;
    public String content;
    public String isfollow;
    public List<LiveDoctorModel> detail;

    /**
     * Assigns the nine arguments by position; detail keeps the caller's list reference rather than
     * a copy.
     */
    public LiveMemberInfo(String memberid, String name, String avatar, String position, String hospital, String desc, String content, String isfollow, List<LiveDoctorModel> detail) {
        this.memberid = memberid;
        this.name = name;
        this.avatar = avatar;
        this.position = position;
        this.hospital = hospital;
        this.desc = desc;
        this.content = content;
        this.isfollow = isfollow;
        this.detail = detail;
    }

    public LiveMemberInfo() {
    }
}
