/*
 * Loads, deletes, adds and edits the work shifts of a shop and reports each outcome to the
 * ClassesSettingView. Every request clears the inherited params/paramsBody maps, adds its own
 * fields and sends them through the MovieService proxy. Replies are parsed with returnErrmsgEntity
 * and checked for errcode 200 before a success callback runs; otherwise the server's text is
 * shown. ModifyOrAddRequest first reads the raw errcode with cheackJson, because a 200 reply is
 * parsed into ClassesModifyOrAddSuccessEntity and any other reply into ClassesModifyOrAddEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ClasessListEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ClassesDeleteEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ClassesModifyOrAddEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ClassesModifyOrAddSuccessEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ClassesSettingView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;

/**
 * Description:班次设置p层
 */
public class ClassesSettingPresenter extends BasePresenter<ClassesSettingView> {
    private MovieService movieService;

    public ClassesSettingPresenter(ClassesSettingView mvpView, Context mContext) {
        super(mvpView, mContext);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Counts loadData calls for the life of this presenter: the first call reports 1 to the view
     * and later calls report 2, 3 and so on.
     */
    int first = 0;         //标记第一次进入还是从其他界面再回来

    /**
     * 加载首页数据  （第一次进入listview顶部有编辑和添加 从其他界面返回 只有listview）
     */
    public void loadData(String shopId) {
        // The count is raised and reported before the request is sent, so the view gets it even
        // when the request fails.
        first++;
        mvpView.firstFlag(first);
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", shopId);

        toSubscribe(movieService.clasessList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {
                ClasessListEntity classesList = returnErrmsgEntity(result, ClasessListEntity.class);
                if (classesList != null) {
                    Log.i("班次列表数据", classesList.toString());
                    // A reply that does not parse is ignored; a parsed reply with any code other
                    // than "200" shows its errmsg instead of updating the list.
                    if ("200".equals(classesList.getErrcode())) {
                        List<ClasessListEntity.DataBean> loadDataEntity = classesList.getData();
                        mvpView.setLoadDataEntity(loadDataEntity);
                    } else {
                        mvpView.showToast(classesList.getErrmsg());
                    }
                }

            }
        }, context));
    }

    /**
     * 根据班次id删除班次
     *
     */
    public void deleteRequest(int sid) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // sid is the id of the shift to delete.
        params.put("sid", sid);
        toSubscribe(movieService.deleteClasses(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {
                ClassesDeleteEntity deleteResult = returnErrmsgEntity(result, ClassesDeleteEntity.class);
                if (deleteResult != null) {
                    Log.i("删除结果数据", deleteResult.toString());
                    if ("200".equals(deleteResult.getErrcode())) {
                        mvpView.deleteSuccess();
                    } else {
                        // On failure the toast shows the data field, not errmsg.
                        mvpView.showToast(deleteResult.getData());
                    }
                }
            }
        }, context));
    }

    /**
     * 修改 添加 一个班次
     */
    public void ModifyOrAddRequest(boolean getStarted, int sid, String title, String workingTime, String endTime, String shopId) {

        params.clear();
        paramsBody.clear();
        defaultParams();
        // Only an edit (getStarted true) sends sid; an add leaves it out and sends just the shift
        // fields and shop_id.
        if (getStarted) {
            params.put("sid", sid);
        }
        params.put("begin_time", workingTime);
        params.put("end_time", endTime);
        params.put("title", title);
        params.put("shop_id", shopId);
        Log.i("添加或修改班次参数数据", params.toString());
        toSubscribe(movieService.modifyOrAddClasses(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {

                // cheackJson decrypts and parses the reply a second time just to read errcode; 200
                // picks the entity type that has a data field, and any other code picks the one
                // with only errcode and errmsg.
                if(cheackJson(result)){//添加的时候有data返回
                    ClassesModifyOrAddSuccessEntity modifyOrAddResult = returnErrmsgEntity(result, ClassesModifyOrAddSuccessEntity.class);
                    if (modifyOrAddResult != null) {
                        Log.i("添加/修改结果数据", modifyOrAddResult.toString());
                        // getErrcode() is turned into text by concatenation, so the comparison
                        // with "200" works whether it returns a number or a string.
                        String code = modifyOrAddResult.getErrcode()+"";
                        if ("200".equals(code)) {
//                    getStarted表示设置进入为true 添加进入为false
                            mvpView.modifyOrAddSuccess(getStarted);
                        } else {
                            // A non-empty data text is preferred as the tip, otherwise errmsg; a
                            // null data also takes the first branch, because "".equals(null) is
                            // false.
                            if(!"".equals(modifyOrAddResult.getData())){
                                mvpView.showTipInfo(modifyOrAddResult.getErrcode()+"",modifyOrAddResult.getData());
                            }else{
                                mvpView.showTipInfo(modifyOrAddResult.getErrcode()+"",modifyOrAddResult.getErrmsg());
                            }
                        }
                    }

                }else{//最初没有data返回
                    ClassesModifyOrAddEntity modifyOrAddEntity = returnErrmsgEntity(result, ClassesModifyOrAddEntity.class);
                    if (modifyOrAddEntity != null) {
                        Log.i("添加/修改结果数据", modifyOrAddEntity.toString());
                        String code = modifyOrAddEntity.getErrcode()+"";
                        if ("200".equals(code)) {
//                    getStarted表示设置进入为true 添加进入为false
                            mvpView.modifyOrAddSuccess(getStarted);
                        } else {
                            mvpView.showTipInfo(modifyOrAddEntity.getErrcode()+"",modifyOrAddEntity.getErrmsg());
                        }
                    }
                }
            }
        }, context));
    }

    /***
     * 判断返回的errcode是否为200
     */
    private boolean cheackJson(EncryptionEntity result) {
        String resultJson = new EncryptionUtil().decryptall(result);
        // errcode starts at 0, so a reply that is not JSON or has no integer errcode counts as not
        // 200 once the stack trace is printed. For example, {"errcode":200} gives true and
        // {"errcode":"abc"} throws and gives false; getInt also accepts the text "200".
        int errcode = 0;
        try {
            JSONObject json = new JSONObject(resultJson);
            errcode = json.getInt("errcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errcode == 200;
    }
}
