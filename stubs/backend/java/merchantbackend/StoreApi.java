// Stand-in for the merchant backend: store management under the 我的 tab (clerk page check, print settings, printers).
package merchantbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 门店管理区。店员管理是网页（老板账号 group_id 1 才能打开），打印设置存 print_settings（每店一行，
 * 各联份数 0–10），打印机存 printers（每店若干台，名称店内唯一；WiFi/端口打印机要 ip 与端口，蓝牙打印机要设备地址）。
 */
public class StoreApi extends Area {
    private static final String[] COUNTS = {"instore_num", "coustom_instore_num", "money_num", "waimai_num"};
    private static final String BLUETOOTH = "蓝牙打印机";
    private static final String IP_PATTERN = "^((25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])$";

    public StoreApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Clerk/index", "MerchantApp/PrinterSetting/getInfoNew", "MerchantApp/PrinterSetting/saveNew",
                "MerchantApp/PrinterSetting/printerList", "MerchantApp/PrinterSetting/addPrinter", "MerchantApp/PrinterSetting/deletePrinter"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        switch (endpoint.substring(endpoint.lastIndexOf('/') + 1)) {
            case "index":
                return clerkPage(session(r), shop(r));
            case "getInfoNew":
                return Reply.ok(printSetting(shop(r)));
            case "saveNew":
                return savePrintSetting(shop(r), r);
            case "printerList":
                return Reply.ok(db.where("printers", "shop_id", Db.str(shop(r), "id")));
            case "addPrinter":
                return savePrinter(session(r), shop(r), r);
            case "deletePrinter":
                return deletePrinter(shop(r), r.get("id"));
            default:
                throw new ApiError(MerchantBackend.ERR_UNKNOWN, "接口不存在：" + endpoint);
        }
    }

    private Reply clerkPage(JsonObject account, JsonObject shop) {
        boolean boss = "1".equals(Db.str(account, "group_id"));
        JsonObject data = new JsonObject();
        data.addProperty("check_status", boss ? "1" : "0");
        data.addProperty("wap_url", boss ? "http://" + MerchantBackend.HOST + "/MerchantApp/Wap/clerk?shop_id=" + Db.str(shop, "id") : "");
        return Reply.ok(data);
    }

    /** 没有设置记录的门店：打印关闭，各联 1 份 */
    private JsonObject printSetting(JsonObject shop) {
        JsonObject setting = db.find("print_settings", "shop_id", Db.str(shop, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("printer_status", setting == null ? "0" : Db.str(setting, "printer_status"));
        for (String f : COUNTS) {
            data.addProperty(f, setting == null ? "1" : Db.str(setting, f));
        }
        return data;
    }

    private Reply savePrintSetting(JsonObject shop, Request r) {
        String status = r.get("printer_status");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new ApiError(10001, "打印机状态有误");
        }
        for (String f : COUNTS) {
            if (!r.get(f).matches("10|[0-9]")) {
                throw new ApiError(10001, "打印份数须在0到10之间");
            }
        }
        JsonObject setting = db.find("print_settings", "shop_id", Db.str(shop, "id"));
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("shop_id", Db.str(shop, "id"));
            db.table("print_settings").add(setting);
        }
        setting.addProperty("printer_status", status);
        for (String f : COUNTS) {
            setting.addProperty(f, r.get(f));
        }
        return Reply.ok("").withMsg("保存成功");
    }

    /** 带 id 为修改本店的打印机，不带为新增 */
    private Reply savePrinter(JsonObject account, JsonObject shop, Request r) {
        String shopId = Db.str(shop, "id");
        String name = need(r, "name", "打印机名称不能为空");
        String type = r.get("type_name");
        if (BLUETOOTH.equals(type)) {
            need(r, "device", "请选择蓝牙打印机设备");
        } else if ("WiFi打印机".equals(type) || "端口打印机".equals(type)) {
            if (!r.get("ip").matches(IP_PATTERN)) {
                throw new ApiError(10001, "ip地址格式不正确");
            }
            if (!r.get("port").matches("[0-9]{1,5}") || Integer.parseInt(r.get("port")) < 1 || Integer.parseInt(r.get("port")) > 65535) {
                throw new ApiError(10001, "请输入正确的端口号");
            }
        } else {
            throw new ApiError(10001, "请选择打印机类型");
        }
        JsonObject printer = r.get("id").isEmpty() ? null : printer(shopId, r.get("id"));
        for (JsonObject other : db.where("printers", "shop_id", shopId)) {
            if (other != printer && name.equals(Db.str(other, "name"))) {
                throw new ApiError(10002, "打印机名称已存在");
            }
        }
        if (printer == null) {
            printer = new JsonObject();
            printer.addProperty("shop_id", shopId);
            printer.addProperty("merchant_account_id", Db.str(account, "id"));
            printer.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            db.insert("printers", printer);
        }
        printer.addProperty("name", name);
        printer.addProperty("type_name", type);
        printer.addProperty("ip", r.get("ip"));
        printer.addProperty("port", BLUETOOTH.equals(type) ? "" : r.get("port"));
        printer.addProperty("device", BLUETOOTH.equals(type) ? r.get("device") : "");
        return Reply.ok("").withMsg(r.get("id").isEmpty() ? "添加成功" : "修改成功");
    }

    private JsonObject printer(String shopId, String id) {
        JsonObject printer = db.find("printers", "id", id);
        if (printer == null || !shopId.equals(Db.str(printer, "shop_id"))) {
            throw new ApiError(10003, "打印机不存在");
        }
        return printer;
    }

    private Reply deletePrinter(JsonObject shop, String id) {
        JsonObject printer = printer(Db.str(shop, "id"), id);
        for (Iterator<JsonElement> it = db.table("printers").iterator(); it.hasNext(); ) {
            if (it.next() == printer) {
                it.remove();
            }
        }
        return Reply.ok("").withMsg("删除成功");
    }
}
