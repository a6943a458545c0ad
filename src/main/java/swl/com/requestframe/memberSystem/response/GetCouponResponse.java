/*
 * Models the coupon-list reply: beside the inherited return code and error message, a DataEntity
 * holds the coupon list with two counts, and each CouponListEntity describes one coupon with its
 * amounts, texts, status strings, tied package and validity window. All members are public fields
 * with plain getters and setters, so nothing is checked or derived; strings and the list start
 * null, numbers 0 and selected false.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 优惠券列表
 */
public class GetCouponResponse extends BaseResponse implements java.io.Serializable {
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements java.io.Serializable {
        /**
         * Declared as ArrayList rather than List, so any list passed to setCouponList must be an
         * ArrayList.
         */
        public java.util.ArrayList<CouponListEntity> couponList;
        /**
         * usableNum and totalSize are separate ints with no link to couponList in this code;
         * nothing recomputes them from the list's size, so they can differ from it.
         */
        public int usableNum;
        public int totalSize;

        public java.util.ArrayList<CouponListEntity> getCouponList() {
            return couponList;
        }

        public void setCouponList(java.util.ArrayList<CouponListEntity> couponList) {
            this.couponList = couponList;
        }

        public int getUsableNum() {
            return usableNum;
        }

        public void setUsableNum(int usableNum) {
            this.usableNum = usableNum;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public static class CouponListEntity implements java.io.Serializable {
            public String couponCode;
            public String couponType;
            /**
             * A field of its own beside couponType, with its own getter and setter; writing one
             * never changes the other.
             */
            public String counponType;
            public String title;
            public String titleAlias;
            public String detail;
            public String detailAlias;
            /**
             * The coupon amount as a float; float keeps about seven significant digits, so a value
             * such as 19.99 is held as the nearest float, not exactly.
             */
            public float sum;
            /**
             * Another float; nothing in this code compares it with sum or with any price.
             */
            public float minConsume;
            public String currencySymbol;
            public String flag;
            /**
             * status and couponStatus are two independent strings; neither is derived from the
             * other or checked against a fixed set of values.
             */
            public String status;
            public String couponStatus;
            public String packageType;
            public String packageCode;
            /**
             * effecTime and invalidTime are plain strings, not parsed dates, so any ordering or
             * expiry test has to parse them first.
             */
            public String effecTime;
            public String invalidTime;
            public String remark;
            /**
             * Defaults to false on every new entity; only setSelected or the public field changes
             * it.
             */
            public boolean selected;

            public String getCouponCode() {
                return couponCode;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public String getCounponType() {
                return counponType;
            }

            public void setCounponType(String counponType) {
                this.counponType = counponType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleAlias() {
                return titleAlias;
            }

            public void setTitleAlias(String titleAlias) {
                this.titleAlias = titleAlias;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getDetailAlias() {
                return detailAlias;
            }

            public void setDetailAlias(String detailAlias) {
                this.detailAlias = detailAlias;
            }

            public float getSum() {
                return sum;
            }

            public void setSum(float sum) {
                this.sum = sum;
            }

            public float getMinConsume() {
                return minConsume;
            }

            public void setMinConsume(float minConsume) {
                this.minConsume = minConsume;
            }

            public String getCurrencySymbol() {
                return currencySymbol;
            }

            public void setCurrencySymbol(String currencySymbol) {
                this.currencySymbol = currencySymbol;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }

            public String getPackageType() {
                return packageType;
            }

            public void setPackageType(String packageType) {
                this.packageType = packageType;
            }

            public String getPackageCode() {
                return packageCode;
            }

            public void setPackageCode(String packageCode) {
                this.packageCode = packageCode;
            }

            public String getEffecTime() {
                return effecTime;
            }

            public void setEffecTime(String effecTime) {
                this.effecTime = effecTime;
            }

            public String getInvalidTime() {
                return invalidTime;
            }

            public void setInvalidTime(String invalidTime) {
                this.invalidTime = invalidTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
