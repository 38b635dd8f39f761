/*
 * Wraps DataBean, a plain region record whose pid links it to the record one level up. All four
 * fields start at 0 or null until their setters run.
 */
package com.talveno.haoshuimian.bean;

/**
 * 省市区数据
 */
public class AddressBean {

    /**
     * 一个地区: deep 1 省, 2 市, 3 区县; pid 为上级地区的 id
     */
    public static class DataBean {
        private int id;
        private int pid;
        private int deep;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getDeep() {
            return deep;
        }

        public void setDeep(int deep) {
            this.deep = deep;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // For id 3, pid 1, deep 2 and name X this gives DataBean{id=3, pid=1, deep=2,
            // name='X'}.
            return "DataBean{id=" + id + ", pid=" + pid + ", deep=" + deep + ", name='" + name + "'}";
        }
    }
}
