/*
 * Checks an e-mail address and a start and end time from the view, then asks the server to send
 * the bill for that period to the address. leadCheck shows a toast for the first empty field and
 * stops; only when all three are present does it add them to the request and report the server's
 * answer as a toast.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.LeadCheckView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 导出账单功能
 */

public class LeadCheckPresenter extends BasePresenter<LeadCheckView> {
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public LeadCheckPresenter(LeadCheckView leadCheckView, Context context) {
        super(leadCheckView, context);
    }

    public void leadCheck() {
        // The shared parameters are reset even when validation then fails; nothing is sent in that
        // case.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Checks run in the order email, start, end, so with two empty fields only the first one's
        // message appears.
        if (mvpView.getEmail().isEmpty()) {
            ToastUtil.show(context, "邮箱不能为空");
        } else if (mvpView.getStartTime().isEmpty()) {
            ToastUtil.show(context, "开始时间不能为空");
        } else if (mvpView.getEndTime().isEmpty()) {
            ToastUtil.show(context, "结束时间不能为空");
        } else {
            params.put("email", mvpView.getEmail());
            // The key is spelled count_bigin_time; the request uses that exact name.
            params.put("count_bigin_time", mvpView.getStartTime());
            params.put("count_end_time", mvpView.getEndTime());
            toSubscribe(movieService.leadCheck(SpellParams(),returnParamsBody(params, paramsBody)),
                    new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                        @Override
                        public void onNext(EncryptionEntity encryptionEntity) {
                            ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity,ErrmsgEntity.class);
                            // Errcode 200 shows a fixed success message and any other code shows
                            // the server's own message; a null result shows nothing.
                            if (errmsgEntity!=null){
                                if (200==errmsgEntity.getErrcode()){
                                    ToastUtil.show(context,"发送成功");
                                }else {
                                    ToastUtil.show(context,errmsgEntity.getErrmsg());
                                }
                            }
                        }
                    },context));
        }
    }
}
