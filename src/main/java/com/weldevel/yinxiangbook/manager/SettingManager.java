/*
 * Reads the no-image setting from default preferences on every call, so a change written elsewhere
 * applies at once; it is false when the key was never written.
 */
package com.weldevel.yinxiangbook.manager;

import android.preference.PreferenceManager;

import com.weldevel.yinxiangbook.ReaderApplication;

/**
 * 设置：保存在默认 SharedPreferences 中
 */
public class SettingManager {

    private static final SettingManager instance = new SettingManager();

    public static SettingManager getInstance() {
        return instance;
    }

    /**
     * 无图模式：开启时不加载网络图片
     */
    public boolean isNoneCover() {
        return PreferenceManager.getDefaultSharedPreferences(ReaderApplication.getInstance())
                .getBoolean("isNoneCover", false);
    }
}
