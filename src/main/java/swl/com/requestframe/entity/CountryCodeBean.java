/*
 * Carries a reply for a country code lookup: a status code, an error text and one nested
 * CountryCodeData record rather than a list. All values are strings, and the plain accessors do no
 * validation.
 */
package swl.com.requestframe.entity;

/**
 * 国家区号
 */
public class CountryCodeBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public CountryCodeData data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public CountryCodeData getData() {
        return data;
    }

    public void setData(CountryCodeData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer CountryCodeBean instance. It implements
     * Serializable, which Java serialization of the outer bean requires because the outer bean
     * holds it as a field.
     */
    public static class CountryCodeData implements java.io.Serializable {
        /**
         * Kept as a String, so leading zeros or signs survive unchanged.
         */
        public String countryCode;
        public String chineseName;
        public String englishName;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getChineseName() {
            return chineseName;
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public String getEnglishName() {
            return englishName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }
    }
}
