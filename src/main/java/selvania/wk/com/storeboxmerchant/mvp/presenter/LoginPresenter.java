/*
 * Drives the merchant login screen: it checks input from LoginView, sends password, SMS-code or
 * WeChat login requests through MovieService, decodes the encrypted replies and saves account,
 * role and store data to shared preferences. Every login path ends in dealResultLogin, which
 * stores the ticket and role, then either checks the registration review status or goes straight
 * to getUserInitData. getUserInitData fills pwdStatus and accountStatus and then either fetches
 * the store list through storeMessage or goes directly to dealAccountStatus; both end by telling
 * the view which screen to show next. loginEntity and groupId are set by dealResultLogin and are
 * read by the later steps, so those steps assume a decoded login reply already exists. Every
 * request clears and rebuilds the inherited params and paramsBody maps, so only one request's
 * parameters are held at a time.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import selvania.wk.com.storeboxmerchant.activity.merchant.AccountCheckStatusActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.PhoneCodeEntity;
import selvania.wk.com.storeboxmerchant.entity.PureLoginEntity;
import selvania.wk.com.storeboxmerchant.entity.PureLoginResult;
import selvania.wk.com.storeboxmerchant.entity.ResultEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.UserInitDataResult;
import selvania.wk.com.storeboxmerchant.entity.WxEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.AccountStatusEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.LoginView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;
import selvania.wk.com.storeboxmerchant.utils.SPUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * mvpView, context, params, paramsBody, toSubscribe and the decode helpers are inherited from
 * BasePresenter; this class only adds the login flow on top of them.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Role code from the last login reply; storeMessage acts only on "2"/"3" or "1"/"1000", and
     * any other value makes it decode the list and then do nothing.
     */
    private String groupId;
    /**
     * Read by dealAccountStatus, where "0" means not yet set; null until getUserInitData succeeds,
     * and null is treated the same as set.
     */
    private String accountStatus;
    private String pwdStatus;
    private MovieService movieService;
    /**
     * A second service built on the WeChat client, used only to exchange the authorization code
     * for openid and unionid.
     */
    private MovieService WxMovieService;
    /**
     * Kept in a field so the asynchronous reply in getCode can stop the same countdown that was
     * started.
     */
    private TimeCountUtils timeCountutils;
    /**
     * Keyed by shop id with the shop photo url as value, one entry per shop written by
     * saveStoreInfo.
     */
    private SPUtils shopSpUtils;//记录商户列表对应店铺图片
    private String merchantAccountId;
    /**
     * Data part of the last decoded login reply; storeMessage, dealAccountStatus and
     * getUserInitData read its account, account id and group id.
     */
    private   PureLoginEntity loginEntity;

    public LoginPresenter(LoginView view , Context context) {
        super(view,context);
        // Store photos go to their own preferences file named "shoplist", apart from the keys
        // written through SharePreferenceUtil.
        shopSpUtils=new SPUtils("shoplist",context);
        movieService=AppClient.retrofit().create(MovieService.class);
        WxMovieService=AppClient.Wxretrofit().create(MovieService.class);
    }

    /**
     * 登陆
     */
    public void login() {
        // Unlike the phone-number paths, these two checks do not trim the input.
        if (mvpView.getUserName().isEmpty()) {
            mvpView.hintContent("请输入账号");
            return;
        }
        if (mvpView.getPassWord().isEmpty()) {
            mvpView.hintContent("请输入密码");
            return;
        }

        // Clearing both maps and then adding the defaults keeps keys left over from an earlier
        // request out of this body.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("account", mvpView.getUserName());
        // The typed password goes through getSHA, and that result goes through getMD5; only the
        // final digest is placed in params.
        params.put("password", MD5Util.getMD5(MD5Util.getSHA(mvpView.getPassWord())));
        Log.i("登陆参数数据", params.toString());

        // The encrypted reply is passed to dealResultLogin, the same handler used by the code and
        // WeChat logins.
        toSubscribe(movieService.login(returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                dealResultLogin(encryptionEntity);//登录成功处理结果
            }
        }, context, true));
    }


    /**
     * 获取商户列表
     */
    public void storeMessage() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.storeMessage(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // Decodes the reply into a list of stores; a null result means nothing is saved
                // and no view callback follows.
                List<StoreMessageEntity> storeMessageEntities = returnLoginEntity(encryptionEntity, StoreMessageEntity.class);
                if (storeMessageEntities != null) {
                    // For these roles the store data is saved and dealAccountStatus then decides
                    // whether the user must first set a password or account.
                    if ("2".equals(groupId) || "3".equals(groupId)) {//店长、收银员不允许切换门店
                        saveStoreInfo(storeMessageEntities);
                        dealAccountStatus();
                        return;
                    }

                    // The boss path ends either at "success" or at the store selection screen,
                    // depending on how many stores exist and whether the account changed.
                    if ("1".equals(groupId) || "1000".equals(groupId)) {
                        Log.i("状态","老板登陆！！！");
                        //无论商户是选择切换铺还是返回单铺，记录最后一次登录的门店信息
                        Log.d("商户列表数据", storeMessageEntities.size() + "");
                        // With exactly one store no choice is needed: it is saved, show_swap_shop
                        // becomes "1", and the saved account and password are replaced only when
                        // the typed user name differs from the saved account.
                        if (1 == storeMessageEntities.size()) {
                            saveStoreInfo(storeMessageEntities);
                            SharePreferenceUtil.putSaveString(context, "show_swap_shop", "1");

                            if (!(mvpView.getUserName()).equals(SharePreferenceUtil.getString(context, "account"))) {
                                SharePreferenceUtil.putString(context, "account", loginEntity.getAccount());
                                SharePreferenceUtil.putString(context, "account_password", mvpView.getPassWord());
                            }
                            mvpView.ResultUpdateUI("success");
                            return;
                        } else {//如果有两个以上门店
                            // With two or more stores, saveStoreInfo leaves the last entry of the
                            // list in the shop keys until the user picks one.
                            saveStoreInfo(storeMessageEntities);
                        }

                        //如果店铺信息不为空的情况下直接登录
                        if (SharePreferenceUtil.getSaveString(context, "shop_id") != null && SharePreferenceUtil.getSaveString(context, "shopname") != null &&
                                SharePreferenceUtil.getSaveString(context, "address") != null) {
                            // Example: saved account "A", user now types "B": the new credentials
                            // are saved and the selection screen opens; typing "A" again goes
                            // straight to success with the saved shop.
                            String accountSP = SharePreferenceUtil.getString(context, "account");
                            String accountTV = mvpView.getUserName();
                            if (!accountTV.equals(accountSP)) {
                                SharePreferenceUtil.putString(context, "account", loginEntity.getAccount());
                                SharePreferenceUtil.putString(context, "account_password", mvpView.getPassWord());
                                mvpView.toSelectactivity(storeMessageEntities);
                            } else {
                                mvpView.ResultUpdateUI("success");
                            }
                        } else {
                            // The shop keys were missing, so shopSelectMark decides what follows.
                            Log.d("启动", SharePreferenceUtil.getInt(context, "startNum") + "");

                            // When shopSelectMark is not -1 this behaves like the branch above:
                            // only a changed account leads to the selection screen.
                            if (-1 != SharePreferenceUtil.getSaveInt(context, "shopSelectMark")) {
                                String accountSP = SharePreferenceUtil.getString(context, "account");
                                String accountTV = mvpView.getUserName();
                                if (!accountTV.equals(accountSP)) {
                                    SharePreferenceUtil.putString(context, "account", loginEntity.getAccount());
                                    SharePreferenceUtil.putString(context, "account_password", mvpView.getPassWord());
                                    mvpView.toSelectactivity(storeMessageEntities);
                                } else {
                                    mvpView.ResultUpdateUI("success");
                                }
                            } else {
                                // When shopSelectMark is -1 the selection screen always opens;
                                // only the saving of credentials depends on whether the account
                                // changed.
                                String accountSP = SharePreferenceUtil.getString(context, "account");
                                String accountTV = mvpView.getUserName();
                                if (!accountTV.equals(accountSP)) {
                                    SharePreferenceUtil.putString(context, "account", loginEntity.getAccount());
                                    SharePreferenceUtil.putString(context, "account_password", mvpView.getPassWord());
                                }
                                mvpView.toSelectactivity(storeMessageEntities);
                            }
                        }

                        // Reached only with two or more stores, since the single-store case
                        // returned earlier; it runs after the view callbacks above.
                        SharePreferenceUtil.putSaveString(context, "show_swap_shop", "2");
                    }
                }
            }
        }, context,
                new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // A network or decode error tells the view through ShopInfoFail instead of
                        // leaving the user on the progress state.
                        Log.e("异常数据", "未获取到门店信息");
                        e.printStackTrace();
                        mvpView.ShopInfoFail(e);
                    }
                }));
    }

    //存储商户信息
    private void saveStoreInfo(List<StoreMessageEntity> storeMessageEntities) {
        // Each pass overwrites the same keys, so after the loop they hold the last store in the
        // list, while shopSpUtils keeps one entry per shop.
        for (int i = 0; i < storeMessageEntities.size(); i++) {
            SharePreferenceUtil.putSaveString(context, "shop_id", storeMessageEntities.get(i).getId());
            SharePreferenceUtil.putSaveString(context, "shopname", storeMessageEntities.get(i).getName());
            SharePreferenceUtil.putSaveString(context, "address", storeMessageEntities.get(i).getAddress());
            SharePreferenceUtil.putSaveString(context, "shopphone", storeMessageEntities.get(0).getPhone());
            SharePreferenceUtil.putSaveString(context, "head_image", storeMessageEntities.get(i).getPhoto_url());
            // Lets a shop photo be looked up by shop id later without another request.
            shopSpUtils.put(storeMessageEntities.get(i).getId(), storeMessageEntities.get(i).getPhoto_url());//暂存的商户图片（关于全局店铺更改的图片快速更改）
        }
    }

    /**
     * 设置账号密码
     */
    private void dealAccountStatus() {
        Log.i("数据-账号/密码设置状态", "pwdStatus=" + pwdStatus + ",accountStatus=" + accountStatus + ",groupId=" + groupId);
        // The four outcomes: both "0" gives "setPwdAndAccount", only pwdStatus "0" gives "setPwd",
        // only accountStatus "0" gives "setAccount", otherwise the login finishes; example
        // pwdStatus "0", accountStatus "1" gives "setPwd".
        if ("0".equals(pwdStatus) && "0".equals(accountStatus)) {
            mvpView.ResultUpdateUI("setPwdAndAccount");
            Log.i("状态-店长", "setPwdAndAccount");
        } else if ("0".equals(pwdStatus) && !("0".equals(accountStatus))) {
            mvpView.ResultUpdateUI("setPwd");
            Log.i("状态-店长", "setPwd");
        } else if (!("0".equals(pwdStatus)) && "0".equals(accountStatus)) {
            mvpView.ResultUpdateUI("setAccount");
            Log.i("状态-店长", "setAccount");
        } else {
            Log.i("状态-店长", "都已设置");
            // Both are set: show_swap_shop is "1" because this path is reached for single-shop
            // users or after a saved shop matched.
            SharePreferenceUtil.putSaveString(context, "show_swap_shop", "1");

            String accountSP = SharePreferenceUtil.getString(context, "account");
            String accountTV = mvpView.getUserName();
            if (!accountTV.equals(accountSP)) {
                SharePreferenceUtil.putString(context, "account", loginEntity.getAccount());
                SharePreferenceUtil.putString(context, "account_password", mvpView.getPassWord());
            }
            mvpView.ResultUpdateUI("success");
        }
    }

    /**
     * 获取验证码和判断是否是正常手机号
     */

    public void getCode(TimeCountUtils timeCount) {
        // Stored before validation so the field always refers to the timer passed in by the latest
        // call.
        timeCountutils = timeCount;
        if (mvpView.getUserName().trim().isEmpty()) {
            ToastUtil.show(context, "手机号不能为空");
            return;
        }
        if (!StandardUtils.isMobileNO(mvpView.getUserName().trim())) {
            ToastUtil.show(context, "请输入正确手机号");
            return;
        }
        // The countdown starts before the request is sent; only a 10103 reply stops it early.
        timeCount.start();

        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("phone", mvpView.getUserName().trim());
        params.put("code_scene", "MLogin");
        toSubscribe(movieService.sendPhoneCode(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {

                PhoneCodeEntity phoneCodeEntity = returnErrmsgEntity(encryptionEntity, PhoneCodeEntity.class);
                if (phoneCodeEntity != null) {
                    // Here the error code is compared as a string, while the other replies compare
                    // it as an int.
                    if ("200".equals(phoneCodeEntity.getErrcode())) {
                        ToastUtil.show(context, "发送成功");
                    } else if ("10103".equals(phoneCodeEntity.getErrcode())) {
                        ToastUtil.show(context, phoneCodeEntity.getErrmsg());
                        // cancel stops the countdown and onFinish is then called directly so its
                        // finish handling runs at once, letting the user ask again.
                        timeCountutils.cancel();
                        timeCountutils.onFinish();
                    } else {
                        ToastUtil.show(context, phoneCodeEntity.getErrmsg());
                    }
                }

            }
        }, context));
    }

    /**
     * 验证码登陆
     */
    public void codeLogin() {
        // Same phone checks as getCode, plus a non-empty code; no timer is involved here.
        if (mvpView.getUserName().trim().isEmpty()) {
            ToastUtil.show(context, "手机号不能为空");
            return;
        }
        if (!StandardUtils.isMobileNO(mvpView.getUserName().trim())) {
            ToastUtil.show(context, "请输入正确手机号");
            return;
        }

        if (mvpView.getPhoneCode().isEmpty()) {
            ToastUtil.show(context, "请输入验证码");
            return;
        }

        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("phone", mvpView.getUserName().trim());
        // Both phone and code are trimmed before sending.
        params.put("check_code", mvpView.getPhoneCode().trim());

        toSubscribe(movieService.phoneCodeLogin(returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                dealResultLogin(encryptionEntity);//登录成功处理结果
            }
        }, context));

    }

    /**
     * Shared result handler for all login paths: it stores the identity and role, then continues
     * the flow or shows the server's error.
     */
    public  void dealResultLogin(EncryptionEntity encryptEntity){
        //解密数据得到实体
        PureLoginResult loginResult = returnEntity(encryptEntity, PureLoginResult.class);
        if (loginResult != null) {
            // loginEntity and groupId are assigned before the error code is checked, so they
            // reflect this reply even when it is a failure.
            loginEntity = loginResult.getData();
            groupId = loginEntity.getGroup_id();//判断是否为老板
            if (loginResult.getErrcode() == 200) {
                // The ticket saved here identifies the session for the requests that follow.
                SharePreferenceUtil.putString(context, "ticket", loginEntity.getTicket());//存储登陆身份
                //角色：店长、老板、收银、多店老板
                SharePreferenceUtil.putString(context, "group_id", loginEntity.getGroup_id());
                SharePreferenceUtil.putString(context, "is_invisible", loginEntity.getIs_invisible());//存储是否能看到我的信息
                // 商户app注册的账号需先查询审核状态
                if (!TextUtils.isEmpty(loginEntity.getCreate_channel())
                        && loginEntity.getCreate_channel().equals("merchantapp_register")) {
                    // Accounts created through the merchant app must pass review first, so the
                    // flow pauses at getAccountStatus instead of loading init data.
                    SharePreferenceUtil.putString(context, "create_channel", "merchantapp_register");
                    getAccountStatus();
                } else {
                    // All other accounts go straight to the init data request.
                    getUserInitData();
                    SharePreferenceUtil.putBoolean(context, "is_splash_login", false);
                }
            } else if (10000 == loginResult.getErrcode()) {
                // Code 10000 shows a fixed authorization-failed message; any other code shows the
                // server's own message.
                mvpView.hintContent("授权失败");
                mvpView.showToast("授权失败");
            } else {
                mvpView.hintContent(loginResult.getErrmsg());
                mvpView.showToast(loginResult.getErrmsg());
            }
        }
    }


    //审核状态
    private void getAccountStatus() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.getAccountStatus(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // A null result or an error code other than 200 shows nothing and leaves the user
                // on the login screen.
                AccountStatusEntity accountStatus = returnErrmsgEntity(encryptionEntity, AccountStatusEntity.class);
                if (accountStatus != null) {
                    if (accountStatus.getErrcode() == 200) {
                        int status = accountStatus.getData().getStatus();
                        // Only status 5 continues the login; any other status opens the review
                        // screen with isLogin 1, the status and the server's explanation, and the
                        // flow stops there.
                        if (status == 5) {//账号审核通过，则正式登录
                            getUserInitData();
                            SharePreferenceUtil.putBoolean(context, "is_splash_login", false);
                        } else {
                            Intent intent = new Intent(context, AccountCheckStatusActivity.class);
                            intent.putExtra("isLogin", 1);
                            intent.putExtra("status", status);
                            intent.putExtra("explain", accountStatus.getData().getExplain());
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }, context));
    }


    /**
     * 获取微信的ID
     */

    public void getWXAllId(String code) {
        String appid = "YOUR_WX_APP_ID";
        String secret = "YOUR_WX_APP_SECRET";
        // authorization_code is the OAuth grant type for exchanging a one-time code for an access
        // token and openid.
        String grant_type = "authorization_code";
        //获取AcessToken,OpenId对象
        WxMovieService.getWXId(appid, secret, code, grant_type).enqueue(new Callback<WxEntity>() {
            @Override
            public void onResponse(Call<WxEntity> call, Response<WxEntity> response) {
                // A missing body ends the WeChat login silently, with no message to the view.
                if (response.body() != null) {//判断获取到微信token和id
                    String openid = response.body().getOpenid();
                    String unionid = response.body().getUnionid();
                    // The params filled here are the ones WXLogin sends, so they must be set
                    // before WXLogin is called.
                    params.clear();
                    paramsBody.clear();
                    defaultParams();
                    params.put("openid", openid);
                    params.put("unionid", unionid);
                    Log.i("微信登陆参数数据", params.toString());
                    WXLogin();
                    // The reply has already been read, so cancelling the call only releases it.
                    call.cancel();//取消请求
                }
            }

            @Override
            public void onFailure(Call<WxEntity> call, Throwable t) {
                // A failed exchange is only printed; the view gets no callback.
                t.printStackTrace();
            }
        });


    }

    /**
     * 微信登陆
     */
    public void WXLogin() {
        // Sends whatever params and paramsBody hold now; called on its own, it would send the
        // parameters left by the previous request.
        toSubscribe(movieService.WxLogin(returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                dealResultLogin(encryptionEntity);//登录成功处理结果
            }
        }, context));
    }

    /**
     * 记录最终使用的门店
     * @param shopId
     */
    public void   selectStoreUpdata(String shopId) {
        // Tells the server which shop the user picked; the view gets 1 or 0 as the result.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", shopId);

        toSubscribe(movieService.updataStore(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // If decoding yields null, updataStoreResult is never called.
                ResultEntity updataStoreEntity = returnErrmsgEntity(encryptionEntity, ResultEntity.class);
                if (updataStoreEntity != null) {
                    Log.i("记录门店信息数据", updataStoreEntity.toString());
                    if (updataStoreEntity.getErrcode() == 200) {
                        // Only error code 200 counts as success; any other code reports 0.
                        mvpView.updataStoreResult(1);////0失败  1成功
                    } else {
                        mvpView.updataStoreResult(0);////0失败  1成功
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure also reports 0, so the view sees a result for every error
                // except a null decode.
                mvpView.updataStoreResult(0);////0失败  1成功
            }
        }));
    }


    /**
     * 登陆成功调取初始化接口
     */
    private void getUserInitData() {
        // Loads the account's merchant settings after login and decides the next step.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.getLoginInitData(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                UserInitDataResult dataResult = returnEntity(encryptionEntity, UserInitDataResult.class);
                // A failed or undecodable reply, or a missing loginEntity, stops the flow with no
                // view callback.
                if (dataResult != null && dataResult.getErrcode() == 200) {
                    if (loginEntity != null) {
                        // Saved in fields because dealAccountStatus reads them later, possibly
                        // after storeMessage returns.
                        pwdStatus = dataResult.getData().getPwd_status();
                        accountStatus = dataResult.getData().getAccount_status();
                        merchantAccountId=dataResult.getData().getMerchant_account_id();
                        SharePreferenceUtil.putString(context, "newVersionStatus", dataResult.getData().getNew_version_status());//记录新版本状态
                        SharePreferenceUtil.putString(context, "merchant_name", dataResult.getData().getMerchant_name());
                        SharePreferenceUtil.putString(context, "merchant_account_id", dataResult.getData().getMerchant_account_id());//商户ID
                        SharePreferenceUtil.putString(context, "phone", dataResult.getData().getMerchant_phone());
                        SharePreferenceUtil.putString(context, "head_image", dataResult.getData().getHeadimgurl());
                        SharePreferenceUtil.putString(context, "sub_merchant_status", dataResult.getData().getSub_merchant_status());//审核状态
                        SharePreferenceUtil.putString(context, "sub_merchant_account", dataResult.getData().getSub_merchant_account());//支付账号
                        SharePreferenceUtil.putString(context, "sub_merchant_open_time", dataResult.getData().getSub_merchant_open_time());
                        SharePreferenceUtil.putString(context, "sub_merchant_effect_time", dataResult.getData().getSub_merchant_effect_time());
                        SharePreferenceUtil.putString(context, "refund_agreement", dataResult.getData().getRefund_agreement());//是否更改过协议
                        SharePreferenceUtil.putString(context, "refundPower", dataResult.getData().getIs_refund_power());//是否有退款权限
                        SharePreferenceUtil.putString(context, "newMessageCount", dataResult.getData().getNew_msg_count());//最新的未读消息
                        SharePreferenceUtil.putSaveString(context, "clerk_name", dataResult.getData().getClerk_name());
                        SharePreferenceUtil.putString(context, "system_sounds", dataResult.getData().getSound_status());//语音开关
                        SharePreferenceUtil.putString(context, "msg_setting_status", dataResult.getData().getMsg_setting_status());//语音播报设置
                        SharePreferenceUtil.putString(context, "waimai_power", dataResult.getData().getWaimai_power());//外卖状态
                        SharePreferenceUtil.putString(context, "wmorder_sound_status", dataResult.getData().getWmorder_sound_status());//外卖语音播报开关
                        SharePreferenceUtil.putString(context, "merchant_industry", dataResult.getData().getMerchant_industry());//商户行业类型
                        SharePreferenceUtil.putString(context, "call_message_status", dataResult.getData().getCall_status());//快捷点餐叫号状态
                        // Both values are read before the writes further down, so they still hold
                        // what the previous login saved.
                        String shop_id = SharePreferenceUtil.getSaveString(context, "shop_id", "");
                        String account_id = SharePreferenceUtil.getSaveString(context, "account_id", "");

                        // Example: the server returns no shop_id, the saved shop_id is "12" and
                        // the saved account_id equals this login's: the store list is skipped and
                        // dealAccountStatus runs at once.
                        if (TextUtils.isEmpty(dataResult.getData().getShop_id())) {
                            if (!TextUtils.isEmpty(shop_id) && account_id.equals(loginEntity.getAccount_id())) {//表示之前选中了门店
                                dealAccountStatus();
                            } else {
                                //继续获取门店信息
                                if (loginEntity.getGroup_id().equals("2") || loginEntity.getGroup_id().equals("3")) {
                                    // Managers and cashiers with no server shop and no matching
                                    // saved shop only get a toast; no view callback follows.
                                    ToastUtil.show(context, "登录失败");
                                } else {
                                    storeMessage();
                                }
                            }
                        } else {
                            // With a shop_id from the server the store list is always fetched, and
                            // that shop_id is saved as well.
                            storeMessage();
                            SharePreferenceUtil.putSaveString(context, "shop_id", dataResult.getData().getShop_id());//再次保存shop_id
                        }
                        // Written after the comparison above, so the next login compares against
                        // this account.
                        SharePreferenceUtil.putSaveString(context, "account_id", loginEntity.getAccount_id());//记录本次登录的账号id
                        // Holds the server's shop count; storeMessage and dealAccountStatus also
                        // write this key, with "1" or "2".
                        SharePreferenceUtil.putSaveString(context, "show_swap_shop", dataResult.getData().getShop_count());
                    }
                }
            }
        }, context));
    }


}
