/*
 * Gathers one fan's member profile (name, phone, birthday, invoice, remark, avatar, sex, user
 * number and openid), tag data and spending figures into getter-only fields. Money, counts and
 * times all stay as Strings.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

/** A fan's profile, tags and spending. */
public class ShopFansDetailsEntity {
    private String headimgurl;
    private String member_birthday;
    private String member_invoice;
    private String member_name;
    private String member_phone;
    private String member_remark;
    /**
     * Tags attached to the member, kept apart from the tags list nested inside noTags.
     */
    private List<String> member_tags;
    private NoTagsBean noTags;
    private String nowfee;
    private String openid;
    private String order_id;
    private String sex;
    /**
     * spendFee, spendNums and spendTime, like nowfee, arrive as text, so parse them before doing
     * sums or comparisons.
     */
    private String spendFee;
    private String spendNums;
    private String spendTime;
    private String userNo;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getMember_birthday() {
        return member_birthday;
    }

    public String getMember_invoice() {
        return member_invoice;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public String getMember_remark() {
        return member_remark;
    }

    public List<String> getMember_tags() {
        return member_tags;
    }

    public NoTagsBean getNoTags() {
        return noTags;
    }

    public String getNowfee() {
        return nowfee;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSex() {
        return sex;
    }

    public String getSpendFee() {
        return spendFee;
    }

    public String getSpendNums() {
        return spendNums;
    }

    public String getSpendTime() {
        return spendTime;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * Exists only to carry its own tags list under the noTags key.
     */
    public static class NoTagsBean {
        private List<String> tags;

        public List<String> getTags() {
            return tags;
        }
    }
}
