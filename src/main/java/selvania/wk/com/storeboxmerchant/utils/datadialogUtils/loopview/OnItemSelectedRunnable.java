/*
 * When run, reads the LoopView's current selected item and passes it to that view's
 * onItemSelectedListener, which must be non-null by then.
 */
package selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview;

final class OnItemSelectedRunnable implements Runnable {

    final LoopView loopView;

    OnItemSelectedRunnable(LoopView loopview) {
        loopView = loopview;
    }

    @Override
    public final void run() {
        loopView.onItemSelectedListener.onItemSelected(loopView.getSelectedItem());
    }
}
