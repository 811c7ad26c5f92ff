// Stand-in for the merchant backend: bills of a shop (export by e-mail, statements) and its mini website.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 账单区，按本店状态算出。导出账单：把起止日期内的订单（orders.days_ago 折成日期）发到邮箱，记入 bill_mails；
 * 定时发送：bill_email 每店一行（email、send_time、status 1 开启 / 2 关闭），未设置时答 1000。
 * 对账：门店起止日期内的收款（payments，minutes_ago 折成时刻）与外卖/点餐订单（orders）之和，实收 = 收款 + 订单 − 退款；
 * getbill 列出其中一类的各笔。
 * 门店官网：websites 每店一行；未建站时 gwSetInfo 答 2000 并给出门店现有的营业时间、电话、地址供填写。
 */
public class BillApi extends Area {

    public BillApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/BillExport/emailSend", "MerchantApp/BillExport/emailSendSet", "MerchantApp/BillExport/emailSendSetInfo",
                "MerchantApp/Statement/shoplist", "MerchantApp/Statement/statementdata", "MerchantApp/Statement/getbill", "MerchantApp/GwSet/gwSetInfo", "MerchantApp/GwSet/gwSetSave"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject shop = shop(r);
        String shopId = Db.str(shop, "id");
        JsonObject setting = db.find("bill_email", "shop_id", shopId);
        switch (endpoint.substring(endpoint.lastIndexOf('/') + 1)) {
            case "shoplist":
                JsonArray shops = new JsonArray();
                String own = Db.str(session(r), "shop_id");
                for (JsonObject s : db.where("shops", "merchant_id", Db.str(shop, "merchant_id"))) {
                    if (own.isEmpty() || own.equals(Db.str(s, "id"))) {
                        JsonObject out = new JsonObject();
                        out.addProperty("id", Db.str(s, "id"));
                        out.addProperty("name", Db.str(s, "name"));
                        shops.add(out);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", shops);
                return Reply.ok(data);
            case "statementdata":
                return statement(shop, r);
            case "getbill":
                return bill(shop, r);
            case "gwSetInfo":
                JsonObject site = db.find("websites", "shop_id", shopId);
                return site == null ? new Reply(2000, "门店官网未设置", siteForm(shop, null)) : Reply.ok(siteForm(shop, site));
            case "gwSetSave":
                return saveSite(shop, r);
            case "emailSendSetInfo":
                if (setting == null) {
                    throw new ApiError(1000, "未设置定时发送");
                }
                return Reply.ok(setting);
            case "emailSendSet":
                String time = need(r, "set_time", "时间不能为空");
                if (!time.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                    throw new ApiError(10001, "发送时间格式不正确");
                }
                if (setting == null) {
                    setting = new JsonObject();
                    setting.addProperty("shop_id", shopId);
                    db.insert("bill_email", setting);
                }
                setting.addProperty("email", email(r));
                setting.addProperty("send_time", time);
                setting.addProperty("status", "1".equals(r.get("status")) ? "1" : "2");
                return Reply.ok("");
            default:
                return send(shopId, r);
        }
    }

    /** 立即发送：起止日期有效、不晚于今天、起不晚于止 */
    private Reply send(String shopId, Request r) {
        String email = email(r);
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(need(r, "count_bigin_time", "开始时间不能为空"));
            to = LocalDate.parse(need(r, "count_end_time", "结束时间不能为空"));
        } catch (DateTimeParseException e) {
            throw new ApiError(10001, "日期格式不正确");
        }
        if (from.isAfter(to)) {
            throw new ApiError(10001, "开始时间不能大于结束时间");
        }
        if (to.isAfter(LocalDate.now())) {
            throw new ApiError(10001, "结束时间不能晚于今天");
        }
        int orders = 0;
        for (JsonObject o : db.where("orders", "shop_id", shopId)) {
            LocalDate day = LocalDate.now().minusDays(Db.num(o, "days_ago"));
            if (!day.isBefore(from) && !day.isAfter(to)) {
                orders++;
            }
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("shop_id", shopId);
        mail.addProperty("email", email);
        mail.addProperty("from", from.toString());
        mail.addProperty("to", to.toString());
        mail.addProperty("orders", orders);
        db.insert("bill_mails", mail);
        return Reply.ok("");
    }

    /** 对账的门店：请求的 shop_id 须是本商户的门店，店员只能是自己的门店 */
    private JsonObject statementShop(JsonObject current, Request r) {
        JsonObject shop = db.find("shops", "id", need(r, "shop_id", "请选择门店"));
        String own = Db.str(session(r), "shop_id");
        if (shop == null || !Db.str(shop, "merchant_id").equals(Db.str(current, "merchant_id"))
                || !own.isEmpty() && !own.equals(Db.str(shop, "id"))) {
            throw new ApiError(10001, "门店不存在");
        }
        return shop;
    }

    private Reply statement(JsonObject current, Request r) {
        JsonObject shop = statementShop(current, r);
        LocalDate from = day(r, "start_time");
        LocalDate to = day(r, "end_time");
        BigDecimal common = BigDecimal.ZERO;
        BigDecimal refund = BigDecimal.ZERO;
        int refunds = 0;
        for (JsonObject p : db.where("payments", "shop_id", Db.str(shop, "id"))) {
            if (within(MessageApi.paidAt(p).toLocalDate(), from, to)) {
                common = common.add(money(p, "price"));
                refund = refund.add(money(p, "refunded"));
                refunds += money(p, "refunded").signum() > 0 ? 1 : 0;
            }
        }
        BigDecimal business = BigDecimal.ZERO;
        BigDecimal card = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        for (JsonObject o : db.where("orders", "shop_id", Db.str(shop, "id"))) {
            if (within(LocalDate.now().minusDays(Db.num(o, "days_ago")), from, to)) {
                business = business.add(money(o, "total_fee"));
                card = card.add(money(o, "card_fee"));
                discount = discount.add(money(o, "discount_fee"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("common_fee", common.toPlainString());
        data.addProperty("business_fee", business.toPlainString());
        data.addProperty("card_fee", card.toPlainString());
        data.addProperty("refund_fee", refund.toPlainString());
        data.addProperty("refund_num", refunds);
        data.addProperty("actual_fee", common.add(business).subtract(refund).toPlainString());
        data.addProperty("reduce_discount_fee", discount.toPlainString());
        data.addProperty("reduce_ying_fee", business.add(discount).toPlainString());
        data.addProperty("pt_ying_fee", common.toPlainString());
        data.addProperty("pt_discount_fee", "0.00");
        data.addProperty("is_has_wm", "1".equals(Db.str(shop, "switch_waimai")) ? 1 : 0);
        data.addProperty("is_has_instore", "1".equals(Db.str(shop, "instore_open")) ? 1 : 0);
        return Reply.ok(data);
    }

    /**
     * 对账订单：门店 time_begin–time_end 内 filter_type 一类的各笔，新的在前，每页 10 笔，page 从 0 起。
     * 1 扫码支付（收款与扫码单）、2 外卖单、3 用了储值卡的订单、4 有退款的收款：按日分组 {time, day_fee, sublist}，
     * day_fee 为当日该类的金额（收款额、订单额、储值卡部分、退款额）；5 店内点单：点单订单列表的行。
     */
    private Reply bill(JsonObject current, Request r) {
        String shopId = Db.str(statementShop(current, r), "id");
        LocalDate from = day(r, "time_begin");
        LocalDate to = day(r, "time_end");
        String type = need(r, "filter_type", "请选择订单类型");
        List<JsonObject> rows = new ArrayList<>();
        Map<JsonObject, BigDecimal> amounts = new IdentityHashMap<>();
        for (JsonObject p : "1".equals(type) || "4".equals(type) ? db.where("payments", "shop_id", shopId) : new ArrayList<JsonObject>()) {
            LocalDateTime at = MessageApi.paidAt(p);
            BigDecimal amount = money(p, "1".equals(type) ? "price" : "refunded");
            if (within(at.toLocalDate(), from, to) && amount.signum() > 0) {
                JsonObject row = item(at, Db.str(CheckstandApi.payer(db, shopId, Db.str(p, "openid")), "name"), amount, BigDecimal.ZERO, "weixin".equals(Db.str(p, "channel")));
                row.addProperty("order_num", Db.str(p, "order_id"));
                row.addProperty("draft_id", Db.str(p, "order_id"));
                rows.add(row);
                amounts.put(row, amount);
            }
        }
        String channel = "1".equals(type) ? "scan" : "2".equals(type) ? "waimai" : "5".equals(type) ? "instore" : "3".equals(type) ? "" : null;
        for (JsonObject o : channel == null ? new ArrayList<JsonObject>() : db.where("orders", "shop_id", shopId)) {
            BigDecimal card = money(o, "card_fee");
            if (within(WorkbenchApi.created(o).toLocalDate(), from, to)
                    && (channel.isEmpty() ? card.signum() > 0 : channel.equals(Db.str(o, "channel")))) {
                JsonObject row = "5".equals(type) ? SelfOrderApi.orderRow(db, o) : item(WorkbenchApi.created(o),
                        Db.str(db.find("fans", "id", Db.str(o, "fan_id")), "name"), money(o, "total_fee").subtract(card), card,
                        !"ali".equals(Db.str(o, "pay_from")));
                if (!"5".equals(type)) {
                    row.addProperty("order_num", Db.str(o, "order_no"));
                    row.addProperty("draft_id", Db.str(o, "id"));
                    row.addProperty("stick_name", Db.str(o, "stick_name"));
                    row.addProperty("merchant_discount_price", money(o, "discount_fee"));
                }
                rows.add(row);
                amounts.put(row, "3".equals(type) ? card : money(o, "total_fee"));
            }
        }
        String time = "5".equals(type) ? "order_time" : "pay_time";
        rows.sort((a, b) -> Db.str(b, time).compareTo(Db.str(a, time)));
        int page = r.get("page").isEmpty() ? 0 : Math.max(0, Integer.parseInt(r.get("page")));
        JsonArray list = new JsonArray();
        JsonObject group = null;
        for (JsonObject row : rows.subList(Math.min(rows.size(), page * 10), Math.min(rows.size(), page * 10 + 10))) {
            if ("5".equals(type)) {
                list.add(row);
                continue;
            }
            if (group == null || !Db.str(row, time).startsWith(Db.str(group, "time"))) {
                group = new JsonObject();
                group.addProperty("time", Db.str(row, time).substring(0, 10));
                group.addProperty("day_fee", "0.00");
                group.add("sublist", new JsonArray());
                list.add(group);
            }
            group.addProperty("day_fee", new BigDecimal(Db.str(group, "day_fee")).add(amounts.get(row)).toPlainString());
            group.getAsJsonArray("sublist").add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", (rows.size() + 9) / 10);
        if ("5".equals(type)) {
            data.addProperty("ordernum", String.valueOf(rows.size()));
            data.addProperty("actual_fee", amounts.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add).toPlainString());
        }
        return Reply.ok(data).withMsg(rows.isEmpty() ? "暂无订单" : "成功");
    }

    /** 对账订单的一笔：order_fee 现金部分（退款单为退款额），card_fee 储值卡部分，pay_type 1 微信、2 支付宝 */
    private static JsonObject item(LocalDateTime at, String nickname, BigDecimal cash, BigDecimal card, boolean wx) {
        JsonObject out = new JsonObject();
        out.addProperty("pay_time", at.format(WorkbenchApi.TIME));
        out.addProperty("nickname", nickname);
        out.addProperty("headimg", "");
        out.addProperty("order_fee", cash);
        out.addProperty("card_fee", card);
        out.addProperty("pay_type", wx ? 1 : 2);
        out.addProperty("status", 1);
        out.addProperty("stick_name", "");
        out.addProperty("is_kemm", 0);
        out.addProperty("merchant_discount_price", BigDecimal.ZERO);
        return out;
    }

    /** 官网表单：已建站取站点各项（特色商品、优惠券、海报按所存的 id 取本店的），否则取门店资料 */
    private JsonObject siteForm(JsonObject shop, JsonObject site) {
        JsonObject out = new JsonObject();
        out.addProperty("business_start_time", Db.str(site == null ? shop : site, "business_start_time"));
        out.addProperty("business_end_time", Db.str(site == null ? shop : site, "business_end_time"));
        out.addProperty("shop_phone", Db.str(site, "shop_phone").isEmpty() ? Db.str(shop, "phone") : Db.str(site, "shop_phone"));
        out.addProperty("map_location", site == null ? Db.str(shop, "address") : Db.str(site, "map_location"));
        for (String f : new String[]{"consum_person", "detail_address"}) {
            out.addProperty(f, Db.str(site, f));
        }
        out.addProperty("longitude", Db.str(site == null ? shop : site, "longitude"));
        out.addProperty("latitude", Db.str(site == null ? shop : site, "latitude"));
        out.addProperty("imgDomain", "http://" + MerchantBackend.HOST + "/");
        out.addProperty("industry_tags_type", "1".equals(Db.str(db.find("merchants", "id", Db.str(shop, "merchant_id")), "merchant_industry")) ? 1 : 2);
        JsonArray images = new JsonArray();
        ids(site, "imgStr").forEach(images::add);
        out.add("headerImgArr", images);
        out.add("featuresGoodsList", chosen(site, "features_goods_ids", "goods", shop, "id", "id", "goods_name", "goods_name",
                "goods_describe", "goods_describe"));
        JsonArray coupons = chosen(site, "coupon_ids", "coupons", shop, "couponid", "id", "couponname", "title", "coupontype", "type",
                "couponmoney", "amount");
        for (JsonElement c : coupons) {
            if (Db.str(c.getAsJsonObject(), "coupontype").isEmpty()) {
                c.getAsJsonObject().addProperty("coupontype", "2"); // 未标类型的为定额券，同优惠券列表
            }
        }
        out.add("couponsList", coupons);
        out.add("posterList", chosen(site, "poster_ids", "posters", shop, "id", "id", "poster_name", "name", "thume_pic", "pic")); // 图片相对 imgDomain
        if (site != null) {
            out.addProperty("seeUrl", seeUrl(shop));
        }
        return out;
    }

    /** 保存官网：营业时间、电话、定位必填，电话为手机或座机 */
    private Reply saveSite(JsonObject shop, Request r) {
        need(r, "business_start_time", "请输入营业开始时间");
        need(r, "business_end_time", "请输入营业结束时间");
        if (!need(r, "shop_phone", "请输入电话").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
            throw new ApiError(10001, "请输入正确的电话或手机号码");
        }
        need(r, "map_location", "请输入地址");
        JsonObject site = db.find("websites", "shop_id", Db.str(shop, "id"));
        if (site == null) {
            site = new JsonObject();
            site.addProperty("shop_id", Db.str(shop, "id"));
            db.insert("websites", site);
        }
        for (String f : new String[]{"business_start_time", "business_end_time", "consum_person", "shop_phone", "longitude", "latitude",
                "map_location", "detail_address", "features_goods_ids", "coupon_ids", "poster_ids", "imgStr"}) {
            site.addProperty(f, r.get(f));
        }
        JsonObject data = new JsonObject();
        data.addProperty("seeUrl", seeUrl(shop));
        return Reply.ok(data);
    }

    /** 站点所存的 id（以 # 分隔）中本店的 table 行，每行给出 fields 成对所列的（回复中的名字，表中的字段） */
    private JsonArray chosen(JsonObject site, String field, String table, JsonObject shop, String... fields) {
        JsonArray list = new JsonArray();
        for (String id : ids(site, field)) {
            JsonObject row = db.find(table, "id", id);
            if (row != null && Db.str(row, "shop_id").equals(Db.str(shop, "id"))) {
                JsonObject item = new JsonObject();
                for (int i = 0; i < fields.length; i += 2) {
                    item.addProperty(fields[i], Db.str(row, fields[i + 1]));
                }
                list.add(item);
            }
        }
        return list;
    }

    private static java.util.List<String> ids(JsonObject site, String field) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (String id : Db.str(site, field).split("#")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static String seeUrl(JsonObject shop) {
        return "http://m.shop.example/Home/StoreWebSite/index/shop_id/" + Db.str(shop, "id") + "/preview/2";
    }

    private static LocalDate day(Request r, String name) {
        try {
            return LocalDate.parse(need(r, name, "请选择时间"));
        } catch (DateTimeParseException e) {
            throw new ApiError(10001, "日期格式不正确");
        }
    }

    private static boolean within(LocalDate day, LocalDate from, LocalDate to) {
        return !day.isBefore(from) && !day.isAfter(to);
    }

    private static BigDecimal money(JsonObject row, String field) {
        String v = Db.str(row, field);
        return new BigDecimal(v.isEmpty() ? "0.00" : v).setScale(2);
    }

    private static String email(Request r) {
        String email = need(r, "email", "邮箱不能为空");
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new ApiError(10001, "邮箱格式不正确");
        }
        return email;
    }
}
