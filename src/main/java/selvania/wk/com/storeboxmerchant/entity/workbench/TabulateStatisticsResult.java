/*
 * Types BaseResult's payload as TabulateStatisticsEntity, adding no members.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class TabulateStatisticsResult extends BaseResult<TabulateStatisticsEntity> {
}
