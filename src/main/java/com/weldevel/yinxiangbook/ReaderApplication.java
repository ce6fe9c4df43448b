/*
 * Holds the running Application in a static field, set in onCreate, so code without a Context can
 * still reach one; it is null until then.
 */
package com.weldevel.yinxiangbook;

import android.app.Application;

/**
 * 应用（Application）：保存全局上下文，供 Toast 与各 Manager 使用
 */
public class ReaderApplication extends Application {

    private static ReaderApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ReaderApplication getInstance() {
        return instance;
    }
}
