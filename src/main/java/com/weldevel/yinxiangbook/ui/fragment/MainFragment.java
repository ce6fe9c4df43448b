/*
 * Shows the bookshelf: a grid of collected books followed by one trailing "add" entry. setView
 * creates the adapter over the shared data list during onViewCreated. onResume, which runs after
 * that, refills the list from CollectionsManager in its sorted order each time the page comes back
 * to the foreground. The item click listener reads the same list by position, so its order must
 * match what the adapter was given. The "add" entry switches MainActivity to page two, and any
 * book opens ReadActivity.
 */
package com.weldevel.yinxiangbook.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.adapter.MainBookAdapter;
import com.weldevel.yinxiangbook.bean.Recommend;
import com.weldevel.yinxiangbook.manager.CollectionsManager;
import com.weldevel.yinxiangbook.ui.activity.MainActivity;
import com.weldevel.yinxiangbook.ui.activity.ReadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架页面（MainFragment）
 */
public class MainFragment extends Fragment {

    private Activity mActivity;//上下文

    private GridView gv_recommend_book;

    private MainBookAdapter mainBookAdapter;
    /**
     * This one list is shared by the adapter, onResume and the click listener. After onResume, its
     * last element is always the "add" placeholder.
     */
    private List<Recommend.RecommendBooks> data = new ArrayList<>();//收藏的图书

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initData(activity);
        Log.e("TAG", "onAttach");
    }

    private void initData(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", "onCreate");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("TAG", "onActivityCreated");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("TAG", "onCreateView");
        // The layout is inflated with a null root, so the container's layout parameters are not
        // applied to the root of fragment_main.
        return inflater.inflate(R.layout.fragment_main, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("TAG", "onViewCreated");
        // findView must precede setView, which uses gv_recommend_book. setView must create
        // mainBookAdapter before onResume dereferences it.
        findView(view);
        setView();
        setLinster();

    }

    /**
     * 初始化控件（findView）
     *
     * @param view
     */
    private void findView(View view) {
        gv_recommend_book = view.findViewById(R.id.gv_recommend_book);
    }

    /**
     * 返回界面时刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared first so repeated resumes do not pile up duplicates. With 3
        // collected books the list ends as 3 books plus the "add" entry, 4 items in all.
        data.clear();
        mainBookAdapter.clearData();
        List<Recommend.RecommendBooks> collectionList = CollectionsManager.getInstance().getCollectionListBySort();
        if(collectionList!=null&&collectionList.size()>0){
            data.addAll(collectionList);
            Log.e("TAG", "data.size() = " + data.size());
            Log.e("TAG", "data.toString() = " + data.toString());
        }

        //添加按钮
        data.add(new Recommend.RecommendBooks(true));
        mainBookAdapter.setData(data);

    }

    /**
     * 设置控件数据（setView）
     */
    private void setView() {
        data.clear();
        // The adapter receives the same list instance that onResume later refills and the click
        // listener indexes.
        mainBookAdapter = new MainBookAdapter(mActivity, data);
        mainBookAdapter.clearData();
        gv_recommend_book.setAdapter(mainBookAdapter);
    }

    /**
     * 设置监听器（setLinster）
     */
    private void setLinster() {
        gv_recommend_book.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is checked against data before get, so a click outside the list's
                // current bounds is ignored.
                if (data != null && data.size() > 0) {
                    if (data.size() > position) {
                        Recommend.RecommendBooks recommendBooks = data.get(position);
                        if (recommendBooks!=null) {
                            // isAdd marks the placeholder built in onResume. Every other item is a
                            // real book, and its isFromSD flag tells ReadActivity whether to read
                            // locally or over the network.
                            if(recommendBooks.isAdd){//点击“+”号，切换到第二页
                                ((MainActivity) getActivity()).setPageTwo();
                            }else {//点击正常图书跳转至阅读页
                                //参数1：上下文
                                //参数2：具体某一本书的对象
                                //参数3：true:本地  ;  false:网络
                                ReadActivity.startActivity(mActivity, recommendBooks, recommendBooks.isFromSD);
                            }
                        }
                    }
                }
            }
        });
    }

}
