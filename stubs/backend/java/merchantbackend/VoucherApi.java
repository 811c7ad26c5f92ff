// Stand-in for the merchant backend: vouchers (抢客流) — list, create, end, figures, redeem by code or phone.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 代金券区，按 vouchers（type 0 门店券、1 单品券；trial_shop 为 ",11,12," 式的适用门店；status 0 进行中、1 已结束）
 * 与 voucher_codes（用户领到的券：15 位 code、phone、used、expiry_time 秒）两表算出。
 */
public class VoucherApi extends Area {
    private static final int PAGE = 10;
    private static final int MAX_RUNNING = 5;

    public VoucherApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Voucher/getShopVoucher", "MerchantApp/Voucher/getVoucherList",
                "MerchantApp/Voucher/endVoucher", "MerchantApp/Voucher/getVoucherInfo", "MerchantApp/Voucher/addVoucher",
                "MerchantApp/Voucher/useVoucher", "MerchantApp/Voucher/phoneVoucher"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject shop = shop(r);
        String merchant = Db.str(shop, "merchant_id");
        switch (endpoint.substring(endpoint.lastIndexOf('/') + 1)) {
            case "getShopVoucher":
                JsonArray shops = new JsonArray();
                for (JsonObject s : db.where("shops", "merchant_id", merchant)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Db.str(s, "id"));
                    row.addProperty("name", Db.str(s, "name"));
                    row.addProperty("voucher_num", running(Db.str(s, "id")));
                    shops.add(row);
                }
                return Reply.ok(shops);
            case "getVoucherList":
                return list(merchant, r);
            case "endVoucher":
                JsonObject v = voucher(merchant, r);
                if (Db.num(v, "status") == 1) {
                    throw new ApiError(10002, "该活动已结束");
                }
                v.addProperty("status", 1);
                return Reply.ok("").withMsg("活动已结束");
            case "getVoucherInfo":
                JsonObject info = voucher(merchant, r);
                int taken = 0;
                int used = 0;
                for (JsonObject c : db.where("voucher_codes", "voucher_id", Db.str(info, "id"))) {
                    taken++;
                    used += Db.num(c, "used");
                }
                JsonObject figures = new JsonObject();
                figures.addProperty("receive_num", String.valueOf(taken));
                figures.addProperty("use_num", String.valueOf(used));
                return Reply.ok(figures);
            case "addVoucher":
                return add(shop, merchant, r);
            case "useVoucher":
                return use(shop, r);
            case "phoneVoucher":
                return byPhone(shop, r);
            default:
                throw new ApiError(MerchantBackend.ERR_UNKNOWN, "接口不存在：" + endpoint);
        }
    }

    /** 本商户门店在适用范围内、仍进行中的券数 */
    private int running(String shopId) {
        int n = 0;
        for (com.google.gson.JsonElement e : db.table("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            n += Db.num(v, "status") == 0 && Db.str(v, "trial_shop").contains("," + shopId + ",") ? 1 : 0;
        }
        return n;
    }

    private Reply list(String merchant, Request r) {
        String choose = need(r, "choose_shop_id", "请选择门店");
        JsonObject shop = db.find("shops", "id", choose);
        if (shop == null || !merchant.equals(Db.str(shop, "merchant_id"))) {
            throw new ApiError(10003, "门店不存在");
        }
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        List<JsonObject> mine = new ArrayList<>();
        for (com.google.gson.JsonElement e : db.table("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (Db.str(v, "trial_shop").contains("," + choose + ",")) {
                mine.add(0, v);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject v : mine.subList(Math.min(mine.size(), (page - 1) * PAGE), Math.min(mine.size(), page * PAGE))) {
            JsonObject row = new JsonObject();
            row.addProperty("voucher_id", Db.str(v, "id"));
            row.addProperty("type", Db.num(v, "type"));
            row.addProperty("name", Db.str(v, "name"));
            row.addProperty("photo", Db.str(v, "photo"));
            row.addProperty("o_price", Db.str(v, "o_price"));
            row.addProperty("real_price", Db.str(v, "real_price"));
            row.addProperty("voucher_status", Db.num(v, "status"));
            row.addProperty("surplus_amount", String.valueOf(Db.num(v, "amount") - db.where("voucher_codes", "voucher_id", Db.str(v, "id")).size()));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return Reply.ok(data);
    }

    /** 请求的 voucher_id 对应、由本商户门店发出的券 */
    private JsonObject voucher(String merchant, Request r) {
        JsonObject v = db.find("vouchers", "id", need(r, "voucher_id", "缺少代金券"));
        if (v == null || !merchant.equals(Db.str(db.find("shops", "id", Db.str(v, "shop_id")), "merchant_id"))) {
            throw new ApiError(10003, "代金券不存在");
        }
        return v;
    }

    private Reply add(JsonObject shop, String merchant, Request r) {
        int type = "1".equals(r.get("type")) ? 1 : 0;
        BigDecimal real = money(need(r, "real_price", "请输入优惠金额"));
        BigDecimal over = money(need(r, "o_price", "请输入使用条件"));
        int term = count(need(r, "term", "请输入有效期"));
        int amount = count(need(r, "amount", "请输入发放数量"));
        if (real.compareTo(over) > 0) {
            throw new ApiError(10001, type == 1 ? "折后价不能大于原价" : "优惠金额不能大于消费满金额");
        }
        if (type == 1) {
            need(r, "name", "请输入单品名称");
            need(r, "photo", "请上传单品图片");
        }
        StringBuilder trial = new StringBuilder(",");
        for (String id : r.get("trial_shop").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject s = db.find("shops", "id", id.trim());
            if (s == null || !merchant.equals(Db.str(s, "merchant_id"))) {
                throw new ApiError(10003, "门店不存在");
            }
            if (running(id.trim()) >= MAX_RUNNING) {
                throw new ApiError(10004, Db.str(s, "name") + "进行中的代金券已满" + MAX_RUNNING + "张");
            }
            trial.append(id.trim()).append(',');
        }
        if (trial.length() < 2) {
            throw new ApiError(10001, "请选择门店");
        }
        JsonObject v = new JsonObject();
        v.addProperty("shop_id", Db.str(shop, "id"));
        v.addProperty("trial_shop", trial.toString());
        v.addProperty("type", type);
        v.addProperty("name", type == 1 ? r.get("name").trim() : "");
        v.addProperty("photo", type == 1 ? r.get("photo").trim() : "");
        v.addProperty("o_price", over.setScale(2).toPlainString());
        v.addProperty("real_price", real.setScale(2).toPlainString());
        v.addProperty("term", term);
        v.addProperty("amount", amount);
        v.addProperty("rule", r.get("rule").trim());
        v.addProperty("status", 0);
        db.insert("vouchers", v);
        return Reply.ok("").withMsg("发放成功");
    }

    private static BigDecimal money(String s) {
        try {
            BigDecimal m = new BigDecimal(s);
            if (m.signum() > 0 && m.scale() <= 2) {
                return m;
            }
        } catch (NumberFormatException ignored) {
            // 落到下面的错误
        }
        throw new ApiError(10001, "金额格式不正确");
    }

    private static int count(String s) {
        try {
            int n = Integer.parseInt(s);
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // 落到下面的错误
        }
        throw new ApiError(10001, "请输入正整数");
    }

    private Reply use(JsonObject shop, Request r) {
        JsonObject code = db.find("voucher_codes", "code", need(r, "voucher_code", "请输入优惠券优惠码"));
        if (code == null) {
            throw new ApiError(10003, "券码不存在");
        }
        JsonObject v = db.find("vouchers", "id", Db.str(code, "voucher_id"));
        if (!Db.str(v, "trial_shop").contains("," + Db.str(shop, "id") + ",")) {
            throw new ApiError(10005, "非该门店代金券");
        }
        if (Db.num(code, "used") == 1) {
            throw new ApiError(10006, "该券已核销");
        }
        if (Long.parseLong(Db.str(code, "expiry_time")) * 1000L < System.currentTimeMillis()) {
            throw new ApiError(10007, "该券已过期");
        }
        code.addProperty("used", 1);
        return Reply.ok("").withMsg("核销成功");
    }

    private Reply byPhone(JsonObject shop, Request r) {
        String phone = need(r, "mobile_phone", "请输入手机号");
        JsonArray rows = new JsonArray();
        for (JsonObject c : db.where("voucher_codes", "phone", phone)) {
            JsonObject v = db.find("vouchers", "id", Db.str(c, "voucher_id"));
            if (Db.num(c, "used") == 0 && Long.parseLong(Db.str(c, "expiry_time")) * 1000L >= System.currentTimeMillis()
                    && Db.str(v, "trial_shop").contains("," + Db.str(shop, "id") + ",")) {
                JsonObject row = new JsonObject();
                row.addProperty("voucher_code", Db.str(c, "code"));
                row.addProperty("expiry_time", Long.parseLong(Db.str(c, "expiry_time")));
                row.addProperty("type", Db.num(v, "type"));
                row.addProperty("name", Db.str(v, "name"));
                row.addProperty("photo", Db.str(v, "photo"));
                row.addProperty("o_price", Db.str(v, "o_price"));
                row.addProperty("real_price", Db.str(v, "real_price"));
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            throw new ApiError(10003, "该手机号下暂无本店可核销的券");
        }
        return Reply.ok(rows);
    }
}
