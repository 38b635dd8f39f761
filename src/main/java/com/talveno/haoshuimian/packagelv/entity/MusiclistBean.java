/*
 * Models a music list as Android Parcelable objects. MusiclistBean holds a SharedataBean of four
 * strings, a list of MusicdataBean groups and an untyped popup value. Each MusicdataBean has a
 * title, type and price plus a list of ListsBean items, which carry paths, icons, times, counts
 * and flags. Each of the four Parcelable classes writes its fields in writeToParcel and reads them
 * back in its Parcel constructor, reached through its static CREATOR. The two sides must list the
 * same fields in the same order, because a Parcel is read by position and holds no field names.
 */
package com.talveno.haoshuimian.packagelv.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talveno.haoshuimian.model.RelaxMusicGuidance;

import java.util.List;

/**
 * The only constructor is the protected Parcel one, so instances come from CREATOR, from
 * subclasses or from same-package code.
 */
public class MusiclistBean implements Parcelable {

    private SharedataBean sharedata;
    /**
     * Typed as Object. getPopup tests for PopupBean and String but returns this same reference in
     * every branch, so callers must use instanceof themselves.
     */
    private Object popup;

    /**
     * Reads sharedata first and musicdata second, matching writeToParcel. SharedataBean's class
     * loader lets readParcelable find its CREATOR, and createTypedArrayList rebuilds each element
     * with MusicdataBean.CREATOR. popup is not part of the parcel, so it is null on a copy built
     * from a Parcel.
     */
    protected MusiclistBean(Parcel in) {
        sharedata = in.readParcelable(SharedataBean.class.getClassLoader());
        musicdata = in.createTypedArrayList(MusicdataBean.CREATOR);
    }

    /**
     * Android unmarshals a Parcelable through this public static CREATOR field. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<MusiclistBean> CREATOR = new Creator<MusiclistBean>() {
        @Override
        public MusiclistBean createFromParcel(Parcel in) {
            return new MusiclistBean(in);
        }

        @Override
        public MusiclistBean[] newArray(int size) {
            return new MusiclistBean[size];
        }
    };

    /**
     * writeParcelable records the SharedataBean's class name before its fields. writeTypedList
     * writes the list size and then each element without a class name, which is why the reader
     * must supply MusicdataBean.CREATOR. A null list is written as -1 and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sharedata, flags);
        dest.writeTypedList(musicdata);
    }

    /**
     * 0 means the parcel carries no file descriptors. The same holds for every describeContents in
     * this file.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    private List<MusicdataBean> musicdata;

    /**
     * A PopupBean comes back typed as Object. Because that class is private, code outside
     * MusiclistBean cannot name it or cast to it.
     */
    public Object getPopup() {
        if(popup instanceof PopupBean){
            return (PopupBean) popup;
        }
        if(popup instanceof String){
            return (String)popup;
        }
        return popup;
    }

    public void setPopup(Object popup) {
        this.popup = popup;
    }

    /**
     * A private inner, non-static class, so it can only be named inside MusiclistBean, and every
     * instance needs an enclosing MusiclistBean.
     */
    private class PopupBean {

        private String title;
        private String content;
        private String contenta;
        private String contentb;
        private String tipsa;
        private String tipsb;
        private String tipsc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContenta() {
            return contenta;
        }

        public void setContenta(String contenta) {
            this.contenta = contenta;
        }

        public String getContentb() {
            return contentb;
        }

        public void setContentb(String contentb) {
            this.contentb = contentb;
        }

        public String getTipsa() {
            return tipsa;
        }

        public void setTipsa(String tipsa) {
            this.tipsa = tipsa;
        }

        public String getTipsb() {
            return tipsb;
        }

        public void setTipsb(String tipsb) {
            this.tipsb = tipsb;
        }

        public String getTipsc() {
            return tipsc;
        }

        public void setTipsc(String tipsc) {
            this.tipsc = tipsc;
        }
    }


    public SharedataBean getSharedata() {
        return sharedata;
    }

    public void setSharedata(SharedataBean sharedata) {
        this.sharedata = sharedata;
    }


    public List<MusicdataBean> getMusicdata() {
        return musicdata;
    }

    public void setMusicdata(List<MusicdataBean> musicdata) {
        this.musicdata = musicdata;
    }

    /**
     * Four strings written and read in the order title, desc, url, pic. A new field must go in at
     * the same position in both writeToParcel and the constructor.
     */
    public static class SharedataBean implements Parcelable {

        private String title;
        private String desc;
        private String url;
        private String pic;

        protected SharedataBean(Parcel in) {
            title = in.readString();
            desc = in.readString();
            url = in.readString();
            pic = in.readString();
        }

        public static final Creator<SharedataBean> CREATOR = new Creator<SharedataBean>() {
            @Override
            public SharedataBean createFromParcel(Parcel in) {
                return new SharedataBean(in);
            }

            @Override
            public SharedataBean[] newArray(int size) {
                return new SharedataBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(desc);
            dest.writeString(url);
            dest.writeString(pic);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Its parcel holds exactly title, major_type and price in that order, and the constructor
     * reads them back in the same order.
     */
    public static class MusicdataBean implements Parcelable {

        private String title;
        private String major_type;
        private String price;
        private List<ListsBean> lists;

        protected MusicdataBean(Parcel in) {
            title = in.readString();
            major_type =in.readString();
            price =in.readString();
        }

        public static final Creator<MusicdataBean> CREATOR = new Creator<MusicdataBean>() {
            @Override
            public MusicdataBean createFromParcel(Parcel in) {
                return new MusicdataBean(in);
            }

            @Override
            public MusicdataBean[] newArray(int size) {
                return new MusicdataBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(major_type);
            dest.writeString(price);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMajor_type() {
            return major_type;
        }

        public void setMajor_type(String major_type) {
            this.major_type = major_type;
        }
        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One item in a MusicdataBean list. Its parcel carries 19 values in one fixed order,
         * mirrored exactly by the constructor and writeToParcel.
         */
        public static class ListsBean  implements Parcelable {

            private String did;
            private String title;
            private String subtitle;
            private String period;
            private String music_path;
            private String music_icon;
            private String play_time;
            private String test_time;
            private String major_type;
            /**
             * Apart from the boolean isplay, status and playnum are the only values here that are
             * not Strings, and they travel through the parcel as ints.
             */
            private int status;
            private String price;
            private Object sort;
            private String actionurl;
            private String video_url;
            private String needvip;
            private int playnum;
            private String viewnum;
            /**
             * mRelaxMusicGuidance and guidance, declared below, are separate fields read through
             * getRelaxMusicGuidance and getGuidance. Setting one leaves the other unchanged.
             */
            private RelaxMusicGuidance mRelaxMusicGuidance;
            private boolean isplay;

            /**
             * Starts as "0", and getIsshow also returns "0" once the field is set to null or "".
             * For example, after setIsshow("") the getter gives "0", while the field still holds
             * "" and is parceled as "".
             */
            private String isshow="0";

            public RelaxMusicGuidance getGuidance() {
                return guidance;
            }

            public void setGuidance(RelaxMusicGuidance guidance) {
                this.guidance = guidance;
            }

            private RelaxMusicGuidance guidance;

            public RelaxMusicGuidance getRelaxMusicGuidance() {
                return mRelaxMusicGuidance;
            }

            public void setRelaxMusicGuidance(RelaxMusicGuidance relaxMusicGuidance) {
                mRelaxMusicGuidance = relaxMusicGuidance;
            }

            /**
             * The accessor is isplay(), in lower case, paired with setIsplay. The value is false
             * until set.
             */
            public boolean isplay() {
                return isplay;
            }

            public void setIsplay(boolean isplay) {
                this.isplay = isplay;
            }

            public String getIsshow() {
                return TextUtils.isEmpty(isshow)?"0":isshow;
            }

            public void setIsshow(String isshow) {
                this.isshow = isshow;
            }

            /**
             * Reads in the order writeToParcel writes: did, title, subtitle, period, music_path,
             * music_icon, play_time, test_time, major_type, status, price, actionurl, video_url,
             * needvip, playnum, viewnum, isplay, isshow, music_iconDisable. Reading one value out
             * of place shifts every later value.
             */
            protected ListsBean(Parcel in) {
                did = in.readString();
                title = in.readString();
                 subtitle = in.readString();
                 period = in.readString();
                 music_path = in.readString();
                 music_icon = in.readString();
                 play_time = in.readString();
                 test_time = in.readString();
                 major_type = in.readString();
                 status = in.readInt();
                 price = in.readString();
                 actionurl = in.readString();
                 video_url  =in.readString();
                 needvip = in.readString();
                 playnum = in.readInt();
                 viewnum = in.readString();
                // A boolean travels as one byte. writeToParcel writes 1 for true and 0 for false,
                // and any nonzero byte reads back as true.
                isplay = in.readByte() != 0;
                isshow = in.readString();
                // Assigned here though declared further down. Only its position in the parcel
                // matters, not its place in the class.
                music_iconDisable = in.readString();
            }

            public static final Creator<ListsBean> CREATOR = new Creator<ListsBean>() {
                @Override
                public ListsBean createFromParcel(Parcel in) {
                    return new ListsBean(in);
                }

                @Override
                public ListsBean[] newArray(int size) {
                    return new ListsBean[size];
                }
            };

            public String getMusic_iconDisable() {
                return music_iconDisable;
            }

            public void setMusic_iconDisable(String music_iconDisable) {
                this.music_iconDisable = music_iconDisable;
            }

            private String music_iconDisable;
            public String getDid() {
                return did;
            }

            public void setDid(String did) {
                this.did = did;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getMusic_path() {
                return music_path;
            }

            public void setMusic_path(String music_path) {
                this.music_path = music_path;
            }

            public String getMusic_icon() {
                return music_icon;
            }

            public void setMusic_icon(String music_icon) {
                this.music_icon = music_icon;
            }

            public String getPlay_time() {
                return play_time;
            }

            public void setPlay_time(String play_time) {
                this.play_time = play_time;
            }

            public String getTest_time() {
                return test_time;
            }

            public void setTest_time(String test_time) {
                this.test_time = test_time;
            }

            public String getMajor_type() {
                return major_type;
            }

            public void setMajor_type(String major_type) {
                this.major_type = major_type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Returns the value, boxed again as Integer, only when sort holds an Integer. Anything
             * else gives 0, including null or a String. For example, sort = Integer 5 returns 5,
             * while sort = "5" returns 0.
             */
            public Object getSort() {
                if(sort instanceof Integer){
                    return  (int) sort;
                }
                return 0;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public String getActionurl() {
                return actionurl;
            }

            public void setActionurl(String actionurl) {
                this.actionurl = actionurl;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getNeedvip() {
                return needvip;
            }

            public void setNeedvip(String needvip) {
                this.needvip = needvip;
            }

            public int getPlaynum() {
                return playnum;
            }

            public void setPlaynum(int playnum) {
                this.playnum = playnum;
            }

            public String getViewnum() {
                return viewnum;
            }

            public void setViewnum(String viewnum) {
                this.viewnum = viewnum;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 19 parceled values in the constructor's order. Strings may be null,
             * because writeString and readString carry null through.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(did);
                dest.writeString(title);
                dest.writeString(subtitle);
                dest.writeString(period);
                dest.writeString(music_path);
                dest.writeString(music_icon);
                dest.writeString(play_time);
                dest.writeString(test_time);
                dest.writeString(major_type);
                dest.writeInt(status);
                dest.writeString(price);
                dest.writeString(actionurl);
                dest.writeString(video_url);
                dest.writeString(needvip);
                dest.writeInt(playnum);
                dest.writeString(viewnum);
                dest.writeByte((byte) (isplay ? 1 : 0));
                dest.writeString(isshow);
                dest.writeString(music_iconDisable);
            }
        }
    }
}
