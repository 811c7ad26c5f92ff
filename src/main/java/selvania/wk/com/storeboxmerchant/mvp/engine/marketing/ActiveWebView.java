/*
 * Mixes calls that push results into the view (poster id and URL, share details, save, list return
 * and delete outcome) with getCouponNum, which reads a count back from the view.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 优惠券发布
 */
public interface ActiveWebView extends BaseAppView {

    void resetPoster(String Id ,String url);//卡券图片返回


    void skipToShare(int StoreId,String discount,String info,int activityId,String imgURL,int marketType);//发布成功，跳转到分享页
    void saveSuccess();

    int getCouponNum();//优惠券张数
    void submitCoupon(CouponEntity.ListBean items);//去推送


    void returnCouponList();

    /**
     * The flag carries the outcome, so a failed delete also reaches the view through this call.
     */
    void deletePosterSuccess(boolean isSuccess);

}
