/*
 * Shows a list dialog over an activity, with rows supplied by a MerchantAdapter built on the given
 * strings. The builder and adapter are created on the first creatAlertDialog call and reused by
 * later calls, so the list passed to the constructor stays the data source. Each row click is
 * forwarded to the caller's listener together with the clicked index.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import selvania.wk.com.storeboxmerchant.adapter.MerchantAdapter;

public class CreateAlertDialogBuilder {
    private AlertDialog.Builder build;
    private Activity activity;
    private List<String> list;
    private MerchantAdapter merchantAdapter;
    public CreateAlertDialogBuilder(Activity activity, List<String> list){
        this.activity = activity;
        this.list = list;
    }

    public void creatAlertDialog(final OnAlertDialogSwichListener alertDialogSwichListener){
        if(build == null){
            build = new AlertDialog.Builder(activity);
        }
        if(merchantAdapter == null){
            merchantAdapter = new MerchantAdapter(activity,list);
        }
        build.setAdapter(merchantAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialogSwichListener.onSwich(dialog,which);
            }
        });
        // Each call creates and shows a new dialog, which the back key or a touch outside can
        // dismiss.
        AlertDialog alertDialog = build.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    public interface OnAlertDialogSwichListener{
        void onSwich(DialogInterface dialog, int position);
    }
}
