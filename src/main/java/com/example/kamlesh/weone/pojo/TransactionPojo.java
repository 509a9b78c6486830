/*
 * Read-only reply holder with a top-level status and message plus a list of entries. Each entry
 * has a description, a creation date, an amount and its own status, all as strings.
 */
package com.example.kamlesh.weone.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of call 10005: one page of earning or redeem entries.
 */
public class TransactionPojo {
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
        private String desciption;
        /**
         * Gson maps the reply key created_date onto this camel-case field. The other fields are
         * matched by their names as written, desciption included.
         */
        @SerializedName("created_date")
        private String createdDate;
        private String amount;
        /**
         * Status of this entry, separate from the reply status above.
         */
        private String status;

        public String getDesciption() {
            return desciption;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
