/*
 * Loads one page of the red-packet claim list for TableStickRedView. Each call resets the shared
 * params and paramsBody maps, adds the page number as "p", sends the request through MovieService
 * and parses the reply with returnEntity. The view then gets either the page's entity or an
 * empty-list message.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickRedEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickRedResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.TableStickRedView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

public class TableStickRedPresenter extends BasePresenter<TableStickRedView> {

    /**
     * Retrofit proxy created once in the constructor and reused for every page request.
     */
    MovieService movieService;

    public TableStickRedPresenter(TableStickRedView baseView, Context context) {
        super(baseView, context);
        movieService = AppClient.retrofit().create(MovieService.class);

    }

    /*领取红包明细列表数据*/
    public void redMessageList(final int page){
        // Clearing comes first because these maps are inherited fields reused by every request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The empty check below treats page 1 as the first page. The value is sent as given, with
        // no range check.
        params.put("p", page);

        LogUtils.i("Shang", "红包消息列表请求参数--》" + params.toString());
        Observable observable = movieService.messageList(SpellParams(), returnParamsBody(params, paramsBody));
        toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity mData) {
                // Decrypted only for the log. Parsing below works on the raw reply.
                String decryptall = new EncryptionUtil().decryptall(mData);
                LogUtils.i("Shang", "红包消息列表列表数据--》" + decryptall);
                TableStickRedResult res = returnEntity(mData, TableStickRedResult.class);
                if (res != null) {
                    TableStickRedEntity data = res.getData();
                    if(data != null) {
                        // An empty first page, for example page 1 with a list of size 0, shows the
                        // empty state. An empty later page, for example page 3, still goes to
                        // setTableStickRedEntity, so the view receives it as data, not as an empty
                        // list.
                        if(page == 1 && (data.getList() == null || data.getList().size() == 0)){
                            mvpView.emptyListData("");
                        }else{
                            mvpView.setTableStickRedEntity(data);
                        }
                    }else{
                        // Missing data shows the server's errmsg. An unparsable reply (res null)
                        // triggers no callback at all.
                        mvpView.emptyListData(res.getErrmsg());
                    }
                }
            }

        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure uses the same empty-list path whichever page was requested.
                mvpView.emptyListData("网络异常，稍后请重试");
            }
        }));
    }

}
