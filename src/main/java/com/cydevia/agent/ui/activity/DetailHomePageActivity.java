/*
 * Shows one building's detail page and the actions an agent can take on it. onCreate reads
 * BuildingID and BuildingName from the intent extras and userID and phone from preferences, then
 * starts four independent POST requests: building detail, house types, same-price buildings and
 * same-area buildings. Each success callback stores its result in a field and posts a message code
 * to handler, and handleMessage fills the matching part of the screen on the main thread. Taps on
 * the menu rows open pages that receive URLs from the detail response. Booking goes through
 * TimePickerShow and back into getBookViewHouse, and the share icons go through ShareDialog and
 * back into onClick.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cydevia.agent.R;
import com.cydevia.agent.adapter.BannerAdapter;
import com.cydevia.agent.adapter.HomepageAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetBuildingDetailList;
import com.cydevia.agent.entity.result.GetBuildingList;
import com.cydevia.agent.entity.result.GetBuildingTypeEntity;
import com.cydevia.agent.entity.result.GetBuildingTypeList;
import com.cydevia.agent.entity.result.GetSearchBuildingEntity;
import com.cydevia.agent.entity.result.HomepageEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RAddCustomEntity;
import com.cydevia.agent.request.RBuildingDetailEntity;
import com.cydevia.agent.request.RBuildingListBySameAreaEntity;
import com.cydevia.agent.request.RBuildingListBySamePriceEntity;
import com.cydevia.agent.request.RBuildingListHouseTypeEntity;
import com.cydevia.agent.request.RFollowBuildingEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.dialog.IOSAlertDialog;
import com.cydevia.agent.ui.dialog.PicDialog;
import com.cydevia.agent.ui.dialog.ShareDialog;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.ui.widget.MyGridView;
import com.cydevia.agent.ui.widget.timePicket.TimePickerShow;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Acts as the click listener for its own rows, the booking button, the share icon and the
 * ShareDialog icons. All of these land in onClick and are told apart by view id.
 */
public class DetailHomePageActivity extends BaseActivity implements View.OnClickListener, IOSAlertDialog.OnSureClickListener{
	/**
	 * Null until the detail request succeeds; onClick and alertCall return at once while it is
	 * null, so most taps do nothing before the first response.
	 */
	private GetBuildingDetailList getBuildingDetailList;
	private GetBuildingTypeList getBuildingTypeList;
	private GetBuildingTypeEntity getBuildingTypeEntity;
	private GetBuildingList getSamePriceBuildingList;
	private GetBuildingList getSameAreaBuildingList;
	private GetSearchBuildingEntity getSearchBuildingEntity;
	/**
	 * Receives the booking form values from TimePickerShow; assigned in onCreate before the picker
	 * is built, because the picker's constructor takes it.
	 */
	private TimePickerShow.OnSureClickListenerB mListenerb;
	/**
	 * Copies of the last submitted booking form (sexid1, customerphone1, name1, timeString1,
	 * input1); getBookViewHouse reads these fields, not parameters, so they must be set first.
	 */
	private String sexid1;
	private String customerphone1;
	private String name1;
	private String timeString1;
	private String input1;
	private IOSAlertDialog.OnSureClickListener mListener;
	private String BuildingName;
	private String userID;
	private String phone;
	private TextView tv_buildingdetail,tv_price,tv_time,tv_gv_time,tv_buildingaddress,tv_buildingdeveloper,tv_buildingopentime,
	tv_buildingcommittime,tv_propertytype,tv_propertyrighttime,tv_buildingtype,tv_decoratetype,tv_buildingarea,tv_floorArea,tv_plotratio,
	tv_greeningrate,tv_planninghouseholds,tv_parkingnumbe,tv_propertycompany,tv_propertyfee,
	tv_salesoffices,tv_salesofficestel,tv_typename1,tv_typename2,tv_housearea1,tv_housearea2,tv_houseprice1,tv_houseprice2;
	private ImageView iv_top;
	private ImageView pic_tp1,pic_tp2;
	private MyGridView type_alltype,type_price,type_area;
	private Button bt_order,bt_telphone;
	/**
	 * Handler code for the house-type response; the codes only need to be distinct from each
	 * other, not ordered.
	 */
	private static final int WHAT_GETDATABOOK = 5;
	private RelativeLayout relative_leftimage;
	private TextView tv_topname;
	private UMShareAPI mShareAPI;
	private SHARE_MEDIA platformQQ;
	private SHARE_MEDIA platformSINA;
	private SHARE_MEDIA platformWEIXIN;
	/**
	 * Replaced by the response in getData; a default instance so the field is never null.
	 */
	private HomepageEntity homepageEntity = new HomepageEntity();
	private String BuildingID;
	private static final int WHAT_GETDATATYPE = 4;
	private RelativeLayout title_detail;
	private TimePickerShow timePickerShow;
	private ShareDialog shareDialog = null;
	private ImageView iv_share;
	private RelativeLayout Rl_event,Rl_selling,Rl_plea,Rl_call,Rl_distribution;
	/**
	 * Page URLs copied from the detail response and passed as extras when the matching row is
	 * tapped; null until then.
	 */
	private String eventurl,sellingurl,pleaurl,callurl,distributionurl;
	
	/**
	 * One ImageView per house-type image, built by getImageList in the same order as listImageUrl,
	 * so an index here matches an index in the type list.
	 */
	private List<View> views;
	private RadioButton currentRb = null;
	private boolean like = true;
	/**
	 * Filled from the house-type response in list order; getImageList builds views from it.
	 */
	private List<String> listImageUrl = new ArrayList<String>();
	private PicDialog picDialog;
	private String[] telPhone;
	private LinearLayout linearlayout;
	private ImageView img_pic_position1,img_pic_position2;
	
	private static final int WHAT_GETDATADETAIL = 2;
	/**
	 * No case in handleMessage handles this code, so its message reaches default and changes
	 * nothing.
	 */
	private static final int WHAT_GETDATAADS = 3;
	private static final int WHAT_GETSAMEAREA = 1;
	private static final int WHAT_GETSAMEPRICE = 0;
	final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] {
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ };
	private TextView dateText2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, since every findViewById there searches it.
		setContentView(R.layout.activity_detail_home_page);
		initView();
		mShareAPI = UMShareAPI.get(this);
		platformSINA = SHARE_MEDIA.SINA;
		platformQQ = SHARE_MEDIA.QQ;
		platformWEIXIN = SHARE_MEDIA.WEIXIN;
		mListenerb = new TimePickerShow.OnSureClickListenerB() {
			
			@Override
			public void onSureBtnClick(String name, String sexid,
					String customerphone, String timeString, String input) {
				// Stored into fields first because getBookViewHouse validates and sends these
				// fields, not the callback arguments.
				name1 = name;
				sexid1 = sexid;
				customerphone1 = customerphone;
				timeString1 = timeString;
				input1 = input;
				getBookViewHouse();
				Loger.e("booking","==name-"+name);
				Loger.e("booking","==sexid-"+sexid);
				Loger.e("booking","==namecustomerphone1-"+customerphone1);
				Loger.e("booking","==timeString-"+timeString);
				Loger.e("booking","==input-"+input);
			}
		};
		timePickerShow = new TimePickerShow(this,mListenerb);
		// The activity must be started with extras holding BuildingID; getExtras() returns null
		// for an intent with no extras, and every request body below needs this id.
		BuildingID = (String) getIntent().getExtras().get("BuildingID");
		Loger.i("detail", "==--detailid"+BuildingID);
		BuildingName = (String) getIntent().getExtras().get("BuildingName");
		// Both values default to an empty string when nothing is stored; userID goes into the
		// booking, follow and share requests.
		userID = (String) PrefUtil.get(this, "userID", "");
		phone = (String) PrefUtil.get(this, "phone", "");
		// The four requests run in parallel and may answer in any order; each answer updates only
		// its own section, so no order between them is needed.
		getBuildingData();
		getAllTypeBuildingData();
		getSamePriceBuildingData();
		getSameAreaBuildingData();
		Loger.i("", "-=-bulidingID="+BuildingID);
		// Wires the back area and the phone button, which use their own listeners rather than this
		// activity's onClick.
		onclick();
	}
	@SuppressLint("NewApi")
	private void initView() {
		// iv_share, bt_order and the five Rl_ rows route to onClick; those taps are ignored until
		// the detail data has arrived.
		iv_share = (ImageView) findViewById(R.id.iv_share);
		iv_share.setOnClickListener(this);
		iv_top = (ImageView) findViewById(R.id.iv_top);
		img_pic_position1 = (ImageView) findViewById(R.id.img_pic_position1);
		img_pic_position2 = (ImageView) findViewById(R.id.img_pic_position2);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_buildingdetail =(TextView) findViewById(R.id.tv_buildingdetail);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_gv_time = (TextView) findViewById(R.id.tv_gv_time);
		tv_buildingaddress = (TextView) findViewById(R.id.tv_buildingaddress);
		tv_buildingdeveloper = (TextView)findViewById(R.id.tv_buildingdeveloper);
		tv_buildingopentime = (TextView)findViewById(R.id.tv_buildingopentime);
		tv_buildingcommittime = (TextView)findViewById(R.id.tv_buildingcommittime);
		tv_propertytype = (TextView)findViewById(R.id.tv_propertytype);
		tv_propertyrighttime = (TextView)findViewById(R.id.tv_propertyrighttime);
		tv_buildingtype = (TextView)findViewById(R.id.tv_buildingtype);
		tv_decoratetype = (TextView)findViewById(R.id.tv_decoratetype);
		tv_buildingarea = (TextView)findViewById(R.id.tv_buildingarea);
		tv_floorArea = (TextView)findViewById(R.id.tv_floorArea);
		tv_plotratio = (TextView)findViewById(R.id.tv_plotratio);
		tv_greeningrate = (TextView)findViewById(R.id.tv_greeningrate);
		tv_planninghouseholds = (TextView)findViewById(R.id.tv_planninghouseholds);
		tv_parkingnumbe = (TextView)findViewById(R.id.tv_parkingnumbe);
		tv_propertycompany = (TextView)findViewById(R.id.tv_propertycompany);
		tv_propertyfee = (TextView)findViewById(R.id.tv_propertyfee);
		tv_salesoffices = (TextView)findViewById(R.id.tv_salesoffices);
		tv_salesoffices = (TextView)findViewById(R.id.tv_salesoffices);
		tv_salesofficestel = (TextView)findViewById(R.id.tv_salesofficestel);
		tv_typename1 = (TextView)findViewById(R.id.tv_typename1);
		tv_typename2 = (TextView)findViewById(R.id.tv_typename2);
		tv_housearea1 = (TextView)findViewById(R.id.tv_housearea1);
		tv_housearea2 = (TextView)findViewById(R.id.tv_housearea2);
		tv_houseprice1 = (TextView)findViewById(R.id.tv_houseprice1);
		tv_houseprice2 = (TextView)findViewById(R.id.tv_houseprice2);
		pic_tp1 = (ImageView)findViewById(R.id.pic_tp1);
		pic_tp2 = (ImageView)findViewById(R.id.pic_tp2);
		type_price = (MyGridView)findViewById(R.id.type_price);
		// The grids are made non-focusable, and relative_leftimage requests focus below, so
		// neither grid takes the initial focus when the page opens.
		type_price.setFocusable(false);
		type_area = (MyGridView)findViewById(R.id.type_area);
		type_area.setFocusable(false);
		title_detail = (RelativeLayout)findViewById(R.id.title_detail);
		bt_order = (Button) findViewById(R.id.bt_order);
		bt_order.setOnClickListener(this);
		bt_telphone = (Button) findViewById(R.id.bt_telphone);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.requestFocus();
		tv_topname = (TextView) findViewById(R.id.tv_topname);
		Rl_event = (RelativeLayout) findViewById(R.id.Rl_event);
		Rl_selling = (RelativeLayout) findViewById(R.id.Rl_selling);
		Rl_plea = (RelativeLayout) findViewById(R.id.Rl_plea);
		Rl_call = (RelativeLayout) findViewById(R.id.Rl_call);
		Rl_distribution = (RelativeLayout) findViewById(R.id.Rl_distribution);
		Rl_event.setOnClickListener(this);
		Rl_selling.setOnClickListener(this);
		Rl_plea.setOnClickListener(this);
		Rl_call.setOnClickListener(this);
		Rl_distribution.setOnClickListener(this);
	}
	private void showView() {
		// Called only from handler after the detail response, on the main thread; the null check
		// also covers any other call made before that.
		if(getBuildingDetailList!=null){
			ImageLoader.getInstance().displayImage(getBuildingDetailList.getInfo().getBuildingImg(), iv_top);
			tv_buildingdetail.setText(getBuildingDetailList.getInfo().getBuildingDetail());
			Loger.i("DetailHomepageActivity", "====buildingdetail="+getBuildingDetailList.getInfo().getBuildingAddress());
			tv_topname.setText(BuildingName);
			tv_time.setText(getBuildingDetailList.getInfo().getBuildingOpenTime());
			// Price and unit are joined with no separator, e.g. price 12000 and unit "/m2" show as
			// "12000/m2".
			tv_price.setText(String.valueOf(getBuildingDetailList.getInfo().getPrice())+getBuildingDetailList.getInfo().getPriceUnit());
			tv_gv_time.setText(getBuildingDetailList.getInfo().getBuildingCommitTime());
			tv_buildingaddress.setText(getBuildingDetailList.getInfo().getBuildingAddress());
			tv_buildingdeveloper.setText(getBuildingDetailList.getInfo().getBuildingDeveloper());
			tv_buildingopentime.setText(getBuildingDetailList.getInfo().getBuildingOpenTime());
			tv_buildingcommittime.setText(getBuildingDetailList.getInfo().getBuildingCommitTime());
			tv_propertytype.setText(getBuildingDetailList.getInfo().getPropertyType());
			tv_propertyrighttime.setText(getBuildingDetailList.getInfo().getPropertyRightTime());
			tv_buildingtype.setText(getBuildingDetailList.getInfo().getBuildingType());
			tv_decoratetype.setText(getBuildingDetailList.getInfo().getDecorateType());
			tv_buildingarea.setText(getBuildingDetailList.getInfo().getBuildingArea());
			tv_floorArea.setText(getBuildingDetailList.getInfo().getFloorArea());
			tv_plotratio.setText(getBuildingDetailList.getInfo().getPlotRatio());
			tv_greeningrate.setText(getBuildingDetailList.getInfo().getGreeningRate());
			tv_planninghouseholds.setText(getBuildingDetailList.getInfo().getPlanningHouseholds());
			tv_parkingnumbe.setText(getBuildingDetailList.getInfo().getParkingNumbe());
			tv_propertycompany.setText(getBuildingDetailList.getInfo().getPropertyCompany());
			tv_propertyfee.setText(getBuildingDetailList.getInfo().getPropertyFee());
			tv_salesoffices.setText(getBuildingDetailList.getInfo().getSalesOffices());
			// The field holds several phone entries separated by '|'; each becomes its own line,
			// e.g. "111 a|222 b" shows as two lines. alertCall splits the same string into dialog
			// items.
			String officetelString = getBuildingDetailList.getInfo().getSalesOfficesTel();
			String[] totelPhone = officetelString.split("\\|");
			String officetel = officetelString.replace('|', '\n');
			tv_salesofficestel.setText(officetel);
		};
	}

	@SuppressWarnings("unused")
	private void showTypeView() {
		// Three cases: no list or an empty list clears both slots and shows the placeholder image;
		// one type fills the first slot only; two or more fill both slots from items 0 and 1.
		if(getBuildingTypeList!=null&&getBuildingTypeList.getList()!=null&&getBuildingTypeList.getList().size()!=0){
			if(getBuildingTypeList.getList().size()==1){
				tv_typename1.setText(getBuildingTypeList.getList().get(0).getHouseTypeName());
				tv_housearea1.setText(getBuildingTypeList.getList().get(0).getHouseArea());
				tv_houseprice1.setText(getBuildingTypeList.getList().get(0).getHousePrice());
				ImageLoader.getInstance().displayImage(getBuildingTypeList.getList().get(0).getHouseTypeImg(), pic_tp1);
				tv_typename2.setText("");
				tv_housearea2.setText("");
				tv_houseprice2.setText("");
				ImageLoader.getInstance().displayImage("drawable://" + R.drawable.position,pic_tp2);
				
				// With a single type, tapping opens PicDialog for that one image instead of the
				// swipeable pager.
				pic_tp1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						String url = getBuildingTypeList.getList().get(0).getHouseTypeImg();
						picDialog = new PicDialog(DetailHomePageActivity.this,url);
						picDialog.show();
					}
				});
				
			}else{
			tv_typename1.setText(getBuildingTypeList.getList().get(0).getHouseTypeName());
			tv_housearea1.setText(getBuildingTypeList.getList().get(0).getHouseArea());
			tv_houseprice1.setText(getBuildingTypeList.getList().get(0).getHousePrice());
			ImageLoader.getInstance().displayImage(getBuildingTypeList.getList().get(0).getHouseTypeImg(), pic_tp1);
			tv_typename2.setText(getBuildingTypeList.getList().get(1).getHouseTypeName());
			tv_housearea2.setText(getBuildingTypeList.getList().get(1).getHouseArea());
			tv_houseprice2.setText(getBuildingTypeList.getList().get(1).getHousePrice());
			ImageLoader.getInstance().displayImage(getBuildingTypeList.getList().get(1).getHouseTypeImg(), pic_tp2);
			// The pager opens at index 0 or 1, which matches the tapped slot because views is
			// built in the same order as the type list.
			pic_tp1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showViewPager(0);
				}
			});
			pic_tp2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showViewPager(1);
				}
			});
			}
		}else{
			tv_typename1.setText("");
			tv_housearea1.setText("");
			tv_houseprice1.setText("");
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.position,pic_tp1);
			tv_typename2.setText("");
			tv_housearea2.setText("");
			tv_houseprice2.setText("");
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.position,pic_tp2);
		}
	}

	@SuppressLint("ResourceAsColor") private List<View> getImageList() {
		// Rebuilds views from listImageUrl on every call; Glide loads each image asynchronously,
		// so a view may be blank until its download finishes.
		views = new ArrayList<>();
			for (int i = 0; i < listImageUrl.size(); i++) {
				ImageView img = new ImageView(this);
				//图片的缩放模式
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				Glide.with(this).load(listImageUrl.get(i)).into(img);
				views.add(img);
			}
		return views;
	}

	private void showViewPager(int position){
		// A View can have only one parent, and adding one that is still attached throws
		// IllegalStateException, so every page is detached from any pager left by an earlier
		// dialog before the new adapter adds it.
		for (int i = 0; i < views.size(); i++) {
			ViewGroup parents = (ViewGroup) views.get(i).getParent();
			if (parents != null) {
				parents.removeAllViews();
			}
		}
		final AlertDialog dialog;
		// The dialog is shown before its layout is set, and the view lookups below come after
		// setContentView, so they search dialog_img.
		dialog = new AlertDialog.Builder(this,R.style.Translucent_NoTitle).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_img);
		ViewPager vp = (ViewPager) dialog.findViewById(R.id.vp);
		linearlayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
		linearlayout.setClickable(true);
		// Click listeners are set again on every call so each page dismisses the dialog that is
		// open now, not one from an earlier call.
		if(views != null){
			for (int i = 0; i < views.size(); i++) {
				views.get(i).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
			}
			BannerAdapter adapter = new BannerAdapter(this, views);
			vp.setAdapter(adapter);
			//当前显示的条目
			vp.setCurrentItem(position);
		}
	};

	private void getLike(int attention) {
		FyRequsetParams params = new FyRequsetParams(this);
		// The request body is the entity's JSON under the "info" key, the same as in the other
		// requests; attention is sent as text, e.g. 1 becomes "1". The reply is only logged.
		params.addBodyParameter("info", JsonUtils.toJson(new RFollowBuildingEntity(userID, BuildingID,attention+"")));
		HttpManager.getInstance().sendPost(this,
						"https://android.realty-app.example/api/app/user/followBuilding.do", params,BaseEntity.class,
						new HttpManager.HttpResultListener() {
							public void onSucess(BaseEntity result) {
								Loger.i("Detail", "==--Detail like"+result.getMsg());
							}

							@Override
							public void onFailure(String result) {
								Loger.i("Detail", "==--Detail like"+result);
							}
						});
	}

	private void getData() {
		FyRequsetParams params = new FyRequsetParams(this);
		HttpManager.getInstance().sendPost(this,
						"https://android.realty-app.example/api/app/home/getTopSlide.do", params,HomepageEntity.class,
						new HttpManager.HttpResultListener() {
							public void onSucess(BaseEntity result) {
								// The response is stored before the message is posted, so it is in
								// place by the time the handler runs.
								homepageEntity = (HomepageEntity) result;
								handler.sendEmptyMessage(WHAT_GETDATAADS);
							}

							@Override
							public void onFailure(String result) {
							}
						});
	}
	private void getBuildingData() {
		FyRequsetParams params = new FyRequsetParams(this);
		// Sends only BuildingID; the response holds both the fields shown by showView and the five
		// page URLs.
		params.addBodyParameter("info", JsonUtils.toJson(new RBuildingDetailEntity(BuildingID)));
		HttpManager.getInstance().sendPost(this,
						"https://android.realty-app.example/api/app/home/getBuildingDetail.do", params,GetBuildingDetailList.class,
						new HttpManager.HttpResultListener() {
							public void onSucess(BaseEntity result) {
								getBuildingDetailList = (GetBuildingDetailList) result;
								// The URLs are copied before WHAT_GETDATADETAIL is posted, so they
								// are set by the time the page has been drawn from this response.
								eventurl = getBuildingDetailList.getInfo().getBuildingActivity();
								sellingurl = getBuildingDetailList.getInfo().getBuildingSellingPoint();
								pleaurl = getBuildingDetailList.getInfo().getBuildingSellingExpression();
								callurl = getBuildingDetailList.getInfo().getCallSpeaking();
								distributionurl = getBuildingDetailList.getInfo().getDistributionRule();
								handler.sendEmptyMessage(WHAT_GETDATADETAIL);
							}

							@Override
							public void onFailure(String result) {
							}
						});
		}	
	private void getAllTypeBuildingData() {
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils.toJson(new RBuildingListHouseTypeEntity("1","10",BuildingID)));
		HttpManager.getInstance().sendPost(this,
						"https://android.realty-app.example/api/app/home/getHouseTypeByBuildingID.do", params,GetBuildingTypeList.class,
						new HttpManager.HttpResultListener() {
							public void onSucess(BaseEntity result) {
								getBuildingTypeList = (GetBuildingTypeList) result;
								// Image URLs are collected in list order, and views is built
								// before the message is posted, so the pager taps wired in
								// showTypeView always find views ready.
								List<GetBuildingTypeEntity> listType = getBuildingTypeList.getList();
								for(int i=0;i<listType.size();i++){
									listImageUrl.add(listType.get(i).getHouseTypeImg());
								}
								getImageList();
								handler.sendEmptyMessage(WHAT_GETDATATYPE);
							}

							@Override
							public void onFailure(String result) {
							}
						});
	}	
	private void getSamePriceBuildingData() {
		FyRequsetParams params = new FyRequsetParams(this);
		// The same-price and same-area requests each fill one grid through handler; a failure
		// leaves that grid without an adapter.
		params.addBodyParameter("info", JsonUtils.toJson(new RBuildingListBySamePriceEntity("1","2","",BuildingID)));
		HttpManager.getInstance().sendPost(this,
						"https://android.realty-app.example/api/app/home/getBuildingListBySamePrice.do", params,GetBuildingList.class,
						new HttpManager.HttpResultListener() {
							public void onSucess(BaseEntity result) {
								getSamePriceBuildingList = (GetBuildingList) result;
								handler.sendEmptyMessage(WHAT_GETSAMEPRICE);
							}

							@Override
							public void onFailure(String result) {
							}
						});
		}
	private void getSameAreaBuildingData() {
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils.toJson(new RBuildingListBySameAreaEntity("1","2","","",BuildingID)));
		HttpManager.getInstance().sendPost(this,
						"https://android.realty-app.example/api/app/home/getBuildingListBySameArea.do", params,GetBuildingList.class,
						new HttpManager.HttpResultListener() {
							public void onSucess(BaseEntity result) {
								getSameAreaBuildingList = (GetBuildingList) result;
								handler.sendEmptyMessage(WHAT_GETSAMEAREA);
							}

							@Override
							public void onFailure(String result) {
							}
						});
		}	
	private void getBookViewHouse(){
		// Checks run in order: empty name, then empty phone, then phone length. Only the length is
		// tested, so any 11-character value is sent; e.g. a 10-digit number gets the "fill in the
		// phone correctly" toast and sends nothing.
		if(TextUtils.isEmpty(name1)){
			Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();;
		}else if(TextUtils.isEmpty(customerphone1)){
			Toast.makeText(this, "客户电话不能为空", Toast.LENGTH_SHORT).show();
		}else if(customerphone1.length()==11){
		FyRequsetParams params = new FyRequsetParams(this);
		// timeString1 and input1 are sent as given without checks; sexid1 is collected but is not
		// part of this request.
		params.addBodyParameter("info", JsonUtils.toJson(new RAddCustomEntity(customerphone1, userID,BuildingID,name1,timeString1,input1)));
		HttpManager.getInstance().sendPost(this,
				"https://android.realty-app.example/api/app/user/agentAddConsumer.do", params,BaseEntity.class,
				new HttpManager.HttpResultListener() {
					public void onSucess(BaseEntity result) {
						CustomToast.showToast(DetailHomePageActivity.this,"您已预约成功", 3000);
						Loger.i("Detail", "==--Detail addcustom"+result.getMsg());
					}
					@Override
					public void onFailure(String result) {
						CustomToast.showToast(DetailHomePageActivity.this,"添加失败", 1000);
						Loger.i("Detail", "==--Detail addcustom"+result);
					}
				});
			}else {
				CustomToast.showToast(DetailHomePageActivity.this,"请正确填写手机号", 3000);
			}
		}
	private void onclick() {
		// The back area just closes this activity.
		relative_leftimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bt_telphone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alertCall();
			}
		});
	}
	private void alertCall() {
		// Nothing happens until the detail data has arrived, because the phone list comes from it.
		if (getBuildingDetailList == null) {
			return;
		}
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("电话");
		// Each '|'-separated entry becomes one list item; which is the index of the tapped item in
		// that same split.
		ab.setItems(getBuildingDetailList.getInfo().getSalesOfficesTel()
				.split("\\|"), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// the number is the first space-separated part of the chosen entry
				String tel = getBuildingDetailList.getInfo().getSalesOfficesTel()
						.split("\\|")[which].split(" ")[0];
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call, e.g. entry "12345 office" dials "12345".
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ tel));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		// The empty listener is enough here, since the dialog closes by itself when the button is
		// pressed.
		ab.setNegativeButton("取消",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		ab.show();
	}
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Each case reads a field that its request callback set just before sending the code,
			// so the field is filled when the case runs.
			switch (msg.what) {
			case WHAT_GETSAMEPRICE:
				type_price.setAdapter(new HomepageAdapter(getSamePriceBuildingList,DetailHomePageActivity.this));
				// setEmptyView shows the placeholder image in place of the grid whenever the
				// adapter has no items.
				type_price.setEmptyView(img_pic_position1);
				break;
			case WHAT_GETSAMEAREA:
				type_area.setAdapter(new HomepageAdapter(getSameAreaBuildingList,DetailHomePageActivity.this));
				type_area.setEmptyView(img_pic_position2);
				break;
			case WHAT_GETDATADETAIL:
				showView();
				break;
			case WHAT_GETDATATYPE:
				showTypeView();
				break;
			default:
				break;
			}
		};
	};
	/**
	 *分享平台的监听
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("plat", "platform"+platform);
			Toast.makeText(DetailHomePageActivity.this, platform + "分享成功啦 ", Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(DetailHomePageActivity.this, platform + "分享失败啦", Toast.LENGTH_SHORT).show();
			if (t != null) {
				Log.d("throw", "throw:" + t.getMessage());
			}
		}
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(DetailHomePageActivity.this, platform + "分享取消了", Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		// This guard covers every id handled below, including booking and sharing, because the
		// share image, text and page URLs come from the detail response.
		if (getBuildingDetailList == null) {
			return;
		}
		// The share image and text are built on every tap, even for ids that do not share
		// anything.
		UMImage image = new UMImage(this, getBuildingDetailList.getInfo().getBuildingImg());
		
		// Builds eight random digits 0 to 9 as text, so leading zeros are kept, e.g. "04718235";
		// it goes into the share URL, giving each share link its own value.
		StringBuilder str = new StringBuilder();
        Random random = new Random();
        //8位随机数
        for (int i = 0; i < 8; i++) {
   
            str.append(random.nextInt(10));
        } 
        String num = str.toString();
		
		String urlbuildingid = "buildingID=" + BuildingID ;
		String urluseid = "&userID=" + userID ;
		String urlrandom = "&random=" + num;
		// The query carries buildingID, userID and random, e.g.
		// "buildingID=7&userID=3&random=04718235"; userID is empty if no user is stored.
		String url = "http://android.realty-app.example/api/mobile/share/ShareBuilding.html?" + urlbuildingid + urluseid +urlrandom ;
		String text = null;
		// An empty building description falls back to the fixed slogan as the share text.
		if(getBuildingDetailList.getInfo().getBuildingDetail().length()!=0){
			text = getBuildingDetailList.getInfo().getBuildingDetail();
		}else{
			text = "示例家园 有家 有爱";
		}
		switch (view.getId()){
			case R.id.Rl_event:
					Intent intent1 = new Intent(DetailHomePageActivity.this,MyDetailEventActivity.class);
					intent1.putExtra("myevent", eventurl);
					startActivity(intent1);
					break;
			case R.id.Rl_selling:
					Intent intent2 = new Intent(DetailHomePageActivity.this,MySellingActivity.class);
					intent2.putExtra("myselling", sellingurl);
					startActivity(intent2);
					break;
			case R.id.Rl_plea:
					Intent intent3 = new Intent(DetailHomePageActivity.this,MyPleaActivity.class);
					intent3.putExtra("myplea", pleaurl);
					startActivity(intent3);
					break;
			case R.id.Rl_call:
					Intent intent4 = new Intent(DetailHomePageActivity.this,MyCallActivity.class);
					intent4.putExtra("mycall", callurl);
					startActivity(intent4);
					break;
			case R.id.Rl_distribution:
					Intent intent5 = new Intent(DetailHomePageActivity.this,MyDistributionActivity.class);
					intent5.putExtra("mydistribution", distributionurl);
					startActivity(intent5);
					break;
			case R.id.bt_order:
				// Opens the booking picker; the submitted form comes back through mListenerb and
				// then getBookViewHouse.
				timePickerShow.timePickerAlertDialog();
				break;
		case R.id.iv_share:
			// A new ShareDialog is made on each tap and given this activity as its listener, so
			// its icon taps arrive back here as iv_weixin, iv_qq or iv_weibo.
			shareDialog = new ShareDialog(this);
			shareDialog.show();
			shareDialog.setOnShareClickListener(this);
			break;
		case R.id.iv_weixin:
				// All three platform cases share the same title, image, text and URL and differ
				// only in the platform; the outcome is reported to umShareListener.
				new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
								.setCallback(umShareListener)
								.withTitle("示例家园")
								.withMedia(image)
								.withText(text)
								.withTargetUrl(url)
								.share();
			break;
		case R.id.iv_qq:
				new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
					.setCallback(umShareListener)
					.withTitle("示例家园")
					.withMedia(image)
					.withText(text)
					.withTargetUrl(url)
					.share();
			break;
		case R.id.iv_weibo:
				new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
					.setCallback(umShareListener)
					.withTitle("示例家园")
					.withMedia(image)
					.withText(text)
					.withTargetUrl(url)
					.share();
			break;
		default:
			break;
		}
	}
	 @Override
	public void onSureBtnClick(String name, String sexid,String customerphone, String input) {
			Loger.i("Detail", "Detail"+name);
		};
	     /**
	      * Shows a toast for each authorization outcome: success, failure or cancel.
	      */
	     private UMAuthListener umAuthListener = new UMAuthListener() {
	        @Override
	        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
	            Toast.makeText( getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
	        }
	        @Override
	        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
	            Toast.makeText( getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
	        }
	        @Override
	        public void onCancel(SHARE_MEDIA platform, int action) {
	            Toast.makeText( getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
	        }
	    };
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // The share SDK gets the result of any flow it started through another app, so it can
	        // report the outcome to its listeners.
	        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	        Log.d("result","onActivityResult");
	    }
}
