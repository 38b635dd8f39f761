/*
 * Holds one response payload as plain public fields, with a nested holder class for each
 * sub-object or list element it carries. The class has no logic of its own: callers set and read
 * the fields directly, and most values, including isfree, isalarm and num, stay as Strings, so any
 * test on them compares text. VersionBean, KepuBean, SchoolBean and ActiveBean implement
 * Parcelable, so an item, or a list of items, can be packed into a Parcel and rebuilt. Each of
 * these four writes its fields in a fixed order, and its Parcel constructor reads them back in
 * that same order.
 */
package com.talveno.haoshuimian.MVP.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexModel {

    public VersionBean version;
    public ClinicBean clinic;
    public String isfree;
    public Professor professor;
    public String vipurl;
    public String isalarm;
    public String bedremindertime;
    public String bedremindercontent;
    public String music_leader;
    public String eva_leader;
    /**
     * NoticeBean entries, unlike the other nested types, keep their fields private and are reached
     * through getters and setters.
     */
    public List<NoticeBean> notice;
    public String num;
    public String isremind;
    public List<BannerBean> banner;
    public List<EightBean> eight;
    public List<ThreeBean> three;
    public List<String> remind;
    public List<String> reminding;
    public List<ActiveBean> active;
    /**
     * activetime is the only primitive field of the outer class, so it reads 0 rather than null
     * until it is set.
     */
    public int activetime;
    public String customrongkey;
    /**
     * nutrition and school are declared as ArrayList with Parcelable elements, the concrete type
     * that Bundle.putParcelableArrayList takes, unlike the List-typed fields above.
     */
    public ArrayList<KepuBean> nutrition;
    public ArrayList<SchoolBean> school;
    /**
     * The field declaration order (url, content, code) differs from the parcel order (code, url,
     * content); only the parcel order matters for a round trip.
     */
    public static class VersionBean implements Parcelable {
       public String url;
       public List<String> content;
       public String code;

       /**
        * Declaring the Parcel constructor removes Java's implicit default constructor, so this
        * keeps new VersionBean() available to callers and parsers.
        */
       public VersionBean() {
       }

       /**
        * Reads code, url and content in exactly the order writeToParcel wrote them; swapping two
        * reads would put one field's text into another.
        */
       protected VersionBean(Parcel in) {
           code = in.readString();
           url = in.readString();
           content = in.createStringArrayList();
       }

       /**
        * The write order here defines the parcel layout, so any field added or moved must be
        * changed at the same position in the Parcel constructor.
        */
       public void writeToParcel(Parcel dest, int flags) {
           dest.writeString(code);
           dest.writeString(url);
           dest.writeStringList(content);
       }

       /**
        * Returning 0 states that the parcelled data holds no file descriptors.
        */
       public int describeContents() {
           return 0;
       }

       /**
        * Android finds this public static field by the name CREATOR when unparcelling, so renaming
        * it breaks reads; newArray only allocates an empty typed array for list reads.
        */
       public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
           @Override
           public VersionBean createFromParcel(Parcel in) {
               return new VersionBean(in);
           }

           @Override
           public VersionBean[] newArray(int size) {
               return new VersionBean[size];
           }
       };

        /**
         * Joins the content lines with newlines, e.g. ["Fix A", "Fix B"] gives "Fix A\nFix B", a
         * single line comes back unchanged and an empty list gives ""; content must be non-null
         * because join iterates over it.
         */
        public String getContentString(){
            return TextUtils.join("\n", content);
        }
    }

    /**
     * Five String fields parcelled in declaration order: doctorid, title, thumb, isvip, type.
     */
    public static class KepuBean implements Parcelable{
        public String doctorid;
        public String title;
        public String thumb;
        public String isvip;
        public String type;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.doctorid);
            dest.writeString(this.title);
            dest.writeString(this.thumb);
            dest.writeString(this.isvip);
            dest.writeString(this.type);
        }

        public KepuBean() {
        }

        /**
         * Reads the five strings in the same order writeToParcel wrote them.
         */
        protected KepuBean(Parcel in) {
            this.doctorid = in.readString();
            this.title = in.readString();
            this.thumb = in.readString();
            this.isvip = in.readString();
            this.type = in.readString();
        }

        /**
         * Rebuilds KepuBean items by this field's name, including the elements of the nutrition
         * list.
         */
        public static final Parcelable.Creator<KepuBean> CREATOR = new Parcelable.Creator<KepuBean>() {
            @Override
            public KepuBean createFromParcel(Parcel source) {
                return new KepuBean(source);
            }

            @Override
            public KepuBean[] newArray(int size) {
                return new KepuBean[size];
            }
        };
    }


    /**
     * Same fields and parcel layout as KepuBean, but a separate type, so a list of one cannot be
     * assigned to a field typed for the other.
     */
    public static class SchoolBean implements Parcelable{
        public String doctorid;
        public String title;
        public String thumb;
        public String isvip;
        public String type;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.doctorid);
            dest.writeString(this.title);
            dest.writeString(this.thumb);
            dest.writeString(this.isvip);
            dest.writeString(this.type);
        }

        public SchoolBean() {
        }

        protected SchoolBean(Parcel in) {
            this.doctorid = in.readString();
            this.title = in.readString();
            this.thumb = in.readString();
            this.isvip = in.readString();
            this.type = in.readString();
        }

        public static final Creator<SchoolBean> CREATOR = new Creator<SchoolBean>() {
            @Override
            public SchoolBean createFromParcel(Parcel source) {
                return new SchoolBean(source);
            }

            @Override
            public SchoolBean[] newArray(int size) {
                return new SchoolBean[size];
            }
        };
    }

    /**
     * BannerBean is a plain holder without Parcelable, so it cannot be written into a Parcel as it
     * stands.
     */
    public static class BannerBean {
        public String activeid;
        public String ghid;
        public String imgurl;
        public String path;
        public String title;
    }

    public static class ClinicBean {
        public String content;
        public String title;
    }

    /**
     * EightBean holds one ArrBeanX in arr, while ThreeBean holds a list of ArrBean; the two inner
     * types have identical fields but are not interchangeable.
     */
    public static class EightBean {
        public ArrBeanX arr;
        public String icon;
        public String type;

        public static class ArrBeanX {
            public String change;
            public String content;
        }
    }

    public static class ThreeBean {
        public String type;
        public List<ArrBean> arr;

        public static class ArrBean {
            public String change;
            public String content;
        }
    }

    public static class Professor {
        public String did;
        public String type;
    }

    /**
     * Accessors follow the field names as spelled, e.g. getTitile and setTitile.
     */
    public static class NoticeBean implements Parcelable {
        private String titile;
        private String ids;
        private String content;
        private String pic;
        private String type;
        private String tip;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // No fields are written to the parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    /**
     * Parcelled with its nested DiscoverShareDataModel, which must itself be Parcelable for
     * writeParcelable to accept it.
     */
    public static class ActiveBean implements Parcelable {
        public String title;
        public String activeid;
        public String imgurl;
        public String type;
        public DiscoverShareDataModel sharedata;

        /**
         * Kept because the Parcel constructor removes the implicit no-argument constructor.
         */
        public ActiveBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.activeid);
            dest.writeString(this.imgurl);
            dest.writeString(this.type);
            // writeParcelable records the object's class name before its data; a null sharedata is
            // written as a null marker and reads back as null.
            dest.writeParcelable(this.sharedata, flags);
        }

        protected ActiveBean(Parcel in) {
            this.title = in.readString();
            this.activeid = in.readString();
            this.imgurl = in.readString();
            this.type = in.readString();
            // The class loader given here is the one used to resolve the class name that
            // writeParcelable stored.
            this.sharedata = in.readParcelable(DiscoverShareDataModel.class.getClassLoader());
        }

        public static final Parcelable.Creator<ActiveBean> CREATOR = new Parcelable.Creator<ActiveBean>() {
            @Override
            public ActiveBean createFromParcel(Parcel source) {
                return new ActiveBean(source);
            }

            @Override
            public ActiveBean[] newArray(int size) {
                return new ActiveBean[size];
            }
        };
    }
}
