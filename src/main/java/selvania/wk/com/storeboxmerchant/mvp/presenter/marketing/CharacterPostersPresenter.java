/*
 * Backs the poster list screen with two independent requests: a paged list of posters and a check
 * on whether the history entry should be shown. Both clear and refill the inherited params maps
 * and send them through SpellParams and returnParamsBody. They therefore share that state, and
 * each call overwrites what the previous one put there. Replies are decoded with returnEntity and
 * pushed to the CharacterPostersView.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.IsShowHistoryEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.IsShowHistoryResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CharacterPostersView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class CharacterPostersPresenter extends BasePresenter<CharacterPostersView> {
    /**
     * Endpoint interface created from AppClient's Retrofit instance in the constructor.
     */
    private MovieService movieService;

    public CharacterPostersPresenter(CharacterPostersView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //获取风采列表
    public void getPosterList(int pageNum) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // The page number is sent as its decimal string, so 2 becomes "2".
        params.put("page", String.valueOf(pageNum));
        toSubscribe(movieService.getPosterList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity data) {
                        PosterResult posterResult = returnEntity(data, PosterResult.class);
                        // A null data payload reaches the view as setPosterList(null), but a null
                        // decoded result produces no call at all.
                        if (posterResult != null) {
                            PosterEntity posterList = posterResult.getData();
                            if (posterList != null) {
                                Log.d("测试数据", posterList.toString());
                                mvpView.setPosterList(posterList);
                            } else {
                                mvpView.setPosterList(null);
                            }
                        }
                    }
                }, context));
    }

    //是否显示查看历史代金卷
    public void isShowHistory() {
        // Clearing first drops the page key set by getPosterList, which this request does not use.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.isShowHistory(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity data) {
                        IsShowHistoryResult isShowHistoryResult = returnEntity(data, IsShowHistoryResult.class);
                        if (isShowHistoryResult != null) {
                            IsShowHistoryEntity isShowHistory = isShowHistoryResult.getData();
                            if (isShowHistory != null) {
                                Log.d("测试数据", isShowHistory.toString());
                                // showHistory is called only when totalnum is above zero; zero, a
                                // negative count, or any null along the way leaves the view
                                // untouched, since nothing here hides the entry.
                                if (isShowHistory.getTotalnum() > 0) {
                                    mvpView.showHistory();
                                }
                            }
                        }
                    }
                }, context));
    }


}
