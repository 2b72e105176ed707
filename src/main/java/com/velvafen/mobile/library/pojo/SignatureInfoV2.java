/*
 * A bean with no logic. Its nested Qiniu class holds a key, a token and a URL, each read and
 * written only through its getter and setter.
 */
package com.velvafen.mobile.library.pojo;

/** What the service host signs for a picture upload. */
public class SignatureInfoV2 {

    public static class Qiniu {
        private String key;
        private String token;
        private String url;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
