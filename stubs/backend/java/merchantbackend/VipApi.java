// Stand-in for the merchant backend: VIP merchant services (服务项目, 订单, 微信支付下单, 缴费记录).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * VIP 服务区。vip_services 为可购服务（市场价 market_price、VIP 价 vip_price、单位 月/年），
 * vip_orders 为商户的订单（status 0 待支付 1 已支付 2 已取消 3 已失效；items 为 service_id 与 num）。
 * 待支付订单 2 小时后失效；同一时间只能有一笔待支付订单。支付：payOrder 为订单下一个预支付单（prepay_id），
 * 微信的支付通知由 {@link #wxPaid} 代替（MerchantBackend.wxPayNotify），通知到才算已支付，商户随之成为 VIP。
 */
public class VipApi extends Area {
    private static final long WAIT_MS = 2 * 3600 * 1000L;
    static final String WX_APP_ID = "wx5ab1c2d3e4f50607";
    static final String WX_PARTNER_ID = "1900000109";

    public VipApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/MerchantVIP/merchantVIPService", "MerchantApp/MerchantVIP/payRecord",
                "MerchantApp/MerchantVIPOrder/showVipService", "MerchantApp/MerchantVIPOrder/generateOrder",
                "MerchantApp/MerchantVIPOrder/showWaitPayOrder", "MerchantApp/MerchantVIPOrder/cancelOrder",
                "MerchantApp/MerchantVIPOrder/payOrder"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        String merchantId = Db.str(session(r), "merchant_id");
        JsonObject waiting = waiting(db, merchantId);
        switch (endpoint.substring(endpoint.lastIndexOf('/') + 1)) {
            case "showVipService":
                return Reply.ok(services(db.table("vip_services"), null));
            case "merchantVIPService":
                return Reply.ok(services(null, paid(merchantId)));
            case "payRecord":
                return payRecord(paid(merchantId));
            case "generateOrder":
                return generate(merchantId, waiting, r);
            case "showWaitPayOrder":
                if (waiting == null) {
                    throw new ApiError(10051, "暂无待支付订单");
                }
                return Reply.ok(waitingOrder(waiting));
            default:
                if (waiting == null || !Db.str(waiting, "id").equals(r.get("record_id"))) {
                    return new Reply(10053, "订单不存在或已处理", new JsonObject());
                }
                return endpoint.endsWith("cancelOrder") ? cancel(waiting) : prepay(waiting);
        }
    }

    /** 商户的待支付订单（过期的随即记为失效） */
    static JsonObject waiting(Db db, String merchantId) {
        for (JsonObject o : db.where("vip_orders", "merchant_id", merchantId)) {
            if ("0".equals(Db.str(o, "status"))) {
                if (System.currentTimeMillis() - parse(Db.str(o, "create_time")).getTime() < WAIT_MS) {
                    return o;
                }
                o.addProperty("status", "3");
            }
        }
        return null;
    }

    private List<JsonObject> paid(String merchantId) {
        List<JsonObject> list = db.where("vip_orders", "merchant_id", merchantId);
        list.removeIf(o -> !"1".equals(Db.str(o, "status")));
        list.sort((a, b) -> Db.str(b, "payment_time").compareTo(Db.str(a, "payment_time")));
        return list;
    }

    /** 可购服务列表，或已购订单里的服务（各带到期时间） */
    private JsonObject services(JsonArray all, List<JsonObject> orders) {
        JsonArray result = new JsonArray();
        if (all != null) {
            for (JsonElement e : all) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.remove("vip_price");
                result.add(s);
            }
        } else {
            for (JsonObject order : orders) {
                for (JsonElement e : order.getAsJsonArray("items")) {
                    JsonObject service = db.find("vip_services", "id", Db.str(e.getAsJsonObject(), "service_id"));
                    JsonObject s = new JsonObject();
                    s.addProperty("id", Db.str(service, "id"));
                    s.addProperty("service_item", Db.str(service, "service_item"));
                    s.addProperty("service_content", Db.str(service, "service_content"));
                    s.addProperty("service_time_times", times(service, e.getAsJsonObject(), Db.str(order, "payment_time")));
                    result.add(s);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("mobile_phone", Db.str(db.object("vip_config"), "mobile_phone"));
        d.add("result", result);
        return d;
    }

    private Reply payRecord(List<JsonObject> orders) {
        if (orders.isEmpty()) {
            throw new ApiError(10054, "暂无缴费记录");
        }
        JsonArray list = new JsonArray();
        for (JsonObject order : orders) {
            JsonObject row = new JsonObject();
            row.addProperty("payment_time", Db.str(order, "payment_time"));
            row.addProperty("vip_pay", Db.str(order, "pay_total"));
            row.addProperty("pay_method", Db.str(order, "pay_method"));
            row.addProperty("out_trade_no", Db.str(order, "out_trade_no"));
            row.add("service_item_content", services(null, List.of(order)).get("result"));
            list.add(row);
        }
        return Reply.ok(list);
    }

    private Reply generate(String merchantId, JsonObject waiting, Request r) {
        JsonArray wanted;
        try {
            wanted = new JsonParser().parse(need(r, "services", "请选择服务")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(10001, "请选择服务");
        }
        if (wanted.size() == 0) {
            throw new ApiError(10001, "请选择服务");
        }
        if (waiting != null) {
            return new Reply(10052, "您还有未支付的订单，请先支付或取消", new JsonObject());
        }
        BigDecimal pay = BigDecimal.ZERO, market = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        for (JsonElement e : wanted) {
            JsonObject item = e.getAsJsonObject();
            JsonObject service = db.find("vip_services", "id", Db.str(item, "service_id"));
            int num = Db.num(item, "num");
            if (service == null || num < 1) {
                return new Reply(10001, "服务或数量有误", new JsonObject());
            }
            pay = pay.add(new BigDecimal(Db.str(service, "vip_price")).multiply(BigDecimal.valueOf(num)));
            market = market.add(new BigDecimal(Db.str(service, "market_price")).multiply(BigDecimal.valueOf(num)));
            JsonObject row = new JsonObject();
            row.addProperty("service_id", Db.str(service, "id"));
            row.addProperty("num", num);
            items.add(row);
        }
        JsonObject order = new JsonObject();
        order.addProperty("merchant_id", merchantId);
        order.addProperty("status", "0");
        order.addProperty("create_time", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        order.addProperty("pay_total", pay.setScale(2).toPlainString());
        order.addProperty("save_total", market.subtract(pay).setScale(2).toPlainString());
        order.add("items", items);
        db.insert("vip_orders", order);
        order.addProperty("out_trade_no", "VIP" + format(new Date(), "yyyyMMdd") + String.format("%04d", Integer.parseInt(Db.str(order, "id"))));
        return result(order, "下单成功");
    }

    private JsonObject waitingOrder(JsonObject order) {
        JsonObject d = new JsonObject();
        d.addProperty("record_id", Db.str(order, "id"));
        d.addProperty("wait_pay_invalid_time",
                format(new Date(parse(Db.str(order, "create_time")).getTime() + WAIT_MS), "yyyy-MM-dd HH:mm"));
        d.addProperty("pay_total", Db.str(order, "pay_total"));
        d.addProperty("save_total", Db.str(order, "save_total"));
        JsonArray list = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject service = db.find("vip_services", "id", Db.str(e.getAsJsonObject(), "service_id"));
            int num = Db.num(e.getAsJsonObject(), "num");
            JsonObject row = new JsonObject();
            row.addProperty("service_id", Db.str(service, "id"));
            row.addProperty("service_item", Db.str(service, "service_item"));
            row.addProperty("market_price", Db.str(service, "market_price"));
            row.addProperty("pay_number_unit", Db.str(service, "service_unit"));
            row.addProperty("merchant_vip_pay", "VIP价" + new BigDecimal(Db.str(service, "vip_price")).multiply(BigDecimal.valueOf(num)).setScale(2).toPlainString());
            row.addProperty("service_end_time_str", times(service, e.getAsJsonObject(), Db.str(order, "create_time")));
            list.add(row);
        }
        d.add("result", list);
        return d;
    }

    private Reply cancel(JsonObject order) {
        order.addProperty("status", "2");
        return result(order, "订单已取消");
    }

    /** 统一下单的替身：每次给出新的预支付单，签名为参数按名排序后加商户密钥的 MD5 */
    private Reply prepay(JsonObject order) {
        // The prepay id is made here from random hex on each call, whereas WeChat Pay's unified
        // order API issues it from WeChat's servers in answer to a signed request from the
        // merchant.
        String prepayId = "wx" + Db.randomHex(14);
        order.addProperty("prepay_id", prepayId);
        JsonObject p = new JsonObject();
        p.addProperty("appid", WX_APP_ID);
        p.addProperty("noncestr", Db.randomHex(8));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("partnerid", WX_PARTNER_ID);
        p.addProperty("prepayid", prepayId);
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            s.append(k).append('=').append(Db.str(p, k)).append('&');
        }
        p.addProperty("sign", md5(s + "key=" + MerchantBackend.APP_KEY).toUpperCase());
        p.remove("partnerid");
        JsonObject d = new JsonObject();
        d.addProperty("partner_id", WX_PARTNER_ID);
        d.add("js_api_parameters", p);
        return Reply.ok(d);
    }

    /** 微信支付结果通知：该预支付单的待支付订单记为已支付，商户成为 VIP；无此单时返回 false */
    static boolean wxPaid(Db db, String prepayId) {
        // Here the payment notice finds the order by prepay id and checks no signature, whereas
        // WeChat Pay's payment notify names the order by out_trade_no and carries a transaction id
        // and a signature.
        JsonObject order = db.find("vip_orders", "prepay_id", prepayId);
        if (order == null || !"0".equals(Db.str(order, "status"))) {
            return false;
        }
        order.addProperty("status", "1");
        order.addProperty("pay_method", "微信支付");
        order.addProperty("payment_time", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        db.find("merchants", "id", Db.str(order, "merchant_id")).addProperty("is_vip_merchant", "1");
        return true;
    }

    private static Reply result(JsonObject order, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("result", Db.str(order, "id"));
        return Reply.ok(d).withMsg(message);
    }

    /** 购买时长与到期日，如 "12月，至2020-03-01" */
    private static String times(JsonObject service, JsonObject item, String from) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(from));
        int num = Db.num(item, "num");
        c.add("年".equals(Db.str(service, "service_unit")) ? Calendar.YEAR : Calendar.MONTH, num);
        return num + Db.str(service, "service_unit") + "，至" + format(c.getTime(), "yyyy-MM-dd");
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
