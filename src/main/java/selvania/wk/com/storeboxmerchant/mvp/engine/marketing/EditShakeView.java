/*
 * Callbacks for an edit screen, each fed one whole entity: coupons, posters, shake type info and
 * uploaded image links, followed by a boolean on submit.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.UpImageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShakeInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface EditShakeView extends BaseAppView {
    /**
     * Takes the same CouponEntity type that CouponView.ResultUpdateUI receives.
     */
    void setSHakeCoupon(CouponEntity result);

    //获取活动海报
    void setShakePoster(PosterEntity result);


    void setShakeTypeList(ShakeInfoEntity list);
    void setImages(UpImageEntity result);//图片提交后返回的链接

    void submitResult(boolean isFirstSubmit);//是否提交成功，生效

}
