package selvania.wk.com.storeboxmerchant.entity;

/** Payload of UpLoadImageResult; no caller reads its fields. */
public class UpLoadImageEntity {
}
