/*
 * Shows a short toast through the application context, so any code can call it once
 * ReaderApplication.onCreate has run.
 */
package com.weldevel.yinxiangbook.util;

import android.widget.Toast;

import com.weldevel.yinxiangbook.ReaderApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(ReaderApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
