/*
 * Read-only reply holder with a status, a message and a list of entries, each holding a text and
 * its creation date, all as strings.
 */
package com.example.kamlesh.weone.pojo;

import java.util.List;

/**
 * Reply of call 10002: the user's notifications, newest first.
 */
public class NotificationPojo {
    private String status;
    private String msg;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String text;
        /**
         * This name matches the reply key directly.
         */
        private String created_date;

        public String getText() {
            return text;
        }

        public String getCreated_date() {
            return created_date;
        }
    }
}
