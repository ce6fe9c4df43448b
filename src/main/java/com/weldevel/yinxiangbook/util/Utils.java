/*
 * Small helpers: one reads a text asset whole, the other requests carousel data from the
 * banner_url resource.
 */
package com.weldevel.yinxiangbook.util;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.weldevel.yinxiangbook.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    /**
     * 读取 assets 中文件的全部文本
     */
    public static String getAssetFile(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoded only after all bytes are collected, so a UTF-8 character split across two
            // 4096-byte reads stays intact.
            return out.toString("UTF-8");
        }
    }

    /**
     * 获取轮播图数据
     *
     * @param type 轮播图类型
     */
    public static void getBannerData(Context context, int type, StringCallback callback) {
        // Sends an asynchronous GET with type as a query parameter; the result or the failure
        // reaches the given callback.
        OkGo.<String>get(context.getString(R.string.banner_url))
                .params("type", type)
                .execute(callback);
    }
}
