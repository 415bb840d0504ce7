/*
 * Holds the server base address and the full endpoint URLs built from it by string concatenation,
 * grouped by feature: login and registration, open cities, home listings and building details,
 * personal data, customers, and finance. Every endpoint is a compile-time constant, so Java
 * inlines it into the classes that use it, and a change to HOST takes effect only once those
 * classes are recompiled. GETVIEWHOUSETOSEELIST and GETVIEWHOUSEORDERHISTORYLIST resolve to the
 * same path and therefore reach the same server method.
 */
package com.cydevia.agent.utils;

/**
 * 接口地址常量类
 * 
 */
public class ConstUrl {
	/**
	 * Loger checks this flag before every call, so setting it to false silences all Loger output.
	 * Direct android.util.Log calls, such as those in JsonUtils and SdCardUtil, keep logging
	 * regardless. Because it is a boxed Boolean, it is not a compile-time constant and is unboxed
	 * at each check.
	 */
	public static final Boolean APP_DEBUG = true;
	
	//远程服务器地址
	public static final String HOST = "https://api.agent-app.example/service";

	/**************************************登录注册相关接口*******************************************/
	//快速登陆
	public static final String QUICK_LOGIN = HOST + "/app/user/fastUserLogin.do";
	//登陆
	public static final String COMMON_LOGIN = HOST + "/app/user/userLogin.do";
	//注册
	public static final String REGIST = HOST + "/app/user/registNewUser.do";
	//获取服务器手机验证码
	public static final String MOBILE_CODE = HOST + "/app/user/getSMS.do";
	//检测更新
	public static final String UPDATE = HOST + "/app/home/checkVersion.do";
	//修改密码
	public static final String RESETPASSWORD = HOST + "/app/user/resetPassword.do";
	/**************************************登录注册相关接口end*****************************************/

	/**************************************开城接口*****************************************/
	public static final String GETOPCITY = HOST + "/app/home/getOpenCity.do";

	/**************************************首页接口*****************************************/
	//取头部图片
	public static final String HOMEPAGE_ADPIC = HOST + "/app/home/getTopSlide.do";
	//取代金券列表
	public static final String GETCOUPONLIST = HOST + "/app/home/getCouponList.do";
	//取新房列表
	public static final String GETNEWBUILDINGLIST = HOST + "/app/home/getNewBuildingList.do";
	//搜索楼盘
	public static final String SEARCHBUILDING = HOST + "/app/home/searchBuilding.do";
	//获取领取代金券
	public static final String TAKECOUPONLIST = HOST + "/app/home/takeCoupon.do";
	//获取优惠楼盘列表
	public static final String GETDISCOUNTBUILDINGLIST = HOST + "/app/home/getDiscountBuildingList.do";
	//取相同价格楼盘列表
	public static final String GETSAMEPRICEBUILDINGLIST = HOST + "/app/home/getBuildingListBySamePrice.do";
	//取相同区间楼盘列表
	public static final String GETSAMEAREABUILDINGLIST = HOST + "/app/home/getBuildingListBySameArea.do";

	//获取楼盘详情
	public static final String GETBUILDINGDETAILLIST = HOST + "/app/home/getBuildingDetail.do";
	//取楼盘下的户型列表
	public static final String GETALLTYPEBUILDINGLIST = HOST + "/app/home/getHouseTypeByBuildingID.do";
	//预约看房
	public static final String GETBOOKVIEWHOUSELIST = HOST + "/app/user/bookViewHouse.do";
	//获取区域
	public static final String GETAREA = HOST + "/app/home/getArea.do";

	/**************************************个人接口*****************************************/
	//获取个人信息
	public static final String GETUSERINFO = HOST + "/app/user/getUserInfo.do";
	//更新个人信息
	public static final String GETUPDATEUSERINFO = HOST + "/app/user/updateUserInfo.do";
	//更新头像
	public static final String GETUSERICON = HOST + "/app/user/updateUserHeadPortrait.do";
	//获取看房记录
	public static final String GETVIEWHOUSETOSEELIST = HOST + "/app/user/getViewHouseList.do";
	//意见反馈
	public static final String GETSUGGESTION = HOST + "/app/user/addFeedBack.do";
	//关注楼盘
	public static final String GETLIKE = HOST + "/app/user/followBuilding.do";
	//我的关注
	public static final String GETMYFOLLOWBUILDING = HOST + "/app/user/getMyFollowBuildingList.do";
	//我的优惠
	public static final String GETPREFERENTIALBUILDING = HOST + "/app/user/getMyCouponList.do";
	//获取确认看房
	public static final String GETVIEWHOUSEORDERHISTORYLIST = HOST + "/app/user/getViewHouseList.do";
	//店内动态里面获取关于我
	public static final String GETABOUTME = HOST + "/app/user/getAboutMe.do";
	//店内动态里面获取活动详情
	public static final String GETACTIVITYDETAIL = HOST + "/app/user/getActiveDetail.do";

	/**************************************客户相关接口****************************************/
	//推荐客户信息
	public static final String GETADDCUSTOM = HOST + "/app/user/agentAddConsumer.do";
	//客户列表信息
	public static final String GETAGENTLIST = HOST + "/app/user/getMyConsumerList.do";

	/**************************************金融相关接口****************************************/
	//获取金融产品分类
	public static final String FINANCE_TYPE = HOST + "/app/finance/getFinanceType.do";
	//我推荐的客户列表
	public static final String FINANCE_CUSTOM = HOST + "/app/finance/getMyFinanceConsumerList.do";
	//推荐客户信息
	public static final String FINANCE_ADDCUSTOM = HOST + "/app/finance/addFinanceConsumer.do";
	//金融产品列表
	public static final String FINANCE_PRODUCT = HOST + "/app/finance/getFinanceProductList.do";
	//金融产品详情
	public static final String FINANCE_DETAIL = HOST + "/app/finance/getFinanceProductDetail.do";
	//金融获取广告
	public static final String FINANCE_ADPIC = HOST + "/app/finance/getFinanceTopSlide.do";

	/**
	 * Not an endpoint but a plain key string with no HOST prefix, labelled by its comment as the
	 * marker for the login state.
	 */
	public static final String ISLOGIN = "ISLOGIN";//记录登录状态
}
