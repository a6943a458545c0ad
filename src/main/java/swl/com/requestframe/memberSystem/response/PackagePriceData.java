/*
 * Models a package-price reply: the inherited return code and error message plus a
 * PackagePriceDataInter whose packgePriceList holds one PackagePrice per package. Each
 * PackagePrice carries a code, names and descriptions with aliases, a type, a current and an
 * original price with a currency symbol, a flag and a selected marker, all as public fields with
 * plain getters and setters.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 套餐价格
 */
public class PackagePriceData extends BaseResponse implements java.io.Serializable {
    public PackagePriceDataInter data;

    public PackagePriceDataInter getData() {
        return data;
    }

    public void setData(PackagePriceDataInter data) {
        this.data = data;
    }

    public static class PackagePriceDataInter implements java.io.Serializable {
        /**
         * The field and its accessors are spelled packgePriceList, so callers must use that exact
         * name; the list is null until set.
         */
        public java.util.List<PackagePrice> packgePriceList;

        public java.util.List<PackagePrice> getPackgePriceList() {
            return packgePriceList;
        }

        public void setPackgePriceList(java.util.List<PackagePrice> packgePriceList) {
            this.packgePriceList = packgePriceList;
        }
    }

    public static class PackagePrice implements java.io.Serializable {
        public String packageCode;
        public String packageName;
        public String packageNameAlias;
        public String packageDescribe;
        public String packageDescribeAlias;
        public String packageType;
        /**
         * price and originalPrice are independent floats; nothing here derives one from the other
         * or keeps price at or below originalPrice, so a markdown such as 30.0 against 45.0 shows
         * only by comparing the two.
         */
        public float price;
        public float originalPrice;
        /**
         * A string kept apart from the amounts; no code here formats a price with it.
         */
        public String currencySymbol;
        public String flag;
        /**
         * Defaults to false on every new PackagePrice; only setSelected or the public field
         * changes it.
         */
        public boolean selected;

        public String getPackageCode() {
            return packageCode;
        }

        public void setPackageCode(String packageCode) {
            this.packageCode = packageCode;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageNameAlias() {
            return packageNameAlias;
        }

        public void setPackageNameAlias(String packageNameAlias) {
            this.packageNameAlias = packageNameAlias;
        }

        public String getPackageDescribe() {
            return packageDescribe;
        }

        public void setPackageDescribe(String packageDescribe) {
            this.packageDescribe = packageDescribe;
        }

        public String getPackageDescribeAlias() {
            return packageDescribeAlias;
        }

        public void setPackageDescribeAlias(String packageDescribeAlias) {
            this.packageDescribeAlias = packageDescribeAlias;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(float originalPrice) {
            this.originalPrice = originalPrice;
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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
