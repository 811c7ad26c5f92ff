/*
 * Handles JPush broadcasts: registration, custom messages, notifications received or opened,
 * rich-push callbacks and connection changes. For a custom message it reads the "type" key from
 * the JSON extra and, per type, speaks the message, posts EventBus events that refresh order lists
 * or show red dots, posts print events or opens screens. Speech is queued on the main looper:
 * isPlaying picks a wait from the shared receive count, initKedaxunfei schedules the synthesizer
 * at speakAt, and its onCompleted lowers the count, clears the playing flag and logs timing
 * through jpushStatistics. Switches reloaded by checkSound on every broadcast decide between
 * speaking and onSoundOff, and notification taps are routed by whether a login ticket is stored.
 */
package selvania.wk.com.storeboxmerchant.JPush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.MessageListActivity;
import selvania.wk.com.storeboxmerchant.activity.MessageListWebDetailsActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.QRCodePayActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.ShopNameActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.eventMessage.InstantTimeEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.JpushLogInfoBean;
import selvania.wk.com.storeboxmerchant.eventMessage.MediaPlayerControllerEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.ReceiverMsgEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.ReceiverOrderEvent;
import selvania.wk.com.storeboxmerchant.fragment.WaterOrderFragment;
import selvania.wk.com.storeboxmerchant.fragment.WorkBenchFragment;
import selvania.wk.com.storeboxmerchant.service.JPushLogService;
import selvania.wk.com.storeboxmerchant.service.JPushMultiMediaFilePlayLogService;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.ForegroundCallbacks;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.SystemUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * The fields carry per-broadcast state from onReceive into the synthesizer listener and
 * jpushStatistics, which run later on the main looper; jpushLogInfoBean, playStartTime and
 * crrentPr are written in one step and read in another.
 */
public class MyReceiver extends BroadcastReceiver {
	private String jsonstr;
	private static final String TAG = "JPush";
	/**
	 * Each switch is true when its stored preference equals "0", so true means muted, not enabled;
	 * checkSound sets all four.
	 */
	private boolean soundOn_Off, wmSoundOn_Off;
	private Context mContext;
	private MediaPlayer mp;
	private Bundle memberIdBundle;
	private JpushLogInfoBean jpushLogInfoBean;
	private AudioManager aManager;
	/**
	 * Receive time and parsed pay_time in milliseconds; mPayTime is reused by jpushStatistics for
	 * the playback delay, so it holds only for order messages of types 1, 2 and 4.
	 */
	private long mJpushCurrentTime, mPayTime;
	private boolean callSoundOn_Off;
	private boolean instoreSoundOn_Off;
	MediaPlayer mPlayer;
	/**
	 * Login ticket reread from preferences on each broadcast; a null or empty value is treated as
	 * logged out throughout the file.
	 */
	private String ticket = "";
	private long playStartTime;
	/**
	 * Last progress value seen by the synthesizer listener, copied into the log bean as the
	 * current progress.
	 */
	private int crrentPr;
	/**
	 * Static handle to the receiver that last ran onReceive, reassigned on every broadcast.
	 */
	public static MyReceiver myReceiver;
	/**
	 * Built afresh by each initKedaxunfei call, so it only exists once a speaking branch has run;
	 * it is also called directly after scheduling.
	 */
	private SynthesizerListener mSynListener;
	private SoundPool soundPool;
	// Set by isPlaying for each message: how long it waits for the ones spoken before it.
	private long speakWait;
	// Uptime at which the last queued announcement starts; the next one starts speakWait after it.
	private static long speakAt;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Everything from here to the action check runs for every broadcast, so the log bean, the
		// sound switches and the JPush flag are reset each time.
		myReceiver = this;
		jpushLogInfoBean = new JpushLogInfoBean();
		mContext = StoreApplication.getInstance().getApplicationContext();
		aManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		// A fresh player for the new-order sound is created on every broadcast with the receiving
		// context.
		mPlayer = MediaPlayer.create(context, R.raw.neworder);
		checkSound();

		// Reset to -1 here; the notification-opened branch sets it to 1 for message taps or 2 for
		// order taps when the user is not logged in.
		StoreApplication.getInstance().setJPushFlag(-1);
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		// Read before the action check because the type 3 branch, onSoundOff, instantOrderRed and
		// the notification-opened branch all test it.
		ticket = SharePreferenceUtil.getString(context, "ticket");
		// 获得registrationId
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// The registration ID is only logged; nothing else here stores it.
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] \u63a5\u6536Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			// 收到自定义消息

			mJpushCurrentTime = DateUtils.getCurrentTimeMillis();
			// Started before the type is inspected, so every custom message is logged with its
			// order number and JPush message ID, including types not handled below.
			JPushLogService.startActionLog(context, getJpushMsg(bundle, "order_num"), bundle.getString(JPushInterface.EXTRA_MSG_ID));
			Log.d(TAG, "[MyReceiver] \u63a5\u6536\u5230\u63a8\u9001\u4e0b\u6765\u7684\u81ea\u5b9a\u4e49\u6d88\u606f: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			// Type 3 is a merchant message. Its sound plays unless sounds are switched off, as in
			// the order branches, where true means muted.
			if ("3".equals(getJpushMsg(bundle, "type"))) {
				// The new-message sound plays only when the master switch is on; the screen checks
				// that follow run whether or not it played.
				mp = MediaPlayer.create(context, R.raw.new_msg);
				if (!soundOn_Off) {
					mp.start();
				}
				if (isForeground(context, MainActivity.class.getName())) {
					if (ticket != null && !"".equals(ticket)) {
					}
				} else {
					// Uses the static activity reference to reload the list in place when the
					// message list is on top.
					if (isForeground(context, MessageListActivity.class.getName())) {
						// 消息列表管理中
						Log.i("MyReceiver", "\u5f53\u524d\u5904\u4e8e\u6d88\u606f\u5217\u8868\u72b6\u6001\uff0c\u5237\u65b0\u5217\u8868");
						MessageListActivity.messageListActivity.onRefresh();
					} else {
						if (isForeground(context, MessageListWebDetailsActivity.class.getName())) {
							// 消息详情
							Log.i("MyReceiver", "\u5f53\u524d\u5904\u4e8e\u6d88\u606f\u8be6\u60c5\u754c\u9762");
						} else {
							Log.i("MyReceiver", "\u5176\u4ed6\u72b6\u6001~");
							// Posted with code 3 whenever neither the main, list nor details
							// screen is on top.
							EventBus.getDefault().post(new ReceiverMsgEvent(3, "\u5546\u5bb6\u7ea2\u70b9\u663e\u793a"));
							if (ForegroundCallbacks.getInstance().isForeground() && (ticket != null && !"".equals(ticket))) {
								EventBus.getDefault().post(new ReceiverMsgEvent(3, "\u5546\u5bb6\u7ea2\u70b9\u663e\u793a"));
							}
						}
					}
				}
			} else if ("1".equals(getJpushMsg(bundle, "type")) || "2".equals(getJpushMsg(bundle, "type")) || "4".equals(getJpushMsg(bundle, "type"))) {
				Log.i("[MyReceiver]", "\u6536\u5230\u652f\u4ed8\u6d88\u606f");
				// Timing fields for the log: the server push delay in milliseconds, and the
				// payment delay in whole seconds computed from both times divided by 1000.
				jpushLogInfoBean.setPushTime(DateUtils.getStrDate(mJpushCurrentTime));

				long mPhpPushTime = DateUtils.getLongData(getJpushMsg(bundle, "push_time"));
				long phpPushTimeDifference = (mJpushCurrentTime - mPhpPushTime);
				jpushLogInfoBean.setPhpPushTimeDifference(phpPushTimeDifference);
				jpushLogInfoBean.setPhpPushTime(getJpushMsg(bundle, "push_time"));
				jpushLogInfoBean.setPayTime(getJpushMsg(bundle, "pay_time"));
				mPayTime = DateUtils.getLongData(getJpushMsg(bundle, "pay_time"));
				// For example, a receive time of 1,000,630,000 ms and a pay_time of 1,000,000,000
				// ms give 1,000,630 - 1,000,000 = 630 seconds.
				long payTimeDifference = (mJpushCurrentTime / 1000) - (mPayTime / 1000);
				jpushLogInfoBean.setPayTimeDifference(payTimeDifference);
				// 线上、线下支付 消息播报
				if ("2".equals(getJpushMsg(bundle, "type")) || "1".equals(getJpushMsg(bundle, "type"))) {
					// 声音播放开关，开：可以正常播放；关：不可播放，并直接跳到刷新页面
					if (!soundOn_Off) {
						// 总开关
						instantOrderRed(bundle);
						jpushLogInfoBean.setMsgswitch("True");
						StoreApplication.mp3PlayOrderState = "offlineorQRcode";
						// With the 630-second example this branch is taken, because 630 > 600: the
						// message is logged with its timeout but never spoken, and the playing
						// flag and count stay untouched.
						if (payTimeDifference > 600) {
							jpushLogInfoBean.setSpeechError("\u8d85\u65f6\u65f6\u95f4(\u79d2)\uff1a" + (payTimeDifference));
							jpushStatistics(bundle);
						} else {
							// isPlaying must read the receive count before it is incremented here,
							// so its wait covers only the messages already queued: with none
							// playing the wait is 0, with one queued it is 3000 ms.
							isPlaying();
							StoreApplication.getInstance().setJpIsPlaying(true);
							StoreApplication.getInstance().mReceiveCount++;
							initKedaxunfei(getJpushMsg(bundle, "sound_mess"), bundle);
							// Calling the listener directly sets crrentPr to 100 and, since 100
							// equals the end argument, stamps the end-playing time at once;
							// onCompleted later overwrites neither.
							mSynListener.onSpeakProgress(100, 0, 100);

						}
					} else {
						onSoundOff(context, bundle);
					}

					// The print event for types 1 and 2 is posted whether the sound switch is on
					// or off, and whether or not the message timed out.
					PrintOrderEvent printOrderEvent = new PrintOrderEvent();
					printOrderEvent.setOrderType(2);
					printOrderEvent.setFlag(100);
					printOrderEvent.setOrderNum(getJpushMsg(bundle, "order_id"));
					printOrderEvent.setObject(null);
					EventBus.getDefault().post(printOrderEvent);
					// 跳转到绑定微信的界面,并设置openid
					if ("2".equals(getJpushMsg(bundle, "type")) && ForegroundCallbacks.getInstance().isForeground()) {
						// Only type 2 payments with the app in the foreground open
						// ShopNameActivity, passing the order and openid from the extra.
						Intent mIntent = new Intent(context, ShopNameActivity.class);
						Bundle temBundle = new Bundle();
						temBundle.putString("order_id", getJpushMsg(bundle, "order_id"));
						temBundle.putString("open_id", getJpushMsg(bundle, "openid"));
						mIntent.putExtras(temBundle);
						mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(mIntent);
					}
				} else if ("4".equals(getJpushMsg(bundle, "type"))) {
					// 微信点餐 订单消息播报
					// 声音播放开关，开：可以正常播放；关：不可播放，并直接跳到刷新页面
					if (!wmSoundOn_Off) {
						// 总开关

						instantOrderRed(bundle);
						// Type 4 uses the separate wmSoundOn_Off switch and, unlike types 1 and 2,
						// does not speak; it only updates red dots and posts an InstantTimeEvent.
						EventBus.getDefault().post(new InstantTimeEvent(2, null));
					} else {
						onSoundOff(context, bundle);
					}
				}

			} else if ("5".equals(getJpushMsg(bundle, "type"))) {
				// 微信点餐

				if (WorkBenchFragment.mWorkBenchFragment != null && !WorkBenchFragment.mWorkBenchFragment.isHidden()) {
					// 工作台页面
					if (WaterOrderFragment.mWaterOrderFragment != null && !WaterOrderFragment.mWaterOrderFragment.isHidden()) {
						// 订单
						EventBus.getDefault().post(new ReceiverOrderEvent(getJpushMsg(bundle, "order_num"), "\u5237\u65b0", "4"));
					}
				}

			} else if ("6".equals(getJpushMsg(bundle, "type"))) {
				// 电话
				if (!callSoundOn_Off) {
					// Type 6 is spoken under its own callSoundOn_Off switch and does nothing else.
					speakJpushMsg(bundle);
				} else {
					onSoundOff(context, bundle);
				}

			} else if ("7".equals(getJpushMsg(bundle, "type"))) {
				// Types 7 and 8 share instoreSoundOn_Off; types 1 and 2 use the master switch
				// instead.
				if (!instoreSoundOn_Off) {
					speakJpushMsg(bundle);
				} else {
					onSoundOff(context, bundle);
				}
				// Runs whether or not the message was spoken, so the red dot may be posted both
				// here and by onSoundOff.
				instantOrderRed(bundle);
				// 打印小票
				PrintOrderEvent event = new PrintOrderEvent();
				// Order type 3 with flag 400 marks this print job apart from the flag 100 and 500
				// jobs posted for other types.
				event.setOrderType(3);
				event.setFlag(400);
				event.setOrderNum(getJpushMsg(bundle, "order_id"));
				try {
					// A missing add_meal key yields "" from getJpushMsg, which Integer.valueOf
					// rejects; the event is then posted without add_meal set.
					event.setAdd_meal(Integer.valueOf(getJpushMsg(bundle, "add_meal")));
				} catch (NumberFormatException e) {
					Log.w("[MyReceiver]", "add_meal:" + getJpushMsg(bundle, "add_meal"));
				}
				EventBus.getDefault().post(event);
			} else if ("8".equals(getJpushMsg(bundle, "type"))) {
				// 现场加菜
				if (!instoreSoundOn_Off) {
					speakJpushMsg(bundle);
				} else {
					onSoundOff(context, bundle);
				}

				// The type 8 print job is posted only when need_xp is exactly "1", and it is keyed
				// by store_order_id rather than order_id.
				if ("1".equals(getJpushMsg(bundle, "need_xp"))) {
					PrintOrderEvent printOrderEvent1 = new PrintOrderEvent();
					printOrderEvent1.setOrderType(3);
					printOrderEvent1.setFlag(500);
					printOrderEvent1.setOrderNum(getJpushMsg(bundle, "store_order_id"));
					EventBus.getDefault().post(printOrderEvent1);
				}

				// Unlike type 7, the red dot is updated after the print event here.
				instantOrderRed(bundle);
			} else if ("9".equals(getJpushMsg(bundle, "type"))) {
				// 线上语音下单
				instantOrderRed(bundle);
				speakJpushMsg(bundle);
			} else {
				// Types 5 and above 9, or a missing type, end here with only a warning.
				Log.w("[MyReceiver]", "\u672a\u5904\u7406\u7684\u6d88\u606f\u7c7b\u578b\uff01type:" + getJpushMsg(bundle, "type"));
			}


		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] \u63a5\u6536\u5230\u63a8\u9001\u4e0b\u6765\u7684\u901a\u77e5");
			// The notification ID is only logged.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] \u63a5\u6536\u5230\u63a8\u9001\u4e0b\u6765\u7684\u901a\u77e5\u7684ID: " + notifactionId);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] \u7528\u6237\u70b9\u51fb\u6253\u5f00\u4e86\u901a\u77e5");
			// Tapping a message notification: a logged-in user gets MainActivity, then
			// MessageListActivity on top of it; otherwise the login screen is shown.
			if ("3".equals(getJpushMsg(bundle, "type"))) {
				// 消息
				if (ticket != null && !"".equals(ticket)) {
					EventBus.getDefault().post(new ReceiverMsgEvent(4, "\u5546\u5bb6\u7ea2\u70b9\u9690\u85cf"));

					// 打开消息提示 跳转到消息列表
					Intent mIntent = new Intent(context, MainActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// MainActivity starts first so that MessageListActivity, started right after,
					// sits above it in the back stack.
					context.startActivity(mIntent);
					// 跳转至消息列表
					Intent nIntent = new Intent(context, MessageListActivity.class);
					nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(nIntent);
				} else {
					// When login is already on top, only the toast and flag are set, so a second
					// login screen is not stacked.
					if (isForeground(context, LoginActivity.class.getName())) {
						ToastUtil.show(context, "\u60a8\u5c1a\u672a\u767b\u9646\uff0c\u8bf7\u5148\u767b\u9646");
						StoreApplication.getInstance().setJPushFlag(1);

					} else {
						ToastUtil.show(context, "\u60a8\u5c1a\u672a\u767b\u9646\uff0c\u8bf7\u5148\u767b\u9646");
						StoreApplication.getInstance().setJPushFlag(1);
						Intent mIntent = new Intent(context, LoginActivity.class);
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(mIntent);
					}
				}
			} else if ("2".equals(getJpushMsg(bundle, "type")) || "1".equals(getJpushMsg(bundle, "type")) || "4".equals(getJpushMsg(bundle, "type"))
					|| "5".equals(getJpushMsg(bundle, "type")) || "7".equals(getJpushMsg(bundle, "type")) || "8".equals(getJpushMsg(bundle, "type"))) {
				// 订单详情,需要判断应该跳转的地方
				if (ticket != null && !"".equals(ticket)) {
					// 有ticket就是登录了,然后放到mian主页面 进行订单详情跳转
					// 先把主页面拉过来
					if (!isRunningApp(StoreApplication.getInstance().getApplicationContext())) {
						// 程序未运行的情况下 点击通知启动程序
						Intent launchIntent = new Intent(StoreApplication.getInstance(), MainActivity.class);
						// Started only when no task of this app is running; the MainActivity
						// intent below is sent in both cases.
						launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						StoreApplication.getInstance().startActivity(launchIntent);

					}
					// 发送事件,进行刷新订单等处理
					EventBus.getDefault().post(new ReceiverMsgEvent(2, "\u5de5\u4f5c\u53f0\u7ea2\u70b9\u9690\u85cf"));
					// 最外层的时间需要把订单的id传出去
					Intent mainIntent = new Intent(StoreApplication.getInstance(), MainActivity.class);
					// MainActivity reads orderId and operateType TO_INSTANT_ORDER to jump to the
					// order, with order_type chosen by message type.
					Bundle extBundle = new Bundle();
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					extBundle.putString("orderId", getJpushMsg(bundle, "order_num"));
					extBundle.putInt("operateType", MainActivity.TO_INSTANT_ORDER);
					if ("2".equals(getJpushMsg(bundle, "type")) || "1".equals(getJpushMsg(bundle, "type"))) {
						// Types 1 and 2 map to order_type 1, type 4 to 2, and types 7 and 8 to 3;
						// type 5 gets no order_type extra.
						extBundle.putInt("order_type", 1);
					} else if ("4".equals(getJpushMsg(bundle, "type")) || "4".equals(getJpushMsg(bundle, "type"))) {
						extBundle.putInt("order_type", 2);
					} else if ("7".equals(getJpushMsg(bundle, "type")) || "8".equals(getJpushMsg(bundle, "type"))) {
						extBundle.putInt("order_type", 3);
					}
					mainIntent.putExtras(extBundle);
					StoreApplication.getInstance().startActivity(mainIntent);

				} else {
					if (isForeground(context, LoginActivity.class.getName())) {
						ToastUtil.show(context, "\u60a8\u5c1a\u672a\u767b\u9646\uff0c\u8bf7\u5148\u767b\u9646");
						StoreApplication.getInstance().setJPushFlag(2);

					} else {
						ToastUtil.show(context, "\u60a8\u5c1a\u672a\u767b\u9646\uff0c\u8bf7\u5148\u767b\u9646");
						StoreApplication.getInstance().setJPushFlag(2);
						// The tapped bundle is kept on this receiver before the login screen
						// opens.
						memberIdBundle = bundle;
						Intent mIntent = new Intent(context, LoginActivity.class);
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(mIntent);
					}
				}
			} else {
				// Unlisted types still fall through to the clearAllNotifications call below.
				Log.e("[MyReceiver]", "\u672a\u5904\u7406\u7684\u6d88\u606f\u7c7b\u578b\uff01type:" + getJpushMsg(bundle, "type"));
			}
			// 清除所有的通知
			JPushInterface.clearAllNotifications(context);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			// Rich-push callbacks are only logged.
			Log.d(TAG, "[MyReceiver] \u7528\u6237\u6536\u5230\u5230RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * 播放消息
	 */
	private void speakJpushMsg(Bundle bundle) {
		// Same sequence as the type 1 and 2 branch without its timeout check: isPlaying before the
		// count increment, then scheduling, then the direct progress call.
		isPlaying();
		StoreApplication.getInstance().setJpIsPlaying(true);
		StoreApplication.getInstance().mReceiveCount++;
		initKedaxunfei(getJpushMsg(bundle, "sound_mess"), bundle);
		mSynListener.onSpeakProgress(100, 0, 100);
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds a log string of all extras, one line per key; EXTRA_EXTRA is expanded into one
		// line per JSON key.
		StringBuilder sb = new StringBuilder();
		if (bundle.keySet() == null) {
			return "";
		} else {
			for (String key : bundle.keySet()) {
				// Typed getters are used for the known int and boolean keys; every other key is
				// read as a string.
				if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
					sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
				} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
					sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
				} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
					// An empty EXTRA_EXTRA is skipped with a log line instead of being parsed.
					if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
						Log.i(TAG, "This message has no Extra data");
						continue;
					}

					try {
						JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
						Iterator<String> it = json.keys();

						while (it.hasNext()) {
							String myKey = it.next().toString();
							sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
						}
					} catch (JSONException e) {
						Log.e(TAG, "Get message extra JSON error!");
					}
				} else {
					sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 当停止支付消息时 手机响应
	 * 
	 * @param context
	 * @param bundle
	 */
	private void onSoundOff(Context context, Bundle bundle) {
		// Marks the log bean as muted and unfinished, then posts the same refresh or red-dot
		// events the spoken path would.
		jpushLogInfoBean.setMsgswitch("False");
		jpushLogInfoBean.setIsPalyFinish("false");
		// When the app is running, a visible work bench with a visible order fragment gets a
		// refresh event for the order; a visible order fragment alone gets red dot code 0;
		// anything else gets code 1.
		if (isRunningApp(context)) {
			// 程序运行时 总开关关闭
			Log.i("MyReceiver", "\u652f\u4ed8\u6d88\u606f\uff0c\u7a0b\u5e8f\u8fd0\u884c\u4e2d...");
			if (WorkBenchFragment.mWorkBenchFragment != null && !WorkBenchFragment.mWorkBenchFragment.isHidden()
					&& WaterOrderFragment.mWaterOrderFragment != null && !WaterOrderFragment.mWaterOrderFragment.isHidden()) {
				// 订单
				EventBus.getDefault().post(new ReceiverOrderEvent(getJpushMsg(bundle, "order_num"), "\u5237\u65b0", getJpushMsg(bundle, "type")));
			} else if (WaterOrderFragment.mWaterOrderFragment != null && (WaterOrderFragment.mWaterOrderFragment != null && !WaterOrderFragment.mWaterOrderFragment.isHidden())) {
				// 工作台
				EventBus.getDefault().post(new ReceiverMsgEvent(0, "\u5de5\u4f5c\u53f0\u7ea2\u70b9\u663e\u793a"));

			} else {
				EventBus.getDefault().post(new ReceiverMsgEvent(1, "\u626b\u7801\u7ea2\u70b9\u663e\u793a"));
			}
		} else {
			Log.i("MyReceiver", "\u652f\u4ed8\u6d88\u606f\uff0c\u7a0b\u5e8f\u672a\u8fd0\u884c\uff01");
			// With the app not running and no ticket, nothing is posted and no instant-order state
			// is set.
			if (ticket == null || "".equals(ticket)) {
				Log.i("MyReceiver", "\u652f\u4ed8\u6d88\u606f\uff0c\u7a0b\u5e8f\u672a\u767b\u9646\uff01");
			} else {
				Log.i("MyReceiver", "\u652f\u4ed8\u6d88\u606f\uff0c\u7a0b\u5e8f\u5df2\u7ecf\u767b\u9646\uff01");
				// Sets the instant-order marker on the application before posting, so a later
				// launch can see a pending order.
				StoreApplication.getInstance().setInstantOrder(1);
				if (WorkBenchFragment.mWorkBenchFragment != null && !WorkBenchFragment.mWorkBenchFragment.isHidden()
						&& WaterOrderFragment.mWaterOrderFragment != null && !WaterOrderFragment.mWaterOrderFragment.isHidden()) {
					// 订单
					EventBus.getDefault().post(new ReceiverOrderEvent(getJpushMsg(bundle, "order_num"), "\u5237\u65b0", getJpushMsg(bundle, "type")));
				} else if (WaterOrderFragment.mWaterOrderFragment != null && (WaterOrderFragment.mWaterOrderFragment != null && !WaterOrderFragment.mWaterOrderFragment.isHidden())) {
					// 工作台
					EventBus.getDefault().post(new ReceiverMsgEvent(0, "\u5de5\u4f5c\u53f0\u7ea2\u70b9\u663e\u793a"));
				} else {
					EventBus.getDefault().post(new ReceiverMsgEvent(1, "\u626b\u7801\u7ea2\u70b9\u663e\u793a"));
				}
			}

		}
	}

	/**
	 * Parses EXTRA_EXTRA on every call and returns the string at key result; the raw string is
	 * also left in jsonstr.
	 */
	private String getJpushMsg(Bundle bundle, String result) {

		jsonstr = bundle.getString(JPushInterface.EXTRA_EXTRA);
		if (jsonstr != null) {
			try {
				JSONObject jsonObject = new JSONObject(jsonstr);

				// JSONObject.getString throws JSONException when the key is missing, which sends
				// control to the fallback below.
				return jsonObject.getString(result);

			} catch (JSONException e) {
				e.printStackTrace();
				try {
					JSONObject jsonObject = new JSONObject(jsonstr);

					// Any missing key falls back to store_order_id, so for example a message
					// without order_num but with store_order_id returns that ID.
					return jsonObject.getString("store_order_id");

				} catch (Exception e2) {
				}
			}
		}

		// Returned when the extra is null or neither the requested key nor store_order_id can be
		// read.
		return "";

	}

	/**
	 * True only when the top activity of the first running task has exactly this class name; a
	 * null context or empty name gives false.
	 */
	private boolean isForeground(Context context, String className) {
		if (context == null || TextUtils.isEmpty(className)) {
			return false;
		}

		boolean isForeground = false;
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Only the first task is looked at; a SecurityException is caught and leaves the
			// result false.
			List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			if (taskInfo != null && taskInfo.size() > 0) {
				ComponentName componentInfo = taskInfo.get(0).topActivity;
				if (className.equals(componentInfo.getClassName())) {
					isForeground = true;
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return isForeground;
	}

	/**
	 * Each switch is true (muted) only when its preference reads "0"; any other value, including a
	 * missing one, leaves sound on.
	 */
	private void checkSound() {
		// 总开关
		soundOn_Off = ("0".equals(SharePreferenceUtil.getString(StoreApplication.getInstance().getApplicationContext(), "system_sounds")));
		// 微信点单开关
		wmSoundOn_Off = ("0".equals(SharePreferenceUtil.getString(StoreApplication.getInstance().getApplicationContext(), "wmorder_sound_status")));
		// 截取电话消息
		callSoundOn_Off = ("0".equals(SharePreferenceUtil.getString(StoreApplication.getInstance().getApplicationContext(), "call_message_status")));
		// 现场下单语音开关
		instoreSoundOn_Off = ("0".equals(SharePreferenceUtil.getString(StoreApplication.getInstance().getApplicationContext(), "InStoreVoiceSwitch")));
	}

	/**
	 * True when any of up to 100 running tasks has both its top and base activity in this app's
	 * package.
	 */
	public static boolean isRunningApp(Context context) {
		ActivityManager acm = null;
		try {
			acm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Both activities must belong to this app, so a task that merely ends in one of its
			// screens does not count.
			for (ActivityManager.RunningTaskInfo taskInfo : acm.getRunningTasks(100)) {
				if (taskInfo.topActivity.getPackageName().equals(StoreApplication.getInstance().getPackageName()) && taskInfo.baseActivity.getPackageName().equals(StoreApplication.getInstance().getPackageName()))
					return true;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	private void initKedaxunfei(String speakContent, Bundle bundle) {
		// Reads the current and maximum values for stream code 104 through SystemUtils; the same
		// code is logged in jpushStatistics.
		int currentVolume = SystemUtils.getSoundVolume_Current(104);
		int maxVolume = SystemUtils.getSoundVolume_Max(104);
		// 求出应该设置的值
		int volumePercent = currentVolume * 100 / maxVolume;
		// 调高媒体音量
		AudioManager am = (AudioManager) StoreApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
		int maxmusic = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The music stream is set to 100 before speaking, with no UI flag.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);

		// A new synthesizer is created for each announcement, so several can exist when messages
		// overlap.
		SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(StoreApplication.getInstance().getApplicationContext(), null);
		mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
		mTts.setParameter(SpeechConstant.SPEED, "50");// 设置语速
		mTts.setParameter(SpeechConstant.VOLUME, "100");// 设置音量,范围100
		mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

		// The listener captures the bundle of the message it was built for, so onCompleted logs
		// and routes that message.
		mSynListener = new SynthesizerListener() {

			@Override
			public void onSpeakResumed() {
			}

			@Override
			public void onSpeakProgress(int proess, int begin, int end) {
				// Progress 0 stops the application's shared player, so the announcement replaces
				// any sound it is playing.
				crrentPr = proess;
				if (proess == 0) {
					try {
						StoreApplication.getInstance().getPlayer().stop();
					} catch (Exception e) {

					}
				}

				// The end-playing time is stamped each time progress reaches the end value.
				if (proess == end) {
					jpushLogInfoBean.setEndPlayingTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
				}

			}

			@Override
			public void onSpeakPaused() {
			}

			@Override
			public void onSpeakBegin() {

			}

			@Override
			public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
			}

			@Override
			public void onCompleted(SpeechError error) {
				// Lowers the shared count that isPlaying multiplies by 3000 ms for later waits.
				StoreApplication.getInstance().mReceiveCount--;
				Log.i("Shang", "\u5408\u6210\u8bed\u97f3\u65f6\u5dee\uff1a" + (DateUtils.getCurrentTimeMillis() - playStartTime));
				jpushLogInfoBean.setComposeTime(String.valueOf(DateUtils.getCurrentTimeMillis() - playStartTime));
				LogUtils.i("Shang", "ComposeTime->" + jpushLogInfoBean.getComposeTime());
				LogUtils.d("Shang", "\u64ad\u653e\u4e4b\u540e->" + StoreApplication.getInstance().mReceiveCount);
				// 确认播放完成
				if (StoreApplication.getInstance().mReceiveCount <= 1) {

					if (StoreApplication.getInstance().mReceiveCount == 1) {
						StoreApplication.getInstance().mReceiveCount--;
					}
					StoreApplication.getInstance().setJpIsPlaying(false);
					LogUtils.d("Shang", "\u64ad\u653e\u4e4b\u540e->" + StoreApplication.getInstance().isJpIsPlaying());
					EventBus.getDefault().post(new MediaPlayerControllerEvent());
				}
				// A synthesis error is written into the speech-error field before the log is sent.
				if (error != null) {
					jpushLogInfoBean.setSpeechError(error.getErrorDescription() + "--\u9519\u8bef\u7801->" + error.getErrorCode());
				}
				// Logging happens on completion, so the compose time and progress reflect the
				// finished playback.
				jpushStatistics(bundle);
				// Type 9, voice ordering, opens the draft screen only after speech completes.
				// mContext is the application context, so the Intent needs NEW_TASK.
				if ("9".equals(getJpushMsg(bundle, "type"))) {
					// Type 9 voice orders open NewOutActivity with the draft_id after the speech
					// has finished.
					Intent intent = new Intent(mContext, NewOutActivity.class);
					intent.putExtra("draft_id", getJpushMsg(bundle, "draft_id"));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			}

			@Override
			public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
			}
		};

		// The announcement waits its turn on the main looper, in order of arrival, instead of
		// holding up onReceive.
		speakAt = Math.max(SystemClock.uptimeMillis(), speakAt) + speakWait;
		// postAtTime uses the uptime clock: at uptime 10,000 with speakAt 0 and wait 0 speech
		// starts at 10,000; a second message at 10,500 with one queued gets wait 3000, giving
		// 10,500 + 3000 = 13,500.
		new Handler(Looper.getMainLooper()).postAtTime(new Runnable() {
			@Override
			public void run() {
				playStartTime = DateUtils.getCurrentTimeMillis();
				jpushLogInfoBean.setStartPlayingTime(DateUtils.getStrDate(playStartTime));
				mTts.startSpeaking(speakContent, mSynListener);
			}
		}, speakAt);
	}

	/**
	 * Fills the log bean with timing, order, account, device and app state, starts the log service
	 * with it and posts the same bean on EventBus.
	 */
	private void jpushStatistics(Bundle bundle) {
		// Whole seconds from pay_time to now; for example now 1,000,640,000 ms and pay
		// 1,000,000,000 ms give 640.
		long mCompletedPlayTime = (DateUtils.getCurrentTimeMillis() / 1000) - (mPayTime / 1000);
		jpushLogInfoBean.setPlayOverDifference(mCompletedPlayTime);
		jpushLogInfoBean.setOrderType(getJpushMsg(bundle, "type"));
		jpushLogInfoBean.setOrderNum(getJpushMsg(bundle, "order_num"));
		jpushLogInfoBean.setPrice(getJpushMsg(bundle, "total_fee"));
		jpushLogInfoBean.setAlias(StoreApplication.getInstance().getDeviceId_2());
		jpushLogInfoBean.setAccount(SharePreferenceUtil.getString(StoreApplication.getInstance().getApplicationContext(), "account"));
		jpushLogInfoBean.setShopId(SharePreferenceUtil.getSaveString(StoreApplication.getInstance().getApplicationContext(), "shop_id"));
		// Foreground, running, login and screen states are stored as fixed text labels chosen by
		// each check.
		if (ForegroundCallbacks.getInstance().isForeground()) {
			jpushLogInfoBean.setIsBeforeState("\u662f");
		} else {
			jpushLogInfoBean.setIsBeforeState("\u5426");
		}

		if (isRunningApp(StoreApplication.getInstance().getApplicationContext())) {
			jpushLogInfoBean.setMainAppIsRun("\u8fd0\u884c\u4e2d");

		} else {
			jpushLogInfoBean.setMainAppIsRun("\u672a\u8fd0\u884c");
		}

		// The ticket is read again from preferences, not from the ticket field.
		if (SharePreferenceUtil.getString(StoreApplication.getInstance().getApplicationContext(), "ticket") != null
				&& !"".equals(SharePreferenceUtil.getString(StoreApplication.getInstance().getApplicationContext(), "ticket"))) {
			jpushLogInfoBean.setIsLogin("\u5df2\u767b\u5f55");
		} else {
			jpushLogInfoBean.setIsLogin("\u672a\u767b\u5f55");

		}
		jpushLogInfoBean.setPhoneSystem(SystemUtils.getSystemModel());
		jpushLogInfoBean.setSystemVersion(SystemUtils.getSystemVersion());

		if (SystemUtils.isScreenOn(StoreApplication.getInstance().getApplicationContext())) {
			jpushLogInfoBean.setScreenState("\u4eae\u5c4f");
		} else {
			jpushLogInfoBean.setScreenState("\u7184\u5c4f");
		}

		jpushLogInfoBean.setSystemVolume(SystemUtils.getSoundVolume_Current(104));
		jpushLogInfoBean.setAppVersion("3.7.22");
		jpushLogInfoBean.setMsgId(bundle.getString(JPushInterface.EXTRA_MSG_ID));
		jpushLogInfoBean.setIsPalyFinish("True");
		jpushLogInfoBean.setCurrentProgress("" + crrentPr);
		jpushLogInfoBean.setStreamVolume(100);
		jpushLogInfoBean.setSystemVolume(SystemUtils.getSoundVolume_Current(104));
		jpushLogInfoBean.setKeDaXunFeiVolume(100);
		// The service gets the bean object itself, and the same object is then posted to EventBus.
		JPushMultiMediaFilePlayLogService.startActionLog(mContext, jpushLogInfoBean);

		EventBus.getDefault().post(jpushLogInfoBean);
	}

	/**
	 * 查看播放器的状态
	 */
	private void isPlaying() {
		// Resets the wait to 0 on every call, so a message arriving while nothing plays is spoken
		// at once.
		speakWait = 0;
		try {
			// A wait applies when the playing flag is set or the shared player reports playback;
			// for example a count of 2 gives 2 × 3000 = 6000 ms.
			if (StoreApplication.getInstance() != null && (StoreApplication.getInstance().isJpIsPlaying() || (StoreApplication.getInstance().getPlayer() != null && StoreApplication.getInstance().getPlayer().isPlaying()))) {
				speakWait = StoreApplication.getInstance().mReceiveCount * 3000;
			}
		} catch (Exception e) {
			// On any failure the shared player is replaced with a fresh MediaPlayer. The wait is
			// then kept only when more than one message is queued.
			StoreApplication.getInstance().setPlayer(new MediaPlayer());
			if (StoreApplication.getInstance().mReceiveCount > 1) {
				speakWait = StoreApplication.getInstance().mReceiveCount * 3000;
			}
		}

	}

	/**
	 * 即时跳转 红点
	 */
	private void instantOrderRed(Bundle bundle) {
		// Updates order screens and red dots for a new order: the app's running, foreground and
		// screen states choose between refresh events, red-dot codes and the instant-order marker.
		if (isRunningApp(StoreApplication.getInstance().getApplicationContext())) {
			Log.i("MyReceiver", "\u652f\u4ed8\u6d88\u606f\uff0c\u7a0b\u5e8f\u8fd0\u884c\u4e2d...");
			// In the foreground the refresh event carries draft_id as its ID; in the background
			// only red dot codes are posted, after the instant-order marker is set.
			if (ForegroundCallbacks.getInstance().isForeground()) {
				if (WorkBenchFragment.mWorkBenchFragment != null && !WorkBenchFragment.mWorkBenchFragment.isHidden()
						&& WaterOrderFragment.mWaterOrderFragment != null && !WaterOrderFragment.mWaterOrderFragment.isHidden()) {
					// 订单
					EventBus.getDefault().post(new ReceiverOrderEvent(getJpushMsg(bundle, "draft_id"), "\u5237\u65b0", getJpushMsg(bundle, "type")));
				} else if (WaterOrderFragment.mWaterOrderFragment != null && (WaterOrderFragment.mWaterOrderFragment != null && !WaterOrderFragment.mWaterOrderFragment.isHidden())) {
					// 工作台
					EventBus.getDefault().post(new ReceiverMsgEvent(0, "\u5de5\u4f5c\u53f0\u7ea2\u70b9\u663e\u793a"));
				} else {
					EventBus.getDefault().post(new ReceiverMsgEvent(1, "\u626b\u7801\u7ea2\u70b9\u663e\u793a"));
				}
			} else {
				// Marks a pending instant order on the application when the app runs in the
				// background.
				StoreApplication.getInstance().setInstantOrder(1);
				if (WaterOrderFragment.mWaterOrderFragment != null && (WaterOrderFragment.mWaterOrderFragment != null && !WaterOrderFragment.mWaterOrderFragment.isHidden())) {
					// 工作台
					EventBus.getDefault().post(new ReceiverMsgEvent(0, "\u5de5\u4f5c\u53f0\u7ea2\u70b9\u663e\u793a"));
				} else {
					EventBus.getDefault().post(new ReceiverMsgEvent(1, "\u626b\u7801\u7ea2\u70b9\u663e\u793a"));
				}
			}

			// 熄屏时同样显示红点
			if (!SystemUtils.isScreenOn(StoreApplication.getInstance().getApplicationContext())) {
				// With the screen off the red dot is posted again, in addition to the events sent
				// above.
				if (WaterOrderFragment.mWaterOrderFragment != null && (WaterOrderFragment.mWaterOrderFragment != null && !WaterOrderFragment.mWaterOrderFragment.isHidden())) {
					// 工作台
					EventBus.getDefault().post(new ReceiverMsgEvent(0, "\u5de5\u4f5c\u53f0\u7ea2\u70b9\u663e\u793a"));
				} else {
					EventBus.getDefault().post(new ReceiverMsgEvent(1, "\u626b\u7801\u7ea2\u70b9\u663e\u793a"));
				}
			}

			// 关闭二维码收款相关页面
			if (QRCodePayActivity.qRCodePayActivity != null) {
				// Open QR-code payment and make-money screens are closed through AppManager once
				// an order arrives.
				AppManager.getInstance().finishActivity(QRCodePayActivity.qRCodePayActivity);
			}
			if (MakeMoneyActivity.thisActivity != null) {
				AppManager.getInstance().finishActivity(MakeMoneyActivity.thisActivity);
			}
		} else {
			// 程序未运行
			if (SystemUtils.isScreenOn(StoreApplication.getInstance().getApplicationContext())) {
				// When the app is not running, only a screen-on, logged-in state sets the
				// instant-order marker; with the screen off nothing happens here.
				Log.i("MyReceiver", "\u652f\u4ed8\u6d88\u606f\uff0c\u7a0b\u5e8f\u672a\u8fd0\u884c\uff01");

				if (ticket != null && !"".equals(ticket)) {
					Log.i("MyReceiver", "\u652f\u4ed8\u6d88\u606f\uff0c\u7a0b\u5e8f\u5df2\u7ecf\u767b\u9646\uff01");
					StoreApplication.getInstance().setInstantOrder(1);

				} else {
					Log.i("MyReceiver", "\u652f\u4ed8\u6d88\u606f\uff0c\u7a0b\u5e8f\u672a\u767b\u9646\uff01");
				}
			}
		}
	}
}
