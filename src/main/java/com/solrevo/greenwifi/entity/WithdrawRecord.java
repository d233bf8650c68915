/*
 * Wraps a list of withdrawal entries, kept by reference. Each entry has a time, a status and an
 * amount, all fixed when built.
 */
package com.solrevo.greenwifi.entity;

import java.util.List;

/**
 * The user's withdrawals.
 */
public class WithdrawRecord {
    private final List<DataBean> data;

    public WithdrawRecord(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private final String created_time;
        private final String status;
        /**
         * Held as an int, so amounts are whole fen.
         */
        private final int transfer_amount;

        /**
         * created_time is in seconds; transfer_amount in fen.
         */
        public DataBean(String created_time, String status, int transfer_amount) {
            this.created_time = created_time;
            this.status = status;
            // An amount of 1050 fen is 10.50 yuan; divide by 100 to get yuan.
            this.transfer_amount = transfer_amount;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getStatus() {
            return status;
        }

        public int getTransfer_amount() {
            return transfer_amount;
        }
    }
}
