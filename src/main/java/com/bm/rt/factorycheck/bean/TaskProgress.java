package com.bm.rt.factorycheck.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable; the non-static inner classes serialize only together with their enclosing
 * TaskProgress.
 */
public class TaskProgress implements Serializable {
    public List<TaskFragment> list;//任务进度收据层
    public String assiCode;
    /**
     * isFly and isComment are ints, while the status fields below are strings.
     */
    public int isFly;
    public List<SampleForm> sampleFormList;
    public String supsampleTest; //送样检测方式（0，邮寄 1，封存送样 2，现场抽取）
    public SupSamTestHouse supSamTestHouse;
    /**
     * The status codes are strings, so compare them with equals, not ==.
     */
    public String assignState;//：任务状态 0 未发送
    public String superviseId;  //supervise_id 任务计划id, 工厂评价fact_id 工厂id 证书持有人质量评价相关的证书
    public String factId;
    public String appraiseType;//：证书持有人质量评价相关的证书：cred_id 证书id 10：证书持有人质量评价相关的产品：cred_id 证书 20：现场审核：appraise_type 0：初次审核 1：再认证 2：复评 25：样品检测 30：举办单位的审核 状态 0待接收/待组织/待核准/待签章 10 待修改 11待审核/待出报告 20待组长操作 21待审核 30待结论 40待上传终结材料 50已结束
    public String superviseStutas;
    public int isComment;

    public class TaskFragment implements Serializable {
        public String type;
        public String title;
        public long time;
        public String status;
    }

    public class SampleForm implements Serializable {
        public String cred_number;
        public String sample_verdict;
    }

    public class SupSamTestHouse implements Serializable {
        public String address;
        public String objID;
        public String deptNameBrief;
        public String email;
        public String phone;
        public int deletedEntity;
        public String contact;
        public String postCode;
        public String deptName;
        public String deptNameBriefEn;
        public String country;
    }

}
