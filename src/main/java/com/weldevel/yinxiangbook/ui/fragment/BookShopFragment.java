/*
 * Builds the book-shop screen. Once the view exists it fills a grid with eight fixed categories
 * and fills a list with recommended books parsed from a bundled JSON asset. It then wires the
 * category and hot-rank clicks and finally requests banner data, whose callback fills a rolling
 * pager. The activity stored in onAttach is the context for every adapter, asset read and
 * navigation call. The steps in onViewCreated must run in their given order, because the later
 * steps use the views looked up in findView.
 */
package com.weldevel.yinxiangbook.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.adapter.BookClassAdapter;
import com.weldevel.yinxiangbook.adapter.RecommendBookAdapter;
import com.weldevel.yinxiangbook.bean.Banner;
import com.weldevel.yinxiangbook.bean.BookClass;
import com.weldevel.yinxiangbook.bean.Recommend;
import com.weldevel.yinxiangbook.rollviewpager.RollPagerView;
import com.weldevel.yinxiangbook.ui.activity.SubCategoryListActivity;
import com.weldevel.yinxiangbook.ui.activity.SubOtherHomeRankActivity;
import com.weldevel.yinxiangbook.ui.adapter.RecommentBannerAdapter;
import com.weldevel.yinxiangbook.util.ToastUtils;
import com.weldevel.yinxiangbook.util.Utils;
import com.weldevel.yinxiangbook.view.LineGridView;
import com.weldevel.yinxiangbook.view.MListview;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 书城fragment
 */
public class BookShopFragment extends Fragment implements View.OnClickListener {

    private RollPagerView rpv_bookshopfrag_banner;
    private LineGridView lgv_bookshopfrag_class;
    private RelativeLayout rl_bookshopfrag_remen;
    private MListview mlv_bookshopfrag;
    private Activity mActivity;
    /**
     * Filled by the banner callback and kept between responses; it is cleared only when a response
     * brings a non-empty data array.
     */
    private List<Banner> listBanner = new ArrayList<>();
    /**
     * Grid positions map directly to indices in this list, which the item-click handler relies on.
     */
    private List<BookClass> listBookClass = new ArrayList<>();
    /**
     * Remains null until the asset JSON parses successfully.
     */
    private List<Recommend.RecommendBooks> data;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the activity before any view work, so setView and the click handlers have a
        // context.
        initData(activity);
        Log.e("TAG", "onAttach");
    }

    private void initData(Activity activity) {
        this.mActivity = activity;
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
        // Inflated without a parent, so the layout's root parameters are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_bookshop, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("TAG", "onViewCreated");
        // findView must come first, because setView, setLinster and the banner callback all
        // dereference the view fields it assigns.
        findView(view);
        setView();
        setLinster();
        getBannerData();
    }


    private void findView(View view) {
        rpv_bookshopfrag_banner = view.findViewById(R.id.rpv_bookshopfrag_banner);
        lgv_bookshopfrag_class = view.findViewById(R.id.lgv_bookshopfrag_class);
        rl_bookshopfrag_remen = view.findViewById(R.id.rl_bookshopfrag_remen);
        mlv_bookshopfrag = view.findViewById(R.id.mlv_bookshopfrag);
    }


    private void setView() {
        // Cleared first so that recreating the view on the same fragment instance does not
        // duplicate the eight categories.
        listBookClass.clear();
        listBookClass.add(new BookClass("职场", R.drawable.bookimg1, "职场", "male"));
        listBookClass.add(new BookClass("同人", R.drawable.bookimg2, "同人", "male"));
        listBookClass.add(new BookClass("奇幻", R.drawable.bookimg3, "奇幻", "male"));
        listBookClass.add(new BookClass("都市", R.drawable.bookimg4, "都市", "male"));
        listBookClass.add(new BookClass("武侠", R.drawable.bookimg5, "武侠", "male"));
        listBookClass.add(new BookClass("游戏", R.drawable.bookimg6, "游戏", "male"));
        listBookClass.add(new BookClass("军事", R.drawable.bookimg7, "军事", "male"));
        listBookClass.add(new BookClass("灵异", R.drawable.bookimg8, "灵异", "male"));
        // Categories are added in display order; all of them pass the same gender value to the
        // category screen.
        lgv_bookshopfrag_class.setAdapter(new BookClassAdapter(mActivity, listBookClass));


        //获取热门推荐的信息
        try {
            // A missing asset or malformed JSON throws; the exception is caught and logged, and
            // the list is left without an adapter.
            String assetFile = Utils.getAssetFile(mActivity, "recommend_books_json.txt");
            Log.e("TAG", "assetFile = " + assetFile);
            // The TypeToken keeps the generic element type, so Gson builds RecommendBooks objects
            // rather than generic maps.
            data = new Gson().fromJson(assetFile, new TypeToken<List<Recommend.RecommendBooks>>() {
            }.getType());
            // A JSON null or an empty array also leaves the list without an adapter.
            if (data != null && data.size() > 0) {
                Log.e("TAG", "data.size() = " + data.size());
                Log.e("TAG", "data.toString() = " + data.toString());
                mlv_bookshopfrag.setAdapter(new RecommendBookAdapter(mActivity, data, 1));
            } else {
                Log.e("TAG", "data = null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "E = " + e.toString());
        }
    }

    private void setLinster() {
        rl_bookshopfrag_remen.setOnClickListener(this);
        lgv_bookshopfrag_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Ignores any position outside the list's bounds before reading the category.
                if (listBookClass != null && listBookClass.size() > 0 && listBookClass.size() > position) {
                    BookClass bookClass = listBookClass.get(position);
                    if (bookClass != null) {
                        SubCategoryListActivity.startActivity(mActivity, bookClass.getName(), bookClass.getGender());
                    }
                }
            }
        });
    }

    //获取banner数据
    private void getBannerData() {
        Utils.getBannerData(mActivity, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    Log.e("TAG", "response.toString() = " + response.toString());
                    Log.e("TAG", "response.body() = " + response.body());
                    if (response.body() != null && !TextUtils.isEmpty(response.body())) {
                        try {
                            JSONObject jobj = new JSONObject(response.body());
                            // getInt and getString throw when a key is missing, so a body without
                            // "msg" shows the data-error toast even when its code is 0.
                            int resultCode = jobj.getInt("code");
                            String msg = jobj.getString("msg");
                            // A non-zero code keeps the previous banners and only shows the server
                            // message when it is non-empty.
                            if (resultCode == 0) {
                                if (jobj.has("data") && !jobj.isNull("data")) {
                                    JSONArray jarrdata = jobj.getJSONArray("data");
                                    // An empty array leaves earlier banners in place instead of
                                    // clearing them.
                                    if (jarrdata.length() > 0) {
                                        listBanner.clear();
                                        for (int i = 0; i < jarrdata.length(); i++) {
                                            listBanner.add(Banner.json2Entity(jarrdata.getJSONObject(i)));
                                        }
                                    }
                                }
                            } else {
                                if (msg != null && !TextUtils.isEmpty(msg)) {
                                    ToastUtils.showToast(msg);
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.showToast("数据异常");
                        }
                    }
                }
                // After a failed, empty or null response with no banners stored, a default Banner
                // is added, so the pager always gets at least one page.
                if(listBanner.size()<=0){
                    listBanner.add(new Banner());
                }
                if (listBanner.size() > 0) {
                    rpv_bookshopfrag_banner.setVisibility(View.VISIBLE);
                    // A new adapter is created on each response, replacing the previous one with
                    // the current list contents.
                    rpv_bookshopfrag_banner.setAdapter(new RecommentBannerAdapter(mActivity, listBanner));
                } else {
                    rpv_bookshopfrag_banner.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the hot-rank row uses this listener; it opens the rank screen with a fixed rank
            // id and title.
            case R.id.rl_bookshopfrag_remen:
                // 查看热搜榜
                SubOtherHomeRankActivity.startActivity(mActivity, "582ed5fc93b7e855163e707d", "圣诞热搜榜");
                break;
        }
    }
}
