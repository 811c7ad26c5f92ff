/*
 * Looks up bank branches for a bank code and a city passed in the Intent, optionally filtered by a
 * typed keyword. The presenter is asked for branches when the screen opens, with no keyword. It is
 * asked again with the box text when the keyboard's search action or the search button fires.
 * Results arrive in setBranchData and failures in setBranchDataFailure, while a TextWatcher shows
 * the clear icon only while the box holds text.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.BankBranchAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.BranchBankEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.SelectBankBranchView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.SelectBankBranchPresenter;

public class SelectBankBranchActivity extends MvpActivity<SelectBankBranchPresenter> implements SelectBankBranchView, TextWatcher {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    @BindView(R.id.activity_select_bank_branch)
    LinearLayout activitySelectBankBranch;
    private BankBranchAdapter mAdapter;
    /**
     * Both values come from the "city_serial_number" and "issins_code" Intent extras and are null
     * when absent. Every branch request reuses them unchanged.
     */
    private String mCityId;
    private String mIssins_code;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_select_bank_branch);
        ButterKnife.bind(this);
        title.setText("开户支行");
        mCityId = getIntent().getStringExtra("city_serial_number");
        mIssins_code = getIntent().getStringExtra("issins_code");
        initRecyclerView();
        // The first load passes null as the keyword, so it asks for the bank's branches in the
        // city without any typed text.
        mvpPresenter.getBranchList(mIssins_code, mCityId, null);
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BankBranchAdapter();
        mRecyclerview.setAdapter(mAdapter);


    }

    /**
     * Reads etSearch, so it needs the views already bound by setupViews.
     */
    @Override
    protected void setListener() {
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mvpPresenter.getBranchList(mIssins_code, mCityId, etSearch.getText().toString());
                }
                // Returning false leaves the action unconsumed, so the editor still applies its
                // default handling after the request is sent.
                return false;
            }
        });

    }

    @Override
    protected SelectBankBranchPresenter createPresenter() {
        return new SelectBankBranchPresenter(this, this);
    }

    @OnClick({R.id.btn_back,R.id.iv_clean,R.id.btn_search,R.id.no_data_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_search:
                mvpPresenter.getBranchList(mIssins_code, mCityId, etSearch.getText());
                break;
            case R.id.iv_clean:
                // Setting empty text fires the TextWatcher, which hides the clear icon again.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The text seen here is still the old text. For example, deleting the last character still
        // gives length 1 and keeps the icon visible; afterTextChanged then sees length 0 and hides
        // it.
        ivClean.setVisibility(etSearch.getText().length()<1?View.GONE:View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ivClean.setVisibility(etSearch.getText().length()<1?View.GONE:View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        ivClean.setVisibility(etSearch.getText().length()<1?View.GONE:View.VISIBLE);
    }

    @Override
    public void setBranchData(List<BranchBankEntity.DataBean> data) {
        // Clearing and notifying before addData makes each result replace the list instead of
        // adding to it. The list is also made visible again in case an earlier failure hid it.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mRecyclerview.setVisibility(View.VISIBLE);
        empty_view.setVisibility(View.GONE);
        mAdapter.addData(data);
    }

    @Override
    public void setBranchDataFailure() {
        // Only an empty list switches to the empty view. After a later search fails, the rows from
        // the last success stay on screen.
        if (mAdapter.getData().size() == 0) {
            mRecyclerview.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }

    }
}
