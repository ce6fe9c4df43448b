/*
 * One book record shared by the shelf and the lists; it is Serializable so ReadActivity can
 * receive it as an intent extra, and the shelf is saved as a list of these records.
 */
package com.weldevel.yinxiangbook.bean;

import java.io.Serializable;

public class Recommend {

    /**
     * 一本书：书架、推荐列表与分类页共用
     */
    public static class RecommendBooks implements Serializable {
        public String title;
        public String author;
        public String cover;
        public long recentReadingTime;//最近阅读时间（毫秒）
        public boolean isFromSD;//true:本地  ;  false:网络
        public boolean isAdd;//书架末尾的“+”

        public RecommendBooks(boolean isAdd) {
            this.isAdd = isAdd;
        }
    }
}
