package swl.com.requestframe.memberSystem.response;

/**
 * 优惠券列表
 */
public class GetCouponResponse extends BaseResponse implements java.io.Serializable {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements java.io.Serializable {
        private java.util.List<CouponListEntity> couponList;
        private int usableNum;
        private int totalSize;

        public java.util.List<CouponListEntity> getCouponList() {
            return couponList;
        }

        public void setCouponList(java.util.List<CouponListEntity> couponList) {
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
            private String couponCode;
            private String couponType;
            private String counponType;
            private String title;
            private String titleAlias;
            private String detail;
            private String detailAlias;
            private String sum;
            private String minConsume;
            private String currencySymbol;
            private String flag;
            private String status;
            private String couponStatus;
            private String packageType;
            private String packageCode;
            private String effecTime;
            private String invalidTime;
            private String remark;
            private boolean selected;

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

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public String getMinConsume() {
                return minConsume;
            }

            public void setMinConsume(String minConsume) {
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
