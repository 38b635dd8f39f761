/*
 * Holds a patient's address as strings. The outer class carries region codes, their display names,
 * contact details, name and station. The nested Addressdata holds only the codes, the contact
 * details, the address and an optional status.
 */
package com.talveno.haoshuimian.MVP.medical.model;

public class MedicalPatientAddressModel {

    public String nickname;
    public String mobile;
    public String area;
    public String city;
    public String province;
    public String provincename;
    public String cityname;
    public String areaname;
    public String address;
    public String name;
    public String station;

    /**
     * Addressdata has no no-argument constructor, so it can be built only through the six- or
     * seven-argument forms.
     */
    public static class Addressdata{

        public String nickname;
        public String mobile;
        public String area;
        public String city;
        public String province;
        public String address;
        public String status;

        /**
         * The arguments run province, city, area, which differs from the field declaration order;
         * this form leaves status null.
         */
        public Addressdata(String nickname, String mobile, String province,String city,String area, String address) {
            this.nickname = nickname;
            this.mobile = mobile;
            this.province = province;
            this.city = city;
            this.area = area;
            this.address = address;
        }

        public Addressdata(String nickname, String mobile, String province, String city, String area,String address, String status) {
            this.nickname = nickname;
            this.mobile = mobile;
            this.province = province;
            this.city = city;
            this.area = area;
            this.address = address;
            this.status = status;
        }
    }
}
