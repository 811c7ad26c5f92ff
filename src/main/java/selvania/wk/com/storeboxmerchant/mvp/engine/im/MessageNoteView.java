/*
 * Single callback that receives the unwrapped DataBean of a NewMessageNum result rather than the
 * whole entity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.im;

import selvania.wk.com.storeboxmerchant.entity.im.NewMessageNum;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface MessageNoteView extends BaseAppView {

    void pushNewMessageNum(NewMessageNum.DataBean num);

}
