/*
 * Shows one finance customer record passed in through the launching Intent and lets the user dial
 * that customer's phone. onCreate reads the entity from the extras, then initView binds the views
 * and click listeners and calls showView, which turns the stored status and source codes into
 * display labels. onClick sends the back area to finish and the phone icon to a confirmation
 * dialog that opens the dialer. The entity field is set once in onCreate, and showView and the
 * dialog both read it, so it must be assigned before initView runs.
 */
package com.cydevia.agent.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetFinanceCustomEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.Loger;

public class FinanceConsumerDetailActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout relative_leftimage;
	private GetFinanceCustomEntity getfinancecustomentity;
	private TextView tv_consumerName;
	private ImageView iv_phone;
	private TextView tv_financeConsumerStatus;
	private TextView tv_consumerPhone;
	private TextView tv_financeProductName;
	private TextView tv_consumerSource;
	private TextView tv_remarks;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financeconsumerdetail);
		// The extra is read under the key "GetFinanceCustomEntity" and cast, so the caller must
		// put an object of that type there and the Intent must carry extras.
		getfinancecustomentity = (GetFinanceCustomEntity) this.getIntent().getExtras().get("GetFinanceCustomEntity");
		Loger.e("","====1"+getfinancecustomentity);
		Loger.e("","====2"+getfinancecustomentity.toString());
		// This runs after the entity is assigned because showView, reached through initView, reads
		// it right away.
		initView();
	}
	
	private void initView(){
		tv_consumerName = (TextView) findViewById(R.id.tv_consumerName);
		tv_financeConsumerStatus = (TextView) findViewById(R.id.tv_financeConsumerStatus);
		tv_consumerPhone = (TextView) findViewById(R.id.tv_consumerPhone);
		tv_financeProductName = (TextView) findViewById(R.id.tv_financeProductName);
		tv_consumerSource = (TextView) findViewById(R.id.tv_consumerSource);
		tv_remarks = (TextView) findViewById(R.id.tv_remarks);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		iv_phone = (ImageView) findViewById(R.id.iv_phone);
		iv_phone.setOnClickListener(this);
		showView();
	}
	
	private void showView(){
		tv_consumerName.setText(getfinancecustomentity.getConsumerName());
		// Each status code is tested separately. The codes "0" to "3" set one of four labels, and
		// any other code leaves the view with its layout text. The status must be non-null because
		// equals is called on it.
		String tagsString = getfinancecustomentity.getFinanceConsumerStatus();
		//===0未跟进；1跟进中；2已结单；3无效
		if(tagsString.equals("0")){
			tv_financeConsumerStatus.setText("（未跟进）");
		}
		if(tagsString.equals("1")){
			tv_financeConsumerStatus.setText("（跟进中）");
		}
		if(tagsString.equals("2")){
			tv_financeConsumerStatus.setText("（已结单）");
		}
		if(tagsString.equals("3")){
			tv_financeConsumerStatus.setText("（无效）");
		}
		tv_consumerPhone.setText(getfinancecustomentity.getConsumerPhone());
		tv_financeProductName.setText(getfinancecustomentity.getFinanceProductName());
//		==1我要贷款，2介绍客户
		String typeString = getfinancecustomentity.getConsumerSource();
		if(typeString.equals("1")){
			tv_consumerSource.setText("我要贷款");
		}
		if(typeString.equals("2")){
			tv_consumerSource.setText("介绍客户");
		}
		tv_remarks.setText(getfinancecustomentity.getRemarks());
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
		default:
			break;
		}
		
	}
	private void alertCall() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("提醒");
		// The number is shown in the prompt so the user can confirm it before the dialer opens.
		ab.setMessage("是否现在拨打电话" + getfinancecustomentity.getConsumerPhone() + "?");
		ab.setPositiveButton("是",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// ACTION_DIAL only opens the dialer with the number filled in, so no call is
				// placed until the user presses call there.
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:"
								+ getfinancecustomentity.getConsumerPhone()));
				// Starts the dialer in its own task rather than on top of this screen's task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		ab.setNegativeButton("否", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		ab.show();
	}
}
