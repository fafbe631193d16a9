// Stand-in for the carrier billing SDK. Nothing can be billed here: a confirmed payment fails with
// code -1 unless a test sets paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static boolean paid = false;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity);
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		new AlertDialog.Builder(activity).setMessage(params.get("toolsAlias"))
				.setNegativeButton("取消", (dialog, which) -> listener.payCancel(params))
				.setPositiveButton("支付", (dialog, which) -> {
					if (paid) {
						listener.paySuccess(params);
					} else {
						listener.payFailed(params, -1);
					}
				}).show();
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏?")
				.setNegativeButton("取消", (dialog, which) -> listener.cancel())
				.setPositiveButton("退出", (dialog, which) -> listener.exit()).show();
	}

	public static void moreGame(Activity activity) {
		Log.i("EgamePay", "moreGame " + activity);
	}
}
