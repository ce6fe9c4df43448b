/*
 * Parses one carousel entry from JSON; a missing image key leaves image as null.
 */
package com.weldevel.yinxiangbook.bean;

import org.json.JSONObject;

/**
 * 轮播图；无图片地址时为空白轮播项
 */
public class Banner {
    public String image;

    public static Banner json2Entity(JSONObject jobj) {
        Banner banner = new Banner();
        banner.image = jobj.optString("image", null);
        return banner;
    }
}
