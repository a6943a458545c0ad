/*
 * Models a portal-list reply: the inherited return code and error message plus a PortalData
 * holding a list of PortalInfo, each with a code, name, alias and a selected marker.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 门户列表
 */
public class PortalListData extends BaseResponse implements java.io.Serializable {
    public PortalData data;

    public PortalData getData() {
        return data;
    }

    public void setData(PortalData data) {
        this.data = data;
    }

    public static class PortalData implements java.io.Serializable {
        /**
         * Null until set, so it must be checked before iterating.
         */
        public java.util.List<PortalInfo> portalList;

        public java.util.List<PortalInfo> getPortalList() {
            return portalList;
        }

        public void setPortalList(java.util.List<PortalInfo> portalList) {
            this.portalList = portalList;
        }

    }
        /**
         * Declared directly inside PortalListData after PortalData closes, so its name is
         * PortalListData.PortalInfo, not PortalData.PortalInfo.
         */
        public static class PortalInfo implements java.io.Serializable {
            public String portalCode;
            public String portalName;
            public String portalAlias;
            /**
             * Starts false on every new PortalInfo; only setSelected or the public field changes
             * it.
             */
            public boolean selected;

            public String getPortalCode() {
                return portalCode;
            }

            public void setPortalCode(String portalCode) {
                this.portalCode = portalCode;
            }

            public String getPortalName() {
                return portalName;
            }

            public void setPortalName(String portalName) {
                this.portalName = portalName;
            }

            public String getPortalAlias() {
                return portalAlias;
            }

            public void setPortalAlias(String portalAlias) {
                this.portalAlias = portalAlias;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
}
