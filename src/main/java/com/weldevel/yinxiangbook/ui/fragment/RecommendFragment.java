/*
 * Builds the recommend page: after the view is created, it fills a list view from the bundled book
 * asset, sets up the search box, wires clicks and fetches banner data. The book list comes from
 * the same asset file the category page reads and is handed to RecommendBookAdapter whole. Banner
 * parsing follows the same code/msg/data shape as the category page. Unlike that page, when no
 * banner is available a blank Banner is inserted so the carousel always has at least one page.
 * Clicking the search box opens SearchActivity.
 */
package com.weldevel.yinxiangbook.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.adapter.RecommendBookAdapter;
import com.weldevel.yinxiangbook.bean.Banner;
import com.weldevel.yinxiangbook.bean.Recommend;
import com.weldevel.yinxiangbook.rollviewpager.RollPagerView;
import com.weldevel.yinxiangbook.ui.activity.SearchActivity;
import com.weldevel.yinxiangbook.ui.adapter.RecommentBannerAdapter;
import com.weldevel.yinxiangbook.util.ToastUtils;
import com.weldevel.yinxiangbook.util.Utils;
import com.weldevel.yinxiangbook.view.MListview;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends Fragment implements View.OnClickListener{
    private MListview mlv_recommendfragment;
    private Activity mActivity;//上下文
    /**
     * Selects the search-box setup in setView. It starts at 1, and no code in this class assigns
     * it.
     */
    private int flag = 1;


    private RollPagerView rpv_recommend_banner;//轮播图
    /**
     * Filled by the banner callback. When nothing was loaded it holds a single blank Banner.
     */
    private List<Banner> listBanner = new ArrayList<>();

    private EditText editText_serch_book;
    private RelativeLayout rl_recommend_top;


    private ScrollView sv_recommend;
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
        // applied to the root of fragment_recommend.
        return inflater.inflate(R.layout.fragment_recommend,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("TAG", "onViewCreated");
        // findView must run first because every following step dereferences the views it assigns.
        // The banner request comes last so rl_recommend_top and the pager exist when its callback
        // runs.
        findView(view);
        setView();
        setLinster();
        getBannerData();

    }

    //获取轮播图数据
    private void getBannerData() {
        // Only onSuccess is handled. A missing "code" or "msg" throws JSONException, which leads
        // to the data-error toast below.
        Utils.getBannerData(mActivity, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    Log.e("TAG", "response.toString() = " + response.toString());
                    Log.e("TAG", "response.body() = " + response.body());
                    if (response.body() != null && !TextUtils.isEmpty(response.body())) {
                        try {
                            JSONObject jobj = new JSONObject(response.body());
                            int resultCode = jobj.getInt("code");
                            String msg = jobj.getString("msg");
                            if(resultCode==0){
                                if (jobj.has("data") && !jobj.isNull("data")) {
                                    JSONArray jarrdata = jobj.getJSONArray("data");
                                    if(jarrdata.length()>0){
                                        // Clearing happens only when the new array is non-empty,
                                        // so an empty reply keeps earlier banners. A later
                                        // successful reply also removes the blank placeholder
                                        // added below.
                                        listBanner.clear();
                                        for (int i = 0;i<jarrdata.length();i++){
                                            listBanner.add(Banner.json2Entity(jarrdata.getJSONObject(i)));
                                        }
                                    }
                                }
                            }else {
                                if (msg!=null && !TextUtils.isEmpty(msg)) {
                                    ToastUtils.showToast(msg);
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.showToast("数据异常");
                        }


                    }
                }
                //没有数据时添加一个空的轮播项
                if(listBanner.size()<=0){
                    // The placeholder is added only when the list is empty, so repeated failed or
                    // empty replies never stack more than one blank page.
                    listBanner.add(new Banner());
                }

                // After the placeholder step the list holds at least one item, so this branch
                // shows the top area and gives the pager a new adapter.
                if (listBanner.size()>0) {
                    rl_recommend_top.setVisibility(View.VISIBLE);
                    rpv_recommend_banner.setAdapter(new RecommentBannerAdapter(mActivity, listBanner));
                } else {
                    rl_recommend_top.setVisibility(View.GONE);
                }
            }
        });
    }
    private void findView(View view) {
        mlv_recommendfragment = view.findViewById(R.id.mlv_recommendfragment);
        editText_serch_book = view.findViewById(R.id.editText_serch_book);
        rpv_recommend_banner = view.findViewById(R.id.rpv_recommend_banner);
        sv_recommend = view.findViewById(R.id.sv_recommend);
        rl_recommend_top = view.findViewById(R.id.rl_recommend_top);
    }

    private void setView() {
        try {
            mlv_recommendfragment.setFocusable(false);
            // With flag at 1, the search box is raised above its siblings and then hidden.
            if(flag==1){
                editText_serch_book.bringToFront();
                editText_serch_book.setVisibility(View.GONE);
            }else if(flag==2){
                editText_serch_book.setVisibility(View.GONE);
            }
            // Same asset and parse as on the category page. A read or parse failure is caught
            // below and leaves the list without an adapter.
            String assetFile = Utils.getAssetFile(mActivity, "recommend_books_json.txt");
            Log.e("TAG", "assetFile = " + assetFile);
            List<Recommend.RecommendBooks> data = new Gson().fromJson(assetFile, new TypeToken<List<Recommend.RecommendBooks>>() {
            }.getType());
            if (data != null && data.size() > 0) {
                Log.e("TAG", "data.size() = " + data.size());
                Log.e("TAG", "data.toString() = " + data.toString());
                // The whole parsed list goes to one adapter, with the argument 2.
                mlv_recommendfragment.setAdapter(new RecommendBookAdapter(mActivity,data,2));

            } else {
                Log.e("TAG", "data = null");
            }
        } catch (Exception e ) {
            e.printStackTrace();
            Log.e("TAG", "E = " + e.toString());
        }
    }

    private void setLinster() {
        // Making the box non-focusable means a tap is delivered as a click to onClick, which opens
        // SearchActivity, instead of starting text entry.
        editText_serch_book.setFocusable(false);
        editText_serch_book.setOnClickListener(this);
        rpv_recommend_banner.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Only the search box id has an action. Clicks from any other view, including the banner,
        // do nothing.
        switch (v.getId()){
            case R.id.editText_serch_book://搜索框
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
        }
    }


}
