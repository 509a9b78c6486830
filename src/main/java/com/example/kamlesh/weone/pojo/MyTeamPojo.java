package com.example.kamlesh.weone.pojo;

import java.util.List;

/**
 * Reply of call 10009: members joined and coins earned at each of the seven team levels.
 */
public class MyTeamPojo {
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
        private String joining;
        private String earning;

        public String getJoining() {
            return joining;
        }

        public String getEarning() {
            return earning;
        }
    }
}
