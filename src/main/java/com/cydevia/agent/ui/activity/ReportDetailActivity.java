/*
 * Shows the details of one report passed in through the "GetAgentEntity" extra, along with how far
 * it has advanced through six stages. onCreate reads the entity and maps its status string to
 * images: the current stage gets its "2" drawable, every earlier stage its "3" drawable, and later
 * stages keep the layout's images. showView then copies the name, phone, building, comments and
 * viewing time into the text views. onClick handles going back, a confirm-then-dial dialog for the
 * report's phone, and opening ReportHistoryActivity for the same phone.
 */
package com.cydevia.agent.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetAgentEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.Loger;

/**
 * 本类的功能描述：报备流程的界面
 */
public class ReportDetailActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_order,iv_visit,iv_offer,iv_sign,iv_receicepay,iv_settle,iv_phone,iv_reporthistory;
    private RelativeLayout relative_leftimage;
    /**
     * Scratch values reused by each status branch in onCreate.
     */
    private Drawable drawable;
    private Resources resources;
    private String Status;
    private TextView tv_realname,tv_phone,tv_buildingname,tv_comments,tv_time;
    private GetAgentEntity getAgentEntity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reportdetail);
		initView();
		// The activity must be started with a "GetAgentEntity" extra of type GetAgentEntity; with
		// no extras at all, getExtras returns null and this line throws.
		getAgentEntity = (GetAgentEntity) getIntent().getExtras().get("GetAgentEntity");
		Status = getAgentEntity.getStatus();     //设置当前job的状态
		// The branches are separate ifs on distinct values, so at most one of them applies; a
		// status with no branch, such as "5", leaves every stage image as the layout sets it.
		if(Status.equals("0")){                  //0报备中
		resources = getResources();
		drawable = resources.getDrawable(R.drawable.order2);
		iv_order.setImageDrawable(drawable);
		}
		if(Status.equals("1")){                  //1带看中
		resources = getResources();
		drawable = resources.getDrawable(R.drawable.visit2);
		iv_visit.setImageDrawable(drawable);
		iv_order.setImageDrawable(resources.getDrawable(R.drawable.order3));
		}
		// For example, status "2" gives offer its offer2 image and visit and order their visit3
		// and order3 images, while sign, receivepay and settle keep their layout images.
		if(Status.equals("2")){                 //2收定中
		resources = getResources();
		drawable = resources.getDrawable(R.drawable.offer2);
		iv_offer.setImageDrawable(drawable);
		iv_visit.setImageDrawable(resources.getDrawable(R.drawable.visit3));
		iv_order.setImageDrawable(resources.getDrawable(R.drawable.order3));
		}
		if(Status.equals("3")){                //签约中
		resources = getResources();
		drawable = resources.getDrawable(R.drawable.sign2);
		iv_sign.setImageDrawable(drawable);
		iv_offer.setImageDrawable(resources.getDrawable(R.drawable.offer3));
		iv_visit.setImageDrawable(resources.getDrawable(R.drawable.visit3));
		iv_order.setImageDrawable(resources.getDrawable(R.drawable.order3));
		}
		if(Status.equals("4")){               //收款中
		resources = getResources();
		drawable = resources.getDrawable(R.drawable.receivepay2);
		iv_receicepay.setImageDrawable(drawable);
		iv_sign.setImageDrawable(resources.getDrawable(R.drawable.sign3));
		iv_offer.setImageDrawable(resources.getDrawable(R.drawable.offer3));
		iv_visit.setImageDrawable(resources.getDrawable(R.drawable.visit3));
		iv_order.setImageDrawable(resources.getDrawable(R.drawable.order3));
		}
		// Status "6" is the last stage handled, so all five earlier stages are switched to their
		// "3" images.
		if(Status.equals("6")){              //结算中
		resources = getResources();
		drawable = resources.getDrawable(R.drawable.settle2);
		iv_settle.setImageDrawable(drawable);
		iv_receicepay.setImageDrawable(resources.getDrawable(R.drawable.receivepay3));
		iv_sign.setImageDrawable(resources.getDrawable(R.drawable.sign3));
		iv_offer.setImageDrawable(resources.getDrawable(R.drawable.offer3));
		iv_visit.setImageDrawable(resources.getDrawable(R.drawable.visit3));
		iv_order.setImageDrawable(resources.getDrawable(R.drawable.order3));
		}
		showView();
	}
	private void showView() {
		// Guards the text fields only; the status branches above have already dereferenced the
		// entity.
		if(getAgentEntity != null){
			tv_realname.setText(getAgentEntity.getRealName());
			tv_phone.setText(getAgentEntity.getPhone());
			tv_buildingname.setText(getAgentEntity.getBuildingName());
			tv_comments.setText(getAgentEntity.getComments());
			tv_time.setText(getAgentEntity.getViewHouseTime());
		}
	}
	private void initView() {
		iv_order = (ImageView) findViewById(R.id.iv_order);
		iv_visit = (ImageView) findViewById(R.id.iv_visit);
		iv_offer = (ImageView) findViewById(R.id.iv_offer);
		iv_sign = (ImageView) findViewById(R.id.iv_sign);
		iv_receicepay = (ImageView) findViewById(R.id.iv_receicepay);
		iv_settle = (ImageView) findViewById(R.id.iv_settle);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		tv_realname = (TextView) findViewById(R.id.tv_realname);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_buildingname = (TextView) findViewById(R.id.tv_buildingname);
		tv_comments = (TextView) findViewById(R.id.tv_comments);
		tv_time = (TextView) findViewById(R.id.tv_time);
		iv_phone = (ImageView) findViewById(R.id.iv_phone);
		iv_reporthistory = (ImageView) findViewById(R.id.iv_reporthistory);
		iv_reporthistory.setOnClickListener(this);
		iv_phone.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_phone:
			alertCall();
			break;
		case R.id.iv_reporthistory:
			// The phone goes under the "phone" key, which ReportHistoryActivity reads to filter
			// its request.
			String phoneString = getAgentEntity.getPhone();
			Intent intent = new Intent(ReportDetailActivity.this, ReportHistoryActivity.class);
			intent.putExtra("phone", phoneString);
			Loger.i("agentdev", "==--setphone" + phoneString);
			startActivity(intent);
			break;	
		default:
			break;
		}
	}

	/**
	 * 提示拨打电话的对话框
	 */
	private void alertCall() {
		 AlertDialog.Builder ab = new AlertDialog.Builder(ReportDetailActivity.this); 
		 ab.setTitle("提醒"); 
		 // The phone number is read from the entity again here and in the dial intent, so both
		 // show the current value.
		 ab.setMessage("是否现在拨打电话" + getAgentEntity.getPhone() + "?"); 
		 Loger.i("DetailHomePageActivity", "==--DetailHomePageActivity"+ getAgentEntity.getPhone());

		 ab.setPositiveButton("是", new DialogInterface.OnClickListener() {  
		 
			 public void onClick(DialogInterface dialog, int which) {  
				 // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
				 // call to the user, so no call permission is involved.
				 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ getAgentEntity.getPhone()));
				 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); startActivity(intent);
			 }});

		 // The empty listener still gives the dialog a "no" button, and AlertDialog closes itself
		 // when that button is pressed.
		 ab.setNegativeButton("否", new DialogInterface.OnClickListener() {  
			 public void onClick(DialogInterface dialog, int which) {
			 }
		 }); ab.show();
}
}
