/*
 * Generic one-method callback that receives a result item of type T.
 */
package selvania.wk.com.storeboxmerchant.rxjava;

/**
 * 功能：监听
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
