/*
 * Has only getters and no constructor arguments, so its fields can be set only by reflection, as a
 * JSON mapper does. The amounts and card type are kept as Strings, as received.
 */
package selvania.wk.com.storeboxmerchant.entity;

import java.util.List;

/** One prepaid card's settings: type, face value, bonus, rule and the shops it applies to. */
public class CardDesEntity {
    private String card_type;
    private String mer_card_back_money;
    private String mer_card_money;
    /**
     * A list of Strings, so callers get shop names or ids as text, not StoreMessageEntity objects.
     */
    private List<String> shoplist;
    private String use_rule;

    public String getCard_type() {
        return card_type;
    }

    public String getMer_card_back_money() {
        return mer_card_back_money;
    }

    public String getMer_card_money() {
        return mer_card_money;
    }

    public List<String> getShoplist() {
        return shoplist;
    }

    public String getUse_rule() {
        return use_rule;
    }
}
