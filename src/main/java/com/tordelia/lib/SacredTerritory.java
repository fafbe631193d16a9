/*
 * Hosts a Cocos2d-x game activity that loads the native "game" library and connects the game to
 * the Egame payment SDK and Umeng analytics. PayTo stores the item alias in the static PayID, then
 * on the UI thread hands it to EgamePay.pay with SMS priority. On success the alias is passed back
 * to native code through GetPayID and a matching amount is logged with UMGameAgent, and every
 * outcome shows a result dialog. onCreate must run first, because it sets the static act that
 * every later SDK call uses.
 */
package com.tordelia.lib;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("SimpleDateFormat")
public class SacredTerritory extends Cocos2dxActivity{
	static {
        // Loads the library that backs the native GetPayID before any instance exists.
        System.loadLibrary("game");
        
    }
	
	public static SacredTerritory act = null;
	public static Cocos2dxActivity payActivity = null;
	
	/**
	 * Shared by PayTo and the success callback, so a second PayTo before the first result arrives
	 * makes that result report the newer alias.
	 */
	static String PayID;

	private static Context mContext;
	private static AlertDialog mDialog = null;
	private static AlertDialog mDialog2 = null;
	
	int getid;

	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		//1.支付SDK 初始化
		act = this;
		payActivity = this;
		mContext = this;
		System.out.println("act执行完毕+++++");
		UMGameAgent.setDebugMode(true);//引用友盟SDK
		UMGameAgent.init(this);
		EgamePay.init(this);
	}
	private static Object initUtil()
    {
      return act;
    }

	public void PayTo(final String[] str){
		// str needs at least two elements, and only str[1], the item alias, is read.
		PayID = str[1];
		
		// The pay SDK and the dialog builder are used from the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", PayID);
				params.put("priority", "sms");
				Pay(params);
			}
		});
		
		
	}
	private static native void GetPayID(String getstr); 
	
	private void Pay(HashMap<String, String> params) {	
		final AlertDialog.Builder dialog = new AlertDialog.Builder(act);
    	dialog.setTitle("支付结果");
    	System.out.println("支付SDK测试");
		EgamePay.pay(act, params, new EgamePayListener() {
			public void paySuccess(Map<String, String> params) {
				dialog.setMessage("道具" + params.get("toolsAlias") + "支付成功");
				dialog.show();
				
				//1.  调用支付SDK 支付成功回调函数 
				GetPayID(PayID);
				
				//2. 调用友盟SDK 支付计费方法
				if(PayID.contains("TOOL1")){
					// Logged amounts per alias: TOOL1 and TOOL5 log 1, TOOL2 logs 5, TOOL3 logs
					// 10, TOOL4 and TOOL6 log 20, TOOL7 logs 15. The other two arguments stay
					// fixed.
					UMGameAgent.pay(1, 20, 1);
				}
				if(PayID.contains("TOOL2")){
					UMGameAgent.pay(5, 20, 1);
				}
				if(PayID.contains("TOOL3")){
					UMGameAgent.pay(10, 20, 1);
				}
				if(PayID.contains("TOOL4")){
					UMGameAgent.pay(20, 20, 1);
				}
				if(PayID.contains("TOOL5")){
					UMGameAgent.pay(1, 20, 1);
				}
				if(PayID.contains("TOOL6")){
					UMGameAgent.pay(20, 20, 1);
				}
				if(PayID.contains("TOOL7")){
					UMGameAgent.pay(15, 20, 1);
				}
				

			}
			public void payFailed(Map<String, String> params, int errorInt) {
				dialog.setMessage("道具" + params.get("toolsAlias") + "支付失败 错误代码:" + errorInt);
				dialog.show();
				System.out.println("支付SDK测试2");
			}
			public void payCancel(Map<String, String> params) {
				dialog.setMessage("道具" + params.get("toolsAlias") + "支付取消");
				dialog.show();
				System.out.println("支付SDK测试3");
			}
		});	
    	
    }
	
	
	//生命周期
	@Override
	public void onResume(){
		super.onResume();
		// Paired with onPause so Umeng can track each foreground session.
		UMGameAgent.onResume(act);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		UMGameAgent.onPause(act);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Landscape is requested again on each focus change, before the superclass handles it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏显示
		super.onWindowFocusChanged(hasFocus);
	}
	
	public void estTo(final String[] str){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The process ends only if the user confirms in the SDK exit prompt, and cancel
				// leaves the game running.
				EgamePay.exit(act,new EgameExitListener(){
					   public void exit() {
						    System.exit(0);
					   }		
					   public void cancel() {
					   } 
				});
			}
		});
	}
	public void estby(final String[] str){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.moreGame(act);
			}
		});
	}
}
