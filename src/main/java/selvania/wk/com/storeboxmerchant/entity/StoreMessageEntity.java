/*
 * One shop with its contact details, plus two flags for on-screen use. canChange and checked have
 * setters so a picker can mark each shop. The object is Serializable and can be passed in an
 * Intent with those flags included.
 */
package selvania.wk.com.storeboxmerchant.entity;

import java.io.Serializable;

/** A shop the account can work in; checked and canChange are kept by the shop pickers. */
public class StoreMessageEntity implements Serializable {
    private String address;
    private String id;
    private String name;
    private String phone;
    private String photo_url;
    /**
     * A plain boolean, so it reads false until something sets it.
     */
    private boolean canChange;
    /**
     * Marks a selection; it starts false and changes only through setChecked.
     */
    private boolean checked;
    private String merchant_id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public boolean isCanChange() {
        return canChange;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Write-only field: there is no getter, so nothing in this type reads merchant_id back.
     */
    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }
}
