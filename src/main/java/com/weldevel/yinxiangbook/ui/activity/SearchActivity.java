package com.weldevel.yinxiangbook.ui.activity;

import android.app.Activity;

/**
 * 搜索页（搜索不在本部分中）：显示其标签
 */
public class SearchActivity extends Activity {
}
