/*
 * Loads a paged list of push messages into a recycler view and marks single messages as read.
 * `onRefresh` and `onLoadMore` set `page` and `pageFlag`, then call `loadData`, which sends `page`
 * and branches on `pageFlag` in `onNext`. A first load or refresh replaces `data` and builds a new
 * adapter; a load-more appends to `data` and notifies the existing adapter. `modifyReadState`
 * reads a message id from `data` by position, so it needs a list that has already loaded. Each
 * decoded result also posts `NewMassegeEvent(0)` on the default EventBus.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import de.greenrobot.event.EventBus;

import java.util.List;

import selvania.wk.com.storeboxmerchant.adapter.MessageListAdapter;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.MessageListEntity;
import selvania.wk.com.storeboxmerchant.entity.MessageReadStateEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.MessageListResult;
import selvania.wk.com.storeboxmerchant.eventMessage.NewMassegeEvent;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.MessageListView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

public class MessageListPresenter extends BasePresenter<MessageListView> {


    /**
     * 总集合数据
     */
    private List<MessageListEntity.ListBean> data;

    /**
     * Created only on a first load or refresh that returned items; the load-more branch relies on
     * it already existing.
     */
    MessageListAdapter adapter;


    /**
     * 0 首次加载 1 刷新 2 加载更多
     */
    private int pageFlag = 0;

    /**
     * A 1-based page number sent as "page". `onRefresh` resets it to 1, and `onLoadMore`
     * increments it before the request: after the first load, two load-mores send 2 and then 3. An
     * empty load-more page does not roll it back.
     */
    private int page = 1;

    private MovieService movieService;

    public MessageListPresenter(MessageListView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 查询消息列表
     */
    public void loadData() {
        // `SpellParams` and `returnParamsBody` read the shared `params` and `paramsBody`, so those
        // must be rebuilt first.
        setLoadMessageListParams();
        toSubscribe(movieService.messagePushList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                MessageListResult callbackResult = returnEntity(encryptionEntity, MessageListResult.class);
                if (callbackResult != null) {
                    // The event is posted whenever decoding returns a result, before checking
                    // whether that result holds any messages.
                    NewMassegeEvent newMassegeEvent = new NewMassegeEvent(0);
                    EventBus.getDefault().post(newMassegeEvent);
                    Log.i("\u6d88\u606f\u901a\u77e5\u5217\u8868\u6570\u636e", callbackResult.toString());
                    MessageListEntity dataEntity = callbackResult.getData();
                    if (dataEntity != null) {
                        // A null list is handled like an empty page.
                        if (dataEntity.getList() != null && dataEntity.getList().size() > 0) {
                            mvpView.getNoData().setVisibility(View.GONE);
                            mvpView.getXRecyclerView().setVisibility(View.VISIBLE);
                            // Only reached when the page has at least one item, which is why the
                            // list is made visible and the empty view hidden just above.
                            switch (pageFlag) {
                                case 0:
                                    data = dataEntity.getList();
                                    mvpView.setDataList(data);
                                    adapter = new MessageListAdapter(context, data, new MessageListAdapter.MessageReadOnClick() {
                                        @Override
                                        public void messageReadOnClick(int i, MessageListAdapter.MessageListHolder messageListHolder) {
                                            mvpView.judgeModifyReadState(i, messageListHolder);
                                        }
                                    });
                                    mvpView.getXRecyclerView().setAdapter(adapter);
                                    break;
                                case 1:
                                    //刷新
                                    if (data != null) {
                                        // Empties the old list, which the previous adapter holds,
                                        // before `data` is pointed at the new list and a new
                                        // adapter replaces the old one.
                                        data.clear();
                                    }
                                    data = dataEntity.getList();
                                    mvpView.setDataList(data);
                                    adapter = new MessageListAdapter(context, data, new MessageListAdapter.MessageReadOnClick() {
                                        @Override
                                        public void messageReadOnClick(int i, MessageListAdapter.MessageListHolder messageListHolder) {
                                            mvpView.judgeModifyReadState(i, messageListHolder);
                                        }
                                    });
                                    mvpView.getXRecyclerView().setAdapter(adapter);
                                    mvpView.getXRecyclerView().refreshComplete();
                                    break;
                                case 2:
                                    //加载更多
                                    data.addAll(dataEntity.getList());
                                    mvpView.setDataList(data);
                                    adapter.notifyDataSetChanged();
                                    mvpView.getXRecyclerView().loadMoreComplete();
                                    break;
                            }
                        } else {
                            // An empty load-more page stops paging: the footer finishes, and
                            // no-more stays set until `onRefresh` clears it.
                            if (pageFlag == 2) {
                                mvpView.showToast("\u518d\u6ca1\u6d88\u606f\u4e86");
                                mvpView.getXRecyclerView().loadMoreComplete();
                                mvpView.getXRecyclerView().setIsnomore(true);
                            } else {
                                // An empty first load or refresh shows the empty view and hides
                                // the list, and stops the refresh spinner when one is running.
                                mvpView.getNoData().setVisibility(View.VISIBLE);
                                if (pageFlag == 1) {
                                    mvpView.getXRecyclerView().refreshComplete();
                                }
                                mvpView.getXRecyclerView().setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Covers a failed decode or null data during a refresh, so the pull-to-refresh
                // spinner still stops; load-more has no matching branch.
                if ((callbackResult == null || callbackResult.getData() == null) && pageFlag == 1) {
                    mvpView.getXRecyclerView().refreshComplete();
                }
            }
        }, context));
    }

    /**
     * 修改阅读状态
     */
    public void modifyReadState(int position) {
        // The message id is taken from `data` at `position` before the request is built.
        setModifyMessageStateParams(position);
        toSubscribe(movieService.modifyPushReadState(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                MessageReadStateEntity entity = returnErrmsgEntity(encryptionEntity, MessageReadStateEntity.class);
                if (entity != null) {
                    Log.i("\u4fee\u6539\u72b6\u6001\u53c2\u6570\u6570\u636e", entity.toString());
                    // The error code is compared as the string "200"; only on that code does the
                    // view open the message details for the same position.
                    if ("200".equals(entity.getErrcode())) {
                        //修改成功
                        mvpView.beginReadMessageDetails(position);
                    } else {
                        mvpView.showToast(entity.getErrmsg());
                    }
                } else {
                    mvpView.showToast("\u670d\u52a1\u5668\u9519\u8bef");
                }
            }
        }, context));
    }

    public void onRefresh() {
        page = 1;
        pageFlag = 1;
        // Clears any no-more flag left by an empty load-more, so paging can resume from page 1.
        mvpView.getXRecyclerView().setIsnomore(false);
        loadData();
    }

    public void onLoadMore() {
        page++;
        pageFlag = 2;
        loadData();
    }

    /***************************************************** 设置参数 ******************************************************************************************************************/

    private void setLoadMessageListParams() {
        // `params` and `paramsBody` are shared maps. Clearing them first keeps keys from an
        // earlier request, such as "message_id", out of the list request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page", page);
        Log.i("\u6d88\u606f\u5217\u8868\u6570\u636e-\u53c2\u6570", params.toString());
    }

    public void setModifyMessageStateParams(int position) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // `position` indexes the current `data`; an index outside the list makes `List.get` throw
        // `IndexOutOfBoundsException`.
        params.put("message_id", data.get(position).getMessage_id());
        Log.i("\u4fee\u6539\u9605\u8bfb\u72b6\u6001\u6570\u636e-\u53c2\u6570", params.toString());
    }
}
