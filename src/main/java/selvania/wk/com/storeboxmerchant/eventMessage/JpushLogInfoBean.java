/*
 * Holds one record of push-message and playback details as plain fields, each with a getter and a
 * setter. Nothing is computed here: the three long differences are stored as the caller gives them
 * and are not derived from the time strings. Most values are Strings, including flags such as
 * play-finished and login state, while the volumes are ints that read 0 until set. It implements
 * Serializable, and every instance field is a String, long or int, so the whole record can be
 * serialized; the static constants are not part of that state.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

import java.io.Serializable;

/**
 * 存放JPush推送过来的消息相关的信息(用来写入上传的日志文件)
 */

public class JpushLogInfoBean implements Serializable {


    //php推送到极光的时间
    private String phpPushTime;
    //app接收到极光推送过来的消息的时间
    private String pushTime;
    /**
     * No unit or source is fixed here; it starts at 0, and toString prints it unquoted, e.g.
     * phpPushTimeDifference=1500.
     */
    private long phpPushTimeDifference;
    //支付时间
    private String payTime;
    /**
     * Set independently of payTime; changing payTime through its setter leaves this value as it
     * was.
     */
    private long payTimeDifference;
    //播放完成
    private long playOverDifference;

    //订单号
    private String orderNum;
    //订单类型
    private String orderType;
    //订单价格
    private String price;

    //商户登录账号
    private String alias;

    //订单id
    private String msgId;

    //播放开关
    private String msgswitch;

    //商户id
    private String shopId;

    //商户登录账号
    private String account;

    //实际音量大小
    private int practicalVolume;

    //合成语言时间
    private String composeTime;
    //当前播放进度
    private String currentProgress;
    //是否播放完成
    private String IsPalyFinish;
    //播放开始时间
    private String startPlayingTime;
    //播放完成时间
    private String endPlayingTime;
    //合成语句失败信息
    private String speechError;
    //播报前音量状态
    private String isBeforeState;
    //主进程是否在活动状态
    private String mainAppIsRun;
    //商户是否登录
    private String isLogin;
    //app版本号
    private String appVersion;
    //手机系统
    private String phoneSystem;
    //手机系统版本
    private String systemVersion;
    //手机屏幕状态
    private String screenState;
    //系统音量
    private int SystemVolume;
    //系统Stream音量
    private int StreamVolume;
    //科大讯飞音量
    private int KeDaXunFeiVolume;

    //主进程
    public static final String MAINAPPISRUN_STOP = "未运行";
    /**
     * Each constant pair is plain text; setMainAppIsRun accepts any String, so the field is not
     * limited to these two values.
     */
    public static final String MAINAPPISRUN_RUNNING = "运行中";
    //是否登录
    public static final String ISLOGIN_NO = "未登录";
    /**
     * The isLogin field reads null when it has never been set, which is neither of these two
     * texts.
     */
    public static final String ISLOGIN_IS = "已登录";
    //播放前是否符合条件
    public static final String ISBEFORESTATE_NO = "否";
    /**
     * These are compile-time constants, so other classes that use them have the text inlined when
     * they are compiled.
     */
    public static final String ISBEFORESTATE_IS = "是";

    //屏幕状态
    public static final String SCREENSTATE_OFF = "熄屏";
    /**
     * setScreenState stores whatever String it receives, whether or not it matches one of these
     * two texts.
     */
    public static final String SCREENSTATE_ON = "亮屏";

    public long getPhpPushTimeDifference() {
        return phpPushTimeDifference;
    }

    public void setPhpPushTimeDifference(long phpPushTimeDifference) {
        this.phpPushTimeDifference = phpPushTimeDifference;
    }

    public String getPhpPushTime() {
        return phpPushTime;
    }

    public void setPhpPushTime(String phpPushTime) {
        this.phpPushTime = phpPushTime;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getPushTime() {
        return pushTime;
    }

    /**
     * Time fields are Strings with no format enforced here; any text, including null, is stored as
     * given.
     */
    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getComposeTime() {
        return composeTime;
    }

    public void setComposeTime(String composeTime) {
        this.composeTime = composeTime;
    }

    public String getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(String currentProgress) {
        this.currentProgress = currentProgress;
    }

    /**
     * Returns the text stored by setIsPalyFinish, not a boolean, and null when nothing was set.
     */
    public String getIsPalyFinish() {
        return IsPalyFinish;
    }

    /**
     * The parameter name differs in case from the field IsPalyFinish, so the bare assignment
     * targets the field without needing this.
     */
    public void setIsPalyFinish(String isPalyFinish) {
        IsPalyFinish = isPalyFinish;
    }

    public String getIsBeforeState() {
        return isBeforeState;
    }

    public void setIsBeforeState(String isBeforeState) {
        this.isBeforeState = isBeforeState;
    }

    /**
     * An int, so an unset volume reads 0 and cannot be told apart from a stored 0.
     */
    public int getPracticalVolume() {
        return practicalVolume;
    }

    public void setPracticalVolume(int practicalVolume) {
        this.practicalVolume = practicalVolume;
    }

    public String getMainAppIsRun() {
        return mainAppIsRun;
    }

    public void setMainAppIsRun(String mainAppIsRun) {
        this.mainAppIsRun = mainAppIsRun;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPhoneSystem() {
        return phoneSystem;
    }

    public void setPhoneSystem(String phoneSystem) {
        this.phoneSystem = phoneSystem;
    }

    public String getScreenState() {
        return screenState;
    }

    public void setScreenState(String screenState) {
        this.screenState = screenState;
    }

    public int getSystemVolume() {
        return SystemVolume;
    }

    /**
     * Same pattern as setIsPalyFinish: the capitalized field name keeps the parameter from
     * shadowing it.
     */
    public void setSystemVolume(int systemVolume) {
        SystemVolume = systemVolume;
    }

    public int getStreamVolume() {
        return StreamVolume;
    }

    public void setStreamVolume(int streamVolume) {
        StreamVolume = streamVolume;
    }

    public int getKeDaXunFeiVolume() {
        return KeDaXunFeiVolume;
    }

    /**
     * The three volume setters store the int as given; no range is checked, so negative values
     * pass through.
     */
    public void setKeDaXunFeiVolume(int keDaXunFeiVolume) {
        KeDaXunFeiVolume = keDaXunFeiVolume;
    }

    /**
     * A String, so the switch state is whatever text the caller stored, not a boolean.
     */
    public String getMsgswitch() {
        return msgswitch;
    }

    public void setMsgswitch(String msgswitch) {
        this.msgswitch = msgswitch;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSpeechError() {
        return speechError;
    }

    public void setSpeechError(String speechError) {
        this.speechError = speechError;
    }

    public String getStartPlayingTime() {
        return startPlayingTime;
    }

    public void setStartPlayingTime(String startPlayingTime) {
        this.startPlayingTime = startPlayingTime;
    }

    public String getEndPlayingTime() {
        return endPlayingTime;
    }

    public void setEndPlayingTime(String endPlayingTime) {
        this.endPlayingTime = endPlayingTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public long getPayTimeDifference() {
        return payTimeDifference;
    }

    /**
     * Stored without checks; a negative difference is kept as it is.
     */
    public void setPayTimeDifference(long payTimeDifference) {
        this.payTimeDifference = payTimeDifference;
    }

    public long getPlayOverDifference() {
        return playOverDifference;
    }

    public void setPlayOverDifference(long playOverDifference) {
        this.playOverDifference = playOverDifference;
    }

    /**
     * Lists all 31 instance fields, with String fields in single quotes and numbers bare. For
     * example, price "9.90" and practicalVolume 5 give price='9.90', practicalVolume=5, and a null
     * String shows as 'null'. payTime is printed before the three differences, an order unlike the
     * declarations, and the static constants are left out.
     */
    @Override
    public String toString() {
        return "JpushLogInfoBean{" +
                "phpPushTime='" + phpPushTime + '\'' +
                ", pushTime='" + pushTime + '\'' +
                ", payTime='" + payTime + '\'' +
                ", phpPushTimeDifference=" + phpPushTimeDifference +
                ", payTimeDifference=" + payTimeDifference +
                ", playOverDifference=" + playOverDifference +
                ", orderNum='" + orderNum + '\'' +
                ", orderType='" + orderType + '\'' +
                ", price='" + price + '\'' +
                ", alias='" + alias + '\'' +
                ", msgId='" + msgId + '\'' +
                ", msgswitch='" + msgswitch + '\'' +
                ", shopId='" + shopId + '\'' +
                ", account='" + account + '\'' +
                ", practicalVolume=" + practicalVolume +
                ", composeTime='" + composeTime + '\'' +
                ", currentProgress='" + currentProgress + '\'' +
                ", IsPalyFinish='" + IsPalyFinish + '\'' +
                ", startPlayingTime='" + startPlayingTime + '\'' +
                ", endPlayingTime='" + endPlayingTime + '\'' +
                ", speechError='" + speechError + '\'' +
                ", isBeforeState='" + isBeforeState + '\'' +
                ", mainAppIsRun='" + mainAppIsRun + '\'' +
                ", isLogin='" + isLogin + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", phoneSystem='" + phoneSystem + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", screenState='" + screenState + '\'' +
                ", SystemVolume=" + SystemVolume +
                ", StreamVolume=" + StreamVolume +
                ", KeDaXunFeiVolume=" + KeDaXunFeiVolume +
                '}';
    }
}
