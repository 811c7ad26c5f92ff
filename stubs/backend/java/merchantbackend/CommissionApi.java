// Stand-in for the merchant backend: the commission screens behind the 佣金 tab and the commission account.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 佣金区，按本店 commissions 表算出：每行一笔佣金（source 为 stick/follow/clerk/pay_tail，fee，days_ago，settled），
 * 店员佣金带 staff（店员名），店粉佣金带 fan（带来佣金的店粉）与 fan_days（关注距今天数），订单带 goods_name、payment。
 * 已结算的佣金可转入商户余额（commission_outs 记下转出的）。佣金订单的 status 按 App 的读法：1 待结算，2 已结算。
 */
public class CommissionApi extends Area {
    private static final int PAGE = 10;

    public CommissionApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/MyCommission/staffInfo", "MerchantApp/MyCommission/staffList",
                "MerchantApp/MyCommission/ascriptionInfo", "MerchantApp/MyCommission/ascriptionList",
                "MerchantApp/MyCommission/serviceInfo", "MerchantApp/MyCommission/contributeList", "MerchantApp/Commission/commissionOrderList",
                "MerchantApp/Commission/payCommissionList", "MerchantApp/WalletAccount/myCommission",
                "MerchantApp/WalletAccount/outToFreeMoney"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        String shopId = Db.str(shop(r), "id");
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "MyCommission/staffInfo":
                return Reply.ok(info(rows(shopId, "clerk"), "staff", ""));
            case "MyCommission/staffList":
                return Reply.ok(people(rows(shopId, "clerk"), "staff", page(r), false));
            case "MyCommission/ascriptionInfo":
                return Reply.ok(info(rows(shopId, "follow"), "fan", "http://" + MerchantBackend.HOST + "/Uploads/poster/follow_" + shopId + ".png"));
            case "MyCommission/ascriptionList":
                return Reply.ok(people(rows(shopId, "follow"), "fan", page(r), "1".equals(r.get("type"))));
            case "MyCommission/serviceInfo":
                return serviceInfo(shopId);
            case "MyCommission/contributeList":
                return contributions(rows(shopId, "clerk"), r.get("isYesterday"));
            case "Commission/commissionOrderList":
                // 带 account_id 的是佣金账户的全部佣金，不带的是服务贴佣金
                return orders(r.get("account_id").isEmpty() ? rows(shopId, "stick") : rows(shopId, null), page(r));
            case "Commission/payCommissionList":
                return orders(rows(shopId, "pay_tail"), page(r));
            case "WalletAccount/outToFreeMoney":
                return outToBalance(shopId, r);
            default:
                return head(shopId);
        }
    }

    private List<JsonObject> rows(String shopId, String source) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : db.where("commissions", "shop_id", shopId)) {
            if (source == null || source.equals(Db.str(c, "source"))) {
                rows.add(c);
            }
        }
        rows.sort(Comparator.comparingInt(c -> Db.num(c, "days_ago")));
        return rows;
    }

    private static int page(Request r) {
        String p = r.get("page");
        return p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
    }

    private static BigDecimal sum(List<JsonObject> rows, boolean settledOnly) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (JsonObject c : rows) {
            if (!settledOnly || "1".equals(Db.str(c, "settled"))) {
                sum = sum.add(new BigDecimal(Db.str(c, "fee")));
            }
        }
        return sum;
    }

    /** 合计、已结算与带来佣金的人数 */
    private static JsonObject info(List<JsonObject> rows, String who, String posterUrl) {
        JsonObject out = new JsonObject();
        out.addProperty("total_fee", sum(rows, false).toPlainString());
        out.addProperty("complete_fee", sum(rows, true).toPlainString());
        out.addProperty("my_users", String.valueOf(group(rows, who).size()));
        out.addProperty("translate_url", posterUrl);
        return out;
    }

    static Map<String, List<JsonObject>> group(List<JsonObject> rows, String who) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject c : rows) {
            by.computeIfAbsent(Db.str(c, who), k -> new ArrayList<>()).add(c);
        }
        return by;
    }

    /** 店员的佣金贡献，多的在前：isYesterday 为 1 时只算昨天的 */
    private static Reply contributions(List<JsonObject> rows, String isYesterday) {
        if ("1".equals(isYesterday)) {
            rows.removeIf(c -> Db.num(c, "days_ago") != 1);
        }
        return Reply.ok(ranking(rows, "staff"));
    }

    /** 按人（店员 staff 或店粉 fan）合计的佣金排行：name、fee，多的在前 */
    static JsonArray ranking(List<JsonObject> rows, String who) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : group(rows, who).entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", e.getKey());
            item.addProperty("fee", sum(e.getValue(), false).toPlainString());
            list.add(item);
        }
        list.sort(Comparator.comparing((JsonObject i) -> new BigDecimal(Db.str(i, "fee"))).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** 每人（店员或店粉）一行；店粉按最近关注（recent）或贡献排序，店员按贡献 */
    private static JsonObject people(List<JsonObject> rows, String who, int page, boolean recent) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : group(rows, who).entrySet()) {
            JsonObject first = e.getValue().get(0);
            JsonObject item = new JsonObject();
            item.addProperty("name", e.getKey());
            item.addProperty("nickname", e.getKey());
            item.addProperty("headimgurl", "");
            item.addProperty("imgurl", "");
            item.addProperty("is_staff", "fan".equals(who) && Db.str(first, "staff").isEmpty() ? 0 : 1);
            item.addProperty("subscribe_time", LocalDate.now().minusDays(Db.num(first, "fan_days")).toString());
            item.addProperty("commission", sum(e.getValue(), false).toPlainString());
            item.addProperty("total_fee", sum(e.getValue(), false).toPlainString());
            item.addProperty("fan_days", Db.num(first, "fan_days"));
            list.add(item);
        }
        list.sort(recent ? Comparator.comparingInt(i -> Db.num(i, "fan_days"))
                : Comparator.comparing((JsonObject i) -> new BigDecimal(Db.str(i, "commission"))).reversed());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) {
            list.get(i).remove("fan_days");
            out.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("list", out);
        return data;
    }

    /** 服务贴佣金：合计、已结算，服务贴访问量、绑定的服务贴数、带来佣金的订单数 */
    private Reply serviceInfo(String shopId) {
        List<JsonObject> rows = rows(shopId, "stick");
        int pv = 0;
        for (JsonObject row : db.where("paster_pv", "shop_id", shopId)) {
            pv += Db.num(row, "pv");
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_fee", sum(rows, false).toPlainString());
        out.addProperty("complete_fee", sum(rows, true).toPlainString());
        out.addProperty("service_pv", String.valueOf(pv));
        out.addProperty("yz_pv", String.valueOf(db.where("paster_codes", "shop_id", shopId).size()));
        out.addProperty("goods", String.valueOf(rows.size()));
        return Reply.ok(out);
    }

    /** 佣金订单，每页 10 条，连同合计与已结算 */
    private Reply orders(List<JsonObject> rows, int page) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            JsonObject c = rows.get(i);
            String day = LocalDate.now().minusDays(Db.num(c, "days_ago")).toString();
            JsonObject item = new JsonObject();
            item.addProperty("order_sn", "YJ" + Db.str(c, "id"));
            item.addProperty("goods_name", Db.str(c, "goods_name"));
            item.addProperty("payment", Db.str(c, "payment"));
            item.addProperty("commission", Db.str(c, "fee"));
            item.addProperty("source", Db.str(c, "source"));
            item.addProperty("shop_name", Db.str(db.find("shops", "id", Db.str(c, "shop_id")), "name"));
            item.addProperty("pay_time", day);
            item.addProperty("completion_time", "1".equals(Db.str(c, "settled")) ? day : "");
            item.addProperty("status", "1".equals(Db.str(c, "settled")) ? 2 : 1);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("total", sum(rows, false).toPlainString());
        out.addProperty("total_complete", sum(rows, true).toPlainString());
        out.add("order_list", list);
        return Reply.ok(out);
    }

    /** 佣金账户：待结算、已结算、可转出；商户的可提现金额（同钱包）；有没有开服务贴 */
    private Reply head(String shopId) {
        List<JsonObject> rows = rows(shopId, null);
        JsonObject out = new JsonObject();
        out.addProperty("commission_wait", sum(rows, false).subtract(sum(rows, true)).toPlainString());
        out.addProperty("commission_finish", sum(rows, true).toPlainString());
        out.addProperty("commission_out", canMoveOut(db, shopId).toPlainString());
        out.addProperty("accountCanWithdraw", SettlementApi.amount(merchant(shopId), "withdrawals_amount").toPlainString());
        out.addProperty("commission_notice", "已结算的佣金可转入余额");
        out.addProperty("has_stick", hasStick(db, shopId) ? 1 : 0);
        return Reply.ok(out);
    }

    /** 门店开没开服务贴（有打开的服务项） */
    static boolean hasStick(Db db, String shopId) {
        boolean stick = false;
        for (JsonObject item : db.where("paster_items", "shop_id", shopId)) {
            stick |= Db.num(item, "switch") == 1;
        }
        return stick;
    }

    /** 可转出的佣金（钱包的佣金金额）：已结算的减去已转入余额的（commission_outs） */
    static BigDecimal canMoveOut(Db db, String shopId) {
        BigDecimal out = sum(db.where("commissions", "shop_id", shopId), true);
        for (JsonObject o : db.where("commission_outs", "shop_id", shopId)) {
            out = out.subtract(new BigDecimal(Db.str(o, "fee")));
        }
        return out;
    }

    /** 佣金转入余额（商户的可提现金额）：金额要有，且不多于可转出的佣金 */
    private Reply outToBalance(String shopId, Request r) {
        if (r.get("fee").trim().isEmpty()) {
            throw new ApiError(57001, "金额不能为空");
        }
        BigDecimal fee = new BigDecimal(r.get("fee").trim()).setScale(2);
        if (fee.signum() <= 0 || fee.compareTo(canMoveOut(db, shopId)) > 0) {
            throw new ApiError(57002, "转出金额不得大于余额");
        }
        JsonObject out = new JsonObject();
        out.addProperty("shop_id", shopId);
        out.addProperty("fee", fee.toPlainString());
        db.insert("commission_outs", out);
        JsonObject merchant = merchant(shopId);
        merchant.addProperty("withdrawals_amount", SettlementApi.amount(merchant, "withdrawals_amount").add(fee).toPlainString());
        return Reply.ok("");
    }

    /** 门店所属的商户行（余额 withdrawals_amount 记在这里） */
    private JsonObject merchant(String shopId) {
        return db.find("merchants", "id", Db.str(db.find("shops", "id", shopId), "merchant_id"));
    }
}
