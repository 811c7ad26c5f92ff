// Stand-in for the merchant backend: fund settlement summary of the 我的 > 钱包 screen (balances, withdrawal state, e-agreement).
package merchantbackend;

import com.google.gson.JsonObject;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 资金结算区。余额取商户行的 account_wallet / teambuy_wallet / withdrawals_amount（缺省 0.00）；
 * 商户 agreement_signed 为 "0" 时尚未签署电子协议：不能提现（can_withdrawals_status 2），并给出签署地址。
 */
public class SettlementApi extends Area {

    public SettlementApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/FundSettlement/index"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject merchant = db.find("merchants", "id", Db.str(session(r), "merchant_id"));
        JsonObject d = new JsonObject();
        for (String f : new String[]{"account_wallet", "teambuy_wallet", "withdrawals_amount"}) {
            d.addProperty(f, Db.str(merchant, f).isEmpty() ? "0.00" : Db.str(merchant, f));
        }
        boolean unsigned = "0".equals(Db.str(merchant, "agreement_signed"));
        d.addProperty("can_withdrawals_status", unsigned ? 2 : 1);
        d.addProperty("agreement_url", unsigned
                ? Db.str(db.object("agreements"), "hlb_protocol") + "?merchant_id=" + Db.str(merchant, "id") : "");
        d.addProperty("is_show_auto_settlement_section", "N"); // 自动结算不在替身里
        return Reply.ok(d);
    }
}
