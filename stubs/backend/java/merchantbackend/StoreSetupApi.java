// Stand-in for the merchant backend: store set-up under the 我的 tab (treasurer and message-setting pages, work shifts, store payment QR codes).
package merchantbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 门店设置区。财务账号页只给老板（group_id 1）；消息提醒设置页给本商户的账号。班次存 schedules
 * （每店至多 6 个，时段 begin_time < end_time，同店时段不得重叠：30005）。门店收款码存 shop_qrcodes：
 * 13 位码号，shop_id 为空的是已印制未绑定的码，绑定即写上门店；备注名改本店的码。
 */
public class StoreSetupApi extends Area {
    private static final int OVERLAP = 30005;

    public StoreSetupApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Treasurer/index", "MerchantApp/MsgSetting/index",
                "MerchantApp/Bill/schedulingList", "MerchantApp/Bill/createScheduling", "MerchantApp/Bill/deleteScheduling",
                "MerchantApp/Promotion/returnQrcode", "MerchantApp/Promotion/shopQrRemarksSetting",
                "MerchantApp/MerchantProfessional/checkShopQr", "MerchantApp/MerchantProfessional/addShopQr"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject shop = shop(r);
        String shopId = Db.str(shop, "id");
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "Treasurer/index":
                return page("1".equals(Db.str(session(r), "group_id")), "treasurer", shopId);
            case "MsgSetting/index":
                return page(true, "msgSetting", shopId);
            case "Bill/schedulingList":
                return Reply.ok(shifts(shopId));
            case "Bill/createScheduling":
                return saveShift(shopId, r);
            case "Bill/deleteScheduling":
                return deleteShift(shopId, r.get("sid"));
            case "Promotion/returnQrcode":
                JsonObject data = new JsonObject();
                data.add("list", MerchantBackend.GSON.toJsonTree(db.where("shop_qrcodes", "shop_id", shopId)));
                return Reply.ok(data);
            case "Promotion/shopQrRemarksSetting":
                try {
                    return remark(shopId, r);
                } catch (ApiError e) {
                    // App 把回复整体读成 SetRemarkResult，data 须为对象
                    return new Reply(e.code, e.getMessage(), new JsonObject());
                }
            case "MerchantProfessional/checkShopQr":
                freeCode(r.get("qr_code"));
                return Reply.ok("").withMsg("收款码可以绑定");
            default:
                freeCode(r.get("qr_code")).addProperty("shop_id", shopId);
                return Reply.ok("").withMsg("绑定成功");
        }
    }

    private Reply page(boolean allowed, String page, String shopId) {
        JsonObject data = new JsonObject();
        data.addProperty("check_status", allowed ? "1" : "0");
        data.addProperty("wap_url", allowed ? "http://" + MerchantBackend.HOST + "/MerchantApp/Wap/" + page + "?shop_id=" + shopId : "");
        return Reply.ok(data);
    }

    /** 本店班次，按开始时间排序 */
    private List<JsonObject> shifts(String shopId) {
        List<JsonObject> rows = db.where("schedules", "shop_id", shopId);
        rows.sort((a, b) -> Db.str(a, "begin_time").compareTo(Db.str(b, "begin_time")));
        return rows;
    }

    /** 带 sid 为修改本店的班次，不带为新增；时间为 HH:mm，存为 HH:mm:ss */
    private Reply saveShift(String shopId, Request r) {
        String title = need(r, "title", "班次名称不能为空");
        String begin = r.get("begin_time");
        String end = r.get("end_time");
        if (!begin.matches("([01][0-9]|2[0-3]):[0-5][0-9]") || !end.matches("([01][0-9]|2[0-3]):[0-5][0-9]")) {
            throw new ApiError(10001, "时间格式有误");
        }
        if (begin.compareTo(end) >= 0) {
            throw new ApiError(10001, "开始时间须早于结束时间");
        }
        JsonObject shift = r.get("sid").isEmpty() ? null : shift(shopId, r.get("sid"));
        List<JsonObject> others = db.where("schedules", "shop_id", shopId);
        if (shift == null && others.size() >= 6) {
            throw new ApiError(10001, "最多添加六个班次");
        }
        for (JsonObject other : others) {
            if (other != shift && begin.compareTo(Db.str(other, "end_time").substring(0, 5)) < 0
                    && Db.str(other, "begin_time").substring(0, 5).compareTo(end) < 0) {
                throw new ApiError(OVERLAP, "时间段与班次“" + Db.str(other, "title") + "”重叠");
            }
        }
        if (shift == null) {
            shift = new JsonObject();
            shift.addProperty("shop_id", shopId);
            db.insert("schedules", shift);
        }
        shift.addProperty("title", title);
        shift.addProperty("begin_time", begin + ":00");
        shift.addProperty("end_time", end + ":00");
        return Reply.ok("").withMsg(r.get("sid").isEmpty() ? "添加成功" : "修改成功");
    }

    private JsonObject shift(String shopId, String sid) {
        JsonObject shift = db.find("schedules", "id", sid);
        if (shift == null || !shopId.equals(Db.str(shift, "shop_id"))) {
            throw new ApiError(10003, "班次不存在");
        }
        return shift;
    }

    /** 删除失败时 App 显示 data，故把原因也放进 data */
    private Reply deleteShift(String shopId, String sid) {
        JsonObject shift = db.find("schedules", "id", sid);
        if (shift == null || !shopId.equals(Db.str(shift, "shop_id"))) {
            return new Reply(10003, "班次不存在", MerchantBackend.GSON.toJsonTree("班次不存在"));
        }
        for (Iterator<JsonElement> it = db.table("schedules").iterator(); it.hasNext(); ) {
            if (it.next() == shift) {
                it.remove();
            }
        }
        return Reply.ok("").withMsg("删除成功");
    }

    private Reply remark(String shopId, Request r) {
        JsonObject code = db.find("shop_qrcodes", "id", r.get("qr_id"));
        if (code == null || !shopId.equals(Db.str(code, "shop_id"))) {
            throw new ApiError(10003, "收款码不存在");
        }
        String remark = need(r, "qr_remarks", "备注名不能为空");
        if (remark.length() > 10) {
            throw new ApiError(10001, "备注名不能超过10个字");
        }
        code.addProperty("qr_remarks", remark);
        return Reply.ok(new JsonObject()).withMsg("设置成功");
    }
}
