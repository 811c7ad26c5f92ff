// Stand-in for the merchant backend: base of one business area (a group of endpoints and their handlers).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 一个业务区：endpoints() 列出它接手的接口名（如 "MerchantApp/Account/login"），handle() 按接口名分派。
 * 处理时已持有 Db 的锁。
 */
public abstract class Area {
    /** 票据无效：App 回到登录页并提示 errmsg */
    static final int ERR_TICKET = 401;

    protected final MerchantBackend backend;
    protected final Db db;

    protected Area(MerchantBackend backend) {
        this.backend = backend;
        this.db = backend.db;
    }

    public abstract String[] endpoints();

    public abstract Reply handle(String endpoint, Request r);

    /** 业务错误：回复 errcode/errmsg */
    public static class ApiError extends RuntimeException {
        final int code;
        boolean plain;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** 请求的 ticket 对应的账号；无效时按 401 回到登录 */
    protected JsonObject session(Request r) {
        String id = db.tickets.get(r.get("ticket"));
        JsonObject account = id == null ? null : db.find("accounts", "id", id);
        if (account == null) {
            throw new ApiError(ERR_TICKET, "登录已失效，请重新登录");
        }
        return account;
    }

    /** 当前门店：店员为所属门店，老板为本次登录选中的门店（请求带的 shop_id 属于本商户时以它为准） */
    protected JsonObject shop(Request r) {
        JsonObject account = session(r);
        String own = Db.str(account, "shop_id");
        JsonObject shop = db.find("shops", "id", own.isEmpty() ? r.get("shop_id") : own);
        if (shop == null || !Db.str(shop, "merchant_id").equals(Db.str(account, "merchant_id"))) {
            shop = db.find("shops", "id", db.currentShop.get(r.get("ticket")));
        }
        if (shop == null) {
            throw new ApiError(10020, "请先选择门店");
        }
        return shop;
    }

    /** 已印制且未绑定门店的门店收款码（shop_qrcodes，13 位码号） */
    protected JsonObject freeCode(String number) {
        JsonObject code = db.find("shop_qrcodes", "codenum", number);
        if (code == null) {
            throw new ApiError(10003, "不是店立方收款码");
        }
        if (!Db.str(code, "shop_id").isEmpty()) {
            throw new ApiError(10002, "该收款码已绑定门店");
        }
        return code;
    }

    protected static String need(Request r, String name, String message) {
        String v = r.get(name).trim();
        if (v.isEmpty()) {
            throw new ApiError(10001, message);
        }
        return v;
    }

    /**
     * 一页可选的店粉（每页 10 条，页码在 pageKey）：orderfield lasttime/nums/fee 与 ordertype 排序，
     * 每人给出 App 店粉列表用的字段
     */
    protected static JsonArray fanPage(List<JsonObject> rows, Request r, String pageKey) {
        String field = r.get("orderfield");
        Comparator<JsonObject> order = Comparator.comparingInt(f -> "fee".equals(field) ? Db.num(f, "spend")
                : "nums".equals(field) ? Db.num(f, "visits") : -Db.num(f, "last_visit_days_ago"));
        rows.sort("asc".equals(r.get("ordertype")) ? order : order.reversed());
        int page = Math.max(1, r.get(pageKey).isEmpty() ? 1 : Integer.parseInt(r.get(pageKey)));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            JsonObject f = rows.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("member_id", Db.str(f, "id"));
            item.addProperty("openid", "fan-" + Db.str(f, "id"));
            item.addProperty("nickname", Db.str(f, "name"));
            item.addProperty("headimgurl", "");
            item.addProperty("platform", "1");
            item.addProperty("consume_count", String.valueOf(Db.num(f, "visits")));
            item.addProperty("consume_amount", String.format("%.2f", (double) Db.num(f, "spend")));
            item.addProperty("latest_consume_time", LocalDate.now().minusDays(Db.num(f, "last_visit_days_ago")).toString());
            list.add(item);
        }
        return list;
    }
}
