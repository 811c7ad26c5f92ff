/*
 * Shows each entry of the inherited functionChecklist as one centered TextView row, so the list
 * needs no layout file.
 */
package selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 网页选图弹窗的选项（相册选择 / 拍照 / 取消），每项一行居中文字
 */
public class PaizhaoAdapter extends BaseAdapterList {

    public PaizhaoAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is already a TextView. Every property is set again
        // below, so a reused row never keeps an earlier row's text.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 30, 0, 30);
        textView.setTextSize(16);
        textView.setText(String.valueOf(functionChecklist.get(position)));
        return textView;
    }
}
