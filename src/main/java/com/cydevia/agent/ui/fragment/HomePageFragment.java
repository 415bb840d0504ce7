/*
 * Builds the home screen: a slide banner, shortcut icons, a city label and a paged list of
 * buildings inside a pull-to-refresh scroll view. onCreateView looks up the views, fetches the
 * banner data and page 1 of the list, then starts a one-shot location fix whose city is saved to
 * preferences and shown in the label. Network callbacks store results in fields and post a message
 * to handler, which applies them to the views. List pages accumulate in getTotalList, which is
 * cleared whenever page 1 arrives. The page field tracks the last page requested: pull-down resets
 * it to 1, pull-up increments it, and a failed later page steps it back.
 */
package com.cydevia.agent.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cydevia.agent.R;
import com.cydevia.agent.adapter.SearchAllAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetBuildingList;
import com.cydevia.agent.entity.result.GetSearchBuildingEntity;
import com.cydevia.agent.entity.result.GetSearchBuildingList;
import com.cydevia.agent.entity.result.HomepageEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RSearchBulidingEntity;
import com.cydevia.agent.ui.activity.AddCustomActivity;
import com.cydevia.agent.ui.activity.AgentCommissionActivity;
import com.cydevia.agent.ui.activity.ChangeCityActivity;
import com.cydevia.agent.ui.activity.FinanceActivity;
import com.cydevia.agent.ui.activity.SearchHomePageActivity;
import com.cydevia.agent.ui.base.BaseFragment;
import com.cydevia.agent.ui.widget.AdsView;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.ScorllViewAndListviewUtil;

import java.util.ArrayList;

/**
 * 首页
 *
 */
@SuppressLint({ "InflateParams"})
public class HomePageFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView>{
    //包含所有类型的listview
    private ListView type_newlistView;
    //广告位
    private AdsView adsView = null;
    //输入框
    private EditText input_edittext;
    //搜索框
    private RelativeLayout title_detail;
    //地区选择
    private RelativeLayout btn_area_choose;
    //当前地区
    private TextView current_city_district_textview;
    //快捷入口
    private ImageView imageView_reportlook,imageView_agentcommission,imageView_finance;
    //上拉下拉刷新
    private PullToRefreshScrollView pull_refresh_scrollview;
    //加载页码
    private int page = 1;
    //楼盘列表实体
    private GetSearchBuildingList getSearchBuildingList;
    //新房列表实体
    private GetBuildingList getNewBuildingList;
    //打折房列表实体
    private GetBuildingList getDiscountBuildingList;
    //更多
    private ImageView iv_more1,iv_more2;
    // Message codes sent to handler; only WHAT_GETDATA (banner) and WHAT_GETDATAALL (list) have
    // cases there.
    private static final int WHAT_GETDATA = 0x00;
    private static final int WHAT_GETDATAA = 0x01;
    private static final int WHAT_GETDATB = 0x02;
    private static final int WHAT_GETDATAALL = 0x03;
    //广告页数据实体
    private HomepageEntity homepageEntity = new HomepageEntity();
    //包含所有信息的集合
    private ArrayList<GetSearchBuildingEntity> getTotalList =new ArrayList<GetSearchBuildingEntity>();
    //百度定位
    private LocationClient mLocationClient;
    //监听
    private MyLocationListener mMyLocationListener;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_homepage, null);
        // initView must run before the requests and the location client start, because their
        // callbacks write to the list, banner and city views it looks up.
        initView(mFragmentView);
        getData();
        getSearchBulidingData(1);
        //百度定位对象
        mLocationClient = new LocationClient(getActivity());
        //监听
        mMyLocationListener = new MyLocationListener();
        //添加监听
        mLocationClient.registerLocationListener(mMyLocationListener);
        //设置定位参数
        InitLocation();
        //开始定位
        mLocationClient.start();
        return mFragmentView;
    }

    // Stopping the client here means no further fixes reach MyLocationListener once its label is
    // gone.
    @Override
    public void onDestroyView() {
        //停止定位
        mLocationClient.stop();
        super.onDestroyView();
    }

    /**百度定位参数
     *
     */
    private void InitLocation() {
        // Asks for a fix in bd09ll coordinates with full address data. The 10000 ms scan span
        // would repeat fixes, but MyLocationListener stops the client after its first callback, so
        // each start yields at most one fix.
        LocationClientOption option = new LocationClientOption();
        //设置坐标类型
        option.setCoorType("bd09ll");
        //设置扫描间隔
        option.setScanSpan(10000);
        //设置返回地址信息
        option.setAddrType("all");
        //设置是否返回POI附加信息
        option.setPoiExtraInfo(true);
        //设置产品线名称
        option.setProdName("通过GPS定位我当前的位置");
        //禁用缓存定位
        option.disableCache(true);
        //最多返回POI个数
        option.setPoiNumber(3);
        //设置定位方式
        option.setPriority(1);
        //应用定位参数
        mLocationClient.setLocOption(option);
    }

    // Handles a fix. With no city it shows a prompt to locate. Otherwise it saves latitude,
    // longitude and city to preferences, shows the city and reloads page 1. The "city" value saved
    // here is the one onResume reads back. Both branches stop the client.
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location.getCity() == null) {
                current_city_district_textview.setText("请定位");
                mLocationClient.stop();
                return;
            }else{
                PrefUtil.put(getActivity(), "getLatitude", location.getLatitude());
                PrefUtil.put(getActivity(), "getLongitude", location.getLongitude());
                PrefUtil.put(getActivity(), "city", location.getCity());
                current_city_district_textview.setText(location.getCity());
                getSearchBulidingData(1);
                mLocationClient.stop();
            }

        }

        @Override
        public void onReceivePoi(BDLocation arg0) {

        }
    }

    /**页面返回时，刷新数据
     */
    @Override
    public void onResume() {
        // Resets paging and reloads page 1 each time the fragment returns, so pages added by
        // pull-up are replaced. An empty or missing "city" preference leaves the label unchanged.
        // Otherwise the saved city is shown and page 1 is requested again.
        super.onResume();
        page = 1;
        getSearchBulidingData(1);
        String citynameString = (String)PrefUtil.get(getActivity(), "city", "");
        if (citynameString == null || "".equals(citynameString)) {
            return;
        }else {
            getSearchBulidingData(1);
            current_city_district_textview.setText(citynameString);
            
        }
    };

    /**初始化控件
     * @param view
     */
    @SuppressLint("NewApi")
    private void initView(View view) {
        type_newlistView = (ListView) view.findViewById(R.id.type_newlistView);
        type_newlistView.setFocusable(false);
        adsView = (AdsView) view.findViewById(R.id.adsView1);
        input_edittext = (EditText) view.findViewById(R.id.input_edittext);
        input_edittext.setOnClickListener(this);
        title_detail = (RelativeLayout)view.findViewById(R.id.title_detail);
        btn_area_choose = (RelativeLayout)view.findViewById(R.id.btn_area_choose);
        btn_area_choose.setOnClickListener(this);
        current_city_district_textview = (TextView)view.findViewById(R.id.current_city_district_textview);
        imageView_reportlook=(ImageView)view.findViewById(R.id.imageView_reportlook);
        imageView_reportlook.setOnClickListener(this);
        imageView_agentcommission=(ImageView)view.findViewById(R.id.imageView_agentcommission);
        imageView_agentcommission.setOnClickListener(this);
        imageView_finance=(ImageView)view.findViewById(R.id.imageView_finance);
        imageView_finance.setOnClickListener(this);
        pull_refresh_scrollview = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview);
        pull_refresh_scrollview.setOnRefreshListener(this);
        //布局颜色渐变，title渐变
        final View bg_searchBar = view.findViewById(R.id.bg_searchBar);
        // The search bar background starts fully transparent and fades in over the first 220 dp of
        // scrolling.
        bg_searchBar.getBackground().setAlpha(0);
        final int AnimHeight = dip2px(getActivity(),220);
        pull_refresh_scrollview.setFocusable(false);
        pull_refresh_scrollview.setScrollViewListener(new PullToRefreshScrollView.PullScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Alpha grows linearly with the scroll offset. At density 2, AnimHeight is 440 px,
                // so y = 220 gives precent 0.5 and alph 127. Offsets outside 0..AnimHeight leave
                // the alpha at whatever was last set, so a fling that jumps past the range can
                // stop short of 255.
                if (y <= AnimHeight && y >= 0) {
                    float precent = (float) y / AnimHeight;
                    int alph = (int) (255 * precent);
                    bg_searchBar.getBackground().setAlpha(alph);
                }
                Loger.d(getClass().getName(), "==y:" + y);
                Loger.d(getClass().getName(), "==oldy:" + oldy);
            }
        });
    }


    // Converts dp to pixels using the display density. Adding 0.5 before truncating rounds to the
    // nearest pixel: 220 dp at density 1.5 gives 330.5, stored as 330.
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case WHAT_GETDATA:
                showView();
                break;
            case WHAT_GETDATAALL:
                // A new adapter over the shared getTotalList is set for every page received. The
                // scroll-view helper is then applied to the list, which sits inside the scroll
                // view.
                type_newlistView.setAdapter(new SearchAllAdapter(getActivity(), getTotalList));
                ScorllViewAndListviewUtil.setListViewHeightBasedOnChildren(type_newlistView);
                break;
            }
        };
    };

    /**数据处理
     * 
     */
    private void showView() {
        adsView.setDatas(homepageEntity.getList());
    }

    /**获取广告位图片
     * 
     */
    private void getData() {
        FyRequsetParams params = new FyRequsetParams(getActivity());
        HttpManager.getInstance().sendPost(getActivity(), "https://android.agent.example/estate/app/home/getTopSlide.do", params, HomepageEntity.class,new HttpManager.HttpResultListener() {
            @Override
            public void onSucess(BaseEntity baseEntity) {
                homepageEntity = (HomepageEntity)baseEntity;
                handler.sendEmptyMessage(WHAT_GETDATA);
            }

            @Override
            public void onFailure(String msg) {
            }
        });

        }


    /**获取楼盘列表
     * @param page 页码
     * 
     */
    private void getSearchBulidingData(final int page) {
        FyRequsetParams params = new FyRequsetParams(getActivity());
        // The request body is a single "info" JSON field, built from the page number as a string,
        // "10", and eight empty strings.
        params.addBodyParameter("info", JsonUtils.toJson(new RSearchBulidingEntity(page+"", "10","","","","","","","","")));
        HttpManager.getInstance().sendPost(getActivity(), "https://android.agent.example/estate/app/home/searchBuilding.do", params, GetSearchBuildingList.class,new HttpManager.HttpResultListener() {
            @Override
            public void onSucess(BaseEntity baseEntity) {
                getSearchBuildingList = (GetSearchBuildingList)baseEntity;
                // This check uses the parameter, not the field. A page-1 reply clears the
                // accumulated list so it is replaced, while later pages are appended. An empty
                // page adds nothing and only shows a "no more data" toast.
                if (page == 1) {
                    getTotalList.clear();
                }
                if (getSearchBuildingList.getList().size() != 0) {
                    getTotalList.addAll(getSearchBuildingList.getList());
                    handler.sendEmptyMessage(WHAT_GETDATAALL);
                }                
                else{
                    CustomToast.showToast(getActivity(), "没有更多数据！！！", 3000);
                }
              }

            @Override
            public void onFailure(String msg) {
                // Undoes the increment made by onPullUpToRefresh so the next pull-up asks for the
                // same page again. For example, a pull-up from page 2 requests 3, and if that
                // fails page returns to 2. A failure on page 1 leaves page at 1.
                if (page > 1) {
                    HomePageFragment.this.page--;
                }
            }
        });

        }

    /**控件触发事件
     * 
     */
    public void onClick(View v) {
        // One Intent is reused for every case; each case sets the target activity before starting
        // it, and unknown ids do nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.imageView_reportlook:
            intent.setClass(getActivity(), AddCustomActivity.class);
            startActivity(intent);
            break;
        case R.id.imageView_agentcommission:
            intent.setClass(getActivity(), AgentCommissionActivity.class);
            startActivity(intent);
            break;
        case R.id.btn_area_choose:
            intent.setClass(getActivity(), ChangeCityActivity.class);
            startActivity(intent);
            break;
        case R.id.input_edittext:
            intent.setClass(getActivity(), SearchHomePageActivity.class);
            startActivity(intent);
            break;
        case R.id.imageView_finance:
            intent.setClass(getActivity(), FinanceActivity.class);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    /**下拉刷新
     * 
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        Loger.i("", "--==onPullDownToRefresh");
        // onRefreshComplete is called right after the request is issued, without waiting for its
        // listener.
        page =1;
        getSearchBulidingData(page);
        pull_refresh_scrollview.onRefreshComplete();
    }
    /**
     * 上拉加载更多
     * 
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        Loger.i("", "onPullUpToRefresh");
        // The field is incremented before the request, so it already names the page being loaded;
        // onFailure steps it back if that page fails.
        page++;
        getSearchBulidingData(page);
        pull_refresh_scrollview.onRefreshComplete();
    }

}
