/*
 * Models the reply listing what a member has ordered: on top of the inherited return code and
 * error message it carries an InfoData holding a list of packages and a list of single programmes.
 * SingleInfo.change turns one single entry into a PackageInfo, so both kinds can sit in one list
 * of PackageInfo, with the single flag telling them apart.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 已订购的套餐和单片
 */
public class AuthInfoData extends BaseResponse implements java.io.Serializable {
    public InfoData data;

    public InfoData getData() {
        return data;
    }

    public void setData(InfoData data) {
        this.data = data;
    }

    public static class InfoData implements java.io.Serializable {
        /**
         * Both lists start null, so each must be checked before looping over it or merging
         * converted singles into the package list.
         */
        public java.util.List<PackageInfo> packageList;
        public java.util.List<SingleInfo> singleList;

        public java.util.List<PackageInfo> getPackageList() {
            return packageList;
        }

        public void setPackageList(java.util.List<PackageInfo> packageList) {
            this.packageList = packageList;
        }

        public java.util.List<SingleInfo> getSingleList() {
            return singleList;
        }

        public void setSingleList(java.util.List<SingleInfo> singleList) {
            this.singleList = singleList;
        }
    }

    public static class PackageInfo implements java.io.Serializable {
        public String packageCode;
        public String packageName;
        public String packageAlias;
        /**
         * Kept as a string and never parsed here; change copies it from SingleInfo unchanged.
         */
        public String invalidTime;
        /**
         * Defaults to false, so a PackageInfo built for an ordinary package reads as not single;
         * within this code only change sets it to true.
         */
        public boolean single;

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

        public String getPackageAlias() {
            return packageAlias;
        }

        public void setPackageAlias(String packageAlias) {
            this.packageAlias = packageAlias;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public boolean isSingle() {
            return single;
        }

        public void setSingle(boolean single) {
            this.single = single;
        }
    }

    public static class SingleInfo implements java.io.Serializable {

        /**
         * A single programme shown in the package list: its name, alias and expiry, marked single.
         */
        public static PackageInfo change(SingleInfo info) {
            // A new PackageInfo per call, so changing the result never touches the SingleInfo; a
            // null argument throws NullPointerException at the first getter.
            PackageInfo packageInfo = new PackageInfo();
            // The content id fills packageCode; for example a SingleInfo with contentId "c1" and
            // name "N" becomes a PackageInfo with packageCode "c1", packageName "N" and single
            // true.
            packageInfo.setPackageCode(info.getContentId());
            packageInfo.setPackageName(info.getName());
            packageInfo.setPackageAlias(info.getAlias());
            packageInfo.setInvalidTime(info.getInvalidTime());
            packageInfo.setSingle(true);
            return packageInfo;
        }

        public String contentId;
        public String name;
        public String alias;
        public String invalidTime;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }
    }
}
