// Stand-in for the merchant backend: fund settlement of the 我的 > 钱包 screen (balances, withdrawal state, e-agreement, automatic settlement records).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 资金结算区。余额取商户行的 account_wallet / teambuy_wallet / withdrawals_amount（缺省 0.00）；
 * 商户 agreement_signed 为 "0" 时尚未签署电子协议：不能提现（can_withdrawals_status 2），并给出签署地址。
 * 商户 auto_settlement 为 "1" 时开通了自动结算：结算记录取 auto_settlements 表（新的在前），
 * 待结算金额为状态 1、2（待结算、结算中）的合计；概况给最近 3 条，记录页每页 10 条。
 */
public class SettlementApi extends Area {
    private static final int LATEST = 3;
    private static final int PAGE = 10;

    public SettlementApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/FundSettlement/index", "MerchantApp/FundSettlement/autoSettlementOrderList"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject merchant = db.find("merchants", "id", Db.str(session(r), "merchant_id"));
        boolean auto = "1".equals(Db.str(merchant, "auto_settlement"));
        List<JsonObject> records = db.where("auto_settlements", "merchant_id", Db.str(merchant, "id"));
        records.sort(Comparator.comparing((JsonObject o) -> Db.str(o, "settlement_time")).reversed());
        if (endpoint.endsWith("autoSettlementOrderList")) {
            if (!auto) {
                throw new ApiError(10030, "未开通自动结算");
            }
            int page = r.get("page").matches("\\d+") ? Integer.parseInt(r.get("page")) : 0;
            if (page < 1) {
                throw new ApiError(10001, "页码错误");
            }
            JsonObject d = summary(records, (page - 1) * PAGE, page * PAGE);
            d.addProperty("total_page", (records.size() + PAGE - 1) / PAGE);
            d.addProperty("curr_page", page);
            return Reply.ok(d);
        }
        JsonObject d = new JsonObject();
        for (String f : new String[]{"account_wallet", "teambuy_wallet", "withdrawals_amount"}) {
            d.addProperty(f, Db.str(merchant, f).isEmpty() ? "0.00" : Db.str(merchant, f));
        }
        boolean unsigned = "0".equals(Db.str(merchant, "agreement_signed"));
        d.addProperty("can_withdrawals_status", unsigned ? 2 : 1);
        d.addProperty("agreement_url", unsigned
                ? Db.str(db.object("agreements"), "hlb_protocol") + "?merchant_id=" + Db.str(merchant, "id") : "");
        d.addProperty("is_show_auto_settlement_section", auto ? "Y" : "N");
        if (auto) {
            JsonObject latest = summary(records, 0, LATEST);
            latest.addProperty("is_more", records.size() > LATEST ? "Y" : "N");
            d.add("auto_settlement_data", latest);
        }
        return Reply.ok(d);
    }

    /** 待结算金额与 [from, to) 的结算记录 */
    private static JsonObject summary(List<JsonObject> records, int from, int to) {
        double open = 0;
        JsonArray list = new JsonArray();
        for (int i = 0; i < records.size(); i++) {
            JsonObject o = records.get(i);
            int status = Db.num(o, "settlement_status");
            open += status == 1 || status == 2 ? Double.parseDouble(Db.str(o, "settlement_amount")) : 0;
            if (i >= from && i < to) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"settlement_time", "settlement_amount", "settlement_reason"}) {
                    row.addProperty(f, Db.str(o, f));
                }
                row.addProperty("settlement_status", status);
                list.add(row);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("unsettlement_fund_amount", String.format("%.2f", open));
        d.add("settlement_order_list", list);
        return d;
    }
}
