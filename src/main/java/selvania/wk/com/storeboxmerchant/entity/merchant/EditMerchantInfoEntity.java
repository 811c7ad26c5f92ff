/*
 * Carries a merchant's profile for editing: an error code and message beside a nested DataBean
 * with identity, bank card, licence, location and review fields. Unlike the Result classes here,
 * it doesn't extend BaseResult but declares errcode, errmsg and data itself. Every accessor is a
 * plain read or write of one field with no checks. Status codes, dates and URLs therefore stay raw
 * strings, and callers must interpret them.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;
import java.util.List;

public class EditMerchantInfoEntity {


    /**
     * Defaults to 0 until setErrcode runs, so a 0 read back can't tell a set zero from a never-set
     * field; errmsg and data stay null in the same case.
     */
    private int errcode;
    private String errmsg;
    private DataBean data;

    /**
     * Static nested class, so it can be created without an outer instance. It is Serializable
     * while the outer class is not. Serializing a DataBean also writes wait_process_field, so the
     * List instance it holds must itself be serializable, or writeObject throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * Status codes here and in examine_status are Strings, so test them with the literal
         * first, as "1".equals(value), which gives false instead of a NullPointerException when
         * the field was never set.
         */
        private String qualification_audit_status;   //工商审核状态 （0、审核中 1审核成功  2审核失败）
        private String card_type;  //银行卡类型（1个人银行卡 2公司银行卡）
        private String card_name;  //银行卡开户人姓名
        /**
         * Card and ID numbers are held as Strings, which keeps any leading zeros that a numeric
         * type would drop.
         */
        private String card_no;  //银行卡卡号
        private String merchant_account_id;  //账户 id
        private String certif_id;  //身份证号码
        /**
         * The province and city codes and the provice_name and city_name strings are separate
         * fields; setting a code leaves its name unchanged, so update both together.
         */
        private String prov_id;  //所属省市编码
        private String city_id;  //所属市级编码
        private String certif_photo_front;  //身份证正面照片地址
        private String certif_photo_back;  //身份证反面照片地址
        private String certif_photo_hand;  //手持身份证照片地
        private String name;  //商户名称
        private String company_type_id;  //工商资质申请类型
        private String address;  //地址
        /**
         * Several URLs sit in one string, so split(",") on a value of a,b gives two entries; a
         * null value must be checked before splitting.
         */
        private String company_license;  //营业执照信息（url 逗号分隔）
        private String open_photo_permits;  //开户许可关键页照片
        private String email;  //邮箱
        private String service_phone;  //客服电话
        private String city_name;  //市级名称
        private String provice_name;  //省级名称
        private String settlement_name;  //结算人
        private String unified_code;  //统一社会代码
        private String sub_bank;  //支行
        private String issins_code;  //银行可跨行私密代码
        private String photo_url;     //法人照片
        /**
         * The three date fields and business_term are plain Strings; nothing here parses or checks
         * their format.
         */
        private String certif_start_date;
        private String certif_end_date;
        private String management_start_date;
        private String business_term;           //营业期限
        private String link_certif;             //营业执照副本
        /**
         * Identifiers are strings, so compare them with equals rather than ==, which only checks
         * reference identity.
         */
        private String shop_id;
        /**
         * Unlike the status fields this one is an int, so it reads 0 until set and is compared
         * with ==, not equals.
         */
        private int reject_type;
        private String merchant_id;
        private String link_wechat_number;      //客服联系号
        private String shop_interior_environment;   //门店环境

        /*商户 审核失败后重新更新信息*/
        private String examine_status;              //门店审核状态 【0、审核中  1、审核成功   2、审核失败】
        /**
         * Read alongside examine_status and reason; the three are set independently and nothing in
         * this class keeps them consistent.
         */
        private String third_party_feedback;        //三方返回的审核状态 【0、审核中 1、拒绝 2、已点击完成审核】  如果第三方返回状态是0，第三方没有审核结果，订单失败这里需要加（第三方审核中）
        private String reason;                      //审核失败原因
        /**
         * May be null as well as empty, so test both before choosing which prompt applies. The
         * getter hands back the stored list itself, so edits made through it change this bean.
         */
        private List<String> wait_process_field;        //待处理字段 【如果该字段有值：服务电话重提审核(门店地址)】  如果改字段为空则提示：重新填写并提交审核（门店地址）


        /**
         * The accessors below follow no particular field order; each pair reads or writes exactly
         * its named field and nothing else.
         */
        public String getLink_wechat_number() {
            return link_wechat_number;
        }

        public void setLink_wechat_number(String link_wechat_number) {
            this.link_wechat_number = link_wechat_number;
        }

        public String getShop_interior_environment() {
            return shop_interior_environment;
        }

        public void setShop_interior_environment(String shop_interior_environment) {
            this.shop_interior_environment = shop_interior_environment;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public String getCertif_start_date() {
            return certif_start_date;
        }

        public void setCertif_start_date(String certif_start_date) {
            this.certif_start_date = certif_start_date;
        }

        public String getCertif_end_date() {
            return certif_end_date;
        }

        public void setCertif_end_date(String certif_end_date) {
            this.certif_end_date = certif_end_date;
        }

        public String getManagement_start_date() {
            return management_start_date;
        }

        public void setManagement_start_date(String management_start_date) {
            this.management_start_date = management_start_date;
        }

        public String getBusiness_term() {
            return business_term;
        }

        public void setBusiness_term(String business_term) {
            this.business_term = business_term;
        }

        public String getLink_certif() {
            return link_certif;
        }

        public void setLink_certif(String link_certif) {
            this.link_certif = link_certif;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public int getReject_type() {
            return reject_type;
        }

        public void setReject_type(int reject_type) {
            this.reject_type = reject_type;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getIssins_code() {
            return issins_code;
        }

        public void setIssins_code(String issins_code) {
            this.issins_code = issins_code;
        }

        public String getProv_id() {
            return prov_id;
        }

        public void setProv_id(String prov_id) {
            this.prov_id = prov_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getSub_bank() {
            return sub_bank;
        }

        public void setSub_bank(String sub_bank) {
            this.sub_bank = sub_bank;
        }

        public String getCertif_id() {
            return certif_id;
        }

        public void setCertif_id(String certif_id) {
            this.certif_id = certif_id;
        }

        public String getCertif_photo_front() {
            return certif_photo_front;
        }

        public void setCertif_photo_front(String certif_photo_front) {
            this.certif_photo_front = certif_photo_front;
        }

        public String getCertif_photo_back() {
            return certif_photo_back;
        }

        public void setCertif_photo_back(String certif_photo_back) {
            this.certif_photo_back = certif_photo_back;
        }

        public String getCertif_photo_hand() {
            return certif_photo_hand;
        }

        public void setCertif_photo_hand(String certif_photo_hand) {
            this.certif_photo_hand = certif_photo_hand;
        }

        public String getOpen_photo_permits() {
            return open_photo_permits;
        }

        public void setOpen_photo_permits(String open_photo_permits) {
            this.open_photo_permits = open_photo_permits;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUnified_code() {
            return unified_code;
        }

        public void setUnified_code(String unified_code) {
            this.unified_code = unified_code;
        }

        public String getSettlement_name() {
            return settlement_name;
        }

        public void setSettlement_name(String settlement_name) {
            this.settlement_name = settlement_name;
        }

        public String getProvice_name() {
            return provice_name;
        }

        public void setProvice_name(String provice_name) {
            this.provice_name = provice_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCompany_type_id() {
            return company_type_id;
        }

        public void setCompany_type_id(String company_type_id) {
            this.company_type_id = company_type_id;
        }

        public String getCompany_license() {
            return company_license;
        }

        public void setCompany_license(String company_license) {
            this.company_license = company_license;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMerchant_account_id() {
            return merchant_account_id;
        }

        public void setMerchant_account_id(String merchant_account_id) {
            this.merchant_account_id = merchant_account_id;
        }

        /**
         * Returns the raw code unchanged; mapping it to a label is left to the caller.
         */
        public String getQualification_audit_status() {
            return qualification_audit_status;
        }

        public void setQualification_audit_status(String qualification_audit_status) {
            this.qualification_audit_status = qualification_audit_status;
        }

        public String getExamine_status() {
            return examine_status;
        }

        public void setExamine_status(String examine_status) {
            this.examine_status = examine_status;
        }

        public String getThird_party_feedback() {
            return third_party_feedback;
        }

        public void setThird_party_feedback(String third_party_feedback) {
            this.third_party_feedback = third_party_feedback;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public List<String> getWait_process_field() {
            return wait_process_field;
        }

        /**
         * Stores the caller's list by reference without copying, so later changes to that list
         * show up here.
         */
        public void setWait_process_field(List<String> wait_process_field) {
            this.wait_process_field = wait_process_field;
        }
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Returns null until setData has run, so chained reads such as getData().getName() need a null
     * check first.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole nested bean; fields of any previous DataBean are not merged into the new
     * one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }
}
