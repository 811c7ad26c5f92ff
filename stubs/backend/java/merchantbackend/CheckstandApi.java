// Stand-in for the merchant backend: the checkstand (collecting by the customer's pay code, payment records, refunds).
package merchantbackend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 收银：商户 pay_status 为 "1" 才能收款，否则给开通页地址（errcode 10000）。
 * 微信/支付宝付款码由 wallets 表代替外部支付服务：码存在、渠道相符且余额够才扣款成功，
 * 否则回 3007（消费者支付失败）。每笔成功的收款记入 payments 表，付款人记为本店店粉（fans）。
 */
public class CheckstandApi extends Area {

    public CheckstandApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/ErrorLog/payStatusCheck", "MerchantApp/Bill/wxqrpay", "MerchantApp/Bill/zfbqrpay",
                "MerchantApp/ErrorLog/refundStatusCheck", "MerchantApp/Bill/upRefund"};
    }

    /** 此区的实体都把 data 读成对象：错误也回 {}，免得 App 解析失败 */
    @Override
    public Reply handle(String endpoint, Request r) {
        try {
            return answer(endpoint, r);
        } catch (ApiError e) {
            if (e.code == ERR_TICKET) {
                throw e;
            }
            return new Reply(e.code, e.getMessage(), new JsonObject());
        }
    }

    private Reply answer(String endpoint, Request r) {
        JsonObject account = session(r);
        JsonObject merchant = db.find("merchants", "id", Db.str(account, "merchant_id"));
        if (endpoint.endsWith("payStatusCheck")) {
            JsonObject data = new JsonObject();
            if ("1".equals(Db.str(merchant, "pay_status"))) {
                return Reply.ok(data);
            }
            data.addProperty("wap_url", "http://" + MerchantBackend.HOST + "/MerchantApp/Wap/openPay?channel=" + r.get("pay_channel"));
            return new Reply(10000, "未开通收款", data);
        }
        if (endpoint.endsWith("refundStatusCheck") || endpoint.endsWith("upRefund")) {
            return refund(endpoint, r, account);
        }
        JsonObject shop = shop(r);
        String channel = endpoint.endsWith("wxqrpay") ? "weixin" : "alipay";
        BigDecimal price = money(need(r, "price", "请输入金额"));
        if (price.signum() <= 0) {
            throw new ApiError(10001, "输入的金额不正确");
        }
        JsonObject wallet = db.find("wallets", "auth_code", need(r, "auth_code", "付款码无效"));
        if (wallet == null || !channel.equals(Db.str(wallet, "channel")) || money(Db.str(wallet, "balance")).compareTo(price) < 0) {
            return new Reply(3007, "消费者支付失败", new JsonObject());
        }
        wallet.addProperty("balance", money(Db.str(wallet, "balance")).subtract(price).toPlainString());
        JsonObject pay = new JsonObject();
        pay.addProperty("shop_id", Db.str(shop, "id"));
        pay.addProperty("channel", channel);
        pay.addProperty("price", price.toPlainString());
        pay.addProperty("refunded", "0.00");
        pay.addProperty("openid", Db.str(wallet, "openid"));
        pay.addProperty("pay_code", Db.str(wallet, "auth_code").substring(Db.str(wallet, "auth_code").length() - 4));
        pay.addProperty("minutes_ago", 0);
        db.insert("payments", pay);
        pay.addProperty("order_id", "PAY" + Db.str(pay, "id"));
        visit(Db.str(shop, "id"), Db.str(wallet, "openid"), price);
        JsonObject data = new JsonObject();
        data.addProperty("openid", Db.str(pay, "openid"));
        data.addProperty("order_id", Db.str(pay, "order_id"));
        return Reply.ok(data);
    }

    /** 付款的顾客成为本店店粉（没有的新建一行），已是店粉的到店次数与消费额累加、最近到店为今天 */
    private void visit(String shopId, String openid, BigDecimal price) {
        JsonObject fan = payer(db, shopId, openid);
        if (fan == null) {
            fan = new JsonObject();
            fan.addProperty("shop_id", shopId);
            fan.addProperty("name", "");
            fan.addProperty("openid", openid);
            fan.addProperty("joined_days_ago", 0);
            fan.addProperty("active", "0");
            fan.addProperty("visit_hour", java.time.LocalTime.now().getHour() + 1);
            db.insert("fans", fan);
        }
        fan.addProperty("visits", Db.num(fan, "visits") + 1);
        fan.addProperty("spend", Db.num(fan, "spend") + price.setScale(0, BigDecimal.ROUND_HALF_UP).intValue()); // 店粉表记整元
        fan.addProperty("last_visit_days_ago", 0);
    }

    /** 本店 openid 为付款人的店粉，没有为 null */
    static JsonObject payer(Db db, String shopId, String openid) {
        JsonObject fan = null;
        for (JsonObject f : db.where("fans", "shop_id", shopId)) {
            fan = openid.equals(Db.str(f, "openid")) ? f : fan;
        }
        return fan;
    }

    /**
     * 退款权限：账号 is_refund_power 为 "1"；退款对象是本店的收款（payments.order_id）或订单（orders.id），
     * 可退 = 实收 - 已退。upRefund 把 rePrice 记入 refunded。
     */
    private Reply refund(String endpoint, Request r, JsonObject account) {
        if (!"1".equals(Db.str(account, "is_refund_power"))) {
            throw new ApiError(10002, "您没有退款权限");
        }
        String shopId = Db.str(shop(r), "id");
        String id = endpoint.endsWith("upRefund") ? need(r, "order_id", "订单不存在") : need(r, "pay_order_id", "订单不存在");
        JsonObject paid = db.find("payments", "order_id", id);
        String total = "price";
        if (paid == null) {
            paid = db.find("orders", "id", id);
            total = "total_fee";
        }
        if (paid == null || !shopId.equals(Db.str(paid, "shop_id"))) {
            throw new ApiError(10001, "订单不存在");
        }
        BigDecimal done = Db.str(paid, "refunded").isEmpty() ? BigDecimal.ZERO : money(Db.str(paid, "refunded"));
        BigDecimal left = money(Db.str(paid, total)).subtract(done);
        if (left.signum() <= 0) {
            throw new ApiError(10003, "该订单已全额退款");
        }
        if (endpoint.endsWith("refundStatusCheck")) {
            return Reply.ok(new JsonObject());
        }
        BigDecimal price = money(need(r, "rePrice", "请输入退款金额"));
        if (price.signum() <= 0 || price.compareTo(left) > 0) {
            throw new ApiError(10003, "退款金额超出可退金额" + left.toPlainString() + "元");
        }
        need(r, "reason", "请输入退款原因");
        paid.addProperty("refunded", done.add(price).toPlainString());
        paid.addProperty("refund_reason", r.get("reason"));
        return Reply.ok(new JsonObject()).withMsg("退款成功");
    }

    /**
     * 扫码单或收款（payments，带 order_id）详情的付款部分：付款渠道 pay_from（wx / ali，收款按 channel）、付款码 qrcode_no（收款没有）；
     * 有储值卡部分（card_fee）的为 order_type 1，其余 4；按 refunded 给退款状态
     */
    static void paid(JsonObject o, JsonObject data) {
        boolean payment = o.has("order_id");
        boolean wx = payment ? "weixin".equals(Db.str(o, "channel")) : !"ali".equals(Db.str(o, "pay_from"));
        BigDecimal card = Db.str(o, "card_fee").isEmpty() ? BigDecimal.ZERO : money(Db.str(o, "card_fee"));
        BigDecimal done = Db.str(o, "refunded").isEmpty() ? BigDecimal.ZERO : money(Db.str(o, "refunded"));
        data.addProperty("order_type", card.signum() > 0 ? 1 : 4);
        data.addProperty("card_shopping", card.toPlainString());
        data.addProperty("pay_from", wx ? "wx" : "ali");
        data.addProperty("pay_type", wx ? "1" : "2");
        data.addProperty("fund_channe", wx ? "微信支付" : "支付宝");
        data.addProperty("qrcode_no", Db.str(o, "qrcode_no"));
        data.addProperty("pay_time", (payment ? MessageApi.paidAt(o) : WorkbenchApi.created(o)).format(WorkbenchApi.TIME));
        data.addProperty("is_expire", 1);
        data.addProperty("is_refund", done.signum() == 0 ? "0" : done.compareTo(SettlementApi.amount(o, payment ? "price" : "total_fee")) < 0 ? "1" : "2");
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiError(10001, "输入的金额不正确");
        }
    }
}
