/*
 * Immutable holder for one book-shop category: its display name, a drawable resource id for the
 * cell picture, and a gender string.
 */
package com.weldevel.yinxiangbook.bean;

/**
 * 书城的图书分类
 */
public class BookClass {
    private String name;
    private int imageRes;
    private String gender;

    /**
     * @param major 所属大类，本页不用
     */
    public BookClass(String name, int imageRes, String major, String gender) {
        this.name = name;
        this.imageRes = imageRes;
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getGender() {
        return gender;
    }
}
