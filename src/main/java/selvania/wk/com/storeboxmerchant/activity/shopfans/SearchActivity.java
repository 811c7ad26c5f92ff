/*
 * Lets the user pick a shop-fan search and hands that choice back to the caller instead of running
 * a search itself. The user either types a keyword, sent with flag -1, or taps one of nine preset
 * filters with codes 0 to 8. toSearch puts the flag and keyword into an intent, sets result code
 * 1001 and finishes. The clean icon beside the field is shown and hidden by a text watcher so it
 * appears only while the field holds text.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.SearchView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans.SearchPresenter;

public class SearchActivity extends MvpActivity<SearchPresenter> implements SearchView, View.OnClickListener {


    @BindView(R.id.btn_back)
    LinearLayout btnBack;        //返回
    @BindView(R.id.title)
    TextView title;          //标题
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_consumeMoneyTop)
    TextView tvConsumeMoneyTop;      //消费金额TOP10
    @BindView(R.id.tv_consumeNumTop)
    TextView tvConsumeNumTop;            //消费次数Top10
    @BindView(R.id.tv_returningCustomer)
    TextView tvReturningCustomer;         //复购次数顾客
    @BindView(R.id.tv_active)
    TextView tvActive;               //活跃店粉
    @BindView(R.id.tv_weekToStore)
    TextView tvWeekToStore;           //七天未到店
    @BindView(R.id.tv_allShopFans)
    TextView tvAllShopFans;            //所有店粉
    @BindView(R.id.tv_todayToStore)
    TextView tvTodayToStore;           //当日到店店粉
    @BindView(R.id.tv_waitActive)
    TextView tvWaitActive;             //待激活店粉
    @BindView(R.id.tv_todayNewAdd)
    TextView tvTodayNewAdd;              //今日新增店粉
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        title.setText("搜索店粉");

        initView();

    }

    /**
     * Every clickable view routes to onClick, which tells them apart by view id.
     */
    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvAllShopFans.setOnClickListener(this);
        tvWeekToStore.setOnClickListener(this);
        tvTodayToStore.setOnClickListener(this);
        tvTodayNewAdd.setOnClickListener(this);
        tvConsumeMoneyTop.setOnClickListener(this);
        tvConsumeNumTop.setOnClickListener(this);
        tvReturningCustomer.setOnClickListener(this);
        tvWaitActive.setOnClickListener(this);
        tvActive.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        ivClean.setOnClickListener(this);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Finishing here sets no result, so the caller receives no flag or keyword.
                finishActivity(this);
                break;
            case R.id.iv_clean:     //清除内容
                // Clearing the field fires the text watcher, which then hides the clean icon.
                etSearch.setText("");
                break;
            case R.id.btn_search:       //搜索
                // The keyword is trimmed first, so "  abc " is sent as "abc". Flag -1 marks a
                // free-text search.
                toSearch(-1, etSearch.getText().toString().trim());
                break;
            case R.id.tv_consumeMoneyTop:
                // A preset filter sends an empty keyword. The codes follow the table in toSearch,
                // for example 4 for top ten by amount spent.
                toSearch(4, "");
                break;
            case R.id.tv_consumeNumTop:
                toSearch(5, "");
                break;
            case R.id.tv_returningCustomer:
                toSearch(6, "");
                break;
            case R.id.tv_active:
                toSearch(8, "");
                break;
            case R.id.tv_weekToStore:
                toSearch(1, "");
                break;
            case R.id.tv_allShopFans:
                toSearch(0, "");
                break;
            case R.id.tv_todayToStore:
                toSearch(2, "");
                break;
            case R.id.tv_todayNewAdd:
                toSearch(3, "");
                break;
            case R.id.tv_waitActive:
                toSearch(7, "");
                break;
        }
    }

    private void initView() {
        // The icon is shown before any edit and hidden again when an edit leaves the field empty.
        // The net effect is that it is visible whenever the field holds text.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ivClean.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etSearch.getText().length() == 0) {
                    ivClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Returns the choice to the caller instead of searching here. flag is -1 for a typed keyword
     * or 0 to 8 for a preset filter.
     */
    private void toSearch(int flag, String searchWord) {
        Intent intent = new Intent();
        /**0全部、1七天未到店
         2当日未到店、3当日新增
         4消费金额TOP10，5消费次数Top10，6复购次数
         7待激活、8活跃店粉*/
        intent.putExtra("flag", flag);
        intent.putExtra("searchWord", searchWord);
        // Result code 1001 is how the caller recognises a search choice, as distinct from a plain
        // close.
        setResult(1001, intent);
        finishActivity(this);
    }
}
