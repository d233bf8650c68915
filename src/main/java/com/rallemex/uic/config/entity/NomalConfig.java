/*
 * Builds a read-only tree from a JSON object in one pass. The constructor finds data, DataBean
 * walks its activity array, and each ActivityBean walks its own detail array into DetailBean num
 * strings. A missing object or array never throws: a missing data leaves getData null, and a
 * missing array gives an empty list. Strings come from optString, so an absent key reads as empty
 * text. WithdrawBean parses a detail array the same way from whatever object it is given.
 */
package com.rallemex.uic.config.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration, read from its JSON form: data.activity is a list of activities, each
 * with an id and detail entries; data.withdraw holds the withdrawal amounts.
 */
public class NomalConfig {
    private final DataBean data;

    public NomalConfig(JSONObject json) {
        JSONObject dataJson = json.optJSONObject("data");
        // getData returns null when the input has no data object, so callers check it before use.
        data = dataJson == null ? null : new DataBean(dataJson);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Lists are filled only in constructors and are returned directly, so callers see and can
         * change the same list.
         */
        private final List<ActivityBean> activity = new ArrayList<>();

        public DataBean(JSONObject json) {
            JSONArray array = json.optJSONArray("activity");
            // The array null test sits in the loop condition, so a missing activity key leaves the
            // list empty instead of throwing.
            for (int i = 0; array != null && i < array.length(); i++) {
                activity.add(new ActivityBean(array.optJSONObject(i)));
            }
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public static class ActivityBean {
            private final String id;
            private final List<DetailBean> detail = new ArrayList<>();

            public ActivityBean(JSONObject json) {
                // optString returns an empty string for a missing id, never null.
                id = json.optString("id");
                JSONArray array = json.optJSONArray("detail");
                for (int i = 0; array != null && i < array.length(); i++) {
                    detail.add(new DetailBean(array.optJSONObject(i)));
                }
            }

            public String getId() {
                return id;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            /**
             * This is not the same class as WithdrawBean.DetailBean; refer to each one through its
             * outer class when both are used.
             */
            public static class DetailBean {
                private final String num;

                public DetailBean(JSONObject json) {
                    num = json.optString("num");
                }

                public String getNum() {
                    return num;
                }
            }
        }

        public static class WithdrawBean {
            private final List<DetailBean> detail = new ArrayList<>();

            public WithdrawBean(JSONObject json) {
                JSONArray array = json.optJSONArray("detail");
                for (int i = 0; array != null && i < array.length(); i++) {
                    detail.add(new DetailBean(array.optJSONObject(i)));
                }
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            /**
             * Each withdraw entry keeps all five values as text, exactly as read.
             */
            public static class DetailBean {
                private final String id;
                private final String num;
                private final String last_num;
                private final String condition1;
                private final String condition3;

                public DetailBean(JSONObject json) {
                    id = json.optString("id");
                    num = json.optString("num");
                    last_num = json.optString("last_num");
                    condition1 = json.optString("condition1");
                    condition3 = json.optString("condition3");
                }

                public String getId() {
                    return id;
                }

                public String getNum() {
                    return num;
                }

                public String getLast_num() {
                    return last_num;
                }

                public String getCondition1() {
                    return condition1;
                }

                public String getCondition3() {
                    return condition3;
                }
            }
        }
    }
}
