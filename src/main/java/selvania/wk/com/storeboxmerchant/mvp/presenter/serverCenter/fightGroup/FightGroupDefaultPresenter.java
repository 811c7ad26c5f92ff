/*
 * Presenter for the default group activity view. It only passes the view and context to
 * BasePresenter and holds a log tag and a Retrofit service; it defines no request methods of its
 * own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.FightGroupDefaultView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;

public class FightGroupDefaultPresenter extends BasePresenter<FightGroupDefaultView>{
    private final String TAG = getClass().getName();
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    public FightGroupDefaultPresenter(FightGroupDefaultView mvpView, Context context) {
        super(mvpView, context);
    }
}
