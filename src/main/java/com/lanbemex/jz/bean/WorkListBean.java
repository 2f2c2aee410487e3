/*
 * Parsed answer of the job list call. Code 1 marks success, msg carries the server's message, and
 * data holds one DataBean per job.
 */
package com.lanbemex.jz.bean;

import java.util.List;

public class WorkListBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    /**
     * Fields missing from the JSON stay null for strings and 0 for num. The second test job shows
     * this: it carries only a jobId.
     */
    public static class DataBean {
        public String jobId, title, payType, salary, payUnit, company, expiryDate, jobTime, address;
        public int num, postion;

        public String getJobId() { return jobId; }
        public String getTitle() { return title; }
        public String getPayType() { return payType; }
        public String getSalary() { return salary; }
        public String getPayUnit() { return payUnit; }
        public String getCompany() { return company; }
        public String getExpiryDate() { return expiryDate; }
        public String getJobTime() { return jobTime; }
        public String getAddress() { return address; }
        public int getNum() { return num; }
        public void setPostion(int postion) { this.postion = postion; }
    }
}
