/*
 * Loads the saved shelf and orders it by most recent reading. Each call reads the JSON text from
 * preferences again and builds a fresh list, so sorting never changes what is stored.
 */
package com.weldevel.yinxiangbook.manager;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldevel.yinxiangbook.ReaderApplication;
import com.weldevel.yinxiangbook.bean.Recommend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 书架（收藏的图书）：以 Gson JSON 数组保存在默认 SharedPreferences 的 collectionList 中
 */
public class CollectionsManager {

    private static final CollectionsManager instance = new CollectionsManager();

    public static CollectionsManager getInstance() {
        return instance;
    }

    /**
     * 按最近阅读时间排序（最近的在前）的收藏列表
     */
    public List<Recommend.RecommendBooks> getCollectionListBySort() {
        String json = PreferenceManager.getDefaultSharedPreferences(ReaderApplication.getInstance())
                .getString("collectionList", null);
        List<Recommend.RecommendBooks> list = new Gson().fromJson(json,
                new TypeToken<List<Recommend.RecommendBooks>>() {
                }.getType());
        // Gson returns null when nothing is saved, so a missing key yields an empty shelf;
        // malformed JSON is not caught and throws.
        if (list == null) {
            return new ArrayList<>();
        }
        Collections.sort(list, new Comparator<Recommend.RecommendBooks>() {
            @Override
            public int compare(Recommend.RecommendBooks a, Recommend.RecommendBooks b) {
                // Descending, b before a: with a=100 and b=200 the result is positive, so the book
                // read at 200 comes first; Long.compare avoids the overflow a subtraction could
                // hit.
                return Long.compare(b.recentReadingTime, a.recentReadingTime);
            }
        });
        return list;
    }
}
