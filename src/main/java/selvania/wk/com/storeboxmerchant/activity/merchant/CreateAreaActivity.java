/*
 * Screen for managing table area names, which live in CreateAreaAdapter's list. A tap on
 * rl_add_table opens a dialog that appends a name. The adapter's edit callback opens the same
 * dialog prefilled and records the row in mPosition. The top-right label switches the adapter to
 * mode 2 while it reads "save" and back to mode 1 while it reads "edit". Submitted names are
 * checked for emptiness and duplicates before the adapter list changes. setupViews must bind views
 * before initRecyclerView touches recyclerview.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.CreateAreaAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.CreateAreaView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.CreateAreaPresemter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.EnglishCharFilter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * @ClassName: CreateAreaActivity
 * @Description: 创建桌台区域
 */
public class CreateAreaActivity extends MvpActivity<CreateAreaPresemter> implements CreateAreaView, CreateAreaAdapter.CreateAreaClickListener {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCncel;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;


    private AlertDialog addAndEditDialog;
    private EditText editText;

    private CreateAreaAdapter mAdapter;
    private List<String> mList;
    private int mPosition;

    @Override
    protected void setListener() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_create_area);
        ButterKnife.bind(this);
        title.setText("桌台区域");
        // The starting label is the exact string that onViewClicked compares against to pick the
        // toggle direction. Both places must change together.
        tvCncel.setText("编辑");
        tvCncel.setVisibility(View.VISIBLE);
        // mList is never handed to the adapter. The dialog and the toggle read the adapter's own
        // list through getmList.
        mList = new ArrayList<>();
        initRecyclerView();
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mAdapter = new CreateAreaAdapter(this);

        recyclerview.setAdapter(mAdapter);

    }


    @Override
    protected CreateAreaPresemter createPresenter() {
        return new CreateAreaPresemter(this,this);
    }


    @OnClick({R.id.rl_add_table, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // With no areas there is nothing to edit, so the tap is ignored and the label does
                // not change.
                if(mAdapter.getmList().size()==0){
                    return;
                }
                // The label doubles as the mode flag. The "edit" label moves to "save" and adapter
                // mode 2. Any other label returns to mode 1 and "edit".
                if("编辑".equals(tvCncel.getText().toString())){
                    tvCncel.setText("保存");
                    mAdapter.setmType(2);
                }else{
                    mAdapter.setmType(1);
                    tvCncel.setText("编辑");
                }
                break;
            case R.id.rl_add_table:
                addAndEditDialog(true);
                break;
        }
    }

    /**
     * Each call builds a new dialog and overwrites addAndEditDialog and editText, so the submit
     * handler and onEditItemClick always act on the latest one. isAdd chooses between appending a
     * name and replacing the row at mPosition.
     */
    private void addAndEditDialog(boolean isAdd) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);

        //给我们inflat的布局进行指定大小
        AutoUtils.autoSize(inflate);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LodingDialog);
        builder.setView(inflate);
        // The dialog is not cancelable, so it closes only through the cancel or submit buttons.
        builder.setCancelable(false);

        editText = (EditText) inflate.findViewById(R.id.poster_name_edit);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);//取消按钮
        Button submit_name_btn = (Button) inflate.findViewById(R.id.submit_name_btn);//提交按钮


        // setFilters replaces any filters the layout declared with EnglishCharFilter(20) alone.
        editText.setFilters(new InputFilter[]{new EnglishCharFilter(20)});

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAndEditDialog.dismiss();
            }
        });
        submit_name_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.show(CreateAreaActivity.this, "请输入桌台区域名称");
                } else if (mAdapter.getmList().contains(editText.getText().toString()) && (isAdd || mAdapter.getmList().indexOf(editText.getText().toString()) != mPosition)) {
                    ToastUtil.show(CreateAreaActivity.this, "桌台区域不可重复，请重新输入");
                } else {
                    addAndEditDialog.dismiss();
                    if (isAdd) {
                        mAdapter.addData(editText.getText().toString());
                    } else {
                        // The string is replaced in place in the adapter's list, then the whole
                        // list is refreshed.
                        mAdapter.getmList().set(mPosition, editText.getText().toString());
                        mAdapter.notifyDataSetChanged();
                    }

                }

            }
        });

        tv_title.setText(isAdd ? "添加桌台区域" : "编辑桌台区域");

        editText.setHint("请输入桌台区域名称");
        addAndEditDialog = builder.create();
        addAndEditDialog.show();
    }


    private void deleteDialog() {
        CommonDialog dialog = CommonDialog
                .createDialog(this, true, false, true, true)
                .setTitle("亲，是否确认删除？")
                .setTextOk("确定")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {

                    @Override
                    public void onCancelCallback() {

                    }

                    @Override
                    public void onOkCallback() {

                    }
                });
        dialog.show();


    }

    @Override
    public void onEditItemClick(int position, String name) {
        // mPosition must be set before the dialog opens because the submit handler reads it when
        // clicked.
        mPosition = position;
        addAndEditDialog(false);
        // This runs after addAndEditDialog has reassigned editText, so the name fills the new
        // dialog's field.
        editText.setText(name);
    }

    @Override
    public void onDeleteClick(int position, String name) {

    }
}
