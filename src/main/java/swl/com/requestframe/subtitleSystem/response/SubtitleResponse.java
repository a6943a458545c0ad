/*
 * Models a subtitle reply in three levels: the response's returnCode and errorMessage with a list
 * of Subtitle, each Subtitle a language with a list of SubtitleFile, and each file a fileType and
 * a url.
 */
package swl.com.requestframe.subtitleSystem.response;

/**
 * 字幕
 */
public class SubtitleResponse implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    /**
     * Has no initializer, so it stays null when unset and iterating it then throws
     * NullPointerException.
     */
    public java.util.List<Subtitle> data;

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

    public java.util.List<Subtitle> getData() {
        return data;
    }

    public void setData(java.util.List<Subtitle> data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer response; it is Serializable too, because
     * serializing the response writes each list element and a non-serializable one would throw
     * NotSerializableException.
     */
    public static class Subtitle implements java.io.Serializable {
        public String language;
        public java.util.List<SubtitleFile> file;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public java.util.List<SubtitleFile> getFile() {
            return file;
        }

        public void setFile(java.util.List<SubtitleFile> file) {
            this.file = file;
        }

        public static class SubtitleFile implements java.io.Serializable {
            public String fileType;
            public String url;

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
