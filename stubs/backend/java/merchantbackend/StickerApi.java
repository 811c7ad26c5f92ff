// Stand-in for the merchant backend: the service sticker (服务贴) area and the clerks' staff code cards.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 服务贴区：paster_pv（每天的访问量，days_ago）、paster_items（服务贴页的功能项及其开关）、paster_messages（红包活动消息，read 为已读），
 * staff_cards（店员的员工码名片，每个账号一张，带售卡数 cards_sold 与佣金 commission），paster_codes（服务贴二维码，
 * shop_id 为空的是未绑定的码；made_for 是生成它的门店），paster_applies（服务贴与套餐的申请）。
 */
public class StickerApi extends Area {
    private static final int PV_DAYS = 7;

    public StickerApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Homepage/getShopPv", "MerchantApp/ServicePaster/showNewMessage",
                "MerchantApp/ServicePaster/index", "MerchantApp/Paster/judgePasterSetting",
                "MerchantApp/Paster/addClerkQrCode", "MerchantApp/Paster/changeClerkQrCode",
                "MerchantApp/Paster/clerkStickInfo", "MerchantApp/Paster/clerkStickDataInfo",
                "MerchantApp/Paster/qrCodeList", "MerchantApp/Paster/checkStatus", "MerchantApp/Paster/addQrCode", "MerchantApp/Paster/editQrCode",
                "MerchantApp/Paster/editMealQrUrl", "MerchantApp/Paster/createStickQr", "MerchantApp/Homepage/createStickImg",
                "MerchantApp/Paster/getStickTemplate", "MerchantApp/Paster/setDefault", "MerchantApp/Paster/uploadFile",
                "MerchantApp/Logs/apply_log", "MerchantApp/Paster/pasterBrowse",
                "MerchantApp/ServicePaster/getServicePasterOneSet", "MerchantApp/ServicePaster/setServicePaster",
                "MerchantApp/ServicePaster/messageList"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        String shopId = Db.str(shop(r), "id");
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "Homepage/getShopPv":
                return pvChart(shopId);
            case "ServicePaster/showNewMessage":
                return messages(shopId);
            case "ServicePaster/messageList":
                return messageList(shopId, r);
            case "ServicePaster/index":
                return index(shopId);
            case "Paster/judgePasterSetting":
                for (JsonObject item : db.where("paster_items", "shop_id", shopId)) {
                    if (Db.num(item, "switch") == 1) {
                        return Reply.ok("");
                    }
                }
                throw new ApiError(10030, "门店还未设置服务贴页面");
            case "Paster/clerkStickInfo":
                return Reply.ok(card(r));
            case "Paster/clerkStickDataInfo":
                return staffData(card(r), shopId);
            case "Paster/qrCodeList":
                return codes(shopId, r);
            case "Paster/checkStatus":
                bindable(shopId, need(r, "code_num", "请先扫描服务贴"));
                return Reply.ok("").withMsg("服务贴可以绑定");
            case "Paster/addQrCode":
                return bindCode(shopId, need(r, "code_num", "请先扫描服务贴"), need(r, "qr_name", "请输入服务贴名称"));
            case "Paster/editQrCode":
                ownCode(shopId, "id", r.get("id")).addProperty("name", need(r, "qr_name", "请输入服务贴名称"));
                return Reply.ok("").withMsg("修改成功");
            case "Paster/editMealQrUrl":
                for (JsonElement e : new JsonParser().parse(r.get("chang_str")).getAsJsonArray()) {
                    JsonObject change = e.getAsJsonObject();
                    ownCode(shopId, "id", Db.str(change, "id")).addProperty("meal_qr_url", Db.str(change, "meal_qr_url"));
                }
                return Reply.ok("").withMsg("保存成功");
            case "Paster/createStickQr":
                return newCode(shopId);
            case "Homepage/createStickImg":
                return Reply.ok("Uploads/stick/" + Db.str(ownCode(shopId, "qr_code", r.get("qr_code_num")), "qr_code") + ".png");
            case "Paster/getStickTemplate":
                return templates();
            case "Paster/setDefault":
                return setStyle(shopId, r.get("style_id"));
            case "Paster/uploadFile":
                return voice(shopId, r);
            case "Logs/apply_log":
                return apply(shopId, r.get("apply_type"));
            case "ServicePaster/getServicePasterOneSet":
                return oneSet(item(shopId, r.get("service_id")));
            case "ServicePaster/setServicePaster":
                return setOne(item(shopId, r.get("service_id")), r);
            case "Paster/pasterBrowse":
                return Reply.ok("http://m.shop.example/paster/preview?shop_id=" + shopId);
            default:
                return saveCard(endpoint.endsWith("addClerkQrCode"), r, shopId);
        }
    }

    /** 近 7 天每天的访问量（day 为几号），最大值与合计 */
    private Reply pvChart(String shopId) {
        int[] pv = dailyPv(shopId);
        JsonArray data = new JsonArray();
        int max = 0;
        int total = 0;
        for (int ago = PV_DAYS - 1; ago >= 0; ago--) {
            JsonObject day = new JsonObject();
            day.addProperty("day", String.valueOf(LocalDate.now().minusDays(ago).getDayOfMonth()));
            day.addProperty("pv", String.valueOf(pv[ago]));
            data.add(day);
            max = Math.max(max, pv[ago]);
            total += pv[ago];
        }
        JsonObject out = new JsonObject();
        out.addProperty("maxPv", String.valueOf(max));
        out.addProperty("totalPv", String.valueOf(total));
        out.add("data", data);
        return Reply.ok(out);
    }

    private int[] dailyPv(String shopId) {
        int[] pv = new int[PV_DAYS];
        for (JsonObject row : db.where("paster_pv", "shop_id", shopId)) {
            int ago = Db.num(row, "days_ago");
            if (ago < PV_DAYS) {
                pv[ago] += Db.num(row, "pv");
            }
        }
        return pv;
    }

    private Reply messages(String shopId) {
        int all = 0;
        int unread = 0;
        for (JsonObject m : db.where("paster_messages", "shop_id", shopId)) {
            all++;
            unread += "1".equals(Db.str(m, "read")) ? 0 : 1;
        }
        JsonObject out = new JsonObject();
        out.addProperty("messageCount", all);
        out.addProperty("newMessageCount", unread);
        return Reply.ok(out);
    }

    /** 红包活动消息，最新的在前，每页 10 条；读过即为已读 */
    private Reply messageList(String shopId, Request r) {
        List<JsonObject> rows = db.where("paster_messages", "shop_id", shopId);
        rows.sort((a, b) -> Db.num(a, "minutes_ago") - Db.num(b, "minutes_ago"));
        int page = r.get("p").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.get("p")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            JsonObject m = rows.get(i);
            m.addProperty("read", "1");
            JsonObject item = new JsonObject();
            item.addProperty("tatil", Db.str(m, "title"));
            item.addProperty("benefit_flag", Db.str(m, "content"));
            item.addProperty("time", LocalDateTime.now().minusMinutes(Db.num(m, "minutes_ago"))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.add("list", list);
        return Reply.ok(out);
    }

    /** 今日与累计访问量，服务贴页的功能项 */
    private Reply index(String shopId) {
        int total = 0;
        for (JsonObject row : db.where("paster_pv", "shop_id", shopId)) {
            total += Db.num(row, "pv");
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : db.where("paster_items", "shop_id", shopId)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Db.num(item, "id"));
            bean.addProperty("name", Db.str(item, "name"));
            bean.addProperty("show", Db.num(item, "show"));
            bean.addProperty("switch", Db.num(item, "switch"));
            list.add(bean);
        }
        JsonObject out = new JsonObject();
        out.addProperty("pv", String.valueOf(total));
        out.addProperty("today_pv", String.valueOf(dailyPv(shopId)[0]));
        out.add("list", list);
        return Reply.ok(out);
    }

    /** 本账号的员工码名片；没有时回 50000（应用对它不提示：MainActivity 每次打开都查一次） */
    private JsonObject card(Request r) {
        JsonObject card = db.find("staff_cards", "account_id", Db.str(session(r), "id"));
        if (card == null) {
            throw new ApiError(50000, "还没有员工码");
        }
        return card;
    }

    /** 新建或修改名片：姓名、员工号、头像都要有；新建时发一个服务贴码 */
    private Reply saveCard(boolean create, Request r, String shopId) {
        String name = need(r, "stick_name", "姓名不能为空");
        String number = need(r, "clerk_num", "员工号不能为空");
        String image = need(r, "stick_img_url", "头像不能为空");
        String accountId = Db.str(session(r), "id");
        JsonObject card = db.find("staff_cards", "account_id", accountId);
        if (create == (card != null)) {
            throw new ApiError(10032, create ? "已有员工码" : "还没有员工码");
        }
        if (create) {
            card = new JsonObject();
            card.addProperty("account_id", accountId);
            card.addProperty("shop_id", shopId);
            String code = "FWT" + Db.randomDigits(5);
            card.addProperty("qr_code_num", code);
            card.addProperty("qr_code_url", "coupon/public/index/QRCode/" + code + ".png");
            card.addProperty("cards_sold", 0);
            card.addProperty("commission", 0);
            db.insert("staff_cards", card);
        }
        card.addProperty("stick_name", name);
        card.addProperty("clerk_num", number);
        card.addProperty("stick_img_url", image);
        return Reply.ok("");
    }

    /** 本人的售卡数与佣金，及在本店员工码中的名次 */
    private Reply staffData(JsonObject card, String shopId) {
        int cardRank = 1;
        int yjRank = 1;
        for (JsonObject other : db.where("staff_cards", "shop_id", shopId)) {
            cardRank += Db.num(other, "cards_sold") > Db.num(card, "cards_sold") ? 1 : 0;
            yjRank += Double.parseDouble(Db.str(other, "commission")) > Double.parseDouble(Db.str(card, "commission")) ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("my_card", Db.num(card, "cards_sold"));
        out.addProperty("my_yj", Double.parseDouble(Db.str(card, "commission")));
        out.addProperty("my_card_ranking", cardRank);
        out.addProperty("my_yj_ranking", yjRank);
        out.addProperty("gl_url", "http://" + MerchantBackend.HOST + "/MerchantApp/Down/staff_strategy.html?code=" + Db.str(card, "qr_code_num"));
        return Reply.ok(out);
    }

    /** 本店绑定的服务贴二维码，每页 10 个；没有时按 51000 回复 */
    private Reply codes(String shopId, Request r) {
        List<JsonObject> rows = db.where("paster_codes", "shop_id", shopId);
        if (rows.isEmpty()) {
            throw new ApiError(51000, "暂无服务贴");
        }
        int page = Math.max(1, r.get("p").isEmpty() ? 1 : Integer.parseInt(r.get("p")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            JsonObject row = rows.get(i);
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"id", "name", "qr_code", "meal_qr_url"}) {
                bean.addProperty(key, Db.str(row, key));
            }
            list.add(bean);
        }
        JsonObject out = new JsonObject();
        out.addProperty("pages", (rows.size() + 9) / 10);
        out.add("list", list);
        return Reply.ok(out);
    }

    private JsonObject ownCode(String shopId, String field, String value) {
        JsonObject code = db.find("paster_codes", field, value);
        if (code == null || !shopId.equals(Db.str(code, "shop_id"))) {
            throw new ApiError(10033, "服务贴不存在");
        }
        return code;
    }

    /** 本店能绑定的服务贴码：印好的空码，或本店刚生成的电子码；已被绑定的不行 */
    private JsonObject bindable(String shopId, String codeNum) {
        JsonObject code = db.find("paster_codes", "qr_code", codeNum);
        if (code == null || !Db.str(code, "made_for").isEmpty() && !shopId.equals(Db.str(code, "made_for"))) {
            throw new ApiError(10034, "无效的服务贴二维码");
        }
        if (!Db.str(code, "shop_id").isEmpty()) {
            throw new ApiError(10035, "该服务贴已被绑定");
        }
        return code;
    }

    private Reply bindCode(String shopId, String codeNum, String name) {
        JsonObject code = bindable(shopId, codeNum);
        code.addProperty("shop_id", shopId);
        code.addProperty("name", name);
        return Reply.ok("").withMsg("绑定成功");
    }

    /** 生成一个电子服务贴码，绑定前只有本店能用 */
    private Reply newCode(String shopId) {
        JsonObject code = new JsonObject();
        String qr = "SBT" + Db.randomDigits(6);
        code.addProperty("qr_code", qr);
        code.addProperty("shop_id", "");
        code.addProperty("made_for", shopId);
        code.addProperty("name", "");
        code.addProperty("meal_qr_url", "");
        db.insert("paster_codes", code);
        JsonObject out = new JsonObject();
        out.addProperty("qr_code", qr);
        out.addProperty("stick_img", "http://" + MerchantBackend.HOST + "/Uploads/stick/" + qr + ".png");
        return Reply.ok(out);
    }

    /** 电子服务贴的样式（stick_templates：id 与模板图 img_url） */
    private Reply templates() {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.table("stick_templates")) {
            JsonObject style = new JsonObject();
            style.addProperty("id", Db.str(e.getAsJsonObject(), "id"));
            style.addProperty("img_url", Db.str(e.getAsJsonObject(), "img_url"));
            list.add(style);
        }
        if (list.size() == 0) {
            throw new ApiError(10039, "暂无服务贴样式");
        }
        return Reply.ok(list);
    }

    /** 门店的默认样式记在门店的 stick_style_id */
    private Reply setStyle(String shopId, String styleId) {
        if (db.find("stick_templates", "id", styleId) == null) {
            throw new ApiError(10040, "服务贴样式不存在");
        }
        db.find("shops", "id", shopId).addProperty("stick_style_id", styleId);
        return Reply.ok("").withMsg("设置成功");
    }

    /** 老板说的录音（文件 record）：存为 Uploads/record/ 下的文件，回复主机、相对地址与上传时间 */
    private Reply voice(String shopId, Request r) {
        byte[] record = r.files.get("record");
        if (record == null || record.length == 0) {
            throw new ApiError(10041, "请先录制老板说");
        }
        String name = r.fileNames.get("record");
        JsonObject upload = db.insert("uploads", new JsonObject());
        String addr = "Uploads/record/" + shopId + "_" + Db.str(upload, "id") + name.substring(Math.max(0, name.lastIndexOf('.')));
        upload.addProperty("url", addr);
        db.files.put("http://" + MerchantBackend.HOST + "/" + addr, record);
        JsonObject out = new JsonObject();
        out.addProperty("site_domain", "http://" + MerchantBackend.HOST + "/");
        out.addProperty("record_addr", addr);
        out.addProperty("record_uptime", LocalDateTime.now().format(WorkbenchApi.TIME));
        return Reply.ok(out);
    }

    /** 申请服务贴（1）或套餐（2）：同类申请在处理前只收一次 */
    private Reply apply(String shopId, String type) {
        for (JsonObject a : db.where("paster_applies", "shop_id", shopId)) {
            if (type.equals(Db.str(a, "apply_type"))) {
                throw new ApiError(10036, "您已提交过申请，请等待联系");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("shop_id", shopId);
        a.addProperty("apply_type", type);
        db.insert("paster_applies", a);
        return Reply.ok("");
    }

    /** 服务贴页一项设置的字段（列表字段存为数组） */
    private static final String[] SET_FIELDS = {"switch", "show", "name", "desc", "pay_type", "wx_set", "zfb_set", "wx_qr_code",
            "wx_qr_url", "zfb_qr_code", "zfb_qr_url", "quick_call_time", "quick_call_content", "invoice_code", "meal_type",
            "meal_qr_url", "record_link_url", "record_uptime", "record_length", "announcement", "wifi_name", "wifi_pass"};

    private JsonObject item(String shopId, String serviceId) {
        for (JsonObject item : db.where("paster_items", "shop_id", shopId)) {
            if (Db.str(item, "id").equals(serviceId)) {
                return item;
            }
        }
        throw new ApiError(10037, "服务项不存在");
    }

    private Reply oneSet(JsonObject item) {
        JsonObject set = new JsonObject();
        for (String field : SET_FIELDS) {
            set.addProperty(field, Db.str(item, field));
        }
        set.addProperty("switch", Db.num(item, "switch"));
        set.add("banner_list", item.has("banner_list") ? item.get("banner_list") : new JsonArray());
        set.add("mer_goods_list", item.has("mer_goods_list") ? item.get("mer_goods_list") : new JsonArray());
        JsonObject out = new JsonObject();
        out.add("list", set);
        return Reply.ok(out);
    }

    /** 保存一项设置；开着的呼叫要有呼叫内容 */
    private Reply setOne(JsonObject item, Request r) {
        if ("27".equals(Db.str(item, "id")) && "1".equals(r.get("switch")) && r.get("quick_call_content").trim().isEmpty()) {
            throw new ApiError(10038, "请添加呼叫内容");
        }
        for (String field : SET_FIELDS) {
            if (r.params.containsKey(field)) {
                item.addProperty(field, r.get(field));
            }
        }
        for (String list : new String[]{"banner_list", "mer_goods_list"}) {
            if (r.get(list).startsWith("[")) {
                item.add(list, new JsonParser().parse(r.get(list)));
            }
        }
        return Reply.ok("");
    }
}
