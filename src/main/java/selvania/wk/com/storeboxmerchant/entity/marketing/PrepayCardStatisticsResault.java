/*
 * Concrete BaseResult subclass taking PrepayCardStatisticsEntity as its type argument; adds no
 * members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class PrepayCardStatisticsResault extends BaseResult<PrepayCardStatisticsEntity> {
}
