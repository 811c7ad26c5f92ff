// Stand-in for the merchant backend: the takeout switch, 蜂鸟 delivery switch and goods sales by period.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 外卖区：shops 表的 switch_waimai（1 开）、ele_status（蜂鸟：0 未开通、1 审核中、2 已开通）与
 * ele_service_status（1 开、2 关）；销量按 orders 表中本店 waimai 单（拒单、取消的除外）的 food 字段
 * "名称:数量:单价,..."，下单日为今天减 days_ago 天。外卖配置在 waimai_settings；蜂鸟配送（消费）账户余额在
 * delivery_accounts，其转入（type 1，取自商户 withdrawals_amount）、转出（2）与配送扣费（3）记在 delivery_records。
 */
public class TakeoutApi extends Area {
    private static final int PAGE = 10;

    public TakeoutApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Waimaimanage/operation", "MerchantApp/Delivery/switchDelivery",
                "MerchantApp/GoodsCount/countList", "MerchantApp/Waimaimanage/waimaiSettingQuery",
                "MerchantApp/Waimaimanage/waimaiConfigEdit", "MerchantApp/Delivery/applyDelivery",
                "MerchantApp/Delivery/accountConsume", "MerchantApp/Delivery/inOutComeFee", "MerchantApp/Delivery/accountDetail",
                "MerchantApp/BillOut/myWallet"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject shop = shop(r);
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "Waimaimanage/operation":
                return switchTakeout(shop, r);
            case "Delivery/switchDelivery":
                return switchDelivery(shop, r);
            case "Waimaimanage/waimaiSettingQuery":
                return Reply.ok(settings(shop));
            case "Waimaimanage/waimaiConfigEdit":
                return saveSettings(shop, r);
            case "Delivery/applyDelivery":
                return apply(shop, r);
            case "Delivery/accountConsume":
                return account(shop);
            case "Delivery/inOutComeFee":
                return move(shop, r);
            case "Delivery/accountDetail":
                return records(shop, r);
            case "BillOut/myWallet":
                return wallet(shop);
            default:
                return sales(shop, r);
        }
    }

    /** begin_waimai 开、stop_waimai 关；没有售卖中的商品时不能开 */
    private Reply switchTakeout(JsonObject shop, Request r) {
        String type = r.get("type");
        if (!"begin_waimai".equals(type) && !"stop_waimai".equals(type)) {
            throw new ApiError(10001, "操作类型不正确");
        }
        if ("begin_waimai".equals(type)) {
            boolean selling = false;
            for (JsonObject g : db.where("goods", "shop_id", Db.str(shop, "id"))) {
                selling |= "1".equals(Db.str(g, "goods_status"));
            }
            if (!selling) {
                throw new ApiError(10001, "请先上架外卖商品，再开启外卖");
            }
        }
        shop.addProperty("switch_waimai", "begin_waimai".equals(type) ? "1" : "0");
        return Reply.ok("");
    }

    /** status 1 开、2 关；蜂鸟配送未开通（ele_status 不是 2）时 53001 */
    private Reply switchDelivery(JsonObject shop, Request r) {
        String status = r.get("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new ApiError(10001, "状态不正确");
        }
        if (!"2".equals(Db.str(shop, "ele_status"))) {
            throw new ApiError(53001, "未开通配送服务");
        }
        shop.addProperty("ele_service_status", status);
        return Reply.ok("");
    }

    /** 按天（新的在前）列出 [time_begin, time_end] 内卖出的商品，空的起止时间为不限；没有销量时 2000 */
    private Reply sales(JsonObject shop, Request r) {
        String from = r.get("time_begin").isEmpty() ? "0000-00-00" : r.get("time_begin").substring(0, 10);
        String to = r.get("time_end").isEmpty() ? "9999-99-99" : r.get("time_end").substring(0, 10);
        TreeMap<String, Map<String, double[]>> days = new TreeMap<>();
        for (JsonObject o : db.where("orders", "shop_id", Db.str(shop, "id"))) {
            String day = LocalDate.now().minusDays(Db.num(o, "days_ago")).toString();
            if (!"waimai".equals(Db.str(o, "channel")) || "3".equals(Db.str(o, "status")) || "4".equals(Db.str(o, "status"))
                    || Db.str(o, "food").isEmpty() || day.compareTo(from) < 0 || day.compareTo(to) > 0) {
                continue;
            }
            for (String food : Db.str(o, "food").split(",")) {
                String[] f = food.split(":");
                double[] sold = days.computeIfAbsent(day, d -> new LinkedHashMap<>()).computeIfAbsent(f[0], n -> new double[2]);
                sold[0] += Integer.parseInt(f[1]);
                sold[1] = Double.parseDouble(f[2]);
            }
        }
        if (days.isEmpty()) {
            // data 须为对象，App 才能按 2000 解析出「暂无数据」
            return new Reply(2000, "暂无数据", new JsonObject());
        }
        List<JsonObject> rows = new ArrayList<>();
        int num = 0;
        double money = 0;
        for (Map.Entry<String, Map<String, double[]>> day : days.descendingMap().entrySet()) {
            JsonArray goods = new JsonArray();
            int dayNum = 0;
            double dayMoney = 0;
            for (Map.Entry<String, double[]> g : day.getValue().entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("goods_name", g.getKey());
                item.addProperty("goods_num", String.valueOf((int) g.getValue()[0]));
                item.addProperty("goods_price", String.format("%.2f", g.getValue()[1]));
                goods.add(item);
                dayNum += (int) g.getValue()[0];
                dayMoney += g.getValue()[0] * g.getValue()[1];
            }
            JsonObject row = new JsonObject();
            row.addProperty("time", day.getKey().replace("-", ""));
            row.add("date", goods);
            row.addProperty("shellNum", dayNum);
            row.addProperty("shellMoney", String.format("%.2f", dayMoney));
            rows.add(row);
            num += dayNum;
            money += dayMoney;
        }
        int page = r.get("p").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.get("p")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", String.valueOf((rows.size() + PAGE - 1) / PAGE));
        data.addProperty("shellNum", num);
        data.addProperty("shellMoney", Math.round(money * 100) / 100.0);
        data.addProperty("time_begin", r.get("time_begin"));
        return Reply.ok(data);
    }

    /** 外卖配置（waimai_settings 表）；未配置过的门店按营业时间、门店地址与坐标给出默认值 */
    private JsonObject settings(JsonObject shop) {
        JsonObject set = db.find("waimai_settings", "shop_id", Db.str(shop, "id"));
        if (set != null) {
            return set;
        }
        set = new JsonObject();
        set.addProperty("delivery_start_time", Db.str(shop, "business_start_time"));
        set.addProperty("delivery_end_time", Db.str(shop, "business_end_time"));
        set.addProperty("delivery_distance", "0");
        set.addProperty("max_finish_time", "30");
        set.addProperty("min_send_price", "0.00");
        set.addProperty("shipping_fee", "0.00");
        set.addProperty("is_shipping_free", "0");
        set.addProperty("min_consum_price", "0.00");
        set.addProperty("support_invoice", "0");
        set.addProperty("map_location", "");
        set.addProperty("detail_address", Db.str(shop, "address"));
        set.addProperty("latitude", Db.str(shop, "latitude"));
        set.addProperty("longitude", Db.str(shop, "longitude"));
        return set;
    }

    /** 保存外卖配置：配送时段（开始早于结束）、范围（"3KM"，0 为不限）、最快完成时间（"30分钟"）、金额、定位；门店坐标随之更新 */
    private Reply saveSettings(JsonObject shop, Request r) {
        String start = need(r, "delivery_start_time", "请选择配送时间");
        String end = need(r, "delivery_end_time", "请选择配送时间");
        if (!start.matches("([01]\\d|2[0-3]):[0-5]\\d") || !end.matches("([01]\\d|2[0-3]):[0-5]\\d|24:00")) {
            throw new ApiError(55003, "配送时间格式不正确");
        }
        if (start.compareTo(end) >= 0) {
            throw new ApiError(55003, "配送开始时间应早于结束时间");
        }
        String distance = need(r, "delivery_distance", "请选择配送范围").replace("KM", "");
        String minutes = need(r, "max_finish_time", "请选择最快完成时间").replace("分钟", "");
        if (!distance.matches("\\d{1,2}") || !minutes.matches("\\d{1,3}")) {
            throw new ApiError(55003, "配送范围或完成时间不正确");
        }
        String location = need(r, "map_location", "请输入地址");
        String lat = need(r, "latitude", "请定位选择位置信息");
        String lng = need(r, "longitude", "请定位选择位置信息");
        boolean free = "1".equals(r.get("is_shipping_free"));
        String minSend = money(r.get("min_send_price"), "起送价格式不正确");
        String fee = money(r.get("shipping_fee"), "配送费格式不正确");
        String threshold = free ? money(need(r, "min_consum_price", "请输入免配送费金额"), "免配送费金额格式不正确") : "0.00";
        if (free && Double.parseDouble(threshold) == 0) {
            throw new ApiError(55003, "免配送费金额不能为0");
        }
        JsonObject set = db.find("waimai_settings", "shop_id", Db.str(shop, "id"));
        if (set == null) {
            set = new JsonObject();
            set.addProperty("shop_id", Db.str(shop, "id"));
            db.table("waimai_settings").add(set);
        }
        set.addProperty("delivery_start_time", start);
        set.addProperty("delivery_end_time", end);
        set.addProperty("delivery_distance", distance);
        set.addProperty("max_finish_time", minutes);
        set.addProperty("min_send_price", minSend);
        set.addProperty("shipping_fee", fee);
        set.addProperty("is_shipping_free", free ? "1" : "0");
        set.addProperty("min_consum_price", threshold);
        set.addProperty("support_invoice", "1".equals(r.get("support_invoice")) ? "1" : "0");
        set.addProperty("map_location", location);
        set.addProperty("detail_address", r.get("detail_address"));
        set.addProperty("latitude", lat);
        set.addProperty("longitude", lng);
        shop.addProperty("latitude", Double.parseDouble(lat));
        shop.addProperty("longitude", Double.parseDouble(lng));
        return Reply.ok("");
    }

    private static String money(String v, String message) {
        String value = v.isEmpty() ? "0" : v;
        if (!value.matches("\\d{1,5}(\\.\\d{1,2})?")) {
            throw new ApiError(55003, message);
        }
        return String.format("%.2f", Double.parseDouble(value));
    }

    /** 申请蜂鸟配送（platform 2）：门店须有电话和地址（否则 52005），未申请过（ele_status 0）才受理，受理后审核中 */
    private Reply apply(JsonObject shop, Request r) {
        if (!"2".equals(r.get("platform"))) {
            throw new ApiError(10001, "配送平台不正确");
        }
        if (Db.str(shop, "phone").isEmpty() || Db.str(shop, "address").isEmpty()) {
            throw new ApiError(52005, "请先完善门店电话和地址");
        }
        if (!Db.str(shop, "ele_status").isEmpty() && !"0".equals(Db.str(shop, "ele_status"))) {
            throw new ApiError(52001, "已提交过申请");
        }
        shop.addProperty("ele_status", "1");
        return Reply.ok("").withMsg("申请已提交，请等待审核");
    }

    /** 配送（消费）账户：余额 remain，转入 inFee、转出 outFee、配送 eleFee 的合计（delivery_records 的 type 1、2、3） */
    private Reply account(JsonObject shop) {
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject rec : db.where("delivery_records", "shop_id", Db.str(shop, "id"))) {
            int type = Db.num(rec, "type");
            sums[type - 1] = sums[type - 1].add(new BigDecimal(Db.str(rec, "fee")));
        }
        JsonObject data = new JsonObject();
        data.addProperty("remain", balance(shop).toPlainString());
        data.addProperty("inFee", sums[0].setScale(2).toPlainString());
        data.addProperty("outFee", sums[1].setScale(2).toPlainString());
        data.addProperty("eleFee", sums[2].setScale(2).toPlainString());
        return Reply.ok(data);
    }

    private BigDecimal balance(JsonObject shop) {
        JsonObject acc = db.find("delivery_accounts", "shop_id", Db.str(shop, "id"));
        return new BigDecimal(Db.str(acc, "balance").isEmpty() ? "0" : Db.str(acc, "balance")).setScale(2);
    }

    /** type 1 从商户可提现金额转入配送账户（超出时 57003），2 转出回可提现金额（超出余额时 57002）；金额为空 57001 */
    private Reply move(JsonObject shop, Request r) {
        if (!r.get("fee").matches("\\d{1,7}(\\.\\d{1,2})?") || Double.parseDouble(r.get("fee")) <= 0) {
            throw new ApiError(57001, "金额不能为空");
        }
        BigDecimal fee = new BigDecimal(r.get("fee")).setScale(2);
        JsonObject merchant = db.find("merchants", "id", Db.str(shop, "merchant_id"));
        BigDecimal wallet = new BigDecimal(Db.str(merchant, "withdrawals_amount").isEmpty() ? "0" : Db.str(merchant, "withdrawals_amount"));
        BigDecimal remain = balance(shop);
        boolean in = "1".equals(r.get("type"));
        if (!in && !"2".equals(r.get("type"))) {
            throw new ApiError(57004, "操作失败");
        }
        if (in ? fee.compareTo(wallet) > 0 : fee.compareTo(remain) > 0) {
            throw new ApiError(in ? 57003 : 57002, in ? "转入金额不得大于可提现金额" : "转出金额不得大于余额");
        }
        JsonObject acc = db.find("delivery_accounts", "shop_id", Db.str(shop, "id"));
        if (acc == null) {
            acc = new JsonObject();
            acc.addProperty("shop_id", Db.str(shop, "id"));
            db.table("delivery_accounts").add(acc);
        }
        acc.addProperty("balance", (in ? remain.add(fee) : remain.subtract(fee)).toPlainString());
        merchant.addProperty("withdrawals_amount", (in ? wallet.subtract(fee) : wallet.add(fee)).setScale(2).toPlainString());
        JsonObject rec = new JsonObject();
        rec.addProperty("shop_id", Db.str(shop, "id"));
        rec.addProperty("type", in ? "1" : "2");
        rec.addProperty("fee", fee.toPlainString());
        rec.addProperty("order_no", (in ? "ZR" : "ZC") + java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        rec.addProperty("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        db.insert("delivery_records", rec);
        return Reply.ok("");
    }

    /** 钱包：商户的可提现金额（消费账户转入的来源）、各门店配送（消费）账户余额合计 */
    private Reply wallet(JsonObject shop) {
        JsonObject merchant = db.find("merchants", "id", Db.str(shop, "merchant_id"));
        BigDecimal consumer = BigDecimal.ZERO.setScale(2);
        for (JsonObject s : db.where("shops", "merchant_id", Db.str(shop, "merchant_id"))) {
            consumer = consumer.add(balance(s));
        }
        JsonObject data = new JsonObject();
        data.addProperty("accountCanWithdraw", Db.str(merchant, "withdrawals_amount").isEmpty() ? "0.00" : Db.str(merchant, "withdrawals_amount"));
        data.addProperty("accountConsumer", consumer.toPlainString());
        return Reply.ok(data);
    }

    /** 明细：type 1 转入、2 转出 {fee, orderNo, time}；3 配送单 {fee, orderNo, xd_time, nickname, headerimg, status}；新的在前 */
    private Reply records(JsonObject shop, Request r) {
        String type = r.get("type");
        if (!type.matches("[123]")) {
            throw new ApiError(10001, "类型不正确");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rec : db.where("delivery_records", "shop_id", Db.str(shop, "id"))) {
            if (type.equals(Db.str(rec, "type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("fee", Db.str(rec, "fee"));
                row.addProperty("orderNo", Db.str(rec, "order_no"));
                row.addProperty("3".equals(type) ? "xd_time" : "time", Db.str(rec, "time"));
                if ("3".equals(type)) {
                    JsonObject fan = db.find("fans", "id", Db.str(rec, "fan_id"));
                    row.addProperty("nickname", fan == null ? "顾客" : Db.str(fan, "name"));
                    row.addProperty("headerimg", "");
                    row.addProperty("status", Db.str(rec, "status"));
                }
                found.add(row);
            }
        }
        found.sort((a, b) -> Db.str(b, "3".equals(type) ? "xd_time" : "time").compareTo(Db.str(a, "3".equals(type) ? "xd_time" : "time")));
        return Reply.ok(found);
    }
}
