/*
 * Uploads a push record, made of a message id and an order number, to the server from a background
 * IntentService. startActionLog packs both strings into Intent extras and starts the service.
 * onHandleIntent unpacks them on the worker thread and hands them to handleActionLog. That method
 * lazily builds the API client, wraps each value as a text/plain request body keyed by field name,
 * and enqueues the call asynchronously. It only logs the returned error code or the failure.
 */
package selvania.wk.com.storeboxmerchant.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.ErrMsgArrEntity;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;

/**
 * 功能：极光推送打印 log IntentService
 */
public class JPushLogService extends IntentService {
    private static final String ACTION_LOG = "selvania.wk.com.storeboxmerchant.service.action.LOG";

    private static final String EXTRA_MSG_ID = "msg_id";
    private static final String EXTRA_ORDER_NUM = "order_num";
    private MovieService movieService;
    protected Map<String, Object> params = new HashMap<String, Object>(); // 代参数
    protected Map<String, RequestBody> paramsBody = new HashMap<String, RequestBody>();

    public JPushLogService() {
        super("JPushLogService");
    }

    /**
     * Starts this service to upload the push log for the given order and
     * message. If the service is already performing a task this action will
     * be queued.
     *
     * @see IntentService
     */
    public static void startActionLog(Context context, String orderNum, String msgId) {
        Intent intent = new Intent(context, JPushLogService.class);
        intent.putExtra(EXTRA_ORDER_NUM, orderNum);
        intent.putExtra(EXTRA_MSG_ID, msgId);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Either extra may be null if the starter left it out; both values are passed on
            // unchanged.
            final String msg_id = intent.getStringExtra(EXTRA_MSG_ID);
            final String order_num = intent.getStringExtra(EXTRA_ORDER_NUM);
            handleActionLog(order_num, msg_id);
        }
    }

    /**
     * Uploads the push log in the provided background thread with the
     * provided parameters.
     */
    private void handleActionLog(String orderNum, String msgId) {
        // Created once per service instance from the non-encrypting Retrofit setup, then reused
        // for later intents handled by the same instance.
        if (movieService == null) {
            movieService = AppClient.unEncryptRetrofit().create(
                    MovieService.class);
        }

        Map<String, RequestBody> params = new HashMap<>();
        RequestBody rq_msgId = RequestBody.create(
                MediaType.parse("text/plain"), msgId);
        RequestBody rq_order_num = RequestBody.create(
                MediaType.parse("text/plain"), orderNum);
        params.put("msg_id", rq_msgId);
        params.put("order_num", rq_order_num);

        // enqueue returns at once, so onHandleIntent finishes and the service may stop before the
        // response arrives; the callback only logs.
        movieService.jPushLog(params).enqueue(new Callback<ErrMsgArrEntity>() {
            @Override
            public void onResponse(Call<ErrMsgArrEntity> call, Response<ErrMsgArrEntity> response) {
                // 非2xx响应没有body
                if (response.body() != null) {
                    Log.i("push_log", response.body().getErrcode());
                }
            }

            @Override
            public void onFailure(Call<ErrMsgArrEntity> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
