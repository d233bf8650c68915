/*
 * Wraps a list of record entries. The list is kept and returned by reference, not copied, so
 * changes the caller makes show through. Each DataBean holds five values as text, exactly as
 * passed in.
 */
package com.solrevo.greenwifi.entity;

import java.util.List;

/**
 * The reward account's records.
 */
public class TransactionDetails {
    private final List<DataBean> data;

    public TransactionDetails(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private final String name;
        private final String created_time;
        private final String type;
        private final String status;
        private final String gold;

        /**
         * created_time is in seconds.
         */
        public DataBean(String name, String created_time, String type, String status, String gold) {
            this.name = name;
            // A created_time of "60" is 60 seconds, so multiply it by 1000 before making a
            // millisecond time from it.
            this.created_time = created_time;
            this.type = type;
            this.status = status;
            this.gold = gold;
        }

        public String getName() {
            return name;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getGold() {
            return gold;
        }
    }
}
