/*
 * Builds the category page: once the view exists, it finds the banner, seven horizontally
 * scrolling book grids and seven "more" rows, fills the grids from a bundled JSON asset, wires
 * clicks, and then requests banner data over the network. All seven grids share one width,
 * computed from the size of the asset list, and each shows a fixed ten-item slice of that same
 * list. Banner results are collected into listBanner inside the StringCallback, and the banner
 * block is shown only while that list is non-empty. Tapping any "more" row asks the hosting
 * MainActivity to switch to its third page.
 */
package com.weldevel.yinxiangbook.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.bean.Banner;
import com.weldevel.yinxiangbook.bean.Recommend;
import com.weldevel.yinxiangbook.rollviewpager.RollPagerView;
import com.weldevel.yinxiangbook.ui.activity.MainActivity;
import com.weldevel.yinxiangbook.ui.adapter.BookCyssAdapter;
import com.weldevel.yinxiangbook.ui.adapter.BookGdyqAdapter;
import com.weldevel.yinxiangbook.ui.adapter.BookWxxxAdapter;
import com.weldevel.yinxiangbook.ui.adapter.BookXdyqAdapter;
import com.weldevel.yinxiangbook.ui.adapter.BookXylyAdapter;
import com.weldevel.yinxiangbook.ui.adapter.BookXypaAdapter;
import com.weldevel.yinxiangbook.ui.adapter.BookYxjjAdapter;
import com.weldevel.yinxiangbook.ui.adapter.RecommentBannerAdapter;
import com.weldevel.yinxiangbook.util.ToastUtils;
import com.weldevel.yinxiangbook.util.Utils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassificationFragment extends Fragment implements View.OnClickListener{

    /**
     * Stored in onAttach, which the fragment lifecycle runs before onCreateView, so it is already
     * set when setView, the adapters and the banner request use it as their context.
     */
    private Activity mActivity;//上下文

    private RollPagerView rpv_classification_banner;//轮播图
    private RelativeLayout rl_classification_more1,rl_classification_more2,rl_classification_more3,
            rl_classification_more4,rl_classification_more5,rl_classification_more6,rl_classification_more7;//更多按钮
    private HorizontalScrollView hsv_classification_gdyq,hsv_classification_xdyq,hsv_classification_xypa,
            hsv_classification_cyss,hsv_classification_wxxx,hsv_classification_yxjj,hsv_classification_xyly;//水平滚动图书布局
    private GridView mgv_classification_gdyq,mgv_classification_xdyq,mgv_classification_xypa,
            mgv_classification_cyss,mgv_classification_wxxx,mgv_classification_yxjj,mgv_classification_xyly;//图书网格布局
    /**
     * 轮播图相关
     */
    private List<Banner> listBanner = new ArrayList<>();
    private LinearLayout ll_classification_banner;//轮播图布局（当有图的情况下显示，没图就隐藏）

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
        // The layout is inflated with a null root, so the container is not used and the layout_*
        // attributes on the root of fragment_classification are not applied from a parent.
        return inflater.inflate(R.layout.fragment_classification,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("TAG", "onViewCreated");
        // findView must run first because setView, setLinster and getBannerData all dereference
        // the fields it assigns. The banner request comes last, so ll_classification_banner and
        // the pager already exist when the callback touches them.
        findView(view);
        setView();
        setLinster();
        getBannerData();//获取轮播图数据
    }

    //获取轮播图数据
    private void getBannerData() {
        // Only onSuccess is handled here. The body is expected to be a JSON object with an int
        // "code", a string "msg" and, on code 0, a "data" array of banner objects.
        Utils.getBannerData(mActivity, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    Log.e("TAG", "response.toString() = " + response.toString());
                    Log.e("TAG", "response.body() = " + response.body());
                    if (response.body() != null && !TextUtils.isEmpty(response.body())) {
                        try {
                            JSONObject jobj = new JSONObject(response.body());
                            // getInt and getString throw JSONException when "code" or "msg" is
                            // missing or of the wrong type, even on an otherwise valid reply. The
                            // catch below then shows the generic data-error toast.
                            int resultCode = jobj.getInt("code");
                            String msg = jobj.getString("msg");
                            if(resultCode==0){
                                if (jobj.has("data") && !jobj.isNull("data")) {
                                    JSONArray jarrdata = jobj.getJSONArray("data");
                                    // The old banners are cleared only when the new array has at
                                    // least one entry. An empty or null "data", or a non-zero
                                    // code, therefore keeps whatever banners an earlier call
                                    // loaded.
                                    if(jarrdata.length()>0){
                                        listBanner.clear();
                                        for (int i = 0;i<jarrdata.length();i++){
                                            listBanner.add(Banner.json2Entity(jarrdata.getJSONObject(i)));
                                        }
                                    }
                                }
                            }else {
                                // On a non-zero code the server's message is shown as a toast, and
                                // only if it is non-empty.
                                if (msg!=null && !TextUtils.isEmpty(msg)) {
                                    ToastUtils.showToast(msg);
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.showToast("数据异常");
                        }


                    }
                }
                // This runs even when the response was null or parsing failed, so visibility
                // always follows the current listBanner. For example, a first call with 3 banners
                // shows the block, and a later failing call leaves those 3 in place and keeps it
                // visible.
                if (listBanner.size()>0) {
                    ll_classification_banner.setVisibility(View.VISIBLE);
                    rpv_classification_banner.setAdapter(new RecommentBannerAdapter(mActivity, listBanner));
                } else {
                    ll_classification_banner.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 初始化控件（findView）
     * @param view
     */
    private void findView(View view) {
        rpv_classification_banner = view.findViewById(R.id.rpv_classification_banner);
        hsv_classification_gdyq = view.findViewById(R.id.hsv_classification_gdyq);
        mgv_classification_gdyq = view.findViewById(R.id.mgv_classification_gdyq);
        hsv_classification_xdyq = view.findViewById(R.id.hsv_classification_xdyq);
        mgv_classification_xdyq = view.findViewById(R.id.mgv_classification_xdyq);
        hsv_classification_xypa = view.findViewById(R.id.hsv_classification_xypa);
        mgv_classification_xypa = view.findViewById(R.id.mgv_classification_xypa);
        hsv_classification_cyss = view.findViewById(R.id.hsv_classification_cyss);
        mgv_classification_cyss = view.findViewById(R.id.mgv_classification_cyss);
        hsv_classification_wxxx = view.findViewById(R.id.hsv_classification_wxxx);
        mgv_classification_wxxx = view.findViewById(R.id.mgv_classification_wxxx);
        hsv_classification_yxjj = view.findViewById(R.id.hsv_classification_yxjj);
        mgv_classification_yxjj = view.findViewById(R.id.mgv_classification_yxjj);
        hsv_classification_xyly = view.findViewById(R.id.hsv_classification_xyly);
        mgv_classification_xyly = view.findViewById(R.id.mgv_classification_xyly);
        rl_classification_more1 = view.findViewById(R.id.rl_classification_more1);
        rl_classification_more2 = view.findViewById(R.id.rl_classification_more2);
        rl_classification_more3 = view.findViewById(R.id.rl_classification_more3);
        rl_classification_more4 = view.findViewById(R.id.rl_classification_more4);
        rl_classification_more5 = view.findViewById(R.id.rl_classification_more5);
        rl_classification_more6 = view.findViewById(R.id.rl_classification_more6);
        rl_classification_more7 = view.findViewById(R.id.rl_classification_more7);
        ll_classification_banner = view.findViewById(R.id.ll_classification_banner);
    }

    /**
     * 设置控件数据（setView）
     */
    private void setView() {
        try {
            // The asset text is parsed by Gson into a list of RecommendBooks. A read or parse
            // failure jumps to the catch below, leaving every grid without an adapter.
            String assetFile = Utils.getAssetFile(mActivity, "recommend_books_json.txt");
            Log.e("TAG", "assetFile = " + assetFile);
            List<Recommend.RecommendBooks> data = new Gson().fromJson(assetFile, new TypeToken<List<Recommend.RecommendBooks>>() {
            }.getType());
            if (data != null && data.size() > 0) {
                Log.e("TAG", "data.size() = " + data.size());
                Log.e("TAG", "data.toString() = " + data.toString());

                // Integer division splits the list evenly across the seven grids: 70 entries give
                // 10 columns, and 75 also give 10.
                int column = data.size() / 7;
                int itemWidth = 100;
                //获取屏幕信息
                DisplayMetrics dm = new DisplayMetrics();
                // getMetrics fills dm for the default display, and its density converts the dp
                // sizes below into pixels.
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;

                //动态加载GridView
                //GridView的布局参数,注意高度字段为MATCH_PARENT
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (column * 110 * density), LinearLayout.LayoutParams.MATCH_PARENT);
                // One LayoutParams object is shared by all seven grids: width = column × 110 dp in
                // pixels, height MATCH_PARENT. With 10 columns at density 2.0 that is 10 × 110 × 2
                // = 2200 px. Each column is 100 dp (200 px at density 2.0), while the 25
                // horizontal spacing is raw pixels and is not scaled by density. NO_STRETCH keeps
                // the columns at that width.
                mgv_classification_gdyq.setLayoutParams(layoutParams);
                //设置GridView中每个Item的宽度
                mgv_classification_gdyq.setColumnWidth((int) (itemWidth * density));
                //设置间隔
                mgv_classification_gdyq.setHorizontalSpacing(25);
                //不拉伸
                mgv_classification_gdyq.setStretchMode(GridView.NO_STRETCH);
                //居中
                mgv_classification_gdyq.setGravity(Gravity.CENTER);
                //设置列数
                mgv_classification_gdyq.setNumColumns(column);

                mgv_classification_xdyq.setLayoutParams(layoutParams);
                //设置GridView中每个Item的宽度
                mgv_classification_xdyq.setColumnWidth((int) (itemWidth * density));
                //设置间隔
                mgv_classification_xdyq.setHorizontalSpacing(25);
                //不拉伸
                mgv_classification_xdyq.setStretchMode(GridView.NO_STRETCH);
                //居中
                mgv_classification_xdyq.setGravity(Gravity.CENTER);
                //设置列数
                mgv_classification_xdyq.setNumColumns(column);

                mgv_classification_xypa.setLayoutParams(layoutParams);
                //设置GridView中每个Item的宽度
                mgv_classification_xypa.setColumnWidth((int) (itemWidth * density));
                //设置间隔
                mgv_classification_xypa.setHorizontalSpacing(25);
                //不拉伸
                mgv_classification_xypa.setStretchMode(GridView.NO_STRETCH);
                //居中
                mgv_classification_xypa.setGravity(Gravity.CENTER);
                //设置列数
                mgv_classification_xypa.setNumColumns(column);

                mgv_classification_cyss.setLayoutParams(layoutParams);
                //设置GridView中每个Item的宽度
                mgv_classification_cyss.setColumnWidth((int) (itemWidth * density));
                //设置间隔
                mgv_classification_cyss.setHorizontalSpacing(25);
                //不拉伸
                mgv_classification_cyss.setStretchMode(GridView.NO_STRETCH);
                //居中
                mgv_classification_cyss.setGravity(Gravity.CENTER);
                //设置列数
                mgv_classification_cyss.setNumColumns(column);

                mgv_classification_wxxx.setLayoutParams(layoutParams);
                //设置GridView中每个Item的宽度
                mgv_classification_wxxx.setColumnWidth((int) (itemWidth * density));
                //设置间隔
                mgv_classification_wxxx.setHorizontalSpacing(25);
                //不拉伸
                mgv_classification_wxxx.setStretchMode(GridView.NO_STRETCH);
                //居中
                mgv_classification_wxxx.setGravity(Gravity.CENTER);
                //设置列数
                mgv_classification_wxxx.setNumColumns(column);

                mgv_classification_yxjj.setLayoutParams(layoutParams);
                //设置GridView中每个Item的宽度
                mgv_classification_yxjj.setColumnWidth((int) (itemWidth * density));
                //设置间隔
                mgv_classification_yxjj.setHorizontalSpacing(25);
                //不拉伸
                mgv_classification_yxjj.setStretchMode(GridView.NO_STRETCH);
                //居中
                mgv_classification_yxjj.setGravity(Gravity.CENTER);
                //设置列数
                mgv_classification_yxjj.setNumColumns(column);

                mgv_classification_xyly.setLayoutParams(layoutParams);
                //设置GridView中每个Item的宽度
                mgv_classification_xyly.setColumnWidth((int) (itemWidth * density));
                //设置间隔
                mgv_classification_xyly.setHorizontalSpacing(25);
                //不拉伸
                mgv_classification_xyly.setStretchMode(GridView.NO_STRETCH);
                //居中
                mgv_classification_xyly.setGravity(Gravity.CENTER);
                //设置列数
                mgv_classification_xyly.setNumColumns(column);

                // Grid i gets entries [10·i, 10·i+10) of the same list, so the slices assume at
                // least 70 entries, whatever column came to. subList returns a view backed by
                // data. With fewer entries, subList throws IndexOutOfBoundsException, which the
                // catch below logs, and grids after the failing slice get no adapter.
                mgv_classification_gdyq.setAdapter(new BookGdyqAdapter(mActivity, data.subList(0, 10)));
                mgv_classification_xdyq.setAdapter(new BookXdyqAdapter(mActivity, data.subList(10, 20)));
                mgv_classification_xypa.setAdapter(new BookXypaAdapter(mActivity, data.subList(20, 30)));
                mgv_classification_cyss.setAdapter(new BookCyssAdapter(mActivity, data.subList(30, 40)));
                mgv_classification_wxxx.setAdapter(new BookWxxxAdapter(mActivity, data.subList(40, 50)));
                mgv_classification_yxjj.setAdapter(new BookYxjjAdapter(mActivity, data.subList(50, 60)));
                mgv_classification_xyly.setAdapter(new BookXylyAdapter(mActivity, data.subList(60, 70)));
            } else {
                // A null or empty parse result is only logged, and the grids keep their sizes
                // unset and stay empty.
                Log.e("TAG", "data = null");
            }
        } catch (Exception e ) {
            // The catch covers reading the asset, the Gson parse, the layout setup and the
            // slicing, so any failure there is only logged and never reaches the caller.
            e.printStackTrace();
            Log.e("TAG", "E = " + e.toString());
        }
    }

    /**
     * 设置监听器（setLinster）
     */
    private void setLinster() {
        // The banner and all seven "more" rows send their clicks to this fragment's onClick.
        rpv_classification_banner.setOnClickListener(this);
        rl_classification_more1.setOnClickListener(this);
        rl_classification_more2.setOnClickListener(this);
        rl_classification_more3.setOnClickListener(this);
        rl_classification_more4.setOnClickListener(this);
        rl_classification_more5.setOnClickListener(this);
        rl_classification_more6.setOnClickListener(this);
        rl_classification_more7.setOnClickListener(this);
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. All seven "more" ids fall through to one shared
        // action, and any other id does nothing. The cast requires the hosting activity to be a
        // MainActivity.
        switch (v.getId()){
            /**
             * 点击“更多”切换到第三页
             */
            case R.id.rl_classification_more1:
            case R.id.rl_classification_more2:
            case R.id.rl_classification_more3:
            case R.id.rl_classification_more4:
            case R.id.rl_classification_more5:
            case R.id.rl_classification_more6:
            case R.id.rl_classification_more7:
                ((MainActivity) getActivity()).setPageThree();
                break;
        }
    }


}
