/*
 * Declares an empty class whose instances carry no fields and add no methods.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

public class CeshiEntity {
}
